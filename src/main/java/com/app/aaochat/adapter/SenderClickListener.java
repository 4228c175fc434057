/*
 * Captures a message row's values when the row is bound. On a tap, it forwards them with the
 * clicked view to the static SenderViewHolder.onBindViewClick. Unlike the actionId-based listeners
 * here, it makes no choice of its own.
 */
package com.app.aaochat.adapter;

/**
 * Forwards an attachment click, with everything captured at bind time, to
 * SenderViewHolder.onBindViewClick.
 */
public final class SenderClickListener implements android.view.View.OnClickListener {
    final public androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    final public com.app.aaochat.model.Message message;
    final public String tag;
    final public android.content.Context context;
    final public com.app.aaochat.interFace.MessageLongClick longClickListener;
    /**
     * Row position at bind time. It is not refreshed if rows are inserted or removed before the
     * tap, so the handler can receive an outdated index.
     */
    final public int position;
    
    public SenderClickListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, com.app.aaochat.model.Message message, String tag, android.content.Context context, com.app.aaochat.interFace.MessageLongClick longClickListener, int position) {
        this.holder = holder;
        this.message = message;
        this.tag = tag;
        this.context = context;
        this.longClickListener = longClickListener;
        this.position = position;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        com.app.aaochat.model.Message message = this.message;
        String s = this.tag;
        android.content.Context context = this.context;
        com.app.aaochat.interFace.MessageLongClick longClickListener = this.longClickListener;
        int i = this.position;
        com.app.aaochat.adapter.ChatAdapterAdapter.SenderViewHolder.onBindViewClick(holder, message, s, context, longClickListener, i, view);
    }
}
