/*
 * Handles a RegisterActivity user-info response and dismisses the progress dialog first on every
 * response. On HTTP 200 with status "success", it stores the full name in preferences. It stores
 * and shows the email when present and non-empty, and otherwise blanks the email field. It also
 * copies the last-seen and read-receipts flags into the activity and its two switches. Any
 * Exception while reading, parsing or applying the body is caught and logged, and the steps
 * already done stay done.
 */
package com.app.aaochat;

import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;

import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoCallback implements Callback<ResponseBody> {
    public final RegisterActivity activity;

    public UserInfoCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Constant.Companion companion = Constant.Companion;
        RequestBody body = call.request().body();
        // The failure path needs a request body: a call without one makes requireNonNull throw
        // NullPointerException here, before the dialog is dismissed.
        Objects.requireNonNull(body);

        companion.showlog("RegisterActivity getMessageInfo onFailure = " + body);
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            Objects.requireNonNull(response);
            companion.dismissProgressDialog();
            if (response.code() == 200) {
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                companion.showlog("RegisterActivity getMessageInfo response time : " + (response.raw().receivedResponseAtMillis() - sentRequestAtMillis) + " ms");
                Object body = response.body();
                Objects.requireNonNull(body);
                // string() consumes the body, so it can be read only once. IOException and
                // JSONException reach the catch and are logged.
                String string = ((ResponseBody) body).string();
                companion.showlog("RegisterActivity getMessageInfo response is " + string);
                JSONObject responseJson = new JSONObject(string);
                // optJSONObject returns null for a missing or non-object "response" value. The
                // status check doesn't look at it, so a success without it throws
                // NullPointerException at user_info and ends in the catch.
                JSONObject responseObject = responseJson.optJSONObject("response");
                // getString throws JSONException when status is absent, and the comparison is
                // exact and case-sensitive.
                if (responseJson.getString("status").equals("success")) {
                    JSONObject userInfo = responseObject.optJSONObject("user_info");
                    // The full name is written first, so it is kept even if a later step throws. A
                    // missing full_name stores an empty string.
                    Prefrence.Companion.setStringPreference(this.activity, companion.getUserFullname(), userInfo.optString("full_name"));
                    if (userInfo.has("email")) {
                        CharSequence emailValue = userInfo.optString("email");
                        // An email key holding an empty string blanks the field just as a missing
                        // key does, and it leaves the stored email unchanged.
                        if (emailValue != null && emailValue.length() != 0) {
                            String email = userInfo.optString("email");
                            Prefrence.Companion.setStringPreference(this.activity, companion.getUserEmail(), email);
                            this.activity.getBinding().txtUserEmail.setText(email);
                        } else {
                            this.activity.getBinding().txtUserEmail.setText("");
                        }
                    } else {
                        this.activity.getBinding().txtUserEmail.setText("");
                    }
                    if (userInfo.has("privacy_settings")) {
                        JSONObject privacySettings = userInfo.optJSONObject("privacy_settings");
                        // optBoolean yields false for a missing flag, so an absent last_seen or
                        // read_receipts turns its switch off. The fields are set first, and the
                        // switches read them back through the getters.
                        this.activity.setLast_seen(privacySettings.optBoolean("last_seen"));
                        this.activity.setRead_receipts(privacySettings.optBoolean("read_receipts"));
                        this.activity.getBinding().switchLastSeen.setChecked(this.activity.getLast_seen());
                        this.activity.getBinding().switchReadReceipts.setChecked(this.activity.getRead_receipts());
                    }
                }
            }
        } catch (Exception thrown) {
            Constant.Companion.showlog("RegisterActivity getMessageInfo onResponse error = " + thrown);
        }
    }
}
