/*
 * Sends a click on a tag filter row back to the TagFilterAdapter this listener holds, with the row
 * position captured at construction. actionId 0 calls onTagRemoveClick, and any other value calls
 * onTagRowClick.
 */
package com.app.aaochat.adapter;

public final class TagFilterClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.adapter.TagFilterAdapter adapter;
    final public int position;
    
    public TagFilterClickListener(com.app.aaochat.adapter.TagFilterAdapter adapter, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        int position = this.position;
        com.app.aaochat.adapter.TagFilterAdapter adapter = this.adapter;
        // These are instance methods on the adapter itself, not static holder handlers, so the
        // adapter's own state is reached directly.
        switch(i) {
            default: {
                adapter.onTagRowClick(position, view);
                break;
            }
            case 0: {
                adapter.onTagRemoveClick(position, view);
                break;
            }
        }
    }
}
