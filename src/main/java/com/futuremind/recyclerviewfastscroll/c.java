package com.futuremind.recyclerviewfastscroll;

import android.view.MotionEvent;
import android.widget.TextView;

import com.app.aaochat.customview.RightDrawableOnTouchListener;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that the app's Java callbacks call under this name, and the touch
 * listener that clears a field when its right drawable is tapped.
 */
public final class c {
    private c() {
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int s(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Slims the video at src into dst (640x480, 1 Mbit/s), reporting to listener. */
    public static void v(String src, String dst, com.zolad.videoslimmer.b listener) {
        com.zolad.videoslimmer.VideoSlimmer.convertVideo(src, dst, 640, 480, 1000000, listener);
    }

    public static void b0(final TextView field) {
        field.setOnTouchListener(new RightDrawableOnTouchListener(field) {
            @Override
            public boolean onDrawableTouch(MotionEvent event) {
                field.setText("");
                return true;
            }
        });
    }
}
