/*
 * Wraps a server reply that Gson reads into a status string, a numeric code, a message and a list
 * of Message objects under data. The getChannels/setChannels pair reads and writes that data list,
 * and getStatusCode/setStatusCode read and write code.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class MessageLinkModel : Serializable {

    @SerializedName("status")
    @Expose
    @JvmField var status: String? = ""

    @SerializedName("code")
    @Expose
    @JvmField var code: Int? = 0

    /**
     * Starts as null, so getChannels returns null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    @JvmField var data: ArrayList<Message>? = null

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = ""

    fun setChannels(data: ArrayList<Message>) {
        this.data = data
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun getChannels(): ArrayList<Message>? {
        return data
    }

    fun getMessage(): String? {
        return message
    }

    fun getStatus(): String? {
        return status
    }

    fun getStatusCode(): Int? {
        return code
    }

    fun setStatusCode(statusCode: Int) {
        code = statusCode
    }
}
