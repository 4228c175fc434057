/*
 * Shows a grid of group members handed in by the launching intent, lets the user drop members,
 * name the group, pick a photo and set the one-way and broadcast switches, then posts a
 * create-group request. setUIId loads the member list into selectedarrayList, and that same list
 * is used by the adapter, the request body and the back result. Tapping a member calls
 * selectGroupMemober, which removes it. Tapping done validates the input and calls
 * callCreateGroup, which sends the request asynchronously to CreateGroupCallback2. The picker
 * result sets uri, which uploadImage sends together with channelRecentModel.id. onCreate must
 * assign binding before anything else runs.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.GroupMemberSelectListener
import com.app.aaochat.adapter.SelectGroupMember
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivitySubGroupBinding
import com.app.aaochat.model.CreateGroupJsonModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.sndkcorp.aaochat.R

class CreateSubGroupActivity : BaseActivity(), GroupMemberSelectListener,
    View.OnClickListener {
    /**
     * Assigned in onCreate before setUIId runs; every other method reads it, so none may be called
     * before onCreate.
     */
    lateinit var  binding: ActivitySubGroupBinding
    /**
     * When true, the header text changes, a blank group name is accepted, and the request carries
     * the current user's id as admin.
     */
    var copyGroup = false
    /**
     * Set only by onActivityResult on RESULT_OK and null until then; uploadImage force-unwraps it.
     */
    var uri: Uri? = null
    var strArray = ""
    /**
     * Four columns; built in a field initializer with this activity as its context.
     */
    var gridLayoutManager = GridLayoutManager(this, 4)
    var booleanFlag = false
    var selectGroupMember: SelectGroupMember? = null
    lateinit var chatMessageController: ChatMessageController

    /**
     * One shared instance: the adapter shows it, selectGroupMemober shrinks it, callCreateGroup
     * sends it as users, and customOnBackPressed returns it.
     */
    var selectedarrayList: ArrayList<UserRecentModel> = arrayListOf()

    var channelRecentModel = Message()

    private fun setUIId() {
        // The launching intent must supply this extra; if it is absent, the cast fails and the
        // screen crashes.
        selectedarrayList =
            intent.getSerializableExtra(getString(R.string.group_user_list)) as ArrayList<UserRecentModel>
        copyGroup = intent.getBooleanExtra(Constant.createSubGroupActivity_intentData_key_copyGroup, false)
        if(copyGroup) {
            binding.includeSearchUserList.txtNewGroupName.text =
                getResources().getString(R.string.create_duplicate_group)
        }

        // Label is the list size plus a suffix, e.g. 3 members gives "3 selected";
        // selectGroupMemober recomputes it after each removal.
        binding.includeSearchUserList.txtTotalMember.text =
            "" + selectedarrayList.size + " selected"

        binding.includeSearchUserList.searchView.visibility = View.GONE
        binding.recycleViewSelectList.layoutManager = gridLayoutManager
        binding.tvOneWayMode.text =
            ApplicationClass.frontendChatConfiguration?.oneToOneFeatureName
        binding.includeSearchUserList.imgSearchView.visibility = View.GONE
        binding.includeSearchUserList.imgSearchViewDone.visibility = View.VISIBLE
        // The activity is passed twice: once as the adapter's context and once as its
        // GroupMemberSelectListener for member taps.
        selectGroupMember =
            SelectGroupMember(
                this@CreateSubGroupActivity,
                selectedarrayList,
                this
            )
        binding.recycleViewSelectList.adapter = selectGroupMember
        selectGroupMember!!.notifyDataSetChanged()
        binding.includeSearchUserList.imgSearchViewDone.setOnClickListener(this@CreateSubGroupActivity)

        binding.includeSearchUserList.imgBackSearch.setOnClickListener(this@CreateSubGroupActivity)

        binding.imgGroupCreate.setOnClickListener(this@CreateSubGroupActivity)

        // One-way mode and broadcast mode exclude each other
        binding.switchOneWay.setOnCheckedChangeListener(
            CreateSubGroupCheckedListener(this, 0))

        binding.switchBroadcast.setOnCheckedChangeListener(
            CreateSubGroupCheckedListener(this, 1))
    }

    /**
     * Without a connection only a message is shown and nothing is sent; otherwise a progress
     * dialog opens, and closing it is left to the callback.
     */
    fun callCreateGroup() {
        if (!Constant.isConnectingToInternet(this)) Constant.showmessage(binding.linearSubGroup, getString(R.string.error_network))
        else {
            Constant.showProgressDialog(this,getString(R.string.dialog_text),false)
            val createGroupJsonModel = CreateGroupJsonModel()
            // Admin is filled only when copying; a normal sub-group request leaves it at the
            // model's default.
            if (copyGroup) {
                createGroupJsonModel.admin =
                    "" + Prefrence.getStringPreference(this, "userId")
            }
            createGroupJsonModel.channelName =
                binding.editGroupName.text.toString()
            createGroupJsonModel.users =
                selectedarrayList
            // Each switch maps directly to a flag, so both flags are sent on every request, true
            // or false.
            if (binding.switchOneWay.isChecked) {
                createGroupJsonModel.privateMode = true
            } else {
                createGroupJsonModel.privateMode = false
            }
            if (binding.switchBroadcast.isChecked) {
                createGroupJsonModel.broadcastGroup = true
            } else {
                createGroupJsonModel.broadcastGroup = false
            }
            val apiInterface2 = ApiInterface.create()
            val authHeader = Constant.getAuthHeader(this@CreateSubGroupActivity)

            val call =
                apiInterface2.createGroup(authHeader, createGroupJsonModel)
            // Asynchronous; the response is handled by CreateGroupCallback2, which holds this
            // activity.
            call.enqueue(CreateGroupCallback2(this))
        }
    }

    /**
     * Returns the possibly shortened member list with RESULT_CANCELED so the caller can see
     * removals, then finishes before the base handling runs.
     */
    override fun customOnBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra(
            this@CreateSubGroupActivity.resources.getString(R.string.group_user_list),
            selectedarrayList
        )
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
        super.customOnBackPressed()
        return

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked and requestCode is ignored, so any OK result is treated as a
        // picked image; if data is null, uri becomes null.
        when (resultCode) {
            Activity.RESULT_OK -> {
                uri = data?.data
                // Previews the picked image with rounded corners and bypasses the memory cache;
                // the camera icon shows while it loads and if loading fails.
                Glide.with(this)
                    .load(uri)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_camera_grey).error(R.drawable.ic_camera_grey)
                    .into(
                        binding.imgGroupCreate
                    )
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }

    /**
     * Views are matched by identity against the bound views, so a null view matches no branch.
     */
    override fun onClick(v: View?) {
        if (v === binding.includeSearchUserList.imgSearchViewDone) {
            // Checks run in order: name (skipped when copying), then member count, then create.
            // For example, copyGroup true with a blank name and 2 members creates the group; 0
            // members shows the select-contact message.
            if (binding.editGroupName.text.toString().trim().isEmpty() && !copyGroup) {
                Constant.showmessage(
                    binding.linearSubGroup,
                    this@CreateSubGroupActivity.resources.getString(R.string.please_enter_group_name)
                )
            } else if (selectedarrayList.size == 0) {
                Constant.showmessage(
                    binding.linearSubGroup,
                    this@CreateSubGroupActivity.resources.getString(R.string.plese_select_one_contact)
                )
            } else if (copyGroup) {
                callCreateGroup()
            } else {
                callCreateGroup()
            }
        } else if (v === binding.includeSearchUserList.imgBackSearch) {
            customOnBackPressed()
        } else if (v === binding.imgGroupCreate) {
            // Square crop, compression to 1024 and a 1080x1080 cap; the result comes back through
            // onActivityResult.
            ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sub_group
        )
        // Dark status-bar icons drawn on a white status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        chatMessageController = ChatMessageController(this)
        setUIId()
    }

    /**
     * Linear search by user_id, and only the first match is removed. Example: for [a, b, c],
     * tapping b removes index 1 and the label shows "2 selected". A member not in the list is
     * never added; only the label is rewritten.
     */
    override fun selectGroupMemober(userRecentModel: UserRecentModel) {
        var isRemove = false
        var remoPos = 0
        for (i in 0 until selectedarrayList.size) {
            if (selectedarrayList[i].user_id.equals(userRecentModel.user_id)) {
                isRemove = true
                remoPos = i
                break
            }
        }

        if (isRemove) {
            selectedarrayList.removeAt(remoPos)
            selectGroupMember!!.notifyDataSetChanged()
        }
        binding.includeSearchUserList.txtTotalMember.text =
            "" + selectedarrayList.size + " selected"
    }

    /**
     * Requires uri and channelRecentModel.id to be non-null, or the !! throws; after logging, it
     * hands the image, the channel id, the preview view and the callback to the controller.
     */
    fun uploadImage() {
        Constant.showlog("uploadImage channelRecentModel getChannelId " + channelRecentModel.id)
        Constant.showlog("uploadImage channelRecentModel getChannelId " + channelRecentModel.channel)
        Constant.showlog("uploadImage channelRecentModel getChannelId " + channelRecentModel.getsearchUserName())
        Constant.showlog("uploadImage channelRecentModel getChannelId " + channelRecentModel.getsearchUserId())
        val groupImageFile = uri!!
        chatMessageController.uploadGroupImage2(
            groupImageFile,
            channelRecentModel.id!!,
            binding.imgGroupCreate,
            UploadImageCallback(this)
        )


    }

    companion object {
        /**
         * with(activity) makes binding refer to that activity's views. Checking one-way unchecks
         * broadcast, which fires broadcast's own listener with false.
         */
        @JvmStatic fun onOneWaySwitchChanged(activity: CreateSubGroupActivity, buttonView: CompoundButton, checked: Boolean) = with(activity) {
                Constant.showlog(" switchOneWay isChecked " + checked)
                if (checked) {
                    binding.switchBroadcast.isChecked = false
                    binding.switchBroadcast.isSelected = false

                    val showBroadcastGroup =
                        ApplicationClass.frontendChatConfiguration?.showBroadcastGroup
                } else {
                    val showBroadcastGroup =
                        ApplicationClass.frontendChatConfiguration?.showBroadcastGroup
                }
        }

        /**
         * Checking this switch clears and deselects the one-way switch; unchecking it changes no
         * other view.
         */
        @JvmStatic fun onOneToOneSwitchChanged(activity: CreateSubGroupActivity, buttonView: CompoundButton, checked: Boolean) = with(activity) {
                Constant.showlog(" switchEnableOnetoOne isChecked " + checked)
                if (checked) {
                    binding.switchOneWay.isSelected = false
                    binding.switchOneWay.isChecked = false

                    val showOneToOneEnabled =
                        ApplicationClass.frontendChatConfiguration?.showOneToOneGroup
                } else {
                    val showOneToOneEnabled =
                        ApplicationClass.frontendChatConfiguration?.showOneToOneGroup
                }
        }
    }
}
