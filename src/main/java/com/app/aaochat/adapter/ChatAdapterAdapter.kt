/*
 * Renders a chat message list in a RecyclerView and keeps each row in step with download and
 * upload progress. getItemViewType picks a sender, receiver or notification row from the list
 * mode, the orientation string or the message author. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the Message and the adapter-wide state (mention strings,
 * list mode, orientation, the full list) to the holder's bindView. The transfer callbacks find a
 * message by download id, download tag or messageId and rewrite its status string, either directly
 * or through updateRecord, so the next bind redraws spinners, download buttons or the local file.
 * Selection count, selection mode, scroll target and search text live in companion fields shared
 * by every adapter instance; regesterListener adds the adapter to SocketHelper's listeners and
 * unRegesterListener removes it.
 */
package com.app.aaochat.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.app.aaochat.ApplicationClass
import com.app.aaochat.DialogButtonClickListener
import com.app.aaochat.SocketHelper
import com.app.aaochat.activities.ActivityTaskRunnable
import com.app.aaochat.activities.ChatContactPreviewActivity
import com.app.aaochat.customview.AttachmentView
import com.app.aaochat.customview.EmojiconTextView
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.FrontendChatConfiguration
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.DATE_DD_MMM_YYYY
import com.app.aaochat.utils.Constant.Companion.DATE_D_MMM_YYYY_H_MM_AMPM
import com.app.aaochat.utils.Constant.Companion.DATE_HH_MM_AMPM_
import com.app.aaochat.utils.Constant.Companion.DATE_YYYY_MM_DD_T_H_MM_SS_Z
import com.app.aaochat.utils.Constant.Companion.dateString
import com.app.aaochat.utils.Constant.Companion.lastPrintDate
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.MigrationHelper
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.gainwise.linker.Linker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.imageview.ShapeableImageView
import com.sndkcorp.aaochat.R
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Description
 * This chat adapter class is used to show all the chat message with sender intent and notifier intent .
 */
