/*
 * Retrofit callback that handles a 200 reply by parsing the body and showing its "message" on the
 * given view. It calls renameUser("success") unless the body's "status" is "error". A network
 * failure only dismisses the progress dialog.
 */
package com.app.aaochat.controller;

import android.view.View;
import android.view.ViewGroup;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserCallback implements Callback {
    public final View view;
    public final RenameInterface renameInterface;

    public RemoveUserCallback(ViewGroup viewGroup, RenameInterface renameInterface) {
        this.view = viewGroup;
        this.renameInterface=renameInterface;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // These Kotlin null checks throw NullPointerException for a null call or throwable before
        // the dialog is dismissed.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // The listener is never called for codes other than 200.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                String str = body.string();
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", str, companion, str);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(jSONObject.optString("message"));
                View view = this.view;
                companion.showmessage(view, sb2.toString());
                // Example: {"status":"error","message":"Not allowed"} shows "Not allowed" and
                // skips the listener. A reply without "status" gets "" from optString and counts
                // as success.
                if (!jSONObject.optString("status").equals("error")) {
                   this.renameInterface.renameUser("success");
                }
            }
        } catch (Throwable e) {
            // The throw keyword only satisfies the compiler; sneakyThrow throws the original
            // exception itself.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from reading the body unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
