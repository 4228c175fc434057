/*
 * Wraps a status string and one Channel as data. Both are reachable through public JVM fields or
 * the explicit accessors, and Gson annotations name their JSON keys.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class GroupInfoModel : Serializable {
    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    @SerializedName("data")
    @Expose
    @JvmField var data: Channel? = null

    fun getStatus(): String? = status

    /**
     * The setters accept only non-null values, so resetting a field to null needs direct field
     * assignment.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    fun getData(): Channel? = data

    fun setData(data: Channel) {
        this.data = data
    }
}
