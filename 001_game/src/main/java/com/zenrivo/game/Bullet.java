package com.zenrivo.game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The tank's shell. startMove starts a flight at an angle in degrees: 0 flies flat to the right,
 * 90 straight up, 180 flat to the left. processMove, called on every pass of the game loop, moves
 * a flying shell STEP pixels along that angle; the fraction is kept, so a 10 degree shot climbs.
 */
public class Bullet extends Sprite {

	private static final int STEP = 4;

	private boolean moving;
	// Set by changeDirection and kept until stopMove: a shell facing right never flies left.
	private boolean toTheRight;

	private double x;
	private double y;
	private double stepX;
	private double stepY;

	public Bullet(Image image, int frameWidth, int frameHeight) {
		super(image, frameWidth, frameHeight);
	}

	public void startMove(int degrees) {
		double radians = Math.toRadians(degrees);
		stepX = Math.cos(radians) * STEP;
		if (toTheRight) stepX = Math.abs(stepX);
		stepY = -Math.sin(radians) * STEP;
		x = getX();
		y = getY();
		moving = true;
	}

	public void processMove() {
		if (!moving) return;
		x += stepX;
		y += stepY;
		setPosition((int) Math.floor(x + 0.5), (int) Math.floor(y + 0.5));
	}

	public void stopMove() {
		moving = false;
		toTheRight = false;
	}

	public void changeDirection(boolean toTheRight) {
		this.toTheRight = toTheRight;
	}
}
