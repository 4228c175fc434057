package com.app.aaochat.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.AttachmentPreviewAdapter
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.editImageClick
import com.app.aaochat.utils.Constant.Companion.getFileNameFromMessage
import com.app.aaochat.utils.Constant.Companion.loadPrevieUrl
import com.app.aaochat.utils.Constant.Companion.showKeyboard
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import java.io.File
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick, MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    private var channel_id: String  = ""
    private var messageId: String  = ""
    private var type: String  = ""
    private var pageNO = 0
    private lateinit var userId: String

    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var arrayList: ArrayList<Message> = ArrayList()
    private var arrayListTemp: ArrayList<Message> = ArrayList()
    lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter
    private lateinit var attachmentList:ArrayList<String>
    private var chatMessageController: ChatMessageController? = null
    private var channelRecentModel: Message? = null


    private var customReceiverList: ArrayList<UserRecentModel> = ArrayList()
    private var isReplyMessage = false
    private var replyPrivately = false
    private var replyMessage = Message()
    private lateinit var metaData: MutableMap<String, String>

    private var lastUrl: String? = ""
    private var typingHander: Handler? = null
    private lateinit var runable: Runnable
    private val REQUEST_REPLY: Int

    private fun getMessagesAction() {
        showlog("*****dismissProgressDialog muteChat failur 4572*********")
        dismissProgressDialog()
    }

    private fun changeUserStatusAction() {
        setUserStatus()
    }

    private fun clearAttahcmentSent() {
        binding.frameLayoutAttachment.visibility = View.GONE
        attachmentList.clear()
        // The preview adapter may never have been created, and touching it uninitialized would
        // throw.
        if (this::attachmentPreviewAdapter.isInitialized) {
            attachmentPreviewAdapter.notifyDataSetChanged()
        }
        isReplyMessage=false
    }
    private fun clearSendMessage() {
        isReplyMessage=false
        // Tags are set along with the images because the code reads the state back from the tags,
        // not from the drawables.
        binding.appCompactImageViewSchedule.tag = R.drawable.ic_schedule_round
        binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round)
        binding.appCompatTextViewScheduleLabel.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
        binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
        binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.appCompatTextViewSendPrivatelyCount.visibility = View.GONE
    }

    private fun callRefreshView(channelid:String) {
        // The page is reset even when there is no network and no request is made.
        pageNO=0
        // channelid must be a JSON object string. full_name, user_id and user_name are read from
        // it, with optString giving "" for any that are missing.
        val joinChannelObject = JSONObject(channelid)
        if (Constant.isConnectingToInternet(this)) {
            val channelByUser = ChannelByUser()
            val userRecentModel = UserRecentModel()
            userRecentModel.full_name = joinChannelObject.optString("full_name")
            userRecentModel.user_id = joinChannelObject.optString("user_id")
            userRecentModel.user_name = joinChannelObject.optString("user_name")
            channelByUser.user = userRecentModel
            val call = ApiInterface.APIRest.create().find(Constant.getAuthHeader(this),channelByUser)
            call.enqueue(FindUserChannelCallback(this, userRecentModel))
        } else {
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
        }
    }

    fun callSendMessage(fileAttachmentModel: Attachments?, strMessage: String, messageTypeInt: Int) {

        showlog("callSendMessage callSendMessage strMessage $strMessage")
        // generateMessage must not return null here, or the !! throws before anything is stored or
        // sent.
        val message = generateMessage(fileAttachmentModel, strMessage, "1", messageTypeInt)!!
        showlog("callSendMessage callSendMessage message ${message.message}")
        if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) {
            // Only Text and Location go over the socket. Other types, and every type while the
            // socket is down, are stored locally with is_sent set to "1".
            if (message.messageType == MessageType.Text.type || message.messageType == MessageType.Location.type) {
                val jsonObject: JSONObject = chatMessageController!!.getMessageJson(message)
                // The message is stored locally before the socket send, so the stored row exists
                // when SendMessageCallback runs.
                insertOfflineMessage(message)
                showlog("callSendMessage callSendMessage jsonObject $jsonObject")

                showlog("callSendMessage callSendMessage getTimestamp ${message.timestamp}")
                if (chatMessageController != null) {
                    ChatMessageController.sendMessageToSocket(jsonObject, SendMessageCallback(this, message))
                }
            } else {
                message.setis_sent("1")
                insertOfflineMessage(message)
            }
        } else {
            message.setis_sent("1")
            insertOfflineMessage(message)
        }
        // Metadata and lastUrl are reset after every send, then the preview is reloaded with the
        // empty map.
        metaData= HashMap()
        lastUrl = ""
        showlog ("******4020 Constant.loadPrevieUrl*******")
        loadPrevieUrl(this, metaData, binding.linearLinkPreviewChat, binding.imgLinkPreviewChat, binding.txtPreviewLinkTitleChat, binding.txtPreviewLinkDescChat)
        replyPrivately = false
        showlog("callSendMessage insertOfflineMessage getis_sent ${message.getis_sent()}")
        if (chatMessageController != null) {
            // The draft is saved from whatever text is in the input box at this moment.
            chatMessageController!!.updateChannelDraft(channel_id, binding!!.emojiIconEditTextMessageChat.text.toString())
        }
    }

    private fun getLocalUserDetails() {
        val userDataSource = UserDataSource(this)
        userDataSource.open()
        val user: UserRecentModel = userDataSource.getUser(callUser!!.user_id)
        // The database is closed right after the single read.
        DatabaseManager.close()
        // The local record replaces callUser only when it has a non-empty full_name. Otherwise the
        // existing callUser is kept.
        if (user.full_name != null && user.full_name.isNotEmpty()) {
            callUser=user
        }
        showlog(" UserDataSource getUserList callUser designation ${callUser!!.designation}")
        showlog(" UserDataSource getUserList callUser site_name   ${callUser!!.site_name}")
        showlog(" UserDataSource getUserList callUser full_name   ${callUser!!.full_name}")
    }

    private fun dispatchTakePictureIntent() {
        // Without camera permission, the dialog's CameraPermissionListener takes over. The camera
        // opens directly only when permission is already granted.
        if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_camera_permission_required),
                resources.getString(R.string.chat_message_camera_permission_message),
                CameraPermissionListener(this)
            ).show(supportFragmentManager, "dialog")
        }else {
            CaptureCamera()
        }
    }

    /**
     * Debounce: dropping the pending runnable before reposting means it fires only once, 2000 ms
     * after the last call. Three calls 500 ms apart fire it once, 2000 ms after the third. Throws
     * if typingHander is still null.
     */
    private fun callThread() {
        typingHander!!.removeCallbacks(runable)
        typingHander!!.postDelayed(runable, 2000)
    }

    private fun deleteMessageByUser(jsonObject: JSONObject) {
        showlog("deleteMessageByUser onMessageDeleted data ${jsonObject.optString("message_id")}")
        // Only the first message with a matching message_id is handled. Removing from arrayList
        // inside the loop is fine only because the loop breaks right after.
        for (i in 0 until arrayList.size) {
            if (!jsonObject.optString("message_id").equals(arrayList[i].messageId)) {
                continue
            }
            showlog("deleteMessageByUser onMessageDeleted if data ${jsonObject.optString("message_id")}")
            // The message is marked trashed whether or not it is removed below, so the adapter
            // still gets an updated row.
            arrayList[i].settrashed(true)
            if (jsonObject.has("user_id")) {
                // a message saved by the current user is removed from the list entirely
                if (arrayList[i].savedBy?.contains(jsonObject.optString("user_id")) == true) {
                    val deletedByUserId = jsonObject.getString("user_id")
                    // Removal needs both conditions: the deleting user is in savedBy, and that
                    // user is the one stored as "userId" in preferences.
                    if (deletedByUserId.equals(Prefrence.getStringPreference(ApplicationClass.context!!, "userId").toString())) {
                        arrayList.remove(arrayList[i])
                    }
                }
            }
            break
        }
        chatMessageAdapter?.notifyDataSetChanged()
    }

    private fun disableClickForPerticularTime(mButton: View, mCountDownInterval: Long) {
        mButton.isClickable = false
        // Clicking is re-enabled on the main looper after mCountDownInterval ms, whether or not
        // the view is still shown.
        Handler(Looper.getMainLooper()).postDelayed({ mButton.isClickable = true }, mCountDownInterval)
    }
    private fun clearCustomReceivers() {
        isReplyMessage=false
        customReceiverList= ArrayList()
        binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
        binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
    }

    fun clearAutoDestructMessages() {
        // This reduces to: autoclear is non-null, non-empty and contains userId. userId is
        // lateinit and throws if it was never set.
        if (channelRecentModel?.channel?.autoclear != null && channelRecentModel?.channel?.autoclear?.size!= null && channelRecentModel?.channel?.autoclear?.size!! >0 && channelRecentModel?.channel?.autoclear!= null && channelRecentModel?.channel?.autoclear!!.contains(userId)!!) {
            showlog("chatMessageActivity onDestroy clearAutoDestructMessages ")
            if (chatMessageController != null) {
                chatMessageController!!.clearMessageSavedBy(channel_id)
            }
        }
    }
    private fun callRefreshChat() {
        imgNewMessage(false)
        pageNO=0
        // Paging restarts from page 0 with no messageId anchor, and the adapter reference is
        // dropped before the lists are emptied and messages are reloaded.
        chatMessageAdapter=null
        arrayListTemp.clear()
        arrayList.clear()
        messageId=""
        getLocalMessages("")
    }

    private fun callStarMessage() {
        unselectAll(true)
        viewToolbar(false,0)
    }
    fun callMessageReply() {
        try {
            // The schedule icon's tag holds its state. While it equals the active schedule
            // drawable, replies are refused with a toast.
            if (!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                // An image with status "5" opens the editor on its file under
                // ChatAdapterAdapter.rootImageFile. Every other case just focuses the input and
                // shows the keyboard.
                if (replyMessage.messageType!= null && replyMessage.messageType == MessageType.Image.type && replyMessage.status== "5") {
                    val strName =
                        getFileNameFromMessage(replyMessage)
                    val strUrl =
                        File(ChatAdapterAdapter.rootImageFile, strName)
                            .absolutePath
                    showlog("chatMessageActivity onClick callmessageReply strUrl $strUrl")
                    editImageClick(this, strUrl, REQUEST_REPLY)
                } else {
                    binding!!.emojiIconEditTextMessageChat.requestFocus()
                    binding!!.emojiIconEditTextMessageChat.isFocusable = true
                    showKeyboard(this)
                }
                var strMessage=""
                var strUserName=""
                var strMessageID=""
                // For reminder messages, the quoted text, author and id come from the nested reply
                // instead of the message itself.
                if (replyMessage.getis_reminder() == true) {
                    strMessage = replyMessage.reply!!.message.toString()
                    strUserName= replyMessage.reply!!.user!!.full_name
                    strMessageID= replyMessage.reply!!.messageId.toString()
                }else {
                    strMessage = replyMessage.message!!
                    strUserName= replyMessage.user!!.full_name
                    strMessageID=replyMessage.messageId.toString()
                }

                // Image, Document, Video and Audio replies show the generic attachment label
                // instead of their message text.
                if (replyMessage.messageType == MessageType.Image.type ) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Document.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Video.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Audio.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                }

                binding.linearReplyMessage.visibility = View.VISIBLE
                binding.txtUserNameReplyMessage.text = strUserName
                binding.txtReplyMessage.text = strMessage

                viewToolbar(false, 0)
                unselectAll(false)

                binding.recycleViewChatMessage.scrollToPosition(0)
                isReplyMessage=true
                var lstMessageObj: ArrayList<Message>? = null
                if (chatMessageController != null) {
                    // The quoted message is looked up again by id for the logged-in user, and its
                    // stored text replaces the text held in replyMessage.
                    lstMessageObj = ChatMessageController.getMessageByMessageId(strMessageID, getLoginUser()!!.user_id!!)
                }
                if (lstMessageObj?.size!! > 0) {
                    val messages: String? = lstMessageObj?.firstOrNull()?.message
                    Constant.showlog("messagelongClick callmessageReply getMessageByMessageId   messages   ${messages!!}")
                    if (replyMessage.getis_reminder() == true) {
                        replyMessage.reply?.message = lstMessageObj?.firstOrNull()?.message!!
                    } else {
                        replyMessage.message = lstMessageObj?.firstOrNull()?.message!!
                    }
                }
            }else {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.localizedMessage
        }

    }

}
