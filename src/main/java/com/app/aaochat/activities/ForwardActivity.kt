/*
 * Lets the signed-in user pick recipients and either forward existing message ids or share text
 * and files received from another app's send intent. onCreate reads the intent, then loads recent
 * chats, contacts and group channels from the local database into three row lists. The selected
 * tab copies one of those lists into forwardList, which is what the adapter shows, while selection
 * flags stay on the shared row objects. forwardMessage collects the selected rows, removes
 * duplicates and splits them into user models and channel ids. Forwarding makes one REST call;
 * sharing uploads each file through SocketHelper, counts completions in onUploadCompleted, then
 * sends one request with every attachment.
 */
package com.app.aaochat.activities

import android.Manifest.permission
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.SocketHelper
import com.app.aaochat.adapter.ForwardItemListener
import com.app.aaochat.adapter.ForwardListAdapter
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.RecentDataSource
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityForwardBinding
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ForwardMessages
import com.app.aaochat.model.Message
import com.app.aaochat.model.RecentNewModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.MigrationHelper
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.PriorityComparator
import com.app.aaochat.utils.SecurePrefrence
import com.google.android.material.tabs.TabLayout
import com.iceteck.silicompressorr.SiliCompressor
import com.sndkcorp.aaochat.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.HashSet
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements DownloadListener so that SocketHelper, registered in onCreate, can report finished
 * uploads back through onUploadCompleted.
 */
class ForwardActivity : BaseActivity(), View.OnClickListener, DownloadListener {

    /**
     * Set by the two quality choices in the companion: true on the compressing path, false on the
     * original-quality path.
     */
    var storageSaving=false
    lateinit var activity: Activity
    var forwardAdapter: ForwardListAdapter? = null
    /**
     * Group and channel rows built by getLocalGroup; tabs 1 and 2 split this list by whether the
     * channel has a team id.
     */
    var groupArrayList = ArrayList<Message>()
    lateinit var allConstantController: ContactsController
    /**
     * One row per locally stored contact, filled in setId; getRecentContacts looks users up here,
     * so it has to run after setId.
     */
    var contactsarrayList = ArrayList<Message>()
    var linearLayoutManager = LinearLayoutManager(this)
    lateinit var binding: ActivityForwardBinding
    lateinit var userId: String

    /**
     * Ids of the messages to forward, read from the intent extra and sent unchanged by
     * callForwardMessages.
     */
    var messageList: ArrayList<String> = ArrayList<String>()

    /**
     * Nullable: it is null when the intent has no extras. Every check uses == true or == false, so
     * null counts as neither forward nor share when the message text is built.
     */
    var isForward: Boolean? = false
    var showTextBox: Boolean? = false
    var recentArrayList = ArrayList<Message>()
    /**
     * The list bound to the adapter; changeSelectedList rebuilds it from one of the three source
     * lists, which keep the selection flags.
     */
    var forwardList = ArrayList<Message>()
    var chatMessageController: ChatMessageController? = null
    var selectedTab = 0
    /**
     * Attachment descriptions added by generateMessageAndUpload, one per file, and sent together
     * by callSendMessagesAfterFileUpload.
     */
    var attachmenetList: ArrayList<Attachments>?=ArrayList()
    var type: String = ""
    var action: String = ""
    var sharedText: String = ""
    var imageUris: ArrayList<Uri> = ArrayList()
    /**
     * sendOption assigns imageUris to this field, so both names then point to the same list and a
     * removal through one shows in the other.
     */
    var imageUrisCompressed: ArrayList<Uri> = ArrayList()
    /**
     * Recipients saved by forwardMessage, so onUploadCompleted, which only receives a Message,
     * still knows where to send.
     */
    var mSelectUserList: ArrayList<UserRecentModel> = ArrayList()
    var mSelectGroupList: ArrayList<String> = ArrayList()
    /**
     * Number of finished uploads; onUploadCompleted sends once this count equals
     * imageUrisCompressed.size.
     */
    var mCount=0
    var channels = ""
    var forwarSelected = ArrayList<Message>()

