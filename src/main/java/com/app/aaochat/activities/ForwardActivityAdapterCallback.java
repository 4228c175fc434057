package com.app.aaochat.activities;

import com.app.aaochat.adapter.ForwardItemListener;

/**
 * Declares no listener methods of its own; it only holds the forward screen.
 */
public final class ForwardActivityAdapterCallback implements ForwardItemListener {
    public final ForwardActivity activity;

    public ForwardActivityAdapterCallback(ForwardActivity forwardActivity) {
        this.activity = forwardActivity;
    }
}
