/*
 * Runs a side-scrolling tank game on a GameCanvas. The constructor loads every sprite and layer
 * through GameDesign, builds the LayerManager and sets the view window, and run() then loops until
 * a flag stops it. Each pass reads the keys once, moves the barrel, tank, viewport and shell,
 * tests the shell against ground enemies and helicopters, moves the helicopters and their
 * fireballs, sets the score frame and paints. Nearly all state lives in fields that these helpers
 * share, so their order inside the loop matters. Each enemy bullet runs on its own
 * BulletRightToLeftMovement thread, started at load and stopped when its enemy dies.
 */
package com.zenrivo.game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Oyunumuzun en uzun hikayesi olan kisim, bu sinifta yer alir
 * 
 */
public class MyGameCanvas extends GameCanvas implements Runnable {

	// Kendimize ait sesleri cagirma islemi burada tutulmakta, hem okunmasi kolay kod
	// yazimini destekliyor hemde kod karmasikligini azaltmaya yardimci oluyor
	private Player player;
	private Player player2;
	/**
	 * Snapshot of getKeyStates() taken in run(); moveNamlu, moveTankAndRotateNamlu and moveBullet
	 * read this field instead of polling the keys themselves.
	 */
	private int keyStates;
	
	// Sahneleri degistirmek icin kullanacagimiz sprite lar
	public Sprite TankSprite;	
	public Sprite TankSprite2;	
	public Sprite TankSprite3;	
	public Sprite TankSprite4;	
	public Sprite TankSprite5;	
	public Sprite TankSprite6;	
	public Sprite TankSprite7;	
	public Sprite TankSprite8;	
	
	public Sprite TankHealthSprite;	
	public Sprite TankHealthSprite2;	
	public Sprite TankHealthSprite3;	
	public Sprite TankHealthSprite4;	
	public Sprite TankHealthSprite5;	
	public Sprite TankHealthSprite6;	
	public Sprite TankHealthSprite7;	
	public Sprite TankHealthSprite8;	
	
	public Sprite gameover;
	
	private Sprite SunSprite;
	/**
	 * Set by moveFireball when a fireball hits the tank while its health bar is already at frame
	 * 3; run() then shows the game-over sprite and leaves the loop.
	 */
	public boolean gameovered;
	/**
	 * Set by gameCompleted() once chopperList and enemyBulletList are both empty; run() checks it
	 * before anything else on the next pass.
	 */
	public boolean gamecompleted;
	public Sprite gamecomplete;
	
	// Oyun devam ederken diger bloklari dondururken, oyunu durdurmak icin kullandigimiz degerler
	private boolean interrupted;
	
	/**
	 * Latch so that initialX is taken only on the first tankFire pass of each shot; it is cleared
	 * when the shot ends.
	 */
	private boolean getInitialX;
	private int initialX;
	
	/**
	 * One-hit latches: each is set by the first collision that steps a health bar, so a sprite
	 * that overlaps its target for many passes costs only one step. The tank and helicopter
	 * latches are cleared when the tank's shot ends, and the fireball latch is cleared when any
	 * helicopter touches tlRight.
	 */
	private boolean stopFireballCollision;	
	private boolean stopTankCollision;	
	private boolean stopChopperCollision;	

	// Oyunumuzun neye sahip oldugunun ozet cikarildigi sinif
	private GameDesign gameDesign;
	
	// Arka zemin, ve tum resmetmek zorunda oldugumuz resimlerin kontrolunu bu sinifin icinde yapacagiz	
	private LayerManager lm;
	
	// Oyun ekranini tamamlayacak olan resimlerin bulundugu juklara, 
	// bu siniftan ulasiyor olacagiz
	private TiledLayer tlGroundTiles;
	private TiledLayer tlClouds;

	// Ekranin ustundeki skor gosteriminin foksiyonlari
	private Sprite scoreSprite;
	private Sprite scoreTitleSprite;

	// Oyunumuzda zamanlayici gorebilmek icin, oyunumuzu Timer a baglayarak kurabilecegiz
	private Timer timer;

	
	public Sprite Enemy1MermiSprite;
	public Sprite Enemy2MermiSprite;
	public Sprite Enemy3MermiSprite;
	public Sprite Enemy4MermiSprite;
	public Sprite Enemy5MermiSprite;
	public Sprite Enemy6MermiSprite;
	public Sprite Enemy7MermiSprite;
	public Sprite Enemy8MermiSprite;
	public Sprite Enemy9MermiSprite;
	public Sprite Enemy10MermiSprite;
	
	
	public BulletRightToLeftMovement spriteEnemy1Movement;
	public BulletRightToLeftMovement spriteEnemy2Movement;
	public BulletRightToLeftMovement spriteEnemy3Movement;
	public BulletRightToLeftMovement spriteEnemy4Movement;
	public BulletRightToLeftMovement spriteEnemy5Movement;
	public BulletRightToLeftMovement spriteEnemy6Movement;
	public BulletRightToLeftMovement spriteEnemy7Movement;
	public BulletRightToLeftMovement spriteEnemy8Movement;
	public BulletRightToLeftMovement spriteEnemy9Movement;
	public BulletRightToLeftMovement spriteEnemy10Movement;
		
	// Helikopterlerin ugusunu sinirlandiracagimiz fayans cesitleri, bu degisim hikayenin acklamasinda vardir
	private TiledLayer tlRight;
	private TiledLayer tlLeft;

	// Ekran ustunde oyun arkaplanini ve, tanki, helikopteri gibi resmettirecegimiz siniflar burada 
	private Sprite BackGroundSprite;
	
	private Sprite EnemySprite1;
	private Sprite EnemySprite2;
	
	private Sprite EnemyTankSprite1;
	private Sprite EnemyTankSprite2;
	private Sprite EnemyTankSprite3;
	private Sprite EnemyTankSprite4;
	private Sprite EnemyTankSprite5;
	private Sprite EnemyTankSprite6;
	private Sprite EnemyTankSprite7;
	private Sprite EnemyTankSprite8;
	
	
	private Sprite EnemySpriteHealth1;
	private Sprite EnemySpriteHealth2;
	
	private Sprite EnemyTankSpriteHealth1;
	private Sprite EnemyTankSpriteHealth2;
	private Sprite EnemyTankSpriteHealth3;
	private Sprite EnemyTankSpriteHealth4;
	private Sprite EnemyTankSpriteHealth5;
	private Sprite EnemyTankSpriteHealth6;
	private Sprite EnemyTankSpriteHealth7;
	private Sprite EnemyTankSpriteHealth8;
	
	
	public Sprite chopperSprite1;
	public Sprite chopperSpriteHealth1;
	public Sprite chopperSpriteFireball1;
	
	public Sprite chopperSprite2;
	public Sprite chopperSpriteHealth2;
	public Sprite chopperSpriteFireball2;
	
	public Sprite chopperSprite3;
	public Sprite chopperSpriteHealth3;
	public Sprite chopperSpriteFireball3;
	
	public Sprite chopperSprite4;
	public Sprite chopperSpriteHealth4;
	public Sprite chopperSpriteFireball4;
	
	public Sprite warehouseSprite;
	public Sprite warehouseSprite2;
	public Sprite warehouseSprite3;
	
	private SpriteAnimationTask warehouseSpriteAnimator;
	private SpriteAnimationTask warehouseSprite2Animator;
	private SpriteAnimationTask warehouseSprite3Animator;
	
	/**
	 * Margin, half the screen height, kept between the tank and each side of the view before the
	 * view scrolls; adjustViewport uses it to build its no-scroll band.
	 */
	private int MIN_BUFFERX;
	
	private int i;
	
	// Degiskenleri tanimlama ve ilk degerlerini sifir yapma islemi
	private int angle;
		
	/**
	 * True once the current shot has been launched, so startMove and the shot sound run once per
	 * shot even though tankFire runs on every pass.
	 */
	private boolean freezeTheDirection;
	
	// Ekran yuksekligi 384 ten kucuk ise aradaki fark
	private int differenceOfScreen;
		
	// Hareket etmesini istedigimiz sprite larin yoneleri, iki boyutlu c.
	private boolean toTheRight = true;	
	/**
	 * Only left and right are ever set true; moveTankAndRotateNamlu switches them together, so
	 * after any turn exactly one of them holds.
	 */
	private boolean toTheLeft;
	private boolean toTheUp;	
	private boolean toTheDown;
	
