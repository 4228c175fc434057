/*
 * Receives a meeting-status JSON reply, logs it with the activity's host flag and meeting id, and
 * passes the nested data.status value to the activity's updateMeetingStatus.
 */
package com.app.aaochat.jitsiMeeting;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

public final class MeetingStatusCallback implements CallBackJSONObject {
    public final MeetingBaseActivity activity;

    @Override
    public void onSuccess(JSONObject res) {
        try{
            Constant.Companion.showlog("checkMeetingStatus meetingStatus response   : " + res);
            Constant.Companion.showlog("checkMeetingStatus isMeetingHost   : " + MeetingBaseActivity.isMeetingHost(activity));
            Constant.Companion.showlog("checkMeetingStatus meeting_id   : " + MeetingBaseActivity.getMeetingId(activity));
            // If "data" is absent, optJSONObject yields null and the resulting exception is caught
            // below, so updateMeetingStatus is skipped; a missing "status" passes an empty string
            // instead.
            String meetingStatus = res.optJSONObject("data").optString("status");
            Constant.Companion.showlog("checkMeetingStatus meetingStatus   : " + meetingStatus);
            activity.updateMeetingStatus(meetingStatus);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Failures are ignored, leaving the activity's meeting status unchanged.
     */
    @Override
    public void onFailure(String res) {
    }

    public MeetingStatusCallback(MeetingBaseActivity a1) {
        this.activity = a1;
    }
}
