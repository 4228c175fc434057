/*
 * Handles the reply to a block or unblock request from the user-info screen. The code comes from
 * CallbackHelpers.dismissDialogAndGetCode. On 200, the body is logged and parsed as JSON, and its
 * message is shown on the coordinator layout. Unless the status is error, the button label is then
 * set from blocked and an intent result is sent to the activity.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class BlockUserCallback implements Callback<ResponseBody> {
    /**
     * Picks the label written after a successful reply: true writes un_block, false writes block.
     */
    public final boolean blocked;
    public final ChatUserInforActivity activity;

    public BlockUserCallback(ChatUserInforActivity chatUserInfoActivity, boolean z) {
        this.activity = chatUserInfoActivity;
        this.blocked = z;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A failure only closes the progress dialog; the label and the intent result are
        // untouched.
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call,
                           Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            ChatUserInforActivity chatUserInfoActivity = activity;

            if (CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response) == 200) {
                ResponseBody responseBody = (ResponseBody) response.body();
                Intrinsics.checkNotNull(responseBody);
                String responseString = responseBody.string();
                // A body that is not valid JSON throws here, and the catch below rethrows it.
                JSONObject jsonObject = CallbackHelpers.logAndParseJson("reponse is ", responseString,
                        Constant.Companion, responseString);
                // The message is always shown; the label changes only when the status is not error.
                Constant.Companion.showmessage(chatUserInfoActivity.getBinding().cordinatorLayout,
                        jsonObject.optString("message"));
                if ("error".equals(jsonObject.optString("status"))) {
                    return;
                }
                if (blocked) {
                    chatUserInfoActivity.getBinding().txtDeleteGroup.setText(
                            chatUserInfoActivity.getResources().getString(R.string.un_block));
                } else {
                    chatUserInfoActivity.getBinding().txtDeleteGroup.setText(
                            chatUserInfoActivity.getResources().getString(R.string.block));
                }

                // The result text is always the block string, whichever label was set. For
                // example, with blocked false or true, sendIntentResult receives the block text.
                String string2 =
                        chatUserInfoActivity.getResources().getString(R.string.block);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.block)");
                chatUserInfoActivity.sendIntentResult(string2);
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from reading and parsing the body on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
