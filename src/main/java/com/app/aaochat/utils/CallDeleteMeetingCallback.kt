/*
 * Handles the reply to a delete-meeting request. After the progress dialog closes, an HTTP 200
 * body is only logged, and the listener gets a fixed success message instead of the body. A failed
 * call sends "Error", and any other code never reaches the listener.
 */
package com.app.aaochat.utils

import com.app.aaochat.interFace.CallBackActionListener
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallDeleteMeetingCallback(val callBackActionListener: CallBackActionListener) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dismissProgressDialog()
        callBackActionListener.onFailure("Error")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        dismissProgressDialog()
        if (response!!.code() == 200) {
            val bodyString: String = response.body()!!.string()
            showlog("callDeleteMeeting===>" + bodyString)
            callBackActionListener.onSuccess("Meeting deleted successfully")

        }
    }
}
