/*
 * Handles the server reply to the auto-clear toggle request sent from ChatMessageActivity. A
 * failure, and every response whatever its code, first closes the progress dialog. On HTTP 200 the
 * body is parsed as JSON. A status other than "error" rejoins the current channel, and a message
 * containing "Ghost" shows or hides the background image according to data.new_status. The message
 * text is then shown on linearChat.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AutoClearCallback2 implements Callback<ResponseBody> {
    public final ChatMessageActivity activity;

    public AutoClearCallback2(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("*****dismissProgressDialog enableDisableAutoClear onFailure 3890*********");
        companion.dismissProgressDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.showlog("*****dismissProgressDialog enableDisableAutoClear 3851*********");
            // The dialog is dismissed before the code check, so it closes for non-200 replies too,
            // which otherwise do nothing.
            companion.dismissProgressDialog();
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                // An OkHttp body can be read only once, so the text is kept in this variable for
                // logging and parsing.
                String string = body.string();
                JSONObject responseJson = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("response enableDisableAutoClear is ", string, companion, string);
                String optString = responseJson.optString("message");
                boolean equals = responseJson.optString("status").equals("error");
                ChatMessageActivity chatMessageActivity = this.activity;
                if (!equals) {
                    chatMessageActivity.joinChannel(chatMessageActivity.getChannelRecentModel(), false);
                }
                Intrinsics.checkNotNullExpressionValue(optString, "message");
                // The match is case-sensitive, so "ghost" would not toggle the image; new_status
                // true sets 0 (VISIBLE) and false sets 8 (GONE).
                if (kotlin.text.StringsKt.contains(optString, "Ghost", false)) {
                    // A reply without a data object makes optJSONObject return null and throws
                    // NullPointerException; a missing new_status key throws JSONException.
                    if (responseJson.optJSONObject("data").getBoolean("new_status")) {
                        chatMessageActivity.getBinding().imgBg.setVisibility(0);
                    } else {
                        chatMessageActivity.getBinding().imgBg.setVisibility(8);
                    }
                }
                LinearLayout linearLayout = chatMessageActivity.getBinding().linearChat;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.linearChat");
                companion.showmessage(linearLayout, optString);
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from body.string() or JSONException leave
            // onResponse unchecked and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so the original
        // throwable is rethrown as is; the declared RuntimeException return only lets callers
        // write throw and is never produced.
        throw (T) thrown;
    }
}