	/**
	 * True while helicopter 1 flies right after touching tlLeft, false while it flies left; it
	 * picks the move direction, the mirror transform and where the fireball is held or thrown.
	 */
	private boolean chopper1Back;
	
	/**
	 * True from the moment helicopter N touches tlLeft until it touches tlRight; while true,
	 * moveFireball moves the fireball on its own instead of keeping it under the helicopter.
	 */
	private boolean Fireball1;
	private boolean Fireball2;
	private boolean Fireball3;
	private boolean Fireball4;
		
	// Oyuncumuzun yogun, saga dogru bir cizgi icinde hareket halinde iken, 
	// resim kaymalarini durdurmamiza yarayan gizli hareket cabasi
	private byte lastDirection = -1;
	
	// Oyun karekterimizin hazirlandigi alan X boyutu
	private int viewPortX;
	
	// Oyun karekterimizin hazirlandigi alan Y boyutu
	private int viewPortY;

	// Oyun karakterleri icin 1 birim olacak olan optimal hiz. 
	private static final int SPEED = 1;
	/**
	 * Helicopter step in pixels per pass, three times the SPEED used for the tank and the clouds.
	 */
	private static final int CSPEED = 3;

	// Karekterleri kuracagimiz icin gerekli resimler.
	private Sprite gunSprite; // tupun degistirilme resmi
	private Bullet bulletSprite; // tupun, mermi animinin resmi
	
	// Gun ile ciktigimiz yere merminin kullandigimiz alan burada toplaniyor sonucta
	private int gunX = 0;	
	/**
	 * gunX and gunY are where the barrel is placed each pass; moveNamlu rewrites them to 4 left of
	 * and 1 below the tank, but only while the held direction key matches the facing.
	 */
	private int gunY = 325;
	/**
	 * Resting spot of the shell on the tank: y+12, and x+12 when facing left or x+9 when facing
	 * right. It is used before a shot is fired and again after the shot ends.
	 */
	private int bulletX;
	private int bulletY;
	/**
	 * Which side the shell is parked on; moveNamlu and moveBullet write these flags, and
	 * moveGunAndBulletSprites reads them before a shot.
	 */
	private boolean setFireToTheRainLeft;
	private boolean setFireToTheRainRight;
	private int cX = 27;
	private int cY = 188;

	/**
	 * A FIRE press sets both setFireToTheRain and firable, and tankFire needs both. The end of a
	 * shot clears firable, while setFireToTheRain stays set once it has been set.
	 */
	private boolean setFireToTheRain; // mermiyi ateslemek icin setleme 
	private boolean firable; // mermi ateslendi mi bilgisini tutan degisken
	// Mermilerimize can vermek icin mermileri bir listede ekleyecegiz
	SpriteList chopperList = new SpriteList();	
	/**
	 * chopperList and chopperFireballList are filled in the same order and lose matching entries
	 * when a helicopter dies, so index k pairs them in moveFireball. totalEnemyList starts with 4
	 * helicopters and 10 enemy bullets, 14 entries in all, and drives the score frame.
	 */
	SpriteList chopperHealthList = new SpriteList();	
	SpriteList chopperFireballList = new SpriteList();
	SpriteList enemyBulletList = new SpriteList();
	SpriteList totalEnemyList = new SpriteList();
	
	/**
	 * Whole seconds counted by updateSeconds; run() uses whether the count is odd to animate the
	 * sun.
	 */
	public int seconds;

	private boolean chopper2Back;
	private boolean chopper3Back;
	private boolean chopper4Back;
	
	
	/**
	 * Kept for the command handler, which sends a platform request and then destroys the MIDlet.
	 */
	private VisualMIDlet midlet;
	
	/**
	 * Final so that the anonymous listener can compare the incoming command with it.
	 */
	private final Command dahaFazlasi; 

