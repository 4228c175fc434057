/*
 * Handles the reply to a periodic chat-clear request started from ChatMessageActivity. On failure
 * and on any reply, it closes the auto-clear dialog if it is open and hides the auto-clear view if
 * it is visible. A 200 reply also has its JSON body parsed and its message shown in a toast. The
 * shared progress dialog closes at once on failure, but on a reply only after the body is handled;
 * if reading or parsing throws, the exception is rethrown before that close runs.
 */
package com.app.aaochat.activities;

import android.app.Dialog;
import android.widget.Toast;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AutoClearCallback implements Callback<ResponseBody> {

    /**
     * The activity whose dialog, binding and tag both callbacks read.
     */
    public final ChatMessageActivity activity;

    public AutoClearCallback(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.showlog("*****dismissProgressDialog periodicClearChat 4210*********");
        Constant.Companion.dismissProgressDialog();
        ChatMessageActivity chatMessageActivity = activity;
        // The dialog may not exist yet, so dismiss runs only when it is non-null and showing.
        if (chatMessageActivity.getAutoClearDialog() != null) {
            Dialog autoClearDialog = chatMessageActivity.getAutoClearDialog();
            Intrinsics.checkNotNull(autoClearDialog);
            if (autoClearDialog.isShowing()) {
                Dialog autoClearDialog2 = chatMessageActivity.getAutoClearDialog();
                Intrinsics.checkNotNull(autoClearDialog2);
                autoClearDialog2.dismiss();
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the clear view is hidden only when it is
        // currently visible.
        if (chatMessageActivity.getBinding().llShowAutoClearView.getVisibility() == 0)
            chatMessageActivity.getBinding().llShowAutoClearView.setVisibility(8);

    }

    @Override
    public void onResponse(Call call, Response response) {
        try {

            Intrinsics.checkNotNullParameter(call, "call");
            ChatMessageActivity chatMessageActivity = activity;
            if (chatMessageActivity.getAutoClearDialog() != null) {
                Dialog autoClearDialog = chatMessageActivity.getAutoClearDialog();
                Intrinsics.checkNotNull(autoClearDialog);
                if (autoClearDialog.isShowing()) {
                    Dialog autoClearDialog2 = chatMessageActivity.getAutoClearDialog();
                    Intrinsics.checkNotNull(autoClearDialog2);
                    autoClearDialog2.dismiss();
                }
            }
            if (chatMessageActivity.getBinding().llShowAutoClearView.getVisibility() == 0)
                chatMessageActivity.getBinding().llShowAutoClearView.setVisibility(8);

            Intrinsics.checkNotNull(response);
            // Any other code skips the body and the toast; only the progress dialog is closed
            // below.
            if (response.code() == 200) {
                ResponseBody responseBody = (ResponseBody) response.body();
                Intrinsics.checkNotNull(responseBody);
                String responseString = responseBody.string();
                Constant.Companion.showlog(
                        chatMessageActivity.getTAG()
                                + " ChatMessageActivity onChannelUpdate***************Response**************"
                                + " " + responseString);
                Constant.Companion.showlog("response muteChat is " + responseString);
                JSONObject jsonObject = new JSONObject(responseString);
                if (!jsonObject.optString("status").equals("error"))
                    jsonObject.optString("message");

                // The toast is shown for every status, error included. A missing message key gives
                // empty toast text, because optString returns an empty string.
                Toast.makeText(chatMessageActivity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
            Constant.Companion.showlog("*****dismissProgressDialog periodicClearChat 4200*********");
            Constant.Companion.dismissProgressDialog();
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked or not, so the caller sees its
            // real type.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from reading and parsing the body on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
