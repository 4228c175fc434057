/*
 * Handles the reply to a group image upload. It dismisses the progress dialog, prints the round
 * trip time and parses the body as JSON. It calls onSuccess with that object only when the HTTP
 * status is 200 and "status" is "success". A reply that fails either test never reaches the
 * callback, and neither does a transport failure, which is only logged.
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

public final class UploadGroupImageCallback implements Callback {
    public final CallBackJSONObject callback;

    public UploadGroupImageCallback(CallBackJSONObject callBackJSONObject) {
        this.callback = callBackJSONObject;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("onFailure uploadGroupImage reponse is " + th.getMessage());
        companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            // Stays null when the response or its raw OkHttp response is missing, so the check
            // below throws a NullPointerException instead of printing a time.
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
            // Printed as received minus sent: 5400 minus 5000 gives 400 ms.
            System.out.println("uploadGroupImage response time : " + (l10.longValue() - valueOf.longValue()) + " ms");
            Intrinsics.checkNotNull(response);
            ResponseBody body = (ResponseBody) response.body();
            Intrinsics.checkNotNull(body);
            // string() consumes the body, so it is read once, and the same text goes to
            // logAndParseJson, which returns the object tested below.
            String i10 = body.string();
            JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("uploadGroupImage reponse is ", i10, companion, i10);
            // The comparison is exact and case-sensitive; a missing "status" makes getString
            // throw, and the exception is rethrown unchanged.
            if (response.code() == 200 && jSONObject.getString("status").equals("success")) {
                companion.showlog("uploadGroupImage reponse is " + jSONObject);
                companion.showlog("uploadGroupImage reponse is getChannels size ");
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
