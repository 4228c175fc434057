/*
 * Static getters that let callers outside ChatAdapterAdapter read its static fields: the root
 * directories for audio, general, image and video content, the sender view type, the message id to
 * scroll to, and the current search text. Each getter reads the field at call time, so it returns
 * whatever value the adapter last stored.
 */
package com.app.aaochat.adapter;

public final class ChatAdapterAccessor {
    
    public static java.io.File getRootAudioFile() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.rootAudioFile;
    }
    
    public static java.io.File getRootFile() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.rootFile;
    }
    
    public static java.io.File getRootImageFile() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.rootImageFile;
    }
    
    public static java.io.File getRootVideoFile() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.rootVideoFile;
    }
    
    public static int getSenderView() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.SENDER_VIEW;
    }
    
    public static String getScrollToMessageId() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.scrollToMessageId;
    }
    
    public static String getStrSearchText() {
        return com.app.aaochat.adapter.ChatAdapterAdapter.strSearchText;
    }
}
