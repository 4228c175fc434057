/*
 * Holds the start_token string read by Gson, which is null when the key is absent.
 */
package com.app.aaochat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Meta : Serializable {

    @SerializedName("start_token")
    @Expose
    var start_token: String? = null

}
