/*
 * Sizes images to the screen. It reads the display metrics of the held Context and returns an f
 * whose width and height both equal the larger screen side in pixels, so 1080 by 2340 gives 2340
 * by 2340. The continuation is ignored, and two instances are equal when their contexts are.
 */
package coil.size;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.k;
import kotlin.jvm.internal.Intrinsics;

public final class c implements g {
    public final Context a;

    public c(Context context) {
        this.a = context;
    }

    @Override
    public final Object a(k continuation) {
        DisplayMetrics displayMetrics = this.a.getResources().getDisplayMetrics();
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        a pixelSize = new a(max);
        return new f(pixelSize, pixelSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof c)) {
            return false;
        }
        return Intrinsics.areEqual(this.a, ((c) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
