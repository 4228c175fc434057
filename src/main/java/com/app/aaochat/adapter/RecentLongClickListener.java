/*
 * Long-press listener shared by media rows in MediaAdapter and recent-chat rows in
 * RecentNewAdapter. The target and data are untyped and are cast at press time according to
 * actionId. The static handler's boolean becomes the long-click result, which tells Android
 * whether the press was consumed.
 */
package com.app.aaochat.adapter;

public final class RecentLongClickListener implements android.view.View.OnLongClickListener {
    final public int actionId;
    final public Object target;
    final public java.io.Serializable data;
    
    public RecentLongClickListener(Object target, java.io.Serializable data, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.data = data;
    }
    
    @Override
    public final boolean onLongClick(android.view.View view) {
        int i = this.actionId;
        java.io.Serializable data = this.data;
        Object target = this.target;
        // 0 and 1 expect a MediaActionHandler with a Message; any other value expects a
        // RecentNewListener with a RecentNewModel.
        switch(i) {
            default: {
                return com.app.aaochat.adapter.RecentNewAdapter.ViewHolder.onViewLongClick((com.app.aaochat.adapter.RecentNewListener)target, (com.app.aaochat.model.RecentNewModel)data, view);
            }
            case 1: {
                // actionId 1 goes to MediaViewHolder and 0 to MediaSingleViewHolder. A target or
                // data of the wrong type throws ClassCastException here, at press time rather than
                // at construction.
                return com.app.aaochat.adapter.MediaAdapter.MediaViewHolder.onItemLongClick((com.app.aaochat.adapter.MediaActionHandler)target, (com.app.aaochat.model.Message)data, view);
            }
            case 0: {
                return com.app.aaochat.adapter.MediaAdapter.MediaSingleViewHolder.onItemLongClick((com.app.aaochat.adapter.MediaActionHandler)target, (com.app.aaochat.model.Message)data, view);
            }
        }
    }
}
