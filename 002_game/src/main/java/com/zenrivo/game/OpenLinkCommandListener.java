/*
 * Reacts to the screen's more command by asking the device to open a web link and then shutting
 * the MIDlet down; every other command is ignored.
 */
package com.zenrivo.game;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class OpenLinkCommandListener implements CommandListener {
    private final VisualMIDlet midlet;
    private final GameScreen screen;

    OpenLinkCommandListener(GameScreen screen, VisualMIDlet midlet) {
        this.screen = screen;
        this.midlet = midlet;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command.equals(GameScreen.getMoreCommand(screen))) {
            try {
                midlet.platformRequest("http://moregames.example");
                // Reached only when platformRequest returns normally; if it throws
                // ConnectionNotFoundException, the MIDlet stays running and only a stack trace is
                // printed.
                midlet.destroyApp(true);
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
