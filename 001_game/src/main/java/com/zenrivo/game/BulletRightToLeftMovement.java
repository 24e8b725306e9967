package com.zenrivo.game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Moves one ground enemy's bullet on its own thread. While the game is on screen the bullet flies
 * left from its place in the level, STEP pixels a tick, and goes back to its place once it has
 * flown REACH pixels or has hit the tank. A hit costs the tank one health frame; a hit at the last
 * frame ends the game.
 */
public class BulletRightToLeftMovement implements Runnable {

	private static final int STEP = 2;
	private static final int REACH = 120;
	private static final int TICK = 20;

	private MyGameCanvas canvas;
	private Sprite bullet;
	private volatile boolean stopped;

	public BulletRightToLeftMovement(MyGameCanvas canvas, Sprite bullet) {
		this.canvas = canvas;
		this.bullet = bullet;
	}

	public void run() {
		// The thread starts before the layout places the bullet, and the canvas is shown only
		// after it is built, so the home position is taken at the first tick on screen.
		boolean placed = false;
		int homeX = 0;
		int homeY = 0;
		while (!stopped) {
			if (canvas.isShown()) {
				if (!placed) {
					homeX = bullet.getX();
					homeY = bullet.getY();
					placed = true;
				}
				bullet.move(-STEP, 0);
				if (bullet.collidesWith(canvas.TankSprite, true)) {
					if (canvas.TankHealthSprite.getFrame() == 3) canvas.gameovered = true;
					else canvas.TankHealthSprite.nextFrame();
					bullet.setPosition(homeX, homeY);
				} else if (homeX - bullet.getX() >= REACH) {
					bullet.setPosition(homeX, homeY);
				}
			}
			try { Thread.sleep(TICK); } catch (InterruptedException ex) { ex.printStackTrace(); }
		}
	}

	public void stop() {
		stopped = true;
	}
}
