/*
 * Shows the info list for one message id. onCreate reads the id from the intent, and setId sets up
 * the toolbar and binds an adapter over the empty forwardList before getMessageInfo sends the id
 * to the messageInfo endpoint. The response goes to ChatMessageInfoCallback, which is given this
 * activity.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.MessageInfoAdapter
import com.app.aaochat.databinding.ActivityMessageInfoBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R

class ChatMessageInfoActivity : BaseActivity(),View.OnClickListener
{
    lateinit var binding: ActivityMessageInfoBinding
    lateinit var activity:Activity
    var messageInfoAdapter: MessageInfoAdapter? = null
    lateinit var userId:String

    var message_id  : String = ""
    // Starts empty, and the adapter is given this same list instance.
    var forwardList = ArrayList<UserRecentModel>()
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_info)
        // A white status bar is paired with the light-status-bar flag so that the status icons are
        // drawn dark and stay visible.
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity=this@ChatMessageInfoActivity
        try
        {
            // A missing extra gives null, and toString turns it into the text "null", which is
            // then sent as the message id.
            message_id=intent.getStringExtra(Constant.chatMessageInfoActivity_intentData_key_messageId).toString()
        }
        catch (e:Exception)
        {
            Constant.showlog(" ChatMessageInfoActivity message Exception = "+e.message)
        }
        Constant.showlog(" ChatMessageInfoActivity message_id = "+message_id)
        setId()
    }
    private fun setId()
    {
        userId = Prefrence.getStringPreference(activity, "userId").toString()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title =  resources.getString(R.string.chat_message_info_message_info)
        messageInfoAdapter=MessageInfoAdapter(activity,forwardList,NoOpAdapterListener())
        messageInfoAdapter!!.changeSelectedText = false
        binding.recycleViewRecent.layoutManager=linearLayoutManager
        binding.recycleViewRecent.adapter=messageInfoAdapter
        messageInfoAdapter!!.notifyDataSetChanged()
        getMessageInfo()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            android.R.id.home ->             {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?)
    {
    }

    private fun getMessageInfo()
    {
        // When offline, it stops before the progress dialog or the request and shows the network
        // error on linearForward.
        if (!Constant.isConnectingToInternet(activity)) {
            Constant.showmessage(binding.linearForward,activity.getString(R.string.error_network))
            return
        }
        val loadingdialog = activity.getString(R.string.dialog_text)
        // Nothing in this method closes the dialog once it has been shown.
        Constant.showProgressDialog(activity, loadingdialog, false)
        val map = HashMap<String, String>()
        map["message_id"] = message_id
        val jsonCall = ApiInterface.APIRest.create().messageInfo(Constant.getAuthHeader(activity), map)
        Constant.showlog("ChatMessageInfoActivity getMessageInfo call ")
        // Retrofit runs the call asynchronously and on Android delivers the result to the callback
        // on the main thread.
        jsonCall.enqueue(ChatMessageInfoCallback(this@ChatMessageInfoActivity))

    }

    override fun onResume() {
        super.onResume()
    }
}
