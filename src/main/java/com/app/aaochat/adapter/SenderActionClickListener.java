/*
 * Click listener with four untyped slots reused by two unrelated views and cast according to
 * actionId. With 0, they become a row holder, MessageLongClick, Message and tag for
 * SenderViewHolder.onReplyClick. With any other value, they become a search field, image view,
 * text view and RecyclerView for BottomSheetFragment.onClearSearchClick.
 */
package com.app.aaochat.adapter;

public final class SenderActionClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public Object holder;
    final public Object listener;
    final public Object message;
    final public Object tag;
    
    public SenderActionClickListener(Object holder, Object listener, Object message, Object tag, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.listener = listener;
        this.message = message;
        this.tag = tag;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        Object tag = this.tag;
        Object message = this.message;
        Object listener = this.listener;
        Object holder = this.holder;
        switch(i) {
            default: {
                // Slot types are not checked when the listener is built. A mismatch surfaces only
                // as a ClassCastException on the first tap.
                com.app.aaochat.dialog.BottomSheetFragment.onClearSearchClick((androidx.appcompat.widget.AppCompatEditText)holder, (androidx.appcompat.widget.AppCompatImageView)listener, (androidx.appcompat.widget.AppCompatTextView)message, (androidx.recyclerview.widget.RecyclerView)tag, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.ChatAdapterAdapter.SenderViewHolder.onReplyClick((androidx.recyclerview.widget.RecyclerView.ViewHolder)holder, (com.app.aaochat.interFace.MessageLongClick)listener, (com.app.aaochat.model.Message)message, (String)tag, view);
                break;
            }
        }
    }
}
