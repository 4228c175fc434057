/*
 * Routes a click on an attachment preview row to a static handler of
 * AttachmentPreviewAdapter.ViewHolder. It passes along the ItemClickListener and row position
 * captured at construction. actionId picks the handler: 0 sends the click to the close-button
 * handler, and any other value to the whole-row handler.
 */
package com.app.aaochat.adapter;

public final class AttachmentPreviewClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.adapter.ItemClickListener listener;
    final public int position;
    
    public AttachmentPreviewClickListener(com.app.aaochat.adapter.ItemClickListener listener, int position, int actionId) {
        this.actionId = actionId;
        this.listener = listener;
        this.position = position;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        int position = this.position;
        com.app.aaochat.adapter.ItemClickListener listener = this.listener;
        // Example: actionId 0 with position 3 calls onCloseClick(listener, 3, view), while
        // actionId 1 with the same position calls onRowClick(listener, 3, view).
        switch(i) {
            default: {
                com.app.aaochat.adapter.AttachmentPreviewAdapter.ViewHolder.onRowClick(listener, position, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.AttachmentPreviewAdapter.ViewHolder.onCloseClick(listener, position, view);
                break;
            }
        }
    }
}
