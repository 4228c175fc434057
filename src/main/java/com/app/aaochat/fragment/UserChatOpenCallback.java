/*
 * Handles the server reply to opening a one-to-one chat from the contacts list. The progress
 * dialog is dismissed first on every reply. On HTTP 200 it builds a Channel and a Message from the
 * returned channel model and the chosen contact, then opens the chat screen. A non-200 code does
 * nothing more. On a transport failure it logs the error and shows a network error message if the
 * fragment still has a view.
 */
package com.app.aaochat.fragment;

import android.view.View;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.ChannelRecentModel;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UserChatOpenCallback implements Callback<ChannelRecentModel> {
    public final AllContactsFragment fragment;
    public final UserRecentModel userModel;

    public UserChatOpenCallback(UserRecentModel userModel, AllContactsFragment fragment) {
        this.userModel = userModel;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion.dismissProgressDialog();
        Intrinsics.checkNotNull(response);
        Constant.Companion.showlog("Allcontactsarray reponse is " + response.body());
        if (response.code() == 200) {
            Intrinsics.checkNotNull(response.body());
            Message messageObject = new Message();
            Channel group = new Channel();
            // The returned channel id is used as the message id, the message's channel id and the
            // channel id below.
            messageObject.setId(String.valueOf(((ChannelRecentModel) response.body()).getId()));
            // The contact's user id fills both the user id and the search user id; a null id
            // throws NullPointerException here.
            messageObject.setUserId(userModel.getUser_id().toString());
            messageObject.setsearchUserId(userModel.getUser_id().toString());

            messageObject.setChannelId(String.valueOf(((ChannelRecentModel) response.body()).getId()));

            group.setId(String.valueOf(((ChannelRecentModel) response.body()).getId()));
            group.setChannelType(((ChannelRecentModel) response.body()).getChannelType());
            ArrayList<UserRecentModel> users = ((ChannelRecentModel) response.body()).getUsers();
            // A null users list throws NullPointerException here, so the chat screen is not
            // opened.
            Intrinsics.checkNotNull(users);
            group.setUsers(users);
            group.setTrashed(((ChannelRecentModel) response.body()).gettrashed());
            // The channel name is taken from the contact's full name, not from the server reply.
            group.setChannelName(userModel.getFull_name().toString());
            messageObject.setChannel(group);
            messageObject.setsearchUserName(userModel.getFull_name());
            fragment.openChatScreen(messageObject);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.dismissProgressDialog();
        Constant.Companion.showlog("Open chat request failed: " + t);
        View view = fragment.getView();
        // getView is null once the fragment's view is gone, and then no message is shown.
        if (view != null) {
            Constant.Companion.showmessage(view, view.getContext().getString(R.string.error_network));
        }
    }
}