	// Oyunumuzun kontrol sinifini, dahili gereksinimlerle hazirlayan yapici fonksiyon
	MyGameCanvas(final VisualMIDlet midlet) {
		// Passing true suppresses key events for game keys, so input reaches the game only through
		// getKeyStates().
		super(true);
		// Almis oldugumuz MIDlet'i sakla		
		this.midlet = midlet;
				
		// Screen size is read once, here. MIN_BUFFERX and differenceOfScreen are set only in this
		// constructor, so a later size change does not update them. Example: a 320-pixel-high
		// screen gives differenceOfScreen 64 and MIN_BUFFERX 160. The view window's top edge is
		// then at y 64, so the bottom of a 384-pixel-tall layout meets the bottom of the screen.
		int getHeight = getHeight();
		int getWidth = getWidth();
		
		// Tampon alandan aldigimiz sinir, dahil edilecek
		MIN_BUFFERX = getHeight / 2;

		// Eger bulundugu ekran boyutu, oyun dosyamizinkinden kucuk ise, 
		// bu kosul, bu farki ici doldurmak icin ekran genisliginden, farki cikartmali
		if (getHeight < 384) differenceOfScreen = 384 - getHeight;

		// Oyunumuzu olusturun diger parcalari yukleme islemlerini bitiriyoruz
		try { 
			// Must run before the setViewWindow call below, because lm is created inside it. An
			// IOException is only printed.
			InitializeGameObjects(); 
		} catch (IOException ex) { 
			ex.printStackTrace(); 
		}		
				
		// asagidaki komut sayesinde, karakterimiz ve diger sahnede 
		// hareketlenen parcalari atarken test olarak kontrol edebiliriz
		lm.setViewWindow(viewPortX, differenceOfScreen, getWidth(), differenceOfScreen + getHeight());
		
		// Ekran boyutlarimiz icin daha fazlasi kisayolunu hazirliyoruz	
		this.dahaFazlasi = new Command("Daha Fazlasi", Command.EXIT, 0);

		// Bu formun display edilebilir olmasi icin kisayol ekliyoruz
		this.addCommand(dahaFazlasi);

		// Display edilebilir komutlarimiz icin handler ekliyoruz
		this.setCommandListener(new CommandListener() {
			
			// Komut degistiren fonksiyon olusuyor burada
			public void commandAction(Command command, Displayable displayable) {	
				// Only the one command added above is handled. If the platform request throws
				// ConnectionNotFoundException, the trace is printed and destroyApp is skipped, so
				// the game keeps running.
				if(command.equals(dahaFazlasi)) {
					try {
						midlet.platformRequest("http://more-games.example");
						midlet.destroyApp(true);
					} catch (ConnectionNotFoundException ex) {
						ex.printStackTrace();
					}
				}
			}
		});	
	}

	
	// Oyunumuzun guncellenecek ve degisecek alanlarini burada yapiyoruz
	public void InitializeGameObjects() throws IOException {		
		// Takes every layer and sprite from a new GameDesign, registers them in the lists and
		// starts one bullet thread per ground enemy. Only after all of that does it build the
		// LayerManager. The bullet threads therefore start before the constructor has set the view
		// window and before run() begins.
		gameDesign = new GameDesign();	
		
		// Oyun ekranindaki, daha sonra manipule edecegimiz bolumleri tek tek atiyoruz
		tlGroundTiles = gameDesign.getGroundTiles();
		tlClouds = gameDesign.getClouds();

		// Duvaralrimizin çarpisma kordinatlari
		tlRight = gameDesign.getRightCollides();
		tlLeft = gameDesign.getLeftCollides();
		
		BackGroundSprite = gameDesign.getBackground();
		
		// Only the first tank and its health sprite are loaded here; the parked shell position at
		// the end of this method reads TankSprite.
		TankSprite = gameDesign.getTankSprite();
		TankHealthSprite = gameDesign.getTankHealthSprite();
		
		gunSprite = gameDesign.getGunSprite();
		bulletSprite = gameDesign.getBulletSprite();

		
		chopperSprite1 = gameDesign.getChopperSprite(); // helicopter 1
	    // Helicopters 1 to 4 enter chopperList and totalEnemyList in the same order, which keeps
	    // each list index tied to one helicopter.
	    chopperList.add(chopperSprite1);  
	    totalEnemyList.add(chopperSprite1);
		chopperSprite2 = gameDesign.getChooperSprite2(); // helicopter 2
	    chopperList.add(chopperSprite2);
	    totalEnemyList.add(chopperSprite2);
		chopperSprite3 = gameDesign.getChoopeSprite3(); // helicopter 3
	    chopperList.add(chopperSprite3);
	    totalEnemyList.add(chopperSprite3);
		chopperSprite4 = gameDesign.getChooperSprite4(); // helicopter 4
	    chopperList.add(chopperSprite4);
	    totalEnemyList.add(chopperSprite4);
		
		chopperSpriteHealth1 = gameDesign.getChopperSpriteHealth1(); // helicopter 1
	    chopperHealthList.add(chopperSpriteHealth1);
		chopperSpriteHealth2 = gameDesign.getChopperSpriteHealth2(); // helicopter 2
	    chopperHealthList.add(chopperSpriteHealth2);
		chopperSpriteHealth3 = gameDesign.getChopperSpriteHealth3(); // helicopter 3
	    chopperHealthList.add(chopperSpriteHealth3);
		chopperSpriteHealth4 = gameDesign.getChopperSpriteHealth4(); // helicopter 4
	    chopperHealthList.add(chopperSpriteHealth4);
	    
		chopperSpriteFireball1 = gameDesign.getChopperSpriteFireball1(); // helicopter 1
		chopperSpriteFireball2 = gameDesign.getChopperSpriteFireball2(); // helicopter 2
		chopperSpriteFireball3 = gameDesign.getChopperSpriteFireball3(); // helicopter 3
		chopperSpriteFireball4 = gameDesign.getChopperSpriteFireball4(); // helicopter 4
		
		// Fireballs are added in helicopter order, so chopperFireballList.get(k) belongs to
		// chopperList.get(k).
		chopperFireballList.add(chopperSpriteFireball1); 
		chopperFireballList.add(chopperSpriteFireball2);
		chopperFireballList.add(chopperSpriteFireball3);
		chopperFireballList.add(chopperSpriteFireball4);
				
		scoreSprite = gameDesign.getSkorSprite();
		scoreTitleSprite = gameDesign.getSkorTitleSprite();
		gameover = gameDesign.getGameOver();
		gamecomplete = gameDesign.getGameCompleted();
		SunSprite = gameDesign.getSunSprite();
		
		
		EnemySprite1 = gameDesign.getEnemySprite1();
		EnemySpriteHealth1 = gameDesign.getEnemySpriteHealth1();
		
		// mermi

		
		Enemy1MermiSprite = gameDesign.getEnemy1Mermi();
		// Each enemy bullet gets its own BulletRightToLeftMovement, built with this canvas and the
		// bullet sprite and started at once on a new Thread. The reference is kept so tankFire can
		// stop it. Every bullet is also added to enemyBulletList and totalEnemyList.
		spriteEnemy1Movement = new BulletRightToLeftMovement(this, Enemy1MermiSprite);
		new Thread(spriteEnemy1Movement).start();	
		enemyBulletList.add(Enemy1MermiSprite);
		totalEnemyList.add(Enemy1MermiSprite);
		
		// Ground enemies pair with bullets in load order: EnemySprite1 with bullet 1,
		// EnemyTankSprite1 to 4 with bullets 2 to 5, EnemySprite2 with bullet 6, and
		// EnemyTankSprite5 to 8 with bullets 7 to 10. tankFire uses the same pairs.
		EnemyTankSprite1 = gameDesign.getEnemyTankSprite1();		
		EnemyTankSpriteHealth1 = gameDesign.getTankSpriteHealth1();
		
		
		Enemy2MermiSprite = gameDesign.getEnemy2Mermi();
		spriteEnemy2Movement = new BulletRightToLeftMovement(this, Enemy2MermiSprite);
		new Thread(spriteEnemy2Movement).start();
		enemyBulletList.add(Enemy2MermiSprite);
		totalEnemyList.add(Enemy2MermiSprite);

		EnemyTankSprite2 = gameDesign.getEnemyTankSprite2();		
		EnemyTankSpriteHealth2 = gameDesign.getTankSpriteHealth2();
		
		
		Enemy3MermiSprite = gameDesign.getEnemy3Mermi();
		spriteEnemy3Movement = new BulletRightToLeftMovement(this, Enemy3MermiSprite);
		new Thread(spriteEnemy3Movement).start();	
		enemyBulletList.add(Enemy3MermiSprite);
		totalEnemyList.add(Enemy3MermiSprite);
		
		EnemyTankSprite3 = gameDesign.getEnemyTankSprite3();		
		EnemyTankSpriteHealth3 = gameDesign.getTankSpriteHealth3();
		
		Enemy4MermiSprite = gameDesign.getEnemy4Mermi();
		spriteEnemy4Movement = new BulletRightToLeftMovement(this, Enemy4MermiSprite);
		new Thread(spriteEnemy4Movement).start();	
		enemyBulletList.add(Enemy4MermiSprite);
		totalEnemyList.add(Enemy4MermiSprite);
		
		EnemyTankSprite4 = gameDesign.getEnemyTankSprite4();		
		EnemyTankSpriteHealth4 = gameDesign.getTankSpriteHealth4();
		
		Enemy5MermiSprite = gameDesign.getEnemy5Mermi();
		spriteEnemy5Movement = new BulletRightToLeftMovement(this, Enemy5MermiSprite);
		new Thread(spriteEnemy5Movement).start();	
		enemyBulletList.add(Enemy5MermiSprite);
		totalEnemyList.add(Enemy5MermiSprite);
		
		EnemySprite2 = gameDesign.getEnemySprite2();
		EnemySpriteHealth2 = gameDesign.getEnemySpriteHealth2();
		
		Enemy6MermiSprite = gameDesign.getEnemy6mermi();		
		spriteEnemy6Movement = new BulletRightToLeftMovement(this, Enemy6MermiSprite);
		new Thread(spriteEnemy6Movement).start();
		enemyBulletList.add(Enemy6MermiSprite);
		totalEnemyList.add(Enemy6MermiSprite);

		EnemyTankSprite5 = gameDesign.getEnemyTanSprite5();		
		EnemyTankSpriteHealth5 = gameDesign.getTankSpriteHealth5();
		
		Enemy7MermiSprite = gameDesign.getEnemy7Mermi();
		spriteEnemy7Movement = new BulletRightToLeftMovement(this, Enemy7MermiSprite);
		new Thread(spriteEnemy7Movement).start();	
		enemyBulletList.add(Enemy7MermiSprite);
		totalEnemyList.add(Enemy7MermiSprite);
		
		EnemyTankSprite6 = gameDesign.getEnemyTankSprite6();		
		EnemyTankSpriteHealth6 = gameDesign.getTankSpriteHealth6();
		
		Enemy8MermiSprite = gameDesign.getEnemy8Mermi();
		spriteEnemy8Movement = new BulletRightToLeftMovement(this, Enemy8MermiSprite);
		new Thread(spriteEnemy8Movement).start();	
		enemyBulletList.add(Enemy8MermiSprite);
		totalEnemyList.add(Enemy8MermiSprite);
		
		EnemyTankSprite7 = gameDesign.getEnemyTankSprite7();		
		EnemyTankSpriteHealth7 = gameDesign.getTankSpriteHealth7();
		
		Enemy9MermiSprite = gameDesign.getEnemy9Mermi();
		spriteEnemy9Movement = new BulletRightToLeftMovement(this, Enemy9MermiSprite);
		new Thread(spriteEnemy9Movement).start();	
		enemyBulletList.add(Enemy9MermiSprite);
		totalEnemyList.add(Enemy9MermiSprite);
		
		EnemyTankSprite8 = gameDesign.getEnemyTankSprite8();		
		EnemyTankSpriteHealth8 = gameDesign.getTankSpriteHealth8();
		
		Enemy10MermiSprite = gameDesign.getEnemy10Mermi();
		spriteEnemy10Movement = new BulletRightToLeftMovement(this, Enemy10MermiSprite);
		new Thread(spriteEnemy10Movement).start();	
		enemyBulletList.add(Enemy10MermiSprite);
		totalEnemyList.add(Enemy10MermiSprite);
		
		
		// Oyun yuklemesimiz ekran icine, tamamlaniyor
		lm = new LayerManager();
		// The new manager is handed to gameDesign to receive the layers. tankFire and the
		// helicopter code later remove layers from it as enemies die.
		gameDesign.updateLayerManagerForGame(lm);
		
		// Atis kordinatlarimiz
		bulletX = TankSprite.getX() + 12;
		bulletY = TankSprite.getY() + 12;
		
		// Before the first key press, the shell is parked at the tank's x+12, y+12, the
		// left-facing offset.
		bulletSprite.setPosition(bulletX, bulletY);
		

	}

