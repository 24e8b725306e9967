/*
 * Runs a MIDP application's screens. At launch it either hands a settings table to
 * VservManager.showAtStart or, once VservManager.startMainApp is true, builds a GameScreen to
 * measure and shows two timed splash screens before the menu that fits that size. Each menu is one
 * of three Forms of ImageItems. Getter methods build the forms, items, images and commands on
 * first use and cache them in fields. Every menu item with a command reports to the item
 * commandAction, which matches the item and the command by identity and then starts the game on
 * its own thread, asks the platform to open a URL, or runs destroyApp.
 */
package com.zenrivo.game;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.laf.UserColorSchema;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * The one instance acts as the MIDlet, the splash-screen listener and the menu-item listener. It
 * is also passed to each SplashScreen display lookup, GameScreen, MidletTask and VservManager it
 * creates.
 */
public class VisualMIDlet extends MIDlet implements CommandListener, ItemCommandListener {
    /**
     * Static, so it belongs to the class rather than one MIDlet instance. startApp sets it before
     * building its start-up request and returns early while it is true, so a repeated startApp
     * call does not build a second request. It is package-visible, so other classes in the package
     * can read or change it.
     */
    static boolean isStartInstanceRunning;

    /**
     * Set by pauseMainApp and cleared at the end of startMainApp. While it is true, the next
     * startMainApp calls resumeMIDlet instead of building a new GameScreen and replaying the
     * splash screens.
     */
    private boolean paused;
    /**
     * First created in startMainApp so LargeScreen and MediumScreen can read its width and height.
     * Each Start command replaces it with a new GameScreen that runs on gameThread and becomes the
     * current screen.
     */
    private GameScreen gameCanvas;
    /**
     * Holds the thread for the latest GameScreen; each Start command creates and starts a new one.
     */
    private Thread gameThread;
    /**
     * Set on each Start to the same Display object that getDisplay returns for this MIDlet.
     */
    private Display currentDisplay;
    private SplashScreen zenrivoSplashScreen;
    private SplashScreen gameSplashScreen;

    private Form largeMenu;
    private ImageItem largeTitleItem;
    private ImageItem plus18MusicItem;
    private ImageItem largePlus18Item;
    private ImageItem largeStartItem;
    private ImageItem largeMoreItem;
    private ImageItem largeChatItem;
    private ImageItem largeExitItem;
    private ImageItem largeFriendItem;
    private ImageItem largeWaptomeItem;
    private ImageItem largeVotfoItem;

    private Form smallMenu;
    private ImageItem smallStartItem;
    private ImageItem smallMoreItem;
    private ImageItem smallExitItem;

    private ImageItem smallTitleItem;
    private ImageItem smallChatItem;
    private ImageItem smallPlus18Item;
    private Form mediumMenu;
    private ImageItem mediumTitleItem;
    private ImageItem mediumStartItem;
    private ImageItem mediumMusicItem;
    private ImageItem mediumChatItem;
    private ImageItem mediumMoreItem;
    private ImageItem mediumVotfoItem;
    private ImageItem mediumWaptomeItem;
    private ImageItem mediumFriendItem;
    private ImageItem mediumPlus18Item;
    private ImageItem mediumExitItem;
    private SplashScreen game2SplashScreen;
    
    /**
     * Each command field is filled only by its own getter. commandAction compares commands against
     * these fields with ==, so a command must always come from its cached getter, and a field that
     * is still null matches nothing.
     */
    private Command startCommand;
	private Command screenCommand;
	private Command itemCommand;
	private Command plus18Command;
	private Command exitCommand;
	private Command moreCommand;
	private Command chatCommand;
	private Command musicCommand;
	private Command votfoCommand;
	private Command waptomeCommand;
	private Command friendCommand;
    
    private Image splashImage;
    private SimpleCancellableTask taskRunner;
    private Ticker ticker;
    private Image gameSplashImage;
    private Image startImage150;
    private Image blankImage;
    private Image game2SplashImage;
    private Image plus18Image150;
    private Image exitImage150;
    private Image moreImage150;
    private Image chatImage150;
    private Image titleImage150x75;
    private Image titleImage240x80;
    private Image musicImage240;
    private Image chatImage240;
    private Image moreImage240;
    private Image startImage240;
    private Image votfoImage240;
    private Image waptomeImage240;
    private Image friendImage240;
    private Image plus18Image240;
    private Image exitImage240;
    private Image chatImage350;
    private Image musicImage350;
    private Image plus18Image350;
    private Image titleImage350x100;
    private Image startImage350;
    private Image moreImage350;
    private Image votfoImage350;
    private Image exitImage350;
    private Image friendImage350;
    private Image waptomeImage350;

