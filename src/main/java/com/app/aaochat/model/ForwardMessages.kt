/*
 * Holds a forward request: chosen users, group strings, message strings and an extra note. Gson
 * annotations bind each field to its JSON key, and the class is Serializable.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ForwardMessages : Serializable {
    @SerializedName("users")
    @Expose
    var users: List<UserRecentModel>? = ArrayList()

    @SerializedName("groups")
    @Expose
    var groups: List<String>? = ArrayList()

    @SerializedName("messages")
    @Expose
    var messages: List<String>? = ArrayList()

    @SerializedName("additional_message")
    @Expose
    var additional_message: String = ""

}
