package com.app.aaochat.utils

import android.content.Context
import android.content.Intent
import com.app.aaochat.service.Location.LocationService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stops LocationService only once the server confirms the stop request.
 */
class StopLocationSharingCallback(private val context: Context) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.showlog("onFailure pinChat reponse is " + t.message)
        Constant.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        Constant.dismissProgressDialog()
        // Throws if there is no response, or if the body is not JSON; returns if there is no body.
        // The body can be read only once.
        val body = response!!.body()?.string() ?: return
        val json = JSONObject(body)

        // Both the HTTP 200 code and a "success" status are required.
        if (response.code() == 200 && json.getString("status") == "success") {
            // To stop service
            context.stopService(Intent(context, LocationService::class.java))
        }
    }
}
