package com.zenrivo.game;

import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.hold;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class PlayTest {

    @Test
    public void keysMoveTheTankStepTheGunAndFireOneShell() {
        // On a 176x320 canvas the view follows the tank from its first step.
        Emulator.start(176, 320);
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Sprite tank = game.TankSprite;
        hold(Canvas.RIGHT, "the tank to move right", () -> tank.getX() >= 25);
        waitFor("the view to scroll", () -> (Integer) field(game, "viewPortX") > 0);
        int x = tank.getX();
        hold(Canvas.LEFT, "the tank to move left", () -> tank.getX() < x - 5);
        Sprite gun = field(game, "gunSprite");
        hold(Canvas.UP, "the gun to rise to frame 5", () -> gun.getFrame() == 5);
        hold(Canvas.DOWN, "the gun to drop to frame 2", () -> gun.getFrame() == 2);
        Bullet bullet = field(game, "bulletSprite");
        int startX = bullet.getX();
        int startY = bullet.getY();
        hold(Canvas.FIRE, "a shell to fly", () -> bullet.isVisible() && bullet.getX() < startX - 10);
        assertTrue("climbs at 20 degrees", bullet.getY() < startY - 2);
        waitFor("the shell to land", () -> !bullet.isVisible());
    }
}