@SuppressLint("StaticFieldLeak")
class ChatAdapterAdapter (
    var context: Context,
    var messageList: ArrayList<Message>,
    var trashed: Boolean,
    var messageLongClick: MessageLongClick,
    var chat_type: Int, var  listType:String,
    var area_group_id: String?,

    ):RecyclerView.Adapter<RecyclerView.ViewHolder>(),DownloadListener {
  /**
   * Orientation string stored by setViewMessageOrientation. In the reminder, schedule, star and
   * search lists, getItemViewType lower-cases it and maps "left" to RECEIVER_VIEW, "right" to
   * SENDER_VIEW and any other value to RECEIVER_VIEW, so every row of such a list gets the same
   * layout. Both holders also receive it in bindView, where the two accepted values pick the
   * bubble drawable.
   */
  var viewOrientation:String=""
  /**
   * Mention strings, each "@" followed by a member's full name. setUserGroupList rebuilds this
   * list and setSearchText toggles single entries. Every bind passes the same list to Linker, so
   * those names are drawn as blue links in the message and reply text. The receiver holder also
   * needs the list to be non-empty before it fills the author and target name header of a text
   * message.
   */
  var strUserArray= ArrayList<String>()

    /**
     * Last list passed to setUserGroupList. Binding reads strUserArray, which is built from it,
     * rather than this list.
     */
    var usersGroupList= ArrayList<UserRecentModel>()
    // The lambda reads messageLongClick only when a long press happens, after construction. The
    // pressed view's tag must hold a Message; a null or other tag makes the cast throw.
    private val onLongClickListener = View.OnLongClickListener { v ->
        val messageList: Message?
        messageList = v.tag as Message
        messageLongClick.messageLongClick(messageList!!.messageId, true)
        // Returning true consumes the long press, so the view does not also deliver a click for
        // it.
        true
    }

    /**
     * Companion members are static. Every adapter instance and both holder types read and write
     * the same view-type values, selection flags, scroll target, search text and storage
     * directories. Two adapters alive at the same time therefore share one selection count and one
     * search string, and a change made through one adapter shows up in the other's next bind.
     */
    companion object{
        /**
         * Declared var and exposed to Java as a field, so code outside this class can reassign it.
         * getItemViewType, onCreateViewHolder and onBindViewHolder all compare against its current
         * value. It has to stay different from RECEIVER_VIEW (1) and NOTIFICATION_VIEW (6): if two
         * of them were equal, the first matching branch in each of those methods would take the
         * rows of both types.
         */
        @JvmField var SENDER_VIEW = 0
        /**
         * Guard for the selection toggles at the end of onReplyClick and onBindViewClick. It
         * starts true, and onMessageLongClick only ever sets it to true, so within this class
         * those toggles run whenever their other conditions hold. Setting it false from outside
         * turns tap selection off for every adapter.
         */
        @JvmField var isSelectmessage = true
        /**
         * messageId of a row to highlight. Sender rows compare it exactly and case-sensitively and
         * tint the strip yellow. Receiver rows test messageId.contains(target), so a target "ab"
         * also matches an id "xab1", and keep the strip transparent. A null or empty value means
         * no row is highlighted as a target.
         */
        @JvmField var scrollToMessageId =""
        /**
         * Number of selected messages across the list. onMessageLongClick, onReplyClick and
         * onBindViewClick raise or lower it by one as they toggle a Message's select flag, then
         * report the new value through messagelongClick. While it is 0, reply taps and row taps
         * perform their normal action; above 0 those actions are skipped and taps only toggle
         * selection. updateList does not reset it.
         */
        @JvmField var selectCount=0
        /**
         * Storage directories for cached media, resolved once in the companion init from
         * MigrationHelper.getFileDir and the Constant directory names. Bind code looks for a
         * message's local copy at File(directory, Constant.getFileNameFromMessage(message)):
         * images and image replies in rootImageFile, videos in rootVideoFile, audio in
         * rootAudioFile, and documents and contacts in rootFile. Each File is built from the
         * String set just before it, so the two always name the same path.
         */
        private lateinit var rootImageDir: String
        lateinit var rootImageFile: File
        private lateinit var rootVideoDir: String
        lateinit var rootVideoFile: File
        lateinit var rootAudioDir: String
        lateinit var rootAudioFile: File
        lateinit var rootfileDir: String
        lateinit var rootFile: File
        private lateinit var rootTempfileDir: String
        lateinit var rootTempFile: File
        /**
         * Private, but still a var, with starting value 1. getItemViewType returns it as the
         * fallback for unknown orientations, and the receiver holder passes it to the
         * SenderClickListener it builds.
         */
        private var RECEIVER_VIEW = 1
        /**
         * View type for messages whose messageType equals MessageType.Notification.type, outside
         * the list modes. Those rows inflate message_notification and bind through
         * NotificationViewHolder. The value only has to differ from the other two types.
         */
        private var NOTIFICATION_VIEW=6
        /**
         * Text highlighted in search lists. setFilter writes it, turning empty input into an empty
         * string. The sender holder hands it to Linker.addStrings when listType is "search". It is
         * shared by all adapters, and changing it does not redraw rows that are already bound.
         */
        @JvmField var strSearchText=""

        /**
         * Runs once, when the adapter class and its companion are first initialised, which happens
         * on the first construction or the first use of any companion member.
         * ApplicationClass.context must already be set at that moment. Otherwise the !! throws
         * during class initialisation, and every later use of ChatAdapterAdapter fails as well.
         */
        init
        {
            rootImageDir = MigrationHelper.getFileDir(ApplicationClass.context!!, Constant.DIR_IMAGE)
            rootImageFile = File(rootImageDir)
            rootVideoDir = MigrationHelper.getFileDir(ApplicationClass.context!!, Constant.DIR_VIDEO)
            rootVideoFile = File(rootVideoDir)
            rootAudioDir = MigrationHelper.getFileDir(ApplicationClass.context!!, Constant.DIR_AUDIO)
            rootAudioFile = File(rootAudioDir)
            rootfileDir = MigrationHelper.getFileDir(ApplicationClass.context!!, Constant.DIR_FILE)
            rootFile = File(rootfileDir)
            rootTempfileDir = MigrationHelper.getFileDir(ApplicationClass.context!!, Constant.DIR_TEMP)
            rootTempFile = File(rootTempfileDir)

        }

       /**
        * Static status update that takes the adapter as a parameter. Only the first row with an
        * equal messageId is touched, and only when its status differs, so repeating an event
        * causes no redraw. Example: row status "3", call with "5" → status becomes "5", the
        * attachments are replaced by the argument's list, and the row is rebound; a second call
        * with "5" changes nothing. message.attachments must be non-null whenever a change happens,
        * because of the !!.
        */
       @JvmStatic fun runUpdateRecord(adapter: ChatAdapterAdapter, status: String, message: Message) {
            var index = adapter.messageList.indexOfFirst { it.messageId.equals(message.messageId) }
            if (index != -1 && adapter.messageList[index].status != status) {
                adapter.messageList[index].status = status
                adapter.messageList[index].attachments = message.attachments!!

                // Only this position is rebound. bindView then redraws spinners, download buttons
                // and the local file from the new status and attachments.
                adapter.notifyItemChanged(index)
            }
        }

        /**
         * @constant senderView                 constant holds the value for the variable view for the sender view type.
         */
        protected const val senderView = 0

        /**
         * @constant receiverView               constant holds the value for the variable view for the receiver view type.
         */
        protected const val receiverView = 1

        /**
         * @param context          :     the context should be passed for the resource .
         * @param id               :     id holds value for the resources from string.
         * This method is to get the string by the id from the string class
         */
        fun getString(context: Context, id: Int): String {
            // Looks the id up in the given context's resources. An id with no string resource
            // throws Resources.NotFoundException.
            return context.resources.getString(id)
        }

        // Shows or hides the date header depending on the dates of the neighbouring messages.
        private fun checkAndShowDate(
            adapterPosition: Int,
            linearDateView: LinearLayout,
            txtDateView: TextView,
            listType: String,
            message: Message,
            messageArrayList: ArrayList<Message>
        ) {
            // Only calendar days are compared. Every timestamp is formatted with DATE_DD_MMM_YYYY
            // and the resulting strings are compared, so two messages an hour apart on the same
            // day give equal strings. message.timestamp must be non-null and parse with toLong;
            // otherwise this throws before any visibility is set.
            val currentTimeStamp = dateString(
                message.timestamp!!.toLong(),
                DATE_DD_MMM_YYYY
            )
            showlog("Date Change Logic================================>")
            showlog("Date Change mLastTimeStamp==> " + "Constant.mLastTimeStamp")
            showlog("Date Change currentTimeStamp==> " + currentTimeStamp)
            showlog("Date adapterPosition ==> $adapterPosition")
            showlog("Date messageArrayList.size ==> " + messageArrayList.size)

            showlog("Date perform up ==> ")
            // Lists opened with a non-empty listType (reminder, schedule, star, search) compare
            // each row with the PREVIOUS one, so their first row always shows its date. That date
            // is also stored in Constant.lastPrintDate, which is shared state read by the next
            // branch.
            if (adapterPosition == 0 && listType.isNotEmpty()) {
                lastPrintDate = currentTimeStamp
                linearDateView.visibility = View.VISIBLE
                txtDateView.text = lastPrintDate
            } else if (adapterPosition <= messageArrayList.size - 1 && listType.isNotEmpty()) {
                // Non-empty listType, later rows. Example: rows dated 3 May, 3 May, 4 May. Row 1
                // matches row 0 and hides its header; row 2 differs and shows 4 May, unless
                // lastPrintDate already holds 4 May. When the dates differ but the current date
                // equals lastPrintDate, or when the previous timestamp is null, the header keeps
                // the visibility the recycled view already had.
                val previousMessage = messageArrayList[adapterPosition - 1]
                if (previousMessage.timestamp != null) {
                    val previousMessagefltrDate = dateString(
                        previousMessage.timestamp!!.toLong(),
                        DATE_DD_MMM_YYYY
                    )
                    if (currentTimeStamp == previousMessagefltrDate) {
                        linearDateView.visibility = View.GONE
                    } else if (currentTimeStamp != lastPrintDate) {
                        linearDateView.visibility = View.VISIBLE
                        txtDateView.text = currentTimeStamp
                    }
                }
            } else if (adapterPosition < messageArrayList.size - 1) {
                // Empty listType, the main chat, compares with the NEXT row instead, so the header
                // sits on the last row of each day in adapter order. Example: rows 3 May, 3 May, 4
                // May. Row 0 hides its header, row 1 shows 3 May, and the final row is handled by
                // the branch below. A null next timestamp leaves visibility unchanged.
                val nextMessage = messageArrayList[adapterPosition + 1]
                if (nextMessage.timestamp != null) {

                    val nextMessagefltrDate = dateString(
                        nextMessage.timestamp!!.toLong(),
                        DATE_DD_MMM_YYYY
                    )
                    if (currentTimeStamp == nextMessagefltrDate) {
                        linearDateView.visibility = View.GONE
                    } else {
                        linearDateView.visibility = View.VISIBLE
                        txtDateView.text = currentTimeStamp
                    }
                }


            } else if (adapterPosition == messageArrayList.size - 1 && listType.isEmpty()) {
                // The last row of the main chat always shows its date, because there is no next
                // row to compare it with.
                linearDateView.visibility = View.VISIBLE
                txtDateView.text = currentTimeStamp
            } else {
                // Reached only when the position is past the end of the list.
                linearDateView.visibility = View.GONE
            }
        }
    }

    /**
     * Picks the row layout for a position. Examples: listType "star" with viewOrientation "Right"
     * gives SENDER_VIEW for every row, whoever wrote it. In the main chat a Notification message
     * gives NOTIFICATION_VIEW. Otherwise a user_id equal to the stored "userId" preference gives
     * SENDER_VIEW, and anything else gives RECEIVER_VIEW. In the list modes notifications are not
     * singled out and get a sender or receiver row.
     */
    override fun getItemViewType(position: Int): Int {

        Constant.log("*********getItemViewType listType-  "+listType)
        Constant.log("*********getItemViewType chat_type-  "+chat_type)
        var viewType=0
        if (listType=="reminder"||listType=="schedule"||listType=="star"||listType=="search") {
            // Lower-casing before equals makes the match case-insensitive, so "Left" and "LEFT"
            // both count as left.
            if (viewOrientation.toLowerCase().equals("left"))
            {
                viewType = RECEIVER_VIEW
            } else if (viewOrientation.toLowerCase().equals("right")) { viewType = SENDER_VIEW }else {viewType=RECEIVER_VIEW}

        }
        else
        {

            // Because of the null check, a message with no messageType is sorted by author like
            // any ordinary message.
            if (messageList[position].messageType!=null&&messageList[position].messageType == MessageType.Notification.type)
            {
                viewType=NOTIFICATION_VIEW
            }
            else {
                // Authorship is decided by user id alone. A message whose user is null compares
                // null with the preference, so it becomes RECEIVER_VIEW whenever the "userId"
                // preference holds a value.
                if (messageList[position].user?.user_id.equals(Prefrence.getStringPreference(context,"userId"))) {
                    viewType = SENDER_VIEW
                } else {
                    viewType = RECEIVER_VIEW
                }
            }
        }
        Constant.log("*********viewOrientation viewType-  "+viewType)
        return viewType
    }
    /**
     * Binds a row using the type getItemViewType gives now, recomputed on each call rather than
     * read from the holder. It must give the same answer as when onCreateViewHolder created the
     * holder; otherwise the cast to SenderViewHolder or NotificationViewHolder throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.bindingAdapterPosition


        (holder.itemView).id = position
        (holder.itemView).setTag(position.toString())
        // Sender and receiver rows share SenderViewHolder.bindView. The view type passed in tells
        // it which parts differ, such as the delivery icon and the author's name.
        if (getItemViewType(position) == SENDER_VIEW){
            val senderViewHolder = holder as SenderViewHolder
            val shareModel = messageList.get(position)
            senderViewHolder.bindView( shareModel,context,messageLongClick,chat_type,getItemViewType(position),strUserArray,
                area_group_id,listType,messageList,viewOrientation)
        } else if (getItemViewType(position) == RECEIVER_VIEW) {
            // onCreateViewHolder also creates a SenderViewHolder for the receiver layout, which is
            // why this cast succeeds for receiver rows.
            val senderViewHolder = holder as SenderViewHolder
            val shareModel = messageList.get(position)
            senderViewHolder.bindView( shareModel,context,messageLongClick,chat_type,getItemViewType(position),strUserArray,
                area_group_id,listType,messageList,viewOrientation)
        } else if (getItemViewType(position) == NOTIFICATION_VIEW) {
            // Notification rows receive the whole list as well, because their date header is
            // decided by comparing with the following message.
            val notificationViewHolder = holder as NotificationViewHolder
            val shareModel = messageList.get(position)
            notificationViewHolder.bindView( messageList,shareModel)
        }



        // Not every layout has iv_attachment_play, so the lookup is nullable and the listener is
        // attached only where the view exists. The listener keeps the position from this bind. If
        // rows move without a rebind, a click reads whatever message now sits at that index.
        val ivPlay = (holder.itemView.findViewById<View>(R.id.iv_attachment_play) as AppCompatImageView?)
        ivPlay?.setOnClickListener(
            AttachmentPlayClickListener(
                holder,
                this,
                position
            )
        )

        (holder.itemView).invalidate()
        (holder.itemView).requestLayout()
    }


    /**
     * Inflates the layout for a view type with attachToRoot false, as RecyclerView requires. Types
     * other than the three known ones fall back to the sender layout. As a result only
     * NOTIFICATION_VIEW produces a NotificationViewHolder, and every other row is a
     * SenderViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == SENDER_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_sender_message_temp, parent, false)
            holder = SenderViewHolder(view)
        } else if (viewType == RECEIVER_VIEW) {
            // Receiver rows use their own layout but the same holder class. Both layouts must
            // therefore contain every view id that SenderViewHolder.bindView looks up; otherwise
            // findViewById returns null and the call made on it throws.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_recevier_message_temp, parent, false)
            holder = SenderViewHolder(view)
        }else if (viewType == NOTIFICATION_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.message_notification, parent, false)
            // Notification rows get a holder that binds only the trimmed text and a date header.
            holder = NotificationViewHolder(view)
        }  else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_sender_message_temp, parent, false)
            holder = SenderViewHolder(view)
        }
        return holder
    }
     /**
      * Finishes a download. The row is matched either by the download id stored on the message or
      * by the download's tag equal to its messageId, so a row whose downloadId was already reset
      * to -1 is still found by tag. Only the first match changes: its status becomes "5", its
      * downloadId -1, and the rebind shows the local file when it is present.
      */
     override fun onCompleted(download: Download) {




        var index=  messageList.indexOfFirst { it.downloadId==download.id||it.messageId.equals(download.tag) }


         download.file

         download.tag

         if (index!=-1) {
             messageList[index].downloadId = -1
             messageList[index].status = "5"
             notifyItemChanged(index)
         }

            download.progress
            download.url
            download.id
            download.progress


    }

    /**
     * Every progress tick writes status "2", clears downloadId and rebinds the row, so bind code
     * shows a spinner instead of the download button. Because downloadId becomes -1 on the first
     * tick, later ticks and the completion are matched by tag alone.
     */
    override fun onProgress(download: Download, etaMilli: Long, downloadedBytesPerSec: Long) {



        var index=  messageList.indexOfFirst { it.downloadId==download.id||it.messageId.equals(download.tag) }

                download.file

                                download.tag

        if (index!=-1)
         {
             messageList[index].downloadId = -1
             messageList[index].status = "2"
             notifyItemChanged(index)
         }

    }


    /**
     * Falls through to the interface default. The overload with Error and Throwable further down
     * is the one that marks a row with status "8".
     */
    override fun onError(download: Download) {
        super.onError(download)
    }



    /**
     * Marks the row "8" straight away, then also queues updateRecord with "8". The row is
     * therefore written and rebound twice: once on the calling thread and once from the main
     * looper.
     */
    override fun onS3FileUploadError(mMessage: Message, str: String) {

        var index=  messageList.indexOfFirst { it.messageId.equals(mMessage.messageId) }
        if (index!=-1)
        {
            messageList[index].downloadId = -1
            messageList[index].status = "8"

            notifyItemChanged(index)
        }


        updateRecord(mMessage,"8")
    }


    /**
     * The first attachment is read before the row is searched, so a message with a null or empty
     * attachments list throws here even when no row matches. A matching row gets status "5",
     * downloadId -1 and a rebind, the same result as a finished download.
     */
    override fun onS3FileUploadSuccess(mMessage: Message) {

        var index=0
        index=  messageList.indexOfFirst { it.messageId.equals(mMessage.messageId) }
       var attachment= mMessage.attachments!![0]
        attachment.displayName

        mMessage.messageId


        if (index!=-1)
        {
            messageList[index].downloadId = -1
            messageList[index].status = "5"
            notifyItemChanged(index)
        }

    }
    /**
     * Click handler for the audio play button of one row. It holds the adapter and the position of
     * the bind that created it, and asks the adapter's MessageLongClick to play through
     * onPlayMedia. The message itself is not passed to that call.
     */
    class AttachmentPlayClickListener(
        private val viewHolder: RecyclerView.ViewHolder,
        private val adapter: ChatAdapterAdapter,
        private val position: Int,

    ) :
        View.OnClickListener {
        override fun onClick(view: View) {


            try {
                // Only the play button and the ll_sender container lead to playback. The first
                // attachment is fetched before onPlayMedia, so a null list, an empty list or a
                // position no longer inside messageList throws. The catch prints the exception and
                // playback is not requested.
                if (view.getId() == R.id.iv_attachment_play || view.getId() == R.id.ll_sender ) {
                    // the message must carry an attachment before playback is requested
                    val attachment: Attachments = adapter.messageList[position].attachments!![0]
                    adapter.messageLongClick.onPlayMedia()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Stores the search text in the companion field read by search-list binds. No notify is sent,
     * so rows already on screen keep their old highlight until they are bound again.
     */
    fun setFilter(searchText: String) {
        strSearchText = if (searchText.isNullOrEmpty()) {
            ""
        }
        else {
            searchText
        }
    }

    fun setSearchText(strSearchText: String,value:Boolean) {
        if (strUserArray.contains(strSearchText) || !value) {
                strUserArray.remove(strSearchText)
        } else {
            strUserArray.add(strSearchText)
        }

    }

    fun setUserGroupList(usersGroupList: ArrayList<UserRecentModel>) {
        this.usersGroupList = usersGroupList
        strUserArray.clear()
        for (j in usersGroupList.indices) {
            Constant.printLog("setUserGroupList setUserGroupList messageList full_name "+usersGroupList[j].full_name)
            strUserArray.add("@"+usersGroupList[j].full_name)
        }
    }

    /**
     * Only stores the value. Rows already created keep their view type and bubble, so a notify
     * call is needed before existing rows change.
     */
    fun setViewMessageOrientation(value: String) {
        viewOrientation = value

    }

    /**
     * Ids equal positions, so an id follows the slot rather than the message. Inserting one
     * message at the top shifts the id of every message below it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each upload progress event queues status "3" through updateRecord, instead of writing the
     * row directly as the download callbacks do.
     */
    override fun onUploadProgress(message: Message, total: Int, progressPercent: Int, uploadBytes: Int) {
        updateRecord(message,"3")
    }

    /**
     * A finished upload queues "5", the same status a finished download writes.
     */
    override fun onUploadCompleted(message: Message) {
        updateRecord(message,"5")
    }

    /**
     * A failed upload queues "7". When the local file exists, bind code treats "7" like "5" and
     * shows the file with no spinner or download button.
     */
    override fun onUploadFailed(message: Message) {
        updateRecord(message,"7")
    }
    /**
     * Posts an ActivityTaskRunnable to the main looper, holding this adapter, the status, the
     * value 5 and the message. The status change therefore runs later on the UI thread, whichever
     * thread the caller used. Any exception while creating the Handler or posting is caught and
     * dropped, and in that case no update happens.
     */
    fun updateRecord(message:Message,status:String) {
        try {
            Handler(Looper.getMainLooper()).post(ActivityTaskRunnable(this, status,5,message))
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Sets the status of the first row whose messageId matches case-sensitively, rebinds that row
     * and stops. Unlike runUpdateRecord, it rebinds even when the status is unchanged, and it
     * leaves the attachments alone.
     */
    private fun applyRecordStatus(status: String, message: Message) {
        for (index in messageList.indices) {
            if (messageList[index].messageId.equals(message.messageId, false)) {
                messageList[index].status = status
                notifyItemChanged(index)
                break
            }
        }
    }
    /**
     * Refills the existing messageList in place rather than replacing the reference, so holders
     * and callers that share that list see the new content. No notify is sent, so the caller must
     * notify. Passing messageList itself leaves it empty, because clear runs before addAll.
     */
    fun updateList( newList:ArrayList<Message>){

        messageList.clear()
        messageList.addAll(newList)
    }

    /**
     * Writes a caller-chosen status to a downloading row. The row is matched as in onCompleted: by
     * download id, or by a tag equal to messageId, compared case-sensitively.
     */
    fun updateStatus(download: Download, status:String) {
        var position = messageList.indexOfFirst {
            it.downloadId == download.id||it.messageId.equals(download.tag, false)
        }
        download.file
        download.tag
        if (position != -1) {
            messageList[position].downloadId = -1
            messageList[position].status = status
            notifyItemChanged(position)
        }
    }

    /**
     * Failed download: the matched row gets status "8" and downloadId -1 and is rebound. Bind code
     * then offers the download button again for image and file rows whose id is not in
     * downloadingFileArrayList.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        Objects.toString(download.error)
        var position = messageList.indexOfFirst {
            it.downloadId == download.id||it.messageId.equals(download.tag, false)
        }
        if (position != -1) {
            messageList[position].downloadId = -1
            messageList[position].status = "8"
            notifyItemChanged(position)
        }
    }

    /**
     * Rebinds one row. bindView rereads everything from the Message, including isPlaying,
     * seekProgress and seekMax on audio rows.
     */
    fun manuallyNotifyItemChanged(position: Int) {
        notifyItemChanged(position)
    }
    /**
     * Adds this adapter to SocketHelper's download listeners. Pair each call with
     * unRegesterListener when the screen goes away, so that callbacks stop touching this list.
     */
    fun regesterListener(){
        SocketHelper.registerDownloadListener(this)
    }
    fun unRegesterListener(){
        SocketHelper.unregisterDownloadListener(this)
    }

    /**
     * Same effect as onProgress for an S3 transfer: status "2" and a rebind on every tick. The
     * first attachment is cast before the row is searched, so a null or empty attachments list
     * throws even when no row matches.
     */
    override fun onS3Progress(mMessage: Message, value: Long, total: Long) {
        var position = messageList.indexOfFirst {
            it.messageId.equals(mMessage.messageId, false)
        }
        var fileName = mMessage.attachments!![0] as Attachments
        var status=fileName.displayName
        mMessage.messageId
        if(position!=-1) {
            messageList[position].downloadId = -1
            messageList[position].status = "2"
            notifyItemChanged(position)
        }
    }

    /**
     * Holder used for both the sender and the receiver layouts. bindView redraws every view of the
     * row from one Message and resets visibilities on each call, because views are recycled; it
     * reads viewType for the parts that differ. Its companion holds the static click, long-click
     * and link handlers, which the receiver holder also calls.
     */
    class SenderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * @description bindView                           :     bind the item with all the view variable
         * @param messageList                               :     each list of bean for the adapter
         */
        fun bindView(
            messageList: Message,
            context: Context,
            messageLongClick: MessageLongClick,
            chatType: Int,
            viewType: Int,
            strUserArray: ArrayList<String>,
            mother: String?,
            listType: String,
            messageArrayList: ArrayList<Message>,
            viewOrientation: String
        ) {
            // FileDownload starts visible on every bind. The deleted branch and most media
            // branches hide it again, so its final state comes from the message-type branch.
            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.VISIBLE
            // Both accepted orientations pick sender_message. Any other value keeps the background
            // from the layout or from the row's previous bind.
            if (viewOrientation.lowercase(Locale.getDefault()).equals("right", ignoreCase = true)) {
                itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)
                    .setBackgroundResource(R.drawable.sender_message)
            } else if (viewOrientation.lowercase(Locale.getDefault())
                    .equals("left", ignoreCase = true)
            ) {
                itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)
                    .setBackgroundResource(R.drawable.sender_message)
            }
            // lblSubject is reset on every bind and shown again only for scheduled repeating
            // messages that have text.
            itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE
            // Current user's id, compared below with the message author, the channel users,
            // starred_by and the meeting creator.
            val strUserId = Prefrence.getStringPreference(context, "userId")
            // Deleted message: every content view is hidden, the localized delete text is shown in
            // italics, and clicks are neutralised. The rest of the content branch is skipped, but
            // the code after it still runs, so the mention Linker is also applied to the delete
            // text.
            if (messageList.istrashed() == true) {
                itemView.findViewById<LinearLayout>(R.id.linearSeenView).visibility = View.GONE
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                    View.VISIBLE
                // Html.fromHtml renders the <i> wrapper, so the localized delete text appears in
                // italics.
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setText(Html.fromHtml("<i>" + context.resources.getString(R.string.delete_message) + "</i>"))
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setTextColor(ContextCompat.getColor(context, R.color.automation_black))
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setPadding(5, 10, 5, 10)
                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                    View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_to_do).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgSpalshChatMessage).visibility =
                    View.GONE
                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                    View.GONE
                // An empty listener rather than null keeps the row clickable while making a tap do
                // nothing. Long presses are removed just below.
                itemView.setOnClickListener { }
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
                    .setOnClickListener(null)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnClickListener(null)
                itemView.setOnLongClickListener(null)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnLongClickListener(null)
                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                // adapterPosition is NO_POSITION (-1) while the adapter has changes that are not
                // yet laid out, and it is passed to checkAndShowDate as it is.
                val i = adapterPosition
                val linearcenterdate = itemView.findViewById<LinearLayout>(R.id.linearcenterdate)
                val txtcenterdate = itemView.findViewById<TextView>(R.id.txtcenterdate)
                // Deleted rows take part in the date header logic like any other row, so a day
                // change that falls on a deleted message still gets its header.
                checkAndShowDate(
                    i,
                    linearcenterdate,
                    txtcenterdate,
                    listType,
                    messageList,
                    messageArrayList
                )
            } else {
                // One listener instance is shared by the row and by all the clickable children
                // wired at the end of this branch. It carries the message, list type and viewType
                // of this bind.
                val senderClickListener = SenderClickListener(
                    this,
                    messageList,
                    listType,
                    context,
                    messageLongClick,
                    viewType
                )
                // A long press toggles this message's selection (onMessageLongClick).
                val selfListLong = View.OnLongClickListener {
                    // Returns the result of onMessageLongClick, which is true (consumed) for
                    // messages whose istrashed() is false.
                    onMessageLongClick(messageList, listType, this, messageLongClick, context, it)
                }
                // The info icon gets a dialog listener for this message. The icon is made visible
                // only for scheduled repeating messages that have a repeat time.
                itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).setOnClickListener(
                    DialogButtonClickListener(
                        messageLongClick,
                        messageList,
                        5,
                        this
                    )
                )
                // mutate() gives this row's background its own state, so the private tint does not
                // spread to other rows built from the same drawable resource. The else branch
                // clears the tint, which a recycled row would otherwise keep from a private
                // message.
                if (messageList.getis_private() == true) {
                    itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)?.background
                        ?.mutate()?.setTint(ContextCompat.getColor(context, R.color.reply_privately))
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)?.background
                        ?.mutate()?.setTintList(null)
                }
                // Tags: a new FlexboxLayoutManager and TagFilterAdapter are built on every bind.
                // When tags is non-null, tags.tags must be non-null too, because of the !!. The
                // list must also be an ArrayList at runtime, or the cast throws
                // ClassCastException.
                if (messageList.tags != null) {
                    if (messageList.tags?.tags?.size!! > 0) {
                        itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility =
                            View.VISIBLE
                        // Row direction with FLEX_START justification and alignment lays the tags
                        // out left to right from the start edge.
                        val layoutManager = FlexboxLayoutManager(context)
                        layoutManager.flexDirection = FlexDirection.ROW
                        layoutManager.justifyContent = JustifyContent.FLEX_START
                        layoutManager.alignItems = AlignItems.FLEX_START
                        itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).layoutManager =
                            layoutManager
                        val tagAdapter = TagFilterAdapter(
                            messageList.tags?.tags!! as ArrayList<String>,
                            ChatActionLogger()
                        )
                        // The tag adapter allows multiple selection, has clickable spans turned
                        // off, and receives a ChatActionLogger as its listener.
                        tagAdapter.singleSelect = false
                        tagAdapter.clickableSpan = false
                        itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).adapter = tagAdapter
                    } else {
                        itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility = View.GONE
                }
                // linearSeenView is shown again here because the deleted branch hides it, and this
                // view may be recycled from a deleted row.
                itemView.findViewById<LinearLayout>(R.id.ll_to_do).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearSeenView).visibility = View.VISIBLE
                val str = (messageList.message ?: "").trim()
                if (!messageList.repeat.isNullOrEmpty() && listType == "schedule" && !str.isNullOrEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.VISIBLE
                    itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text = "" + str
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE
                }
                MessageType.Text.type
                strUserArray.size
                messageList.channel?.channelType
                if (chatType != 1 && listType != "schedule" && listType != "reminder" && listType != "star" && listType != "search") {
                    if (viewType == SENDER_VIEW) {
                        itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.GONE
                    }
                    itemView.findViewById<AppCompatImageView>(R.id.img_schedule).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessageTO).visibility =
                        View.GONE
                } else {
                    Constant.showlog("current chat_type==>$chatType")
                    if (listType.isNotEmpty()) {
                        when (listType) {
                            "schedule" -> Glide
                                .with(context)
                                .load(R.drawable.ic_attachment_schedule)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(itemView.findViewById<ImageView>(R.id.img_schedule))
                            "reminder" -> Glide
                                .with(context)
                                .load(R.drawable.ic_snooze_gray_light)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(itemView.findViewById<ImageView>(R.id.img_schedule))
                            "star" -> Glide
                                .with(context)
                                .load(R.drawable.ic_labeled_messages_orange)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(itemView.findViewById<ImageView>(R.id.img_schedule))
                        }
                    }
                    itemView.findViewById<LinearLayout>(R.id.llSchedule).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessageTO).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                        View.VISIBLE
                    if (messageList.user != null) {
                        if (viewType != SENDER_VIEW) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).text =
                                messageList.user!!.full_name
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.GONE
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.GONE
                    }
                    if (listType == "schedule" || listType == "reminder" || listType == "star") {
                        itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.img_schedule).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessageTO).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                            View.VISIBLE
                        var user_name = ""
                        var user_name_to = ""
                        when (listType) {
                            "star" -> if (messageList.channel != null && !messageList.channel?.channelName.isNullOrEmpty()) {
                                if (messageList.channel?.channelType != ChannelType.GROUP.type
                                    && messageList.channel?.channelType != ChannelType.BROADCASTGROUP.type
                                    && messageList.channel?.channelType != ChannelType.SELFCHANNEL.type
                                ) {
                                    if (messageList.user?.user_id!! == strUserId) {
                                        val userRecentModel = messageList.channel?.users
                                            ?.filter { !it.user_id.equals(strUserId) }
                                            ?.get(0)
                                        user_name = context.resources.getString(R.string.chat_adapter_you)
                                        user_name_to = " > " + userRecentModel!!.full_name
                                    } else {
                                        user_name = messageList.user?.full_name.toString()
                                        user_name_to = "> You "
                                    }
                                } else {
                                    if (messageList.user?.user_id!! == strUserId) {
                                        user_name = context.resources.getString(R.string.chat_adapter_you)
                                    } else {
                                        user_name = messageList.user?.full_name!!
                                    }
                                    user_name_to = " > " + messageList.channel?.channelName
                                }
                            } else {
                                user_name = messageList.user?.full_name!!
                                user_name_to = ""
                            }
                            "reminder", "schedule" -> if (messageList.channel != null && !messageList.channel?.channelName.isNullOrEmpty()) {
                                if (messageList.channel?.channelType != ChannelType.PERSONAL.type
                                    && messageList.channel?.channelType != ChannelType.GROUP.type
                                    && messageList.channel?.channelType != ChannelType.BROADCASTGROUP.type
                                ) {
                                    if (messageList.user?.user_id!! == strUserId) {
                                        val userRecentModel = messageList.channel?.users
                                            ?.filter { !it.user_id.equals(strUserId) }
                                            ?.get(0)
                                        Constant.replaceLocalNameInUserList(userRecentModel!!)
                                        user_name_to = "" + userRecentModel.full_name
                                        user_name = ""
                                    } else {
                                        user_name = messageList.user?.full_name.toString()
                                        user_name_to = ""
                                    }
                                } else {
                                    if (messageList.user?.user_id!! == strUserId) {
                                        user_name = ""
                                    } else {
                                        user_name = messageList.user?.full_name!!
                                    }
                                    user_name_to = "" + messageList.channel?.channelName
                                }
                            } else {
                                user_name = messageList.user?.full_name!!
                                user_name_to = ""
                            }
                            else -> {
                                user_name = ""
                                user_name_to = ""
                            }
                        }
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).text =
                            user_name
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessageTO).text =
                            user_name_to
                        Constant.showlog(
                            " ChatAdapter chat_type chat_type ===== " + chatType + " ------- " + messageList.channel?.channelType.toString()
                        )
                        Constant.showlog(
                            " ChatAdapter chat_type chat_type ===== " + chatType + " ------- " + user_name + " ------- " + user_name_to
                        )
                    }
                }
                if (viewType == SENDER_VIEW) {
                    itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage).visibility =
                        View.VISIBLE
                    if (messageList.seen == true) {
                        itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage)
                            .setImageResource(R.drawable.ic_read)
                    } else if (messageList.delivered == true) {
                        itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage)
                            .setImageResource(R.drawable.ic_notified)
                    } else if (messageList.saved == true) {
                        itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage)
                            .setImageResource(R.drawable.ic_sent)
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage)
                            .setImageResource(R.drawable.ic_sending)
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage).visibility =
                        View.GONE
                }
                if (messageList.getis_splash() == true) {
                    itemView.findViewById<AppCompatImageView>(R.id.imgSpalshChatMessage).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.txt_self).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.imgSpalshChatMessage).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txt_self).visibility = View.GONE
                }
                itemView.findViewById<AppCompatTextView>(R.id.txtTimeMessage).text =
                    "" + Constant.dateString(messageList.timestamp!!.toLong(), DATE_D_MMM_YYYY_H_MM_AMPM)
                itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility = View.GONE
                if (messageList.starred_by != null) {
                    if (messageList.starred_by!!.size > 0) {
                        if (messageList.starred_by!!.contains(strUserId)) {
                            itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility =
                                View.VISIBLE
                        }
                    }
                }
                val i = adapterPosition
                val linearcenterdate = itemView.findViewById<LinearLayout>(R.id.linearcenterdate)
                val txtcenterdate = itemView.findViewById<TextView>(R.id.txtcenterdate)
                checkAndShowDate(i, linearcenterdate, txtcenterdate, listType, messageList, messageArrayList)
                if (listType == "schedule") {
                    if (!messageList.repeat.isNullOrEmpty()) {
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessageTO).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.llSchedule).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).visibility =
                            View.VISIBLE
                        when (messageList.repeat!!.lowercase(Locale.getDefault())) {
                            "weekly" -> {
                                val weekdays = Constant.getWeekdays(messageList.repeatDuration!!)
                                itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                    "Repeat Weekly ($weekdays)"
                            }

                            "yearly" -> {
                                val inputFormat = SimpleDateFormat("dd-MM")
                                val outputFormat = SimpleDateFormat("MMM d")
                                val date: Date = inputFormat.parse(messageList.repeatDuration!!)
                                val sel = outputFormat.format(date)
                                itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                    "Repeat Yearly ($sel)"
                            }

                            "daily" -> itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                "Repeat Daily"

                            "monthly" -> {
                                val sdate = messageList.repeatDuration?.toInt()?.minus(1)
                                val arr = context.resources.getStringArray(R.array.monthly)
                                val sel = arr[sdate!!]
                                itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                    "Repeat Monthly ($sel)"
                            }

                            else -> itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                "Repeat Never"
                        }
                        // A null or empty repeatTime hides the time row.
                        if (!messageList.repeatTime?.toString().isNullOrEmpty()) {
                            itemView.findViewById<LinearLayout>(R.id.llScheduleTime).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatTextView>(R.id.txtScheduleTime).text =
                                Constant.convertTo24Hour(messageList.repeatTime.toString())
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.llScheduleTime).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                                View.GONE
                        }
                        itemView.findViewById<LinearLayout>(R.id.llRepeatUsers).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.llRepeatGroups).visibility = View.GONE
                    }
                }
                if (messageList.getisselectchat() == true || (!scrollToMessageId.isNullOrEmpty()
                            && messageList.messageId.equals(scrollToMessageId, ignoreCase = false))
                ) {
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.VISIBLE
                    if (!scrollToMessageId.isNullOrEmpty()
                        && messageList.messageId.equals(scrollToMessageId, ignoreCase = false)
                    ) {
                        itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                            .setBackgroundColor(context.resources.getColor(R.color.tranparent_color_yellow))
                        itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                            .setBackgroundResource(R.color.tranparent_color_yellow)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                            .setBackgroundColor(context.resources.getColor(R.color.tranparent_color))
                        itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                            .setBackgroundResource(R.color.tranparent_color)
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
                }
                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE

                /**
                 * @description Shows the reply view when the message is a reply to another message,
                 * otherwise hides it.
                 */
                if (messageList.reply != null) {
                    if (messageList.reply!!.user != null) {
                        Constant.showlog(" ChatAdapter getMessageType " + messageList.reply!!.messageType)
                        itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserNameReplyChatMessage).text =
                            messageList.reply!!.user!!.full_name
                        itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).text =
                            messageList.reply!!.message
                        itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                            View.GONE

                        // Highlights the user names in the reply text as clickable links
                        val linkTextView = itemView.findViewById<TextView>(R.id.txtReplyChatMessage)
                        val autoLinkTaskAutomation = Linker(linkTextView)
                        autoLinkTaskAutomation.addStrings(strUserArray)
                        autoLinkTaskAutomation.setAllLinkColors(Color.BLUE)
                        autoLinkTaskAutomation.setAllLinkUnderline(false)
                        val linkClickListener = MessageLongClickBinding(messageLongClick, 0)
                        autoLinkTaskAutomation.setListener(linkClickListener)
                        autoLinkTaskAutomation.update()
                        val actionClickListener = SenderActionClickListener(
                            this,
                            messageLongClick,
                            messageList,
                            listType,
                            0
                        )
                        itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage)
                            .setOnClickListener(actionClickListener)
                        itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage)
                            .setOnClickListener(actionClickListener)
                        itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply)
                            .setOnClickListener(actionClickListener)
                        itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage)
                            .setOnLongClickListener(selfListLong)
                        itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage)
                            .setOnLongClickListener(selfListLong)
                        itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply)
                            .setOnLongClickListener(selfListLong)
                        if (messageList.reply != null && (messageList.reply!!.messageType == MessageType.Image.type || messageList.reply!!.messageType == MessageType.Video.type || messageList.reply!!.messageType == MessageType.Location.type)) {
                            Constant.showlog(" ChatAdapter size     size  " + messageList.reply!!.attachments!!.size)
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                View.VISIBLE
                            if (messageList.reply!!.messageType == MessageType.Image.type) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                    View.GONE
                                itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                    View.GONE
                                val imgFileString = Constant.getFileNameFromMessage(messageList.reply!!)
                                val imgFile = File(rootImageFile, imgFileString)
                                if (imgFile.exists()) {
                                    itemView.findViewById<ImageView>(R.id.imgUserMessageReply).load(imgFile) {
                                        placeholder(Constant.progrssbarGif(context))
                                        error(R.drawable.drawable_white_cornor)
                                    }
                                } else {
                                    val url = Constant.getDownloadUrl() + "/download/attachment/thumb/" +
                                            messageList.reply!!.attachments!![0].fileId
                                    itemView.findViewById<ImageView>(R.id.imgUserMessageReply).load(url) {
                                        placeholder(Constant.progrssbarGif(context))
                                        error(R.drawable.drawable_white_cornor)
                                    }
                                }
                            } else if (messageList.reply!!.messageType == MessageType.Location.type) {
                                Constant.showlog("devtrace ====> replay with location")
                                if (messageList.reply!!.meta_data.containsKey("place_id")) {
                                    val imageURL: String?
                                    if (messageList.reply!!.meta_data.getValue("meta_type") == context.resources.getString(
                                            R.string.chat_adapter_live_location
                                        )
                                    ) {
                                        itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                            View.VISIBLE
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                            View.GONE
                                        imageURL = Constant.getLiveMapUlr(
                                            messageList.reply!!.meta_data.getValue("lat"),
                                            messageList.reply!!.meta_data.getValue("lng")
                                        )
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text =
                                            Constant.updateMessageStatus(context, messageList, viewType)
                                        if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains("Stop")) {
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!.typeface =
                                                Typeface.DEFAULT_BOLD
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!
                                                .setTextColor(ContextCompat.getColor(context, R.color.red))
                                        } else if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains("View")) {
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!.typeface =
                                                Typeface.DEFAULT_BOLD
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!
                                                .setTextColor(ContextCompat.getColor(context, R.color.sky_blue))
                                        } else {
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!.typeface =
                                                Typeface.DEFAULT_BOLD
                                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)!!
                                                .setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                                        }
                                        val userId = messageList.reply!!.userId
                                        val name = messageList.reply!!.user!!.full_name
                                        val url = Constant.getUserUserThumbUrl() + userId + "/" + name
                                        Glide
                                            .with(context)
                                            .load(url)
                                            .apply(
                                                RequestOptions.bitmapTransform(
                                                    RoundedCorners(Constant.getImageCornerSize())
                                                )
                                            )
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .placeholder(Constant.getdrawable(context, Constant.getName(name)))
                                            .error(Constant.getdrawable(context, Constant.getName(name)))
                                            .into(itemView.findViewById<ImageView>(R.id.imgMarker_reply))
                                        itemView.findViewById<ImageView>(R.id.imgUserMessageReply).load(imageURL) {
                                            placeholder(Constant.progrssbarGif(context))
                                            error(R.drawable.drawable_white_cornor)
                                        }
                                    } else {
                                        itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                            View.GONE
                                        itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                                            View.GONE
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                            View.GONE
                                        imageURL = Constant.getMapUlr(
                                            messageList.reply!!.meta_data.getValue("lat"),
                                            messageList.reply!!.meta_data.getValue("lng")
                                        )
                                    }
                                    itemView.findViewById<ImageView>(R.id.imgUserMessageReply).load(imageURL) {
                                        placeholder(Constant.progrssbarGif(context))
                                        error(R.drawable.drawable_white_cornor)
                                    }
                                } else {
                                    Constant.showlog("devtrace ====> replay with location but no data found")
                                }
                            } else {
                                itemView.findViewById<ImageView>(R.id.imgUserMessageReply).load(R.drawable.video_play) {
                                    crossfade(true)
                                    placeholder(Constant.progrssbarGif(context))
                                    error(R.drawable.video_play)
                                }
                            }
                        } else if (messageList.reply!!.messageType == MessageType.Document.type || messageList.reply!!.messageType == MessageType.Audio.type || messageList.reply!!.messageType == MessageType.Contact.type) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).text =
                                messageList.reply!!.attachments!![0].displayName
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                View.GONE
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                View.GONE
                            itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                                View.VISIBLE
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                        View.GONE
                }

                /**
                 * @description Shows the link preview of the message.
                 */
                val meta_data = messageList.meta_data
                val linearLayout = itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
                val imageView = itemView.findViewById<AppCompatImageView>(R.id.imgLinkPreview)
                val textView = itemView.findViewById<AppCompatTextView>(R.id.txtPreviewLinkTitle)
                val desc = itemView.findViewById<AppCompatTextView>(R.id.txtPreviewLinkDesc)
                Constant.loadPrevieUrl(context, meta_data, linearLayout, imageView, textView, desc)

                /**
                 * @description Shows the forwarded, reminder or private label of the message.
                 */
                if (messageList.getis_forwarded() != true && messageList.getis_reminder() != true && messageList.getis_private() != true) {
                    itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.GONE
                } else {
                    if (messageList.getis_forwarded() == true) {
                        Glide
                            .with(context)
                            .load(R.drawable.ic_forward_gray_light)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemView.findViewById<ImageView>(R.id.img_forward))
                        itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded).text =
                            context.resources.getString(R.string.chat_adapter_forwarded)
                        itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                            View.VISIBLE
                    } else if (messageList.getis_reminder() == true) {
                        Glide
                            .with(context)
                            .load(R.drawable.ic_snooze_gray_light)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemView.findViewById<ImageView>(R.id.img_forward))
                        if (itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility != View.VISIBLE
                            && (messageList.meta_data == null || !messageList.meta_data.containsValue(
                                context.resources.getString(R.string.chat_adapter_meeting)
                            ))
                        ) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded).text =
                                context.resources.getString(R.string.self_reminders)
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded).text =
                                context.resources.getString(R.string.chat_adapter_reminder)
                        }
                        itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                            View.VISIBLE
                    } else if (messageList.getis_private() == true) {
                        Glide
                            .with(context)
                            .load(R.drawable.ic_reply_gray_light)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemView.findViewById<ImageView>(R.id.img_forward))
                        itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded).text =
                            context.resources.getString(R.string.chat_adapter_private_caps)
                        itemView.findViewById<AppCompatTextView>(R.id.txt_self).visibility = View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                            View.GONE
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.VISIBLE
                }

                if (!messageList.message.isNullOrEmpty()) {
                    itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                        View.VISIBLE
                    itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text =
                        messageList.message
                } else {
                    itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                        View.GONE
                }
                Constant.showlog(" ChatAdapter   messageList.getMessageType() " + messageList.messageType)

                /**
                 * @description Shows the attachment views depending on the message type.
                 */
                if (messageList.messageType == MessageType.Image.type || messageList.messageType == MessageType.Video.type) {
                    itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                        View.GONE
                    if (messageList.status != "5") {
                        itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.VISIBLE
                    }
                    itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                        View.VISIBLE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                        View.GONE
                    itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                        View.GONE
                    // An image or video message with an empty attachment list skips the rest of
                    // this block. A null list throws on the !!.
                    if (messageList.attachments!!.size != 0) {
                    val url = Constant.userAttachmentThumbUrl + messageList.attachments!![0].fileId
                    val imgFileString = Constant.getFileNameFromMessage(messageList)
                    var fileOut = File(rootImageFile, imgFileString)
                    if (messageList.messageType == MessageType.Video.type) {
                        fileOut = File(rootVideoFile, imgFileString)
                    } else if (messageList.messageType == MessageType.Image.type) {
                        fileOut = File(rootImageFile, imgFileString)
                    }
                    Constant.showlog(" ChatAdapter adapter File Upload url = $url")
                    Constant.showlog(" ChatAdapter adapter File Upload position = $position")
                    Constant.showlog(" ChatAdapter adapter File Upload name = $imgFileString")
                    Constant.showlog(" ChatAdapter adapter File Upload fileOut.name = " + fileOut.name)
                    Constant.showlog(" ChatAdapter adapter File Upload  status= " + messageList.status)
                    Constant.showlog(" ChatAdapter adapter File Upload  exist = " + fileOut.exists())
                    if (fileOut.exists() && (messageList.status == "5" || messageList.status == "1" || messageList.status == "7" || messageList.status == "3")) {
                        fileOut.toString()
                        itemView.findViewById<ImageView>(R.id.imgUserMessageThumb).load(fileOut) {
                            transformations(RoundedCornersTransformation(Constant.getImageCornerSizeChat().toFloat()))
                            placeholder(Constant.progrssbarGif(context))
                            error(R.drawable.drawable_white_cornor)
                        }
                        if (messageList.messageType == MessageType.Image.type) {
                            itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                                View.GONE
                        } else if (messageList.messageType == MessageType.Video.type) {
                            itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                                View.VISIBLE
                        }
                        if (messageList.status == "1" || messageList.status == "3") {
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.VISIBLE
                        } else if (messageList.status == "5") {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                View.VISIBLE
                        } else {
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                        }
                    } else if (messageList.messageType == MessageType.Image.type) {
                        // image
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            context.resources.getString(R.string.chat_adapter_image_caps)
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility =
                            View.GONE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                            View.VISIBLE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.GONE
                        itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                            View.GONE
                        val url1 = Constant.userAttachmentThumbUrl + messageList.attachments!![0].fileId
                        itemView.findViewById<ImageView>(R.id.imgUserMessageThumb).load(url1) {
                            transformations(RoundedCornersTransformation(Constant.getImageCornerSizeChat().toFloat()))
                            error(R.drawable.drawable_white_cornor)
                        }
                        position
                        if (listType.equals("schedule", ignoreCase = false)) {
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                        } else {
                            val downloadStatus = messageList.status
                            val currentStatus2 = messageList.messageId
                            if (messageList.status != "2" && !ApplicationClass.downloadingFileArrayList.contains(
                                    messageList.messageId!!
                                )
                            ) {
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.VISIBLE
                                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                    View.GONE
                                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                    View.VISIBLE
                            } else {
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                    View.VISIBLE
                                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else if (messageList.messageType == MessageType.Video.type) {
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            context.resources.getString(R.string.chat_adapter_video_caps)
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                        itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).visibility =
                            View.VISIBLE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                            View.GONE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                            View.GONE
                        try {
                            if (messageList.attachments!!.size > 0) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                                    messageList.attachments!![0].displayName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.mipmap.attachment_video)
                        if (listType.equals("schedule", ignoreCase = false)) {
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                View.VISIBLE
                            if (messageList.status != "2") {
                                if (!ApplicationClass.downloadingFileArrayList.contains(messageList.messageId!!)) {
                                    itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                        View.GONE
                                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                        View.VISIBLE
                                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                        View.VISIBLE
                                } else {
                                    itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                        View.VISIBLE
                                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                        View.GONE
                                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                        View.GONE
                                }
                            } else {
                                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                            }
                        }
                    }
                    }
                } else if (messageList.messageType == MessageType.Document.type || messageList.messageType == MessageType.Audio.type || messageList.messageType == MessageType.Contact.type) {
                    itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                        View.GONE

                    /**
                     * File information indicator
                     */
                    try {
                        if (messageList.attachments!!.size > 0) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                                messageList.attachments!![0].extension?.uppercase(Locale.getDefault())
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                                messageList.attachments!![0].displayName
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).visibility =
                        View.VISIBLE
                    if (messageList.messageType == MessageType.Audio.type) {
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            context.resources.getString(R.string.chat_adapter_audio_caps)
                        itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                    } else if (messageList.messageType == MessageType.Contact.type) {
                        try {
                            if (messageList.attachments!!.size > 0) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                                    context.resources.getString(R.string.chat_adapter_contact_caps)
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                                    messageList.attachments!![0].displayName!!.replace(
                                        "." + messageList.attachments!![0].extension!!, ""
                                    )
                                itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility =
                                    View.VISIBLE
                                UserRecentModel()
                                val userRecentModel = Constant.CheckExistingUser(messageList)
                                // an existing user gets the message button instead of the invite button
                                if (!userRecentModel.user_id.isNullOrEmpty()) {
                                    messageList.isExisitingUserID = userRecentModel.user_id
                                    itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage).text =
                                        context.resources.getString(R.string.chat_adapter_message_caps)
                                    if (viewType == senderView) {
                                        itemView.findViewById<AppCompatTextView>(R.id.txtAddContact).visibility =
                                            View.GONE
                                        itemView.findViewById<View>(R.id.view_bar_contact).visibility =
                                            View.GONE
                                    }
                                } else {
                                    itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage).text =
                                        context.resources.getString(R.string.chat_adapter_invite)
                                }
                                Constant.showlog("Chatadapteradpater ==> txtSendMessage  userRecentModel==>" + userRecentModel.full_name)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                    }
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                        View.GONE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                        View.GONE
                    itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                        View.GONE
                    val imgFileString = Constant.getFileNameFromMessage(messageList)
                    var fileOut = File(rootFile, imgFileString)

                    // load file under audio message type on chat list
                    if (messageList.messageType == MessageType.Audio.type) {
                        fileOut = File(rootAudioFile, imgFileString)
                        if (fileOut.exists()) {
                            itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility =
                                View.VISIBLE
                            if (messageList.isPlaying) {
                                itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                                    .setBackgroundResource(R.drawable.ic_media_pause)
                                itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).progress =
                                    messageList.seekProgress
                                itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).max =
                                    messageList.seekMax
                                Constant.showlog("MediaAdapter update seekbar progress" + messageList.seekProgress)
                                Constant.showlog("MediaAdapter update seekbar max" + messageList.seekMax)
                            } else {
                                itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                                    .setBackgroundResource(R.drawable.ic_audio_play)
                                itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).max = 0
                                itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).progress = 0
                            }
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility =
                                View.GONE
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility = View.GONE
                    }
                    if (fileOut.exists() && (messageList.status == "5" || messageList.status == "7")) {
                        itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                    } else if (messageList.status != "2" && messageList.status != "1" && messageList.status != "3"
                        && !ApplicationClass.downloadingFileArrayList.contains(messageList.messageId!!)
                    ) {
                        if (messageList.messageType != MessageType.Contact.type) {
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                View.VISIBLE
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                                View.VISIBLE
                        } else {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                            Constant.startDownloadFile(messageList)
                            Constant.showlog("Chatadapteradapter start auto downloading for contact")
                        }
                    } else if (messageList.messageType != MessageType.Contact.type) {
                        itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                        itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                            View.VISIBLE
                    }
                } else if (messageList.messageType == MessageType.Location.type) {
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                        View.VISIBLE
                    itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                        View.GONE
                    itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                    if (messageList.meta_data.containsKey("place_id")) {
                        if (messageList.meta_data.getValue("meta_type") == context.resources.getString(
                                R.string.chat_adapter_live_location
                            )
                        ) {
                            itemView.findViewById<ImageView>(R.id.imgUserMessageThumb).load("")
                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text =
                                Constant.updateMessageStatus(context, messageList, viewType)
                            if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains(
                                    context.resources.getString(R.string.stop_share)
                                )
                            ) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                    Typeface.DEFAULT_BOLD
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                    .setTextColor(ContextCompat.getColor(context, R.color.red))
                            } else if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains(
                                    context.resources.getString(R.string.chat_adapter_view)
                                )
                            ) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                    Typeface.DEFAULT_BOLD
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                    .setTextColor(ContextCompat.getColor(context, R.color.sky_blue))
                            } else {
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                    Typeface.DEFAULT_BOLD
                                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                    .setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                            }
                            val description = messageList.meta_data.getValue("description").toString()
                            if (description.length == 0) {
                                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                                    View.GONE
                            } else {
                                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                                    View.VISIBLE
                                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text =
                                    description
                            }
                            if (messageList.meta_data.getValue("meta_type").toString() == context.resources.getString(
                                    R.string.chat_adapter_live_location
                                )
                            ) {
                                Constant.showlog("message ===> " + messageList.messageId + "type==" + messageList.messageType)
                                itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                                    View.VISIBLE
                                messageList.userId
                                val name = messageList.user!!.full_name
                                val url = Constant.getUserUserThumbUrl() + messageList.userId + "/" +
                                        messageList.user!!.full_name.replace(" ", "")
                                Glide
                                    .with(context)
                                    .load(url)
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            RoundedCorners(Constant.getImageCornerSize())
                                        )
                                    )
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(Constant.getdrawable(context, Constant.getName(name)))
                                    .error(Constant.getdrawable(context, Constant.getName(name)))
                                    .into(itemView.findViewById<ImageView>(R.id.imgMarker))
                            }
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                View.GONE
                            itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text =
                                messageList.meta_data.getValue("description").toString()
                        }
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                        View.GONE
                    itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                        View.GONE
                    itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                        View.GONE
                    if (messageList.messageType != MessageType.Text.type) {
                        itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                    } else if (messageList.meta_data != null && messageList.meta_data.containsValue(
                            context.resources.getString(R.string.chat_adapter_meeting)
                        )
                    ) {
                        // In case of meeting message
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility =
                            View.VISIBLE
                        itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).setText("")
                        itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                            View.GONE
                        val title = messageList.meta_data.getValue("title")
                        val timeZone = messageList.meta_data.getValue("timezone")
                        val start_timedate = messageList.meta_data.getValue("start_time")
                        val end_timedate = messageList.meta_data.getValue("end_time")
                        val meetingCreatedBy = messageList.meta_data.getValue("created_by")
                        val shareMeetingUrl = messageList.meta_data.getValue("join_url")
                        val startMeetingUrl = messageList.meta_data.getValue("start_url")
                        val meetingID = messageList.meta_data.getValue("meeting_id")
                        val repeat: CharSequence? = messageList.meta_data["repeat"]
                        if (!repeat.isNullOrBlank() && !messageList.meta_data.getValue("repeat")
                                .equals("Never", ignoreCase = true)
                        ) {
                            val repeat_string = messageList.meta_data.getValue("repeat")
                            itemView.findViewById<AppCompatTextView>(R.id.txt_repeat).text =
                                ": $repeat_string"
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.ll_repeat).visibility = View.GONE
                        }
                        var stratUrl: String? = ""
                        // The text of start_url between the first "=" and the next one is taken.
                        // A value with no "=" splits into a single part and gives null.
                        val meeting_Token = startMeetingUrl.split("=").getOrNull(1)
                        Constant.showlog("Meeting value = subject >$title")
                        Constant.showlog("Meeting value = timeZone >$timeZone")
                        Constant.showlog("Meeting value = start_timedate >$start_timedate")
                        Constant.showlog("Meeting value = end_timedate >$end_timedate")
                        Constant.showlog("Meeting value = meetingCreatedBy >$meetingCreatedBy")
                        Constant.showlog("Meeting value = shareMeetingUrl >$shareMeetingUrl")
                        Constant.showlog("Meeting value = startMeetingUrl > [hidden]")
                        Constant.showlog("Meeting value = meetingID >$meetingID")
                        Constant.showlog("Meeting value = meeting_Token > [hidden]")

                        // The meeting creator gets the start button, the other participants the join button
                        if (strUserId == meetingCreatedBy) {
                            itemView.findViewById<AppCompatTextView>(R.id.btn_start).text =
                                context.resources.getString(R.string.meeting_details_start)
                            stratUrl = startMeetingUrl
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.btn_start).text =
                                context.resources.getString(R.string.jitsi_join)
                            stratUrl = shareMeetingUrl
                        }
                        itemView.findViewById<AppCompatTextView>(R.id.txt_subject).text = ": $title"
                        itemView.findViewById<AppCompatTextView>(R.id.txt_timezone).text = ": $timeZone"
                        itemView.findViewById<AppCompatTextView>(R.id.txt_start_date).text =
                            ": " + Constant.ConvertDateFormateString(
                                start_timedate,
                                DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                                DATE_DD_MMM_YYYY,
                                timeZone
                            )
                        itemView.findViewById<AppCompatTextView>(R.id.txt_start_time).text =
                            ": " + Constant.ConvertDateFormateString(
                                start_timedate,
                                DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                                DATE_HH_MM_AMPM_,
                                timeZone
                            )
                        itemView.findViewById<AppCompatTextView>(R.id.txt_end_date).text =
                            ": " + Constant.ConvertDateFormateString(
                                end_timedate,
                                DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                                DATE_DD_MMM_YYYY,
                                timeZone
                            )
                        itemView.findViewById<AppCompatTextView>(R.id.txt_end_time).text =
                            ": " + Constant.ConvertDateFormateString(
                                end_timedate,
                                DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                                DATE_HH_MM_AMPM_,
                                timeZone
                            )

                        // Start or join the meeting
                        itemView.findViewById<AppCompatTextView>(R.id.btn_start)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stratUrl)))
                                }
                            })

                        // Share the meeting
                        itemView.findViewById<AppCompatTextView>(R.id.btn_share)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "text/plain"
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$title\n$shareMeetingUrl")
                                    context.startActivity(Intent.createChooser(shareIntent, title))
                                }
                            })
                    } else {
                        itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                        itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text =
                            messageList.message
                    }
                }
                try {
                    if (messageList.messageType == MessageType.Video.type) {
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.mipmap.attachment_video)
                    } else if (messageList.messageType == MessageType.Audio.type) {
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.drawable.ic_filetype_mic)
                    } else if (messageList.messageType == MessageType.Contact.type) {
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.drawable.ic_filetype_contact)
                    } else if (messageList.messageType == MessageType.Document.type) {
                        Constant.setDocumentFileIcon(
                            context,
                            messageList,
                            itemView.findViewById<ImageView>(R.id.img_filetype)
                        )
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.drawable.ic_filetype_other)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Click events and listener for the sender viewholder
                itemView.setOnClickListener(senderClickListener)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<AppCompatImageView>(R.id.FileDownload)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<AppCompatImageView>(R.id.txtview)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage)
                    .setOnClickListener(senderClickListener)

                // Long click events and listener for the sender viewholder
                itemView.setOnLongClickListener(selfListLong)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnLongClickListener(selfListLong)
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile)
                    .setOnLongClickListener(selfListLong)
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage)
                    .setOnLongClickListener(selfListLong)

                //Live Location Click Event
                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage)
                    .setOnClickListener(senderClickListener)

                //Contact Click Event
                itemView.findViewById<AppCompatTextView>(R.id.txtAddContact)
                    .setOnClickListener(senderClickListener)
                itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage)
                    .setOnClickListener(senderClickListener)
            }
            if (messageList.messageType == MessageType.Image.type || messageList.messageType == MessageType.Video.type || messageList.messageType == MessageType.Audio.type || messageList.messageType == MessageType.Document.type) {
                itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility = View.GONE
            }
            if (!listType.equals("search", ignoreCase = false)) {
                // Highlights the user names in the message text as clickable links
                val autoLinkTaskAutomation =
                    Linker(itemView.findViewById<TextView>(R.id.txtUserMessage_emoji))
                autoLinkTaskAutomation.addStrings(strUserArray)
                autoLinkTaskAutomation.setAllLinkColors(Color.BLUE)
                autoLinkTaskAutomation.setAllLinkUnderline(false)
                val linkClickListener = MessageLongClickBinding(messageLongClick, 1)
                autoLinkTaskAutomation.setListener(linkClickListener)
                autoLinkTaskAutomation.update()
            } else {
                // Highlights the searched text in the message
                val autoLinkTaskAutomation =
                    Linker(itemView.findViewById<TextView>(R.id.txtUserMessage_emoji))
                autoLinkTaskAutomation.addStrings(strSearchText)
                autoLinkTaskAutomation.setAllLinkColors(context.getColor(R.color.button_cancel))
                autoLinkTaskAutomation.setAllLinkUnderline(false)
                autoLinkTaskAutomation.update()
            }
            itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).invalidate()
            itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).requestLayout()
        }

        companion object {


            // Starts a call when the clicked link holds only a phone number.
            @JvmStatic
            fun onSecondNumberLinkClick(messageLongClick: MessageLongClick, listener: String) {
                showlog(" ChatAdapter linker listener setListener ===== " + listener)
                val realStringtest = listener.replace("@+", "")
                if (TextUtils.isDigitsOnly(realStringtest)) {
                    showlog(" ChatAdapter linker listener setListener isDigitsOnly str " + realStringtest)
                    messageLongClick.numberClick(listener.replace("@", ""), "call")
                }
            }

            fun onMessageLongClick(
                message: Message,
                listType: String,
                holder: RecyclerView.ViewHolder,
                messageLongClick: MessageLongClick,
                context: Context,
                craftView: View
            ): Boolean {
                if (message.istrashed() == false) {
                    if (!(message.messageType != null && message.messageType == MessageType.Location.type)) {
                        if (listType.isEmpty()) {
                            isSelectmessage = true
                            if (message.getisselectchat() == true) {
                                selectCount--
                                message.setisselectchat(false)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.GONE
                            } else {
                                selectCount++
                                message.setisselectchat(true)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.VISIBLE
                            }
                            messageLongClick.messagelongClick(
                                holder.itemView,
                                message,
                                selectCount
                            )
                        } else {
                            if (message.repeat.isNullOrEmpty()) {
                                messageLongClick.messagelongClick(
                                    holder.itemView,
                                    message,
                                    selectCount
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.chat_adapter_location_related_message_not_supported),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return true
                }
                return false
            }

            @JvmStatic
            fun onMessageClick(
                messageLongClick: MessageLongClick,
                message: Message,
                holder: RecyclerView.ViewHolder,
                craftView: View
            ) {
                messageLongClick.messageClick(
                    message,
                    holder.adapterPosition,
                    Constant.starMessageActivity_messageClick_action_click
                )
            }

            // Starts a call when the clicked link holds only a phone number.
            @JvmStatic
            fun onFirstNumberLinkClick(messageLongClick: MessageLongClick, listener: String) {
                showlog(" ChatAdapter linker listener setListener ===== " + listener)
                val realStringtest = listener.replace("@+", "")
                if (TextUtils.isDigitsOnly(realStringtest)) {
                    showlog(" ChatAdapter linker listener setListener isDigitsOnly str " + realStringtest)
                    messageLongClick.numberClick(listener.replace("@", ""), "call")
                }
            }

            @JvmStatic
            fun onReplyClick(
                holder: RecyclerView.ViewHolder,
                messageLongClick: MessageLongClick,
                message: Message,
                listType: String,
                craftView: View
            ) {
                showlog(" ChatAdapter Reply Message messageClick ==== " + holder.adapterPosition)
                if (selectCount == 0) {
                    messageLongClick.messageClick(
                        message,
                        holder.adapterPosition,
                        Constant.starMessageActivity_messageClick_action_reply
                    )
                    holder.itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).isEnabled =
                        false
                    holder.itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).isEnabled =
                        false
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).isEnabled =
                        false
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            holder.itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).isEnabled =
                                true
                            holder.itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).isEnabled =
                                true
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).isEnabled =
                                true
                        }, 3000)
                } else {
                    if (isSelectmessage) {
                        if (listType.isNotEmpty()) {
                            holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                View.GONE
                        } else {
                            if (message.getisselectchat() == true) {
                                selectCount--
                                message.setisselectchat(false)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.GONE
                            } else {
                                selectCount++
                                message.setisselectchat(true)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.VISIBLE
                            }
                        }
                        messageLongClick.messagelongClick(
                            holder.itemView,
                            message,
                            selectCount
                        )
                    }
                }
            }



            // Handles a click on a sent message row or on one of its child views.
            @JvmStatic
            fun onBindViewClick(
                chatHolder: RecyclerView.ViewHolder,
                selctmessages: Message,
                from: String,
                context: Context,
                messageLongClick: MessageLongClick,
                count: Int,
                viewid: View
            ) {
                Constant.showlog(" itemView  OnClickListener click  " + chatHolder.itemView.id + "  " + selctmessages.istrashed() + "******" + from)
                Constant.showlog(" itemView  OnClickListener click  clickListener   " + selctmessages.messageType)
                if (selctmessages.messageType != null && selctmessages.messageType!!.equals(MessageType.Text.getType())) {
                    chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.GONE
                } else {
                    chatHolder.itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                }
                if (selctmessages.istrashed() == true) {
                    return
                }
                if (selectCount == 0) {
                    Constant.showlog(" itemView  OnClickListener row click row click  itemView isNoPreview  " + Constant.isNoPreview() + "****listType***" + from)
                    Constant.showlog(" itemView  OnClickListener row click row click  itemView isNoPreview  " + selctmessages.messageType)
                    chatHolder.itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE

                    if (viewid === chatHolder.itemView.findViewById<View>(R.id.txtAddContact)) {
                        ChatContactPreviewActivity.chatContactPreview(context, selctmessages)
                    }
                    if (viewid === chatHolder.itemView.findViewById<View>(R.id.txtSendMessage)) {

                        if (selctmessages.isExisitingUserID != null && selctmessages.isExisitingUserID!!.isNotEmpty()) {
                            val topContactsDataSource =
                                UserDataSource(context)
                            topContactsDataSource.open()

                            var model: UserRecentModel? = null
                            model = topContactsDataSource.getUser(selctmessages.isExisitingUserID)

                            DatabaseManager.close()
                            Constant.startNewChatFromUserID(context, model)
                        } else {

                            val userFullName = Constant.getLoginUser(context).full_name
                            val configuration: FrontendChatConfiguration? = ApplicationClass.frontendChatConfiguration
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
                    if (selctmessages.messageType != MessageType.Audio.getType() && (viewid === chatHolder.itemView && selctmessages.messageType != MessageType.Contact.getType() || viewid === chatHolder.itemView.findViewById<View>(R.id.txtUserMessage_emoji) && (from.equals("search") || from.equals(
                            "star"
                        ) || from.equals("reminder")))
                    ) {
                        Constant.showlog(" itemView  OnClickListener row click row click  itemView itemView  " + chatHolder.adapterPosition)
                        Constant.showlog(" itemView  OnClickListener row click row click  itemView itemView  $selctmessages")
                        if (!from.equals("schedule")) messageLongClick.messageClick(
                            selctmessages,
                            chatHolder.adapterPosition,
                            Constant.StarMessageActivity_messageClick_action_click
                        )
                    } else if (viewid === chatHolder.itemView.findViewById<View>(R.id.FileDownload) && Constant.isNoPreview()) {
                        val permissionIfNeeded =
                            Constant.permissionIfNeeded(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        if (!permissionIfNeeded) {
                            if (selctmessages.attachments!![0].storage != null && selctmessages.attachments!![0].storage!!.startsWith("s3")) {
                                Constant.startDownloadFileAmazons3(selctmessages, context)
                            } else {
                                Constant.startDownloadFile(selctmessages)
                            }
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
                        Constant.showlog(" ChatMessageActivity downloadFile fileOut 820 " + fileOut!!.absolutePath + " status " + selctmessages.status)

                        if (fileOut.exists() && selctmessages.status == "5" || selctmessages.status == "1" || selctmessages.status == "3" || selctmessages.status == "7") {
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
                        Constant.showlog(" itemView  OnClickListener row click row click  frameLayoutFile frameLayoutFile with no preview ")
                        if (selctmessages.messageType != MessageType.Location.getType()) {
                            val fileName = Constant.getFileNameFromMessage(selctmessages)
                            val fileOut = Constant.getFileOutPath(fileName, selctmessages)
                            Constant.showlog(" ChatMessageActivity downloadFile fileOut 974 " + fileOut!!.absolutePath + " status " + selctmessages.status)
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
                if (isSelectmessage) {
                    if (from.length > 0) {
                        chatHolder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
                    } else {
                        if (selctmessages.getisselectchat() == true) {
                            --selectCount
                            selctmessages.setisselectchat(false)
                            chatHolder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                View.GONE
                        } else {
                            if (selctmessages.messageType != null && selctmessages.messageType!!.equals(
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

                    messageLongClick.messagelongClick(
                        chatHolder
                            .itemView, selctmessages, selectCount
                    )
                }
            }
        }
    }


    class ReceiverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * @description bindView                           :     bind the item with all the view variable
         * @param messageList                               :     each list of bean for the adapter
         */
        fun bindView(
            messageList: Message,
            context: Context,
            messageLongClick: MessageLongClick,
            chatType: Int,
            strUserArray: ArrayList<String>,
            mother: Any,
            listType: String?,
            messageArrayList: ArrayList<Message>,
            viewOrientation: String
        ) {
            val strUserId = Prefrence.getStringPreference(context, "userId")
            //Meeting reciver visble
            itemView.findViewById<AppCompatImageView>(R.id.img_Cummentes_Meeting_reciver).visibility =
                View.GONE
            if (listType != null) {
                if (listType.equals("schedule", ignoreCase = true) ||
                    listType.equals("star", ignoreCase = true)
                ) {
                    itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_center_vertical_menu_black
                        )
                    )
                }
            }
            if (viewOrientation.lowercase(Locale.getDefault()).equals("right", ignoreCase = true)) {
                val shap = itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)
                shap.setBackgroundResource(R.drawable.receiver_message)
            } else if (viewOrientation.lowercase(Locale.getDefault())
                    .equals("left", ignoreCase = true)
            ) {
                val shap = itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)
                shap.setBackgroundResource(R.drawable.receiver_message)
            }
            itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE

            val linearMainChatMessage =
                itemView.findViewById<ConstraintLayout>(R.id.linearMainChatMessage)
            if (messageList.istrashed() == true) {
                itemView.findViewById<LinearLayout>(R.id.linearSeenView).visibility = View.GONE
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setVisibility(View.VISIBLE)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setText(Html.fromHtml("<i>" + context.resources.getString(R.string.delete_message) + "</i>"))
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setTextColor(ContextCompat.getColor(context, R.color.automation_black))
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setPadding(5, 10, 5, 10)
                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtUserNameMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                    View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_to_do).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage).visibility =
                    View.GONE

                itemView.findViewById<AppCompatImageView>(R.id.imgSpalshChatMessage).visibility =
                    View.GONE
                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.beatContent).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                    View.GONE
                // The deleted row keeps a tap handler through onBindViewClick. Long presses, and
                // taps on the text and link views, are removed below.
                itemView.setOnClickListener(
                    SenderClickListener(this, messageList, listType, context, messageLongClick, RECEIVER_VIEW)
                )
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
                    .setOnClickListener(null)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnClickListener(null)
                itemView.setOnLongClickListener(null)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setOnLongClickListener(null)
                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                val i = adapterPosition
                val linearcenterdate = itemView.findViewById<LinearLayout>(R.id.linearcenterdate)
                val txtcenterdate = itemView.findViewById<TextView>(R.id.txtcenterdate)
                checkAndShowDate(
                    i,
                    linearcenterdate,
                    txtcenterdate,
                    listType.orEmpty(),
                    messageList,
                    messageArrayList
                )
                return
            }
            val senderClickListener = SenderClickListener(
                this,
                messageList,
                listType,
                context,
                messageLongClick,
                RECEIVER_VIEW
            )
            val selfListLong: View.OnLongClickListener? =
                View.OnLongClickListener {
                    // A long press toggles this message's selection, as on the sender rows.
                    SenderViewHolder.onMessageLongClick(messageList, listType.orEmpty(), this, messageLongClick, context, it)
                }
            itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).setOnClickListener(
                DialogButtonClickListener(
                    messageLongClick,
                    messageList,
                    5,
                    this
                )
            )
            if (messageList.getis_private() == true) {
                linearMainChatMessage.background.mutate().setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.reply_privately
                    )
                )
            } else {
                linearMainChatMessage.background.mutate().setTintList(null)
            }
            if (messageList.tags != null) {
                if ((messageList.tags?.tags?.size ?: 0) > 0) {
                    itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility =
                        View.VISIBLE
                    val layoutManager = FlexboxLayoutManager(context)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    layoutManager.alignItems = AlignItems.FLEX_START
                    itemView.findViewById<RecyclerView>(R.id.recycler_view_tag)
                        .setLayoutManager(layoutManager)
                    val tagAdapter = TagFilterAdapter(
                        messageList.tags!!.tags as ArrayList<String>,
                        ChatActionLogger()
                    )
                    tagAdapter.singleSelect = false
                    tagAdapter.clickableSpan = false
                    itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).adapter = tagAdapter
                } else {
                    itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility =
                        View.GONE
                }
            } else {
                itemView.findViewById<RecyclerView>(R.id.recycler_view_tag).visibility = View.GONE
            }
            itemView.findViewById<LinearLayout>(R.id.ll_to_do).visibility = View.GONE
            val str = if (messageList.message == null) "" else messageList.message
            itemView.findViewById<LinearLayout>(R.id.linearSeenView).visibility = View.VISIBLE

            if (messageList.repeat != null && messageList.repeat!!.length != 0 && listType.equals(
                    "schedule",
                    ignoreCase = true
                ) && messageList.message != null && messageList.message!!.isNotEmpty()
            ) {
                itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.VISIBLE
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).text =
                    """
     $str
     """.trimIndent()
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.lblSubject).visibility = View.GONE
            }
            var isGroupChat = false
            var isPersonalChat = false
            if (messageList.messageType == MessageType.Text.type) {
                if (strUserArray.size > 0) {
                    isGroupChat = true
                    if (chatType == 1 || listType.equals(
                            "schedule",
                            ignoreCase = true
                        ) || listType.equals("reminder", ignoreCase = true) || listType.equals(
                            "star",
                            ignoreCase = true
                        ) || listType.equals("search", ignoreCase = true)
                    ) {
                        if (messageList.channel != null) {
                            if (messageList.channel?.channelName == null || messageList.channel?.channelName!!
                                    .isEmpty()
                            ) {
                                if (messageList.channel != null) {
                                    if (messageList.channel!!.channelType == ChannelType.PERSONAL.type) {
                                        isPersonalChat = true
                                    } else if (messageList.channel!!.channelType == ChannelType.GROUP.type) {
                                        isGroupChat = true
                                    } else if (messageList.channel!!.channelType == ChannelType.BROADCASTGROUP.type) {
                                        isGroupChat = true
                                    }
                                    if (messageList.user != null && messageList.user!!.user_id == strUserId) {
                                        if (messageList.channel?.users != null) {
                                            val filteredList = messageList.channel?.users!!
                                                .filter { it.user_id != strUserId }
                                                .toCollection(ArrayList(0))
                                            var userRecentModel = UserRecentModel()
                                            if (filteredList.isNotEmpty()) {
                                                if (isGroupChat) {
                                                    userRecentModel = filteredList[0]
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserName)
                                                        .text = ": " + userRecentModel.full_name
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).text =
                                                        " > " + messageList.channel?.channelName
                                                    if (isPersonalChat) {
                                                        itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).text =
                                                            ": " + userRecentModel.full_name
                                                        itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).text =
                                                            " > " + messageList.channel?.channelName
                                                    }
                                                } else {
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).text =
                                                        messageList.channel!!.channelName
                                                }
                                            }
                                        }
                                    } else if (messageList.channel?.users != null) {
                                        val filteredList = messageList.channel?.users!!
                                            .filter { it.user_id != strUserId }
                                            .toCollection(ArrayList(0))
                                        var userRecentModel = UserRecentModel()
                                        if (filteredList.isNotEmpty()) {
                                            if (isGroupChat) {
                                                userRecentModel = filteredList[0]
                                                itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).text =
                                                    ": " + userRecentModel.full_name
                                                itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).text =
                                                    " > " + messageList.channel?.channelName
                                                if (isPersonalChat) {
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).text =
                                                        ": " + userRecentModel.full_name
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).text =
                                                        " > " + messageList.channel?.channelName
                                                }
                                            } else {
                                                itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).text =
                                                    messageList.channel!!.channelName
                                            }
                                        }
                                    }

                                    when (listType) {
                                        "schedule" -> {
                                            Glide
                                                .with(context)
                                                .load(R.drawable.ic_attachment_schedule)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(itemView.findViewById(R.id.img_schedule))
                                            itemView.findViewById<LinearLayout>(R.id.llSchedule).visibility =
                                                View.GONE
                                            itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).visibility =
                                                View.GONE
                                            itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).visibility =
                                                View.GONE
                                            itemView.findViewById<AppCompatTextView>(R.id.txtUserName).visibility =
                                                View.VISIBLE
                                            if (messageList.user != null) {
                                                if (listType.equals(
                                                        "schedule",
                                                        ignoreCase = true
                                                    ) || (listType.equals(
                                                        "reminder",
                                                        ignoreCase = true
                                                    )) || (listType.equals(
                                                        "star",
                                                        ignoreCase = true
                                                    ))
                                                ) {
                                                    itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility =
                                                            View.VISIBLE
                                                    itemView.findViewById<AppCompatImageView?>(R.id.img_schedule).visibility =
                                                            View.VISIBLE
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).visibility =
                                                            View.VISIBLE
                                                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserName).visibility =
                                                            View.VISIBLE
                                                    var user_name_to: String? = ""
                                                    var user_name: String? = ""
                                                    when (listType) {
                                                        "star" -> if (messageList.channel != null) {
                                                            if (messageList.channel?.channelName == null || messageList.channel?.channelName!!
                                                                    .isEmpty()
                                                            ) {
                                                                isGroupChat =
                                                                    messageList.channel!!.channelType == ChannelType.GROUP.type
                                                                if (!isGroupChat) {
                                                                    if (!(messageList.channel!!.channelType == ChannelType.BROADCASTGROUP.type)) {
                                                                        if (messageList.user!!.user_id == strUserId) {
                                                                            if (messageList.channel!!.users != null) {
                                                                                val filteredList =
                                                                                    messageList.channel?.users!!
                                                                                        .filter { it.user_id != strUserId }
                                                                                        .toMutableList()
                                                                                val userRecentModel =
                                                                                    filteredList[0]
                                                                                user_name_to =
                                                                                    " > " + userRecentModel.full_name
                                                                                user_name =
                                                                                    context.resources.getString(R.string.chat_adapter_you)
                                                                            }
                                                                        } else {
                                                                            user_name =
                                                                                    messageList.user!!.full_name
                                                                            user_name_to = "> You "
                                                                        }
                                                                    }
                                                                }
                                                                if (messageList.user!!.user_id == strUserId) {
                                                                    user_name =
                                                                        context.resources.getString(R.string.chat_adapter_you)
                                                                } else {
                                                                    user_name = messageList.user!!.full_name
                                                                        ?: ""
                                                                }
                                                                user_name_to =
                                                                    " > " + (messageList.channel?.channelName
                                                                        ?: "")
                                                            } else {
                                                                user_name = messageList.user!!.full_name
                                                                    ?: ""
                                                            }
                                                        } else {
                                                            user_name = messageList.user!!.full_name
                                                                ?: ""
                                                        }
                                                        "reminder" -> {
                                                            if (messageList.channel != null) {
                                                                if (messageList.channel?.channelName == null || messageList.channel?.channelName!!
                                                                        .isEmpty()
                                                                ) {
                                                                    isPersonalChat =
                                                                        messageList.channel!!.channelType == ChannelType.PERSONAL.type
                                                                    if (!isPersonalChat) {
                                                                        isGroupChat =
                                                                            messageList.channel!!.channelType == ChannelType.GROUP.type
                                                                        if (!isGroupChat) {
                                                                            if (!(messageList.channel!!.channelType == ChannelType.BROADCASTGROUP.type)) {
                                                                                if (messageList.user!!.user_id == strUserId) {
                                                                                    if (messageList.channel!!.users != null) {
                                                                                        val filteredList =
                                                                                            messageList.channel!!.users!!.filter { it.user_id != strUserId }
                                                                                                .toMutableList()
                                                                                        val userRecentModel =
                                                                                            filteredList[0]
                                                                                        Constant
                                                                                            .replaceLocalNameInUserList(
                                                                                                userRecentModel
                                                                                            )
                                                                                        user_name_to =
                                                                                            userRecentModel.full_name
                                                                                                ?: ""
                                                                                        user_name = ""
                                                                                    }
                                                                                } else {
                                                                                    user_name =
                                                                                            messageList.user!!.full_name
                                                                                }
                                                                            }
                                                                        }
                                                                        if (messageList.user!!.user_id == strUserId) {
                                                                            user_name = ""
                                                                        } else {
                                                                            user_name =
                                                                                    messageList.user!!.full_name
                                                                                        ?: ""
                                                                        }
                                                                        user_name_to =
                                                                            messageList.channel?.channelName
                                                                                ?: ""
                                                                    } else {
                                                                        user_name = ""
                                                                    }

                                                                } else {
                                                                    user_name = messageList.user!!.full_name
                                                                        ?: ""
                                                                }
                                                            } else {
                                                                user_name = messageList.user!!.full_name
                                                                    ?: ""
                                                            }
                                                        }
                                                        "schedule" -> run {
                                                            if (messageList.channel != null) {
                                                                if (messageList.channel?.channelName == null || messageList.channel?.channelName!!
                                                                        .isEmpty()
                                                                ) {
                                                                    isPersonalChat =
                                                                        messageList.channel!!.channelType == ChannelType.PERSONAL.type
                                                                    if (!isPersonalChat) {
                                                                        isGroupChat =
                                                                            messageList.channel!!.channelType == ChannelType.GROUP.type
                                                                        if (!isGroupChat) {
                                                                            if (!(messageList.channel!!.channelType == ChannelType.BROADCASTGROUP.type)) {
                                                                                if (messageList.user!!.user_id == strUserId) {
                                                                                    if (messageList.channel!!.users != null) {
                                                                                        val filteredList =
                                                                                            messageList.channel!!.users!!.filter { it.user_id != strUserId }
                                                                                                .toMutableList()
                                                                                        val userRecentModel =
                                                                                            filteredList[0]
                                                                                        Constant
                                                                                            .replaceLocalNameInUserList(
                                                                                                userRecentModel
                                                                                            )
                                                                                        user_name_to =
                                                                                            userRecentModel.full_name
                                                                                                ?: ""
                                                                                        user_name = ""
                                                                                    }
                                                                                } else {
                                                                                    user_name =
                                                                                            messageList.user!!.full_name
                                                                                }
                                                                            }
                                                                        }
                                                                        if (messageList.user!!.user_id == strUserId) {
                                                                            user_name = ""
                                                                        } else {
                                                                            user_name =
                                                                                    messageList.user!!.full_name
                                                                                        ?: ""
                                                                        }
                                                                        user_name_to =
                                                                            messageList.channel?.channelName
                                                                                ?: ""
                                                                    } else {
                                                                        user_name = ""
                                                                    }


                                                                } else {
                                                                    user_name = messageList.user!!.full_name
                                                                        ?: ""
                                                                }
                                                            } else {
                                                                user_name = messageList.user!!.full_name
                                                                    ?: ""
                                                            }
                                                        }
                                                        else -> {
                                                            user_name = ""
                                                            user_name_to = ""
                                                        }
                                                    }
                                                    itemView.findViewById<AppCompatTextView>(R.id.txtUserName).text =
                                                        user_name
                                                    itemView.findViewById<AppCompatTextView>(R.id.txtUserNameTo).text =
                                                        user_name_to
                                                    Constant.showlog(
                                                        " ChatAdapter chat_type chat_type ===== " + chatType + " ------- " + messageList.channel + " ------- " + user_name
                                                    )
                                                    Constant.showlog(
                                                        " ChatAdapter chat_type chat_type ===== " + chatType + " ------- " + user_name + " ------- " + user_name_to
                                                    )
                                                } else {
                                                    itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility =
                                                            View.GONE
                                                }
                                            } else {
                                                itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility =
                                                        View.GONE
                                            }
                                        }
                                        "reminder" -> Glide
                                            .with(context)
                                            .load(R.drawable.ic_snooze_gray_light)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(itemView.findViewById(R.id.img_schedule))
                                        "star" -> Glide
                                            .with(context)
                                            .load(R.drawable.ic_labeled_messages_orange)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(itemView.findViewById(R.id.img_schedule))
                                    }
                                }
                            }
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.img_schedule).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtUserName).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).visibility =
                            View.GONE
                        //Meeting reciver visble
                        itemView.findViewById<AppCompatImageView>(R.id.img_Cummentes_Meeting_reciver).visibility =
                            View.GONE
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_sender).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.img_schedule).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtUserName).visibility = View.GONE
                itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).visibility = View.GONE
                //Meeting reciver visble
                itemView.findViewById<AppCompatImageView>(R.id.img_Cummentes_Meeting_reciver).visibility =
                    View.GONE
            }
            if (messageList.messageType == MessageType.Meeting.type) {
                itemView.findViewById<AppCompatImageView>(R.id.img_Cummentes_Meeting_reciver).visibility =
                    View.VISIBLE
            }
            itemView.findViewById<AppCompatImageView>(R.id.imgSeenMessage).visibility = View.GONE

            itemView.findViewById<AppCompatTextView>(R.id.txtTimeMessage)
                .setText(
                    "" + Constant
                        .dateString(messageList.timestamp?.toLong() ?: 0L, DATE_D_MMM_YYYY_H_MM_AMPM)
                )
            itemView.findViewById<LinearLayout>(R.id.beatContent).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility = View.GONE
            if (messageList.starred_by != null) {
                if (messageList.starred_by!!.size > 0) {
                    if (messageList.starred_by!!.contains(strUserId)) {
                        itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage).visibility =
                            View.VISIBLE
                    }
                }
            }
            val i = adapterPosition
            val linearcenterdate = itemView.findViewById<LinearLayout>(R.id.linearcenterdate)
            val txtcenterdate = itemView.findViewById<TextView>(R.id.txtcenterdate)
            checkAndShowDate(i, linearcenterdate, txtcenterdate, listType.orEmpty(), messageList, messageArrayList)
            if (listType.equals("schedule", ignoreCase = true)) {
                if (messageList.repeat != null && messageList.repeat!!.length != 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.txtUserName).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView?>(R.id.txtUserNameTo).visibility =
                        View.GONE
                    itemView.findViewById<LinearLayout>(R.id.llSchedule).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).visibility =
                        View.VISIBLE
                    when (messageList.repeat!!.lowercase(Locale.getDefault())) {
                        "never" -> itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                            "Repeat Never"

                        "daily" -> itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                            "Repeat Daily"

                        "monthly" -> {
                            var sel: String
                            val sdate =
                                messageList.repeatDuration!!.toInt() - 1
                            val arr =
                                context.resources.getStringArray(R.array.monthly)
                            sel = arr[sdate]
                            itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                "Repeat Monthly (" + sel + ")"
                        }

                        "yearly" -> {
                            val WeekFormat = SimpleDateFormat("dd-MM")
                            val OutputFormat = SimpleDateFormat("MMM d")
                            var sel = "Repeat Yearly"
                            val date = WeekFormat.parse(messageList.repeatDuration!!)
                            sel = OutputFormat.format(date)
                            itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                                "Repeat Yearly ($sel)"
                        }

                        "weekly" -> {
                            var sel = "Repeat Weekly"
                            sel += " (" + Constant
                                .getWeekdays(messageList.repeatDuration!!) + ")"
                            itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text = sel
                        }

                        else -> itemView.findViewById<AppCompatTextView>(R.id.txtRepeat).text =
                            "Repeat Never"
                    }

                    // A null or empty repeatTime hides the time row.
                    if (!messageList.repeatTime?.toString().isNullOrEmpty()) {
                        itemView.findViewById<LinearLayout>(R.id.llScheduleTime).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtScheduleTime)
                            .setText(
                                Constant
                                    .convertTo24Hour(messageList.repeatTime.toString())
                            )
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.llScheduleTime).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.imgScheduleInfo).visibility =
                            View.GONE
                    }
                    itemView.findViewById<LinearLayout>(R.id.llRepeatUsers).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.llRepeatGroups).visibility = View.GONE
                }
            }
            if (messageList.getisselectchat() == true || !scrollToMessageId.isNullOrEmpty() && messageList.messageId!!.contains(
                    scrollToMessageId!!
                )
            ) {
                itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.VISIBLE
                if (!scrollToMessageId.isNullOrEmpty() && messageList.messageId!!.contains(
                        scrollToMessageId!!
                    )
                ) {
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                        .setBackgroundColor(context.resources.getColor(R.color.tranparent_color))
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                        .setBackgroundResource(R.color.tranparent_color)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                        .setBackgroundColor(context.resources.getColor(R.color.tranparent_color))
                    itemView.findViewById<LinearLayout>(R.id.linearSelectView)
                        .setBackgroundResource(R.color.tranparent_color)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility = View.GONE
            }
            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE


            /**
             * @description Shows the reply view when the message is a reply to another message,
             * otherwise hides it.
             */
            if (messageList.reply != null && messageList.reply!!.user != null) {
                Constant
                    .showlog(" ChatAdapter getMessageType " + messageList.reply!!.messageType)
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtUserNameReplyChatMessage).text =
                    messageList.reply!!.user!!.full_name
                itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).text =
                    messageList.reply!!.message
                itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                    View.GONE

                /**
                 * @description Highlights the user names in the reply text as clickable links.
                 */
                val linkTextView: TextView =
                    itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage)
                val autoLinkTaskAutomation = Linker(linkTextView)
                autoLinkTaskAutomation.addStrings(strUserArray)
                autoLinkTaskAutomation.setAllLinkColors(Color.BLUE)
                autoLinkTaskAutomation.setAllLinkUnderline(false)
                autoLinkTaskAutomation.setListener(MessageLongClickBinding(
                    messageLongClick,
                    0
                ))
                autoLinkTaskAutomation.update()
                val actionClickListener = SenderActionClickListener(
                    this,
                    messageLongClick,
                    messageList,
                    listType,
                    0
                )
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage)
                    .setOnClickListener(actionClickListener)
                itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage)
                    .setOnClickListener(actionClickListener)
                itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply)
                    .setOnClickListener(actionClickListener)
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage)
                    .setOnLongClickListener(selfListLong)
                itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage)
                    .setOnLongClickListener(selfListLong)
                itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply)
                    .setOnLongClickListener(selfListLong)
                if (messageList.reply != null && (messageList.reply!!.messageType == MessageType.Image.type || messageList.reply!!.messageType == MessageType.Video.type || messageList.reply!!.messageType == MessageType.Location.type)) {
                    if (messageList.reply!!.attachments!!.size != 0) {
                        Constant
                            .showlog(" ChatAdapter size     size   " + messageList.reply!!.attachments!!.size)
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                            View.VISIBLE
                        if (messageList.reply!!.messageType == MessageType.Image.type) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                View.GONE
                            val imgFileString: String =
                                Constant.getFileNameFromMessage(
                                    messageList.reply!!
                                )
                            val directory = rootImageFile
                            val imgFile = File(directory, imgFileString)
                            if (imgFile.exists()) {
                                val imageView = itemView.findViewById<ImageView>(R.id.imgUserMessageReply)
                                val selectedImageUri = Uri.fromFile(imgFile)
                                imageView.load(selectedImageUri) {
                                    crossfade(true)
                                    placeholder(Constant.progrssbarGif(context))
                                    error(R.drawable.drawable_white_cornor)
                                    transformations(RoundedCornersTransformation(radius = 12f))
                                    // Disable disk caching
                                    diskCachePolicy(CachePolicy.DISABLED)
                                }
                            } else {
                                val imageView1 = itemView.findViewById<ImageView>(R.id.imgUserMessageReply)
                                val url: String = Constant
                                    .getDownloadUrl() + "/download/attachment/thumb/" + messageList.reply!!.attachments!!.get(
                                    0
                                ).fileId
                                val imageLoader = ImageLoader.Builder(context)
                                    .build()
                                val request = ImageRequest.Builder(context).apply {
                                    data(url)
                                    target(imageView1)
                                    crossfade(true)
                                    placeholder(Constant.progrssbarGif(context))
                                    error(R.drawable.drawable_white_cornor)
                                    transformations(RoundedCornersTransformation(radius = 12f))
                                    diskCachePolicy(CachePolicy.DISABLED)
                                }.build()
                                imageLoader.enqueue(request)
                            }
                        } else if (messageList.reply!!.messageType == MessageType.Location.type) {
                            Constant
                                .showlog("devtrace ====> replay with location")

                            if (messageList.reply!!.meta_data!!.containsKey("place_id")) {
                                val imageURL: String
                                if (messageList.reply!!.meta_data!!["meta_type"] == context.resources.getString(
                                        R.string.chat_adapter_live_location
                                    )
                                ) {
                                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                        View.VISIBLE
                                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                        View.GONE
                                    imageURL = Constant.getLiveMapUlr(
                                        messageList.reply!!.meta_data!!["lat"], messageList.reply!!.meta_data!!["lng"]

                                    )
                                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text =
                                        Constant
                                            .updateMessageStatus(context, messageList, senderView)
                                    if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains(
                                            "Stop"
                                        )
                                    ) {
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                            Typeface.DEFAULT_BOLD
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                            .setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.red
                                                )
                                            )
                                    } else if (itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).text.contains(
                                            "View"
                                        )
                                    ) {
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                            Typeface.DEFAULT_BOLD
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                            .setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.sky_blue
                                                )
                                            )
                                    } else {
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).typeface =
                                            Typeface.DEFAULT_BOLD
                                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                                            .setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.dark_gray
                                                )
                                            )
                                    }
                                    var url: String? = null
                                    url = Constant.getUserUserThumbUrl()
                                        .toString() + messageList.reply!!
                                        .userId + "/" + messageList.reply!!.user!!.full_name
                                    Glide
                                        .with(context)
                                        .load(url)
                                        .apply(
                                            RequestOptions.bitmapTransform(
                                                RoundedCorners(
                                                    Constant.getImageCornerSize()
                                                )
                                            )
                                        )
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(
                                            Constant.getdrawable(
                                                context, Constant
                                                    .getName(messageList.reply!!.user!!.full_name)
                                            )
                                        )
                                        .error(
                                            Constant.getdrawable(
                                                context, Constant
                                                    .getName(messageList.reply!!.user!!.full_name)
                                            )
                                        )
                                        .into(itemView.findViewById(R.id.imgMarker_reply))
                                } else {
                                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location_reply).visibility =
                                        View.GONE
                                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                                        View.GONE
                                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                                        View.GONE
                                    imageURL = Constant.getMapUlr(
                                        messageList.reply!!.meta_data!!["lat"], messageList.reply!!.meta_data!!["lng"]

                                    )
                                }
                                val imageView2 = itemView.findViewById<ImageView>(R.id.imgUserMessageReply)
                                val imageLoader = ImageLoader.Builder(context)
                                    .build()
                                val request = ImageRequest.Builder(context).apply {
                                    data(imageURL)
                                    target(imageView2)
                                    placeholder(Constant.progrssbarGif(context))
                                    error(R.drawable.drawable_white_cornor)
                                    transformations(RoundedCornersTransformation(radius = 12f))
                                    diskCachePolicy(CachePolicy.DISABLED)
                                }.build()
                                imageLoader.enqueue(request)
                            } else {
                                Constant
                                    .showlog("devtrace ====> replay with location but no data found")
                            }
                        } else if (messageList.reply!!.messageType == MessageType.Document.type || messageList.reply!!.messageType == MessageType.Audio.type || messageList.reply!!.messageType == MessageType.Contact.type) {
                            if (messageList.reply!!.attachments!!.size > 0) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).text =
                                    messageList.reply!!.attachments!!.get(0).displayName
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                    View.GONE
                            } else {
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                    View.VISIBLE
                                itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                View.GONE
                            itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                        View.VISIBLE
                    if (messageList.reply!!.messageType == MessageType.Document.type || messageList.reply!!.messageType == MessageType.Audio.type || messageList.reply!!.messageType == MessageType.Contact.type) {
                        if (!(messageList.reply!!.attachments!!.size > 0)) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocumentReply).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).visibility =
                                View.VISIBLE
                            itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).visibility =
                                View.VISIBLE
                        }
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).visibility =
                    View.GONE
            }

            /**
             * @description Shows the link preview of the message.
             */
            val meta_data = messageList.meta_data
            val linearLayout: LinearLayout =
                itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
            val imageView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.imgLinkPreview)
            val textView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.txtPreviewLinkTitle)
            val desc: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.txtPreviewLinkDesc)
            Constant.loadPrevieUrl(
                context, meta_data, linearLayout,
                imageView, textView, desc
            )

            /**
             * @description Shows the meeting view when the message is a meeting.
             */
            if (messageList.messageType == MessageType.Meeting.type) {
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).setVisibility(View.GONE)
                //In Case of Meeting Message
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setVisibility(View.GONE)
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).setText("")
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).setVisibility(View.VISIBLE)
                val title = messageList.meta_data!!["title"]
                val timeZone = messageList.meta_data!!["timezone"]
                val start_timedate = messageList.meta_data!!["start_time"]
                val end_timedate = messageList.meta_data!!["end_time"]
                val meetingCreatedBy = messageList.meta_data!!["created_by"]
                val shareMeetingUrl = messageList.meta_data!!["join_url"]
                val startMeetingUrl = messageList.meta_data!!["start_url"]
                val meetingID = messageList.meta_data!!["meeting_id"]
                val repeat: String? = messageList.meta_data!!["repeat"]

                if (repeat != null && repeat.isNotBlank() && messageList.meta_data!!["repeat"]
                        .equals(
                            "Never",
                            ignoreCase = true
                        ).not()
                ) {
                    val repeat_string: String? = messageList.meta_data!!["repeat"]
                    itemView.findViewById<AppCompatTextView>(R.id.txt_repeat).text =
                        ": $repeat_string"
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_repeat).setVisibility(View.GONE)
                }
                // start_url must be present for the !!. A value with no "=" splits into a single
                // part and gives a null token.
                val array = startMeetingUrl!!.split("=")
                val meeting_Token = array.getOrNull(1)
                Constant.showlog("Meeting value = subject >$title")
                Constant.showlog("Meeting value = timeZone >$timeZone")
                Constant.showlog("Meeting value = start_timedate >$start_timedate")
                Constant.showlog("Meeting value = end_timedate >$end_timedate")
                Constant.showlog("Meeting value = meetingCreatedBy >$meetingCreatedBy")
                Constant.showlog("Meeting value = shareMeetingUrl >$shareMeetingUrl")
                Constant.showlog("Meeting value = startMeetingUrl > [hidden]")
                Constant.showlog("Meeting value = meetingID >$meetingID")
                Constant.showlog("Meeting value = meeting_Token > [hidden]")

                /**
                 * @description:  The meeting creator gets the start button, the other participants the join button.
                 */
                var stratUrl: String? = ""
                if (strUserId == meetingCreatedBy) {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_start).text =
                        context.resources.getString(R.string.meeting_details_start)
                    stratUrl = startMeetingUrl
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_start).text =
                        context.resources.getString(R.string.jitsi_join)
                    stratUrl = shareMeetingUrl
                }


                /**
                 * @description:  Set the details
                 */
                // set subject
                itemView.findViewById<AppCompatTextView>(R.id.txt_subject).text = ": $title"
                // set timezon
                itemView.findViewById<AppCompatTextView>(R.id.txt_timezone).text = ": $timeZone"
                // set date
                itemView.findViewById<AppCompatTextView>(R.id.txt_start_date).text =
                    ": " + Constant.ConvertDateFormateString(
                        start_timedate,
                        DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                        DATE_DD_MMM_YYYY,
                        timeZone
                    )
                itemView.findViewById<AppCompatTextView>(R.id.txt_start_time).text =
                    ": " + Constant.ConvertDateFormateString(
                        start_timedate,
                        DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                        DATE_HH_MM_AMPM_,
                        timeZone
                    )

                itemView.findViewById<AppCompatTextView>(R.id.txt_end_date).text =
                    ": " + Constant.ConvertDateFormateString(
                        end_timedate,
                        DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                        DATE_DD_MMM_YYYY,
                        timeZone
                    )
                itemView.findViewById<AppCompatTextView>(R.id.txt_end_time).text =
                    ": " + Constant.ConvertDateFormateString(
                        end_timedate,
                        DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                        DATE_HH_MM_AMPM_,
                        timeZone
                    )

                /**
                 * @description: Start or join the meeting.
                 */
                itemView.findViewById<AppCompatTextView>(R.id.btn_start)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stratUrl)))
                        }
                    })

                /**
                 * @description: Share the meeting.
                 */
                itemView.findViewById<AppCompatTextView>(R.id.btn_share)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "$title\n$shareMeetingUrl")
                            context.startActivity(Intent.createChooser(shareIntent, title))
                        }
                    })
            } else {
                // Without Meeting Message
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).setVisibility(View.GONE)


                //Meeting reciver visble and invisble
                itemView.findViewById<AppCompatImageView>(R.id.img_Cummentes_Meeting_reciver)
                    .setVisibility(View.GONE)
            }


            /**
             * @description The instance of the forward message
             *  This method is to set the FORWARDED message to the user .
             *  If message is forwarded , then forwarded message message icon and text message is visible
             */
            if (messageList.getis_forwarded() == true || messageList.getis_reminder() == true || messageList.getis_private() == true) {
                if (messageList.getis_forwarded() == true) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_forward_gray_light)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_forward))
                    itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded).setText(R.string.chat_adapter_forwarded)
                    itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                        View.VISIBLE
                } else if (messageList.getis_reminder() == true) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_snooze_gray_light)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_forward))
                    if (itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility == View.VISIBLE || (messageList.meta_data != null) && messageList.meta_data!!.containsValue(
                            context.resources.getString(R.string.chat_adapter_meeting)
                        )
                    ) {
                        itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded)
                            .setText(R.string.chat_adapter_reminder)
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded)
                            .setText(R.string.self_reminders)
                    }
                    itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                        View.VISIBLE
                } else if (messageList.getis_private() == true) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_reply_gray_light)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_forward))
                    itemView.findViewById<AppCompatTextView>(R.id.txtMessageForwarded)
                        .setText(R.string.chat_adapter_private_caps)
                    itemView.findViewById<AppCompatTextView>(R.id.txt_self).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.img_forward).visibility =
                        View.GONE
                }
                itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_forward).visibility = View.GONE
            }

            /**
             * @description Shows the text of the message when it is not empty.
             */
            if (messageList.message.isNullOrEmpty() == false) {
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                    View.VISIBLE
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                    .setText(messageList.message)
            } else {
                itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji).visibility =
                    View.GONE
            }

            /**
             * @description Shows the attachment views depending on the message type.
             */
            Constant.showlog(
                " ChatAdapter   messageList.getMessageType() " + messageList.messageType
            )
            if (messageList.messageType == MessageType.Image.type || messageList.messageType == MessageType.Video.type || messageList.messageType == MessageType.Document.type || messageList.messageType == MessageType.Audio.type || messageList.messageType == MessageType.Contact.type || messageList.messageType == MessageType.Location.type) {
                try {
                    itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).setVisibility(View.GONE)
                    itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.rel_live_location).visibility =
                        View.GONE

                    /**
                     * File information indicator
                     */
                    if (messageList.attachments!!.size > 0) {
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            messageList.attachments!!.get(0).extension!!.uppercase(Locale.getDefault())
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                            messageList.attachments!!.get(0).displayName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).visibility =
                    View.VISIBLE

                /**
                 * Audio message type
                 */
                if (messageList.messageType == MessageType.Audio.type) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_filetype_mic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_filetype))
                    itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility =
                        View.GONE
                } else if (messageList.messageType == MessageType.Contact.type) {
                    // Contact message type
                    try {
                        if (messageList.attachments!!.size > 0) {
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                                context.resources.getString(R.string.chat_adapter_contact_caps)
                            itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                                messageList.attachments!!.get(0).displayName!!.replace(
                                    "." + messageList.attachments!!.get(0).extension!!, ""
                                )
                            itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility =
                                View.VISIBLE
                            var userRecentModel: UserRecentModel? = UserRecentModel()
                            userRecentModel = Constant
                                .CheckExistingUser(messageList)
                            /**
                             * @description an existing user gets the message button instead of the invite button
                             */
                            if (userRecentModel.user_id != null && userRecentModel.user_id!!
                                    .isNotEmpty()
                            ) {
                                messageList.isExisitingUserID = userRecentModel.user_id
                                itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage).text =
                                    context.resources.getString(R.string.chat_adapter_message_caps)
                                if (senderView == RECEIVER_VIEW) {
                                    itemView.findViewById<AppCompatTextView>(R.id.txtAddContact).visibility =
                                        View.GONE
                                    itemView.findViewById<View>(R.id.view_bar_contact).visibility =
                                        View.GONE
                                }
                            } else {
                                itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage).text =
                                    context.resources.getString(R.string.chat_adapter_invite)
                            }
                            Constant
                                .showlog("Chatadapteradpater ==> txtSendMessage  userRecentModel==>" + userRecentModel.full_name)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                        context.resources.getString(R.string.chat_adapter_audio_caps)
                    itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility =
                        View.GONE
                }
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                    View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                    View.GONE
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                    View.GONE
                val imgFileString: String =
                    Constant.getFileNameFromMessage(messageList)
                val directory = rootFile

                var fileOut = File(directory, imgFileString)

                // load file under audio message type on chat list
                if (messageList.messageType == MessageType.Audio.type) {
                    val mDirectory = rootAudioFile
                    fileOut = File(mDirectory, imgFileString)
                    if (fileOut.exists()) {
                        itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility =
                            View.VISIBLE
                        if (messageList.isPlaying) {
                            itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                                .setBackgroundResource(R.drawable.ic_media_pause)
                            itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).progress =
                                messageList.seekProgress
                            itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).max =
                                messageList.seekMax
                            Constant
                                .showlog("MediaAdapter update seekbar progress" + messageList.seekProgress)
                            Constant
                                .showlog("MediaAdapter update seekbar max" + messageList.seekMax)
                        } else {
                            itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                                .setBackgroundResource(R.drawable.ic_audio_play)
                            itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).max = 0
                            itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat).progress = 0
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_audio_tab).visibility =
                            View.GONE
                    }
                }
                if (fileOut.exists() && (messageList.status == "5" || messageList.status == "7")) {
                    itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                        View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.GONE
                } else {
                    if (messageList.status == "2" || messageList.status == "1" || messageList.status == "3") {
                        if (messageList.messageType == MessageType.Contact.type) {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                View.GONE
                            com.app.aaochat.utils.logDebug("Chatadapteradapter start auto downloading for contact")
                            Constant.startDownloadFile(messageList)
                        } else {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                        }
                    } else if (ApplicationClass.Companion!!.downloadingFileArrayList.contains(
                            messageList.messageId
                        )
                    ) {
                        if (messageList.messageType == MessageType.Contact.type) {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                View.GONE

                            com.app.aaochat.utils.logDebug("Chatadapteradapter start auto downloading for contact")
                            Constant.startDownloadFile(messageList)
                        } else {
                            itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                        }
                    } else {
                        itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                            View.VISIBLE
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                    View.GONE
                if (messageList.status != "5") {
                    itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility = View.VISIBLE
                }
                itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility = View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                    View.VISIBLE
                itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                    View.GONE
                itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                    View.GONE
                if (messageList.attachments!!.size != 0) {
                val url: String =
                    Constant.userAttachmentThumbUrl + messageList.attachments!!.get(
                        0
                    ).fileId

                val imgFileString: String =
                    Constant.getFileNameFromMessage(messageList)
                val directory = rootVideoFile
                var fileOut = File(directory, imgFileString)
                if (messageList.messageType == MessageType.Video.type) {
                    val mDirectory = rootVideoFile
                    fileOut = File(mDirectory, imgFileString)
                } else if (messageList.messageType == MessageType.Image.type) {
                    val mDirectory = rootImageFile
                    fileOut = File(mDirectory, imgFileString)
                }
                Constant.showlog(" ChatAdapter adapter File Upload url = $url")
                Constant
                    .showlog(" ChatAdapter adapter File Upload position = $position")
                Constant
                    .showlog(" ChatAdapter adapter File Upload name = $imgFileString")
                Constant
                    .showlog(" ChatAdapter adapter File Upload fileOut.name = " + fileOut.name)
                Constant
                    .showlog(" ChatAdapter adapter File Upload  status= " + messageList.status)
                Constant
                    .showlog(" ChatAdapter adapter File Upload  exist = " + fileOut.exists())
                if (fileOut.exists() && (messageList.status == "5" || messageList.status == "1" || messageList.status == "7" || messageList.status == "3")) {
                    // Display the message image file
                    val imageView = itemView.findViewById<ImageView>(R.id.imgUserMessageThumb)
                    val selectedImageUri = Uri.fromFile(fileOut)

                    imageView.load(selectedImageUri) {
                        crossfade(true)
                        placeholder(Constant.progrssbarGif(context))
                        error(R.drawable.drawable_white_cornor)
                        transformations(RoundedCornersTransformation(Constant.getImageCornerSizeChat().toFloat()))
                        diskCachePolicy(CachePolicy.DISABLED)
                    }

                    if (messageList.messageType == MessageType.Image.type) {
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.GONE
                    } else if (messageList.messageType == MessageType.Video.type) {
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.VISIBLE
                    }
                    if (messageList.status == "1" || messageList.status == "3") {
                        itemView.findViewById<ProgressBar>(R.id.progress_download).visibility = View.VISIBLE
                    } else if (messageList.status == "5") {
                        itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                        itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                            View.GONE
                        itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ProgressBar>(R.id.progress_download).visibility = View.GONE
                        itemView.findViewById<ProgressBar>(R.id.progress_file).visibility = View.GONE
                    }
                } else {
                    if (messageList.messageType == MessageType.Video.type) {
                        Glide
                            .with(context)
                            .load(R.mipmap.attachment_video)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemView.findViewById(R.id.img_filetype))
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            context.resources.getString(R.string.chat_adapter_video_caps)
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility =
                            View.GONE
                        itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).visibility =
                            View.VISIBLE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                            View.GONE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                            View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus).visibility =
                            View.GONE

                        try {
                            if (messageList.attachments!!.size > 0) {
                                itemView.findViewById<AppCompatTextView>(R.id.txtFileDocument).text =
                                    messageList.attachments!!.get(0).displayName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                            ContextCompat.getDrawable(context, R.mipmap.attachment_video)
                        if (listType.equals("schedule", ignoreCase = true)) {
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                View.GONE

                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                            if (messageList.status == "2") {
                                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                            } else if (ApplicationClass.Companion!!.downloadingFileArrayList.contains(
                                    messageList.messageId
                                )
                            ) {
                                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                            } else {
                                itemView.findViewById<ProgressBar>(R.id.progress_file).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {

                        // image
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).text =
                            context.resources.getString(R.string.chat_adapter_image_caps)
                        itemView.findViewById<LinearLayout>(R.id.ll_meeing_tab).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.frameLayoutFile).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_frameLayoutFile).visibility =
                            View.GONE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessageThumb).visibility =
                            View.VISIBLE
                        itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage).visibility =
                            View.GONE
                        itemView.findViewById<FrameLayout>(R.id.frameLayoutImage).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtFileExtensionDocument).visibility =
                            View.GONE
                            val url1: String =
                                Constant.userAttachmentThumbUrl + messageList.attachments!!.get(
                                    0
                                ).fileId

                        // Display the message image file
                        com.app.aaochat.utils.logDebug("MessageEnd url $url1")
                        val imgaeView = itemView.findViewById<ImageView>(R.id.imgUserMessageThumb)
                        imgaeView.load(url1)  {
                            crossfade(true)
                            placeholder(R.drawable.v90g_placeholder)
                            error(R.drawable.drawable_white_cornor)
                            transformations(RoundedCornersTransformation(Constant.getImageCornerSizeChat().toFloat()))
                        }
                        // In the schedule list the download and progress views are not shown
                        if (listType?.contains("schedule") == true) {
                            itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                View.GONE
                            itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                View.GONE
                            itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                View.GONE
                        } else {
                            val downloadStatus = messageList.status
                            val currentStatus2 = messageList.messageId
                            if (messageList.status == "2") {
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                    View.VISIBLE
                                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                            } else if (ApplicationClass.Companion!!.downloadingFileArrayList.contains(
                                    messageList.messageId
                                )
                            ) {
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.GONE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.GONE
                                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                    View.VISIBLE
                                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                            } else {
                                itemView.findViewById<AppCompatImageView>(R.id.FileDownload).visibility =
                                    View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.txtview).visibility =
                                    View.VISIBLE
                                itemView.findViewById<ProgressBar>(R.id.progress_download).visibility =
                                    View.GONE
                                itemView.findViewById<RelativeLayout>(R.id.ll_file_download).visibility = View.VISIBLE
                            }
                        }
                    }
                }
                }
            }
            if (messageList.messageType == MessageType.Image.type || messageList.messageType == MessageType.Video.type || messageList.messageType == MessageType.Audio.type || messageList.messageType == MessageType.Contact.type || messageList.messageType == MessageType.Document.type) {
                if (messageList.messageType == MessageType.Video.type) {
                    Glide
                        .with(context)
                        .load(R.mipmap.attachment_video)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_filetype))
                } else if (messageList.messageType == MessageType.Audio.type) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_filetype_mic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_filetype))
                } else if (messageList.messageType == MessageType.Contact.type) {
                    Glide
                        .with(context)
                        .load(R.drawable.ic_filetype_contact)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById(R.id.img_filetype))
                } else if (messageList.messageType == MessageType.Document.type) {
                    Constant.setDocumentFileIcon(
                        context,
                        messageList,
                        itemView.findViewById(R.id.img_filetype)
                    )
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.img_filetype).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_filetype_other
                        )
                }
            }


            // Click events and listener for the Receiver viewholder
            itemView.setOnClickListener(senderClickListener)
            itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<LinearLayout>(R.id.frameLayoutFile)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<FrameLayout>(R.id.frameLayoutImage)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<AppCompatImageView>(R.id.FileDownload)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<LinearLayout>(R.id.linearLinkChatMessage)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<AppCompatImageView>(R.id.txtview)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<ShapeableImageView>(R.id.imgUserMessage)
                .setOnClickListener(senderClickListener)

            // Long click events and listener for the Receiver viewholder
            itemView.setOnLongClickListener(selfListLong)
            itemView.findViewById<EmojiconTextView>(R.id.txtUserMessage_emoji)
                .setOnLongClickListener(selfListLong)
            itemView.findViewById<LinearLayout>(R.id.frameLayoutFile)
                .setOnLongClickListener(selfListLong)
            itemView.findViewById<FrameLayout>(R.id.frameLayoutImage)
                .setOnLongClickListener(selfListLong)

            //Live Location Click Event
            itemView.findViewById<AppCompatTextView>(R.id.txtLocationStatus)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<AppCompatImageView>(R.id.imgStartMessage)
                .setOnClickListener(senderClickListener)

            //Contact Click Event
            itemView.findViewById<AppCompatTextView>(R.id.txtAddContact)
                .setOnClickListener(senderClickListener)
            itemView.findViewById<AppCompatTextView>(R.id.txtSendMessage)
                .setOnClickListener(senderClickListener)
        }
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(list: ArrayList<Message>, messageList: Message) {
            val textView: TextView = itemView.findViewById<AppCompatTextView>(R.id.txtNotificationMessage)

            textView.text = messageList.message!!.trim()
            val currentDate =
                Constant.dateString(messageList.timestamp!!.toLong(), Constant.DATE_DD_MMM_YYYY)
            if (adapterPosition == 0 && list.size == 0 || adapterPosition == list.size - 1) {
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtcenterdate).text = currentDate
            } else if (adapterPosition < list.size - 1) {
                // for general position
                val message = list[adapterPosition + 1]
                if (message.timestamp != null) {
                    val nextDate =
                        Constant.dateString(message.timestamp!!.toLong(), Constant.DATE_DD_MMM_YYYY)
                    if (currentDate == nextDate) {
                        itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtcenterdate).text = currentDate
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        ExoPlayerClass.Companion.releaseExoPlayer(holder)
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * @param message the messageArrayList which required to copy to the clipboard.
     * @param context: the context from the view
     * This method is used to copy the content of the messageArrayList to the clipboard and show a toast of copied to clipboard to the user.
     */
    private fun copyTextToClipboard(message: String?, context: Context) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText(
            Objects.requireNonNull<CharSequence>(
                context.resources!!.getString(R.string.copied_text)
            ).toString(), message
        )
        val toast =
            Toast.makeText(context, context.resources.getString(R.string.copied_text), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        clipboard.setPrimaryClip(clip)
    }
}
