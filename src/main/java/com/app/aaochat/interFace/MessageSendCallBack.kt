/*
 * Success returns a JSONObject, while failure carries no message or data.
 */
package com.app.aaochat.interFace

import org.json.JSONObject

public interface MessageSendCallBack {
    public fun onSucess(jsonObject: JSONObject)

    public fun onFailed()
}
