/*
 * Plays the game through key presses: moving the tank, stepping the gun, firing right and then
 * left, the looping drums and the gun sound, and a run with no sound device.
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
    public void keysMoveTheTankStepTheGunAndFireOneShell() {
        // On a 176x320 canvas the view follows the tank from its first step.
        Emulator.start(176, 320);
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Sprite tank = game.TankSprite;
        // The tank starts at x 17, so 25 means it has moved.
        hold(Canvas.RIGHT, "the tank to move right", () -> tank.getX() >= 25);
        waitFor("the view to scroll", () -> (Integer) field(game, "viewPortX") > 0);
        Bullet shot = field(game, "bulletSprite");
        // At rest the shot sits 9 pixels right of the tank and follows it.
        waitFor("the shot to sit at the tank", () -> shot.getX() == tank.getX() + 9);
        int rightX = shot.getX();
        hold(Canvas.FIRE, "a shot to the right", () -> shot.isVisible() && shot.getX() > rightX + 10);
        waitFor("the shot to end", () -> !shot.isVisible());
        int x = tank.getX();
        hold(Canvas.LEFT, "the tank to move left", () -> tank.getX() < x - 5);
        Sprite gun = field(game, "gunSprite");
        // Holding UP raises the gun one frame at a time until frame 5.
        hold(Canvas.UP, "the gun to rise to frame 5", () -> gun.getFrame() == 5);
        // The press is read once more after the release, which steps the gun from 3 to 2.
        hold(Canvas.DOWN, "the gun to drop to frame 3", () -> gun.getFrame() == 3);
        waitFor("the gun to drop to frame 2", () -> gun.getFrame() == 2);
        int startX = shot.getX();
        int startY = shot.getY();
        // Facing left now, the shot flies left whatever the shot to the right left behind.
        hold(Canvas.FIRE, "a shot to the left", () -> shot.isVisible() && shot.getX() < startX - 10);
        // Frame 2 aims at 20 degrees, so with the shell's step of 4 each move goes about 3.76
        // pixels across and 1.37 up; the three moves that cover 10 pixels across rise about 4,
        // past the 2 required.
        assertTrue("climbs at 20 degrees", shot.getY() < startY - 2);
        waitFor("the shot to end", () -> !shot.isVisible());
    }

    @Test
    public void theDrumsLoopAndAShotSoundsTheGun() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        // The players exist only some time after the game starts, so the test waits for the second
        // one.
        waitFor("the players", () -> field(game, "player2") != null);
        Player drums = field(game, "player");
        long at = drums.getMediaTime();
        waitFor("the drums to play on", () -> drums.getMediaTime() != at);
        Player gun = field(game, "player2");
        int[] ends = new int[1];
        // Counts END_OF_MEDIA events, each marking one full play of the gun sound.
        gun.addPlayerListener((player, event, data) -> {
            if (event.equals(PlayerListener.END_OF_MEDIA)) {
                ends[0]++;
            }
        });
        Bullet shell = field(game, "bulletSprite");
        Emulator.fire(shell);
        // MicroEmulator closes a player at its end, so only the first shot's sound is heard there.
        waitFor("the gun sound", () -> ends[0] == 1);
    }

    /**
     * Grouped under NoSoundDevice so it can be run on its own where no sound device exists; it
     * passes if moving and firing still work.
     */
    @Test
    @Category(NoSoundDevice.class)
    public void withNoSoundDeviceTheGamePlaysOnInSilence() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        hold(Canvas.RIGHT, "the tank to move right", () -> game.TankSprite.getX() > 17);
        Emulator.fire(field(game, "bulletSprite"));
    }
}
