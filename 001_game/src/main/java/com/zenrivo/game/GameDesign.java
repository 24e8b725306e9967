/*
 * Builds every layer of the level once and lays them out. getImage loads each PNG a single time,
 * getSprite and getTiles wrap it in a Sprite or a fully filled TiledLayer stored under the
 * getter's own key, and each public getter only names that key, the image and the frame or tile
 * size. updateLayerManagerForGame calls the getters, so the first layout also creates every layer,
 * and appends each one positioned and visible. Later getter calls return the very object the
 * layout placed, so moving or hiding it changes what the LayerManager paints.
 */
package com.zenrivo.game;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * The level's design: every sprite and tiled layer of the game, each made from its image under
 * /com/zenrivo/image/ on the first call and returned again on later calls, and the layout that
 * places them in a LayerManager. The tank's and the choppers' four frames sit in a 2x2 grid:
 * MicroEmulator's pixel-level collision finds a frame as if its image had as many columns as rows.
 */
public class GameDesign {

	// Images by file name, and layers by getter name, so each is made only once
	private Hashtable images = new Hashtable();
	/**
	 * Keys are getter names, not image names, so getters that share one image, such as the four
	 * chopper getters, each get their own layer over a single Image. A key must hold only one
	 * type: getBulletSprite casts to Bullet, so a plain Sprite stored first under its key would
	 * make that cast throw ClassCastException.
	 */
	private Hashtable layers = new Hashtable();

	/**
	 * The image is cached only after createImage returns, so a missing or unreadable PNG throws
	 * IOException on every call rather than being remembered as absent.
	 */
	private Image getImage(String name) throws IOException {
		Image image = (Image) images.get(name);
		if (image == null) {
			image = Image.createImage("/com/zenrivo/image/" + name + ".png");
			images.put(name, image);
		}
		return image;
	}

	/**
	 * The frame size counts only on the first call for a key; a later call with other sizes
	 * returns the first sprite unchanged.
	 */
	private Sprite getSprite(String key, String image, int frameWidth, int frameHeight) throws IOException {
		Sprite sprite = (Sprite) layers.get(key);
		if (sprite == null) {
			sprite = new Sprite(getImage(image), frameWidth, frameHeight);
			layers.put(key, sprite);
		}
		return sprite;
	}

	// Every cell holds tile 1, so the whole layer paints and collides
	private TiledLayer getTiles(String key, String image, int columns, int rows) throws IOException {
		TiledLayer tiles = (TiledLayer) layers.get(key);
		if (tiles == null) {
			// Tiles are 20 by 16 pixels, so a layer is columns*20 wide and rows*16 high: the
			// ground's 75 by 2 cells give 1500 by 32, the background's width.
			tiles = new TiledLayer(columns, rows, getImage(image), 20, 16);
			tiles.fillCells(0, 0, columns, rows, 1);
			layers.put(key, tiles);
		}
		return tiles;
	}

	/**
	 * One 1500 by 384 frame sets the level's size; the ground placed at y 352 ends at 352 + 32 =
	 * 384.
	 */
	public Sprite getBackground() throws IOException { return getSprite("Background", "background", 1500, 384); }
	public Sprite getTankSprite() throws IOException { return getSprite("TankSprite", "tank", 16, 19); }
	public Sprite getTankHealthSprite() throws IOException { return getSprite("TankHealthSprite", "health", 20, 4); }
	public Sprite getGunSprite() throws IOException { return getSprite("GunSprite", "gun", 16, 12); }
	public Sprite getSunSprite() throws IOException { return getSprite("SunSprite", "sun", 32, 32); }
	public Sprite getSkorSprite() throws IOException { return getSprite("SkorSprite", "skor", 16, 16); }
	public Sprite getSkorTitleSprite() throws IOException { return getSprite("SkorTitleSprite", "skor_title", 48, 12); }
	public Sprite getGameOver() throws IOException { return getSprite("GameOver", "game_over", 100, 40); }
	public Sprite getGameCompleted() throws IOException { return getSprite("GameCompleted", "game_completed", 100, 40); }

	/**
	 * Built apart from getSprite because the shell is a Bullet, the Sprite subclass that carries
	 * its own flight; no other getter may use its key.
	 */
	public Bullet getBulletSprite() throws IOException {
		Bullet bullet = (Bullet) layers.get("BulletSprite");
		if (bullet == null) {
			bullet = new Bullet(getImage("bullet"), 4, 4);
			layers.put("BulletSprite", bullet);
		}
		return bullet;
	}

	public TiledLayer getGroundTiles() throws IOException { return getTiles("GroundTiles", "ground", 75, 2); }
	public TiledLayer getClouds() throws IOException { return getTiles("Clouds", "cloud", 20, 1); }
	/**
	 * Both walls come from one image but are separate 1 by 13 layers, each 20 wide and 208 high,
	 * so each can stand at its own end.
	 */
	public TiledLayer getLeftCollides() throws IOException { return getTiles("LeftCollides", "wall", 1, 13); }
	public TiledLayer getRightCollides() throws IOException { return getTiles("RightCollides", "wall", 1, 13); }

