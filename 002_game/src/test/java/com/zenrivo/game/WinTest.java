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
    public void destroyingAllFourteenShowsTheWinSprite() {
        Emulator.start();
        GameScreen game = (GameScreen) Emulator.startGame();
        hold(Canvas.RIGHT, "the player to face right", () -> game.playerSprite.getX() > 17);
        Projectile shot = field(game, "projectile");
        SpriteList remaining = field(game, "remainingSprites");
        String[] targets = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
        for (String target : targets) {
            // Each target has taken three hits and stands in the shot's path: one shot destroys it.
            ((Sprite) field(game, "target" + target + "State")).setFrame(3);
            ((Sprite) field(game, "target" + target + "Hitbox")).setPosition(100, 330);
            destroy(game, shot, remaining);
        }
        for (String chopper : new String[] {"One", "Two", "Three", "Four"}) {
            ((Sprite) field(game, "chopper" + chopper + "Health")).setFrame(3);
            // Close enough for the shot to reach it whichever way it flies, its fireball clear of the player.
            ((Sprite) field(game, "chopper" + chopper)).setPosition(60, 325);
            destroy(game, shot, remaining);
        }
        waitFor("the win sprite", () -> ((Sprite) field(game, "winSprite")).isVisible());
        assertEquals(14, ((Sprite) field(game, "countdownSprite")).getFrame());
    }

    private static void destroy(GameScreen game, Projectile shot, SpriteList remaining) {
        int left = remaining.size();
        hold(Canvas.FIRE, "a shot", shot::isVisible);
        waitFor("a kill", () -> remaining.size() == left - 1);
        // The last kill ends the game with the shot still in the air.
        waitFor("the shot to end", () -> !shot.isVisible() || (Boolean) field(game, "levelCleared"));
    }
}
