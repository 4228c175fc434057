package com.app.aaochat.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import io.socket.emitter.Emitter
import java.util.ArrayList
import org.json.JSONObject

/**
 * Socket listeners are held as fields. Each one reads args[0] as a JSONObject on the emitting
 * thread and applies it to views and arrayList only inside runOnUiThread.
 */
class ChatMessageActivity : BaseActivity(),
    View.OnClickListener,
    MessageLongClick,
    MentionEditText.CommitListener,
    UserMergeListener,
    hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener,
    ItemClickListener {

    private var user_name_display: String = ""

    private var chat_type: Int = 0

    private var channelRecentModel: Message? = null

    private var isToRefreshToolBar = false
    private var isTrashed = false

    private var chatMessageAdapter: ChatAdapterAdapter? = null

    private lateinit var userId: String
    private var channel_id: String = ""


    private var userProfileId: String = ""

    private var userProfileName: String = ""

    private var arrayList: ArrayList<Message> = ArrayList()
    private var linearLayoutManager: LinearLayoutManager? = null
    private var usersGroupList: ArrayList<UserRecentModel> = ArrayList()


    private var chatMessageController: ChatMessageController? = null

    /**
     * Acts only on a personal chat whose channel_id matches the open one. Hides the input area,
     * records who blocked, and marks the chat trashed.
     */
    private val onBlockChannel: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is blockChannel $data")
            Constant.showlog("*****onBlockChannel showNotPartOfChat*****" + chat_type)
            if (chat_type == ChannelType.PERSONAL.type &&
                data.optString("channel_id").equals(channel_id)
            ) {
                binding.linearChatView.visibility = View.GONE
                channelRecentModel?.channel?.blockedBy = data.optString("user_id")
                isTrashed = true
                imgNewMessage(false)
                showNotPartOfChat()
                binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
            }
        }
        Unit
    }

    /**
     * The payload is parsed into a Channel before switching threads, so only view and model
     * updates run on the UI thread.
     */
    private val onChannelUpdate: Emitter.Listener = Emitter.Listener { args: Array<Any?> ->
        val updatedChannel: Channel = Constant.jsonToPojo(
            (args[0] as JSONObject).toString(),
            Channel::class.java
        )
        runOnUiThread {
            when (updatedChannel.channelType) {
                ChannelType.PERSONAL.type -> {
                    if (!updatedChannel.blockedBy.isNullOrEmpty() &&
                        channel_id.equals(updatedChannel.id)
                    ) {
                        binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
                    } else {
                        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                    }
                }
            }

            when (updatedChannel.channelType) {
                ChannelType.GROUP.type -> {
                    // Group updates must carry privateMode, because the !! throws when it is null.
                    if (!updatedChannel.privateMode!!) {
                        binding.constraintLayoutSendPrivately.visibility = View.VISIBLE
                        if (updatedChannel.id.equals(channel_id)) {
                            // A change for the open group flags the toolbar for refresh. Updates
                            // for other groups only toggle the send-privately row.
                            isToRefreshToolBar = true
                        }
                    } else {
                        binding.constraintLayoutSendPrivately.visibility = View.GONE
                    }
                }
                else -> {
                    binding.constraintLayoutSendPrivately.visibility = View.GONE
                }
            }

            // ⭐ ONLY FOR THIS CHANNEL
            if (updatedChannel.id.equals(channel_id)) {

                // Both branches replace the stored channel. A periodicClear block additionally
                // applies the auto-clear settings.
                if (updatedChannel.periodicClear != null) {
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate getApproved " + updatedChannel.periodicClear!!.approved)
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate getConfiguredBy " + updatedChannel.periodicClear!!.configuredBy)
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate userId " + userId)

                    // channelRecentModel and its channel must already be set by the time an update
                    // for the open channel arrives. Otherwise the !! throws.
                    channelRecentModel!!.channel = updatedChannel
                    setChanelAutoClearFromSocket(updatedChannel)
                } else {
                    channelRecentModel!!.channel = updatedChannel
                }

                val channel = channelRecentModel!!.channel!!

                // The toolbar shows a member count taken from channel.users, e.g. 5 users gives "5
                // " plus the members string. users must be non-null.
                usersGroupList = channel.users!!
                binding.includeChatToolbar.txtUserStatus.text =
                    usersGroupList.size.toString() + " " + resources.getString(R.string.members)

                userDPimageLoad(
                    Constant.userProfileImage,
                    Constant.imageFormat,
                    userProfileName,
                    userProfileId
                )

            } else {
                Constant.showlog(TAG + " Else" + userId)
            }
        }
        Unit
    }





    private val onStopLocationStatus: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is location stop $data")
            stopLocationStaus(data)
        }
        Unit
    }


    private val onMessageStarred: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is MessageStarred $data")
            messageStarred(data.optString("message_id"))
        }
        Unit
    }

    private val onMessageUnStarred: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is MessageStarred $data")
            messageUnStarred(data.optString("message_id"))
        }
        Unit
    }

    private val onGroupNameChanged: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is groupNameChanged $data")
            if (data.optString("channel_id").equals(channel_id)) {
                isToRefreshToolBar = true
                user_name_display = data.optString("channel_name")
                binding.includeChatToolbar.txtUserNameChatMessage.text =
                    data.optString("channel_name")

                channelRecentModel!!.setsearchUserName(data.optString("channel_name"))
            }
        }
        Unit
    }

    /**
     * arrayList is newest-first. Index 0 is the latest message, and reverseLayout draws it at the
     * bottom.
     */
    private val onNewMessageReceived: Emitter.Listener =
        Emitter.Listener { args: Array<Any?> ->
            val json = args[0] as JSONObject
            val newMessage = Constant.jsonToPojo(json.toString(), Message::class.java)
            runOnUiThread {
                Constant.showlog("data is message onNewMessageReceived 5794 $json")

                if (json.optString("channel_id") == channel_id) {

                    Constant.showlog(TAG + " ChatMessageActivity onNewMessageReceived last " + linearLayoutManager!!.findLastVisibleItemPosition())
                    Constant.showlog(TAG + " ChatMessageActivity onNewMessageReceived first " + linearLayoutManager!!.findFirstVisibleItemPosition())

                    // A first visible position of 0 or 1 counts as being at the newest messages.
                    // At 2 or more the user has scrolled back, so the new-message indicator is
                    // shown.
                    if (linearLayoutManager!!.findFirstVisibleItemPosition() > 1) {
                        imgNewMessage(true)
                    } else {
                        imgNewMessage(false)
                    }

                    // A match means the message is already listed. It is then updated in place
                    // instead of being added twice.
                    val index = arrayList.indexOf(newMessage)

                    if (index == -1) {
                        Constant.replaceMessageContent(newMessage)
                        arrayList.add(0, newMessage)

                        // The adapter is created lazily when the first message arrives in a chat
                        // that had none. The layout is reversed here so position 0 sits at the
                        // bottom.
                        if (chatMessageAdapter == null) {
                            val mSelectedPosition = ChatAdapterAdapter.isSelectmessage
                            chatMessageAdapter = ChatAdapterAdapter(
                                this@ChatMessageActivity,
                                arrayList,
                                isTrashed,
                                this@ChatMessageActivity,
                                chat_type,
                                "",
                                channelRecentModel!!.channel!!.areaGroupId
                            )

                            chatMessageAdapter!!.regesterListener()
                            binding.recycleViewChatMessage.adapter = chatMessageAdapter
                            linearLayoutManager!!.reverseLayout = true
                            binding.recycleViewChatMessage.scrollToPosition(0)

                            initSwipe()
                        }

                        chatMessageAdapter!!.notifyDataSetChanged()
                    } else {
                        // Modify same message
                        try {
                            arrayList[index].setMessage(newMessage.getMessage()!!)
                            arrayList[index].setAttachments(newMessage.getAttachments()!!)

                            // The reply is only overwritten when the incoming message has one, so
                            // an existing reply is never cleared.
                            if (newMessage.getReply() != null) {
                                arrayList[index].setReply(newMessage.getReply()!!)
                            }

                            arrayList[index].setReceivers(newMessage.getReceivers()!!)
                            arrayList[index].setSavedBy(newMessage.getSavedBy()!!)
                            arrayList[index].setis_private(newMessage.getis_private()!!)
                            arrayList[index].setis_reminder(newMessage.getis_reminder()!!)
                            arrayList[index].setis_splash(newMessage.getis_splash()!!)
                            arrayList[index].setis_forwarded(newMessage.getis_forwarded()!!)
                            arrayList[index].setUser(newMessage.getUser()!!)

                            // These two values are set on every in-place update, whatever the
                            // incoming message holds.
                            arrayList[index].setSaved(true)
                            arrayList[index].setis_sent("0")

                            Constant.replaceMessageContent(arrayList[index])
                        } catch (e: Exception) {
                            e.localizedMessage
                        }

                        chatMessageAdapter?.notifyItemChanged(index)
                    }

                    // A splash message marks splash as seen for the whole channel.
                    if (newMessage.getis_splash() == true) {
                        chatMessageController?.updateSplashSeenByChannelId(channel_id)
                    }

                    // Read receipts and auto-destruct cleanup run for both new and updated
                    // messages in this channel.
                    socketMessageRead()
                    clearAutoDestructMessages()

                    // The text match ignores case. Only this system text triggers a reload of the
                    // toolbar avatar.
                    if (newMessage.getMessage()
                            ?.contains("changed the group profile picture", true) == true
                    ) {
                        userDPimageLoad(
                            Constant.userProfileImage,
                            Constant.imageFormat,
                            userProfileName,
                            userProfileId
                        )
                    }
                }
            }
            Unit
        }





    /**
     * A saved message not yet listed is inserted at the top. A listed one is only flagged as
     * saved. The view then jumps to the newest message either way.
     */
    private val onMessageSaved: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageSaved $data")
            if (data.optString("channel_id").equals(channel_id)) {
                val message =
                    Constant.jsonToPojo(data.toString(), Message::class.java)

                val index = arrayList.indexOf(message)

                Constant.replaceMessageContent(message)

                Constant.showlog("data is messageSaved onMessageSaved index = $index")

                if (index == -1) {
                    arrayList.add(0, message)
                    chatMessageAdapter?.notifyDataSetChanged()
                } else {
                    arrayList[index].setSaved(true)
                    chatMessageAdapter?.notifyItemChanged(index)
                }

                binding.recycleViewChatMessage.scrollToPosition(0)
            }
        }
        Unit
    }

    private val onMessageDeleted: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageDeleted $data")
            deleteMessageByUser(data)
        }
        Unit
    }

    private val onMessageSeen: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageSeen $data")
            if (data.optString("channel_id").equals(channel_id)) {
                // false is passed for a seen event and true for a received event. Both apply only
                // to the open channel.
                recevierMessageGetting(data.optString("message_id"), false)
            }
        }
        Unit
    }

    private val onMessageReceived: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageReceived $data")
            if (data.optString("channel_id").equals(channel_id)) {
                recevierMessageGetting(data.optString("message_id"), true)
            }
        }
        Unit
    }



    /**
     * Position 0 is the newest message because the layout is reversed.
     */
    private val onClick: View.OnClickListener = View.OnClickListener {
        binding.recycleViewChatMessage.scrollToPosition(0)
    }

    /**
     * A deleted channel loses its call buttons and input area, but the loaded messages stay
     * visible.
     */
    private val onChannelDeleted: Emitter.Listener = Emitter.Listener { args: Array<Any?> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is channelDeleted $data")
            if (data.optString("channel_id").equals(channel_id)) {
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.includeChatToolbar.ivGroupCall.visibility = View.GONE
                binding.linearChatView.visibility = View.GONE
            }
        }
        Unit
    }

    companion object
}
