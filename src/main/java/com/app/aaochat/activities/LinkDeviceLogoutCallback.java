/*
 * Confirm-dialog callback that keeps the device chosen for logout and its list position. On yes,
 * it calls the activity's logout API with the device id, the device and the position; no leaves
 * everything unchanged.
 */
package com.app.aaochat.activities;

import com.app.aaochat.model.linkdevice.LinkDevices;
import com.app.aaochat.utils.ConfirmDialog;

public final class LinkDeviceLogoutCallback implements ConfirmDialog.IDialogCallback {
    public final LinkDevicesActivity activity;
    public final LinkDevices devices;
    public final int position;

    public LinkDeviceLogoutCallback(LinkDevicesActivity activity, LinkDevices devices, int position) {
        this.activity = activity;
        this.devices = devices;
        this.position = position;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        LinkDevices dev = this.devices;
        activity.callLogoutWebAPI(dev.get_id(), dev, this.position);
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }
}