	// Oyun dongusu; her adimda durum guncellenir ve ekran cizilir
	public void run() {
		// Starts the looping music before the first frame. It also creates the shot player that
		// tankFire starts on each shot.
		playGameMusic();
		
		// getGraphics() gives the canvas's off-screen buffer, and the same g is used on every
		// pass; nothing drawn to it shows until flushGraphics is called.
		Graphics g = getGraphics();

		while(!interrupted) {			
			// Read once a pass: GameCanvas clears latched presses on each call, so the helpers
			// below share this state and a press between two passes is not lost.
			keyStates = getKeyStates();
			
			
			updateSeconds();
			
	        
	        // The sun advances on every pass during odd seconds, not once per second. With the 20
	        // ms sleep it steps many frames during second 1 and none during second 2.
	        if (seconds % 2 == 1)
	        	SunSprite.nextFrame();
	        
 
			// End screens: the overlay is centred and painted over the last frame still in the
			// buffer, flushed, and followed by a 100 ms pause. continue then returns to the while
			// test, which now fails. Example: a 240-wide screen and a 100-wide sprite put it at x
			// 70.
			if(gamecompleted) {
				gamecomplete.setPosition(getWidth() / 2 - gamecomplete.getWidth() / 2,
						                     getHeight() / 2 - gamecomplete.getHeight() / 2);
				gamecomplete.setVisible(true);
				gamecomplete.paint(g);
				flushGraphics();
				
				try { Thread.sleep(100); } catch (InterruptedException ex) { ex.printStackTrace(); }
				
				interrupted = true;
				continue;
			}
					
			// Tested after completion, so if both flags were set in the same pass, the completion
			// overlay is the one shown.
			if(gameovered) {
				gameover.setPosition(getWidth() / 2 - gameover.getWidth() / 2,
						                     getHeight() / 2 - gameover.getHeight() / 2);
				gameover.setVisible(true);
				gameover.paint(g);
				flushGraphics();
				
				// Oyun durmadan once kisa bir bekleme
				try { Thread.sleep(100); } catch (InterruptedException ex) { ex.printStackTrace(); }

				interrupted = true;
				continue;
			}
			
			// Sprite.collidesWith ignores layers that are not visible, so these layers must be
			// visible for the helicopters' turn tests to hit them.
			tlLeft.setVisible(true);	
			tlRight.setVisible(true);	
			// moveNamlu runs before the tank moves, so the barrel spot it computes comes from the
			// tank's position on the previous pass.
			moveNamlu(); // namluyu cevirdigimiz kisim burasi
			moveCloud(); // bulutlarin hareketi buraada yer almakta
			
			gunSprite.setPosition(gunX, gunY);
			
			
			moveTankAndRotateNamlu(); // tanki kullandigimiz kisim
			// moveGunAndBulletSprites acts only while no shot is in flight. processMove is called
			// on every pass, and tankFire starts and stops the shell's motion with startMove and
			// stopMove.
			moveGunAndBulletSprites();
			bulletSprite.processMove();
			
			// Runs after processMove, so its hit and range tests use the shell position for this
			// pass.
			tankFire(); // mermiyi atan islemin oldugu yer burasi
			moveChopperAndChopperFireballAndChopperHealthBars(); // Helikopterleri hareket etirirken, seker atislarin devamini yapan kod, ve sagliklarin durumları
			moveFireball(); // helikopterlerimizin atesinin durumunun kontroludur				
			
			// The score frame is 14 minus the number of entries left in totalEnemyList. Example:
			// after one helicopter is destroyed, 13 remain and frame 1 shows; with none left,
			// frame 14 shows. At 14 entries no setFrame runs, and the sprite keeps its starting
			// frame.
			if(totalEnemyList.size() == 13) scoreSprite.setFrame(1);
			if(totalEnemyList.size() == 12) scoreSprite.setFrame(2);
			if(totalEnemyList.size() == 11) scoreSprite.setFrame(3);
			if(totalEnemyList.size() == 10) scoreSprite.setFrame(4);
			if(totalEnemyList.size() == 9) scoreSprite.setFrame(5);
			if(totalEnemyList.size() == 8) scoreSprite.setFrame(6);
			if(totalEnemyList.size() == 7) scoreSprite.setFrame(7);
			if(totalEnemyList.size() == 6) scoreSprite.setFrame(8);
			if(totalEnemyList.size() == 5) scoreSprite.setFrame(9);
			if(totalEnemyList.size() == 4) scoreSprite.setFrame(10);
			if(totalEnemyList.size() == 3) scoreSprite.setFrame(11);
			if(totalEnemyList.size() == 2) scoreSprite.setFrame(12);
			if(totalEnemyList.size() == 1) scoreSprite.setFrame(13);
			if(totalEnemyList.size() == 0) scoreSprite.setFrame(14);


			// Layers are painted through the view window that adjustViewport sets. The score
			// sprites are then painted straight onto g at fixed screen spots, so they stay in
			// place while the scene scrolls.
			lm.paint(g, 0, 0);
			
			scoreTitleSprite.setPosition(0, 0);
			scoreSprite.setPosition(50, -5);
			scoreTitleSprite.paint(g);
			scoreSprite.paint(g);			

			// Eger devam eden islem varsa, bunlari tekrar degistirmek yoluna gidecegiz			
			flushGraphics(0, 0, getWidth(), getHeight());
			
			// Checked after the flush, so the last enemy's removal is shown for one frame before
			// the completion overlay appears on the next pass.
			if(chopperList.size() == 0 &&
			   enemyBulletList.size() == 0)
			{
				gameCompleted();
			}
			
			// Komutlari gecis bitiminde cakisma yapmadan yapmak icin zamanlayici devreye giriyor
			try { Thread.sleep(20); } catch (InterruptedException ex) { ex.printStackTrace(); }
		}
		// The music loops without end, so the players are released when the game ends.
		if(player != null) player.close();
		if(player2 != null) player2.close();
	}

	// Kitlenme veya yavas calisan cihaz probleminin, dogaca yaratacagi problemler icin 
	// bir cikis komutu ekliyoruz
	public void stop() {
		// Ends the loop once the current pass finishes; run() then closes the players. This method
		// does not wait for that to happen.
		interrupted = true;
		
		
	}
	
	// Burada hareket eden sprite 'lari kontrol ediyoruz ve hareketlerini yapiyoruz
	private void moveGunAndBulletSprites() {
		// While no shot is in flight, the barrel and the parked shell take the stored positions,
		// and moveBullet watches for FIRE. moveBullet refreshes bulletX and bulletY after this
		// step, so the parked shell trails the tank by one pass. Once firable is true, moveBullet
		// is not called, and FIRE is ignored until tankFire ends the shot.
		if(!firable) {
			if(setFireToTheRainRight){
				gunSprite.setPosition(gunX, gunY);
				bulletSprite.setPosition(bulletX, bulletY); 
		   	}
			
			if(setFireToTheRainLeft){
				gunSprite.setPosition(gunX, gunY); 
				bulletSprite.setPosition(bulletX, bulletY); 
			}
			
			moveBullet();
		}
	}

	public void gameOver() {	
		
	}
	
	/**
	 * Only sets the flag; run() does the end-screen work on its next pass.
	 */
	public void gameCompleted() {		
		gamecompleted = true;
	}

