/*
 * Action listener for the meeting details screen. Success ignores the action string and runs the
 * activity's custom back handling; failure shows the given message anchored on the delete button.
 */
package com.app.aaochat.activities;

import androidx.annotation.NonNull;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;

public final class MeetingDetailsActionListener implements CallBackActionListener {
    public final ActivityMeetingDetails activity;

    public MeetingDetailsActionListener(ActivityMeetingDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull String action) {
        activity.customOnBackPressed();
    }

    @Override
    public void onFailure(@NonNull String message) {
        Constant.Companion.showmessage(activity.getBinding().btnDelete, message);
    }
}
