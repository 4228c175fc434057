/*
 * Wraps a file result that Gson fills: a status string, a message, and an Attachments object under
 * "response". It is Serializable, and Attachments holds only strings, so Java serialization
 * carries the nested attachment along with the rest.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FileAttachmentModel: Serializable {
    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    fun getStatus(): String? = status

    fun setStatus(status: String) {
        this.status = status
    }

    @SerializedName("response")
    @Expose
    @JvmField var response: Attachments? = null

    fun getResponse(): Attachments? = response

    fun setResponse(response: Attachments) {
        this.response = response
    }

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = null

    fun getMessage(): String? = message

    fun setMessage(message: String) {
        this.message = message
    }
}
