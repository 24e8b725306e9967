/*
 * Checks the enemies against the running game: a chopper flies to the left wall, turns, lets its
 * fireball fall and turns again at the right wall, and ground enemy fire takes the tank's health
 * until the game ends.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.hold;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class EnemyTest {

    @Test
    public void aHelicopterFliesBetweenTheWallsAndDropsItsFireballAtTheLeftOne() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Sprite chopper = game.chopperSprite1;
        Sprite fireball = game.chopperSpriteFireball1;
        // The left wall spans x 0 to 20 in the layout, so an x below 20 means the chopper has
        // reached it.
        waitFor("the helicopter to reach the left wall", () -> chopper.getX() < 20);
        int wallX = chopper.getX();
        waitFor("the helicopter to fly back", () -> chopper.getX() > wallX + 30);
        assertTrue("the fireball falls", fireball.getY() > chopper.getY() + 50);
        // Moved near the right wall at 1424: a 40-wide chopper at 1370 ends at 1410, so an x under
        // 1360 means it has turned back.
        chopper.setPosition(1370, chopper.getY());
        waitFor("the helicopter to turn at the right wall", () -> chopper.getX() < 1360);
    }

    @Test
    public void enemyShotsCostTheTankItsHealthAndTheGame() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        hold(Canvas.RIGHT, "the tank to drive into the first enemy's fire", () -> game.TankSprite.getX() >= 80);
        hold(Canvas.LEFT, "the tank to face the fire", () -> game.TankSprite.getX() <= 60);
        // Each hit steps the health sprite one frame; a hit at frame 3 sets gameovered instead of
        // stepping on.
        waitFor("a hit", () -> game.TankHealthSprite.getFrame() == 1);
        waitFor("the game to be over", () -> game.gameovered);
        assertTrue(game.TankHealthSprite.getFrame() == 3);
        waitFor("the game-over sprite and the loop's end",
                () -> game.gameover.isVisible() && (Boolean) field(game, "interrupted"));
    }
}
