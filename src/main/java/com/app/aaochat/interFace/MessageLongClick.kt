package com.app.aaochat.interFace

import android.view.View

import com.app.aaochat.model.Message

/**
 * Only messagelongClick receives the View and position; the other clicks do not.
 */
interface MessageLongClick {
    fun messagelongClick(v: View, message: Message, pos: Int)
    fun numberClick(contactNumber: String, cName: String)
    fun messageClick(message: Message, code: Int, number: String)
    /** Long press reporting only the message id; screens that don't act on it keep this no-op. */
    fun messageLongClick(messageId: String?, isLongClick: Boolean) {}
    /** Play tap on an attachment row; screens that don't act on it keep this no-op. */
    fun onPlayMedia() {}
}