	/**
	 * Keys are tested with else-if in the order left, right, up, down, so only one key acts per
	 * pass; when both are held, left wins over right.
	 */
	private void moveTankAndRotateNamlu() {
		int keyState = keyStates;
		
		// negatif olmasini engelledigimiz nokta burada
		if((keyState & LEFT_PRESSED) != 0) {
			// Turning happens once per change of direction. It sets the facing flags, the mirror
			// transforms on tank, barrel and shell, and snaps the health bar to 5 right of and 10
			// above the tank. lastDirection is 2 for left and 5 for right; it starts at -1, so the
			// first press of either key always turns.
			if(lastDirection != 2) {
				toTheRight = false;             
				toTheLeft = true;
				toTheUp = false;
				toTheDown = false;
				lastDirection = 2;
			    TankSprite.setTransform(Sprite.TRANS_MIRROR);
			    gunSprite.setTransform(Sprite.TRANS_MIRROR);
				bulletSprite.setTransform(Sprite.TRANS_MIRROR);		
				TankHealthSprite.setPosition(TankSprite.getX()+ 5, TankSprite.getY() - 10);
			}
			// The tank steps left only while x is at least 17, so it stops at 16. adjustViewport
			// is asked to scroll even on passes where the tank did not move.
			if(TankSprite.getX() >= 17) {
			   	TankSprite.move(-1*SPEED, 0);
			   	TankSprite.nextFrame();
			   	TankHealthSprite.move(-1*SPEED, 0);
			}
			adjustViewport(viewPortX - SPEED, viewPortY);
		} else 
		
		if((keyState & RIGHT_PRESSED) != 0) {
			if(lastDirection != 5) {
				toTheRight = true;
			    toTheLeft = false;
				toTheUp = false;
				toTheDown = false;
				lastDirection = 5;
				TankSprite.setTransform(Sprite.TRANS_NONE);  
				gunSprite.setTransform(Sprite.TRANS_NONE);
				bulletSprite.setTransform(Sprite.TRANS_NONE);
				TankHealthSprite.setPosition(TankSprite.getX() + 5, TankSprite.getY() - 10);
			}
			// The tank steps right while x is at most the background width minus the tank width,
			// so it can end one pixel past that value. Example: a background 800 wide and a tank
			// 40 wide let x reach 761.
			if(TankSprite.getX() <= BackGroundSprite.getWidth()-TankSprite.getWidth()) {
		     	TankSprite.move(+1*SPEED, 0);			
		     	TankSprite.nextFrame();
				TankHealthSprite.move(1 * SPEED, 0);				
			}
			adjustViewport(viewPortX + SPEED, viewPortY);
		} else if((keyState & UP_PRESSED) != 0) {
			   	// Barrel frames run from 0 to 5. Up moves to a higher frame, stopping at 5; down
			   	// moves to a lower one, stopping at 0. tankFire turns the frame into an angle of
			   	// frame times 10 degrees.
			   	if(gunSprite.getFrame() >= 0 && gunSprite.getFrame() < 5) {
			   	   	gunSprite.nextFrame();
			   	}
		} else if((keyState & DOWN_PRESSED) != 0) {
		   	if(gunSprite.getFrame() <= 5 && gunSprite.getFrame() > 0) {
		   	   	gunSprite.prevFrame();		   
		   	}
		}
	}

