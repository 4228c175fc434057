/*
 * Implements RenameInterface for ChatUserInforActivity. renameUser logs the given name and then
 * passes the activity's clear_chat string resource to sendIntentResult. The name itself is not
 * passed on.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class RenameUserCallback implements RenameInterface {

    public final ChatUserInforActivity activity;

    public RenameUserCallback(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override
    public void renameUser( String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        Constant.Companion companion = Constant.Companion;


        companion.showlog("callDeleteChat status deleteChat " + name);
        ChatUserInforActivity chatUserInforActivity = this.activity;

        // The result sent back is the same localized string whatever name was given.
        String string = chatUserInforActivity.getResources().getString(R.string.clear_chat);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.clear_chat)");
        chatUserInforActivity.sendIntentResult(string);




    }
}
