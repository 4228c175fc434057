/*
 * A rename callback for ChatUserInforActivity that only logs the new name and sets the activity's
 * onActivityResult flag to true. No name is stored here.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class RenameGroupListener implements RenameInterface {
    public final ChatUserInforActivity activity;

    public RenameGroupListener(final ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion.showlog("callRenameGroupService status name " + name);
        activity.setOnActivityResult(true);
    }
}
