/*
 * Handles the response of a schedule creation request for ScheduleActivity. On a 200 response the
 * body is read as raw text, parsed as JSON and its message field toasted. Unless the status equals
 * "error" ignoring case, the activity returns RESULT_OK and finishes. A network failure, or an
 * error while reading or parsing, closes the progress dialog and shows a generic error toast.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.ToastUtilsKt;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleCreateCallback<T> implements Callback<T> {
    public final ScheduleActivity activity;

    public ScheduleCreateCallback(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Constant.Companion.dismissProgressDialog();
        ToastUtilsKt.longToast("" + this.activity.getResources().getString(R.string.something_went_wrong));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            // For non-200 codes nothing runs beyond the helper: no toast is shown and the screen
            // stays open.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                // ResponseBody.string() consumes the body, so it is read once and the text is kept
                // for both parsing and logging.
                String string = ((ResponseBody) body).string();
                JSONObject jsonObject = new JSONObject(string);
                // optString returns an empty string for a missing key, so a missing status counts
                // as success and a missing message toasts empty text.
                String status = jsonObject.optString("status");
                ToastUtilsKt.longToast("" + jsonObject.optString("message"));
                // Passing true ignores case, so "Error" or "ERROR" also keep the screen open.
                if (!kotlin.text.StringsKt.equals(status, "error", true)) {
                    androidx.recyclerview.widget.CallbackHelpers.log("callCreateUsingPhoneEmail===>", string, companion);
                    ScheduleActivity scheduleActivity = this.activity;
                    // -1 is Activity.RESULT_OK, set for the caller before the screen finishes.
                    scheduleActivity.setResult(-1);
                    scheduleActivity.finish();
                }
            }
        } catch (Exception th) {
            // Failures from body reading or JSON parsing close the progress dialog and show the
            // generic error toast.
            Constant.Companion.dismissProgressDialog();
            ToastUtilsKt.longToast("" + this.activity.getResources().getString(R.string.something_went_wrong));
        }
    }
}
