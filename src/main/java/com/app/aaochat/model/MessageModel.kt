/*
 * Holds a reply read by Gson that carries a status, a list of Message objects under messages, and
 * a message string.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class MessageModel : Serializable {

    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    @SerializedName("messages")
    @Expose
    @JvmField var messages: List<Message>? = null

    @SerializedName("message")
    @Expose
    var message: String = ""

    fun setMessages(messages: List<Message>) {
        this.messages = messages
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getMessages(): List<Message>? {
        return messages
    }

    fun getStatus(): String? {
        return status
    }

}
