/*
 * Handles the reply to a pin-chat request. It dismisses the progress dialog, prints the round trip
 * time and parses the body as JSON. It passes the object to a CallBackJSONObject only when the
 * HTTP status is 200 and the JSON "status" is "success". Other replies and transport failures
 * never reach the callback; a failure is only logged.
 */
package com.app.aaochat.controller;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class PinChatCallback implements Callback {
    public final CallBackJSONObject callback;

    public PinChatCallback(CallBackJSONObject callBackJSONObject) {
        this.callback = callBackJSONObject;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("onFailure pinChat reponse is " + th.getMessage());
        companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            // Starts null, so a missing response or raw response is caught by the checks below as
            // a NullPointerException.
            Long l10 = null;
            okhttp3.Response raw = response != null ? response.raw() : null;
            Long valueOf = raw != null ? Long.valueOf(raw.sentRequestAtMillis()) : null;
            if (response != null) {
                okhttp3.Response raw2 = response.raw();
                if (raw2 != null) {
                    l10 = Long.valueOf(raw2.receivedResponseAtMillis());
                }
            }
            Intrinsics.checkNotNull(l10);
            Intrinsics.checkNotNull(valueOf);
            // For example, sent at 2000 and received at 2180 prints 180 ms.
            System.out.println("pinChat response time : " + (l10.longValue() - valueOf.longValue()) + " ms");
            Intrinsics.checkNotNull(response);
            ResponseBody body = (ResponseBody) response.body();
            Intrinsics.checkNotNull(body);
            // The body must be present, and string() consumes it, so the text is read once and
            // passed to logAndParseJson, which returns the object tested below.
            String i10 = body.string();
            JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("pinChat reponse is ", i10, companion, i10);
            // getString throws when "status" is missing, and sneakyThrow rethrows that exception
            // instead of it reaching the callback.
            if (response.code() == 200 && jSONObject.getString("status").equals("success")) {
                companion.showlog("pinChat reponse is " + jSONObject);
                companion.showlog("pinChat reponse is getChannels size ");
                this.callback.onSuccess(jSONObject);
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
