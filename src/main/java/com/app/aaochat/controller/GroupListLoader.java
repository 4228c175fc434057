/*
 * Starts a fetch of the user's groups and hands the resulting list to a MyGroupResponse listener.
 * loadGroups empties the shared groups list, may check connectivity and show a progress dialog,
 * then enqueues the request. GroupsCallback holds this loader, fills the same list and delivers it
 * when the call ends.
 */
package com.app.aaochat.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.aaochat.interFace.MyGroupResponse;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListLoader {
    public final Context context;
    public final View view;
    public final MyGroupResponse groupResponse;
    /**
     * GroupsCallback fills this list after each request, and this same object is what the listener
     * receives, so each load clears it rather than replacing it.
     */
    public final ArrayList groups;

    public GroupListLoader(Context context2, ViewGroup viewGroup, MyGroupResponse myGroupResponse) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(myGroupResponse, "recentResponeInterface");
        this.context = context2;
        this.view = viewGroup;
        this.groupResponse = myGroupResponse;
        this.groups = new ArrayList();
    }

    public final void loadGroups(boolean z10) {
        ArrayList arrayList = this.groups;
        Intrinsics.checkNotNull(arrayList);
        arrayList.clear();
        Constant.Companion companion = Constant.Companion;
        // With z10 false, both the connectivity check and the dialog are skipped, and the request
        // is sent anyway.
        if (!companion.isConnectingToInternet(this.context) && z10) {
            String string = this.context.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_network)");
            companion.showmessage(this.view, string);
            ArrayList arrayList2 = this.groups;
            Intrinsics.checkNotNull(arrayList2);
            // The listener gets the list that was just cleared, so an offline load reports an
            // empty result without any network call.
            this.groupResponse.groupResponse(arrayList2);
            return;
        }
        if (z10) {
            Context context2 = this.context;
            String string2 = context2.getString(R.string.dialog_text);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.dialog_text)");
            companion.showProgressDialog(context2, string2, false);
        }
        ApiInterface.APIRest.create().groups(companion.getAuthHeader(this.context)).enqueue(new GroupsCallback(this));
    }
}
