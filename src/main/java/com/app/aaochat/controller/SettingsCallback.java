/*
 * Handles the settings reply. The body of a 200 reply is parsed as one JSON object and handed to
 * onSuccess, and any other status calls onFailure with a fixed text. A transport failure is only
 * logged, so the listener is not told about it.
 */
package com.app.aaochat.controller;

import com.app.aaochat.SettingsResultListener;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCallback implements Callback {
    public final CallBackJSONObject callback;

    /**
     * The listener is stored as CallBackJSONObject, the only type this class calls through.
     */
    public SettingsCallback(SettingsResultListener settingsResultListener) {
        this.callback = settingsResultListener;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        androidx.recyclerview.widget.CallbackHelpers.log("getSettings onFailure reponse is ", th.getMessage(), Constant.Companion);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                String i10 = body.string();
                Constant.Companion.showlog("getSettings reponse is " + i10);
                // Malformed JSON throws here and is rethrown, so neither onSuccess nor onFailure
                // runs.
                JSONObject jSONObject = new JSONObject(i10);
                this.callback.onSuccess(jSONObject);
            }else {
                // The status code is not passed on; for instance, 401 and 500 produce the same
                // message.
                this.callback.onFailure("failure to get settings");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
