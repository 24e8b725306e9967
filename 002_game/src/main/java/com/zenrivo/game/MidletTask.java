package com.zenrivo.game;

import org.netbeans.microedition.util.Executable;

/**
 * The work of the MIDlet's task runner. Like the task part 001 builds in getTask, it does nothing.
 */
final class MidletTask implements Executable {
    private final VisualMIDlet midlet;

    MidletTask(VisualMIDlet midlet) {
        this.midlet = midlet;
    }

    public final void execute() throws Exception {
    }
}
