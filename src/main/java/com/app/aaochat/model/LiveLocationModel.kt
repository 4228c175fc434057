/*
 * A Gson-mapped live location update: a message id that defaults to 0, with nullable latitude and
 * longitude exposed as plain Java fields.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class LiveLocationModel {

    @SerializedName("message_id")
    @Expose
    @JvmField var message_id = 0

    @SerializedName("latitude")
    @Expose
    @JvmField var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    @JvmField var longitude: Double? = null
}
