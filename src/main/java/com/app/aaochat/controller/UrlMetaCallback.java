/*
 * Handles link metadata replies for a LinkPreviewCallback. On a 200 reply whose JSON "status" is
 * "success", the nested "data" object goes to onSuccess; any other status sends the server's
 * "message" text to onFailure. Non-200 replies and transport failures produce no callback at all.
 */
package com.app.aaochat.controller;

import com.app.aaochat.activities.LinkPreviewCallback;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UrlMetaCallback implements Callback {
    public final CallBackJSONObject callback;

    /**
     * The LinkPreviewCallback is held as CallBackJSONObject, the interface through which both
     * outcomes are reported.
     */
    public UrlMetaCallback(LinkPreviewCallback linkPreviewCallback) {
        this.callback = linkPreviewCallback;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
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
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("getUrlMeta reponse is ", i10, Constant.Companion, i10);
                if (jSONObject.getString("status").equals("success")) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("data");
                    // optJSONObject returns null when "data" is absent or is not an object, and
                    // this check then throws instead of calling onSuccess.
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonObj.optJSONObject(\"data\")");
                    this.callback.onSuccess(optJSONObject);
                    // Returning here keeps a success from also reaching onFailure.
                    return;
                }
                // getString throws when "message" is missing, so such a reply reports nothing and
                // the exception propagates.
                String string = jSONObject.getString("message");
                Intrinsics.checkNotNullExpressionValue(string, "jsonObj.getString(\"message\")");
                this.callback.onFailure(string);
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
