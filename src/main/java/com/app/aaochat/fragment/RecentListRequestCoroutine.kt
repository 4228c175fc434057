/*
 * Sends the recent-messages request: a map holding only the fragment's timestamp goes to recentNew
 * with the auth header, the keyboard is hidden, and RecentMessagesCallback handles the reply
 * asynchronously.
 */
package com.app.aaochat.fragment

import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import java.util.HashMap

suspend fun recentListRequestCoroutine(
        recentFragment: RecentFragment) {
    val mParams: HashMap<String, String> = HashMap()
    mParams["timestamp"] = recentFragment.timestamp

    val call = ApiInterface.create().recentNew(
            Constant.getAuthHeader(recentFragment.requireContext()),
            mParams)
    Constant.hideKeyboard(
            recentFragment.requireActivity(),
            recentFragment.binding.includeEditTextLayout.edSearchView)
    call.enqueue(RecentMessagesCallback(recentFragment))
}
