package com.app.aaochat.interFace

import com.google.gson.JsonObject
import retrofit2.Response

interface ChatMessageControllerResponse {
    fun onSuccess(response: Response<JsonObject>)
    fun onFailure(type: String)
}
