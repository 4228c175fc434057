/*
 * RenameInterface callback that logs the received name and finishes ChatMessagePreviewActivity;
 * the name is used only in the log line.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteChatCallback implements RenameInterface {
    public final ChatMessagePreviewActivity activity;

    public DeleteChatCallback(ChatMessagePreviewActivity chatMessagePreviewActivity) {
        this.activity = chatMessagePreviewActivity;
    }

    @Override // com.app.aaochat.interFace.RenameInterface
    public final void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion.showlog("callDeleteChat status getPrivateMode ".concat(name));
        this.activity.finish();
    }
}
