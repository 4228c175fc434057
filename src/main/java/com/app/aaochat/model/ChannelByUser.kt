/*
 * Wraps a single UserRecentModel under the JSON key "user", so Gson can read a user object nested
 * one level down; the setter accepts only a non-null user.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ChannelByUser : Serializable {

    @SerializedName("user")
    @Expose
    @JvmField var user: UserRecentModel? = null

    fun getUser(): UserRecentModel? = user

    fun setUser(user: UserRecentModel) {
        this.user = user
    }
}
