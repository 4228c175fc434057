/*
 * A Gson-mapped, Serializable meeting record that derives a display label on request. Callers must
 * call setNameToShowAccordingToType with the current user's id before reading nameToShow, which
 * stays null until then. The label comes from the participant list when there is no channel_id,
 * and from the subject otherwise. selectedMeetingDate has no serialized name and defaults to the
 * creation time of the object.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Keep
data class JitsiMeeting(
    @SerializedName("_id")
    @Expose
    val _id: String,

    @SerializedName("meeting_id")
    @Expose
    var meeting_id: String,

    @SerializedName("created_by")
    @Expose
    val created_by: String,

    @SerializedName("meeting_type")
    @Expose
    val meeting_type: Int,

    @SerializedName("status")
    @Expose
    var status: String,

    @SerializedName("subject")
    @Expose
    val subject: String,

    @SerializedName("users")
    @Expose
    val users: ArrayList<String>? = arrayListOf(),

    @SerializedName("user")
    @Expose
    val user: UserRecentModel? = null,

    @SerializedName("joined_by")
    @Expose
    val joined_by: ArrayList<String>? = arrayListOf(),

    @SerializedName("cancelled_by")
    @Expose
    val cancelled_by: ArrayList<String>? = arrayListOf(),

    @SerializedName("userList")
    @Expose
    var userList: ArrayList<UserRecentModel>? = arrayListOf(),

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null,


    @SerializedName("channel_id")
    @Expose
    var channel_id: String? = null,

    @SerializedName("start_time")
    @Expose
    var start_time: String? = null,

    @SerializedName("end_time")
    @Expose
    var end_time: String? = null,

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null,

    @SerializedName("repeat")
    @Expose
    var repeat: String? = null,

    @SerializedName("repeat_duration")
    @Expose
    var repeat_duration: String? = null,

    @SerializedName("meta")
    @Expose
    var meta: Meta? = null,

    @SerializedName("emails")
    @Expose
    var emailOrPhone: ArrayList<String>? = arrayListOf(),

    var selectedMeetingDate: Long = Date().time
) : Serializable {
    var nameToShow: String? = null
    // Joins each user's first name with ", ". For example, "Ana Lee" and "Bo Kim" build ", Ana,
    // Bo", and dropping the leading separator gives "Ana, Bo". An empty list yields "".
    private fun getGroupName(userList: ArrayList<UserRecentModel>): String {
        var nameToShow = ""
        userList.forEach {
            nameToShow += ", ${it.full_name.split(" ")[0]}"
        }
        return nameToShow.replaceFirst(", ", "")
    }

    // A meeting without a channel_id and with exactly two users is labelled with the other user's
    // name. A meeting without a channel_id and any other number of users gets a list of first
    // names. A channel meeting uses its subject.
    fun setNameToShowAccordingToType(userId: String) {
        if (channel_id.isNullOrEmpty()) {
            if(userList?.size == 2) {
                // one-to-one meeting: show the other participant
                val userData = userList?.first { it.user_id != userId }
                // A blank or missing name falls back to the fixed literal.
                nameToShow = if (userData?.full_name.isNullOrEmpty()) {
                    "tt"
                } else {
                    userData?.full_name
                }
            } else {
                // Strips the conference prefixes case-insensitively, so "Video conference with
                // Team" becomes "Team".
                nameToShow = subject.replace("Audio conference with","", ignoreCase = true).replace("Video conference with","", ignoreCase = true).trim()
                val userNames = userList?.let { getGroupName(it) }
                // This branch is reached only with an empty channel_id, so the joined first names
                // replace the subject-derived label.
                if (channel_id.isNullOrEmpty()) {
                    nameToShow = userNames
                }
            }

        } else {
            nameToShow = subject.replace("Audio conference with","", ignoreCase = true).replace("Video conference with","", ignoreCase = true).trim()
        }

    }

    // Gives only the id as the text form, not the field dump a data class would print.
    override fun toString(): String {
        return _id
    }
}
