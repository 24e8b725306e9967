/*
 * For a 320 by 240 and a 400 by 400 screen, opens the menu and selects the items at indices 2
 * through 8, expecting each to request its own portal link, in that order.
 */
package com.zenrivo.game;

import static com.zenrivo.game.Emulator.select;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class LinkTest {

    @Test
    public void theMediumAndLargeMenuItemsOpenThePortalLinks() {
        int[][] sizes = {{320, 240}, {400, 400}};
        for (int[] size : sizes) {
            // Cleared for each size so that size's seven links are compared alone.
            Emulator.urls.clear();
            Emulator.start(size[0], size[1]);
            Form menu = Emulator.toMenu();
            for (int i = 2; i < 9; i++) {
                select(menu.get(i));
            }
            assertEquals(Arrays.asList("http://more.portal.example", "http://chat.portal.example",
                    "http://music.portal.example", "http://adult.portal.example", "http://friends.portal.example",
                    "http://home.portal.example", "http://vote.portal.example"), Emulator.urls);
        }
    }
}
