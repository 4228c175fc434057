/*
 * Handles the nearby-places reply for ShareLocationActivity. On HTTP 200 it parses the results
 * array into the activity's nearByLocationList and binds a new NearByLocationAdapter to the nearby
 * recycler view. Other status codes and network failures only dismiss the progress dialog.
 */
package com.app.aaochat.location

import com.app.aaochat.adapter.NearByLocationAdapter
import com.app.aaochat.model.LocationNearByModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.ResponseHelper
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareLocationCallback(val activity: ShareLocationActivity) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val constant = Constant
        constant.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        val constant = Constant
        constant.dismissProgressDialog()
        if (response!!.code() == 200) {
            try {
                // A missing body, a missing results key or a null activity context throws. The
                // error is caught below and printed, leaving the screen as it stood at the failing
                // step.
                val reponse = response.body()!!.string()
                val jsonObject = JSONObject(reponse)
                constant.showlog("reponse is $jsonObject")
                if (activity.nearByLocationList.size > 0) {
                    activity.nearByLocationList = ArrayList<LocationNearByModel>()
                }
                constant.showlog("nearByLocationList list size is " + activity.nearByLocationList.size)
                val jsonarray: JSONArray = jsonObject.get("results") as JSONArray
                // The list is replaced rather than appended to, so each reply shows only its own
                // results.
                activity.nearByLocationList = ResponseHelper.getNearByAdressList(jsonarray)
                constant.showlog("nearByLocationList list size after api" + activity.nearByLocationList.size)
               // A fresh adapter is built for every reply instead of updating the attached one.
               activity.nearByLocationAdapter = NearByLocationAdapter(activity.activity!!, activity.nearByLocationList, activity)
                activity.binding.recycleNearbylocation.adapter = activity.nearByLocationAdapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
