package com.app.aaochat.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(),
    View.OnClickListener,
    MessageLongClick,
    MentionEditText.CommitListener,
    UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    private lateinit var userId: String
    private var channel_id = ""
    private var type = ""
    private var chat_type = 0
    private var messageId = ""

    private var firstLoad = false
    private var isOnline = false
    private var isToRefreshToolBar = false
    private var isTrashed = false
    private var isTypingFlag = false

    private var player: MediaPlayer? = null
    private var recorder: MediaRecorder? = null
    private var uri: Uri? = null

    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null

    private var channelRecentModel: Message? = null
    private var arrayList = ArrayList<Message>()
    private var usersGroupList = ArrayList<UserRecentModel>()
    private lateinit var attachmentList: ArrayList<String>
    private var user_name_display = ""
    private var userProfileId = ""


    private lateinit var activity: Activity

    private var subject: String? = null

    private lateinit var isLastSeen: String

    override fun onCommitContent(uri: Uri?) {
        Constant.showlog("gif file url isuri " + Uri.parse(uri.toString()))

        if (!TextUtils.isEmpty(uri.toString())) {
            callfileAttacment(uri)
        }
    }

    override fun onConnected(data: JSONObject) {
        super.onConnected(data)
        Constant.showlog("$TAG ChatMessageActivity onConnected $data")
        if (Constant.isConnectingToInternet(this)) {
            joinChannel(channelRecentModel, true)
            if (arrayList.isNotEmpty()) {
                // The last loaded message's id is the starting point passed to getMessages. The !!
                // throws if that message has no id.
                val messageId = arrayList.last().messageId!!

                Constant.showlog("*******6325 onConnected()**********$messageId")
                Constant.showlog("*****getMessages call from onConnected true*****$messageId")
                getMessages(messageId, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before any later access to it in this method or in the
        // callbacks.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message)

        // this code is used for making status bar icons dark
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // The !! throws if no userId is stored in preferences, so this screen requires a stored
        // user id.
        userId = Prefrence.getStringPreference(this, "userId")!!
        setId(intent)

        // Remember the root layout's height once it has been laid out
        val linearChat = binding.linearChat

        // If the view is already laid out with no pending layout, no further layout callback may
        // come, so the height is read at once; otherwise it is read in the listener below.
        if (ViewCompat.isLaidOut(linearChat) && !linearChat.isLayoutRequested) {
            initialRootLayoutHeight = binding.linearChat.measuredHeight
        } else {
            linearChat.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int
                ) {
                    // The listener removes itself on its first call, so the height is recorded
                    // once, from the first completed layout, and later size changes do not
                    // overwrite it.
                    view.removeOnLayoutChangeListener(this)
                    // Take the measurement after layout has been applied
                    initialRootLayoutHeight = binding.linearChat.measuredHeight
                }
            })
        }
    }

    override fun onDestroy() {
        // Auto-destruct messages are cleared and the adapter listener is unregistered before
        // super.onDestroy().
        clearAutoDestructMessages()

        chatMessageAdapter?.unRegesterListener()
        this.menuKeyboard.clear()
        Constant.StopMediaPlayer()
        super.onDestroy()
    }

    override fun onDisConnected(data: JSONObject) {
        super.onDisConnected(data)
        Constant.showlog("$TAG ChatMessageActivity onDisConnected $data")
    }

    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onGroupNameChanged $data")
        // runOnUiThread runs the dispatcher on the main thread, where view changes must happen.
        // When the caller is already on the main thread, it runs at once.
        runOnUiThread(ChatMessageDispatcher(data, this, 2))
    }

    override fun onItemClick(position: Int, strAction: String) {
        Constant.showlog("setAttachPreviewAdapter onItemClick  $position strAction $strAction")
        if (strAction.equals("rowclick")) {
            val path = attachmentList[position]
            val mimeType = FileHelper.getMimeType(this, Uri.fromFile(File(path)))!!
            when {
                FileHelper.getFileType(mimeType) == MessageType.Image.type -> {
                    Constant.editImageClick(this, path)
                }
                FileHelper.getFileType(mimeType) == (MessageType.Image.type) || FileHelper.getFileType(mimeType) == (MessageType.Video.type) -> {
                    var i = Intent(this, ProfilePictureActivity::class.java)
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_message,
                        path
                    )
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_profile,
                        false
                    )
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_attachmentPreview,
                        true
                    )
                    startActivity(i)
                }
            }

        } else if (strAction.equals("close")) {
            // The adapter is notified and rebuilt after the removal. When the last attachment is
            // gone, the whole attachment state is cleared.
            attachmentList.removeAt(position)
            attachmentPreviewAdapter.notifyDataSetChanged()
            setAttachPreviewAdapter()

            if (attachmentList.size == 0) {
                clearAttahcmentSent()
            }
        }
    }

    override fun onMessageDeleted(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageDeleted $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 5))
    }

    override fun onMessageReceived(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageReceived $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 8))
    }

    override fun onMessageSaved(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageSaved $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 10))
    }

    override fun onMessageSeen(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageSeen $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 1))
    }

    override fun onMessageStarred(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageStarred $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 11))
    }

    override fun onMessageUnStarred(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageStarred $data")
        runOnUiThread(
            ChatMessageDispatcher(
                data,
                this,
                12
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent is replaced so that later intent reads see the new extras. setId
        // must run before the refresh and join, which depend on the ids it sets.
        this.intent = intent
        Constant.showlog("chatMessageActivity Checking intent ${intent.extras?.size()}")
        Constant.showlog("chatMessageActivity onNewIntent onNewIntent  ")
        setId(intent)
        callRefreshChat()
        joinChannel(channelRecentModel, false)
    }

    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        Constant.showlog("$TAG ChatMessageActivity onNewMessageReceived 5790 $data")
        runOnUiThread(ActivityTaskRunnable(data, this, 0, message))
    }

    override fun onPause() {
        super.onPause()
        Constant.StopMediaPlayer()
        Constant.showlog("chatMessageActivity draftMessage onPause onPause  ${binding.emojiIconEditTextMessageChat.text}")
        // The typed text is stored as the channel draft here and restored from ChannelDataSource
        // in onResume.
        chatMessageController?.updateChannelDraft(
            channel_id,
            binding.emojiIconEditTextMessageChat.text.toString()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Constant.showlog("ChatMessageActivity ChatMessageActivity onRequestPermissionsResult  ")

        when (requestCode) {
            1 -> {
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // The map is seeded with WRITE_EXTERNAL_STORAGE as granted. The loop overwrites
                // that entry only when the permission appears in the result arrays, which are
                // matched by index.
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    Constant.showlog("ChatMessageActivity ChatMessageActivity onRequestPermissionsResult  PERMISSION_GRANTED ")
                    FileHelper.createDirectory(activity)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        Constant.showlog("chatMessageActivity onResume onResume  ")

        // Selection state is held in static fields on ChatAdapterAdapter and survives this
        // activity. It is kept only while the bottom counter is visible and shows text; otherwise
        // it is reset.
        if (binding.txtSelectCounterBottom.visibility == View.VISIBLE) {
            if (binding.txtSelectCounterBottom.text.isNullOrEmpty()) {
                ChatAdapterAdapter.isSelectmessage = false
                ChatAdapterAdapter.selectCount = 0
            }
        } else {
            ChatAdapterAdapter.isSelectmessage = false
            ChatAdapterAdapter.selectCount = 0
        }

        setDisplayValue()

        if (Constant.isConnectingToInternet(this)) {
            joinChannel(channelRecentModel, true)

            // On the first resume firstLoad is still false, so no fetch runs here. Each later
            // resume that finds the device online fetches messages after the last loaded one.
            // firstLoad is only set while online.
            if (firstLoad && arrayList.isNotEmpty()) {
                val messageId = arrayList.last().messageId!!

                Constant.showlog("*********callGetMessage*********** *****getMessages call from onResume true*****")
                getMessages(messageId, true)
            }
            firstLoad = true
        }

        val channelDataSource = ChannelDataSource(this)
        channelDataSource.open()
        val channel = channelDataSource.getChannelById(channel_id)

        val draft: String? = channel?.draft
        Constant.showlog("chatMessageActivity draftMessage onResume draft  $draft")

        Constant.showlog("chatMessageActivity draftMessage onResume subject  $subject")
        // The database is closed right after the draft is read, before any field is updated.
        DatabaseManager.closeDatabase()
        if (!draft.isNullOrEmpty()) {
            binding.emojiIconEditTextMessageChat.setText(draft)
        }

        // This runs after the draft is applied, so a non-empty subject replaces any restored
        // draft.
        if (!subject.isNullOrEmpty()) {
            binding.emojiIconEditTextMessageChat.setText(subject)
        }

        // Opening the chat resets this channel's unread count to zero.
        this.chatMessageController?.updateChannelCount(0, channel_id)

        // A trashed channel clears both the field and the stored draft, overriding the draft and
        // subject set above.
        if (isTrashed) {
            binding.emojiIconEditTextMessageChat.setText("")
            chatMessageController?.updateChannelDraft(this.channel_id, "")
        }

        if (isToRefreshToolBar) {
            // This reads the member count from the cached channel model and requires both the
            // channel and its user list to be non-null. The flag is reset so the toolbar is
            // rebuilt only once per request.
            val channelRecentModel = this.channelRecentModel
            val channel = channelRecentModel!!.channel!!
            usersGroupList = channel.users!!

            binding.includeChatToolbar.txtUserNameChatMessage.text = user_name_display
            binding.includeChatToolbar.txtUserStatus.text =
                "${usersGroupList.size} " + resources.getString(R.string.members)

            isToRefreshToolBar = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Both media objects are released and set to null. Later code then sees null and never
        // reuses a released instance.
        if (recorder != null) {
            recorder!!.release()
        }
        recorder = null

        if (player != null) {
            player!!.release()
        }
        player = null
    }

    override fun onStopLocationStatus(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onStopLocationStatus $data")
        runOnUiThread(
            ChatMessageDispatcher(
                data,
                this,
                3
            )
        )
    }

    override fun onSyncChannelUpdate(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onSyncChannelUpdate $data")
    }

    override fun onTeamUpdated(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onTeamUpdated $data")
    }

    override fun onUnBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUnBlockChannel $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 9))
    }

    override fun onUpdateMessageToDoObjects(
        channelId: String,
        messageId: String,
        objectsList: ArrayList<String>
    ) {
        Constant.showlog("$TAG ChatMessageActivity onUpdateMessageToDoObjects $messageId${objectsList.size}")
    }

    override fun onUserAdded(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserAdded $data")

        runOnUiThread(ChatMessageDispatcher(data, this, 6))
    }

    override fun onUserConnected(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserConnected $data")
        // Presence events only matter in personal chats, and only for the other participant. The
        // user ids are compared ignoring case.
        if (chat_type == ChannelType.PERSONAL.type) {
            if (data.getString("user_id").equals(userProfileId, true)) {
                isOnline = true
                changeUserStatus()
            }
        }
    }

    override fun onUserDisConnected(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserDisConnected $data")
        if (chat_type == ChannelType.PERSONAL.type) {
            if (data.getString("user_id").equals(userProfileId, true)) {
                isOnline = false
                changeUserStatus()
            }
        }
    }

    override fun onUserLastSeen(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen $data")
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen userProfileId $userProfileId")
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen isLastSeen    $isLastSeen")
        // Here the id is compared case-sensitively. optString returns an empty string when a key
        // is missing, so this never throws.
        if (chat_type == ChannelType.PERSONAL.type && data.optString("user_id").equals(userProfileId)) {
            Constant.showlog("$TAG ChatMessageActivity onUserLastSeen $data")
            isLastSeen = data.optString("last_seen")
            changeUserStatus()
        }
    }

    override fun onUserRemoved(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserRemoved $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 0))
    }

    override fun onUserTyping(data: JSONObject) {
        super.onUserTyping(data)

        Constant.showlog("$TAG ChatMessageActivity onUserTyping $data")
        // Typing events for other channels are ignored, and so are those arriving while this
        // channel is trashed.
        if (data.optString("channel_id").equals(channel_id) && !isTrashed) {
            runOnUiThread(ChatActivityTask(this, 2))
            Constant.showlog("txtIsTypingChat is checkvisible")
            // The flag is set before callThread runs.
            isTypingFlag = true
            callThread()
        }
    }

    companion object
}
