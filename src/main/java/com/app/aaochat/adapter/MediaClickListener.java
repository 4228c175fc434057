/*
 * Forwards a tap on a media row to the static onDownloadClick of one of two holder types in
 * MediaAdapter. It passes the Message, MediaActionHandler and tag string fixed at construction.
 * actionId 0 targets MediaSingleViewHolder, and any other value targets MediaViewHolder.
 */
package com.app.aaochat.adapter;

public final class MediaClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.model.Message message;
    final public com.app.aaochat.adapter.MediaActionHandler holder;
    final public String tag;
    
    public MediaClickListener(com.app.aaochat.model.Message message, com.app.aaochat.adapter.MediaActionHandler holder, String tag, int actionId) {
        this.actionId = actionId;
        this.message = message;
        this.holder = holder;
        this.tag = tag;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.model.Message message = this.message;
        String s = this.tag;
        com.app.aaochat.adapter.MediaActionHandler holder = this.holder;
        // Both branches pass the same four arguments, so actionId changes only which holder type's
        // handler runs.
        switch(i) {
            default: {
                com.app.aaochat.adapter.MediaAdapter.MediaViewHolder.onDownloadClick(message, holder, s, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.MediaAdapter.MediaSingleViewHolder.onDownloadClick(message, holder, s, view);
                break;
            }
        }
    }
}
