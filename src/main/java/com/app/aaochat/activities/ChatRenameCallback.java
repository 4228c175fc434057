/*
 * Rename listener for ChatMessageActivity. renameUser only logs the name, calls
 * imgNewMessage(false) and finishes the activity; the name itself is neither stored nor sent.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRenameCallback implements RenameInterface {
    public final ChatMessageActivity activity;

    public ChatRenameCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion.showlog("callDeleteChat status getPrivateMode " + name);
        activity.imgNewMessage(false);
        activity.finish();
    }
}
