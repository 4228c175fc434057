package com.app.aaochat.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.aaochat.BaseActivity
import com.app.aaochat.SortComparator
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.dialog.BottomSheetFragment
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import java.io.File

/**
 * Chat screen for one channel. Toolbar, bottom selection bar, composer toggles and attachment
 * tiles all share this activity as their click listener.
 */
class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null
    private var replyPrivately = false
    private var channel_id = ""
    private var messageId = ""
    private var type = ""
    var arrayList = ArrayList<Message>()
    private var isTrashed = false
    var usersGroupList = ArrayList<UserRecentModel>()
    private var chat_type = 0
    private var channelRecentModel: Message? = null
    private val REQUEST_FORWARD: Int
    var customReceiverList = ArrayList<UserRecentModel>()
    private var isReplyMessage = false
    private var replyMessage = Message()
    private var autoOpenEditor: Boolean = false
    private lateinit var userId:String
    private var lastClickTime: Long = 0
    private lateinit var forwardMessage: Message
    /**
     * Dispatches by reference identity against the binding views, so exactly one branch runs per
     * click and unknown views are ignored.
     */
    override fun onClick(view: View?) {
        if (view === binding.includeChatToolbar.imgBackChatMessage || view === binding.includeChatToolbar.imgUserChatMessage) {
            customOnBackPressed()
        } else if (view === binding.appCompactImageViewSendChatMessage) {
            sendOption()
        } else if (view === binding.imgMoreChatMessageBottom) {
            var selectedMessage = arrayList?.filter {
                it.isselectchat == true
            }
            // With at least one selected message the selection menu opens; with none, the general
            // menu opens instead.
            if (selectedMessage?.size!! > 0) {
                optionClick()
                openSelectionMenu()
            } else {
                openMenu()
            }
        } else if (view === binding.includeChatToolbar.imgMoreChatMessage) {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            openMenu()
        } else if (view === binding.llDeleteChatMessageBottom) {
            optionClick()
            menuDeleteMessage()
        } else if (view === binding.llReplayChatMessageBottom) {
            // Composer toggles keep their state in the view tag as a drawable resource id, and the
            // icon is set to match. Reply is refused while scheduling is active.
            if (!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                isReplyMessage = true
                optionClick()
                callMessageReply()
            } else {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (view === binding.imgCloseReplyMessage) {
            // The flag is cleared on the old reply object before it is replaced; after
            // reassignment that object would keep isselectchat set.
            binding.linearReplyMessage.visibility = View.GONE
            replyPrivately = false
            replyMessage.isselectchat=false
            replyMessage= Message()
            viewToolbar(false, 0)
            isReplyMessage = false
            chatMessageAdapter?.notifyDataSetChanged()
        } else if (view === binding.llForwardChatMessageBottom) {
            Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ")
            optionClick()
            var messageIdList = ArrayList<String?>()
            val forwardList = arrayList.filter {
                it.isselectchat == true
            } as ArrayList<Message>
            if (forwardList.size > 1) {
                // sortBy is ascending, so forwarded ids go out oldest first, not in tap order.
                forwardList.sortBy { it.time }
            }
            for (i in forwardList.indices) {
                val messageId = forwardList[i].messageId
                messageIdList.add(messageId!!)
                Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ${forwardList[i].message}")
            }
            Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ${messageIdList.size}")
            replyMessage.isselectchat = false
            replyMessage = Message()
            viewToolbar(false, 0)
            unselectAll(false)
            chatMessageAdapter!!.notifyDataSetChanged()
            // A single downloaded image is opened in the media editor before forwarding
            if (messageIdList.size == 1 && forwardList[0].messageType == MessageType.Image.type && forwardList[0].status == "5") {
                // Kept so the message is still available when the editor returns with
                // REQUEST_FORWARD.
                forwardMessage = forwardList[0]
                Constant.run {
                    val fileName=getFileNameFromMessage(forwardList[0])
                    val strMediaFilePath = File(ChatAdapterAdapter.rootImageFile, fileName).absolutePath
                    showlog("chatMessageActivity onClick strUrl $strMediaFilePath")
                    editImageClick(this@ChatMessageActivity,strMediaFilePath,REQUEST_FORWARD)
                }
            } else {
                // Every other selection goes straight to the forward picker with the time-ordered
                // ids.
                val intent = Intent(this, ForwardActivity::class.java)
                intent.putExtra("messageList", messageIdList)
                intent.putExtra("isForward", true)
                startActivityForResult(intent, 5000)
            }
        }
        else if (view === binding.llReminderChatMessageBottom) {
            optionClick()
            Constant.showlog("chatMessageActivity onClick  llReminderChatMessage_bottom ")
            showListDialog(this, "snooze")
        } else if (view === binding.llCopyChatMessageBottom) {
            optionClick()
            Constant.showlog("chatMessageActivity onClick  llCopyChatMessage_bottom ")
            var copyText = ""
            val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies only replyMessage, not every selected message. The stored text for its id is
            // preferred, and the in-memory text is used when the lookup returns nothing.
            val messages = chatMessageController?.getMessageByMessageId(
                replyMessage.messageId!!,
                loginUser!!.user_id!!
            )
            if (messages?.size!! > 0) {
                val msg = messages?.firstOrNull()?.message!!
                Constant.showlog("messagelongClick callmessageReply getMessageByMessageId   messages   $msg")
                copyText = messages?.firstOrNull()?.message!!
            } else {
                copyText = replyMessage.getMessage().toString()
            }
            val clipData = ClipData.newPlainText("Chat", copyText)
            myClipboard.setPrimaryClip(clipData)
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.chat_message_text_copied_to_clipboard)
            )
            replyMessage.isselectchat =false
            replyMessage= Message()
            viewToolbar(false, 0)
            chatMessageAdapter!!.notifyDataSetChanged()
        } else if (view === binding.constraintLayoutSchedule) {
            // Scheduling excludes self-destruct, reply privately, reply and send privately. The
            // checks run in this order, so only the first conflict's toast is shown.
            if (binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable) {
                Toast.makeText(this, getString(R.string.selected_self_destruct_message), Toast.LENGTH_SHORT)
                    .show()
            } else if (replyPrivately) {
                Toast.makeText(this, getString(R.string.selected_reply_privately_message), Toast.LENGTH_SHORT)
                    .show()
            } else if (isReplyMessage) {
                Toast.makeText(this, getString(R.string.selected_reply_message), Toast.LENGTH_SHORT).show()
            } else if (binding.appCompactImageViewSendPrivately.tag.equals(R.drawable.ic_send_privaetly_round_orange)) {
                Toast.makeText(this, getString(R.string.selected_send_privately_message), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Turning scheduling on immediately asks for the time. Turning it off only
                // restores the icon and label colour.
                if (binding.appCompactImageViewSchedule.tag == R.drawable.ic_schedule_round) {
                    binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round_active)
                    binding.appCompactImageViewSchedule.tag =
                        R.drawable.ic_schedule_round_active
                    binding.appCompatTextViewScheduleLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_orange
                        )
                    )
                    showListDialog(this, "schedule")
                } else {
                    binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round)
                    binding.appCompactImageViewSchedule.tag =
                        R.drawable.ic_schedule_round
                    binding.appCompatTextViewScheduleLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                }
            }
        } else if (view === binding.appCompactImageViewSelfDestroy) {
            // Self-destruct cannot be toggled while scheduling is active. Otherwise the tag and
            // icon are flipped together so later tag checks stay correct.
            if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable) {
                    binding.appCompactImageViewSelfDestroy.tag =
                        R.drawable.ic_self_destruct_disable
                    binding.appCompactImageViewSelfDestroy.setImageResource(R.drawable.ic_self_destruct_disable)
                } else {
                    binding.appCompactImageViewSelfDestroy.tag =
                        R.drawable.ic_self_destruct_enable
                    binding.appCompactImageViewSelfDestroy.setImageResource(R.drawable.ic_self_destruct_enable)
                }
            }
        } else if (view === binding.llStarChatMessageBottom) {
            optionClick()
            val selectedMessages = arrayList.filter {
                it.isselectchat == true
            } as ArrayList<Message>
            // One selected message passes its id and replyMessage. Several pass the whole list.
            // With none selected, starring falls back to callStarMessage().
            if (selectedMessages.size == 1) {
                val intent = Intent(this, StarTagMessageActivity::class.java)
                Constant.showlog("****IFgetMessageId******" + replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_messageId, replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_message, replyMessage)
                startActivity(intent)
                replyMessage.isselectchat = false
                replyMessage = Message()
                viewToolbar(false, 0)
                unselectAll(false)
                chatMessageAdapter!!.notifyDataSetChanged()
            } else if (selectedMessages.size > 1) {
                val intent = Intent(this, StarTagMessageActivity::class.java)
                Constant.showlog("****ElsegetMessageId******" + replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_blankTagFilterList, selectedMessages)
                startActivity(intent)
                replyMessage.isselectchat = false
                replyMessage = Message()
                viewToolbar(false, 0)
                unselectAll(false)
                chatMessageAdapter!!.notifyDataSetChanged()
            } else {
                callStarMessage()
            }
        } else if (view === binding.includeChatToolbar.linearUserToolbar) {
            // Info screens open only for channels that are not trashed. The group screen is
            // started for result 1002, and the personal screen gets the toolbar status text as
            // shown.
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                if (!isTrashed) {
                    val intent = Intent(this, ChatUserInforActivity::class.java)
                    intent.putExtra(resources.getString(R.string.usermodelmessage), channelRecentModel)
                    intent.putExtra("message", replyMessage)
                    startActivityForResult(intent, 1002)
                }
            } else if (chat_type == ChannelType.PERSONAL.type) {
                Constant.showlog("****isTrashed**** $isTrashed")
                if (!isTrashed) {
                    val intent = Intent(this, ChatUserContactInfoActivity::class.java)
                    intent.putExtra(
                        resources.getString(R.string.usermodelmessage),
                        channelRecentModel
                    )
                    intent.putExtra(
                        Constant.chatUserContactInfoActivity_intentData_key_status,
                        binding.includeChatToolbar.txtUserStatus.text
                            .toString()
                    )
                    startActivity(intent)
                }
            }
        } else if (view === binding.imgNewMessageFound) {
            Constant.showlog("chatMessageActivity onClick  imgNewMessageFound ")
            runOnUiThread(ChatMessageActionRunnable(this, 9))
        } else if (view === binding.ivChatAttachCancel) {
            clearAttahcmentSent()
        } else if (view === binding.includeChatToolbar.ivGroupCall) {
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                // Participants come from the in-memory channel model, not the database. The user
                // table is cleaned and the database closed before the call screen starts.
                UserDataSource(this).cleanUsers()
                val newUsers = channelRecentModel?.channel?.users!!
                DatabaseManager.closeDatabase()
                Constant.showlog("chatMessageActivity iv_group_call  newUsers  " + newUsers.size)
                GroupCallActivity.start(this, "video", newUsers, channelRecentModel)
            }
        } else if (view === binding.includeChatToolbar.ivAudio) {
            Constant.showlog("****userId**** " + "******audio isTrashed****" + isTrashed)
            // Group audio calls cover GROUP only, while group video calls also cover
            // BROADCASTGROUP. Any other type, including broadcast groups here, takes the
            // one-to-one path.
            if (chat_type == ChannelType.GROUP.type) {
                UserDataSource(this).cleanUsers()
                val newUsers = channelRecentModel?.channel?.users!!
                DatabaseManager.closeDatabase()
                Constant.showlog("chatMessageActivity iv_group_call  newUsers  " + newUsers.size)
                GroupCallActivity.start(this, "audio", newUsers, channelRecentModel)
            } else if (!isTrashed) {
                // getLocalUserDetails() runs before callUser is read. startCall's first argument
                // is false here for audio and true in the video branch.
                getLocalUserDetails()
                val callList = ArrayList<UserRecentModel?>()
                callList.add(callUser)
                val userName = callUser.full_name
                startCall(false, callList, false, userName, "")
            } else {
                Constant.showmessage(binding.linearChat, "You are blocked.")
            }
        } else if (view === binding.includeChatToolbar.ivVideo) {
            Constant.showlog("****userId**** " + "******iv_video*********" + isTrashed)
            Constant.showlog("chatMessageActivity iv_video  click  ")
            if (!isTrashed) {
                getLocalUserDetails()
                val callList = ArrayList<UserRecentModel?>()
                callList.add(callUser)
                val userName = callUser.full_name
                startCall(true, callList, false, userName, "")
            } else {
                Constant.showmessage(binding.linearChat, "You are blocked.")
            }
        } else if (view === binding.imgScroll) {
            Constant.showlog("scrollview clicked")
            Constant.showlog("scrollview state " + binding.imgScroll.isChecked)

            // The selected state alternates the target between the top and y equal to the bottom
            // bar height. A 120 px bar scrolls to y = 120, not to the end of the content.
            if (binding.imgScroll.isSelected) {
                binding.imgScroll.setSelected(false)
                binding.scrollview.smoothScrollTo(0, 0)
                Constant.showlog("scroll to up")
            } else {
                binding.imgScroll.setSelected(true)
                val bottomBarHeight=binding.llBottombar.height
                binding.scrollview.smoothScrollTo(0, bottomBarHeight)
                Constant.showlog("scroll to down")
            }
        } else if (view === binding.constraintLayoutAttachment) {
            // autoOpenEditor is cleared for attachment, gallery and camera picks, but not for
            // contacts.
            autoOpenEditor = false
            showExistingAttachment()
        } else if (view === binding.constraintLayoutGallery) {
            autoOpenEditor = false
            galleryOpen()
        } else if (view === binding.constraintLayoutCamera) {
            autoOpenEditor = false
            dispatchTakePictureIntent()
        } else if (view === binding.constraintLayoutContacts) {
            openContactPicker()
        } else if (view === binding.constraintLayoutMeeting) {
            var users = ArrayList<UserRecentModel?>()
            // Channel users are copied into a nullable list and handed over as a Gson JSON string.
            // This throws if the channel or its users are null.
            for (i in channelRecentModel?.channel?.users!!.indices) {
                users.add(channelRecentModel?.channel?.users!!.get(i))
            }
            Constant.showlog("ChatMessagActivity openMenu action_video_meeting  users " + users.size)
            startActivity(
                Intent(this, ActivityCreateMeeting::class.java)
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_channelId,
                        channel_id
                    )
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_from,
                        "ChatMessagActivity"
                    )
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_meetinguser_list,
                        Gson().toJson(users)
                    )
            )
        } else if (view === binding.constraintLayoutSendPrivately) {
            if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
            } else {
                // The toggle turns off only when active with no recipient count showing. When off,
                // or when a count is visible, it turns on and reopens the recipient sheet.
                if (!binding.appCompactImageViewSendPrivately.tag.equals(R.drawable.ic_send_privaetly_round)
                    && binding.appCompatTextViewSendPrivatelyCount.visibility != View.VISIBLE) {
                    binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
                    binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
                    binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
                    binding.appCompatTextViewSendPrivatelyCount.visibility = View.GONE
                } else {
                    binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round_orange
                    binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round_orange)
                    binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
                    customReceiverList.sortWith(SortComparator(3))
                    // Group members other than the current user
                    val currentUserList = ArrayList<UserRecentModel>()
                    // The current user is excluded from the candidates, so a message is never
                    // privately sent to oneself.
                    for (userRecentModel in usersGroupList) {
                        if (!userRecentModel.user_id.equals(userId)) {
                            currentUserList.add(userRecentModel)
                        }
                    }
                    val customReceiverListCallback = CustomReceiverListCallback(this)
                    val bottomSheetFragment = BottomSheetFragment(this, customReceiverList, currentUserList, customReceiverListCallback)
                    bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
                }
            }
        } else if (view === binding.btnAllow) {
            // approved is written to the channel model before periodicClearChat runs. The duration
            // is read from the same model, and the label tells the call which button was pressed.
            channelRecentModel!!.channel!!.periodicClear.approved = true
            periodicClearChat(
                channelRecentModel!!.channel!!.periodicClear.duration, true, channel_id,
                "Allow"
            )
        } else if (view === binding.btnDenied) {
            channelRecentModel!!.channel!!.periodicClear.approved = false
            periodicClearChat(
                channelRecentModel!!.channel!!.periodicClear.duration, false, channel_id,
                "Denied"
            )
        }else if (view === binding.appCompactImageViewOpenClose) {
            handlePlusIconStatus(false)
        }
    }

}
