/*
 * Fires the tank's shell at the first ground enemy and checks hits, the kill, the score, the
 * shell's range and the view's limits at both ends of the level. Private canvas fields are read
 * and written by name through Emulator.field and Emulator.set, so renaming one breaks these tests.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.fire;
import static com.zenrivo.game.Emulator.hold;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class HitTest {

    @Test
    public void fourHitsDestroyAGroundEnemyAndTheScoreCountsIt() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Sprite health = field(game, "EnemySpriteHealth1");
        Sprite score = field(game, "scoreSprite");
        Bullet shell = field(game, "bulletSprite");
        // Each of the first three hits moves the health sprite on by one frame, so the frame
        // equals the hit count.
        for (int hit = 1; hit <= 3; hit++) {
            fire(shell);
            assertEquals(hit, health.getFrame());
        }
        assertEquals(0, score.getFrame());
        fire(shell);
        // The fourth hit removes the enemy and its bullet: the layout's 10 bullet sprites leave 9,
        // and the 14 enemies destroyed in WinTest leave 13.
        assertEquals(9, game.enemyBulletList.size());
        assertEquals(13, game.totalEnemyList.size());
        waitFor("the score to count one", () -> score.getFrame() == 1);
        int x = game.Enemy1MermiSprite.getX();
        fire(shell);
        // A later shot must find the dead enemy's bullet still where it was.
        assertEquals("its bullet stopped", x, game.Enemy1MermiSprite.getX());
    }

    @Test
    public void oneShellFliesAtATimeHitsOnceAndEndsAtItsRange() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Sprite health = field(game, "EnemySpriteHealth1");
        Bullet shell = field(game, "bulletSprite");
        int startX = shell.getX();
        int furthest = startX;
        Emulator.key(Canvas.FIRE, true);
        waitFor("a shot", shell::isVisible);
        long end = System.currentTimeMillis() + 10000;
        // Samples until the shell lands or ten seconds pass, checking that x never goes back.
        while (shell.isVisible() && System.currentTimeMillis() < end) {
            // FIRE stays held: the shell in flight is neither restarted nor joined by another.
            assertTrue(shell.getX() >= furthest);
            furthest = shell.getX();
            Emulator.pause();
        }
        Emulator.key(Canvas.FIRE, false);
        assertEquals("one hit for a shell that crossed the enemy", 1, health.getFrame());
        // The range must lie between 180 and 204 pixels from the start; the window absorbs the gap
        // between samples.
        assertTrue("flew " + (furthest - startX), furthest - startX >= 180 && furthest - startX <= 204);
        // Once it lands, the shell returns to its rest spot 9 pixels right of the tank.
        assertEquals(game.TankSprite.getX() + 9, shell.getX());
    }

    @Test
    public void theViewStopsAtBothEndsOfTheLevel() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        hold(Canvas.LEFT, "the tank to face left", () -> game.TankSprite.getX() < 17);
        // At the left end the view cannot scroll below 0.
        assertEquals(0, (int) field(game, "viewPortX"));
        game.TankSprite.setPosition(1400, 333);
        Emulator.set(game, "viewPortX", 1320);
        hold(Canvas.RIGHT, "the tank to drive on", () -> game.TankSprite.getX() > 1420);
        // At the right end the view stops at the background's width minus the canvas width, for
        // example 1500 - 176 = 1324 on a 176-wide canvas.
        assertEquals(1500 - game.getWidth(), (int) field(game, "viewPortX"));
    }
}
