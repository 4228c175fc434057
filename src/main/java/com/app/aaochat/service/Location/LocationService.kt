package com.app.aaochat.service.Location

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.app.aaochat.location.GPSTracker
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares the live location: while started with "isStart" true it sends the device's position to
 * api/user/location every minute, until it is started with "isStart" false or stopped.
 */
class LocationService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val update = object : Runnable {
        override fun run() {
            sendLocation()
            handler.postDelayed(this, UPDATE_INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(update)
        if (intent?.getBooleanExtra("isStart", true) != false) {
            handler.post(update)
        } else {
            stopSelf()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(update)
        super.onDestroy()
    }

    private fun sendLocation() {
        val tracker = GPSTracker(this)
        val body = HashMap<String, String>()
        body["latitude"] = tracker.getLatitude().toString()
        body["longitude"] = tracker.getLongitude().toString()
        ApiInterface.APIRest.create().updateLiveLocation(Constant.getAuthHeader(this), body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Constant.showlog("LocationService location sent " + response.code())
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Constant.showlog("LocationService location not sent " + t.message)
                }
            })
    }

    companion object {
        private const val UPDATE_INTERVAL = 60_000L
    }
}
