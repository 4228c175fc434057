/*
 * Routes clicks on a contact row to static handlers in ContactsAdapter.ViewHolder. Each handler
 * gets the ContactCallListener and UserRecentModel captured at construction, plus the clicked
 * view. actionId selects among six targets: 0 audio, 1 video, 2 add, 3 share, 4 pin, and any other
 * value onChanalListClick.
 */
package com.app.aaochat.adapter;

public final class ContactClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.adapter.ContactCallListener listener;
    /**
     * The contact the row was bound to. The same reference reaches whichever handler runs, so
     * changes made to this object before the tap are visible to that handler.
     */
    final public com.app.aaochat.model.UserRecentModel model;
    
    public ContactClickListener(com.app.aaochat.adapter.ContactCallListener listener, com.app.aaochat.model.UserRecentModel model, int actionId) {
        this.actionId = actionId;
        this.listener = listener;
        this.model = model;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.adapter.ContactCallListener listener = this.listener;
        com.app.aaochat.model.UserRecentModel model = this.model;
        // An unlisted actionId such as 5 or -1 is not rejected. It falls to the default branch and
        // behaves exactly like a channel list click.
        switch(i) {
            default: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onChanalListClick(listener, model, view);
                break;
            }
            case 4: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onPinClick(listener, model, view);
                break;
            }
            case 3: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onShareClick(listener, model, view);
                break;
            }
            case 2: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onAddClick(listener, model, view);
                break;
            }
            case 1: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onVideoClick(listener, model, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.ContactsAdapter.ViewHolder.onAudioClick(listener, model, view);
                break;
            }
        }
    }
}
