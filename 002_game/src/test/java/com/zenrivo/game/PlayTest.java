/*
 * Plays a started game through key handling and sound: moving, scrolling the view, stepping the
 * aim sprite's frame and firing to both sides, then checks that the drum player's media time
 * advances and that a shot's gun sound reaches its end. A third test, in the NoSoundDevice
 * category, only needs moving and firing to run through without a sound device.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.hold;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class PlayTest {

    @Test
    public void keysMoveThePlayerStepTheAimAndFireOrGameAShoots() {
        // On a 176x320 canvas the view follows the player from its first step.
        Emulator.start(176, 320);
        GameScreen game = (GameScreen) Emulator.startGame();
        Sprite player = game.playerSprite;
        hold(Canvas.RIGHT, "the player to move right", () -> player.getX() >= 25);
        waitFor("the view to scroll", () -> (Integer) field(game, "cameraX") > 0);
        Projectile shot = field(game, "projectile");
        waitFor("the shot to sit at the player", () -> shot.getX() == player.getX() + 9);
        int rightX = shot.getX();
        // Holding FIRE until the shot is visible and more than 10 pixels past its rest place shows
        // it flying right.
        hold(Canvas.FIRE, "a shot to the right", () -> shot.isVisible() && shot.getX() > rightX + 10);
        waitFor("the shot to end", () -> !shot.isVisible());
        int x = player.getX();
        hold(Canvas.LEFT, "the player to move left", () -> player.getX() < x - 5);
        Sprite aim = field(game, "aimSprite");
        hold(Canvas.UP, "the aim to rise to frame 5", () -> aim.getFrame() == 5);
        // The press is read once more after the release, which steps the aim from 3 to 2.
        hold(Canvas.DOWN, "the aim to drop to frame 3", () -> aim.getFrame() == 3);
        // Frame 2 is the aim the next shot leaves at, which the assertion below names 20 degrees.
        waitFor("the aim to drop to frame 2", () -> aim.getFrame() == 2);
        int startX = shot.getX();
        int startY = shot.getY();
        // Facing left now, the shot flies left whatever the shot to the right left behind.
        hold(Canvas.FIRE, "a shot to the left", () -> shot.isVisible() && shot.getX() < startX - 10);
        // At 20 degrees each frame moves the shot about 3.76 pixels left and 1.37 up; passing 10
        // pixels left takes 3 frames, about 11.3 left and 4.1 up, which rounds to a climb of 4,
        // above the 2 checked.
        assertTrue("climbs at 20 degrees", shot.getY() < startY - 2);
        waitFor("the shot to end", () -> !shot.isVisible());
        hold(Canvas.GAME_A, "GAME_A to fire", shot::isVisible);
    }

    @Test
    public void theDrumsLoopAndAShotSoundsTheGun() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        // gunPlayer being set is taken as the sign that both sound players exist before either is
        // read.
        waitFor("the players", () -> field(game, "gunPlayer") != null);
        Player drums = field(game, "drumPlayer");
        long at = drums.getMediaTime();
        waitFor("the drums to play on", () -> drums.getMediaTime() != at);
        Player gun = field(game, "gunPlayer");
        int[] ends = new int[1];
        // Counting END_OF_MEDIA events on the gun player tells when a shot's sound has played
        // through.
        gun.addPlayerListener((p, event, data) -> {
            if (event.equals(PlayerListener.END_OF_MEDIA)) {
                ends[0]++;
            }
        });
        hold(Canvas.RIGHT, "the player to face right", () -> game.playerSprite.getX() > 17);
        Emulator.fire(field(game, "projectile"));
        // MicroEmulator closes a player at its end, so only the first shot's sound is heard there.
        waitFor("the gun sound", () -> ends[0] == 1);
    }

    @Test
    @Category(NoSoundDevice.class)
    public void withNoSoundDeviceTheGamePlaysOnInSilence() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        hold(Canvas.RIGHT, "the player to move right", () -> game.playerSprite.getX() > 17);
        // Passing means neither starting the game nor a shot fails when there is no sound device.
        Emulator.fire(field(game, "projectile"));
    }
}
