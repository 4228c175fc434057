/*
 * Routes a click on the about-us screen to one of three static handlers on AboutUsActivity, chosen
 * by the action code fixed at construction, so one listener class serves several buttons.
 */
package com.app.aaochat.activities;

import android.view.View;

public final class AboutUsClickHandler implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final int action;

    public AboutUsClickHandler(AboutUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick previous and next; every other value, not only 2, goes to the close
        // handler.
        switch (action) {
            case 0:
                AboutUsActivity.onPreviousClick(activity, view);
                break;
            case 1:
                AboutUsActivity.onNextClick(activity, view);
                break;
            default:
                AboutUsActivity.onCloseClick(activity, view);
                break;
        }
    }
}
