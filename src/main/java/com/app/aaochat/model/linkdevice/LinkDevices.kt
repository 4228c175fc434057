/*
 * Describes one linked-device entry from the "data" array of a device-list reply; every field,
 * including times and flags, arrives as a JSON string and is matched by its serialized name.
 */
package com.app.aaochat.model.linkdevice

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares all twelve constructor fields, so two entries that differ only in
 * updated_at are unequal.
 */
@Keep
data class LinkDevices(
    @Expose
    @SerializedName("_id")
    var _id: String,
    @Expose
    @SerializedName("is_guest")
    var isGuest: String,
    @Expose
    @SerializedName("keep_alive")
    var keepAlive: String,
    @Expose
    @SerializedName("login_type")
    var loginType: String,
    @Expose
    @SerializedName("status")
    var status: String,
    @Expose
    @SerializedName("user_id")
    var userId: String,
    @Expose
    @SerializedName("user_name")
    var userName: String,
    @Expose
    @SerializedName("full_name")
    var fullName: String,
    @Expose
    @SerializedName("login_device")
    var loginDevice: String = "",
    @Expose
    @SerializedName("last_activity_time")
    val lastActivityTime: String,
    @Expose
    @SerializedName("created_at")
    @JvmField var createdAt: String,
    @Expose
    @SerializedName("updated_at")
    val updatedAt: String
)
