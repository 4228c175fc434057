/*
 * Holds a device's IMEI, device type and device token under the JSON keys imei, device_type and
 * device_token. Each is a public JvmField wrapped by Java-style accessors. Every setter takes a
 * non-null String, so a value can be cleared only by writing the field directly.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class DeviceInfo : Serializable {
    @Expose
    @SerializedName("imei")
    @JvmField var imei: String? = null

    fun getImei(): String? = imei

    fun setImei(imei: String) {
        this.imei = imei
    }

    @Expose
    @SerializedName("device_type")
    @JvmField var deviceType: String? = null

    fun getDeviceType(): String? = deviceType

    fun setDeviceType(deviceType: String) {
        this.deviceType = deviceType
    }

    @Expose
    @SerializedName("device_token")
    @JvmField var deviceToken: String? = null

    fun getDeviceToken(): String? = deviceToken

    fun setDeviceToken(deviceToken: String) {
        this.deviceToken = deviceToken
    }
}
