/*
 * Handles the reply to switching one-to-one chat from ChatUserInforActivity. A 200 reply is read,
 * logged and parsed, and then the activity's onActivityResult flag is set to true. Other codes do
 * nothing more, and a network failure only dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneSwitchCallback<T> implements Callback<T> {
    public final ChatUserInforActivity activity;

    public OneToOneSwitchCallback(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                companion.showlog("switchEnableOnetoOne reponse is " + string);
                // The parsed object is discarded. Parsing makes a body that isn't JSON throw
                // JSONException, which is rethrown below before the flag is set.
                new JSONObject(string);
                this.activity.setOnActivityResult(true);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
