/*
 * Applies the JSON reply of a link-preview request to a ChatMessageActivity. A reply is kept only
 * if it still matches the activity's latest requested URL. Its fields then become the activity's
 * metaData and are drawn into the chat screen's preview views. A failure is only logged.
 */
package com.app.aaochat.activities

import com.app.aaochat.interFace.CallBackJSONObject
import com.app.aaochat.utils.Constant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class LinkPreviewCallback(val activity: ChatMessageActivity,val url: Ref.ObjectRef<*>)
    : CallBackJSONObject {

    override fun onFailure(message: String) {
        Constant.showlog("${activity.TAG}onTextChanged onLessThanSecond links ${activity.lastUrl}  message $message")
    }

    override fun onSuccess(jsonObject: JSONObject) {
        // url.element is read when the reply arrives. A mismatch drops the reply, so a slow reply
        // for an older URL never replaces a newer preview.
        if (activity.lastGetUrlApiCallURL != url.element) return
        // The anonymous TypeToken keeps the generic Map<String, String?> type so Gson can build a
        // string map.
        val type = object
            : TypeToken<Map<String, String?>?>() {}.type
        activity.metaData = Gson().fromJson(jsonObject.toString(), type)
        activity.lastUrl = url.element as String
        Constant.showlog("${activity.TAG}onTextChanged onLessThanSecond links ${activity.lastUrl} json = ${activity.metaData}")
        Constant.showlog("****Glide***** ******  Constant.loadPrevieUrl*******")

        Constant.loadPrevieUrl(
            activity,
            activity.metaData!!,
            activity.binding.linearLinkPreviewChat,
            activity.binding.imgLinkPreviewChat,
            activity.binding.txtPreviewLinkTitleChat,
            activity.binding.txtPreviewLinkDescChat
        )
    }

}
