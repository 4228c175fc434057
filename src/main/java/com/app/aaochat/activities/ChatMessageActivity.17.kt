package com.app.aaochat.activities

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.AttachmentPreviewAdapter
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityChatMessageBinding
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.customview.MentionEditText
import com.cocosw.bottomsheet.BottomSheet
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import java.io.File
import java.util.ArrayList

/**
 * Chat screen for one channel. It passes itself as the listener to its own adapters and dialogs.
 */
class ChatMessageActivity : BaseActivity(), View.OnClickListener,
    MessageLongClick, MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {
    lateinit var binding: ActivityChatMessageBinding
    lateinit var activity: Activity
    lateinit var imagesPathList: ArrayList<String>
    private var uri: Uri? = null
    var arrayList: ArrayList<Message> = ArrayList()
    var arrayListTemp: ArrayList<Message> = ArrayList()
    private var type: String = ""
    private var linearLayoutManager: LinearLayoutManager? = null
    var channel_id: String = ""

    lateinit var callUser: UserRecentModel
    private var usersGroupList: ArrayList<UserRecentModel> = ArrayList()
    var customReceiverList: ArrayList<UserRecentModel> = ArrayList()
    private var chat_type: Int = 0
    private var channelRecentModel: Message? = null
    private var isTrashed: Boolean = false
    lateinit var attachmentList: ArrayList<String>
    lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter
    lateinit var bottomMenuOptions: BottomSheet
    lateinit var forwardMessage: Message
    private var autoOpenEditor: Boolean = false
    lateinit var actionmode: ActionMode.Callback
    lateinit var liveMessageId: String
    lateinit var forwardEditedImage: String
    lateinit var isLastSeen: String
    lateinit var handler: Handler
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null

    fun sendOption() {
        // Becomes true only if at least one attachment is an image or a video. Only those two
        // types get the quality prompt.
        var isCompresssion = false
        if (attachmentList.size > 0) {
            for (position in attachmentList) {
                // A path whose type lookup throws is skipped here. It is not left out of the send,
                // because sendMessageToServer still gets the whole list.
                try {
                    Constant.showlog("send onClick attachmentList size Path : $position")
                    val file = File(position)
                    val uri = Uri.fromFile(file)

                    Constant.showlog(
                        "${file.extension} sendOption send onClick attachmentList PICK_IMAGE_MULTIPLE Image URI : $uri"
                    )

                    val attachment = Attachments()
                    attachment.path = position
                    attachment.extension = file.extension
                    Constant.showlog("send onClick attachmentList attachment.extension = " + attachment.extension)

                    attachment.attachmentType = FileHelper.getFileType(attachment.extension!!).toString()
                    if (attachment.attachmentType!!.toInt() == MessageType.Image.type) {
                        isCompresssion = true
                        // One image or video is enough to ask, so the rest of the list is not
                        // checked.
                        break
                    } else {
                        if (attachment.attachmentType!!.toInt() == MessageType.Video.type) {
                            isCompresssion = true
                            break
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            Constant.showlog("send onClick attachmentList size askCopresssion 62 : $isCompresssion")
            if (isCompresssion) {
                val dialog = Dialog(activity, R.style.WideDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Not cancelable, so the dialog only closes through one of its three buttons.
                // Cancel sends nothing and keeps the attachments.
                dialog.setCancelable(false)
                val dialogSelectAttachmentBinding = DialogSelectAttachmentBinding.inflate(layoutInflater)
                dialog.setContentView(dialogSelectAttachmentBinding.root)
                dialogSelectAttachmentBinding.txtAttachment.text =
                    resources.getString(R.string.chat_message_original_quality)
                dialogSelectAttachmentBinding.txtExistingAttachment.text =
                    resources.getString(R.string.chat_message_storage_saver_fast)
                // Storage saver drops the current selection and opens the picker again with 20 as
                // the argument, so nothing is sent from this tap.
                dialogSelectAttachmentBinding.txtExistingAttachment.setOnClickListener {
                    dialog.dismiss()
                    //clear all attachments
                    if (attachmentList.isNotEmpty()) attachmentList.clear()
                    // Add files from gallery
                    pickFiles(20)
                }
                dialogSelectAttachmentBinding.txtAttachment.setOnClickListener {
                    dialog.dismiss()
                    sendMessageToServer()
                }
                dialogSelectAttachmentBinding.txtCancel.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } else {
                sendMessageToServer()
            }
        } else {
            sendMessageToServer()
        }
    }

    fun setAdapter() {
        if (arrayList.isEmpty()) {
            imgNewMessage(false)
        }
        for (position in arrayList.indices) {
            Constant.showlog("setAdapter setAdapter replaceMessageContent position $position value ${arrayList[position].message}")
            Constant.replaceMessageContent(arrayList[position])
        }
        // The adapter is built once and keeps a reference to arrayList. Later calls rely on the
        // same list being changed in place. The first call needs channelRecentModel with a channel
        // and linearLayoutManager already set, or the !! throws.
        if (chatMessageAdapter == null) {
            // init Chat Message Adapter
            chatMessageAdapter =
                ChatAdapterAdapter(this, arrayList, isTrashed, this, chat_type, "", channelRecentModel!!.channel!!.areaGroupId)
            chatMessageAdapter!!.regesterListener()
            binding.recycleViewChatMessage.adapter = chatMessageAdapter
            // With reverseLayout, item 0 sits at the bottom, so scrolling to 0 shows the bottom of
            // the list.
            linearLayoutManager!!.reverseLayout = true
            binding.recycleViewChatMessage.scrollToPosition(0)
            chatMessageAdapter?.setUserGroupList(usersGroupList)
            initSwipe()
        }
        // Runs on every call, not only the first, so any search filter is reset whenever messages
        // are reloaded.
        chatMessageAdapter?.setSearchText("", true)
        runOnUiThread(ChatMessageActionRunnable(this, 3))
        chatMessageController?.updateSplashSeenByChannelId(channel_id)
        socketMessageRead()
    }

    fun setAttachPreviewAdapter() {
        if (attachmentList.size > 0) {
            binding.appCompactImageViewSendChatMessage.visibility = View.VISIBLE
            binding.frameLayoutAttachment.visibility = View.VISIBLE
            // The editor opens on its own only when exactly one file is attached and
            // autoOpenEditor is set.
            if (attachmentList.size == 1 && autoOpenEditor) {
                for (position in attachmentList) {
                    // getMimeType must not return null for the picked file, or the !! throws
                    // before the editor opens.
                    val attachmentType = FileHelper.getFileType(
                        FileHelper.getMimeType(
                            this, Uri.fromFile(File(position))
                        )!!
                    )
                    if (attachmentType == MessageType.Image.type&&autoOpenEditor) {
                        Constant.editImageClick(this, position)
                        // Every branch clears autoOpenEditor, so the editor opens at most once
                        // each time the flag is set.
                        autoOpenEditor = false
                    } else {
                        autoOpenEditor = false
                    }
                }
            } else {
                autoOpenEditor = false
            }

        } else {
            binding.appCompactImageViewSendChatMessage.visibility = View.GONE
        }

        // The preview adapter is created on the first call and shares attachmentList. Later calls
        // only refresh it after the list changes.
        if (this::attachmentPreviewAdapter.isInitialized) {
            attachmentPreviewAdapter.notifyDataSetChanged()
        } else {
            val linearLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recycleViewAttachment.layoutManager = linearLayout
            attachmentPreviewAdapter = AttachmentPreviewAdapter(this, attachmentList, this)
            binding.recycleViewAttachment.adapter = attachmentPreviewAdapter
        }
    }

    fun setButtonTint(button: TextView, tint: ColorStateList) {
        button.setBackgroundTintList(tint)
    }

    fun setCallingButtons() {

        Constant.showlog("*********setCallingButtons******* ***********isTrashed***********$isTrashed")
        // Groups and broadcast groups share these rules. Chat types that are neither group nor
        // personal leave the toolbar unchanged.
        if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
            Constant.showlog("****chat_type*** *****iv_audio iv_video visibility GONE showNotPartOfChat 4876*****$isTrashed****chaType***$chat_type")
            // A trashed group chat hides the call buttons and the input bar and shows the removal
            // text instead.
            if (isTrashed) {
                binding.includeChatToolbar.ivGroupCall.visibility = View.GONE
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.txtUserRemoveGroup.text = resources.getString(R.string.user_remove_group)
                binding.txtUserRemoveGroup.visibility = View.VISIBLE
            } else {
                binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivGroupCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                // Video calling is never offered in group chats. Only group call and audio are
                // shown.
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
                binding.txtUserRemoveGroup.visibility = View.GONE
            }
        } else if (chat_type == ChannelType.PERSONAL.type) {
            // A trashed personal chat hides audio and video, but it leaves linearCall and the
            // input bar as they were.
            if (isTrashed) {
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
            } else {
                binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                binding.includeChatToolbar.ivVideo.visibility = View.VISIBLE
                // Only once the call partner is known
                if (this::callUser.isInitialized && callUser != null) {
                    if (chat_type == ChannelType.PERSONAL.type) {
                        binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                    } else {
                        binding.includeChatToolbar.linearCall.visibility = View.GONE
                    }
                }
            }
        }

    }
}
