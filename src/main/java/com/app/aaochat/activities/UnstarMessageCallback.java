/*
 * Handles the reply to unstarring a message in StarMessageActivity. On 200 it logs the body and,
 * unless status is "error", reloads the list with getListData. Other codes do nothing more, and a
 * network failure only dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UnstarMessageCallback<T> implements Callback<T> {
    public final StarMessageActivity activity;

    public UnstarMessageCallback(StarMessageActivity starMessageActivity) {
        this.activity = starMessageActivity;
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
                ResponseBody responseBody = (ResponseBody) body;
                String string = responseBody.string();
                companion.showlog("reponse unstarMessage is " + string);
                // optString returns an empty string for a missing status, so that counts as
                // success. A body that isn't JSON throws and is rethrown below.
                if (!new JSONObject(string).optString("status").equals("error")) {
                    this.activity.getListData();
                }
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
