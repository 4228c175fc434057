/*
 * Routes clicks on a shared-link row to static handlers of MediaLinksAdapter.ViewHolder. It passes
 * the holder itself, the LinkActionHandler and the Message captured at construction. actionId 0
 * handles a tap on the row's root view, and any other value handles the tap on the user message
 * part.
 */
package com.app.aaochat.adapter;

public final class MediaLinkClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    /**
     * The row's own holder travels with the click, so the static handler receives the row instance
     * as well as its data.
     */
    final public com.app.aaochat.adapter.MediaLinksAdapter.ViewHolder holder;
    final public com.app.aaochat.adapter.LinkActionHandler listener;
    final public com.app.aaochat.model.Message message;
    
    public MediaLinkClickListener(com.app.aaochat.adapter.MediaLinksAdapter.ViewHolder holder, com.app.aaochat.adapter.LinkActionHandler listener, com.app.aaochat.model.Message message, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.adapter.MediaLinksAdapter.ViewHolder holder = this.holder;
        com.app.aaochat.model.Message message = this.message;
        com.app.aaochat.adapter.LinkActionHandler listener = this.listener;
        // Example: an instance built with actionId 0 calls onRootClick(holder, listener, message,
        // view), and one built with 1 calls onUserMessageClick with the same arguments.
        switch(i) {
            default: {
                com.app.aaochat.adapter.MediaLinksAdapter.ViewHolder.onUserMessageClick(holder, listener, message, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.MediaLinksAdapter.ViewHolder.onRootClick(holder, listener, message, view);
                break;
            }
        }
    }
}
