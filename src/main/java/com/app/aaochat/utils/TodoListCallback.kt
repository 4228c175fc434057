/*
 * Receives the asynchronous to-do list reply started by WebHelper.getTodoList. A 200 reply is
 * parsed as one JSON object and handed whole to the caller's onSuccess, then only logged. Any
 * other code, or a transport failure, goes to the caller's onFailure and dismisses the progress
 * dialog.
 */
package com.app.aaochat.utils

import com.app.aaochat.interFace.CallBackJSONObject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodoListCallback(private val callBackJSONObject:CallBackJSONObject):  Callback<ResponseBody>{

    /**
     * Reports the throwable's description to the caller. The dialog is dismissed
     * after the caller is notified.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.showlog("ToDoActivity getTodoList onFailure = " + call.request().body)
        callBackJSONObject.onFailure(t.toString())
        Constant.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        // Only 200 counts as success, so a 201 or 204 reply takes the failure branch.
        if (response!!.raw().code == 200) {

            val starttime = response.raw().sentRequestAtMillis

            // For example, a request sent at 1000 ms and received at 1250 ms logs 250 ms.
            Constant.showlog("ToDoActivity getTodoList response time : ${response.raw().receivedResponseAtMillis - starttime} ms")

            val myBody = response.body()!!

            // An OkHttp body can be consumed only once, so the string is kept and reused for both
            // the log and the parse.
            val bodyString = myBody.string()
            Constant.showlog("ToDoActivity getTodoList response is $bodyString")
            val result = JSONObject(bodyString)

            // The caller receives the object before status is checked, so error-status replies
            // reach onSuccess too.
            callBackJSONObject.onSuccess(result)

            val status = result.getString("status")
            if (status == "success") {
                val data = result.getJSONArray("data")
                Constant.showlog("ToDoActivity getTodoList response data.length() = ${data.length()}")


                if (data.length() > 1) {
                    val areaArray = data.getJSONArray(0)
                    // "data" is expected as [areaArray, objectArray]; both are read only when it
                    // holds at least two elements.
                    val objectArray = data.getJSONArray(1)

                    Constant.showlog("ToDoActivity getTodoList   areaArray.length() = ${areaArray.length()}")
                    Constant.showlog("ToDoActivity getTodoList   objectArray.length() = ${objectArray.length()}")

                }
            }


            Constant.showlog("ToDoActivity getTodoList response message = ")

        } else {
            // Passes only the reason phrase, such as "Not Found" for a 404, without the code.
            callBackJSONObject.onFailure(response.message())
            Constant.dismissProgressDialog()
        }
    }
}
