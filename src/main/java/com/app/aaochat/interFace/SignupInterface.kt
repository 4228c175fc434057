/*
 * Signup callback that receives the JSON result with the password and may throw JSONException.
 */
package com.app.aaochat.interFace

import org.json.JSONException
import org.json.JSONObject

public interface SignupInterface {
    @Throws(JSONException::class)
    public fun signupResult(jsonObject: JSONObject, password: String)
}
