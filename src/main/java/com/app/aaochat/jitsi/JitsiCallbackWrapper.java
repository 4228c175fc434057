package com.app.aaochat.jitsi;

import android.app.Activity;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

/**
 * Result of the conference call made when a call ends, chosen by mode: 0 closes the JitsiCallActivity
 * and 1 the MyJitsiMeetActivity after terminateConference; 2 follows rejectConference2 from the call
 * notification (target is the JitsiMeeting) and is only logged. Both outcomes close the screen.
 */
public final class JitsiCallbackWrapper implements CallBackJSONObject {
    public final Object target;
    public final int mode;

    public JitsiCallbackWrapper(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Constant.Companion.showlog("jitsi JitsiCallbackWrapper mode " + mode + " onSuccess " + jsonObject);
        close();
    }

    @Override
    public void onFailure(String message) {
        Constant.Companion.showlog("jitsi JitsiCallbackWrapper mode " + mode + " onFailure " + message);
        close();
    }

    private void close() {
        if (mode == 0 || mode == 1) {
            ((Activity) target).finish();
        }
    }
}
