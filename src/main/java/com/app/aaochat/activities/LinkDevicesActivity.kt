/*
 * Lists the sessions logged in to this account and lets the user log one out. onCreate sets up the
 * toolbar, then setId attaches a LinkDeviceAdapter over linkDeviceList and starts the fetch, whose
 * response goes to LinkDevicesCallback. Tapping a row calls onLinkDeviceClick, which asks for
 * confirmation before callLogoutWebAPI sends that row's id. The result goes to
 * UnlinkDeviceCallback together with the row index. The adapter receives the same list instance
 * this activity holds.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.LinkDeviceAdapter
import com.app.aaochat.adapter.LinkDeviceClickListener
import com.app.aaochat.databinding.ActivityLinkDevicesBinding
import com.app.aaochat.model.linkdevice.LinkDevices
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R

class LinkDevicesActivity : BaseActivity(), View.OnClickListener, LinkDeviceClickListener {
    lateinit var binding: ActivityLinkDevicesBinding
    lateinit var activity: Activity
    lateinit var userId: String
    var linkDeviceList: ArrayList<LinkDevices> = ArrayList()
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    var linkDeviceAdapter: LinkDeviceAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_link_devices)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Must be set before setId, which reads preferences and shows dialogs through activity;
        // reading a lateinit property before it is set throws.
        activity = this
        // The empty-list text starts hidden, so it only appears if later code shows it.
        binding.txtNoLinkFound.visibility = View.GONE
        setId()
    }
    override fun onLinkDeviceClick(linkDeviceData: LinkDevices, index: Int) {

        // The dialog names the device by loginDevice, or shows "Unknown" when that is null or
        // empty.
        var linkDeviceUserMsg:String?=""
        if(!linkDeviceData.loginDevice.isNullOrEmpty()){
            linkDeviceUserMsg =linkDeviceData.loginDevice
        }else{
            linkDeviceUserMsg ="Unknown"
        }
        Constant.showlog("logout logout username  "+ linkDeviceUserMsg)
        // The arguments are the yes label, the no label, the device name, the logout message and
        // the callback. Only the yes button starts a logout; cancel does nothing.
        var confirmDialog =ConfirmDialog(resources.getString(R.string.yes),
            resources.getString(R.string.no),linkDeviceUserMsg!!,
            resources.getString(R.string.logout_message),
            object: ConfirmDialog.ConfirmDialogCallback{
                override fun onYesCick(username: String) {
                    // The device's _id becomes the login_id, and the index is passed so the
                    // response handler can find the tapped row.
                    callLogoutWebAPI(linkDeviceData._id,linkDeviceData,index)
                }

                override fun onCancel(username: String) {
                }

            })
        confirmDialog.show(supportFragmentManager,"dialog");

        Constant.showlog("****position click*****"+ index)
    }
    override fun onClick(v: View?) {
    }

    override fun finish() {
        super.finish()
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Repeats the toolbar setup from onCreate and also sets the title.
     */
    private fun setId() {
        userId = Prefrence.getStringPreference(activity, "userId").toString()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(resources.getString(R.string.linked_devices))



        // The adapter gets this activity as its click listener, which routes row taps to
        // onLinkDeviceClick.
        binding.recycleViewLinkDevice.adapter = LinkDeviceAdapter(this@LinkDevicesActivity, linkDeviceList, this@LinkDevicesActivity)
        binding.recycleViewLinkDevice.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        getLogedDevices()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            // Handle the menu item
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun customOnBackPressed() {
        super.customOnBackPressed()
    }


    private fun getLogedDevices() {
        Constant.showlog(TAG + " MainActivity getSliders ")
        // Without a connection this returns silently, unlike callLogoutWebAPI, which shows a
        // network error.
        if (!Constant.isConnectingToInternet(this)) {
            return
        }
        // The non-cancelable progress dialog is shown before the request is queued.
        Constant.showProgressDialog(activity, activity.getString(R.string.dialog_text), false)
        val apiService = ApiInterface.APIRest.create()
        val call = apiService.getLoggedDevices(Constant.getAuthHeader(this))
        call.enqueue(LinkDevicesCallback(this))
    }

    /**
     * The request body holds a single login_id entry, and the auth header comes from Constant.
     */
    fun callLogoutWebAPI(login_id:String,linkDeviceData:LinkDevices,index:Int) {
        if (!Constant.isConnectingToInternet(activity)) {
            Constant.showmessage(binding.linearLayout, activity.getString(R.string.error_network))
            return
        }
        val dialogText: String = activity.getString(R.string.dialog_text)
        Constant.showProgressDialog(activity, dialogText, false)
        val params = HashMap<String, String>()
        params.put("login_id", login_id)
        val apiService = ApiInterface.APIRest.create()
        val call = apiService.loggedDeviceLogOut(Constant.getAuthHeader(activity), params)
        // The call runs asynchronously, so this method returns before the logout completes.
        call.enqueue(UnlinkDeviceCallback(this, index))
    }
}
