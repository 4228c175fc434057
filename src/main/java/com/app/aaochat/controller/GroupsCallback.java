/*
 * Handles the reply to the groups request started by GroupListLoader. On a successful reply it
 * appends the whole response model to the loader's groups list, writes that model's channels to
 * the local channel table and passes the list to the loader's listener. On any other reply, or on
 * a transport failure, the listener still gets the list, but without a new entry. Each reply that
 * reaches onResponse also records today's date in a preference, and both paths dismiss the
 * progress dialog first.
 */
package com.app.aaochat.controller;

import android.content.Context;

import com.app.aaochat.database.ChannelDataSource;
import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.interFace.MyGroupResponse;
import com.app.aaochat.model.Channel;
import com.app.aaochat.model.GroupModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class GroupsCallback implements Callback {
    public final GroupListLoader loader;

    public GroupsCallback(GroupListLoader groupListLoader) {
        this.loader = groupListLoader;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A transport failure leaves the list as loadGroups cleared it, so the listener sees no
        // groups, and the date preference is not updated.
        Constant.Companion.dismissProgressDialog();
        GroupListLoader groupListLoader = this.loader;
        MyGroupResponse myGroupResponse = groupListLoader.groupResponse;
        ArrayList groups = groupListLoader.groups;
        Intrinsics.checkNotNull(groups);
        myGroupResponse.groupResponse(groups);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        Intrinsics.checkNotNull(response);
        GroupModel groupModel = (GroupModel) response.body();
        if (response.code() == 200) {
            // A 200 reply must carry a parsed body; a null one stops here with a
            // NullPointerException before anything is delivered.
            Intrinsics.checkNotNull(groupModel);
        }
        companion.showlog("reponse is " + groupModel);
        long sentRequestAtMillis = response.raw().sentRequestAtMillis();
        long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
        // The round trip comes from the raw OkHttp timestamps: sent at 1000 and received at 1250
        // prints 250 ms.
        System.out.println("groups response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms");
        handleResponse:
        {
            if (response.code() == 200) {
                GroupModel groupModel2 = (GroupModel) response.body();
                Intrinsics.checkNotNull(groupModel2);
                String status = groupModel2.getStatus();
                Intrinsics.checkNotNull(status);
                // Only the exact status "error" falls through to the fallback; any other string
                // counts as success, and a null status throws.
                if (!status.equals("error")) {
                    ArrayList arrayList = this.loader.groups;
                    if (arrayList != null) {
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        // The list gains the whole GroupModel, not its individual groups, so the
                        // listener gets a one-element list when the list started empty.
                        arrayList.add(body);
                    }
                    ArrayList arrayList2 = this.loader.groups;
                    Integer valueOf = arrayList2 != null ? Integer.valueOf(arrayList2.size()) : null;
                    Intrinsics.checkNotNull(valueOf);
                    if (valueOf.intValue() > 0) {
                        // Index 0 is the model just added, because loadGroups emptied the list
                        // before the request.
                        GroupModel groupModel3 = arrayList2 != null ? (GroupModel) arrayList2.get(0) : null;
                        List<Channel> channels = groupModel3 != null ? groupModel3.getChannels() : null;
                        Intrinsics.checkNotNull(channels);
                        // This cast requires getChannels to return an ArrayList at runtime.
                        ArrayList<Channel> arrayList4 = (ArrayList<Channel>) channels;
                        try {
                            ChannelDataSource channelDataSource = new ChannelDataSource(this.loader.context);
                            channelDataSource.open();
                            channelDataSource.insertChannelList(arrayList4);
                            DatabaseManager.closeDatabase();
                        } catch (Exception e10) {
                            Constant.Companion companion2 = Constant.Companion;
                            // A storage error is only logged, so the listener below is still
                            // called.
                            androidx.recyclerview.widget.CallbackHelpers.log("GroupFragment  saveGrouptoLocal   ", e10.getMessage(), companion2);
                        }
                    }
                    if (arrayList2 != null) {
                        GroupListLoader groupListLoader = this.loader;
                        groupListLoader.groupResponse.groupResponse(arrayList2);
                    }
                    // Leaves the block so that the fallback delivery below does not run a second
                    // time.
                    break handleResponse;
                }
            }
            // Reached for non-200 replies and for the status "error".
            ArrayList arrayList22 = this.loader.groups;
            if (arrayList22 != null) {
                GroupListLoader groupListLoader2 = this.loader;
                MyGroupResponse myGroupResponse = groupListLoader2.groupResponse;
                myGroupResponse.groupResponse(arrayList22);
            }
        }
        Constant.Companion companion3 = Constant.Companion;
        companion3.getFormatedDate(new Date(), companion3.getDATE_DD_MMM_YY());
        Prefrence.Companion companion4 = Prefrence.Companion;
        Context context2 = this.loader.context;
        String string = context2.getResources().getString(R.string.pref_group);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.pref_group)");
        // Stores today's date, formatted with the DATE_DD_MMM_YY pattern, under the pref_group
        // key; this runs after either delivery path.
        companion4.setStringPreference(context2, string, companion3.getFormatedDate(new Date(), companion3.getDATE_DD_MMM_YY()));
    }
}
