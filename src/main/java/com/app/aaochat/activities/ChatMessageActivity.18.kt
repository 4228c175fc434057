package com.app.aaochat.activities

import android.view.View
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.GroupUserListAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import com.sndkcorp.aaochat.R
import com.sndkcorp.aaochat.databinding.ActivityChatMessageBinding

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
        MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {
    val binding by binding<ActivityChatMessageBinding>(R.layout.activity_chat_message)
    private var channel_id = ""
    var userIdSinglechat = ""
    var user_name_display = ""
    var userProfileName = ""
    var userProfileId = ""
    lateinit var userId: String
    var messageId = ""
    var scheduleTimeSet = ""
    var userProfileUrl = ""
    var type = ""
    lateinit var callUser: UserRecentModel
    var savedByUserList = ArrayList<UserRecentModel>()
    private var channelRecentModel: Message? = null
    var replyMessage= Message()
    var selectedToDo = ArrayList<String>()
    private var chat_type = 0
    lateinit var mCurrentPhotoPath: String
    lateinit var timestamp: String
    lateinit var selectedUserList: ArrayList<UserRecentModel>
    lateinit var metaData: Map<String, String>
    private var isOnline = false
    lateinit var isLastSeen: String
    private var isTrashed = false
    private var chatMessageController: ChatMessageController? = ChatMessageController(this)
    lateinit var searchUserListAdapter: GroupUserListAdapter
    lateinit var menuKeyboard: SoftKeyBoardPopup
    lateinit var runable: Runnable

    fun setLocalData() {
        // This line sits outside the try, so channelRecentModel and its channel must already be
        // non-null when this is called.
        channel_id = channelRecentModel!!.channel!!.id.toString()
        try {
            chat_type = channelRecentModel!!.channel!!.channelType!!
            // The trashed flag is read only for personal, group and broadcast channels. Every
            // other type counts as not trashed and hides the remove-from-group text.
            if (chat_type == ChannelType.PERSONAL.type || chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                isTrashed = channelRecentModel!!.channel!!.trashed!!
            } else {
                isTrashed = false
                binding.txtUserRemoveGroup.visibility = View.GONE
            }
            Constant.showlog("chatMessageActivity  " + chat_type + " **793****chat_type*****isTrashed**** " + isTrashed)
            // With no member list there is nothing to pick a call partner from. The cached channel
            // replaces the model's channel, and if it still has no users the method returns early.
            // Names, callUser, auto-clear and the call buttons are then left as they were.
            if (channelRecentModel!!.channel!!.users == null) {

                // the channel lookup is static, but only done while a controller is present
                val tempChannel = if (chatMessageController != null) ChatMessageController.getChannel(channel_id) else null
                if (tempChannel != null) {
                    Constant.showlog("setLocalData setLocalData tempChannel tempChannel   tempChannel   " + tempChannel.users?.size)
                    channelRecentModel!!.channel = tempChannel
                }
                Constant.showlog("chatMessageActivity channel_id " + channel_id + "  setLocalData  channelRecentModel!!.getChannel()!!.getUsers() null null")
                if (channelRecentModel!!.channel!!.users == null) {
                    return
                }
            }
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                user_name_display = channelRecentModel!!.channel!!.channelName.toString()
                userProfileName = channelRecentModel!!.channel!!.channelName.toString()
                userProfileId = channelRecentModel!!.channel!!.id.toString()
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel userProfileId " + channelRecentModel!!.channel!!.id)
                // callUser becomes the first member whose user_id differs from userId, so userId
                // must be set before this runs. If every member matches, callUser stays
                // uninitialized.
                for (i in 0 until channelRecentModel!!.channel!!.users!!.size) {
                    if (channelRecentModel!!.channel!!.users!![i].user_id != userId) {
                        callUser = channelRecentModel!!.channel!!.users!![i]
                        Constant.showlog("chatMessageActivity callUser " + callUser.user_name)
                        break
                    }
                }
                // Matching relies on contains, and so on UserRecentModel equality. A login user
                // not found in the list makes the group count as trashed, which hides the status
                // line in setUserStatus.
                if (!channelRecentModel!!.channel!!.users!!.contains(Constant.getLoginUser(this))) {
                    isTrashed = true
                }
            } else if (chat_type == ChannelType.PERSONAL.type) {
                if (channelRecentModel!!.channel!!.channelType != null && channelRecentModel!!.channel!!.channelType ==(ChannelType.PERSONAL.type)) {
                    Constant.replaceLocalNameInMessage(channelRecentModel!!, channelRecentModel!!.searchUserId.toString())
                }
                userProfileName = channelRecentModel!!.searchUserName.toString()
                userProfileId = channelRecentModel!!.searchUserId.toString()
                user_name_display = channelRecentModel!!.searchUserName.toString()
                Constant.showlog("chatMessageActivity userProfileId " + userProfileId + " userProfileName " + userProfileName + " user_name_display " + user_name_display)
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel user_name_display " + user_name_display)

                // The other participant supplies both userIdSinglechat and callUser. If no member
                // differs from userId, both keep their earlier values.
                for (i in 0 until channelRecentModel!!.channel!!.users!!.size) {
                    if (channelRecentModel!!.channel!!.users!![i].user_id != userId) {
                        userIdSinglechat = channelRecentModel!!.channel!!.users!![i].user_id.toString()
                        callUser = channelRecentModel!!.channel!!.users!![i]
                        Constant.showlog("chatMessageActivity callUser " + callUser.user_name)
                        break
                    }
                }
            } else if (chat_type == ChannelType.SELFCHANNEL.type) {
                userProfileName = Constant.getLoginUser(this).full_name
                userProfileId = channelRecentModel!!.channel!!.id.toString()
                user_name_display = userProfileName

                // Only the first member is checked, so the list must not be empty. userProfileId
                // switches from the channel id to the user id only when that member is the current
                // user.
                if (channelRecentModel!!.channel!!.users!![0].user_id == userId) {
                    userIdSinglechat = channelRecentModel!!.channel!!.users!![0].user_id.toString()

                    callUser = channelRecentModel!!.channel!!.users!![0]
                    userProfileId = userIdSinglechat
                    Constant.showlog("chatMessageActivity callUser " + callUser.user_name + " userProfileId=" + userProfileId)
                }
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel userProfileId " + channelRecentModel!!.channel!!.id)
                binding.appCompactImageViewSelfDestroy.visibility = View.GONE
            }

            Constant.showlog("chatMessageActivity chat_type " + chat_type)
            // These steps run last, so they happen only when everything above completed without
            // throwing.
            setChanelAutoClearFromSocket(channelRecentModel!!.channel!!)
            setCallingButtons()
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    fun setUserStatus() {
        // A trashed chat never shows online or last-seen status.
        if (!isTrashed) {
            if (isOnline) {
                binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                binding.includeChatToolbar.txtUserStatus.text = resources.getString(R.string.online)
            } else {
                binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                // isLastSeen must be initialized before this call. A non-empty value must be a UTC
                // date that parseUTCDate accepts, and an empty one leaves the status text blank.
                if (isLastSeen.isNotEmpty()) {
                    binding.includeChatToolbar.txtUserStatus.text = Constant.formateDateTodayYesterDay(Constant.parseUTCDate(isLastSeen))
                } else {
                    binding.includeChatToolbar.txtUserStatus.text = isLastSeen
                }
            }
        } else {
            binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        }
    }
}
