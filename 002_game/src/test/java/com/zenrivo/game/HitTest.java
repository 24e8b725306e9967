/*
 * Checks the player's shots against the first target and the view's limits. Each test starts with
 * play, which walks the player right until it faces right and waits for the projectile to rest 9
 * pixels right of the player. Then it fires with Emulator.fire or a held FIRE key and reads
 * private sprites' frames and positions.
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

    /** Starts a game with the player one step right, so shots leave from the player. */
    private static GameScreen play() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        hold(Canvas.RIGHT, "the player to face right", () -> game.playerSprite.getX() > 17);
        Projectile shot = field(game, "projectile");
        // The shot rests at the player's x plus 9 between flights, so each test measures from that
        // fixed start.
        waitFor("the shot to sit at the player", () -> shot.getX() == game.playerSprite.getX() + 9);
        return game;
    }

    @Test
    public void fourHitsDestroyATargetAndTheCountdownCountsIt() {
        GameScreen game = play();
        Sprite state = field(game, "targetOneState");
        Sprite countdown = field(game, "countdownSprite");
        Projectile shot = field(game, "projectile");
        // targetOneState's frame counts hits: after hits 1 to 3 it shows that number, and the
        // fourth hit destroys the target.
        for (int hit = 1; hit <= 3; hit++) {
            fire(shot);
            assertEquals(hit, state.getFrame());
        }
        assertEquals(0, countdown.getFrame());
        fire(shot);
        // The destroyed target leaves remainingSprites, so 13 of the level's 14 destroyable
        // sprites remain.
        assertEquals(13, ((SpriteList) field(game, "remainingSprites")).size());
        waitFor("the countdown to count one", () -> countdown.getFrame() == 1);
        int x = game.targetOneBullet.getX();
        fire(shot);
        // A destroyed target's runner is stopped, so its bullet stays at x while this shot flies.
        assertEquals("its runner stopped", x, game.targetOneBullet.getX());
    }

    @Test
    public void oneShotFliesAtATimeHitsOnceAndEndsAtItsRange() {
        GameScreen game = play();
        Sprite state = field(game, "targetOneState");
        Projectile shot = field(game, "projectile");
        int startX = shot.getX();
        int furthest = startX;
        Emulator.key(Canvas.FIRE, true);
        waitFor("a shot", shot::isVisible);
        long end = System.currentTimeMillis() + 10000;
        while (shot.isVisible() && System.currentTimeMillis() < end) {
            // FIRE stays held: the shot in flight is neither restarted nor joined by another.
            assertTrue(shot.getX() >= furthest);
            furthest = shot.getX();
            Emulator.pause();
        }
        Emulator.key(Canvas.FIRE, false);
        assertEquals("one hit for a shot that crossed the target", 1, state.getFrame());
        // Polling every 2 ms can miss frames, so the furthest x is checked against a window rather
        // than one value.
        assertTrue("flew " + (furthest - startX), furthest - startX >= 180 && furthest - startX <= 204);
        assertEquals(game.playerSprite.getX() + 9, shot.getX());
    }

    @Test
    public void theViewStopsAtBothEndsOfTheLevel() {
        GameScreen game = play();
        hold(Canvas.LEFT, "the player to face left", () -> game.playerSprite.getX() < 17);
        assertEquals(0, (int) field(game, "cameraX"));
        game.playerSprite.setPosition(1400, 333);
        // Placing the player near x 1400 and the camera at 1320 skips the walk across; the camera
        // then stops at 1500 minus the canvas width, 1324 on the default 176 wide canvas.
        Emulator.set(game, "cameraX", 1320);
        hold(Canvas.RIGHT, "the player to walk on", () -> game.playerSprite.getX() > 1420);
        assertEquals(1500 - game.getWidth(), (int) field(game, "cameraX"));
    }
}
