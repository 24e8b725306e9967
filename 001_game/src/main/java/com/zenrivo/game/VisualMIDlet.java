/*
 * Runs a MIDP application's start-up and its menu. Three splash screens come one after another,
 * then one of three forms of image items is chosen by the game canvas's size, and from that form
 * the user can start the game, ask the platform to open a link, or exit. startApp builds a
 * MyGameCanvas before anything is shown, because LargeScreen and MediumScreen read that canvas's
 * height and width when the last splash ends. The Displayable listener moves the splash chain
 * along, and the Item listener finds the selected image item and its command by identity. Each
 * splash screen, form, image item, command and image is built on first use by its getter and kept
 * in a field, so later calls reuse it.
 */
package com.zenrivo.game;

import java.io.IOException;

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
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class VisualMIDlet extends MIDlet implements CommandListener, ItemCommandListener {
    
    /**
     * Set by pauseApp and cleared at the end of every startApp, so startApp can tell a first
     * start, which builds the canvas and shows the splash chain, from a resume.
     */
    private boolean midletPaused = false;
    /**
     * Holds the canvas built in startApp until a start-game command replaces it with a new one
     * that also runs on gameThread; the menu choosers read its height and width.
     */
    private MyGameCanvas gameCanvas;
    /**
     * Runs the current canvas, which new Thread accepts as a Runnable; each start-game command
     * starts a new one on the new canvas.
     */
    private Thread gameThread;
   
    /**
     * Assigned only in the start-game branches of commandAction(Command, Item). switchDisplayable
     * declares a local of the same name and fetches the Display through getDisplay.
     */
    private Display display;
    /**
     * First splash, shown by startMIDlet; its dismiss command leads commandAction to
     * gameSplashScreen.
     */
    private SplashScreen zenrivoSplashScreen;
    /**
     * Second splash; its dismiss command leads commandAction to game2SplashScreen.
     */
    private SplashScreen gameSplashScreen;
    /**
     * Form for canvases of at least 350 by 350, holding imageItem16 to imageItem25 in that order.
     * Only imageItem16 has no command.
     */
    private Form LargeMenu;
    private ImageItem imageItem16;
    private ImageItem imageItem20;
    private ImageItem imageItem21;
    private ImageItem imageItem17;
    private ImageItem imageItem18;
    private ImageItem imageItem19;
    private ImageItem imageItem25;
    private ImageItem imageItem22;
    private ImageItem imageItem23;
    private ImageItem imageItem24;
    /**
     * Form for canvases below both of MediumScreen's size pairs, holding imageItem5, then
     * imageItem and imageItem1 to imageItem4. imageItem5 has no command.
     */
    private Form SmallMenu;
    private ImageItem imageItem;
    private ImageItem imageItem1;
    private ImageItem imageItem4;
    private ImageItem imageItem5;
    private ImageItem imageItem2;
    private ImageItem imageItem3;
    /**
     * Form for canvases that pass MediumScreen's size check, holding imageItem6 to imageItem15 in
     * that order. imageItem6 has no command.
     */
    private Form MediumMenu;
    private ImageItem imageItem6;
    private ImageItem imageItem7;
    private ImageItem imageItem10;
    private ImageItem imageItem9;
    private ImageItem imageItem8;
    private ImageItem imageItem14;
    private ImageItem imageItem13;
    private ImageItem imageItem12;
    private ImageItem imageItem11;
    private ImageItem imageItem15;
    /**
     * Third splash; its dismiss command makes commandAction call LargeScreen, which picks one of
     * the three forms.
     */
    private SplashScreen game2SplashScreen;
    /**
     * Start-game command shared by imageItem, imageItem7 and imageItem17. commandAction tells the
     * three apart by the item and runs the same start steps for each.
     */
    private Command screenCommand;
    private Command screenCommand1;
    private Command itemCommand;
    /**
     * Shared by imageItem3, imageItem11, imageItem20 and imageItem21, and for each of them
     * commandAction requests the same link.
     */
    private Command screenCommand4;
    /**
     * Shared by imageItem4, imageItem15 and imageItem25. Each of them makes commandAction call
     * destroyApp.
     */
    private Command screenCommand5;
    /**
     * Shared by imageItem1, imageItem8 and imageItem18, and for each of them commandAction
     * requests the same link.
     */
    private Command screenCommand2;
    /**
     * Shared by imageItem2, imageItem9 and imageItem19, and for each of them commandAction
     * requests the same link.
     */
    private Command screenCommand3;
    /**
     * Carried by imageItem10 and by imageItem20, where it is the default command. Both request the
     * same link.
     */
    private Command screenCommand6;
    /**
     * Carried by imageItem14 and imageItem24, which request the same link.
     */
    private Command screenCommand9;
    /**
     * Carried by imageItem13 and imageItem23, which request the same link.
     */
    private Command screenCommand8;
    /**
     * Carried by imageItem12 and imageItem22, which request the same link.
     */
    private Command screenCommand7;
    private Image image1;
    private SimpleCancellableTask task;
    private Ticker ticker;
    private Image image2;
    private Image image3;
    private Image image;
    private Image image4;
    /**
     * The image fields from here down, with image3, hold the menu pictures: image3 and image5 to
     * image9 for the small form, image10 to image19 for the medium and image20 to image29 for the
     * large. Each stays null until its getter loads it, and again after a failed load.
     */
    private Image image7;
    private Image image8;
    private Image image5;
    private Image image6;
    private Image image9;
    private Image image10;
    private Image image14;
    private Image image13;
    private Image image12;
    private Image image11;
    private Image image18;
    private Image image17;
    private Image image16;
    private Image image15;
    private Image image19;
    private Image image23;
    private Image image24;
    private Image image25;
    private Image image20;
    private Image image21;
    private Image image22;
    private Image image28;
    private Image image29;
    private Image image26;
    private Image image27;

    /**
     * Initializes the application. It is called only once when the MIDlet is started. The method is called before the
     <code>startMIDlet</code> method.
     */
    private void initialize() {
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
        // Passing no alert makes switchDisplayable set the first splash at once. Everything after
        // this is driven by the splash screens' dismiss commands arriving in commandAction.
        switchDisplayable(null, getZenrivoSplashScreen());
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {
    }

    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        // Looked up on each call and not taken from the display field, which stays unset until a
        // game starts.
        Display display = getDisplay();
        // With an alert, MIDP shows the alert first and moves to nextDisplayable when it is
        // dismissed. Every call in this class passes null and so takes the direct branch.
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        // Matches the screen by identity against the cached splash fields. A splash reports its
        // end through SplashScreen.DISMISS_COMMAND, and any other command on these screens changes
        // nothing.
        if (displayable == game2SplashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                // The last splash leads into the size check rather than to a fixed form. That
                // check reads gameCanvas, which startApp builds before the first splash appears.
                LargeScreen();
            }
        } else if (displayable == gameSplashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                // Getting the next splash through its getter builds it on first use, so it is
                // registered with this listener before it can send its own dismiss command.
                switchDisplayable(null, getGame2SplashScreen());
            }
        } else if (displayable == zenrivoSplashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                switchDisplayable(null, getGameSplashScreen());
            }
        }
    }

    /**
     * Returns an initiliazed instance of zenrivoSplashScreen component.
     * @return the initialized component instance
     */
    public SplashScreen getZenrivoSplashScreen() {
        // Built once, and later calls return the same object, so the identity test against
        // zenrivoSplashScreen in commandAction matches the screen that is on display.
        if (zenrivoSplashScreen == null) {
            zenrivoSplashScreen = new SplashScreen(getDisplay());
            zenrivoSplashScreen.setTitle("");
            // Registering this MIDlet sends the splash's dismiss command to commandAction(Command,
            // Displayable), which moves the chain along.
            zenrivoSplashScreen.setCommandListener(this);
            zenrivoSplashScreen.setFullScreenMode(true);
            // If the resource failed to load, getImage1 returns null and null is what the splash
            // receives.
            zenrivoSplashScreen.setImage(getImage1());
            // Timeout in milliseconds: after 3000 ms, three seconds, the splash ends by itself
            // without a key press.
            zenrivoSplashScreen.setTimeout(3000);
            UserColorSchema bg = new UserColorSchema();
            // Sets slot 0 of the colour schema to 0xffffff, white in RGB; the schema is then
            // attached to this splash on the next line.
            bg.setColor(0, 0xffffff);

            zenrivoSplashScreen.setColorSchema(bg);
        }
        return zenrivoSplashScreen;
    }

    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {
            try {
                // Loaded from the application's resources by absolute path, so the PNG must be
                // packaged under that path.
                image1 = Image.createImage("/com/zenrivo/image/splash_zenrivo.png");
            } catch (IOException ioe) {
                // A load failure is only printed, so image1 stays null and the next call tries the
                // load again.
                ioe.printStackTrace();
            }
        }
        return image1;
    }

    /**
     * Returns an initiliazed instance of task component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask() {
        if (task == null) {
            task = new SimpleCancellableTask();
            task.setExecutable(new Executable() {
                public void execute() throws Exception {
                }
            });
        }
        return task;
    }

    /**
     * Returns an initiliazed instance of ticker component.
     * @return the initialized component instance
     */
    public Ticker getTicker() {
        if (ticker == null) {
            ticker = new Ticker("");
        }
        return ticker;
    }

    /**
     * Shows the large menu on screens of at least 350x350, otherwise falls back to the medium check.
     */
    public void LargeScreen() {
        // Both sides must be 350 or more. Traced: a 360x640 canvas passes and gets the large form,
        // while a 640x320 one has height 320 below 350 and goes on to MediumScreen.
        if (gameCanvas.getHeight() >= 350 && gameCanvas.getWidth() >= 350) {
            switchDisplayable(null, getLargeMenu());
        } else {
            // Anything that does not qualify for the large form falls through to the medium check,
            // which then picks medium or small.
            MediumScreen();
        }
    }

    /**
     * Second splash, built once with the same full-screen mode, 3000 ms timeout and white slot-0
     * colour as the first. It shows image2, and its dismiss command leads commandAction to
     * game2SplashScreen.
     */
    public SplashScreen getGameSplashScreen() {
        if (gameSplashScreen == null) {
            gameSplashScreen = new SplashScreen(getDisplay());
            gameSplashScreen.setTitle("");
            gameSplashScreen.setCommandListener(this);
            gameSplashScreen.setFullScreenMode(true);
            // Gets null here if the image resource could not be loaded.
            gameSplashScreen.setImage(getImage2());
            gameSplashScreen.setTimeout(3000);
            UserColorSchema bg = new UserColorSchema();
            bg.setColor(0, 0xffffff);

            gameSplashScreen.setColorSchema(bg);
        }
        return gameSplashScreen;
    }

    /**
     * Returns an initiliazed instance of image2 component.
     * @return the initialized component instance
     */
    public Image getImage2() {
        if (image2 == null) {
            try {
                // Same load-once rule as getImage1: a failure leaves image2 null, and the next
                // call retries.
                image2 = Image.createImage("/com/zenrivo/image/splash_game.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image2;
    }

    /**
     * Returns an initiliazed instance of LargeMenu component.
     * @return the initialized component instance
     */
    public Form getLargeMenu() {
        if (LargeMenu == null) {
            // Items appear top to bottom in array order, so the item without a command heads the
            // form and the nine items with commands follow. The getters build each item on first
            // use.
            LargeMenu = new Form("", new Item[]{
                        getImageItem16(),
                        getImageItem17(),
                        getImageItem18(),
                        getImageItem19(),
                        getImageItem20(),
                        getImageItem21(),
                        getImageItem22(),
                        getImageItem23(),
                        getImageItem24(),
                        getImageItem25()
                    });
            UserColorSchema bg = new UserColorSchema();
            bg.setColor(0, 0xffffff);

        }
        return LargeMenu;
    }

    /**
     * Form chosen by MediumScreen when neither medium size pair fits. It is built once, with
     * imageItem5, which has no command and so triggers nothing, at the top, then the start, three
     * link items and the exit item.
     */
    public Form getSmallMenu() {
        if (SmallMenu == null) {
            SmallMenu = new Form("", new Item[]{
                        getImageItem5(),
                        getImageItem(),
                        getImageItem1(),
                        getImageItem2(),
                        getImageItem3(),
                        getImageItem4()
                    });
        }
        return SmallMenu;
    }

    /**
     * Shows the medium menu on screens of at least 320x240 or 240x320, otherwise the small menu.
     */
    public void MediumScreen() {
        // A 320x240 landscape canvas and a 240x320 portrait one, the size the medium images are
        // made for, both get the medium menu. Any smaller size, down to zero, ends on the small
        // menu.
        if (gameCanvas.getHeight() >= 240 && gameCanvas.getWidth() >= 320
                || gameCanvas.getHeight() >= 320 && gameCanvas.getWidth() >= 240) {
            // A 240x320 portrait canvas reaches here through the second pair: height 320 and width
            // 240 both meet their limits.
            switchDisplayable(null, getMediumMenu());
        } else {
            // Traced: a 176x208 canvas meets neither pair, since 208 is below 240 and 176 is below
            // 240, so it gets the small form.
            switchDisplayable(null, getSmallMenu());
        }
    }

    /**
     * Returns an initiliazed instance of MediumMenu component.
     * @return the initialized component instance
     */
    public Form getMediumMenu() {
        if (MediumMenu == null) {
            // Same order rule as the other forms: imageItem6, with no command, comes first,
            // followed by the start item, the six link items and the exit item.
            MediumMenu = new Form("", new Item[]{getImageItem6(),
                        getImageItem7(),
                        getImageItem8(),
                        getImageItem9(),
                        getImageItem10(),
                        getImageItem11(),
                        getImageItem12(),
                        getImageItem13(),
                        getImageItem14(),
                        getImageItem15()
                    });
        }
        return MediumMenu;
    }

    /**
     * Small-form start item. screenCommand is both added and made the default, so the select key
     * fires it, and this MIDlet receives it in commandAction(Command, Item).
     */
    public ImageItem getImageItem() {
        if (imageItem == null) {
            // LAYOUT_NEWLINE_AFTER puts each image item on its own row, and the alt text is what
            // the platform may show in place of the image.
            imageItem = new ImageItem("", getImage3(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem.addCommand(getScreenCommand());
            imageItem.setItemCommandListener(this);
            // Same command instance as imageItem7 and imageItem17, which is why commandAction must
            // check the item, not just the command.
            imageItem.setDefaultCommand(getScreenCommand());
        }

        return imageItem;
    }

    /**
     * Picture for imageItem, the small-form start item. It is loaded once and stays null after a
     * failed load, with a retry on the next call.
     */
    public Image getImage3() {
        if (image3 == null) {
            try {
                image3 = Image.createImage("/com/zenrivo/image/oyuna_basla_150x200.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image3;
    }

    /**
     * Creates a mutable 1x1 image once and keeps it; MIDP fills a new mutable image white.
     */
    public Image getImage() {
        if (image == null) {
            image = Image.createImage(1, 1);
        }
        return image;
    }

    /**
     * Handles the commands of the menu image items: starts the game, opens a link or exits.
     * @param command the Command that was invoked
     * @param item the Item instance where the action was invoked
     */
    public void commandAction(Command command, Item item) {
        // Each branch pairs one item with the command that item carries. Items of forms never
        // built are still null fields, so they never equal the item passed in, and an unpaired
        // command falls through with no effect.
        if (item == imageItem) {
            if (command == screenCommand) {
                // A new canvas replaces the one startApp built for the size check. A new thread
                // runs it, and it is then made current.
                gameCanvas = new MyGameCanvas(this);
                // The thread starts before setCurrent, so the canvas's run method may already be
                // working when the canvas first appears.
                gameThread = new Thread(gameCanvas);
                gameThread.start();
                // The display field gets its value only here and in the two other start-game
                // branches.
                display = Display.getDisplay(this);
                display.setCurrent(gameCanvas);
                // Only this small-form start branch asks the VM for a garbage collection after the
                // canvas is shown.
                System.gc();
            }
        } else if (item == imageItem1) {
            if (command == screenCommand2) {
                try {
                    // platformRequest hands the link to the platform. ConnectionNotFoundException,
                    // thrown when the platform cannot handle it, is caught with no action, so the
                    // form stays on screen with no message.
                    platformRequest("http://more.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem10) {
            // Each medium-form item requests the same link as its counterpart on the other forms;
            // imageItem10 shares its link with imageItem20's screenCommand6.
            if (command == screenCommand6) {
                try {
                    platformRequest("http://music.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem11) {
            // imageItem11 is the medium-form counterpart of imageItem3 and imageItem21 and
            // requests the same link.
            if (command == screenCommand4) {
                try {
                    platformRequest("http://adult.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem12) {
            if (command == screenCommand7) {
                try {
                    platformRequest("http://friends.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem13) {
            if (command == screenCommand8) {
                try {
                    platformRequest("http://home.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem14) {
            if (command == screenCommand9) {
                try {
                    platformRequest("http://vote.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem15) {
            if (command == screenCommand5) {
                // destroyApp ends the application through notifyDestroyed. The exit items on the
                // small and large menus do the same.
                destroyApp(true);
            }
        } else if (item == imageItem17) {
            // Large-form start item: the same canvas, thread and display steps as the small-form
            // branch, without the garbage collection call.
            if (command == screenCommand) {
                gameCanvas = new MyGameCanvas(this);
                gameThread = new Thread(gameCanvas);
                gameThread.start();
                display = Display.getDisplay(this);
                display.setCurrent(gameCanvas);
            }
        } else if (item == imageItem18) {
            if (command == screenCommand2) {
                try {
                    platformRequest("http://more.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem19) {
            if (command == screenCommand3) {
                try {
                    platformRequest("http://chat.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem2) {
            // Small-form counterpart of imageItem9 and imageItem19, requesting the same link
            // through screenCommand3.
            if (command == screenCommand3) {
                try {
                    platformRequest("http://chat.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem20) {
            // imageItem20 is the one item with two commands, so both are checked. screenCommand6
            // is its default, so the select key takes the second branch.
            if (command == screenCommand4) {
                try {
                    platformRequest("http://adult.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            } else if (command == screenCommand6) {
                try {
                    platformRequest("http://music.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem21) {
            if (command == screenCommand4) {
                try {
                    platformRequest("http://adult.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem22) {
            if (command == screenCommand7) {
                try {
                    platformRequest("http://friends.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem23) {
            if (command == screenCommand8) {
                try {
                    platformRequest("http://home.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem24) {
            if (command == screenCommand9) {
                try {
                    platformRequest("http://vote.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem25) {
            // Large-form exit item; destroyApp ends the application the same way as the medium
            // exit item.
            if (command == screenCommand5) {
                destroyApp(true);
            }
        } else if (item == imageItem3) {
            if (command == screenCommand4) {
                try {
                    platformRequest("http://adult.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem4) {
            // Small-form exit item, handled exactly like imageItem15 and imageItem25.
            if (command == screenCommand5) {
                destroyApp(true);
            }
        } else if (item == imageItem7) {
            // Medium-form start item: the same steps as the large-form branch, replacing
            // gameCanvas and starting a new thread.
            if (command == screenCommand) {
                gameCanvas = new MyGameCanvas(this);
                gameThread = new Thread(gameCanvas);
                gameThread.start();
                display = Display.getDisplay(this);
                display.setCurrent(gameCanvas);
            }
        } else if (item == imageItem8) {
            if (command == screenCommand2) {
                try {
                    platformRequest("http://more.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        } else if (item == imageItem9) {
            if (command == screenCommand3) {
                try {
                    platformRequest("http://chat.portal.example");
                } catch (ConnectionNotFoundException ex) {
                }
            }
        }
    }

    /**
     * Built once so that the three start items share one instance, which commandAction compares by
     * identity. The type is SCREEN and the priority 0.
     */
    public Command getScreenCommand() {
        if (screenCommand == null) {
            screenCommand = new Command("OYUNA BASLA", Command.SCREEN, 0);
        }
        return screenCommand;
    }

    /**
     * Third splash, set up like the other two but showing image4. Its dismiss command makes
     * commandAction call LargeScreen.
     */
    public SplashScreen getGame2SplashScreen() {
        if (game2SplashScreen == null) {
            game2SplashScreen = new SplashScreen(getDisplay());
            game2SplashScreen.setTitle("");
            game2SplashScreen.setCommandListener(this);
            game2SplashScreen.setFullScreenMode(true);
            // Gets null if the image resource could not be loaded.
            game2SplashScreen.setImage(getImage4());
            game2SplashScreen.setTimeout(3000);
            UserColorSchema bg = new UserColorSchema();
            bg.setColor(0, 0xffffff);

            game2SplashScreen.setColorSchema(bg);

        }
        return game2SplashScreen;
    }

    /**
     * Returns an initiliazed instance of image4 component.
     * @return the initialized component instance
     */
    public Image getImage4() {
        if (image4 == null) {
            try {
                // Loaded once. A failure is printed and leaves image4 null, and the next call
                // retries.
                image4 = Image.createImage("/com/zenrivo/image/splash_game2.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image4;
    }

    /**
     * Returns an initiliazed instance of itemCommand component.
     * @return the initialized component instance
     */
    public Command getItemCommand() {
        if (itemCommand == null) {
            itemCommand = new Command("Item", Command.ITEM, 0);
        }
        return itemCommand;
    }

    /**
     * Returns an initiliazed instance of imageItem1 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem1() {
        // Small-form item showing image5 with screenCommand2 as added and default command, so
        // selecting it makes commandAction request that command's link.
        if (imageItem1 == null) {
            imageItem1 = new ImageItem("", getImage5(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem1.addCommand(getScreenCommand2());
            imageItem1.setItemCommandListener(this);
            imageItem1.setDefaultCommand(getScreenCommand2());
        }

        return imageItem1;
    }

    /**
     * Returns an initiliazed instance of imageItem2 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem2() {
        // Small-form item showing image6 with screenCommand3, handled in commandAction by a link
        // request.
        if (imageItem2 == null) {
            imageItem2 = new ImageItem("", getImage6(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem2.addCommand(getScreenCommand3());
            imageItem2.setItemCommandListener(this);
            imageItem2.setDefaultCommand(getScreenCommand3());
        }

        return imageItem2;
    }

    /**
     * Returns an initiliazed instance of imageItem3 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem3() {
        // Small-form item showing image7 with screenCommand4, handled in commandAction by a link
        // request.
        if (imageItem3 == null) {
            imageItem3 = new ImageItem("", getImage7(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem3.addCommand(getScreenCommand4());
            imageItem3.setItemCommandListener(this);
            imageItem3.setDefaultCommand(getScreenCommand4());
        }

        return imageItem3;
    }

    /**
     * Returns an initiliazed instance of imageItem4 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem4() {
        // Small-form item showing image8 with screenCommand5, which commandAction answers with
        // destroyApp.
        if (imageItem4 == null) {
            imageItem4 = new ImageItem("", getImage8(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem4.addCommand(getScreenCommand5());
            imageItem4.setItemCommandListener(this);
            imageItem4.setDefaultCommand(getScreenCommand5());
        }

        return imageItem4;
    }

    /**
     * Returns an initiliazed instance of imageItem5 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem5() {
        if (imageItem5 == null) {
            // The four-argument constructor gives the PLAIN appearance under MIDP. No command or
            // listener is set, so this item only shows image9 at the top of the small form.
            imageItem5 = new ImageItem("", getImage9(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>");
        }
        return imageItem5;
    }

    public Command getScreenCommand1() {
        if (screenCommand1 == null) {
            screenCommand1 = new Command("Screen", Command.SCREEN, 0);
        }
        return screenCommand1;
    }

    /**
     * Picture for imageItem1 on the small form, loaded once; null after a failed load.
     */
    public Image getImage5() {
        if (image5 == null) {
            try {
                image5 = Image.createImage("/com/zenrivo/image/daha_fazlasi_150x200.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image5;
    }

    /**
     * Picture for imageItem2 on the small form, loaded once; null after a failed load.
     */
    public Image getImage6() {
        if (image6 == null) {
            try {
                image6 = Image.createImage("/com/zenrivo/image/sohbet_150x200.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image6;
    }

    /**
     * Picture for imageItem3 on the small form, loaded once; null after a failed load.
     */
    public Image getImage7() {
        if (image7 == null) {
            try {
                image7 = Image.createImage("/com/zenrivo/image/+18_150x200.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image7;
    }

    /**
     * Picture for imageItem4, the small-form exit item, loaded once; null after a failed load.
     */
    public Image getImage8() {
        if (image8 == null) {
            try {
                image8 = Image.createImage("/com/zenrivo/image/cikis_150x200.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image8;
    }

    /**
     * Picture for imageItem5, the first row of the small form, loaded once; null after a failed
     * load.
     */
    public Image getImage9() {
        if (image9 == null) {
            try {
                image9 = Image.createImage("/com/zenrivo/image/menu_title_150x75.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image9;
    }

    /**
     * Built once and shared by three items, so its identity is what commandAction compares.
     */
    public Command getScreenCommand2() {
        if (screenCommand2 == null) {
            screenCommand2 = new Command("DAHA FAZLASI", Command.SCREEN, 0);
        }
        return screenCommand2;
    }

    /**
     * Built once and shared by imageItem2, imageItem9 and imageItem19.
     */
    public Command getScreenCommand3() {
        if (screenCommand3 == null) {
            screenCommand3 = new Command("SOHBET", Command.SCREEN, 0);
        }
        return screenCommand3;
    }

    /**
     * Built once and shared by four items across the three forms.
     */
    public Command getScreenCommand4() {
        if (screenCommand4 == null) {
            // Uses the short-label, long-label constructor, and the second argument is a literal
            // string used as the long label.
            screenCommand4 = new Command("+18", "<null>", Command.SCREEN, 0);
        }
        return screenCommand4;
    }

    /**
     * Built once and shared by the three exit items.
     */
    public Command getScreenCommand5() {
        if (screenCommand5 == null) {
            screenCommand5 = new Command("CIKIS", Command.SCREEN, 0);
        }
        return screenCommand5;
    }

    /**
     * Returns an initiliazed instance of imageItem6 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem6() {
        // Like imageItem5: four-argument constructor, PLAIN appearance, no command, so it only
        // shows image10 at the top of the medium form.
        if (imageItem6 == null) {
            imageItem6 = new ImageItem("", getImage10(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>");
        }
        return imageItem6;
    }

    /**
     * Returns an initiliazed instance of imageItem7 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem7() {
        // Medium-form start item. It carries the shared screenCommand as added and default
        // command, so commandAction's imageItem7 branch starts the game.
        if (imageItem7 == null) {
            imageItem7 = new ImageItem("", getImage11(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem7.addCommand(getScreenCommand());
            imageItem7.setItemCommandListener(this);
            imageItem7.setDefaultCommand(getScreenCommand());
        }

        return imageItem7;
    }

    /**
     * Medium-form item showing image12 with screenCommand2; commandAction answers it with a link
     * request.
     */
    public ImageItem getImageItem8() {
        if (imageItem8 == null) {
            imageItem8 = new ImageItem("", getImage12(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem8.addCommand(getScreenCommand2());
            imageItem8.setItemCommandListener(this);
            imageItem8.setDefaultCommand(getScreenCommand2());
        }

        return imageItem8;
    }

    /**
     * Returns an initiliazed instance of imageItem9 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem9() {
        // Medium-form item showing image13 with screenCommand3; commandAction answers it with a
        // link request.
        if (imageItem9 == null) {
            imageItem9 = new ImageItem("", getImage13(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem9.addCommand(getScreenCommand3());
            imageItem9.setItemCommandListener(this);
            imageItem9.setDefaultCommand(getScreenCommand3());
        }

        return imageItem9;
    }

    /**
     * Returns an initiliazed instance of imageItem10 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem10() {
        // Medium-form item showing image14 with screenCommand6; commandAction answers it with a
        // link request.
        if (imageItem10 == null) {
            imageItem10 = new ImageItem("", getImage14(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem10.addCommand(getScreenCommand6());
            imageItem10.setItemCommandListener(this);
            imageItem10.setDefaultCommand(getScreenCommand6());
        }

        return imageItem10;
    }

    /**
     * Returns an initiliazed instance of imageItem11 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem11() {
        // Medium-form item showing image15 with screenCommand4; commandAction answers it with a
        // link request.
        if (imageItem11 == null) {
            imageItem11 = new ImageItem("", getImage15(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem11.addCommand(getScreenCommand4());
            imageItem11.setItemCommandListener(this);
            imageItem11.setDefaultCommand(getScreenCommand4());
        }

        return imageItem11;
    }

    /**
     * Returns an initiliazed instance of imageItem12 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem12() {
        // Medium-form item showing image16 with screenCommand7; commandAction answers it with a
        // link request.
        if (imageItem12 == null) {
            imageItem12 = new ImageItem("", getImage16(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem12.addCommand(getScreenCommand7());
            imageItem12.setItemCommandListener(this);
            imageItem12.setDefaultCommand(getScreenCommand7());
        }

        return imageItem12;
    }

    /**
     * Returns an initiliazed instance of imageItem13 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem13() {
        // Medium-form item showing image17 with screenCommand8; commandAction answers it with a
        // link request.
        if (imageItem13 == null) {
            imageItem13 = new ImageItem("", getImage17(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem13.addCommand(getScreenCommand8());
            imageItem13.setItemCommandListener(this);
            imageItem13.setDefaultCommand(getScreenCommand8());
        }

        return imageItem13;
    }

    /**
     * Returns an initiliazed instance of imageItem14 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem14() {
        // Medium-form item showing image18 with screenCommand9; commandAction answers it with a
        // link request.
        if (imageItem14 == null) {
            imageItem14 = new ImageItem("", getImage18(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem14.addCommand(getScreenCommand9());
            imageItem14.setItemCommandListener(this);
            imageItem14.setDefaultCommand(getScreenCommand9());
        }

        return imageItem14;
    }

    /**
     * Returns an initiliazed instance of imageItem15 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem15() {
        // Medium-form exit item showing image19 with screenCommand5, which commandAction answers
        // with destroyApp.
        if (imageItem15 == null) {
            imageItem15 = new ImageItem("", getImage19(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem15.addCommand(getScreenCommand5());
            imageItem15.setItemCommandListener(this);
            imageItem15.setDefaultCommand(getScreenCommand5());
        }

        return imageItem15;
    }

    /**
     * Picture for imageItem6, the top row of the medium form, loaded once; null after a failed
     * load.
     */
    public Image getImage10() {
        if (image10 == null) {
            try {
                image10 = Image.createImage("/com/zenrivo/image/menu_title_240x80.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image10;
    }

    /**
     * Picture for imageItem7, the medium-form start item, loaded once; null after a failed load.
     */
    public Image getImage11() {
        if (image11 == null) {
            try {
                image11 = Image.createImage("/com/zenrivo/image/oyuna_basla_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image11;
    }

    /**
     * Picture for imageItem8 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage12() {
        if (image12 == null) {
            try {
                image12 = Image.createImage("/com/zenrivo/image/daha_fazlasi_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image12;
    }

    /**
     * Picture for imageItem9 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage13() {
        if (image13 == null) {
            try {
                image13 = Image.createImage("/com/zenrivo/image/sohbet_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image13;
    }

    /**
     * Picture for imageItem10 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage14() {
        if (image14 == null) {
            try {
                image14 = Image.createImage("/com/zenrivo/image/muzik_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image14;
    }

    /**
     * Picture for imageItem11 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage15() {
        if (image15 == null) {
            try {
                image15 = Image.createImage("/com/zenrivo/image/+18_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image15;
    }

    /**
     * Picture for imageItem12 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage16() {
        if (image16 == null) {
            try {
                image16 = Image.createImage("/com/zenrivo/image/arkadaslik_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image16;
    }

    /**
     * Picture for imageItem13 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage17() {
        if (image17 == null) {
            try {
                image17 = Image.createImage("/com/zenrivo/image/waptome_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image17;
    }

    /**
     * Picture for imageItem14 on the medium form, loaded once; null after a failed load.
     */
    public Image getImage18() {
        if (image18 == null) {
            try {
                image18 = Image.createImage("/com/zenrivo/image/votfo_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image18;
    }

    /**
     * Picture for imageItem15, the medium-form exit item, loaded once; null after a failed load.
     */
    public Image getImage19() {
        if (image19 == null) {
            try {
                image19 = Image.createImage("/com/zenrivo/image/cikis_240x320.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image19;
    }

    /**
     * Built once and shared by imageItem10 and imageItem20.
     */
    public Command getScreenCommand6() {
        if (screenCommand6 == null) {
            screenCommand6 = new Command("MUZIK", Command.SCREEN, 0);
        }
        return screenCommand6;
    }

    /**
     * Built once and shared by imageItem12 and imageItem22; like screenCommand4, it takes a
     * literal long-label string.
     */
    public Command getScreenCommand7() {
        if (screenCommand7 == null) {
            screenCommand7 = new Command("ARKADASLIK", "<null>", Command.SCREEN, 0);
        }
        return screenCommand7;
    }

    /**
     * Built once and shared by imageItem13 and imageItem23.
     */
    public Command getScreenCommand8() {
        if (screenCommand8 == null) {
            screenCommand8 = new Command("PORTAL", Command.SCREEN, 0);
        }
        return screenCommand8;
    }

    /**
     * Built once and shared by imageItem14 and imageItem24.
     */
    public Command getScreenCommand9() {
        if (screenCommand9 == null) {
            screenCommand9 = new Command("VOTFO", Command.SCREEN, 0);
        }
        return screenCommand9;
    }

    /**
     * Returns an initiliazed instance of imageItem16 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem16() {
        // Passes PLAIN explicitly but, like imageItem5 and imageItem6, gets no command, so it only
        // shows image20 at the top of the large form.
        if (imageItem16 == null) {
            imageItem16 = new ImageItem("", getImage20(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
        }
        return imageItem16;
    }

    /**
     * Returns an initiliazed instance of imageItem17 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem17() {
        // Large-form start item with the shared screenCommand; commandAction's imageItem17 branch
        // starts the game.
        if (imageItem17 == null) {
            imageItem17 = new ImageItem("", getImage21(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem17.addCommand(getScreenCommand());
            imageItem17.setItemCommandListener(this);
            imageItem17.setDefaultCommand(getScreenCommand());
        }

        return imageItem17;
    }

    /**
     * Returns an initiliazed instance of imageItem18 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem18() {
        // Large-form item showing image22 with screenCommand2; commandAction answers it with a
        // link request.
        if (imageItem18 == null) {
            imageItem18 = new ImageItem("", getImage22(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem18.addCommand(getScreenCommand2());
            imageItem18.setItemCommandListener(this);
            imageItem18.setDefaultCommand(getScreenCommand2());
        }

        return imageItem18;
    }

    /**
     * Returns an initiliazed instance of imageItem19 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem19() {
        // Large-form item showing image23 with screenCommand3; commandAction answers it with a
        // link request.
        if (imageItem19 == null) {
            imageItem19 = new ImageItem("", getImage23(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem19.addCommand(getScreenCommand3());
            imageItem19.setItemCommandListener(this);
            imageItem19.setDefaultCommand(getScreenCommand3());
        }

        return imageItem19;
    }

    /**
     * Returns an initiliazed instance of imageItem20 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem20() {
        if (imageItem20 == null) {
            imageItem20 = new ImageItem("", getImage24(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem20.addCommand(getScreenCommand4());
            imageItem20.addCommand(getScreenCommand6());
            imageItem20.setItemCommandListener(this);
            // The default is screenCommand6, so the select key requests the same link as
            // imageItem10, and screenCommand4 is offered as this item's second command.
            imageItem20.setDefaultCommand(getScreenCommand6());
        }

        return imageItem20;
    }

    /**
     * Returns an initiliazed instance of imageItem21 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem21() {
        // Large-form item showing image25 with screenCommand4; commandAction answers it with a
        // link request.
        if (imageItem21 == null) {
            imageItem21 = new ImageItem("", getImage25(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem21.addCommand(getScreenCommand4());
            imageItem21.setItemCommandListener(this);
            imageItem21.setDefaultCommand(getScreenCommand4());
        }

        return imageItem21;
    }

    /**
     * Returns an initiliazed instance of imageItem22 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem22() {
        // Large-form item showing image26 with screenCommand7; commandAction answers it with a
        // link request.
        if (imageItem22 == null) {
            imageItem22 = new ImageItem("", getImage26(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem22.addCommand(getScreenCommand7());
            imageItem22.setItemCommandListener(this);
            imageItem22.setDefaultCommand(getScreenCommand7());
        }

        return imageItem22;
    }

    /**
     * Returns an initiliazed instance of imageItem23 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem23() {
        // Large-form item showing image27 with screenCommand8; commandAction answers it with a
        // link request.
        if (imageItem23 == null) {
            imageItem23 = new ImageItem("", getImage27(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem23.addCommand(getScreenCommand8());
            imageItem23.setItemCommandListener(this);
            imageItem23.setDefaultCommand(getScreenCommand8());
        }

        return imageItem23;
    }

    /**
     * Picture for imageItem16, the top row of the large form, loaded once; null after a failed
     * load.
     */
    public Image getImage20() {
        if (image20 == null) {
            try {
                image20 = Image.createImage("/com/zenrivo/image/menu_title_350x100.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image20;
    }

    /**
     * Picture for imageItem17, the large-form start item, loaded once; null after a failed load.
     */
    public Image getImage21() {
        if (image21 == null) {
            try {
                image21 = Image.createImage("/com/zenrivo/image/oyuna_basla_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image21;
    }

    /**
     * Picture for imageItem18 on the large form, loaded once; null after a failed load.
     */
    public Image getImage22() {
        if (image22 == null) {
            try {
                image22 = Image.createImage("/com/zenrivo/image/daha_fazlasi_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image22;
    }

    /**
     * Picture for imageItem19 on the large form, loaded once; null after a failed load.
     */
    public Image getImage23() {
        if (image23 == null) {
            try {
                image23 = Image.createImage("/com/zenrivo/image/sohbet_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image23;
    }

    /**
     * Picture for imageItem20, the two-command item, loaded once; null after a failed load.
     */
    public Image getImage24() {
        if (image24 == null) {
            try {
                image24 = Image.createImage("/com/zenrivo/image/muzik_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image24;
    }

    /**
     * Picture for imageItem21 on the large form, loaded once; null after a failed load.
     */
    public Image getImage25() {
        if (image25 == null) {
            try {
                image25 = Image.createImage("/com/zenrivo/image/+18_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image25;
    }

    /**
     * Picture for imageItem22 on the large form, loaded once; null after a failed load.
     */
    public Image getImage26() {
        if (image26 == null) {
            try {
                image26 = Image.createImage("/com/zenrivo/image/arkadaslik_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image26;
    }

    /**
     * Returns an initiliazed instance of imageItem24 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem24() {
        // Large-form item showing image28 with screenCommand9; commandAction answers it with a
        // link request.
        if (imageItem24 == null) {
            imageItem24 = new ImageItem("", getImage28(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem24.addCommand(getScreenCommand9());
            imageItem24.setItemCommandListener(this);
            imageItem24.setDefaultCommand(getScreenCommand9());
        }

        return imageItem24;
    }

    /**
     * Returns an initiliazed instance of imageItem25 component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem25() {
        // Large-form exit item showing image29 with screenCommand5, which commandAction answers
        // with destroyApp.
        if (imageItem25 == null) {
            imageItem25 = new ImageItem("", getImage29(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "<Missing Image>", Item.PLAIN);
            imageItem25.addCommand(getScreenCommand5());
            imageItem25.setItemCommandListener(this);
            imageItem25.setDefaultCommand(getScreenCommand5());
        }

        return imageItem25;
    }

    /**
     * Picture for imageItem23 on the large form, loaded once; null after a failed load.
     */
    public Image getImage27() {
        if (image27 == null) {
            try {
                image27 = Image.createImage("/com/zenrivo/image/waptome_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image27;
    }

    /**
     * Picture for imageItem24 on the large form, loaded once; null after a failed load.
     */
    public Image getImage28() {
        if (image28 == null) {
            try {
                image28 = Image.createImage("/com/zenrivo/image/votfo_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image28;
    }

    /**
     * Picture for imageItem25, the large-form exit item, loaded once; null after a failed load.
     */
    public Image getImage29() {
        if (image29 == null) {
            try {
                image29 = Image.createImage("/com/zenrivo/image/cikis_350x350.png");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return image29;
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        // MIDP keeps one Display per MIDlet, so each call returns the same object, which is why no
        // field caches it.
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Under MIDP, setCurrent(null) asks the platform to move the MIDlet to the background
        // before it ends.
        switchDisplayable(null, null);
        // destroyApp(true) reaches notifyDestroyed in this class.
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // The flag is false on a first start, so the canvas is built before startMIDlet. A resume
        // goes to resumeMIDlet, which leaves the current screen as it was.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            // This canvas is neither shown nor given a thread here. It only supplies getHeight and
            // getWidth for the form choice, and a start-game command replaces it.
            gameCanvas = new MyGameCanvas(this);
            initialize();
            startMIDlet();
        }
        // Cleared on every start so that only a later pauseApp sets it again.
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        // Only records the pause; the canvas, its thread and the current screen are left as they
        // are.
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
        // Ends the MIDlet whatever unconditional holds, since the flag is not read. The three exit
        // items and exitMIDlet all end the application through here.
        notifyDestroyed();
    }
}
