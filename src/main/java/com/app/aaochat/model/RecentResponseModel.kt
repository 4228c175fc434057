/*
 * Gson-mapped wrapper for the recent-conversations response: a numeric code, the list of
 * RecentNewModel entries and a sync timestamp.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RecentResponseModel : Serializable {

    /**
     * The JSON key is "code" but the field and its accessors are named status.
     */
    @SerializedName("code")
    @Expose
    @JvmField var status: Int? = 0

    /**
     * Read from the "data" key.
     */
    @SerializedName("data")
    @Expose
    @JvmField var channels: ArrayList<RecentNewModel>? = null

    /**
     * Stays "0" when the response omits a timestamp.
     */
    @SerializedName("timestamp")
    @Expose
    @JvmField var timestamp: String? = "0";

    fun getStatus(): Int? {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getChannels(): ArrayList<RecentNewModel>? {
        return channels
    }

    fun setChannels(channels: ArrayList<RecentNewModel>) {
        this.channels = channels
    }

    fun getTimestamp(): String? {
        return timestamp
    }

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }
}
