/*
 * Handles the reply to removing a member from a group in ChatUserInforActivity. On 200 it parses
 * the body and shows the server's message. Unless status is "error", it then removes the row at
 * the stored position, redraws the adapter and passes the refresh string to sendIntentResult. A
 * network failure only dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveGroupUserCallback<T> implements Callback<T> {
    public final ChatUserInforActivity activity;
    /**
     * Index into the activity's user list, captured when the request was made. It must still point
     * at the same member when the reply arrives.
     */
    public final int position;

    public RemoveGroupUserCallback(ChatUserInforActivity chatUserInforActivity, int i) {
        this.activity = chatUserInforActivity;
        this.position = i;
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
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", string, companion, string);
                ChatUserInforActivity chatUserInforActivity = this.activity;
                CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
                // The message is shown for both success and error statuses; when message is
                // absent, an empty string is shown.
                companion.showmessage(coordinatorLayout, "" + jsonObject.optString("message"));
                // Any status other than "error", including a missing one, counts as success.
                if (!jsonObject.optString("status").equals("error")) {
                    // remove(int) throws IndexOutOfBoundsException if the list has become shorter
                    // than position by the time the reply arrives.
                    chatUserInforActivity.getUserList().remove(this.position);
                    RecyclerView.Adapter groupUserInfoAdapter = chatUserInforActivity.getGroupUserInfoAdapter();
                    Intrinsics.checkNotNull(groupUserInfoAdapter);
                    groupUserInfoAdapter.notifyDataSetChanged();
                    String refresh = chatUserInforActivity.getResources().getString(R.string.refresh);
                    chatUserInforActivity.sendIntentResult(refresh);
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
