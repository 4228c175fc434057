/*
 * Handles the logout reply. The progress dialog closes in every case. Only an HTTP 200 reply
 * clears the stored preferences and logs out through the shared helper. A failed call or any other
 * code leaves the stored state as it was.
 */
package com.app.aaochat.utils

import android.content.Context
import com.app.aaochat.model.LoginResponse
import com.app.aaochat.utils.Constant.Companion.clearPreferencesAngLogout
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallLogoutCallback(val context: Context?) : Callback<LoginResponse> {
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        dismissProgressDialog()
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>?) {
        dismissProgressDialog()
        if (response!!.code() == 200) {
            val res = response.body()!!
            showlog("callLogut reponse is " + res)
            clearPreferencesAngLogout(context!!)
        }
    }
}
