/*
 * Timer task that, when its timer fires, hands the JSON captured at construction to the listener's
 * onStopLocationStatus on the timer's thread rather than the UI thread.
 */
package com.app.aaochat;

import com.app.aaochat.interFace.SocketAppListener;

import java.util.TimerTask;

import org.json.JSONObject;

public final class LocationStopTask extends TimerTask {
    public final SocketAppListener listener;
    public final JSONObject data;

    public LocationStopTask(SocketAppListener socketAppListener, JSONObject jSONObject) {
        this.listener = socketAppListener;
        this.data = jSONObject;
    }

    @Override
    public final void run() {
        this.listener.onStopLocationStatus(this.data);
    }
}
