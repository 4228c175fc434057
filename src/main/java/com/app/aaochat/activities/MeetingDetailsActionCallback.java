/*
 * Continues after a meeting-details action. On success, if the meeting id was updated, it calls
 * callCreateUsingPhoneEmail with the activity's map and a mode-1 MeetingActionCallback, which then
 * blanks the id and saves; otherwise it goes back. On failure, it shows the returned text anchored
 * on the delete button.
 */
package com.app.aaochat.activities;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;

public final class MeetingDetailsActionCallback implements CallBackActionListener {
    public final ActivityMeetingDetails details;

    public MeetingDetailsActionCallback(ActivityMeetingDetails activityMeetingDetails) {
        this.details = activityMeetingDetails;
    }

    @Override
    public final void onSuccess(String str) {
        ActivityMeetingDetails activityMeetingDetails;
        if (this.details.isMeetingIDUpdate()) {
            activityMeetingDetails = this.details;
            Constant.Companion.callCreateUsingPhoneEmail(activityMeetingDetails, activityMeetingDetails.getMap(), new MeetingActionCallback(activityMeetingDetails, 1));
        } else {
            activityMeetingDetails = this.details;
            activityMeetingDetails.customOnBackPressed();
        }
    }

    @Override
    public final void onFailure(String str) {
        Constant.Companion companion = Constant.Companion;
        AppCompatTextView appCompatTextView = this.details.getBinding().btnDelete;
        companion.showmessage(appCompatTextView, str);
    }
}
