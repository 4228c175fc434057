/*
 * A searchable member list for one chat channel, with a per-member action dialog. onCreate must
 * run before anything else, because it fills userListTemp, channel_id, chat_type and isAdmin from
 * the intent and builds the adapter and ChatMessageController that later calls use. Typing filters
 * the adapter. The companion handlers send dialog choices into removeUser, which picks one of
 * three paths: removal through removeUser2, a role change through the updateChannel request, or
 * handing the chosen member back to the caller as JSON through setResult before finishing.
 */
package com.app.aaochat.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.DialogButtonClickListener
import com.app.aaochat.DialogClickListener
import com.app.aaochat.adapter.GroupUserInfoAdapter
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityUserSearchBinding
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.interFace.RemoveUserInterface
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.sndkcorp.aaochat.R

class SearchUserActivity : BaseActivity(), RemoveUserInterface {

    /**
     * Holds the members that are shown and filtered. removeUser, callChangeRole and
     * sendIntentResult index into it by the position the adapter reports.
     */
    var userListTemp: ArrayList<UserRecentModel> = ArrayList()
    lateinit var chatMessageController: ChatMessageController
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    var channelRecentModel: Message? = null
    var groupUserInfoAdapter: GroupUserInfoAdapter? = null
    /**
     * Filled in onCreate from the message's channel id. If the message has no channel, the safe
     * call gives null, and toString turns that into the text "null".
     */
    var channel_id:String=""
    var chat_type:Int = 0
    lateinit var binding:ActivityUserSearchBinding
    var isAdmin:Boolean = false
    /**
     * Remembers the position chosen for "send message" so that sendIntentResult can serialize that
     * same member.
     */
    var userGroupPosition:Int=0
    var groupListString:String = ""
    var userProfileId:String = ""


