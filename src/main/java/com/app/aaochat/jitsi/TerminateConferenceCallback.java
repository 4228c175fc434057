/*
 * Passes the end-conference reply to a CallBackJSONObject. A network failure, or a body that does
 * not parse or lacks "status", calls onFailure("error"). A 200 with a parsable body calls
 * onSuccess with the parsed object, whatever its status value.
 */
package com.app.aaochat.jitsi;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TerminateConferenceCallback implements Callback<ResponseBody> {
    /**
     * Receives the outcome; set once at construction.
     */
    public final CallBackJSONObject callback;

    public TerminateConferenceCallback(CallBackJSONObject callBackJSONObject)
    { callback = callBackJSONObject;}


    @Override
    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
        Constant.Companion.showlog("jitsi  MyJitsiMeetActivity terminateConference   onFailure  ");
        callback.onFailure("error");
    }

    @Override
    public void onResponse(@NotNull Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Codes other than 200 end the method without calling either callback method.
            if (response.code() == 200) {
                assert response.body() != null;
                // string() consumes the body, so the text is read once and reused for the log and
                // the parse.
                String string = response.body().string();
                Constant.Companion.showlog("jitsi MyJitsiMeetActivity terminateConference reponse is " + string);
                JSONObject resObject = new JSONObject(string);
                // The status is read, but the callback gets the response either way
                if ((resObject.getString("status")).equalsIgnoreCase("success")) {
                }
                // The whole parsed object is passed on, leaving it to the receiver to check
                // "status".
                callback.onSuccess(resObject);
            }
        } catch (Throwable throwable) {
            // A non-JSON body or a missing "status" key is reported to the callback as "error".
            Constant.Companion.showlog("jitsi  MyJitsiMeetActivity terminateConference   onResponse parse failed  ");
            // The network and parse failure paths pass the same "error" text, so the receiver
            // cannot tell them apart by the argument.
            callback.onFailure("error");
        }
    }
}
