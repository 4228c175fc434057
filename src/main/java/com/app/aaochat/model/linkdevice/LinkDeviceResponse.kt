/*
 * Holds the reply that lists linked devices: Gson maps the JSON "data" array to linkDevices and
 * keeps "status" as a raw string.
 */
package com.app.aaochat.model.linkdevice

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class LinkDeviceResponse: Serializable {
    @Expose
    @SerializedName("data")
    var linkDevices: List<LinkDevices>? = null
        /**
         * The private setter leaves Kotlin callers read-only, while Gson still fills the field
         * through reflection.
         */
        private set

    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    override fun toString(): String {
        return "LinkDeviceResponse(status=$status, linkDevices=$linkDevices)"
    }

}
