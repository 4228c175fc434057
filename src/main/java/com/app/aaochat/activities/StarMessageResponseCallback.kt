/*
 * Handles the starred-messages response for the same screen, acting only on HTTP 200. arrayList is
 * refilled from the body's messages, mirrored into arrayListTempSearch and shown with setAdapter.
 * divLikeContent is then replaced with the body's tags before adapter and staradapter are
 * refreshed. On a non-200 code nothing changes. On failure, the progress dialog closes and the
 * held list is shown again.
 */
package com.app.aaochat.activities

import android.view.View
import com.app.aaochat.model.StarredMessageModel
import com.app.aaochat.utils.Constant
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StarMessageResponseCallback(val activity: StarMessageActivity) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.code() == 200) {
            val t1 = response.raw().sentRequestAtMillis
            val t2 = response.raw().receivedResponseAtMillis
            println("callStarMessage response time : " + (t2 - t1) + " ms")
            Constant.showlog("reponse is " + response.body()!!)
            activity.arrayList?.clear()
            // A null messages list counts as size 0. With zero messages, txtNodata is left as it
            // was, and noRecordTextView runs only if the adapter's list is null or empty.
            if (response.body() != null && ((response.body() as StarredMessageModel).messages?.size ?: 0) > 0) {
                activity.binding.txtNodata.visibility = View.GONE
                if ((response.body() as StarredMessageModel).messages != null) activity.arrayList!!.addAll(
                    (response.body() as StarredMessageModel).messages!!
                )
                if ((response.body() as StarredMessageModel).tags != null) {
                    activity.divLikeContent.clear()
                    activity.divLikeContent.addAll((response.body() as StarredMessageModel).tags!!)
                    if (activity.adapter != null) activity.adapter!!.notifyDataSetChanged()
                    if (activity.staradapter != null) activity.staradapter!!.resetData()
                    if (activity.staradapter != null) activity.staradapter!!.notifyDataSetChanged()
                }
            } else {
                println("arrayList : " + activity.arrayList!!.size)
                if (activity.chatMessageAdapter.messageList.isNullOrEmpty()) activity.noRecordTextView()
            }
            Constant.setLocalFileStatus(activity.arrayList)
            activity.arrayListTempSearch.clear()
            activity.arrayListTempSearch.addAll(activity.arrayList!!)
            activity.setAdapter(activity.arrayList!!)

            // Tags are applied again here whatever the message count, so a response with no
            // messages but some tags still fills divLikeContent. A null tags list leaves it empty.
            Constant.showlog("callStarMessage reponse row getTags =  " + (response.body() as StarredMessageModel).tags?.size)
            activity.divLikeContent.clear()
            (response.body() as StarredMessageModel).tags?.let { activity.divLikeContent.addAll(it) }
            if (activity.adapter != null) activity.adapter!!.notifyDataSetChanged()
            if (activity.staradapter != null) activity.staradapter!!.resetData()
            if (activity.staradapter != null) activity.staradapter!!.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Constant.dismissProgressDialog()
        activity.arrayListTempSearch.clear()
        activity.arrayListTempSearch.addAll(activity.arrayList!!)
        activity.setAdapter(activity.arrayList!!)
    }
}
