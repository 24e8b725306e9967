/*
 * Builds each layer of the level once, when it is first asked for: getImage loads a PNG a single
 * time, getSprite and getTiles wrap it in a Sprite or a fully filled TiledLayer stored under the
 * getter's own key, and each public getter only names that key, the image and the frame or tile
 * size. Getters that share an image, such as the four choppers or the ten target bullets, return
 * separate layers over one Image. Every call returns the same object, so changes the caller makes
 * to a layer persist.
 */
package com.zenrivo.game;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Every sprite and tiled layer of the level, each made from its image under /com/zenrivo/image/
 * on the first call and returned again on later calls. GameScreen places them itself. The player's
 * and the choppers' four frames sit in a 2x2 grid: MicroEmulator's pixel-level collision finds a
 * frame as if its image had as many columns as rows.
 */
public final class LevelAssets {
    /** Images by file name, and layers by getter name, so each is made only once. */
    private final Hashtable images = new Hashtable();
    /**
     * Keyed by getter name, and a key must hold only one type: getProjectile casts to Projectile
     * and the other getters to Sprite or TiledLayer.
     */
    private final Hashtable layers = new Hashtable();

    /**
     * Only a successful createImage is cached, so a missing PNG throws IOException on every call
     * rather than being remembered as absent.
     */
    private Image getImage(String name) throws IOException {
        Image image = (Image) this.images.get(name);
        if (image == null) {
            image = Image.createImage("/com/zenrivo/image/" + name + ".png");
            this.images.put(name, image);
        }
        return image;
    }

    /**
     * The frame size counts only on the first call for a key; later calls return the stored sprite
     * whatever sizes they pass.
     */
    private Sprite getSprite(String key, String image, int frameWidth, int frameHeight) throws IOException {
        Sprite sprite = (Sprite) this.layers.get(key);
        if (sprite == null) {
            sprite = new Sprite(this.getImage(image), frameWidth, frameHeight);
            this.layers.put(key, sprite);
        }
        return sprite;
    }

    /** Every cell holds tile 1, so the whole layer paints and collides. */
    private TiledLayer getTiles(String key, String image, int columns, int rows) throws IOException {
        TiledLayer tiles = (TiledLayer) this.layers.get(key);
        if (tiles == null) {
            // Tiles are 20 by 16 pixels: the floor's 75 by 2 cells give 1500 by 32, the
            // background's width, the scrolling layer 400 by 16 and each wall 20 by 208.
            tiles = new TiledLayer(columns, rows, this.getImage(image), 20, 16);
            tiles.fillCells(0, 0, columns, rows, 1);
            this.layers.put(key, tiles);
        }
        return tiles;
    }

    /**
     * Built apart from getSprite because the projectile is a Projectile, the Sprite subclass with
     * its own flight; its 4 by 4 frames come from the bullet image.
     */
    public final Projectile getProjectile() throws IOException {
        Projectile projectile = (Projectile) this.layers.get("Projectile");
        if (projectile == null) {
            projectile = new Projectile(this.getImage("bullet"), 4, 4);
            this.layers.put("Projectile", projectile);
        }
        return projectile;
    }

    public final TiledLayer getFloorLayer() throws IOException {
        return this.getTiles("FloorLayer", "ground", 75, 2);
    }

    public final TiledLayer getScrollingLayer() throws IOException {
        return this.getTiles("ScrollingLayer", "cloud", 20, 1);
    }

    /**
     * Both walls share the wall image yet are separate layers, so each can be placed at its own
     * end.
     */
    public final TiledLayer getLeftWall() throws IOException {
        return this.getTiles("LeftWall", "wall", 1, 13);
    }

    public final TiledLayer getRightWall() throws IOException {
        return this.getTiles("RightWall", "wall", 1, 13);
    }

    /**
     * A single 1500 by 384 frame covering the whole level.
     */
    public final Sprite getLevelBackground() throws IOException {
        return this.getSprite("LevelBackground", "background", 1500, 384);
    }

    public final Sprite getPlayerSprite() throws IOException {
        return this.getSprite("PlayerSprite", "tank", 16, 19);
    }

    /**
     * Shares the health image with every chopper and target bar but is its own sprite, so stepping
     * its frame changes no other bar.
     */
    public final Sprite getHealthBar() throws IOException {
        return this.getSprite("HealthBar", "health", 20, 4);
    }

    public final Sprite getAimSprite() throws IOException {
        return this.getSprite("AimSprite", "gun", 16, 12);
    }

    public final Sprite getBackdropSprite() throws IOException {
        return this.getSprite("BackdropSprite", "sun", 32, 32);
    }

    public final Sprite getCountdownSprite() throws IOException {
        return this.getSprite("CountdownSprite", "skor", 16, 16);
    }

    public final Sprite getHudSprite() throws IOException {
        return this.getSprite("HudSprite", "skor_title", 48, 12);
    }

    /**
     * The game-over and win sprites each use 100 by 40 frames from their own images.
     */
    public final Sprite getGameOverSprite() throws IOException {
        return this.getSprite("GameOverSprite", "game_over", 100, 40);
    }

    public final Sprite getWinSprite() throws IOException {
        return this.getSprite("WinSprite", "game_completed", 100, 40);
    }

