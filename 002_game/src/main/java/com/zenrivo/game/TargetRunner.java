package com.zenrivo.game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Moves one target's bullet on its own thread. While the game is on screen the bullet flies left
 * from its place in the level, STEP pixels a tick, and goes back to its place once it has flown
 * REACH pixels or has hit the player. A hit costs the player one health frame; a hit at the last
 * frame ends the game.
 */
final class TargetRunner implements Runnable {
    private static final int STEP = 2;
    private static final int REACH = 120;
    private static final int TICK = 20;

    private final GameScreen screen;
    private final Sprite bullet;
    private volatile boolean stopped;

    TargetRunner(GameScreen screen, Sprite bullet) {
        this.screen = screen;
        this.bullet = bullet;
    }

    public final void run() {
        // The thread starts before the constructor places the bullet, and the screen is shown only
        // after it is built, so the home position is taken at the first tick on screen.
        boolean placed = false;
        int homeX = 0;
        int homeY = 0;
        while (!this.stopped) {
            if (this.screen.isShown()) {
                if (!placed) {
                    homeX = this.bullet.getX();
                    homeY = this.bullet.getY();
                    placed = true;
                }
                this.bullet.move(-STEP, 0);
                if (this.bullet.collidesWith(this.screen.playerSprite, true)) {
                    if (this.screen.healthBar.getFrame() == 3) this.screen.gameOver = true;
                    else this.screen.healthBar.nextFrame();
                    this.bullet.setPosition(homeX, homeY);
                } else if (homeX - this.bullet.getX() >= REACH) {
                    this.bullet.setPosition(homeX, homeY);
                }
            }
            try {
                Thread.sleep(TICK);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

    final void stop() {
        this.stopped = true;
    }
}
