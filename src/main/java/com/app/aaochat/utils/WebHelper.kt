/*
 * Starts the two to-do API requests. Each function checks connectivity first. When online, it
 * shows a progress dialog, wraps its single argument in a one-entry parameter map and builds the
 * Retrofit call with the auth header. It then enqueues the call with a callback class that reports
 * to callBackJSONObject. Both functions return at once, and results arrive later.
 */
package com.app.aaochat.utils

import android.content.Context
import com.app.aaochat.interFace.CallBackJSONObject
import com.app.aaochat.retrofit.ApiInterface
import com.sndkcorp.aaochat.R

class WebHelper {


    companion object{

        fun getTodoList(context: Context, channel_id: String, callBackJSONObject: CallBackJSONObject) {
            // When offline, no dialog is shown and the caller gets the network error string
            // straight away.
            if (Constant.isConnectingToInternet(context)) {

                val message=  context.getString(R.string.dialog_text)
                Constant.showProgressDialog(context, message, false)



                val postParam = HashMap<String, Any>()
                // puttin parameters in a  key pair like  postParam.put("key","value");
                postParam.put("channel_id", channel_id)

                val getTodoList = ApiInterface.APIRest.create().getTodoList(Constant.getAuthHeader(context), postParam)
                Constant.showlog("ToDoActivity getTodoList call channel_id = $channel_id")


                // enqueue runs the request off the calling thread, and Retrofit on Android
                // delivers the callback on the main thread.
                getTodoList.enqueue(TodoListCallback(callBackJSONObject))
            } else {
                callBackJSONObject.onFailure(context.getString(R.string.error_network))
            }
        }

        fun getTodoObjectDetails(context: Context, object_ids: String, callBackJSONObject: CallBackJSONObject) {
            if (Constant.isConnectingToInternet(context)) {
                val message=  context.getString(R.string.dialog_text)
                Constant.showProgressDialog(context, message, false)



                val postParam = HashMap<String, Any>()
                // puttin parameters in a  key pair like  postParam.put("key","value");
                postParam.put("object_ids", object_ids)

                // object_ids is sent as the single string given, without splitting.
                val getTodoList = ApiInterface.APIRest.create().getTodoObjectDetails(Constant.getAuthHeader(context), postParam)
                Constant.showlog("  getTodoObjectDetails call object_ids = $object_ids")


                getTodoList.enqueue(TodoObjectDetailsCallback(callBackJSONObject))
            } else {
                callBackJSONObject.onFailure(context.getString(R.string.error_network))
            }
        }

    }
}
