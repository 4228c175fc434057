package com.app.aaochat.activities

import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.AttachmentPreviewAdapter
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.GroupUserListAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityChatMessageBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.cocosw.bottomsheet.BottomSheet
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import com.otaliastudios.autocomplete.Autocomplete
import com.sndkcorp.aaochat.R
import io.socket.client.Ack
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
        MentionEditText.CommitListener,
        UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private var handler: Handler = Handler()

    private fun addRightCancelDrawable(editText: EditText) {
        val img = ContextCompat.getDrawable(this, R.drawable.ic_close_black_24dp)
        // Bounds have to be set first or the drawable will not be shown
        img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
        editText.setCompoundDrawables(null, null, img, null)
    }

    lateinit var binding: ActivityChatMessageBinding
    lateinit var menuKeyboard: SoftKeyBoardPopup
    lateinit var bottomMenuOptions: BottomSheet
    private var firstLoad = false

    private var chat_type = 0
    lateinit var callUser: UserRecentModel
    private var isOnline = false
    private var lastClickTime = 0L

    private var mentionsAutocomplete: Autocomplete<*>? = null

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null

    lateinit var searchUserListAdapter: GroupUserListAdapter
    private var photoFile: File? = null
    private var uri: Uri? = null

    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter

    private var channelRecentModel: Message? = null
    private var autoClearDialog: Dialog? = null

    private var popupMenu: PopupMenu? = null
    private var popupMenuDelete: PopupMenu? = null

    private var channel_id: String = ""
    private var user_name_display: String = ""
    private var userProfileName: String = ""
    private var userProfileId: String = ""
    private var messageId: String = ""
    private var scheduleTimeSet: String = ""
    private var userProfileUrl: String = ""

    var type: String = ""
    private var userIdSinglechat: String = ""
    private var isAttachmentView: Boolean = true

    private var arrayList: java.util.ArrayList<Message> = java.util.ArrayList()
    private var arrayListTemp: ArrayList<Message> = ArrayList()

    private var replyMessage: Message = Message()
    private var isReplyMessage = false
    private var replyPrivately = false

    private var selectedToDo = ArrayList<String>()

    /**
     * Request codes must stay distinct across this class and the companion object, since results
     * are told apart only by code.
     */
    private val PICK_IMAGE_MULTIPLE = 3

    private val PICK_DOCUMENT_MULTIPLE = 4


    private val PICK_AUDIO_MULTIPLE = 6
    private val REQUEST_IMAGE_CAPTURE = 5
    private val REQUEST_STAR_MESSAGE = 10
    private val REQUEST_VIEW_IMAGE = 15


    private var initialRootLayoutHeight: Int? = null
    private var typingHander: Handler? = null
    private var isTypingFlag = false
    private var isEditImageSend = false
    private var isScheduled = false
    private var isStarred = false
    private var isTrashed = false
    private var isToRefreshToolBar = false
    private var storageSaving = false
    private var wasKeyBoarOpenEarlier = false

    private var ACTION_REQUEST_EDITIMAGE = 9

    private var autoOpenEditor = true
    private var attachmentList: ArrayList<String> = ArrayList<String>()
    private var imgCount = 0
    private var videoCount = 0
    private var compressedCount = 0
    private var mCurrentPhotoPath: String = ""
    private var loading: Boolean = false
    private var pageNO: Int = 0
    private var lastGetUrlApiCallURL: String? = null

    private var forwardFlag = true
    private var userId: String = ""
    private var scrollToPostition: Boolean = false
    private var isSearchViewOpen: Boolean = false
    private var usersGroupList = ArrayList<UserRecentModel>()
    private var savedByUserList = ArrayList<UserRecentModel>()
    private var customReceiverList = ArrayList<UserRecentModel>()
    private var skipMemory: Boolean = false

    private var scrollState = -1
    private var activity: Activity = this
    private var fileName: String = ""
    private var subject: String? = ""


    /**
     * Runs when the server acknowledges the channel join. With no arguments nothing happens, and
     * any exception (a cast, a `!!` or a parse) is caught below, which skips every step after the
     * one that threw.
     */
    private var ackJoinChannel: Ack = Ack { args ->
        if (args.isNotEmpty()) {
            try {
                Constant.showlog("chatMessageActivity ackJoinChannel is   - ${args[0] as JSONObject}")
                val channel = Constant.jsonToPojo(
                    (args[0] as JSONObject).toString(),
                    Channel::class.java
                )
                Constant.showlog("chatMessageActivity ackJoinChannel 1 ->${channel.id}")
                Constant.showlog("chatMessageActivity ackJoinChannel 2 ->${channel.channelName}")
                Constant.showlog("chatMessageActivity ackJoinChannel 3 ChannelType->${channel.channelType}")
                // The insert is done only when the application-wide controller exists.
                if (ApplicationClass.chatMessageController != null)
                    ChatMessageController.insertChannel(channel)

                // The channel is attached to channelRecentModel before the user search and
                // setDisplayValue, because both read it from there.
                channelRecentModel!!.channel = channel

                // The channel id is only overwritten when the response carries one, so a null id
                // keeps the earlier value.
                if (channel.id != null) {
                    channelRecentModel!!.channelId = channel.id!!
                }

                Constant.showlog("****setMessage***** *******ackJoinChannel*********")
                Constant.setSearchUserInMessage(channelRecentModel!!, channel)
                // A null users list throws here, so the display refresh and the auto-clear update
                // below do not run for that response.
                Constant.showlog("chatMessageActivity ackJoinChannel 3 getUsers " + channel.users!!.size)
                Constant.showlog("chatMessageActivity ackJoinChannel  getAreaGroupId  " + channelRecentModel!!.channel!!.areaGroupId)

                setDisplayValue()


                // Update channel object according to autoClear response
                if (channel.periodicClear != null) {

                    // The periodic-clear settings are copied and applied only for personal
                    // channels. Other channel types ignore them here.
                    if (channel.channelType != null && channel.channelType!!.toInt() == ChannelType.PERSONAL.type) {
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate ackJoinChannel getApproved ${channel.periodicClear!!.approved}")
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate getConfiguredBy ${channel.periodicClear!!.configuredBy}")
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate userId ${userId}")

                        var periodicClearLocal = channel.periodicClear


                        if (periodicClearLocal != null) channelRecentModel!!.channel!!.periodicClear =
                            periodicClearLocal

                        Constant.showlog("*******utoClearFromSocket******* ************setChanelAutoClearFromSocket call from 779************")
                        setChanelAutoClearFromSocket(channel)
                    }
                }

            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }


    private var forwardMessage: Message = Message()

    private val popupListener: SoftKeyBoardPopup.PopUpClickListener =
        PopUpMenuClickListener(this)
    /**
     * This gives millisecond precision, so captures in the same second get distinct names.
     * Locale.US keeps the digits ASCII on any device locale.
     */
    private val imageDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US)
    private var imagesPathList = ArrayList<String>()

    var mActionMode: ActionMode? = null

    private var actionmode: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            Constant.showlog("messagelongClick messagelongClick messageList selected count ${item?.itemId}")

            // Every action item closes the mode and clears the reference. The item id is only
            // logged.
            mode?.finish()
            mActionMode = null
            return true
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_chat_home_message, menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            mode?.finish()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }
    }

    private var timestamp: String = ""
    private var selectedUserList = ArrayList<UserRecentModel>()
    private var lastUrl: String? = ""
    private var metaData: MutableMap<String, String> = HashMap()
    private var liveMessageId: String = ""
    /**
     * This is the number of messages requested per page when loading history.
     */
    private var page_size = 15
    private var forwardEditedImage: String = ""
    private val REQUEST_FORWARD = 1010
    private val REQUEST_REPLY = 1020
    private var SELECT_PHONE_NUMBER = 1030
    private var SHARE_LOCATION_REQUEST = 1040
    private var ATTACH_EXISTING_REQUEST = 1060
    private var isLastSeen: String = ""
    private var runable: Runnable = ChatMessageRunnable(this, 1)

    /**
     * The selection state and toolbar are reset first. The loop then handles every message still
     * flagged as selected.
     */
    private fun callDeleteMessage(deleteForall: Boolean) {
        ChatAdapterAdapter.isSelectmessage = false
        ChatAdapterAdapter.selectCount = 0
        viewToolbar(false, 0)


        // An index loop is used so notifyItemChanged gets each row's position.
        for (i in 0 until arrayList.size) {
            if (arrayList[i].getisselectchat() == true) {
                val delete = JSONObject()
                delete.put("message_id", arrayList[i].messageId)
                delete.put("channel_id", channel_id)
                Constant.showlog("callDeleteMessage delete is ${delete}")
                // An event is emitted only while the socket is connected. The message is still
                // marked trashed locally either way, so offline deletes are not sent later from
                // here.
                if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) {
                    if (deleteForall)
                        ApplicationClass.mSocket?.emit(
                            Constant.EVENT_MESSAGE_DELETE_FOR_ALL,
                            delete
                        )
                    else
                        ApplicationClass.mSocket?.emit(
                            Constant.EVENT_MESSAGE_DELETE_FOR_ME,
                            delete
                        )
                }
                // Clearing the selection flag ensures a second call does not handle the same
                // message again.
                arrayList[i].settrashed(true)
                arrayList[i].setisselectchat(false)
                chatMessageAdapter?.notifyItemChanged(i)
            }
        }

        // Any pending reply target is dropped once messages are deleted.
        replyMessage = Message()
        // The network error shows only when there is no internet and the socket reports
        // disconnected. A null socket makes the second check false, so no message appears.
        if (!Constant.isConnectingToInternet(
                this
            ) && ApplicationClass.mSocket?.connected() == false
        )
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.error_network)
            )

    }


    /**
     * UPDATE_LIVE_LOCATION_STATUS is public so other classes can start or answer with the same
     * request code.
     */
    companion object {
        const val UPDATE_LIVE_LOCATION_STATUS = 1050
        private var STARACTIVITY = 1080
    }

}
