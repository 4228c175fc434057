/*
 * Target of AdapterClickListener preview clicks; it takes a row position and a string.
 */
package com.app.aaochat.adapter;

public interface PreviewActionListener {
    void onActionItemClick(int position, String from);
}
