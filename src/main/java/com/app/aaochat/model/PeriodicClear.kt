/*
 * Holds a periodic-clear setting (duration with unit, approval flag and date, configurer) that
 * Gson fills through the annotated fields. The duration is stored untyped and read back as a whole
 * number through getDuration, while the other accessors just read and write the public fields.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PeriodicClear : Serializable {

    // Sent by the server either as an integer or as a floating point number
    @SerializedName("duration")
    @Expose
    @JvmField var duration: Any? = null

    /**
     * The JvmField annotations suppress Kotlin's generated accessors, which lets the hand-written
     * getId/setId-style methods exist without clashing JVM signatures.
     */
    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    @SerializedName("approvedDate")
    @Expose
    @JvmField var approvedDate: String? = null

    @SerializedName("approved")
    @Expose
    var approved: Boolean = false

    @SerializedName("configuredBy")
    @Expose
    @JvmField var configuredBy: String? = null

    @SerializedName("unit")
    @Expose
    @JvmField var unit: String? = null

    /**
     * Never returns null despite the Int? type: an Int passes through, a Double is truncated (2.9
     * gives 2), and null or any other type gives 0.
     */
    fun getDuration(): Int? {
        if (duration is Int) {
            return Integer.parseInt(
                duration.toString()
            )
        }
        return if (duration is Double) {
            (duration as Double).toInt()
        } else 0

    }

    /**
     * Stores an Int, so a later getDuration takes the Int branch; passing null makes it return 0.
     */
    fun setDuration(duration: Int?) {
        this.duration = duration
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getApprovedDate(): String? {
        return approvedDate
    }

    fun setApprovedDate(approvedDate: String) {
        this.approvedDate = approvedDate
    }

    fun getConfiguredBy(): String? {
        return configuredBy
    }

    fun setConfiguredBy(configuredBy: String) {
        this.configuredBy = configuredBy
    }

    fun getUnit(): String? {
        return unit
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }

}
