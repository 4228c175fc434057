/*
 * Shows the labels returned for a message. On HTTP 200 with status "success", a non-empty data
 * array goes to a dialog without buttons, and an empty one shows a short toast instead. Any other
 * status, code or a failed call only closes the progress dialog.
 */
package com.app.aaochat.utils

import android.content.Context
import android.widget.Toast
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.showMessageInDialogWithoutButton
import com.app.aaochat.utils.Constant.Companion.showlog
import com.sndkcorp.aaochat.R
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMessageLabelCallback(val context: Context) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        // The progress dialog is closed whatever the reply's code.
        dismissProgressDialog()
        if (response!!.code() == 200) {
            val bodyString: String = response.body()!!.string()
            showlog("getAppUpdate reponse is " + bodyString)
            val resObj = JSONObject(bodyString)
            showlog("reponse is $bodyString")
            // getString throws a JSONException when "status" is missing, unlike the optString
            // calls used elsewhere.
            if (resObj.getString("status") == "success") {
                val data: JSONArray
                data = resObj.getJSONArray("data")
                val labels = data.toString()
                // Removing brackets turns ["a","b"] into "a","b", and this text is used only in
                // the log line below.
                val labelsList = labels.replace("[", "").replace("]", "")
                showlog("Constant Get lables for the message is $labelsList")
                if(data.length()>0) {
                    showMessageInDialogWithoutButton(context, data)
                }else{
                    Toast.makeText(context,context.resources.getString(R.string.constants_unassigned_label),Toast.LENGTH_SHORT).show()
                }
            }


        }
    }
}
