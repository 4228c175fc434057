/*
 * Turns the reply to a channel lookup for a chosen user into a Message and opens the chat screen
 * with it. After the progress dialog closes, an HTTP 200 reply has its channel id, type, users and
 * trashed flag copied into a new Channel. That channel is named after the user's full name. The
 * same id serves as both the message id and the channel id. A failed call or any other code only
 * closes the dialog.
 */
package com.app.aaochat.utils

import android.content.Context
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelRecentModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.openChatScreen
import com.app.aaochat.utils.Constant.Companion.showlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetContactByUserIdCallback(val userRecentModelTemp: UserRecentModel?, val context: Context) : Callback<ChannelRecentModel> {
    override fun onFailure(call: Call<ChannelRecentModel>, t: Throwable) {
        dismissProgressDialog()
    }

    override fun onResponse(call: Call<ChannelRecentModel>, response: Response<ChannelRecentModel>?) {
        dismissProgressDialog()
        // The body is read before the status check, and is null for error replies.
        val res = response!!.body()
        showlog("Allcontactsarray reponse is " + res)
        if (response.code() == 200) {
            val imessage = Message()
            val channel = Channel()
            imessage.id = response.body()!!.getId().toString()
            // userRecentModelTemp must be non-null here. Its user id is set as both the message's
            // user and its search user, so the chat screen gets the same id through both fields.
            imessage.userId = userRecentModelTemp!!.user_id.toString()
            imessage.setsearchUserId(userRecentModelTemp!!.user_id.toString())
            imessage.channelId  = response.body()!!.getId().toString()
            channel.id = response.body()!!.getId().toString()
            channel.channelType = response.body()!!.getChannelType()
            channel.users = response.body()!!.users!!
            channel.trashed = response.body()!!.gettrashed()
            channel.channelName = userRecentModelTemp.full_name.toString()
            imessage.channel = channel
            imessage.setsearchUserName(userRecentModelTemp.full_name!!)
            openChatScreen(context, imessage)
        }

    }
}
