/*
 * A RenameInterface callback on ChatUserInforActivity that removes a member row. When renameUser
 * fires, the name is only logged; the row at the stored position is removed from getUserList. The
 * list is then redrawn and the refresh string is sent back through sendIntentResult.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserRenameListener implements RenameInterface {
    public final ChatUserInforActivity activity;
    /**
     * Index fixed when the listener was built, so it must still point at the same row when the
     * callback fires.
     */
    public final int position;

    public RemoveUserRenameListener(final ChatUserInforActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void renameUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Constant.Companion.showlog("callRenameGroupService status name " + name);
        // Removal shifts later rows down by one, e.g. removing index 0 of 3 rows moves the old
        // index 1 to 0.
        activity.getUserList().remove(position);
        RecyclerView.Adapter groupUserInfoAdapter = activity.getGroupUserInfoAdapter();
        Intrinsics.checkNotNull(groupUserInfoAdapter);
        groupUserInfoAdapter.notifyDataSetChanged();
        String refresh = activity.getResources().getString(R.string.refresh);
        Intrinsics.checkNotNullExpressionValue(refresh, "resources.getString(R.string.refresh)");
        // The refresh text is passed to sendIntentResult as the result signal.
        activity.sendIntentResult(refresh);
    }
}
