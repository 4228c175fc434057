/*
 * Retrofit callback for the delivered-message report. On HTTP 200 it reads the body as a string,
 * logs it and parses it as JSON; any other status code is ignored. Read and parse errors are
 * caught and logged. On a transport failure only a fixed line is logged.
 */
package com.app.aaochat.firebase;

import com.app.aaochat.utils.Constant;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CallMessageDeliveredCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            // A null response throws NullPointerException here, and the catch below does not cover
            // it.
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                Object body = response.body();
                // A 200 reply with no body throws NullPointerException, which escapes the
                // IOException and JSONException catch.
                Intrinsics.checkNotNull(body);
                // OkHttp's string() reads the whole body once and closes it, so the body cannot be
                // read a second time.
                String reponse = ((ResponseBody) body).string();
                Constant.Companion.showlog("reponse MyFirebase callMessageDelivered  is " + reponse);
                JSONObject obj = new JSONObject(reponse);
                obj.optString("message");
                obj.optString("status").equals("error");
            }
        } catch (IOException | JSONException e) {
            // Read or parse failures are only logged.
            Constant.Companion.showlog("onResponse MyFirebase callMessageDelivered  error " + e);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable is not put into the log line, so the failure cause is not recorded.
        Constant.Companion.showlog("onFailure MyFirebase callMessageDelivered  is ");
    }
}
