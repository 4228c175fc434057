/*
 * Applies a new name to the user info screen. It stores the name as the profile name, reloads the
 * profile picture from the group profile load URL with that name and the profile id, and sets the
 * toolbar title. ChatUserRenameApiListener passes it to MessageRenameCallback as the UI half of a
 * rename.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

public final class ChatUserRenameUiListener implements RenameInterface {
    public final ChatUserInforActivity activity;

    public ChatUserRenameUiListener(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override
    public final void renameUser(String str) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("reponse renameGroupName ==  ".concat(str));
        ChatUserInforActivity chatUserInforActivity = this.activity;
        // The name is stored first so that the image load and the toolbar read the updated value
        // through getUserProfileName.
        chatUserInforActivity.setUserProfileName(str);
        chatUserInforActivity.userDPimageLoad(companion.getUserGroupProfileLoadUrl(), "", chatUserInforActivity.getUserProfileName(), chatUserInforActivity.getUserProfileId());
        chatUserInforActivity.getBinding().toolbarChat.setTitle(chatUserInforActivity.getUserProfileName());
    }
}
