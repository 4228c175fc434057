/*
 * Shows a channel's shared media in tabs for photos, videos, audio, documents and links, fetches
 * it page by page from the server, and lets the user multi-select items to delete, forward, share,
 * or hand back to the caller as attachments. onCreate reads the intent extras and builds the grid
 * layout manager. setId then wires the toolbar, bottom buttons, tab listener, adapter and scroll
 * listener, and calls getMedia for the first page. Selection lives in each Message's isselectchat
 * flag inside the adapter's filterMessageList. The support ActionMode, the select-all menu item
 * and the llBottom button bar are kept in step with those flags. Server answers are handled by
 * separate callback objects that receive this activity.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.MediaAdapter
import com.app.aaochat.adapter.MediaLinksAdapter
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.MessageDataSource
import com.app.aaochat.databinding.ActivityMediaBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.getFileNameFromMessage
import com.app.aaochat.utils.Constant.Companion.getForwardActivity_intentData_key_isForward
import com.app.aaochat.utils.Constant.Companion.getForwardActivity_intentData_key_messageList
import com.app.aaochat.utils.Constant.Companion.getForwardActivity_intentData_key_showTextBox
import com.app.aaochat.utils.Constant.Companion.showProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.Constant.Companion.showmessage
import com.app.aaochat.utils.Prefrence
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sndkcorp.aaochat.R
import java.io.File
import java.net.URLConnection

/**
 * Implements MessageLongClick with empty bodies. As View.OnClickListener, it routes every
 * bottom-bar button through onClick.
 */
class MediaActivity : BaseActivity(), MessageLongClick, View.OnClickListener {

    /**
     * Filled from the intent extras in onCreate and left empty if they are missing. An empty value
     * makes getMedia leave channel_id out of the request, while getLinkdata still sends it.
     */
    var channel_id: String = ""
    /**
     * Backing list handed to MediaAdapter in setId, so clearing it and notifying empties the grid.
     * The scroll listener reads its size to decide on paging, deleteFilesFromLocal searches it by
     * fileId, and resetSelection clears the flags in it.
     */
    var userList = ArrayList<Message>()
    lateinit var userId: String
    lateinit var activity: Activity
    lateinit var binding: ActivityMediaBinding
    lateinit var mediaAdapter: MediaAdapter
    lateinit var mediaLinkAdapter: MediaLinksAdapter
    /**
     * Tab index from 0 to 4, mapping in order to Photo, Video, Audio, Documents and Links. It
     * drives both tabName and the message_type sent by getMedia, and index 4 diverts to
     * getLinkdata.
     */
    var selectedTab: Int = 0
    /**
     * Request code handed to Constant.editImageClick in InternalForward; onActivityResult reacts
     * only to this code together with RESULT_OK.
     */
    val REQUEST_FORWARD = 1010
    var chatMessageController: ChatMessageController? = null
    val PERMISSION_REQUEST_CODE = 1020
    val PERMISSION_REQUEST_SCOPED_STORAGE = 1050
    var mainMenu: Menu? = null
    /**
     * When true, the screen works as a picker: the links tab is removed and the action mode shows
     * only Cancel and Done. Done returns file paths through getItemFromMedia.
     */
    var isExistingAttachment: Boolean = false
    /**
     * Assigned in onCreateActionMode. selectionContetxMenu and selectionMenu read it only while
     * mActionMode is non-null, so it is initialised before any use there.
     */
    lateinit var actionMenu: Menu
    var mActionMode: ActionMode? = null
    /**
     * Holds the single message sent to the image editor by InternalForward, or the one being
     * shared by ExternalShare. onActivityResult forwards its messageId when the image came back
     * unedited.
     */
    var forwardMessage: Message = Message()
    var linkList: ArrayList<Message> = ArrayList()

