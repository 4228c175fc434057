/*
 * Answers a confirm dialog on the schedule screen: "No" does nothing, and "Yes" opens the document
 * list when permissionIfNeeded for read-storage returns false.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class ScheduleDocumentDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ScheduleActivity activity;

    public ScheduleDocumentDialogCallback(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    /**
     * Declining leaves the screen unchanged.
     */
    @Override
    public final void onConfirmDialogNoClick() {
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ScheduleActivity scheduleActivity = this.activity;
        if (!scheduleActivity.permissionIfNeeded("android.permission.READ_EXTERNAL_STORAGE")) {
            scheduleActivity.openDocumentList();
        }
    }
}
