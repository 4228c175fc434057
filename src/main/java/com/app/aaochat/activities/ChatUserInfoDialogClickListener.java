/*
 * Click listener for a member dialog in ChatUserInforActivity. It holds the member's list position
 * and the open dialog and passes both, with the clicked view, to the handler chosen by the action
 * code.
 */
package com.app.aaochat.activities;

import android.app.Dialog;
import android.view.View;

public final class ChatUserInfoDialogClickListener implements View.OnClickListener {
    public final ChatUserInforActivity activity;
    public final int position;
    public final Dialog dialog;

    /**
     * The position and dialog are stored as given; no range or null check happens here.
     */
    public ChatUserInfoDialogClickListener(ChatUserInforActivity activity, int position, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 deletes the member and 1 makes them admin; every other code goes to the delete-user
        // handler.
        switch (action) {
            case 0:
                ChatUserInforActivity.onDeleteMemberClick(activity, position, dialog, view);
                break;
            case 1:
                ChatUserInforActivity.onMakeAdminClick(activity, position, dialog, view);
                break;
            default:
                ChatUserInforActivity.onDeleteUserClick(activity, position, dialog, view);
                break;
        }
    }
}
