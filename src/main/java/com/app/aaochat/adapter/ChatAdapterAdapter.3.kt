package com.app.aaochat.adapter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.ApplicationClass
import com.app.aaochat.activities.ChatContactPreviewActivity
import com.app.aaochat.customview.AttachmentView
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.FrontendChatConfiguration
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

/**
 * Adapter for chat message rows that also acts as a DownloadListener. Selection state sits in the
 * companion object, so every instance and every holder shares one count.
 */
class ChatAdapterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>(), DownloadListener {

    /**
     * Declared nested, not inner, so a holder keeps no adapter reference. The only adapter state
     * it reads is isSelectmessage and selectCount in the companion.
     */
    class SenderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        // Handles a click on a sent message row or on one of its child views.
        private fun onBindViewClick(
            chatHolder: SenderViewHolder,
            selctmessages: Message,
            from: String,
            context: Context,
            messageLongClick: MessageLongClick,
            count: Int,
            viewid: View
        ) {
            Constant.showlog(" itemView  OnClickListener click  " + chatHolder.itemView.id + "  " + selctmessages.istrashed() + "******" + from)
            Constant.showlog(" itemView  OnClickListener click  clickListener   " + selctmessages.messageType)
            // This runs before the trashed check, so even a trashed row gets this visibility set.
            // A null messageType counts as non-text and shows ll_file_download.
            if (selctmessages.messageType != null && selctmessages.messageType.equals(MessageType.Text.getType())) {
                chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.GONE
            } else {
                chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
            }
            // Trashed messages stop here. They get no action, no selection toggle and no
            // messagelongClick callback.
            if (selctmessages.istrashed() == true) {
                return
            }
            // A zero count means nothing is selected, so the click runs the clicked view's action.
            // The selection block further down does not depend on this check; it runs whenever
            // isSelectmessage is true.
            if (selectCount == 0) {
                Constant.showlog(" itemView  OnClickListener row click row click  itemView isNoPreview  " + Constant.isNoPreview() + "****listType***" + from)
                Constant.showlog(" itemView  OnClickListener row click row click  itemView isNoPreview  " + selctmessages.messageType)
                chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE

                // Branches are chosen by reference identity between the clicked view and child
                // views looked up by id, not by comparing ids.
                if (viewid === chatHolder.itemView.findViewById<View>(R.id.txtAddContact)) {
                    ChatContactPreviewActivity.chatContactPreview(context, selctmessages)
                }
                if (viewid === chatHolder.itemView.findViewById<View>(R.id.txtSendMessage)) {

                    // A non-empty existing user id opens a chat with that user from the local
                    // store. Otherwise an invite text is shared instead.
                    if (selctmessages.isExisitingUserID() != null && selctmessages.isExisitingUserID()!!.isNotEmpty()) {
                        val topContactsDataSource =
                            UserDataSource(context)
                        topContactsDataSource.open()

                        var model: UserRecentModel? = null
                        model = topContactsDataSource.getUser(selctmessages.isExisitingUserID())

                        // The store is closed right after the single lookup and before the chat
                        // screen starts.
                        DatabaseManager.close()
                        Constant.startNewChatFromUserID(context, model)
                    } else {

                        val userFullName = Constant.getLoginUser(context).full_name
                        val configuration: FrontendChatConfiguration? = ApplicationClass.frontendChatConfiguration
                        // The placeholder match is case-sensitive. For example, "Join {user_name}"
                        // with full name "A B" gives "Join A B". If the configuration or its
                        // message is null, the share text is null.
                        val shareMessage: String? = configuration?.shareAppMessage?.replace(
                            "{user_name}",
                            userFullName,
                            false
                        )
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        context.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                "Invite Friend Via"
                            )
                        )
                    }
                }
                // && binds tighter than ||, so this reads: not Audio, and either the row itself
                // was clicked on a non-Contact message, or the emoji text was clicked in the
                // search, star or reminder lists.
                if (selctmessages.messageType != MessageType.Audio.getType() && (viewid === chatHolder.itemView && selctmessages.messageType != MessageType.Contact.getType() || viewid === chatHolder.itemView.findViewById<View>(R.id.txtUserMessage_emoji) && (from.equals("search") || from.equals(
                        "star"
                    ) || from.equals("reminder")))
                ) {
                    Constant.showlog(" itemView  OnClickListener row click row click  itemView itemView  " + chatHolder.adapterPosition)
                    Constant.showlog(" itemView  OnClickListener row click row click  itemView itemView  $selctmessages")
                    // Rows from the schedule list never send the click action.
                    if (!from.equals("schedule")) messageLongClick.messageClick(
                        selctmessages,
                        chatHolder.adapterPosition,
                        Constant.StarMessageActivity_messageClick_action_click
                    )
                } else if (viewid === chatHolder.itemView.findViewById<View>(R.id.FileDownload) && Constant.isNoPreview()) {
                    // A false result lets the download start. A true result hands the click back
                    // to the listener with the permission action.
                    val permissionIfNeeded =
                        Constant.permissionIfNeeded(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (!permissionIfNeeded) {
                        // Needs at least one attachment; a null or empty list throws here. Storage
                        // starting with "s3" selects the S3 download path.
                        if (selctmessages.attachments!![0].storage != null && selctmessages.attachments!![0].storage!!.startsWith("s3")) {
                            Constant.startDownloadFileAmazons3(selctmessages, context)
                        } else {
                            Constant.startDownloadFile(selctmessages)
                        }
                        // Images show progress_download over the picture. Other types show the
                        // file bar with progress_file. In both cases the download and view icons
                        // are hidden once the download starts.
                        if (selctmessages.messageType != MessageType.Image.getType()) {
                            chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                            chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                View.VISIBLE
                        } else {
                            chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.VISIBLE
                        }
                        chatHolder.itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                        chatHolder.itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                    } else {
                        messageLongClick.messageClick(
                            selctmessages, chatHolder
                                .adapterPosition,
                            Constant.StarMessageActivity_messageClick_action_permission
                        )
                    }
                } else if ((viewid === chatHolder.itemView.findViewById<View>(R.id.txtview) || viewid === chatHolder.itemView.findViewById<View>(
                        R.id.imgUserMessage
                    )) && Constant.isNoPreview()
                ) {
                    val fileName = Constant.getFileNameFromMessage(selctmessages)
                    val fileOut = Constant.getFileOutPath(fileName, selctmessages)
                    // Throws if no output path can be built for the message.
                    Constant.showlog(" ChatMessageActivity downloadFile fileOut 820 " + fileOut!!.absolutePath + " status " + selctmessages.status)

                    // By precedence this is (file exists and status "5") or status "1", "3" or
                    // "7". So statuses 1, 3 and 7 take this branch even when no local file exists,
                    // while status 5 needs the local file.
                    if (fileOut.exists() && selctmessages.status == "5" || selctmessages.status == "1" || selctmessages.status == "3" || selctmessages.status == "7") {
                        // Image and video go to the listener. Document, audio and contact open the
                        // local file. Any other type starts a download.
                        if (selctmessages.messageType == MessageType.Image.getType() || selctmessages.messageType == MessageType.Video.getType()
                        ) {
                            messageLongClick.messageClick(
                                selctmessages, chatHolder.adapterPosition,
                                Constant.StarMessageActivity_messageClick_action_image
                            )
                        } else if (selctmessages.messageType == MessageType.Document.getType() || selctmessages.messageType == MessageType.Audio.getType() || selctmessages.messageType == MessageType.Contact.getType()
                        ) {
                            Constant.openFile(context, fileOut, selctmessages)
                        } else {
                            Constant.showlog("call ChatMessageActivity downloadFile message name $fileName")
                            val permissionIfNeeded =
                                Constant.permissionIfNeeded(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            if (!permissionIfNeeded) {
                                if (selctmessages.attachments!![0].storage != null && selctmessages.attachments!![0].storage!!.startsWith("s3")) {
                                    Constant.startDownloadFileAmazons3(
                                        selctmessages,
                                        context
                                    )
                                } else {
                                    Constant.startDownloadFile(selctmessages)
                                }
                                if (selctmessages.messageType != MessageType.Image.getType()) {
                                    chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                        View.VISIBLE
                                    chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                        View.VISIBLE
                                } else {
                                    chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                        View.VISIBLE
                                }
                                chatHolder.itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                chatHolder.itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                            } else {
                                messageLongClick.messageClick(
                                    selctmessages, chatHolder
                                        .adapterPosition,
                                    Constant.StarMessageActivity_messageClick_action_permission
                                )
                            }
                        }
                    } else {
                        // Without the local file, the attachment is previewed remotely from
                        // userGroupProfileLoadUrl plus the first attachment's fileId. With no
                        // attachments, a toast is shown instead.
                        Constant.showlog("call ChatMessageActivity downloadFile message name $fileName")
                        if (selctmessages.attachments != null && selctmessages.attachments?.size!! > 0) {
                            val fileExtension = selctmessages.attachments!![0].extension
                            context.startActivity(
                                Intent(context, AttachmentView::class.java)
                                    .putExtra(
                                        Constant.AttachmentView_intentData_key_filepath,
                                        Constant.userGroupProfileLoadUrl + selctmessages.attachments!![0].fileId
                                    )
                                    .putExtra(
                                        Constant.AttachmentView_intentData_key_messageType,
                                        selctmessages.messageType as Int
                                    )
                                    .putExtra(
                                        Constant.AttachmentView_intentData_key_fileExtention,
                                        fileExtension
                                    )
                                    .putExtra(
                                        Constant.AttachmentView_intentData_key_amazonS3fileName,
                                        selctmessages.attachments!![0].storagePath
                                    )
                                    .putExtra(
                                        Constant.AttachmentView_intentData_key_message,
                                        selctmessages
                                    )

                            )
                        } else Toast.makeText(
                            context,
                            context.resources.getString(R.string.chat_adapter_cant_preview_this_files),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if ((viewid === chatHolder.itemView.findViewById<View>(R.id.frameLayoutFile) || viewid === chatHolder.itemView.findViewById<View>(
                        R.id.frameLayoutImage
                    ) || viewid === chatHolder.itemView.findViewById<View>(R.id.ll_frameLayoutFile)) && Constant.isNoPreview()
                ) {
                    // Reached only when isNoPreview() is true. Location messages skip the file
                    // logic and go to the map handling below.
                    Constant.showlog(" itemView  OnClickListener row click row click  frameLayoutFile frameLayoutFile with no preview ")
                    if (selctmessages.messageType != MessageType.Location.getType()) {
                        val fileName = Constant.getFileNameFromMessage(selctmessages)
                        val fileOut = Constant.getFileOutPath(fileName, selctmessages)
                        Constant.showlog(" ChatMessageActivity downloadFile fileOut 974 " + fileOut!!.absolutePath + " status " + selctmessages.status)
                        // Precedence groups this as (not Audio, file exists, status "5") or status
                        // "1", "3" or "7". Audio with status 1, 3 or 7 enters here but matches
                        // none of the inner branches, so the click does nothing.
                        if (selctmessages.messageType != MessageType.Audio.getType() && fileOut.exists() && selctmessages.status == "5" || selctmessages.status == "1" || selctmessages.status == "3" || selctmessages.status == "7") {
                            if (selctmessages.messageType == MessageType.Image.getType() || selctmessages.messageType == MessageType.Video.getType()
                            ) {
                                messageLongClick.messageClick(
                                    selctmessages, chatHolder.adapterPosition,
                                    Constant.StarMessageActivity_messageClick_action_image
                                )
                            } else if (selctmessages.messageType == MessageType.Document.getType() || selctmessages.messageType == MessageType.Contact.getType()
                            ) {
                                Constant.openFile(context, fileOut, selctmessages)
                            } else if (selctmessages.messageType != MessageType.Audio.getType()) {
                                Constant.showlog("call ChatMessageActivity downloadFile message name $fileName")
                                val permissionIfNeeded =
                                    Constant.permissionIfNeeded(
                                        context,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                if (!permissionIfNeeded) {
                                    // Unlike the other download paths, this one always uses the S3
                                    // download and does not check the storage prefix.
                                    Constant.startDownloadFileAmazons3(
                                        selctmessages,
                                        context
                                    )
                                    if (selctmessages.messageType != MessageType.Image.getType()) {
                                        chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                            View.VISIBLE
                                        chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                            View.VISIBLE
                                    } else {
                                        chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                            View.VISIBLE
                                    }
                                    chatHolder.itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                        View.GONE
                                    chatHolder.itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                                } else {
                                    messageLongClick.messageClick(
                                        selctmessages, chatHolder
                                            .adapterPosition,
                                        Constant.StarMessageActivity_messageClick_action_permission
                                    )
                                }
                            }
                        } else if (selctmessages.messageType == MessageType.Document.getType() || selctmessages.messageType == MessageType.Audio.getType() || selctmessages.messageType == MessageType.Image.getType() || selctmessages.messageType == MessageType.Video.getType()
                        ) {
                            Constant.showlog("Default preview file ")
                            if (selctmessages.attachments != null && selctmessages.attachments?.size!! > 0) {
                                val fileExtension = selctmessages.attachments!![0].extension
                                // The "filepathImage" extra joins fileId and extension with no
                                // separator, so any dot must already be part of extension.
                                val fileName2 = selctmessages.attachments!![0].storagePath
                                context.startActivity(
                                    Intent(context, AttachmentView::class.java)
                                        .putExtra(
                                            Constant.AttachmentView_intentData_key_filepath,
                                            Constant.userGroupProfileLoadUrl + selctmessages.attachments!![0].fileId
                                        )
                                        .putExtra(
                                            "filepathImage",
                                            Constant.userGroupProfileLoadUrl + selctmessages.attachments!![0].fileId + selctmessages.attachments!![0].extension
                                        )
                                        .putExtra(
                                            Constant.AttachmentView_intentData_key_messageType,
                                            selctmessages.messageType as Int
                                        )
                                        .putExtra(
                                            Constant.AttachmentView_intentData_key_fileExtention,
                                            fileExtension
                                        )
                                        .putExtra(
                                            Constant.AttachmentView_intentData_key_amazonS3fileName,
                                            selctmessages.attachments!![0].storagePath
                                        )
                                        .putExtra(
                                            Constant.AttachmentView_intentData_key_message,
                                            selctmessages
                                        )

                                )
                            } else
                                Toast.makeText(
                                    context,
                                    context.getResources().getString(R.string.chat_adapter_cant_preview_this_files),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                        }
                    } else {
                        // Map.getValue throws when a key is absent. A missing meta_type,
                        // description or place_id ends in the catch below, and the click does
                        // nothing.
                        try {
                            if (selctmessages.meta_data != null && selctmessages.meta_data!!.getValue(
                                    "meta_type"
                                ) != null
                            ) {
                                // The stored meta_type is compared with a string resource, so a
                                // match depends on the stored value equalling that resource in the
                                // current locale.
                                if (selctmessages.meta_data!!.getValue("meta_type") == context.resources.getString(
                                        R.string.chat_adapter_live_location
                                    )
                                ) {
                                    messageLongClick.messageClick(
                                        selctmessages, chatHolder
                                            .adapterPosition,
                                        Constant.LIVE_LOCATION
                                    )
                                } else {
                                    // Opens the maps search URL, with the description as the query
                                    // and place_id as the place id. The values are appended as
                                    // they are.
                                    val latLongUri =
                                        Uri.parse(
                                            "https://www.google.com/maps/search/?api=1&query=" + selctmessages.meta_data!!.getValue(
                                                "description"
                                            ) + "&query_place_id=" + selctmessages.meta_data!!.getValue(
                                                "place_id"
                                            )
                                        )
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            latLongUri
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (viewid === chatHolder.itemView.findViewById<View>(R.id.frameLayoutImage) && selctmessages.messageType == MessageType.Location.getType()) {
                    Constant.showlog(" itemView  OnClickListener row click row click  frameLayoutFile frameLayoutFile  with location ")
                    try {
                        if (selctmessages.meta_data != null && selctmessages.meta_data!!.getValue(
                                "meta_type"
                            ) != null
                        ) {
                            if (selctmessages.meta_data!!.getValue("meta_type") == context.resources.getString(
                                    R.string.chat_adapter_live_location
                                )
                            ) {
                                messageLongClick.messageClick(
                                    selctmessages, chatHolder
                                        .adapterPosition,
                                    Constant.LIVE_LOCATION
                                )
                            } else {
                                val latLongUri =
                                    Uri.parse(
                                        "https://www.google.com/maps/search/?api=1&query=" + selctmessages.meta_data!!.getValue(
                                            "description"
                                        ) + "&query_place_id=" + selctmessages.meta_data!!.getValue(
                                            "place_id"
                                        )
                                    )
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        latLongUri
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (viewid === chatHolder.itemView.findViewById<View>(R.id.linearLinkChatMessage)) {
                    // The link opens only when meta_data holds a "url" key. The value is cast to
                    // String?.
                    if (selctmessages.meta_data != null) {
                        if (selctmessages.meta_data!!.size > 0 && selctmessages.meta_data!!.containsKey(
                                "url"
                            )
                        ) {
                            val url =
                                selctmessages.meta_data!!.getValue("url") as String?
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW)
                            browserIntent.data = Uri.parse(url)
                            context.startActivity(
                                browserIntent
                            )
                        }
                    }
                } else if (viewid === chatHolder.itemView.findViewById<View>(
                        R.id.txtLocationStatus
                    )
                ) {
                    // Only a zero count marks location sharing as ended, and the change is local
                    // to this row. Any other count leaves the status untouched.
                    if (count == 0) {
                        chatHolder.itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text = context.getString(R.string.msg_location_sharing_end)
                        chatHolder.itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.chat_adapter_work_under_progress),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (viewid === chatHolder.itemView.findViewById<View>(R.id.imgStartMessage)) {
                    val cacheView =
                        chatHolder.itemView.findViewById<View>(R.id.imgStartMessage)
                    Constant.getMessageLable(
                        context, cacheView,
                        selctmessages.messageId.toString()
                    )
                }
            }
            // This runs after any action above, even when selectCount was zero. So a click can
            // both act on the message and select it.
            if (isSelectmessage) {
                // Any non-empty list source only hides the selection overlay and never toggles
                // selection.
                if (from.length > 0) {
                    chatHolder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
                } else {
                    if (selctmessages.getisselectchat() == true) {
                        // The counter and each message's select flag must change together, or the
                        // count drifts from the flags.
                        --selectCount
                        selctmessages.setisselectchat(false)
                        chatHolder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                            View.GONE
                    } else {
                        // Location messages cannot be selected; they get a toast and the count
                        // stays the same.
                        if (selctmessages.messageType != null && selctmessages.messageType.equals(
                                MessageType.Location.getType()
                            )
                        ) {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.chat_adapter_location_related_message_not_supported),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ++selectCount
                            selctmessages.setisselectchat(true)
                            chatHolder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                View.VISIBLE
                        }
                    }
                }

                // Called on every pass through this block, including list sources and refused
                // location messages, always with the current count.
                messageLongClick.messagelongClick(
                    chatHolder
                        .itemView, selctmessages, selectCount
                )
            }
        }
    }

    /**
     * Process-wide state shared by all adapters and holders. selectCount tracks how many messages
     * carry the select flag. A zero count is what lets a click run a row action.
     */
    companion object {
        var isSelectmessage = true
        var selectCount = 0
    }

}
