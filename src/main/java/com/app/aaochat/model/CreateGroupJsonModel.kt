/*
 * Gathers a group channel's fields under JSON keys: admin, channel id and name, broadcast and
 * private flags, member users, message strings and user_id. Every field defaults to null. Gson
 * leaves null fields out of its output unless serializeNulls is enabled, so only values set before
 * serializing appear in the JSON.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CreateGroupJsonModel:Serializable {
    @SerializedName("admin")
    @Expose
    @JvmField var admin: String? = null

    fun getAdmin(): String? = admin

    fun setAdmin(admin: String) {
        this.admin = admin
    }

    @SerializedName("channel_id")
    @Expose
    @JvmField var channel_id: String? = null

    fun getchannel_id(): String? = channel_id

    fun setchannel_id(channel_id: String) {
        this.channel_id = channel_id
    }

    /**
     * broadcastGroup and privateMode have no hand-written accessors; Kotlin generates
     * getBroadcastGroup and setBroadcastGroup, and likewise the pair for privateMode.
     */
    @SerializedName("broadcast_group")
    @Expose
    var broadcastGroup: Boolean? = null

    @SerializedName("channel_name")
    @Expose
    @JvmField var channelName: String? = null

    fun getChannelName(): String? = channelName

    fun setChannelName(channelName: String) {
        this.channelName = channelName
    }

    @SerializedName("private_mode")
    @Expose
    var privateMode: Boolean? = null

    /**
     * users has the read-only List type, so code holding this model can replace the list but
     * cannot add to it through this reference.
     */
    @SerializedName("users")
    @Expose
    @JvmField var users: List<UserRecentModel>? = null

    fun getUsers(): List<UserRecentModel>? = users

    fun setUsers(users: List<UserRecentModel>) {
        this.users = users
    }

    @SerializedName("messages")
    @Expose
    @JvmField var messages: ArrayList<String>? = null

    fun getMessages(): ArrayList<String>? = messages

    fun setMessages(messages: ArrayList<String>) {
        this.messages = messages
    }

    @SerializedName("user_id")
    @Expose
    @JvmField var user_id: String? = null

    fun getUserId(): String? = user_id

    fun setUserId(user_id: String) {
        this.user_id = user_id
    }
}
