package com.app.aaochat.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.app.aaochat.BaseActivity
import com.app.aaochat.SocketHelper
import com.app.aaochat.SwitchDialogClickListener
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.iceteck.silicompressorr.SiliCompressor
import com.sndkcorp.aaochat.R
import java.io.File
import java.io.FileNotFoundException

/**
 * Chat screen for one channel. It handles the composer, menu actions and attachment sending for
 * channel_id.
 */
class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {
    /**
     * Local file paths waiting to be sent. Cleared after each attachment send.
     */
    private lateinit var attachmentList: ArrayList<String>
    private var replyPrivately: Boolean = false
    private lateinit var selectedUserList: ArrayList<UserRecentModel>
    private var uri: Uri? = null
    private lateinit var activity: Activity
    private var messageId: String = ""
    private var channel_id: String = ""
    private var isReplyMessage: Boolean = false
    private var chatMessageController: ChatMessageController? = null
    private lateinit var userId: String
    /**
     * When true, images and videos are compressed before upload.
     */
    private var storageSaving: Boolean = false
    private var channelRecentModel: Message? = null
    /**
     * Per-batch counters used to decide when the compressing dialog can close.
     */
    private var videoCount= 0
    private var imgCount = 0
    private var compressedCount = 0

   /**
    * Handles a chat menu choice. isBlocked only affects the block/unblock prompt and its listener.
    */
   fun selectedMenu(id: Int, isBlocked: Boolean) {
        when (id) {
            R.id.actionSearchChat -> {
                val msgNotification2 = channelRecentModel
                // Requires channelRecentModel to be non-null, or this throws.
                val channelId = msgNotification2!!.channelId
                StarMessageActivity.launch(
                    this@ChatMessageActivity,
                    "",
                    "search",
                    15,
                    channelRecentModel
                )
            }
            R.id.action_add_member -> addMembers()
            R.id.action_auto_clear -> openAutoClearDialog(channel_id)
            R.id.action_block_user -> {
                // The same isBlocked value picks the prompt and goes to the listener, so the
                // confirmed action matches the text shown.
                val message= if (isBlocked) resources.getString(R.string.delete_want_block) else resources.getString(
                    R.string.delete_want_unblock
                )

                ConfirmDialog(
                    resources.getString(R.string.yes),
                    resources.getString(R.string.no),
                    resources.getString(R.string.confirm),
                    message,
                    BlockUserConfirmListener(this@ChatMessageActivity, isBlocked)
                ).show(
                    supportFragmentManager,
                    "dialog"
                )
            }
            R.id.action_clear_con -> ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_to_clear_con),
                ClearConversationDialogCallback(this@ChatMessageActivity)
            ).show(supportFragmentManager, "dialog")
            R.id.action_delete -> ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_to),
                ChatDeleteDialogCallback(this@ChatMessageActivity)
            ).show(supportFragmentManager, "dialog")
            R.id.action_group_setting -> {
                val intent = Intent(this@ChatMessageActivity, ChatUserInforActivity::class.java)
                // Passes the whole channel model under the usermodelmessage key.
                intent.putExtra(resources.getString(R.string.usermodelmessage), channelRecentModel)
                startActivity(intent)
            }
            R.id.action_media -> {
                val intent2 = Intent(this@ChatMessageActivity, MediaActivity::class.java)
                // MediaActivity receives only the channel id.
                intent2.putExtra(resources.getString(R.string.channel_id), channel_id)
                startActivity(intent2)
            }
            R.id.action_mute_chat -> openMuteDialog()
            R.id.action_scheduled_message -> StarMessageActivity.launch(
                this@ChatMessageActivity,
                channel_id,
                "schedule",
                5,
                channelRecentModel
            )
            R.id.action_self_destruct_all_message -> {
                // Ghost mode counts as on for this user only when the channel's autoclear list
                // contains userId. A null channel or list counts as off.
                val isGhostMode =
                    channelRecentModel?.channel?.getAutoclear()?.contains(userId) == true
                val message = if (isGhostMode) resources.getString(R.string.chat_message_sure_want_to_disable_ghost_mode) else resources.getString(
                    R.string.chat_message_sure_want_to_enable_ghost_mode
                )

                // Not cancelable, so the user must pick Yes or No. Yes is handled by the listener
                // with code 1.
                android.app.AlertDialog.Builder(this@ChatMessageActivity).apply {
                    setMessage(message)
                        .setCancelable(false)
                        .setTitle(resources.getString(R.string.chat_message_ghost_mode))
                        .setPositiveButton(
                            resources.getString(R.string.yes),
                            ChatMessageDialogClickListener(this@ChatMessageActivity, 1)
                        )
                        .setNegativeButton(
                            resources.getString(R.string.no),
                            SwitchDialogClickListener(6)
                        )

                    show()
                }
            }
            R.id.action_starred_message -> StarMessageActivity.launch(
                this@ChatMessageActivity,
                channel_id,
                "star",
                10,
                channelRecentModel
            )
        }
    }

    /**
     * Sends the composer's content. With attachments, each file becomes its own message and the
     * typed text rides on the last one; without attachments, only trimmed, non-blank text is sent.
     * The early returns skip the reply reset and callAfterSend below.
     */
    fun sendMessageToServer() {
        var count = 0
        // The whole batch is refused above 10 files: nothing is sent and the list is not cleared,
        // so the user can trim it and retry.
        if (attachmentList.size > 10) {
            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_maximum_10_attachment_at_time))
            return
        }

        if (attachmentList.size > 0) {
            compressedCount = 0
            videoCount = 0
            imgCount = 0
            var filePath: String
            for (i in 0 until attachmentList.size) {
                try {
                    filePath = attachmentList[i]
                    Constant.showlog("uploadFiles send onClick attachmentList size Path 6366: " + filePath)
                    Constant.showlog("uploadFiles send onClick attachmentList size Path storageSaving : " + storageSaving)
                    val fileSource = File(filePath)
                    val uri = Uri.fromFile(fileSource)

                    Constant.showlog("onClick  file.extension  sendMessageToServer send onClick attachmentList PICK_IMAGE_MULTIPLE Image URI : " + uri)
                    val attachment = Attachments()
                    attachment.bucket = Constant.BUCKET_NAME
                    attachment.region = Constant.STR_REGION
                    attachment.storage = "s3"
                    attachment.extension = fileSource.extension
                    Constant.showlog("onClick send onClick attachmentList attachment.extension = " + attachment.extension)
                    // File.extension is the text after the last dot of the name, or empty when
                    // there is none.
                    attachment.attachmentType = FileHelper.getFileType(attachment.extension!!).toString()
                    val TIME = Constant.currentUtcTime
                    // Example: a time of 1234, a userId of u1 and a channel c9 give "1234-u1-c9".
                    // The same id names the stored file and is passed to uploadAttachments.
                    val fileIDnew = TIME.toString() + "-" + userId + "-" + channel_id
                    attachment.fileId = fileIDnew
                    attachment.displayName = fileSource.name
                    // Example: AWS_BUCKET_FOLDER/1234-u1-c9.jpg.
                    attachment.storagePath = Constant.AWS_BUCKET_FOLDER + File.separator + fileIDnew + "." + attachment.extension
                    var messageText = ""
                    // The typed text goes with the last attachment only
                    if (i == attachmentList.size - 1) {
                        messageText = Constant.replaceMentionNameWithUserName(binding.emojiIconEditTextMessageChat.text.toString().trim(), selectedUserList)
                        // Cleared once it is used, so the mentions are not applied to the next
                        // message.
                        selectedUserList = ArrayList()
                    }
                    val msgModel = generateMessage(attachment, messageText, "1", 0)
                    msgModel?.status = "1"
                    try {
                        val dirPath = Constant.getDirectoryPathFromAttachmentType(attachment)
                        val uploadFileName = attachment.fileId + "." + attachment.extension
                        Constant.showlog("Chatmessageactivity upload filename " + uploadFileName)
                        // From here filePath is the destination inside the app's AAOCHAT folder.
                        // The original file is still reached through fileSource.
                        filePath = (this.getExternalFilesDir("AAOCHAT").toString() + File.separator
                                + dirPath + File.separator + uploadFileName)
                        Constant.showlog("send FileHelper attachmentList filePath $filePath")

                            Constant.showlog("send FileHelper attachmentList  fileSource.length " + fileSource.length())
                        // Bytes to MB. For example, 15,728,640 / 1,048,576 = 15.0, compared
                        // against SIZE_LIMIT.
                        val fileSizeMB = fileSource.length() / (1024f * 1024f)
                        Constant.showlog("send FileHelper attachmentList  fileSource  fileSizeMB $fileSizeMB")
                        Constant.showlog("send FileHelper attachmentList  fileSource  storageSaving $storageSaving")
                        if (fileSizeMB > Constant.SIZE_LIMIT) {
                            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_maximum_mb_per_file,Constant.SIZE_LIMIT.toInt()))
                            // Skips this attachment entirely, including the insert and upload
                            // below. The message built above is dropped.
                            continue
                        }
                        // The message's fileName matches the name of the stored copy, fileId plus
                        // extension.
                        msgModel?.fileName = uploadFileName
                        attachment.path=filePath

                        // With storage saving on, images are compressed in place, videos are
                        // handed to the asynchronous compressor, and everything else is copied as
                        // is.
                        if (storageSaving) {
                            // attachmentType is stored as a numeric string, so it is parsed before
                            // being compared with MessageType.
                            if (attachment.attachmentType!!.toInt() == MessageType.Image.type) {
                                // The compressing dialog opens once per batch, on the first image.
                                // The counters are reset at the start of each send.
                                if (imgCount == 0) {
                                    Constant.showProgressDialog(
                                        activity,
                                        activity.getString(R.string.compressing),
                                        false
                                    )
                                }

                                imgCount++

                                val fileDestination = File(filePath)
                                val fileDestinationCompressed = File(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + dirPath
                                )
                                // Compression runs synchronously for images. The result may come
                                // back as a URI string, so it is resolved to a path below.
                                val filePathCompressed: String = SiliCompressor.with(this)
                                    .compress(
                                        uri.toString(),
                                        fileDestinationCompressed
                                    )

                                var compressedPath =
                                    FileHelper.getPath(activity, Uri.parse(filePathCompressed))
                                // Falls back to the raw returned string when it can't be resolved
                                // to a file path.
                                if (compressedPath==null) compressedPath=filePathCompressed

                                Constant.showlog("send FileHelper attachmentList IMAGE  1 filePathCompressed $filePathCompressed")
                                Constant.showlog("send FileHelper attachmentList IMAGE  2 filePathCompressed compressedPath $compressedPath")
                                Constant.showlog("send FileHelper attachmentList IMAGE  3 filePathCompressed filePath $filePath")

                                val compressedFile = File(compressedPath)
                                Constant.showlog("send FileHelper attachmentList IMAGE  4 filePathCompressed fileSource ${fileSource.length()}")
                                Constant.showlog("send FileHelper attachmentList IMAGE  5 filePathCompressed compressed ${compressedFile.length()}")

                                // Copies the compressed output into the app folder so that
                                // attachment.path points at the per-fileId name.
                                FileHelper.copy(compressedFile, fileDestination)
                                attachment.path = fileDestination.absolutePath
                                Constant.showlog("send FileHelper attachmentList IMAGE  filePathCompressed destination ${fileDestination.length()}")

                                compressedCount++
                            } else if (attachment.attachmentType!!.toInt() == MessageType.Video.type) {

                                val fileDestinationCompressed = File(filePath)
                                if (videoCount == 0) {
                                    Constant.showProgressDialog(
                                        activity,
                                        activity.getString(R.string.compressing),
                                        false
                                    )
                                }
                                videoCount++

                                try {
                                    com.futuremind.recyclerviewfastscroll.c.v(fileSource.absolutePath, filePath, object :
                                        CompressionCallback {
                                        override fun onSuccess(destination: String) {
                                            Constant.showlog("send FileHelper attachmentList uploadAttachments attachment.path destination " + destination)

                                            Constant.showlog("send FileHelper attachmentList VideoSlimmer  onSuccess fileSource ${fileSource.length()}")
                                            Constant.showlog("send FileHelper attachmentList VideoSlimmer  onSuccess fileDestination ${fileDestinationCompressed.length()}")

                                            FileHelper.copy(fileSource, fileDestinationCompressed)
                                            attachment.path =fileDestinationCompressed.absolutePath
                                            insertOfflineMessage(msgModel!!)
                                            chatMessageController?.updateFileNameStatus(
                                                msgModel.messageId!!,
                                                "1", msgModel.fileName
                                            )
                                            SocketHelper.uploadAttachments(msgModel,fileIDnew,activity)
                                            compressedCount++
                                            Constant.showlog("TAG1234567890     compressedCount = $compressedCount")
                                            Constant.showlog("TAG1234567890     attachmentList.size = ${attachmentList.size}")
                                            Constant.showlog("TAG1234567890     videoCount = $videoCount")
                                            // Dismisses only once every image and video counted so
                                            // far is done. Images are counted synchronously in the
                                            // loop, so this waits on the asynchronous videos.
                                            if (compressedCount>=(videoCount+imgCount)) {
                                                Constant.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                                                Constant.dismissProgressDialog()
                                            }

                                        }
                                        override fun onFailure(error: String) {
                                        }
                                        override fun onFinish() {
                                        }

                                        override fun onProgress(progress: Float) {
                                        }

                                        }
                                    )
                                } catch (ex: Exception) {
                                    // Compression failed: send the original video instead
                                    ex.localizedMessage
                                    FileHelper.copy(fileSource,fileDestinationCompressed)
                                    insertOfflineMessage(msgModel!!)
                                    chatMessageController?.updateFileNameStatus(
                                        msgModel.messageId!!,
                                        "1", msgModel.fileName
                                    )
                                    SocketHelper.uploadAttachments(
                                        msgModel,
                                        fileIDnew,
                                        this
                                    )
                                   compressedCount++
                                    if (compressedCount>=(videoCount+imgCount)) {
                                        Constant.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                                        Constant.dismissProgressDialog()
                                    }
                                }

                            } else {
                                Constant.showlog("send FileHelper attachmentList OTHER  filePathCompressed $filePath")
                                // Counts files that need no compression, so the final check at the
                                // end of the batch can see them.
                                count++
                                FileHelper.copy(fileSource, File(filePath))
                            }
                        } else {
                            Constant.showlog("send FileHelper attachmentList OTHER  filePathCompressed $filePath")
                            FileHelper.copy(fileSource, File(filePath))
                        }

                    } catch (e: Exception) {
                        // Only logged. The insert and upload below still run for this attachment
                        // even if copying or compression failed.
                        Constant.showlog("Exception send attachmentList FileHelper.copy e. " + e.message)
                    }
                    Constant.showlog("attachmentList attachmentList FileHelper storageSaving $storageSaving")
                    if (storageSaving) {
                        // Videos are uploaded from the compression callback
                        if (attachment.attachmentType!!.toInt() != MessageType.Video.type) {
                            insertOfflineMessage(msgModel!!)
                            chatMessageController?.updateFileNameStatus(
                                msgModel.messageId!!,
                                "1", msgModel.fileName
                            )
                            SocketHelper.uploadAttachments(msgModel, fileIDnew,this)
                        }
                    } else {
                        // Without storage saving, every file is copied unchanged and uploaded
                        // right away.
                        insertOfflineMessage(msgModel!!)
                        chatMessageController?.updateFileNameStatus(
                            msgModel.messageId!!,
                            "1", msgModel.fileName
                        )
                        SocketHelper.uploadAttachments(msgModel, fileIDnew,this)
                    }

                } catch (e: FileNotFoundException) {
                    Constant.showlog("Exception send FileNotFoundException attachmentList  e. " + e.message)
                } catch (ex: Exception) {
                    Constant.showlog("Exception send attachmentList   e. " + ex.message)
                }
            }

            Constant.showlog("TAG1234567890     compressedCount = $compressedCount")
            Constant.showlog("TAG1234567890     attachmentList.size = ${attachmentList.size}")
            Constant.showlog("TAG1234567890     videoCount = $videoCount")
            // Ends the progress dialog for batches with no videos. Example: two images and one
            // document give compressedCount 2 plus count 1, which equals a size of 3. When videos
            // are pending, the video callback or its catch block dismisses it instead.
            if ((compressedCount+count)>=attachmentList.size) {
               if (videoCount==0) {
                   Constant.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                   Constant.dismissProgressDialog()
               }
            }
            // The list is cleared even when some files were skipped or failed.
            clearAttahcmentSent()
            replyPrivately = false

        } else {
            // Whitespace-only text counts as empty and sends nothing.
            val sendMessage = binding.emojiIconEditTextMessageChat.text.toString().trim()
            if (sendMessage.isEmpty()) {
                return
            }
            if (binding.emojiIconEditTextMessageChat.text!!.isEmpty()) {
                return
            }
            var messageText = binding.emojiIconEditTextMessageChat.text.toString().trim()
            // Turns the mention display names into user names before sending.
            messageText = Constant.replaceMentionNameWithUserName(messageText, selectedUserList)
            selectedUserList = ArrayList()
            callSendMessage(null, messageText, 0)
        }
        isReplyMessage = false
        callAfterSend()
    }
    
}
