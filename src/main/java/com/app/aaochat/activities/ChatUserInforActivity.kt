/*
 * Shows the details screen for one chat channel, either a one-to-one chat (chat_type 0) or a
 * group, built from the Message passed in the launching Intent. onCreate reads that Message into
 * channelRecentModel. setViewId then loads the avatar, wires the click handlers and decides which
 * actions are visible; for groups it fills userList through setGroupData and setAdapter. Member
 * actions come back through removeUser and showPopupDialog, and server changes go through
 * ApiInterface calls whose callback classes receive this activity. Incoming events update
 * channelRecentModel or userList and rebuild the screen, and results reach the caller through
 * sendIntentResult with result code 1002.
 */
package com.app.aaochat.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.GroupUserInfoAdapter
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.databinding.ActivityUserChatInfoNewBinding
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.databinding.RenameGroupNameDialogBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.RemoveUserInterface
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Implements RemoveUserInterface, so the member adapter and the event hooks below call back into
 * this activity. The companion helpers at the end give outside listener classes access to its
 * private methods.
 */
class ChatUserInforActivity : BaseActivity(), View.OnClickListener, RemoveUserInterface {
    /**
     * Assigned in onCreate before any other method touches a view, so nothing may read it earlier.
     */
    lateinit var binding: ActivityUserChatInfoNewBinding
    lateinit var chatMessageController: ChatMessageController
    var userProfileName: String = ""
    /**
     * Taken from the channel id as a string, and sent as "channel_id" in every request built here.
     * Events are matched against it.
     */
    var channel_id: String = ""
    var groupListString: String = ""
    var userProfileId: String = ""
    /**
     * 0 selects the one-to-one layout in setViewId, setViewData and deleteGroupAction; any other
     * value is treated as a group.
     */
    var chat_type: Int = 0
    var channelRecentModel: Message? = null
    /**
     * Group members shown in the list. After setGroupData, channel.users points at this same list
     * object, so changes to one show in the other.
     */
    var userList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Filtered members produced by callsearchview; it is cleared and refilled on each non-empty
     * query.
     */
    var userListTemp: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Index into userList stored by removeUser for the send-message action and read by
     * sendIntentResult; it must stay in range until that call.
     */
    var userGroupPosition = 0
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    /**
     * Once set by tapping the more control, setAdapter stops limiting the list to 5 rows for the
     * rest of this screen's life.
     */
    var moreCounterFlag: Boolean = false
    /**
     * Only ever set to true, in setGroupData, when the current user's id appears in
     * channel.admins. It decides which rows and popup actions appear.
     */
    var isAdmin: Boolean = false
    /**
     * Copied from channel.trashed in setViewId; when true, the visibility code hides the group's
     * edit and leave controls.
     */
    var isTrashed: Boolean = false
    /**
     * The image picked in onActivityResult; uploadImage dereferences it, so it must be set first.
     */
    var uri: Uri? = null
    var searchView: SearchView? = null
    var popupMenu: PopupMenu? = null
    var groupUserInfoAdapter: GroupUserInfoAdapter? = null
    /**
     * These menu items stay null until onCreateOptionsMenu runs, which is why the visibility code
     * reaches them with ?.
     */
    var menuAddUser: MenuItem? = null
    var action_info: MenuItem? = null
    var image_change_profile: MenuItem? = null
    var itemsearch: MenuItem? = null
    var menu: Menu? = null
    var switchGroup: Boolean = false
    /**
     * Set when the group was edited or a new picture was picked, so that customOnBackPressed
     * returns a refresh result instead of just finishing.
     */
    var onActivityResult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_chat_info_new)

        // Dark status bar icons over a fully transparent status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        val bundle: Bundle? = getIntent().getExtras()
        // The as? cast yields null when the extra is missing or of another type, and the !! on the
        // next line then throws. A Message under this key is therefore a precondition for opening
        // the screen.
        channelRecentModel = bundle?.getSerializable(resources.getString(R.string.usermodelmessage)) as? Message
        channel_id = channelRecentModel!!.channel?.id.toString()
        // With a channel present, the title comes from the channel name and the avatar URL uses
        // the message's channelId as its id.
        if (channelRecentModel!!.channel != null) {
            userProfileName = channelRecentModel!!.channel!!.channelName.toString()
            chat_type = channelRecentModel!!.channel!!.channelType!!
            userProfileId = channelRecentModel!!.channelId.toString()
        } else {
            userProfileId = channelRecentModel!!.getsearchUserId().toString()
            userProfileName = channelRecentModel!!.getsearchUserName().toString()
            chat_type = channelRecentModel!!.channel!!.channelType!!
        }
        Constant.showlog("$TAG ChatUserInfoActivity userProfileName $userProfileName")
        Constant.showlog("$TAG ChatUserInfoActivity userProfileId $userProfileId")
        // This per-activity controller handles removal, renaming and image upload.
        // callGetGroupUser instead uses the shared ApplicationClass instance.
        chatMessageController = ChatMessageController(this)
        // Must run last, because it reads chat_type, userProfileName and userProfileId, which are
        // set just above.
        setViewId()
    }

    private fun setAppBarOffset(offsetPx: Int) {
    }

    /**
     * Rebuilds the whole screen from channelRecentModel. It runs from onCreate, from
     * onNewMessageReceived and from the companion refresh helpers, so each step here must cope
     * with running again.
     */
    private fun setViewId() {
        // Both branches call the same loader with the name and id; only the ignored URL and format
        // arguments differ.
        if (chat_type == 0) {
            userDPimageLoad(
            Constant.userProfileImage,
            Constant.imageFormat,
            userProfileName,
            userProfileId)
        } else {
            userDPimageLoad(Constant.userGroupProfileLoadUrl,"",
                userProfileName,
                userProfileId)
        }
        binding.toolbarChat.title = userProfileName
        setSupportActionBar(binding.toolbarChat)
        binding.linearAddMembers.setOnClickListener(this)
        binding.txtClearGroup.setOnClickListener(this)
        binding.txtDeleteChat.setOnClickListener(this)
        binding.txtExitGroup.setOnClickListener(this)
        binding.txtDeleteGroup.setOnClickListener(this)
        binding.txtMoreUser.setOnClickListener(this)
        binding.txtStarredMessage.setOnClickListener(this)
        binding.txtEnableOnetoOne.setOnClickListener(this)
        binding.linearEnableOnetoOne.setOnClickListener(this)
        binding.toolbarImage.setOnClickListener(this)
        binding.imgPreview.setOnClickListener(this)
        // Read before setViewData and teamvisibilitychange, which both depend on it. The !!
        // requires the channel and its trashed flag to be non-null.
        isTrashed = channelRecentModel?.channel?.trashed!!
        binding.recycleViewUserMemberList.layoutManager = linearLayoutManager
        setViewData()
        // In a one-to-one chat the member list is hidden, and txtDeleteGroup is reused as the
        // Block/Unblock button.
        if (chat_type == 0) {
            binding.linearUserList.visibility = View.GONE
            Constant.showlog(TAG + " ChatUserInfoActivity getBlockedBy " + channelRecentModel?.channel!!.blockedBy)
            // An empty blockedBy means nobody has blocked, so the button offers Block. Otherwise
            // Unblock shows only to the user whose id is stored in blockedBy, so the blocked side
            // sees no button.
            if (channelRecentModel?.channel!!.blockedBy.isNullOrEmpty()) {
                binding.txtDeleteGroup.text = resources.getString(R.string.block)
            } else {
                binding.txtDeleteGroup.text = resources.getString(R.string.un_block)

                if (channelRecentModel?.channel!!.blockedBy.equals(
                        Prefrence.getStringPreference(this, "userId").toString(), ignoreCase = false
                    )) {
                    binding.txtDeleteGroup.visibility = View.VISIBLE
                } else {
                    binding.txtDeleteGroup.visibility = View.GONE
                }
            }
            val mIconBlock: Drawable = resources.getDrawable(R.drawable.ic_block_black_24dp, null)
            binding.txtDeleteGroup.setCompoundDrawablesWithIntrinsicBounds(mIconBlock, null, null, null)

        } else {
            // The server fetch starts first, then the list is filled at once from the locally held
            // channel. teamvisibilitychange comes after setGroupData because setGroupData is what
            // sets isAdmin.
            callGetGroupUser()
            setGroupData(channelRecentModel?.channel!!)
            teamvisibilitychange()

        }

       // A missing configuration counts the same as false and hides the clear-conversation
       // control.
       if(ApplicationClass.frontendChatConfiguration?.showClearConversation == true) {
          binding.txtClearGroup.visibility = View.VISIBLE
       }else{
          binding.txtClearGroup.visibility = View.GONE
       }
    }

    // The image URL and format arguments are not used; the picture always comes from the user picture URL.
    fun userDPimageLoad(imageUrl: String, imageFormat: String, name: String, id: String) {
        Constant.showlog("userDPimageLoad userDPimageLoad skipMemoryCache $onActivityResult")
        Constant.showlog("userDPimageLoad userDPimageLoad link----------------------------------- "
                + Constant.userUserThumbUrl + id + "/" + name)
        // The stamp is used as the Glide signature. With the disk cache off, a new stamp misses
        // the memory cache and forces a fresh download, while an unchanged stamp may reuse the
        // cached image.
        val stamp = Constant.getStamp(chat_type, channelRecentModel?.channelId ?: "")
        // Placeholder and error images both come from Constant.getName(name), so a failed load
        // still shows a picture for that name.
        Glide.with(this).load(Constant.userUserPictureUrl + id + "/" + name)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(RequestOptions.skipMemoryCacheOf(false))
            .apply(RequestOptions.signatureOf(ObjectKey(stamp)))
            .placeholder(Constant.getdrawable(this, Constant.getName(name)))
            .error(Constant.getdrawable(this, Constant.getName(name)))
            .listener(UserImageLoadListener(this, stamp, name))
            .into(binding.toolbarImage)
    }

    /**
     * Offline, it only shows the network message and returns before any progress dialog opens.
     * Online, the result goes to ChatUserFindChannelListener.
     */
    private fun callGetGroupUser(){
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.cordinatorLayout,
                resources.getString(R.string.error_network)
            )
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        ApplicationClass.chatMessageController?.findChannel(channel_id, ChatUserFindChannelListener(this))
    }

    /**
     * Example: with query "an", a member whose user_name is "Anna" or whose full_name contains
     * "an" in any case is kept. An empty query restores the full list with the 5-row limit.
     */
    private fun callsearchview(query: String) {
        if (query.length > 0) {
            userListTemp.clear()
            for (i in userList.indices) {
                // user_name is force-unwrapped, so every member must have one. A missing full_name
                // just matches nothing.
                val userName = userList[i].user_name!!.lowercase(Locale.getDefault())
                val fullName = if (!userList[i].full_name.isNullOrEmpty()) {
                    userList[i].full_name!!.lowercase(Locale.getDefault())
                } else {
                    ""
                }
                if (userName.contains(query, ignoreCase = true) || fullName.contains(query, ignoreCase = true)) {
                    userListTemp.add(userList[i])
                }
            }
            // searchFlag true makes setAdapter skip the row limit and the more control.
            setAdapter(userListTemp, true)
        } else {
            setAdapter(userList, false)
        }
    }

    /**
     * Visibility rules run in order: team and admin rules first, then the trashed override, then
     * the broadcast override. Because the broadcast block comes last, a trashed broadcast group
     * still shows the delete and clear controls.
     */
    fun teamvisibilitychange() {
        if (channelRecentModel?.channel!!.team_id.isNullOrEmpty()) {
            // For an admin in a non-team, non-broadcast group, the one-to-one row is shown only
            // when the configuration's showOneToOneGroup is true. The first VISIBLE is overwritten
            // by that check.
            if (channelRecentModel?.channel!!.channelType != ChannelType.BROADCASTGROUP.type && isAdmin) {
                binding.linearLeaveGroup.visibility = View.VISIBLE
                binding.linearEnableOnetoOne.visibility = View.VISIBLE
                if (ApplicationClass.frontendChatConfiguration?.showOneToOneGroup == true) {
                    binding.linearEnableOnetoOne.visibility = View.VISIBLE
                } else {
                    binding.linearEnableOnetoOne.visibility = View.GONE
                }
            } else {
                binding.linearEnableOnetoOne.visibility = View.VISIBLE
            }
        } else {
            binding.linearEnableOnetoOne.visibility = View.VISIBLE
        }
        if (isTrashed) {
            binding.linearLeaveGroup.visibility = View.GONE
            binding.linearEnableOnetoOne.visibility = View.GONE
            binding.txtDeleteGroup.visibility = View.GONE
            menuAddUser?.isVisible = false
        }
        if (channelRecentModel?.channel!!.channelType == ChannelType.BROADCASTGROUP.type) {
            binding.linearEnableOnetoOne.visibility = View.GONE
            binding.txtExitGroup.visibility = View.GONE
            binding.txtDeleteChat.visibility = View.GONE
            binding.txtDeleteGroup.visibility = View.VISIBLE
            binding.txtClearGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Events may arrive off the main thread, so view and model updates are posted to the UI
     * thread.
     */
    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog("$TAG RecentFragment onGroupNameChanged $data")
        runOnUiThread {
            Constant.showlog("data is groupNameChanged $data")
            if (data.optString("channel_id") == channel_id) {
                userProfileName = data.optString("channel_name")
                binding.toolbarChat.title = userProfileName
                // Also updates the model, so the rename dialog opened later starts with the new
                // name.
                channelRecentModel!!.channel!!.channelName = userProfileName
            }
        }
    }

    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        runOnUiThread {
            // A profile-picture change is recognised only by this phrase appearing in the message
            // text, in any case.
            val isProfileUpdate = message.message?.contains("changed the group profile picture", ignoreCase = true) == true
            if (isProfileUpdate) {
                if (data.optString("channel_id") == channel_id) {
                    // The picture belongs to this channel, so only the avatar is reloaded.
                    if (chat_type == 0) {
                        userDPimageLoad(Constant.userProfileImage,
                            Constant.imageFormat,
                            userProfileName,
                            userProfileId)
                    } else {
                        userDPimageLoad(Constant.userGroupProfileLoadUrl,"",
                            userProfileName,
                            userProfileId)
                    }
                } else {
                    // Otherwise it checks whether the message belongs to a one-to-one channel with
                    // any member, looked up in the local database. Type 3 is used for the current
                    // user's own entry and 0 for others, and the database is opened and closed
                    // once per member.
                    for (userData in userList) {
                        val currentUserId = Prefrence.getStringPreference(this, "userId").toString()
                        val channelDataSource = ChannelDataSource(this)
                        channelDataSource.open()
                        val type = if (userData.user_id!! == currentUserId) 3 else 0
                        val channelData = channelDataSource.getChannelByReceivers(type, userData.user_id!!, userData.user_id!!)
                        DatabaseManager.closeDatabase()
                        val id = channelData?.id
                        if (id != null && id == message.channelId) {
                            // The first matching member triggers a full rebuild, and the loop
                            // stops there.
                            setViewId()
                            return@runOnUiThread
                        }
                    }
                }
            }
        }
    }

    override fun onUserRemoved(data: JSONObject) {
        // org.json getString throws when either key is missing, so the event must carry both
        // channel_id and user_id.
        val remove_channel_id = data.getString("channel_id")
        val remove_channel_user = data.getString("user_id")

        if (remove_channel_id.equals(channelRecentModel!!.channel?.id, ignoreCase = false)) {
            // If the current user is the one removed, the screen closes because it no longer has
            // access.
            if (remove_channel_user == Prefrence.getStringPreference(this, "userId")) {
                finish()
            } else {
                runOnUiThread {
                val users = channelRecentModel?.channel?.users
                if (!users.isNullOrEmpty()) {
                    // indexOf compares this stand-alone model, carrying only user_id, through
                    // UserRecentModel.equals, so the removal depends on how that class compares
                    // members.
                    val model = UserRecentModel().apply { user_id = remove_channel_user }
                    val index = users.indexOf(model)
                    if (index >= 0) {
                        channelRecentModel?.channel?.users?.removeAt(index)
                    }
                    // This already runs on the UI thread, so runOnUiThread executes the runnable
                    // at once.
                    runOnUiThread(ChatUserInfoRunnable(this, 0))
                }
                }
            }
        }
    }

    /**
     * An update for this channel replaces the held channel and triggers a refresh. Otherwise the
     * same member lookup as in onNewMessageReceived decides whether a member's one-to-one channel
     * changed.
     */
    override fun onChannelUpdate(channel: Channel) {
        if(channel.id.equals(channel_id, ignoreCase = false)){
            channelRecentModel?.channel = channel
            runOnUiThread(ChatUserInfoRunnable(this, 1))
        }else {
            for (userData in userList) {
                val currentUserId = Prefrence.getStringPreference(this, "userId").toString()
                val channelDataSource = ChannelDataSource(this)
                channelDataSource.open()
                val type = if (userData.user_id!! == currentUserId) 3 else 0
                val channelData = channelDataSource.getChannelByReceivers(type, userData.user_id!!, userData.user_id!!)
                DatabaseManager.closeDatabase()
                val id = channelData?.id
                if (id != null && id == channel.id) {
                    runOnUiThread(ChatUserInfoRunnable(this, 2))
                    return
                }
            }
        }
    }

    /**
     * For one-to-one chats it hides the group-only rows. For groups it appends the channel's users
     * to userList and shows the count; setGroupData later clears and refills that list.
     */
    private fun setViewData() {
        if (chat_type == 0) {
            binding.linearEnableOnetoOne.visibility = View.GONE
            binding.linearAddMembers.visibility = View.GONE
            action_info?.isVisible = true
        } else {
                if (channelRecentModel!!.channel == null) {
                    userList.addAll(channelRecentModel!!.channel!!.users!!)
                } else {
                    userList.addAll(channelRecentModel!!.channel!!.users!!)
                }
                Constant.showlog("UserInfo userList!!.size " + userList.size)
                binding.txtParticipats.text =
                    userList.size.toString() + " " + resources.getString(R.string.participants)
                binding.linearEnableOnetoOne.visibility = View.VISIBLE
            teamvisibilitychange()
        }

        // The search screen opens only when there are members, and it receives the channel
        // message, the admin flag and the full member list.
        binding.searchViewInfo.setOnClickListener {
            if (userList.size > 0) {
                startActivity(
                    Intent(this, SearchUserActivity::class.java)
                        .putExtra(
                            resources.getString(R.string.usermodelmessage),
                            channelRecentModel
                        )
                        .putExtra(Constant.searchUserActivity_intentData_key_isAdmin, isAdmin)
                        .putExtra(Constant.searchUserActivity_intentData_key_userlist, userList)
                )
            }
        }
    }

    override fun onClick(v: View?) {

        // Tapping the avatar swaps the details for the full-size preview, and tapping the preview
        // swaps back.
        if (v == binding.toolbarImage) {
            binding.nestedScrollView.visibility = View.GONE
            binding.imgPreview.visibility = View.VISIBLE
        }else if (v == binding.imgPreview) {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.imgPreview.visibility = View.GONE
        }else if (v == binding.linearAddMembers) {
            val createGroup = Intent(this, CreateGroupActivity::class.java)
            createGroup.putExtra(resources.getString(R.string.create_group), true)
            createGroup.putExtra(getString(R.string.userProfileName), userProfileName)
            createGroup.putExtra(resources.getString(R.string.group_user_list), channelRecentModel!!.channel!!.users)
            createGroup.putExtra(resources.getString(R.string.channel_id), channel_id)
            // Request code 1003; onActivityResult refetches the group only when the result code is
            // also 1003.
            startActivityForResult(createGroup, 1003)

        } else if (v == binding.txtDeleteGroup) {
            deleteGroupAction()

        } else if (v == binding.txtDeleteChat) {
            deleteChat()
        } else if (v == binding.txtExitGroup) {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.exit_group_confirm),
                RemoveUserDialogCallback(this))
            confirmDialog.show(supportFragmentManager, "dialog")
        } else if (v == binding.txtMoreUser) {
            // Expands the list permanently, so later setAdapter calls keep showing every member.
            moreCounterFlag = true
            setAdapter(userList, false)
            binding.txtMoreUser.visibility = View.GONE
        } else if (v == binding.txtStarredMessage) {
        } else if (v == binding.switchEnableOnetoOne) {
        } else if (v == binding.txtClearGroup) {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_to_clear_con),
                ClearChatDialogCallback(this)
            )
            confirmDialog.show(supportFragmentManager, "dialog")
        } else if (v == image_change_profile) {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.imgPreview.visibility = View.GONE
            ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start()
        }
    }

    /**
     * Example: with 8 members, not searching and not expanded, the adapter gets 5 and the more
     * control shows; after tapping more, or while searching, it gets 0 and the control hides.
     */
    private fun setAdapter(
        userListAll: ArrayList<UserRecentModel>,
        searchFlag: Boolean
    ) {
        var length =
            0
        if (!searchFlag && userListAll.size > 5 && !moreCounterFlag) {
            binding.txtMoreUser.visibility = View.VISIBLE
            length = 5
        } else {
            binding.txtMoreUser.visibility = View.GONE
            length = 0
        }
        // A new adapter is built on each call with the current isAdmin, so a change in admin
        // status shows only after this runs again.
        groupUserInfoAdapter = GroupUserInfoAdapter(
            this,
            userListAll,
            length,
            this,
            isAdmin
        )
        binding.recycleViewUserMemberList.adapter = groupUserInfoAdapter
        groupUserInfoAdapter!!.notifyDataSetChanged()
        binding.recycleViewUserMemberList.setHasFixedSize(true)
    }

    /**
     * Rebuilds group state from a channel: member list, participant count, local names, the
     * admin-only switch and the admin controls. It then re-creates the adapter.
     */
    fun setGroupData(channel: Channel) {

        // The copy is taken before userList is cleared, because after an earlier call
        // channel.users is userList itself, and clearing first would empty the source.
        val users = ArrayList(channel.users!!)
        userList.clear()
        userList.addAll(users)
        channelRecentModel!!.channel!!.users = userList
        binding.txtParticipats.text =
            userList.size.toString() + " " + resources.getString(R.string.participants)

        for (i in userList.indices) {
            // Each member's name is passed through Constant.replaceLocalNameInUserList before the
            // list is shown.
            Constant.replaceLocalNameInUserList(userList[i])
        }

        // The listener is detached before isChecked is set, so a programmatic change does not fire
        // CheckedChangeDispatcher and send a private-mode request.
        binding.switchEnableOnetoOne.setOnCheckedChangeListener(null)
        binding.switchEnableOnetoOne.isEnabled = false
        binding.switchEnableOnetoOne.isChecked = channel.privateMode!!
        // Walks the admin ids. A match sets isAdmin, applies the admin layout and stops the loop.
        // Each earlier non-matching id applies the member layout, which a later match overrides.
        // An empty admins list leaves the previous visibility as it was.
        for (j in channel.admins!!.indices) {
            if (channel.admins!![j] == Prefrence.getStringPreference(this, "userId")) {
                isAdmin = true
                // Admins can add members, delete the group and toggle the switch only in a group
                // that is neither trashed nor part of a team.
                if (!isTrashed && channel.team_id.isNullOrEmpty()) {
                    menuAddUser?.isVisible = false
                    binding.linearAddMembers.visibility = View.GONE
                    binding.txtDeleteGroup.visibility = View.VISIBLE
                    binding.switchEnableOnetoOne.isEnabled = true
                    binding.switchEnableOnetoOne.visibility = View.VISIBLE
                    binding.linearAddMembers.visibility = View.VISIBLE
                } else {
                    binding.txtDeleteGroup.visibility = View.GONE
                    binding.switchEnableOnetoOne.isEnabled = false
                    binding.switchEnableOnetoOne.visibility = View.GONE
                    binding.linearAddMembers.visibility = View.GONE
                }
                break
            } else {
                menuAddUser?.isVisible = false
                binding.txtDeleteGroup.visibility = View.GONE
                binding.switchEnableOnetoOne.isEnabled = false
                binding.linearEnableOnetoOne.visibility = View.VISIBLE
                binding.switchEnableOnetoOne.visibility = View.GONE
                binding.linearAddMembers.visibility = View.GONE
                // Non-admins see a read-only label for the current admin-only mode instead of the
                // switch.
                if (channel.privateMode!!) {
                    binding.txtEnableOnetoOne.text = resources.getString(R.string.chat_user_admin_only_mode_enabled)
                } else {
                    binding.txtEnableOnetoOne.text = resources.getString(R.string.chat_user_admin_only_mode_disabled)
                }
            }
        }

        changeText(channel.privateMode!!)
        // Reattached only after the state is fully set, so only later user taps reach the server.
        binding.switchEnableOnetoOne.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))

        setAdapter(userList, false)

    }

    /**
     * Sends the switch's current checked state, not a passed value. OneToOneSwitchCallback handles
     * the reply.
     */
    fun callPrivateMode() {
        Constant.showlog("switchEnableOnetoOne callPrivateMode  --> " + binding.switchEnableOnetoOne.isChecked)
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.cordinatorLayout,
                resources.getString(R.string.error_network)
            )
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, Any> = HashMap()
        map["channel_id"] = channel_id
        map["private_mode"] = binding.switchEnableOnetoOne.isChecked
        ApiInterface.APIRest.create().changeprivatemode(
            Constant.getAuthHeader(this),
            map
        ).enqueue(OneToOneSwitchCallback(this))
    }

    /**
     * For admins the label is set to the configured feature name. For non-admins the text set in
     * setGroupData stays.
     */
    private fun changeText(isChecked: Boolean) {
        if (isAdmin) {
            if (!binding.switchEnableOnetoOne.isChecked) {
                binding.txtEnableOnetoOne.text = ApplicationClass.frontendChatConfiguration?.oneToOneFeatureName
            } else {
                binding.txtEnableOnetoOne.text = ApplicationClass.frontendChatConfiguration?.oneToOneFeatureName
            }
        }
    }

    /**
     * With pending changes it returns a refresh result, which also finishes the screen; otherwise
     * it just finishes. The base method is called in both cases.
     */
    override fun customOnBackPressed() {
        Constant.showlog("chatUserInfoActivity result onBackPressed status onActivityResult $onActivityResult")
        if (onActivityResult) {
            sendIntentResult(resources.getString(R.string.refresh))
        } else {
            finish()
        }
        super.customOnBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        customOnBackPressed()
        return true
    }

    private fun deleteChat() {
         val confirmDialog = ConfirmDialog(
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            resources.getString(R.string.confirm),
            resources.getString(R.string.delete_want_to),
            ChatUserInfoDialogCallback(this))
        confirmDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * In a one-to-one chat this button blocks or unblocks, choosing by whether blockedBy is empty;
     * in a group it deletes the group after confirmation.
     */
    private fun deleteGroupAction() {
        if (chat_type == 0) {
            val blockUserDialog = ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_block),
                object : ConfirmDialog.ButtonClickListener {
                    override fun onNegativeButtonClick() { }

                    override fun onPositiveButtonClick() {
                        if (channelRecentModel!!.channel!!.blockedBy.isNullOrEmpty()) {
                            blockOrUnBlockUser(true)
                        } else {
                            blockOrUnBlockUser(false)
                        }
                    }
                })
            blockUserDialog.show(supportFragmentManager, "dialog")

        } else {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_goup),
                object : ConfirmDialog.ButtonClickListener {
                    override fun onNegativeButtonClick() {}
                    override fun onPositiveButtonClick() {
                        callDeleteGroup()
                    }
                }
            )
            confirmDialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Block and unblock send the same body with only channel_id and differ only in the endpoint.
     * BlockUserCallback receives which one was sent.
     */
    fun blockOrUnBlockUser(isBlock: Boolean) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.cordinatorLayout,
                resources.getString(R.string.error_network)
            )
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, String> = HashMap()
        map["channel_id"] = channel_id
        val apiInterface = ApiInterface.APIRest.create()
        val call = if (isBlock)
            apiInterface.blockUser(Constant.getAuthHeader(this), map)
        else apiInterface.unBlockUser(Constant.getAuthHeader(this), map)
        call.enqueue(BlockUserCallback(this, isBlock))
    }

    private fun callDeleteGroup() {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.cordinatorLayout,
                resources.getString(R.string.error_network)
            )
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, String> = HashMap()
        map["channel_id"] = channel_id
        val call =
            ApiInterface.APIRest.create().deleteGroup(Constant.getAuthHeader(this), map)
        call.enqueue(ChatUserDeleteCallback(this))
    }

    /**
     * The argument is a position in userList, not an id. The request sends that member's user_id
     * and the current user's id as "user".
     */
    fun callRemoveUserFromGroup(user_id: Int) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.cordinatorLayout,resources.getString(R.string.error_network))
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, String> = HashMap()
        map["channel_id"] = channel_id
        map["user_id"] = userList[user_id].user_id.toString()
        map["user"] = Prefrence.getStringPreference(this, "userId").toString()
        ApiInterface.APIRest.create().removeUser(Constant.getAuthHeader(this), map)
            .enqueue(RemoveGroupUserCallback(this, user_id))
    }

    /**
     * Dispatches on the action string from the member adapter or the popup: delete goes through
     * the controller's removeUser2, sendmessage returns the member to the caller, and any other
     * string becomes a role change.
     */
    override fun removeUser(position: Int, type: String) {
        if (type == resources.getString(R.string.delete)) {
            chatMessageController.removeUser2(channel_id, userList[position].user_id.toString(), binding.cordinatorLayout,
                RemoveUserRenameListener(this, position)
            )
        } else if (type == resources.getString(R.string.sendmessage)) {
            userGroupPosition = position
            sendIntentResult(resources.getString(R.string.refresh_new_user))

        } else {
            callChangeRole(position, type)
        }
    }

    /**
     * Example: type equal to the members string sends user_type "member", which demotes an admin;
     * any other string, such as make_admin, sends "admin".
     */
    private fun callChangeRole(position: Int, type: String) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.cordinatorLayout, resources.getString(R.string.error_network))
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, String> = HashMap()
        map["channel_id"] = channel_id
        map["user_id"] = userList[position].user_id.toString()
        if (type == resources.getString(R.string.members)) {
            map["user_type"] = "member"
        } else {
            map["user_type"] = "admin"
        }

        ApiInterface.APIRest.create().updateChannel(
            Constant.getAuthHeader(this),
            map
        ).enqueue(GroupAdminCallback(this, type, position))
    }

    /**
     * Shows the more control only when not searching and over 10 entries; it never hides it.
     */
    fun showMore(searchFlag: Boolean, userListTemp: ArrayList<UserRecentModel>) {
        if (!searchFlag && userListTemp.size > 10) {
            binding.txtMoreUser.visibility = View.VISIBLE
        }
    }

    /**
     * The userList parameter is the tapped member and hides the field of the same name inside this
     * method.
     */
    override fun showPopupDialog(
        itemView: View,
        position: Int,
        userList: UserRecentModel
    ) {

        // An admin tapping their own row in a broadcast group gets no menu.
        if (isAdmin && userList.user_id
               .equals(Prefrence.getStringPreference(this, "userId"), ignoreCase = false)
            && channelRecentModel!!.channel!!.channelType == ChannelType.BROADCASTGROUP.type
        ) {
            return
        }

        val sheetExisAttachmentBinding: DialogSelectAttachmentBinding
        val dialog = Dialog(this, R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through
        // Cancel or one of the actions.
        dialog.setCancelable(false)

        val layoutInflater1: LayoutInflater = layoutInflater
        sheetExisAttachmentBinding =
            DialogSelectAttachmentBinding.inflate(layoutInflater1)
        dialog.setContentView(sheetExisAttachmentBinding.getRoot())
        sheetExisAttachmentBinding.txtAttachment.text = userList.full_name
        sheetExisAttachmentBinding.txtAttachment.setTypeface(
            sheetExisAttachmentBinding.txtAttachment.getTypeface(),
            Typeface.BOLD
        )
        sheetExisAttachmentBinding.txtAttachment
           .setTextColor(ContextCompat.getColor(this, R.color.heading_black))

        if (isAdmin) {
            // An admin tapping their own row sees only Dismiss admin. For another member they get
            // send message, dismiss or make admin (make admin is not offered in broadcast groups)
            // and remove.
            if (userList.user_id.equals(
                    Prefrence.getStringPreference(this, "userId"), ignoreCase = false)) {
                sheetExisAttachmentBinding.txtExistingAttachment.visibility = View.GONE
                sheetExisAttachmentBinding.txtMakeAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.viewMakeAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.txtDismissAdmin.visibility = View.VISIBLE
                sheetExisAttachmentBinding.viewDismissAdmin.visibility = View.VISIBLE
                sheetExisAttachmentBinding.txtRemovefromGroup.visibility = View.GONE
                sheetExisAttachmentBinding.viewRemovefromGroup.visibility = View.GONE
            } else {
                sheetExisAttachmentBinding.txtExistingAttachment.visibility = View.VISIBLE
                sheetExisAttachmentBinding.txtExistingAttachment
                   .text = getString(R.string.sendmessage)
                if (userList.isIs_admin) {
                    sheetExisAttachmentBinding.txtDismissAdmin.visibility = View.VISIBLE
                    sheetExisAttachmentBinding.viewDismissAdmin.visibility = View.VISIBLE
                    sheetExisAttachmentBinding.txtMakeAdmin.visibility = View.GONE
                    sheetExisAttachmentBinding.viewMakeAdmin.visibility = View.GONE
                } else {
                    sheetExisAttachmentBinding.txtDismissAdmin.visibility = View.GONE
                    sheetExisAttachmentBinding.viewDismissAdmin.visibility = View.GONE
                    if (channelRecentModel!!.channel!!.channelType !=
                        ChannelType.BROADCASTGROUP.type
                    ) {
                        sheetExisAttachmentBinding.txtMakeAdmin.visibility = View.VISIBLE
                        sheetExisAttachmentBinding.viewMakeAdmin.visibility = View.VISIBLE
                    } else {
                        sheetExisAttachmentBinding.txtMakeAdmin.visibility = View.GONE
                        sheetExisAttachmentBinding.viewMakeAdmin.visibility = View.GONE
                    }
                }
                sheetExisAttachmentBinding.txtRemovefromGroup.visibility = View.VISIBLE
                sheetExisAttachmentBinding.viewRemovefromGroup.visibility = View.VISIBLE
            }
        } else {
            // A non-admin tapping another member can only send a message. Tapping their own row
            // leaves the layout's default visibility.
            if (!userList.user_id
                   .equals(Prefrence.getStringPreference(this, "userId"), ignoreCase = false)
            ) {
                sheetExisAttachmentBinding.txtExistingAttachment
                   .text = getString(R.string.sendmessage)
                sheetExisAttachmentBinding.txtExistingAttachment.visibility = View.VISIBLE
                sheetExisAttachmentBinding.txtMakeAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.viewMakeAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.txtDismissAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.viewDismissAdmin.visibility = View.GONE
                sheetExisAttachmentBinding.txtRemovefromGroup.visibility = View.GONE
                sheetExisAttachmentBinding.viewRemovefromGroup.visibility = View.GONE
            }
        }
        sheetExisAttachmentBinding.txtExistingAttachment
           .setTextColor(ContextCompat.getColor(this, R.color.color_orange))
        sheetExisAttachmentBinding.txtCancel
           .setTextColor(ContextCompat.getColor(this, R.color.color_orange))
        sheetExisAttachmentBinding.txtExistingAttachment.setOnClickListener { v: View? ->
            run {
                Constant.startNewChatFromUserID(this, userList)
                dialog.dismiss()
            }
        }
        // The last argument selects the action: 0 dismiss admin, 1 make admin, 2 remove from
        // group.
        sheetExisAttachmentBinding.txtDismissAdmin.setOnClickListener(ChatUserInfoDialogClickListener(this, position, dialog, 0))
        sheetExisAttachmentBinding.txtMakeAdmin.setOnClickListener(ChatUserInfoDialogClickListener(this, position, dialog, 1))
        sheetExisAttachmentBinding.txtRemovefromGroup.setOnClickListener(ChatUserInfoDialogClickListener(this, position, dialog, 2))
        sheetExisAttachmentBinding.txtCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    private fun renameGroupName() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        val dialogBinding = RenameGroupNameDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Limits the name to one line and 30 characters, and starts from the current channel name.
        dialogBinding.edtGroupName.setSingleLine(true)
        dialogBinding.edtGroupName.setText(channelRecentModel!!.channel!!.channelName)
        val FilterArray: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(30))
        dialogBinding.edtGroupName.filters = FilterArray

        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            // Whitespace-only names are rejected, and the trimmed text is what gets sent.
            if (dialogBinding.edtGroupName.text.toString().trim().isEmpty()) {
                Constant.showmessage(
                    binding.cordinatorLayout,
                    resources.getString(R.string.group_not_empty)
                )
                return@setOnClickListener
            }
            dialog.dismiss()
            callRenameGruopService(dialogBinding.edtGroupName.text.toString().trim())
        }

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Sends the trimmed name. ChatUserInfoCallback receives it to apply after the server replies.
     */
    private fun callRenameGruopService(name: String) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.cordinatorLayout, resources.getString(R.string.error_network))
            return
        }
        Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
        val map: HashMap<String, String> = HashMap()
        map["channel_id"] = channel_id
        map["channel_name"] = name
        ApiInterface.APIRest.create().groupsChangeName(
            Constant.getAuthHeader(this), map).enqueue( ChatUserInfoCallback(this, name) )

    }

    /**
     * Always finishes the screen with result code 1002. For refresh_new_user it also adds the
     * chosen member as JSON, so userGroupPosition must be a valid index.
     */
    fun sendIntentResult(type: String) {
        val intentResult = Intent()
        intentResult.putExtra(resources.getString(R.string.isTypeOf), type)
        if (type == resources.getString(R.string.refresh_new_user)) {
            val json = Gson().toJson(userList[userGroupPosition])
            intentResult.putExtra(resources.getString(R.string.group_user_list), json)
        }
        setResult(1002, intentResult)
        finish()
    }

    /**
     * The add-user item is always hidden here, the rename info item shows only for non-team
     * channels, and in a trashed channel only the menu's other items remain. The menu is kept for
     * later changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        menuAddUser = menu.findItem(R.id.action_settings)
        action_info = menu.findItem(R.id.action_info)
        image_change_profile = menu.findItem(R.id.image_change_profile)
        menuAddUser!!.setVisible(false)
        if (channelRecentModel?.channel?.team_id.isNullOrEmpty()) {
            action_info!!.setVisible(true)
        } else {
            menuAddUser!!.setVisible(false)
            action_info!!.setVisible(false)
        }
        if (isTrashed) {
            image_change_profile!!.setVisible(false)
            menuAddUser!!.setVisible(false)
            action_info!!.setVisible(false)
        } else {
            image_change_profile!!.setVisible(true)
        }
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.app_bar_search, R.id.action_search -> {
                true
            }

           R.id.action_info ->{
               // Disabled so repeated taps cannot open several rename dialogs. A
               // ChatUserInfoRunnable is posted 1000 ms later on the main looper, and
               // enableActionInfo is the helper that turns it back on.
               action_info?.setEnabled(false)
               Handler(Looper.getMainLooper()).postDelayed(
                   ChatUserInfoRunnable(this, 3),1000)
               binding.nestedScrollView.visibility = View.VISIBLE
               binding.imgPreview.visibility = View.GONE
               chatMessageController.showRenameDialog(channelRecentModel!!.channel!!.channelName
                  ,binding.cordinatorLayout,
                  ChatUserRenameApiListener(this))
               return true
            }

            R.id.action_settings -> {
                val createGroup = Intent(this, CreateGroupActivity::class.java)
                createGroup.putExtra(resources.getString(R.string.create_group), true)
                createGroup.putExtra(getString(R.string.userProfileName), userProfileName)
                createGroup.putExtra(resources.getString(R.string.group_user_list), channelRecentModel!!.channel!!.users)
                createGroup.putExtra(resources.getString(R.string.channel_id), channel_id)
                startActivityForResult(createGroup, 1003)
                true
            }

            R.id.image_change_profile ->{
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.imgPreview.visibility = View.GONE
                ImagePicker.with(this)
                    .cropSquare()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Result code 1003 with request 1003 means the group was edited, so members are refetched. Any
     * other RESULT_OK is treated as a picked image, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 1003 && requestCode == 1003) {
            onActivityResult = true
            callGetGroupUser()
        } else when (resultCode) {
            RESULT_OK -> {
                uri = data?.data
                // The picked image is shown right away in both the toolbar and the preview, before
                // the upload finishes.
                Glide.with(this).load(uri)
                   .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .skipMemoryCache(false)
                   .error(Constant.getdrawable(this,
                         Constant.getName(userProfileName)))
                   .into(binding.toolbarImage)

                Glide.with(this).load(uri)
                   .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .skipMemoryCache(false)
                   .error(Constant.getdrawable(this,
                         Constant.getName(userProfileName)))
                   .into(binding.imgPreview)

                // Marks a change, so going back sends a refresh result to the caller.
                onActivityResult = true
                uploadImage()
            }

            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Requires uri to be set, which onActivityResult does just before calling this.
     * UploadImageCallback2 handles the reply.
     */
    fun uploadImage() {
        chatMessageController.uploadGroupImage2(
            uri!!,
            channel_id,
           binding.cordinatorLayout,
            UploadImageCallback2(this)
        )
    }

    /**
     * Static entry points for the listener, runnable and callback classes. with(activity) lets
     * them reach private members such as setViewId and changeText, which a companion object may
     * access.
     */
    companion object {
        /**
         * Despite the name, this passes the members action, which callChangeRole sends as a
         * demotion to member rather than a removal.
         */
        @JvmStatic fun onDeleteMemberClick(activity: ChatUserInforActivity, position: Int, dialog: Dialog, v: View?) = with(activity) {
            run {
                removeUser(
                    position,
                    getString(R.string.members)
                )
                dialog.dismiss()
            }
        }

        /**
         * Passes make_admin, which callChangeRole sends as user_type "admin".
         */
        @JvmStatic fun onMakeAdminClick(activity: ChatUserInforActivity, position: Int, dialog: Dialog, v: View?) = with(activity) {
            run {
                removeUser(
                    position,
                    getString(R.string.make_admin)
                )
                dialog.dismiss()
            }
        }

        /**
         * Passes the delete action, which removeUser routes to the controller's removeUser2.
         */
        @JvmStatic fun onDeleteUserClick(activity: ChatUserInforActivity, position: Int, dialog: Dialog, v: View?) = with(activity) {
            run {
                removeUser(
                    position,
                    getString(R.string.delete)
                )
                dialog.dismiss()
            }
        }

        /**
         * These refresh helpers all rebuild the screen from the current channelRecentModel.
         */
        @JvmStatic fun refreshAfterUserRemoved(activity: ChatUserInforActivity) = with(activity) { setViewId() }

        @JvmStatic fun refreshChannelView(activity: ChatUserInforActivity) = with(activity) { setViewId() }

        @JvmStatic fun refreshChannelViewNested(activity: ChatUserInforActivity) = with(activity) { setViewId() }

        @JvmStatic fun enableActionInfo(activity: ChatUserInforActivity) = with(activity) {
                       action_info?.setEnabled(true)
        }

        /**
         * Updates the label first, then sends the switch's checked state to the server.
         */
        @JvmStatic fun onPrivateModeToggled(activity: ChatUserInforActivity, buttonView: CompoundButton?, isChecked: Boolean) = with(activity) {
            Constant.showlog("$TAG switchEnableOnetoOne isChecked $isChecked")
            changeText(isChecked)
            callPrivateMode()
        }
    }
}
