package com.zenrivo.game;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SESoftButton;

/**
 * Runs a part's VisualMIDlet in MicroEmulator's headless mode, as a phone would, and records what
 * the MIDlet asks of the phone: the URLs it hands over and its end.
 */
public final class Emulator {

    /** URLs passed to platformRequest, in order. */
    public static final List<String> urls = new Vector<>();
    /** How many times the running MIDlet has called notifyDestroyed. */
    public static volatile int destroyed;

    private Emulator() {
    }

    /** Starts the part's MIDlet on the emulator's default phone, whose canvas is 176x176. */
    public static MIDlet start() {
        return start(0, 0);
    }

    /**
     * Starts the part's MIDlet on a phone whose canvas is width x height. MicroEmulator 2.0.4's
     * --resizableDevice resizes only full-screen canvases, so the canvas area is set here instead.
     */
    public static MIDlet start(int width, int height) {
        Headless headless = new Headless();
        Common emulator = field(headless, "emulator");
        emulator.initParams(new ArrayList<>(Arrays.asList("--rms", "memory", "--appclassloader", "system",
                "--device", DeviceImpl.DEFAULT_LOCATION, "com.zenrivo.game.VisualMIDlet")), new DeviceEntry("Default device", null,
                        DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        if (width > 0) {
            ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayPaintable(
                    new Rectangle(0, 0, width, height));
        }
        destroyed = 0;
        emulator.initMIDlet(true);
        MicroEmulator host = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Emulator.class.getClassLoader(),
                new Class<?>[] {MicroEmulator.class}, (proxy, method, methodArgs) -> {
                    if (method.getName().equals("platformRequest")) {
                        urls.add((String) methodArgs[0]);
                    } else if (method.getName().equals("notifyDestroyed")) {
                        destroyed++;
                    }
                    try {
                        return method.invoke(host, methodArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        waitFor("the MIDlet to show a screen", () -> current() != null);
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Dismisses the splashes with a key each until the menu shows. */
    public static Form toMenu() {
        while (!(current() instanceof Form)) {
            Displayable splash = current();
            key(Canvas.FIRE, true);
            waitFor("the screen after a splash", () -> current() != splash);
        }
        return (Form) current();
    }

    /** Starts a game from the start item of the menu, the second item of each. */
    public static GameCanvas startGame() {
        select(toMenu().get(1));
        waitFor("the game", () -> current() instanceof GameCanvas);
        return (GameCanvas) current();
    }

    /**
     * Fires the item's default command, as the phone does when the item has focus and the select key
     * is pressed. MicroEmulator 2.0.4's forms cannot focus an image item, so it is called here.
     */
    public static void select(Item item) {
        try {
            Method select = Item.class.getDeclaredMethod("select");
            select.setAccessible(true);
            select.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Displayable current() {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        return display == null ? null : display.getCurrent();
    }

    /** Presses or releases the key of a game action on the current canvas. */
    public static void key(int gameAction, boolean press) {
        int keyCode = ((Canvas) current()).getKeyCode(gameAction);
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        if (press) {
            display.keyPressed(keyCode);
        } else {
            display.keyReleased(keyCode);
        }
    }

    /** Holds the key of a game action until the condition holds. */
    public static void hold(int gameAction, String what, BooleanSupplier condition) {
        key(gameAction, true);
        try {
            waitFor(what, condition);
        } finally {
            key(gameAction, false);
        }
    }

    /** Fires one shot and waits for its end. */
    public static void fire(Sprite shell) {
        hold(Canvas.FIRE, "a shot", shell::isVisible);
        waitFor("the shot to end", () -> !shell.isVisible());
    }

    /** Presses the soft key that shows the command with this label. */
    public static void softKey(String label) {
        J2SEInputMethod keys = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        waitFor("a soft key for " + label, () -> softButton(label) != null);
        keys.buttonPressed(softButton(label), '\0');
    }

    private static J2SESoftButton softButton(String label) {
        for (Object button : DeviceFactory.getDevice().getSoftButtons()) {
            Command command = ((J2SESoftButton) button).getCommand();
            if (command != null && command.getLabel().equals(label)) {
                return (J2SESoftButton) button;
            }
        }
        return null;
    }

    /** Polls the condition every 5 ms for at most 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pause();
        }
    }

    /** Lets the game run for a moment between two looks at it. */
    public static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads a field the object keeps private. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object object, String name) {
        try {
            return (T) declared(object, name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a field the object keeps private. */
    public static void set(Object object, String name, Object value) {
        try {
            declared(object, name).set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field declared(Object object, String name) throws NoSuchFieldException {
        Class<?> type = object.getClass();
        while (!Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
