/*
 * Retrofit callback for a request made from the chat preview screen. A network failure only closes
 * the progress dialog, a 200 response logs the body, and any other status shows the response
 * message on the chat layout.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;

import com.app.aaochat.utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatMessagePreviewLoadCallback implements Callback {
    public final ChatMessagePreviewActivity activity;

    public ChatMessagePreviewLoadCallback(ChatMessagePreviewActivity chatMessagePreviewActivity) {
        this.activity = chatMessagePreviewActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Constant.Companion companion = Constant.Companion;
        // The helper's return value is treated as the HTTP status, and only 200 counts as success.
        int code = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response);
        ChatMessagePreviewActivity chatMessagePreviewActivity = this.activity;
        if (code == 200) {
            companion.showlog("response is " + response.body());
            return;
        }
        // A non-200 code such as 404 shows response.message() anchored on linearChat; prefixing ""
        // turns a null message into the text "null".
        LinearLayout linearLayout = chatMessagePreviewActivity.getBinding().linearChat;
        companion.showmessage(linearLayout, "" + response.message());
    }
}