    /**
     * Sent as page_size: getMedia sends it as a String and getLinkdata as an Int.
     */
    val PAGE_SIZE_COUNT = 32
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Refreshed on every scroll event of the grid and compared in the end-of-list check.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    /**
     * Paging cursor, added to the request only when non-empty, so the first request goes without
     * it.
     */
    var timestamp = ""
    // True while a page request is in flight; MediaListCallback clears it when the answer comes.
    var loading = false
    /**
     * Name used in user-facing messages; any index other than 0 to 3 gives "Links". For example,
     * selectedTab 2 gives "Audio", which ExternalShare lowercases to "audio".
     */
    val tabName: String
        get() = when (selectedTab) {
            0 -> "Photo"
            1 -> "Video"
            2 -> "Audio"
            3 -> "Documents"
            else -> {
                "Links"
            }
        }

    /**
     * Sends one id per message, taken from its first attachment, as {"file_ids":[...]}; a null
     * fileId goes into the Gson array as JSON null. When offline, it returns before the progress
     * dialog is shown. The server answer is handled by MediaFetchCallback.
     */
    fun deleteMedia(list: ArrayList<Message>) {
        if (!Constant.isConnectingToInternet(this)) {
            showmessage(
                binding.linearMedia,
                getString(R.string.error_network)
            )
            return
        }
        showProgressDialog(this, getString(R.string.dialog_text), false)
        val body = JsonObject()
        val array = JsonArray()

        for (i in list.indices) {
            val file_id = list[i].attachments?.get(0)?.fileId
            array.add(file_id)

        }
        body.add("file_ids", array)

        showlog("deleteMedia deleteMedia json $body")
        ApiInterface.APIRest.create().deleteAttachment(Constant.getAuthHeader(this), body)
            .enqueue(MediaFetchCallback())
    }

    /**
     * Counts the selected items in the adapter. With none left, it hides the bottom bar and ends
     * the action mode; otherwise it shows the bar.
     */
    fun finishContextMenu() {
        val list = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }
        if (list.size == 0) {
            binding.llBottom.visibility = View.GONE
            updateActionMode(false)
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the views back to the grid first, so returning from the links tab shows the grid
     * again. When offline, it returns without touching loading. Tab 4 hands off entirely to
     * getLinkdata, which does not set loading.
     */
    fun getMedia() {
        binding.recycleViewRecentLink.visibility = View.GONE
        binding.recycleViewRecent.visibility = View.VISIBLE
        binding.txtNodata.visibility = View.GONE

        if (!Constant.isConnectingToInternet(this)) {
            showmessage(
                binding.linearMedia,
                getString(R.string.error_network)
            )
            return
        }
        showProgressDialog(this, getString(R.string.dialog_text), false)
        val hashMap = HashMap<String, Any>()
        if (channel_id.isNotEmpty())
            hashMap["channel_id"] = channel_id

        if (timestamp.isNotEmpty())
            hashMap["timestamp"] = timestamp

        // For a selectedTab outside 0 to 4, message_type stays unset but the request is still
        // sent.
        when (selectedTab) {
            0 -> {
                hashMap["message_type"] = MessageType.Image.type
            }
            1 -> {
                hashMap["message_type"] = MessageType.Video.type
            }
            2 -> {
                hashMap["message_type"] = MessageType.Audio.type
            }
            3 -> {
                hashMap["message_type"] = MessageType.Document.type
            }
            4 -> {
                getLinkdata()
                return
            }
        }
        hashMap["page_size"] = PAGE_SIZE_COUNT.toString()


        // Set just before enqueueing, so the scroll listener cannot start a second request for the
        // same page.
        loading = true
        ApiInterface.APIRest.create().getMediaList(Constant.getAuthHeader(this), hashMap)
            .enqueue(MediaListCallback(hashMap, this))
    }

    /**
     * Callback for the selection ActionMode started by updateActionMode(true).
     */
    var actionmode: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            Constant.showlog("messagelongClick messagelongClick messageList selected count " + item?.itemId)
            Constant.showlog("messagelongClick messagelongClick messageList selected title " + item?.title)
            item?.let {
                if (it.itemId == R.id.action_message_select_all) {
                    // Everything is selected only when the item's title equals the
                    // media_items_select_all string; any other title clears every flag.
                    // selectionContetxMenu then brings the title and the bottom bar back in line
                    // with the new flags.
                    val flag = it.title != null && it.title == resources.getString(R.string.media_items_select_all)
                    for (i in 0 until mediaAdapter.filterMessageList.size) {
                        mediaAdapter.filterMessageList[i].isselectchat = flag
                    }
                    mediaAdapter.notifyDataSetChanged()
                    selectionContetxMenu()
                }
            }

            return true
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_media_options, menu)
            // The framework is expected to pass a menu here. Storing it is what lets
            // selectionContetxMenu and selectionMenu look up the select-all item later.
            actionMenu = menu!!
            val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
            selectAllMenu?.title = resources.getString(R.string.media_items_select_all_new)