	/**
	 * Only shows the first splash screen; every later step is driven by DISMISS_COMMAND arriving
	 * in commandAction.
	 */
	public void startMIDlet() {
		switchDisplayable(null, getZenrivoSplashScreen());
	}

	/**
	 * startMainApp calls this instead of rebuilding when the app was paused; it leaves the current
	 * screen as it is.
	 */
	public void resumeMIDlet() {
	}

	/**
	 * The one place the splash and menu flow changes the screen. With an alert, MIDP shows the
	 * alert first and moves to nextDisplayable once the alert is dismissed. With a null alert the
	 * switch is immediate.
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
		Display display = getDisplay();
		if (alert == null) {
			display.setCurrent(nextDisplayable);
		} else {
			display.setCurrent(alert, nextDisplayable);
		}
	}





	/**
	 * Splash flow: zenrivo splash, then game splash, then the size-picked menu. It only moves on
	 * when a splash sends DISMISS_COMMAND. Other commands, and dismissal of the second game
	 * splash, do nothing.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (displayable == game2SplashScreen) {
			if (command == SplashScreen.DISMISS_COMMAND) {
				return;
			}

		} else if (displayable == gameSplashScreen) {
			if (command == SplashScreen.DISMISS_COMMAND) {
				// LargeScreen reads gameCanvas's size, so gameCanvas must already be set;
				// startMainApp creates it before startMIDlet shows the first splash.
				LargeScreen();
				return;
			}

		} else if (displayable == zenrivoSplashScreen) {
			if (command == SplashScreen.DISMISS_COMMAND) {
				// The game splash is built here on first use, so its image loads only after the
				// first splash has been dismissed.
				switchDisplayable(null, getGameSplashScreen());
				return;
			}
		}
	}





	public SplashScreen getZenrivoSplashScreen() {
		if (zenrivoSplashScreen == null) {
			zenrivoSplashScreen = new SplashScreen(
					getDisplay());
			zenrivoSplashScreen.setTitle("");
			zenrivoSplashScreen.setCommandListener(this);
			zenrivoSplashScreen.setFullScreenMode(true);
			zenrivoSplashScreen.setImage(getImage1());
			// The timeout is in milliseconds. After about three seconds the splash dismisses
			// itself and sends DISMISS_COMMAND to commandAction, which moves the flow on.
			zenrivoSplashScreen.setTimeout(3000);
			
			UserColorSchema splashStyle = new UserColorSchema();
			// Sets colour slot 0 of the schema to white, 0xFFFFFF, which has red, green and blue
			// each at 0xFF. Each splash screen repeats this setup with its own schema.
			splashStyle.setColor(0, 0xFFFFFF);
			
			zenrivoSplashScreen.setColorSchema(splashStyle);
		}
		return zenrivoSplashScreen;
	}

	/**
	 * Loads the PNG from the JAR's resources on the first call and caches it. On IOException it
	 * prints the trace and returns null. The field stays null, so the next call tries the load
	 * again. Every getImage method that reads a resource follows this pattern.
	 */
	public Image getImage1() {
		if (splashImage == null) {
			try {
				splashImage = Image.createImage("/com/zenrivo/image/splash_zenrivo.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return splashImage;
	}

	/**
	 * Builds the runner once and gives it a MidletTask bound to this MIDlet; later calls return
	 * the same runner.
	 */
	public SimpleCancellableTask getTaskRunner() {
		if(taskRunner==null){
			taskRunner=new SimpleCancellableTask();
			taskRunner.setExecutable(new MidletTask(this));
		}
		return taskRunner;
	}

	/**
	 * Created once with empty text; later calls return the same Ticker.
	 */
	public Ticker getTicker() {
		if (ticker == null) {
			ticker = new Ticker("");
		}
		return ticker;		
	}





	// Picks the menu layout that fits the screen size
	public void LargeScreen() {
		// Both sides must reach 350. A 360x640 canvas gets the large menu. A 640x340 canvas falls
		// through to MediumScreen because its height is under 350.
		if(gameCanvas.getHeight() >= 350 && gameCanvas.getWidth() >= 350) {
			switchDisplayable(null, getLargeMenu());
		} else {
			MediumScreen();
		}
	}

	public SplashScreen getGameSplashScreen() {
		if (gameSplashScreen == null) {
			gameSplashScreen = new SplashScreen(
					getDisplay());
			gameSplashScreen.setTitle("");
			gameSplashScreen.setCommandListener(this);
			gameSplashScreen.setFullScreenMode(true);
			gameSplashScreen.setImage(getImage2());
			gameSplashScreen.setTimeout(3000);
			
			UserColorSchema splashStyle = new UserColorSchema();
			splashStyle.setColor(0, 0xFFFFFF);
			
			gameSplashScreen.setColorSchema(splashStyle);
		}
		return gameSplashScreen;
	}

	public Image getImage2() {
		if (gameSplashImage == null) {
			try {
				gameSplashImage = Image.createImage("/com/zenrivo/image/splash_game.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return gameSplashImage;
	}





	public Form getLargeMenu() {
		if (largeMenu == null) {
			// The array order is the on-screen order: title, start, more, chat, the item with both
			// music and +18 commands, +18, friend, waptome, votfo, exit. Each item is built and
			// cached by its own getter.
			largeMenu = new Form("",new Item[] { getImageItem16(), getImageItem17(), getImageItem18(), getImageItem19(), getImageItem20(), getImageItem21(), getImageItem22(), getImageItem23(), getImageItem24(), getImageItem25()});
			UserColorSchema menuStyle = new UserColorSchema();
			menuStyle.setColor(0, 0xFFFFFF);
			
			}
		return largeMenu;
	}

	public Form getSmallMenu() {
		if (smallMenu == null) {
			// Six items in screen order: title, start, more, chat, +18 and exit, all using the
			// 150-wide images.
			smallMenu = new Form("",new Item[] { getImageItem5(), getImageItem(), getImageItem1(), getImageItem2(), getImageItem3(), getImageItem4() });				
		}
		return smallMenu;
	}

	public void MediumScreen() {
		// A 320x240 landscape screen and a 240x320 portrait one, the size the medium images are
		// made for, both get the medium menu.
		if(gameCanvas.getHeight() >= 240 && gameCanvas.getWidth() >= 320
				|| gameCanvas.getHeight() >= 320 && gameCanvas.getWidth() >= 240) {
			// A 176x220 screen fails both tests and gets the small menu. A 480x272 screen passes
			// the first test (272 >= 240, 480 >= 320) and gets the medium menu.
			switchDisplayable(null, getMediumMenu());
		} else {
			switchDisplayable(null, getSmallMenu());
		}
	}

	public Form getMediumMenu() {
		if (mediumMenu == null) {
			// Ten items in screen order: title, start, more, chat, music, +18, friend, waptome,
			// votfo, exit, all using the 240-wide images.
			mediumMenu = new Form("",new Item[] { getImageItem6(), getImageItem7(), getImageItem8(), getImageItem9(), getImageItem10(), getImageItem11(), getImageItem12(), getImageItem13(), getImageItem14(), getImageItem15() });
		}
		return mediumMenu;
	}

	public ImageItem getImageItem() {
		if (smallStartItem == null) {
			// The layout centres the image both ways and puts a line break after it, so each item
			// sits on its own row. If the image failed to load, the ImageItem gets null and the
			// alt text is used instead.
			smallStartItem = new ImageItem("", getImage3(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			// The start command is added and also made the default, so selecting the item sends it
			// straight to commandAction(Command, Item).
			smallStartItem.addCommand(getScreenCommand());			
			smallStartItem.setItemCommandListener(this);				
			smallStartItem.setDefaultCommand(getScreenCommand());		
		}
		return smallStartItem;
	}

	public Image getImage3() {
		if (startImage150 == null) {
			try {
				startImage150 = Image.createImage("/com/zenrivo/image/oyuna_basla_150x200.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return startImage150;
	}

	/**
	 * Finds the tapped item by identity, then checks the command by identity against the cached
	 * command fields. An item paired with any other command reaches the end of the chain and
	 * nothing happens. Items without a listener, such as the titles, never get here.
	 */
	public void commandAction(Command command, Item item) {
		if (item == smallStartItem) {
			if (command == startCommand) {
				// Each Start builds a new GameScreen, starts its run loop on a new thread, and
				// only then makes it the current screen. This requires GameScreen to be both a
				// Runnable and a Displayable.
				gameCanvas = new GameScreen(this);
				gameThread = new Thread(gameCanvas);
				gameThread.start();
				currentDisplay = Display.getDisplay(this);
				currentDisplay.setCurrent(gameCanvas);
				// Only the small-menu start path requests a garbage collection after the switch;
				// the medium and large paths do not.
				System.gc();
				return;
			}
		} else if (item == smallMoreItem) {
		   if (command == moreCommand) {
		     try {
		         // platformRequest asks the device to open the address. Its boolean result is not
		         // read, and a ConnectionNotFoundException is caught and dropped, so a failed
		         // request leaves the menu on screen unchanged.
		         platformRequest("http://more-games-a.example");
             } catch (ConnectionNotFoundException e) {

             } 
			return;
		  }
		} else if (item == mediumMusicItem) {
			if (command == musicCommand) {
				 try {
			         platformRequest("http://music.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == mediumPlus18Item) {
			if (command == plus18Command) {
				 try {
			         platformRequest("http://adult.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == mediumFriendItem) {
			if (command == friendCommand) {
				 try {
			         platformRequest("http://friends.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == mediumWaptomeItem){
			if (command == waptomeCommand) {
				 try {
					 platformRequest("http://portal.example");
				 } catch (ConnectionNotFoundException e) {
					 
				 } ;
				 return;
			}		
		} else if (item == mediumVotfoItem){
			if (command == votfoCommand) {
				 try {
					 platformRequest("http://vote.example");
				 } catch (ConnectionNotFoundException e) {
					 
				 } ;
				 return;
			}		
		} else if (item == mediumExitItem){
			if (command == exitCommand) {
				 // Exit runs destroyApp(true), which builds the end-of-run settings table and
				 // passes it to VservManager.showAtEnd.
				 destroyApp(true);
				 return;
			}		
		} else if (item == largeStartItem){
			if (command == startCommand) {
				// Same start sequence as the small menu: new canvas, new thread started, then the
				// canvas is shown.
				gameCanvas = new GameScreen(this);
				gameThread = new Thread(gameCanvas);
				gameThread.start();
				currentDisplay = Display.getDisplay(this);
				currentDisplay.setCurrent(gameCanvas);
				return;
			}			
		} else if (item == largeMoreItem){
		   if (command == moreCommand) {
			     try {
			         // The large and medium More items open a different address from the small
			         // More item.
			         platformRequest("http://more-games-b.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } 
				return;
			  }		
		} else if (item == largeChatItem){
			if (command == chatCommand) {
			     try {
			         platformRequest("http://chat.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } ;
				 return;
			  }
		} else if (item == smallChatItem){
			if (command == chatCommand) {
			     try {
			         platformRequest("http://chat.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } ;
				 return;
			  }
		} else if (item == plus18MusicItem) {
			// This item carries two commands, so both checks are needed. Music is its default, so
			// a plain select opens the music address, and +18 is reached through the item's
			// command menu.
			if (command == plus18Command) {
				 try {
			         platformRequest("http://adult.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
			if (command == musicCommand) {
				 try {
			         platformRequest("http://music.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == largePlus18Item){
			if (command == plus18Command) {
				 try {
			         platformRequest("http://adult.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == largeFriendItem) {
			if (command == friendCommand) {
				 try {
			         platformRequest("http://friends.example");
		         } catch (ConnectionNotFoundException e) {
		        	 
		         } ;
			return;
		        }
		} else if (item == largeWaptomeItem){
			if (command == waptomeCommand) {
				 try {
					 platformRequest("http://portal.example");
				 } catch (ConnectionNotFoundException e) {
					 
				 } ;
				 return;
			}		
		} else if (item == largeVotfoItem){
			if (command == votfoCommand) {
				 try {
					 platformRequest("http://vote.example");
				 } catch (ConnectionNotFoundException e) {
					 
				 } ;
				 return;
			}		
		} else if (item == largeExitItem){
			if (command == exitCommand) {
				 destroyApp(true);
				 return;
			}		
		} else if (item == smallPlus18Item){
			if (command == plus18Command) {
			     try {
			         platformRequest("http://adult.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } ;
				 return;
			  }
		} else if (item == smallExitItem){
			if (command == exitCommand) {
				 destroyApp(true);
				 return;
			}		
		} else if (item == mediumStartItem){
			if (command == startCommand) {
				gameCanvas = new GameScreen(this);
				gameThread = new Thread(gameCanvas);
				gameThread.start();
				currentDisplay = Display.getDisplay(this);
				currentDisplay.setCurrent(gameCanvas);
				return;
			}
		} else if (item == mediumMoreItem){
		   if (command == moreCommand) {
			     try {
			         platformRequest("http://more-games-b.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } 
				return;
			  }
		} else if (item == mediumChatItem){
			if (command == chatCommand) {
			     try {
			         platformRequest("http://chat.example");
	             } catch (ConnectionNotFoundException e) {
	            	 
	             } ;
				 return;
			  }
		}

	}

	/**
	 * Fills startCommand, the single command shared by the small, medium and large start items.
	 */
	public Command getScreenCommand() {
		if (startCommand == null) {
			startCommand = new Command("OYUNA BASLA", Command.SCREEN, 0);
		}
		return startCommand;
	}

	public Image getImage() {
		if (blankImage == null) {
			// Creates a blank mutable 1x1 image; this needs no resource, so unlike the loaders it
			// has no IOException path.
			blankImage = Image.createImage(1, 1);
		}
		return blankImage;
	}

	public SplashScreen getGame2SplashScreen() {
		if (game2SplashScreen == null) {
			game2SplashScreen = new SplashScreen(
					getDisplay());
			game2SplashScreen.setTitle("");
			game2SplashScreen.setCommandListener(this);
			game2SplashScreen.setFullScreenMode(true);
			game2SplashScreen.setImage(getImage4());
			game2SplashScreen.setTimeout(3000);
			
			UserColorSchema splashStyle = new UserColorSchema();
			splashStyle.setColor(0, 0xFFFFFF);
			
			game2SplashScreen.setColorSchema(splashStyle);
		}
		return game2SplashScreen;
	}

	public Image getImage4() {
		if (game2SplashImage == null) {
			try {
				game2SplashImage = Image.createImage("/com/zenrivo/image/splash_game2.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return game2SplashImage;
	}

	public Command getItemCommand() {
		if (itemCommand == null) {
			itemCommand = new Command("Item", Command.ITEM, 0);
		}
		return itemCommand;
	}

	public ImageItem getImageItem1() {
		if (smallMoreItem == null) {
			smallMoreItem = new ImageItem("", getImage5(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			smallMoreItem.addCommand(getScreenCommand2());
			smallMoreItem.setItemCommandListener(this);				
			smallMoreItem.setDefaultCommand(getScreenCommand2());	
			}
		return smallMoreItem;
	}

	public ImageItem getImageItem2() {
		if (smallChatItem == null) {
			smallChatItem = new ImageItem("", getImage6(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			smallChatItem.addCommand(getScreenCommand3());
			smallChatItem.setItemCommandListener(this);				
			smallChatItem.setDefaultCommand(getScreenCommand3());	
		}
		return smallChatItem;
	}

	public ImageItem getImageItem3() {
		if (smallPlus18Item == null) {
			smallPlus18Item = new ImageItem("", getImage7(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			smallPlus18Item.addCommand(getScreenCommand4());
			smallPlus18Item.setItemCommandListener(this);				
			smallPlus18Item.setDefaultCommand(getScreenCommand4());
			}
		return smallPlus18Item;
	}

	public ImageItem getImageItem4() {
		if (smallExitItem == null) {
			smallExitItem = new ImageItem("", getImage8(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			smallExitItem.addCommand(getScreenCommand5());
			smallExitItem.setItemCommandListener(this);				
			smallExitItem.setDefaultCommand(getScreenCommand5());		
			}
		return smallExitItem;
	}

	public ImageItem getImageItem5() {
		if (smallTitleItem == null) {
			// A title item: it gets no command and no listener, so selecting it does nothing. The
			// four-argument constructor gives the PLAIN appearance.
			smallTitleItem = new ImageItem("", getImage9(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>");				
			}
		return smallTitleItem;
	}

	public Command getScreenCommand1() {
		if (screenCommand == null) {
			screenCommand = new Command("Screen", Command.SCREEN, 0);
		}
		return screenCommand;
	}

	public Image getImage5() {
		if (moreImage150 == null) {
			try {
				moreImage150 = Image.createImage("/com/zenrivo/image/daha_fazlasi_150x200.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return moreImage150;
	}

	public Image getImage6() {
		if (chatImage150 == null) {
			try {
				chatImage150 = Image.createImage("/com/zenrivo/image/sohbet_150x200.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return chatImage150;
	}

	public Image getImage7() {
		if (plus18Image150 == null) {
			try {
				plus18Image150 = Image.createImage("/com/zenrivo/image/+18_150x200.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return plus18Image150;
	}

	public Image getImage8() {
		if (exitImage150 == null) {
			try {
				exitImage150 = Image.createImage("/com/zenrivo/image/cikis_150x200.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return exitImage150;
	}

	public Image getImage9() {
		if (titleImage150x75 == null) {
			try {
				titleImage150x75 = Image.createImage("/com/zenrivo/image/menu_title_150x75.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return titleImage150x75;
	}

	public Command getScreenCommand2() {
		if (moreCommand == null) {
			moreCommand = new Command("DAHA FAZLASI", Command.SCREEN, 0);
		}
		return moreCommand;
	}

	public Command getScreenCommand3() {
		if (chatCommand == null) {
			chatCommand = new Command("SOHBET", Command.SCREEN, 0);
		}
		return chatCommand;
	}

	public Command getScreenCommand4() {
		if (plus18Command == null) {
			// Short label "+18"; the long label is the literal text "<null>", which a device may
			// display when it has room for long labels.
			plus18Command = new Command("+18", "<null>", Command.SCREEN, 0);
		}
		return plus18Command;
	}

	/**
	 * One shared instance for the small, medium and large exit items.
	 */
	public Command getScreenCommand5() {
		if (exitCommand == null) {
			exitCommand = new Command("CIKIS", Command.SCREEN, 0);
		}
		return exitCommand;
	}

	public ImageItem getImageItem6() {
		if (mediumTitleItem == null) {
			mediumTitleItem = new ImageItem("", getImage10(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>");				
			}
		return mediumTitleItem;
	}

	public ImageItem getImageItem7() {
		if (mediumStartItem == null) {
			mediumStartItem = new ImageItem("", getImage11(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumStartItem.addCommand(getScreenCommand());			
			mediumStartItem.setItemCommandListener(this);				
			mediumStartItem.setDefaultCommand(getScreenCommand());		
		}
		return mediumStartItem;
	}

	public ImageItem getImageItem8() {
		if (mediumMoreItem == null) {
			mediumMoreItem = new ImageItem("", getImage12(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumMoreItem.addCommand(getScreenCommand2());
			mediumMoreItem.setItemCommandListener(this);				
			mediumMoreItem.setDefaultCommand(getScreenCommand2());	
		}
		return mediumMoreItem;
	}

	public ImageItem getImageItem9() {
		if (mediumChatItem == null) {
			mediumChatItem = new ImageItem("", getImage13(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumChatItem.addCommand(getScreenCommand3());
			mediumChatItem.setItemCommandListener(this);				
			mediumChatItem.setDefaultCommand(getScreenCommand3());
		}
		return mediumChatItem;
	}

	public ImageItem getImageItem10() {
		if (mediumMusicItem == null) {
			mediumMusicItem = new ImageItem("", getImage14(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumMusicItem.addCommand(getScreenCommand6());
			mediumMusicItem.setItemCommandListener(this);				
			mediumMusicItem.setDefaultCommand(getScreenCommand6());
		}
		return mediumMusicItem;
	}

	public ImageItem getImageItem11() {
		if (mediumPlus18Item == null) {
			mediumPlus18Item = new ImageItem("", getImage15(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumPlus18Item.addCommand(getScreenCommand4());
			mediumPlus18Item.setItemCommandListener(this);				
			mediumPlus18Item.setDefaultCommand(getScreenCommand4());
		}
		return mediumPlus18Item;
	}

	public ImageItem getImageItem12() {
		if (mediumFriendItem == null) {
			mediumFriendItem = new ImageItem("", getImage16(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumFriendItem.addCommand(getScreenCommand7());
			mediumFriendItem.setItemCommandListener(this);				
			mediumFriendItem.setDefaultCommand(getScreenCommand7());
		}
		return mediumFriendItem;
	}

	public ImageItem getImageItem13() {
		if (mediumWaptomeItem == null) {
			mediumWaptomeItem = new ImageItem("", getImage17(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumWaptomeItem.addCommand(getScreenCommand8());
			mediumWaptomeItem.setItemCommandListener(this);				
			mediumWaptomeItem.setDefaultCommand(getScreenCommand8());
			}
		return mediumWaptomeItem;
	}

	public ImageItem getImageItem14() {
		if (mediumVotfoItem == null) {
			mediumVotfoItem = new ImageItem("", getImage18(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumVotfoItem.addCommand(getScreenCommand9());
			mediumVotfoItem.setItemCommandListener(this);				
			mediumVotfoItem.setDefaultCommand(getScreenCommand9());
		}
		return mediumVotfoItem;
	}

	public ImageItem getImageItem15() {
		if (mediumExitItem == null) {
			mediumExitItem = new ImageItem("", getImage19(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			mediumExitItem.addCommand(getScreenCommand5());
			mediumExitItem.setItemCommandListener(this);				
			mediumExitItem.setDefaultCommand(getScreenCommand5());
			}
		return mediumExitItem;
	}

	public Image getImage10() {
		if (titleImage240x80 == null) {
			try {
				titleImage240x80 = Image.createImage("/com/zenrivo/image/menu_title_240x80.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return titleImage240x80;
	}

	public Image getImage11() {
		if (startImage240 == null) {
			try {
				startImage240 = Image.createImage("/com/zenrivo/image/oyuna_basla_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return startImage240;
	}

	public Image getImage12() {
		if (moreImage240 == null) {
			try {
				moreImage240 = Image.createImage("/com/zenrivo/image/daha_fazlasi_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return moreImage240;
	}

	public Image getImage13() {
		if (chatImage240 == null) {
			try {
				chatImage240 = Image.createImage("/com/zenrivo/image/sohbet_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return chatImage240;
	}

	public Image getImage14() {
		if (musicImage240 == null) {
			try {
				musicImage240 = Image.createImage("/com/zenrivo/image/muzik_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return musicImage240;
	}

	public Image getImage15() {
		if (plus18Image240 == null) {
			try {
				plus18Image240 = Image.createImage("/com/zenrivo/image/+18_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return plus18Image240;
	}

	public Image getImage16() {
		if (friendImage240 == null) {
			try {
				friendImage240 = Image.createImage("/com/zenrivo/image/arkadaslik_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return friendImage240;
	}

	public Image getImage17() {
		if (waptomeImage240 == null) {
			try {
				waptomeImage240 = Image.createImage("/com/zenrivo/image/waptome_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return waptomeImage240;
	}

	public Image getImage18() {
		if (votfoImage240 == null) {
			try {
				votfoImage240 = Image.createImage("/com/zenrivo/image/votfo_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return votfoImage240;
	}

	public Image getImage19() {
		if (exitImage240 == null) {
			try {
				exitImage240 = Image.createImage("/com/zenrivo/image/cikis_240x320.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return exitImage240;
	}

	public Command getScreenCommand6() {
		if (musicCommand == null) {
			musicCommand = new Command("MUZIK", Command.SCREEN, 0);
		}
		return musicCommand;
	}

	public Command getScreenCommand7() {
		if (friendCommand == null) {
			// As with the +18 command, the long label is the literal text "<null>".
			friendCommand = new Command("ARKADASLIK", "<null>", Command.SCREEN, 0);
		}
		return friendCommand;
	}

	/**
	 * Used on mediumWaptomeItem and largeWaptomeItem.
	 */
	public Command getScreenCommand8() {
		if (waptomeCommand == null) {
			waptomeCommand = new Command("WAPTO.ME", Command.SCREEN, 0);
		}
		return waptomeCommand;
	}

	/**
	 * Used on mediumVotfoItem and largeVotfoItem.
	 */
	public Command getScreenCommand9() {
		if (votfoCommand == null) {
			votfoCommand = new Command("VOTFO", Command.SCREEN, 0);
		}
		return votfoCommand;
	}

	public ImageItem getImageItem16() {
		if (largeTitleItem == null) {
			// Large title item: built with PLAIN appearance, and it has no command or listener.
			largeTitleItem = new ImageItem("", getImage20(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);				
			}
		return largeTitleItem;
	}

	public ImageItem getImageItem17() {
		if (largeStartItem == null) {
			largeStartItem = new ImageItem("", getImage21(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeStartItem.addCommand(getScreenCommand());			
			largeStartItem.setItemCommandListener(this);				
			largeStartItem.setDefaultCommand(getScreenCommand());
			}
		return largeStartItem;
	}

	public ImageItem getImageItem18() {
		if (largeMoreItem == null) {
			largeMoreItem = new ImageItem("", getImage22(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeMoreItem.addCommand(getScreenCommand2());
			largeMoreItem.setItemCommandListener(this);				
			largeMoreItem.setDefaultCommand(getScreenCommand2());
			}
		return largeMoreItem;
	}

	public ImageItem getImageItem19() {
		if (largeChatItem == null) {
			largeChatItem = new ImageItem("", getImage23(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeChatItem.addCommand(getScreenCommand3());
			largeChatItem.setItemCommandListener(this);				
			largeChatItem.setDefaultCommand(getScreenCommand3());
			}
		return largeChatItem;
	}

	public ImageItem getImageItem20() {
		if (plus18MusicItem == null) {
			plus18MusicItem = new ImageItem("", getImage24(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			plus18MusicItem.addCommand(getScreenCommand4());
			// Both the +18 and music commands are added. The music command is added again through
			// setDefaultCommand, which MIDP allows for a command already on the item.
			plus18MusicItem.addCommand(getScreenCommand6());
			plus18MusicItem.setItemCommandListener(this);				
			plus18MusicItem.setDefaultCommand(getScreenCommand6());
			}
		return plus18MusicItem;
	}

	public ImageItem getImageItem21() {
		if (largePlus18Item == null) {
			largePlus18Item = new ImageItem("", getImage25(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largePlus18Item.addCommand(getScreenCommand4());
			largePlus18Item.setItemCommandListener(this);				
			largePlus18Item.setDefaultCommand(getScreenCommand4());
			}
		return largePlus18Item;
	}

	public ImageItem getImageItem22() {
		if (largeFriendItem == null) {
			largeFriendItem = new ImageItem("", getImage26(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeFriendItem.addCommand(getScreenCommand7());
			largeFriendItem.setItemCommandListener(this);				
			largeFriendItem.setDefaultCommand(getScreenCommand7());
			}
		return largeFriendItem;
	}

	public ImageItem getImageItem23() {
		if (largeWaptomeItem == null) {
			largeWaptomeItem = new ImageItem("", getImage27(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeWaptomeItem.addCommand(getScreenCommand8());
			largeWaptomeItem.setItemCommandListener(this);				
			largeWaptomeItem.setDefaultCommand(getScreenCommand8());
			}
		return largeWaptomeItem;
	}

	public ImageItem getImageItem24() {
		if (largeVotfoItem == null) {
			largeVotfoItem = new ImageItem("", getImage28(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeVotfoItem.addCommand(getScreenCommand9());
			largeVotfoItem.setItemCommandListener(this);				
			largeVotfoItem.setDefaultCommand(getScreenCommand9());
			}
		return largeVotfoItem;
	}

	public Image getImage20() {
		if (titleImage350x100 == null) {
			try {
				titleImage350x100 = Image.createImage("/com/zenrivo/image/menu_title_350x100.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return titleImage350x100;
	}

	public Image getImage21() {
		if (startImage350 == null) {
			try {
				startImage350 = Image.createImage("/com/zenrivo/image/oyuna_basla_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return startImage350;
	}

	public Image getImage22() {
		if (moreImage350 == null) {
			try {
				moreImage350 = Image.createImage("/com/zenrivo/image/daha_fazlasi_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return moreImage350;
	}

	public Image getImage23() {
		if (chatImage350 == null) {
			try {
				chatImage350 = Image.createImage("/com/zenrivo/image/sohbet_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return chatImage350;
	}

	public Image getImage24() {
		if (musicImage350 == null) {
			try {
				musicImage350 = Image.createImage("/com/zenrivo/image/muzik_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return musicImage350;
	}

	public Image getImage25() {
		if (plus18Image350 == null) {
			try {
				plus18Image350 = Image.createImage("/com/zenrivo/image/+18_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return plus18Image350;
	}

	public Image getImage26() {
		if (friendImage350 == null) {
			try {
				friendImage350 = Image.createImage("/com/zenrivo/image/arkadaslik_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return friendImage350;
	}

	public ImageItem getImageItem25() {
		if (largeExitItem == null) {
			largeExitItem = new ImageItem("", getImage29(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
			largeExitItem.addCommand(getScreenCommand5());
			largeExitItem.setItemCommandListener(this);				
			largeExitItem.setDefaultCommand(getScreenCommand5());
			}
		return largeExitItem;
	}

	public Image getImage27() {
		if (waptomeImage350 == null) {
			try {
				waptomeImage350 = Image.createImage("/com/zenrivo/image/waptome_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return waptomeImage350;
	}

	public Image getImage28() {
		if (votfoImage350 == null) {
			try {
				votfoImage350 = Image.createImage("/com/zenrivo/image/votfo_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return votfoImage350;
	}

	public Image getImage29() {
		if (exitImage350 == null) {
			try {
				exitImage350 = Image.createImage("/com/zenrivo/image/cikis_350x350.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return exitImage350;
	}







	public Display getDisplay() {
		// MIDP returns the one Display belonging to this MIDlet, so every caller shares its
		// current-screen state.
		return Display.getDisplay(this);
	}
	
	public void exitMIDlet() {
		// Under MIDP 2.0, passing null to Display.setCurrent is a request to move the application
		// to the background.
		switchDisplayable(null, null);
		// Replaces the static table each time. It holds the same keys and values that destroyApp
		// builds.
		configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        // A pipe-separated list of width-by-height pairs.
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");

        // A new VservManager gets this MIDlet and the table, and showAtEnd is called on it at
        // once; the manager is not kept in a field.
        new VservManager(this, configHashTable).showAtEnd();
		
		
	}


	/**
	 * Static and replaced by each build in startApp, destroyApp and exitMIDlet, so it holds
	 * whichever table was built last.
	 */
	static Hashtable configHashTable;
	
	/**
	 * First call, with paused false: it builds a GameScreen to measure and starts the splash flow.
	 * After pauseMainApp has set paused, the next call runs resumeMIDlet and keeps the current
	 * screen. Both paths leave paused false.
	 */
	public void startMainApp() {
		if (paused) {
			resumeMIDlet();
		} else {
			// Must come before startMIDlet, because dismissing the game splash calls LargeScreen,
			// which reads this canvas's size.
			gameCanvas = new GameScreen(this);
			startMIDlet();
		}
		paused = false;
	}

	public void pauseMainApp() {
		paused = true;
	}

	public void destroyApp(boolean unconditional) {
		// The unconditional flag is not read. Every call builds the end-of-run table and hands it
		// to VservManager.showAtEnd, whether it comes from the platform or from an exit item.
		configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");

        new VservManager(this, configHashTable).showAtEnd();
	}

	public void pauseApp() {
		// Before VservManager.startMainApp is true, pauses are ignored, so paused stays false and
		// the next startMainApp builds the screens afresh.
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}

	public void constructorMainApp() {
		// Resets paused so the next startMainApp takes the fresh-start path.
		paused = false;
	}

	protected void startApp() {
		// The platform calls startApp at launch and on each resume. Once VservManager.startMainApp
		// is true, that path goes straight to startMainApp and skips the start-up request.
		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}
		// Only one start ad request at a time
		if (isStartInstanceRunning) {
            return;
        } else {
            isStartInstanceRunning = true;
        }
		configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        // The only value that differs from the end-of-run table is the template; key order does
        // not matter in a Hashtable.
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");

        // Runs only when the flag was clear on entry. The flag is still set when this call
        // returns, so further startApp calls on this path return early.
        new VservManager(this, configHashTable).showAtStart();
	}


}
