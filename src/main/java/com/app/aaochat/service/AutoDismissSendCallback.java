/*
 * A Retrofit callback for a send-message request: when the reply is HTTP 200 with status
 * "success", it puts the sent text at the front of the message list and shows the chat
 * notification again through NotificationHelper. Transport failures, other status codes and
 * unreadable replies are only logged.
 */
package com.app.aaochat.service;

import android.content.Context;

import com.app.aaochat.firebase.NotificationHelper;
import com.app.aaochat.utils.Constant;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the send-message response of the auto-dismiss receiver and
 * refreshes the chat notification.
 */
public final class AutoDismissSendCallback implements Callback<ResponseBody> {

    public final int chatType;
    public final String messageText;
    public final Context context;
    public final String senderId;
    public final String receiverId;
    public final String messageId;
    /**
     * The caller's list itself, not a copy, so adding the sent text here also changes the caller's
     * list.
     */
    public final ArrayList messageIds;

    /**
     * The list arrives as the parameter messageId, and uniqueId is what gets stored in the
     * messageId field.
     */
    public AutoDismissSendCallback( ArrayList messageId, String messageText, Context context, int chatType, String senderId, String receiverId, String uniqueId) {
        this.messageIds = messageId;
        this.chatType= chatType;
        this.context= context;
        this.messageText= messageText;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.messageId = uniqueId;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Constant.Companion.showlog("AutoDismissReceiver callSendMessages onFailure = ");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // Only an exact 200 is handled; any other code, including other 2xx codes, is ignored
            // without logging.
            if (response.code() == 200) {
                // OkHttp's request and response timestamps give the round-trip time that is
                // logged.
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
                Constant.Companion.showlog("AutoDismissReceiver callSendMessages response time : "+(receivedResponseAtMillis-sentRequestAtMillis)+" ms");
                // The body can be read only once, so the text is kept in output for both logging
                // and parsing.
                String output = ((ResponseBody)response.body()).string();
                Constant.Companion.showlog("AutoDismissReceiver callSendMessages response is " + output);
                JSONObject jsonObject = new JSONObject(output);
                // getString throws JSONException when a key is missing, which ends up in the catch
                // below.
                String resMessage = jsonObject.getString("message");
                String resStatus = jsonObject.getString("status");
                // A failure status leaves the notification as it was.
                if (!resStatus.equals("success")) return;

                // Index 0 puts the newest text first in the list passed to the notification.
                messageIds.add(0,messageText);
                NotificationHelper.showChatNotification(context, senderId, receiverId, chatType, "0", messageId, messageText, messageIds);
                Constant.Companion.showlog("AutoDismissReceiver callSendMessages response message = "+resMessage);
            }
        } catch (IOException | JSONException e) {
            // A reply that cannot be read leaves the notification as it was.
            Constant.Companion.showlog("AutoDismissReceiver callSendMessages error " + e.getMessage());
        }
    }
}
