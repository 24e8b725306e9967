package com.zenrivo.game;

import static com.zenrivo.game.Emulator.select;
import static com.zenrivo.game.Emulator.urls;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class MenuTest {

    @Test
    public void theMenuFollowsTheCanvasSize() {
        VisualMIDlet small = (VisualMIDlet) Emulator.start(319, 240);
        assertSame(small.getSmallMenu(), Emulator.toMenu());
        VisualMIDlet medium = (VisualMIDlet) Emulator.start(320, 349);
        assertSame(medium.getMediumMenu(), Emulator.toMenu());
        VisualMIDlet large = (VisualMIDlet) Emulator.start(350, 350);
        assertSame(large.getLargeMenu(), Emulator.toMenu());
    }

    @Test
    public void theStartItemOfEachMenuRunsANewGame() {
        int[][] sizes = {{176, 176}, {320, 240}, {400, 400}};
        for (int[] size : sizes) {
            VisualMIDlet midlet = (VisualMIDlet) Emulator.start(size[0], size[1]);
            Object built = Emulator.field(midlet, "gameCanvas");
            GameScreen game = (GameScreen) Emulator.startGame();
            assertNotSame(built, game);
            waitFor("the game loop to count a second", () -> game.secondsElapsed > 0);
        }
    }

    @Test
    public void theMediumMenuItemsOpenThePortalLinks() {
        Emulator.start(320, 240);
        Form menu = Emulator.toMenu();
        for (int i = 2; i < 9; i++) {
            select(menu.get(i));
        }
        assertEquals(Arrays.asList("http://more-games-b.example", "http://chat.example", "http://music.example",
                "http://adult.example", "http://friends.example", "http://portal.example", "http://vote.example"),
                urls);
    }

    @Test
    public void theExitItemEndsTheMidletThroughTheEndAd() {
        Emulator.start();
        Form menu = Emulator.toMenu();
        select(menu.get(menu.size() - 1));
        waitFor("the MIDlet to end", () -> Emulator.destroyed > 0);
    }
}
