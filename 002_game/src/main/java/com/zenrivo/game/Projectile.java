package com.zenrivo.game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The player's shot. setAngle starts a flight at an angle in degrees: 0 flies flat right, 90
 * straight up, 180 flat left. update, called on every frame, moves a flying projectile STEP pixels
 * along that angle; the fraction is kept, so a 10 degree shot climbs.
 */
public final class Projectile extends Sprite {
    private static final int STEP = 4;

    private boolean flying;
    /** Set by setFacingRight and kept until reset: a projectile facing right never flies left. */
    private boolean facingRight;

    private double x;
    private double y;
    private double stepX;
    private double stepY;

    public Projectile(Image image, int frameWidth, int frameHeight) {
        super(image, frameWidth, frameHeight);
    }

    public final void setAngle(int degrees) {
        double radians = Math.toRadians(degrees);
        this.stepX = Math.cos(radians) * STEP;
        if (this.facingRight) this.stepX = Math.abs(this.stepX);
        this.stepY = -Math.sin(radians) * STEP;
        this.x = this.getX();
        this.y = this.getY();
        this.flying = true;
    }

    public final void update() {
        if (!this.flying) return;
        this.x += this.stepX;
        this.y += this.stepY;
        this.setPosition((int) Math.floor(this.x + 0.5), (int) Math.floor(this.y + 0.5));
    }

    public final void reset() {
        this.flying = false;
        this.facingRight = false;
    }

    public final void setFacingRight(boolean facingRight) {
        this.facingRight = facingRight;
    }
}
