package com.app.aaochat.activities;

import com.app.aaochat.customview.CustomViewCallback;

/**
 * Pairs the starred-message activity with an index: 1 fills the search start date, 0 the end date.
 */
public final class StarMessageListener implements CustomViewCallback {
    public final StarMessageActivity activity;
    public final int index;

    public StarMessageListener(StarMessageActivity starMessageActivity, int i) {
        this.index = i;
        this.activity = starMessageActivity;
    }

    @Override
    public void onDateSelected(String date) {
        (index == 1 ? activity.getBinding().etChatSearchStartDate : activity.getBinding().etChatSearchEndDate).setText(date);
    }

}
