/*
 * Handles the Retrofit reply to a mute-chat request from ChatMessageActivity, and both outcomes
 * dismiss the progress dialog. On HTTP 200 the body is parsed, and the channel is joined again
 * with joinChannel(getChannelRecentModel(), false) unless the status is "error". The reply's
 * message is then shown over the chat layout either way.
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

public final class MuteChatCallback2 implements Callback<ResponseBody> {
    public final ChatMessageActivity activity;

    public MuteChatCallback2(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("*****dismissProgressDialog muteChat failur 4268*********");
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.showlog("*****dismissProgressDialog muteChat 4248*********");
            companion.dismissProgressDialog();
            Intrinsics.checkNotNull(response);
            // Any other code stops here after the dialog was dismissed, with nothing shown to the
            // user.
            if (response.code() == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("response muteChat is ", string, companion, string);
                // optString returns "" for a missing status, so only an explicit "error" skips the
                // rejoin.
                if (!jsonObject.optString("status").equals("error")) {
                    jsonObject.optString("message");
                    this.activity.joinChannel(this.activity.getChannelRecentModel(), false);
                }
                LinearLayout linearLayout = this.activity.getBinding().linearChat;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.linearChat");
                // Shown for error and non-error replies alike; a missing "message" yields empty
                // text.
                companion.showmessage(linearLayout, "" + jsonObject.optString("message"));
            }
        } catch (Throwable thrown) {
            // An IOException from string() or a JSONException from parsing escapes unwrapped
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
