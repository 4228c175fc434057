/*
 * Gson-mapped scheduled-messages response: a status string and the scheduled Message list.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ScheduleMessageModel : Serializable {
    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    /**
     * Read from the "data" key, not "messages".
     */
    @SerializedName("data")
    @Expose
    @JvmField var messages: List<Message>? = null

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getMessages(): List<Message>? {
        return messages
    }

    fun setMessages(messages: List<Message>) {
        this.messages = messages
    }
}