            // Picker mode offers only Cancel and Done; normal mode offers Delete, Forward, Share
            // and Cancel.
            if (isExistingAttachment) {
                binding.actionMessageDelete.visibility = View.GONE
                binding.actionMessageForward.visibility = View.GONE
                binding.actionMessageShare.visibility = View.GONE
                binding.actionMessageCancel.visibility = View.VISIBLE
                binding.actionMessageDone.visibility = View.VISIBLE
            } else {
                binding.actionMessageDelete.visibility = View.VISIBLE
                binding.actionMessageForward.visibility = View.VISIBLE
                binding.actionMessageShare.visibility = View.VISIBLE
                binding.actionMessageCancel.visibility = View.VISIBLE
                binding.actionMessageDone.visibility = View.GONE
            }



            return true
        }

        // Runs however the mode ends, including the close button. It clears mActionMode and the
        // adapter's reference through updateActionMode(false), hides the bar and unselects every
        // item in userList.
        override fun onDestroyActionMode(mode: ActionMode?) {
            mode?.finish()
            updateActionMode(false)
            binding.llBottom.visibility = View.GONE
            resetSelection()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

    }

    /**
     * Keeps the adapter's actionMode in step with mActionMode, so both hold the same started mode
     * or both become null.
     */
    fun updateActionMode(isSelected: Boolean) {
        if (isSelected) {
            mActionMode = startSupportActionMode(actionmode)
            mediaAdapter.actionMode = mActionMode
        } else {
            mActionMode?.finish()
            mActionMode = null
            mediaAdapter.actionMode = mActionMode
        }
    }


    /**
     * Needs gridLayoutManager to be set already, as onCreate does before calling it. It finishes
     * by clearing userList and requesting the first page.
     */
    private fun setId() {
        userId = Prefrence.getStringPreference(activity, "userId").toString()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.message_media)
        binding.llBottom.visibility = View.GONE

        binding.actionMessageDelete.setOnClickListener(this)
        binding.actionMessageForward.setOnClickListener(this)
        binding.actionMessageShare.setOnClickListener(this)
        binding.actionMessageCancel.setOnClickListener(this)
        binding.actionMessageDone.setOnClickListener(this)
        if (isExistingAttachment) {
            // Removes the fifth tab, Links in the tabName mapping, so the picker cannot reach the
            // link list.
            binding.tabs.removeTabAt(4)
        }

        binding.tabs.addOnTabSelectedListener(MediaTabSelectedListener(this))

        showlog("MediaActivity selectGroupMemober  userList.size   " + userList.size)

        mediaAdapter =
            MediaAdapter(this, channel_id, userList, MediaItemActionHandler(this))
        mediaAdapter.regesterListener()
        binding.recycleViewRecent.layoutManager = gridLayoutManager
        binding.recycleViewRecent.adapter = mediaAdapter
        binding.recycleViewRecentLink.visibility = View.GONE
        // Infinite scroll for the grid only; the link list has no such listener.
        binding.recycleViewRecent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = gridLayoutManager!!.childCount
                totalItemCount = gridLayoutManager!!.itemCount
                pastVisiblesItems = gridLayoutManager!!.findFirstVisibleItemPosition()
                // The bottom has been reached when the visible children plus the first visible
                // position cover the item count. For example, 8 visible + first visible 24 >= 32
                // items triggers a request.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    showlog(
                        "recycleViewRecent addOnScrollListener  addOnScrollListener visibleItemCount  " + visibleItemCount
                    )
                    showlog(
                        "recycleViewRecent addOnScrollListener  addOnScrollListener totalItemCount  " + totalItemCount
                    )
                    showlog(
                        "recycleViewRecent addOnScrollListener  addOnScrollListener pastVisiblesItems  " + pastVisiblesItems
                    )
                    // No further pages are requested while fewer than 12 items are loaded, or while
                    // a page is still on its way.
                    if (userList.size >= 12 && !loading) {
                        getMedia()
                    }
                }
            }
        })
        // Emptied before the first fetch so the grid starts blank.
        userList.clear()
        mediaAdapter.notifyDataSetChanged()

        getMedia()
    }

    /**
     * Clears the flags on userList, the adapter's backing list, rather than on filterMessageList.
     */
    fun resetSelection() {
        for (i in 0 until userList.size) {
            userList[i].isselectchat = false
        }
        mediaAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the action mode title to the count followed by the selected label, for example "3" plus
     * the string. When every listed item is selected, the menu item reads deselect-all and the
     * bottom bar shows. Otherwise the bar hides and the title steps back toward select or
     * select-all. With nothing loaded, 0 equals 0 and counts as all selected.
     */
    fun selectionContetxMenu() {
        val list = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }

        if (mActionMode != null) {
            mActionMode?.title =
                "${list.size}" + resources.getString(R.string.media_items_selected)
            if (list.size == mediaAdapter.filterMessageList.size) {
                val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
                selectAllMenu?.title =
                    resources.getString(R.string.media_items_deselect_all)

                binding.llBottom.visibility = View.VISIBLE
            } else {
                // Precondition: the select-all item must exist and have a title, or the !! throws.
                if (actionMenu.findItem(R.id.action_message_select_all)?.title!! == resources.getString(
                        R.string.media_items_deselect_all
                    )
                ) {
                    val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
                    selectAllMenu?.title =
                        resources.getString(R.string.media_items_select)
                    binding.llBottom.visibility = View.GONE

                } else {
                    binding.llBottom.visibility = View.GONE
                    val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
                    selectAllMenu?.title =
                        resources.getString(R.string.media_items_select_all)
                }
            }
        }
    }


    /**
     * Same select-all title sync as selectionContetxMenu, without touching the mode title or the
     * bottom bar.
     */
    fun selectionMenu() {
        val list = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }

        if (mActionMode != null) {

            if (list.size == mediaAdapter.filterMessageList.size) {

                val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
                selectAllMenu?.title =
                    resources.getString(R.string.media_items_deselect_all)

            } else {
                val selectAllMenu = actionMenu.findItem(R.id.action_message_select_all)
                selectAllMenu?.title =
                    resources.getString(R.string.media_items_select_all)

            }
        }
    }

    /**
     * Needs exactly one selected item. The selection is cleared and the action mode ended before
     * the download check, so the selection is gone even when sharing is refused. Only a message
     * whose status is "5" is shared; the toast calls that state downloaded.
     */
    fun ExternalShare() {
        val filterFileMessage = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }
        if (filterFileMessage.size != 1) {
            showmessage(
                binding.linearMedia,
                "Select only one ${tabName.lowercase()} to share"
            )
            return
        }

        showlog("chatMessageActivity onClick  imgForwardChatMessage ")
        var strlistnew = ArrayList<String>()
        var selectedChatList = ArrayList<Message>(filterFileMessage)
        selectedChatList = selectedChatList.filter {
            it.getisselectchat() == true
        } as ArrayList<Message>
        if (selectedChatList.size > 1) {
            selectedChatList.sortBy { it.messageId }
        }
        for (i in selectedChatList.indices) {
            strlistnew.add(selectedChatList[i].messageId!!)
            showlog("Mediaactvity onClick  imgForwardChatMessage " + selectedChatList[i].message)
        }
        showlog("Media actvity onClick  imgForwardChatMessage " + strlistnew.size)
        forwardMessage.setisselectchat(false)
        forwardMessage = Message()
        updateActionMode(false)

        binding.llBottom.visibility = View.GONE
        for (i in 0 until mediaAdapter.filterMessageList.size) {
            mediaAdapter.filterMessageList[i].isselectchat = false
        }

        mediaAdapter.notifyDataSetChanged()

        selectionContetxMenu()

        if (strlistnew.size == 1 && selectedChatList[0].status == "5") {
            forwardMessage = selectedChatList[0]
            val fileName = getFileNameFromMessage(selectedChatList[0])
            // Picks the local folder by message type; any other type gives null and ends in the
            // error toast.
            val mediaFile: File? = when (selectedChatList[0].messageType) {
                MessageType.Image.type -> {
                    File(
                        ChatAdapterAdapter.rootImageFile,
                        fileName!!
                    )
                }
                MessageType.Video.type -> {
                    File(
                        ChatAdapterAdapter.rootVideoFile,
                        fileName!!
                    )
                }
                MessageType.Document.type -> {
                    File(
                        ChatAdapterAdapter.rootFile,
                        fileName!!
                    )
                }
                MessageType.Audio.type -> {
                    File(
                        ChatAdapterAdapter.rootAudioFile,
                        fileName!!
                    )
                }
                else -> null
            }
            if (mediaFile != null) {
                // The authority string must match a FileProvider declared by the app, or
                // getUriForFile throws. The read grant lets the receiving app open the content
                // URI.
                val contentUri = FileProvider.getUriForFile(this, "com.sndkcorp.aaochat.provider", mediaFile)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "*/*"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)

                startActivity(
                    Intent.createChooser(
                        intent,
                        "Share Image from Aao Chat"
                    )
                )
            } else {
                Toast.makeText(this, "Something went wrong!!! Pls Try again", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this, "You can only share downloaded file", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Needs 1 to 10 selected items. A single image with status "5" goes to the image editor with
     * REQUEST_FORWARD and onActivityResult takes over. Anything else opens ForwardActivity with
     * the message ids under request code 5000.
     */
    fun InternalForward() {
        val filterFileMessage = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }
        if (filterFileMessage.isEmpty()) {
            showmessage(
                binding.linearMedia,
                "Select atleast one Media to forward"
            )
            return
        }
        if (filterFileMessage.size > 10) {
            showmessage(
                binding.linearMedia,
                "Select max 10 ${tabName} to forward"
            )
            return
        }

        showlog("chatMessageActivity onClick  imgForwardChatMessage ")
        var strlistnew = ArrayList<String>()
        var selectedChatList = ArrayList<Message>(filterFileMessage)
        selectedChatList = selectedChatList.filter {
            it.getisselectchat() == true
        } as ArrayList<Message>
        // Ids are Strings, so the order is lexicographic: "10" sorts before "9".
        if (selectedChatList.size > 1) {
            selectedChatList.sortBy { it.messageId }
        }
        for (i in selectedChatList.indices) {
            strlistnew.add(selectedChatList[i].messageId!!)
            showlog("Mediaactvity onClick  imgForwardChatMessage " + selectedChatList[i].message)
        }
        showlog("Mediaactvity onClick  imgForwardChatMessage " + strlistnew.size)
        forwardMessage.setisselectchat(false)
        forwardMessage = Message()

        updateActionMode(false)
        binding.llBottom.visibility = View.GONE
        for (i in 0 until mediaAdapter.filterMessageList.size) {
            mediaAdapter.filterMessageList[i].isselectchat = false
        }

        mediaAdapter.notifyDataSetChanged()

        selectionContetxMenu()
        if (strlistnew.size == 1) {
            // The message is kept in forwardMessage so onActivityResult can forward it if the
            // editor returns the image unchanged.
            if (selectedChatList[0].messageType != null && selectedChatList[0].messageType == MessageType.Image.type && selectedChatList[0].status == "5") {
                forwardMessage = selectedChatList[0]
                val fileName = getFileNameFromMessage(selectedChatList[0])

                val imageFile = File(ChatAdapterAdapter.rootImageFile, fileName!!)
                var strUrl = imageFile.absolutePath
                showlog("chatMessageActivity onClick strUrl ${strUrl}")
                Constant.editImageClick(this, strUrl, REQUEST_FORWARD)
                return
            }
        }

        val intent = Intent(this, ForwardActivity::class.java)
        intent.putExtra("messageList", strlistnew)
        intent.putExtra("isForward", true)

        startActivityForResult(intent, 5000)
    }


    /**
     * Copies the selection into a new list so the dialog callback keeps a snapshot even if the
     * flags change later. The dialog text is the delete string, two spaces, the count, a space and
     * the tab name, for example "3 Photo" after the string.
     */
    fun confirmDelete() {
        val filterFileMessage = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }
        if (filterFileMessage.isEmpty()) {
            showmessage(
                binding.linearMedia,
                "Select atleast one Media to delete"
            )
            return
        }
        val message = ConfirmDialog(
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            resources.getString(R.string.confirm),
            resources.getString(R.string.delete) + "  " + "" + filterFileMessage.size + " " + tabName,
            MediaDeleteConfirmCallback(this, ArrayList(filterFileMessage))
        )
        message.show(supportFragmentManager, "dialog")
    }

    /**
     * For each message, it deletes the local file if present and clears the saved-by record in the
     * local database, opening and closing the database each time. An exception inside the try is
     * logged and the loop moves on to the next message. A null file name throws before the try and
     * stops the loop.
     */
    fun deleteFilesFromLocal(messageList: ArrayList<Message>) {
        for (position in messageList.indices) {
            val message = messageList[position]
            val fileName = Constant.getFileNameFromMessage(message)
            showlog("MediaActivity deleteFilesFromLocal  position -  $fileName")
            val mediaFile = Constant.getFileOutPath(fileName!!, message)
            val filterFileMessage = userList.filter {
                it.attachments?.get(0)?.fileId?.equals(message.attachments?.get(0)?.fileId) == true
            }
            showlog("MediaActivity deleteFilesFromLocal  filterFileMessage -  " + filterFileMessage.size)
            try {
                if (mediaFile!!.exists()) {
                    mediaFile!!.delete()
                }
                val controller = ApplicationClass.chatMessageController!!
                val messageId = message.messageId!!
                val dataSource = MessageDataSource(controller.appContext)
                dataSource.open()
                dataSource.clearSavedBy(messageId)
                DatabaseManager.closeDatabase()
            } catch (e: Exception) {
                showlog("MediaActivity Exception  deleteFilesFromLocal -  " + e.message)
            }
        }

    }

    /**
     * Finishes the activity before handing back to the base class.
     */
    override fun customOnBackPressed() {
        finish()
        super.customOnBackPressed()
    }

    /**
     * Home finishes the activity. The select item starts the action mode only when none is
     * running, then syncs its title, and still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_media_select -> {
                showlog("MediaActivity  onOptionsItemSelected   ")
                if (mActionMode == null) {
                    binding.llBottom.visibility = View.GONE
                    updateActionMode(true)
                }

                selectionContetxMenu()


            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Extras are read inside a try, so a missing bundle leaves channel_id empty instead of
     * crashing. The grid column count comes from a resource integer, and gridLayoutManager must
     * exist before setId runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.background_color_selected_user_item)
        activity = this
        chatMessageController = ChatMessageController(this)
        try {
            isExistingAttachment = intent.getBooleanExtra(
                Constant.getMediaActivity_intentData_key_existingAttachment(),
                false
            )

            // The key is the value of the channel_id string resource. intent.extras!! throws when
            // there are no extras, which the catch below logs.
            channel_id = intent.extras!!.getString(resources.getString(R.string.channel_id), "")!!

        } catch (e: Exception) {
            showlog("Exception MediaActivity   position  channel_id  " + e.message)
        }
        showlog("MediaActivity   position  channel_id  $channel_id")
        gridLayoutManager = GridLayoutManager(
            this,
            this!!.resources.getInteger(R.integer.activity_column)
        )
        setId()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_media_select, menu)

        mainMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregisters the adapter's listener registered in setId and stops any playing media.
     */
    override fun onDestroy() {
        mediaAdapter.unRegesterListener()
        Constant.StopMediaPlayer()
        super.onDestroy()
    }

    /**
     * Stops playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        Constant.StopMediaPlayer()
        super.onPause()
    }

    /**
     * These MessageLongClick callbacks do nothing on this screen.
     */
    override fun messageClick(message: Message, position: Int, action: String) {
    }

    override fun messagelongClick(itemView: View, message: Message, position: Int) {

    }

    override fun numberClick(text: String, action: String) {
    }

    /**
     * Picker path: needs 1 to 10 selected items, all with status "5". It builds an absolute path
     * for each item from the folder for its type, returns them as "attachmentPathList" with
     * RESULT_OK, and finishes. For example, a video named x becomes rootVideoFile/x.
     */
    fun getItemFromMedia() {
        /*if mediaActivity_intentData_key_existingAttachment is true then item get from media and finish media Activity and attachment added in message */
        val filterFileMessage = mediaAdapter.filterMessageList.filter {
            it.isselectchat == true
        }
        if (filterFileMessage.isEmpty()) {
            showmessage(
                binding.linearMedia,
                "Select atleast one Media to delete"
            )
            return
        }
        if (filterFileMessage.size > 10) {
            showmessage(
                binding.linearMedia,
                "Select max 10 ${tabName.lowercase()} to forward"
            )
            return
        }
        for (i in filterFileMessage.indices) {
            if (filterFileMessage[i].status != "5") {
                showmessage(
                    binding.linearMedia,
                    "You must download for attachment"
                )
                return
            }
        }
        showlog("chatMessageActivity onClick  imgForwardChatMessage ")
        var strlistnew = ArrayList<String>()
        var selectedChatList = ArrayList<Message>(filterFileMessage)
        selectedChatList = selectedChatList.filter {
            it.getisselectchat() == true
        } as ArrayList<Message>
        if (selectedChatList.size > 1) {
            selectedChatList.sortBy { it.messageId }
        }

        for (i in selectedChatList.indices) {

            val profileUrl = Constant.getUserGroupProfileLoadUrl()
            val fileId = selectedChatList[i].attachments!![0].fileId

            val fileName = getFileNameFromMessage(selectedChatList[i])
            val imageFile = File(ChatAdapterAdapter.rootImageFile, fileName!!)
            var fileRoot = ChatAdapterAdapter.rootTempFile
            // Types other than the four listed keep rootTempFile as their folder.
            when (selectedChatList[i].messageType) {
                MessageType.Image.type -> {
                    fileRoot = ChatAdapterAdapter.rootImageFile
                }
                MessageType.Video.type -> {
                    fileRoot = ChatAdapterAdapter.rootVideoFile
                }
                MessageType.Document.type -> {
                    fileRoot = ChatAdapterAdapter.rootFile
                }
                MessageType.Audio.type -> {
                    fileRoot = ChatAdapterAdapter.rootAudioFile
                }
            }
            val file = File(fileRoot, fileName!!)
            strlistnew.add(file.absolutePath)
            showlog("Mediaactvity onClick  imgForwardChatMessage " + selectedChatList[i].message)
        }
        showlog("Mediaactvity onClick  imgForwardChatMessage " + strlistnew.size)
        forwardMessage.setisselectchat(false)
        forwardMessage = Message()


        updateActionMode(false)
        binding.llBottom.visibility = View.GONE
        for (i in 0 until mediaAdapter.filterMessageList.size) {
            mediaAdapter.filterMessageList[i].isselectchat = false
        }

        mediaAdapter.notifyDataSetChanged()

        selectionContetxMenu()
        val i = Intent()
        i.putStringArrayListExtra("attachmentPathList", strlistnew)
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Acts only on the editor's return with RESULT_OK. An edited image is sent to ForwardActivity
     * as an ACTION_SEND stream, with an empty message list and the text box shown. Otherwise it
     * forwards forwardMessage by id, so forwardMessage must still be the image set in
     * InternalForward.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FORWARD && resultCode == Activity.RESULT_OK) {

            val outputPath = data?.getStringExtra("output_path")
            val sourcePath = data?.getStringExtra("source_path")
            val isImageEdit =
                data?.getBooleanExtra("is_image_edited", false) == true

            if (isImageEdit) {
                val file = File(outputPath!!)
                val uriFromFile =
                    FileProvider.getUriForFile(this, "com.sndkcorp.aaochat.provider", file)
                val uriString = uriFromFile.toString()
                // Guesses the MIME type from the file extension, for example "a.jpg" gives
                // "image/jpeg"; an unknown extension gives null.
                val type = URLConnection.guessContentTypeFromName(file.name)
                val intent = Intent(this, ForwardActivity::class.java)
                intent.action = Intent.ACTION_SEND
                intent.type = type
                intent.putExtra(Intent.EXTRA_STREAM, uriFromFile)
                intent.putExtra(getForwardActivity_intentData_key_isForward(), false)
                intent.putExtra(
                    getForwardActivity_intentData_key_messageList(),
                    ArrayList<Message>()
                )
                intent.putExtra(getForwardActivity_intentData_key_showTextBox(), true)
                startActivityForResult(intent, 5000)
            } else {
                val strMesId = ArrayList<String>()
                strMesId.add(forwardMessage.messageId!!)
                val larrColorFileIds = forwardMessage.messageId!!

                val intent = Intent(this, ForwardActivity::class.java)
                intent.putExtra(getForwardActivity_intentData_key_messageList(), strMesId)
                intent.putExtra(getForwardActivity_intentData_key_isForward(), true)
                startActivityForResult(intent, 5000)
            }
        }
    }

    /**
     * Writes status "0" for this message in the local database, opening and closing it around the
     * single update.
     */
    fun updateDownloadStatus(message_id: String) {
        val dataSource = MessageDataSource(activity)
        dataSource.open()
        dataSource.updateFileStatus(message_id, "0")
        DatabaseManager.closeDatabase()
    }

    /**
     * Fetches the channel behind a link message when online; GroupInfoResponseCallback receives
     * both the message and this activity to act on the answer.
     */
    fun gotoLinkMessage(message: Message) {
        showlog("gotoLinkMessage ${message!!.channelId}")

        if (!Constant.isConnectingToInternet(this)) {
            showmessage(
                binding.linearMedia,
                getString(R.string.error_network)
            )
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["channel_id"] = message!!.channelId.toString()
        ApiInterface.APIRest.create().getById(Constant.getAuthHeader(this), hashMap)
            .enqueue(GroupInfoResponseCallback(message, this))
    }

    /**
     * Always sends the current time as the timestamp, so each call asks for the newest page of
     * links. It does not set loading, and no scroll listener pages this list.
     */
    fun getLinkdata() {
        binding.recycleViewRecent.visibility = View.GONE
        binding.txtNodata.visibility = View.GONE
        binding.recycleViewRecentLink.visibility = View.VISIBLE

        if (!Constant.isConnectingToInternet(this)) {
            showmessage(
                binding.linearMedia,
                getString(R.string.error_network)
            )
            return
        }
        showProgressDialog(this, getString(R.string.dialog_text), false)
        val hashMap = HashMap<String, Any>()
        hashMap["channel_id"] = channel_id
        hashMap["timestamp"] = System.currentTimeMillis().toString()
        hashMap["message_type"] = "link"
        hashMap["page_size"] = PAGE_SIZE_COUNT

        ApiInterface.APIRest.create().getMessageLinkList(Constant.getAuthHeader(this), hashMap)
            .enqueue(MediaLinksCallback(hashMap, this))
    }

    /**
     * Dispatches the bottom-bar buttons. Cancel ends the action mode, after which
     * onDestroyActionMode clears the selection.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.action_message_delete -> confirmDelete()
            R.id.action_message_cancel -> {
                updateActionMode(false)
                binding.llBottom.visibility = View.GONE
            }
            R.id.action_message_forward -> {
                InternalForward()
            }
            R.id.action_message_share -> {
                ExternalShare()
            }
            R.id.action_message_done -> {
                getItemFromMedia()
            }
        }
    }
}
