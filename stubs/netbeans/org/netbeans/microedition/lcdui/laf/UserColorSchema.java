/*
 * Stand-in for the NetBeans MIDP component UserColorSchema, which no package registry serves (on a
 * phone it is packed into the MIDlet jar): colours set by their Display.COLOR_* specifier.
 */
package org.netbeans.microedition.lcdui.laf;

import java.util.Hashtable;

public class UserColorSchema {

    private final Hashtable colors = new Hashtable();

    public void setColor(int colorSpecifier, int color) {
        colors.put(new Integer(colorSpecifier), new Integer(color));
    }

    public int getColor(int colorSpecifier) {
        Integer color = (Integer) colors.get(new Integer(colorSpecifier));
        return color == null ? 0xffffff : color.intValue();
    }
}
