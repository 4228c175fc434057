/*
 * Rename listener for ChatUserInforActivity. renameUser logs the new name, then hands the
 * activity's sendIntentResult the delete string resource.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class GroupRenameCallback implements RenameInterface {
    public final ChatUserInforActivity activity;

    public GroupRenameCallback(ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion.showlog("callRenameGroupService status name " + name);
        ChatUserInforActivity chatUserInforActivity = activity;
        String delete = chatUserInforActivity.getResources().getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(delete, "resources.getString(R.string.delete)");
        // The result value is the localised delete text, not the name that was received.
        chatUserInforActivity.sendIntentResult(delete);
    }
}
