package com.app.aaochat.activities;

import com.app.aaochat.customview.CustomViewCallback;

/**
 * Pairs the starred-message activity with an index and declares no methods of its own.
 */
public final class StarMessageListener implements CustomViewCallback {
    public final StarMessageActivity activity;
    public final int index;

    public StarMessageListener(StarMessageActivity starMessageActivity, int i) {
        this.index = i;
        this.activity = starMessageActivity;
    }

}
