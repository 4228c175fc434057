package com.app.aaochat.activities

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.shain.messenger.MessageSwipeController
import com.sndkcorp.aaochat.R
import org.json.JSONObject

class ChatMessageActivity: BaseActivity(),View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener,UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {
    private lateinit var metaData: Map<String, String>

    private var channelRecentModel: Message? = null
    private var initialRootLayoutHeight: Int? = null
    private var isTrashed = false
    private var popupMenuDelete: PopupMenu? = null
    private var wasKeyBoarOpenEarlier = false

    private var channel_id: String = ""
    private var userIdSinglechat: String = ""
    private var chat_type: Int = 0

    private lateinit var userId: String
    private var arrayList: ArrayList<Message> = ArrayList()
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private lateinit var imagesPathList: ArrayList<String>
    private lateinit var attachmentList: ArrayList<String>
    private var chatMessageController: ChatMessageController? = null
    private var lastGetUrlApiCallURL: String? = null
    private var lastUrl: String? = null

    private fun getPathFromURI(uri: Uri) {
        var queryUri = uri
        var selection: String? = null
        var selectionArgs: Array<String?>? = null
        // Image URIs from a document provider are redirected to the MediaStore images table and
        // matched by "_id"; any other URI is queried as given. A null path throws here, outside
        // the try.
        if (uri.path!!.contains("/document/image:")) {
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = "_id=?"
            selectionArgs = arrayOfNulls(1)
            // The document id has the form "image:<id>"
            val wholeID = DocumentsContract.getDocumentId(uri)
            // Only the part after the colon is bound to "_id=?". For example, "image:42" becomes
            // "42".
            selectionArgs[0] = wholeID.split(":")[1]
        }
        // Any failure in the query leaves imagesPathList unchanged and is not reported.
        try {
            val projection =
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATE_TAKEN)
            val cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    // Only the first row is read, so each call adds at most one path.
                    imagesPathList.add(cursor.getString(columnIndex))
                    Constant.showlog("image is " + imagesPathList[imagesPathList.size - 1])
                }
            }
            cursor?.close()
        } catch (e: Exception) {
        }

    }


    private fun handleEditorImage(data: Intent) {
        Constant.showlog("Demo App handleEditorImage ")

        val newFilePath = data.getStringExtra("output_path") // Extra output path.

        val isImageEdit = data.getBooleanExtra("is_image_edited", false)

        Constant.showlog("Demo App handleEditorImage isImageEdit " + isImageEdit)
        if (isImageEdit) {
            val oldFilePath = data.getStringExtra("source_path")
            Constant.showlog("handleEditorImage isImageEdit " + isImageEdit)
            Constant.showlog("handleEditorImage newFilePath " + newFilePath)
            Constant.showlog("handleEditorImage oldFilePath " + oldFilePath)
            // Only the first entry equal to the source path is replaced. If the source path is not
            // in the list, nothing changes.
            val editedImageIndex = attachmentList.indexOf(oldFilePath)
            if (editedImageIndex != -1) {
                // This throws if the edit flag is set but no output path was returned.
                attachmentList[editedImageIndex] = newFilePath!!
                attachmentPreviewAdapter.notifyDataSetChanged()
            }
        }
    }




    private fun handlePlusIconStatus(changeStatusToClose: Boolean) {
        // The tag holds the panel state. Any tag other than "closed" or "opened" makes this a
        // no-op.
        if (binding.appCompactImageViewOpenClose.tag == "closed") {


            // A root layout shorter than its first recorded height means the keyboard is showing.
            // This has to be read before the keyboard is hidden below.
            if (binding.linearChat.height != initialRootLayoutHeight) wasKeyBoarOpenEarlier = true

            if (chat_type == 1) {
                // The send-privately row appears only for chat_type 1 channels that are not in
                // private mode. This throws if channelRecentModel is null.
                if (!channelRecentModel!!.channel?.privateMode!!) {
                    binding.constraintLayoutSendPrivately.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.constraintLayoutSendPrivately.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }


            } else {
                binding.constraintLayoutSendPrivately.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
            Constant.hideKeyboard(this@ChatMessageActivity, binding.appCompactImageViewOpenClose)
            // Open the attachment panel once the keyboard is hidden
            Handler(Looper.getMainLooper()).postDelayed({
                binding.emojiIconEditTextMessageChat.clearFocus()
                val animation = AnimationUtils.loadAnimation(this@ChatMessageActivity, R.anim.rotate_clockwise)
                animation.fillEnabled = true
                animation.fillAfter = true
                binding.appCompactImageViewOpenClose.startAnimation(animation)
                binding.appCompactImageViewOpenClose.tag = "opened"
                // Taps are blocked for 700 ms so the open/closed state cannot flip again straight
                // away.
                binding.appCompactImageViewOpenClose.disableClickForPerticularTime(700)
                binding.constraintLayoutAttachmentOptions.visibility = View.VISIBLE
            }, 150)

        } else if (binding.appCompactImageViewOpenClose.tag == "opened") {

            val animation = AnimationUtils.loadAnimation(this@ChatMessageActivity, R.anim.rotate_anticlockwise)

            animation.fillEnabled = true
            animation.fillAfter = true
            binding.appCompactImageViewOpenClose.startAnimation(animation)
            binding.appCompactImageViewOpenClose.tag = "closed"
            binding.appCompactImageViewOpenClose.disableClickForPerticularTime(700)
            binding.constraintLayoutAttachmentOptions.visibility = View.GONE

            // When changeStatusToClose is true, the keyboard is not restored and
            // wasKeyBoarOpenEarlier keeps its value.
            if (!changeStatusToClose) {
                // Bring the keyboard back if it was open before the panel
                if (wasKeyBoarOpenEarlier) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Constant.showKeyboard(this@ChatMessageActivity)
                        // Focus is requested 100 ms after the keyboard is shown, 280 ms after the
                        // panel closes.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.emojiIconEditTextMessageChat.requestFocus()
                        }, 100)
                    }, 180)
                }
                wasKeyBoarOpenEarlier = false
            }
        }
    }

    private fun imgNewMessage(isVisible: Boolean) {
        if (isVisible) {
                binding.imgNewMessageFound.setVisibility( View.VISIBLE)
                binding.relNewFeed.setVisibility( View.VISIBLE)
        } else {
                binding.imgNewMessageFound.setVisibility( View.GONE)
                binding.relNewFeed.setVisibility( View.GONE)
        }
        // A trashed conversation always hides the new-message indicator, whatever isVisible says.
        if (isTrashed) {
                binding.imgNewMessageFound.setVisibility( View.GONE)
                binding.relNewFeed.setVisibility( View.GONE)
        }
    }

    private fun initSwipe() {

        //to disable recycler drag for schedule message
        if (binding.appCompactImageViewSchedule.tag == R.drawable.ic_schedule_round_active) {
            Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
        } else {
            // A new ItemTouchHelper is attached on every call that reaches this branch.
            val swipeController =
                MessageSwipeController(this, chatMessageAdapter, ChatMessageHolder(this))
            val itemTouchhelper = ItemTouchHelper(swipeController)
            itemTouchhelper.attachToRecyclerView(binding.recycleViewChatMessage)
        }

    }

    private fun insertOfflineMessage(messageModel: Message) {
        chatMessageController?.saveMessage(messageModel)

        Constant.replaceMessageContent(messageModel)
        // Scheduled messages are saved but not added to the visible list. Index 0 holds the newest
        // message, which matches scrollToPosition(0).
        if (messageModel.getis_scheduled() == false) {
            arrayList.add(0, messageModel)
        }
        chatMessageAdapter?.notifyDataSetChanged()
        runOnUiThread {
            binding.recycleViewChatMessage.scrollToPosition(0)
        }
    }


    private fun isTypingSocketEmit() {
        if (binding.emojiIconEditTextMessageChat.text.toString().length > 0) {
            binding.appCompactImageViewSendChatMessage.visibility = View.VISIBLE
        } else {
            binding.appCompactImageViewSendChatMessage.visibility = View.GONE
        }

        val links: Array<String>? = Constant.extractLinks(binding.emojiIconEditTextMessageChat.text.toString())
        Constant.showlog("${TAG}onTextChanged onLessThanSecond links ${links?.size}")
        // This throws if extractLinks returns null.
        if (links!!.size > 0) {
            val utl = links[0]
            var first = utl

            if (!first.startsWith("http")) first = "http://$first"
            Constant.showlog("${TAG}onTextChanged onLessThanSecond links ${first}")

            Constant.showlog("${TAG}onTextChanged onLessThanSecond links $lastUrl")
            // Only request the preview when the link differs from the one already shown
            if (!lastUrl.equals(first, false)) {
                lastGetUrlApiCallURL = first
                chatMessageController?.loadLinkPreview(object : LinkPreviewCallback {
                    override fun onPost(status: Boolean, responseObject: Any?) {
                        if (status && !(responseObject as Meta).title.isNullOrEmpty() &&
                            !responseObject.description.isNullOrEmpty()
                        ) {
                            // lastUrl changes only when the preview has both a title and a
                            // description. A link that fails this check is requested again on the
                            // next text change.
                            lastUrl = first
                            metaData = responseObject.toMap()!!
                            Constant.showlog("****Glide***** ******2752 Constant.loadPrevieUrl*******")
                            Constant.loadPrevieUrl(
                                this@ChatMessageActivity,
                                metaData,
                                binding.linearLinkPreviewChat,
                                binding.imgLinkPreviewChat,
                                binding.txtPreviewLinkTitleChat,
                                binding.txtPreviewLinkDescChat
                            )
                        }
                    }
                }, first)
            }
        } else {
            // An empty map clears the preview. Resetting lastUrl means the same link is fetched
            // again if it is typed later.
            metaData = HashMap<String, String>()

            lastUrl = ""
            Constant.showlog("****Glide***** ******2752 Constant.loadPrevieUrl*******")
            Constant.loadPrevieUrl(this@ChatMessageActivity, metaData, binding.linearLinkPreviewChat, binding.imgLinkPreviewChat, binding.txtPreviewLinkTitleChat,
                binding.txtPreviewLinkDescChat)
            lastGetUrlApiCallURL = ""
        }

        // Typing events go only to personal chats, and they are dropped while the socket is
        // missing or disconnected.
        if (chat_type == ChannelType.PERSONAL.type) {

            val data = JSONObject()
            data.put("channel_id", channel_id)
            data.put("receiver", userIdSinglechat)
            if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) {
                ApplicationClass.mSocket!!.emit(Constant.EVENT_USER_TYPING, data)
            }
        }
        if (binding.emojiIconEditTextMessageChat.text.toString().isNotEmpty() && chat_type ==
            ChannelType.GROUP.type) {

            // Mention filtering uses the text after the last "@". For example, "hi @jo" gives
            // "@jo", and the filter receives "jo".
            val lastIndex = binding.emojiIconEditTextMessageChat.text.toString().lastIndexOf("@")
            if (lastIndex >= 0) {

                Constant.showlog("isTypingSocketEmit lastIndex = $lastIndex - " + binding.emojiIconEditTextMessageChat.text.toString().lastIndex)
                val extractString = binding.emojiIconEditTextMessageChat.text.toString().substring(lastIndex)
                Constant.showlog("isTypingSocketEmit extractString = $extractString")
                // The return value is the number of matching users. A positive count shows the
                // list.
                val setFilterValue = searchUserListAdapter.setFilterValue(extractString.replace("@", ""))

                if (setFilterValue > 0) {
                    userListShow(true)
                } else {
                    userListShow(false)
                }
            } else {
                userListShow(false)
            }
        } else {
            userListShow(false)
        }
    }


    private fun menuDeleteMessage() {

        // The popup is built once and reused, so item visibility must be set again on every show.
        if (popupMenuDelete == null) {
            popupMenuDelete = PopupMenu(this, binding.llDeleteChatMessageBottom)
            popupMenuDelete!!.inflate(R.menu.menu_chat_message_delete)
        }

        val menu = popupMenuDelete!!.menu
        menu.findItem(R.id.action_delete_for_me).setVisible(true).title = getString(R.string.delete_for_me)

        val list = ArrayList<Message>()


        // This collects the selected messages that belong to the current user.
        arrayList.forEach { item ->
            if (item.getisselectchat() == true) {
                if (item.userId.equals(userId, false)) {
                    list.add(item)
                }
            }
        }
        Constant.showlog("messagelongClick menuDeleteMessage filterList selected count ${list.size}")



        val admins = channelRecentModel?.channel?.admins
        Constant.showlog("messagelongClick menuDeleteMessage filterList getAdmins" + admins)


        // Deleting for everyone is open to admins only when other users' messages are selected
        if (ChatAdapterAdapter.selectCount != list.size) {

            val adminFound = channelRecentModel?.channel?.admins?.contains(userId) == true
            menu.findItem(R.id.action_delete_for_everyone).setVisible(adminFound)
        } else {
            menu.findItem(R.id.action_delete_for_everyone).setVisible(true)
        }
        popupMenuDelete!!.setOnMenuItemClickListener { item ->
            if (item!!.itemId == R.id.action_delete_for_everyone) {
                callDeleteMessage(true)
            } else if (item.itemId == R.id.action_delete_for_me) {
                callDeleteMessage(false)
            }
            true
        }
        popupMenuDelete!!.show()
    }

    private fun messageStarred(dMessageId: String) {

        for (i in 0 until arrayList.size) {
            if (dMessageId == arrayList[i].messageId) {
                // starredBy is replaced with a list holding only the current user, so other users'
                // stars are dropped locally. Only the first message with this id is updated.
                val list = ArrayList<String>()
                list.add(userId)
                arrayList[i].starredBy = list
                chatMessageAdapter?.notifyItemChanged(i)
                break
            }
        }
    }

    private fun messageUnStarred(dMessageId: String) {
        for (i in 0 until arrayList.size) {
            if (dMessageId == arrayList[i].messageId) {
                val list = ArrayList<String>()

                // All entries in starredBy are removed, not only the current user's.
                arrayList[i].starredBy = list
                chatMessageAdapter?.notifyItemChanged(i)
                break
            }
        }
    }


}
