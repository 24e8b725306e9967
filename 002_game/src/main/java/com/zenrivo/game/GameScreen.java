/*
 * Runs one level of a side-scrolling shooting game on a MIDP GameCanvas. The constructor takes
 * every sprite and tiled layer from LevelAssets, sets each one at a fixed level position and
 * appends it to one LayerManager, and starts one TargetRunner thread per target. run() is then a
 * polling loop. Each pass reads the keys, walks the player and moves the view window through
 * scrollView, aims and flies a single projectile, and moves four choppers between the two walls.
 * It then applies hits to targets, choppers and the player and paints the layers with the HUD on
 * top. Three SpriteLists record what is still alive, and they drive both the countdown frame and
 * the win check.
 */
package com.zenrivo.game;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Game canvas for one level: the constructor places all layers, and run() is the frame loop
 * handling input, shots, choppers, targets, damage and the HUD.
 */
public final class GameScreen extends GameCanvas implements Runnable {
    /**
     * Health-bar sprites drawn over the four choppers. A chopper's damage is stored in its bar's
     * frame: frames below 3 mean it is still flying, and a hit while the bar shows frame 3 removes
     * the chopper.
     */
    private Sprite chopperOneHealth;
    private Sprite chopperTwoHealth;
    private Sprite chopperThreeHealth;
    private Sprite chopperFourHealth;

    // Moves the view window only once the player leaves the centre band of the screen
    private void scrollView(int targetX) {
        int localX = this.playerSprite.getX();
        int localY = this.playerSprite.getY();
        // The centre band runs from viewMargin past the camera's left edge to viewMargin short of
        // its right edge, less the player's width. Example: screen 320x240 (margin 120), player 16
        // wide, cameraX 0. The band is x 120 to 184, so a player at x 150 causes no scroll.
        int leftBound = this.cameraX + this.viewMargin;
        int rightBound = this.cameraX + this.getWidth() - this.playerSprite.getWidth() - this.viewMargin;

        if (localX >= leftBound && localX <= rightBound) return;
        // These checks let the view follow only in the walking direction. Walking left (moveState
        // 2), the view moves only once the player is left of the band. Walking right (5), it moves
        // only once the player is right of it. Before the first turn moveState is -1, so neither
        // check applies.
        if (this.moveState == 2 && localX >= leftBound) return;
        if (this.moveState == 5 && localX <= rightBound) return;

        // The target camera x is clamped so the window never leaves the background sprite. With
        // the background at x 0 and 1000 wide on a 320-wide screen, the camera stays within 0 to
        // 680, so a target of 700 becomes 680 and -1 becomes 0.
        if (targetX < this.levelBackground.getX()) {
            this.cameraX = this.levelBackground.getX();
        } else if (targetX > this.levelBackground.getX() + this.levelBackground.getWidth() - this.getWidth()) {
            this.cameraX = (this.levelBackground.getX() + this.levelBackground.getWidth() - this.getWidth());
        } else
            this.cameraX = targetX;
        // Only the horizontal origin follows the player. The window's top is always
        // verticalOffset, so on a short screen the upper part of the 384-pixel level is cut off
        // and the floor stays in view.
        this.layers.setViewWindow(this.cameraX,
                this.verticalOffset, this.getWidth(), this.verticalOffset + this.getHeight());
    }

    /**
     * Menu command created once in the constructor and handed to the screen's command listener.
     */
    private final Command moreCommand;

    /**
     * Single LayerManager that paints every sprite and tiled layer of the level. Removing a sprite
     * from it is how destroyed targets and choppers vanish from the screen.
     */
    private LayerManager layers;
    /**
     * Exit flag for the run() loop. It is set only after the win or game-over image has been shown
     * and flushed.
     */
    private boolean finished;

    /**
     * Gives code in the same package access to the command object stored on a given screen.
     */
    static Command getMoreCommand(GameScreen screen) {
        return screen.moreCommand;
    }
    /**
     * Sound players created at the start of run(). Either may stay null if creation fails, so
     * every use checks for null first.
     */
    private Player gunPlayer;
    private Player drumPlayer;

    /**
     * Exactly one of these is true after any turn. Right is the default, matching the
     * untransformed sprites at start.
     */
    private boolean facingRight = true;
    private boolean facingLeft = false;
    /**
     * Last walking direction: 2 for left, 5 for right, -1 before any walk. The turn setup in run()
     * runs only when this changes, and scrollView reads it.
     */
    private byte moveState = -1;
    /**
     * Left edge of the view window in level coordinates. It starts at 0 and is changed only by
     * scrollView, which keeps it within the background.
     */
    private int cameraX;
    /**
     * Stays 0 on screens at least 384 pixels tall; otherwise it equals the shortfall. See the
     * constructor.
     */
    private int verticalOffset;

    /**
     * Public so other classes can reach the player and its health bar. The health bar's frame
     * counts hits taken, and a hit while it shows frame 3 ends the game.
     */
    public Sprite playerSprite;
    public Sprite healthBar;
    /**
     * Aim indicator. Its frame, clamped to 0 through 5 by the up and down keys, becomes the shot
     * angle when fire is pressed.
     */
    private Sprite aimSprite;

    /**
     * The one projectile the player can fire. It is reused for every shot by hiding it, moving it
     * to the spawn point and calling reset() when a shot ends.
     */
    private Projectile projectile;
    /**
     * shotFired makes the sound and angle setup run once per shot. shotStartX, latched by
     * shotStarted on the first flight pass, is the origin for the 200-pixel range limit.
     */
    private boolean shotFired;
    private int shotStartX;
    private boolean shotStarted;
    /**
     * Aim frame captured at the fire press, 0 to 5. It is multiplied by 10 to give the launch
     * angle.
     */
    private int shotAngle;
    /**
     * Whole seconds since construction, counted in run() from wall-clock time. Only its parity is
     * used here, to animate the backdrop.
     */
    public int secondsElapsed;
    /**
     * Half the screen height, used as the horizontal distance from each view edge to the scroll
     * band in scrollView.
     */
    private int viewMargin;
    /**
     * Hit latches. playerHit limits fireball damage to one step until some chopper turns back at
     * the right wall. chopperHit limits each shot to one chopper health step until the shot ends.
     */
    private boolean playerHit;
    private boolean chopperHit;

    /**
     * Four choppers, each with its fireball and two flags. Returning means flying right after
     * touching the left wall. Dropped means the fireball has left the chopper and drifts down on
     * its own.
     */
    private Sprite chopperOne;
    private boolean fireballOneDropped;
    private Sprite chopperOneFireball;
    private boolean chopperOneReturning;
    private Sprite chopperTwo;
    private boolean fireballTwoDropped;
    private Sprite chopperTwoFireball;
    private boolean chopperTwoReturning;
    private Sprite chopperThree;
    private boolean fireballThreeDropped;
    private Sprite chopperThreeFireball;
    private boolean chopperThreeReturning;
    private Sprite chopperFour;
    private boolean fireballFourDropped;
    private Sprite chopperFourFireball;
    private boolean chopperFourReturning;

    /**
     * The walls are used only as collision edges that turn choppers around. They are placed at x 0
     * and x 1424 in the constructor.
     */
    private TiledLayer rightWall;
    private TiledLayer scrollingLayer;
    private TiledLayer leftWall;
    /**
     * Its position and width bound the camera, the player's walk, the shot range and the chopper
     * patrol.
     */
    private Sprite levelBackground;

    /**
     * Each of the ten targets has three sprites. The bullet sprite is handed to the target's
     * TargetRunner and counted in the lists. The hitbox is what the projectile is tested against.
     * The state sprite's frame counts damage, and a hit while it shows frame 3 destroys the
     * target.
     */
    public Sprite targetOneBullet;
    private Sprite targetOneHitbox;
    private Sprite targetOneState;
    public Sprite targetTwoBullet;
    private Sprite targetTwoHitbox;
    private Sprite targetTwoState;
    public Sprite targetThreeBullet;
    private Sprite targetThreeHitbox;
    private Sprite targetThreeState;
    public Sprite targetFourBullet;
    private Sprite targetFourHitbox;
    private Sprite targetFourState;
    public Sprite targetFiveBullet;
    private Sprite targetFiveHitbox;
    private Sprite targetFiveState;
    public Sprite targetSixBullet;
    private Sprite targetSixHitbox;
    private Sprite targetSixState;
    public Sprite targetSevenBullet;
    private Sprite targetSevenHitbox;
    private Sprite targetSevenState;
    public Sprite targetEightBullet;
    private Sprite targetEightHitbox;
    private Sprite targetEightState;
    public Sprite targetNineBullet;
    private Sprite targetNineHitbox;
    private Sprite targetNineState;
    public Sprite targetTenBullet;
    private Sprite targetTenHitbox;
    private Sprite targetTenState;
    /**
     * Shared by all ten targets, so one shot can advance at most one target's state frame. It is
     * cleared only when the shot ends.
     */
    private boolean targetHit;

