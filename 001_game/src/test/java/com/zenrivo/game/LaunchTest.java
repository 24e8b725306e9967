/*
 * Walks the launch sequence: FIRE skips the first splash, the second advances on its own after no
 * less than 2.9 seconds, FIRE skips the third, and the small menu follows at the default screen
 * size.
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
    public void splashesFollowInTurnByKeyOrTimeoutThenTheMenuForTheSize() {
        VisualMIDlet midlet = (VisualMIDlet) Emulator.start();
        Displayable first = current();
        assertSame(midlet.getZenrivoSplashScreen(), first);
        Emulator.key(Canvas.FIRE, true);
        waitFor("the game splash", () -> current() != first);
        long shown = System.currentTimeMillis();
        Displayable second = current();
        assertSame(midlet.getGameSplashScreen(), second);
        waitFor("the second game splash", () -> current() != second);
        long elapsed = System.currentTimeMillis() - shown;
        // 2900 rather than a round three seconds leaves room for timer and polling slack.
        assertTrue("shown for " + elapsed + " ms", elapsed >= 2900);
        Displayable third = current();
        assertSame(midlet.getGame2SplashScreen(), third);
        Emulator.key(Canvas.FIRE, true);
        waitFor("the menu", () -> current() != third);
        assertSame(midlet.getSmallMenu(), current());
    }
}
