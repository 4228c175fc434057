package com.app.aaochat.adapter;

/**
 * Holds a MessageLongClick and the row position it was created for.
 */
public final class MessageLongClickBinding implements com.gainwise.linker.c {
    final public int position;
    final public com.app.aaochat.interFace.MessageLongClick click;
    
    public MessageLongClickBinding(com.app.aaochat.interFace.MessageLongClick click, int i) {
        this.position = i;
        this.click = click;
    }
}