    /**
     * One runner per target, each run on its own thread started in the constructor. run() calls
     * stop() on a runner when its target is destroyed.
     */
    private TargetRunner targetOneRunner;
    private TargetRunner targetTwoRunner;
    private TargetRunner targetThreeRunner;
    private TargetRunner targetFourRunner;
    private TargetRunner targetFiveRunner;
    private TargetRunner targetSixRunner;
    private TargetRunner targetSevenRunner;
    private TargetRunner targetEightRunner;
    private TargetRunner targetNineRunner;
    private TargetRunner targetTenRunner;

    /**
     * Set by a left or right press while already facing that way. While no shot is in flight they
     * make run() move the aim sprite and park the projectile at the spawn point each pass.
     */
    private boolean aimingLeft;
    private boolean aimingRight;
    /**
     * Both are set together by the fire press. shotInFlight blocks new shots and freezes aim and
     * spawn updates until the shot-end check clears it.
     */
    private boolean shotReady;
    private boolean shotInFlight;

    /**
     * Starts equal to the aim sprite's initial position (13, 322), which is the player's start
     * (17, 333) offset by -4 and -11, the same offset run() applies later.
     */
    private int aimX = 13;
    private int aimY = 322;

    /**
     * Projectile start point, player x + 9 facing right or + 12 facing left, and y + 3. It stays
     * (0, 0) until the first left or right press sets it.
     */
    private int shotSpawnX;
    private int shotSpawnY;

    /**
     * Source of every sprite and layer; the constructor reads each getter and places the result.
     */
    private LevelAssets levelAssets;
    /**
     * End-of-level images, centred on the screen and painted once over the last frame before the
     * loop exits.
     */
    private Sprite winSprite;
    private Sprite gameOverSprite;

    /**
     * backdropSprite is a layer in the level, animated in odd seconds. countdownSprite and
     * hudSprite are painted on top in screen coordinates after the layers.
     */
    private Sprite backdropSprite;
    private Sprite countdownSprite;
    private Sprite hudSprite;

    /**
     * Holds the ten targets' bullets; one is removed only when its target is destroyed.
     */
    private SpriteList liveTargets = new SpriteList();

    /**
     * Holds all 14 choppers and targets; its size drives the countdown frame.
     */
    private SpriteList remainingSprites = new SpriteList();

    /**
     * Start of the current one-second interval for secondsElapsed. It is reset to the time of the
     * pass that crosses the second, not advanced by exactly 1000 ms.
     */
    private long secondStartMillis = System.currentTimeMillis();

    /**
     * Set when the player is hit while the health bar shows frame 3. run() then shows the
     * game-over image on the next pass and ends.
     */
    public boolean gameOver = false;
    /**
     * Set after painting once no choppers and no targets are left. The win image appears on the
     * following pass; this check comes first, so it wins over gameOver.
     */
    private boolean levelCleared = false;

    /**
     * Holds the four chopper sprites, index-parallel to chopperFireballs.
     */
    private SpriteList activeChoppers = new SpriteList();
    /**
     * Filled with the four chopper health sprites in chopper order.
     */
    private SpriteList chopperHealthBars = new SpriteList();
    /**
     * Kept the same length and order as activeChoppers; the damage loop depends on that.
     */
    private SpriteList chopperFireballs = new SpriteList();

