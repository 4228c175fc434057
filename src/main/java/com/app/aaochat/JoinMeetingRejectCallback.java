/*
 * Logs either the failure message or the JSON result under a fixed JitsiCallActivity
 * reject-conference label. The class holds no state, and neither outcome changes anything else.
 */
package com.app.aaochat;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

public final class JoinMeetingRejectCallback implements CallBackJSONObject {
    @Override
    public final void onFailure(String message) {
        Constant.Companion.showlog("onJoinMeeting JitsiCallActivity rejectConference  >---- onFailure ".concat(message));
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        Constant.Companion.showlog("onJoinMeeting JitsiCallActivity rejectConference  >---- onSuccess " + jsonObject);
    }
}
