/*
 * Reports the outcome of an action started from ActivityMeetingDetails. A failure shows the given
 * message anchored to the activity's delete button. A success ignores the action string and calls
 * customOnBackPressed to leave the screen.
 */
package com.app.aaochat.activities;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingDetailsActionListener2 implements CallBackActionListener {

    public final ActivityMeetingDetails activity;

    public MeetingDetailsActionListener2(ActivityMeetingDetails activityMeetingDetails) {
        this.activity = activityMeetingDetails;
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        Constant.Companion companion = Constant.Companion;
        AppCompatTextView appCompatTextView = this.activity.getBinding().btnDelete;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.btnDelete");
        // The btnDelete view is only used as the anchor for showing the message.
        companion.showmessage(appCompatTextView, message);


    }
    @Override
    public void onSuccess(String action) {
        Intrinsics.checkNotNullParameter(action, "action");


        // The action value is only null-checked, so every success leads to the same exit.
        this.activity.customOnBackPressed();
    }
}
