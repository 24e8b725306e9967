/*
 * Tests the menus through the Emulator helper: each test starts a VisualMIDlet at a chosen canvas
 * width and height, then checks which menu form is shown, what its start item builds, or what its
 * last item does.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.select;
import static com.zenrivo.game.Emulator.waitFor;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

/** The menus both parts share: run against each part's VisualMIDlet. */
public class MenuTest {

    @Test
    public void theMenuFollowsTheCanvasSize() {
        // Each size sits just past a boundary: 319 wide stays small while 320 turns medium, and
        // 349 high stays medium while 350 by 350 turns large.
        VisualMIDlet small = (VisualMIDlet) Emulator.start(319, 240);
        assertSame(small.getSmallMenu(), Emulator.toMenu());
        VisualMIDlet medium = (VisualMIDlet) Emulator.start(320, 349);
        assertSame(medium.getMediumMenu(), Emulator.toMenu());
        VisualMIDlet large = (VisualMIDlet) Emulator.start(350, 350);
        assertSame(large.getLargeMenu(), Emulator.toMenu());
    }

    @Test
    public void theStartItemOfEachMenuRunsANewGameOnItsOwnThread() {
        int[][] sizes = {{176, 176}, {320, 240}, {400, 400}};
        for (int[] size : sizes) {
            VisualMIDlet midlet = (VisualMIDlet) Emulator.start(size[0], size[1]);
            // Captured before the start item runs, so the test can require a new canvas that then
            // replaces this one in the field.
            Object built = Emulator.field(midlet, "gameCanvas");
            GameCanvas game = Emulator.startGame();
            assertNotSame(built, game);
            assertSame(game, Emulator.field(midlet, "gameCanvas"));
            assertTrue(((Thread) Emulator.field(midlet, "gameThread")).isAlive());
        }
    }

    @Test
    public void theExitItemOfTheSmallAndLargeMenusEndsTheMidlet() {
        // The medium size is left out here, since only the small and large menus are expected to
        // exit.
        int[][] sizes = {{176, 176}, {400, 400}};
        for (int[] size : sizes) {
            Emulator.start(size[0], size[1]);
            Form menu = Emulator.toMenu();
            // The exit item is taken to be the form's last item.
            select(menu.get(menu.size() - 1));
            // Ending is seen as the destroyed count rising above zero, so the test waits for it
            // rather than checking at once.
            waitFor("the MIDlet to end", () -> Emulator.destroyed > 0);
        }
    }
}
