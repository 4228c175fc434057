/*
 * Handles the Retrofit reply to unlinking one device in LinkDevicesActivity, identified by its
 * position in the activity's device list. On HTTP 200 with a "success" status in any case, the
 * server's message is toasted and the entry at that position is removed. The list is then
 * refreshed, or replaced by the no-devices view when empty. Other statuses show the server's
 * message, non-200 codes show the HTTP reason phrase, and a network failure shows a network-error
 * message.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UnlinkDeviceCallback<T> implements Callback<T> {
    public final LinkDevicesActivity activity;
    /**
     * Index into getLinkDeviceList(); it must still be a valid index for the same device when the
     * reply arrives.
     */
    public final int position;

    public UnlinkDeviceCallback(LinkDevicesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        LinkDevicesActivity linkDevicesActivity = this.activity;
        ConstraintLayout constraintLayout = linkDevicesActivity.getBinding().linearLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.linearLayout");
        String string = linkDevicesActivity.getString(R.string.error_network);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_network)");
        companion.showmessage(constraintLayout, string);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Only code 200 parses the body; anything else goes to the HTTP reason phrase below.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                JSONObject jsonObject = new JSONObject(((ResponseBody) body).string());
                if (kotlin.text.StringsKt.equals(jsonObject.getString("status"), "success", true)) {
                    String string = jsonObject.getString("message");
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity.getActivity(), string, 1).show();
                    // remove(int) removes by index, so an index past the end throws
                    // IndexOutOfBoundsException, which rethrow passes up.
                    this.activity.getLinkDeviceList().remove(this.position);
                    companion.showlog("****position click size*****" + this.activity.getLinkDeviceList().size());
                    // With three devices and position 1, the second entry goes, two remain and the
                    // adapter is notified. With one device the list empties and the no-devices
                    // text shows instead.
                    if (this.activity.getLinkDeviceList().size() > 0) {
                        RecyclerView.Adapter adapter = this.activity.getBinding().recycleViewLinkDevice.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        this.activity.getBinding().recycleViewLinkDevice.setVisibility(8);
                        this.activity.getBinding().llStatusView.setVisibility(8);
                        this.activity.getBinding().txtNoLinkFound.setVisibility(0);
                    }
                } else {
                    // The same server message is shown both as a toast and over the layout.
                    Toast.makeText(this.activity.getActivity(), jsonObject.getString("message"), 1).show();
                    LinkDevicesActivity linkDevicesActivity = this.activity;
                    ConstraintLayout constraintLayout = linkDevicesActivity.getBinding().linearLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.linearLayout");
                    String string2 = jsonObject.getString("message");
                    Intrinsics.checkNotNullExpressionValue(string2, "jsonObj.getString(\"message\")");
                    companion.showmessage(constraintLayout, string2);
                }
            } else {
                LinkDevicesActivity linkDevicesActivity2 = this.activity;
                ConstraintLayout constraintLayout2 = linkDevicesActivity2.getBinding().linearLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.linearLayout");
                // message() is the HTTP reason phrase of the reply, not a field of its body.
                String message = response.message();
                Intrinsics.checkNotNullExpressionValue(message, "response!!.message()");
                companion.showmessage(constraintLayout2, message);
            }
        } catch (Throwable thrown) {
            // Exceptions from reading or parsing the body escape unwrapped.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
