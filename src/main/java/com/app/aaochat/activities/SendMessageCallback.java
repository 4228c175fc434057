package com.app.aaochat.activities;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.interFace.MessageSendCallBack;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;

import org.json.JSONObject;

/**
 * Send result handler for one message in ChatMessageActivity.
 */
public final class SendMessageCallback implements MessageSendCallBack {
    public final ChatMessageActivity chatActivity;
    public final Message message;

    /**
     * Constructor for SendMessageCallback.
     * @param chatActivity The ChatMessageActivity instance.
     * @param message The Message to be sent.
     */
    public SendMessageCallback(ChatMessageActivity chatActivity, Message message) {
        this.chatActivity = chatActivity;
        this.message = message;
    }
    /**
     * Called when the message is sent successfully.
     * Updates the stored state of the message through the chat controller.
     * @param strJson The JSON response from the server.
     */
    @Override
    public void onSucess(JSONObject strJson) {
        // A null controller skips the stored-state update but still logs.
        ChatMessageController controller =chatActivity.getChatMessageController();
        if(controller != null)
        controller.updateMessageNotSent(String.valueOf(message.getMessageId()));
        Constant.Companion.showlog("callSendMessage callSendMessage onSucess strJson " + strJson);
    }

    @Override
    public void onFailed() {
        // Failure is only logged; the message state is left unchanged here.
        Constant.Companion.showlog("callSendMessage callSendMessage onFailed strJson " + "");
    }
}
