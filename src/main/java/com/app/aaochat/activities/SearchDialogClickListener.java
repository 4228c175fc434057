/*
 * One click listener class for three buttons of a member dialog in SearchUserActivity. The type
 * picks which static handler runs, and the row position and the dialog are passed on to it.
 */
package com.app.aaochat.activities;

import android.app.Dialog;
import android.view.View;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final SearchUserActivity activity;
    public final int type;
    public final int position;
    public final Dialog dialog;

    public SearchDialogClickListener(
            final SearchUserActivity activity,
            final int position,
            final Dialog dialog,
            final int type
    ) {
        this.type = type;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Type 0 removes a member and type 1 makes an admin; every other value goes to the
        // delete-user handler.
        switch (type) {
            case 0:
                SearchUserActivity.onRemoveMemberClick(activity, position, dialog, view);
                break;
            case 1:
                SearchUserActivity.onMakeAdminClick(activity, position, dialog, view);
                break;
            default:
                SearchUserActivity.onDeleteUserClick(activity, position, dialog, view);
                break;
        }
    }
}
