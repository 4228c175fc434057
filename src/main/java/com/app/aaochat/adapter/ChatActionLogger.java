/*
 * Implements ChatActionListener by writing each call's four arguments to the log through
 * Constant.Companion.showlog, labelled position, tag, bool and action. It does nothing else.
 */
package com.app.aaochat.adapter;

public final class ChatActionLogger implements com.app.aaochat.adapter.ChatActionListener {
    
    public ChatActionLogger() {
    }
    
    @Override
    public final void onChatAction(int i, String s, String action, boolean b) {
        com.app.aaochat.utils.Constant.Companion.showlog(new StringBuilder().append("ChatAdapterAdapter   position ").append(i).append(" tag ").append(s).append(" bool ").append(b).append(" action ").append(action).toString());
    }
}
