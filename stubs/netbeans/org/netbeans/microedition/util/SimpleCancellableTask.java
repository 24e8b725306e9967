/*
 * Stand-in for the NetBeans MIDP component SimpleCancellableTask, which no package registry serves
 * (on a phone it is packed into the MIDlet jar): a task that holds the Executable it would run.
 */
package org.netbeans.microedition.util;

public class SimpleCancellableTask {

    private Executable executable;

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }
}
