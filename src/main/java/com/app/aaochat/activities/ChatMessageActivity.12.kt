package com.app.aaochat.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.setMargins
import androidx.databinding.DataBindingUtil
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityChatMessageBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.customview.MentionEditText
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.sndkcorp.aaochat.BuildConfig
import com.sndkcorp.aaochat.R
import io.socket.client.Socket
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener,
    MessageLongClick, MentionEditText.CommitListener, UserMergeListener,
    hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    /**
     * A request is sent only when the network is available and the shared socket exists and is
     * connected; otherwise the call does nothing, and exceptions are swallowed.
     */
    fun getMessages(messageId: String, isRefreshList: Boolean) {

        try {
            if (Constant.isNetworkAvailable(this@ChatMessageActivity)) {
                val jsonObject = JSONObject()
                jsonObject.put("channel_id", channel_id)
                jsonObject.put("message_id", messageId)
                jsonObject.put("limit", Constant.limit)
                Constant.showlog("getMessages messageId $channel_id $messageId $limit")
                if (ApplicationClass.mSocket != null) {
                    if (ApplicationClass.mSocket!!.connected()) {
                        // Each request carries its own ack callback, bound to the messageId and
                        // refresh flag it was sent with.
                        ApplicationClass.mSocket!!.emit(
                            Constant.EVENT_GET_MESSAGES, jsonObject,
                            getMessageCallBackListner(messageId, isRefreshList)
                        )
                    }
                }
                return
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers this screen as the socket callback target on every resume; onDestroy removes it
     * again.
     */
    override fun onResume() {
        super.onResume()
        try {
            findViewById<TextView>(R.id.textView3).clearFocus()
            mChatSocketCallBackListner = this
            ApplicationClass.setChatMessageActivityCallBackListner(this)

            // onActivityResult runs before onResume, so when the 1002/1005 branch sets skipMemory
            // after the Glide cache was just cleared there, this onResume skips a second clear and
            // menu rebuild exactly once and then resets the flag.
            if (!skipMemory) {
                Glide.get(this).clearMemory()
                refreshRightMenu()
            } else {
                skipMemory = false
            }
            viewToolbar(false, 2)
        } catch (i: Exception) {
            Constant.showlog("Exception ChatMessageActivity onResume : " + i.message)
        }
    }

    override fun onPause() {
        super.onPause()
        // Reset on every pause so a stale skip from an earlier result cannot suppress the next
        // resume's cache clear; only a result delivered between this pause and the next resume can
        // set it again.
        skipMemory = false
        binding.textView3.clearFocus()
        if (soft!!.isShowing) soft!!.dismiss()
    }

    override fun onDestroy() {
        Constant.showlog("ChatMessage Activity OnDestroyed channelId = $channel_id")
        ApplicationClass.removeChatMessageActivityCallBackListner()
        mChatSocketCallBackListner = null
        try {
            // Teardown failures are swallowed so that super.onDestroy below always runs.
            chatMessageController?.onDestroy()
            binding.textView3.hideRealKeyboard()
            recyclerView.adapter = null
            recyclerView.clearOnScrollListeners()
            if (searchAdapter != null) searchAdapter!!.removeClickEvent()
            if (searchRecyclerView!!.adapter != null) searchRecyclerView!!.adapter = null
            onDestroyRecord()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REPLY) {
            if (resultCode == RESULT_OK) {
                isEditImageSend = true
                val newFilePath = data?.getStringExtra("output_path")
                val oldFilePath = data?.getStringExtra("source_path")
                val isImageEdited = data?.getBooleanExtra("is_image_edited", false)
                Constant.showlog("handleEditorImage isImageEdit $isImageEdited")
                if (isImageEdited == true) {
                    Constant.showlog("handleEditorImage isImageEdit $isImageEdited")
                    Constant.showlog("handleEditorImage newFilePath $newFilePath")
                    Constant.showlog("handleEditorImage oldFilePath $oldFilePath")
                    // An edited image replaces its source at the same index, keeping the preview
                    // order; if the source path is not in the list, the edited file is appended.
                    val index = attachmentList.indexOf(oldFilePath)
                    if (index != -1) {
                        attachmentList[index] = newFilePath!!
                    } else {
                        attachmentList.add(newFilePath!!)
                    }
                    autoOpenEditor = false
                    setAttachPreviewAdapter()
                }
            }
        } else if (requestCode == REQUEST_FORWARD) {
            if (resultCode == RESULT_OK) {
                isEditImageSend = true
                val outputPath = data?.getStringExtra("output_path")
                data?.getStringExtra("source_path")
                val isImageEdited = data?.getBooleanExtra("is_image_edited", false)
                Constant.showlog("handleEditorImage REQUEST_FORWARD isImageEdit 1 $isImageEdited")
                Constant.showlog("handleEditorImage REQUEST_FORWARD isImageEdit 2 $outputPath")
                if (isImageEdited == true) {
                    forwardEditedImage = outputPath!!
                    val fileOut = File(forwardEditedImage)
                    // The authority must match the FileProvider declared as APPLICATION_ID +
                    // ".provider", or getUriForFile throws IllegalArgumentException.
                    val fileUri: Uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", fileOut)
                    Constant.showlog("onClick REQUEST_FORWARD uri $fileUri")
                    val mimeType = URLConnection.guessContentTypeFromName(fileOut.name)
                    val forwardIntent = Intent(this, ForwardActivity::class.java)
                    forwardIntent.action = Intent.ACTION_SEND
                    forwardIntent.type = mimeType
                    forwardIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    forwardIntent.putExtra("isForward", false)
                    forwardIntent.putExtra("messageList", ArrayList<String>())
                    forwardIntent.putExtra("showTextBox", true)
                    startActivityForResult(forwardIntent, 5000)
                } else {
                    // When the image was not edited, the original message is forwarded by id
                    // rather than as a new file.
                    val list = ArrayList<String>()
                    list.add(forwardMessage.messageId!!)
                    Constant.showlog("onClick REQUEST_FORWARD   " + forwardMessage.messageId!!)
                    val forwardIntent = Intent(this, ForwardActivity::class.java)
                    forwardIntent.putExtra("messageList", list)
                    forwardIntent.putExtra("isForward", true)
                    startActivityForResult(forwardIntent, 5000)
                }
            }
        } else if (requestCode == REQUEST_VIEW_IMAGE) {
            if (resultCode == RESULT_OK) {
                Constant.showlog("onActivityResult REQUEST_VIEW_IMAGE  ")
                if (data != null) {
                    val newFile = data.getStringExtra("newFile")
                    Constant.showlog("onActivityResult REQUEST_VIEW_IMAGE  newFile $newFile")
                    if (!attachmentList.contains(newFile)) {
                        attachmentList.add("$newFile")
                        autoOpenEditor = false
                        setAttachPreviewAdapter()
                    }
                    // Clicking send programmatically sends the viewed image at once instead of
                    // leaving it in the preview.
                    binding.appCompactImageViewSendChatMessage.callOnClick()
                }
            }
        } else if (requestCode == ACTION_REQUEST_EDITIMAGE) {
            if (resultCode == RESULT_OK) {
                handleEditorImage(data!!)
            }
        } else if (requestCode == REQUEST_STAR_MESSAGE) {
            // nothing to do
        } else if (requestCode == 2221 && resultCode == RESULT_OK) {
            // nothing to do
        } else if (requestCode == PICK_IMAGE_MULTIPLE) {
            if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra("result")
                for (imagePath in result!!) {
                    try {
                        Constant.showlog("onActivityResult PICK_IMAGE_MULTIPLE Image Path : $imagePath")
                        if (!attachmentList.contains(imagePath)) {
                            attachmentList.add("$imagePath")
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                setAttachPreviewAdapter()
            }
        } else if (requestCode == PICK_DOCUMENT_MULTIPLE) {
            if (resultCode == RESULT_OK && data != null) {
                // Multi-select pickers return their items in clipData and single picks in data, so
                // clipData is checked first.
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    for (i in 0 until count) {
                        val selectedImageUri: Uri = data.clipData!!.getItemAt(i).uri
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE Image 111 : $data")
                        val realPath = FileHelper.getPath(this, selectedImageUri)
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE $selectedImageUri")
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE realpath $realPath")
                        // Paths already attached are skipped, and the preview is rebuilt after
                        // each new item rather than once at the end.
                        if (!attachmentList.contains(realPath)) {
                            attachmentList.add("$realPath")
                            setAttachPreviewAdapter()
                        }
                    }
                } else if (data.data != null) {
                    val selectedUri = data.data
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE Image 222 : $data")
                    val realPath = FileHelper.getPath(this, selectedUri!!)
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE $selectedUri")
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE realpath $realPath")
                    if (!attachmentList.contains(realPath)) {
                        attachmentList.add("$realPath")
                        setAttachPreviewAdapter()
                    }
                }
            }
        } else if (requestCode == PICK_AUDIO_MULTIPLE) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    for (i in 0 until count) {
                        val selectedImageUri: Uri = data.clipData!!.getItemAt(i).uri
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE Image 111 : $data")
                        val realPath = FileHelper.getPath(this, selectedImageUri)
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE $selectedImageUri")
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE realpath $realPath")
                        if (!attachmentList.contains(realPath)) {
                            attachmentList.add("$realPath")
                            setAttachPreviewAdapter()
                        }
                    }
                } else if (data.data != null) {
                    val selectedUri = data.data
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE Image 222 : $data")
                    val realPath = FileHelper.getPath(this, selectedUri!!)
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE $selectedUri")
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE realpath $realPath")
                    if (!attachmentList.contains(realPath)) {
                        attachmentList.add("$realPath")
                        setAttachPreviewAdapter()
                    }
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.extras != null) {
                    if (data.extras!!.get("data") != null) {
                        val imageBitmap = data.extras!!.get("data") as Bitmap?
                    }
                }
                Constant.showlog("onActivityResult file REQUEST_IMAGE_CAPTURE data!=null " + (data != null))
                Constant.showlog("onActivityResult file REQUEST_IMAGE_CAPTURE uri= $uri")
                // The full-size capture is read from mCurrentPhotoPath, the path prepared before
                // the camera was launched, not from the result intent.
                val photoUri = Uri.parse(mCurrentPhotoPath)
                Constant.showlog("onActivityResult file mCurrentPhotoPath= $mCurrentPhotoPath")
                val file = File(photoUri.path)
                val length = file.length()
                Constant.showlog(file.absolutePath + " file.getAbsolutePath() upload PNG file.length()=  " + file.length())
                Constant.showlog(file.absolutePath + " file.getAbsolutePath() upload PNG  getOriginalImagePath " + length)
                val path = FileHelper.getPath(this, photoUri)
                if (!attachmentList.contains(path)) {
                    attachmentList.add("$path")
                    setAttachPreviewAdapter()
                }
                // Scanning the new photo registers it with the media store so other apps'
                // galleries list it.
                MediaScannerConnection.scanFile(this, arrayOf(photoUri.path), null, ChatMessageScanListener(0))
            }
        } else if (requestCode == SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER resultCode ")
            val contactUri = data!!.data!!
            val cursor: Cursor? = contentResolver.query(contactUri, null, null, null, null)
            Constant.showlog("onActivityResult  Contact contactUri contactUri $contactUri")
            if (cursor != null && cursor.moveToFirst()) {
                // "data1" and "display_name" are the contacts provider columns for the phone
                // number and the contact name.
                val numberIndex = cursor.getColumnIndex("data1")
                val number: String = cursor.getString(numberIndex)
                val displayName: String = cursor.getString(cursor.getColumnIndex("display_name"))
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER number $number")
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER displayName $displayName")
                // The picked contact becomes a vCard file for this channel, which is attached and
                // sent immediately by the send click below.
                val fileName = Constant.createSampleVCard(number, displayName, channel_id)
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER fileName $fileName")
                try {
                    attachmentList.add(fileName)
                    binding.appCompactImageViewSendChatMessage.callOnClick()
                } catch (e: Exception) {
                    Constant.showlog("Exception stopRecording() failed = " + e.message)
                }
            }
            // Closed on every path, including an empty cursor that never entered the block above.
            cursor?.close()
        } else if (requestCode == SHARE_LOCATION_REQUEST && resultCode == RESULT_OK) {
            Constant.showlog("onActivityResult  SHARE_LOCATION_REQUEST $SHARE_LOCATION_REQUEST")
            // Missing extras fall back to 0.0 or an empty string, and every value is stored in
            // metaData as a string. meta_type is force-unwrapped, so this branch expects the
            // extras to be present.
            val lat = data?.extras?.getDouble("lat", 0.0)
            val lng = data?.extras?.getDouble("lng", 0.0)
            val location = data?.extras?.getString("location", "")
            val placeId = data?.extras?.getString("placeID", "")
            val endTime = data?.extras?.getLong("end_time")
            val metaType = data?.extras?.getString("meta_type", "")
            metaData = LinkedTreeMap<String, String>()
            (metaData as LinkedTreeMap<String, String>)["lat"] = lat.toString()
            (metaData as LinkedTreeMap<String, String>)["lng"] = lng.toString()
            (metaData as LinkedTreeMap<String, String>)["description"] = location.toString()
            (metaData as LinkedTreeMap<String, String>)["place_id"] = placeId.toString()
            (metaData as LinkedTreeMap<String, String>)["meta_type"] = metaType!!
            (metaData as LinkedTreeMap<String, String>)["end_time"] = endTime.toString()
            (metaData as LinkedTreeMap<String, String>)["enabled"] = "true"
            Constant.showlog("onActivityResult  SHARE_LOCATION_Result " + lat + lng + location + placeId)
            // A location message carries no attachment and no text; its content travels in
            // metaData.
            callSendMessage(null, "", MessageType.Location.type)
            callAfterSend()
        } else if (requestCode == UPDATE_LIVE_LOCATION_STATUS && resultCode == RESULT_OK) {
            callRefreshChat()
        } else if (requestCode == STARACTIVITY && resultCode == RESULT_OK) {
            // nothing to do
        } else if (requestCode == ATTACH_EXISTING_REQUEST && resultCode == RESULT_OK && data != null) {
            val attachmentPathList = data.getStringArrayListExtra("attachmentPathList")
            for (attachmentPath in attachmentPathList!!) {
                try {
                    Constant.showlog("onActivityResult PICK_IMAGE_MULTIPLE Image Path : $attachmentPath")
                    if (!attachmentList.contains(attachmentPath)) {
                        attachmentList.add("$attachmentPath")
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            setAttachPreviewAdapter()
        }

        // Codes 1002 and 1005 are used as both request and result code. The isTypeOf extra then
        // selects block, delete, refresh, refresh_new_user, clear_chat, clear_con or person_exit,
        // and data must be non-null here.
        if (resultCode == 1002 && requestCode == 1002 || resultCode == 1005 && requestCode == 1005) {
            Constant.showlog(
                "onActivityResult file refresh resultCode $resultCode  isTypeOf -> " +
                        data!!.getStringExtra(resources.getString(R.string.isTypeOf))
            )
            Constant.showlog("**********sendIntentResult ChatMessageActivity ActivityResult call*********$resultCode")
            Constant.showlog(
                "**********sendIntentResult ChatMessageActivity call firstTime 6076*********" +
                        data.getStringExtra(resources.getString(R.string.isTypeOf))
            )
            // Tells the onResume that follows this result not to clear Glide again or rebuild the
            // right menu, because the cache is cleared right here.
            skipMemory = true
            try {
                Glide.get(this).clearMemory()
            } catch (e: Exception) {
            }
            if (resources.getString(R.string.block).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                callRefreshChat()
                joinChannel(channelRecentModel, false)
            } else if (resources.getString(R.string.delete).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                Constant.showlog(
                    "**********sendIntentResult ChatMessageActivity call *********" +
                            data.getStringExtra(resources.getString(R.string.isTypeOf))
                )
                finish()
            } else if (resources.getString(R.string.refresh).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                Constant.showlog(
                    "**********sendIntentResult ChatMessageActivity call *********" +
                            data.getStringExtra(resources.getString(R.string.isTypeOf))
                )
                callRefreshChat()
                joinChannel(channelRecentModel, false)
            } else if (resources.getString(R.string.refresh_new_user).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                callRefreshView(data.getStringExtra(resources.getString(R.string.group_user_list)))
            } else if (resources.getString(R.string.clear_chat).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                finish()
            } else if (resources.getString(R.string.clear_con).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                // Clearing deletes the loaded messages locally, notifies the server, records the
                // clear time and resets selection state before rebuilding the adapter.
                chatMessageController?.deleteMessages(arrayList)
                val jsonObject = JSONObject()
                jsonObject.put("channel_id", channel_id)
                val socket: Socket? = ApplicationClass.mSocket
                socket?.emit(Constant.EVENT_USER_CLEAR_CONVERSATION, jsonObject)
                chatMessageController?.updateClearChatTime(channel_id, Constant.currentUtcTime.toString())
                arrayList.clear()
                imgNewMessage(false)
                ChatAdapterAdapter.isSelectmessage = false
                ChatAdapterAdapter.selectCount = 0
                viewToolbar(false, 0)
                setAdapter()
            } else if (resources.getString(R.string.person_exit).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                // Marking the channel trashed also drives setCallingButtons, which shows no call
                // buttons for a trashed channel.
                channelRecentModel!!.channel!!.trashed = true
                isTrashed = channelRecentModel!!.channel!!.trashed ?: false
                setCallingButtons()
            }
        } else if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK && data != null) {
            if (data.clipData != null) {
                val count = data.clipData?.itemCount
                for (i in 0 until count!!) {
                    getPathFromURI(data.clipData?.getItemAt(i)?.uri!!)
                }
            } else if (data.data != null) {
                val path = data.data?.path
                Constant.showlog("image is data " + path!!)
            }
        }
    }

    /**
     * Fetching from the last loaded message id picks up messages that arrived while the app was in
     * the background; the channel is rejoined either way.
     */
    override fun onAppForeground() {
        Constant.showlog("$TAG ChatMessageActivity onAppForeground ")
        if (arrayList.size > 0) {
            val messageId = arrayList.last().messageId!!
            Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground true*****")
            getMessages(messageId, true)
        }

        joinChannel(channelRecentModel, true)
    }

    override fun onAppBackground() {
        Constant.showlog("$TAG ChatMessageActivity onAppBackground ")
    }

    override fun getMessageForPagination(messageId: String) {

        Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground getMessageForPagination*****")
        getMessages(messageId, true)
    }

    override fun getMessageForAnchorPagination(anchorMessageId: String) {
        Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground getMessageForAnchorPagination*****")
        getMessages(anchorMessageId, true)
    }

    override fun onMessage(data: JSONObject) {
        Constant.showlog("$TAG  onMessage call from CHatMessage$data")
        runOnUiThread(Runnable { callRefreshChat() })
    }

    override fun onMessageDelete(data: JSONObject?) {

        // Throws if data or channel_id is missing; only deletions for the open channel are
        // applied.
        val chnl_id = data!!.getString("channel_id")
        if (chnl_id.isNotEmpty() && chnl_id.equals(channel_id)) {
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data, this@ChatMessageActivity)
            })
        }
    }

    override fun onMessageUpdate(data: JSONObject?) {

    }

    override fun onChannelDeleted(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onChannelDeleted $data")
        // Type 4 selects the channel-deleted handling in ChatMessageDispatcher.
        runOnUiThread(ChatMessageDispatcher(data, this, 4))
    }

    override fun onBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onBlockChannel $data")
        // Type 7 selects the block handling in ChatMessageDispatcher.
        runOnUiThread(ChatMessageDispatcher(data, this, 7))
    }

    override fun onMessageStarred(data: JSONObject?) {
        // nothing
    }

    override fun onMessageCopied(data: JSONObject?) {
        // nothing
    }

    override fun onEmojiUpdate(data: JSONObject?) {
        try {
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data, this@ChatMessageActivity)
            })
        } catch (e: Exception) {

        }
    }

    override fun onChannelUpdate(channel: Channel) {
        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate***************onChannelUpdate************** ")
        // A channel update can arrive before the layout is bound, so the binding is created here
        // before the runnable uses it.
        if (!::binding.isInitialized)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message)
        runOnUiThread(ChatMessageChannelRunnable(channel, this, 0))

    }

    override fun onSocketAck(data: JSONObject?, socketClientId: String) {
        // For Remove Single Tick

        try {
            if (data != null) {
                val original_msg_id = (data["message_id"] as String?)!!
                if ((arrayList != null) && arrayList.size > 0) {
                    for (message in arrayList) {
                        if (message.messageId.equals(original_msg_id)) {
                            if (message.delivered_to == null) {
                                message.delivered_to = ArrayList<String>()
                            }
                            if (message.seen_by == null)
                                message.seen_by = ArrayList<String>()
                            try {
                                // Reply messages keep their ids and are not marked delivered by
                                // this ack.
                                if (message.type != MessageType.Reply.type) {

                                    message.message_id_backend = data.getString("message_id_backend")
                                    message.is_delivered = true
                                }
                            } catch (eAck: Exception) {
                                Constant.showlog("Exception e socket chats ack: $eAck")
                            }
                        }

                        if (message != null) {
                            runOnUiThread(kotlinx.coroutines.Runnable {
                                chatMessageController!!.updateMessage(data,this@ChatMessageActivity)
                            })

                        }

                        break
                    }
                }
            }
        } catch (eAck: Exception) {
            Constant.showlog("Exception socket chats ack: $eAck")
        }
        // Dispatched even when data is null or parsing above failed.
        runOnUiThread(ChatMessageSocketRunnable(eventName, data, this, 0))
    }

    override fun read_by(read_by: JSONObject?) {
        // Type 6 selects read-receipt handling in ChatMessageSocketRunnable.
        runOnUiThread(ChatMessageSocketRunnable(null, read_by, this, 6))
    }

    override fun delivered_to(delivered_to: JSONObject?) {

    }

    override fun onMember(member: JSONObject?, type: Int) {
        runOnUiThread(
            ChatMessageSocketRunnable(
                eventName,
                member,
                this,
                type
            )
        )
    }

    override fun onLocationUpdate(data: JSONObject?, type: Int) {
        // Location updates always use type 9; the incoming type argument is not passed on.
        runOnUiThread(ChatMessageSocketRunnable(eventName, data, this, 9))
    }

    /**
     * Call events arrive off the main thread and are forwarded on the UI thread; callActivity is
     * force-unwrapped, so a call screen must be registered first.
     */
    override fun onWebCallAvailabilityCallback(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallAvailabilityCallback(data) })
    }

    override fun onWebCallRequestInitiatedResponseCallback(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequestInitiatedResponseCallback(data) })
    }

    override fun onWebCallRequestCanceledResponseCallback(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequestCanceledResponseCallback(data) })
    }

    override fun onWebCallRequest(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequest(data) })
    }

    override fun onWebCallResponse(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallResponse(data) })
    }

    override fun onWebCallCallCut(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallCallCut(data) })
    }

    override fun onCallRequest(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCallRequest(data) })
    }

    override fun onSuccessCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.sendCallOfferToPeer() })
    }

    override fun onResponseCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCallResponse(data) })
    }

    override fun onCutCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCutCallResponse(data) })
    }

    override fun onCallOfferCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.setRemoteReceiveOffer(data) })
    }

    override fun onCallAnsCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.setRemoteReceiveAnswer(data) })
    }

    override fun onCandidateCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.addRemoteIceCandidate(data) })
    }

    override fun onMeetingInfoCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onMeetingInfoCallback(data) })
    }

    override fun onGroupCallCutCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onGroupCallCutCallback(data) })
    }

    override fun onJoin(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.joinGroupCallSuccess(data) })
    }

    override fun onLeave(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.addOrRemoveUserInList(data, true) })
    }

    override fun onAddUser(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.addOrRemoveUserInList(data, false) })
    }

    override fun onMessageChangeCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onMessageChangeRemoteCallback(data) })
    }

    override fun onThumbnailUpdate(data: JSONObject) {
        runOnUiThread(Runnable {
            chatMessageController!!.updateThumbnail(
                data,
                this
            )
        })
    }

    override fun onRegisterLiveShareLocation()
    {
        Intent(this, LiveLocationActivity::class.java).run {
            startActivityForResult(this, UPDATE_LIVE_LOCATION_STATUS)
        }
    }

    override fun onRegisterStopLiveLocation() {

    }

    /**
     * Typing indicators are removed before the fetched page is applied.
     */
    override fun onGetMessageCallback(data: JSONObject) {
        try {
            if (data != null) {

                removeTyping()
                var channel_id = data.getString("channel_id")
                Constant.showlog("Cursor_string offset getMessageCallback after entering the same chat channel id= " + channel_id)
                // Replies for a different channel are dropped, so a late response to an earlier
                // chat never lands in this list.
                if (channel_id != null && channel_id == this.channel_id) {

                    // Checking chat id exists or not for validation

                    val jsonArray = data.getJSONArray("data")

                    val myType = object : TypeToken<ArrayList<Message>>() {}.type

                    systemMessage = ""
                    Constant.showlog("Cursor_string offset getMessageCallback size " + jsonArray.length())
                    if (jsonArray != null && jsonArray.length() > 0) {
                            findViewById<FrameLayout>(R.id.frLayoutEmpty).visibility = View.GONE
                            findViewById<TextView>(R.id.textView).text = getString(R.string.no_messages_found)
                            pagination.isLoading = false
                            pagination.totalItems = jsonArray.length()




                            if (last.get() != null && jsonArray.length() > 0) {
                            // A full page means more history may exist. With a limit of 20, a
                            // reply of 20 items sets true and a reply of 7 sets false.
                            last.set(jsonArray.length() >= limit)
                            if (chatMessageController == null)
                                chatMessageController = ChatMessageController(this)
                           var messagesList = Gson().fromJson<ArrayList<Message>>(jsonArray.toString(), myType)

                            // Messages are stored through the controller, and setAdapter then
                            // rebuilds the list from that store.
                            messagesList?.let { chatMessageController!!.insertAllMessages(channel_id, it) }

                            setAdapter()
                            viewToolbar(false, 2)
                            imgOpenMessage(false)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Constant.showlog("Cursor_string offset getMessageCallback Exception = " + e.message+" "+e.stackTraceToString())
        }
    }

    override fun onSentMessageCallback(data: JSONObject) {

        try {

            // Both runnables are posted in order on the main thread, so the message update and
            // reply-preview reset finish before callAfterSend.
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data,this)
                cancelReplyPreview()
            })

            runOnUiThread(Runnable {
                callAfterSend()
            })

        } catch (e: Exception) {
        }

    }

    override fun onEditMessageCallback(data: JSONObject) {

        try {

            // The same two-step order as the sent-message callback: update the message first, then
            // callAfterSend.
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data,this)
                cancelReplyPreview()
            })

            runOnUiThread(Runnable {
                callAfterSend()
            })

        } catch (e: Exception) {
        }
    }

    override fun onChatRedirectionCallback(data: JSONObject) {
        callRefreshChat()
    }

    override fun onAddMemberResponseCallback(data: JSONObject) {
        // Both user lists are applied when present, and the chat is refreshed regardless.
        if (ChatProvider.getUserList() != null) callRefreshView(ChatProvider.getUserList()!!)
        if (ChatProvider.getUserAddDeleteInfo() != null) callRefreshView(ChatProvider.getUserAddDeleteInfo()!!)
        callRefreshChat()
    }

    override fun onJoinSuccessEmit(data: JSONObject) {
        try {
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessageList(data, channel_id)
            })

        } catch (e: Exception) {
        }
    }

    override fun onJoinErrorEmit(data: JSONObject) {}

    override fun onLeaveSuccessEmit(data: JSONObject) {}

    override fun onLeaveErrorEmit(data: JSONObject) {}

    override fun onCallRequestErrorEmit(data: JSONObject) {}

    override fun onTypingEmit(data: JSONObject) {}

    override fun onSeenSuccessEmit(data: JSONObject) {}

    override fun onSeenErrorEmit(data: JSONObject) {}

    override fun onWebCallAvailabilityCallback(error: Boolean) {
        if (callActivity != null) callActivity!!.onWebCallAvailabilityCallback(error)
    }

    override fun onWebCallRequestInitiatedResponseCallback(error: Boolean) {
        if (callActivity != null) callActivity!!.onWebCallRequestInitiatedResponseCallback(error)
    }

    override fun onWebCallRequestResponseCallback(caller_socket_id: String) {
        if (callActivity != null) callActivity!!.onWebCallRequestResponseCallback(caller_socket_id)
    }

    override fun onWebCallRequestCanceledResponseCallback(error: Boolean) {
        if (callActivity != null) callActivity!!.onWebCallRequestCanceledResponseCallback(error)
    }

    override fun onQueryPaginatedResponseCallback(data: JSONObject) {}
    override fun onProfilePicUpdate(data: JSONObject) {
        Constant.showlog("ChatMessage onProfilePicUpdate ${data}")
        chatMessageController!!.updateUserProfilePic(data)
    }

    override fun onDoubleTap(text: String, position: Int) {
        if (soft != null && !soft!!.isShowing) {
            if (Constant.reactive_emojilist.size <= 0) {
                if (Constant.reactive_emojilist == null)
                    Constant.reactive_emojilist = ArrayList<String>()
                Constant.reactive_emojilist.add("👍")
            }
            // Indices 0 through 6 are read, so reactive_emojilist needs at least seven entries for
            // these shortcut lines.
            txtShortCutLineOne.text =
                Constant.reactive_emojilist[0] + " " + Constant.reactive_emojilist[1] + " " + Constant.reactive_emojilist[2] + "  "
            txtShortCutLineTwo.text =
                Constant.reactive_emojilist[3] + " " + Constant.reactive_emojilist[4] + " " + Constant.reactive_emojilist[5] + "  "
            txtShortCutLineThree.text = Constant.reactive_emojilist[6] + ""
            soft!!.show(binding.constraintLayoutChatContainer)
        }
    }

    override fun onLongEmojiiClick(text: String, position: Int) {
        message_Position = position
        tvEmoji?.text = text


    }

    // right swipe - reply
    override fun onSwipeRight(position: Int) {
        // Emoji-only messages move focus to the input before the reply preview opens.
        if (checkIsEmoji(arrayList[position].message)) editText_message_chat_message.requestFocus()
        onReplyMessage(position)
    }

    // for hyperlink text handle with webview
    override fun onHyperLinkOpen(uri: String) {
        try {
            val webViewIntent = Intent(this@ChatMessageActivity, WebViewActivity::class.java)
            webViewIntent.putExtra("Text", uri.trim { it <= ' ' })
            startActivity(webViewIntent)
        } catch (e: Exception) {
            Constant.showlog("Exception ChatDetailActivity hyperLink = ${e.message}")
        }
    }


    // For updateting delivered and seen by
    override fun onSeenDeliveredClick(position: Int) {

        ChatProvider.setSeenList(
            arrayList[position].seen_by, arrayList[position].delivered_to
        )
        ChatInfoDialogFragment()
            .show(supportFragmentManager, "DIALOG_FRAGMENT_TAG")
    }

    // for view aop
    override fun onProfileClick(position: Int) {
        // Positions outside the loaded list are ignored, and only another user's profile opens;
        // the current user's own id does nothing.
        if (position < arrayList.size) {
            val message = arrayList[position]

            if (message.event_info != null && message.event_info!!.user!=null && message.event_info!!.user!!.user_id!=null
                && !message.event_info!!.user!!.user_id.equals(Constant.getSF(this)!!.getString(Constant.user_id, ""))
            ) {
                val intent = Intent(this, AdvanceDetailsActivity::class.java)
                intent.putExtra("profileType", Constant.User)
                intent.putExtra(
                    "receiverId",
                    message.event_info!!.user!!.user_id
                )
                ContextCompat.startActivity(this, intent, null)
            }
        }
    }

    // click for original image view
    override fun onImageClick(message: Message ,imageView:SimpleDraweeView) {
        gotoImageViewerNew(message, REQUEST_VIEW_IMAGE ,imageView)
    }


    override fun onRecoredUserClick(uri: String) {
    }

    override fun onReRecordClick() {
        edittext_chatbox.setText("")

    }

    override fun onReSendRecordClick() {

    }

    override fun isRecordVisible(isVisible: Boolean) {
        // nothing
    }

    override fun timerCallBack(time: Long) {

    }

    override fun onImageSet(imageView: SimpleDraweeView, ImageUrl: String, height: Int, width: Int) {
    }

    override fun location_Shortener_onImageSet(
        clicked: Boolean,
        imageView: SimpleDraweeView,
        ImageUrl: String,
        height: Int,
        width: Int
    ) {
        Constant.showlog("location_Shortener_onImageSet getMapCallback onImageSet ${ImageUrl}")
        if (ImageUrl.isEmpty() || !ImageUrl.startsWith("http")) {
            imgFullMap(imageView,ImageUrl ,REQUEST_VIEW_IMAGE )
        }
        else
        {
            imgFullMap(imageView,ImageUrl ,REQUEST_VIEW_IMAGE )
        }
    }

    override fun location_ShortenerOnImageClick(imageUrl: String, messageItem: Message) {
        imgFullMap(messageItem,REQUEST_VIEW_IMAGE)
    }

    override fun isTextLink(isLink:Boolean)
    {

        // Before the layout is bound there is no send button to show, so the call is ignored.
        if (isLink && ::binding.isInitialized)
        {
            binding.appCompactImageViewSendChatMessage.visibility=View.VISIBLE
        }
    }

    private fun refreshRightMenu() {
        runOnUiThread(Runnable {
            try {

                // The menu is rebuilt from scratch on every call, so buttons added earlier never
                // pile up.
                layoutMenu!!.removeAllViews()
                if (!skipMemory) Glide.get(this).clearMemory()
                if (isGroup && !isTrashed &&
                        sharedPreferenceManager.getString(Constant.user) != null
                        && channelRecentModel != null && Constant.currentMessageEnabled(
                        sharedPreferenceManager.getString(Constant.user),
                        getString(R.string.group_info_edit),
                        this
                )
                ) {
                    layoutMenu!!.addView(callMenuButton(R.drawable.baseline_library_add_24, 0))
                }

                // While the emoji popup is open, a group shows only the add-member button.
                if (isGroup && soft?.isShowing == false) {

                    // If audio is not admin-only, only the audio button is offered; if video is
                    // not admin-only, only video; otherwise both are checked, each against its own
                    // permission.
                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)
                            && Constant.isAdminOnly && !Constant.getSF(this)!!.getBoolean(Constant.audio_call_admin_only, false)
                    ) {
                        // Audio
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_audio_call),
                                this@ChatMessageActivity
                        )
                        )
                            layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))

                    } else if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)
                            && Constant.isAdminOnly && !Constant.getSF(this)!!.getBoolean(Constant.video_call_admin_only, false)
                    ) {
                        // Video
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_video_call),
                                this@ChatMessageActivity
                        )
                        ) layoutMenu!!.addView(
                                callMenuButton(
                                        R.drawable.ic_video_call,
                                        2
                                )
                        )

                    } else {
                        //  Both

                        // Audio
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_audio_call),
                                this@ChatMessageActivity
                        )
                        )
                            layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))

                        // Video
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_video_call),
                                this@ChatMessageActivity
                        )
                        ) layoutMenu!!.addView(
                                callMenuButton(
                                        R.drawable.ic_video_call,
                                        2
                                )
                        )
                    }
                } else if (isGroup) {
                    if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null
                            && Constant.currentMessageEnabled(
                            Constant.getSF(this@ChatMessageActivity)?.getString(
                                    Constant.user
                            ),
                            getString(R.string.group_info_edit),
                            this@ChatMessageActivity
                    )
                    ) {
                        layoutMenu!!.addView(callMenuButton(R.drawable.baseline_library_add_24, 0))
                    }
                }
            } catch (ignored: Exception) {

            }
        })
    }

    /**
     * Tags 0, 1 and 2 (add member, audio, video) are what the shared onClick handler uses to tell
     * the buttons apart.
     */
    private fun callMenuButton(res: Int, id: Int): ImageView {

        var params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins and padding are 10 raw pixels, not dp, so their apparent size varies with
            // screen density.
            setMargins(10)
        }

        val imgBtn = ImageView(this)
        imgBtn.setImageResource(res)
        val padding = 10
        imgBtn.layoutParams=params;
        imgBtn.setContentDescription("Icon Button")
        imgBtn.setPadding(padding, padding, padding, padding)
        imgBtn.setTag(id)
        imgBtn.setOnClickListener(this)
        return imgBtn
    }

    private fun setCallingButton() {
        try {
            // Groups leave the menu untouched unless search is active.
            if (isGroup && !isSearch) {
                return
            }
            if (layoutMenu != null)
                layoutMenu!!.removeAllViews()
            // The disconnected banner shows for an untrashed group with calls and audio enabled
            // but no Constant.relay_id; the else branch clears this activity's relay_id, not the
            // Constant one.
            if (!isTrashed && isGroup && sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false) &&
                    enableAudio && Constant.relay_id == ""
            ) {
                binding.warmingDisconnected.visibility = View.VISIBLE
            }
            else
            {
                relay_id = ""
                binding.warmingDisconnected.visibility = View.GONE
            }

            // Trashed channels and admin-only call settings leave the menu empty.
            if (isTrashed || isGroup && isAdminOnly && sharedPreferenceManager.getBoolean(Constant.audio_call_admin_only, false)) {

            } else if (isTrashed || isGroup && isAdminOnly && sharedPreferenceManager.getBoolean(Constant.video_call_admin_only, false)) {

            } else {
                if (isGroup) {
                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)) {
                        // A call type is offered only when its key is exactly 1 and the user holds
                        // the matching permission.
                        if (sharedPreferenceManager.getInt(Constant.audio_call_key, 0) == 1) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                            Constant.user
                                    ), getString(R.string.outRightGroupAudio), this)
                            ) {
                                if (enableAudio) layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))
                            }
                        }
                        if (sharedPreferenceManager.getInt(Constant.video_call_key, 0) == 1) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupVideo), this)
                            ) {
                                if (enableVideo) layoutMenu!!.addView(callMenuButton(R.drawable.ic_video_call, 2))
                            }
                        }
                    }
                } else {
                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)) {
                        if (sharedPreferenceManager.getInt(Constant.audio_call_key, 0) == 1 && enableAudio) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupAudio), this)
                            ) {
                                if (enableAudio) layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))
                            }
                        }
                        if (sharedPreferenceManager.getInt(Constant.video_call_key, 0) == 1 && enableVideo) {


                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupVideo), this)
                            ) {
                                if (enableVideo) layoutMenu!!.addView(callMenuButton(R.drawable.ic_video_call, 2))
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private val diffInMin: Boolean
        private get() {
            val time = ChatMessageController(this).getChannel(channel_id)
            if (time != null && time.updated_at != null) {
                val diff = Constant.currentUtcTime - time.updated_at!!
                // diff is in milliseconds. Two hours is 7,200,000 ms, giving diffHour = 2.0 and
                // true; three days is 259,200,000 ms, giving 72.0 and false.
                val diffMin = diff / (60 * 1000) % 60
                val diffHour =
                    diff / (60 * 60 * 1000).toDouble()
                val diffDays = diff / (24 * 60 * 60 * 1000).toDouble()
                // The threshold is 60 hours, not 60 minutes, despite the property name. Any
                // channel updated less than 60 hours ago returns true; a missing channel or
                // updated_at returns false.
                if (diffHour < 60) {
                    return true
                } else {

                }
            }
            return false
        }

    override fun onOpen(toggle: Boolean) {
        // nothing
    }

    override fun onKeyboardClose() {
        // nothing
    }

    override fun onKeyboardOpen(keyBoardHeight: Int) {
        // nothing
    }

    override fun onStop() {
        try {

            binding.textView3.setText("")
            chatMessageController?.onDestroy()
        } catch (e: Exception) {
        } finally {
            // super.onStop and the unregister sit in finally so they run even if the cleanup above
            // throws.
            super.onStop()
            // Pairs with the registration in onStart, keeping one registration per start/stop
            // cycle.
            if (receiver != null) unregisterReceiver(receiver)
        }
    }



    private var emoji = false
    private var open = false
    private var isGroup = false
    private var isTrashed = false
    private var hasEditAccess = Constant.hasEditAccess(
            Constant.Companion.getSF(this)!!.getString(Constant.user)
    )
    private var isFloatingLink = true
    private var isShowingOptionPopUp = false
    private var channelRecentModel: Message? = null
    private var menuReply: LinearLayout? = null
    private var tvEmoji: BubbleTextView1? = null
    private var relay_id = ""
    private var userinfoClick = false
    lateinit var binding: ActivityChatMessageBinding
    private var chatMessageController: ChatMessageController? = null
    private var isEditImageSend = false
    private var skipMemory = false
    private var uri: Uri? = null
    private var channel_id = ""
    private var messageId = ""
    private var arrayList = ArrayList<Message>()
    /**
     * Request codes must stay distinct from each other and from 1002, 1005, 1080, 2221 and 5000,
     * which share the same onActivityResult.
     */
    private val PICK_IMAGE_MULTIPLE = 1
    private val PICK_DOCUMENT_MULTIPLE = 2
    private val PICK_AUDIO_MULTIPLE = 3
    private val REQUEST_IMAGE_CAPTURE = 4
    private val REQUEST_STAR_MESSAGE = 5
    private val REQUEST_VIEW_IMAGE = 6
    private var ACTION_REQUEST_EDITIMAGE = 9
    private var autoOpenEditor = false
    private var attachmentList = ArrayList<String>()
    private var mCurrentPhotoPath = ""
    private var forwardMessage = Message()
    private var metaData: Map<String, String> = LinkedTreeMap()
    private var forwardEditedImage = ""
    private val REQUEST_FORWARD = 7
    private val REQUEST_REPLY = 8
    private var SELECT_PHONE_NUMBER = 10
    private var SHARE_LOCATION_REQUEST = 11
    private var ATTACH_EXISTING_REQUEST = 12

    private var receiverProfileImg: String? = ""

    private var isSearch = false
    private var searchedText = ""
    private var isRecord: Boolean = false
    override fun receivedBroadcast() {
        finish()
    }

    private fun handlingOneToOneConverstationNotification(data: JSONObject
    ) {
        // The conversation ack goes out only when the network is available; the messages are still
        // processed offline.
        if (Constant.isNetworkAvailable(this)) mSocket?.emit(
            Constant.EVENT_USER_CONVERSATION_ACK, data
        )
        Constant.showlog(
            "Successfully handlingOneToOneConverstationNotification " + data.toString()
        )
        var messageArray = JSONArray()
        messageArray = data.get("data") as JSONArray
        if (messageArray.length() > 0) {
            for (j in 0 until messageArray.length() - 1) {
                var messageJson = messageArray.get(j) as JSONObject
                Constant.showlog("step 1 : messageJson ${messageJson}")
                handlingOneToOnemessageList(messageJson,true)

            }
        }
    }


    private fun handlingOneToOnemessageList(
        jsonObject: JSONObject,
        isLoop: Boolean = false
    ) {
       Constant.showlog("step 2 : jsonObject ${jsonObject }")
        // Work happens only for a channel already stored locally. The message is joined to its
        // room and inserted only if no stored message has the same message_id_backend.
        var channel = ChatMessageController(this).getChannel(jsonObject.getString("channel_id"))
        if (channel != null) {
            mSocket?.emit(Constant.EVENT_MESSAGE_ACK, "ROOM_" + channel.channel_id)
            val eventData = JSONObject()
            eventData.put("room_id", channel.channel_id)
            mSocket?.emit(
                Constant.EVENT_ROOM, eventData, false, RoomAck {
                    if (FMSPrivateDB.getInstance(this)!!.getMessages(
                            ChatMessageListner {
                                FMSPrivateDB.getInstance(this)!!.messageDao.getMessageByMessageId(
                                    jsonObject.getString(
                                        "message_id_backend"
                                    )
                                )

                            }, jsonObject.getString("message_id_backend")
                        ) == null
                    ) {

                        // The local receive time and the current user as created_by are stamped
                        // before the message is stored with its channel.
                        jsonObject.put("currentTime", System.currentTimeMillis())
                        channel!!.created_by =
                            sharedPreferenceManager.getString(getString(R.string.user_id))
                        var cmessageList = mutableListOf<Message>()

                        var cmessage = Message().convert(jsonObject.toString())

                        channel!!.messageList =  cmessageList.apply {
                            add(cmessage)

                        }
                        ChatMessageController(this).insertChannelData(channel)

                        Constant.showlog("length inn rrr 4 : ")


                    }
                    Constant.showlog(
                        "Applog>>> scheduleApiCall called"
                    )


                }
            )
        }
    }


    public fun checklayoutMenuValue(): LinearLayout? {
        return layoutMenu
    }

    fun starScrom() {
        try {

            // A failure while opening the channel is swallowed so the scroll to the starred
            // message still runs.
            openForEdit(channelRecentModel)
        } catch (e: Exception) {
        }
        startScrollToPosition(
                starOffset, sharedPreferenceManager.getString(Constant.star)
        )
    }

    private fun starScromSocketSuccess() {
        try {

            // As in starScrom, errors from openForEdit do not stop the socket start.
            openForEdit(channelRecentModel)
        } catch (e: Exception) {
        }
        startSocket(page_No)
    }


    public fun softKeyBoardUP(up: Boolean) {
        if (up) {
            if (soft != null) soft!!.dismiss()
            // bringToFront moves a view to the top of its parent's stacking order, so the last
            // call decides what sits above the rest.
            binding.ivEmoji.bringToFront()
            binding.chatInputLayout.editTextMessageCC.bringToFront()
            binding.ivEmoji.bringToFront()
        } else {
            binding.chatInputLayout.editTextMessageCC.bringToFront()
            binding.ivEmoji.bringToFront()
        }
    }

    fun setSearchCount(total: Int, position1: Int) {
        selectCount = total
        if (total == 0) {
            findViewById<TextView>(R.id.tvSearchCount).text = resources.getString(R.string.searchCount_new)
        } else {
            try {
                // Search hits are counted across the whole result while arrayList holds only the
                // loaded tail. With total 10, 4 loaded and position1 0, position is 6, the label
                // shows "7/10" and the scroll targets index 7.
                val position = total - arrayList.size
                findViewById<TextView>(R.id.tvSearchCount).text = (position + position1 + 1).toString() + "/" + total.toString()
                // Only the first hit (position1 == 0) scrolls, and the scroll is posted 100 ms
                // later on the main looper rather than run inline.
                if (position1 == 0) Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.recyclerViewChat.smoothScrollToPosition(position + 1)
                    }, 100
                )
            } catch (ignored: Exception) {
            }
        }
    }

    fun setCopy(message: Message) {
        // The clip label is the app name; the copied text passes through transFormLink for its
        // message type.
        val cp = ClipData.newPlainText(
                getString(R.string.app_name),
            Constant.transFormLink(message.message_type, message.message)
        )
        Constant.myClickLevel = Constant.myClickLevel + 1
        clipboard!!.setPrimaryClip(cp)
    }

    // for copying toaster text
    override fun setCopyToast(status: Boolean) {
        if (::mContext.isInitialized) // to check mContext is initialized or not
            mContext.runOnUiThread {
                if (status) {
                    return@runOnUiThread
                }
            }
    }

    // For Updating Attachment Files
    override fun setAttachment(messageList: ArrayList<Message>?) {
        // A null list or null entries are skipped; each message is dispatched separately as type
        // 0.
        if (messageList != null) {
            for (message in messageList) {
                if (message == null) continue
                runOnUiThread(ChatMessageSocketRunnable(eventName, message, this, 0))
            }
        }
    }

    fun onMessageEvents(data: JSONObject) {
        ApplicationClass().onMessageEvents(data, this)
    }

    private var receiver: BroadcastReceiver? = null

    /**
     * The "logout" receiver makes receivedBroadcast finish this screen; RECEIVER_EXPORTED is
     * passed because newer platform versions require an explicit export flag for runtime
     * receivers.
     */
    @SuppressLint("WrongConstant")
    public override fun onStart() {
        super.onStart()
        var intentFilter = IntentFilter("logout") // for filter wat we need just giv the filter name
        //Map the intent filter to the receiver
        setBroadcaster(this)
        registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
    }

    companion object {
        /**
         * Kept in the companion, so every instance shares the same value.
         */
        private var STARACTIVITY = 1080

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val UPDATE_LIVE_LOCATION_STATUS = 13
    }
}
