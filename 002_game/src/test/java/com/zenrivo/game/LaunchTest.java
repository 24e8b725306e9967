/*
 * Follows the launch: after the start hand-over the first splash shows, a FIRE press dismisses it,
 * and the second splash gives way on its own timeout to the small menu on the default canvas.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.current;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void theStartAdHandsOverToTwoSplashesByKeyOrTimeoutThenTheMenu() {
        VisualMIDlet midlet = (VisualMIDlet) Emulator.start();
        assertTrue("the start ad handed over", VservManager.startMainApp);
        Displayable first = current();
        assertSame(midlet.getZenrivoSplashScreen(), first);
        Emulator.key(Canvas.FIRE, true);
        waitFor("the game splash", () -> current() != first);
        long shown = System.currentTimeMillis();
        Displayable second = current();
        assertSame(midlet.getGameSplashScreen(), second);
        waitFor("the menu", () -> current() != second);
        long elapsed = System.currentTimeMillis() - shown;
        // The second splash is left to time out, so the time from its showing to the menu must be
        // at least 2900 ms.
        assertTrue("shown for " + elapsed + " ms", elapsed >= 2900);
        assertSame(midlet.getSmallMenu(), current());
    }
}
