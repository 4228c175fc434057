/*
 * Defers work for the chat, message-preview, chat-adapter and live-location screens. One instance
 * holds a kind and three untyped slots, and run() casts the slots to the types that kind needs and
 * calls the matching static handler. Only kinds 0, 1, 2, 5 and 8 do anything; any other kind
 * leaves the switch without a call.
 */
package com.app.aaochat.activities;

import android.graphics.Bitmap;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.adapter.ChatAdapterAdapter;
import com.app.aaochat.location.LiveLocationActivity;
import com.app.aaochat.model.Message;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONObject;

/* Runs one of several deferred tasks, selected by kind, with up to three arguments. */
public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Fields are filled in the order first = object, second = activity, third = message, which is
     * the slot order cases 0 and 1 expect when they cast.
     */
    public ActivityTaskRunnable(Message message, JSONObject object, BaseActivity activity, int kind) {
        this.kind = kind;
        this.third = message;
        this.first = object;
        this.second = activity;
    }

    /**
     * General form for kinds 2, 5 and 8. The caller must put values of the types run() casts for
     * that kind into each slot, or run() throws ClassCastException.
     */
    public ActivityTaskRunnable(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ChatMessageActivity.handleNewMessage((JSONObject) first, (ChatMessageActivity) second, (Message) third);
                return;
            case 1:
                ChatMessagePreviewActivity.handleNewMessage((JSONObject) first, (ChatMessagePreviewActivity) second, (Message) third);
                return;
            case 2:
                ChatMessagePreviewActivity.updateToDoObjects((ChatMessagePreviewActivity) first, (ArrayList) second, (String) third);
                return;
            case 5:
                // Case 5 is the only case whose second slot is a String, so it can only be built
                // through the general constructor.
                ChatAdapterAdapter.runUpdateRecord((ChatAdapterAdapter) first, (String) second, (Message) third);
                return;
            case 8:
                LiveLocationActivity.runUserLastLocation((LiveLocationActivity) first, (LatLng) second, (Bitmap) third);
                return;
        }
    }
}
