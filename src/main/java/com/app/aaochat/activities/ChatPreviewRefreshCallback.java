/*
 * Rebuilds the preview screen's conversation after a 200 response. A fresh Message and Channel are
 * built from the ChannelRecentModel body and the UserRecentModel given at construction, and the
 * other participant is picked as the search user. The activity then stores the data locally,
 * clears its group user list, joins the channel and refreshes the chat, in that order. A network
 * failure only closes the progress dialog, and a non-200 code does nothing after the helper.
 */
package com.app.aaochat.activities;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.ChannelRecentModel;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatPreviewRefreshCallback implements Callback {
    public final ChatMessagePreviewActivity activity;
    /**
     * Supplies the initial search user name and the channel name.
     */
    public final UserRecentModel userModel;

    public ChatPreviewRefreshCallback(ChatMessagePreviewActivity chatMessagePreviewActivity, UserRecentModel userRecentModel) {
        this.activity = chatMessagePreviewActivity;
        this.userModel = userRecentModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Constant.Companion companion = Constant.Companion;
        if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            long sentRequestAtMillis = response.raw().sentRequestAtMillis();
            long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
            // The round trip in ms is printed to standard output rather than through showlog.
            System.out.println("callRefreshView response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms");
            companion.showlog("response is " + response.body());
            ChatMessagePreviewActivity chatMessagePreviewActivity = this.activity;
            Message message = new Message();
            // A new Message replaces the activity's model on each response, so no fields from an
            // earlier model carry over.
            chatMessagePreviewActivity.setMessageModel(message);
            Message messageModel = chatMessagePreviewActivity.getMessageModel();
            Object body = response.body();
            messageModel.setId(String.valueOf(((ChannelRecentModel) body).getId()));
            Message messageModel2 = chatMessagePreviewActivity.getMessageModel();
            Object body2 = response.body();
            // searchUserId starts as the channel's user_id and searchUserName as userModel's full
            // name; the loop below overwrites both when another participant is found.
            messageModel2.setUserId(String.valueOf(((ChannelRecentModel) body2).getuser_id()));
            Message messageModel3 = chatMessagePreviewActivity.getMessageModel();
            Object body3 = response.body();
            messageModel3.setsearchUserId(String.valueOf(((ChannelRecentModel) body3).getuser_id()));
            Message messageModel4 = chatMessagePreviewActivity.getMessageModel();
            UserRecentModel userRecentModel = this.userModel;
            String full_name = userRecentModel.getFull_name();
            messageModel4.setsearchUserName(full_name);
            Channel channel = new Channel();
            Object body4 = response.body();
            String id2 = ((ChannelRecentModel) body4).getId();
            channel.setId(id2);
            Object body5 = response.body();
            channel.setChannelType(((ChannelRecentModel) body5).getChannelType());
            Object body6 = response.body();
            ArrayList<UserRecentModel> users = ((ChannelRecentModel) body6).getUsers();
            channel.setUsers(users);
            Object body7 = response.body();
            channel.setTrashed(((ChannelRecentModel) body7).gettrashed());
            // The channel name comes from userModel, not from the response body.
            channel.setChannelName(userRecentModel.getFull_name().toString());
            Object body8 = response.body();
            channel.setChannelType(((ChannelRecentModel) body8).getChannelType());
            Message messageModel5 = chatMessagePreviewActivity.getMessageModel();
            messageModel5.setChannel(channel);
            Message messageModel6 = chatMessagePreviewActivity.getMessageModel();
            Channel channel2 = messageModel6.getChannel();
            ArrayList<UserRecentModel> users2 = channel2.getUsers();
            // An empty users list, or one holding only the current user, leaves the search user as
            // set above; for users me, A, B the loop picks A and stops.
            int size = users2.size();
            int i = 0;
            // The first participant other than the current user becomes the search user.
            while (i < size) {
                Message messageModel7 = chatMessagePreviewActivity.getMessageModel();
                Channel channel3 = messageModel7.getChannel();
                ArrayList<UserRecentModel> users3 = channel3.getUsers();
                if (!users3.get(i).getUser_id().equals(chatMessagePreviewActivity.getCurrentUserId())) {
                    Message messageModel8 = chatMessagePreviewActivity.getMessageModel();
                    Channel channel4 = messageModel8.getChannel();
                    ArrayList<UserRecentModel> users4 = channel4.getUsers();
                    String userId = users4.get(i).getUser_id().toString();
                    Message messageModel9 = chatMessagePreviewActivity.getMessageModel();
                    Channel channel5 = messageModel9.getChannel();
                    ArrayList<UserRecentModel> users5 = channel5.getUsers();
                    String fullName = users5.get(i).getFull_name().toString();
                    Message messageModel10 = chatMessagePreviewActivity.getMessageModel();
                    messageModel10.setsearchUserName("" + fullName);
                    Message messageModel11 = chatMessagePreviewActivity.getMessageModel();
                    messageModel11.setsearchUserId(userId);
                    break;
                }
                i++;
            }
            // setLocalData runs once the model is complete. The group list is emptied before
            // joinChannel receives the finished model with false, and callRefreshChat runs last.
            chatMessagePreviewActivity.setLocalData();
            chatMessagePreviewActivity.getUsersGroupList().clear();
            chatMessagePreviewActivity.joinChannel(chatMessagePreviewActivity.getMessageModel(), false);
            chatMessagePreviewActivity.callRefreshChat();
        }
    }
}
