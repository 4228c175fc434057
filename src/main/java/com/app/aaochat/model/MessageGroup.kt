/*
 * Carries a record id, a message id and the message text, which Gson maps from _id, message_id and
 * message. Each field starts null and can be reached directly as a @JvmField or through getters
 * and setters that only read or assign it.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class MessageGroup {

    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    @SerializedName("message_id")
    @Expose
    @JvmField var messageId: String? = null

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = null

    /**
     * Setters accept only non-null strings; to clear a field, assign it directly.
     */
    fun setId(id: String) {
        this.id = id
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setMessageId(messageId: String) {
        this.messageId = messageId
    }

    fun getId(): String? {
        return id
    }

    fun getMessage(): String? {
        return message
    }

    fun getMessageId(): String? {
        return messageId
    }
}
