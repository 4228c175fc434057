/*
 * Forwards a tap on a media row to the static onGotoChatClick of one of two MediaAdapter holder
 * types. It passes the MediaActionHandler and Message fixed at construction, plus the tapped view.
 * actionId 0 targets MediaSingleViewHolder, and any other value targets MediaViewHolder.
 */
package com.app.aaochat.adapter;

public final class MediaItemClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.adapter.MediaActionHandler holder;
    final public com.app.aaochat.model.Message message;
    
    public MediaItemClickListener(com.app.aaochat.adapter.MediaActionHandler holder, com.app.aaochat.model.Message message, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.message = message;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.model.Message message = this.message;
        com.app.aaochat.adapter.MediaActionHandler holder = this.holder;
        // The handler takes the holder first and the message second, the reverse of
        // MediaClickListener's download handler.
        switch(i) {
            default: {
                com.app.aaochat.adapter.MediaAdapter.MediaViewHolder.onGotoChatClick(holder, message, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.MediaAdapter.MediaSingleViewHolder.onGotoChatClick(holder, message, view);
                break;
            }
        }
    }
}
