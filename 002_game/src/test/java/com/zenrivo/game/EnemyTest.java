/*
 * Watches the enemies of a started game: a chopper flying between the level's walls and dropping
 * its fireball, and the targets' bullets taking the player's health frame by frame until gameOver
 * is set and the game loop reports finished.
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
    public void aChopperFliesBetweenTheWallsAndDropsItsFireballAtTheLeftOne() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        Sprite chopper = field(game, "chopperOne");
        Sprite fireball = field(game, "chopperOneFireball");
        waitFor("the chopper to reach the wall", () -> chopper.getX() < 20);
        int wallX = chopper.getX();
        waitFor("the chopper to fly back", () -> chopper.getX() > wallX + 30);
        assertTrue("the fireball falls", fireball.getY() > chopper.getY() + 50);
        // Moving the chopper next to the right wall checks the turn there without waiting for it
        // to cross the level.
        chopper.setPosition(1370, chopper.getY());
        waitFor("the chopper to turn at the right wall", () -> chopper.getX() < 1360);
    }

    @Test
    public void targetsCostThePlayerItsHealthAndTheGame() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        // Walking right past x 80 puts the player in the first target's bullet path, which
        // TargetRunner sends leftward; walking back left leaves it facing the targets while the
        // bullets keep coming.
        hold(Canvas.RIGHT, "the player to walk into the first target's path", () -> game.playerSprite.getX() >= 80);
        hold(Canvas.LEFT, "the player to face the targets", () -> game.playerSprite.getX() <= 60);
        waitFor("a hit", () -> game.healthBar.getFrame() == 1);
        waitFor("the game to be over", () -> game.gameOver);
        // TargetRunner sets gameOver instead of stepping the bar on a hit at frame 3, so the bar
        // stays at 3.
        assertTrue(game.healthBar.getFrame() == 3);
        waitFor("the game-over sprite and the loop's end",
                () -> ((Sprite) field(game, "gameOverSprite")).isVisible() && (Boolean) field(game, "finished"));
    }
}
