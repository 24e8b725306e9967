/*
 * Drives the MIDlet in MicroEmulator into the game and checks two command paths: the soft key
 * named in the first test asks the platform to open one link and ends the MIDlet, and a pause
 * followed by a start returns to the same canvas without building a new one.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.current;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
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
        waitFor("the MIDlet to end", () -> Emulator.destroyed > 0);
        assertEquals(Arrays.asList("http://more-games.example"), Emulator.urls);
    }

    @Test
    public void aStartAfterAPauseResumesWithoutARebuild() throws Exception {
        VisualMIDlet midlet = (VisualMIDlet) Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        access.startApp();
        assertSame(game, current());
        assertSame(game, Emulator.field(midlet, "gameCanvas"));
        // Same object is not enough: the seconds counter must still rise, which shows the resumed
        // canvas keeps running.
        int seconds = game.seconds;
        waitFor("the game to run on", () -> game.seconds > seconds);
    }
}
