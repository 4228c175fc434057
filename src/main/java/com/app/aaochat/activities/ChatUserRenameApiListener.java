/*
 * Sends a channel rename to the server when the user info screen reports a new name. It checks
 * connectivity through the controller's app context, opens a progress dialog and posts channel_id
 * and channel_name with the auth header. The result goes to MessageRenameCallback together with a
 * ChatUserRenameUiListener, which applies the name to the screen.
 */
package com.app.aaochat.activities;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.controller.MessageRenameCallback;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.HashMap;

public final class ChatUserRenameApiListener implements RenameInterface {
    public final ChatUserInforActivity activity;

    public ChatUserRenameApiListener(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override
    public final void renameUser(String str) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("reponse renameGroupName ==  ".concat(str));
        ChatUserInforActivity chatUserInforActivity = this.activity;
        ChatMessageController chatMessageController = chatUserInforActivity.getChatMessageController();
        String channel_id = chatUserInforActivity.getChannel_id();
        CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
        // The UI listener is built here but only handed to the callback; this method does not
        // update the screen itself.
        ChatUserRenameUiListener renameUiListener = new ChatUserRenameUiListener(chatUserInforActivity);
        // The controller is dereferenced directly, so it must be non-null; its appContext supplies
        // the strings and the connectivity check.
        Context context = chatMessageController.appContext;
        // Without a network, an error message is shown on the coordinator layout and neither a
        // progress dialog nor a request is made.
        if (!companion.isConnectingToInternet(context)) {
            String string = context.getString(R.string.error_network);
            companion.showmessage(coordinatorLayout, string);
            return;
        }
        String string2 = context.getString(R.string.dialog_text);
        companion.showProgressDialog(chatUserInforActivity, string2, false);
        HashMap<String, String> hashMap = new HashMap<>();
        // The request body holds channel_id from the activity and channel_name set to the new
        // name.
        hashMap.put("channel_id", channel_id);
        hashMap.put("channel_name", str);
        ApiInterface.APIRest.create().groupsChangeName(companion.getAuthHeader(context), hashMap).enqueue(new MessageRenameCallback(coordinatorLayout, renameUiListener, str));
    }
}
