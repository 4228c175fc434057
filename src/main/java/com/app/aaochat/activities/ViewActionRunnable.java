package com.app.aaochat.activities;

import android.view.View;

import com.app.aaochat.adapter.MediaLinksAdapter;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * One Runnable class covers three view actions. Any action other than 0 or 1 runs the BottomAppBar
 * branch.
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
                MediaLinksAdapter.ViewHolder.enableClick(view);
                break;
            default:
                BottomAppBar.a(view);
                break;
        }
    }
}
