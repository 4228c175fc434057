/*
 * Handles the logout response. On HTTP 200 it logs the body and calls clearPreferencesAngLogout
 * with the held Context. On any other code it logs the code and dismisses the shared progress
 * dialog. A transport failure only logs and dismisses that dialog.
 */
package com.app.aaochat;

import android.content.Context;

import com.app.aaochat.utils.Constant;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCallback implements Callback {
    public final Context context;

    public LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("ChatMessageActivity  fileOut onFailure  ");
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Constant.Companion companion = Constant.Companion;
        Objects.requireNonNull(response);
        // Only 200 leads to clearPreferencesAngLogout; any other code, including 201 or 204, just
        // logs and dismisses the dialog.
        if (response.code() == 200) {
            Object body = response.body();
            Objects.requireNonNull(body);
            companion.showlog("callLogut reponse is " + body);
            Context context = this.context;
            Objects.requireNonNull(context);
            companion.clearPreferencesAngLogout(context);
        } else {
            companion.showlog("callLogut response code is " + response.code());
            companion.dismissProgressDialog();
        }
    }
}
