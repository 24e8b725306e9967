/*
 * Stand-in for the NetBeans MIDP component Executable, which no package registry serves (on a phone
 * it is packed into the MIDlet jar): the work a task runs.
 */
package org.netbeans.microedition.util;

public interface Executable {

    void execute() throws Exception;
}
