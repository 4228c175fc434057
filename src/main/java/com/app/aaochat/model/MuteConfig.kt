/*
 * Gson-mapped, serializable mute rule whose rule type, start time, rule time and day are all kept
 * as strings, carrying both an _id and an id key.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MuteConfig(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("rule_type")
    val rule_type: String,
    @SerializedName("start_time")
    val start_time: String,
    @SerializedName("rule_time")
    val rule_time: String,
    @SerializedName("rule_day")
    val rule_day: String,
    @SerializedName("id")
    val id: String
) : Serializable{
    /**
     * Returns only id, not _id, so converting this object to text shows just that value.
     */
    override fun toString(): String {
        return id
    }
}
