/*
 * Handles the review-question API reply for MainActivity. On HTTP 200 with status "success", it
 * increments the shared opened count, saves it under "application_opened_count" and sets
 * ApplicationClass.isReviewApiCalled. When a question text is present, it also shows the review
 * dialog on the UI thread. Other status codes, other statuses and network failures are ignored
 * without any feedback.
 */
package com.app.aaochat

import com.app.aaochat.model.GetReviewQuestionResponse
import com.app.aaochat.utils.Prefrence

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * openedCount is a Ref.IntRef, so the increment below is also seen by the code that created this
 * callback.
 */
class ReviewQuestionCallback(private val openedCount: Ref.IntRef, private val activity: MainActivity) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.code() == 200) {

            val reviewQuestionResponse = response.body() as GetReviewQuestionResponse?
            if(!reviewQuestionResponse?.status.isNullOrEmpty() && reviewQuestionResponse?.status.equals("success")) {
                openedCount.element++
                Prefrence.setIntegerPreference(
                        activity,
                        "application_opened_count",
                       openedCount.element
                    )
                // This is set only after a successful reply, so a failed call leaves the flag
                // unchanged.
                ApplicationClass.isReviewApiCalled = true
                if(!reviewQuestionResponse?.data?.question.isNullOrEmpty()) {
                    // runOnUiThread posts the dialog to the main thread because it works with
                    // views.
                    activity.runOnUiThread {
                        activity.showApplicationReviewDialog(reviewQuestionResponse)


                    }
                }



            }

        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }
}
