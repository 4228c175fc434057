package com.app.aaochat.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.GroupUserListAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick, MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {


    /**
     * Backs the PopupListener property with menuKeyboard, so reading it before menuKeyboard is
     * assigned throws UninitializedPropertyAccessException.
     */
    override val popup: PopupWindow
        get() = menuKeyboard

    lateinit var menuKeyboard: SoftKeyBoardPopup

    var chatMessageController: ChatMessageController? = null
    var chatMessageAdapter: ChatAdapterAdapter? = null
    var channelRecentModel: Message? = null


    var userIdSinglechat: String = ""
    var user_name_display: String = ""

    var userProfileName: String = ""
    var userProfileId: String = ""
    var userProfileUrl: String = ""
    var messageId: String = ""
    var scheduleTimeSet: String = ""
    var type: String = ""


    /**
     * Each picker result is matched by these codes, so they have to stay distinct from one
     * another.
     */
    val PICK_IMAGE_MULTIPLE = 1
    val PICK_DOCUMENT_MULTIPLE = 2
    val PICK_AUDIO_MULTIPLE = 3
    val REQUEST_IMAGE_CAPTURE = 4
    val REQUEST_STAR_MESSAGE = 5
    val REQUEST_VIEW_IMAGE = 6
    var ACTION_REQUEST_EDITIMAGE: Int = 0

    var autoClearDialog: Dialog? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var mActionMode: ActionMode? = null
    var photoFile: File? = null
    var uri: Uri? = null
    var isToRefreshToolBar: Boolean = false
    var isReplyMessage: Boolean = false
    var isStarred = false
    var isTrashed = false
    var isScheduled: Boolean = false
    var isOnline: Boolean = false
    var isAttachmentView: Boolean = true
    var wasKeyBoarOpenEarlier: Boolean = false

    var isSearchViewOpen: Boolean = false

    var chat_type: Int = 0

    lateinit var searchUserListAdapter: GroupUserListAdapter


    var isTypingFlag: Boolean = false
    var typingHander: Handler? = null

    var skipMemory: Boolean = false
    var storageSaving: Boolean = false
    var autoOpenEditor: Boolean = false
    var userId: String = ""
    var scrollToPostition: Boolean = false
    var forwardFlag: Boolean = false
    var scrollState: Int = 0
    var pageNO: Int = 0
    var loading: Boolean = false
    var firstLoad: Boolean = false
    var subject: String? = null
    var isEditImageSend: Boolean = false
    var imgCount: Int = 0
    var compressedCount: Int = 0
    var videoCount: Int = 0

    /**
     * Stays null until the root layout height is first recorded.
     */
    var initialRootLayoutHeight: Int? = null
    var popupMenu: PopupMenu? = null
    var popupMenuDelete: PopupMenu? = null
    /**
     * These lists start empty, never null, so callers can iterate them without a check.
     */
    var usersGroupList: ArrayList<UserRecentModel> = ArrayList()
    var savedByUserList: ArrayList<UserRecentModel> = ArrayList()
    var selectedUserList: ArrayList<UserRecentModel> = ArrayList()
    var replyMessage: Message = Message()
    /**
     * Each callback either opens a picker or, when permission is missing, only requests it;
     * nothing is launched in that branch, so the user has to tap again after granting.
     */
    val popupListener = object : SoftKeyBoardPopup.PopUpClickListener {
        override fun onEmojiClicked() {

        }

        override fun onGalleryClicked() {
            // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back to
            // ACTION_GET_CONTENT.
            val intent = if (Build.VERSION.SDK_INT < 19) {
                Intent(Intent.ACTION_GET_CONTENT)
            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            }
            // Any MIME type is accepted, limited to results that can be opened as a stream and
            // allowing several to be picked in one go.
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_DOCUMENT_MULTIPLE)
        }

        override fun onCameraClicked() {
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.CAMERA)) {
                val intent = Intent(applicationContext, HKCameraActivity::class.java)
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)

            } else {
                // The camera screen opens only when CAMERA is already granted; its result comes
                // back under REQUEST_IMAGE_CAPTURE.
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.CAMERA, Manifest.permission.CAMERA)
            }
        }

        override fun onLocationClicked() {
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE)) {

            }
        }

        override fun onPlayStoreClicked() {

        }

        override fun onChatClicked() {

        }

        override fun onAudioFileClicked() {
            if (!EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        override fun onImageFileClicked() {
            // Both storage permissions must be held; if either is missing, both are requested
            // together.
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val intent = Intent(applicationContext, AlbumSelectActivity::class.java)
                // The album picker is capped at 20 images per selection.
                intent.putExtra(AlbumSelectActivity.INTENT_EXTRA_LIMIT, 20)
                startActivityForResult(intent, PICK_IMAGE_MULTIPLE)

            } else {
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        }

        override fun onVideoFileClicked() {
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // ACTION_PICK on the video collection returns one item, unlike the multi-select
                // document picker.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                // Shares PICK_IMAGE_MULTIPLE with the album picker, so video and image results
                // arrive under the same request code.
                startActivityForResult(intent, PICK_IMAGE_MULTIPLE)

            } else {
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        override fun onRequestEmoji() {

        }
    }

    var timestamp: String = ""
    var lastUrl: String? = null
    var lastGetUrlApiCallURL: String? = null
    var metaData: Map<String, String> = HashMap()

    val REQUEST_FORWARD: Int = 9

    val REQUEST_REPLY: Int = 9
    var selectedToDo: ArrayList<String> = arrayListOf()


    var page_size = 0

    var replyPrivately: Boolean = false

    var SELECT_PHONE_NUMBER = 0
    var SHARE_LOCATION_REQUEST = 0
    var ATTACH_EXISTING_REQUEST = 0

    var isLastSeen: String = ""
    /**
     * Starts as a no-op, so it can be posted or removed before a real task is assigned.
     */
    var runable: Runnable = Runnable { }


}
