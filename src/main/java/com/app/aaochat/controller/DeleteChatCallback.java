/*
 * Handles the reply to a delete-chat request for one channel. onFailure only dismisses the
 * progress dialog. onResponse ignores any code other than 200, and on 200 it reads and parses the
 * body before the local delete. Any exception from reading, parsing or the local delete is caught,
 * dismisses the dialog and is logged, and the listener is not called.
 */
package com.app.aaochat.controller;

import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.MessageDataSource;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a 200 reply whose status is not "error", deletes the channel's stored messages locally, then
 * passes the server's status to the listener.
 */
public final class DeleteChatCallback implements Callback {
   public final ChatMessageController chatController;
   public final String channelId;
   public final RenameInterface listener;

   public DeleteChatCallback(ChatMessageController chatController, String channelId, RenameInterface listener) {
      this.chatController = chatController;
      this.channelId = channelId;
      this.listener = listener;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      Constant.Companion.dismissProgressDialog();
   }

   @Override
   public final void onResponse(Call call, Response response) {
      try {
         Constant.Companion companion = Constant.Companion;
         if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            Object body = response.body();
            // string() consumes the body, so it is read once here and the text is reused.
            String bodyText = ((ResponseBody)body).string();
            JSONObject json = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("response callDeleteChat callDeleteChat is ", bodyText, companion, bodyText);
            ChatMessageController controller = this.chatController;
            String channelId = this.channelId;
            // A status that reports failure keeps the local chat. A reply without "status" still
            // deletes it.
            if (json.optString("status").equals("error")) return;
            DatabaseManager dataSource = new MessageDataSource(controller.appContext);
            dataSource.open();
            companion.showlog("MessageDataSource deleteMessageByChannel " + channelId);
            // The channel id is passed as a bound argument, not joined into the SQL text.
            dataSource.getDatabase().execSQL("delete from message_info where channel_id=?", new Object[]{channelId});
            // The database is closed before deleteChannelOffline runs, so that call does not use
            // this handle.
            DatabaseManager.closeDatabase();
            ChatMessageController.deleteChannelOffline(channelId, false);
            // getString throws when status is missing, so such a reply deletes the messages
            // locally but ends in the catch instead of at the listener.
            String status = json.getString("status");
            this.listener.renameUser(status);
         }
      } catch (Exception e) {
         Constant.Companion.dismissProgressDialog();
         Constant.Companion.showlog("callDeleteChat failed " + e);
      }

   }
}
