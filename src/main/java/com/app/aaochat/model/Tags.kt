/*
 * Immutable, serializable record mapping an _id to its list of tag strings.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Tags(
    @SerializedName("_id")
    val id: String,
    @SerializedName("tags")
    val tags: List<String>
) : Serializable
