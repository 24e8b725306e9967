/*
 * Drives the MIDlet's commands and lifecycle through Emulator: one test presses a soft key and
 * checks the single URL handed to the phone and the MIDlet's end, the other pauses and restarts
 * the MIDlet through MicroEmulator's MIDlet access and checks which pauses keep the running game.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.current;
import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class CommandTest {

    @Test
    public void theMoreCommandOpensTheMoreGamesLinkAndEndsTheMidlet() {
        Emulator.start();
        Emulator.startGame();
        Emulator.softKey("Daha Fazlasi");
        // destroyed counts the notifyDestroyed calls seen by Emulator's proxy, so this waits until
        // the command has ended the MIDlet.
        waitFor("the MIDlet to end", () -> Emulator.destroyed > 0);
        assertEquals(Arrays.asList("http://moregames.example"), Emulator.urls);
    }

    @Test
    public void aPauseInTheMainAppIsResumedAndOneBeforeItIsDropped() throws Exception {
        VisualMIDlet midlet = (VisualMIDlet) Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        access.startApp();
        // With startMainApp still true from the launch, the restart keeps the same game screen
        // both on the display and in the MIDlet's gameCanvas field.
        assertSame(game, current());
        assertSame(game, field(midlet, "gameCanvas"));
        // While the start ad shows, a pause is dropped, so the next start builds the app anew.
        VservManager.startMainApp = false;
        access.pauseApp();
        VservManager.startMainApp = true;
        access.startApp();
        assertNotSame(game, field(midlet, "gameCanvas"));
        Object splash = midlet.getZenrivoSplashScreen();
        waitFor("the splashes again", () -> current() == splash);
    }
}
