package com.app.aaochat.jitsi;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

/**
 * Follows terminateConference after the SDK reported the conference over: the call screen closes
 * whatever the outcome.
 */
public final class JitsiFinishCallback implements CallBackJSONObject {
    public final JitsiCallActivity activity;

    public JitsiFinishCallback(JitsiCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity terminateConference onSuccess " + jsonObject);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        Constant.Companion.showlog(activity.getTAG() + " JitsiCallActivity terminateConference onFailure " + message);
        activity.finish();
    }
}
