/*
 * Retrofit callback for a media request whose outcome is only logged. On a 200 reply it prints the
 * round-trip time taken from the raw OkHttp response and logs the body; a failure dismisses the
 * progress dialog and logs the error message.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import java.io.PrintStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFetchCallback<T> implements Callback<T> {
    public MediaFetchCallback() {
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        companion.showlog("getMedia reponse row is " + t.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // The helper gets the whole response before the status code is checked; a code other
            // than 200 ends the method without any log.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Long receivedAt = null;
                okhttp3.Response raw = response.raw();
                // Both values are OkHttp wall-clock stamps in milliseconds: sent at 1000 and
                // received at 1250 prints 250 ms.
                Long sentAt = raw != null ? raw.sentRequestAtMillis() : null;
                okhttp3.Response raw2 = response.raw();
                if (raw2 != null) receivedAt = raw2.receivedResponseAtMillis();
                PrintStream printStream = System.out;
                // A null raw response leaves a stamp null, and checkNotNull then throws
                // NullPointerException, which the catch below logs.
                Intrinsics.checkNotNull(receivedAt);
                Intrinsics.checkNotNull(sentAt);
                StringBuilder sb2 = new StringBuilder("deleteMedia response time : ");
                sb2.append(receivedAt.longValue() - sentAt.longValue());
                sb2.append(" ms");
                printStream.println(sb2.toString());
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                StringBuilder sb22 = new StringBuilder("deleteMedia reponse is ");
                sb22.append(string);
                companion.showlog(sb22.toString());
                new JSONObject(string);
            }
        } catch (Exception e) {
            // IOException from reading the body and JSONException from parsing are only logged.
            Constant.Companion.showlog("deleteMedia reponse error " + e.getMessage());
        }
    }
}
