/*
 * On a yes answer, restarts the meeting list from page 1 when permissionIfNeeded returns false; a
 * no answer does nothing.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.utils.ConfirmDialog;

public final class MeetingConfirmDialogCallback implements ConfirmDialog.IDialogCallback {

    public final MeetingTodayFragment meetingFragment;

    public MeetingConfirmDialogCallback(MeetingTodayFragment meetingFragment) {
        this.meetingFragment = meetingFragment;
    }

    @Override
    public void onConfirmDialogYesClick() {
        if (!meetingFragment.permissionIfNeeded("android.permission.READ_CONTACTS")) {
            // Page 1 makes MeetingDataCallback clear the fragment's list before it adds the
            // returned meetings.
            meetingFragment.setPage_no(1);
            meetingFragment.getMeetingData();
        }
    }

    @Override
    public void onConfirmDialogNoClick() {
        // no-op
    }
}