    /**
     * The four choppers share the chopper image and its 40 by 24 frames but are separate sprites,
     * each with its own frame and position.
     */
    public final Sprite getChopperOne() throws IOException {
        return this.getSprite("ChopperOne", "chopper", 40, 24);
    }

    public final Sprite getChopperTwo() throws IOException {
        return this.getSprite("ChopperTwo", "chopper", 40, 24);
    }

    public final Sprite getChopperThree() throws IOException {
        return this.getSprite("ChopperThree", "chopper", 40, 24);
    }

    public final Sprite getChopperFour() throws IOException {
        return this.getSprite("ChopperFour", "chopper", 40, 24);
    }

    /**
     * Every bar here uses the same 20 by 4 frames of the health image, so a given frame index
     * looks the same on every bar.
     */
    public final Sprite getChopperOneHealth() throws IOException {
        return this.getSprite("ChopperOneHealth", "health", 20, 4);
    }

    public final Sprite getChopperTwoHealth() throws IOException {
        return this.getSprite("ChopperTwoHealth", "health", 20, 4);
    }

    public final Sprite getChopperThreeHealth() throws IOException {
        return this.getSprite("ChopperThreeHealth", "health", 20, 4);
    }

    public final Sprite getChopperFourHealth() throws IOException {
        return this.getSprite("ChopperFourHealth", "health", 20, 4);
    }

    /**
     * Four separate 8 by 8 fireballs over the fireball image.
     */
    public final Sprite getChopperOneFireball() throws IOException {
        return this.getSprite("ChopperOneFireball", "fireball", 8, 8);
    }

    public final Sprite getChopperTwoFireball() throws IOException {
        return this.getSprite("ChopperTwoFireball", "fireball", 8, 8);
    }

    public final Sprite getChopperThreeFireball() throws IOException {
        return this.getSprite("ChopperThreeFireball", "fireball", 8, 8);
    }

    public final Sprite getChopperFourFireball() throws IOException {
        return this.getSprite("ChopperFourFireball", "fireball", 8, 8);
    }

    /**
     * Ten separate 6 by 3 sprites over the mermi image, one per target.
     */
    public final Sprite getTargetOneBullet() throws IOException {
        return this.getSprite("TargetOneBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetTwoBullet() throws IOException {
        return this.getSprite("TargetTwoBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetThreeBullet() throws IOException {
        return this.getSprite("TargetThreeBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetFourBullet() throws IOException {
        return this.getSprite("TargetFourBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetFiveBullet() throws IOException {
        return this.getSprite("TargetFiveBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetSixBullet() throws IOException {
        return this.getSprite("TargetSixBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetSevenBullet() throws IOException {
        return this.getSprite("TargetSevenBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetEightBullet() throws IOException {
        return this.getSprite("TargetEightBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetNineBullet() throws IOException {
        return this.getSprite("TargetNineBullet", "mermi", 6, 3);
    }

    public final Sprite getTargetTenBullet() throws IOException {
        return this.getSprite("TargetTenBullet", "mermi", 6, 3);
    }

    /**
     * Ten separate 16 by 16 sprites over the enemy image.
     */
    public final Sprite getTargetOneHitbox() throws IOException {
        return this.getSprite("TargetOneHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetTwoHitbox() throws IOException {
        return this.getSprite("TargetTwoHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetThreeHitbox() throws IOException {
        return this.getSprite("TargetThreeHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetFourHitbox() throws IOException {
        return this.getSprite("TargetFourHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetFiveHitbox() throws IOException {
        return this.getSprite("TargetFiveHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetSixHitbox() throws IOException {
        return this.getSprite("TargetSixHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetSevenHitbox() throws IOException {
        return this.getSprite("TargetSevenHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetEightHitbox() throws IOException {
        return this.getSprite("TargetEightHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetNineHitbox() throws IOException {
        return this.getSprite("TargetNineHitbox", "enemy", 16, 16);
    }

    public final Sprite getTargetTenHitbox() throws IOException {
        return this.getSprite("TargetTenHitbox", "enemy", 16, 16);
    }

    /**
     * Ten more bars over the health image, one per target, each stepped on its own.
     */
    public final Sprite getTargetOneState() throws IOException {
        return this.getSprite("TargetOneState", "health", 20, 4);
    }

    public final Sprite getTargetTwoState() throws IOException {
        return this.getSprite("TargetTwoState", "health", 20, 4);
    }

    public final Sprite getTargetThreeState() throws IOException {
        return this.getSprite("TargetThreeState", "health", 20, 4);
    }

    public final Sprite getTargetFourState() throws IOException {
        return this.getSprite("TargetFourState", "health", 20, 4);
    }

    public final Sprite getTargetFiveState() throws IOException {
        return this.getSprite("TargetFiveState", "health", 20, 4);
    }

    public final Sprite getTargetSixState() throws IOException {
        return this.getSprite("TargetSixState", "health", 20, 4);
    }

    public final Sprite getTargetSevenState() throws IOException {
        return this.getSprite("TargetSevenState", "health", 20, 4);
    }

    public final Sprite getTargetEightState() throws IOException {
        return this.getSprite("TargetEightState", "health", 20, 4);
    }

    public final Sprite getTargetNineState() throws IOException {
        return this.getSprite("TargetNineState", "health", 20, 4);
    }

    public final Sprite getTargetTenState() throws IOException {
        return this.getSprite("TargetTenState", "health", 20, 4);
    }
}
