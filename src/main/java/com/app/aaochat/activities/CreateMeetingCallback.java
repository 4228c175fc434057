/*
 * Handles the reply to a create-meeting request from ActivityCreateMeeting. A 200 reply is parsed
 * as JSON. If the status equals error, ignoring case, the message is shown in a long toast; any
 * other status finishes the activity. Every path closes the shared progress dialog, and every path
 * except an error status shows the same retry toast.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.ToastUtilsKt;
import com.sndkcorp.aaochat.R;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CreateMeetingCallback implements Callback<ResponseBody> {

    public final ActivityCreateMeeting activity;

    public CreateMeetingCallback(ActivityCreateMeeting activityCreateMeeting) {
        this.activity = activityCreateMeeting;
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // On a network failure, the retry toast is shown before the progress dialog closes.
        Toast.makeText(activity, activity.getResources().getString(R.string.create_meeting_something_wrong_try_again), Toast.LENGTH_SHORT).show();
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");


            // A null response throws here; the catch below handles that like any other error.
            Intrinsics.checkNotNull(response);

            if (response.code() == 200) {
                ResponseBody responseBody = (ResponseBody) response.body();
                Intrinsics.checkNotNull(responseBody);
                String mainjsonObject = responseBody.string();

                JSONObject jsonObject = new JSONObject(mainjsonObject);

                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                // Closes the progress dialog before branching, so it closes on either status. A
                // reply other than 200 closes it in the branch below.
                Constant.Companion.dismissProgressDialog();
                // The compare ignores case, so "Error" or "ERROR" also count as error.
                if (StringsKt.equals(status, "error", true)) {
                    ToastUtilsKt.longToast("" + message);
                } else {
                    // Finishes for any status other than error, including a missing one, which
                    // optString gives as an empty string.
                    activity.finish();
                }


            } else {
                // A non-200 code never reads the body; it closes the dialog and asks the user to
                // retry.
                Constant.Companion.dismissProgressDialog();
                Toast.makeText(activity, activity.getResources().getString(R.string.create_meeting_something_wrong_try_again), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable throwable) {
            // Reading or parsing errors close the progress dialog and show a short retry toast.
            Constant.Companion.dismissProgressDialog();
            Toast.makeText(activity, activity.getResources().getString(R.string.create_meeting_something_wrong_try_again), Toast.LENGTH_SHORT).show();
        }


    }

}
