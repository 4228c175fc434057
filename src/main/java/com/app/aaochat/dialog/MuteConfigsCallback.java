/*
 * Single-method callback that receives a list of MuteConfig entries.
 */
package com.app.aaochat.dialog;

import com.app.aaochat.model.MuteConfig;

import java.util.ArrayList;

public interface MuteConfigsCallback {
    void onConfigsReceived(ArrayList<MuteConfig> configs);
}
