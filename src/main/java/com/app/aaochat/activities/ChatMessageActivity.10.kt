package com.app.aaochat.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.customview.MentionEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.nordaro.freakycoder.mediapicker.galleries.Gallery
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import java.io.File
import java.util.UUID

class ChatMessageActivity : BaseActivity(), View.OnClickListener,
    MessageLongClick, MentionEditText.CommitListener, UserMergeListener,
    hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {
    private val REQUEST_IMAGE_CAPTURE = 0
    private val PICK_IMAGE_MULTIPLE = 0
    private var photoFile: File? = null
    private var arrayList = ArrayList<Message>()
    private var arrayListTemp = ArrayList<Message>()

    private var usersGroupList = ArrayList<UserRecentModel>()
    private var savedByUserList = ArrayList<UserRecentModel>()
    private var customReceiverList = ArrayList<UserRecentModel>()

    private var replyMessage: Message = Message()
    private var channelRecentModel: Message? = null

    private var isReplyMessage = false
    private var skipMemory = false

    private var chatMessageController: ChatMessageController? = null
    var chatMessageAdapter: ChatAdapterAdapter? = null
    private var isTrashed = false
    var loading = false
    private var pageNO = 0
    private var scrollToPostition = false

    private lateinit var userId: String
    private lateinit var timestamp: String
    private var chat_type = 0
    private lateinit var metaData: Map<String, String>
    private lateinit var liveMessageId: String
    private var replyPrivately = false
    private var channel_id = ""
    private var scheduleTimeSet = ""
    private var page_size = -1

    private fun userDPimageLoad(url: String, suffix: String, name: String, folder: String) {
        try {
            Constant.showlog("chatMessageActivity userDPimageLoad url   skipMemory $skipMemory")
            Constant.showlog("chatMessageActivity userDPimageLoad url   url $url")
            Constant.showlog("chatMessageActivity userDPimageLoad name   name $name")
            Constant.showlog("****Glide***** ******3876 chatMessageActivity*******$url$folder$suffix")
            Constant.showlog("userDPimageLoad userDPimageLoad link=========================================${Constant.userUserThumbUrl}$folder/$name")

            // The stamp is the Glide signature, so a changed stamp forces a fresh load. The disk
            // cache is disabled for this thumbnail.
            val stamp = Constant.getStamp(chat_type, channelRecentModel?.channelId ?: "")
            Glide.with(this).load(Constant.userUserThumbUrl + folder + "/" + name)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.signatureOf(ObjectKey(stamp)))
                .override(100, 100)
                .placeholder(Constant.getdrawable(this, Constant.getName(name)))
                .error(Constant.getdrawable(this, Constant.getName(name)))
                .into(binding.includeChatToolbar.imgUserChatMessage)
        } catch (exce: java.lang.Exception) {
            Constant.showlog("****Exception***** ******userDPimageLoad*******" + exce.localizedMessage)
        }
    }

    /**
     * method to call camera intent
     */
    fun CaptureCamera() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A null URI throws here. The catch below swallows it, so capture silently does not
            // start.
            val photoURI = getTakePhotoUri(this)!!

            Constant.showlog("uri capture photoURI = $photoURI")

            // The read and write URI grant flags are added only on Android N and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)


            // The camera has already been launched at this point. An exception here cannot stop
            // the capture.
            Constant.showlog(" photoFile " + photoFile?.path!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * method to open gallery intent
     */
    fun OpenGallery() {
        val intent = Intent(this, Gallery::class.java)
        intent.putExtra("title", "Select media")
        intent.putExtra("mode", 1)
        // The gallery allows up to 10 items per selection.
        intent.putExtra("maxSelection", 10)
        intent.putExtra("tabBarHidden", true)
        startActivityForResult(intent, PICK_IMAGE_MULTIPLE)
    }

    /**
     * start after click on onAddMember
     */
    fun addMembers() {
        val intent = Intent(this, AllContactsActivity::class.java)
        intent.putExtra(
            resources.getString(R.string.usermodelmessage),
            channelRecentModel
        )
        startActivity(intent)
    }

    /**
     * callAfterSend call after success message send
     */
    fun callAfterSend() {
        if (binding.linearReplyMessage.visibility == View.VISIBLE) {
            binding.linearReplyMessage.visibility = View.GONE
        }
        scheduleTimeSet = ""
        // The icon's tag is compared with a drawable id, so the tag is expected to hold that id.
        if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.chat_message_message_scheduled_successfully)
            )
        }
        // A fresh Message clears any reply target before the next send.
        replyMessage = Message()
        viewToolbar(false, 0)
        unselectAll(false)
        binding.emojiIconEditTextMessageChat.setText("")
        clearSendMessage()
        clearCustomReceivers()
        isReplyMessage = false

        // The text was cleared just above, so the saved draft is always empty here.
        chatMessageController?.updateChannelDraft(
            channel_id,
            binding.emojiIconEditTextMessageChat.text.toString()
        )
    }

    /**
     * reminder time setting
     * @param reminderTime
     */
    fun callReminderMessage(reminderTime: Long) {
        Constant.showlog("callReminderMessage callReminderMessage callReminderMessage $channel_id")
        Constant.showlog("scheduleTimeSet reminder getTimeFromDate $reminderTime")
        // Nothing happens unless exactly one message is selected.
        val selectedMessage = getSelectedMessage() ?: return
        replyMessage = selectedMessage
        // The reminder's reader list holds only the current user.
        var readerUserList = arrayListOf<String>()
        readerUserList.add(userId)

        val message = chatMessageController?.createMessage(
            null,
            "Reminder",
            channel_id,
            Constant.getReplyObjFromMessage(replyMessage, replyPrivately),
            0,
            false,
            true,
            true,
            reminderTime,
            readerUserList,
            replyPrivately,
            "1"
        )
        val jsonObjectMessage = chatMessageController?.getMessageJson(message!!)

        Constant.showlog("callReminderMessage callReminderMessage jsonObjectMessage " + jsonObjectMessage)

        // The reminder is emitted only over a connected socket. Either way, the selection and
        // toolbar are reset afterwards.
        if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected())
        {
            ApplicationClass.mSocket!!.emit(Constant.EVENT_MESSAGE_SEND, jsonObjectMessage)
            scheduleTimeSet = ""
            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_snooze_set_successfully))
        }
        else
        {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
        }
        replyMessage.isselectchat = false
        replyMessage = Message()
        viewToolbar(false, 0)
        chatMessageAdapter?.notifyDataSetChanged()
    }

    /**
     * file attachment for Image and Gif
     * @param fileUri
     */
    fun callfileAttacment(fileUri: Uri?) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
            return
        }
        // The file id joins the converted time and the user id with a dash, for example 123 and u7
        // give "123-u7".
        val fileId = "" + Constant.convertToLong(Constant.timeZone) + "-" + userId
        var displayName = UUID.randomUUID().toString()
        // ".gif" is appended when "gif" appears anywhere in the URI string. The match is
        // case-sensitive.
        if (fileUri.toString().contains("gif"))
        {
            displayName += ".gif"
        }
        val map = HashMap<String, String>()
        map["url"] = fileUri.toString()
        map["file_id"] = "$fileId"
        map["display_name"] = "$displayName"
        val call = ApiInterface.APIRest.create().gifUpload(Constant.getAuthHeader(this), map)
        call.enqueue(MuteChatCallback(this))
    }

    /**
     * To change user status online or offline
     *
     */
    fun changeUserStatus() {
        // Online or offline status is refreshed only for personal channels.
        if (chat_type == ChannelType.PERSONAL.type) {
            runOnUiThread(ChatMessageActionRunnable(this,0))
        }
    }

    /**
     * To call after click on onbackPress
     *
     */
    override fun customOnBackPressed() {
        // A back press first clears any message selection. Only with nothing selected does it hide
        // the keyboard and leave.
        if (ChatAdapterAdapter.selectCount > 0) {
            unselectAll(false)
            viewToolbar(false, 0)
        } else {
            Constant.hideKeyboard(this, binding.emojiIconEditTextMessageChat)
            super.customOnBackPressed()
        }
    }

    /**
     * enable/disable auto clear channel
     * @param user_id
     * @param status
     */
    fun enableDisableAutoClear(user_id: String, status: Boolean) {
        // The progress dialog appears only after the network check passes, so it is never left
        // open while offline.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
            return
        } else {
            Constant.showlog("*****showProgressDialog enableDisableAutoClear 3811*********")
            Constant.showProgressDialog(
                this,
                getString(
                    R.string.dialog_text
                ), false
            )
            val map = HashMap<String, Any>()
            map["channel_id"] = channel_id
            map["user_id"] = user_id
            map["status"] = status
            val call =
                ApiInterface.APIRest.create().autoClearChannel(
                    Constant.getAuthHeader(
                        this
                    ), map
                )
            call.enqueue(
                AutoClearCallback2(
                    this
                )
            )
        }
    }

    /**
     * click on galleryOpen
     */
    fun galleryOpen() {
        // Without storage read permission, a confirm dialog is shown instead of the gallery.
        if (checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_gallery_permission_required),
                resources.getString(R.string.chat_message_storage_permission_for_image_video_message),
                ChatMessageGalleryDialogCallback(this)
            )
            confirmDialog.show(supportFragmentManager, "dialog")
        } else {
            OpenGallery()
        }
    }

    /**
     * generateMessage
     * @param fileAttachmentModel
     * @param strMessage
     * @param isSent
     * @param messageType
     * @return
     */
    fun generateMessage(
        fileAttachmentModel: Attachments?,
        strMessage: String,
        isSent: String,
        messageType: Int
    ): Message? {
        val readerIdList: ArrayList<String> = ArrayList()
        // Every user in savedByUserList becomes a reader of the new message.
        for (i in savedByUserList.indices) {
            readerIdList.add(savedByUserList[i].user_id)
        }
        Constant.showlog("generateMessage callSendMessage strMessage $strMessage")
        var strMessageNew = strMessage
        var timeFromDate = Constant.getCurrentUtcTime()

        Constant.showlog("scheduleTimeSet callSendMessage scheduleTimeSet $scheduleTimeSet")
        // The scheduled time replaces the current UTC time only when the schedule icon is active
        // and a time string is set.
        if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
            if (scheduleTimeSet.isNotEmpty()) {
                timeFromDate = Constant.getUTCTimeFromDate(
                    scheduleTimeSet,
                    Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS
                ).time
            }
        }
        var mMediaType = messageType
        // a given type of 3 is kept, any other is derived from the text and attachment
        if (messageType != 3) {
            // Blank text with no attachment leaves the type at 0. An attachment overrides the text
            // type.
            mMediaType = 0
            if (!strMessage.trim().isEmpty()) {
                mMediaType = MessageType.Text.type
            }
            if (fileAttachmentModel != null) {

                // An attachment must carry a non-null extension, or this throws.
                mMediaType = FileHelper.getFileType(fileAttachmentModel.extension!!)
            }
        }

        // This only ever sets replyPrivately to true; nothing in this method clears it.
        if (replyMessage.is_private == true) {
            replyPrivately = true
        }
        var message: Message? = null
        message = if (chatMessageController != null) {
            chatMessageController!!.createMessage(
                fileAttachmentModel,  //attachments,
                strMessageNew,  //message,
                channel_id,
                Constant.getReplyObjFromMessage(replyMessage, replyPrivately),
                mMediaType,  //media_type,
                binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable,  //autoDelete,
                binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active),  //scheduleMessage,
                false,  //remind later,
                timeFromDate,  //schedule_time,
                readerIdList,
                replyPrivately,
                isSent
            )
        } else {
            null
        }
        // Any custom receiver makes the message private and marks it as having custom receivers.
        if (customReceiverList.size > 0) {
            message?.custom_receivers = getCustomUserArray()
            message?.has_custom_receivers = true
            message?.is_private = true
        }
        // metaData is lateinit. Reaching this before it is assigned throws
        // UninitializedPropertyAccessException.
        message?.meta_data = metaData

        return message
    }

    /**
     * getCustomUserArray
     * @return
     */
    fun getCustomUserArray(): ArrayList<String> {
        val customUserArray: ArrayList<String> = ArrayList()
        for (i in customReceiverList.indices) {
            customUserArray.add(customReceiverList[i].user_id)
        }
        // The sender is always in the custom receiver list, and appears at most once.
        if (!customUserArray.contains(userId)) {
            customUserArray.add(userId)
        }
        return customUserArray
    }

    /*getGroupUsers*/
    fun getGroupUsers(): ArrayList<UserRecentModel> {
        val userRecentModelList = ArrayList<UserRecentModel>()
        userRecentModelList.addAll(usersGroupList)
        // Only the first entry matching the current user is removed. The break is required because
        // removing shifts later entries while the index range was fixed before the loop.
        for (i in userRecentModelList.indices) {
            if (userRecentModelList[i].user_id == userId) {
                userRecentModelList.removeAt(i)
                break
            }
        }
        return userRecentModelList
    }

    /**
     * getLocalMessages
     * @param nestedScrollID
     */
    fun getLocalMessages(nestedScrollID: String) {
        Constant.showlog("getLocalMessages response channel_id = $channel_id pageNo $pageNO")
        if (nestedScrollID.isEmpty()) {
            // pageNO is counted only on this local path. The "not part of chat" state is shown
            // once, on the first page, and only for a trashed channel.
            pageNO++
            if (pageNO == 1 && isTrashed) {
                showNotPartOfChat()
                imgNewMessage(false)
            }

            // With nothing loaded yet, the bound starts 1000000 past the current UTC time. Once
            // messages are listed, it is the last listed message's timestamp instead.
            var last_message_updated_at = Constant.getCurrentUtcTime() + 1000000
            if (arrayList.isNotEmpty()) {
                // The last message must have a timestamp that parses as a Long, or this throws.
                last_message_updated_at = arrayList.last().timestamp!!.toLong()

                Constant.showlog("getLocalMessages response is First = " + arrayList.first().messageId)
                Constant.showlog("getLocalMessages response is Last = " + arrayList.last().messageId)

            }
            Constant.showlog(
                "getLocalMessages response ============ timeStamp arrayList.size " +
                arrayList.size
            )

            // The current list size is the skip count and page_size the take count. For example,
            // 40 messages already shown means the next read skips 40.
            arrayListTemp = chatMessageController!!.getLocalMessagesByTakeSkip(
                last_message_updated_at, channel_id, page_size, arrayList.size, userId
            )
            Constant.showlog(
                "getLocalMessages response ============ timeStamp arrayListTemp.size " +
                arrayListTemp.size
            )

            updateChatMessageList(arrayListTemp, false)
            setAdapter()
            Constant.showlog("getLocalMessages response arrayList.size " + arrayList.size)
            loading = true

            // Each local page is followed by a server fetch through the non-API branch, keyed by
            // liveMessageId.
            getMessages(liveMessageId, false)
        } else {

            Constant.showProgressDialog(
                this,
                getString(
                    R.string.dialog_text
                ), false
            )
            // This is set before the call so getMessages adds include_message to the request.
            scrollToPostition = true
            Constant.showlog("*****getMessages API call*****")
            Constant.showlog(" getLocalMessages call from addOnScrollListener getMessages with  API TRUE call===> ")
            getMessages(nestedScrollID, true)
        }

    }

    /**
     * getMessages
     * @param message_id
     * @param api
     */
    fun getMessages(message_id: String, api: Boolean) {
        Constant.showlog("*****getMessages call*****$api")
        if (!Constant.isConnectingToInternet(this)) {
            // Offline, no request is made; ActionRunnable(0) is posted to the UI thread instead.
            runOnUiThread(ActionRunnable(0))
        } else {
            val map = HashMap<String, Any>()
            map["channel_id"] = channel_id
            map["message_id"] = message_id

            // include_message is sent only when both flags hold: this is an API call and it came
            // from a scroll to a given message.
            if (scrollToPostition && api) {
                map["include_message"] = true
            }

            Constant.showlog("getMessages ================ getMessages")

            Constant.showlog("getMessages call  scrollToPostition = " + scrollToPostition)
            Constant.showlog("getMessages call  channel_id = $channel_id")
            Constant.showlog("getMessages call  message_id = $message_id")
            Constant.showlog("getMessages call  page_size = " + page_size)

            // The api flag alone decides the endpoint: messagesAfter when true, messages
            // otherwise.
            val call = if (api) {
                ApiInterface.APIRest.create().messagesAfter(Constant.getAuthHeader(this), map)
            } else {
                ApiInterface.APIRest.create().messages(Constant.getAuthHeader(this), map)
            }
            call.enqueue(ChatMessagesLoadCallback(api, this, message_id))
        }
    }

    /**
     * getSelectedMessage
     * @return
     */
    fun getSelectedMessage(): Message? {
        var messageList: List<Message> =
            arrayList.filter { messageModel -> messageModel.isselectchat == true }
        Constant.showlog("messagelongClick messagelongClick messageList selected count " + messageList.size)

        // Exactly one selected message yields a result. None, or more than one, yields null.
        if (messageList.size==1) {
            return messageList[0]
        }
        return null
    }



}
