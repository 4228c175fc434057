/*
 * Callback with one no-argument method, onRefresh, returning nothing.
 */
package com.app.aaochat.adapter;

public interface RefreshCallback {
    void onRefresh();
}
