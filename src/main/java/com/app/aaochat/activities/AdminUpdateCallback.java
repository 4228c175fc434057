/*
 * Handles the server reply to a request that changes a group member's admin role in
 * SearchUserActivity. On a 200 reply it shows the server's "message" field in a snackbar and flips
 * the is_admin flag of the row at the stored position, then redraws the list. The action string
 * and position are fixed when the callback is built, so the list must still have that row at that
 * index when the reply arrives. A failed call only dismisses the progress dialog and leaves the
 * list unchanged.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AdminUpdateCallback implements Callback<ResponseBody> {
    public final SearchUserActivity activity;
    /**
     * Compared against the R.string.members text; this decides whether the row is demoted or
     * promoted.
     */
    public final String action;
    /**
     * Index into getUserListTemp() taken when the request was made.
     */
    public final int position;

    public AdminUpdateCallback(
            final SearchUserActivity activity,
            final String action,
            final int position
    ) {
        this.activity = activity;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // No message is shown on failure and is_admin is not touched, so the row keeps its old
        // role.
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            // The helper's result is compared with 200; any other code skips parsing and leaves
            // the list unchanged.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response) == 200) {
                ResponseBody reponse = (ResponseBody) response.body();
                Intrinsics.checkNotNull(reponse);
                // string() reads the whole body and can throw an IOException, which the outer
                // catch passes on.
                String json = reponse.string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", json, Constant.Companion, json);
                LinearLayout cordinatorLayout = activity.getBinding().llMainView;
                Intrinsics.checkNotNullExpressionValue(cordinatorLayout, "binding.llMainView");
                Constant.Companion.showmessage(cordinatorLayout, "" + jsonObject.optString("message"));

                // An action equal to the "members" string demotes the member (is_admin false); any
                // other action value promotes them.
                if (action.equals(activity.getResources().getString(R.string.members))) {
                    ((UserRecentModel) activity.getUserListTemp().get(position)).setIs_admin(false);
                } else {
                    ((UserRecentModel) activity.getUserListTemp().get(position)).setIs_admin(true);
                }

                RecyclerView.Adapter groupUserInfoAdapter = activity.getGroupUserInfoAdapter();
                Intrinsics.checkNotNull(groupUserInfoAdapter);
                // The whole list is redrawn, not just the changed row.
                groupUserInfoAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            // Every Throwable from the block is rethrown as the same object, so a caller sees the
            // original checked or unchecked exception and no wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
