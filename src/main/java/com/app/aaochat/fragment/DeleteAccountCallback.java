/*
 * Handles the Retrofit result of the account deletion request for RecentFragment. A failed call
 * closes the progress dialog and shows a network error. A 200 result whose JSON status is
 * "success" shows a confirmation, finishes the activity's task and clears preferences through
 * Constant's logout helper. Any other outcome leaves the user on the current screen.
 */
package com.app.aaochat.fragment;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the fragment so both callbacks can reach its activity and resources at the time the result
 * arrives.
 */
public final class DeleteAccountCallback implements Callback {

    public final RecentFragment recentFragment;

    public DeleteAccountCallback(RecentFragment recentFragment) {
        this.recentFragment = recentFragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed call closes the progress dialog and shows the network error.
        Constant.Companion.dismissProgressDialog();
        // getActivity returns null once the fragment is detached; the toast is then skipped, but
        // the dialog has already been dismissed.
        Activity activity = recentFragment.getActivity();
        if (activity != null) {
            Toast.makeText(activity, activity.getString(R.string.error_network), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // The body is read only when the helper's returned code is 200; any other code ends
            // the callback with no message.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                String responseData = ((ResponseBody) Objects.requireNonNull(response.body())).string();
                companion.showlog("reponse is " + responseData);
                JSONObject responseObject = new JSONObject(responseData);
                // getString throws JSONException when "status" is absent; that is handled below.
                String status = responseObject.getString("status");
                // The comparison ignores case, so "Success" or "SUCCESS" also match; any other
                // status shows nothing.
                if (kotlin.text.StringsKt.equals(status, "success", true)) {
                    Toast.makeText(recentFragment.getActivity(),
                            recentFragment.getResources().getString(R.string.recent_account_deleted_success), Toast.LENGTH_LONG).show();
                    Activity activity = recentFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    // finishAffinity closes this activity and those below it in the task, and
                    // getActivity must still return non-null afterwards or the check below throws
                    // before preferences are cleared.
                    activity.finishAffinity();
                    FragmentActivity fragmentActivity = recentFragment.getActivity();
                    Intrinsics.checkNotNull(fragmentActivity);
                    companion.clearPreferencesAngLogout(fragmentActivity);
                }
            }
        } catch (IOException | JSONException e) {
            // Body read and parse errors are logged and the callback returns.
            Constant.Companion.showlog("delete account response error " + e);
        }
    }
}
