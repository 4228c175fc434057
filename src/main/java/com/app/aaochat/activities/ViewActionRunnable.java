package com.app.aaochat.activities;

import android.view.View;


/**
 * One Runnable class covers two view actions: 0 disables clicks for a while, 1 makes the view
 * clickable again.
 */
public final class ViewActionRunnable implements Runnable {
    public final View view;

    public ViewActionRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ChatMessageActivity.disableClickTemporarily(view);
                break;
            case 1:
                view.setClickable(true);
                break;
        }
    }
}
