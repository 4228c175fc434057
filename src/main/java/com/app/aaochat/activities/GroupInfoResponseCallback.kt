/*
 * Handles the group-info request made from the media screen. On HTTP 200, the returned group data
 * becomes the message's channel and the chat screen opens for that message. The progress dialog is
 * closed on every outcome, including non-200 codes and network failure.
 */
package com.app.aaochat.activities

import com.app.aaochat.model.Channel
import com.app.aaochat.model.GroupInfoModel
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupInfoResponseCallback(val message: Message, val activity: MediaActivity) : Callback<GroupInfoModel> {
    override fun onResponse(call: Call<GroupInfoModel>, response: Response<GroupInfoModel>) {
        if (response.code() == 200) {
            Constant.showlog("callGetGroupUser reponse is " + (response.body() as GroupInfoModel?)!!.data)
            Constant.showlog("callGetGroupUser reponse is getChannelName " + (response.body() as GroupInfoModel?)!!.data?.channelName)
            message.channel = (response.body() as GroupInfoModel?)!!.data as Channel
            Constant.openChatScreen(activity, message)
        }
        Constant.dismissProgressDialog()
    }

    override fun onFailure(call: Call<GroupInfoModel>, t: Throwable) {
        Constant.showlog("callGetGroupUser reponse onFailure ")
        Constant.dismissProgressDialog()
    }
}
