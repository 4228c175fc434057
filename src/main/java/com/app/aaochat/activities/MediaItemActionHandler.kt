/*
 * Routes taps on media list items by the action string the adapter passes: download, preview, go
 * to chat, or a row tap. Row taps and long presses share the activity's selection mode. While
 * mActionMode is set, a tap toggles the item's isselectchat flag, redraws the adapter and then
 * calls selectionContetxMenu and finishContextMenu on the activity. Previews start
 * ProfilePictureActivity with request code 100.
 */
package com.app.aaochat.activities

import android.Manifest
import android.content.Intent
import com.app.aaochat.adapter.MediaActionHandler
import com.app.aaochat.dialog.AttachmentMessageListFragment
import com.app.aaochat.enums.MessageType
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper

class MediaItemActionHandler(val activity: MediaActivity) : MediaActionHandler {

    override fun onItemAction(message: Message, s: String) {
        Constant.showlog("MediaActivity MediaAdapter  fileName   " + message.fileName.toString() + " action " + s)
        when (s) {
            "download" -> {
                Constant.showlog("MediaActivity MediaAdapter  fileName   " + message.fileName + " action " + s)
                // The download starts only when permissionIfNeeded returns false for write
                // storage. The directory is created first, and the adapter is refreshed so the row
                // can show the new state.
                if (!activity.permissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    FileHelper.createDirectory(activity.activity)
                    Constant.startDownloadFile(message)
                    activity.mediaAdapter?.notifyDataSetChanged()
                }
            }
            "preview" -> {
                val intent = Intent(activity.activity, ProfilePictureActivity::class.java)
                intent.putExtra(Constant.profilePictureActivity_intentData_key_message, message)
                intent.putExtra(Constant.profilePictureActivity_intentData_key_profile, false)
                activity.startActivityForResult(intent, 100)
            }
            "gotochat" ->  {
                Constant.showlog("MediaActivity MediaAdapter  gotochat " + message.messageId)

                // Gathers every loaded message whose first attachment has the same fileId,
                // compared case-sensitively. When both fileIds are null, null equals null and the
                // messages match too.
                val dataList = activity.userList.filter { msg ->
                    msg.attachments?.get(0)?.fileId.equals(message.attachments?.get(0)?.fileId, false)
                }

                // Drops repeated messageIds and keeps the first of each. For example, ids a, b, a
                // give two messages, which is enough to show the picker.
                val processed = HashSet<String?>()
                val filtered = ArrayList<Message>()
                dataList.forEach {
                    if (processed.add(it.messageId)) filtered.add(it)
                }

                // With two or more distinct messages, the user picks one in
                // AttachmentMessageListFragment. With one or none, the tapped message's chat opens
                // directly.
                if (filtered.size > 1) {
                    val mediaListFragment = AttachmentMessageListFragment(filtered, MediaDialogCallback(activity))
                    mediaListFragment.show(activity.supportFragmentManager, "test")
                } else {
                    Constant.openChatScreen(activity, message)
                }
            }

            "row" -> {
                if (activity.mActionMode == null) {
                    // Status "5" with a type other than image or video opens the file from its
                    // computed output path. Status "5" images and videos open in the preview
                    // screen. Any other status asks the user to download first, naming the current
                    // tab.
                    if (message.status == "5" && !(message.messageType == MessageType.Image.type || message.messageType == MessageType.Video.type)) {
                        Constant.showlog("MediaActivity MediaAdapter  else document   ")
                        val fFileOutPath = Constant.getFileOutPath(Constant.getFileNameFromMessage(message), message)
                        val mimeType = message.attachments!![0].extension
                        Constant.openFile(activity.activity, fFileOutPath, message)
                    } else if (message.status == "5" && (message.messageType == MessageType.Image.type || message.messageType == MessageType.Video.type)) {
                        val intent = Intent(activity.activity, ProfilePictureActivity::class.java)
                        intent.putExtra(Constant.profilePictureActivity_intentData_key_message, message)
                        intent.putExtra(Constant.profilePictureActivity_intentData_key_profile, false)
                        activity.startActivityForResult(intent, 100)
                    } else {
                        Constant.showmessage(activity.binding.linearMedia, "Please download ${activity.tabName.toLowerCase()}")
                    }
                } else {
                    message.isselectchat = !message.isselectchat!!
                    activity.mediaAdapter?.notifyDataSetChanged()
                    activity.selectionContetxMenu()
                    activity.finishContextMenu()
                }
            }
        }
    }

    override fun onItemLongClick(message: Message) {
        Constant.showlog("MediaActivity MediaAdapter  onLongClick   " + "row")
        // A long press enters selection mode if needed and toggles this item, so long-pressing a
        // selected item deselects it.
        if (activity.mActionMode == null) activity.updateActionMode(true)
        message.isselectchat = !message.isselectchat!!
        activity.mediaAdapter?.notifyDataSetChanged()
        activity.selectionContetxMenu()
        activity.finishContextMenu()

        Constant.showlog("messagelongClick messagelongClick   selectedMessage.size.toString() " + "")
    }
}