    // Click handlers invoked by the listeners of the search view and the user popup dialog.
    companion object {
        /**
         * The members label makes callChangeRole send user_type "member", which turns an admin
         * back into a plain member.
         */
        @JvmStatic fun onRemoveMemberClick(activity: SearchUserActivity, position:Int, dialog:Dialog,view: View)
        {
            activity.removeUser(position,activity.getString(R.string.members))
            dialog.dismiss()
        }

        /**
         * The make_admin label matches neither the delete branch nor the sendmessage branch in
         * removeUser, so it reaches callChangeRole and becomes user_type "admin".
         */
        @JvmStatic fun onMakeAdminClick(activity: SearchUserActivity, position:Int, dialog:Dialog,view: View)
        {
            activity.removeUser(position,activity.getString(R.string.make_admin))
            dialog.dismiss()
        }

        @JvmStatic fun onDismissDialogClick(dialog: Dialog,view: View)
        {
            dialog.dismiss()
        }


        @JvmStatic fun onStartChatClick(activity: SearchUserActivity, user: UserRecentModel,dialog: Dialog,view: View)
        {
            Constant.startNewChatFromUserID(activity, user)
            dialog.dismiss()
        }


        /**
         * The delete label sends the removal to ChatMessageController.removeUser2 rather than to
         * the role update.
         */
        @JvmStatic fun onDeleteUserClick(activity: SearchUserActivity, position:Int, dialog:Dialog,view: View)
        {
            activity.removeUser(position,activity.getString(R.string.delete))
            dialog.dismiss()
        }


        @JvmStatic fun onClearSearchClick(activity: SearchUserActivity, view: View){
            // Clearing the text fires the TextWatcher below. That hides the clear icon and runs
            // the filter again with an empty value.
            activity.binding.edSearchView.text!!.clear()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_search)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent))

        setSupportActionBar(binding.toolbarChatInfo)


        userListTemp.clear()
        // The cast throws if the extra is absent or is not an ArrayList, so callers must always
        // supply the user list.
        userListTemp.addAll(
            intent.getSerializableExtra(
                Constant.
                searchUserActivity_intentData_key_userlist)
            as ArrayList<UserRecentModel>)


        var item = intent?.extras?.getSerializable(resources.getString(R.string.usermodelmessage))
        // The safe cast gives null for anything that is not a Message, and the !! on the next line
        // then throws. The intent therefore has to carry a Message under this key.
        channelRecentModel = item as? Message
        channel_id = channelRecentModel!!.channel?.id.toString()

        isAdmin = intent.getBooleanExtra(Constant.
        searchUserActivity_intentData_key_isAdmin,false)

        // With no channel, the elvis keeps chat_type at its default 0 and the profile id comes
        // from channelId. With a channel, searchUserId is used, and channelType must be non-null
        // or the !! throws.
        if(channelRecentModel!!.channel==null) {
            chat_type = channelRecentModel!!.channel?.channelType ?: chat_type
            userProfileId = channelRecentModel!!.channelId.toString()
        }
        else{
            userProfileId = channelRecentModel!!.searchUserId.toString()
            chat_type = channelRecentModel!!.channel!!.channelType!!
        }
        Constant.showlog(TAG+" ChatUserInfoActivity userProfileId "+userProfileId)



        binding.recycleViewUserMemberList.layoutManager = linearLayoutManager


        // The same list instance is handed to the adapter, and this activity is passed as its
        // RemoveUserInterface, so adapter callbacks arrive back at removeUser and showPopupDialog.
        groupUserInfoAdapter = GroupUserInfoAdapter(this,userListTemp,0
            , this, isAdmin)
        binding.recycleViewUserMemberList.adapter = groupUserInfoAdapter
        groupUserInfoAdapter!!.notifyDataSetChanged()
        binding.recycleViewUserMemberList.setHasFixedSize(true)

        chatMessageController = ChatMessageController(this)


        binding.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (s!!.isNotEmpty()) {
                    binding.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.ivClearSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                // The query is lower-cased and trimmed before filtering; for example, typing "
                // Ann " filters with "ann". A positive result shows the list, and zero or less
                // shows the no-result text instead.
                val filterValue = groupUserInfoAdapter?.setFilterValue(binding.edSearchView.text.toString().toLowerCase().trim())

                if (filterValue!! > 0){
                    binding.linearUserList.visibility = View.VISIBLE
                    binding.txtNoResultFound.visibility = View.GONE
                }else{
                    binding.linearUserList.visibility = View.GONE
                    binding.txtNoResultFound.visibility = View.VISIBLE
                }
            }
        })

        binding.ivClearSearch.setOnClickListener {
            onClearSearchClick(this,it)
        }


    }

    /**
     * Chooses the action by comparing typeOf with localized resource strings. Delete removes the
     * member, sendmessage returns the member to the caller, and any other label, such as members
     * or make_admin, becomes a role change.
     */
    override fun removeUser(userGroupPosition: Int, typeOf: String) {


        if(typeOf==resources.getString(R.string.delete)) {

            chatMessageController.removeUser2(channel_id,
                userListTemp[userGroupPosition].user_id.toString(),
                binding.llMainView,RemoveSearchUserListener(this,userGroupPosition))
        }
        else if(typeOf==resources.getString(R.string.sendmessage)) {
            // Must be stored before sendIntentResult runs, because that method reads the field
            // rather than taking the position as a parameter.
            this.userGroupPosition = userGroupPosition
            sendIntentResult(resources.getString(R.string.refresh_new_user))
        }
        else{
            callChangeRole(userGroupPosition,typeOf)
        }

    }




    private fun callChangeRole(position: Int,typeOf:String)
    {
        // The offline check comes before showProgressDialog, so no progress dialog is shown when
        // no request is sent; the network error appears on llMainView instead.
        if (!Constant.isConnectingToInternet(this))
        {
            Constant.showmessage(binding.llMainView,getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(
            this,
            getString(R.string.dialog_text),
            false
        )
        val update = HashMap<String, String>()
        update["channel_id"] = channel_id
        update["user_id"] = userListTemp[position].user_id.toString()
        // Only the members label yields "member". Every other label that reaches this point,
        // make_admin included, yields "admin".
        if(typeOf==resources.getString(R.string.members)) {
            update["user_type"] = "member"
        }
        else{
            update["user_type"] = "admin"
        }

        val call = ApiInterface.APIRest.create()
            .updateChannel(Constant.getAuthHeader(this),update)
        // The callback receives the label and the position so that it can act on this member once
        // the update response arrives.
        call.enqueue(AdminUpdateCallback(this,typeOf,position))
    }




    @SuppressLint("ResourceAsColor")
    override fun showPopupDialog(itemView: View, type: Int, user: UserRecentModel) {

        val dialog = Dialog(this, R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogBinding = DialogSelectAttachmentBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.txtAttachment.text = user.full_name
        dialogBinding.txtAttachment.setTypeface(dialogBinding.txtAttachment.getTypeface(), Typeface.BOLD)
        dialogBinding.txtAttachment.setTextColor(ContextCompat.getColor(this, R.color.heading_black))

        if(isAdmin) {
            // The comparison is case-sensitive (ignoreCase is false), against the userId stored in
            // preferences.
            if (user.user_id.equals(
                    Prefrence.getStringPreference(this, "userId"), false
                )
            ) {
                dialogBinding.txtExistingAttachment.visibility = View.GONE
                dialogBinding.txtMakeAdmin.visibility = View.GONE
                dialogBinding.viewMakeAdmin.visibility = View.GONE
                dialogBinding.txtDismissAdmin.visibility = View.VISIBLE
                dialogBinding.viewDismissAdmin.visibility = View.VISIBLE
                dialogBinding.txtRemovefromGroup.visibility = View.GONE
                dialogBinding.viewRemovefromGroup.visibility = View.GONE
            } else {
                dialogBinding.txtExistingAttachment.visibility = View.VISIBLE
                dialogBinding.txtExistingAttachment.text = getString(R.string.sendmessage)

                if (user.isIs_admin()) {
                    dialogBinding.txtDismissAdmin.visibility = View.VISIBLE
                    dialogBinding.viewDismissAdmin.visibility = View.VISIBLE
                    dialogBinding.txtMakeAdmin.visibility = View.GONE
                    dialogBinding.viewMakeAdmin.visibility = View.GONE
                } else {
                    dialogBinding.txtDismissAdmin.visibility = View.GONE
                    dialogBinding.viewDismissAdmin.visibility = View.GONE

                    // When channel type is 2, make-admin is hidden for non-admin members, so only
                    // dismiss-admin and removal remain as role-related options.
                    if (channelRecentModel!!.channel!!.channelType != 2) {
                        dialogBinding.txtMakeAdmin.visibility = View.VISIBLE
                        dialogBinding.viewMakeAdmin.visibility = View.VISIBLE
                    } else {
                        dialogBinding.txtMakeAdmin.visibility = View.GONE
                        dialogBinding.viewMakeAdmin.visibility = View.GONE
                    }
                }
                dialogBinding.txtRemovefromGroup.visibility = View.VISIBLE
                dialogBinding.viewRemovefromGroup.visibility = View.VISIBLE
            }
        }
        else {
            if (!user.user_id.equals(
                    Prefrence.getStringPreference(
                        this,
                        "userId"
                    ), false
                )
            ) {
                dialogBinding.txtExistingAttachment.text = getString(R.string.sendmessage)
                dialogBinding.txtExistingAttachment.visibility = View.VISIBLE
                dialogBinding.txtMakeAdmin.visibility = View.GONE
                dialogBinding.viewMakeAdmin.visibility = View.GONE
                dialogBinding.txtDismissAdmin.visibility = View.GONE
                dialogBinding.viewDismissAdmin.visibility = View.GONE
                dialogBinding.txtRemovefromGroup.visibility = View.GONE
                dialogBinding.viewRemovefromGroup.visibility = View.GONE
            }
        }

        dialogBinding.txtExistingAttachment.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
        dialogBinding.txtCancel.setTextColor(ContextCompat.getColor(this, R.color.color_orange))

        dialogBinding.txtExistingAttachment.setOnClickListener(DialogButtonClickListener(this, user,4,dialog))
        // The three buttons share one listener class and are told apart by the codes 0, 1 and 2,
        // for dismiss-admin, make-admin and remove respectively.
        dialogBinding.txtDismissAdmin.setOnClickListener(SearchDialogClickListener(this, type,dialog,0))
        dialogBinding.txtMakeAdmin.setOnClickListener(SearchDialogClickListener(this, type,dialog,1))
        dialogBinding.txtRemovefromGroup.setOnClickListener(SearchDialogClickListener(this, type,dialog,2))
        dialogBinding.txtCancel.setOnClickListener(DialogClickListener(dialog,10))
        dialog.show()
    }


    /**
     * Always returns result code 1002 with typeOf attached, then finishes this activity.
     */
    fun sendIntentResult(typeOf:String)
    {
        val returnIntent = Intent()
        returnIntent.putExtra(resources.getString(R.string.isTypeOf), typeOf)
        // Only refresh_new_user adds the member, as JSON, at userGroupPosition. removeUser's
        // sendmessage branch is what passes this value.
        if(typeOf==resources.getString(R.string.refresh_new_user)) {
            var list_string = Gson().toJson(userListTemp[userGroupPosition])
            returnIntent.putExtra(resources.getString(R.string.group_user_list), list_string)
        }
        setResult(1002, returnIntent)
        finish()
    }


    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar's up arrow through customOnBackPressed. Returning true marks the
        // navigation as handled.
        customOnBackPressed()
        return true
    }



}
