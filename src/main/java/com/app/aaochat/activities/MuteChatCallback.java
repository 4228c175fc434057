/*
 * Retrofit callback for a mute-chat request whose reply is a FileAttachmentModel. The progress
 * dialog is closed on failure and on every response. On HTTP 200 the body's Attachments are passed
 * to ChatMessageActivity.callSendMessage with an empty string and 0. Any other code shows the HTTP
 * status message on linearChat.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;

import com.app.aaochat.model.FileAttachmentModel;
import com.app.aaochat.utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MuteChatCallback implements Callback<FileAttachmentModel> {
    public final ChatMessageActivity activity;

    public MuteChatCallback(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<FileAttachmentModel> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("***showProgressDialog*** *****dismissProgressDialog muteChat failur *********");
        companion.dismissProgressDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<FileAttachmentModel> call, Response<FileAttachmentModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("***showProgressDialog*** *****dismissProgressDialog muteChat failur  *********");
        companion.dismissProgressDialog();
        // A null response throws NullPointerException here, after the dialog is already closed.
        Intrinsics.checkNotNull(response);
        ChatMessageActivity chatMessageActivity = this.activity;
        if (response.code() == 200) {
            FileAttachmentModel body = response.body();
            // A 200 reply with no body throws here before anything is sent.
            Intrinsics.checkNotNull(body);
            companion.showlog("response is 4498 :" + body);
            FileAttachmentModel body2 = response.body();
            Intrinsics.checkNotNull(body2);
            chatMessageActivity.callSendMessage(body2.getResponse(), "", 0);
            // Returning skips the error display below.
            return;
        }
        LinearLayout linearChat = chatMessageActivity.getBinding().linearChat;
        Intrinsics.checkNotNullExpressionValue(linearChat, "binding.linearChat");
        // The "" prefix turns a null message into the text "null"; for example a 500 reply with
        // message "Internal Server Error" shows exactly that.
        companion.showmessage(linearChat, "" + response.message());
    }
}
