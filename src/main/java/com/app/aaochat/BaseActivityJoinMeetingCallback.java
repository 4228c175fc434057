/*
 * Logs the failure message or the JSON result of a reject-conference request, prefixed with the
 * held BaseActivity's tag. Neither outcome changes any state. The activity is kept only so its tag
 * can be read when a result arrives.
 */
package com.app.aaochat;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

public final class BaseActivityJoinMeetingCallback implements CallBackJSONObject {
    public final BaseActivity activity;

    public BaseActivityJoinMeetingCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onFailure(String message) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog(this.activity.getTAG() + " BaseActivity onJoinMeeting onFailure rejectConference message " + message);
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog(this.activity.getTAG() + " BaseActivity onJoinMeeting onSuccess rejectConference jsonObject > " + jsonObject);
    }
}
