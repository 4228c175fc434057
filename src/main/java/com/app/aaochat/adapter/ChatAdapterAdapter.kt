package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.ApplicationClass
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.MigrationHelper
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R
import com.tonyodev.fetch2.Download

import java.io.File

class ChatAdapterAdapter (
    var context: Context,
    private var messageList: ArrayList<Message>,
    var trashed: Boolean,
    var messageLongClick: MessageLongClick,
    var chat_type: Int, var  listType:String,
    var area_group_id: String?,

    ):RecyclerView.Adapter<RecyclerView.ViewHolder>(),DownloadListener {
  var viewOrientation:String=""
  var strUserArray= ArrayList<String>()

    var usersGroupList= ArrayList<UserRecentModel>()
    companion object{
        var SENDER_VIEW = 0
        var isSelectmessage = true
        var scrollToMessageId =""
        var selectCount=0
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
        private var RECEIVER_VIEW = 1
        private var NOTIFICATION_VIEW=6
        var strSearchText=""

        // Runs once, when the companion is first touched, and needs ApplicationClass.context set
        // by then, or the !! throws. These directories are shared by every adapter instance.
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

       // Does nothing when the message is not in the list or already has this status. Otherwise it
       // copies the attachments too, and a null attachments list throws there.
       fun runUpdateRecord(adapter: ChatAdapterAdapter, status: String, message: Message) {
            var index = adapter.messageList.indexOfFirst { it.messageId.equals(message.messageId) }
            if (index != -1 && adapter.messageList[index].status != status) {
                adapter.messageList[index].status = status
                adapter.messageList[index].attachments = message.attachments!!

                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        Constant.log("*********getItemViewType listType-  "+listType)
        Constant.log("*********getItemViewType chat_type-  "+chat_type)
        var viewType=0
        // In these list types every row takes the same type from viewOrientation, compared
        // ignoring case. Any value other than "right", including the empty default, gives
        // RECEIVER_VIEW.
        if (listType=="reminder"||listType=="schedule"||listType=="star"||listType=="search") {
            if (viewOrientation.toLowerCase().equals("left"))
            {
                viewType = RECEIVER_VIEW
            } else if (viewOrientation.toLowerCase().equals("right")) { viewType = SENDER_VIEW }else {viewType=RECEIVER_VIEW}

        }
        else
        {

            if (messageList[position].messageType!=null&&messageList[position].messageType.equals(MessageType.Notification.type))
            {
                viewType=NOTIFICATION_VIEW
            }
            else {
                // A row counts as sent when its user_id equals the "userId" stored in preferences.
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
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row view's id and tag are set to the position it is bound at, so they become stale
        // after items move until the row is bound again.
        holder.bindingAdapterPosition


        (holder.itemView).id = position
        (holder.itemView).setTag(position.toString())
        if (getItemViewType(position) == SENDER_VIEW){
            val senderViewHolder = holder as SenderViewHolder
            val shareModel = messageList.get(position)
            senderViewHolder.bindView( shareModel,context,messageLongClick,chat_type,getItemViewType(position),strUserArray,
                area_group_id,listType,messageList,viewOrientation)
        } else if (getItemViewType(position) == RECEIVER_VIEW) {
            // Receiver rows reuse SenderViewHolder; only the inflated layout differs.
            val senderViewHolder = holder as SenderViewHolder
            val shareModel = messageList.get(position)
            senderViewHolder.bindView( shareModel,context,messageLongClick,chat_type,getItemViewType(position),strUserArray,
                area_group_id,listType,messageList,viewOrientation)
        } else if (getItemViewType(position) == NOTIFICATION_VIEW) {
            val notificationViewHolder = holder as NotificationViewHolder
            val shareModel = messageList.get(position)
            notificationViewHolder.bindView( messageList,shareModel)
        }



        // The lookup can return null because not every row layout has a play button, e.g. the
        // notification row.
        val ivPlay = (holder.itemView.findViewById<View>(R.id.iv_attachment_play) as AppCompatImageView?)
        // The listener keeps the position from this bind, so a click after items shift before
        // rebinding reads a different message.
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


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == SENDER_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_sender_message_temp, parent, false)
            holder = SenderViewHolder(view)
        } else if (viewType == RECEIVER_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_recevier_message_temp, parent, false)
            holder = SenderViewHolder(view)
        }else if (viewType == NOTIFICATION_VIEW) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.message_notification, parent, false)
            holder = NotificationViewHolder(view)
        }  else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_sender_message_temp, parent, false)
            holder = SenderViewHolder(view)
        }
        return holder
    }
     override fun onCompleted(download: Download) {




        // A download is matched by its id or by its tag equal to a messageId. Resetting downloadId
        // to -1 means later callbacks can match only by tag.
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

    override fun onProgress(download: Download, etaMilli: Long, downloadedBytesPerSec: Long) {



        var index=  messageList.indexOfFirst { it.downloadId==download.id||it.messageId.equals(download.tag) }

                download.file

                                download.tag

        // Every progress callback sets status "2" and clears downloadId, so from then on this row
        // is found only through the tag.
        if (index!=-1)
         {
             messageList[index].downloadId = -1
             messageList[index].status = "2"
             notifyItemChanged(index)
         }

    }


    override fun onError(download: Download) {
        super.onError(download)
    }



    override fun onS3FileUploadError(mMessage: Message, str: String) {

        var index=  messageList.indexOfFirst { it.messageId.equals(mMessage.messageId) }
        if (index!=-1)
        {
            messageList[index].downloadId = -1
            messageList[index].status = "8"

            notifyItemChanged(index)
        }


        // Called even when the message is not in this list, so the "8" status is passed on beyond
        // this adapter's rows.
        updateRecord(mMessage,"8")
    }


    override fun onS3FileUploadSuccess(mMessage: Message) {

        var index=0
        index=  messageList.indexOfFirst { it.messageId.equals(mMessage.messageId) }
       // Throws when attachments is null or empty, before the list row is updated.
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
    class AttachmentPlayClickListener(
        private val viewHolder: RecyclerView.ViewHolder,
        private val adapter: ChatAdapterAdapter,
        private val position: Int,

    ) :
        View.OnClickListener {
        override fun onClick(view: View) {


            // Any failure here, such as a message without attachments, is only printed, and
            // onPlayMedia is then not called.
            try {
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
}
