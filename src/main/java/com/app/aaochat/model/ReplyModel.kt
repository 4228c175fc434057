/*
 * Gson-mapped reply to a message: the sender and their id, the parent message id, type, text,
 * receivers, attachments, timestamp, privacy flag and metadata. Most fields are public JvmField
 * properties with hand-written accessors, while messageType, timestamp and meta_data rely on
 * Kotlin's generated ones.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ReplyModel : Serializable {

    @SerializedName("user")
    @Expose
    @JvmField var user: UserRecentModel? = null

    @SerializedName("user_id")
    @Expose
    @JvmField var userId: String? = null

    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    @SerializedName("message_id")
    @Expose
    @JvmField var messageId: String? = null

    /**
     * Without JvmField, Kotlin itself generates getMessageType and setMessageType here.
     */
    @SerializedName("message_type")
    @Expose
    var messageType: Int? = null

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = null

    @SerializedName("receivers")
    @Expose
    @JvmField var receivers: List<String>? = null

    /**
     * Starts as an empty list, so callers can iterate it when the key is missing.
     */
    @SerializedName("attachments")
    @Expose
    @JvmField var attachments: ArrayList<Attachments>? = ArrayList()

    /**
     * Non-null and defaults to an empty string when the reply carries no timestamp.
     */
    @SerializedName("timestamp")
    @Expose
    var timestamp: String = ""

    @SerializedName("is_private")
    @Expose
    @JvmField var isPrivate: Boolean? = false

    /**
     * Defaults to an empty map, so lookups work when no meta_data is sent.
     */
    @SerializedName("meta_data")
    @Expose
    var meta_data: Map<String, String> = HashMap()

    fun getUser(): UserRecentModel? {
        return user
    }

    fun setUser(user: UserRecentModel) {
        this.user = user
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getMessageId(): String? {
        return messageId
    }

    fun setMessageId(messageId: String) {
        this.messageId = messageId
    }

    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun getReceivers(): List<String>? {
        return receivers
    }

    fun setReceivers(receivers: List<String>) {
        this.receivers = receivers
    }

    fun getAttachments(): ArrayList<Attachments>? {
        return attachments
    }

    fun setAttachments(attachments: ArrayList<Attachments>) {
        this.attachments = attachments
    }

    /**
     * Named after the wire key is_private rather than the isPrivate field it returns.
     */
    fun getis_private(): Boolean? {
        return isPrivate
    }

    /**
     * Unlike the other setters, it accepts null.
     */
    fun setis_private(is_private: Boolean?) {
        isPrivate = is_private
    }

}
