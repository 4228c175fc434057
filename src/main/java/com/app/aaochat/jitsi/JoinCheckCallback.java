package com.app.aaochat.jitsi;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.model.JitsiMeeting;

import java.util.ArrayList;

/**
 * Runs when the caller's answer countdown ends without the other side joining: a one-to-one call
 * (exactly two users) is terminated and its screen closes; a failure closes the screen.
 */
public final class JoinCheckCallback implements CallBackActionListener {
    public final JitsiMeeting jitsiMeeting;
    public final MyJitsiMeetActivity activity;
    public final String meetingId;

    public JoinCheckCallback(JitsiMeeting jitsiMeeting, MyJitsiMeetActivity activity, String meetingId) {
        this.jitsiMeeting = jitsiMeeting;
        this.activity = activity;
        this.meetingId = meetingId;
    }

    @Override
    public void onSuccess(String message) {
        ArrayList<String> users = jitsiMeeting.getUsers();
        if (users != null && users.size() == 2) {
            JitsiConferenceHelper.terminateConference(activity, meetingId, new JitsiCallbackWrapper(activity, 1));
        }
    }

    @Override
    public void onFailure(String message) {
        activity.finish();
    }
}
