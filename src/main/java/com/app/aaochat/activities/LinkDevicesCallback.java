/*
 * Handles the Retrofit reply listing the linked devices for LinkDevicesActivity. The progress
 * dialog is dismissed first, then the status is compared case-insensitively with "success". On
 * success the devices are added to the activity's list and the adapter is refreshed, or a
 * no-devices message is shown when none came back. Any other outcome shows a long "something went
 * wrong" toast, and a network failure only logs and dismisses the dialog.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.model.linkdevice.LinkDeviceResponse;
import com.app.aaochat.model.linkdevice.LinkDevices;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.ToastUtilsKt;
import com.sndkcorp.aaochat.R;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class LinkDevicesCallback implements Callback<LinkDeviceResponse> {
    public final LinkDevicesActivity activity;

    public LinkDevicesCallback(LinkDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("getSliders onFailure is ");
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        Intrinsics.checkNotNull(response);
        LinkDeviceResponse body = (LinkDeviceResponse) response.body();
        String status;
        String lowerStatus;
        // A null body or null status leaves lowerStatus null, which never equals "success", so
        // that reply goes to the toast.
        if (body != null && (status = body.getStatus()) != null) {
            // Lowercasing lets "SUCCESS" or "Success" match too; it uses the default locale.
            lowerStatus = status.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerStatus, "this as java.lang.String).toLowerCase()");
        } else {
            lowerStatus = null;
        }
        if (Intrinsics.areEqual(lowerStatus, "success")) {
            // body is non-null here because lowerStatus can only be "success" when a body was
            // present.
            Collection<LinkDevices> devices = (Collection) body.getLinkDevices();
            if (devices == null || devices.isEmpty()) {
                this.activity.getBinding().recycleViewLinkDevice.setVisibility(8);
                this.activity.getBinding().llStatusView.setVisibility(8);
                this.activity.getBinding().txtNoLinkFound.setVisibility(0);
                return;
            }
            this.activity.getBinding().txtNoLinkFound.setVisibility(8);
            this.activity.getBinding().llStatusView.setVisibility(0);
            this.activity.getBinding().recycleViewLinkDevice.setVisibility(0);
            List<LinkDevices> linkDevices = body.getLinkDevices();
            if (linkDevices != null) {
                // Devices are appended to whatever the list already holds; this method does not
                // clear it.
                this.activity.getLinkDeviceList().addAll((Collection) linkDevices);
            }
            List linkDevices2 = body.getLinkDevices();
            companion.showlog("LinkDevice Size :=> "
                    + (linkDevices2 != null ? Integer.valueOf(linkDevices2.size()) : null));
            // If the RecyclerView has no adapter yet, the new items are in the list but no refresh
            // is sent.
            RecyclerView.Adapter adapter = this.activity.getBinding().recycleViewLinkDevice.getAdapter();
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        LinkDevicesActivity linkDevicesActivity = this.activity;
        String string = linkDevicesActivity.getResources().getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.something_went_wrong)");
        ToastUtilsKt.longToast(string);
    }
}
