/*
 * Handles the scheduled-messages response for the star-message screen. On success, the activity's
 * arrayList is cleared and refilled from the body, arrayListTempSearch gets the same items, and
 * setAdapter shows them. The progress dialog closes on every path.
 */
package com.app.aaochat.activities

import android.view.View
import android.widget.Toast
import com.app.aaochat.model.ScheduleMessageModel
import com.app.aaochat.utils.Constant
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScheduledMessagesCallback(val activity: StarMessageActivity) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // The round-trip time comes from OkHttp's request and response timestamps; for example,
        // 1000 and 1250 print 250 ms.
        if (response.isSuccessful() && response.code() == 200) {
            val t1 = response.raw().sentRequestAtMillis
            val t2 = response.raw().receivedResponseAtMillis
            println("getScheduledMessages response time : " + (t2 - t1) + " ms")
            activity.arrayList?.clear()
            activity.binding.txtNodata.setVisibility(View.GONE)
            // An empty or missing message list leaves arrayList empty. The no-record view shows
            // only if the adapter's current list is null or empty.
            if (response.body() != null && (response.body() as ScheduleMessageModel).messages != null && (response.body() as ScheduleMessageModel).messages!!
                    .size > 0
            ) {
                if ((response.body() as ScheduleMessageModel).messages != null) activity.arrayList!!.addAll(
                    (response.body() as ScheduleMessageModel).messages!!
                )
            } else if (activity.chatMessageAdapter.messageList.isNullOrEmpty()) {
                activity.noRecordTextView()
            }
            Constant.setLocalFileStatus(activity.arrayList)
            activity.arrayListTempSearch.clear()
            activity.arrayListTempSearch.addAll(activity.arrayList!!)
            activity.setAdapter(activity.arrayList!!)
            Constant.dismissProgressDialog()
        } else {
            Constant.showlog("*****noRecordTextView****" + response.code())
            if (activity.chatMessageAdapter.messageList.isNullOrEmpty()) {
                activity.noRecordTextView()
            }
            Constant.dismissProgressDialog()
        }
    }

    /**
     * On failure, the list already held is shown again unchanged and a "Server down." toast
     * appears.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Constant.dismissProgressDialog()
        activity.arrayListTempSearch.clear()
        activity.arrayListTempSearch.addAll(activity.arrayList!!)
        activity.setAdapter(activity.arrayList!!)
        Toast.makeText(activity, "Server down.", Toast.LENGTH_LONG).show()
    }
}
