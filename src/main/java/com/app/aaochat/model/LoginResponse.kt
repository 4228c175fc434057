/*
 * Holds the reply to a login call: a status string, a message and, in Data, the signed-in user's
 * record with its auth key. Gson fills it from the "status", "message" and "data" keys. Data is an
 * inner class, so each instance also keeps a reference to the LoginResponse it belongs to. Data
 * writes itself back out as JSON in toString, using a fresh default Gson that does not look at
 * @Expose.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class LoginResponse : Serializable {
    @Expose
    @SerializedName("status")
    @JvmField var status: String? = null

    @Expose
    @SerializedName("message")
    @JvmField var message: String? = null

    @Expose
    @SerializedName("data")
    @JvmField var data: Data? = null

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getmessage(): String? {
        return message
    }

    fun setmessage(message: String) {
        this.message = message
    }

    fun getData(): Data? {
        return data
    }

    fun setData(data: Data) {
        this.data = data
    }

    inner class Data: Serializable {
        @Expose
        @SerializedName("_id")
        @JvmField var id: String? = null

        @Expose
        @SerializedName("user_id")
        @JvmField var userId: String? = null

        /**
         * Typed as String, so whatever the key holds is kept as text and callers must compare
         * strings rather than test a Boolean.
         */
        @Expose
        @SerializedName("is_guest")
        @JvmField var is_guest: String? = null

        @Expose
        @SerializedName("full_name")
        @JvmField var fullName: String? = null

        @Expose
        @SerializedName("user_name")
        @JvmField var userName: String? = null

        @Expose
        @SerializedName("auth_key")
        @JvmField var authKey: String? = null

        @Expose
        @SerializedName("device_info")
        @JvmField var deviceInfo: DeviceInfo? = null

        @Expose
        @SerializedName("created_at")
        @JvmField var createdAt: String? = null

        @Expose
        @SerializedName("updated_at")
        @JvmField var updatedAt: String? = null

        /**
         * Starts as "" rather than null, but that default applies only when Data is built through
         * its constructor; every other field in Data starts as null.
         */
        @Expose
        @SerializedName("designation")
        @JvmField var designation: String? = ""

        /** The JSON of this user, as stored under Constant.userArrayList and read back by Constant.getLoginUser. */
        override fun toString(): String = Gson().toJson(this)

        fun getId(): String? {
            return id
        }

        fun setId(id: String) {
            this.id = id
        }

        fun getUserId(): String? {
            return userId
        }

        fun setUserId(userId: String) {
            this.userId = userId
        }

        fun getis_guest(): String? {
            return is_guest
        }

        fun setis_guest(is_guest: String) {
            this.is_guest = is_guest
        }

        fun getFullName(): String? {
            return fullName
        }

        fun setFullName(fullName: String) {
            this.fullName = fullName
        }

        fun getUserName(): String? {
            return userName
        }

        fun setUserName(userName: String) {
            this.userName = userName
        }

        fun getAuthKey(): String? {
            return authKey
        }

        fun setAuthKey(authKey: String) {
            this.authKey = authKey
        }

        fun getDeviceInfo(): DeviceInfo? {
            return deviceInfo
        }

        fun setDeviceInfo(deviceInfo: DeviceInfo) {
            this.deviceInfo = deviceInfo
        }

        fun getCreatedAt(): String? {
            return createdAt
        }

        fun setCreatedAt(createdAt: String) {
            this.createdAt = createdAt
        }

        fun getUpdatedAt(): String? {
            return updatedAt
        }

        fun setUpdatedAt(updatedAt: String) {
            this.updatedAt = updatedAt
        }

        fun getDesignation(): String? {
            return designation
        }

        fun setDesignation(designation: String) {
            this.designation = designation
        }

    }

    var username: String  = ""
        get() {
            return field
        }

    /**
     * Non-null with a "" default, so a missing or unset value reads as an empty string, not null.
     */
    var password: String = ""
        get() {
            return field
        }

}
