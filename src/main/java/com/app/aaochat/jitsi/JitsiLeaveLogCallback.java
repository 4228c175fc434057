package com.app.aaochat.jitsi;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

/**
 * Logs the outcome of rejectConference2 when the called side declines; the call screen has already
 * closed.
 */
public final class JitsiLeaveLogCallback implements CallBackJSONObject {
    public final JitsiCallActivity activity;

    public JitsiLeaveLogCallback(JitsiCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity hangup rejectConference onSuccess " + jsonObject);
    }

    @Override
    public void onFailure(String message) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity hangup rejectConference onFailure " + message);
    }
}
