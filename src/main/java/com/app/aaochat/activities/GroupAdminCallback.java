/*
 * Handles the reply to a request that changes a group member's admin flag on the user-info screen.
 * The code comes from CallbackHelpers.dismissDialogAndGetCode. On 200, the body is parsed as JSON
 * and its message shown. Unless the status is error, the member at position gets is_admin set from
 * type, and the adapter redraws the list. A failure only closes the progress dialog.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdminCallback implements Callback<ResponseBody> {

    /**
     * Index into getUserList of the member whose flag changes. An index out of range throws inside
     * the try below and ends handling.
     */
    public final int position;
    /**
     * Compared with the members string: equal clears is_admin, and any other value sets it. For
     * example, type equal to members leads to setIs_admin(false).
     */
    public final String type;
    public final ChatUserInforActivity activity;

    public GroupAdminCallback(ChatUserInforActivity chatUserInfoActivity, String str, int i) {
        this.activity = chatUserInfoActivity;
        this.type = str;
        this.position = i;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call,
                           Response response) {
        ChatUserInforActivity chatUserInfoActivity = activity;
        Intrinsics.checkNotNullParameter(call, "call");
        if (CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response) == 200) {
            try {
                ResponseBody responseBody = (ResponseBody) response.body();
                Intrinsics.checkNotNull(responseBody);
                String responseString = responseBody.string();
                Constant.Companion.showlog("reponse is " + responseString);
                JSONObject jsonObject = new JSONObject(responseString);

                Constant.Companion.showmessage(
                        chatUserInfoActivity.getBinding().cordinatorLayout,
                        jsonObject.optString("message") + "");

                if (Intrinsics.areEqual(jsonObject.optString("status"), "error"))
                    return;

                // The resource string is looked up on each reply, so the compare follows the
                // current locale's text for members.
                if (Intrinsics.areEqual(type, chatUserInfoActivity.getResources().getString(R.string.members))) {
                    ((UserRecentModel) chatUserInfoActivity.getUserList().get(position)).setIs_admin(false);
                } else {
                    ((UserRecentModel) chatUserInfoActivity.getUserList().get(position)).setIs_admin(true);
                }
                RecyclerView.Adapter adapter = chatUserInfoActivity.getGroupUserInfoAdapter();
                Intrinsics.checkNotNull(adapter);
                // notifyDataSetChanged rebinds every row, not only the one that changed.
                adapter.notifyDataSetChanged();

            } catch (Exception e10) {
                // Any exception from reading, parsing or indexing ends handling here, and the list
                // and adapter keep their prior state.
                e10.getLocalizedMessage();
            }
        }
    }
}