	/**
	 * Four separate sprites over one shared image, each keeping its own frame and position.
	 */
	public Sprite getChopperSprite() throws IOException { return getSprite("ChopperSprite", "chopper", 40, 24); }
	public Sprite getChooperSprite2() throws IOException { return getSprite("ChooperSprite2", "chopper", 40, 24); }
	public Sprite getChoopeSprite3() throws IOException { return getSprite("ChoopeSprite3", "chopper", 40, 24); }
	public Sprite getChooperSprite4() throws IOException { return getSprite("ChooperSprite4", "chopper", 40, 24); }

	public Sprite getChopperSpriteHealth1() throws IOException { return getSprite("ChopperSpriteHealth1", "health", 20, 4); }
	public Sprite getChopperSpriteHealth2() throws IOException { return getSprite("ChopperSpriteHealth2", "health", 20, 4); }
	public Sprite getChopperSpriteHealth3() throws IOException { return getSprite("ChopperSpriteHealth3", "health", 20, 4); }
	public Sprite getChopperSpriteHealth4() throws IOException { return getSprite("ChopperSpriteHealth4", "health", 20, 4); }

	public Sprite getChopperSpriteFireball1() throws IOException { return getSprite("ChopperSpriteFireball1", "fireball", 8, 8); }
	public Sprite getChopperSpriteFireball2() throws IOException { return getSprite("ChopperSpriteFireball2", "fireball", 8, 8); }
	public Sprite getChopperSpriteFireball3() throws IOException { return getSprite("ChopperSpriteFireball3", "fireball", 8, 8); }
	public Sprite getChopperSpriteFireball4() throws IOException { return getSprite("ChopperSpriteFireball4", "fireball", 8, 8); }

