/*
 * Handles the reply to a create-by-phone-or-email request. It first closes the shared progress
 * dialog. On HTTP 200 it parses the JSON body and either toasts the server's message or passes the
 * raw body to the listener. A network failure sends "Error" to the listener, and other status
 * codes only close the dialog.
 */
package com.app.aaochat.utils

import com.app.aaochat.interFace.CallBackActionListener
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallCreateUsingPhoneEmailCallback(val callBackActionListener: CallBackActionListener) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dismissProgressDialog()
        callBackActionListener.onFailure("Error")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        dismissProgressDialog()
        if (response!!.code() == 200) {
            // string() consumes the body, so it is read once and kept for both parsing and the
            // listener.
            val bodyString: String = response.body()!!.string()
            val resobj = JSONObject(bodyString)
            val status: String = resobj.optString("status")
            val message: String = resobj.optString("message")
            // The match ignores case, so "ERROR" also counts as an error.
            if (status.equals("error", true)) {
                longToast(""+message)

            } else {
                showlog("callCreateUsingPhoneEmail===>" + bodyString)
                callBackActionListener.onSuccess(bodyString)
            }


        }
    }
}