    private void tankFire() {
		   	// Runs on every pass once FIRE has armed both flags. It launches the shell once, tests
		   	// it against every ground enemy, and ends the shot when the shell leaves its range.
		   	if(firable && setFireToTheRain) {
				// Launch angle: facing left uses 180 minus frame*10, facing right uses frame*10.
				// For barrel frame 3 that gives 150 or 30 degrees.
				if(toTheLeft && !freezeTheDirection) {
	   			    if(player2 != null) try { player2.start(); } catch (MediaException ex) { ex.printStackTrace(); }

		   			// Sol yonde merminin hareketini baslatiyoruz
					freezeTheDirection = true;
					bulletSprite.startMove(180 - angle * 10);
				}
	
				if(toTheRight && !freezeTheDirection) {
	   			    // The right-facing launch also calls changeDirection(true) on the shell before
	   			    // starting it.
	   			    if(player2 != null) try { player2.start(); } catch (MediaException ex) { ex.printStackTrace(); }

		   			// Sag yonde merminin hareketini baslatiyoruz
					freezeTheDirection = true;
					bulletSprite.changeDirection(true);
					bulletSprite.startMove(angle * 10);
				}
		
				// The start x is taken right after the launch, and the 200-pixel range test below
				// is measured from it.
				if(!getInitialX) {
				  	initialX = bulletSprite.getX();
				  	getInitialX = true;
				}
		
				// Mermimizin objelere cakismasini burada sagliyoruz		
				
		         // Enemy 1
		          	if(bulletSprite.collidesWith(EnemySprite1, true))
		          	{		    	
		    	    	// A hit on an enemy whose bar is below frame 3 steps the bar one frame and
		    	    	// sets stopTankCollision, so the rest of this shot can do no more damage.
		    	    	// A hit when the bar is at 3 stops that enemy's bullet thread and removes
		    	    	// its bullet and sprites from lm and the lists. The removal test comes
		    	    	// first, so a bar that has just reached 3 is not removed in the same pass.
		    	    	if(EnemySpriteHealth1.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy1Movement.stop();
		    	    		lm.remove(Enemy1MermiSprite);
		    	    		enemyBulletList.remove(Enemy1MermiSprite);
		    	    		
		    	    		lm.remove(EnemySprite1);
		    	    		lm.remove(EnemySpriteHealth1);
		    	    		totalEnemyList.remove(Enemy1MermiSprite);
		    	    	}
	    			
		    			if(EnemySpriteHealth1.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemySpriteHealth1.nextFrame();
		    			}
		          	} 
		          	
		          	// Enemy 2
		          	if(bulletSprite.collidesWith(EnemyTankSprite1, true))
		          	{		    	
		    	    	// EnemyTankSprite1 goes with bullet 2 and mover 2; the tank numbers trail
		    	    	// the bullet numbers by one up to tank 4 and bullet 5.
		    	    	if(EnemyTankSpriteHealth1.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy2Movement.stop();
		    	    		lm.remove(Enemy2MermiSprite);
		    	    		enemyBulletList.remove(Enemy2MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite1);
		    	    		lm.remove(EnemyTankSpriteHealth1);
		    	    		totalEnemyList.remove(Enemy2MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth1.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth1.nextFrame();
		    			}
		          	} 
		          
			     // Enemy 3
		          	if(bulletSprite.collidesWith(EnemyTankSprite2, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth2.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy3Movement.stop();
		    	    		lm.remove(Enemy3MermiSprite);
		    	    		enemyBulletList.remove(Enemy3MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite2);
		    	    		lm.remove(EnemyTankSpriteHealth2);
		    	    		totalEnemyList.remove(Enemy3MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth2.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth2.nextFrame();
		    			}
		          	} 
			     // Enemy 4
		          	if(bulletSprite.collidesWith(EnemyTankSprite3, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth3.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy4Movement.stop();
		    	    		lm.remove(Enemy4MermiSprite);
		    	    		enemyBulletList.remove(Enemy4MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite3);
		    	    		lm.remove(EnemyTankSpriteHealth3);
		    	    		totalEnemyList.remove(Enemy4MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth3.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth3.nextFrame();
		    			}
		          	} 	
			    // Enemy 5
		          	if(bulletSprite.collidesWith(EnemyTankSprite4, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth4.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy5Movement.stop();
		    	    		lm.remove(Enemy5MermiSprite);
		    	    		enemyBulletList.remove(Enemy5MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite4);
		    	    		lm.remove(EnemyTankSpriteHealth4);
		    	    		totalEnemyList.remove(Enemy5MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth4.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth4.nextFrame();
		    			}
		          	} 
		          	// Enemy 6
		          	if(bulletSprite.collidesWith(EnemySprite2, true))
		          	{		    	
		    	    	// EnemySprite2 goes with bullet 6; after it, tanks 5 to 8 go with bullets
		    	    	// 7 to 10.
		    	    	if(EnemySpriteHealth2.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy6Movement.stop();
		    	    		lm.remove(Enemy6MermiSprite);
		    	    		enemyBulletList.remove(Enemy6MermiSprite);
		    	    		
		    	    		lm.remove(EnemySprite2);
		    	    		lm.remove(EnemySpriteHealth2);
		    	    		totalEnemyList.remove(Enemy6MermiSprite);
		    	    	}
	    			
		    			if(EnemySpriteHealth2.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemySpriteHealth2.nextFrame();
		    			}
		          	} 
		          	// Enemy 7
		          	if(bulletSprite.collidesWith(EnemyTankSprite5, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth5.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy7Movement.stop();
		    	    		lm.remove(Enemy7MermiSprite);
		    	    		enemyBulletList.remove(Enemy7MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite5);
		    	    		lm.remove(EnemyTankSpriteHealth5);
		    	    		totalEnemyList.remove(Enemy7MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth5.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth5.nextFrame();
		    			}
		          	} 
		          	// Enemy 8
		          	if(bulletSprite.collidesWith(EnemyTankSprite6, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth6.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy8Movement.stop();
		    	    		lm.remove(Enemy8MermiSprite);
		    	    		enemyBulletList.remove(Enemy8MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite6);
		    	    		lm.remove(EnemyTankSpriteHealth6);
		    	    		totalEnemyList.remove(Enemy8MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth6.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth6.nextFrame();
		    			}
		          	} 
		          	// Enemy 9
		          	if(bulletSprite.collidesWith(EnemyTankSprite7, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth7.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy9Movement.stop();
		    	    		lm.remove(Enemy9MermiSprite);
		    	    		enemyBulletList.remove(Enemy9MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite7);
		    	    		lm.remove(EnemyTankSpriteHealth7);
		    	    		totalEnemyList.remove(Enemy9MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth7.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth7.nextFrame();
		    			}
		          	} 
		          	// Enemy 10
		          	if(bulletSprite.collidesWith(EnemyTankSprite8, true))
		          	{		    	
		    	    	if(EnemyTankSpriteHealth8.getFrame() == 3 && !stopTankCollision) {
		    	    		spriteEnemy10Movement.stop();
		    	    		lm.remove(Enemy10MermiSprite);
		    	    		enemyBulletList.remove(Enemy10MermiSprite);
		    	    		
		    	    		lm.remove(EnemyTankSprite8);
		    	    		lm.remove(EnemyTankSpriteHealth8);
		    	    		totalEnemyList.remove(Enemy10MermiSprite);
		    	    	}
	    			
		    			if(EnemyTankSpriteHealth8.getFrame() != 3 && !stopTankCollision) {
		    			 	stopTankCollision = true;	
		    			 	EnemyTankSpriteHealth8.nextFrame();
		    			}
		          	} 
		          	
				// Burada ilgili bir cismin ekran disina cikip cikmadigini ve belirledigimiz degerlerle kontrolumuzu yapacagiz
				// Bu islemi asagida dogru oturtmaz isek sonsuz bir dongu ile karsi karsya kaliriz.
				// TODO GENISLIGIN 200 DEGERI ICIN BIR DEGISKEN OLUSTUR (DEGISTIRILEBILIR VS DIYE)
				if(bulletSprite.getX() >= BackGroundSprite.getWidth() || bulletSprite.getY() <= 0 || bulletSprite.getX() <= 0 || bulletSprite.getX() >= initialX + 200 || bulletSprite.getX() <= initialX - 200) 
				{		    		    		
		    		// The shot ends when the bullet passes either background edge, reaches the
		    		// top, or is 200 pixels right or left of its start. Ending it parks the bullet
		    		// back on the tank, at x+12 facing left or x+9 facing right. It also clears
		    		// every per-shot flag, so FIRE is read again.
		    		bulletSprite.setVisible(false);            
		    		stopTankCollision = false;
		    		
		    		// Range example: a shot starting at x 300 ends when x reaches 500 or 100, or
		    		// sooner if it crosses 0, the background width or y 0. Parking example: a tank
		    		// at x 100 puts the shell at 112 when facing left and at 109 when facing
		    		// right.
		    		if(toTheLeft) {
		    		   	bulletX = TankSprite.getX() + 12; 
		    		   	bulletY = TankSprite.getY()+12; 
		    		  	bulletSprite.setPosition(bulletX, bulletY); 
		    		}
		    		
		    		if(toTheRight) { 
		    		   	bulletX = TankSprite.getX()+9; 
		    		   	bulletY = TankSprite.getY()+12; 
		    		  	bulletSprite.setPosition(bulletX, bulletY);
		    		}

		    		bulletSprite.stopMove();
		    		
		    		stopChopperCollision = false;
		    		freezeTheDirection = false;
					firable = false;
					getInitialX = false;
				}	
		}
	}
	/**
	 * Each helicopter shuttles between the two collision layers. It flies left at CSPEED until it
	 * touches tlLeft, then mirrors, releases its fireball and flies right until tlRight turns it
	 * again. Helicopters 2, 3 and 4 repeat these steps with their own flags.
	 */
	private void moveChopperAndChopperFireballAndChopperHealthBars() {
		// The leftward block runs while x is at most the background width plus the helicopter's
		// width; the return block runs while x is at least -100. Both blocks run in the same pass,
		// so on the pass that sets chopper1Back the helicopter moves 3 left and then 3 right.
		if(chopperSprite1.getX() <= BackGroundSprite.getWidth()+chopperSprite1.getWidth()) 
		{
			if(!chopper1Back) {
				chopperSprite1.move(-1*CSPEED, 0);
				chopperSprite1.nextFrame();
			}
            
			if(chopperSprite1.collidesWith(tlLeft, true)) {
				Fireball1 = true;
	            chopperSprite1.setTransform(Sprite.TRANS_MIRROR);
	            chopperSpriteFireball1.setTransform(Sprite.TRANS_MIRROR);
	            chopper1Back = true;	             
			}
		}
		if(chopperSprite1.getX() >= -100 && chopper1Back)
		{
			chopperSprite1.move(+1*CSPEED, 0);
			chopperSprite1.nextFrame();

			// Touching tlRight reloads this fireball and clears stopFireballCollision, so the next
			// fireball from any helicopter can again cost the tank one health step.
			if(chopperSprite1.collidesWith(tlRight, true)) {
				Fireball1 = false;
				stopFireballCollision = false;
				chopperSprite1.setTransform(Sprite.TRANS_NONE);
			    chopperSpriteFireball1.setTransform(Sprite.TRANS_NONE);
				chopper1Back = false;
			}
		}
	
		if(chopperSprite2.getX() <= BackGroundSprite.getWidth()+chopperSprite2.getWidth()) 
		{
			if(!chopper2Back) {
				chopperSprite2.move(-1*CSPEED, 0);
				chopperSprite2.nextFrame();
			}
            
			if(chopperSprite2.collidesWith(tlLeft, true)) {
				Fireball2 = true;
				chopperSprite2.setTransform(Sprite.TRANS_MIRROR);      
	            chopperSpriteFireball2.setTransform(Sprite.TRANS_MIRROR);
	            chopper2Back = true;	  
	            
			}
		}
		if(chopperSprite2.getX() >= -100 && chopper2Back)
		{
			chopperSprite2.move(+1*CSPEED, 0);
			chopperSprite2.nextFrame();

			if(chopperSprite2.collidesWith(tlRight, true)) {
				Fireball2 = false;
				stopFireballCollision = false;
				chopperSprite2.setTransform(Sprite.TRANS_NONE);    
	            chopperSpriteFireball2.setTransform(Sprite.TRANS_NONE);
	            chopper2Back = false;	  
			}
		}
		
		if(chopperSprite3.getX() <= BackGroundSprite.getWidth()+chopperSprite3.getWidth()) 
		{
			if(!chopper3Back) {
				chopperSprite3.move(-1*CSPEED, 0);
				chopperSprite3.nextFrame();
			}
            
			if(chopperSprite3.collidesWith(tlLeft, true)) {
				Fireball3 = true;
				chopperSprite3.setTransform(Sprite.TRANS_MIRROR);     
	            chopperSpriteFireball3.setTransform(Sprite.TRANS_MIRROR);
	            chopper3Back = true;	      
	            
			}
		}
		if(chopperSprite3.getX() >= -100 && chopper3Back)
		{
			chopperSprite3.move(+1*CSPEED, 0);
			chopperSprite3.nextFrame();

			if(chopperSprite3.collidesWith(tlRight, true)) {
				Fireball3 = false;
				stopFireballCollision = false;
				chopperSprite3.setTransform(Sprite.TRANS_NONE);  
	            chopperSpriteFireball3.setTransform(Sprite.TRANS_NONE);
	            chopper3Back = false;	      
			}
		}	
		
		if(chopperSprite4.getX() <= BackGroundSprite.getWidth()+chopperSprite4.getWidth()) 
		{
			if(!chopper4Back) {
				chopperSprite4.move(-1*CSPEED, 0);
				chopperSprite4.nextFrame();
			}
            
			if(chopperSprite4.collidesWith(tlLeft, true)) {
				Fireball4 = true;
				chopperSprite4.setTransform(Sprite.TRANS_MIRROR);
	            chopperSpriteFireball4.setTransform(Sprite.TRANS_MIRROR);
	            chopper4Back = true;	         
	            
			}
		}
		if(chopperSprite4.getX() >= -100 && chopper4Back)
		{
			chopperSprite4.move(+1*CSPEED, 0);
			chopperSprite4.nextFrame();

			if(chopperSprite4.collidesWith(tlRight, true)) {
				Fireball4 = false;
				stopFireballCollision = false;
				chopperSprite4.setTransform(Sprite.TRANS_NONE);
	            chopperSpriteFireball4.setTransform(Sprite.TRANS_NONE);
	            chopper4Back = false;	      
			}
		}	
		
		// can bari kontrolleri, ve atis kontrolleri
	        if(!Fireball1) {
	   	       // A fireball not yet released rides 24 pixels below its helicopter. It sits at the
	   	       // helicopter's left edge while flying left and is aligned to the right edge while
	   	       // flying back. Example: a 60-wide helicopter at x 200 flying back holds a 10-wide
	   	       // fireball at x 250.
	   	       if(!chopper1Back) chopperSpriteFireball1.setPosition(chopperSprite1.getX(), chopperSprite1.getY()+24);
	           if(chopper1Back) chopperSpriteFireball1.setPosition(chopperSprite1.getX()+chopperSprite1.getWidth() - chopperSpriteFireball1.getWidth(), 
	   		        		                                       chopperSprite1.getY()+24); 
	        }
	        
	        if(!Fireball2) {
		   	   if(!chopper2Back) chopperSpriteFireball2.setPosition(chopperSprite2.getX(), chopperSprite2.getY()+24);
		       if(chopper2Back) chopperSpriteFireball2.setPosition(chopperSprite2.getX()+chopperSprite2.getWidth() - chopperSpriteFireball2.getWidth(), 
		   		        		                                   chopperSprite2.getY()+24); 
		    }
	        
	        if(!Fireball3) {
			   	  if(!chopper3Back) chopperSpriteFireball3.setPosition(chopperSprite3.getX(), chopperSprite3.getY()+24);
			      if(chopper3Back) chopperSpriteFireball3.setPosition(chopperSprite3.getX()+chopperSprite3.getWidth() - chopperSpriteFireball3.getWidth(), 
			   		        		                                  chopperSprite3.getY()+24); 
	        }
	        
	        if(!Fireball4) {
			   	  if(!chopper4Back) chopperSpriteFireball4.setPosition(chopperSprite4.getX(), chopperSprite4.getY()+24);
			      if(chopper4Back) chopperSpriteFireball4.setPosition(chopperSprite4.getX()+chopperSprite4.getWidth() - chopperSpriteFireball4.getWidth(), 
			   		        		                                  chopperSprite4.getY()+24); 
	        }

	        
	  	  // Health bars are centred over each helicopter at x + width/2 - barWidth/2. Example: a
	  	  // helicopter at 100 that is 40 wide, with a 20-wide bar, puts the bar at 110.
	  	  chopperSpriteHealth1.setPosition(chopperSprite1.getX()+chopperSprite1.getWidth()/2 - chopperSpriteHealth1.getWidth()/2, chopperSprite1.getY());
		  chopperSpriteHealth2.setPosition(chopperSprite2.getX()+chopperSprite2.getWidth()/2 - chopperSpriteHealth2.getWidth()/2, chopperSprite2.getY());
		  chopperSpriteHealth3.setPosition(chopperSprite3.getX()+chopperSprite3.getWidth()/2 - chopperSpriteHealth3.getWidth()/2, chopperSprite3.getY());
		  chopperSpriteHealth4.setPosition(chopperSprite4.getX()+chopperSprite4.getWidth()/2 - chopperSpriteHealth4.getWidth()/2, chopperSprite4.getY());

		  // Same hit rule as the ground enemies, but latched by stopChopperCollision. Below frame
		  // 3, a hit steps the bar once per shot. At frame 3, the helicopter, its bar and its
		  // fireball leave lm and the lists, and the shrinking chopperList moves run() toward its
		  // completion test.
		  if(bulletSprite.collidesWith(chopperSprite1, true))
          {		    	
	    	    	if(chopperSpriteHealth1.getFrame() == 3 && !stopChopperCollision) {
	    	    		lm.remove(chopperSprite1);
	    	    		lm.remove(chopperSpriteHealth1);
	    	    		lm.remove(chopperSpriteFireball1);

	    	    		chopperList.remove(chopperSprite1);
	    	    		chopperHealthList.remove(chopperSprite1);
	    	    		chopperFireballList.remove(chopperSpriteFireball1);	

		    	    	totalEnemyList.remove(chopperSprite1);

	    	    	}
    			
	    			if(chopperSpriteHealth1.getFrame() != 3 && !stopChopperCollision) {
	    			 	stopChopperCollision = true;	
	    			 	chopperSpriteHealth1.nextFrame();
	    			}
          } 		
		  // Helicopter 2 follows the same rule; the one latch is shared by all four helicopters,
		  // so a single shot can step at most one bar.
		  if(bulletSprite.collidesWith(chopperSprite2, true))
          {		    	
	    	    	if(chopperSpriteHealth2.getFrame() == 3 && !stopChopperCollision) {
	    	    		lm.remove(chopperSprite2);
	    	    		lm.remove(chopperSpriteHealth2);
	    	    		lm.remove(chopperSpriteFireball2);

	    	    		chopperList.remove(chopperSprite2);
	    	    		chopperHealthList.remove(chopperSprite2);
	    	    		chopperFireballList.remove(chopperSpriteFireball2);	

		    	    	totalEnemyList.remove(chopperSprite2);

	    	    	}
    			
	    			if(chopperSpriteHealth2.getFrame() != 3 && !stopChopperCollision) {
	    			 	stopChopperCollision = true;	
	    			 	chopperSpriteHealth2.nextFrame();
	    			}
          } 	
		 
		  if(bulletSprite.collidesWith(chopperSprite3, true))
          {		    	
	    	    	if(chopperSpriteHealth3.getFrame() == 3 && !stopChopperCollision) {
	    	    		lm.remove(chopperSprite3);
	    	    		lm.remove(chopperSpriteHealth3);
	    	    		lm.remove(chopperSpriteFireball3);

	    	    		chopperList.remove(chopperSprite3);
	    	    		chopperHealthList.remove(chopperSprite3);
	    	    		chopperFireballList.remove(chopperSpriteFireball3);	
			    	    totalEnemyList.remove(chopperSprite3);

	    	    	}
    			
	    			if(chopperSpriteHealth3.getFrame() != 3 && !stopChopperCollision) {
	    			 	stopChopperCollision = true;	
	    			 	chopperSpriteHealth3.nextFrame();
	    			}
          } 	
		 
		  if(bulletSprite.collidesWith(chopperSprite4, true))
          {		    	
	    	    	if(chopperSpriteHealth4.getFrame() == 3 && !stopChopperCollision) {
	    	    		lm.remove(chopperSprite4);
	    	    		lm.remove(chopperSpriteHealth4);
	    	    		lm.remove(chopperSpriteFireball4);

	    	    		chopperList.remove(chopperSprite4);
	    	    		chopperHealthList.remove(chopperSprite4);
	    	    		chopperFireballList.remove(chopperSpriteFireball4);	

		    	    	totalEnemyList.remove(chopperSprite4);

	    	    	}
    			
	    			if(chopperSpriteHealth4.getFrame() != 3 && !stopChopperCollision) {
	    			 	stopChopperCollision = true;	
	    			 	chopperSpriteHealth4.nextFrame();
	    			}
          } 	
	}

	/**
	 * Places the barrel and records the parking side only while the pressed key matches the
	 * facing. On the pass where the tank turns, gunX and gunY therefore stay unchanged.
	 */
	private void moveNamlu() {
		int keyState = keyStates;
		
		if(( keyState & LEFT_PRESSED) != 0 && toTheLeft) {               
		    gunX = TankSprite.getX() - 4; gunY = TankSprite.getY()+1; setFireToTheRainLeft = true;
		    setFireToTheRainRight = false;
		}  
	    if( (keyState & RIGHT_PRESSED) != 0 && toTheRight) {
		    gunX = TankSprite.getX() - 4; gunY = TankSprite.getY()+1; setFireToTheRainLeft = false;
	        setFireToTheRainRight = true;
	    }  
	}
	
	// Bu fonksiyon bulut hareketini saglayacak
	private void moveCloud() {
		// Clouds drift left one pixel per pass. Once half of the layer has passed x 0, it jumps
		// back to the background's right edge at y 125. Example: a 400-wide layer wraps when x
		// reaches -200.
		tlClouds.move(-1*SPEED,0);
		if(tlClouds.getX()<=-1*tlClouds.getWidth()/2)
			  tlClouds.setPosition(BackGroundSprite.getWidth(),  125);
	}

	private void moveFireball() {
		// A released fireball falls 4 pixels down and 4 sideways per pass: left while its
		// helicopter has not turned back, right once it has. It stays released until the
		// helicopter touches tlRight.
		if(Fireball1) {
	   	     if(!chopper1Back) {
	   		     chopperSpriteFireball1.move(-4, 4);
	   	     }
		 
           	 if(chopper1Back) {
           		 chopperSpriteFireball1.move(4, 4);
           	 }	
		}
		
		if(Fireball2) {
		   	     if(!chopper2Back) {
		   		     chopperSpriteFireball2.move(-4, 4);
		   	     }
			 
	           	 if(chopper2Back) {
	           		 chopperSpriteFireball2.move(4, 4);
	           	 }	
			}
		
		if(Fireball3) {
		   	     if(!chopper3Back) {
		   		     chopperSpriteFireball3.move(-4, 4);
		   	     }
			 
	           	 if(chopper3Back) {
	           		 chopperSpriteFireball3.move(4, 4);
	           	 }	
			}
		
		if(Fireball4) {
		   	     if(!chopper4Back) {
		   		     chopperSpriteFireball4.move(-4, 4);
		   	     }
			 
	           	 if(chopper4Back) {
	           		 chopperSpriteFireball4.move(4, 4);
	           	 }	
			}

		
    	// Pairs fireball k with helicopter k by index, which relies on the two lists staying
    	// aligned; with no helicopters left the loop does nothing. A hit while the tank bar is at
    	// frame 3 ends the game. Any other hit steps the bar once, and stopFireballCollision
    	// blocks further steps until some helicopter reaches tlRight.
    	for(int k = 0; k < chopperList.size(); k++) {
    		
    		if(chopperFireballList.get(k).collidesWith(TankSprite, true)) {	    	
				// Ucak ile patlayici cisim cakisiyor ise, oyun sonuna iliskin gerekli hareketleri yapalim
	    	   	if(TankHealthSprite.getFrame() == 3 && !stopFireballCollision) {
	    	   		stopFireballCollision = true;
	    	   		gameovered = true;
	    	   		gameOver();
	    	   	}	
				if(TankHealthSprite.getFrame() != 3 && !stopFireballCollision) {
				 	stopFireballCollision = true;
				 	TankHealthSprite.nextFrame();
				}
	    	}
    	}
	}

	/**
	 * Called only while no shot is in flight. A FIRE press records the barrel frame as the angle,
	 * sets both firing flags and shows the shell. The direction checks after it refresh the
	 * parking spot that the next pass will use.
	 */
	private void moveBullet() {
		int keyState = keyStates;
		
		// Mermi sisteminin guncellenecegi alan burada yer aliyor		
		if((keyState & FIRE_PRESSED) != 0 && !firable) {
		 	angle = gunSprite.getFrame();			 
		 	setFireToTheRain = true;
	 		firable = true;			
	 	    bulletSprite.setVisible(true);
		}
		
		// Sol yonde mermi atmaya devam islemi
		if((keyState & LEFT_PRESSED) != 0 && toTheLeft) {   
		   	// These offsets match the ones tankFire uses when it parks the shell at the end of a
		   	// shot.
		   	bulletX = TankSprite.getX() + 12; 
		  	bulletY = TankSprite.getY()+12; 		   
		    setFireToTheRainLeft = true;
		    setFireToTheRainRight = false;
		}  
		
		// sag yonde atamaya devam islemi
	    if((keyState & RIGHT_PRESSED) != 0 && toTheRight) {      
		   	bulletX = TankSprite.getX()+9; 
		   	bulletY = TankSprite.getY()+12; 		   
		    setFireToTheRainLeft = false;
	        setFireToTheRainRight = true;
	    }  
	}

	// Kahramanimiza hareket alani olusturmak icin gerekli komutlari kullandigimiz alan burasi
	private void adjustViewport(int x, int y) {
		// Scrolls only when the tank leaves the middle band of the current view, from xmin to
		// xmax. Example: a screen 400 wide and 200 high gives MIN_BUFFERX 100. With viewPortX 0
		// and a 40-wide tank the band is 100 to 260, so a tank at 150 causes no scroll, while one
		// at 270 moving right asks for viewPortX 1.
		int sx = TankSprite.getX();
		int sy = TankSprite.getY();
		//kullanici ekran disina cikiyor
		int xmin = viewPortX + MIN_BUFFERX; 
		int xmax = viewPortX + getWidth() - TankSprite.getWidth() - MIN_BUFFERX; 
		 
		
		if (sx >= xmin && sx <= xmax) {
		    	return; //herseyi degistirme, ekran kaymasin			
		}
		 
		//ekran yeniden boyutlanmasi
		if ( lastDirection == 2 && (sx >= xmin) ) {
			return;
		}
		
		if ( lastDirection == 5 && (sx <= xmax) ) {
			return;  
		}
		 
		//dogru boyuta ulastiysak, ekrani kaydiriyoruz
	  	//x -> yeni view port
	 	if (x < BackGroundSprite.getX()) {
	  		viewPortX = BackGroundSprite.getX();
	 	}
	 	else if (x > BackGroundSprite.getX() + BackGroundSprite.getWidth() - getWidth()) {
			viewPortX = BackGroundSprite.getX() + BackGroundSprite.getWidth() - getWidth();
		}
	 	else {
	  	viewPortX = x;
	 	}
	  
	 	// The y offset stays at the constructor's differenceOfScreen; only x changes here.
	 	lm.setViewWindow(viewPortX, differenceOfScreen, getWidth(), differenceOfScreen + getHeight());
	}

	/**
	 * Time of the last whole-second tick, set when the canvas is created.
	 */
	public long updateSec = System.currentTimeMillis();

	public void updateSeconds() {
		  // Adds one second once at least 1000 ms have passed and restarts the count from now, so
		  // surplus time is dropped. A pass that comes 2500 ms after the last tick still adds only
		  // 1.
		  if((System.currentTimeMillis() - updateSec) >= 1000) {
		    seconds++;
		    updateSec = System.currentTimeMillis();
		  }
	}

	// Hareket ve hiz degerleri icin kullandigimiz alan
	private static class SpriteAnimationTask extends TimerTask
	{
		/**
		 * moving gates run(), so a new task does nothing until forward(), backward() or
		 * setMoving(true) is called.
		 */
		private boolean moving; // hareket?
		private boolean forward;

		private Sprite sprite;
		
		public SpriteAnimationTask(MyGameCanvas outer, Sprite sprite, boolean forward) {
			this.moving = false;
			// forward is first set true and then overwritten by the argument, so the argument
			// decides the starting direction.
			this.forward = true;
			
			this.sprite = sprite;
			this.forward = forward;
		}
		
		/**
		 * Each timer tick steps the sprite one frame forward or back, using the direction that
		 * holds at the time of the tick.
		 */
		public void run() {
			// run() gerekli metodumuzu olusturdugumuz fonksiyon
			// Uzun denemelerimizden sonra, dogru sonuc verdigini soyleyebiliriz
			if(!moving) return;

			// ilerlemesi icin gerekli islemler
			if(forward) sprite.nextFrame();
			else sprite.prevFrame();
		}
		
		// Gerekli cagrilmada kullandigimiz islemler
		public void forward(){
			forward = true;
			moving = true;
		}
		
		// Gerekli cagrilmada kullandigimiz islemler
		public void backward(){
			forward = false;
			moving = true;
		}
		
			
		/**
		 * setMoving(false) pauses the stepping without changing the direction.
		 */
		public void setMoving(boolean isMoving) {
			this.moving = isMoving;
		}
	}
	
	// Gunufarina katki sagliyan muzik icin gerekli kisim burasi
	void playGameMusic() {
		try {
         // Both sounds are wav resources on the classpath. If the game stream or its player fails,
         // player2 is never created and stays null, which is why tankFire checks it before each
         // shot.
         InputStream game = getClass().getResourceAsStream("/com/zenrivo/sound/drums.wav");
         InputStream gun = getClass().getResourceAsStream("/com/zenrivo/sound/gun.wav");

         player = Manager.createPlayer(game, "audio/x-wav");
         // Only the first player is started here; the second one is started by tankFire each time
         // a shot is launched.
         player2 = Manager.createPlayer(gun, "audio/x-wav");
         // A loop count of -1 repeats the music without end. If a stream or player fails, or
         // the device has no sound line, the exception is only printed and the game plays on in
         // silence.
         player.setLoopCount(-1);
         player.start();
      }
      catch (IOException ex) {
         ex.printStackTrace();
      }
      catch (MediaException ex) {
         ex.printStackTrace();
      }
      catch (IllegalArgumentException ex) {
         ex.printStackTrace();
      }
	} 
}
