/*
 * Turns a successful channel response into the chat screen's current Message, then refreshes
 * ChatMessageActivity around it. Before the response code is checked, the progress dialog is
 * dismissed unless the activity reports scrollToPostition. On a 200 it logs the round-trip time,
 * builds a fresh Message with the channel and user ids, and wraps the response fields in a
 * Channel. It then picks the first member other than the current user as the search user and runs
 * setLocalData, clears the group list, joins the channel, and updates the display and chat. Other
 * codes do nothing more, and a failure only dismisses the dialog.
 */
package com.app.aaochat.activities;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.ChannelRecentModel;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChannelJoinCallback implements Callback<ChannelRecentModel> {
    public final ChatMessageActivity chatActivity;
    public final UserRecentModel userModel;
    public ChannelJoinCallback(ChatMessageActivity activity, UserRecentModel model) {
        this.chatActivity = activity;
        this.userModel = model;
    }
    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed here only when scrollToPostition is false; when it is true this
        // callback leaves the dialog showing.
        if (!this.chatActivity.getScrollToPostition()) {
            Constant.Companion companion = Constant.Companion;
            StringBuilder sb = new StringBuilder();
            sb.append("***showProgressDialog** *****dismissProgressDialog muteChat failur 4570*********");
            sb.append(this.chatActivity.getScrollToPostition());
            companion.showlog(sb.toString());
            companion.dismissProgressDialog();
        }
        Objects.requireNonNull(response);
        if (response.code() == 200) {
            // Both timestamps come from the raw OkHttp response, so the printed value is their
            // difference: a request sent at 1000 and answered at 1250 prints 250 ms.
            long sentRequestAtMillis = response.raw().sentRequestAtMillis();
            long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
            System.out.println("callRefreshView response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms");
            Constant.Companion instance = Constant.Companion;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("response is ");
            ChannelRecentModel channelRecentModel = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel);
            sb2.append(channelRecentModel);
            instance.showlog(sb2.toString());
            // A new Message replaces whatever the activity held, so every field below is written
            // onto this fresh object and earlier values are dropped.
            this.chatActivity.setChannelRecentModel(new Message());
            Message channelRecentModel2 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel2);
            ChannelRecentModel channelRecentModel3 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel3);
            // String.valueOf turns a null id into the text "null" here, while the Channel id below
            // throws NullPointerException on null through requireNonNull.
            channelRecentModel2.setId(String.valueOf(channelRecentModel3.getId()));
            Message channelRecentModel4 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel4);
            ChannelRecentModel channelRecentModel5 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel5);
            // Both the user id and the search user id start as the response's user_id; the search
            // id is replaced below when another member is found.
            channelRecentModel4.setUserId(String.valueOf(channelRecentModel5.getuser_id()));
            Message channelRecentModel6 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel6);
            ChannelRecentModel channelRecentModel7 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel7);
            channelRecentModel6.setsearchUserId(String.valueOf(channelRecentModel7.getuser_id()));
            Message channelRecentModel8 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel8);
            // The search user name starts as the full name of the contact given to the
            // constructor; a null name throws NullPointerException here.
            String full_name = this.userModel.getFull_name();
            Objects.requireNonNull(full_name);
            channelRecentModel8.setsearchUserName(full_name);
            Channel channel = new Channel();
            ChannelRecentModel channelRecentModel9 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel9);
            String id = channelRecentModel9.getId();
            Objects.requireNonNull(id);
            channel.setId(id);
            ChannelRecentModel channelRecentModel10 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel10);
            channel.setChannelType(channelRecentModel10.getChannelType());
            ChannelRecentModel channelRecentModel11 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel11);
            ArrayList<UserRecentModel> users = channelRecentModel11.getUsers();
            Objects.requireNonNull(users);
            channel.setUsers(users);
            ChannelRecentModel channelRecentModel12 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel12);
            channel.setTrashed(channelRecentModel12.gettrashed());
            // The channel's display name is the contact's full name, not any name taken from the
            // response.
            channel.setChannelName(this.userModel.getFull_name().toString());
            ChannelRecentModel channelRecentModel13 = (ChannelRecentModel) response.body();
            Objects.requireNonNull(channelRecentModel13);
            channel.setChannelType(channelRecentModel13.getChannelType());
            Message channelRecentModel14 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel14);
            channelRecentModel14.setChannel(channel);
            Message channelRecentModel15 = this.chatActivity.getChannelRecentModel();
            Objects.requireNonNull(channelRecentModel15);
            Channel channel2 = channelRecentModel15.getChannel();
            Objects.requireNonNull(channel2);
            ArrayList<UserRecentModel> users2 = channel2.getUsers();
            Objects.requireNonNull(users2);
            // size is read once, so the loop covers exactly the members present when the channel
            // was attached to the Message.
            int size = users2.size();
            int i = 0;
            // Use the first member who is not the current user as the search user
            while (i < size) {
                Message channelRecentModel16 = this.chatActivity.getChannelRecentModel();
                Objects.requireNonNull(channelRecentModel16);
                Channel channel3 = channelRecentModel16.getChannel();
                Objects.requireNonNull(channel3);
                ArrayList<UserRecentModel> users3 = channel3.getUsers();
                Objects.requireNonNull(users3);
                // Members are matched by user_id against the activity's user id. For members [me,
                // B, C] the loop skips index 0 and takes B as search user, then breaks. If the
                // list is empty or every member is the current user, the values from the response
                // stay.
                if (!users3.get(i).getUser_id().equals(this.chatActivity.getUserId())) {
                    Message channelRecentModel17 = this.chatActivity.getChannelRecentModel();
                    Objects.requireNonNull(channelRecentModel17);
                    Channel channel4 = channelRecentModel17.getChannel();
                    Objects.requireNonNull(channel4);
                    ArrayList<UserRecentModel> users4 = channel4.getUsers();
                    Objects.requireNonNull(users4);
                    String userId = users4.get(i).getUser_id().toString();
                    Message channelRecentModel18 = this.chatActivity.getChannelRecentModel();
                    Objects.requireNonNull(channelRecentModel18);
                    Channel channel5 = channelRecentModel18.getChannel();
                    Objects.requireNonNull(channel5);
                    ArrayList<UserRecentModel> users5 = channel5.getUsers();
                    Objects.requireNonNull(users5);
                    String fullName = users5.get(i).getFull_name().toString();
                    Message channelRecentModel19 = this.chatActivity.getChannelRecentModel();
                    Objects.requireNonNull(channelRecentModel19);
                    channelRecentModel19.setsearchUserName("" + fullName);
                    Message channelRecentModel20 = this.chatActivity.getChannelRecentModel();
                    Objects.requireNonNull(channelRecentModel20);
                    channelRecentModel20.setsearchUserId(userId);
                    break;
                } else {
                    i++;
                }
            }
            // These calls all read the Message built above, so it must be complete before
            // setLocalData and joinChannel run; joinChannel gets false as its second argument.
            this.chatActivity.setLocalData();
            this.chatActivity.getUsersGroupList().clear();
            ChatMessageActivity chatMessageActivity = this.chatActivity;
            chatMessageActivity.joinChannel(chatMessageActivity.getChannelRecentModel(), false);
            this.chatActivity.setDisplayValue();
            this.chatActivity.callRefreshChat();
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure only closes the progress dialog; the activity's Message is not
        // touched and nothing is shown to the user.
        Constant.Companion.dismissProgressDialog();
    }
}
