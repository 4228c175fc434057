/*
 * Callback with one method receiving a LinkDevices entry and an int.
 */
package com.app.aaochat.adapter;

public interface LinkDeviceClickListener {
    void onLinkDeviceClick(com.app.aaochat.model.linkdevice.LinkDevices arg, int i);
}
