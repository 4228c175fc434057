/*
 * Reacts to the outcome of sending a stored message. On success, a message whose channel id lacks
 * "new" and that is not scheduled goes to updateMessageNotSent. Any other message has its local
 * copy deleted, and a channel whose id contains "new" is deleted offline as well. A failure is
 * only logged, leaving local data as it was.
 */
package com.app.aaochat.controller;

import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.MessageDataSource;
import com.app.aaochat.interFace.MessageSendCallBack;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineMessageCallback implements MessageSendCallBack {
    public final JSONObject sentJson;
    public final Message message;
    public final ChatMessageController chatController;

    public OfflineMessageCallback(JSONObject jSONObject, Message message, ChatMessageController chatMessageController) {
        this.sentJson = jSONObject;
        this.message=message;
        this.chatController = chatMessageController;
    }

    @Override
    public void onSucess(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "strJson");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("ChatMessageController sendMessageToServer onSucess " + this.sentJson);
        companion.showlog("ChatMessageController sendMessageToServer strJson " + jSONObject);
        companion.showlog("ChatMessageController sendMessageToServer getChannelId() " + this.message.getChannelId());
        String channelId = this.message.getChannelId();
        // checkNotNull throws NullPointerException if the channel id is null, and the same holds
        // later for is_scheduled and the message id.
        Intrinsics.checkNotNull(channelId);
        // The test is case-sensitive: "new_7" takes the delete path and "42" does not, but channel
        // "42" with is_scheduled true also falls through and deletes.
        if (!kotlin.text.StringsKt.contains(channelId, "new", false)) {
            Boolean is_scheduled = this.message.getis_scheduled();
            Intrinsics.checkNotNull(is_scheduled);
            if (!is_scheduled.booleanValue()) {
                Message message = this.message;
                String valueOf = String.valueOf(message.getMessageId());
                this.chatController.updateMessageNotSent(valueOf);
                return;
            }
        }
        // The source is opened before the delete, and the shared database is closed right after
        // it.
        MessageDataSource messageDataSource = new MessageDataSource(this.chatController.appContext);
        messageDataSource.open();
        String messageId = this.message.getMessageId();
        Intrinsics.checkNotNull(messageId);
        messageDataSource.deleteMessage(messageId);
        DatabaseManager.closeDatabase();
        String channelId2 = this.message.getChannelId();
        Intrinsics.checkNotNull(channelId2);
        // Tested again because scheduled messages also reach here; only channel ids containing
        // "new" are removed.
        if (kotlin.text.StringsKt.contains(channelId2, "new", false)) {
            String channelId3 = this.message.getChannelId();
            Intrinsics.checkNotNull(channelId3);
            ChatMessageController.deleteChannelOffline(channelId3, true);
        }
    }

    @Override
    public void onFailed() {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("ChatMessageController sendMessageToServer onFailed ");
    }
}
