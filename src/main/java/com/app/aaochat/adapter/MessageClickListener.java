/*
 * Callback with one method, given the Message that a click landed on.
 */
package com.app.aaochat.adapter;

public interface MessageClickListener {
    void onClick(com.app.aaochat.model.Message arg);
}
