/*
 * Handles Yes on the confirm dialog of ActivityMeetingDetails by turning on edit mode, but only
 * when permissionIfNeeded for READ_CONTACTS returns false; No does nothing.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class MeetingDetailsDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ActivityMeetingDetails details;

    public MeetingDetailsDialogCallback(ActivityMeetingDetails activityMeetingDetails) {
        this.details = activityMeetingDetails;
    }

    public final void onConfirmDialogNoClick() {
    }

    public final void onConfirmDialogYesClick() {
        ActivityMeetingDetails activityMeetingDetails = this.details;
        if (!activityMeetingDetails.permissionIfNeeded("android.permission.READ_CONTACTS")) {
            activityMeetingDetails.setEditMode(true);
        }
    }
}
