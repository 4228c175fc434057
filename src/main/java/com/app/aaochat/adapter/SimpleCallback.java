package com.app.aaochat.adapter;

/**
 * No-argument callback with no return value.
 */
public interface SimpleCallback {
    void onCallback();
}
