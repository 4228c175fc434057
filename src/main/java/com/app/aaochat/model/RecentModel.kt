/*
 * Gson-mapped snapshot of recent conversations: a status string, the channels as Message objects,
 * a sync timestamp, and lists of cleared-counter and deleted-channel ids.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RecentModel : Serializable {
    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    @SerializedName("channels")
    @Expose
    @JvmField var channels: ArrayList<Message>? = null

    /**
     * Defaults to "0" when the response has no timestamp key, so a first read still yields a
     * value.
     */
    @SerializedName("timestamp")
    @Expose
    @JvmField var timestamp: String? = "0";

    /**
     * Starts as an empty list so callers can iterate it even when the key is missing.
     */
    @SerializedName("clearedCounters")
    @Expose
    var clearedCounters: ArrayList<String> = ArrayList();

    @SerializedName("deletedChannels")
    @Expose
    var deletedChannels: ArrayList<String> = ArrayList();

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getChannels(): ArrayList<Message>? {
        return channels
    }

    fun setChannels(channels: ArrayList<Message>) {
        this.channels = channels
    }

    fun getTimestamp(): String? {
        return timestamp
    }

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

}
