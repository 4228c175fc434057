/*
 * Callback with one method taking a MuteConfig and an int.
 */
package com.app.aaochat.adapter;

public interface MuteConfigListener {
    void onMuteConfig(com.app.aaochat.model.MuteConfig arg, int i);
}
