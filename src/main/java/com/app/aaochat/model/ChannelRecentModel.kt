/*
 * Holds one entry of a recent-conversations list: the channel, its name and type, the latest
 * message with its id, sender and timestamp, the member users, a counter and search fields. It has
 * no Gson annotations, so any JSON mapping uses the field names as written, such as channel_name
 * and user_id. Accessor names follow the field names rather than bean casing, for example
 * getchannel_name and gettimestamp.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ChannelRecentModel : Serializable {
    @JvmField var _id: String? = null
    @JvmField var channel: Channel? = null
   @JvmField var searchUserId :String ? = null
    @JvmField var searchUserName :String ? = null
    @JvmField var channel_name: String? = null
    @JvmField var channel_type: Int? = null
    @JvmField var message: String? = null
    @JvmField var user_id: String? = null
    @JvmField var user_profile: String? = null
    /**
     * counter is the only property without JvmField, so Kotlin generates getCounter and setCounter
     * for it instead of exposing the field.
     */
    var counter: Int? = null
    @JvmField var users: ArrayList<UserRecentModel>? = null
    @JvmField var created_at: String? = null
    @JvmField var message_id: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var saved_by: List<String>? = null


    /**
     * trashed starts as false rather than null, and settrashed accepts null, so the field can hold
     * any of three states.
     */
    @JvmField var trashed: Boolean? = false

    fun getId(): String? = _id

    fun setId(id: String) {
        _id = id
    }

    fun getChannel(): Channel? = channel

    fun setChannel(channel: Channel) {
        this.channel = channel
    }

    fun getsearchUserId(): String? = searchUserId

    fun setsearchUserId(searchUserName: String) {
        searchUserId = searchUserName
    }

    fun getsearchUserName(): String? = searchUserName

    fun setsearchUserName(searchUserName: String) {
        this.searchUserName = searchUserName
    }

    fun getchannel_name(): String? = channel_name

    /**
     * Unlike most setters here, this one takes a nullable name, so it can clear channel_name.
     */
    fun setchannel_name(channel_name: String?) {
        this.channel_name = channel_name
    }

    fun getChannelType(): Int? = channel_type

    fun setChannelType(channel_type: Int?) {
        this.channel_type = channel_type
    }

    fun getMessage(): String? = message

    fun setMessage(message: String) {
        this.message = message
    }

    fun getuser_id(): String? = user_id

    fun setuser_id(user_id: String) {
        this.user_id = user_id
    }

    fun getuser_profile(): String? = user_profile

    fun setuser_profile(user_profile: String) {
        this.user_profile = user_profile
    }

    fun getUsers(): ArrayList<UserRecentModel>? = users

    fun setUsers(users: ArrayList<UserRecentModel>) {
        this.users = users
    }

    fun getCreatedAt(): String? = created_at

    fun setCreatedAt(createdAt: String) {
        created_at = createdAt
    }

    fun getmessage_id(): String? = message_id

    fun gettimestamp(): Long? = timestamp

    /**
     * The parameter is a non-null Long, so this setter cannot clear timestamp back to null.
     */
    fun setTimestamp(l: Long) {
        timestamp = l
    }

    fun getSavedBy(): List<String>? = saved_by

    fun setSavedBy(savedBy: List<String>) {
        saved_by = savedBy
    }

    fun gettrashed(): Boolean? = trashed

    fun setmessage_id(message_id: String) {
        this.message_id = message_id
    }
    fun settrashed(trashed: Boolean?) {
        this.trashed = trashed
    }
}
