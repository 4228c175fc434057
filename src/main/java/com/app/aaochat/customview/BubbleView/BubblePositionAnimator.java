/*
 * Eases a BubbleLayout toward targetX, targetY over 400 ms on the main thread. Set startTime and
 * the targets before posting; it reposts itself until the time is up or the bubble's root view is
 * detached.
 */
package com.app.aaochat.customview.BubbleView;

import android.os.Handler;
import android.os.Looper;

public final class BubblePositionAnimator implements Runnable {
    public long startTime;
    public float targetX;
    public float targetY;

    public BubblePositionAnimator(BubbleLayout bubbleLayout) {
        this.layout = bubbleLayout;
        this.handler = new Handler(Looper.getMainLooper());
    }
    public final BubbleLayout layout;
    public final Handler handler;

    @Override
    public final void run() {
        BubbleLayout bubbleLayout = this.layout;
        if (bubbleLayout.getRootView() != null && bubbleLayout.getRootView().getParent() != null) {
            // At 200 ms the fraction is 0.5, so a bubble at x 0 aiming at 100 moves 50 on that
            // run.
            float min = Math.min(1.0f, ((float) (System.currentTimeMillis() - startTime)) / 400.0f);
            float x = (targetX - bubbleLayout.getViewParams().x) * min;
            float y = (targetY - bubbleLayout.getViewParams().y) * min;
            BubbleLayout.moveBy(bubbleLayout, x, y);
            if (min < 1.0f) {
                this.handler.post(this);
            }
        }
    }
}
