/*
 * Destroys all ten ground enemies and all four choppers and checks that the completion sprite
 * appears and the score shows 14. Each enemy is first set one hit from death and moved into the
 * shell's path, so a single shot from destroy kills it.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.field;
import static com.zenrivo.game.Emulator.hold;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class WinTest {

    @Test
    public void destroyingAllFourteenShowsTheCompletionSprite() {
        Emulator.start();
        MyGameCanvas game = (MyGameCanvas) Emulator.startGame();
        Bullet shell = field(game, "bulletSprite");
        String[] enemies = {"EnemySprite1", "EnemyTankSprite1", "EnemyTankSprite2", "EnemyTankSprite3",
            "EnemyTankSprite4", "EnemySprite2", "EnemyTankSprite5", "EnemyTankSprite6", "EnemyTankSprite7",
            "EnemyTankSprite8"};
        for (String enemy : enemies) {
            // Each enemy has taken three hits and stands in the shell's path: one shot destroys it.
            Sprite health = field(game, enemy.replace("Sprite", "SpriteHealth"));
            health.setFrame(3);
            ((Sprite) field(game, enemy)).setPosition(100, 337);
            destroy(game, shell);
        }
        Sprite[][] choppers = {{game.chopperSprite1, game.chopperSpriteHealth1},
            {game.chopperSprite2, game.chopperSpriteHealth2}, {game.chopperSprite3, game.chopperSpriteHealth3},
            {game.chopperSprite4, game.chopperSpriteHealth4}};
        for (Sprite[] chopper : choppers) {
            chopper[1].setFrame(3);
            // Over the shell's start, whichever way the helicopter flies.
            chopper[0].setPosition(25, 335);
            destroy(game, shell);
        }
        waitFor("the completion sprite", () -> game.gamecompleted && game.gamecomplete.isVisible());
        assertEquals(14, ((Sprite) field(game, "scoreSprite")).getFrame());
    }

    private static void destroy(MyGameCanvas game, Bullet shell) {
        // A kill is judged by totalEnemyList shrinking by one, not by the shot ending.
        int left = game.totalEnemyList.size();
        hold(Canvas.FIRE, "a shot", shell::isVisible);
        waitFor("a kill", () -> game.totalEnemyList.size() == left - 1);
        // The last kill ends the game with the shell still in the air.
        waitFor("the shot to end", () -> !shell.isVisible() || game.gamecompleted);
    }
}
