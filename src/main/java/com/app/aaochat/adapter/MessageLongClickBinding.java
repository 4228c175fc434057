package com.app.aaochat.adapter;

/**
 * Holds a MessageLongClick and the row position it was created for: 0 for the reply text, 1 for
 * the message text. A tapped link goes to the matching number-link handler of SenderViewHolder.
 */
public final class MessageLongClickBinding implements com.gainwise.linker.LinkerListener {
    final public int position;
    final public com.app.aaochat.interFace.MessageLongClick click;
    
    public MessageLongClickBinding(com.app.aaochat.interFace.MessageLongClick click, int i) {
        this.position = i;
        this.click = click;
    }

    @Override
    public void onLinkClick(String link) {
        if (position == 0) {
            ChatAdapterAdapter.SenderViewHolder.onFirstNumberLinkClick(click, link);
        } else {
            ChatAdapterAdapter.SenderViewHolder.onSecondNumberLinkClick(click, link);
        }
    }
}
