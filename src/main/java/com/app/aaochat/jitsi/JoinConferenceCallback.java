/*
 * Handles the join-conference reply by logging only. On a 200 the body is logged, parsed and its
 * status read, but nothing is passed on to a caller.
 */
package com.app.aaochat.jitsi;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JoinConferenceCallback implements Callback<ResponseBody> {
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Failures are logged only; no caller is told.
        Constant.Companion.showlog("jitsi  JitsiCallActivity joinConference   onFailure  ");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Codes other than 200 are dropped without logging.
            if (response.code() == 200) {
                assert response.body() != null;
                // string() consumes the body, so the text is kept for both the log and the parse.
                String string = response.body().string();
                Constant.Companion.showlog("jitsi joinConference reponse is " + string);
                JSONObject resObject = new JSONObject(string);
                if ((resObject.getString("status")).equalsIgnoreCase("success")) {

                }
            }
        } catch (Throwable throwable) {
            // A non-JSON body or a missing "status" key is logged and ignored.
            Constant.Companion.showlog("jitsi joinConference response error " + throwable);
        }
    }
}
