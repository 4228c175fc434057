/*
 * After a block or unblock request, logs the returned name, stores the flag it was built with as
 * the activity's trashed state, and then reloads the chat.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

public final class BlockUserRenameCallback implements RenameInterface {
    public final ChatMessageActivity activity;
    public final boolean trashed;

    public BlockUserRenameCallback(ChatMessageActivity chatMessageActivity, boolean z) {
        this.activity = chatMessageActivity;
        this.trashed = z;
    }

    @Override
    public final void renameUser(String str) {
        Constant.Companion.showlog("blockOrUnBlockUser status name ".concat(str));
        this.activity.setTrashed(this.trashed);
        this.activity.callRefreshChat();
    }
}
