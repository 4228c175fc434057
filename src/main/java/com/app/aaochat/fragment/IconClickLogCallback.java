/*
 * JSON callback that only logs the success payload or the failure message. Each argument is
 * checked for null first, so a null throws before the log line is written.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class IconClickLogCallback implements CallBackJSONObject {
    @Override
    public void onSuccess(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Constant.Companion.showlog("onSuccess iconClick jsonObject  " + jsonObject);
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Constant.Companion.showlog("onFailure iconClickc message  " + message);
    }
}