    /**
     * Builds the whole level before run() starts. Target threads are already running when the
     * constructor returns, and the view window is set once here so the first paint shows the left
     * end of the level.
     */
    GameScreen(VisualMIDlet midlet) {
        // Passing true suppresses key events for the game keys, so input is read only by polling
        // getKeyStates() in run().
        super(true);
        // Example: a 240-pixel-tall screen gives a margin of 120 pixels on each side of the scroll
        // band.
        this.viewMargin = this.getHeight() / 2;

        // The level layout is 384 pixels tall. A 320-pixel screen gets offset 64, so the view
        // shows level rows 64 and down and keeps the floor at y 352 visible.
        if (this.getHeight() < 384)
            this.verticalOffset = 384 - this.getHeight();

        // Everything that loads images is in this block; an IOException is printed and
        // construction carries on to the view window and command setup.
        try {

            // Initialize level assets from LevelAssets class
            levelAssets = new LevelAssets();


            // Scrolling layer
            levelAssets.getFloorLayer();
            // The scrolling layer drifts left one pixel per pass in run() and wraps to the right
            // edge of the background.
            scrollingLayer = levelAssets.getScrollingLayer();

            // Right wall layer
            rightWall = levelAssets.getRightWall();


            // Left wall layer
            leftWall = levelAssets.getLeftWall();

            // Background sprite - scenery background
            levelBackground = levelAssets.getLevelBackground();

            // Player sprite
            playerSprite = levelAssets.getPlayerSprite();

            // Health bar sprite
            healthBar = levelAssets.getHealthBar();

            // Aiming sprite
            aimSprite = levelAssets.getAimSprite();

            // Projectile sprite
            projectile = levelAssets.getProjectile();

            // Chopper sprite
            chopperOne = levelAssets.getChopperOne();
            // Each chopper is counted both for the level-clear check and for the countdown.
            activeChoppers.add(chopperOne);
            remainingSprites.add(chopperOne);

            chopperTwo = levelAssets.getChopperTwo();
            activeChoppers.add(chopperTwo);
            remainingSprites.add(chopperTwo);

            chopperThree = levelAssets.getChopperThree();
            activeChoppers.add(chopperThree);
            remainingSprites.add(chopperThree);

            chopperFour = levelAssets.getChopperFour();
            activeChoppers.add(chopperFour);
            remainingSprites.add(chopperFour);

            // Chopper health sprite
            chopperOneHealth = levelAssets.getChopperOneHealth();
            chopperHealthBars.add(chopperOneHealth);

            chopperTwoHealth = levelAssets.getChopperTwoHealth();
            chopperHealthBars.add(chopperTwoHealth);

            chopperThreeHealth = levelAssets.getChopperThreeHealth();
            chopperHealthBars.add(chopperThreeHealth);

            chopperFourHealth = levelAssets.getChopperFourHealth();
            chopperHealthBars.add(chopperFourHealth);


            // Chopper fireball sprite
            chopperOneFireball = levelAssets.getChopperOneFireball();
            chopperTwoFireball = levelAssets.getChopperTwoFireball();
            chopperThreeFireball = levelAssets.getChopperThreeFireball();
            chopperFourFireball = levelAssets.getChopperFourFireball();

            chopperFireballs.add(chopperOneFireball);
            chopperFireballs.add(chopperTwoFireball);
            chopperFireballs.add(chopperThreeFireball);
            chopperFireballs.add(chopperFourFireball);

            countdownSprite = levelAssets.getCountdownSprite();
            hudSprite = levelAssets.getHudSprite();
            gameOverSprite = levelAssets.getGameOverSprite();

            winSprite = levelAssets.getWinSprite();

            backdropSprite = levelAssets.getBackdropSprite();


            // Target sprite
            targetOneHitbox = levelAssets.getTargetOneHitbox();
            targetOneState = levelAssets.getTargetOneState();
            targetOneBullet = levelAssets.getTargetOneBullet();

            // Each runner gets this screen and its target's bullet sprite, and its thread starts
            // at once, before run() has begun.
            targetOneRunner = new TargetRunner(this, targetOneBullet);

            Thread targetOneThread = new Thread(targetOneRunner);
            targetOneThread.start();

            // A target's bullet sprite goes into two lists. liveTargets decides the win and
            // remainingSprites decides the countdown; both entries are removed when the target is
            // destroyed.
            liveTargets.add(targetOneBullet);
            remainingSprites.add(targetOneBullet);

            targetTwoHitbox = levelAssets.getTargetTwoHitbox();
            targetTwoState = levelAssets.getTargetTwoState();
            targetTwoBullet = levelAssets.getTargetTwoBullet();

            targetTwoRunner = new TargetRunner(this, targetTwoBullet);

            Thread targetTwoThread = new Thread(targetTwoRunner);
            targetTwoThread.start();

            liveTargets.add(targetTwoBullet);
            remainingSprites.add(targetTwoBullet);

            targetThreeHitbox = levelAssets.getTargetThreeHitbox();
            targetThreeState = levelAssets.getTargetThreeState();
            targetThreeBullet = levelAssets.getTargetThreeBullet();

            targetThreeRunner = new TargetRunner(this, targetThreeBullet);

            Thread targetThreeThread = new Thread(targetThreeRunner);
            targetThreeThread.start();

            liveTargets.add(targetThreeBullet);
            remainingSprites.add(targetThreeBullet);

            targetFourHitbox = levelAssets.getTargetFourHitbox();
            targetFourState = levelAssets.getTargetFourState();
            targetFourBullet = levelAssets.getTargetFourBullet();

            targetFourRunner = new TargetRunner(this, targetFourBullet);

            Thread targetFourThread = new Thread(targetFourRunner);
            targetFourThread.start();

            liveTargets.add(targetFourBullet);
            remainingSprites.add(targetFourBullet);

            targetFiveHitbox = levelAssets.getTargetFiveHitbox();
            targetFiveState = levelAssets.getTargetFiveState();
            targetFiveBullet = levelAssets.getTargetFiveBullet();

            targetFiveRunner = new TargetRunner(this, targetFiveBullet);

            Thread targetFiveThread = new Thread(targetFiveRunner);
            targetFiveThread.start();

            liveTargets.add(targetFiveBullet);
            remainingSprites.add(targetFiveBullet);

            targetSixHitbox = levelAssets.getTargetSixHitbox();
            targetSixState = levelAssets.getTargetSixState();
            targetSixBullet = levelAssets.getTargetSixBullet();

            targetSixRunner = new TargetRunner(this, targetSixBullet);

            Thread targetSixThread = new Thread(targetSixRunner);
            targetSixThread.start();

            liveTargets.add(targetSixBullet);
            remainingSprites.add(targetSixBullet);

            targetSevenHitbox = levelAssets.getTargetSevenHitbox();
            targetSevenState = levelAssets.getTargetSevenState();
            targetSevenBullet = levelAssets.getTargetSevenBullet();

            targetSevenRunner = new TargetRunner(this, targetSevenBullet);

            Thread targetSevenThread = new Thread(targetSevenRunner);
            targetSevenThread.start();

            liveTargets.add(targetSevenBullet);
            remainingSprites.add(targetSevenBullet);

            targetEightHitbox = levelAssets.getTargetEightHitbox();
            targetEightState = levelAssets.getTargetEightState();
            targetEightBullet = levelAssets.getTargetEightBullet();

            targetEightRunner = new TargetRunner(this, targetEightBullet);

            Thread targetEightThread = new Thread(targetEightRunner);
            targetEightThread.start();

            liveTargets.add(targetEightBullet);
            remainingSprites.add(targetEightBullet);

            targetNineHitbox = levelAssets.getTargetNineHitbox();
            targetNineState = levelAssets.getTargetNineState();
            targetNineBullet = levelAssets.getTargetNineBullet();

            targetNineRunner = new TargetRunner(this, targetNineBullet);

            Thread targetNineThread = new Thread(targetNineRunner);
            targetNineThread.start();

            liveTargets.add(targetNineBullet);
            remainingSprites.add(targetNineBullet);

            targetTenHitbox = levelAssets.getTargetTenHitbox();
            targetTenState = levelAssets.getTargetTenState();
            targetTenBullet = levelAssets.getTargetTenBullet();

            targetTenRunner = new TargetRunner(this, targetTenBullet);

            Thread targetTenThread = new Thread(targetTenRunner);
            targetTenThread.start();

            liveTargets.add(targetTenBullet);
            remainingSprites.add(targetTenBullet);


            // LayerManager draws index 0 on top, so append order is paint order from front to
            // back. The projectile is appended first and stays above everything; the background,
            // left and right wall layers go last and sit behind the rest.
            layers = new LayerManager();


            // The projectile starts hidden; it becomes visible only on a fire press and is hidden
            // again when the shot ends.
            levelAssets.getProjectile().setPosition(46, 316);
            levelAssets.getProjectile().setVisible(false);
            layers.append(levelAssets.getProjectile());
            levelAssets.getTargetTenBullet().setPosition(1388, 339);
            levelAssets.getTargetTenBullet().setVisible(true);
            layers.append(levelAssets.getTargetTenBullet());
            levelAssets.getTargetNineBullet().setPosition(1245, 339);
            levelAssets.getTargetNineBullet().setVisible(true);
            layers.append(levelAssets.getTargetNineBullet());
            levelAssets.getTargetEightBullet().setPosition(1044, 339);
            levelAssets.getTargetEightBullet().setVisible(true);
            layers.append(levelAssets.getTargetEightBullet());
            levelAssets.getTargetSevenBullet().setPosition(927, 339);
            levelAssets.getTargetSevenBullet().setVisible(true);
            layers.append(levelAssets.getTargetSevenBullet());
            levelAssets.getTargetSixBullet().setPosition(808, 338);
            levelAssets.getTargetSixBullet().setVisible(true);
            layers.append(levelAssets.getTargetSixBullet());
            levelAssets.getTargetFiveBullet().setPosition(667, 339);
            levelAssets.getTargetFiveBullet().setVisible(true);
            layers.append(levelAssets.getTargetFiveBullet());
            levelAssets.getTargetFourBullet().setPosition(548, 339);
            levelAssets.getTargetFourBullet().setVisible(true);
            layers.append(levelAssets.getTargetFourBullet());
            levelAssets.getTargetThreeBullet().setPosition(398, 339);
            levelAssets.getTargetThreeBullet().setVisible(true);
            layers.append(levelAssets.getTargetThreeBullet());
            levelAssets.getTargetTwoBullet().setPosition(285, 339);
            levelAssets.getTargetTwoBullet().setVisible(true);
            layers.append(levelAssets.getTargetTwoBullet());
            // Targets stand on the floor at y 338 or 339, spread from x 165 to 1388 across the
            // level.
            levelAssets.getTargetOneBullet().setPosition(165, 338);
            levelAssets.getTargetOneBullet().setVisible(true);
            layers.append(levelAssets.getTargetOneBullet());
            levelAssets.getChopperFourFireball().setPosition(1245, 254);
            levelAssets.getChopperFourFireball().setVisible(true);
            layers.append(levelAssets.getChopperFourFireball());
            levelAssets.getChopperThreeFireball().setPosition(944, 224);
            levelAssets.getChopperThreeFireball().setVisible(true);
            layers.append(levelAssets.getChopperThreeFireball());
            levelAssets.getChopperTwoFireball().setPosition(644, 254);
            levelAssets.getChopperTwoFireball().setVisible(true);
            layers.append(levelAssets.getChopperTwoFireball());
            // Each fireball starts 24 pixels below its chopper, matching the attachment offset
            // that run() keeps each pass.
            levelAssets.getChopperOneFireball().setPosition(344, 224);
            levelAssets.getChopperOneFireball().setVisible(true);
            layers.append(levelAssets.getChopperOneFireball());
            levelAssets.getTargetTenState().setPosition(1396, 329);
            levelAssets.getTargetTenState().setVisible(true);
            layers.append(levelAssets.getTargetTenState());
            levelAssets.getTargetNineState().setPosition(1254, 329);
            levelAssets.getTargetNineState().setVisible(true);
            layers.append(levelAssets.getTargetNineState());
            levelAssets.getTargetEightState().setPosition(1053, 328);
            levelAssets.getTargetEightState().setVisible(true);
            layers.append(levelAssets.getTargetEightState());
            levelAssets.getTargetSevenState().setPosition(936, 328);
            levelAssets.getTargetSevenState().setVisible(true);
            layers.append(levelAssets.getTargetSevenState());
            levelAssets.getTargetFiveState().setPosition(676, 329);
            levelAssets.getTargetFiveState().setVisible(true);
            layers.append(levelAssets.getTargetFiveState());
            levelAssets.getTargetFourState().setPosition(557, 330);
            levelAssets.getTargetFourState().setVisible(true);
            layers.append(levelAssets.getTargetFourState());
            levelAssets.getTargetThreeState().setPosition(408, 330);
            levelAssets.getTargetThreeState().setVisible(true);
            layers.append(levelAssets.getTargetThreeState());
            levelAssets.getTargetTwoState().setPosition(295, 329);
            levelAssets.getTargetTwoState().setVisible(true);
            layers.append(levelAssets.getTargetTwoState());
            levelAssets.getTargetSixState().setPosition(827, 328);
            levelAssets.getTargetSixState().setVisible(true);
            layers.append(levelAssets.getTargetSixState());
            levelAssets.getTargetOneState().setPosition(181, 329);
            levelAssets.getTargetOneState().setVisible(true);
            layers.append(levelAssets.getTargetOneState());
            levelAssets.getChopperFourHealth().setPosition(1252, 230);
            levelAssets.getChopperFourHealth().setVisible(true);
            layers.append(levelAssets.getChopperFourHealth());
            levelAssets.getChopperThreeHealth().setPosition(950, 200);
            levelAssets.getChopperThreeHealth().setVisible(true);
            layers.append(levelAssets.getChopperThreeHealth());
            levelAssets.getChopperTwoHealth().setPosition(650, 230);
            levelAssets.getChopperTwoHealth().setVisible(true);
            layers.append(levelAssets.getChopperTwoHealth());
            // Health bars start over their choppers; run() re-centres them on the chopper every
            // pass.
            levelAssets.getChopperOneHealth().setPosition(350, 200);
            levelAssets.getChopperOneHealth().setVisible(true);
            layers.append(levelAssets.getChopperOneHealth());
            levelAssets.getChopperFour().setPosition(1245, 230);
            levelAssets.getChopperFour().setVisible(true);
            layers.append(levelAssets.getChopperFour());
            levelAssets.getChopperTwo().setPosition(644, 230);
            levelAssets.getChopperTwo().setVisible(true);
            layers.append(levelAssets.getChopperTwo());
            levelAssets.getChopperThree().setPosition(944, 200);
            levelAssets.getChopperThree().setVisible(true);
            layers.append(levelAssets.getChopperThree());
            levelAssets.getTargetTenHitbox().setPosition(1397, 336);
            levelAssets.getTargetTenHitbox().setVisible(true);
            layers.append(levelAssets.getTargetTenHitbox());
            levelAssets.getTargetNineHitbox().setPosition(1254, 336);
            levelAssets.getTargetNineHitbox().setVisible(true);
            layers.append(levelAssets.getTargetNineHitbox());
            levelAssets.getTargetEightHitbox().setPosition(1053, 336);
            levelAssets.getTargetEightHitbox().setVisible(true);
            layers.append(levelAssets.getTargetEightHitbox());
            levelAssets.getTargetSevenHitbox().setPosition(937, 336);
            levelAssets.getTargetSevenHitbox().setVisible(true);
            layers.append(levelAssets.getTargetSevenHitbox());
            levelAssets.getTargetFiveHitbox().setPosition(677, 336);
            levelAssets.getTargetFiveHitbox().setVisible(true);
            layers.append(levelAssets.getTargetFiveHitbox());
            levelAssets.getTargetFourHitbox().setPosition(557, 336);
            levelAssets.getTargetFourHitbox().setVisible(true);
            layers.append(levelAssets.getTargetFourHitbox());
            levelAssets.getTargetSixHitbox().setPosition(817, 334);
            levelAssets.getTargetSixHitbox().setVisible(true);
            layers.append(levelAssets.getTargetSixHitbox());
            levelAssets.getTargetThreeHitbox().setPosition(407, 336);
            levelAssets.getTargetThreeHitbox().setVisible(true);
            layers.append(levelAssets.getTargetThreeHitbox());
            levelAssets.getTargetOneHitbox().setPosition(174, 334);
            levelAssets.getTargetOneHitbox().setVisible(true);
            layers.append(levelAssets.getTargetOneHitbox());
            levelAssets.getTargetTwoHitbox().setPosition(294, 336);
            levelAssets.getTargetTwoHitbox().setVisible(true);
            layers.append(levelAssets.getTargetTwoHitbox());
            // The floor layer sits at y 352, the bottom band of the 384-pixel layout.
            levelAssets.getFloorLayer().setPosition(0, 352);
            levelAssets.getFloorLayer().setVisible(true);
            layers.append(levelAssets.getFloorLayer());
            // (22, 323) is the player's start (17, 333) plus (5, -10), the same offset the turn
            // setup in run() applies.
            levelAssets.getHealthBar().setPosition(22, 323);
            levelAssets.getHealthBar().setVisible(true);
            layers.append(levelAssets.getHealthBar());
            // Chopper one starts at the far left of the chopper line at x 344; all four first fly
            // left toward the left wall.
            levelAssets.getChopperOne().setPosition(344, 200);
            levelAssets.getChopperOne().setVisible(true);
            layers.append(levelAssets.getChopperOne());
            // x 17 is also the left walking limit: run() moves the player left only while x is at
            // least 17, so it stops at 16.
            levelAssets.getPlayerSprite().setPosition(17, 333);
            levelAssets.getPlayerSprite().setVisible(true);
            layers.append(levelAssets.getPlayerSprite());
            // Matches the aimX and aimY field defaults, so the first assignment in run() does not
            // jump the aim.
            levelAssets.getAimSprite().setPosition(13, 322);
            levelAssets.getAimSprite().setVisible(true);
            layers.append(levelAssets.getAimSprite());
            // run() later re-places this layer at y 125 rather than 184 each time it wraps.
            levelAssets.getScrollingLayer().setPosition(0, 184);
            levelAssets.getScrollingLayer().setVisible(true);
            layers.append(levelAssets.getScrollingLayer());
            // Background-side layer whose frame advances every pass during odd seconds.
            levelAssets.getBackdropSprite().setPosition(787, 150);
            levelAssets.getBackdropSprite().setVisible(true);
            layers.append(levelAssets.getBackdropSprite());
            // Placed at the level origin; its x and width set the camera clamp in scrollView and
            // the shot and walking limits in run().
            levelAssets.getLevelBackground().setPosition(0, 0);
            levelAssets.getLevelBackground().setVisible(true);
            layers.append(levelAssets.getLevelBackground());
            // Choppers flying left turn back on pixel contact with this layer.
            levelAssets.getLeftWall().setPosition(0, 61);
            levelAssets.getLeftWall().setVisible(true);
            layers.append(levelAssets.getLeftWall());
            // At x 1424; choppers flying right turn forward again on contact.
            levelAssets.getRightWall().setPosition(1424, 60);
            levelAssets.getRightWall().setVisible(true);
            layers.append(levelAssets.getRightWall());

        } catch (IOException exception) {
            // On failure the trace is printed and construction continues with whatever was
            // assigned so far.
            exception.printStackTrace();
        }

        // Initialize view manager window
        this.layers.setViewWindow(this.cameraX, this.verticalOffset, this.getWidth(), this.verticalOffset + this.getHeight());

        // Add the extra menu command
        this.moreCommand = new Command("Daha Fazlasi", Command.EXIT, 0);
        // Commands go through the listener created with this screen and the MIDlet.
        this.addCommand(this.moreCommand);
        this.setCommandListener(new OpenLinkCommandListener(this, midlet));
    }

