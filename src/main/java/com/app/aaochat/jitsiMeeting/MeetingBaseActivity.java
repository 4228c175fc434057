package com.app.aaochat.jitsiMeeting;

/**
 * A meeting screen as its meeting callbacks (MeetingStatusCallback, FinishOnOkClick) see it;
 * JitsiCallActivity is one.
 */
public interface MeetingBaseActivity {
    boolean isHost();

    String getCurrentMeetingId();

    void updateMeetingStatus(String status);

    void finish();

    static boolean isMeetingHost(MeetingBaseActivity activity) {
        return activity.isHost();
    }

    static String getMeetingId(MeetingBaseActivity activity) {
        return activity.getCurrentMeetingId();
    }
}