    /**
     * Closes at once unless a user list is stored and a network is available, then reads the
     * intent and builds the lists and tabs. The calls after the try run in a fixed order: setId
     * creates the adapter, fills contacts and reads userId; getRecentContacts needs all three to
     * match users; changeSelectedList and setTabText need the filled lists and tabs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forward)
        activity = this

        val intent = intent ?: return

        // An empty stored user list is taken to mean no one is logged in, so the activity shows a
        // toast and closes.
        if(TextUtils.isEmpty(Prefrence.getStringPreference(this, Constant.getUserArrayList()))){
            Toast.makeText(this,
                "Login in "+getString(R.string.app_name)+" .",
                Toast.LENGTH_LONG).show()
            finish()
            return
        }

        if (!Constant.isConnectingToInternet(this)) {
            Toast.makeText(this,
                getString(R.string.error_network),
                Toast.LENGTH_LONG).show()
            finish()
            return
        }

        try {
            // Casting to String? and calling toString turns a missing type or action into the text
            // null, which matches none of the prefixes or actions below.
            type = (intent.type as String?).toString()
            action = (intent.action as String?).toString()
            Constant.showlog("ForwardActivity action: " + intent.action + ", type:" + type)

            // A single send: plain text is kept in sharedText, while audio, video and any other
            // type that carries a stream URI go through handleSendImage into imageUris.
            if (Intent.ACTION_SEND == action) {
                var uri: Uri? = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (type.startsWith("text/plain")) {
                    type = "text";
                    handleSendText(intent) // Handle text being sent
                } else if (type.startsWith("audio")) {
                    type = "audio";
                    Constant.showlog("ForwardActivity iten Audio file")
                    handleSendImage(intent)
                } else if (type.startsWith("video")) {
                    type = "video";
                    Constant.showlog("ForwardActivity iten Video file")
                    handleSendImage(intent)
                } else {
                    // An unknown type without a stream URI leaves imageUris empty and adds nothing
                    // to share.
                    if(uri!=null) {
                        type = "file"
                        Constant.showlog("ForwardActivity action: " + action + ", type: uri " + uri)
                        handleSendImage(intent)
                    }
                }
            } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                // A multiple send is always treated as files, whatever the declared type is.
                type="file"
                handleSendMultipleImages(intent) // Handle multiple images being sent
            }

            // These reads sit in the same try as the intent handling. An exception there, such as
            // a missing stream URI reaching uri!!, skips them and leaves isForward false,
            // messageList empty and showTextBox false.
            isForward = intent.getExtras()?.getBoolean(Constant.getForwardActivity_intentData_key_isForward(), false)

            // The extra is read only when present, because casting a null result to the non-null
            // ArrayList type would throw.
            if (intent.hasExtra(Constant.getForwardActivity_intentData_key_messageList()))
                messageList =
                    intent.getExtras()?.getSerializable(Constant.getForwardActivity_intentData_key_messageList()) as ArrayList<String>

            showTextBox = intent.getExtras()?.getBoolean(Constant.getForwardActivity_intentData_key_showTextBox(), false)

            Constant.showlog(" ForwardActivity messageList = " + messageList.size)

        } catch (e: Exception) {
            Constant.showlog(" ForwardActivity Exception e "+e.message)
        }
        Constant.showlog(" ForwardActivity isForward = " + isForward)
        chatMessageController = ChatMessageController(this)
        regesterListener()
        setId()
        getRecentContacts()
        getLocalGroup()
        setTabText()
        changeSelectedList()

        binding.includeEditTextLayout.ivClearSearch.setOnClickListener {
            binding.includeEditTextLayout.edSearchView.text?.clear()
            binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
        }

    }

    /**
     * The send action is titled Forward only when isForward is exactly true; null and false both
     * show Send.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_chat_forward, menu)

        val menuItem = menu.findItem(R.id.action_forward_send)
        if (isForward == true)
            menuItem.setTitle("Forward")
        else
            menuItem.setTitle("Send")

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // After forwardMessage this case falls through to the base handler, while the home
            // case returns true on its own.
            R.id.action_forward_send -> {
                Constant.showlog("ForwardActivity  getLocalGroup action_forward_send ")
                forwardMessage()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gathers the selected rows from the recent, contact and group lists, in that order, and keeps
     * only the first row for each search user id. It then splits the rest by channel type into
     * user models and channel id strings. Example: a chat with id u7 selected both under Recent
     * and under Users keeps only the Recent row.
     */
    fun forwardMessage(){
        Constant.showlog("ForwardActivity  forwardMessage ========================== ")
        val messagerecent = recentArrayList.filter { mesage ->
             mesage.getisselectchat() == true
         }

        val messageUser = contactsarrayList.filter { mesage ->
             mesage.getisselectchat() == true
         }

        val messageGroup = groupArrayList.filter { mesage ->
             mesage.getisselectchat() == true
         }
        forwarSelected.clear()
        forwarSelected.addAll(messagerecent)
        forwarSelected.addAll(messageUser)
        forwarSelected.addAll(messageGroup)

        // HashSet.add returns false for an id it has already seen, so the earlier row wins; a null
        // id also counts only once.
        val distinctUsers = HashSet<String?>()
        val distinctList = arrayListOf<Message>()
        forwarSelected.forEach{item->
            if(distinctUsers.add(item.getsearchUserId())){
                distinctList.add(item)
            }
        }
        Constant.showlog("ForwardActivity  forwardMessage.size "+forwarSelected.size+" distinct= "+distinctList.size)
        val groupList: ArrayList<Message> = ArrayList()
        // getChannel()!! holds because getLocalGroup, getMessageFrom and getRecentContacts each
        // attach a channel to every row they build. Group, broadcast and self channels are all
        // sent as channel ids.
        for (i in 0 until distinctList.size) {
            if (distinctList[i].getChannel()!!.channelType == ChannelType.GROUP.getType())
                groupList.add(distinctList.get(i))
            else if (distinctList[i].getChannel()!!.channelType == ChannelType.BROADCASTGROUP.getType())
                groupList.add(distinctList[i])
            else if (distinctList[i].getChannel()!!.channelType == ChannelType.SELFCHANNEL.getType())
                groupList.add(distinctList[i])

        }

        val userList = ArrayList<Message>()
        // Personal chats are sent as user models; getUser()!! throws for a personal row that has
        // no user attached.
        for (i in 0 until distinctList.size) {
            if (distinctList[i].getChannel()!!.channelType == ChannelType.PERSONAL.getType())
                userList.add(distinctList[i])
        }
        val groupsArrayList = ArrayList<String>()
        for (i in groupList.indices) {

            val userRecentModel = groupList.get(i).getsearchUserId()!!
            groupsArrayList.add(userRecentModel)
            Constant.showlog("ForwardActivity getRecentContacts userRecentModel = " + groupList.get(i).getsearchUserName() + " ")
        }

        val usersArrayList = ArrayList<UserRecentModel>()
        for (i in userList.indices) {
            usersArrayList.add(userList.get(i).getUser()!!)
        }
        // With nothing selected, a message is shown and nothing is sent.
        if(usersArrayList.size==0&&groupsArrayList.size==0){
            Constant.showmessage(binding.linearForward,"Select any group or user")
            return
        }
        // Kept in fields for the upload path, which reaches the final send only later, from
        // onUploadCompleted.
        mSelectUserList= usersArrayList
        mSelectGroupList= groupsArrayList

        // Forwarding sends only message ids; sharing has to read the shared files.
        if (isForward == true){
            callForwardMessages(usersArrayList,groupsArrayList)
        }else {
            if (!permissionIfNeeded(permission.READ_EXTERNAL_STORAGE)) {

                val strMessage = getString(R.string.dialog_text)
                Constant.showProgressDialog(this,strMessage,false)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    // Request code 2. From Android Q on only read access is requested; earlier
                    // versions also ask for write access. The send below starts right after the
                    // request is issued.
                    ActivityCompat.requestPermissions(
                        this, arrayOf(permission.READ_EXTERNAL_STORAGE),
                        2
                    )
                else
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            permission.WRITE_EXTERNAL_STORAGE,
                            permission.READ_EXTERNAL_STORAGE
                        ), 2
                    )


                       // With no file URIs only the text is shared, through the multipart call;
                       // otherwise sendOption checks sizes and may offer compression.
                       if (imageUris.size == 0) {
                           callUploadFileSendMessages(
                               usersArrayList,
                               groupsArrayList
                           )
                       } else {
                           sendOption(usersArrayList, groupsArrayList)
                       }

            }
        }


    }

    /**
     * Sorts each shared URI into sendable or excluded. A URI is excluded when its file path cannot
     * be resolved or when the file is larger than the size limit. If any image or video is in the
     * batch, the user chooses between storage saver and original quality; otherwise the excluded
     * URIs are dropped and sending starts.
     */
    fun sendOption(userArrayList: ArrayList<UserRecentModel>, groupArrayList: ArrayList<String>) {
        var compressed = false

        var imageUriSourceSize: ArrayList<Uri> = ArrayList()
        for (i in imageUris.indices) {

            val filePathSource = FileHelper.getPath(this,imageUris[i]);
            // A URI with no file path is excluded and skipped. The assignment still links
            // imageUrisCompressed to imageUris, even if no later element resolves.
            if (filePathSource == null) {
                imageUrisCompressed = imageUris
                imageUriSourceSize.add(imageUris[i])
                continue
            }
            Constant.showlog("ForwardActivity : $i, handleSendMultipleImages: sendOption  imageUris " + imageUris[i].toString());
            Constant.showlog("ForwardActivity : $i, handleSendMultipleImages: sendOption imageUris " + filePathSource);

            val fileSource = File(filePathSource)
            val uriFromPathSource = imageUris[i]


            val attachment = Attachments()
            attachment.bucket = Constant.getBUCKET_NAME()
            attachment.region = Constant.getSTR_REGION()

            // This attachment is built only to read the file type for the compression decision
            // below.
            attachment.attachmentType = (
                FileHelper.getFileType(fileSource.extension).toString()
            )

            imageUrisCompressed = imageUris

            // A single image or video anywhere in the batch is enough to show the quality dialog
            // for the whole batch.
            if (attachment.attachmentType!!.toInt()==MessageType.Image.getType()||attachment.attachmentType!!.toInt()==MessageType.Video.getType()){
                compressed=true
            }

            // size in megabytes
            val fileSizeMB = fileSource.length().toFloat() / (1024 * 1024);
            Constant.showlog("send FileHelper sendOption  fileSource  fileSizeMB " + fileSizeMB);
            // Example: 5,242,880 bytes / 1,048,576 = 5.0 MB. A file is excluded only when this
            // value is above the limit, and a message is shown for each such file.
            if (fileSizeMB > Constant.getSIZE_LIMIT()) {
                imageUriSourceSize.add(imageUris[i])
                Constant.showmessage(
                    binding.linearForward,
                    "You can send maximum size " + Constant.getSIZE_LIMIT() + " MB per file"
                )
            }

        }
        if (compressed){
            // Only the counts are compared: if every URI was excluded there is nothing to send, so
            // the activity closes. Example: two URIs, both over the limit, give 2 == 2.
            if (imageUrisCompressed.size==imageUriSourceSize.size){
                Toast.makeText(
                    this,
                    "You can send maximum size " + Constant.getSIZE_LIMIT() + " MB per file",
                    Toast.LENGTH_LONG
                ).show()
                finish()
                return
            }else {
                // The dialog cannot be cancelled. Its two option listeners differ only in their
                // last argument: Storage Saver gets 0 and Original Quality gets 1.
                val dialog = Dialog(activity, R.style.WideDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false)
                val dialogBinding = DialogSelectAttachmentBinding.inflate(layoutInflater)
                dialog.setContentView(dialogBinding.root);


                dialogBinding.txtAttachment.setText("Original Quality")
                dialogBinding.txtExistingAttachment.setText("Storage Saver ( Fast )")

                dialogBinding.txtExistingAttachment.setOnClickListener(ForwardClickListener(this, imageUriSourceSize, userArrayList, groupArrayList, dialog, 0))

                dialogBinding.txtAttachment.setOnClickListener(ForwardClickListener(this, imageUriSourceSize, userArrayList, groupArrayList, dialog, 1))
                // Cancel closes any progress dialog and sends nothing; the try keeps a failing
                // dismissProgressDialog from stopping the dialog dismissal.
                dialogBinding.txtCancel.setOnClickListener  {
                    try {
                        Constant.dismissProgressDialog()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    dialog.dismiss()
                }

                dialog.show()
            }

        }else{
            // With no image or video in the batch, excluded files are dropped, which also removes
            // them from imageUris through the shared list.
            imageUrisCompressed.removeAll(imageUriSourceSize)
            sendMessageNew(userArrayList, groupArrayList)
        }
    }
    
    /**
     * When no file remains, only text goes out through the multipart call; imageUris is the same
     * emptied list, so no file parts are added. Otherwise one upload starts per file, and the
     * final send happens in onUploadCompleted once all of them report back.
     */
    fun sendMessageNew(userArrayList: ArrayList<UserRecentModel>, groupArrayList: ArrayList<String>){
        if (imageUrisCompressed.size == 0) {
            callUploadFileSendMessages(
                userArrayList,
                groupArrayList
            )
        } else {
            val str = getString(R.string.dialog_text)
            Constant.showProgressDialog(this, str, false)
            for (j in imageUrisCompressed.indices) {
                Constant.showlog("ForwardActivity callUpForwardActivityloadFileSendMessages_one call " + imageUrisCompressed[j].toString())
                generateMessageAndUpload(imageUrisCompressed[j], userArrayList, groupArrayList)
            }
        }
    }


    /**
     * Counters for videos handed to the compressor and videos finished. The compressing dialog
     * opens at the first video and closes when compressedCount catches up with videoCount.
     */
    var compressedCount=0
    var videoCount=0
    /**
     * Walks the remaining URIs once. Images are compressed in this call and uploaded at once,
     * videos are compressed through a callback, and other files are uploaded unchanged. The
     * destination name is the current milliseconds, the index and the extension, for example
     * 1234_2.mp4 for the third item at 1234 ms.
     */
    fun compressFile(userArrayList: ArrayList<UserRecentModel>, groupArrayList: ArrayList<String>){
        for (i in imageUrisCompressed.indices){
            val uriFromPath = imageUrisCompressed.get(i)
            val filePath = FileHelper.getPath(this,uriFromPath);

            Constant.showlog("ForwardActivity : $i, compressFile: attachmentList imageUris " + uriFromPath);
            Constant.showlog("ForwardActivity : $i, compressFile: attachmentList imageUris " + filePath);

            val file = File(filePath)
            var attachment = Attachments()
            attachment.attachmentType = (
                FileHelper.getFileType(file.extension).toString()
            )
            val fileName: String = System.currentTimeMillis().toString() + "_" + i + "." + file.extension
            val directoryType = Constant.getDirectoryPathFromAttachmentType(attachment)
            var destinationPath =
                (getExternalFilesDir("AAOCHAT")).toString() + File.separator + directoryType + File.separator + fileName

            Constant.showlog("compressFile FileHelper attachmentList IMAGE  filePath filePath filePath $destinationPath")

            if(attachment.attachmentType!!.toInt()==MessageType.Image.getType()) {

                val fileSource = File(destinationPath)

                val file = dataDir   // the app's own data directory: /data itself is not writable
                // The compressed image goes into the temp directory under the app's data
                // directory, not to destinationPath.
                val compressedDirPath = file.toString() + Constant.getTempDirectory()
                val fileCompressed = File(compressedDirPath)

                Constant.showlog("compressFile FileHelper attachmentList IMAGE  filePathCompressed outputPath " + fileCompressed.path)
                var filePathCompressed = SiliCompressor.with(this).compress(
                    uriFromPath.toString(),
                    fileCompressed
                )
                Constant.showlog("compressFile FileHelper attachmentList IMAGE  filePathCompressed " + filePathCompressed)
                Constant.showlog("compressFile FileHelper attachmentList IMAGE  filePathCompressed filePath " + destinationPath)

                // The entry is replaced with the compressor's output path, so this index now
                // refers to the compressed copy that is uploaded next.
                imageUrisCompressed[i] = Uri.parse(filePathCompressed)

                generateMessageAndUpload(imageUrisCompressed[i], userArrayList, groupArrayList)

            }else if(attachment.attachmentType!!.toInt()==MessageType.Video.getType()){
                val fileCompressed = File(destinationPath)

                videoCount++
                if(videoCount==1) {
                    Constant.showProgressDialog(
                        activity,
                        activity.getString(R.string.compressing),
                        false
                    )
                }

                try {
                    // The callback receives the index, the destination and the original URI so it
                    // can carry on with this item once compression ends.
                    com.futuremind.recyclerviewfastscroll.ScreenHelpers.slimVideo(
                        file.absolutePath,
                        destinationPath,
                        VideoCompressCallback(this,fileCompressed,destinationPath,i,uriFromPath,userArrayList, groupArrayList)
                    );

                }catch (e:Exception){
                    // A failure counts as finished so the dialog can close. Only when this was the
                    // last outstanding video is the item uploaded here, from its current entry,
                    // which for a video is still the original URI.
                    Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer Exception exception "+e.message)
                    compressedCount++
                    if(compressedCount>=videoCount){
                        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                        Constant.dismissProgressDialog()
                        generateMessageAndUpload(imageUrisCompressed[i], userArrayList, groupArrayList)
                    }
                }
            } else{
                Constant.showlog("compressFile FileHelper attachmentList OTHER  uriFromPath "+uriFromPath)
                Constant.showlog("compressFile FileHelper attachmentList OTHER  row "+filePath)

                // Files that are neither images nor videos are uploaded from their original URI.
                generateMessageAndUpload(uriFromPath, userArrayList, groupArrayList)
            }
        }
    }



    /**
     * Builds an outgoing message around the attachment and text through
     * ChatMessageController.createMessage, stamped with the current time and with isSent passed as
     * the last argument. It returns null when the controller has not been created yet.
     */
    fun generateMessage(fileAttachmentModel: Attachments?, strMessage: String, isSent: String, type: Int): Message? {

        Constant.showlog("generateMessage callSendMessage strMessage ".plus(strMessage))
        var messageType = type

        if(messageType!=3) {
            if (!strMessage.trim().isEmpty())
                messageType = MessageType.Text.getType()

            if (fileAttachmentModel != null) {
                FileHelper.getFileType(fileAttachmentModel.extension!!)
            }
        }


        val Message = chatMessageController?.createMessage(
            fileAttachmentModel,
            strMessage,
            "",
            null,
            0,
            false,
            false,
            false,
            System.currentTimeMillis(),
            ArrayList<String>(),
            false,
            isSent
        )

        return Message
    }



    /**
     * Wraps a string as a text/plain request body for use as a multipart form field.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(
            "text/plain".toMediaType(), descriptionString
        )
    }

    /**
     * Besides the toolbar, this builds the adapter and the contact rows, so it has to run before
     * anything that notifies the adapter or reads contactsarrayList. Titles: a forward shows
     * Forward to; a share first sets Share to, but sharing forces showTextBox to true, so a share
     * always ends with Send to.
     */
    private fun setId() {
        userId = Prefrence.getStringPreference(activity, "userId").toString()

        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(false)
        getSupportActionBar()?.setDisplayShowTitleEnabled(true)

        if (isForward == true)
            getSupportActionBar()?.setTitle("Forward to")
        else {
            getSupportActionBar()?.setTitle("Share to")
            showTextBox=true
        }
        if (showTextBox == true) {
            getSupportActionBar()?.setTitle("Send to")
        }

        // Outside team mode the third tab is removed, so the contacts tab moves to position 2;
        // changeSelectedList and setTabText check isTeam to allow for this.
        if (!Constant.isTeam()) {
            binding.tabs.removeTabAt(2)
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab change rebuilds forwardList for the new tab and returns the list to the
                // top.
                selectedTab = tab.getPosition()
                changeSelectedList()
                binding.recycleViewRecent.scrollToPosition(0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The adapter is bound to forwardList itself, so filling that list and calling
        // notifyDataSetChanged is how every tab change reaches the screen.
        forwardAdapter = ForwardListAdapter(this, forwardList, ForwardActivityAdapterCallback(this))
        forwardAdapter!!.changeSelectedText = false
        binding.recycleViewRecent.setLayoutManager(linearLayoutManager)
        binding.recycleViewRecent.setAdapter(forwardAdapter)
        forwardAdapter!!.notifyDataSetChanged()

        allConstantController = ContactsController(this, binding.linearForward, ForwardContactsCallback(this))
        val userDataSource = UserDataSource(this)
        userDataSource.open()

        // Contacts come from the local database; only when it holds none are they fetched through
        // ContactsController, whose result goes to ForwardContactsCallback.
        val contactList = userDataSource.getUserList()
        DatabaseManager.closeDatabase()

        Constant.showlog("ForwardActivity contactList   " + contactList.size)
        if (contactList.size > 0) {
            contactsarrayList.clear()
            contactsarrayList.addAll(getMessageFrom(contactList))
            forwardAdapter!!.notifyDataSetChanged()
        } else
            allConstantController.callAllContacts("1")


        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > 0) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constant.showlog("ForwardActivity onTextChanged   "+s)
                // setFilterValue returns the number of matching rows; 0 shows the no-results text,
                // and null, when there is no adapter, hides it.
                val length = forwardAdapter?.setFilterValue(binding.includeEditTextLayout.edSearchView.text.toString())
                if (length==0) {
                    binding.tvNoResultsearch.visibility = View.VISIBLE
                } else {
                    binding.tvNoResultsearch.visibility = View.GONE

                }
            }
        })

    }

    override fun onClick(v: View?) {
    }

    private fun setAdapter(list: ArrayList<UserRecentModel>) {
        forwardAdapter!!.notifyDataSetChanged()
    }

    /**
     * Tab map: 0 shows recent chats, 1 shows groups without a team id, 2 shows team groups in team
     * mode or contacts otherwise, and 3 shows contacts. Group and contact tabs are sorted by name,
     * ignoring case; Recent keeps the order from getRecentContacts.
     */
    fun changeSelectedList() {
        Constant.showlog(" ForwardActivity changeSelectedList = "+selectedTab)
        if (selectedTab == 0) {
            forwardList.clear()
            forwardList.addAll(recentArrayList)
            forwardAdapter?.notifyDataSetChanged()
        }
        else if (selectedTab == 1) {
            forwardList.clear()
            val collect: List<Message> =
                groupArrayList.filter { message -> (message.getChannel()?.team_id == null || message.getChannel()?.team_id!!.isEmpty()) }
            forwardList.addAll(collect)
            if (forwardList.size > 1) {
                Collections.sort(forwardList) { first, second ->
                    first.getsearchUserName().toString().compareTo(second.getsearchUserName().toString(), true)
                }
            }
            forwardAdapter?.notifyDataSetChanged()
        }else if (selectedTab == 2) {
            forwardList.clear()
            // In team mode this is the team tab, which shows channels with a team id.
            // The contacts tab hides the signed-in user's own entry.
            val collect: List<Message> =
                if (Constant.isTeam()) groupArrayList.filter { message -> !(message.getChannel()?.team_id == null || message.getChannel()?.team_id!!.isEmpty()) }
                else contactsarrayList.filter { message -> (!message.getsearchUserId().equals(userId,
                    false)) }
            forwardList.addAll(collect)
            if (forwardList.size > 1) {
                Collections.sort(forwardList) { first, second ->
                    first.getsearchUserName().toString().compareTo(second.getsearchUserName().toString(), true)
                }
            }
            forwardAdapter?.notifyDataSetChanged()
        }else if (selectedTab == 3) {
            forwardList.clear()
            val collect: List<Message> =
                contactsarrayList.filter { message -> (!message.getsearchUserId().equals(userId,
                    false)) }

            forwardList.addAll(collect)
            if (forwardList.size > 1) {
                Collections.sort(forwardList) { first, second ->
                    first.getsearchUserName().toString().compareTo(second.getsearchUserName().toString(), true)
                }
            }
            forwardAdapter?.notifyDataSetChanged()
        }

        // Clearing the search box fires the watcher set up in setId, so a filter typed on the
        // previous tab does not carry over.
        binding.includeEditTextLayout.edSearchView.text!!.clear()

        binding.recycleViewRecent.scrollToPosition(0)
    }

    /**
     * Writes each tab title with the number of selected rows in brackets, for example Groups (3);
     * a count of 0 shows the bare title. getTabAt returns null for a position past the end, so the
     * ?. calls skip tabs that do not exist.
     */
    fun setTabText() {
        val messagerecent = recentArrayList.filter { mesage ->
            mesage.getisselectchat() == true
        }
        val messagercentUserSize = messagerecent.size

        val messageUser = contactsarrayList.filter { mesage ->
            mesage.getisselectchat() == true
        }
        val messageGroupIndividualSize = messageUser.size

        val messagerGropuIndividual = groupArrayList.filter { mesage ->
            mesage.getisselectchat() == true&&(mesage.getChannel()?.team_id == null || mesage.getChannel()?.team_id!!.isEmpty())
        }
        val messageGroupIndividualSize2 = messagerGropuIndividual.size

        val messagerGropuTeam = groupArrayList.filter { mesage ->
            mesage.getisselectchat() == true&&!(mesage.getChannel()?.team_id == null || mesage.getChannel()?.team_id!!.isEmpty())
        }
        val messageGroupTeamSize = messagerGropuTeam.size


        if (messagercentUserSize == 0) {
            binding.tabs.getTabAt(0)?.setText(getString(R.string.tab_text_1))
        } else
            binding.tabs.getTabAt(0)
                ?.setText(getString(R.string.tab_text_1) + " (" + messagercentUserSize + ")")

        if (messageGroupIndividualSize2 == 0) {
            binding.tabs.getTabAt(1)?.setText(getString(R.string.groups))
        } else
            binding.tabs.getTabAt(1)
                ?.setText(getString(R.string.groups) + " (" + messageGroupIndividualSize2 + ")")

        if (messageGroupTeamSize == 0) {
            binding.tabs.getTabAt(2)?.setText(getString(R.string.tab_text_team))
        } else
            binding.tabs.getTabAt(2)
                ?.setText(getString(R.string.tab_text_team) + " (" + messageGroupTeamSize + ")")

        if (messageGroupIndividualSize == 0) {
            binding.tabs.getTabAt(3)?.setText(getString(R.string.tab_text_user))
        } else
            binding.tabs.getTabAt(3)
                ?.setText(getString(R.string.tab_text_user) + " (" + messageGroupIndividualSize + ")")


        // Outside team mode position 2 is the contacts tab, so its title is overwritten with the
        // same user count used for position 3.
        if (!Constant.isTeam()) {
            if (messageGroupIndividualSize == 0) {
                binding.tabs.getTabAt(2)?.setText(getString(R.string.tab_text_user))
            } else
                binding.tabs.getTabAt(2)
                    ?.setText(getString(R.string.tab_text_user) + " (" + messageGroupIndividualSize + ")")

        }

    }

    /**
     * Rebuilds groupArrayList from the group channels in the local database, one row per channel,
     * with the channel name and id as search fields; rows cleared here lose their selection flags.
     */
    private fun getLocalGroup() {

        Constant.showlog("ForwardActivity  getLocalGroup getLocalGroup ")

        var channelDataSource: ChannelDataSource = ChannelDataSource(activity);
        channelDataSource.open();

        val channelList = channelDataSource.getGroupChannels()
        DatabaseManager.closeDatabase()

        Constant.showlog("ForwardActivity  getLocalGroup getLocalGroup " + channelList.size)

        groupArrayList.clear()

        for (i in 0 until channelList.size) {
            val Message = Message()
            val channel = channelList.get(i)
            Message.setChannel(channel)
            Message.setsearchUserName(channel.channelName.toString())
            Message.setsearchUserId(channel.getId()!!)

            groupArrayList.add(Message)
        }



    }

    /**
     * Wraps each contact in a row with a new channel of type 0, so forwardMessage's getChannel()!!
     * holds; the contact's user id and full name become the search fields.
     */
    fun getMessageFrom(contactsarrayList: ArrayList<UserRecentModel>): ArrayList<Message> {
        val MessageArraylist = ArrayList<Message>()
        for (i in 0 until contactsarrayList.size) {

            val Message = Message()

            val channel = Channel()
            channel.channelType = 0

            val userRecentModel = contactsarrayList.get(i)
            val userId = userRecentModel.user_id
            Message.setsearchUserId(userId)
            val fullName = userRecentModel.full_name
            Message.setsearchUserName(fullName)
            Message.setUser(userRecentModel)
            Message.setChannel(channel)
            MessageArraylist.add(Message)
        }
        return MessageArraylist
    }

    /**
     * Turns stored recent chats into rows, ordered by PriorityComparator and then by the pin sort.
     * Group and broadcast rows take the channel id and name, and are dropped when userMessageCheck
     * fails. Self and personal rows are matched to a contact so its user model is attached.
     * Channels marked trashed are left out.
     */
    fun getRecentContacts() {
        Constant.showlog("ForwardActivity getRecentContacts   ")

        val recentDataSource = RecentDataSource(activity)
        recentDataSource.open()
        val arrayList = recentDataSource.getRecentMessageWithDraftList() as ArrayList<RecentNewModel>
        DatabaseManager.closeDatabase()

        Constant.showlog("ForwardActivity getRecentContacts arrayList = " + arrayList.size)


        java.util.Collections.sort(arrayList, PriorityComparator())
        Constant.sortRecentPinForward(arrayList)


        recentArrayList.clear()
        // An exception ends the loop early; rows added before it stay in the list.
        try {
            for (i in 0 until arrayList.size) {
                val Message = (arrayList[i] as RecentNewModel).message!!
                val channel = (arrayList[i] as RecentNewModel).channel!!
                Message.setChannel(channel)

                if (Message.getChannel() != null && Message.getChannel()!!.channelType == ChannelType.GROUP.getType()) {
                    Message.setsearchUserId(Message.getChannel()?.getId().toString())
                    Message.setsearchUserName(Message.getChannel()?.channelName.toString())
                    if (!Constant.userMessageCheck(this, Message)) {
                        continue
                    }
                } else if (Message.getChannel() != null && Message.getChannel()!!.channelType == ChannelType.BROADCASTGROUP.getType()) {
                    Message.setsearchUserId(Message.getChannel()?.getId().toString())
                    Message.setsearchUserName(Message.getChannel()?.channelName.toString())
                    if (!Constant.userMessageCheck(this, Message)) {
                        continue
                    }
                } else if (Message.getChannel() != null && Message.getChannel()!!.channelType == ChannelType.SELFCHANNEL.getType()) {
                    Message.setsearchUserId(Message.getChannel()?.getId().toString())
                    Message.setsearchUserName(Message.getChannel()?.channelName.toString())

                    // Self channel: the signed-in user's own contact row, matched ignoring case,
                    // supplies the user model.
                    val users = ArrayList<Message>()
                    for (j in contactsarrayList.indices) {

                        if (contactsarrayList.get(j).getsearchUserId()
                                .equals(userId, true)
                        )
                            users.add(contactsarrayList.get(j))
                    }
                    if (users.size > 0)
                        Message.setUser(users.get(0).getUser()!!)
                    Constant.showlog("ForwardActivity getRecentContacts  users!!.size = ${users.size}")
                } else if (Message?.getChannel()?.channelType == ChannelType.PERSONAL.getType()) {

                    // This local userId hides the field and holds the other participant, not the
                    // signed-in user.
                    var userId = ""
                    var userName = ""
                    var userProfile: UserRecentModel? = null

                    // Takes the first channel member whose id differs from the signed-in user's.
                    // The full name is used, or the user name when the full name is empty. If
                    // every member matches the signed-in user, the search id and name stay empty.
                    for (j in Message.getChannel()!!.getUsers()!!.indices) {
                        if (Message.getChannel()!!.getUsers()!!.get(j)?.getUser_id() ==
                            Prefrence.getStringPreference(activity, "userId")

                        ) {
                        } else {
                           userId = Message.getChannel()!!.getUsers()!!.get(j)!!.getUser_id().toString()

                            userName = Message.getChannel()!!.getUsers()!!.get(j)
                                ?.getFull_name().toString()
                            userProfile = Message.getChannel()!!.getUsers()!!.get(j)!!
                            Message.setUser(userProfile)

                            if (userName.isEmpty()){
                                userName = Message.getChannel()!!.getUsers()!!.get(j)
                                    ?.getUser_name().toString()
                            }

                            break
                        }
                    }

                    Message.setsearchUserId(userId)
                    Message.setsearchUserName(userName)

                    if(Message?.getChannel()!!.channelType == ChannelType.PERSONAL.getType())
                        // Outside team mode, the helper may replace the displayed name with the
                        // locally stored one for this user id.
                        if(!Constant.isTeam())
                            Constant.replaceLocalNameInMessage(Message,userId)


                    // A contact with the same id, if there is one, replaces the user model taken
                    // from the channel.
                    val users = ArrayList<Message>()
                    for (j in contactsarrayList.indices) {

                        if (contactsarrayList.get(j).getsearchUserId()
                                .equals(userId, true)
                        )
                            users.add(contactsarrayList.get(j))
                    }
                    if (users.size > 0)
                        Message.setUser(users.get(0).getUser()!!)
                }

                Constant.showlog("TAG1234567890     message.getChannel()?.channelName.toString() = ${Message.getChannel()?.channelName}")
                Constant.showlog("TAG1234567890     message.getChannel()?.trashed = ${Message.getChannel()?.trashed}")
                // trashed may be null; only true keeps a row out of the list.
                if (Message.getChannel()?.trashed != true)
                    recentArrayList.add(Message)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * Forwards the existing message ids to the chosen users and channels in one REST call, whose
     * response goes to ForwardMessagesCallback. When offline it shows a message and returns before
     * the progress dialog opens.
     */
    private fun callForwardMessages(users:List<UserRecentModel>, groups:ArrayList<String>){
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearForward,
                getString(R.string.error_network)
            )
            return;
        }

        val strMessage = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, strMessage, false)



        val forwardMessages = ForwardMessages()
        forwardMessages.users = users
        forwardMessages.messages = messageList
        forwardMessages.groups = groups

        val groups2=forwardMessages.groups!!
        Constant.showlog("ForwardActivity callForwardMessages groups.size " +groups2.size)
        val users2=forwardMessages.users!!
        Constant.showlog("ForwardActivity callForwardMessages users.size " +users2.size)

        val messageForwardMultiple = ApiInterface.APIRest.create()
            .messageForwardMultiple(Constant.getAuthHeader(this), forwardMessages)

        Constant.showlog("ForwardActivity callForwardMessages call " )
        messageForwardMultiple.enqueue(ForwardMessagesCallback(this ))

    }

    /**
     * Sends the shared text and the files in imageUris as one multipart request. Users go as JSON,
     * and channel ids are joined with commas, so [g1, g2] becomes g1,g2.
     */
    private fun callUploadFileSendMessages(
        usersArrayList: List<UserRecentModel>,
        groupArrayList: ArrayList<String>
    ) {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearForward,
                getString(R.string.error_network)
            )
            return;
        }
        val strMessage = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, strMessage, false)

        Constant?.showlog(
            "ForwardActivity callUploadFileSendMessages groups.size " + usersArrayList.size
        )

        Constant?.showlog(
            "ForwardActivity callUploadFileSendMessages users.size " + groupArrayList.size
        )

        val fileParts = ArrayList<MultipartBody.Part>()

        for (i in imageUris.indices) {
            Constant.showlog("ForwardActivity callUpForwardActivityloadFileSendMessages_two call " + imageUris[i].toString())
            val filePart = prepareFilePart("file", imageUris[i])
            fileParts.add(filePart)
        }

        Constant.showlog("ForwardActivity callUploadFileSendMessages fileParts.size " + fileParts.size)

        val groupStr = TextUtils.join(",", groupArrayList);

        Constant?.showlog("ForwardActivity callUploadFileSendMessages groupStr " + groupStr)

        val map = HashMap<String, RequestBody>()
        map["users"] = createPartFromString(
            "" + Constant?.gsonToString(usersArrayList)
        )
        map["channels"] = createPartFromString("" + groupStr);
        val strBlankMessage="";

        // The text is sharedText, a space and the typed text, so hi and there give hi there; when
        // isForward is true or null the message is empty.
        val strFilterMessage = if(isForward == false) sharedText+" "+binding.edtMessageChat.text else strBlankMessage
        map["message"] = createPartFromString(strFilterMessage)

        Constant?.showlog("ForwardActivity callUploadFileSendMessages usersStrJsonArray " + map["users"])

        val headers = HashMap<String, String>()
        headers["Authorization"] = SecurePrefrence.getStringPreference(this, Constant.getUserAuth()).toString()
        val messageSendWithFileList = ApiInterface.APIRest.create().sendMessagewithFileMap(
            headers, map, fileParts
        )
        Constant.showlog("ForwardActivity callUploadFileSendMessages call ")
        messageSendWithFileList.enqueue(ForwardUploadCallback(this as ForwardActivity))

    }


    /**
     * The part's media type comes from the content resolver for the URI and may be null; the file
     * name sent is the name of the resolved file.
     */
    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = File(FileHelper.getPath(this, fileUri))
        Constant.showlog("ForwardActivity callUploadFileSendMessages prepareFilePart " + file.absolutePath)

        // create RequestBody instance from file
        val requestFile =
            RequestBody.create(
                contentResolver.getType(fileUri)?.toMediaType(),
                file
            )

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile)
    }

    /**
     * finish is called before the base back handling runs.
     */
    override fun customOnBackPressed() {
        finish()
        super.customOnBackPressed()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Registering in onCreate and removing in onDestroy keeps SocketHelper from calling back into
     * a destroyed activity.
     */
    fun regesterListener() {
        SocketHelper.registerDownloadListener(this)
    }


    fun unRegesterListener() {
        SocketHelper.unregisterDownloadListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegesterListener()
    }

    /**
     * Last step of a file share: sends the recipients and every collected attachment description
     * as one form request with empty text, after the uploads have finished.
     */
    fun callSendMessagesAfterFileUpload(usersArrayList:List<UserRecentModel>, groupArrayList: ArrayList<String>, message: Message) {

        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearForward,
                getString(R.string.error_network)
            )
            return;
        }
        val strMessage = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, strMessage, false)

        Constant?.showlog(
            "ForwardActivity callUploadFileSendMessages groups.size " + usersArrayList.size
        )

        Constant?.showlog(
            "ForwardActivity callUploadFileSendMessages users.size " + groupArrayList.size
        )


        val uploadstatus = HashMap<String, Any>()

        val groupStrAttached = TextUtils.join(",", groupArrayList);

        uploadstatus["users"] = Constant.gsonToString(usersArrayList)
        uploadstatus["channels"] = groupStrAttached.toString();
        uploadstatus["message"] = ""

        // All attachments collected in this run are sent, one per file uploaded through
        // generateMessageAndUpload.
        val attachmenetList: List<Attachments> = attachmenetList!!

        uploadstatus["attachments"]=Constant.gsonToString(attachmenetList)

        val headers = HashMap<String, String>()
        headers["Authorization"] = SecurePrefrence.getStringPreference(this, Constant.getUserAuth()).toString()

        Constant?.showlog("ForwardActivity uploadstatus request $uploadstatus")
        val messageSendWithFileList = ApiInterface.APIRest.create().messageSend(
            headers, uploadstatus
        )

        Constant?.showlog("ForwardActivity callUploadFileSendMessages call ")
        messageSendWithFileList.enqueue(ForwardResponseCallback(this))

    }

    /**
     * Copies the file into the temp directory under a new id, describes it as an s3 attachment and
     * wraps it in a message. That message goes to SocketHelper for upload, and completion comes
     * back through onUploadCompleted.
     */
    fun generateMessageAndUpload(imageUrisCompressed: Uri, userArrayList: ArrayList<UserRecentModel>,groupArrayList: ArrayList<String>) {

        Constant.showlog("ForwardActivityNew  generateMessageAndUpload imageUrisCompressed 1 = ${imageUrisCompressed}")
        val filePath = FileHelper.getPath(this,imageUrisCompressed);
        Constant.showlog("ForwardActivityNew  generateMessageAndUpload filepath = ${filePath}")

        val file = File(filePath)
        val fileextention=file.extension
        Constant.showlog("ForwardActivityNew generateMessageAndUpload fileextention = ${fileextention}")

        // fileId joins the UTC time, the user id and a fixed suffix with dashes; the local copy
        // and the bucket key both use fileId plus the original extension.
        val fileId = "" + Constant.getCurrentUtcTime()+"-"+userId+"-external_share"
        Constant.showlog("ForwardActivityNew  generateMessageAndUpload fileId = ${fileId}")

        val newPath = MigrationHelper.getFileDir(applicationContext, Constant.getDIR_TEMP())+File.separator+""+fileId+"."+""+fileextention
        Constant.showlog("ForwardActivityNew generateMessageAndUpload newPath filepath = ${newPath}")

        val copyFile = File(newPath)

        // The upload works from this copy, whose path is stored in attachment.path below.
        copyFile(file, copyFile)
        Constant.showlog("ForwardActivityNew  generateMessageAndUpload originalFile copyFile= " +file.length())
        Constant.showlog("ForwardActivityNew  generateMessageAndUpload originalFile updatepath= " +file.absolutePath)

        Constant.showlog("ForwardActivityNew  generateMessageAndUpload copyFile= " +copyFile.length())
        Constant.showlog("ForwardActivityNew generateMessageAndUpload  updatepath= " +copyFile.absolutePath)

        val attachment = Attachments()
        attachment.fileId = "$fileId"
        attachment.displayName = file.name
        attachment.storage = "s3"
        attachment.bucket = Constant.getBUCKET_NAME()
        attachment.region = Constant.getSTR_REGION()

        attachment.path = newPath

        attachment.extension = copyFile.extension
        val attachtype = FileHelper.getFileType(attachment.extension!!).toString()
        attachment.attachmentType = attachtype

        // The bucket key is the folder, a separator and the file name, for example
        // folder/fileId.jpg.
        var storagePath=Constant.getAWS_BUCKET_FOLDER() + File.separator+fileId+"."+""+attachment.extension
        attachment.storagePath = storagePath
         Constant.showlog("Forward activity generateMessageAndUpload attachment!!.storagePath = "+attachment.storagePath)

        val message = generateMessage(attachment, "","1", 0)

        attachmenetList?.add(attachment)
        Constant.showlog("generateMessageAndUpload attchment size = ${attachmenetList?.size}")

        // When offline, no upload is started for this file.
        if (Constant.isConnectingToInternet(this))
            SocketHelper.uploadAttachments(message!!,fileId, this)

    }

    /**
     * mCount is incremented first, and the send goes out only on the completion that makes it
     * equal the file count, for example the third of three.
     */
    override fun onUploadCompleted(message: Message) {
        if(++mCount==imageUrisCompressed.size) {
            callSendMessagesAfterFileUpload(mSelectUserList, mSelectGroupList, message)
        }

    }

    fun handleSendText(intent: Intent) {
        // getStringExtra returns null when the extra is absent, and toString then gives the text
        // null.
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT).toString()
        Constant.showlog("ForwardActivity handleSendImage handleSendText sharedText ==  " + sharedText)
    }

    /**
     * Accepts the single stream URI unless it points inside the app's own data directory. A
     * missing URI throws at uri!!, and onCreate's try catches it.
     */
    fun handleSendImage(intent: Intent) {
        val uri=intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        imageUris = ArrayList()
        if (!isAppPrivateFile(uri!!))
            imageUris?.add(uri)
        Constant.showlog("ForwardActivity handleSendImage handleSendText sharedText " + imageUris?.size);

    }

    /**
     * Files inside the app's data directory are removed first, so the limit of 5 applies to what
     * remains. Above 5 the activity closes, but onCreate keeps running after this return, because
     * finish only schedules the close.
     */
    fun handleSendMultipleImages(intent: Intent) {
        imageUris = ArrayList()
        val uriList = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        imageUris.addAll(uriList!!.filter { !isAppPrivateFile(it) })
        for (i in imageUris.indices) {
            Constant.showlog("ForwardActivity : $i, handleSendMultipleImages: imageUris " + imageUris[i].toString());
            Constant.showlog("ForwardActivity : $i, handleSendMultipleImages: imageUris " + imageUris[i].toString());

        }
        if (imageUris.size > 5) {
            Toast.makeText(this,"Maximum 5 attachement allowed to Share.", Toast.LENGTH_LONG).show()
            finish()
            return
        }
    }

    /**
     * Canonical paths resolve .. segments and symlinks before comparing. The separator check keeps
     * a sibling such as /data/x/app2 from matching /data/x/app. A path that cannot be resolved
     * returns false and keeps the URI; an exception returns true and drops it.
     */
    private fun isAppPrivateFile(uri: Uri): Boolean {
        return try {
            val path = FileHelper.getPath(this, uri) ?: return false
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val canonical = File(path).canonicalPath
            canonical == dataDir || canonical.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            true
        }
    }

    override fun onUploadProgress(upId: Message, per: Int, uploaded: Int, total: Int) {
    }

    override fun onUploadFailed(message: Message) {
    }

    /**
     * Creates the destination's directories and file, then copies through file channels from
     * position 0 for the full source size; use closes both channels even when the copy fails.
     */
    fun copyFile(originalFile: File?, destFile: File) {
        if (!destFile.parentFile.exists()) {
            destFile.parentFile.mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }


        FileInputStream(originalFile).channel.use { source ->
            FileOutputStream(destFile).channel.use { to_channel ->
                to_channel.transferFrom(source,0,source.size() );
            }
        }

    }


    /**
     * Handlers for the two quality choices. Both drop the excluded URIs, show the progress dialog
     * and close the choice dialog; storage saver compresses before uploading, original quality
     * uploads the files as they are.
     */
    companion object {
        @JvmStatic fun onStorageSaverClick(forwardActivity: ForwardActivity, imageUriSourceSize: ArrayList<Uri>, userArrayList: ArrayList<UserRecentModel>, groupArrayList: ArrayList<String>, dialog: Dialog, view: View) = with(forwardActivity) {
                    storageSaving=true
                    imageUrisCompressed.removeAll(imageUriSourceSize)
                    val strMessage = getString(R.string.dialog_text)
                    Constant.showProgressDialog(activity, strMessage, false)
                    compressFile(userArrayList,groupArrayList)
                    dialog.dismiss()
        }

        @JvmStatic fun onOriginalQualityClick(forwardActivity: ForwardActivity, imageUriSourceSize: ArrayList<Uri>, userArrayList: ArrayList<UserRecentModel>, groupArrayList: ArrayList<String>, dialog: Dialog, view: View) = with(forwardActivity) {
                    storageSaving=false
                    imageUrisCompressed.removeAll(imageUriSourceSize)
                    val strMessage = getString(R.string.dialog_text)
                    Constant.showProgressDialog(activity, strMessage, false)
                    sendMessageNew(userArrayList, groupArrayList)
                    dialog.dismiss()
        }
    }
}
