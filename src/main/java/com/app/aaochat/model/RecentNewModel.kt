/*
 * Gson-mapped entry for one recent conversation, pairing its latest message and channel with ids,
 * pin state, timestamps, priority and unread counter, plus draft and mark-unread values.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RecentNewModel : Serializable {

    @SerializedName("message")
    @Expose
    var message: Message? = null

    @SerializedName("channel")
    @Expose
    var channel: Channel? = null

    /**
     * Unlike the server-mapped fields around it, this has no SerializedName or Expose annotation.
     */
    var isMarkUnread: Boolean? = false;

    @SerializedName("_id")
    @Expose
    var _id: String? = null

    @SerializedName("message_id")
    @Expose
    var message_id: String? = ""

    @SerializedName("channel_id")
    @Expose
    var channel_id: String? = ""

    @SerializedName("user_id")
    @Expose
    var user_id: String? = ""

    @SerializedName("is_pinned")
    @Expose
    var is_pinned: Boolean = false

    @SerializedName("created_at")
    @Expose
    var created_at: String? = ""

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = ""

    /**
     * A Long defaulting to 0 when the key is absent.
     */
    @SerializedName("priority")
    @Expose
    var priority: Long=0

   @SerializedName("counter")
    @Expose
    var counter: Int?=0

    /**
     * Like isMarkUnread, carries no Gson annotations.
     */
    var draft: String?=""


}
