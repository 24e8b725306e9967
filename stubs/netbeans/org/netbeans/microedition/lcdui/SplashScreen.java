/*
 * Stand-in for the NetBeans MIDP component SplashScreen, which no package registry serves (on a
 * phone it is packed into the MIDlet jar). Only the members the parts call: a full-screen canvas
 * that paints its colour schema's background and its image centred, and sends DISMISS_COMMAND to
 * its command listener once the timeout has passed since it was shown, or at the first key press.
 */
package org.netbeans.microedition.lcdui;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.netbeans.microedition.lcdui.laf.UserColorSchema;

public class SplashScreen extends Canvas {

    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private CommandListener commandListener;
    private UserColorSchema colorSchema = new UserColorSchema();
    private Image image;
    private int timeout;
    private Timer timer;

    public SplashScreen(Display display) {
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        commandListener = listener;
    }

    public void setColorSchema(UserColorSchema colorSchema) {
        this.colorSchema = colorSchema;
        repaint();
    }

    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected void paint(Graphics g) {
        g.setColor(colorSchema.getColor(Display.COLOR_BACKGROUND));
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected synchronized void showNotify() {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                dismiss();
            }
        }, timeout);
    }

    protected void hideNotify() {
        cancelTimer();
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    // Only the first of the timeout and a key press dismisses a showing.
    private void dismiss() {
        if (cancelTimer() && commandListener != null) {
            commandListener.commandAction(DISMISS_COMMAND, this);
        }
    }

    private synchronized boolean cancelTimer() {
        if (timer == null) {
            return false;
        }
        timer.cancel();
        timer = null;
        return true;
    }
}
