package com.app.aaochat.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.PreviewActionAdapter
import com.app.aaochat.adapter.PreviewActionListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityChatMessagePreviewBinding
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.RecentNewModel
import com.app.aaochat.model.UnReadMessageActionModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import org.json.JSONObject

/**
 * Read-only preview of a chat opened by a long press on a recent row. Nothing is marked read while
 * it is open; the chosen action (mark read, mark unread or delete) goes back to the recent list.
 */
class ChatMessagePreviewActivity : BaseActivity(), MessageLongClick, PreviewActionListener {

    lateinit var binding: ActivityChatMessagePreviewBinding
    var chatMessageController: ChatMessageController? = null
    var arrayList = ArrayList<Message>()
    var arrayListTemp = ArrayList<Message>()
    var messageModel: Message? = null
    var recentModel: RecentNewModel? = null
    var liveMessageId = ""
    var pageNO = 0
    val page_size = 20
    var isTrashed = false
    var loading = false
    var scrollToPostition = false
    lateinit var linearLayoutManager: LinearLayoutManager
    var currentUserId = ""
    var usersGroupList = ArrayList<UserRecentModel>()
    var channel_id = ""
    var chatMessageAdapter: ChatAdapterAdapter? = null
    private val actions = ArrayList<UnReadMessageActionModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message_preview)
        chatMessageController = ChatMessageController(this)
        currentUserId = Prefrence.getStringPreference(this, "userId").toString()
        messageModel = intent.getSerializableExtra(getString(R.string.usermodelmessage)) as Message?
        recentModel = intent.getSerializableExtra(Constant.chatMessagePreviewActivity_intentData_key_recentModel) as RecentNewModel?
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.recycleViewChatMessage.layoutManager = linearLayoutManager
        binding.userName.text = messageModel?.searchUserName ?: messageModel?.channel?.channelName
        for (name in arrayOf(R.string.preview_action_mark_read, R.string.preview_action_mark_unread, R.string.preview_action_delete_chat)) {
            val action = UnReadMessageActionModel()
            action.actionname = getString(name)
            actions.add(action)
        }
        binding.relAction.layoutManager = LinearLayoutManager(this)
        binding.relAction.adapter = PreviewActionAdapter(this, actions, this)
        binding.imgNewMessageFound.setOnClickListener { runOnUiThread(PreviewActionRunnable(this, 2)) }
        if (messageModel?.channel == null) return
        setLocalData()
        joinChannel(messageModel, false)
        callRefreshChat()
    }

    /** Channel id, type and trashed state come from the model the recent list handed over. */
    fun setLocalData() {
        val channel = messageModel!!.channel!!
        channel_id = channel.id.toString()
        isTrashed = channel.trashed == true
        if (channel.users != null) usersGroupList.addAll(channel.users!!)
    }

    /** Joins the socket room so live updates of this chat arrive while the preview is open. */
    fun joinChannel(message: Message?, flag: Boolean) {
        val json = JSONObject()
        json.put("channel_id", message?.channel?.id)
        json.put("user_id", message?.searchUserId ?: "")
        if (ApplicationClass.mSocket?.connected() == true) {
            ApplicationClass.mSocket!!.emit(Constant.EVENT_USER_JOIN_CHANNEL, json, SocketAckHandler(this, 1))
        }
    }

    fun handleJoinAck(args: Array<out Any?>) {
        Constant.showlog("ChatMessagePreviewActivity join ack ${args.firstOrNull()}")
    }

    /** Starts again from the newest page. */
    fun callRefreshChat() {
        pageNO = 0
        liveMessageId = ""
        arrayList.clear()
        arrayListTemp.clear()
        getMessages("", false)
    }

    fun getMessages(messageId: String, refresh: Boolean) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
            return
        }
        val map = HashMap<String, Any>()
        map["channel_id"] = channel_id
        map["message_id"] = messageId
        val api = ApiInterface.APIRest.create()
        val call = if (refresh) api.messagesAfter(Constant.getAuthHeader(this), map) else api.messages(Constant.getAuthHeader(this), map)
        call.enqueue(ChatMessagePreviewCallback(this, refresh, messageId))
    }

    /** Adds new messages and updates the state of the ones already shown. */
    fun updateChatMessageList(list: ArrayList<Message>, afterApi: Boolean) {
        for (message in list) {
            val index = arrayList.indexOfFirst { it.messageId == message.messageId }
            if (index >= 0) arrayList[index] = message
            else if (afterApi) arrayList.add(0, message) else arrayList.add(message)
        }
    }

    /** Newest first, one row per message id. */
    fun sortIng() {
        val unique = LinkedHashMap<String?, Message>()
        for (message in arrayList) unique[message.messageId] = message
        arrayList.clear()
        arrayList.addAll(unique.values.sortedByDescending { it.createdAt ?: "" })
    }

    fun setAdapter() {
        if (chatMessageAdapter == null) {
            chatMessageAdapter = ChatAdapterAdapter(this, arrayList, isTrashed, this,
                messageModel?.channel?.channelType ?: 0, "", messageModel?.channel?.areaGroupId)
            binding.recycleViewChatMessage.adapter = chatMessageAdapter
        } else {
            chatMessageAdapter!!.notifyDataSetChanged()
        }
    }

    fun scrollToMessage(messageId: String) {
        val index = arrayList.indexOfFirst { it.messageId == messageId }
        if (index >= 0) binding.recycleViewChatMessage.scrollToPosition(index)
        scrollToPostition = false
    }

    fun showNotPartOfChat() {
        Constant.showmessage(binding.linearChat, getString(R.string.user_remove_group))
    }

    /** Auto-destruct messages are removed as soon as someone has looked at them. */
    fun clearAutoDestructMessages() {
        if (messageModel?.channel?.autoclear?.contains(currentUserId) == true) {
            chatMessageController?.clearMessageSavedBy(channel_id)
        }
    }

    fun callDeleteChat() {
        chatMessageController?.deleteChat(binding.linearChat, DeleteChatCallback(this), channel_id)
    }

    /** Hands the choice back to RecentFragment, which stores it and sends the read receipt. */
    private fun finishWith(markUnread: Boolean) {
        val model = recentModel ?: return finish()
        model.isMarkUnread = markUnread
        val data = Intent()
        data.putExtra("isMarkReadUnread", markUnread)
        data.putExtra("recentModel", model)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActionItemClick(position: Int, from: String) {
        when (position) {
            0 -> runOnUiThread(PreviewActionRunnable(this, 0))
            1 -> finishWith(true)
            else -> ConfirmDialog(getString(R.string.yes), getString(R.string.no), getString(R.string.confirm),
                getString(R.string.delete_want_to), ConfirmDeleteChatListener(this)).show(supportFragmentManager, "dialog")
        }
    }

    override fun messagelongClick(v: View, message: Message, pos: Int) {}
    override fun numberClick(contactNumber: String, cName: String) {}
    override fun messageClick(message: Message, code: Int, number: String) {}

    private fun isThisChat(json: JSONObject) = json.optString("channel_id") == channel_id

    override fun onMessageDeleted(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 0))
    override fun onMessageReceived(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 1))
    override fun onMessageSeen(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 2))
    override fun onBlockChannel(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 3))
    override fun onGroupNameChanged(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 4))
    override fun onUserRemoved(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 5))
    override fun onUserAdded(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 6))
    override fun onChannelDeleted(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 7))
    override fun onUnBlockChannel(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 8))
    override fun onStopLocationStatus(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 9))
    override fun onMessageSaved(data: JSONObject) = runOnUiThread(MessagePreviewRunnable(data, this, 10))
    override fun onNewMessageReceived(data: JSONObject, message: Message) =
        runOnUiThread(ActivityTaskRunnable(message, data, this, 1))
    override fun onUpdateMessageToDoObjects(messageID: String, chatId: String, id: ArrayList<String>) =
        runOnUiThread(ActivityTaskRunnable(this, id, 2, messageID))

    companion object {
        @JvmStatic fun dismissProgressDialog() = Constant.dismissProgressDialog()

        private fun receipt(json: JSONObject, a: ChatMessagePreviewActivity, seen: Boolean) {
            if (!a.isThisChat(json)) return
            val index = a.arrayList.indexOfFirst { it.messageId == json.optString("message_id") }
            if (index < 0) return
            a.arrayList[index].delivered = true
            if (seen) a.arrayList[index].seen = true
            a.chatMessageAdapter?.notifyItemChanged(index)
        }

        private fun reload(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (a.isThisChat(json)) a.getMessages(a.liveMessageId, true)
        }

        private fun leave(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (!a.isThisChat(json)) return
            a.isTrashed = true
            a.showNotPartOfChat()
        }

        @JvmStatic fun handleMessageDeleted(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (a.arrayList.removeAll { it.messageId == json.optString("message_id") }) a.setAdapter()
        }
        @JvmStatic fun handleMessageReceived(json: JSONObject, a: ChatMessagePreviewActivity) = receipt(json, a, false)
        @JvmStatic fun handleMessageSeen(json: JSONObject, a: ChatMessagePreviewActivity) = receipt(json, a, true)
        @JvmStatic fun handleMessageSaved(json: JSONObject, a: ChatMessagePreviewActivity) = reload(json, a)
        @JvmStatic fun handleLocationStop(json: JSONObject, a: ChatMessagePreviewActivity) = reload(json, a)
        @JvmStatic fun handleUserAdded(json: JSONObject, a: ChatMessagePreviewActivity) = reload(json, a)
        @JvmStatic fun handleBlockChannel(json: JSONObject, a: ChatMessagePreviewActivity) = leave(json, a)
        @JvmStatic fun handleChannelDeleted(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (a.isThisChat(json)) a.finish()
        }
        @JvmStatic fun handleUnblockChannel(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (a.isThisChat(json)) a.isTrashed = false
        }
        @JvmStatic fun handleUserRemoved(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (json.optString("user_id") == a.currentUserId) leave(json, a) else reload(json, a)
        }
        @JvmStatic fun handleGroupNameChanged(json: JSONObject, a: ChatMessagePreviewActivity) {
            if (a.isThisChat(json) && json.has("name")) a.binding.userName.text = json.optString("name")
        }

        /** A new message of this chat is shown at once; others are left to the recent list. */
        @JvmStatic fun handleNewMessage(json: JSONObject, a: ChatMessagePreviewActivity, message: Message) {
            if (message.channelId != a.channel_id && !a.isThisChat(json)) return
            a.updateChatMessageList(arrayListOf(message), true)
            a.setAdapter()
            a.binding.relNewFeed.visibility = View.VISIBLE
        }

        @JvmStatic fun updateToDoObjects(a: ChatMessagePreviewActivity, list: ArrayList<*>, id: String) {
            val message = a.arrayList.firstOrNull { it.messageId == id } ?: return
            message.objects = ArrayList(list.map { it.toString() })
            a.chatMessageAdapter?.notifyDataSetChanged()
        }

        @JvmStatic fun handleEditorResult(path: String, uri: Uri) {
            Constant.showlog("ChatMessagePreviewActivity scanned $path -> $uri")
        }

        /** Mark read: the recent list emits the read receipt for the newest message. */
        @JvmStatic fun markMessagesReadAsync(a: ChatMessagePreviewActivity) = a.finishWith(false)

        @JvmStatic fun notifyAdapterChanged(a: ChatMessagePreviewActivity) {
            a.chatMessageAdapter?.notifyDataSetChanged()
        }

        @JvmStatic fun refreshAdapter(a: ChatMessagePreviewActivity) = a.setAdapter()

        @JvmStatic fun scrollListToTop(a: ChatMessagePreviewActivity) {
            a.binding.recycleViewChatMessage.scrollToPosition(0)
            a.binding.relNewFeed.visibility = View.GONE
        }
    }
}
