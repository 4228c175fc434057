/*
 * Opens the meeting details screen in create or edit mode.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.utils.Constant;

public final class MeetingDetailsLauncher {

    public static void openMeetingDetails(Context context, JitsiMeeting jitsiMeeting, boolean isEdit) {
        Intent intent = new Intent(context, ActivityMeetingDetails.class);

        intent.putExtra(Constant.Companion.getActivityMeetingDetails_intentData_key_isEdit(), isEdit);
        // The edit flag is always sent, but the meeting is attached only in edit mode, so in
        // create mode any meeting passed in is ignored.
        if (isEdit) {
            intent.putExtra(Constant.Companion.getActivityMeetingDetails_intentData_key_jitsiMeeting(), jitsiMeeting);
        }

        context.startActivity(intent);
    }
}
