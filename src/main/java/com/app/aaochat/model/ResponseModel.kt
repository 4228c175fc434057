/*
 * Gson-mapped response holding a nullable list of UserRecentModel users under the "users" key.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ResponseModel : Serializable {
    @SerializedName("users")
    @Expose
    @JvmField var users: ArrayList<UserRecentModel>? = null

    fun getUsers(): ArrayList<UserRecentModel>? {
        return users
    }

    fun setUsers(users: ArrayList<UserRecentModel>) {
        this.users = users
    }
}
