/*
 * Callback with one method taking an int, a string, an action name and a boolean.
 */
package com.app.aaochat.adapter;

public interface ChatActionListener {
    void onChatAction(int i, String s, String action, boolean b);
}
