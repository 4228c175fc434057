package com.futuremind.recyclerviewfastscroll;

import android.view.MotionEvent;
import android.widget.TextView;

import com.app.aaochat.customview.RightDrawableOnTouchListener;

/**
 * The video slimming call and the touch listener that clears a field when its right drawable is
 * tapped, which the app's Kotlin screens call.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** Slims the video at src into dst (640x480, 1 Mbit/s), reporting to listener. */
    public static void slimVideo(String src, String dst, com.zolad.videoslimmer.b listener) {
        com.zolad.videoslimmer.VideoSlimmer.convertVideo(src, dst, 640, 480, 1000000, listener);
    }

    public static void clearOnRightDrawableTap(final TextView field) {
        field.setOnTouchListener(new RightDrawableOnTouchListener(field) {
            @Override
            public boolean onDrawableTouch(MotionEvent event) {
                field.setText("");
                return true;
            }
        });
    }
}
