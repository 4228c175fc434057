/*
 * Handles the reply to a group-info request and passes the resulting Channel to a
 * FindChannelInterface listener. A 200 code calls onSuccess with the reply's data, which may be
 * null, and an empty string. Any other code, or a transport failure, calls onFailure with the
 * network error text taken from the controller's application context. In normal flow the progress
 * dialog is dismissed on every path.
 */
package com.app.aaochat.controller;

import com.app.aaochat.activities.ChatUserFindChannelListener;
import com.app.aaochat.interFace.FindChannelInterface;
import com.app.aaochat.model.Channel;
import com.app.aaochat.model.GroupInfoModel;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupInfoCallback implements Callback {
   public final ChatMessageController chatController;
   public final FindChannelInterface listener;

   public GroupInfoCallback(ChatUserFindChannelListener listener, ChatMessageController chatController) {
      this.listener = listener;
      this.chatController = chatController;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("callGetGroupUser reponse onFailure ");
      companion.dismissProgressDialog();
      String message = this.chatController.appContext.getString(R.string.error_network);
      this.listener.onFailure(message);
   }

   @Override
   public final void onResponse(Call call, Response response) {
      int code = response.code();
      FindChannelInterface listener = this.listener;
      if (code == 200) {
         Constant.Companion companion = Constant.Companion;
         Object body = response.body();
         companion.showlog("callGetGroupUser reponse is " + ((GroupInfoModel)body).getData());
         body = response.body();
         String channelName;
         // The null check only serves the log line; the channel name is not passed on.
         if (((GroupInfoModel)body).getData() == null) {
            channelName = null;
         } else {
            body = response.body();
            channelName = ((GroupInfoModel)body).getData().getChannelName();
         }

         StringBuilder message = new StringBuilder("callGetGroupUser reponse is getChannelName ");
         message.append(channelName);
         companion.showlog(message.toString());
         body = response.body();
         Channel channel = ((GroupInfoModel)body).getData();
         // The listener gets the data object itself, null included, and the second argument is
         // always empty here.
         listener.onSuccess(channel, "");
      } else {
         String networkError = this.chatController.appContext.getString(R.string.error_network);
         listener.onFailure(networkError);
      }

      // Runs after either listener call, so the dialog is still open while the listener runs.
      Constant.Companion.dismissProgressDialog();
   }
}
