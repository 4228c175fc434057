package com.app.aaochat.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.SocketHelper
import com.app.aaochat.activities.ActivityTaskRunnable
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.util.Objects

class ChatAdapterAdapter(
    var context: Context,
    var messageList: ArrayList<Message>,
    chat_type: Int,
    messageLongClick: MessageLongClick,
    listType: String?,
    area_group_id: String?,
    userArray: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DownloadListener {

    var trashed = false
    lateinit var messageLongClick: MessageLongClick
    var chat_type:Int = 0
    lateinit var listType:String
    var area_group_id:String? = null
    lateinit var viewOrientation:String
    lateinit var strUserArray : ArrayList<String>
    lateinit var usersGroupList:ArrayList<UserRecentModel>
    init {
        // Throws if listType is null.
        this.listType                   = listType!!
        this.chat_type                  = chat_type
        this.messageLongClick           =  messageLongClick
        this.area_group_id              =  area_group_id
        this.strUserArray               = userArray
    }

    // View types, media folders and the current search text shared by all chat lists.
    companion object {
        var SENDER_VIEW = 0
        var RECEIVER_VIEW = 0
        var NOTIFICATION_VIEW = 0
        lateinit var rootImageDir: String
        lateinit var rootImageFile: File
        lateinit var rootVideoDir: String
        lateinit var rootVideoFile: File
        lateinit var rootAudioDir: String
        lateinit var rootAudioFile: File
        lateinit var rootfileDir: String
        lateinit var rootFile: File
        lateinit var rootTempfileDir: String
        lateinit var rootTempFile: File
        var strSearchText: String = ""
    }

    class SenderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }





    override fun getItemCount(): Int {
        return messageList.size
    }

    fun setFilter(searchText: String) {
        // strSearchText lives in the companion, so every adapter instance sees the same filter
        // text.
        strSearchText = if (searchText.isNullOrEmpty()) {
            ""
        }
        else {
            searchText
        }
    }

    fun setSearchText(strSearchText: String,value:Boolean) {
        // A toggle: the entry is removed when already present or when value is false, and added
        // only when absent, so this path never adds duplicates.
        if (strUserArray.contains(strSearchText) || !value) {
                strUserArray.remove(strSearchText)
        } else {
            strUserArray.add(strSearchText)
        }

    }

    fun setUserGroupList(usersGroupList: ArrayList<UserRecentModel>) {
        this.usersGroupList = usersGroupList
        // strUserArray is the same list the constructor received, so clearing and rebuilding it
        // also changes the caller's list. Each name gets a leading "@".
        strUserArray.clear()
        for (j in usersGroupList.indices) {
            Constant.printLog("setUserGroupList setUserGroupList messageList full_name "+usersGroupList[j].full_name)
            strUserArray.add("@"+usersGroupList[j].full_name)
        }
    }

    fun setViewMessageOrientation(value: String) {
        viewOrientation = value

    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a row's id shifts when rows above it are inserted or removed.
        return position.toLong()
    }

    override fun onUploadProgress(message: Message, total: Int, progressPercent: Int, uploadBytes: Int) {
        updateRecord(message,"3")
    }

    override fun onUploadCompleted(message: Message) {
        updateRecord(message,"5")
    }

    override fun onUploadFailed(message: Message) {
        updateRecord(message,"7")
    }
    fun updateRecord(message:Message,status:String) {
        try {
            // The runnable is posted to the main looper so the list change and its notify run on
            // the UI thread, whatever thread the upload callback came from. Any exception while
            // posting is swallowed.
            Handler(Looper.getMainLooper()).post(ActivityTaskRunnable(this, status,5,message))
        } catch (e: Exception) {
            e.message
        }
    }

    private fun applyRecordStatus(status: String, message: Message) {
        for (index in messageList.indices) {
            // The match is case-sensitive and only the first matching row is updated.
            if (messageList[index].messageId.equals(message.messageId, false)) {
                messageList[index].status = status
                notifyItemChanged(index)
                break
            }
        }
    }
    fun updateList( newList:ArrayList<Message>){

        // newList must not be messageList itself, or clear empties both. No change is notified
        // here.
        messageList.clear()
        messageList.addAll(newList)
    }

    fun updateStatus(download: Download, status:String) {
        var position = messageList.indexOfFirst {
            // A row matches either by its active download id or by a message id equal to the
            // download tag.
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
    override fun onDownloadProgress(mMessage: Message) {
        var position = messageList.indexOfFirst {
            it.downloadId == mMessage.downloadId ||it.messageId.equals(mMessage.messageId, false)
        }
        if (position != -1) {
            messageList[position].downloadId = mMessage.downloadId
            // Storing downloadId lets later callbacks match this row by id. This throws if the row
            // has no attachments.
            messageList[position].attachments!!["progress"] = mMessage.progress
            manuallyNotifyItemChanged(position)
        }
    }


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

    fun manuallyNotifyItemChanged(position: Int) {
        notifyItemChanged(position)
    }
    fun regesterListener(){
        SocketHelper.registerDownloadListener(this)
    }
    fun unRegesterListener(){
        SocketHelper.unregisterDownloadListener(this)
    }

    override fun onS3Progress(mMessage: Message, value: Long, total: Long) {
        var position = messageList.indexOfFirst {
            it.messageId.equals(mMessage.messageId, false)
        }
        // The cast runs before the position check, so a message whose attachments are null or
        // whose first element is not Attachments throws even when no row matches.
        var fileName = mMessage.attachments!![0] as Attachments
        var status=fileName.displayName
        mMessage.messageId
        if(position!=-1) {
            messageList[position].downloadId = -1
            messageList[position].status = "2"
            notifyItemChanged(position)
        }
    }
}
