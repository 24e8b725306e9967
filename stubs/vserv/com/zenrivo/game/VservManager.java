/*
 * Stand-in for the Vserv ad SDK's VservManager (part 002), which no package registry serves. It
 * shows no ad: showAtStart hands control to the application as the SDK does after a start ad, and
 * showAtEnd ends the MIDlet as the SDK does after an end ad.
 */
package com.zenrivo.game;

import java.util.Hashtable;

public class VservManager {

    /** Set once the start ad has handed control to the application. */
    public static boolean startMainApp;

    private final VisualMIDlet midlet;

    public VservManager(VisualMIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        midlet.constructorMainApp();
        midlet.startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
