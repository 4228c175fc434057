/*
 * Handles the add and remove buttons on a meeting participant row. It calls static handlers of
 * MeetingUserListAdapter.ViewHolder with the UserRecentModel and row holder captured at
 * construction. actionId 0 means add contact, and any other value means remove contact.
 */
package com.app.aaochat.adapter;

public final class MeetingUserClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.model.UserRecentModel model;
    final public com.app.aaochat.adapter.MeetingUserListAdapter.ViewHolder holder;
    
    public MeetingUserClickListener(com.app.aaochat.model.UserRecentModel model, com.app.aaochat.adapter.MeetingUserListAdapter.ViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.model = model;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.model.UserRecentModel model = this.model;
        com.app.aaochat.adapter.MeetingUserListAdapter.ViewHolder holder = this.holder;
        // Example: an instance built with actionId 1 calls onRemoveContactClick(model, holder,
        // view) on every tap.
        switch(i) {
            default: {
                com.app.aaochat.adapter.MeetingUserListAdapter.ViewHolder.onRemoveContactClick(model, holder, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.MeetingUserListAdapter.ViewHolder.onAddContactClick(model, holder, view);
                break;
            }
        }
    }
}
