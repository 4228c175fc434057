/*
 * Holds a status, message and webpage envelope around a nested ResponseModel, which Gson fills
 * from the JSON key in each SerializedName. Keep stops shrinking tools from renaming or removing
 * the fields that Gson finds by reflection. Each value is a public JvmField, and the paired getter
 * and setter wrap it for Java callers.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AllConstantModel : Serializable {
    @SerializedName("status")
    @Expose
    @JvmField var status: String? = null

    fun getStatus(): String? = status

    /**
     * The setters take non-null values, so a field can go back to null only by assigning it
     * directly.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = null

    fun getMessage(): String? = message

    fun setMessage(message: String) {
        this.message = message
    }

    @SerializedName("webpage")
    @Expose
    @JvmField var webpage: String? = null

    fun getWebpage(): String? = webpage

    fun setWebpage(webpage: String) {
        this.webpage = webpage
    }

    @SerializedName("response")
    @Expose
    @JvmField var response: ResponseModel? = null

    fun getResponse(): ResponseModel? = response

    fun setResponse(response: ResponseModel) {
        this.response = response
    }
}
