/*
 * Success delivers a JSONObject and may throw JSONException, while failure delivers only a message
 * string.
 */
package com.app.aaochat.interFace

import org.json.JSONException
import org.json.JSONObject

public interface CallBackJSONObject {
    @Throws(JSONException::class)
    fun onSuccess(response: JSONObject)
    fun onFailure(message: String)
}
