/*
 * Body of a login request: credentials plus a DeviceInfo and a LocationInfoModel, written to JSON
 * by Gson under the keys given in @SerializedName.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class LoginRequestModel : Serializable {
    @Expose
    @SerializedName("username")
    @JvmField var username: String?= null

    @Expose
    @SerializedName("password")
    @JvmField var password: String?= null

    /**
     * Each nested object is written as a JSON object of its own, and with Gson's default settings
     * a field left null is omitted rather than sent as null.
     */
    @Expose
    @SerializedName("device_info")
    @JvmField var deviceInfo: DeviceInfo?= null

    @Expose
    @SerializedName("locationinfo")
    @JvmField var locationinfo: LocationInfoModel?= null

    fun getUsername(): String? {
        return username
    }

    fun setUsername(username: String) {
        this.username = username
    }

    fun getPassword(): String? {
        return password
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun getDeviceInfo(): DeviceInfo? {
        return deviceInfo
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    fun getLocationinfo(): LocationInfoModel? {
        return locationinfo
    }

    fun setLocationinfo(locationinfo: LocationInfoModel) {
        this.locationinfo = locationinfo
    }

}
