/*
 * Retrofit callback for removing a scheduled message from ScheduleActivity. On failure it only
 * dismisses the progress dialog. On a response, CallbackHelpers.dismissDialogAndGetCode yields the
 * HTTP code. For 200 the body is parsed as JSON and the supplied dialog, if any, is dismissed.
 * Unless the status is "error", the activity then finishes with result code 2222 and an empty
 * Intent.
 */
package com.app.aaochat.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveScheduledCallback implements Callback<ResponseBody> {
    /**
     * May be null; it is checked before being dismissed.
     */
    public final DialogInterface dialog;
    public final ScheduleActivity activity;

    public RemoveScheduledCallback(DialogInterface dialogInterface, ScheduleActivity scheduleActivity) {
        this.dialog = dialogInterface;
        this.activity = scheduleActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Codes other than 200 end the method here with no message to the user.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String string = body.string();
                JSONObject responseJson = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse removeScheduledMessage is ", string, companion, string);
                DialogInterface dialogInterface = this.dialog;
                // The dialog is dismissed before the status check, so it closes even when the
                // server reports an error.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // An "error" status leaves the screen open and shows nothing.
                if (responseJson.optString("status").equals("error")) {
                    return;
                }
                Intent intent = new Intent();
                ScheduleActivity scheduleActivity = this.activity;
                // 2222 is the result code the launching screen receives; the Intent carries no
                // extras.
                scheduleActivity.setResult(2222, intent);
                scheduleActivity.finish();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from reading or parsing the body propagate unchecked from
            // onResponse.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
