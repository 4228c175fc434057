/*
 * Gson-mapped starred-messages response holding the starred Message list, a status string and the
 * tag names.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class StarredMessageModel : Serializable {
    @SerializedName("messages")
    @Expose
    @JvmField var messages: List<Message>? = null

    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    /**
     * Starts as an empty list, so callers can iterate it when the key is missing.
     */
    @SerializedName("tags")
    @Expose
    @JvmField var tags: List<String>? = ArrayList()

    fun getMessages(): List<Message>? {
        return messages
    }

    fun setMessages(messages: List<Message>) {
        this.messages = messages
    }

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getTags(): List<String>? {
        return tags
    }

    fun setTags(tags: List<String>) {
        this.tags = tags
    }
}
