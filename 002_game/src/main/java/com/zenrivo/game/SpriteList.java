package com.zenrivo.game;

import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;

/**
 * Sprites in the order they were added. Removing a sprite that is not held does nothing.
 */
public class SpriteList {

    private Vector sprites = new Vector();

    public void add(Sprite sprite) {
        sprites.addElement(sprite);
    }

    public void remove(Sprite sprite) {
        sprites.removeElement(sprite);
    }

    public int size() {
        return sprites.size();
    }

    public Sprite get(int index) {
        return (Sprite) sprites.elementAt(index);
    }
}
