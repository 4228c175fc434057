/*
 * Shows a chat's shared media filtered to one attachment kind, and reacts to row taps and to
 * download progress. filterMessages builds filterMessageList from messageList by tab, by channel
 * and by first message per attachment file id. That list then drives the item count, binding,
 * clicks and status updates. Photo and video tabs use MediaViewHolder grid tiles, while audio and
 * document tabs use MediaSingleViewHolder rows with wrapped height. Most actions go to the
 * MediaActionHandler as an action string; audio rows play or stop in place when no action mode is
 * open. Download callbacks rewrite a message's status ("2", "5" or "8") and rebind its row.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.SocketHelper
import com.app.aaochat.customview.AttachmentView
import com.app.aaochat.databinding.RowMediaBinding
import com.app.aaochat.databinding.RowMediaSingleBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sndkcorp.aaochat.R
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import java.io.File
import java.util.Objects

/**
 * Takes the unfiltered messageList and a MediaActionHandler that receives the row actions this
 * adapter does not handle itself. A non-empty channel_id restricts the shown media to that
 * channel. The adapter is also a DownloadListener, so download callbacks update its rows.
 */
class MediaAdapter(
    var context: Context,
    var channel_id: String,
    var messageList: List<Message>,
    var selectGroupMemobers: MediaActionHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DownloadListener  {
    /**
     * Set from outside while multi-select is active; when non-null, tapping an audio row selects
     * it through the handler instead of playing it.
     */
    var actionMode: ActionMode? = null
    /**
     * 0 = images, 1 = videos, 2 = audio, any other value = documents; both filterMessages and
     * getItemViewType read it, so a tab change affects every row.
     */
    var selectedTab = 0

    /**
     * The list actually displayed: item count, binding, clicks and status updates all index into
     * it, never into messageList. It holds the same Message objects, so status and playback flags
     * written through it are also seen through messageList.
     */
    var filterMessageList = ArrayList<Message>()
    var adapter: MediaAdapter = this

    init {
        // Starts on the images tab, so the first display shows only Image messages.
        filterMessages(0)
    }
    /**
     * Rebuilds filterMessageList in three passes: by message type for the tab, then by channel,
     * then by attachment file id. It does not notify the adapter, so a call after construction
     * must be followed by a refresh from the caller.
     */
    fun filterMessages(selectedTab: Int){
        this.selectedTab = selectedTab
        if (selectedTab == 0) {
            filterMessageList = messageList.filter { it.messageType == MessageType.Image.type } as ArrayList<Message>

        } else if (selectedTab == 1) {
            filterMessageList = messageList.filter { it.messageType == MessageType.Video.type } as ArrayList<Message>

        } else if (selectedTab == 2) {
            filterMessageList = messageList.filter { it.messageType == MessageType.Audio.type } as ArrayList<Message>
        } else {
            filterMessageList = messageList.filter { it.messageType == MessageType.Document.type } as ArrayList<Message>
        }
        // A non-empty channel_id keeps only messages of that channel; each message then needs a
        // channelId, because the !! throws on null.
        if (channel_id.isNotEmpty()) {
            filterMessageList = filterMessageList.filter { it.channelId!!.equals(channel_id) } as ArrayList<Message>
        }
        // Create a set to track already seen attachment file ids
        val fileUrlSet = HashSet<String?>()

        // Keep only the first message for each attachment file id
        filterMessageList = filterMessageList.filter { message ->
            // add() returns false when the file id is already in the set
            val fileID: String? = message.attachments?.get(0)?.fileId

            // Messages without attachments give a null id, and the set accepts null once, so only
            // the first of them survives. Example: file ids a, b, a, null, null keep the messages
            // at positions 0, 1 and 3.
            fileUrlSet.add(fileID)
        } as ArrayList<Message>

        Constant.showlog("MediaActivity MediaAdapter  else filterMessageList   ${filterMessageList.size}")

    }

    /**
     * viewType 1 (audio and document tabs) inflates a list row whose height wraps its content;
     * viewType 0 (photo and video tabs) inflates a grid tile. Both casts to
     * GridLayoutManager.LayoutParams require the RecyclerView to use a GridLayoutManager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if(viewType==1) {
            viewHolder = MediaSingleViewHolder(
                RowMediaSingleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            val layoutParams: GridLayoutManager.LayoutParams =
                viewHolder.binding.root.layoutParams as GridLayoutManager.LayoutParams

            val wrapContentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = wrapContentHeight
            viewHolder.binding.root.minimumHeight = wrapContentHeight
            viewHolder.binding.root.layoutParams = layoutParams
        }else{
            viewHolder = MediaViewHolder(
                RowMediaBinding.inflate(

                    LayoutInflater.from(
                        parent.context
                    ), parent, false

                )
            )
            // Tile height is the parent width divided by the column count from resources, giving
            // near-square cells; for instance, a 1080-pixel-wide list with 3 columns gets
            // 360-pixel-tall tiles.
            val imageWidth: Int =
                parent.measuredWidth / context.resources.getInteger(R.integer.activity_column)
            val layoutParams: GridLayoutManager.LayoutParams =
                viewHolder.binding.root.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.height = imageWidth
            viewHolder.binding.root.minimumHeight = imageWidth
            viewHolder.binding.root.layoutParams = layoutParams
        }
        return viewHolder
    }

    /**
     * The type depends only on the current tab, not on the position, so every row in the list
     * shares one layout.
     */
    override fun getItemViewType(position: Int): Int {

        if(selectedTab>=2){
            //for audio and docs
            return 1
        }else{
            //for Photos and videos
            return 0
        }

    }

    /**
     * Binding is delegated to the holder type; the adapter then installs the row click, which
     * either plays audio in place or defers to the handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MediaSingleViewHolder) {

            val message = filterMessageList.get(position)
            holder.bindItems(message, context, selectGroupMemobers,messageList, position)

        } else if (holder is MediaViewHolder) {
            val message = filterMessageList.get(position)
            holder.bindItems(message, context, selectGroupMemobers,messageList, position)

        }

        holder.itemView.setOnClickListener {

            val message = filterMessageList.get(position)

            // Only audio rows are played in place, and only with no action mode open; with action
            // mode open, and for every other media type, the tap goes to the handler as a "row"
            // action.
            if (message.messageType != null && message.messageType!!.equals(MessageType.Audio.type)) {

                // play single audio
                if (actionMode == null) {


                    // A second tap on the playing row stops playback. The icon is reset at once
                    // and the row is rebound, which zeroes its seekbar because isPlaying is now
                    // false.
                    if(message.isPlaying){
                        Constant.showlog("MediaAdapter onBindViewHolder" + message.seekProgress)
                        val ivaudioPlay =   holder.itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                        ivaudioPlay.setBackgroundResource(R.drawable.ic_audio_play)
                        Constant.StopMediaPlayer()
                        message.isPlaying = false
                        notifyItemChanged(position)

                    }else{
                        // Before a new track starts, any other row still marked playing is stopped
                        // and rebound, so at most one row shows the pause icon.
                        for (i in filterMessageList.indices) {
                            if (i != position) {
                                if (filterMessageList[i].isPlaying) {
                                    Constant.StopMediaPlayer()

                                    filterMessageList[i].isPlaying = false
                                    notifyItemChanged(i)
                                }
                            }
                        }
                        val audioName = Constant.getFileNameFromMessage(message)
                        // play the selected audio file
                            Constant.showlog("MediaActivity selectGroupMemober  position -  $audioName")
                            // The audio path is the message's file name inside
                            // ChatAdapterAdapter.rootAudioDir, the same directory name lookup used
                            // for downloaded audio.
                            val fileBasePath: String = ChatAdapterAdapter.rootAudioDir
                            val audio_filePath = File(fileBasePath, audioName).absolutePath
                            Constant.playAudio(context, audio_filePath, holder.itemView.findViewById(R.id.audio_seekbar), holder.itemView.findViewById(R.id.iv_attachment_play), message, position, MediaProgressListener(this))
                    }



                } else {
                    // showing selected item functions
                    selectGroupMemobers.onItemAction(message, "row")
                }
            }else {

                // Image taps log the message's download fields, then send the same "row" action as
                // every other non-audio tap.
                if (message.messageType != null && message.messageType!!.equals(MessageType.Image.type)) {
                    Constant.showlog("MediaActivity getMessageType position -  ${position}")
                    Constant.showlog("MediaActivity getMessageType downloadId -  ${message.downloadId}")
                    Constant.showlog("MediaActivity getMessageType ChannelId-  ${message.channelId}")
                    Constant.showlog("MediaActivity getMessageType downloadId-  ${message.downloadId}")
                    Constant.showlog("MediaActivity getMessageType fileName -  ${message.fileName}")
                    Constant.showlog("MediaActivity getMessageType fileId -  ${message.attachments!![0].fileId}")
                    Constant.showlog("MediaActivity getMessageType status-  ${message.status}")
                }

                selectGroupMemobers.onItemAction(message,"row")
            }

        }

    }

    /**
     * List row for audio and document messages. Because holders are recycled, each bind resets the
     * optional views before showing the ones this message needs.
     */
    class MediaSingleViewHolder(var binding: RowMediaSingleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            message: Message,
            context: Context, selectGroupMemobers: MediaActionHandler, mMessageList: List<Message>,position: Int
        ) {
            // Play icon and seekbar start hidden and are shown again only for downloaded audio
            // further down.
            binding.ivAttachmentPlay.visibility = View.GONE
            binding.audioSeekbar.visibility = View.GONE
            binding.txtTimeRecent.visibility = View.VISIBLE
            binding.txtTimeRecent.text =
                "" + Constant.dateString(message.timestamp!!.toLong(), Constant.DATE_D_MMM_YYYY_H_MM_AMPM)

            //selection
            if (message.isselectchat == true) {
                binding.closeSelectItem.visibility= View.VISIBLE
            } else {
                binding.closeSelectItem.visibility = View.GONE
            }
            val fileName = Constant.getFileNameFromMessage(message)
            binding.txtUserNameRecent.visibility = View.VISIBLE
            binding.txtUserNameRecent.text = message.attachments!![0].displayName

            // Audio gets a microphone background and documents get an icon from
            // setDocumentFileIcon; the Glide load below then draws the server thumbnail into the
            // same view.
            if (message.messageType != null && message.messageType!!.equals(MessageType.Audio.type)) {

                binding.imgUserRecent.setBackgroundResource(R.drawable.ic_filetype_mic)

            }else if (message.messageType != null && message.messageType!!.equals(MessageType.Document.type)) {

                Constant.setDocumentFileIcon(context,message,binding.imgUserRecent)

            }

            val thumb_url = Constant.userAttachmentThumbUrl + message.attachments!![0].fileId
            Glide.with(context)
                .load(thumb_url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgUserRecent)


            //for download file
            if (message.status.equals("5", false)) {
                // Status "5" is what onCompleted writes, and here it means downloaded. "2" comes
                // from onProgress and shows the progress bar. Any other value, such as "8" after
                // onError, shows the download button unless the message id is in
                // ApplicationClass.strArray.
                binding.ivMediaDownload.visibility = View.GONE
                message.status="5"
                binding.progressFile.visibility = View.GONE
                if (message.messageType != null && message.messageType!!.equals(MessageType.Audio.type)) {

                    binding.ivAttachmentPlay.visibility = View.VISIBLE
                    binding.audioSeekbar.visibility = View.VISIBLE


                    // A playing message gets back its pause icon and saved seek progress and max,
                    // so a playing row that scrolls away and back keeps its position; otherwise
                    // the bar is zeroed.
                    if(message.isPlaying){
                        binding.ivAttachmentPlay.setBackgroundResource(R.drawable.ic_media_pause)
                        binding.audioSeekbar.progress = message.seekProgress
                        binding.audioSeekbar.max = message.seekMax

                        Constant.showlog("MediaAdapter update seekbar progress" + message.seekProgress)
                        Constant.showlog("MediaAdapter update seekbar max" + message.seekMax)

                    }else{
                        binding.ivAttachmentPlay.setBackgroundResource(R.drawable.ic_audio_play)
                        binding.audioSeekbar.max = 0
                        binding.audioSeekbar.progress = 0
                    }
                } else {

                    binding.ivAttachmentPlay.visibility = View.GONE
                    binding.audioSeekbar.visibility = View.GONE
                }

            } else if (message.status != "2") {

                // A message id found in ApplicationClass.strArray counts as already downloading,
                // so the progress bar replaces the download button even when the status is not
                // "2".
                if(!ApplicationClass.strArray.contains(message.messageId!!)){
                    binding.ivMediaDownload.visibility = View.VISIBLE
                    binding.progressFile.visibility = View.GONE
                }else{
                    binding.ivMediaDownload.visibility = View.GONE
                    binding.progressFile.visibility = View.VISIBLE
                }


            } else {
                binding.ivMediaDownload.visibility = View.GONE
                binding.progressFile.visibility = View.VISIBLE
            }
            //download file
            binding.ivMediaDownload.setOnClickListener(MediaClickListener(message, selectGroupMemobers, fileName, 0))

            //for goto chat
            binding.ivGotoChat.setOnClickListener(MediaItemClickListener(selectGroupMemobers, message, 0))

            // Long press on the whole row; the trailing flag passed to each listener here is 0,
            // and MediaViewHolder passes 1.
            binding.root.setOnLongClickListener(RecentLongClickListener(selectGroupMemobers, message, 0))
        }

        /**
         * MediaViewHolder's companion forwards its download, go-to-chat and long-press calls to
         * these three functions.
         */
        companion object {
            @JvmStatic
            fun onDownloadClick(message: Message, selectGroupMemobers: MediaActionHandler, fileName: String?, view: View) {
                // A download is requested only when downloadId is -1 and the message id is not in
                // strArray, so repeated taps during a download send no second "download" action.
                // The log runs either way.
                if (message.downloadId == -1 && !ApplicationClass.strArray.contains(message.messageId!!)) {
                    selectGroupMemobers.onItemAction(message, "download")
                }
                Constant.showlog("MediaAdapter download -  $fileName")
            }

            @JvmStatic
            fun onGotoChatClick(selectGroupMemobers: MediaActionHandler, message: Message, view: View) {
                selectGroupMemobers.onItemAction(message, "gotochat")
            }

            @JvmStatic
            fun onItemLongClick(selectGroupMemobers: MediaActionHandler, message: Message, view: View): Boolean {
                selectGroupMemobers.onItemLongClick(message)
                // Returning true consumes the long press, so the row's click listener does not
                // also fire for it.
                return true
            }
        }


    }

    /**
     * Grid tile for images and videos; like the list row, it resets its views on each bind.
     */
    class MediaViewHolder(var binding: RowMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            message: Message,
            context: Context, selectGroupMemobers: MediaActionHandler, mMessageList: List<Message>,position: Int
        ) {

            // showing visibility of whole layout
            binding.ivAttachmentPlay.visibility = View.GONE
            binding.txtTimeRecent.visibility = View.VISIBLE
            binding.txtTimeRecent.text =
                "" + Constant.dateString(message.timestamp!!.toLong(), Constant.DATE_D_MMM_YYYY_H_MM_AMPM)


            if (message.isselectchat == true) {
                binding.closeSelectItem.visibility= View.VISIBLE
            } else {
                binding.closeSelectItem.visibility = View.GONE
            }
            //show load image
            val fileName = Constant.getFileNameFromMessage(message)
            val thumb_url: Any


            // Defaults to the image directory, and videos switch to the video directory below; the
            // path is only loaded once the media is downloaded.
            var file = File(ChatAdapterAdapter.rootImageFile, fileName)

            if (message.messageType != null && message.messageType!!.equals(MessageType.Video.type)) {

                file = File(ChatAdapterAdapter.rootVideoFile, fileName)
                binding.txtUserNameRecent.visibility = View.GONE
                binding.txtFileExtension.visibility = View.GONE
                // Videos show the play overlay here, but the downloaded branch below hides it
                // again, so only videos not yet downloaded keep it.
                binding.ivAttachmentPlay.visibility = View.VISIBLE

            }else if (message.messageType != null && message.messageType!!.equals(MessageType.Image.type)) {

                file = File(ChatAdapterAdapter.rootImageFile, fileName)
                binding.txtUserNameRecent.visibility = View.GONE
                binding.txtFileExtension.visibility = View.GONE

            }

            if ((message.messageType != null && message.messageType!!.equals(MessageType.Video.type)) ||
                (message.messageType != null && message.messageType!!.equals(MessageType.Image.type))) {

                if (message.status != "5") {
                    thumb_url = Constant.userAttachmentThumbUrl + message.attachments!![0].fileId
                } else {
                    // downloaded media is loaded from the local file
                    thumb_url = file
                }

            } else {
                // Messages of any other type fall back to the server thumbnail.
                thumb_url = Constant.userAttachmentThumbUrl + message.attachments!![0].fileId
            }

            Glide.with(context)
                .load(thumb_url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgUserRecent)



            //for file download visibility
            if (message.status.equals("5", false)) {
                // Downloaded tiles hide the download button, the progress bar and the play
                // overlay; the other two branches match MediaSingleViewHolder.
                binding.ivMediaDownload.visibility = View.GONE
                message.status="5"
                binding.progressFile.visibility = View.GONE
                binding.ivAttachmentPlay.visibility = View.GONE
            } else if (message.status != "2") {

                if(!ApplicationClass.strArray.contains(message.messageId!!)){
                    binding.ivMediaDownload.visibility = View.VISIBLE
                    binding.progressFile.visibility = View.GONE
                }else{
                    binding.ivMediaDownload.visibility = View.GONE
                    binding.progressFile.visibility = View.VISIBLE
                }

            } else {
                binding.ivMediaDownload.visibility = View.GONE
                binding.progressFile.visibility = View.VISIBLE
            }

            //for download
            binding.ivMediaDownload.setOnClickListener(MediaClickListener(message, selectGroupMemobers, fileName, 1))
            //preview
            binding.ivMediaView.setOnClickListener(
                RenameClickListener(this, fileName, message, context, selectGroupMemobers, 0)
            )

            //for goto chat
            binding.ivGotoChat.setOnClickListener(MediaItemClickListener(selectGroupMemobers, message, 1))

            binding.root.setOnLongClickListener(RecentLongClickListener(selectGroupMemobers, message, 1))
        }

        companion object {
            @JvmStatic
            fun onDownloadClick(message: Message, selectGroupMemobers: MediaActionHandler, fileName: String?, view: View) =
                MediaSingleViewHolder.onDownloadClick(message, selectGroupMemobers, fileName, view)

            @JvmStatic
            fun onGotoChatClick(selectGroupMemobers: MediaActionHandler, message: Message, view: View) =
                MediaSingleViewHolder.onGotoChatClick(selectGroupMemobers, message, view)

            @JvmStatic
            fun onItemLongClick(selectGroupMemobers: MediaActionHandler, message: Message, view: View): Boolean =
                MediaSingleViewHolder.onItemLongClick(selectGroupMemobers, message, view)

            // While the file is not downloaded yet it is previewed from the server; otherwise the
            // handler opens the local file.
            @JvmStatic
            fun onPreviewClick(
                holder: MediaViewHolder, fileName: String?, message: Message, context: Context,
                selectGroupMemobers: MediaActionHandler, view: View
            ) {
                val binding = holder.binding
                // The download button's visibility is the test for "not downloaded", so a tile
                // showing the progress bar falls through to the handler like a downloaded one. The
                // server preview passes the file URL, message type, extension and storage path to
                // AttachmentView.
                if (binding.ivMediaDownload.visibility == View.VISIBLE) {
                    Constant.showlog("MediaAdapter preview -  $fileName")
                    val extension = message.attachments!![0].extension
                    context.startActivity(
                        Intent(context, AttachmentView::class.java)
                            .putExtra(
                                Constant.AttachmentView_intentData_key_filepath,
                                Constant.userGroupProfileLoadUrl + message.attachments!![0].fileId
                            )
                            .putExtra(Constant.AttachmentView_intentData_key_messageType, message.messageType)
                            .putExtra(Constant.AttachmentView_intentData_key_fileExtention, extension)
                            .putExtra(
                                Constant.AttachmentView_intentData_key_amazonS3fileName,
                                message.attachments!![0].storagePath
                            )
                    )
                } else {
                    selectGroupMemobers.onItemAction(message, "row")
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return filterMessageList.size
    }

    /**
     * Each callback maps to a status string: progress "2", completion "5", error "8". The holders'
     * bind code reads these to choose between the download button, the progress bar and the
     * downloaded view.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        updateStatus(download,"2")
    }

    override fun onCompleted(download: Download) {
        updateStatus(download,"5")
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        Objects.toString(download.error)
        updateStatus(download,"8")
    }

   fun updateStatus(download: Download,status: String){
        // A row matches by download id or by a message id equal to the download tag
        // (case-sensitive), and only the first match is updated. Messages outside the current tab
        // are not in this list, so they keep their old status.
        val updateIndex = filterMessageList.indexOfFirst { it.downloadId == download.id || it.messageId.equals(download.tag, false) }
        if (updateIndex != -1) {
            // downloadId returns to -1 on every callback, so after an error ("8") onDownloadClick
            // can request the file again once its id has left strArray.
            filterMessageList[updateIndex].downloadId=-1
            filterMessageList[updateIndex].status=status
            notifyItemChanged(updateIndex)
        }
    }

    /**
     * Hands this adapter to SocketHelper as a DownloadListener; the status updates above arrive
     * through it, and unRegesterListener removes it again.
     */
    fun regesterListener() {
        SocketHelper.registerDownloadListener(this)
    }

    fun unRegesterListener() {
       SocketHelper.unregisterDownloadListener(this)
    }


}
