/*
 * Handles the result of a meeting action for either a meeting-details screen or a Jitsi call
 * screen, chosen by mode. On success, mode 0 leaves edit mode and goes back, and mode 1 blanks the
 * meeting id and saves the meeting. Any other mode ends the conference only when the meeting lists
 * exactly two users. On failure, modes 0 and 1 do nothing and other modes finish the call
 * activity.
 */
package com.app.aaochat.activities;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.jitsi.JitsiCallActivity;
import com.app.aaochat.jitsi.JitsiCallbackWrapper;
import com.app.aaochat.jitsi.JitsiConferenceHelper;
import com.app.aaochat.model.JitsiMeeting;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingActionCallback implements CallBackActionListener {
    /**
     * Cast to ActivityMeetingDetails for modes 0 and 1 and to JitsiCallActivity otherwise, so an
     * activity of the wrong type throws ClassCastException.
     */
    public final BaseActivity activity;
    // 0 and 1 act on meeting details, any other value on a Jitsi call.
    public final int mode;

    public MeetingActionCallback(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                ActivityMeetingDetails activityMeetingDetails = (ActivityMeetingDetails) this.activity;
                activityMeetingDetails.setEditMode(false);
                activityMeetingDetails.customOnBackPressed();
                return;
            case 1:
                ActivityMeetingDetails activityMeetingDetails2 = (ActivityMeetingDetails) this.activity;
                JitsiMeeting jitsiMeeting = activityMeetingDetails2.getJitsiMeeting();
                if (jitsiMeeting != null) {
                    // The id is blanked before saveMeeting. MeetingDetailsActionCallback uses this
                    // mode after callCreateUsingPhoneEmail.
                    jitsiMeeting.setMeeting_id("");
                }
                activityMeetingDetails2.saveMeeting();
                return;
            default:
                JitsiCallActivity jitsiCallActivity = (JitsiCallActivity) this.activity;
                JitsiMeeting jitsiMeeting2 = jitsiCallActivity.getJitsiMeeting();
                ArrayList<String> users;
                Integer userCount;
                if (jitsiMeeting2 != null && (users = jitsiMeeting2.getUsers()) != null) {
                    userCount = users.size();
                } else {
                    userCount = null;
                }
                // With no meeting or no user list, nothing is done.
                if (userCount == null) {
                    return;
                }
                Intrinsics.checkNotNull(userCount);
                // For example, a users list of size 2 ends the conference through
                // JitsiConferenceHelper, while size 3 leaves the call running.
                if (userCount.intValue() == 2) {
                    JitsiConferenceHelper.terminateConference(jitsiCallActivity, jitsiCallActivity.getMeeting_id(), new JitsiCallbackWrapper(jitsiCallActivity, 0));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                ((JitsiCallActivity) this.activity).finish();
                return;
        }
    }
}
