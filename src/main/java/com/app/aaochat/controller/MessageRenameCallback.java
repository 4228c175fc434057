/*
 * Handles the reply to a rename request for one chat user. On a 200 reply it reads the JSON body,
 * shows its "message" text on the given view, then passes the user name given at construction to
 * the RenameInterface. A transport failure only dismisses the progress dialog, and the listener
 * hears nothing.
 */
package com.app.aaochat.controller;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.activities.ChatUserRenameUiListener;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRenameCallback implements Callback {
    public final View view;
    public final RenameInterface renameInterface;
    public final String userName;

    public MessageRenameCallback(CoordinatorLayout coordinatorLayout, ChatUserRenameUiListener renameInterface, String str) {
        this.view = coordinatorLayout;
        this.renameInterface= renameInterface;
        this.userName = str;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Parsing happens only when the helper returns 200; any other value ends with no
            // message and no callback.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                // string() consumes the body, so it is read once and the text is reused for
                // logging and parsing.
                String str1 = body.string();
                companion.showlog("reponse is " + str1);
                View view = this.view;
                // optString yields an empty string when "message" is absent, so the view may show
                // blank text; malformed JSON throws instead and stops before renameUser.
                String optString = new JSONObject(str1).optString("message");
                Intrinsics.checkNotNullExpressionValue(optString, "message.optString(\"message\")");
                companion.showmessage(view, optString);
                RenameInterface userRenameListener = this.renameInterface;
                String str = this.userName;
                // Passes the stored name, not anything taken from the reply.
                userRenameListener.renameUser(str);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return is never produced and only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