    /**
     * Frame loop, meant to run on its own thread. It starts the background sound, then repeats
     * input, movement, hits, painting and a 20 ms sleep until a win or game over sets finished,
     * and finally closes both players.
     */
    public final void run() {
        try {
            // Both sounds come from the JAR. A missing resource yields a null stream, and
            // createPlayer rejects a null stream with IllegalArgumentException, which the third
            // catch handles.
            InputStream inputStream = this.getClass().getResourceAsStream("/com/zenrivo/sound/drums.wav");
            InputStream inputStream2 = this.getClass().getResourceAsStream("/com/zenrivo/sound/gun.wav");

            drumPlayer = Manager.createPlayer(inputStream, "audio/x-wav");
            gunPlayer = Manager.createPlayer(inputStream2, "audio/x-wav");

            // A loop count of -1 plays the drums without end until the player is closed after the
            // loop.
            drumPlayer.setLoopCount(-1);
            drumPlayer.start();
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (MediaException exception) {
            exception.printStackTrace();
        } catch (IllegalArgumentException exception) {
            // No sound line on the device: the game plays on in silence.
            exception.printStackTrace();
        }


        // GameCanvas graphics draw to an off-screen buffer; nothing appears until flushGraphics is
        // called.
        Graphics graphics = this.getGraphics();

        // Each pass ends in one of three ways: the win branch, the game-over branch, or a full
        // frame followed by a 20 ms sleep.
        while (!finished) {
            // GameCanvas latches presses, so a key pressed and released between two calls is still
            // reported once here.
            int keyStates = this.getKeyStates();


            // Example: a pass arriving 1030 ms after the last mark counts one second and starts
            // the next interval at that moment, so the count drifts slightly behind real time.
            long l = System.currentTimeMillis();
            if (l - secondStartMillis >= 1000L) {
                secondsElapsed++;
                secondStartMillis = System.currentTimeMillis();
            }


            // Runs every pass while the second count is odd, so the backdrop animates for one
            // second, rests for one, and so on. Sprite.nextFrame wraps to frame 0 after the last
            // frame.
            if (secondsElapsed % 2 == 1)
                backdropSprite.nextFrame();

            // Writes the count of remaining choppers and targets to standard output on every pass.
            System.out.println(remainingSprites.size());

            // The win image is drawn over the last painted frame in screen coordinates, flushed,
            // held 100 ms, and then the loop exits without another level paint.
            if (levelCleared) {

                winSprite.setPosition(this.getWidth() / 2 - winSprite.getWidth() / 2, this.getHeight() / 2 - winSprite.getHeight() / 2);
                winSprite.setVisible(true);
                winSprite.paint(graphics);

                flushGraphics();

                try {
                    Thread.sleep(100);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }

                // Ending the loop leads straight to closing the sound players.
                this.finished = true;
            } else {


            // Same ending as the win branch, but with the game-over image.
            if (gameOver) {
                gameOverSprite.setPosition(this.getWidth() / 2 - gameOverSprite.getWidth() / 2, this.getHeight() / 2 - gameOverSprite.getHeight() / 2);
                gameOverSprite.setVisible(true);
                gameOverSprite.paint(graphics);

                flushGraphics();

                try {
                    Thread.sleep(100);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }

                this.finished = true;
            } else {
            // Set visible on every pass, since pixel-level collisionWith checks against the walls
            // need them visible.
            leftWall.setVisible(true);
            rightWall.setVisible(true);

            // This runs before the turn setup below, so on the pass that turns the player the aim
            // does not move; the next pass with the key held does.
            if ((keyStates & LEFT_PRESSED) != 0 && this.facingLeft) {
                this.aimX = this.playerSprite.getX() - 4;
                this.aimY = this.playerSprite.getY() - 11;

                this.aimingLeft = true;
                this.aimingRight = false;
            }

            if ((keyStates & RIGHT_PRESSED) != 0 && this.facingRight) {
                this.aimX = this.playerSprite.getX() - 4;
                this.aimY = this.playerSprite.getY() - 11;

                this.aimingLeft = false;
                this.aimingRight = true;
            }

            // Wrap example: a 400-pixel-wide layer reaches x -200 after drifting, then jumps to
            // the background's right edge at y 125 and drifts in again.
            this.scrollingLayer.move(-1, 0);
            if (this.scrollingLayer.getX() <= -1 * this.scrollingLayer.getWidth() / 2) {
                this.scrollingLayer.setPosition(this.levelBackground.getWidth(), 125);
            }


            // Applied every pass so the aim sprite always shows the last aim point, even when no
            // shot is in flight.
            this.aimSprite.setPosition(this.aimX, this.aimY);


            // Only one of left, right, up or down is handled per pass, in that priority, so aim
            // angle changes only while the player is not walking.
            if ((keyStates & LEFT_PRESSED) != 0) {
                // TRANS_MIRROR faces them left and TRANS_NONE right. moveState 2 and 5 record
                // left and right, and scrollView tests them. This setup runs only on a change of
                // direction and re-seats the health bar 5 px right of and 10 px above the player.
                if (this.moveState != 2) {
                    this.facingRight = false;
                    this.facingLeft = true;

                    this.moveState = 2;
                    this.playerSprite.setTransform(Sprite.TRANS_MIRROR);
                    this.aimSprite.setTransform(Sprite.TRANS_MIRROR);
                    this.projectile.setTransform(Sprite.TRANS_MIRROR);

                    this.healthBar.setPosition(this.playerSprite.getX() + 5, this.playerSprite.getY() - 10);
                }

                // At x 17 the player steps to 16 and then stops, since 16 fails the test. The
                // health bar moves with it by the same pixel.
                if (this.playerSprite.getX() >= 17) {
                    this.playerSprite.move(-1, 0);
                    this.healthBar.move(-1, 0);
                }

                // Asks for a one-pixel camera step; scrollView ignores it while the player is
                // inside the band and clamps it at the background edge.
                this.scrollView(this.cameraX - 1);

            } else if ((keyStates & RIGHT_PRESSED) != 0) {
                if (this.moveState != 5) {
                    this.facingRight = true;
                    this.facingLeft = false;

                    this.moveState = 5;
                    this.playerSprite.setTransform(Sprite.TRANS_NONE);
                    this.aimSprite.setTransform(Sprite.TRANS_NONE);
                    this.projectile.setTransform(Sprite.TRANS_NONE);

                    this.healthBar.setPosition(this.playerSprite.getX() + 5, this.playerSprite.getY() - 10);
                }

                // The test allows one step past background width minus player width, so the right
                // stop is one pixel further out than that value.
                if (this.playerSprite.getX() <= this.levelBackground.getWidth() - this.playerSprite.getWidth()) {
                    this.playerSprite.move(1, 0);
                    this.healthBar.move(1, 0);
                }

                this.scrollView(this.cameraX + 1);
            } else if ((keyStates & UP_PRESSED) != 0) {
                // Holding up advances one frame per pass until frame 5. Down steps back to frame
                // 0. Both clamp at the ends, so the shot angle stays within 0 to 5.
                if (this.aimSprite.getFrame() >= 0 && this.aimSprite.getFrame() < 5)
                    this.aimSprite.nextFrame();
            } else if ((keyStates & DOWN_PRESSED) != 0) {
                // Left, right, up and down form one if-else chain, so aiming up or down has no
                // effect while a walking key is held.
                if (this.aimSprite.getFrame() <= 5 && this.aimSprite.getFrame() > 0)
                    this.aimSprite.prevFrame();
            }

            // While a shot flies, the aim and spawn points are frozen and fire presses are
            // ignored. All of this runs only between shots.
            if (!this.shotInFlight) {
                if (this.aimingRight) {
                    this.aimSprite.setPosition(this.aimX, this.aimY);
                    this.projectile.setPosition(this.shotSpawnX, this.shotSpawnY);
                }

                if (this.aimingLeft) {
                    this.aimSprite.setPosition(this.aimX, this.aimY);
                    this.projectile.setPosition(this.shotSpawnX, this.shotSpawnY);
                }

                // Either FIRE or GAME_A fires. The angle is the aim frame at the press,
                // 0 to 5. shotInFlight blocks further shots and freezes the spawn point until this
                // shot ends.
                if ((keyStates & FIRE_PRESSED) != 0 && !this.shotInFlight || (keyStates & GAME_A_PRESSED) != 0 && !this.shotInFlight) {
                    this.shotAngle = this.aimSprite.getFrame();
                    this.shotReady = true;
                    this.shotInFlight = true;
                    this.projectile.setVisible(true);
                }

                // Spawn example: facing right at (17, 333) gives (26, 336); facing left at the
                // same spot gives (29, 336). This runs after the fire check, so a shot fired this
                // pass uses the earlier spawn point.
                if ((keyStates & LEFT_PRESSED) != 0 && this.facingLeft) {
                    this.shotSpawnX = this.playerSprite.getX() + 12;
                    this.shotSpawnY = this.playerSprite.getY() + 3;

                    this.aimingLeft = true;
                    this.aimingRight = false;
                }

                if ((keyStates & RIGHT_PRESSED) != 0 && this.facingRight) {
                    this.shotSpawnX = this.playerSprite.getX() + 9;
                    this.shotSpawnY = this.playerSprite.getY() + 3;

                    this.aimingLeft = false;
                    this.aimingRight = true;
                }
            }

            // Called every pass, in flight or not. The projectile's own update decides how it
            // moves along the angle set below.
            this.projectile.update();


            // Runs every pass of a shot. The first pass sets angle and sound; every pass records
            // the origin once, tests all ten targets and then tests for the end of the shot.
            if (this.shotInFlight && this.shotReady) {
                // The facing is read at the first flight pass, not at the press. Turning between
                // the two in the same pass is not possible, since fire and turning both come from
                // this pass's key state.
                if (this.facingLeft && !this.shotFired) {
                    try {
                        if (this.gunPlayer != null)
                            this.gunPlayer.start();
                    } catch (MediaException exception) {
                        exception.printStackTrace();
                    }


                    this.shotFired = true;
                    // Left shots mirror the right-facing angle around 90. Angle 3 gives 30 facing
                    // right and 150 facing left; the angle runs 0 to 5, so the ranges are 0..50 and
                    // 180..130.
                    this.projectile.setAngle(180 - this.shotAngle * 10);
                    System.out.println(this.shotAngle);
                }

                // Facing-right shots also tell the projectile its direction before the angle is
                // set. Example: aim frame 4 gives angle 40.
                if (this.facingRight && !this.shotFired) {
                    try {
                        if (this.gunPlayer != null)
                            this.gunPlayer.start();
                    } catch (MediaException exception) {
                        exception.printStackTrace();
                    }
                    this.shotFired = true;
                    this.projectile.setFacingRight(true);
                    this.projectile.setAngle(this.shotAngle * 10);
                    System.out.println(this.shotAngle);
                }

                // Taken after the first update, so the 200-pixel limit is measured from where the
                // projectile is on its first flight pass.
                if (!this.shotStarted) {
                    this.shotStartX = this.projectile.getX();
                    this.shotStarted = true;
                }

                // A target takes damage through its state frame. Starting from frame 0, three hits
                // move it to frame 3, and the next hit stops its runner and removes its three
                // sprites and list entries. Each of the ten blocks that follow works this way.
                if (projectile.collidesWith(targetOneHitbox, true)) {
                    // The two ifs are separate and run in order. A hit that lifts the frame to 3
                    // does not also remove the target in the same pass, because the removal test
                    // has already run.
                    if (targetOneState.getFrame() == 3 && !targetHit) {
                        targetOneRunner.stop();

                        // The bullet leaves liveTargets and remainingSprites, so the win check and
                        // the countdown both see the loss.
                        layers.remove(targetOneBullet);
                        liveTargets.remove(targetOneBullet);
                        layers.remove(targetOneHitbox);
                        layers.remove(targetOneState);

                        remainingSprites.remove(targetOneBullet);
                    } if (targetOneState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetOneState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetTwoHitbox, true)) {
                    if (targetTwoState.getFrame() == 3 && !targetHit) {
                        targetTwoRunner.stop();

                        layers.remove(targetTwoBullet);
                        liveTargets.remove(targetTwoBullet);
                        layers.remove(targetTwoHitbox);
                        layers.remove(targetTwoState);

                        remainingSprites.remove(targetTwoBullet);
                    } if (targetTwoState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetTwoState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetThreeHitbox, true)) {
                    if (targetThreeState.getFrame() == 3 && !targetHit) {
                        targetThreeRunner.stop();

                        layers.remove(targetThreeBullet);
                        liveTargets.remove(targetThreeBullet);
                        layers.remove(targetThreeHitbox);
                        layers.remove(targetThreeState);

                        remainingSprites.remove(targetThreeBullet);
                    } if (targetThreeState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetThreeState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetFourHitbox, true)) {
                    if (targetFourState.getFrame() == 3 && !targetHit) {
                        targetFourRunner.stop();

                        layers.remove(targetFourBullet);
                        liveTargets.remove(targetFourBullet);
                        layers.remove(targetFourHitbox);
                        layers.remove(targetFourState);

                        remainingSprites.remove(targetFourBullet);
                    } if (targetFourState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetFourState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetFiveHitbox, true)) {
                    if (targetFiveState.getFrame() == 3 && !targetHit) {
                        targetFiveRunner.stop();

                        layers.remove(targetFiveBullet);
                        liveTargets.remove(targetFiveBullet);
                        layers.remove(targetFiveHitbox);
                        layers.remove(targetFiveState);

                        remainingSprites.remove(targetFiveBullet);
                    } if (targetFiveState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetFiveState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetSixHitbox, true)) {
                    if (targetSixState.getFrame() == 3 && !targetHit) {
                        targetSixRunner.stop();

                        layers.remove(targetSixBullet);
                        liveTargets.remove(targetSixBullet);
                        layers.remove(targetSixHitbox);
                        layers.remove(targetSixState);

                        remainingSprites.remove(targetSixBullet);
                    } if (targetSixState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetSixState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetSevenHitbox, true)) {
                    if (targetSevenState.getFrame() == 3 && !targetHit) {
                        targetSevenRunner.stop();

                        layers.remove(targetSevenBullet);
                        liveTargets.remove(targetSevenBullet);
                        layers.remove(targetSevenHitbox);
                        layers.remove(targetSevenState);

                        remainingSprites.remove(targetSevenBullet);
                    } if (targetSevenState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetSevenState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetEightHitbox, true)) {
                    if (targetEightState.getFrame() == 3 && !targetHit) {
                        targetEightRunner.stop();

                        layers.remove(targetEightBullet);
                        liveTargets.remove(targetEightBullet);
                        layers.remove(targetEightHitbox);
                        layers.remove(targetEightState);

                        remainingSprites.remove(targetEightBullet);
                    } if (targetEightState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetEightState.nextFrame();
                    }
                }

                if (projectile.collidesWith(targetNineHitbox, true)) {
                    if (targetNineState.getFrame() == 3 && !targetHit) {
                        targetNineRunner.stop();

                        layers.remove(targetNineBullet);
                        liveTargets.remove(targetNineBullet);
                        layers.remove(targetNineHitbox);
                        layers.remove(targetNineState);

                        remainingSprites.remove(targetNineBullet);
                    } if (targetNineState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetNineState.nextFrame();
                    }
                }

                // Target ten is the farthest, at x 1388, near the right wall.
                if (projectile.collidesWith(targetTenHitbox, true)) {
                    if (targetTenState.getFrame() == 3 && !targetHit) {
                        targetTenRunner.stop();

                        layers.remove(targetTenBullet);
                        liveTargets.remove(targetTenBullet);
                        layers.remove(targetTenHitbox);
                        layers.remove(targetTenState);

                        remainingSprites.remove(targetTenBullet);
                    } if (targetTenState.getFrame() != 3 && !targetHit) {
                        targetHit = true;
                        targetTenState.nextFrame();
                    }
                }

                // A shot ends when it leaves the level on either side, goes above y 0, or gets 200
                // px right or left of where it started. Ending it hides the projectile, re-arms
                // both hit latches and shotFired, and puts the projectile back at the spawn point
                // for the current facing. The next fire press can then start a new shot.
                if (this.projectile.getX() >= this.levelBackground.getWidth() || this.projectile.getY() <= 0 || this.projectile.getX() <= 0 || this.projectile.getX() >= this.shotStartX + 200 || this.projectile.getX() <= this.shotStartX - 200) {

                    // End-of-shot example: a shot whose first flight x is 26 ends once x reaches
                    // 226, once x drops to 0 or below, once y drops to 0 or below, or once it
                    // reaches the background width.
                    this.projectile.setVisible(false);
                    targetHit = false;

                    // The projectile goes back to the spawn point for the current facing, so the
                    // next shot leaves from where the player now stands.
                    if (this.facingLeft) {
                        this.shotSpawnX = this.playerSprite.getX() + 12;
                        this.shotSpawnY = this.playerSprite.getY() + 3;
                        this.projectile.setPosition(this.shotSpawnX, this.shotSpawnY);
                    }

                    if (this.facingRight) {
                        this.shotSpawnX = this.playerSprite.getX() + 9;
                        this.shotSpawnY = this.playerSprite.getY() + 3;
                        this.projectile.setPosition(this.shotSpawnX, this.shotSpawnY);
                    }

                    // reset() is called after the new position is set. Clearing shotInFlight last
                    // lets the next pass accept a fire press and resume aim updates.
                    this.projectile.reset();
                    this.chopperHit = false;
                    this.shotFired = false;
                    this.shotInFlight = false;
                    this.shotStarted = false;
                }
            }

            // A forward chopper flies left 3 px per frame while its x is at most the background
            // width plus its own width.
            if (this.chopperOne.getX() <= this.levelBackground.getWidth() + this.chopperOne.getWidth()) {
                // A chopper flying left advances 3 pixels and one animation frame per pass.
                // Chopper one, starting at x 344, reaches x 44 after 100 passes, about two seconds
                // at the 20 ms sleep.
                if (!this.chopperOneReturning) {
                    this.chopperOne.move(-3, 0);
                    this.chopperOne.nextFrame();
                }

                // Pixel-level contact with the left wall turns the chopper round by mirroring the
                // chopper and its fireball. fireballOneDropped then stays set until it reaches
                // the right wall on the way back.
                if (this.chopperOne.collidesWith(this.leftWall, true)) {
                    // Setting dropped and returning together means the fireball is released at the
                    // left wall and drifts right alongside the returning chopper.
                    this.fireballOneDropped = true;
                    this.chopperOne.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperOneFireball.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperOneReturning = true;
                }
            }

            // A returning chopper flies right 3 px per frame while its x is at least -100.
            if (this.chopperOne.getX() >= -100 && this.chopperOneReturning) {
                // Both the forward and the return blocks can run in one pass only on the turning
                // pass, since the forward move is skipped once returning is set.
                this.chopperOne.move(3, 0);
                this.chopperOne.nextFrame();

                // Reaching the right wall restores the forward direction. It also clears
                // playerHit, which re-arms player damage from every chopper, not just this one.
                if (this.chopperOne.collidesWith(this.rightWall, true)) {
                    // Clearing dropped here re-attaches the fireball under the chopper on this
                    // same pass, so each patrol drops it once.
                    this.fireballOneDropped = false;
                    this.playerHit = false;

                    this.chopperOne.setTransform(Sprite.TRANS_NONE);
                    this.chopperOneFireball.setTransform(Sprite.TRANS_NONE);

                    this.chopperOneReturning = false;
                }
            }

            // Chopper two follows the same patrol, starting from x 644.
            if (this.chopperTwo.getX() <= this.levelBackground.getWidth() + this.chopperTwo.getWidth()) {
                if (!this.chopperTwoReturning) {
                    this.chopperTwo.move(-3, 0);
                    this.chopperTwo.nextFrame();
                }

                if (this.chopperTwo.collidesWith(this.leftWall, true)) {
                    this.fireballTwoDropped = true;
                    this.chopperTwo.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperTwoFireball.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperTwoReturning = true;
                }
            }

            // Return leg of chopper two, with the same right-wall turn as chopper one.
            if (this.chopperTwo.getX() >= -100 && this.chopperTwoReturning) {
                this.chopperTwo.move(3, 0);
                this.chopperTwo.nextFrame();

                if (this.chopperTwo.collidesWith(this.rightWall, true)) {
                    this.fireballTwoDropped = false;
                    this.playerHit = false;

                    this.chopperTwo.setTransform(Sprite.TRANS_NONE);
                    this.chopperTwoFireball.setTransform(Sprite.TRANS_NONE);

                    this.chopperTwoReturning = false;
                }
            }

            // Chopper three follows the same patrol, starting from x 944 at a higher y of 200.
            if (this.chopperThree.getX() <= this.levelBackground.getWidth() + this.chopperThree.getWidth()) {
                if (!this.chopperThreeReturning) {
                    this.chopperThree.move(-3, 0);
                    this.chopperThree.nextFrame();
                }

                if (this.chopperThree.collidesWith(this.leftWall, true)) {
                    this.fireballThreeDropped = true;
                    this.chopperThree.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperThreeFireball.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperThreeReturning = true;
                }
            }

            // Return leg of chopper three.
            if (this.chopperThree.getX() >= -100 && this.chopperThreeReturning) {
                this.chopperThree.move(3, 0);
                this.chopperThree.nextFrame();

                if (this.chopperThree.collidesWith(this.rightWall, true)) {
                    this.fireballThreeDropped = false;
                    this.playerHit = false;

                    this.chopperThree.setTransform(Sprite.TRANS_NONE);
                    this.chopperThreeFireball.setTransform(Sprite.TRANS_NONE);

                    this.chopperThreeReturning = false;
                }
            }

            // Chopper four follows the same patrol, starting farthest right at x 1245.
            if (this.chopperFour.getX() <= this.levelBackground.getWidth() + this.chopperFour.getWidth()) {
                if (!this.chopperFourReturning) {
                    this.chopperFour.move(-3, 0);
                    this.chopperFour.nextFrame();
                }

                if (this.chopperFour.collidesWith(this.leftWall, true)) {
                    this.fireballFourDropped = true;
                    this.chopperFour.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperFourFireball.setTransform(Sprite.TRANS_MIRROR);
                    this.chopperFourReturning = true;
                }
            }

            // Return leg of chopper four; its right-wall contact also clears playerHit.
            if (this.chopperFour.getX() >= -100 && this.chopperFourReturning) {
                this.chopperFour.move(3, 0);
                this.chopperFour.nextFrame();

                if (this.chopperFour.collidesWith(this.rightWall, true)) {
                    this.fireballFourDropped = false;
                    this.playerHit = false;

                    this.chopperFour.setTransform(Sprite.TRANS_NONE);
                    this.chopperFourFireball.setTransform(Sprite.TRANS_NONE);

                    this.chopperFourReturning = false;
                }
            }

            // Until dropped, the fireball follows the chopper 24 px below its top. It sits
            // at the chopper's left edge when flying forward and flush with its right edge when
            // returning. Chopper y 200 gives fireball y 224, matching the start positions.
            if (!this.fireballOneDropped) {
                // Forward example: chopper one at (344, 200) puts its fireball at (344, 224).
                if (!this.chopperOneReturning) {
                    this.chopperOneFireball.setPosition(this.chopperOne.getX(), this.chopperOne.getY() + 24);
                }

                if (this.chopperOneReturning) {
                    // When returning, the mirrored fireball is right-aligned: a 40-pixel chopper
                    // at x 100 with a 10-pixel fireball gives fireball x 130.
                    this.chopperOneFireball.setPosition(this.chopperOne.getX() + this.chopperOne.getWidth() - this.chopperOneFireball.getWidth(), this.chopperOne.getY() + 24);
                }
            }

            if (!this.fireballTwoDropped) {
                if (!this.chopperTwoReturning) {
                    this.chopperTwoFireball.setPosition(this.chopperTwo.getX(), this.chopperTwo.getY() + 24);
                }

                if (this.chopperTwoReturning) {
                    this.chopperTwoFireball.setPosition(this.chopperTwo.getX() + this.chopperTwo.getWidth() - this.chopperTwoFireball.getWidth(), this.chopperTwo.getY() + 24);
                }
            }

            if (!this.fireballThreeDropped) {
                if (!this.chopperThreeReturning) {
                    this.chopperThreeFireball.setPosition(this.chopperThree.getX(), this.chopperThree.getY() + 24);
                }

                if (this.chopperThreeReturning) {
                    this.chopperThreeFireball.setPosition(this.chopperThree.getX() + this.chopperThree.getWidth() - this.chopperThreeFireball.getWidth(), this.chopperThree.getY() + 24);
                }
            }

            if (!this.fireballFourDropped) {
                if (!this.chopperFourReturning) {
                    this.chopperFourFireball.setPosition(this.chopperFour.getX(), this.chopperFour.getY() + 24);
                }

                if (this.chopperFourReturning) {
                    this.chopperFourFireball.setPosition(this.chopperFour.getX() + this.chopperFour.getWidth() - this.chopperFourFireball.getWidth(), this.chopperFour.getY() + 24);
                }
            }

            // Health bars are centred on their chopper and top-aligned: a 40 px chopper and a 20 px
            // bar give bar x equal to chopper x + 10.
            this.chopperOneHealth.setPosition(this.chopperOne.getX() + this.chopperOne.getWidth() / 2 - this.chopperOneHealth.getWidth() / 2, this.chopperOne.getY());
            // These run even for destroyed choppers; the bars are no longer in the layer manager,
            // so they are not drawn.
            this.chopperTwoHealth.setPosition(this.chopperTwo.getX() + this.chopperTwo.getWidth() / 2 - this.chopperTwoHealth.getWidth() / 2, this.chopperTwo.getY());
            this.chopperThreeHealth.setPosition(this.chopperThree.getX() + this.chopperThree.getWidth() / 2 - this.chopperThreeHealth.getWidth() / 2, this.chopperThree.getY());
            this.chopperFourHealth.setPosition(this.chopperFour.getX() + this.chopperFour.getWidth() / 2 - this.chopperFourHealth.getWidth() / 2, this.chopperFour.getY());

            // The projectile is tested against choppers on every pass, not only in flight. The
            // hidden projectile does not collide, since collidesWith needs both sprites visible.
            if (projectile.collidesWith(chopperOne, true)) {
                // Choppers follow the same rule, using the health frame. Below 3 a hit advances
                // it; at 3 the chopper, its health bar and its fireball leave the layers and lists.
                // chopperHit limits each shot to one health advance and is cleared only when
                // the shot ends.
                if (chopperOneHealth.getFrame() == 3 && !chopperHit) {
                    // Removal from the layers stops drawing. The bar and fireball go too, so a
                    // destroyed chopper leaves nothing on screen.
                    layers.remove(chopperOne);
                    layers.remove(chopperOneHealth);
                    layers.remove(chopperOneFireball);

                    // Removing the chopper from activeChoppers and its fireball from
                    // chopperFireballs in the same step keeps the two lists index-parallel for the
                    // damage loop below.
                    activeChoppers.remove(chopperOne);
                    chopperHealthBars.remove(chopperOne);
                    chopperFireballs.remove(chopperOneFireball);

                    // Each chopper removal lowers remainingSprites by one, which moves the
                    // countdown frame on.
                    remainingSprites.remove(chopperOne);

                }  if (chopperOneHealth.getFrame() != 3 && !chopperHit) {
                    // chopperHit is the chopper counterpart of targetHit. A shot passing through
                    // two choppers damages only the first one tested.
                    chopperHit = true;
                    chopperOneHealth.nextFrame();
                }
            }

            if (projectile.collidesWith(chopperTwo, true)) {
                if (chopperTwoHealth.getFrame() == 3 && !chopperHit) {
                    layers.remove(chopperTwo);
                    layers.remove(chopperTwoHealth);
                    layers.remove(chopperTwoFireball);

                    activeChoppers.remove(chopperTwo);
                    chopperHealthBars.remove(chopperTwo);
                    chopperFireballs.remove(chopperTwoFireball);

                    remainingSprites.remove(chopperTwo);

                }  if (chopperTwoHealth.getFrame() != 3 && !chopperHit) {
                    chopperHit = true;
                    chopperTwoHealth.nextFrame();
                }
            }

            if (projectile.collidesWith(chopperThree, true)) {
                if (chopperThreeHealth.getFrame() == 3 && !chopperHit) {
                    layers.remove(chopperThree);
                    layers.remove(chopperThreeHealth);
                    layers.remove(chopperThreeFireball);

                    activeChoppers.remove(chopperThree);
                    chopperHealthBars.remove(chopperThree);
                    chopperFireballs.remove(chopperThreeFireball);

                    remainingSprites.remove(chopperThree);

                }  if (chopperThreeHealth.getFrame() != 3 && !chopperHit) {
                    chopperHit = true;
                    chopperThreeHealth.nextFrame();
                }
            }

            if (projectile.collidesWith(chopperFour, true)) {
                if (chopperFourHealth.getFrame() == 3 && !chopperHit) {
                    layers.remove(chopperFour);
                    layers.remove(chopperFourHealth);
                    layers.remove(chopperFourFireball);

                    activeChoppers.remove(chopperFour);
                    chopperHealthBars.remove(chopperFour);
                    chopperFireballs.remove(chopperFourFireball);

                    remainingSprites.remove(chopperFour);

                }  if (chopperFourHealth.getFrame() != 3 && !chopperHit) {
                    chopperHit = true;
                    chopperFourHealth.nextFrame();
                }
            }

            // Between the two wall turns the fireball is not attached to its
            // chopper, as attachment is skipped once dropped. Instead it drifts 4 px sideways and
            // 4 px down each frame.
            if (this.fireballOneDropped) {
                // Drift example: a fireball dropped at y 224 is 100 pixels lower after 25 passes.
                // It keeps falling until the right-wall turn re-attaches it.
                if (!this.chopperOneReturning) {
                    this.chopperOneFireball.move(-4, 4);
                }

                if (this.chopperOneReturning) {
                    // Returning fireballs drift right, the same way their chopper now flies.
                    this.chopperOneFireball.move(4, 4);
                }
            }

            if (this.fireballTwoDropped) {
                if (!this.chopperTwoReturning) {
                    this.chopperTwoFireball.move(-4, 4);
                }

                if (this.chopperTwoReturning) {
                    this.chopperTwoFireball.move(4, 4);
                }
            }

            if (this.fireballThreeDropped) {
                if (!this.chopperThreeReturning) {
                    this.chopperThreeFireball.move(-4, 4);
                }

                if (this.chopperThreeReturning) {
                    this.chopperThreeFireball.move(4, 4);
                }
            }

            if (this.fireballFourDropped) {
                if (!this.chopperFourReturning) {
                    this.chopperFourFireball.move(-4, 4);
                }

                if (this.chopperFourReturning) {
                    this.chopperFourFireball.move(4, 4);
                }
            }


            // The loop bound is activeChoppers' size but the index goes into chopperFireballs. This
            // relies on both lists holding the four choppers and their fireballs in the same order.
            // It also relies on them shrinking together: a chopper and its fireball are always
            // removed in the same step.
            for (int i = 0; i < activeChoppers.size(); i++) {
                // Pixel-level test between each live chopper's fireball and the player; all four
                // are checked every pass, whether the fireball is dropped or still attached.
                if (chopperFireballs.get(i).collidesWith(playerSprite, true)) {
                    // playerHit allows one health step per contact and is cleared only when a
                    // chopper turns back at the right wall. A fireball resting on the player
                    // therefore costs at most one frame. Health frames 0 to 3 absorb hits; a hit
                    // at frame 3 ends the game.
                    if (healthBar.getFrame() == 3 && !playerHit) {
                        // A hit at frame 3 sets gameOver; the game-over branch at the top of the
                        // loop shows the image on the next pass.
                        playerHit = true;
                        gameOver = true;
                    } if (healthBar.getFrame() != 3 && !playerHit) {
                        // From frame 0, three fireball hits take the bar to frame 3 and a fourth
                        // ends the game; each step needs a chopper right-wall turn to re-arm
                        // playerHit.
                        playerHit = true;
                        healthBar.nextFrame();
                    }
                }
            }

            // remainingSprites starts with 14 entries, four choppers and ten targets. The countdown
            // frame is therefore the number removed so far, 14 minus the size: 9 left shows frame
            // 5, and an empty list shows frame 14. While all 14 remain, the frame set by the
            // assets is left as it is.
            if (remainingSprites.size() == 13)
                countdownSprite.setFrame(1);
            // Only one of these tests can match per pass, so the countdown frame changes exactly
            // when an entry is removed.
            if (remainingSprites.size() == 12)
                countdownSprite.setFrame(2);
            if (remainingSprites.size() == 11)
                countdownSprite.setFrame(3);
            if (remainingSprites.size() == 10)
                countdownSprite.setFrame(4);
            if (remainingSprites.size() == 9)
                countdownSprite.setFrame(5);
            if (remainingSprites.size() == 8)
                countdownSprite.setFrame(6);
            if (remainingSprites.size() == 7)
                countdownSprite.setFrame(7);
            if (remainingSprites.size() == 6)
                countdownSprite.setFrame(8);
            if (remainingSprites.size() == 5)
                countdownSprite.setFrame(9);
            if (remainingSprites.size() == 4)
                countdownSprite.setFrame(10);
            if (remainingSprites.size() == 3)
                countdownSprite.setFrame(11);
            if (remainingSprites.size() == 2)
                countdownSprite.setFrame(12);
            if (remainingSprites.size() == 1)
                countdownSprite.setFrame(13);

            if (remainingSprites.size() == 0)
                countdownSprite.setFrame(14);

            // Paints the whole current view window with its top-left at the screen origin, drawing
            // layers back to front in reverse of the append order.
            layers.paint(graphics, 0, 0);

            // HUD coordinates are screen coordinates; these sprites are not in the LayerManager,
            // so the view window and scrolling do not move them.
            hudSprite.setPosition(0, 0);
            countdownSprite.setPosition(50, -5);

            // Painted after the layers, so the HUD and countdown always cover the level beneath
            // them.
            hudSprite.paint(graphics);
            countdownSprite.paint(graphics);

            // One flush per pass shows the buffer built above; the end screens flush separately
            // with the whole-screen form.
            flushGraphics(0, 0, this.getWidth(), this.getHeight());

            // The level is clear when every chopper (activeChoppers) and every target (liveTargets)
            // has been removed. The win screen appears on the next pass.
            if (activeChoppers.size() == 0 && liveTargets.size() == 0)
                levelCleared = true;

            // Pause the thread for 20 milliseconds
            try {
                // This gives at most about 50 passes a second. Choppers move 3 px per pass, so up
                // to about 150 px a second.
                Thread.sleep(20);
            } catch (InterruptedException exception) {
                // An interrupt only shortens this pass's pause; the loop goes on.
                exception.printStackTrace();
            }
        }
        }
        }
        // The drums loop without end, so the players are released when the level ends.
        if (drumPlayer != null)
            drumPlayer.close();
        // Reached after either end screen; closing releases each player that was created,
        // whichever succeeded.
        if (gunPlayer != null)
            gunPlayer.close();
    }

}
