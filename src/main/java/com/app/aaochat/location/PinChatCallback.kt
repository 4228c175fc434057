/*
 * Handles the server reply to a live-location pin request. On success it reads the first location
 * record and schedules UserLocationUpdater on the main thread after two seconds. On an
 * unauthorized reply it tells the user that sharing stopped and shows the last location received
 * in message. Both failure and response paths dismiss the shared progress dialog.
 */
package com.app.aaochat.location

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.google.android.gms.maps.model.LatLng
import com.sndkcorp.aaochat.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PinChatCallback(val activity: LiveLocationActivity, val message: Message) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val constant = Constant
        constant.showlog("onFailure pinChat reponse is " + t.message)
        constant.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        val constant = Constant
        constant.dismissProgressDialog()
        val t1 = response?.raw()?.sentRequestAtMillis
        val t2 = response?.raw()?.receivedResponseAtMillis
        // Logs round-trip time from OkHttp's send and receive timestamps. For example, sent at
        // 1000 and received at 1250 prints 250 ms.
        println("pinChat response time : " + (t2!! - t1!!) + " ms")
        // Falls back to the error body, then to an empty JSON object, so a failed reply can still
        // be parsed.
        val reponse = response!!.body()?.string() ?: response.errorBody()?.string() ?: "{}"
        constant.showlog("pinChat reponse is $reponse")
        val jsonObject = JSONObject(reponse)
        val statusCode = response.code()

       if (statusCode == 200 && jsonObject.getString("status") == "success") {
                jsonObject.toString()
                val jsonObjectLocation: JSONObject = (jsonObject.getJSONArray("data").get(0)) as JSONObject
                // user_id, latitude and longitude must arrive as JSON strings; a numeric value
                // fails the cast. For example, "12.5" becomes 12.5 below.
                val userIds = jsonObjectLocation.get("user_id") as String
                val lat = jsonObjectLocation.get("latitude") as String
                val lng = jsonObjectLocation.get("longitude") as String
                val point = LatLng(lat.toDouble(), lng.toDouble())
                val mHandler = Handler(Looper.getMainLooper())
                mHandler.postDelayed(UserLocationUpdater(activity, point, userIds, 1), 2000L)
        } else {
            // A case-sensitive match against the whole JSON text, reached for any non-200 code or
            // a non-success status.
            if(jsonObject.toString().contains("Unauthorized Request",false)){
               Timber.d("Stop service call from location service" )
               Toast.makeText(activity, activity.getResources().getString(R.string.live_location_location_sharing_stopped),
                       Toast.LENGTH_SHORT).show()
               activity.showLastReceivedLocation(message)
           }
        }
    }
}
