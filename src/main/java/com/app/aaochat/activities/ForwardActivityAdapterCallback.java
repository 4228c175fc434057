package com.app.aaochat.activities;

import com.app.aaochat.adapter.ForwardItemListener;

/**
 * Each tap on an item of the forward screen refreshes the list and the selection counts in the tab titles.
 */
public final class ForwardActivityAdapterCallback implements ForwardItemListener {
    public final ForwardActivity activity;

    public ForwardActivityAdapterCallback(ForwardActivity forwardActivity) {
        this.activity = forwardActivity;
    }

    @Override
    public void setOnClick(int position) {
        activity.getForwardAdapter().notifyDataSetChanged();
        activity.setTabText();
    }
}