	public Sprite getEnemySprite1() throws IOException { return getSprite("EnemySprite1", "enemy", 16, 16); }
	public Sprite getEnemySprite2() throws IOException { return getSprite("EnemySprite2", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite1() throws IOException { return getSprite("EnemyTankSprite1", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite2() throws IOException { return getSprite("EnemyTankSprite2", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite3() throws IOException { return getSprite("EnemyTankSprite3", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite4() throws IOException { return getSprite("EnemyTankSprite4", "enemy", 16, 16); }
	public Sprite getEnemyTanSprite5() throws IOException { return getSprite("EnemyTanSprite5", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite6() throws IOException { return getSprite("EnemyTankSprite6", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite7() throws IOException { return getSprite("EnemyTankSprite7", "enemy", 16, 16); }
	public Sprite getEnemyTankSprite8() throws IOException { return getSprite("EnemyTankSprite8", "enemy", 16, 16); }

	public Sprite getEnemySpriteHealth1() throws IOException { return getSprite("EnemySpriteHealth1", "health", 20, 4); }
	public Sprite getEnemySpriteHealth2() throws IOException { return getSprite("EnemySpriteHealth2", "health", 20, 4); }
	public Sprite getTankSpriteHealth1() throws IOException { return getSprite("TankSpriteHealth1", "health", 20, 4); }
	public Sprite getTankSpriteHealth2() throws IOException { return getSprite("TankSpriteHealth2", "health", 20, 4); }
	public Sprite getTankSpriteHealth3() throws IOException { return getSprite("TankSpriteHealth3", "health", 20, 4); }
	public Sprite getTankSpriteHealth4() throws IOException { return getSprite("TankSpriteHealth4", "health", 20, 4); }
	public Sprite getTankSpriteHealth5() throws IOException { return getSprite("TankSpriteHealth5", "health", 20, 4); }
	public Sprite getTankSpriteHealth6() throws IOException { return getSprite("TankSpriteHealth6", "health", 20, 4); }
	public Sprite getTankSpriteHealth7() throws IOException { return getSprite("TankSpriteHealth7", "health", 20, 4); }
	public Sprite getTankSpriteHealth8() throws IOException { return getSprite("TankSpriteHealth8", "health", 20, 4); }

	/**
	 * Ten separate 6 by 3 sprites over the mermi image.
	 */
	public Sprite getEnemy1Mermi() throws IOException { return getSprite("Enemy1Mermi", "mermi", 6, 3); }
	public Sprite getEnemy2Mermi() throws IOException { return getSprite("Enemy2Mermi", "mermi", 6, 3); }
	public Sprite getEnemy3Mermi() throws IOException { return getSprite("Enemy3Mermi", "mermi", 6, 3); }
	public Sprite getEnemy4Mermi() throws IOException { return getSprite("Enemy4Mermi", "mermi", 6, 3); }
	public Sprite getEnemy5Mermi() throws IOException { return getSprite("Enemy5Mermi", "mermi", 6, 3); }
	public Sprite getEnemy6mermi() throws IOException { return getSprite("Enemy6mermi", "mermi", 6, 3); }
	public Sprite getEnemy7Mermi() throws IOException { return getSprite("Enemy7Mermi", "mermi", 6, 3); }
	public Sprite getEnemy8Mermi() throws IOException { return getSprite("Enemy8Mermi", "mermi", 6, 3); }
	public Sprite getEnemy9Mermi() throws IOException { return getSprite("Enemy9Mermi", "mermi", 6, 3); }
	public Sprite getEnemy10Mermi() throws IOException { return getSprite("Enemy10Mermi", "mermi", 6, 3); }

	/**
	 * Appending puts the layer behind every layer appended before it, so the call order in
	 * updateLayerManagerForGame is the paint order.
	 */
	private void place(LayerManager lm, Layer layer, int x, int y) {
		layer.setPosition(x, y);
		layer.setVisible(true);
		lm.append(layer);
	}

	/**
	 * Appends and places every layer of the level. The first appended is painted on top.
	 */
	public void updateLayerManagerForGame(LayerManager lm) throws IOException {
		place(lm, getBulletSprite(), 46, 316);
		// Must follow place, which makes every layer visible; the shell stays appended and
		// positioned but is not painted until it is made visible again.
		getBulletSprite().setVisible(false);
		place(lm, getEnemy10Mermi(), 1388, 339);
		place(lm, getEnemy9Mermi(), 1245, 339);
		place(lm, getEnemy8Mermi(), 1044, 339);
		place(lm, getEnemy7Mermi(), 927, 339);
		place(lm, getEnemy6mermi(), 808, 338);
		place(lm, getEnemy5Mermi(), 667, 339);
		place(lm, getEnemy4Mermi(), 548, 339);
		place(lm, getEnemy3Mermi(), 398, 339);
		place(lm, getEnemy2Mermi(), 285, 339);
		place(lm, getEnemy1Mermi(), 165, 338);
		// Each fireball starts just under its chopper: chopper four sits at 1245, 230 and is 24
		// high, so its fireball goes to 1245, 230 + 24 = 254.
		place(lm, getChopperSpriteFireball4(), 1245, 254);
		place(lm, getChopperSpriteFireball3(), 944, 224);
		place(lm, getChopperSpriteFireball2(), 644, 254);
		place(lm, getChopperSpriteFireball1(), 344, 224);
		place(lm, getTankSpriteHealth8(), 1396, 329);
		place(lm, getTankSpriteHealth7(), 1254, 329);
		place(lm, getTankSpriteHealth6(), 1053, 328);
		place(lm, getTankSpriteHealth5(), 936, 328);
		place(lm, getTankSpriteHealth4(), 676, 329);
		place(lm, getTankSpriteHealth3(), 557, 330);
		place(lm, getTankSpriteHealth2(), 408, 330);
		place(lm, getTankSpriteHealth1(), 295, 329);
		place(lm, getEnemySpriteHealth2(), 827, 328);
		place(lm, getEnemySpriteHealth1(), 181, 329);
		place(lm, getChopperSpriteHealth4(), 1252, 230);
		place(lm, getChopperSpriteHealth3(), 950, 200);
		place(lm, getChopperSpriteHealth2(), 650, 230);
		place(lm, getChopperSpriteHealth1(), 350, 200);
		place(lm, getChooperSprite4(), 1245, 230);
		place(lm, getChooperSprite2(), 644, 230);
		place(lm, getChoopeSprite3(), 944, 200);
		// The EnemyTankSprite layers stand at y 336 and are 16 high, so their bottoms meet the
		// ground at 352; the two EnemySprite layers at 334 stand two pixels higher.
		place(lm, getEnemyTankSprite8(), 1397, 336);
		place(lm, getEnemyTankSprite7(), 1254, 336);
		place(lm, getEnemyTankSprite6(), 1053, 336);
		place(lm, getEnemyTanSprite5(), 937, 336);
		place(lm, getEnemyTankSprite4(), 677, 336);
		place(lm, getEnemyTankSprite3(), 557, 336);
		place(lm, getEnemySprite2(), 817, 334);
		place(lm, getEnemyTankSprite2(), 407, 336);
		place(lm, getEnemySprite1(), 174, 334);
		place(lm, getEnemyTankSprite1(), 294, 336);
		place(lm, getGroundTiles(), 0, 352);
		place(lm, getTankHealthSprite(), 22, 323);
		// The first chopper is appended here, not with the other three, so it paints behind the
		// ground and the tank's health bar but in front of the tank, gun, clouds, sun and
		// background.
		place(lm, getChopperSprite(), 344, 200);
		// The tank is 19 high, so at y 333 it rests on the ground at 352; its 4-high health bar at
		// 323 sits above it.
		place(lm, getTankSprite(), 17, 333);
		place(lm, getGunSprite(), 13, 322);
		place(lm, getClouds(), 0, 184);
		place(lm, getSunSprite(), 787, 150);
		place(lm, getBackground(), 0, 0);
		// The walls lie behind the background in paint order, but place still makes them visible,
		// and MIDP collision skips only invisible layers, so collisions with them still count. The
		// left wall spans y 61 to 269; the right one spans x 1424 to 1444.
		place(lm, getLeftCollides(), 0, 61);
		place(lm, getRightCollides(), 1424, 60);
	}
}
