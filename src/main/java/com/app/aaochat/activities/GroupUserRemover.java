/*
 * RenameInterface callback that runs after a group member removal request from
 * ChatUserInforActivity. It logs the name, deletes the row at the captured position from the
 * activity's user list and refreshes the group adapter. It then passes the person_exit text to
 * sendIntentResult.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUserRemover implements RenameInterface {
    public final ChatUserInforActivity activity;
    /**
     * This index into getUserList is fixed when the callback is built and must still point at the
     * same member when renameUser runs; an index past the end throws IndexOutOfBoundsException.
     */
    public final int position;

    public GroupUserRemover(ChatUserInforActivity chatUserInforActivity, int position) {
        this.activity = chatUserInforActivity;
        this.position = position;
    }

    @Override // com.app.aaochat.interFace.RenameInterface
    public final void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("callRenameGroupService status name ".concat(name));
        ChatUserInforActivity chatUserInforActivity = this.activity;
        // remove(int) removes by position, not by object, so the entry at that index goes whoever
        // it is.
        chatUserInforActivity.getUserList().remove(this.position);
        RecyclerView.Adapter groupUserInfoAdapter = chatUserInforActivity.getGroupUserInfoAdapter();
        // A null adapter throws here, after the row has already been removed from the list.
        Intrinsics.checkNotNull(groupUserInfoAdapter);
        groupUserInfoAdapter.notifyDataSetChanged();
        String string = chatUserInforActivity.getResources().getString(R.string.person_exit);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.person_exit)");
        chatUserInforActivity.sendIntentResult(string);
    }
}
