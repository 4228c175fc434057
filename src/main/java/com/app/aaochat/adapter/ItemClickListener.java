/*
 * Callback with one method taking an int and a string; AttachmentPreviewClickListener carries one.
 */
package com.app.aaochat.adapter;

public interface ItemClickListener {
    void onItemClick(int i, String s);
}
