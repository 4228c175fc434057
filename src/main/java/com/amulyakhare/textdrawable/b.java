/*
 * Bundle of drawing settings with fixed starting values: a gray color, -1 for e and f, empty text,
 * a rectangular shape, and the sans-serif-light typeface in normal style.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class b implements c {
    public int b  = -7829368; // Gray
    public int e  = -1;
    public final int f;
    public String a  = "";
    public RectShape d = new RectShape();
    public final Typeface c  = Typeface.create( "sans-serif-light",  0);
    public boolean g;

    public b() {
        f = -1;
        g = false;
    }
}
