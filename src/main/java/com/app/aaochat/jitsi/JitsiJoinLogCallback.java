package com.app.aaochat.jitsi;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

/**
 * Logs the outcome of terminateConference when the caller hangs up before anyone answered; the call
 * screen has already closed.
 */
public final class JitsiJoinLogCallback implements CallBackJSONObject {
    public final JitsiCallActivity activity;

    public JitsiJoinLogCallback(JitsiCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity hangup terminateConference onSuccess " + jsonObject);
    }

    @Override
    public void onFailure(String message) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity hangup terminateConference onFailure " + message);
    }
}
