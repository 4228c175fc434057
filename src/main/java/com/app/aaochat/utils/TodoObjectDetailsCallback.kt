/*
 * Handles the reply to the object-details request enqueued by WebHelper.getTodoObjectDetails. A
 * 200 body is parsed into one JSON object and given to the caller's onSuccess, after which status
 * and data sizes are only logged. Other codes and transport errors go to onFailure and close the
 * progress dialog.
 */
package com.app.aaochat.utils

import com.app.aaochat.interFace.CallBackJSONObject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodoObjectDetailsCallback(private val callBackJSONObject:CallBackJSONObject):  Callback<ResponseBody>{
    /**
     * Reports the throwable's description to the caller. It dismisses the dialog
     * after notifying the caller.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.showlog("  getTodoObjectDetails onFailure = " + call.request().body)
        callBackJSONObject.onFailure(t.toString())
        Constant.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        // Any code other than 200, including other 2xx codes, is treated as failure.
        if (response!!.raw().code == 200) {

            val starttime = response.raw().sentRequestAtMillis

            // Logs the round-trip time from OkHttp's send and receive timestamps; for example,
            // 1000 and 1180 give 180 ms.
            Constant.showlog("  getTodoObjectDetails response time : ${response.raw().receivedResponseAtMillis - starttime} ms")

            val myBody = response.body()!!

            // string() consumes the body, which can be read only once, so the text is held for
            // both logging and parsing.
            val bodyString = myBody.string()
            Constant.showlog("  getTodoObjectDetails response is $bodyString")
            val result = JSONObject(bodyString)

            // onSuccess fires before status is read, and a missing status key then makes getString
            // throw.
            callBackJSONObject.onSuccess(result)

            val status = result.getString("status")
            if (status == "success") {
                val data = result.getJSONArray("data")
                Constant.showlog("  getTodoObjectDetails response data.length() = ${data.length()}")


                if (data.length() > 1) {
                    val areaArray = data.getJSONArray(0)
                    // Reads both arrays only when "data" holds at least two elements.
                    val objectArray = data.getJSONArray(1)

                    Constant.showlog("  getTodoObjectDetails   areaArray.length() = ${areaArray.length()}")
                    Constant.showlog("  getTodoObjectDetails   objectArray.length() = ${objectArray.length()}")

                }
            }


            Constant.showlog("  getTodoObjectDetails response message = ")

        } else {
            // The message joins the code and the reason phrase, for example "404 Not Found".
            callBackJSONObject.onFailure("${response.code()} ${response.message()}")
            Constant.dismissProgressDialog()
        }
    }
}
