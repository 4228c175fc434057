/*
 * Carries a group's details as Gson reads them: admin ids, autoclear entries, name, type,
 * timestamps, flags and member users. Unlike the other channel models it does not implement
 * Serializable, so it cannot go through Java serialization.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DataGroupInfoModel {
    @SerializedName("admins")
    @Expose
    @JvmField var admins: List<String>? = null

    fun getAdmins(): List<String>? = admins

    fun setAdmins(admins: List<String>) {
        this.admins = admins
    }

    /**
     * autoclear is typed List<Any>, so Gson takes element types from the JSON itself: strings stay
     * strings, numbers become Double and objects become maps.
     */
    @SerializedName("autoclear")
    @Expose
    @JvmField var autoclear: List<Any>? = null

    fun getAutoclear(): List<Any>? = autoclear

    fun setAutoclear(autoclear: List<Any>) {
        this.autoclear = autoclear
    }

    @SerializedName("channel_name")
    @Expose
    @JvmField var channelName: String? = null

    fun getChannelName(): String? = channelName

    fun setChannelName(channelName: String) {
        this.channelName = channelName
    }

    /**
     * channelType, privateMode and trashed default to null rather than 0 or false, so a missing
     * key can be told apart from an explicit zero or false.
     */
    @SerializedName("channel_type")
    @Expose
    var channelType: Int? = null

    @SerializedName("created_at")
    @Expose
    @JvmField var createdAt: String? = null

    fun getCreatedAt(): String? = createdAt

    fun setCreatedAt(createdAt: String) {
        this.createdAt = createdAt
    }

    /**
     * This class does not override equals or hashCode, so two instances with the same id still
     * count as different objects in sets and comparisons.
     */
    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    fun getId(): String? = id

    fun setId(id: String) {
        this.id = id
    }

    @SerializedName("private_mode")
    @Expose
    var privateMode: Boolean? = null

    @SerializedName("trashed")
    @Expose
    var trashed: Boolean? = null

    @SerializedName("updated_at")
    @Expose
    @JvmField var updatedAt: String? = null

    fun getUpdatedAt(): String? = updatedAt

    fun setUpdatedAt(updatedAt: String) {
        this.updatedAt = updatedAt
    }

    @SerializedName("users")
    @Expose
    @JvmField var users: List<UserRecentModel>? = null

    fun getUsers(): List<UserRecentModel>? = users

    fun setUsers(users: List<UserRecentModel>) {
        this.users = users
    }

}
