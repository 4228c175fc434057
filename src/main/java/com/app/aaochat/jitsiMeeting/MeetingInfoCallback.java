/*
 * Handles the Retrofit reply to a meeting-info request and hands the parsed JSON to a
 * CallBackJSONObject. Only HTTP 200 replies are parsed. A reply whose status is "error" also shows
 * its message in a dialog whose OK action is the supplied OnOkClick. Network failures reach
 * onFailure with the fixed string "error".
 */
package com.app.aaochat.jitsiMeeting;

import android.content.Context;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MeetingInfoCallback implements Callback {
    public final CallBackJSONObject callback;
    public final Constant.Companion.OnOkClick onOkClick;
    public final Context context;

    public MeetingInfoCallback(Context con, Constant.Companion.OnOkClick click, CallBackJSONObject backJSONObject) {
        this.context = con;
        this.onOkClick = click;
        this.callback = backJSONObject;
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Any other HTTP code falls through silently, so neither onSuccess nor onFailure is called
        // for it.
        if (response.code() == 200) {
            try {
                Constant.Companion.showlog("jitsi MyJitsiMeetActivity getMeetingInfo reponse is " + response.toString());
                // The body is read once as a string. A parse failure is caught and reported
                // through onFailure.
                JSONObject jsonObject = new JSONObject(((ResponseBody) response.body()).string());
                String status = jsonObject.optString("status");
                // The first test is implied by the second, so this reduces to a case-insensitive
                // match on "error"; the dialog is shown but execution continues.
                if (!status.equalsIgnoreCase("success") && status.equalsIgnoreCase("error")) {
                    String msg = jsonObject.optString("message");
                    Constant.Companion.showMessageInDialogWithFinishActivity(context, msg ,onOkClick);
                }

                // Reached for "success", "error" and any other status alike; an exception thrown
                // inside onSuccess is also caught below and leads to onFailure.
                callback.onSuccess(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("error");
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport failures use the same "error" string as parse failures, so the caller cannot
        // tell them apart.
        callback.onFailure("error");
    }
}
