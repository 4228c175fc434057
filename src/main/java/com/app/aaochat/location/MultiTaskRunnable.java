/*
 * Runnable that defers one of two static LiveLocationActivity map tasks, storing untyped arguments
 * and casting them back in run according to kind.
 */
package com.app.aaochat.location;

import android.graphics.Bitmap;

import com.app.aaochat.model.Message;
import com.google.android.gms.maps.model.LatLng;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object position;
    public final Object extra;

    /**
     * Argument order is target, position, extra, payload, then kind: new
     * MultiTaskRunnable(activity, latLng, bitmap, message, 0) later calls
     * runShowLastReceivedLocation(activity, latLng, bitmap, message).
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.position = obj2;
        this.extra = obj3;
        this.payload = obj4;
    }

    /**
     * Fixes kind to 1, so run calls runUpdateCurrentLocation with the String payload.
     */
    public MultiTaskRunnable(final LiveLocationActivity liveLocationActivity, final String payload, final LatLng position, final Bitmap extra) {
        this.kind = 1;
        this.target = liveLocationActivity;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object extra = this.extra;
        Object position = this.position;
        Object target = this.target;
        // The kind chosen at construction selects which task to run.
        switch (kind) {
            // Casts follow kind, so stored objects of the wrong type throw ClassCastException
            // here; a kind other than 0 or 1 makes run do nothing.
            case 0:
                LiveLocationActivity.runShowLastReceivedLocation((LiveLocationActivity) target, (LatLng) position, (Bitmap) extra, (Message) payload);
                return;
            case 1:
                LiveLocationActivity.runUpdateCurrentLocation((LiveLocationActivity) target, (String) payload, (LatLng) position, (Bitmap) extra);
                return;
        }
    }
}
