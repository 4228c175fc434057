/*
 * Runs the conversation screen for one channel. It loads that channel's messages from the local
 * store page by page, merges server history and live socket events into one list, and sends text,
 * attachments, locations, reminders, scheduled messages and private messages. arrayList is the
 * list shared with ChatAdapterAdapter. It is held newest-first under a reversed
 * LinearLayoutManager: new, sent and pushed messages go in at index 0, and older pages are
 * appended at the end. onCreate sets binding and userId, then setId reads the channel from the
 * intent, fills the screen fields in setLocalData, wires the listeners and starts
 * getLocalMessages, which builds the adapter in setAdapter and then asks the server for more.
 * Composer modes such as scheduling, self-destruct and send-privately are stored as drawable ids
 * in view tags, which generateMessage and the click handlers read back as state.
 */
package com.app.aaochat.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.setMargins
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.DialogButtonClickListener
import com.app.aaochat.DialogClickListener
import com.app.aaochat.SocketHelper
import com.app.aaochat.SortComparator
import com.app.aaochat.SwitchDialogClickListener
import com.app.aaochat.adapter.AttachmentPreviewAdapter
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.GroupUserListAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.customview.widget.GridMenuAdapter
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.MessageDataSource
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityChatMessageBinding
import com.app.aaochat.databinding.DialogAutoClearConfigBinding
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.dialog.BottomSheetFragment
import com.app.aaochat.dialog.MuteConfigBottomSheetFragment
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.location.LiveLocationActivity
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_messageId
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_subject
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_type
import com.app.aaochat.utils.Constant.Companion.dismissProgressDialog
import com.app.aaochat.utils.Constant.Companion.editImageClick
import com.app.aaochat.utils.Constant.Companion.getCurrentUtcTime
import com.app.aaochat.utils.Constant.Companion.getFileNameFromMessage
import com.app.aaochat.utils.Constant.Companion.loadPrevieUrl
import com.app.aaochat.utils.Constant.Companion.showKeyboard
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.customview.MentionEditText
import com.app.aaochat.utils.customview.MentionEditText.CommitListener
import com.belvatix.audiorecorder.uikit.VoiceSenderDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.cocosw.bottomsheet.BottomSheet
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText.PopupListener
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.iceteck.silicompressorr.SiliCompressor
import com.nordaro.freakycoder.mediapicker.galleries.Gallery
import com.otaliastudios.autocomplete.Autocomplete
import com.shain.messenger.MessageSwipeController
import com.sndkcorp.aaochat.R
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber

/**
 * Besides the base activity's socket callbacks, the class is the adapter's click target
 * (MessageLongClick, ItemClickListener), the mention list's UserMergeListener, the message field's
 * commit listener and the keyboard popup's PopupListener. Many of the overrides below are
 * therefore entry points called by those views and adapters, not by this class. Socket-driven
 * overrides mostly post their view work with runOnUiThread, either directly or through small
 * runnable objects that call back into the companion's static handlers.
 */
class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
        MentionEditText.CommitListener,
        UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {
    private var handler: Handler = Handler()

    /**
     * Sets a close icon as the right-hand compound drawable of editText. If the drawable cannot be
     * loaded, setBounds is skipped and all four compound drawables end up null, which removes any
     * icon the field had.
     */
    private fun addRightCancelDrawable(editText: EditText) {
        val img = ContextCompat.getDrawable(this, R.drawable.ic_close_black_24dp)
        // Bounds have to be set first or the drawable will not be shown
        img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
        editText.setCompoundDrawables(null, null, img, null)
    }

    /**
     * Inflated in onCreate before setId reads any view, and in onChannelUpdate if that callback
     * comes first. Every method here reaches its views only through this binding, so nothing that
     * touches the screen may run before one of those two assignments.
     */
    lateinit var binding: ActivityChatMessageBinding
    /**
     * Built in setId over linearChat, the message field and frameAttachment. toggle shows or
     * dismisses it, the popup property hands it out, and onDestroy clears it, so it must exist
     * before any of those run.
     */
    lateinit var menuKeyboard: SoftKeyBoardPopup
    /**
     * Rebuilt from the menu resource on each showBottomMenu call, so item visibility and titles
     * match the channel at the moment the sheet opens, not when the screen was created.
     */
    lateinit var bottomMenuOptions: BottomSheet
    /**
     * Stays false through the first onResume that has network. That resume does not fetch server
     * messages again, because setId has just started its own load. Every later resume asks the
     * server for messages after the oldest loaded one.
     */
    private var firstLoad = false

    /**
     * The ChannelType code copied from the channel in setLocalData. Menus, toolbars, typing
     * events, the mention list and the call buttons all branch on it, so it must be set before any
     * of them run.
     */
    var chat_type = 0
    /**
     * The chat partner for audio and video calls. setLocalData picks the first channel user whose
     * id differs from userId, or the user itself in a self channel. setCallingButtons checks
     * isInitialized before reading it, and getLocalUserDetails may swap it for the locally stored
     * copy.
     */
    lateinit var callUser: UserRecentModel
    /**
     * Whether the personal chat partner is connected, as reported by onUserConnected and
     * onUserDisConnected. When it is true, setUserStatus shows the online text instead of the
     * last-seen time.
     */
    private var isOnline = false
    /**
     * SystemClock.elapsedRealtime of the last accepted tap on the toolbar menu button. onClick
     * drops taps that come within 1000 ms of it, so a quick double tap opens the menu once.
     */
    private var lastClickTime = 0L

    private var mentionsAutocomplete: Autocomplete<*>? = null

    /**
     * Non-null only between startRecording and either stopRecording or onStop. Both release it and
     * set it back to null, so a second stop finds nothing to release.
     */
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null

    /**
     * Built by groupListAdapter for group chats that have members other than the current user.
     * mergeValueOnEdit returns early while it is not initialized. isTypingSocketEmit reads it
     * directly in group chats.
     */
    lateinit var searchUserListAdapter: GroupUserListAdapter
    /**
     * Target file of the last camera capture. getTakePhotoUri sets it on both API paths before the
     * camera is launched.
     */
    private var photoFile: File? = null
    private var uri: Uri? = null

    /**
     * Null until setAdapter or the first incoming socket message builds it. callRefreshChat sets
     * it back to null, so the next setAdapter creates a fresh adapter over the cleared list.
     */
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    /**
     * Created at the start of setId. Most call sites use safe calls, so actions that run before
     * setId skip their database and socket work instead of failing.
     */
    var chatMessageController: ChatMessageController? = null

    /**
     * Created in setId. reverseLayout is switched on when the adapter is attached, so adapter
     * position 0, the newest message, sits at the bottom and higher positions are older messages
     * further up.
     */
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Created on the first setAttachPreviewAdapter call, over attachmentList itself. Later edits
     * to that list show up after notifyDataSetChanged without building a new adapter.
     */
    lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter

    /**
     * The Message from the launching intent that carries the open channel. The join ack and
     * onChannelUpdate replace its channel object. Many paths dereference it with !!, so setId must
     * have filled it before they run.
     */
    var channelRecentModel: Message? = null
    /**
     * The auto-clear settings dialog currently shown. Its cancel button and autoClearCancel
     * dismiss it through this reference, and openAutoClearDialog overwrites it each time.
     */
    var autoClearDialog: Dialog? = null

    /**
     * Shared by openMenu and openSelectionMenu, each of which puts a new PopupMenu into it before
     * use.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * Created lazily on the first delete action and reused afterwards. Only the visibility and
     * titles of its items change between uses.
     */
    private var popupMenuDelete: PopupMenu? = null
    /**
     * Remembered so initSwipe can detach the previous ItemTouchHelper before attaching a new one.
     * The adapter can be rebuilt, for example by callRefreshChat.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null
    /**
     * Kept so setId, which also runs from onNewIntent, can remove the old watcher before adding a
     * new one. Without that, each new intent would stack another watcher and every keystroke would
     * emit several typing events and preview requests.
     */
    private var messageTextWatcher: TextWatcher? = null
    /**
     * Kept for the same reason as messageTextWatcher. setId removes and re-adds the listener, so
     * repeated setId calls do not stack scroll listeners that would each trigger a page load.
     */
    private var messageScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The highest timestamp already used as an attachment file id. sendMessageToServer moves the
     * next id one past it when the clock has not advanced. For example, two files read at time
     * 5000 get ids starting 5000 and 5001, so file ids stay distinct within a batch.
     */
    private var lastAttachmentTime = 0L

    /**
     * String form of channel.id, set in setId and setLocalData. Socket handlers compare the
     * payload's channel_id with it and ignore events for other channels.
     */
    var channel_id: String = ""
    /**
     * Title shown in the toolbar. For groups it is the channel name, for personal chats the
     * partner's search name, and for a self channel the login user's full name. A group rename
     * updates it.
     */
    private var user_name_display: String = ""
    /**
     * Name and folder that userDPimageLoad uses to build the avatar URL and placeholder. For
     * groups they are the channel name and id, for personal chats the partner's search name and
     * id, and for a self channel the user's own name and id.
     */
    private var userProfileName: String = ""
    private var userProfileId: String = ""
    var messageId: String = ""
    /**
     * Text date and time chosen for scheduling or snoozing. The list dialog sets it in
     * DATE_FORMATE_DD_MM_YYYY_HH_MM_SS form. The custom pickers build it as date text, a space,
     * then time text. generateMessage and callReminderMessage parse it with that same format. An
     * empty value means no time has been chosen.
     */
    private var scheduleTimeSet: String = ""
    private var userProfileUrl: String = ""

    var type: String = ""
    /**
     * In a personal chat, the other member's id, sent as "receiver" in typing events. In a self
     * channel it is the user's own id.
     */
    private var userIdSinglechat: String = ""
    private var isAttachmentView: Boolean = true

    /**
     * Backing list shared with ChatAdapterAdapter, newest message at index 0. Socket messages and
     * local sends are inserted at 0 and older local pages are appended, so arrayList.last() is the
     * oldest loaded message. getLocalMessages and the server refreshes rely on that.
     */
    var arrayList: java.util.ArrayList<Message> = java.util.ArrayList()
    /**
     * The last page or batch fetched from the local store, kept until updateChatMessageList merges
     * it into arrayList.
     */
    var arrayListTemp: ArrayList<Message> = ArrayList()

    /**
     * The single selected message that reply, copy, star, reminder and message-info act on.
     * optionClick sets it when exactly one message is selected, and each action resets it to an
     * empty Message.
     */
    var replyMessage: Message = Message()
    /**
     * True while a reply is being composed. The schedule toggle refuses to switch on while it is
     * set, and every send clears it.
     */
    private var isReplyMessage = false
    /**
     * Makes the next message a private reply. It is set by the reply-privately menu item, or in
     * generateMessage when the replied-to message is itself private. A send or closing the reply
     * bar clears it.
     */
    private var replyPrivately = false

    private var selectedToDo = ArrayList<String>()

    /**
     * Request codes for startActivityForResult. onActivityResult tells results apart only by these
     * numbers, so they must stay distinct from one another and from the other request codes used
     * below and in the companion.
     */
    private val PICK_IMAGE_MULTIPLE = 3

    private val PICK_DOCUMENT_MULTIPLE = 4

    private val PICK_AUDIO_MULTIPLE = 6
    private val REQUEST_IMAGE_CAPTURE = 5
    private val REQUEST_STAR_MESSAGE = 10
    private val REQUEST_VIEW_IMAGE = 15

    /**
     * Height of linearChat after its first layout, taken in onCreate. handlePlusIconStatus treats
     * any other height as a sign that the keyboard is open.
     */
    private var initialRootLayoutHeight: Int? = null
    /**
     * Created in setId on the UI thread. It holds the pending typing-timeout task that callThread
     * reschedules.
     */
    private var typingHander: Handler? = null
    private var isTypingFlag = false
    private var isEditImageSend = false
    private var isScheduled = false
    private var isStarred = false
    /**
     * True when the user can no longer write in the chat: removed from a group, blocked, or the
     * channel's trashed flag set. It hides the input bar, call buttons, status line and
     * new-message badge, and onResume empties the draft while it holds.
     */
    var isTrashed = false
    /**
     * Set when a group rename or channel update concerns this channel. onResume then repaints the
     * title and member count and clears the flag.
     */
    private var isToRefreshToolBar = false
    /**
     * Chosen in the send dialog. True compresses images and videos before upload. False copies
     * every file unchanged.
     */
    private var storageSaving = false
    /**
     * Records that the keyboard was open when the attachment panel opened, so closing the panel
     * with the plus icon can bring the keyboard back.
     */
    private var wasKeyBoarOpenEarlier = false

    /**
     * Request code of the image editor result that handleEditorImage processes.
     */
    private var ACTION_REQUEST_EDITIMAGE = 9

    /**
     * Lets setAttachPreviewAdapter open the image editor by itself when exactly one image is
     * queued. Each pass of that method clears it, and so does each attachment button before its
     * picker opens.
     */
    private var autoOpenEditor = true
    /**
     * File paths queued for the next send and shown in the preview strip. Pickers skip paths
     * already present, and sendMessageToServer refuses a batch of more than 10.
     */
    var attachmentList: ArrayList<String> = ArrayList<String>()
    /**
     * Per-send counts of images and videos being compressed, and of compressions that have
     * finished. The progress dialog closes once compressedCount reaches imgCount plus videoCount.
     */
    var imgCount = 0
    var videoCount = 0
    var compressedCount = 0
    /**
     * Path of the pending camera file. On API 24 and above it is "file:" plus the absolute path,
     * so Uri.parse later yields a file URI whose path is the file. Below that it is the path that
     * FileHelper.getPath resolves from the media-store URI.
     */
    private var mCurrentPhotoPath: String = ""
    /**
     * Set true after each local page loads and back to false just before the scroll listener asks
     * for the next page. One scroll to the end therefore triggers at most one load until that load
     * finishes.
     */
    var loading: Boolean = false
    /**
     * Number of local pages requested since the last reset. Page 1 is where a trashed chat shows
     * its not-part-of-chat banner.
     */
    var pageNO: Int = 0
    /**
     * Link most recently sent for a preview. It is emptied when the text holds no link, so answers
     * for older links no longer match.
     */
    var lastGetUrlApiCallURL: String? = null

    private var forwardFlag = true
    /**
     * The logged-in user's id, read from preferences in onCreate before setId runs. Ownership
     * checks, admin checks, the mention list and join payloads all compare against it.
     */
    var userId: String = ""
    /**
     * Set while jumping to a message that may have to come from the server. getMessages then adds
     * include_message to its request, and highlightMessageAt clears the flag once the row is
     * shown.
     */
    var scrollToPostition: Boolean = false
    private var isSearchViewOpen: Boolean = false
    /**
     * Channel members as last received. It drives the member count, the adapter's mention data and
     * the send-privately sheet.
     */
    var usersGroupList = ArrayList<UserRecentModel>()
    /**
     * Members whose ids generateMessage copies into each new message's reader list.
     */
    private var savedByUserList = ArrayList<UserRecentModel>()
    /**
     * Users picked in the send-privately sheet. A non-empty list makes the next message private,
     * with these ids plus the sender as custom receivers.
     */
    var customReceiverList = ArrayList<UserRecentModel>()
    private var skipMemory: Boolean = false

    /**
     * The last RecyclerView scroll state reported by the scroll listener.
     */
    private var scrollState = -1
    /**
     * This activity, kept under a separate name for dialogs, compression progress and file
     * helpers.
     */
    private var activity: Activity = this
    /**
     * Path of the current voice recording: a cacheDir file named by the epoch milliseconds at
     * start.
     */
    var fileName: String = ""
    /**
     * Text passed in the intent. onResume writes it into the message field after the draft, so a
     * non-empty subject replaces the saved draft.
     */
    private var subject: String? = ""

    /**
     * Lets other classes feed a join-channel acknowledgement through the same handler that
     * joinChannel registers with the socket.
     */
    fun onJoinChannelAck(args: Array<out Any?>) = ackJoinChannel.call(*args)

    /**
     * Handles the server's reply to the join emitted by joinChannel. It turns args[0] into a
     * Channel, stores it through ChatMessageController, makes it the current channel and repaints
     * the toolbar through setDisplayValue. For personal channels that carry periodic-clear
     * settings, it also applies them. Any exception, for instance from a channel without a user
     * list or a null channelRecentModel, is swallowed and leaves the screen as it was.
     */
    private var ackJoinChannel: Ack = Ack { args ->
        if (args.isNotEmpty()) {
            try {
                Constant.showlog("chatMessageActivity ackJoinChannel is   - ${args[0] as JSONObject}")
                val channel = Constant.jsonToPojo(
                    (args[0] as JSONObject).toString(),
                    Channel::class.java
                )
                Constant.showlog("chatMessageActivity ackJoinChannel 1 ->${channel.id}")
                Constant.showlog("chatMessageActivity ackJoinChannel 2 ->${channel.channelName}")
                Constant.showlog("chatMessageActivity ackJoinChannel 3 ChannelType->${channel.channelType}")
                // The channel is stored only while the application holds a controller, even though
                // insertChannel itself is called statically.
                if (ApplicationClass.chatMessageController != null)
                    ChatMessageController.insertChannel(channel)

                channelRecentModel!!.channel = channel

                // When the server sends no id, channelId keeps its previous value and only the
                // channel object changes.
                if (channel.id != null) {
                    channelRecentModel!!.channelId = channel.id!!
                }

                Constant.showlog("****setMessage***** *******ackJoinChannel*********")
                // Copies the partner's name and id from the new channel into channelRecentModel,
                // where setLocalData and the toolbar read them.
                Constant.setSearchUserInMessage(channelRecentModel!!, channel)
                Constant.showlog("chatMessageActivity ackJoinChannel 3 getUsers " + channel.users!!.size)
                Constant.showlog("chatMessageActivity ackJoinChannel  getAreaGroupId  " + channelRecentModel!!.channel!!.areaGroupId)

                // setDisplayValue goes through runOnUiThread, so it can be called from this ack,
                // which the socket library delivers on its own thread.
                setDisplayValue()

                // Update channel object according to autoClear response
                if (channel.periodicClear != null) {

                    // channelType is compared as an Int. Non-personal channels do not apply
                    // periodic-clear settings from the join ack; they get them through
                    // onChannelUpdate.
                    if (channel.channelType != null && channel.channelType!!.toInt() == ChannelType.PERSONAL.type) {
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate ackJoinChannel getApproved ${channel.periodicClear!!.approved}")
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate getConfiguredBy ${channel.periodicClear!!.configuredBy}")
                        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate userId ${userId}")

                        var periodicClearLocal = channel.periodicClear

                        if (periodicClearLocal != null) channelRecentModel!!.channel!!.periodicClear =
                            periodicClearLocal

                        Constant.showlog("*******utoClearFromSocket******* ************setChanelAutoClearFromSocket call from 779************")
                        setChanelAutoClearFromSocket(channel)
                    }
                }

            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

    /**
     * The single image opened in the editor before forwarding. If the editor returns without an
     * edit, this message's id is forwarded instead of a new file.
     */
    private var forwardMessage: Message = Message()

    private val popupListener: SoftKeyBoardPopup.PopUpClickListener =
        PopUpMenuClickListener(this)
    /**
     * Camera files are named "IMG_" plus this pattern, so names sort by capture time down to the
     * millisecond. Locale.US keeps the digits ASCII whatever the device locale.
     */
    private val imageDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US)
    /**
     * File paths that getPathFromURI resolves from picked images.
     */
    private var imagesPathList = ArrayList<String>()

    /**
     * The action mode started through actionmode. messagelongClick finishes it when the selection
     * count drops to zero.
     */
    var mActionMode: ActionMode? = null

    /**
     * Timestamp text of the replied-to message. messageClick uses it to load nearby local history
     * when the original is not in the list.
     */
    var timestamp: String = ""
    /**
     * Users picked from the mention list. replaceMentionNameWithUserName uses them to rewrite
     * mentions before sending, and the list is replaced with an empty one after each send.
     */
    private var selectedUserList = ArrayList<UserRecentModel>()
    /**
     * The link whose preview is showing. A text change requests a new preview only when its first
     * link differs from this value.
     */
    var lastUrl: String? = ""
    /**
     * Metadata attached to the next message: link-preview data, or a location map from
     * ShareLocationActivity. callSendMessage replaces it with a new empty map after sending.
     */
    var metaData: MutableMap<String, String> = HashMap()
    /**
     * Message id that getLocalMessages hands to getMessages after each local page.
     */
    var liveMessageId: String = ""
    /**
     * Messages per local page. With 30 already loaded, the next page skips 30 and takes up to 15
     * older ones.
     */
    var page_size = 15
    /**
     * Path of an edited image that is being forwarded as a new file.
     */
    private var forwardEditedImage: String = ""
    private val REQUEST_FORWARD = 1010
    private val REQUEST_REPLY = 1020
    var SELECT_PHONE_NUMBER = 1030
    private var SHARE_LOCATION_REQUEST = 1040
    private var ATTACH_EXISTING_REQUEST = 1060
    /**
     * Raw last_seen value from the socket for the personal chat partner. joinChannel empties it,
     * and setUserStatus formats it as today or yesterday text.
     */
    private var isLastSeen: String = ""
    /**
     * Typing-timeout task built with action code 1. callThread posts it 2000 ms after the latest
     * typing event.
     */
    private var runable: Runnable = ChatMessageActionRunnable(this, 1)

    /**
     * Deletes every selected message. For each one it emits a delete-for-all or delete-for-me
     * event when the socket is connected, and marks the row trashed and unselected locally whether
     * or not the emit happened. The adapter's static selection counters and the toolbar are reset
     * first. This does not disturb the loop, which reads each message's own selection flag.
     */
    private fun callDeleteMessage(deleteForall: Boolean) {
        ChatAdapterAdapter.isSelectmessage = false
        ChatAdapterAdapter.selectCount = 0
        viewToolbar(false, 0)

        for (i in 0 until arrayList.size) {
            if (arrayList[i].getisselectchat() == true) {
                val delete = JSONObject()
                delete.put("message_id", arrayList[i].messageId)
                delete.put("channel_id", channel_id)
                Constant.showlog("callDeleteMessage delete is ${delete}")
                if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) {
                    if (deleteForall)
                        ApplicationClass.mSocket?.emit(
                            Constant.EVENT_MESSAGE_DELETE_FOR_ALL,
                            delete
                        )
                    else
                        ApplicationClass.mSocket?.emit(
                            Constant.EVENT_MESSAGE_DELETE_FOR_ME,
                            delete
                        )
                }
                arrayList[i].settrashed(true)
                arrayList[i].setisselectchat(false)
                chatMessageAdapter?.notifyItemChanged(i)
            }
        }

        // replyMessage is cleared so that no later action refers to a message that was just
        // deleted.
        replyMessage = Message()
        // The network error appears only when the device is offline and the socket also reports
        // disconnected. The local trashed marks stay in either case.
        if (!Constant.isConnectingToInternet(
                this
            ) && ApplicationClass.mSocket?.connected() == false
        )
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.error_network)
            )

    }

    /**
     * Reached through runAction4. It closes the progress dialog that a history request may have
     * opened.
     */
    private fun getMessagesAction() {
        showlog("*****dismissProgressDialog muteChat failur 4572*********")
        dismissProgressDialog()
    }

    /**
     * Reached through runAction0, so the status line is updated on the UI thread.
     */
    private fun changeUserStatusAction() {
        setUserStatus()
    }

    /**
     * Hides the preview strip and empties the queue. The adapter is notified only if it was ever
     * built, because it is lateinit. The reply flag is cleared as well.
     */
    private fun clearAttahcmentSent() {
        binding.frameLayoutAttachment.visibility = View.GONE
        attachmentList.clear()
        if (this::attachmentPreviewAdapter.isInitialized) {
            attachmentPreviewAdapter.notifyDataSetChanged()
        }
        isReplyMessage=false
    }
    /**
     * Puts the schedule and send-privately toggles back to their default drawables and tags.
     * generateMessage and the click handlers read these tags as state, so the tag and the image
     * must change together. It also hides the private receiver count.
     */
    private fun clearSendMessage() {
        isReplyMessage=false
        binding.appCompactImageViewSchedule.tag = R.drawable.ic_schedule_round
        binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round)
        binding.appCompatTextViewScheduleLabel.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
        binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
        binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.appCompatTextViewSendPrivatelyCount.visibility = View.GONE
    }

    /**
     * channelid is a JSON string holding full_name, user_id and user_name. The method sends a find
     * request for a channel with that user and passes the answer to ChannelJoinCallback. pageNO is
     * reset so the reloaded chat starts at page 1. Offline, only an error shows.
     */
    private fun callRefreshView(channelid:String?) {
        pageNO=0
        val joinChannelObject = JSONObject(channelid)
        if (Constant.isConnectingToInternet(this)) {
            val channelByUser = ChannelByUser()
            val userRecentModel = UserRecentModel()
            userRecentModel.full_name = joinChannelObject.optString("full_name")
            userRecentModel.user_id = joinChannelObject.optString("user_id")
            userRecentModel.user_name = joinChannelObject.optString("user_name")
            channelByUser.user = userRecentModel
            val call = ApiInterface.APIRest.create().find(Constant.getAuthHeader(this),channelByUser)
            call.enqueue(ChannelJoinCallback(this, userRecentModel))
        } else {
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
        }
    }

    /**
     * Sends one message built from the current composer state. Whatever route it takes,
     * insertOfflineMessage shows it at index 0 before any server reply. Afterwards the link
     * preview, metaData and replyPrivately are reset so the next message starts clean, and the
     * draft is saved.
     */
    fun callSendMessage(fileAttachmentModel: Attachments?, strMessage: String, messageTypeInt: Int) {

        showlog("callSendMessage callSendMessage strMessage $strMessage")
        val message = generateMessage(fileAttachmentModel, strMessage, "1", messageTypeInt)!!
        showlog("callSendMessage callSendMessage message ${message.message}")
        if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) {
            // Only Text and Location go over the socket. Other types, and every type while the
            // socket is down, are stored locally with is_sent set to "1".
            // An attachment the server already holds (a keyboard GIF) goes over the socket too.
            if (message.messageType == MessageType.Text.type || message.messageType == MessageType.Location.type || fileAttachmentModel != null) {
                // The JSON is taken before insertOfflineMessage runs, so the socket payload is
                // built from the message as generateMessage made it.
                val jsonObject: JSONObject = chatMessageController!!.getMessageJson(message)
                insertOfflineMessage(message)
                showlog("callSendMessage callSendMessage jsonObject $jsonObject")

                showlog("callSendMessage callSendMessage getTimestamp ${message.timestamp}")
                if (chatMessageController != null) {
                    // SendMessageCallback gets the message itself so the server's acknowledgement
                    // can be matched to it.
                    ChatMessageController.sendMessageToSocket(jsonObject, SendMessageCallback(this, message))
                }
            } else {
                message.setis_sent("1")
                insertOfflineMessage(message)
            }
        } else {
            message.setis_sent("1")
            insertOfflineMessage(message)
        }
        // A new map is assigned instead of clearing the old one, because the message just built
        // still holds the old map as its meta_data.
        metaData= HashMap()
        lastUrl = ""
        showlog ("******4020 Constant.loadPrevieUrl*******")
        loadPrevieUrl(this, metaData, binding.linearLinkPreviewChat, binding.imgLinkPreviewChat, binding.txtPreviewLinkTitleChat, binding.txtPreviewLinkDescChat)
        replyPrivately = false
        showlog("callSendMessage insertOfflineMessage getis_sent ${message.getis_sent()}")
        if (chatMessageController != null) {
            // The field still holds the sent text at this point. callAfterSend empties it and
            // saves the draft again.
            chatMessageController!!.updateChannelDraft(channel_id, binding!!.emojiIconEditTextMessageChat.text.toString())
        }
    }

    /**
     * Replaces callUser with the locally stored user when that record has a non-empty full name,
     * so call screens show local details. Otherwise the copy taken from the channel stays.
     */
    private fun getLocalUserDetails() {
        val userDataSource = UserDataSource(this)
        userDataSource.open()
        val user: UserRecentModel = userDataSource.getUser(callUser!!.user_id)
        DatabaseManager.close()
        if (user.full_name != null && user.full_name.isNotEmpty()) {
            callUser=user
        }
        showlog(" UserDataSource getUserList callUser designation ${callUser!!.designation}")
        showlog(" UserDataSource getUserList callUser site_name   ${callUser!!.site_name}")
        showlog(" UserDataSource getUserList callUser full_name   ${callUser!!.full_name}")
    }

    /**
     * Camera entry point from the attachment panel and the grid menu.
     */
    private fun dispatchTakePictureIntent() {
        // Without camera permission, the dialog's CameraPermissionCallback takes over. The camera
        // opens directly only when permission is already granted.
        if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_camera_permission_required),
                resources.getString(R.string.chat_message_camera_permission_message),
                CameraPermissionCallback(this)
            ).show(supportFragmentManager, "dialog")
        }else {
            CaptureCamera()
        }
    }

    /**
     * Restarts the typing timeout. Each typing event cancels the pending hide and schedules a new
     * one 2000 ms later, so events at 0 s and 1.5 s hide the indicator at 3.5 s.
     */
    private fun callThread() {
        typingHander!!.removeCallbacks(runable)
        typingHander!!.postDelayed(runable, 2000)
    }

    /**
     * Applies a delete event. The first message with the matching id is marked trashed. If the
     * payload names a user who both saved that message and is the logged-in user, the message is
     * also removed from the list. The loop stops after the first match, so the removal does not
     * disturb its indices, and the whole list is refreshed because positions may have shifted.
     */
    private fun deleteMessageByUser(jsonObject: JSONObject) {
        showlog("deleteMessageByUser onMessageDeleted data ${jsonObject.optString("message_id")}")
        for (i in 0 until arrayList.size) {
            if (!jsonObject.optString("message_id").equals(arrayList[i].messageId)) {
                continue
            }
            showlog("deleteMessageByUser onMessageDeleted if data ${jsonObject.optString("message_id")}")
            arrayList[i].settrashed(true)
            if (jsonObject.has("user_id")) {
                // a message saved by the current user is removed from the list entirely
                if (arrayList[i].getSavedBy()?.contains(jsonObject.optString("user_id")) == true) {
                    val deletedByUserId = jsonObject.getString("user_id")
                    if (deletedByUserId.equals(Prefrence.getStringPreference(ApplicationClass.context!!, "userId").toString())) {
                        arrayList.remove(arrayList[i])
                    }
                }
            }
            break
        }
        chatMessageAdapter?.notifyDataSetChanged()
    }

    /**
     * Blocks taps on mButton for mCountDownInterval milliseconds. The plus icon uses 700 ms so
     * quick taps cannot flip the panel state twice during its rotation.
     */
    private fun disableClickForPerticularTime(mButton: View, mCountDownInterval: Long) {
        mButton.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({ mButton.isClickable = true }, mCountDownInterval)
    }
    /**
     * Drops the chosen private receivers by assigning a new empty list, and resets the
     * send-privately icon and tag. The label colour and count are reset separately by
     * clearSendMessage.
     */
    private fun clearCustomReceivers() {
        isReplyMessage=false
        customReceiverList= ArrayList()
        binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
        binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
    }

    /**
     * Runs only when the current user's id is in the channel's autoclear list, and then calls
     * clearMessageSavedBy for this channel through the controller. It is called after each new
     * message and from onDestroy.
     */
    fun clearAutoDestructMessages() {
        if (channelRecentModel?.channel?.autoclear != null && channelRecentModel?.channel?.autoclear?.size!= null && channelRecentModel?.channel?.autoclear?.size!! >0 && channelRecentModel?.channel?.autoclear!= null && channelRecentModel?.channel?.autoclear!!.contains(userId)!!) {
            showlog("chatMessageActivity onDestroy clearAutoDestructMessages ")
            if (chatMessageController != null) {
                chatMessageController!!.clearMessageSavedBy(channel_id)
            }
        }
    }
    /**
     * Drops the adapter and both lists and loads page 1 again from the local store. With the
     * adapter null, setAdapter builds a new one over the emptied list, and the badge is hidden
     * first.
     */
    fun callRefreshChat() {
        imgNewMessage(false)
        pageNO=0
        chatMessageAdapter=null
        arrayListTemp.clear()
        arrayList.clear()
        messageId=""
        getLocalMessages("")
    }

    /**
     * unselectAll(true) emits a star event for every selected message before clearing the
     * selection.
     */
    private fun callStarMessage() {
        unselectAll(true)
        viewToolbar(false,0)
    }
    /**
     * Opens the reply bar for replyMessage. An image message whose status is "5" first opens in
     * the editor with its local file, and REQUEST_REPLY brings the edited copy back as an
     * attachment. Any other message focuses the field and shows the keyboard. Reminders quote the
     * message they point to, and attachment types are quoted with a generic label. While
     * scheduling is on, only a toast shows. Exceptions, for instance from a message without a
     * user, are swallowed.
     */
    fun callMessageReply() {
        try {
            if (!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                if (replyMessage.messageType!= null && replyMessage.messageType == MessageType.Image.type && replyMessage.status== "5") {
                    val strName =
                        getFileNameFromMessage(replyMessage)
                    val strUrl =
                        File(ChatAdapterAdapter.rootImageFile, strName)
                            .absolutePath
                    showlog("chatMessageActivity onClick callmessageReply strUrl $strUrl")
                    editImageClick(this, strUrl, REQUEST_REPLY)
                } else {
                    binding!!.emojiIconEditTextMessageChat.requestFocus()
                    binding!!.emojiIconEditTextMessageChat.isFocusable = true
                    showKeyboard(this)
                }
                var strMessage=""
                var strUserName=""
                var strMessageID=""
                // A reminder carries its original in reply, so the quote shows that message's
                // text, author and id.
                if (replyMessage.getis_reminder() == true) {
                    strMessage = replyMessage.reply!!.message.toString()
                    strUserName= replyMessage.reply!!.user!!.full_name
                    strMessageID= replyMessage.reply!!.messageId.toString()
                }else {
                    strMessage = replyMessage.message!!
                    strUserName= replyMessage.user!!.full_name
                    strMessageID=replyMessage.messageId.toString()
                }

                // Image, document, video and audio messages are all quoted with the same
                // attachment label instead of their text.
                if (replyMessage.messageType == MessageType.Image.type ) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Document.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Video.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                } else if (replyMessage.messageType == MessageType.Audio.type) {
                    strMessage = resources.getString(R.string.attachment_file)
                }

                binding.linearReplyMessage.visibility = View.VISIBLE
                binding.txtUserNameReplyMessage.text = strUserName
                binding.txtReplyMessage.text = strMessage

                viewToolbar(false, 0)
                unselectAll(false)

                binding.recycleViewChatMessage.scrollToPosition(0)
                isReplyMessage=true
                // The stored copy of the quoted message is read back by id, so the reply carries
                // its latest text rather than the copy held in the list.
                var lstMessageObj: ArrayList<Message>? = null
                if (chatMessageController != null) {
                    lstMessageObj = ChatMessageController.getMessageByMessageId(strMessageID, Constant.getLoginUser(this).user_id!!)
                }
                if (lstMessageObj?.size!! > 0) {
                    val messages: String? = lstMessageObj?.firstOrNull()?.message
                    Constant.showlog("messagelongClick callmessageReply getMessageByMessageId   messages   ${messages!!}")
                    if (replyMessage.getis_reminder() == true) {
                        replyMessage.reply?.message = lstMessageObj?.firstOrNull()?.message!!
                    } else {
                        replyMessage.message = lstMessageObj?.firstOrNull()?.message!!
                    }
                }
            }else {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    /**
     * Resolves a picked image to a file path and appends it to imagesPathList. A
     * documents-provider image URI is turned into a media-store query by row id: a document id
     * "image:42" splits on ":" into "42", which is matched against _id. Other URIs are queried
     * directly. Any failure is swallowed and adds nothing.
     */
    private fun getPathFromURI(uri: Uri) {
        var queryUri = uri
        var selection: String? = null
        var selectionArgs: Array<String?>? = null
        if (uri.path!!.contains("/document/image:")) {
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = "_id=?"
            selectionArgs = arrayOfNulls(1)
            // The document id has the form "image:<id>"
            val wholeID = DocumentsContract.getDocumentId(uri)
            selectionArgs[0] = wholeID.split(":")[1]
        }
        try {
            val projection =
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATE_TAKEN)
            val cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    imagesPathList.add(cursor.getString(columnIndex))
                    Constant.showlog("image is " + imagesPathList[imagesPathList.size - 1])
                }
            }
            cursor?.close()
        } catch (e: Exception) {
        }

    }

    /**
     * Handles the editor result. The edited file's path replaces its source path at the same
     * index, so the preview keeps its order. A source path that is not queued is ignored, and an
     * unedited result changes nothing.
     */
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
            val editedImageIndex = attachmentList.indexOf(oldFilePath)
            if (editedImageIndex != -1) {
                attachmentList[editedImageIndex] = newFilePath!!
                attachmentPreviewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Toggles the attachment panel under the plus icon, using the icon's tag "closed" or "opened"
     * as state. Opening hides the keyboard and shows the panel 150 ms later; closing hides it at
     * once. changeStatusToClose true means the close came from the field gaining focus, so the
     * keyboard is not reopened here. The 700 ms click block covers the icon's rotation.
     */
    private fun handlePlusIconStatus(changeStatusToClose: Boolean) {
        if (binding.appCompactImageViewOpenClose.tag == "closed") {

            // A root height different from the one measured at start means the keyboard is up, so
            // it is reopened later when the panel closes.
            if (binding.linearChat.height != initialRootLayoutHeight) wasKeyBoarOpenEarlier = true

            // Send-privately appears only in group chats that are not in private mode. emptyView
            // takes its place otherwise, keeping the panel's layout.
            if (chat_type == 1) {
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
                animation.isFillEnabled = true
                animation.fillAfter = true
                binding.appCompactImageViewOpenClose.startAnimation(animation)
                binding.appCompactImageViewOpenClose.tag = "opened"
                disableClickForPerticularTime(binding.appCompactImageViewOpenClose, 700)
                binding.constraintLayoutAttachmentOptions.visibility = View.VISIBLE
            }, 150)

        } else if (binding.appCompactImageViewOpenClose.tag == "opened") {

            val animation = AnimationUtils.loadAnimation(this@ChatMessageActivity, R.anim.rotate_anticlockwise)

            animation.isFillEnabled = true
            animation.fillAfter = true
            binding.appCompactImageViewOpenClose.startAnimation(animation)
            binding.appCompactImageViewOpenClose.tag = "closed"
            disableClickForPerticularTime(binding.appCompactImageViewOpenClose, 700)
            binding.constraintLayoutAttachmentOptions.visibility = View.GONE

            // When the close comes from the field gaining focus, the keyboard is already coming
            // up, so wasKeyBoarOpenEarlier is left untouched.
            if (!changeStatusToClose) {
                // Bring the keyboard back if it was open before the panel
                if (wasKeyBoarOpenEarlier) {
                    // The keyboard is shown 180 ms later and the field focused 100 ms after that,
                    // giving the panel time to collapse first.
                    Handler(Looper.getMainLooper()).postDelayed({
                        Constant.showKeyboard(this@ChatMessageActivity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.emojiIconEditTextMessageChat.requestFocus()
                        }, 100)
                    }, 180)
                }
                wasKeyBoarOpenEarlier = false
            }
        }
    }

    /**
     * Shows or hides the new-message badge and its container. A trashed chat keeps both hidden
     * whatever isVisible says.
     */
    fun imgNewMessage(isVisible: Boolean) {
        if (isVisible) {
                binding.imgNewMessageFound.setVisibility( View.VISIBLE)
                binding.relNewFeed.setVisibility( View.VISIBLE)
        } else {
                binding.imgNewMessageFound.setVisibility( View.GONE)
                binding.relNewFeed.setVisibility( View.GONE)
        }
        if (isTrashed) {
                binding.imgNewMessageFound.setVisibility( View.GONE)
                binding.relNewFeed.setVisibility( View.GONE)
        }
    }

    /**
     * Attaches swipe handling through MessageSwipeController with ChatMessageHolder as its
     * callback. While scheduling is on it only shows a toast and leaves any existing helper in
     * place.
     */
    private fun initSwipe() {

        //to disable recycler drag for schedule message
        if (binding.appCompactImageViewSchedule.tag == R.drawable.ic_schedule_round_active) {
            Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
        } else {
            // The helper from an earlier call is detached before a new ItemTouchHelper is attached.
            swipeTouchHelper?.attachToRecyclerView(null)
            val swipeController =
                MessageSwipeController(this, chatMessageAdapter, ChatMessageHolder(this))
            val itemTouchhelper = ItemTouchHelper(swipeController)
            itemTouchhelper.attachToRecyclerView(binding.recycleViewChatMessage)
            swipeTouchHelper = itemTouchhelper
        }

    }

    /**
     * Stores the message through the controller, applies replaceMessageContent and shows it at
     * index 0 unless it is scheduled. Scheduled messages are saved but kept out of the list until
     * the server delivers them. The list is then refreshed and scrolled to the newest row.
     */
    fun insertOfflineMessage(messageModel: Message) {
        chatMessageController?.saveMessage(messageModel)

        Constant.replaceMessageContent(messageModel)
        if (messageModel.getis_scheduled() == false) {
            arrayList.add(0, messageModel)
        }
        chatMessageAdapter?.notifyDataSetChanged()
        runOnUiThread {
            binding.recycleViewChatMessage.scrollToPosition(0)
        }
    }

    /**
     * Runs on every text change. It toggles the send button, refreshes the link preview, emits a
     * typing event in personal chats and drives the mention list in group chats.
     */
    private fun isTypingSocketEmit() {
        if (binding.emojiIconEditTextMessageChat.text.toString().length > 0) {
            binding.appCompactImageViewSendChatMessage.visibility = View.VISIBLE
        } else {
            binding.appCompactImageViewSendChatMessage.visibility = View.GONE
        }

        val links: Array<String>? = Constant.extractLinks(binding.emojiIconEditTextMessageChat.text.toString())
        Constant.showlog("${TAG}onTextChanged onLessThanSecond links ${links?.size}")
        if (links!!.size > 0) {
            val utl = links[0]
            var first = utl

            if (!first.startsWith("http")) first = "http://$first"
            Constant.showlog("${TAG}onTextChanged onLessThanSecond links ${first}")

            Constant.showlog("${TAG}onTextChanged onLessThanSecond links $lastUrl")
            // Only request the preview when the link differs from the one already shown
            if (!lastUrl.equals(first, false)) {
                lastGetUrlApiCallURL = first
                // LinkPreviewCallback drops the answer when lastGetUrlApiCallURL has moved on, and
                // otherwise stores metaData and lastUrl and shows the preview.
                val url = Ref.ObjectRef<String>()
                url.element = first
                chatMessageController?.loadLinkPreview(LinkPreviewCallback(this, url), first)
            }
        } else {
            // With no link, the preview data is emptied, loadPrevieUrl is called with the empty
            // map, and lastGetUrlApiCallURL is cleared so a late answer for an old link no longer
            // matches.
            metaData = HashMap<String, String>()

            lastUrl = ""
            Constant.showlog("****Glide***** ******2752 Constant.loadPrevieUrl*******")
            Constant.loadPrevieUrl(this@ChatMessageActivity, metaData, binding.linearLinkPreviewChat, binding.imgLinkPreviewChat, binding.txtPreviewLinkTitleChat,
                binding.txtPreviewLinkDescChat)
            lastGetUrlApiCallURL = ""
        }

        // Each change emits a typing event, not just the first. On the receiving side onUserTyping
        // restarts its 2000 ms timeout on every event, so the indicator stays up while typing
        // continues.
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

            // Mention lookup. The text from the last "@" onward filters the member list: "hi @an"
            // gives the filter "an". The list shows while at least one member matches. It depends
            // on searchUserListAdapter, which groupListAdapter creates.
            val lastIndex = binding.emojiIconEditTextMessageChat.text.toString().lastIndexOf("@")
            if (lastIndex >= 0) {

                Constant.showlog("isTypingSocketEmit lastIndex = $lastIndex - " + binding.emojiIconEditTextMessageChat.text.toString().lastIndex)
                val extractString = binding.emojiIconEditTextMessageChat.text.toString().substring(lastIndex)
                Constant.showlog("isTypingSocketEmit extractString = $extractString")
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

    /**
     * Shows the delete menu for the current selection. Delete-for-me is offered every time.
     * Delete-for-everyone is offered when all selected messages are the user's own, and otherwise
     * only to admins. For example, 3 selected of which 2 are the user's own makes selectCount 3
     * differ from 2, so only an admin sees the option.
     */
    private fun menuDeleteMessage() {

        if (popupMenuDelete == null) {
            popupMenuDelete = PopupMenu(this, binding.llDeleteChatMessageBottom)
            popupMenuDelete!!.inflate(R.menu.menu_chat_message_delete)
        }

        val menu = popupMenuDelete!!.menu
        menu.findItem(R.id.action_delete_for_me).setVisible(true).title = getString(R.string.delete_for_me)

        val list = ArrayList<Message>()

        // Collects the selected messages sent by the current user; their count is compared with
        // the total selection.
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
        popupMenuDelete!!.setOnMenuItemClickListener(ChatMessageMenuListener(this, 1))
        popupMenuDelete!!.show()
    }

    /**
     * Applies a star event. starredBy of the matching message becomes a list holding only the
     * current user, which the adapter reads to draw the star.
     */
    private fun messageStarred(dMessageId: String) {

        for (i in 0 until arrayList.size) {
            if (dMessageId == arrayList[i].messageId) {
                val list = ArrayList<String>()
                list.add(userId)
                arrayList[i].starredBy = list
                chatMessageAdapter?.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Applies an unstar event by giving the matching message an empty starredBy list.
     */
    private fun messageUnStarred(dMessageId: String) {
        for (i in 0 until arrayList.size) {
            if (dMessageId == arrayList[i].messageId) {
                val list = ArrayList<String>()

                arrayList[i].starredBy = list
                chatMessageAdapter?.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Socket handler for a block. In a personal chat, for this channel only, it hides the input,
     * records the blocker in blockedBy, marks the chat trashed and shows the blocked banner
     * through showNotPartOfChat. Only args[0] is read, and it is read before the hop to the UI
     * thread.
     */
    private val onBlockChannel: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is blockChannel $data")
            Constant.showlog("*****onBlockChannel showNotPartOfChat*****" + chat_type)
            if (chat_type == ChannelType.PERSONAL.type &&
                data.optString("channel_id").equals(channel_id)
            ) {
                binding.linearChatView.visibility = View.GONE
                channelRecentModel?.channel?.blockedBy = data.optString("user_id")
                isTrashed = true
                imgNewMessage(false)
                showNotPartOfChat()
                binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
            }
        }
        Unit
    }

    /**
     * Channel-update handler. The first when shows the status line in personal chats unless this
     * channel is now blocked. The second shows send-privately for group channels that are not in
     * private mode. For this channel only, the channel object is replaced, periodic-clear settings
     * are applied when present, and the member count and avatar are refreshed.
     */
    val onChannelUpdate: Emitter.Listener = Emitter.Listener { args: Array<Any?> ->
        val updatedChannel: Channel = Constant.jsonToPojo(
            (args[0] as JSONObject).toString(),
            Channel::class.java
        )
        runOnUiThread {
            when (updatedChannel.channelType) {
                ChannelType.PERSONAL.type -> {
                    if (!updatedChannel.blockedBy.isNullOrEmpty() &&
                        channel_id.equals(updatedChannel.id)
                    ) {
                        binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
                    } else {
                        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                    }
                }
            }

            when (updatedChannel.channelType) {
                ChannelType.GROUP.type -> {
                    if (!updatedChannel.privateMode!!) {
                        binding.constraintLayoutSendPrivately.visibility = View.VISIBLE
                        // A group update for this channel also marks the toolbar for a repaint in
                        // the next onResume.
                        if (updatedChannel.id.equals(channel_id)) {
                            isToRefreshToolBar = true
                        }
                    } else {
                        binding.constraintLayoutSendPrivately.visibility = View.GONE
                    }
                }
                else -> {
                    binding.constraintLayoutSendPrivately.visibility = View.GONE
                }
            }

            // ⭐ ONLY FOR THIS CHANNEL
            if (updatedChannel.id.equals(channel_id)) {

                if (updatedChannel.periodicClear != null) {
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate getApproved " + updatedChannel.periodicClear!!.approved)
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate getConfiguredBy " + updatedChannel.periodicClear!!.configuredBy)
                    Constant.showlog(TAG + " ChatMessageActivity onChannelUpdate userId " + userId)

                    channelRecentModel!!.channel = updatedChannel
                    setChanelAutoClearFromSocket(updatedChannel)
                } else {
                    channelRecentModel!!.channel = updatedChannel
                }

                val channel = channelRecentModel!!.channel!!

                usersGroupList = channel.users!!
                // The member count comes from the updated channel's user list: 12 users show "12 "
                // followed by the members string.
                binding.includeChatToolbar.txtUserStatus.text =
                    usersGroupList.size.toString() + " " + resources.getString(R.string.members)

                userDPimageLoad(
                    Constant.userProfileImage,
                    Constant.imageFormat,
                    userProfileName,
                    userProfileId
                )

            } else {
                Constant.showlog(TAG + " Else" + userId)
            }
        }
        Unit
    }

    /**
     * Stop-location event. stopLocationStaus marks the matching live-location message as disabled
     * and stops the background location service.
     */
    private val onStopLocationStatus: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is location stop $data")
            stopLocationStaus(data)
        }
        Unit
    }

    private val onMessageStarred: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is MessageStarred $data")
            messageStarred(data.optString("message_id"))
        }
        Unit
    }

    private val onMessageUnStarred: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is MessageStarred $data")
            messageUnStarred(data.optString("message_id"))
        }
        Unit
    }

    private val onGroupNameChanged: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is groupNameChanged $data")
            if (data.optString("channel_id").equals(channel_id)) {
                isToRefreshToolBar = true
                user_name_display = data.optString("channel_name")
                binding.includeChatToolbar.txtUserNameChatMessage.text =
                    data.optString("channel_name")

                channelRecentModel!!.setsearchUserName(data.optString("channel_name"))
            }
        }
        Unit
    }

    /**
     * Handler for a new or changed message, limited to this channel. The badge appears when the
     * user has scrolled past the two newest rows. A message not yet in the list is added at index
     * 0; otherwise its fields are copied onto the existing entry. Messages are then marked read
     * and the auto-clear step runs. List membership is decided by Message equality through
     * indexOf.
     */
    private val onNewMessageReceived: Emitter.Listener =
        Emitter.Listener { args: Array<Any?> ->
            val json = args[0] as JSONObject
            val newMessage = Constant.jsonToPojo(json.toString(), Message::class.java)
            runOnUiThread {
                Constant.showlog("data is message onNewMessageReceived 5794 $json")

                if (json.optString("channel_id") == channel_id) {

                    Constant.showlog(TAG + " ChatMessageActivity onNewMessageReceived last " + linearLayoutManager!!.findLastVisibleItemPosition())
                    Constant.showlog(TAG + " ChatMessageActivity onNewMessageReceived first " + linearLayoutManager!!.findFirstVisibleItemPosition())

                    // First visible position 0 or 1 counts as reading the latest messages, so a
                    // new message raises no badge; first visible 5 raises it.
                    if (linearLayoutManager!!.findFirstVisibleItemPosition() > 1) {
                        imgNewMessage(true)
                    } else {
                        imgNewMessage(false)
                    }

                    val index = arrayList.indexOf(newMessage)

                    if (index == -1) {
                        Constant.replaceMessageContent(newMessage)
                        arrayList.add(0, newMessage)

                        // A message can arrive before setAdapter has run. The adapter is then
                        // built here in the same way setAdapter builds it, except that the member
                        // list is not passed.
                        if (chatMessageAdapter == null) {
                            val mSelectedPosition = ChatAdapterAdapter.isSelectmessage
                            chatMessageAdapter = ChatAdapterAdapter(
                                this@ChatMessageActivity,
                                arrayList,
                                isTrashed,
                                this@ChatMessageActivity,
                                chat_type,
                                "",
                                channelRecentModel!!.channel!!.areaGroupId
                            )

                            chatMessageAdapter!!.regesterListener()
                            binding.recycleViewChatMessage.adapter = chatMessageAdapter
                            linearLayoutManager!!.reverseLayout = true
                            binding.recycleViewChatMessage.scrollToPosition(0)

                            initSwipe()
                        }

                        chatMessageAdapter!!.notifyDataSetChanged()
                    } else {
                        // Modify same message
                        try {
                            arrayList[index].setMessage(newMessage.getMessage()!!)
                            arrayList[index].setAttachments(newMessage.getAttachments()!!)

                            if (newMessage.getReply() != null) {
                                arrayList[index].setReply(newMessage.getReply()!!)
                            }

                            arrayList[index].setReceivers(newMessage.getReceivers()!!)
                            arrayList[index].setSavedBy(newMessage.getSavedBy()!!)
                            arrayList[index].setis_private(newMessage.getis_private()!!)
                            arrayList[index].setis_reminder(newMessage.getis_reminder()!!)
                            arrayList[index].setis_splash(newMessage.getis_splash()!!)
                            arrayList[index].setis_forwarded(newMessage.getis_forwarded()!!)
                            arrayList[index].setUser(newMessage.getUser()!!)

                            // An echoed message is taken as stored on the server, so saved becomes
                            // true and is_sent "0".
                            arrayList[index].saved = true
                            arrayList[index].setis_sent("0")

                            Constant.replaceMessageContent(arrayList[index])
                        } catch (e: Exception) {
                            e.localizedMessage
                        }

                        chatMessageAdapter?.notifyItemChanged(index)
                    }

                    // Splash messages also update the channel's splash-seen state through the
                    // controller.
                    if (newMessage.getis_splash() == true) {
                        chatMessageController?.updateSplashSeenByChannelId(channel_id)
                    }

                    // With the screen open, incoming messages from others are marked seen at once,
                    // and the auto-clear step runs for users who enabled it.
                    socketMessageRead()
                    clearAutoDestructMessages()

                    // The system text about a changed group picture triggers an avatar reload; the
                    // match ignores case.
                    if (newMessage.getMessage()
                            ?.contains("changed the group profile picture", true) == true
                    ) {
                        userDPimageLoad(
                            Constant.userProfileImage,
                            Constant.imageFormat,
                            userProfileName,
                            userProfileId
                        )
                    }
                }
            }
            Unit
        }

    /**
     * Saved-event handler for this channel. A message not yet in the list is inserted at index 0;
     * an existing one is only flagged saved. Both cases then scroll to the newest row.
     * replaceMessageContent runs before insertion.
     */
    private val onMessageSaved: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageSaved $data")
            if (data.optString("channel_id").equals(channel_id)) {
                val message =
                    Constant.jsonToPojo(data.toString(), Message::class.java)

                val index = arrayList.indexOf(message)

                Constant.replaceMessageContent(message)

                Constant.showlog("data is messageSaved onMessageSaved index = $index")

                if (index == -1) {
                    arrayList.add(0, message)
                    chatMessageAdapter?.notifyDataSetChanged()
                } else {
                    arrayList[index].saved = true
                    chatMessageAdapter?.notifyItemChanged(index)
                }

                binding.recycleViewChatMessage.scrollToPosition(0)
            }
        }
        Unit
    }

    /**
     * Delete-event handler; deleteMessageByUser runs on the UI thread.
     */
    private val onMessageDeleted: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageDeleted $data")
            deleteMessageByUser(data)
        }
        Unit
    }

    /**
     * Seen receipt for this channel: the matching message becomes seen and delivered.
     */
    private val onMessageSeen: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageSeen $data")
            if (data.optString("channel_id").equals(channel_id)) {
                recevierMessageGetting(data.optString("message_id"), false)
            }
        }
        Unit
    }

    /**
     * Delivery receipt for this channel: the matching message becomes delivered only.
     */
    private val onMessageReceived: Emitter.Listener = Emitter.Listener { args: Array<Any> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is messageReceived $data")
            if (data.optString("channel_id").equals(channel_id)) {
                recevierMessageGetting(data.optString("message_id"), true)
            }
        }
        Unit
    }

    /**
     * Scrolls to position 0, the newest message under the reversed layout.
     */
    private val onClick: View.OnClickListener = View.OnClickListener {
        binding.recycleViewChatMessage.scrollToPosition(0)
    }

    /**
     * Channel-deleted handler. It hides every call button and the input area for this channel and
     * leaves the history visible.
     */
    private val onChannelDeleted: Emitter.Listener = Emitter.Listener { args: Array<Any?> ->
        val data = args[0] as JSONObject
        runOnUiThread {
            Constant.showlog("data is channelDeleted $data")
            if (data.optString("channel_id").equals(channel_id)) {
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.includeChatToolbar.ivGroupCall.visibility = View.GONE
                binding.linearChatView.visibility = View.GONE
            }
        }
        Unit
    }

    /**
     * Sets the toolbar popup's items by channel type, block state and auto-clear state and routes
     * its clicks to selectedMenu, then opens the bottom sheet through showBottomMenu, which sets
     * up its own items. isBlock is true when nobody has blocked the chat yet, so the confirm
     * dialog asks to block rather than unblock.
     */
    private fun openMenu() {
        popupMenu = PopupMenu(this, binding.includeChatToolbar.imgMoreChatMessage).apply {
            inflate(R.menu.menu_chat_message)
        }
        val menuBuilder: Menu = popupMenu!!.menu
        menuBuilder.findItem(R.id.action_delete).isVisible = true
        menuBuilder.findItem(R.id.action_delete).title = resources.getString(R.string.delete_chat)
        if (chat_type == ChannelType.PERSONAL.type) {
            menuBuilder.findItem(R.id.action_add_member).isVisible = true
            menuBuilder.findItem(R.id.action_group_setting).isVisible = false
        }
        menuBuilder.findItem(R.id.action_starred_message).isVisible = true
        Constant.showlog("ChatMessagActivity openMenu getAutoclear userId $userId getAutoclear ${channelRecentModel?.channel?.autoclear}")
        menuBuilder.findItem(R.id.action_self_destruct_all_message).isVisible = true
        val isAutoClearChat = channelRecentModel?.channel?.autoclear != null && channelRecentModel?.channel?.autoclear!!.contains(userId)
        if (isAutoClearChat) {
            menuBuilder.findItem(R.id.action_self_destruct_all_message)
                .setTitle(R.string.disable_self_destruct_all_message)
        } else {
            menuBuilder.findItem(R.id.action_self_destruct_all_message)
                .setTitle(R.string.enable_self_destruct_all_message)
        }
        var isBlock = false
        if (chat_type == ChannelType.PERSONAL.type) {
            menuBuilder.findItem(R.id.action_group_setting).isVisible = false

            Constant.showlog("ChatMessagActivity openMenu block userId $userId blocked by ${channelRecentModel?.channel?.blockedBy}")
            if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                menuBuilder.findItem(R.id.action_block_user).isVisible = true
            } else {
                if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                    menuBuilder.findItem(R.id.action_block_user).isVisible = false
                } else {
                    // Only the user who blocked sees the block item, now used for unblocking; the
                    // blocked user does not see it.
                    if (channelRecentModel?.channel?.blockedBy!!.contains(userId)) {
                        menuBuilder.findItem(R.id.action_block_user).isVisible =
                            true // for self user menu item visibility
                    } else {
                        menuBuilder.findItem(R.id.action_block_user).isVisible = false
                    }
                }
            }

            if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                isBlock = true
                menuBuilder.findItem(R.id.action_block_user).title =
                    resources.getString(R.string.block)
            } else {
                isBlock = false
                menuBuilder.findItem(R.id.action_block_user).title =
                    resources.getString(R.string.un_block)
            }
            menuBuilder.findItem(R.id.action_auto_clear).isVisible = true
            menuBuilder.findItem(R.id.action_group_setting).isVisible = false
        } else if (chat_type == ChannelType.GROUP.type) {
            menuBuilder.findItem(R.id.action_group_setting).isVisible = true
            // Group auto clear is offered to admins of a chat they still belong to, and only when
            // the channel has no team_id.
            if (!isTrashed && (channelRecentModel?.channel?.team_id.isNullOrEmpty() &&
                        channelRecentModel?.channel?.admins!!.contains(userId))
            ) {
                menuBuilder.findItem(R.id.action_auto_clear).isVisible = true

            }
            Constant.showlog("ChatMessagActivity openMenu block userId $userId getPrivateMode ${channelRecentModel?.channel?.privateMode}")
            menuBuilder.findItem(R.id.action_block_user).isVisible = false
        } else if (chat_type == ChannelType.BROADCASTGROUP.type) {
            menuBuilder.findItem(R.id.action_mute_chat).isVisible = false
            menuBuilder.findItem(R.id.action_auto_clear).isVisible = false
            menuBuilder.findItem(R.id.action_group_setting).isVisible = false
        } else if (chat_type == ChannelType.SELFCHANNEL.type) {
            menuBuilder.findItem(R.id.action_block_user).isVisible = false
            menuBuilder.findItem(R.id.action_auto_clear).isVisible = false
            menuBuilder.findItem(R.id.action_group_setting).isVisible = false
        }

        popupMenu!!.setOnMenuItemClickListener { item ->
            selectedMenu(item.itemId, isBlock)
            return@setOnMenuItemClickListener true
        }
        showBottomMenu()
    }

    /**
     * Sets up the overflow menu for selected messages. In group chats, admins get add-member. With
     * exactly one message selected, the user gets message info for their own message, or reply
     * privately for someone else's. replyMessage must already hold that message, which onClick
     * ensures by calling optionClick first.
     */
    private fun openSelectionMenu() {
        popupMenu = PopupMenu(this, binding.imgMoreChatMessageBottom)
        popupMenu?.inflate(R.menu.menu_chat_message_options)
        val menu = popupMenu?.menu
        var itemsSelected : ArrayList<Message> = arrayListOf<Message>()
        for (i in arrayList)
        {
            if(i.isselectchat == true){
                itemsSelected.add(i)
            }
        }

        if(chat_type == ChannelType.GROUP.type){
            if(channelRecentModel?.channel?.admins!!.contains(userId)){
                menu?.findItem(R.id.action_message_add_member)?.isVisible = true
            }
            if(itemsSelected.size == 1){
                if(replyMessage.userId.equals(userId))
                {
                    menu?.findItem(R.id.action_message_info)?.isVisible = true
                    menu?.findItem(R.id.action_reply_privately)?.isVisible = false
                }
                else
                {
                    menu?.findItem(R.id.action_message_info)?.isVisible = false
                    menu?.findItem(R.id.action_reply_privately)?.isVisible = true
                }
            }
            else
            {
                menu?.findItem(R.id.action_message_info)?.isVisible = false
                menu?.findItem(R.id.action_reply_privately)?.isVisible = false
            }
            menu?.findItem(R.id.action_message_tag)?.isVisible = false
        }

        popupMenu!!.setOnMenuItemClickListener(ChatMessageMenuListener(this, 0))
        popupMenu!!.show()
    }

    /**
     * Applies a receipt to the first message with that id. A received receipt sets delivered; a
     * seen receipt sets both seen and delivered.
     */
    private fun recevierMessageGetting(messageId: String, isReceived: Boolean) {
                for (i in 0 until arrayList.size) {
                    if (messageId == arrayList.get(i).messageId) {
                            if (isReceived) {
                                arrayList[i].delivered = true
                            } else {
                                arrayList[i].seen = true
                                arrayList[i].delivered = true
                            }
                            chatMessageAdapter?.notifyItemChanged(i)
                        break
                    }
            }
    }

    /**
     * Clears focus so the keyboard does not stay over the voice dialog, then opens the dialog.
     */
    fun recordAudio()
    {
        binding.emojiIconEditTextMessageChat.clearFocus()
        openDialog()

    }

    /**
     * End of the typing timeout: the indicator hides and the status line shows again.
     */
    private fun hideTypingIndicator() {
        isTypingFlag = false
        Constant.showlog("ChatMessageActivity txtIsTypingChat runable ")
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
    }
    
    /**
     * Custom date and time picker for scheduling or snoozing. The date part is stored as text in
     * scheduleTimeSet, then a time picker opens with a fresh Calendar, so the two parts meet only
     * as text in the other overload. Cancelling either picker resets the composer toggles, and for
     * "snooze" it also leaves selection mode.
     */
    private fun scheduleTimeSet(type:String) {
      var calendar  =  Calendar.getInstance();
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
            var datePickerDialog = DatePickerDialog(this@ChatMessageActivity, { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(Calendar.YEAR, selectedYear)
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
                scheduleTimeSet = Constant.getFormatedDate(calendar.time, Constant.DATE_DD_MM_YY)
                val timeCalendar = Calendar.getInstance()
                val timePickerDialog = TimePickerDialog(this@ChatMessageActivity, { _, hourOfDay, minute ->
                    scheduleTimeSet(timeCalendar, hourOfDay, minute, type)
                }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true)
                timePickerDialog.show()
                timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        clearSendMessage()
                        if (type.equals("snooze")) {
                            viewToolbar(false, 0)
                            unselectAll(false)
                        }
                    }
                }
            }, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                clearSendMessage()
                if (type.equals("snooze")) {
                    viewToolbar(false, 0)
                    unselectAll(false)
                }
            }
        }
        // The minimum date is one second in the past, so today's date can still be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        datePickerDialog.show()
    }

    // Appends the picked time to the picked date and schedules the reminder when it lies ahead
    private fun scheduleTimeSet(calendar: Calendar, hrs:Int, min:Int, type:String) {
        // This Calendar belongs to the time picker, so only its hour and minute matter. The date
        // is already in scheduleTimeSet, and the result is date text, a space, then time text.
        calendar.set(Calendar.HOUR_OF_DAY, hrs)
        calendar.set(Calendar.MINUTE, min)
        scheduleTimeSet = scheduleTimeSet + " " + Constant.getFormatedDate(calendar.time, Constant.DATE_HH_MM_SS)
        Constant.showlog("timepicker scheduleTimeSet $scheduleTimeSet")
        // timeCompare decides whether the time is valid. For "schedule", the text stays in
        // scheduleTimeSet until generateMessage reads it at send.
        if(Constant.timeCompare(scheduleTimeSet) == true) {
                Constant.showlog("scheduleTimeSet reminder getTimeFromDate type $type")
                if(type.equals("snooze")) {
                    Constant.showlog("scheduleTimeSet reminder getTimeFromDate 2 "+Constant.getUTCTimeFromDate(scheduleTimeSet, Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS).time);
                    clearSendMessage()
                    callReminderMessage(Constant.getUTCTimeFromDate(scheduleTimeSet, Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS).time)
                }  else {
                    Constant.showlog("scheduleTimeSet dateFormatChange is $scheduleTimeSet")
                }
        } else {
            clearSendMessage()
            Constant.showmessage(binding.linearChat,resources.getString(R.string.please_select_valid_time))
            if(type.equals("snooze")) {
                viewToolbar(false,0)
                unselectAll(false)
            }

        }
    }

    // Scrolls to the message, highlights it and clears the highlight after three seconds
    fun highlightMessageAt(position: Int) {
        binding.recycleViewChatMessage.scrollToPosition(position)
        // The adapter reads this static id to mark the row. Clearing it after 3000 ms and
        // notifying the same position again removes the mark.
        ChatAdapterAdapter.scrollToMessageId = arrayList[position].messageId.toString()
        chatMessageAdapter?.notifyItemChanged(position)
        scrollToPostition = false
        Constant.dismissProgressDialog()
        Handler().postDelayed({
            ChatAdapterAdapter.scrollToMessageId = ""
            Constant.showlog("ChatMessageActivity messageClick scrollToMessage scrollPosition $position")
            chatMessageAdapter?.notifyItemChanged(position)
        }, 3000L)
    }

    /**
     * Flips auto clear for the current user: on when their id is not in the channel's autoclear
     * list, off when it is.
     */
    fun toggleAutoClear() {
        val isAutoClear = channelRecentModel?.channel?.autoclear?.contains(userId) == true
        enableDisableAutoClear(userId, !isAutoClear)
    }

    /**
     * Storage-saver choice in the quality dialog: compress, send and close the dialog.
     */
    fun sendWithStorageSaving(dialog: Dialog) {
        storageSaving = true
        sendMessageToServer()
        dialog.dismiss()
    }

    /**
     * Original-quality choice in the quality dialog: send files unchanged and close the dialog.
     */
    fun sendWithoutStorageSaving(dialog: Dialog) {
        storageSaving = false
        sendMessageToServer()
        dialog.dismiss()
    }

    fun dismissSendOption(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Posting defers the refresh to the view's message queue, outside any layout or scroll pass in
     * progress, during which RecyclerView refuses adapter changes.
     */
    private fun refreshAdapterOnPost() {
        binding.recycleViewChatMessage.post {
            chatMessageAdapter?.notifyDataSetChanged()
        }
    }
    
    /**
     * Applies periodic-clear settings. An unapproved request in a personal chat, configured by the
     * other user, shows the approval banner: duration 3 reads "... after 3 days?" and duration 1
     * "... after 1 day?". An approved setting with a duration and an approval date deletes stored
     * messages through deletePeriodicMessageByTimestamp and drops matching rows from the list.
     * Errors are logged and nothing else changes.
     */
    fun clearChanelAutoFromSocket(channel: Channel, activity: ChatMessageActivity) {
        try {
            if (channel.periodicClear != null) {

                if (!channel.periodicClear!!.approved && channel.channelType?.toInt() == ChannelType.PERSONAL.type && !channel.periodicClear!!.configuredBy.equals(
                        activity.userId, ignoreCase = false
                    )
                ) {

                    Constant.showlog("*******utoClearFromSocket******* *************IF part call*************")
                    Constant.showlog("*******utoClearFromSocket******* *************Approved*************" + channel.periodicClear!!.approved)
                    Constant.showlog("*******utoClearFromSocket******* *************ChannelType*************" + channel.channelType)
                    Constant.showlog("*******utoClearFromSocket******* *************ConfiguredBy*************" + channel.periodicClear!!.configuredBy!!)

                    activity.binding.llShowAutoClearView.visibility = View.VISIBLE
                    val s =
                        if (channel.periodicClear!!.getDuration() == 1) "day" else "days"

                    activity.binding.txtAutoClearMessage.text = activity.user_name_display + " has requested you to enable auto clear of messages after " + channel.periodicClear!!.getDuration() + " " + s + "?"

                } else {
                    Constant.showlog("*******utoClearFromSocket******* *************else part call*************")

                    if (channel.periodicClear!!.approved == true && channel.periodicClear?.duration != null && channel.periodicClear?.approvedDate != null && channel.periodicClear?.approvedDate!!.isNotEmpty() && channel.periodicClear?.approved == true) {

                        val days = channel.periodicClear?.getDuration()!!
                        val approvedDate = Constant.dateStringtoMillis(channel.periodicClear?.approvedDate!!)
                        val CurrentUtcTime = Constant.utcTime

                        Constant.showlog(
                            activity.TAG + " " + approvedDate + " approvedDate ChatMessageActivity " + "setChanelAutoClearFromSocket" + " getId " + "CurrentUtcTime--> " + CurrentUtcTime
                        )

                        // The cut-off is now minus the duration in milliseconds. One day is
                        // 86,400,000 ms, so at now = 1,000,000,000 with 1 day, cDate is
                        // 913,600,000. With approval at 900,000,000, messages stamped between the
                        // two are removed.
                        val cDate = CurrentUtcTime - days * 1000L * 60 * 60 * 24

                        val id = channel.id
                        if (id != null) {
                            chatMessageController?.deletePeriodicMessageByTimestamp(days, Constant.utcTime, approvedDate, id)
                        }

                        // Messages sent after the approval that are older than the configured number of days
                        val removeList = arrayList.filter { it.timestamp!!.toLong() > approvedDate && it.timestamp!!.toLong() < cDate && approvedDate <= cDate }

                        Constant.showlog(activity.TAG + " MessageDataSource deletePeriodicMessageBy " + " removeList Size--> " + removeList.size)
                        if (removeList.isNotEmpty()) {
                            arrayList.removeAll(removeList)
                            chatMessageAdapter!!.notifyDataSetChanged()
                        }

                    } else {
                        Constant.showlog("***Else**** *****setPEriodicallly******")
                    }
                }
            }
        } catch (e: Exception) {

            Constant.showlog("***Exception**** *****setPEriodicallly******" + e.localizedMessage)
        }
    }

    /**
     * Posts applyDisplayValue to the UI thread, so socket-thread callers such as the join ack can
     * use it.
     */
    fun setDisplayValue() {
        Constant.showlog("****setDisplayValue****** ************chat_type*************" + chat_type)
        Constant.showlog("****setDisplayValue****** ************isTrashed*************" + isTrashed)

        runOnUiThread { applyDisplayValue(this) }
    }

    /**
     * Fills the toolbar and member state by chat type. Personal chats show the input and status
     * unless trashed. Self channels hide the status. Groups load the members through
     * groupListAdapter. All three copy the channel users into savedByUserList for reader lists and
     * reload the avatar. channelRecentModel.channel must be set, or the !! throws.
     */
    private fun applyDisplayValue(activity: ChatMessageActivity) {
        if (activity.chat_type == ChannelType.PERSONAL.type) {
            if (activity.isTrashed) {
                activity.binding.linearChatView.visibility = View.GONE
                activity.binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
            } else {
                activity.binding.linearChatView.visibility = View.VISIBLE
                activity.binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                activity.setUserStatus()
            }
            if (activity.channelRecentModel!!.channel!!.users != null) {
                activity.savedByUserList = activity.channelRecentModel!!.channel!!.users!!
            }
            activity.userDPimageLoad(Constant.userProfileImage, Constant.imageFormat, activity.userProfileName, activity.userProfileId)
        } else if (activity.chat_type == ChannelType.SELFCHANNEL.type) {
            activity.binding.linearChatView.visibility = View.VISIBLE

            if (activity.channelRecentModel!!.channel!!.users != null) {
                activity.savedByUserList = activity.channelRecentModel!!.channel!!.users!!
            }
            activity.binding.includeChatToolbar.txtUserStatus.visibility = View.GONE

            activity.userDPimageLoad(Constant.userProfileImage, Constant.imageFormat, activity.userProfileName, activity.userProfileId)
        } else {
            activity.binding.linearChatView.visibility = View.VISIBLE
            if (activity.channelRecentModel!!.channel!!.users != null) {
                if (activity.channelRecentModel!!.channel == null) {
                    activity.usersGroupList = activity.channelRecentModel!!.channel!!.users!!
                } else {
                    activity.usersGroupList = activity.channelRecentModel!!.channel!!.users!!
                }
                activity.savedByUserList = activity.channelRecentModel!!.channel!!.users!!
                activity.groupListAdapter(activity.usersGroupList)
            }
            activity.userDPimageLoad(Constant.userProfileImage, Constant.imageFormat, activity.userProfileName, activity.userProfileId)
        }

        activity.binding.includeChatToolbar.txtUserNameChatMessage.text = activity.user_name_display
        if (activity.channelRecentModel!!.channel!!.users != null) {
            var names = ArrayList<String?>()
            for (i in activity.channelRecentModel!!.channel!!.users!!.indices) names.add(activity.channelRecentModel!!.channel!!.users!![i].full_name)

        }
    }

    /**
     * Enables or disables every control of the auto-clear dialog. The textView argument is the
     * save button, which is also hidden while disabled, so users without rights cannot save.
     */
    private fun setEnableDisableAutoCleatDialog(
        enabled: Boolean, switchCompat: SwitchCompat, radioGroup: RadioGroup,
        firstOptionButton: RadioButton, secondOptionButton: RadioButton, thirdOptionButton: RadioButton,
        fourthOptionButton: RadioButton, fifthOptionButton: RadioButton, sixthOptionButton: RadioButton,
        textView: AppCompatTextView, editText: AppCompatEditText
    ) {
        switchCompat.isEnabled = enabled
        textView.isEnabled = enabled
        if (enabled) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        radioGroup.isEnabled = enabled
        firstOptionButton.isEnabled = enabled
        secondOptionButton.isEnabled = enabled
        thirdOptionButton.isEnabled = enabled
        fourthOptionButton.isEnabled = enabled
        fifthOptionButton.isEnabled = enabled
        sixthOptionButton.isEnabled = enabled
        editText.isEnabled = enabled
    }

    /**
     * Prepares the screen for the channel named in intent. It runs from onCreate and again from
     * onNewIntent. The controller and the static selection reset come first, then the channel from
     * the extras, then setLocalData, which needs channel_id, then the layout manager, listeners
     * and the first page load. An intent without the channel model makes the !! calls throw.
     */
    fun setId(intent: Intent) {
        chatMessageController = ChatMessageController(this)
        ChatAdapterAdapter.isSelectmessage = false
        ChatAdapterAdapter.selectCount = 0
        // as? leaves the model null when the extra is missing or is not a Message.
        channelRecentModel = intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage)) as? Message
        val scrollMessageId = intent.extras?.getString(chatMessageActivity_intentData_key_messageId, "")
        subject = intent.extras?.getString(chatMessageActivity_intentData_key_subject, "")
        if (intent.hasExtra(chatMessageActivity_intentData_key_type)) {
            type = intent.extras?.getString(chatMessageActivity_intentData_key_type, "")!!
        }

        // The meeting shortcut appears only when the app configuration turns on video meetings.
        if (ApplicationClass.frontendChatConfiguration != null && ApplicationClass.frontendChatConfiguration!!.showVideoMeeting) {
            binding.constraintLayoutMeeting.visibility = View.VISIBLE
        } else {
            binding.constraintLayoutMeeting.visibility = View.GONE
        }

        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channel!!.id}"
        )

        // A null channel id becomes the text "null" here, which matches no socket payload.
        channel_id = channelRecentModel!!.channel!!.id.toString()
        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channelId}"
        )

        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channel!!.id}"
        )

        showlog("chatMessageActivity channel_id  getAreaGroupId  " + channelRecentModel!!.channel!!.areaGroupId)

        // setLocalData needs channelRecentModel and binding; binding already comes from onCreate.
        setLocalData()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recycleViewChatMessage.layoutManager = linearLayoutManager
        typingHander = Handler()

        binding.emojiIconEditTextMessageChat.setCommitListener(this)
        binding.includeChatToolbar.imgUserChatMessage.setOnClickListener(this)
        binding.includeChatToolbar.imgBackChatMessage.setOnClickListener(this)
        binding.appCompactImageViewSendChatMessage.setOnClickListener(this)
        binding.imgMoreChatMessageBottom.setOnClickListener(this)
        binding.includeChatToolbar.imgMoreChatMessage.setOnClickListener(this)
        binding.llDeleteChatMessageBottom.setOnClickListener(this)
        binding.llReplayChatMessageBottom.setOnClickListener(this)
        binding.imgCloseReplyMessage.setOnClickListener(this)
        binding.llForwardChatMessageBottom.setOnClickListener(this)
        binding.llReminderChatMessageBottom.setOnClickListener(this)
        binding.llCopyChatMessageBottom.setOnClickListener(this)
        binding.appCompactImageViewSelfDestroy.setOnClickListener(this)

        binding.constraintLayoutSchedule.setOnClickListener(this)
        binding.constraintLayoutSendPrivately.setOnClickListener(this)
        binding.includeChatToolbar.linearUserToolbar.setOnClickListener(this)
        binding.imgNewMessageFound.setOnClickListener(this)
        binding.llStarChatMessageBottom.setOnClickListener(this)

        binding.includeAttachmentView.imgGallery.setOnClickListener(this)
        binding.includeAttachmentView.llAttachGallery.setOnClickListener(this)
        binding.ivChatAttachCancel.setOnClickListener(this)
        binding.includeChatToolbar.ivAudio.setOnClickListener(this)
        binding.includeChatToolbar.ivVideo.setOnClickListener(this)
        binding.includeChatToolbar.ivGroupCall.setOnClickListener(this)
        binding.imgScroll.setOnClickListener(this)
        binding.constraintLayoutAttachment.setOnClickListener(this)
        binding.constraintLayoutGallery.setOnClickListener(this)
        binding.constraintLayoutCamera.setOnClickListener(this)
        binding.constraintLayoutContacts.setOnClickListener(this)
        binding.constraintLayoutMeeting.setOnClickListener(this)
        binding.btnAllow.setOnClickListener(this)
        binding.btnDenied.setOnClickListener(this)
        binding.appCompactImageViewOpenClose.setOnClickListener(this)

        menuKeyboard = SoftKeyBoardPopup(this,binding.linearChat,binding.emojiIconEditTextMessageChat,binding.frameAttachment)
        menuKeyboard.setPopUpClickListener(popupListener)

        binding.recordButton.setListenForRecord(false)
        binding.recordButton.setOnRecordClickListener(RecordButtonClickListener(this))
        // Removing the previous watcher first leaves exactly one watcher when setId runs again.
        messageTextWatcher?.let { binding.emojiIconEditTextMessageChat.removeTextChangedListener(it) }
        binding.emojiIconEditTextMessageChat.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isTypingSocketEmit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        }.also { messageTextWatcher = it })

        // Focusing the field closes an open attachment panel. Passing true keeps
        // handlePlusIconStatus from reopening the keyboard itself.
        binding.emojiIconEditTextMessageChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.constraintLayoutAttachmentOptions.visibility == View.VISIBLE) {
                    handlePlusIconStatus(true)
                }
            }
        }

        messageScrollListener?.let { binding.recycleViewChatMessage.removeOnScrollListener(it) }
        binding.recycleViewChatMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(-1) false means the list cannot move further up, which under
                // reverseLayout is where the oldest loaded message sits.
                if (!binding.recycleViewChatMessage.canScrollVertically(-1)) {

                    //top of list
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (linearLayoutManager!!.findFirstVisibleItemPosition() > 0) {
                            val visibleItemCount: Int = linearLayoutManager!!.getChildCount()
                            val totalItemCount: Int = linearLayoutManager!!.itemCount
                            val pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                            // For example, 10 rows visible from position 20 in 30 items means the
                            // end of the list is on screen, so the "no more messages" note shows.
                            if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                                Constant.showmessage(
                                    binding.linearChat,
                                    getString(R.string.no_more_message)
                                )
                            }
                        }

                        showlog("***dy*** ****reached top*****" + newState)

                        showlog("***dy***  Else IF totalItemCount===> " + linearLayoutManager!!.itemCount)
                        showlog("***dy***  Else IF visibleItemCount visibleItemCount ===> " + linearLayoutManager!!.childCount)
                        showlog("***dy***  Else IF visibleItemCount pastVisiblesItems ===> " + linearLayoutManager!!.findFirstVisibleItemPosition())
                    }
                }
                showlog("***dy*** ****newstate*****" + newState)

                scrollState = newState
                showlog("***scrollState***  scrollState ===> " + scrollState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount: Int = linearLayoutManager!!.childCount
                val totalItemCount: Int = linearLayoutManager!!.itemCount
                val pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                showlog("***onScrolled***  Else IF visibleItemCount visibleItemCount ===> $visibleItemCount")
                showlog("***onScrolled***  Else IF visibleItemCount pastVisiblesItems ===> $pastVisiblesItems")
                showlog("***onScrolled***  Else IF visibleItemCount totalItemCount ===> $totalItemCount")
                showlog("***onScrolled***  Else IF visibleItemCount loading ===> $loading")

                // First visible 0 means the newest row is on screen. -1, when no row is laid out,
                // also hides the badge.
                if (pastVisiblesItems == 0) {
                    imgNewMessage(false)
                } else {
                    showlog(TAG + " recycleViewChatMessage down imgNewMessage imgNewMessage true")
                    if (pastVisiblesItems == -1) {
                        imgNewMessage(false)
                    } else {
                        imgNewMessage(true)
                    }
                }

                showlog("***dy***  ***dy " + dy)
                // dy > 0 only logs. Other scrolls, toward older messages under reverseLayout,
                // check for the end of the list: with loading true, 10 visible rows from position
                // 20 out of 30 items clear loading and request the next local page.
                if (dy > 0) {
                    showlog("***dy***  IF dy " + dy)
                } else {
                    showlog(TAG + " Scrolling down Scrolling down loading " + loading)
                    showlog("***dy***  Else dy " + loading)
                    if (loading) {
                        if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                            loading = false
                            getLocalMessages("")
                        }
                    }
                }
            }
        }.also { messageScrollListener = it })
        messageId = ""
        // A non-empty scrollMessageId makes getLocalMessages ask the server for that message
        // instead of loading a local page, so the screen can open on it.
        getLocalMessages(scrollMessageId!!)

        // With the user's auto clear on, clearMessagesByTimestamp runs for this channel with the
        // current UTC time when the chat opens, and the background image is shown.
        if (channelRecentModel?.channel?.autoclear?.contains(userId) == true) {
            chatMessageController?.clearMessagesByTimestamp(channel_id, getCurrentUtcTime().toString())
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.enable_auto_self_destruct_message)
            )
            binding.imgBg.visibility = View.VISIBLE
        } else {
            binding.imgBg.visibility = View.GONE
        }

    }

    /**
     * Builds and shows the bottom-sheet menu. Item visibility depends on chat type, configuration
     * flags, block state, admin rights and mute state; clicks go to selectedMenu. showBlockUser is
     * a local var captured by the listener, so the value set further down is the one read when the
     * user taps.
     */
    private fun showBottomMenu() {
        var showBlockUser = false

        bottomMenuOptions = BottomSheet.Builder(this).apply {
            sheet(R.menu.menu_chat_message)
            listener { dialog, which ->
                Constant.showlog("ChatMessageActivity showBottomMenu onDismiss dialog which $which")
                selectedMenu(which, showBlockUser)
            }
            setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                }
            })
        }.build()

        val bottomMenu = bottomMenuOptions.menu

        bottomMenu.findItem(R.id.action_delete)
            .setVisible(true)
            .setTitle(resources.getString(R.string.delete_chat))

        val configuration = ApplicationClass.frontendChatConfiguration
        if (configuration != null && configuration.showClearConversation) {
            bottomMenu.findItem(R.id.action_clear_con).isVisible = true
        } else {
            bottomMenu.findItem(R.id.action_clear_con).isVisible = false
        }

        if (chat_type == ChannelType.PERSONAL.type) {
            bottomMenu.findItem(R.id.action_add_member).isVisible = true
        } else {
            bottomMenu.findItem(R.id.action_block_user)?.isVisible = false
            bottomMenu.findItem(R.id.action_add_member).isVisible = false
        }
        bottomMenu.findItem(R.id.action_starred_message).isVisible = true
        val value = channelRecentModel?.channel?.autoclear
        Constant.showlog("ChatMessagActivity openMenu getAutoclear userId " + userId + " getAutoclear " + value)
        bottomMenu.findItem(R.id.action_self_destruct_all_message).isVisible = true

        if (ApplicationClass.frontendChatConfiguration?.showAutoClear == true) {
            bottomMenu.findItem(R.id.action_self_destruct_all_message).isVisible = true
            if (channelRecentModel?.channel?.autoclear?.contains(userId) == true) {
                bottomMenu.findItem(R.id.action_self_destruct_all_message)
                    .setTitle(R.string.disable_self_destruct_all_message)
            } else {
                bottomMenu.findItem(R.id.action_self_destruct_all_message)
                    .setTitle(R.string.enable_self_destruct_all_message)
            }
        } else {
            bottomMenu.findItem(R.id.action_self_destruct_all_message).setVisible(false)
        }

        if (chat_type == ChannelType.PERSONAL.type) {
            bottomMenu.findItem(R.id.action_group_setting).isVisible = false

            val blockedBy = channelRecentModel?.channel?.blockedBy
            Constant.showlog("ChatMessagActivity openMenu block userId " + userId + " blocked by " + blockedBy)

            // In a personal chat the block item shows when nobody has blocked, or when blockedBy
            // equals the current user, so the blocked side cannot unblock.
            bottomMenu.findItem(R.id.action_block_user)?.isVisible =
                if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                    true
                } else {
                    !channelRecentModel?.channel?.blockedBy.isNullOrEmpty() && channelRecentModel?.channel?.blockedBy.equals(
                        userId
                    )
                }
            if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                showBlockUser = true
                bottomMenu.findItem(R.id.action_block_user)?.setTitle(resources.getString(R.string.block))
            } else {
                showBlockUser = false
                bottomMenu.findItem(R.id.action_block_user)
                    ?.setTitle(resources.getString(R.string.un_block))
            }
        } else if (chat_type == ChannelType.GROUP.type) {
            if (!isTrashed) {
                bottomMenu.findItem(R.id.action_group_setting).isVisible = true
                // Both branches show auto clear, so in a group the user still belongs to, admins
                // and other members see it alike.
                if (channelRecentModel?.channel?.admins!!.contains(userId)) {
                    bottomMenu.findItem(R.id.action_auto_clear).isVisible = true
                } else {
                    bottomMenu.findItem(R.id.action_auto_clear)?.isVisible = true
                }
                bottomMenu.findItem(R.id.action_group_setting)?.isVisible = true

            } else {
                bottomMenu.findItem(R.id.action_group_setting).isVisible = false
            }
            Constant.showlog("ChatMessagActivity userId " + userId + " getAdmins " + channelRecentModel?.channel?.admins)

            Constant.showlog(
                "ChatMessagActivity userId " + userId + " getPrivateMode " + channelRecentModel?.channel?.privateMode + " " + ApplicationClass.frontendChatConfiguration?.oneToOneFeatureName + "   onetoOne " + ApplicationClass.frontendChatConfiguration?.showOneToOneGroup
            )
            bottomMenu.findItem(R.id.action_block_user)?.isVisible = false
        } else if (chat_type == ChannelType.BROADCASTGROUP.type) {
            bottomMenu.findItem(R.id.action_mute_chat)?.isVisible = false
            bottomMenu.findItem(R.id.action_auto_clear)?.isVisible = false
            bottomMenu.findItem(R.id.action_group_setting)?.isVisible = false
        } else if (chat_type == ChannelType.SELFCHANNEL.type) {
            bottomMenu.findItem(R.id.action_block_user)?.isVisible = false
            bottomMenu.findItem(R.id.action_auto_clear)?.isVisible = false
            bottomMenu.findItem(R.id.action_group_setting)?.isVisible = false
        }

        // The mute title and icon follow whether the stored user id is in the channel's mutedBy
        // list.
        bottomMenu.findItem(R.id.action_mute_chat)?.apply {
            if (this.isVisible) {
                val isMuted = channelRecentModel?.channel?.mutedBy?.contains(
                    Prefrence.getStringPreference(
                        this@ChatMessageActivity,
                        "userId"
                    )
                ) == true

                if (isMuted) {
                    title = resources.getString(R.string.un_mute_chat)
                    icon = resources.getDrawable(R.drawable.unmute)
                } else {
                    title = resources.getString(R.string.mute_chat)
                    icon = resources.getDrawable(R.drawable.ic_mute)
                }
            }
        }
        // invalidate runs after show so the item changes made above are applied to the sheet.
        bottomMenuOptions.show()
        bottomMenuOptions.invalidate()
    }

    /**
     * The result returns to onActivityResult under ATTACH_EXISTING_REQUEST; autoOpenEditor
     * is cleared before leaving.
     */
    fun openExistingMediaAttachment(dialog: Dialog) {
        autoOpenEditor = false
        startActivityForResult(
            Intent(activity, MediaActivity::class.java)
                .putExtra(Constant.mediaActivity_intentData_key_existingAttachment, true),
            ATTACH_EXISTING_REQUEST
        )
        dialog.dismiss()
    }

    /**
     * Opens the document picker for files already on the device. autoOpenEditor is cleared first,
     * so a single picked image does not open the editor.
     */
    fun openExistingDocumentAttachment(dialog: Dialog) {
        autoOpenEditor = false
        openDocumentPicker()
        dialog.dismiss()
    }

    /**
     * Closes the attachment-source dialog without picking anything.
     */
    private fun dismissExistingAttachmentDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Negative button of the time list. It clears the chosen time and the selection. For
     * "schedule" (not snooze or reminder) it also resets the composer toggles, which turns
     * scheduling off again.
     */
    fun cancelListDialog(strAction: String, dialog: DialogInterface) {
        if (strAction != "snooze" && strAction != "reminder") {
            clearSendMessage()
        }
        scheduleTimeSet = ""
        binding.appCompatTextViewScheduleLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewToolbar(false, 0)
        unselectAll(false)
        dialog.dismiss()
    }

    /**
     * Advanced options: opens ScheduleActivity with the channel under request 2221, whose result
     * needs no handling, and resets the composer toggles.
     */
    fun openScheduleScreen(dialog: DialogInterface) {
        dialog.dismiss()
        val intent = Intent(this, ScheduleActivity::class.java)
        intent.putExtra(Constant.scheduleActivity_intentData_key_channelRecentModel, channelRecentModel)
        startActivityForResult(intent, 2221)
        clearSendMessage()
    }

    /**
     * A dismissal without a chosen time turns scheduling back off, except for snooze, which never
     * turned it on.
     */
    private fun onListDialogDismissed(strAction: String) {
        if (scheduleTimeSet.isNullOrEmpty() && strAction != "snooze") {
            clearSendMessage()
        }
    }

    /**
     * Positive button of the time list. Snooze with a time sends the reminder; snooze without one
     * shows a toast. For schedule or snooze without a time it returns with the dialog still open.
     * Otherwise the dialog closes and a schedule time waits in scheduleTimeSet for the next send.
     */
    fun confirmListDialog(strAction: String, dialog: AlertDialog) {
        if (strAction == "snooze") {
            Constant.showlog(" *********scheduleTimeSet************** " + scheduleTimeSet + " ******strAction***** " + strAction)
            if (!scheduleTimeSet.isNullOrEmpty()) {
                dialog.dismiss()
                callReminderMessage(
                    Constant.getUTCTimeFromDate(scheduleTimeSet, Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS).time
                )
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.chat_message_select_atleast_one_option),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        if (strAction == "schedule" || strAction == "snooze") {
            // keep the dialog open until a time has been chosen
            if (scheduleTimeSet.isNullOrEmpty()) {
                Constant.showlog("*****butonClick***** **************" + scheduleTimeSet)
                return
            }
        }
        Constant.showlog("*****dialog***** *******dismiss******")
        dialog.dismiss()
    }

    private fun refreshMessageList() {
        chatMessageAdapter?.notifyDataSetChanged()
    }

    /**
     * Plays fileName. An IOException leaves the player unprepared and silent, and stopPlaying
     * still releases it.
     */
    private fun startPlaying() {
        player = MediaPlayer().apply {
            try {
                setDataSource(fileName)
                prepare()
                start()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Records from the microphone into a new cacheDir file named by epoch milliseconds. Failures
     * of prepare and start are swallowed, so stopRecording may meet a recorder that never started
     * and then throws inside its own catch.
     */
    private fun startRecording() {
        recorder = MediaRecorder().apply {
            fileName = File(cacheDir, Date().time.toString() + ".mp3").absolutePath

            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(fileName)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            try {
                prepare()
            } catch (e: IOException) {
            }
            try {
                start()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Marks the live-location message with this id as stopped by setting its meta_data "enabled"
     * entry to "false", and stops the location background service. The cast to LinkedTreeMap
     * relies on meta_data having come from Gson or from the share-location result. The service
     * stops even when no message matches.
     */
    private fun stopLocationStaus(data: JSONObject) {
        Constant.showlog("deleteMessageByUser stopLocationStatus data " + data.optString("message_id"))

        var value = -1

        val id = data.optString("message_id")

        for (pos in arrayList.indices) {
            if (arrayList[pos].messageId.equals(id)) {
                value = pos
                break
            }
        }
        if (value >= 0) {
            Timber.d("arpan==> value of metadata" + arrayList[value].meta_data)
            var map = arrayList[value].meta_data as LinkedTreeMap<String, Any>

            if (map.containsKey("enabled")) {
                map.remove("enabled")
            }
            map.put("enabled", "false")
        }
        chatMessageAdapter?.notifyDataSetChanged()
        Timber.d("Stop service call from chat message activity")
        Constant.stopBackgroundService(activity)
    }

    /**
     * Releases and drops the player; with no player it does nothing.
     */
    private fun stopPlaying() {
        player?.run {
            release()
        }
        player = null
    }

    /**
     * Stops and releases the recorder. With sendAtStop, the recording joins attachmentList and the
     * send button is clicked in code, which runs sendOption. A stop failure, such as stopping
     * right after start, is caught and nothing is sent. The recorder is dropped either way.
     */
    private fun stopRecording(sendAtStop: Boolean) {

        recorder?.apply {
            try {
                stop()
                release()
                if (sendAtStop) {
                    attachmentList.add(fileName)
                    binding.appCompactImageViewSendChatMessage.callOnClick()
                }
            } catch (e: Exception) {

                e.message

            }
        }
        recorder = null

    }

    /**
     * Shows the keyboard popup menu if it is hidden, hides it if it is showing.
     */
    private fun toggle() {
        if (menuKeyboard.isShowing) {
            menuKeyboard.dismiss()
        } else {
            menuKeyboard.show()
        }
    }

    /**
     * Loads the toolbar avatar from Constant.userUserThumbUrl + folder + "/" + name at 100×100,
     * with a drawable built from the name as placeholder and fallback. Disk caching is off, and
     * the signature comes from Constant.getStamp for this chat, so a changed stamp makes Glide
     * fetch the image again instead of reusing a cached one.
     */
    private fun userDPimageLoad(url: String, suffix: String, name: String, folder: String) {
        try {
            Constant.showlog("chatMessageActivity userDPimageLoad url   skipMemory $skipMemory")
            Constant.showlog("chatMessageActivity userDPimageLoad url   url $url")
            Constant.showlog("chatMessageActivity userDPimageLoad name   name $name")
            Constant.showlog("****Glide***** ******3876 chatMessageActivity*******$url$folder$suffix")
            Constant.showlog("userDPimageLoad userDPimageLoad link=========================================${Constant.userUserThumbUrl}$folder/$name")

            val stamp = Constant.getStamp(chat_type, channelRecentModel?.channelId ?: "")
            Glide.with(this).load(Constant.userUserThumbUrl + folder + "/" + name)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.signatureOf(ObjectKey(stamp)))
                .override(100, 100)
                .placeholder(Constant.getdrawable(this, Constant.getName(name)))
                .error(Constant.getdrawable(this, Constant.getName(name)))
                .into(binding.includeChatToolbar.imgUserChatMessage)
        } catch (exce: java.lang.Exception) {
            Constant.showlog("****Exception***** ******userDPimageLoad*******" + exce.localizedMessage)
        }
    }

    /**
     * method to call camera intent
     */
    fun CaptureCamera() {
        // A null result from getTakePhotoUri makes the !! throw; the exception is caught and no
        // camera opens.
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoURI = getTakePhotoUri(this)!!

            Constant.showlog("uri capture photoURI = $photoURI")

            // From API 24 the output is a FileProvider content URI, so the camera app needs read
            // and write grants on it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)

            Constant.showlog(" photoFile " + photoFile?.path!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * method to open gallery intent
     */
    fun OpenGallery() {
        // Opens the media picker for up to 10 items, which matches the 10-file limit of one send.
        // Results return under PICK_IMAGE_MULTIPLE as a "result" path list.
        val intent = Intent(this, Gallery::class.java)
        intent.putExtra("title", "Select media")
        intent.putExtra("mode", 1)
        intent.putExtra("maxSelection", 10)
        intent.putExtra("tabBarHidden", true)
        startActivityForResult(intent, PICK_IMAGE_MULTIPLE)
    }

    /**
     * start after click on onAddMember
     */
    fun addMembers() {
        // Opens the contact list with the channel model so members can be added.
        val intent = Intent(this, AllContactsActivity::class.java)
        intent.putExtra(
            resources.getString(R.string.usermodelmessage),
            channelRecentModel
        )
        startActivity(intent)
    }

    /**
     * callAfterSend call after success message send
     */
    fun callAfterSend() {
        // Resets the composer after a send. It hides the reply bar, clears the schedule time and
        // shows a success note when scheduling was on, leaves selection mode, empties the field,
        // resets the toggles and private receivers, and saves the now empty draft.
        if (binding.linearReplyMessage.visibility == View.VISIBLE) {
            binding.linearReplyMessage.visibility = View.GONE
        }
        scheduleTimeSet = ""
        if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.chat_message_message_scheduled_successfully)
            )
        }
        replyMessage = Message()
        viewToolbar(false, 0)
        unselectAll(false)
        binding.emojiIconEditTextMessageChat.setText("")
        clearSendMessage()
        clearCustomReceivers()
        isReplyMessage = false

        chatMessageController?.updateChannelDraft(
            channel_id,
            binding.emojiIconEditTextMessageChat.text.toString()
        )
    }

    /**
     * reminder time setting
     * @param reminderTime
     */
    fun callReminderMessage(reminderTime: Long) {
        // Sends a snooze reminder for the one selected message. It is a "Reminder" message
        // replying to that message, readable only by the current user, with the scheduled and
        // remind-later flags on and reminderTime as its time. It goes straight to the socket and
        // is not stored or listed locally; with the socket down, only an error shows. With no
        // single selection it returns at once.
        Constant.showlog("callReminderMessage callReminderMessage callReminderMessage $channel_id")
        Constant.showlog("scheduleTimeSet reminder getTimeFromDate $reminderTime")
        val selectedMessage = getSelectedMessage() ?: return
        replyMessage = selectedMessage
        var readerUserList = arrayListOf<String>()
        readerUserList.add(userId)

        val message = chatMessageController?.createMessage(
            null,
            "Reminder",
            channel_id,
            Constant.getReplyObjFromMessage(replyMessage, replyPrivately),
            0,
            false,
            true,
            true,
            reminderTime,
            readerUserList,
            replyPrivately,
            "1"
        )
        val jsonObjectMessage = chatMessageController?.getMessageJson(message!!)

        Constant.showlog("callReminderMessage callReminderMessage jsonObjectMessage " + jsonObjectMessage)

        if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected())
        {
            ApplicationClass.mSocket!!.emit(Constant.EVENT_MESSAGE_SEND, jsonObjectMessage)
            scheduleTimeSet = ""
            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_snooze_set_successfully))
        }
        else
        {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
        }
        replyMessage.isselectchat = false
        replyMessage = Message()
        viewToolbar(false, 0)
        chatMessageAdapter?.notifyDataSetChanged()
    }

    /**
     * file attachment for Image and Gif
     * @param fileUri
     */
    fun callfileAttacment(fileUri: Uri?) {
        // Uploads a keyboard-committed image by its URL through gifUpload. The file id is the
        // converted time-zone value plus "-" plus userId. The display name is a random UUID, with
        // ".gif" appended when the URI text contains "gif". Offline, only an error shows.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
            return
        }
        val fileId = "" + Constant.convertToLong(Constant.timeZone) + "-" + userId
        var displayName = UUID.randomUUID().toString()
        if (fileUri.toString().contains("gif"))
        {
            displayName += ".gif"
        }
        val map = HashMap<String, String>()
        map["url"] = fileUri.toString()
        map["file_id"] = "$fileId"
        map["display_name"] = "$displayName"
        val call = ApiInterface.APIRest.create().gifUpload(Constant.getAuthHeader(this), map)
        call.enqueue(MuteChatCallback(this))
    }

    /**
     * To change user status online or offline
     *
     */
    fun changeUserStatus() {
        // Only personal chats show a partner status; the update runs on the UI thread.
        if (chat_type == ChannelType.PERSONAL.type) {
            runOnUiThread(ChatMessageActionRunnable(this,0))
        }
    }

    /**
     * To call after click on onbackPress
     *
     */
    override fun customOnBackPressed() {
        // The first back press leaves message selection. With nothing selected, back hides the
        // keyboard and closes the screen.
        if (ChatAdapterAdapter.selectCount > 0) {
            unselectAll(false)
            viewToolbar(false, 0)
        } else {
            Constant.hideKeyboard(this, binding.emojiIconEditTextMessageChat)
            super.customOnBackPressed()
        }
    }

    /**
     * enable/disable auto clear channel
     * @param user_id
     * @param status
     */
    fun enableDisableAutoClear(user_id: String, status: Boolean) {
        // Sends the auto-clear setting for user_id through autoClearChannel, with channel_id and
        // status in the map. The progress dialog opens before the call, and AutoClearCallback2
        // handles the answer. Offline, only an error shows.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(
                binding.linearChat,
                getString(R.string.error_network)
            )
            return
        } else {
            Constant.showlog("*****showProgressDialog enableDisableAutoClear 3811*********")
            Constant.showProgressDialog(
                this,
                getString(
                    R.string.dialog_text
                ), false
            )
            val map = HashMap<String, Any>()
            map["channel_id"] = channel_id
            map["user_id"] = user_id
            map["status"] = status
            val call =
                ApiInterface.APIRest.create().autoClearChannel(
                    Constant.getAuthHeader(
                        this
                    ), map
                )
            call.enqueue(
                AutoClearCallback2(
                    this
                )
            )
        }
    }

    /**
     * click on galleryOpen
     */
    fun galleryOpen() {
        // Opens the gallery when storage read permission is granted. Otherwise a disclosure dialog
        // with ChatMessageGalleryDialogCallback comes first.
        if (checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_gallery_permission_required),
                resources.getString(R.string.chat_message_storage_permission_for_image_video_message),
                ChatMessageGalleryDialogCallback(this)
            )
            confirmDialog.show(supportFragmentManager, "dialog")
        } else {
            OpenGallery()
        }
    }

    /**
     * generateMessage
     * @param fileAttachmentModel
     * @param strMessage
     * @param isSent
     * @param messageType
     * @return
     */
    fun generateMessage(
        fileAttachmentModel: Attachments?,
        strMessage: String,
        isSent: String,
        messageType: Int
    ): Message? {
        // Builds a Message from the composer state. Reader ids come from savedByUserList. The time
        // is now, or the parsed scheduled time when scheduling is on and a time is set. Text sets
        // the Text type and an attachment overrides it with its file type: "hi" plus a .jpg gives
        // the jpg's type, and empty text without attachment gives 0. Custom receivers force the
        // private flag, the current metaData map goes along, and the result is null without a
        // controller.
        val readerIdList: ArrayList<String> = ArrayList()
        for (i in savedByUserList.indices) {
            readerIdList.add(savedByUserList[i].user_id)
        }
        Constant.showlog("generateMessage callSendMessage strMessage $strMessage")
        var strMessageNew = strMessage
        var timeFromDate = Constant.getCurrentUtcTime()

        Constant.showlog("scheduleTimeSet callSendMessage scheduleTimeSet $scheduleTimeSet")
        if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
            if (scheduleTimeSet.isNotEmpty()) {
                timeFromDate = Constant.getUTCTimeFromDate(
                    scheduleTimeSet,
                    Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS
                ).time
            }
        }
        var mMediaType = messageType
        // a given type of 3 is kept, any other is derived from the text and attachment
        if (messageType != 3) {
            mMediaType = 0
            if (!strMessage.trim().isEmpty()) {
                mMediaType = MessageType.Text.type
            }
            if (fileAttachmentModel != null) {

                mMediaType = FileHelper.getFileType(fileAttachmentModel.extension!!)
            }
        }

        // A reply to a private message is itself sent privately.
        if (replyMessage.getis_private() == true) {
            replyPrivately = true
        }
        var message: Message? = null
        message = if (chatMessageController != null) {
            chatMessageController!!.createMessage(
                fileAttachmentModel,  //attachments,
                strMessageNew,  //message,
                channel_id,
                Constant.getReplyObjFromMessage(replyMessage, replyPrivately),
                mMediaType,  //media_type,
                binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable,  //autoDelete,
                binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active),  //scheduleMessage,
                false,  //remind later,
                timeFromDate,  //schedule_time,
                readerIdList,
                replyPrivately,
                isSent
            )
        } else {
            null
        }
        if (customReceiverList.size > 0) {
            message?.custom_receivers = getCustomUserArray()
            message?.has_custom_receivers = true
            message?.setis_private(true)
        }
        message?.meta_data = metaData

        return message
    }

    /**
     * getCustomUserArray
     * @return
     */
    fun getCustomUserArray(): ArrayList<String> {
        // Receiver ids from customReceiverList plus the sender, who is added once: [A, B] gives
        // [A, B, self], while [A, self] stays unchanged.
        val customUserArray: ArrayList<String> = ArrayList()
        for (i in customReceiverList.indices) {
            customUserArray.add(customReceiverList[i].user_id)
        }
        if (!customUserArray.contains(userId)) {
            customUserArray.add(userId)
        }
        return customUserArray
    }

    /*getGroupUsers*/
    fun getGroupUsers(): ArrayList<UserRecentModel> {
        // Returns a copy of the member list without the current user. Only the first entry with
        // that id is removed.
        val userRecentModelList = ArrayList<UserRecentModel>()
        userRecentModelList.addAll(usersGroupList)
        for (i in userRecentModelList.indices) {
            if (userRecentModelList[i].user_id == userId) {
                userRecentModelList.removeAt(i)
                break
            }
        }
        return userRecentModelList
    }

    /**
     * getLocalMessages
     * @param nestedScrollID
     */
    fun getLocalMessages(nestedScrollID: String) {
        // Loads history. With an empty nestedScrollID it takes the next local page older than the
        // oldest loaded message, appends it, shows it through setAdapter and asks the server for
        // updates. A message id instead shows the progress dialog and asks the server for messages
        // around that id, so the screen can jump there.
        Constant.showlog("getLocalMessages response channel_id = $channel_id pageNo $pageNO")
        if (nestedScrollID.isEmpty()) {
            pageNO++
            if (pageNO == 1 && isTrashed) {
                showNotPartOfChat()
                imgNewMessage(false)
            }

            // With an empty list the bound is now plus 1,000,000 ms, 1,000 s ahead, so every
            // stored message qualifies. Otherwise the oldest loaded message's timestamp is the
            // bound, and the skip count is arrayList.size.
            var last_message_updated_at = Constant.getCurrentUtcTime() + 1000000
            if (arrayList.isNotEmpty()) {
                last_message_updated_at = arrayList.last().timestamp!!.toLong()

                Constant.showlog("getLocalMessages response is First = " + arrayList.first().messageId)
                Constant.showlog("getLocalMessages response is Last = " + arrayList.last().messageId)

            }
            Constant.showlog(
                "getLocalMessages response ============ timeStamp arrayList.size " +
                arrayList.size
            )

            arrayListTemp = ChatMessageController.getLocalMessagesByTakeSkip(
                last_message_updated_at, channel_id, page_size, arrayList.size, userId
            )
            Constant.showlog(
                "getLocalMessages response ============ timeStamp arrayListTemp.size " +
                arrayListTemp.size
            )

            updateChatMessageList(arrayListTemp, false)
            setAdapter()
            Constant.showlog("getLocalMessages response arrayList.size " + arrayList.size)
            // loading opens the way for the scroll listener to request the next page once this one
            // is shown.
            loading = true

            getMessages(liveMessageId, false)
        } else {

            Constant.showProgressDialog(
                this,
                getString(
                    R.string.dialog_text
                ), false
            )
            scrollToPostition = true
            Constant.showlog("*****getMessages API call*****")
            Constant.showlog(" getLocalMessages call from addOnScrollListener getMessages with  API TRUE call===> ")
            getMessages(nestedScrollID, true)
        }

    }

    /**
     * getMessages
     * @param message_id
     * @param api
     */
    fun getMessages(message_id: String, api: Boolean) {
        // Requests server history. api true calls messagesAfter and false calls messages;
        // include_message is added only during a jump. Offline, ActionRunnable(0) runs on the UI
        // thread instead. ChatMessagesLoadCallback receives api and message_id to merge the
        // results.
        Constant.showlog("*****getMessages call*****$api")
        if (!Constant.isConnectingToInternet(this)) {
            runOnUiThread(ActionRunnable(0))
        } else {
            val map = HashMap<String, Any>()
            map["channel_id"] = channel_id
            map["message_id"] = message_id

            if (scrollToPostition && api) {
                map["include_message"] = true
            }

            Constant.showlog("getMessages ================ getMessages")

            Constant.showlog("getMessages call  scrollToPostition = " + scrollToPostition)
            Constant.showlog("getMessages call  channel_id = $channel_id")
            Constant.showlog("getMessages call  message_id = $message_id")
            Constant.showlog("getMessages call  page_size = " + page_size)

            val call = if (api) {
                ApiInterface.APIRest.create().messagesAfter(Constant.getAuthHeader(this), map)
            } else {
                ApiInterface.APIRest.create().messages(Constant.getAuthHeader(this), map)
            }
            call.enqueue(ChatMessagesLoadCallback(api, this, message_id))
        }
    }

    /**
     * getSelectedMessage
     * @return
     */
    fun getSelectedMessage(): Message? {
        // Returns the selected message only when exactly one is selected. No selection or several
        // give null.
        var messageList: List<Message> =
            arrayList.filter { messageModel -> messageModel.isselectchat == true }
        Constant.showlog("messagelongClick messagelongClick messageList selected count " + messageList.size)

        if (messageList.size==1) {
            return messageList[0]
        }
        return null
    }

    // function to let's the user to take picture using camera and get uri
    fun getTakePhotoUri(context: Context?): Uri? {
        // Creates the file and URI the camera writes to. From API 24: a file in the public DCIM
        // folder, shared through FileProvider under "$packageName.provider". Below that: an empty
        // file in Pictures registered in MediaStore, whose content URI is returned. photoFile and
        // mCurrentPhotoPath are set for onActivityResult. Any failure logs and returns null.
        try {
            Constant.showlog("getTakePhotoUri isExternalStorageAvailable= " + FileHelper.isExternalStorageAvailable())
            val SDK_INT = Build.VERSION.SDK_INT
            Constant.showlog("getTakePhotoUri Build.VERSION.SDK_INT $SDK_INT")
            var outputUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val imageFileName = "IMG_" + imageDateFormat.format(Date())
                val externalMediaDir = File(
                    "" + Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    ).toString()
                )
                if (!externalMediaDir.exists()) {
                    if (!externalMediaDir.mkdirs()) {
                        Constant.showlog("getTakePhotoUri failed to create directory")
                    }
                }
                val photoFile = File(externalMediaDir, "$imageFileName.jpg")
                Constant.showlog("getTakePhotoUri if file ${photoFile.path}")
                outputUri = FileProvider.getUriForFile(context!!, "$packageName.provider", photoFile)
                Constant.showlog("getTakePhotoUri if photoURI $outputUri")
                Constant.showlog("getTakePhotoUri if storageDir ${externalMediaDir.path}")
                this.photoFile = photoFile
                mCurrentPhotoPath = "file:" + photoFile.absolutePath
            } else {
                val imageFileName = "IMG_" + imageDateFormat.format(Date()) + ".jpg"
                val imageUri: Uri = Uri.parse(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).toString() + File.separator + imageFileName
                )
                val imageFile = File(imageUri.path!!)
                imageFile.parentFile.mkdirs()
                imageFile.createNewFile()
                this.photoFile = imageFile
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, imageFileName)
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                values.put(MediaStore.Images.Media.DESCRIPTION, imageFileName)
                values.put(MediaStore.Images.ImageColumns.DATA,imageFile.path)
                Constant.showlog(" getTakePhotoUri else values : $values")
                outputUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )!!
                Constant.showlog("getTakePhotoUri else getTakePhotoUri : ${outputUri.path}")
                mCurrentPhotoPath = FileHelper.getPath(this, outputUri)!!
            }
            Constant.showlog("getTakePhotoUri photoURI :$outputUri")
            Constant.showlog("getTakePhotoUri mCurrentPhotoPath:$mCurrentPhotoPath")
            return outputUri
        } catch (e: Exception) {
            Constant.showlog("Exception getTakePhotoUri error:" + e.message)
            e.printStackTrace()
            return null
        }
    }

    /*
   *
   * Group list load
   * **/
    fun groupListAdapter(usersGroupList: ArrayList<UserRecentModel>) {
        // Shows the member count and reloads the avatar. For groups with other members, it gives
        // the members to the chat adapter and builds the mention list from a copy without the
        // current user, with replaceLocalNameInUserList applied to each entry. More than 7 entries
        // cap the list at 400 px, so 8 members scroll inside 400 px.
        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
        binding.includeChatToolbar.txtUserStatus.text =
            "" + this.usersGroupList.size + " " + this?.resources?.getString(R.string.members)
        userDPimageLoad(Constant.userUserThumbUrl, "", userProfileName, userProfileId)

        val usersGroupList2: ArrayList<UserRecentModel> = ArrayList<UserRecentModel>()
        usersGroupList2.addAll(usersGroupList)
        for (i in 0 until usersGroupList2.size) {
            Constant.replaceLocalNameInUserList(usersGroupList2.get(i))
        }
        for (i in 0 until usersGroupList2.size) {
            val userRecentModel = usersGroupList2[i]
            if (userRecentModel.user_id.equals(userId)) {
                usersGroupList2.removeAt(i)
                break
            }
        }
        if (chat_type == ChannelType.GROUP.type && usersGroupList2.size > 0) {

            chatMessageAdapter?.setUserGroupList(usersGroupList)
            chatMessageAdapter?.setSearchText("", true)

            val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
            binding.recycleViewGroupUserList.layoutManager = layoutManager
            searchUserListAdapter = GroupUserListAdapter(this, usersGroupList2, this)
            binding.recycleViewGroupUserList.adapter = searchUserListAdapter
            binding.recycleViewGroupUserList.hasFixedSize()
            if (usersGroupList2.size > 7) {
                val layoutParams = binding.recycleViewGroupUserList.layoutParams
                layoutParams.height = 400
                binding.recycleViewGroupUserList.layoutParams = layoutParams
            }
        }
    }

    /*
   *
   * JOIN CHANNEL
   * **/
    fun joinChannel(message: Message?, forceJoin: Boolean) {
        // Emits the join event with the channel id and, for personal channels, the partner's id:
        // the first user who is not the current user, or the message's user when there is no user
        // list. ackJoinChannel handles the reply. Nothing is sent while the socket is down.
        // Inside, the local userId shadows the field.
        Constant.showlog("chatMessageActivity joinChannel joinChannel ")

        var userId: String? = ""
        isLastSeen = ""

        if (message?.channel?.channelType == ChannelType.PERSONAL.type) {

            if (message != null &&
                message.channel?.users != null
            ) {
                for (i in 0 until message.channel!!.users!!.size) {
                    if (message?.channel!!.users!![i].user_id != this@ChatMessageActivity.userId) {

                        userId = message.channel!!.users!![i].user_id.toString()

                        break
                    }
                }
            } else if (message?.user != null) {
                userId = message?.user?.user_id.toString()
            }
        }

        val jsonObject = JSONObject()
        jsonObject.put("channel_id", message?.channel?.id)
        jsonObject.put("user_id", userId)

        Constant.showlog("chatMessageActivity joinChannel json $jsonObject")
        if (ApplicationClass.mSocket != null && ApplicationClass.mSocket?.connected()!!) {
            ApplicationClass.mSocket!!.emit(
                Constant.EVENT_USER_JOIN_CHANNEL,
                jsonObject, ackJoinChannel
            )
        }
    }

    /**
     * The callback function for when @ users have been selected from the list of users.
     * Use that list of selected users when the message is being send to the channel.
     */
    override fun mergeValueOnEdit(userRecentModel: UserRecentModel) {
        // Cuts the typed "@" and search text from the end and appends "@" with the full name. "hi
        // @an" with search "an" drops 3 characters to "hi " and then gets "@" plus the name. The
        // cursor moves to the end, and the user stays in selectedUserList for the send.
        if (!this::searchUserListAdapter.isInitialized) {
            return
        }
        selectedUserList.add(userRecentModel)
        val str = userRecentModel.full_name
        var txtMessage = binding.emojiIconEditTextMessageChat.text.toString()
        // drop the typed "@search" text before appending the chosen name
        val lengthForRemove =
            ("@" + searchUserListAdapter.strSearchText).length
        val newMessageLength = txtMessage.length - lengthForRemove
        if (newMessageLength < 0) {
            txtMessage = txtMessage.take(0)
        } else {
            txtMessage = txtMessage.take(newMessageLength)
        }

        txtMessage = "$txtMessage@$str"
        binding.emojiIconEditTextMessageChat.setText(txtMessage)

        binding.emojiIconEditTextMessageChat.setSelection(binding.emojiIconEditTextMessageChat.text.toString().length)
        Constant.showlog("Edit emojiIconEditTextMessageChat.getText() selectedUserList ${selectedUserList.size}")
        Constant.showlog("Edit emojiIconEditTextMessageChat.getText()${binding.emojiIconEditTextMessageChat.text}")
        userListShow(false)
    }

    /*
    *
    * MESSAGE CLICK ALL
    * */
    override fun messageClick(message: Message, position: Int, action: String) {
        // Handles adapter actions. "permission" creates the app folder when permissionIfNeeded
        // returns false. "image" opens the viewer and its result may queue a file. "reply" jumps
        // to the quoted message. A live-location action opens the map screen, whose result reloads
        // the chat.
        Constant.showlog("ChatMessageActivity messageClick messageClick $position message action action $action")
        if (action.equals("permission", true)) {
            if (!permissionIfNeeded(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                FileHelper.createDirectory(activity)

            }
        } else if (action.equals("tag", true)) {
            // tag clicks need no handling here
        } else if (action.equals("image", true)) {
            var intent = Intent(this, ProfilePictureActivity::class.java)
            intent.putExtra(Constant.ProfilePictureActivity_intentData_key_message, message)
            intent.putExtra(Constant.ProfilePictureActivity_intentData_key_profile, true)
            intent.putExtra(
                Constant.ProfilePictureActivity_intentData_key_isChannelStrashed,
                isTrashed
            )
            startActivityForResult(intent, REQUEST_VIEW_IMAGE)
        } else if (action.equals("reply", true)) {
            Constant.showlog("ChatMessageActivity messageClick messageClick $position message message getreply_of ${message.getreply_of()}")
            // The jump tries three sources in turn: the loaded list, then local history from
            // 10,000 ms before the reply's timestamp (a timestamp of 50,000 loads from 40,000),
            // then the server with scrollToPostition set.
            var scrollPosition = -1
            val messageIdToScroll = message.getreply_of()
            if (messageIdToScroll != null) {
                var index = 0
                for (data in arrayList) {
                    val message_id = data.messageId
                    if (message_id.equals(messageIdToScroll, true)) {
                        scrollPosition = index
                        break
                    }
                    index++
                }
                Constant.showlog("ChatMessageActivity messageClick messageClick scrollPosition " + scrollPosition)
                if (scrollPosition != -1) {
                    scrollToMessage(messageIdToScroll)
                    return
                } else {
                    timestamp = (message.reply?.timestamp ?: "").toString()
                    if (timestamp.isEmpty()) {
                        return
                    }
                    val timestampLast = timestamp.toLong() - 10000
                    val messageListTemp = chatMessageController!!.getMessageByChannelByTimestamp(
                        channel_id, userId, timestampLast
                    )

                    arrayListTemp = messageListTemp
                    updateChatMessageList(messageListTemp, false)
                    sortIng()
                    setAdapter()
                    var indexIn = 0
                    var scrollPositionIn = -1
                    for (data in arrayList) {
                        val message_id = data.messageId
                        if (message_id.equals(messageIdToScroll, true)) {
                            scrollPositionIn = indexIn
                            break
                        }
                        indexIn++
                    }
                    Constant.showlog("ChatMessageActivity messageClick messageClick local scrollPosition " + scrollPositionIn)
                    if (scrollPositionIn != -1) {
                        scrollToMessage(messageIdToScroll)
                        return
                    } else {
                        scrollToPostition = true
                        Constant.showlog("*********callGetMessage*** ****getMessages call from scrollToPostition Repply clcik*****")
                        getMessages(messageIdToScroll, true)
                    }
                }
            }
        } else if (action.equals(Constant.LIVE_LOCATION, true)) {
            startActivityForResult(
                Intent(this, LiveLocationActivity::class.java).putExtra(
                    Constant.LiveLocationActivity_intentData_key_message, message
                ), UPDATE_LIVE_LOCATION_STATUS
            )
        }
    }

    /*
    *
    * MESSAGE LONG CLICK ALL
    * */
    override fun messagelongClick(itemView: View, message: Message, position: Int) {
        // position carries the selected count. Above zero it enters selection mode with that
        // count; zero leaves it, finishes any action mode and clears replyMessage.
        val count = position

        if (count > 0) {
            Constant.showlog("messagelongClick messagelongClick   count.toString() $count")
            // the copy action of viewToolbar reads the single selected message from replyMessage
            optionClick()
            viewToolbar(true, count)
        } else {
            if (mActionMode != null && mActionMode != null) {
                mActionMode!!.finish()
            }
            mActionMode = null
            forwardFlag = true
            replyMessage = Message()

            viewToolbar(false, position)
        }
    }

    /**
     * Mute channel
     *
     */
    /**
     * Parameters:
     * --
     * channel_id:string
     * mute_status:integer 1 for mute 0 for unmute
     * --
     */
    fun muteChat(isMute: Boolean) {
        // Sends mute_status 1 or 0 for the channel. The progress dialog opens first and
        // MuteChatCallback2 handles the answer; offline, only an error shows.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
            return
        }
        Constant.showlog("*****showProgressDialog muteChat  4179*********")
        Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["channel_id"] = channel_id
        map["mute_status"] = if (isMute) 1 else 0
        ApiInterface.APIRest.create().muteChannel(Constant.getAuthHeader(this), map).enqueue(
            MuteChatCallback2(
                this
            )
        )
    }

    /**
     * Tapping a phone number in a message opens the call-or-copy dialog.
     */
    override fun numberClick(text: String, action: String) {
        Constant.showlog("numberClick numberClick text = $text  action $action")
        Constant.openCallAndCopyDialog(this, text)
    }

    /**
     * Dispatches activity results by request code. Editor results replace or add attachment paths.
     * Pickers add only paths not yet queued. The camera result adds the captured file. A contact
     * becomes a vCard and a location becomes metadata, and both are sent at once. A second block
     * handles the settings screens (1002, 1005) by their isTypeOf string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An edited reply image replaces its source path or is appended. The preview then shows
        // without opening the editor again.
        if (requestCode == REQUEST_REPLY) {
            if (resultCode == RESULT_OK) {
                isEditImageSend = true
                val newFilePath = data?.getStringExtra("output_path")
                val oldFilePath = data?.getStringExtra("source_path")
                val isImageEdited = data?.getBooleanExtra("is_image_edited", false)
                Constant.showlog("handleEditorImage isImageEdit $isImageEdited")
                if (isImageEdited == true) {
                    Constant.showlog("handleEditorImage isImageEdit $isImageEdited")
                    Constant.showlog("handleEditorImage newFilePath $newFilePath")
                    Constant.showlog("handleEditorImage oldFilePath $oldFilePath")
                    val index = attachmentList.indexOf(oldFilePath)
                    if (index != -1) {
                        attachmentList[index] = newFilePath!!
                    } else {
                        attachmentList.add(newFilePath!!)
                    }
                    autoOpenEditor = false
                    setAttachPreviewAdapter()
                }
            }
        } else if (requestCode == REQUEST_FORWARD) {
            // An edited forwarded image is shared as a new file with a caption box. Unedited, the
            // original message is forwarded by id. Both come back under 5000.
            if (resultCode == RESULT_OK) {
                isEditImageSend = true
                val outputPath = data?.getStringExtra("output_path")
                data?.getStringExtra("source_path")
                val isImageEdited = data?.getBooleanExtra("is_image_edited", false)
                Constant.showlog("handleEditorImage REQUEST_FORWARD isImageEdit 1 $isImageEdited")
                Constant.showlog("handleEditorImage REQUEST_FORWARD isImageEdit 2 $outputPath")
                if (isImageEdited == true) {
                    forwardEditedImage = outputPath!!
                    val fileOut = File(forwardEditedImage)
                    val fileUri: Uri = FileProvider.getUriForFile(this, "$packageName.provider", fileOut)
                    Constant.showlog("onClick REQUEST_FORWARD uri $fileUri")
                    val mimeType = URLConnection.guessContentTypeFromName(fileOut.name)
                    val forwardIntent = Intent(this, ForwardActivity::class.java)
                    forwardIntent.action = Intent.ACTION_SEND
                    forwardIntent.type = mimeType
                    forwardIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    forwardIntent.putExtra("isForward", false)
                    forwardIntent.putExtra("messageList", ArrayList<String>())
                    forwardIntent.putExtra("showTextBox", true)
                    startActivityForResult(forwardIntent, 5000)
                } else {
                    val list = ArrayList<String>()
                    list.add(forwardMessage.messageId!!)
                    Constant.showlog("onClick REQUEST_FORWARD   " + forwardMessage.messageId!!)
                    val forwardIntent = Intent(this, ForwardActivity::class.java)
                    forwardIntent.putExtra("messageList", list)
                    forwardIntent.putExtra("isForward", true)
                    startActivityForResult(forwardIntent, 5000)
                }
            }
        } else if (requestCode == REQUEST_VIEW_IMAGE) {
            // The viewer's new file is queued and the send button is clicked in code, so it goes
            // out at once.
            if (resultCode == RESULT_OK) {
                Constant.showlog("onActivityResult REQUEST_VIEW_IMAGE  ")
                if (data != null) {
                    val newFile = data.getStringExtra("newFile")
                    Constant.showlog("onActivityResult REQUEST_VIEW_IMAGE  newFile $newFile")
                    if (!attachmentList.contains(newFile)) {
                        attachmentList.add("$newFile")
                        autoOpenEditor = false
                        setAttachPreviewAdapter()
                    }
                    binding.appCompactImageViewSendChatMessage.callOnClick()
                }
            }
        } else if (requestCode == ACTION_REQUEST_EDITIMAGE) {
            if (resultCode == RESULT_OK) {
                handleEditorImage(data!!)
            }
        } else if (requestCode == REQUEST_STAR_MESSAGE) {
            // nothing to do
        } else if (requestCode == 2221 && resultCode == RESULT_OK) {
            // nothing to do
        } else if (requestCode == PICK_IMAGE_MULTIPLE) {
            // "result" holds file paths; duplicates are skipped and the preview is refreshed once.
            if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra("result")
                for (imagePath in result!!) {
                    try {
                        Constant.showlog("onActivityResult PICK_IMAGE_MULTIPLE Image Path : $imagePath")
                        if (!attachmentList.contains(imagePath)) {
                            attachmentList.add("$imagePath")
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                setAttachPreviewAdapter()
            }
        } else if (requestCode == PICK_DOCUMENT_MULTIPLE) {
            if (resultCode == RESULT_OK && data != null) {
                // Several documents arrive in clipData and one in data. Each is resolved to a real
                // path, and the preview refreshes after each new one.
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    for (i in 0 until count) {
                        val selectedImageUri: Uri = data.clipData!!.getItemAt(i).uri
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE Image 111 : $data")
                        val realPath = FileHelper.getPath(this, selectedImageUri)
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE $selectedImageUri")
                        Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE realpath $realPath")
                        if (!attachmentList.contains(realPath)) {
                            attachmentList.add("$realPath")
                            setAttachPreviewAdapter()
                        }
                    }
                } else if (data.data != null) {
                    val selectedUri = data.data
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE Image 222 : $data")
                    val realPath = FileHelper.getPath(this, selectedUri!!)
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE $selectedUri")
                    Constant.showlog("onActivityResult PICK_DOCUMENT_MULTIPLE realpath $realPath")
                    if (!attachmentList.contains(realPath)) {
                        attachmentList.add("$realPath")
                        setAttachPreviewAdapter()
                    }
                }
            }
        } else if (requestCode == PICK_AUDIO_MULTIPLE) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    for (i in 0 until count) {
                        val selectedImageUri: Uri = data.clipData!!.getItemAt(i).uri
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE Image 111 : $data")
                        val realPath = FileHelper.getPath(this, selectedImageUri)
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE $selectedImageUri")
                        Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE realpath $realPath")
                        if (!attachmentList.contains(realPath)) {
                            attachmentList.add("$realPath")
                            setAttachPreviewAdapter()
                        }
                    }
                } else if (data.data != null) {
                    val selectedUri = data.data
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE Image 222 : $data")
                    val realPath = FileHelper.getPath(this, selectedUri!!)
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE $selectedUri")
                    Constant.showlog("onActivityResult PICK_AUDIO_MULTIPLE realpath $realPath")
                    if (!attachmentList.contains(realPath)) {
                        attachmentList.add("$realPath")
                        setAttachPreviewAdapter()
                    }
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.extras != null) {
                    if (data.extras!!.get("data") != null) {
                        val imageBitmap = data.extras!!.get("data") as Bitmap?
                    }
                }
                Constant.showlog("onActivityResult file REQUEST_IMAGE_CAPTURE data!=null " + (data != null))
                Constant.showlog("onActivityResult file REQUEST_IMAGE_CAPTURE uri= $uri")
                // The photo is found again through mCurrentPhotoPath, set when the capture
                // started, then queued and scanned into the media store.
                val photoUri = Uri.parse(mCurrentPhotoPath)
                Constant.showlog("onActivityResult file mCurrentPhotoPath= $mCurrentPhotoPath")
                val file = File(photoUri.path)
                val length = file.length()
                Constant.showlog(file.absolutePath + " file.getAbsolutePath() upload PNG file.length()=  " + file.length())
                Constant.showlog(file.absolutePath + " file.getAbsolutePath() upload PNG  getOriginalImagePath " + length)
                val path = FileHelper.getPath(this, photoUri)
                if (!attachmentList.contains(path)) {
                    attachmentList.add("$path")
                    setAttachPreviewAdapter()
                }
                MediaScannerConnection.scanFile(this, arrayOf(photoUri.path), null, MediaScanCompletedListener(0))
            }
        } else if (requestCode == SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER resultCode ")
            val contactUri = data!!.data!!
            val cursor: Cursor? = contentResolver.query(contactUri, null, null, null, null)
            Constant.showlog("onActivityResult  Contact contactUri contactUri $contactUri")
            if (cursor != null && cursor.moveToFirst()) {
                // The number and name come from the "data1" and "display_name" columns. The vCard
                // file is queued and sent at once.
                val numberIndex = cursor.getColumnIndex("data1")
                val number: String = cursor.getString(numberIndex)
                val displayName: String = cursor.getString(cursor.getColumnIndex("display_name"))
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER number $number")
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER displayName $displayName")
                val fileName = Constant.createSampleVCard(number, displayName, channel_id)
                Constant.showlog("onActivityResult  Contact SELECT_PHONE_NUMBER fileName $fileName")
                try {
                    attachmentList.add(fileName)
                    binding.appCompactImageViewSendChatMessage.callOnClick()
                } catch (e: Exception) {
                    Constant.showlog("Exception stopRecording() failed = " + e.message)
                }
            }
            cursor?.close()
        } else if (requestCode == SHARE_LOCATION_REQUEST && resultCode == RESULT_OK) {
            Constant.showlog("onActivityResult  SHARE_LOCATION_REQUEST $SHARE_LOCATION_REQUEST")
            val lat = data?.extras?.getDouble("lat", 0.0)
            val lng = data?.extras?.getDouble("lng", 0.0)
            val location = data?.extras?.getString("location", "")
            val placeId = data?.extras?.getString("placeID", "")
            val endTime = data?.extras?.getLong("end_time")
            val metaType = data?.extras?.getString("meta_type", "")
            // A LinkedTreeMap holds the location, so stopLocationStaus can later cast meta_data
            // back; "enabled" starts as "true".
            metaData = LinkedTreeMap<String, String>()
            (metaData as LinkedTreeMap<String, String>)["lat"] = lat.toString()
            (metaData as LinkedTreeMap<String, String>)["lng"] = lng.toString()
            (metaData as LinkedTreeMap<String, String>)["description"] = location.toString()
            (metaData as LinkedTreeMap<String, String>)["place_id"] = placeId.toString()
            (metaData as LinkedTreeMap<String, String>)["meta_type"] = metaType!!
            (metaData as LinkedTreeMap<String, String>)["end_time"] = endTime.toString()
            (metaData as LinkedTreeMap<String, String>)["enabled"] = "true"
            Constant.showlog("onActivityResult  SHARE_LOCATION_Result " + lat + lng + location + placeId)
            callSendMessage(null, "", MessageType.Location.type)
            // callAfterSend right after the send resets the composer.
            callAfterSend()
        } else if (requestCode == UPDATE_LIVE_LOCATION_STATUS && resultCode == RESULT_OK) {
            callRefreshChat()
        } else if (requestCode == STARACTIVITY && resultCode == RESULT_OK) {
            // nothing to do
        } else if (requestCode == ATTACH_EXISTING_REQUEST && resultCode == RESULT_OK && data != null) {
            val attachmentPathList = data.getStringArrayListExtra("attachmentPathList")
            for (attachmentPath in attachmentPathList!!) {
                try {
                    Constant.showlog("onActivityResult PICK_IMAGE_MULTIPLE Image Path : $attachmentPath")
                    if (!attachmentList.contains(attachmentPath)) {
                        attachmentList.add("$attachmentPath")
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            setAttachPreviewAdapter()
        }

        // For these screens resultCode must equal requestCode. isTypeOf chooses the action: block
        // or refresh reload and rejoin, delete or clear_chat close the screen, refresh_new_user
        // looks up the chat with the returned user, clear_con empties the chat, and person_exit
        // marks it trashed.
        if (resultCode == 1002 && requestCode == 1002 || resultCode == 1005 && requestCode == 1005) {
            Constant.showlog(
                "onActivityResult file refresh resultCode $resultCode  isTypeOf -> " +
                        data!!.getStringExtra(resources.getString(R.string.isTypeOf))
            )
            Constant.showlog("**********sendIntentResult ChatMessageActivity ActivityResult call*********$resultCode")
            Constant.showlog(
                "**********sendIntentResult ChatMessageActivity call firstTime 6076*********" +
                        data.getStringExtra(resources.getString(R.string.isTypeOf))
            )
            // Glide's memory cache is cleared so a changed avatar is fetched again; failures are
            // ignored.
            skipMemory = true
            try {
                Glide.get(this).clearMemory()
            } catch (e: Exception) {
            }
            if (resources.getString(R.string.block).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                callRefreshChat()
                joinChannel(channelRecentModel, false)
            } else if (resources.getString(R.string.delete).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                Constant.showlog(
                    "**********sendIntentResult ChatMessageActivity call *********" +
                            data.getStringExtra(resources.getString(R.string.isTypeOf))
                )
                finish()
            } else if (resources.getString(R.string.refresh).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                Constant.showlog(
                    "**********sendIntentResult ChatMessageActivity call *********" +
                            data.getStringExtra(resources.getString(R.string.isTypeOf))
                )
                callRefreshChat()
                joinChannel(channelRecentModel, false)
            } else if (resources.getString(R.string.refresh_new_user).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                callRefreshView(data.getStringExtra(resources.getString(R.string.group_user_list)))
            } else if (resources.getString(R.string.clear_chat).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                finish()
            } else if (resources.getString(R.string.clear_con).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                // clear_con: messages leave the store and the list, the server is told over the
                // socket, and the clear time is recorded through updateClearChatTime.
                chatMessageController?.deleteMessages(arrayList)
                val jsonObject = JSONObject()
                jsonObject.put("channel_id", channel_id)
                val socket: Socket? = ApplicationClass.mSocket
                socket?.emit(Constant.EVENT_USER_CLEAR_CONVERSATION, jsonObject)
                chatMessageController?.updateClearChatTime(channel_id, Constant.currentUtcTime.toString())
                arrayList.clear()
                imgNewMessage(false)
                ChatAdapterAdapter.isSelectmessage = false
                ChatAdapterAdapter.selectCount = 0
                viewToolbar(false, 0)
                setAdapter()
            } else if (resources.getString(R.string.person_exit).equals(data.getStringExtra(resources.getString(R.string.isTypeOf)))) {
                channelRecentModel!!.channel!!.trashed = true
                isTrashed = channelRecentModel!!.channel!!.trashed ?: false
                setCallingButtons()
            }
        } else if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK && data != null) {
            // This runs in addition to the PICK_IMAGE_MULTIPLE branch above and resolves clip
            // items into imagesPathList.
            if (data.clipData != null) {
                val count = data.clipData?.itemCount
                for (i in 0 until count!!) {
                    getPathFromURI(data.clipData?.getItemAt(i)?.uri!!)
                }
            } else if (data.data != null) {
                val path = data.data?.path
                Constant.showlog("image is data " + path!!)
            }
        }
    }

    /**
     * Back in the foreground, the server is asked for messages after the oldest loaded one, and
     * the channel is joined again.
     */
    override fun onAppForeground() {
        Constant.showlog("$TAG ChatMessageActivity onAppForeground ")
        if (arrayList.size > 0) {
            val messageId = arrayList.last().messageId!!
            Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground true*****")
            getMessages(messageId, true)
        }

        joinChannel(channelRecentModel, true)
    }

    override fun onAppBackground() {
        Constant.showlog("$TAG ChatMessageActivity onAppBackground ")
    }

    /**
     * These socket callbacks pass their payload to ChatMessageDispatcher with a per-event code and
     * run it on the UI thread.
     */
    override fun onChannelDeleted(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onChannelDeleted $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 4))
    }

    override fun onBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onBlockChannel $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 7))
    }

    /**
     * binding is created here if the update arrives before onCreate has set it, so the runnable
     * can reach the views.
     */
    override fun onChannelUpdate(channel: Channel) {
        Constant.showlog("$TAG ChatMessageActivity onChannelUpdate***************onChannelUpdate************** ")
        if (!::binding.isInitialized)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message)
        runOnUiThread(ChatMessageChannelRunnable(channel, this, 0))

    }

    /**
     * Builds an ImageView with 10 px margins and padding, tagged with id and using this activity
     * as its click listener.
     */
    private fun callMenuButton(res: Int, id: Int): ImageView {

        var params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(10)
        }

        val imgBtn = ImageView(this)
        imgBtn.setImageResource(res)
        val padding = 10
        imgBtn.layoutParams=params;
        imgBtn.setContentDescription("Icon Button")
        imgBtn.setPadding(padding, padding, padding, padding)
        imgBtn.setTag(id)
        imgBtn.setOnClickListener(this)
        return imgBtn
    }

    override fun onKeyboardClose() {
        // nothing
    }

    override fun onKeyboardOpen(keyBoardHeight: Int) {
        // nothing
    }

    /**
     * Routes taps by view identity. Selection actions call optionClick first, so replyMessage
     * holds the single selected message.
     */
    override fun onClick(view: View?) {
        if (view === binding.includeChatToolbar.imgBackChatMessage || view === binding.includeChatToolbar.imgUserChatMessage) {
            customOnBackPressed()
        } else if (view === binding.appCompactImageViewSendChatMessage) {
            sendOption()
        } else if (view === binding.imgMoreChatMessageBottom) {
            // With a selection, the bottom overflow shows message actions; without one it shows
            // channel actions.
            var selectedMessage = arrayList?.filter {
                it.isselectchat == true
            }
            if (selectedMessage?.size!! > 0) {
                optionClick()
                openSelectionMenu()
            } else {
                openMenu()
            }
        } else if (view === binding.includeChatToolbar.imgMoreChatMessage) {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            openMenu()
        } else if (view === binding.llDeleteChatMessageBottom) {
            optionClick()
            menuDeleteMessage()
        } else if (view === binding.llReplayChatMessageBottom) {
            if (!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                isReplyMessage = true
                optionClick()
                callMessageReply()
            } else {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (view === binding.imgCloseReplyMessage) {
            binding.linearReplyMessage.visibility = View.GONE
            replyPrivately = false
            replyMessage.isselectchat=false
            replyMessage= Message()
            viewToolbar(false, 0)
            isReplyMessage = false
            chatMessageAdapter?.notifyDataSetChanged()
        } else if (view === binding.llForwardChatMessageBottom) {
            Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ")
            optionClick()
            var messageIdList = ArrayList<String?>()
            val forwardList = arrayList.filter {
                it.isselectchat == true
            } as ArrayList<Message>
            // Forwards go in send order: timestamps 300, 100, 200 become 100, 200, 300.
            if (forwardList.size > 1) {
                forwardList.sortBy { it.timestamp!!.toLong() }
            }
            for (i in forwardList.indices) {
                val messageId = forwardList[i].messageId
                messageIdList.add(messageId!!)
                Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ${forwardList[i].message}")
            }
            Constant.showlog("chatMessageActivity onClick  llForwardChatMessage_bottom ${messageIdList.size}")
            replyMessage.isselectchat = false
            replyMessage = Message()
            viewToolbar(false, 0)
            unselectAll(false)
            chatMessageAdapter!!.notifyDataSetChanged()
            // A single downloaded image is opened in the media editor before forwarding
            if (messageIdList.size == 1 && forwardList[0].messageType == MessageType.Image.type && forwardList[0].status == "5") {
                forwardMessage = forwardList[0]
                Constant.run {
                    val fileName=getFileNameFromMessage(forwardList[0])
                    val strMediaFilePath = File(ChatAdapterAdapter.rootImageFile, fileName).absolutePath
                    showlog("chatMessageActivity onClick strUrl $strMediaFilePath")
                    editImageClick(this@ChatMessageActivity,strMediaFilePath,REQUEST_FORWARD)
                }
            } else {
                val intent = Intent(this, ForwardActivity::class.java)
                intent.putExtra("messageList", messageIdList)
                intent.putExtra("isForward", true)
                startActivityForResult(intent, 5000)
            }
        }
        else if (view === binding.llReminderChatMessageBottom) {
            optionClick()
            Constant.showlog("chatMessageActivity onClick  llReminderChatMessage_bottom ")
            showListDialog(this, "snooze")
        } else if (view === binding.llCopyChatMessageBottom) {
            optionClick()
            Constant.showlog("chatMessageActivity onClick  llCopyChatMessage_bottom ")
            var copyText = ""
            val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copy prefers the stored text of the message and falls back to the copy held in the
            // list.
            val messages = ChatMessageController.getMessageByMessageId(
                replyMessage.messageId!!,
                loginUser!!.user_id!!
            )
            if (messages?.size!! > 0) {
                val msg = messages?.firstOrNull()?.message!!
                Constant.showlog("messagelongClick callmessageReply getMessageByMessageId   messages   $msg")
                copyText = messages?.firstOrNull()?.message!!
            } else {
                copyText = replyMessage.getMessage().toString()
            }
            val clipData = ClipData.newPlainText("Chat", copyText)
            myClipboard.setPrimaryClip(clipData)
            Constant.showmessage(
                binding.linearChat,
                resources.getString(R.string.chat_message_text_copied_to_clipboard)
            )
            replyMessage.isselectchat =false
            replyMessage= Message()
            viewToolbar(false, 0)
            chatMessageAdapter!!.notifyDataSetChanged()
        } else if (view === binding.constraintLayoutSchedule) {
            // Scheduling cannot be combined with self-destruct, a private reply, a reply or
            // send-privately; each conflict gets its own toast.
            if (binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable) {
                Toast.makeText(this, getString(R.string.selected_self_destruct_message), Toast.LENGTH_SHORT)
                    .show()
            } else if (replyPrivately) {
                Toast.makeText(this, getString(R.string.selected_reply_privately_message), Toast.LENGTH_SHORT)
                    .show()
            } else if (isReplyMessage) {
                Toast.makeText(this, getString(R.string.selected_reply_message), Toast.LENGTH_SHORT).show()
            } else if (binding.appCompactImageViewSendPrivately.tag.equals(R.drawable.ic_send_privaetly_round_orange)) {
                Toast.makeText(this, getString(R.string.selected_send_privately_message), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Turning scheduling on opens the time list. A second tap turns it off and
                // restores the icon and label.
                if (binding.appCompactImageViewSchedule.tag == R.drawable.ic_schedule_round) {
                    binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round_active)
                    binding.appCompactImageViewSchedule.tag =
                        R.drawable.ic_schedule_round_active
                    binding.appCompatTextViewScheduleLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_orange
                        )
                    )
                    showListDialog(this, "schedule")
                } else {
                    binding.appCompactImageViewSchedule.setImageResource(R.drawable.ic_schedule_round)
                    binding.appCompactImageViewSchedule.tag =
                        R.drawable.ic_schedule_round
                    binding.appCompatTextViewScheduleLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                }
            }
        } else if (view === binding.appCompactImageViewSelfDestroy) {
            // Self-destruct cannot be switched on while scheduling. A tap flips the tag and icon
            // together.
            if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (binding.appCompactImageViewSelfDestroy.tag == R.drawable.ic_self_destruct_enable) {
                    binding.appCompactImageViewSelfDestroy.tag =
                        R.drawable.ic_self_destruct_disable
                    binding.appCompactImageViewSelfDestroy.setImageResource(R.drawable.ic_self_destruct_disable)
                } else {
                    binding.appCompactImageViewSelfDestroy.tag =
                        R.drawable.ic_self_destruct_enable
                    binding.appCompactImageViewSelfDestroy.setImageResource(R.drawable.ic_self_destruct_enable)
                }
            }
        } else if (view === binding.llStarChatMessageBottom) {
            optionClick()
            val selectedMessages = arrayList.filter {
                it.isselectchat == true
            } as ArrayList<Message>
            // One selected message opens the star/tag screen for it, several go as a list, and
            // none just clears the selection through callStarMessage.
            if (selectedMessages.size == 1) {
                val intent = Intent(this, StarTagMessageActivity::class.java)
                Constant.showlog("****IFgetMessageId******" + replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_messageId, replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_message, replyMessage)
                startActivity(intent)
                replyMessage.isselectchat = false
                replyMessage = Message()
                viewToolbar(false, 0)
                unselectAll(false)
                chatMessageAdapter!!.notifyDataSetChanged()
            } else if (selectedMessages.size > 1) {
                val intent = Intent(this, StarTagMessageActivity::class.java)
                Constant.showlog("****ElsegetMessageId******" + replyMessage.messageId)
                intent.putExtra(Constant.starTagMessageActivity_intentData_key_blankTagFilterList, selectedMessages)
                startActivity(intent)
                replyMessage.isselectchat = false
                replyMessage = Message()
                viewToolbar(false, 0)
                unselectAll(false)
                chatMessageAdapter!!.notifyDataSetChanged()
            } else {
                callStarMessage()
            }
        } else if (view === binding.includeChatToolbar.linearUserToolbar) {
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                if (!isTrashed) {
                    val intent = Intent(this, ChatUserInforActivity::class.java)
                    intent.putExtra(resources.getString(R.string.usermodelmessage), channelRecentModel)
                    intent.putExtra("message", replyMessage)
                    startActivityForResult(intent, 1002)
                }
            } else if (chat_type == ChannelType.PERSONAL.type) {
                Constant.showlog("****isTrashed**** $isTrashed")
                if (!isTrashed) {
                    val intent = Intent(this, ChatUserContactInfoActivity::class.java)
                    intent.putExtra(
                        resources.getString(R.string.usermodelmessage),
                        channelRecentModel
                    )
                    intent.putExtra(
                        Constant.chatUserContactInfoActivity_intentData_key_status,
                        binding.includeChatToolbar.txtUserStatus.text
                            .toString()
                    )
                    startActivity(intent)
                }
            }
        } else if (view === binding.imgNewMessageFound) {
            Constant.showlog("chatMessageActivity onClick  imgNewMessageFound ")
            runOnUiThread(ChatMessageActionRunnable(this, 9))
        } else if (view === binding.ivChatAttachCancel) {
            clearAttahcmentSent()
        } else if (view === binding.includeChatToolbar.ivGroupCall) {
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                // Group calls clear locally stored users first, then pass the channel members to
                // the call screen.
                UserDataSource(this).cleanUsers()
                val newUsers = channelRecentModel?.channel?.users!!
                DatabaseManager.closeDatabase()
                Constant.showlog("chatMessageActivity iv_group_call  newUsers  " + newUsers.size)
                GroupCallActivity.start(this, "video", newUsers, channelRecentModel)
            }
        } else if (view === binding.includeChatToolbar.ivAudio) {
            Constant.showlog("****userId**** " + "******audio isTrashed****" + isTrashed)
            if (chat_type == ChannelType.GROUP.type) {
                UserDataSource(this).cleanUsers()
                val newUsers = channelRecentModel?.channel?.users!!
                DatabaseManager.closeDatabase()
                Constant.showlog("chatMessageActivity iv_group_call  newUsers  " + newUsers.size)
                GroupCallActivity.start(this, "audio", newUsers, channelRecentModel)
            } else if (!isTrashed) {
                getLocalUserDetails()
                val callList = ArrayList<UserRecentModel>()
                callList.add(callUser)
                val userName = callUser.full_name
                startCall(false, callList, false, userName, "")
            } else {
                Constant.showmessage(binding.linearChat, "You are blocked.")
            }
        } else if (view === binding.includeChatToolbar.ivVideo) {
            Constant.showlog("****userId**** " + "******iv_video*********" + isTrashed)
            Constant.showlog("chatMessageActivity iv_video  click  ")
            if (!isTrashed) {
                getLocalUserDetails()
                val callList = ArrayList<UserRecentModel>()
                callList.add(callUser)
                val userName = callUser.full_name
                startCall(true, callList, false, userName, "")
            } else {
                Constant.showmessage(binding.linearChat, "You are blocked.")
            }
        } else if (view === binding.imgScroll) {
            Constant.showlog("scrollview clicked")
            Constant.showlog("scrollview state " + binding.imgScroll.isChecked)

            // The toggle scrolls the outer view between the top and the bottom bar's height.
            if (binding.imgScroll.isSelected) {
                binding.imgScroll.setSelected(false)
                binding.scrollview.smoothScrollTo(0, 0)
                Constant.showlog("scroll to up")
            } else {
                binding.imgScroll.setSelected(true)
                val bottomBarHeight=binding.llBottombar.height
                binding.scrollview.smoothScrollTo(0, bottomBarHeight)
                Constant.showlog("scroll to down")
            }
        } else if (view === binding.constraintLayoutAttachment) {
            autoOpenEditor = false
            showExistingAttachment()
        } else if (view === binding.constraintLayoutGallery) {
            autoOpenEditor = false
            galleryOpen()
        } else if (view === binding.constraintLayoutCamera) {
            autoOpenEditor = false
            dispatchTakePictureIntent()
        } else if (view === binding.constraintLayoutContacts) {
            openContactPicker()
        } else if (view === binding.constraintLayoutMeeting) {
            var users = ArrayList<UserRecentModel?>()
            for (i in channelRecentModel?.channel?.users!!.indices) {
                users.add(channelRecentModel?.channel?.users!!.get(i))
            }
            Constant.showlog("ChatMessagActivity openMenu action_video_meeting  users " + users.size)
            startActivity(
                Intent(this, ActivityCreateMeeting::class.java)
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_channelId,
                        channel_id
                    )
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_from,
                        "ChatMessagActivity"
                    )
                    .putExtra(
                        Constant.activityCreateMeeting_intentData_key_meetinguser_list,
                        Gson().toJson(users)
                    )
            )
        } else if (view === binding.constraintLayoutSendPrivately) {
            if (binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                Toast.makeText(this, getString(R.string.selected_schedule_message), Toast.LENGTH_SHORT).show()
            } else {
                // Send-privately. When it is active and no receiver count shows, a tap turns it
                // off. Otherwise it turns on and opens the receiver sheet, with current choices
                // sorted by SortComparator(3) and the members other than the user.
                if (!binding.appCompactImageViewSendPrivately.tag.equals(R.drawable.ic_send_privaetly_round)
                    && binding.appCompatTextViewSendPrivatelyCount.visibility != View.VISIBLE) {
                    binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round
                    binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round)
                    binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
                    binding.appCompatTextViewSendPrivatelyCount.visibility = View.GONE
                } else {
                    binding.appCompactImageViewSendPrivately.tag = R.drawable.ic_send_privaetly_round_orange
                    binding.appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round_orange)
                    binding.appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
                    customReceiverList.sortWith(SortComparator(3))
                    // Group members other than the current user
                    val currentUserList = ArrayList<UserRecentModel>()
                    for (userRecentModel in usersGroupList) {
                        if (!userRecentModel.user_id.equals(userId)) {
                            currentUserList.add(userRecentModel)
                        }
                    }
                    val customReceiverListCallback = CustomReceiverListCallback(this)
                    val bottomSheetFragment = BottomSheetFragment(this, customReceiverList, currentUserList, customReceiverListCallback)
                    bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
                }
            }
        } else if (view === binding.btnAllow) {
            // Allow or deny a periodic-clear request. The local approved flag changes first, then
            // periodicClearChat with a non-empty acceptReject sends the answer through
            // periodicRemoveRequest.
            channelRecentModel!!.channel!!.periodicClear!!.approved = true
            periodicClearChat(
                channelRecentModel!!.channel!!.periodicClear!!.getDuration()!!, true, channel_id,
                "Allow"
            )
        } else if (view === binding.btnDenied) {
            channelRecentModel!!.channel!!.periodicClear!!.approved = false
            periodicClearChat(
                channelRecentModel!!.channel!!.periodicClear!!.getDuration()!!, false, channel_id,
                "Denied"
            )
        }else if (view === binding.appCompactImageViewOpenClose) {
            handlePlusIconStatus(false)
        }
    }

    /**
     * Images committed from the keyboard are uploaded by URL through callfileAttacment.
     */
    override fun onCommitContent(uri: Uri?) {
        Constant.showlog("gif file url isuri " + Uri.parse(uri.toString()))

        if (!TextUtils.isEmpty(uri.toString())) {
            callfileAttacment(uri)
        }
    }

    /**
     * On socket connect: join again, resend messages stored while offline, and fetch messages
     * after the oldest loaded one.
     */
    override fun onConnected(data: JSONObject) {
        super.onConnected(data)
        Constant.showlog("$TAG ChatMessageActivity onConnected $data")
        if (Constant.isConnectingToInternet(this)) {
            joinChannel(channelRecentModel, true)
            // messages queued while the socket was down (is_sent "1") go out now
            val messageDataSource = MessageDataSource(this)
            messageDataSource.open()
            val offlineMessages = messageDataSource.getOfflineMessage()
            DatabaseManager.closeDatabase()
            chatMessageController?.sendMessageToServer(offlineMessages, 0)
            if (arrayList.isNotEmpty()) {
                val messageId = arrayList.last().messageId!!

                Constant.showlog("*******6325 onConnected()**********$messageId")
                Constant.showlog("*****getMessages call from onConnected true*****$messageId")
                getMessages(messageId, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: binding, then userId, then clearSendMessage so the toggle tags
        // exist, and only then setId.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message)

        // this code is used for making status bar icons dark
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        userId = Prefrence.getStringPreference(this, "userId")!!
        // the composer toggles start off; their state is read back from the view tags
        clearSendMessage()
        setId(intent)

        // Remember the root layout's height once it has been laid out
        val linearChat = binding.linearChat

        // If linearChat is already laid out, its height is taken now. Otherwise a one-shot
        // listener waits for the first layout.
        if (ViewCompat.isLaidOut(linearChat) && !linearChat.isLayoutRequested) {
            initialRootLayoutHeight = binding.linearChat.measuredHeight
        } else {
            linearChat.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // Take the measurement after layout has been applied
                    initialRootLayoutHeight = binding.linearChat.measuredHeight
                }
            })
        }
    }

    /**
     * Before destruction it runs the auto-clear step, detaches the adapter's listeners, clears the
     * keyboard popup and stops any playing audio.
     */
    override fun onDestroy() {
        clearAutoDestructMessages()

        chatMessageAdapter?.unRegesterListener()
        this.menuKeyboard.clear()
        Constant.StopMediaPlayer()
        super.onDestroy()
    }

    override fun onDisConnected(data: JSONObject) {
        super.onDisConnected(data)
        Constant.showlog("$TAG ChatMessageActivity onDisConnected $data")
    }

    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onGroupNameChanged $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 2))
    }

    /**
     * Preview-strip clicks. "rowclick" opens images in the editor and videos in the viewer in
     * preview mode; other types do nothing. An image is matched by the first branch, so the second
     * one sees only videos. "close" removes the item, and removing the last one hides the strip.
     */
    override fun onItemClick(position: Int, strAction: String) {
        Constant.showlog("setAttachPreviewAdapter onItemClick  $position strAction $strAction")
        if (strAction.equals("rowclick")) {
            val path = attachmentList[position]
            val mimeType = FileHelper.getMimeType(this, Uri.fromFile(File(path)))!!
            when {
                FileHelper.getFileType(mimeType) == MessageType.Image.type -> {
                    Constant.editImageClick(this, path)
                }
                FileHelper.getFileType(mimeType) == (MessageType.Image.type) || FileHelper.getFileType(mimeType) == (MessageType.Video.type) -> {
                    var i = Intent(this, ProfilePictureActivity::class.java)
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_message,
                        path
                    )
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_profile,
                        false
                    )
                    i.putExtra(
                        Constant.profilePictureActivity_intentData_key_attachmentPreview,
                        true
                    )
                    startActivity(i)
                }
            }

        } else if (strAction.equals("close")) {
            attachmentList.removeAt(position)
            attachmentPreviewAdapter.notifyDataSetChanged()
            setAttachPreviewAdapter()

            if (attachmentList.size == 0) {
                clearAttahcmentSent()
            }
        }
    }

    override fun onMessageDeleted(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageDeleted $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 5))
    }

    override fun onMessageReceived(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageReceived $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 8))
    }

    override fun onMessageSaved(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageSaved $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 10))
    }

    override fun onMessageSeen(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onMessageSeen $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 1))
    }

    override fun onMessageStarred(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageStarred $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 11))
    }

    override fun onMessageUnStarred(data: JSONObject) {

        Constant.showlog("$TAG ChatMessageActivity onMessageStarred $data")
        runOnUiThread(
            ChatMessageDispatcher(
                data,
                this,
                12
            )
        )
    }

    /**
     * A new intent for this reused screen, as started by startChatMessage with isNewTask, reloads
     * everything for the new channel and joins it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        Constant.showlog("chatMessageActivity Checking intent ${intent.extras?.size()}")
        Constant.showlog("chatMessageActivity onNewIntent onNewIntent  ")
        setId(intent)
        callRefreshChat()
        joinChannel(channelRecentModel, false)
    }

    /**
     * New messages go through ActivityTaskRunnable, which also carries the parsed Message.
     */
    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        Constant.showlog("$TAG ChatMessageActivity onNewMessageReceived 5790 $data")
        runOnUiThread(ActivityTaskRunnable(data, this, 0, message))
    }

    /**
     * Saves the field text as the channel draft whenever the screen pauses, and stops audio.
     */
    override fun onPause() {
        super.onPause()
        Constant.StopMediaPlayer()
        Constant.showlog("chatMessageActivity draftMessage onPause onPause  ${binding.emojiIconEditTextMessageChat.text}")
        chatMessageController?.updateChannelDraft(
            channel_id,
            binding.emojiIconEditTextMessageChat.text.toString()
        )
    }

    /**
     * Request 1 is storage write access. The map starts with that permission granted, so a result
     * that omits it also counts as granted: empty permissions still run createDirectory.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Constant.showlog("ChatMessageActivity ChatMessageActivity onRequestPermissionsResult  ")

        when (requestCode) {
            1 -> {
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    Constant.showlog("ChatMessageActivity ChatMessageActivity onRequestPermissionsResult  PERMISSION_GRANTED ")
                    FileHelper.createDirectory(activity)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Resets stale selection counters, repaints, joins when online (with a server refresh on every
     * resume except the first), restores the draft or subject, zeroes the unread count and applies
     * pending toolbar updates.
     */
    override fun onResume() {
        super.onResume()
        Constant.showlog("chatMessageActivity onResume onResume  ")

        // The static counters are kept only while the bottom counter is visible and has text.
        if (binding.txtSelectCounterBottom.visibility == View.VISIBLE) {
            if (binding.txtSelectCounterBottom.text.isNullOrEmpty()) {
                ChatAdapterAdapter.isSelectmessage = false
                ChatAdapterAdapter.selectCount = 0
            }
        } else {
            ChatAdapterAdapter.isSelectmessage = false
            ChatAdapterAdapter.selectCount = 0
        }

        setDisplayValue()

        if (Constant.isConnectingToInternet(this)) {
            joinChannel(channelRecentModel, true)

            if (firstLoad && arrayList.isNotEmpty()) {
                val messageId = arrayList.last().messageId!!

                Constant.showlog("*********callGetMessage*********** *****getMessages call from onResume true*****")
                getMessages(messageId, true)
            }
            firstLoad = true
        }

        val channelDataSource = ChannelDataSource(this)
        channelDataSource.open()
        val channel = channelDataSource.getChannel(channel_id)

        val draft: String? = channel?.draft
        Constant.showlog("chatMessageActivity draftMessage onResume draft  $draft")

        Constant.showlog("chatMessageActivity draftMessage onResume subject  $subject")
        DatabaseManager.closeDatabase()
        if (!draft.isNullOrEmpty()) {
            binding.emojiIconEditTextMessageChat.setText(draft)
        }

        // subject is set after the draft, so it replaces the draft text.
        if (!subject.isNullOrEmpty()) {
            binding.emojiIconEditTextMessageChat.setText(subject)
        }

        this.chatMessageController?.updateChannelCount(0, channel_id)

        // A trashed chat discards any draft.
        if (isTrashed) {
            binding.emojiIconEditTextMessageChat.setText("")
            chatMessageController?.updateChannelDraft(this.channel_id, "")
        }

        if (isToRefreshToolBar) {
            val channelRecentModel = this.channelRecentModel
            val channel = channelRecentModel!!.channel!!
            usersGroupList = channel.users!!

            binding.includeChatToolbar.txtUserNameChatMessage.text = user_name_display
            binding.includeChatToolbar.txtUserStatus.text =
                "${usersGroupList.size} " + resources.getString(R.string.members)

            isToRefreshToolBar = false
        }
    }

    /**
     * Releases audio objects when the screen stops. A recording in progress is discarded, not
     * sent.
     */
    override fun onStop() {
        super.onStop()
        if (recorder != null) {
            recorder!!.release()
        }
        recorder = null

        if (player != null) {
            player!!.release()
        }
        player = null
    }

    override fun onStopLocationStatus(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onStopLocationStatus $data")
        runOnUiThread(
            ChatMessageDispatcher(
                data,
                this,
                3
            )
        )
    }

    override fun onSyncChannelUpdate(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onSyncChannelUpdate $data")
    }

    override fun onTeamUpdated(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onTeamUpdated $data")
    }

    override fun onUnBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUnBlockChannel $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 9))
    }

    override fun onUpdateMessageToDoObjects(
        channelId: String,
        messageId: String,
        objectsList: ArrayList<String>
    ) {
        Constant.showlog("$TAG ChatMessageActivity onUpdateMessageToDoObjects $messageId${objectsList.size}")
    }

    override fun onUserAdded(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserAdded $data")

        runOnUiThread(ChatMessageDispatcher(data, this, 6))
    }

    /**
     * Only events for userProfileId in a personal chat change the partner's status line.
     */
    override fun onUserConnected(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserConnected $data")
        if (chat_type == ChannelType.PERSONAL.type) {
            if (data.getString("user_id").equals(userProfileId, true)) {
                isOnline = true
                changeUserStatus()
            }
        }
    }

    override fun onUserDisConnected(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserDisConnected $data")
        if (chat_type == ChannelType.PERSONAL.type) {
            if (data.getString("user_id").equals(userProfileId, true)) {
                isOnline = false
                changeUserStatus()
            }
        }
    }

    /**
     * A last-seen event for the personal partner is stored and shown in place of the online text.
     */
    override fun onUserLastSeen(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen $data")
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen userProfileId $userProfileId")
        Constant.showlog("$TAG ChatMessageActivity onUserLastSeen isLastSeen    $isLastSeen")
        if (chat_type == ChannelType.PERSONAL.type && data.optString("user_id").equals(userProfileId)) {
            Constant.showlog("$TAG ChatMessageActivity onUserLastSeen $data")
            isLastSeen = data.optString("last_seen")
            changeUserStatus()
        }
    }

    override fun onUserRemoved(data: JSONObject) {
        Constant.showlog("$TAG ChatMessageActivity onUserRemoved $data")
        runOnUiThread(ChatMessageDispatcher(data, this, 0))
    }

    /**
     * A typing event in this channel shows the indicator and restarts the hide timer. A trashed
     * chat ignores typing events.
     */
    override fun onUserTyping(data: JSONObject) {
        super.onUserTyping(data)

        Constant.showlog("$TAG ChatMessageActivity onUserTyping $data")
        if (data.optString("channel_id").equals(channel_id) && !isTrashed) {
            runOnUiThread(ChatMessageActionRunnable(this, 2))
            Constant.showlog("txtIsTypingChat is checkvisible")
            isTypingFlag = true
            callThread()
        }
    }

    /**
     * Opens the system picker for one or more local audio files when permissionIfNeeded returns
     * false. Results arrive under PICK_AUDIO_MULTIPLE.
     */
    fun openAudioPicker() {
        if (!this.permissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            var intent = Intent(Intent.ACTION_GET_CONTENT).setType("audio/*").addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            try {
                startActivityForResult(Intent.createChooser(intent, "Choose Audio File..."), PICK_AUDIO_MULTIPLE)
            } catch (ex: Exception) {
                Constant.showlog("btn_outgoing_header_attach Exception Exception = ${ex.message}")
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the sheet open even after onSaveInstanceState, where a plain
     * commit would throw.
     */
    fun openMuteDialog() {
        val muteConfigBottomSheetFragment =
            MuteConfigBottomSheetFragment(this, channel_id, MessageCountListener(this))
        supportFragmentManager.beginTransaction().add(
            muteConfigBottomSheetFragment, "BottomSheet_muteConfigBottomSheetFragment"
        ).commitAllowingStateLoss()
    }

    fun openPicker(strName: String) {
        // Names are matched ignoring case; a name matching none of the five menu entries does
        // nothing.
        if (strName.equals(GridMenuAdapter.Companion.document, ignoreCase = true)) {
            openDocumentPicker()
        } else if (strName.equals(GridMenuAdapter.Companion.camera, ignoreCase = true)) {
            dispatchTakePictureIntent()
        } else if (strName.equals(GridMenuAdapter.Companion.gallery, ignoreCase = true)) {
            galleryOpen()
        } else if (strName.equals(GridMenuAdapter.Companion.audio, ignoreCase = true)) {
            openAudioPicker()
        } else if (strName.equals(GridMenuAdapter.Companion.location, ignoreCase = true)) {
            // Opens only with location permission; the place or live share comes back under
            // SHARE_LOCATION_REQUEST.
            if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE))
                startActivityForResult(Intent(this, com.app.aaochat.location.ShareLocationActivity::class.java), SHARE_LOCATION_REQUEST)
        }
    }

    /**
     * Document picker entry. Without storage read permission, a disclosure dialog with
     * DocumentPermissionCallback comes first.
     */
    fun openDocumentPicker() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_document_permission_required),
                resources.getString(R.string.chat_message_storage_permission_for_documents_message),
                DocumentPermissionCallback(this)
            ).show(supportFragmentManager, "dialog")
        } else {
            openDocumentList()
        }
    }

    /**
     * Contact picker entry. Without contacts permission, a disclosure dialog comes first.
     * Otherwise a phone number is picked and returns under SELECT_PHONE_NUMBER.
     */
    fun openContactPicker() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.main_contact_disclosure),
                resources.getString(
                    R.string.main_contact_permission_message
                ),
                ChatMessagePhonePickCallback(this)
            ).show(supportFragmentManager, "dialog")
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, SELECT_PHONE_NUMBER)
        }
    }

    /**
     * Auto-clear settings dialog. Ref holders carry the chosen duration, the custom flag and the
     * switch state between the listeners; they start at 1, false and false. Users without rights
     * in group-type chats get disabled controls. An approved setting preselects its duration: 1,
     * 3, 5, 10 and 15 map to radio buttons, and anything else, such as 7, selects custom with "7"
     * in the field.
     */
    fun openAutoClearDialog(channelId: String) {

        autoClearDialog = Dialog(this)
        var activity = this

        val tabValue = Ref.IntRef()
        tabValue.element = 1

        val isCustom = Ref.BooleanRef()
        val isSwitchEnable = Ref.BooleanRef()

        autoClearDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        autoClearDialog!!.setCancelable(false)
        val binding = DialogAutoClearConfigBinding.inflate(layoutInflater)
        autoClearDialog!!.setContentView(binding.getRoot())
        binding.edtDays.addTextChangedListener(AutoClearDaysTextWatcher(binding))

        val userId: ArrayList<String>? = channelRecentModel?.channel?.admins
        var switchAutoClear = binding.switchAutoClear
        var rgDays = binding.rgDays
        var radioButton1 = binding.radioButton1
        var radioButton3 = binding.radioButton3
        var radioButton5 = binding.radioButton5
        var radioButton10 = binding.radioButton10
        var radioButton15 = binding.radioButton15
        var radioButtonCustom = binding.radioButtonCustom
        var btnSave = binding.btnSave
        var edDays = binding.edtDays

        // only admins, or anyone in a personal chat, may change the auto-clear settings
        var isEnabledDialog = when(!userId!!.contains(this.userId) && chat_type != ChannelType.PERSONAL.type){
            true ->{false}
            else ->{true}
        }

        setEnableDisableAutoCleatDialog(isEnabledDialog, switchAutoClear, rgDays, radioButton1, radioButton3, radioButton5, radioButton10,radioButton15, radioButtonCustom, btnSave, edDays)

        when(channelRecentModel?.channel!!.periodicClear != null){
            true ->{
                val checkPeriod = channelRecentModel?.channel?.periodicClear
                val isApproved = checkPeriod!!.approved
                when(isApproved){
                    true->{
                        binding.switchAutoClear.isChecked = true
                        isSwitchEnable.element = true;
                        binding.rgDays.setVisibility(View.VISIBLE);
                        val selectedDays = channelRecentModel?.channel?.periodicClear!!.getDuration()

                        when(selectedDays){
                            15 ->{
                                binding.radioButton15.isChecked = true
                                isCustom.element = false
                                tabValue.element = 15
                            }
                            10 ->{
                                binding.radioButton10.isChecked = true
                                isCustom.element = false
                                tabValue.element = 10
                            }
                            5 ->{
                                binding.radioButton5.isChecked = true
                                isCustom.element = false
                                tabValue.element = 5
                            }
                            3 ->{
                                binding.radioButton3.isChecked = true
                                isCustom.element = false
                                tabValue.element = 3
                            }
                            1 ->{
                                binding.radioButton1.isChecked = true
                                isCustom.element = false
                                tabValue.element = 1
                            }
                            else ->{binding.radioButtonCustom.isChecked = true
                                binding.llCustomView.setVisibility(View.VISIBLE)
                                isCustom.element = true
                                binding.edtDays.setText("${channelRecentModel?.channel?.periodicClear!!.getDuration()}")
                            }
                        }

                    }
                    else -> {}
                }
            }
            else -> {}
        }

        binding.switchAutoClear.setOnCheckedChangeListener { compoundButton, b ->
            onAutoClearSwitchChanged(binding, isSwitchEnable, compoundButton, b)
        }

        binding.rgDays.setOnCheckedChangeListener { radioGroup, id ->
            onAutoClearDurationChanged(binding, tabValue, isCustom, radioGroup, id)
        }
        binding.btnSave.setOnClickListener {
            onAutoClearSaveClick(
                isCustom,
                binding,
                activity,
                tabValue,
                isSwitchEnable,
                channelId,
                it
            )
        }
        binding.btnCancel.setOnClickListener {
            autoClearDialog!!.dismiss()
        }

        autoClearDialog!!.show()

    }

    /**
     * Sends a periodic-clear setting. With an empty acceptReject it sends isEnabled, the duration,
     * unit "days" and, for an existing setting, approved, configuredBy and id, to periodicClear.
     * Otherwise it sends only channel_id and status to periodicRemoveRequest. Offline, only an
     * error shows. AutoClearCallback gets the answer.
     */
    fun periodicClearChat(days: Int, isEnable: Boolean, channelId: String, acceptReject: String) {

        if (!Constant.isConnectingToInternet(this)){
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
            return
        }

        Constant.showlog("*****showProgressDialog periodicClearChat  4079*********");
        Constant.showProgressDialog(this, getString(R.string.dialog_text), false);

        val map: HashMap<String, Any> = HashMap()

        map["channel_id"] = channelId
        if(acceptReject.isEmpty()){
            map["isEnabled"] = isEnable
            map["duration"] = days
            map["unit"] = "days"
            if (acceptReject.isEmpty()) {
                when(channelRecentModel?.channel!!.periodicClear != null){
                    true ->{
                        map["approved"] = true
                        map["configuredBy"] = channelRecentModel?.channel?.periodicClear?.configuredBy!!
                        map["id"] = channelRecentModel?.channel?.periodicClear?.id!!
                    }

                    else -> {}
                }
            }
        }else{

            map["status"] = isEnable
        }

        Constant.showlog("******map***** ${map}");

        val apiInterface = ApiInterface.APIRest.create()
        val call = if (acceptReject.isEmpty()) apiInterface.periodicClear(Constant.getAuthHeader(this),map) else apiInterface.periodicRemoveRequest(Constant.getAuthHeader(this),map)

        call.enqueue(AutoClearCallback(this))
    }

    /**
     * Opens the voice dialog with a beep. AudioRecordListener receives its result.
     */
    fun openDialog() {
        val dialog = VoiceSenderDialog(AudioRecordListener(this))
        dialog.setBeepEnabled(true)
        dialog.show(supportFragmentManager, "VOICE")
    }

    /**
     * Document picker for any type, several files allowed, local files only. Results arrive under
     * PICK_DOCUMENT_MULTIPLE.
     */
    fun openDocumentList() {

        var intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE);

        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"));

        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            startActivityForResult(Intent.createChooser(intent, "Upload file from..."), PICK_DOCUMENT_MULTIPLE)
        } catch (ex: Exception) {
            Constant.showlog("btn_outgoing_header_attach Exception Exception = ${ex.message}")
        }

    }

    /**
     * Sets replyMessage to the selected message when exactly one is selected. Otherwise
     * replyMessage keeps its earlier value.
     */
    fun optionClick() {
        val messageList = ArrayList<Message>()

        for (messageItem in arrayList) {
            if (messageItem.isselectchat == true) {
                messageList.add(messageItem)
            }
        }
        Constant.showlog("messagelongClick messagelongClick messageList selected count " + messageList.size)
        if (messageList.size == 1) {
            replyMessage = messageList.get(0)
        }

    }

    /**
     * Looks for the id, case-sensitively, and posts ChatRunnable with its position. A missing id
     * shows the "message was deleted" toast and closes the progress dialog.
     */
    fun scrollToMessage(messageIdToScroll: String) {
        Constant.showlog("ChatMessageActivity messageClick scrollToMessage " + messageIdToScroll + "  scrollToPostition " + scrollToPostition)
        val scrollPosition = arrayList.indexOfFirst { it.messageId.equals(messageIdToScroll, false) }
        Constant.showlog("ChatMessageActivity messageClick scrollToMessage scrollPosition " + scrollPosition)
        if (scrollPosition != -1) {
            runOnUiThread(ChatRunnable(this, scrollPosition))
        } else {
            Toast.makeText(this, resources.getString(R.string.chat_message_message_was_deleted), Toast.LENGTH_SHORT).show()
            Constant.dismissProgressDialog()
        }
    }

   /**
    * Maps menu ids to actions. isBlocked picks the block or unblock wording and is passed on to
    * BlockUserConfirmListener.
    */
   fun selectedMenu(id: Int, isBlocked: Boolean) {
        when (id) {
            R.id.actionSearchChat -> {
                val msgNotification2 = channelRecentModel
                val channelId = msgNotification2!!.channelId
                StarMessageActivity.launch(
                    this@ChatMessageActivity,
                    "",
                    "search",
                    15,
                    channelRecentModel
                )
            }
            R.id.action_add_member -> addMembers()
            R.id.action_auto_clear -> openAutoClearDialog(channel_id)
            R.id.action_block_user -> {
                val message= if (isBlocked) resources.getString(R.string.delete_want_block) else resources.getString(
                    R.string.delete_want_unblock
                )

                ConfirmDialog(
                    resources.getString(R.string.yes),
                    resources.getString(R.string.no),
                    resources.getString(R.string.confirm),
                    message,
                    BlockUserConfirmListener(this@ChatMessageActivity, isBlocked)
                ).show(
                    supportFragmentManager,
                    "dialog"
                )
            }
            R.id.action_clear_con -> ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_to_clear_con),
                ClearConversationDialogCallback(this@ChatMessageActivity)
            ).show(supportFragmentManager, "dialog")
            R.id.action_delete -> ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(R.string.delete_want_to),
                ChatDeleteDialogCallback(this@ChatMessageActivity)
            ).show(supportFragmentManager, "dialog")
            R.id.action_group_setting -> {
                val intent = Intent(this@ChatMessageActivity, ChatUserInforActivity::class.java)
                intent.putExtra(resources.getString(R.string.usermodelmessage), channelRecentModel)
                startActivity(intent)
            }
            R.id.action_media -> {
                val intent2 = Intent(this@ChatMessageActivity, MediaActivity::class.java)
                intent2.putExtra(resources.getString(R.string.channel_id), channel_id)
                startActivity(intent2)
            }
            R.id.action_mute_chat -> openMuteDialog()
            R.id.action_scheduled_message -> StarMessageActivity.launch(
                this@ChatMessageActivity,
                channel_id,
                "schedule",
                5,
                channelRecentModel
            )
            R.id.action_self_destruct_all_message -> {
                // Ghost mode means the user's id is in the channel's autoclear list; the dialog
                // offers the opposite state.
                val isGhostMode =
                    channelRecentModel?.channel?.getAutoclear()?.contains(userId) == true
                val message = if (isGhostMode) resources.getString(R.string.chat_message_sure_want_to_disable_ghost_mode) else resources.getString(
                    R.string.chat_message_sure_want_to_enable_ghost_mode
                )

                android.app.AlertDialog.Builder(this@ChatMessageActivity).apply {
                    setMessage(message)
                        .setCancelable(false)
                        .setTitle(resources.getString(R.string.chat_message_ghost_mode))
                        .setPositiveButton(
                            resources.getString(R.string.yes),
                            ChatMessageDialogClickListener(this@ChatMessageActivity, 1)
                        )
                        .setNegativeButton(
                            resources.getString(R.string.no),
                            SwitchDialogClickListener(6)
                        )

                    show()
                }
            }
            R.id.action_starred_message -> StarMessageActivity.launch(
                this@ChatMessageActivity,
                channel_id,
                "star",
                10,
                channelRecentModel
            )
        }
    }

    /**
     * Sends the queued attachments, or the typed text when nothing is queued. At most 10 files go
     * at once. Each gets the id time-userId-channel, carries the typed text only if it is the last
     * file, and is copied under the app's external "AAOCHAT" folder before upload. With
     * storageSaving, images are compressed, videos are slimmed and uploaded by
     * VideoSlimmerCallback, and other files are copied. Ends with callAfterSend.
     */
    fun sendMessageToServer() {
        var count = 0
        if (attachmentList.size > 10) {
            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_maximum_10_attachment_at_time))
            return
        }

        if (attachmentList.size > 0) {
            compressedCount = 0
            videoCount = 0
            imgCount = 0
            var filePath: String
            for (i in 0 until attachmentList.size) {
                try {
                    filePath = attachmentList[i]
                    Constant.showlog("uploadFiles send onClick attachmentList size Path 6366: " + filePath)
                    Constant.showlog("uploadFiles send onClick attachmentList size Path storageSaving : " + storageSaving)
                    val fileSource = File(filePath)
                    val uri = Uri.fromFile(fileSource)

                    Constant.showlog("onClick  file.extension  sendMessageToServer send onClick attachmentList PICK_IMAGE_MULTIPLE Image URI : " + uri)
                    val attachment = Attachments()
                    attachment.bucket = Constant.BUCKET_NAME
                    attachment.region = Constant.STR_REGION
                    attachment.storage = "s3"
                    attachment.extension = fileSource.extension
                    Constant.showlog("onClick send onClick attachmentList attachment.extension = " + attachment.extension)
                    attachment.attachmentType = FileHelper.getFileType(attachment.extension!!).toString()
                    var TIME = Constant.currentUtcTime
                    // The time only moves forward: if the clock reads 5000 twice, the second file
                    // gets 5001.
                    if (TIME <= lastAttachmentTime) TIME = lastAttachmentTime + 1
                    lastAttachmentTime = TIME
                    val fileIDnew = TIME.toString() + "-" + userId + "-" + channel_id
                    attachment.fileId = fileIDnew
                    attachment.displayName = fileSource.name
                    attachment.storagePath = Constant.AWS_BUCKET_FOLDER + File.separator + fileIDnew + "." + attachment.extension
                    var messageText = ""
                    // The typed text goes with the last attachment only
                    if (i == attachmentList.size - 1) {
                        messageText = Constant.replaceMentionNameWithUserName(binding.emojiIconEditTextMessageChat.text.toString().trim(), selectedUserList)
                        selectedUserList = ArrayList()
                    }
                    val msgModel = generateMessage(attachment, messageText, "1", 0)
                    msgModel?.status = "1"
                    try {
                        val dirPath = Constant.getDirectoryPathFromAttachmentType(attachment)
                        val uploadFileName = attachment.fileId + "." + attachment.extension
                        Constant.showlog("Chatmessageactivity upload filename " + uploadFileName)
                        filePath = (this.getExternalFilesDir("AAOCHAT").toString() + File.separator
                                + dirPath + File.separator + uploadFileName)
                        Constant.showlog("send FileHelper attachmentList filePath $filePath")

                            Constant.showlog("send FileHelper attachmentList  fileSource.length " + fileSource.length())
                        // Bytes are converted to MB: 5,242,880 / 1,048,576 = 5.0. A larger value
                        // than Constant.SIZE_LIMIT skips the file with a message.
                        val fileSizeMB = fileSource.length() / (1024f * 1024f)
                        Constant.showlog("send FileHelper attachmentList  fileSource  fileSizeMB $fileSizeMB")
                        Constant.showlog("send FileHelper attachmentList  fileSource  storageSaving $storageSaving")
                        if (fileSizeMB > Constant.SIZE_LIMIT) {
                            Constant.showmessage(binding.linearChat, resources.getString(R.string.chat_message_maximum_mb_per_file,Constant.SIZE_LIMIT.toInt()))
                            continue
                        }
                        msgModel?.fileName = uploadFileName
                        attachment.path=filePath

                        if (storageSaving) {
                            if (attachment.attachmentType!!.toInt() == MessageType.Image.type) {
                                // The first image of a batch opens the compression progress
                                // dialog; later images reuse it.
                                if (imgCount == 0) {
                                    Constant.showProgressDialog(
                                        activity,
                                        activity.getString(R.string.compressing),
                                        false
                                    )
                                }

                                imgCount++

                                val fileDestination = File(filePath)
                                val fileDestinationCompressed = File(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + dirPath
                                )
                                val filePathCompressed: String = SiliCompressor.with(this)
                                    .compress(
                                        uri.toString(),
                                        fileDestinationCompressed
                                    )

                                var compressedPath =
                                    FileHelper.getPath(activity, Uri.parse(filePathCompressed))
                                // When FileHelper cannot map the compressed URI to a path, the
                                // string from SiliCompressor is used as the path.
                                if (compressedPath==null) compressedPath=filePathCompressed

                                Constant.showlog("send FileHelper attachmentList IMAGE  1 filePathCompressed $filePathCompressed")
                                Constant.showlog("send FileHelper attachmentList IMAGE  2 filePathCompressed compressedPath $compressedPath")
                                Constant.showlog("send FileHelper attachmentList IMAGE  3 filePathCompressed filePath $filePath")

                                val compressedFile = File(compressedPath)
                                Constant.showlog("send FileHelper attachmentList IMAGE  4 filePathCompressed fileSource ${fileSource.length()}")
                                Constant.showlog("send FileHelper attachmentList IMAGE  5 filePathCompressed compressed ${compressedFile.length()}")

                                FileHelper.copy(compressedFile, fileDestination)
                                attachment.path = fileDestination.absolutePath
                                Constant.showlog("send FileHelper attachmentList IMAGE  filePathCompressed destination ${fileDestination.length()}")

                                compressedCount++
                            } else if (attachment.attachmentType!!.toInt() == MessageType.Video.type) {

                                val fileDestinationCompressed = File(filePath)
                                // The first video opens the progress dialog unless an image
                                // already did.
                                if (videoCount == 0) {
                                    Constant.showProgressDialog(
                                        activity,
                                        activity.getString(R.string.compressing),
                                        false
                                    )
                                }
                                videoCount++

                                try {
                                    com.futuremind.recyclerviewfastscroll.ScreenHelpers.slimVideo(
                                        fileSource.absolutePath, filePath,
                                        VideoSlimmerCallback(this, fileSource, fileDestinationCompressed, attachment, msgModel!!, fileIDnew)
                                    )
                                } catch (ex: Exception) {
                                    // Compression failed: send the original video instead
                                    ex.localizedMessage
                                    FileHelper.copy(fileSource,fileDestinationCompressed)
                                    insertOfflineMessage(msgModel!!)
                                    chatMessageController?.updateFileNameStatus(
                                        msgModel.messageId!!,
                                        "1", msgModel.fileName
                                    )
                                    SocketHelper.uploadAttachments(
                                        msgModel,
                                        fileIDnew,
                                        this
                                    )
                                   compressedCount++
                                    if (compressedCount>=(videoCount+imgCount)) {
                                        Constant.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                                        Constant.dismissProgressDialog()
                                    }
                                }

                            } else {
                                Constant.showlog("send FileHelper attachmentList OTHER  filePathCompressed $filePath")
                                count++
                                FileHelper.copy(fileSource, File(filePath))
                            }
                        } else {
                            Constant.showlog("send FileHelper attachmentList OTHER  filePathCompressed $filePath")
                            FileHelper.copy(fileSource, File(filePath))
                        }

                    } catch (e: Exception) {
                        // Logged, and this attachment is skipped, so nothing is inserted or
                        // uploaded for it.
                        Constant.showlog("Exception send attachmentList FileHelper.copy e. " + e.message)
                        continue
                    }
                    Constant.showlog("attachmentList attachmentList FileHelper storageSaving $storageSaving")
                    if (storageSaving) {
                        // Videos are uploaded from the compression callback
                        if (attachment.attachmentType!!.toInt() != MessageType.Video.type) {
                            insertOfflineMessage(msgModel!!)
                            chatMessageController?.updateFileNameStatus(
                                msgModel.messageId!!,
                                "1", msgModel.fileName
                            )
                            SocketHelper.uploadAttachments(msgModel, fileIDnew,this)
                        }
                    } else {
                        insertOfflineMessage(msgModel!!)
                        chatMessageController?.updateFileNameStatus(
                            msgModel.messageId!!,
                            "1", msgModel.fileName
                        )
                        SocketHelper.uploadAttachments(msgModel, fileIDnew,this)
                    }

                } catch (e: FileNotFoundException) {
                    Constant.showlog("Exception send FileNotFoundException attachmentList  e. " + e.message)
                } catch (ex: Exception) {
                    Constant.showlog("Exception send attachmentList   e. " + ex.message)
                }
            }

            Constant.showlog("TAG1234567890     compressedCount = $compressedCount")
            Constant.showlog("TAG1234567890     attachmentList.size = ${attachmentList.size}")
            Constant.showlog("TAG1234567890     videoCount = $videoCount")
            // Ends the progress dialog for batches with no videos, also when a file was skipped
            // or failed. When videos are pending, the video callback or its catch block dismisses
            // it instead.
            if (videoCount==0) {
                Constant.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
                Constant.dismissProgressDialog()
            }
            clearAttahcmentSent()
            replyPrivately = false

        } else {
            // Text path: trimmed empty text sends nothing, and mentions are rewritten to user
            // names before sending.
            val sendMessage = binding.emojiIconEditTextMessageChat.text.toString().trim()
            if (sendMessage.isEmpty()) {
                return
            }
            if (binding.emojiIconEditTextMessageChat.text!!.isEmpty()) {
                return
            }
            var messageText = binding.emojiIconEditTextMessageChat.text.toString().trim()
            messageText = Constant.replaceMentionNameWithUserName(messageText, selectedUserList)
            selectedUserList = ArrayList()
            callSendMessage(null, messageText, 0)
        }
        isReplyMessage = false
        callAfterSend()
    }
    
    /**
     * Asks about quality only when at least one queued file is an image or video. The dialog's two
     * choices go through ChatMessageClickListener with codes 0 and 1. Otherwise it sends directly.
     * The scan stops at the first image or video, and unreadable entries are skipped.
     */
    fun sendOption() {
        var isCompresssion = false
        if (attachmentList.size > 0) {
            for (position in attachmentList) {
                try {
                    Constant.showlog("send onClick attachmentList size Path : $position")
                    val file = File(position)
                    val uri = Uri.fromFile(file)

                    Constant.showlog(
                        "${file.extension} sendOption send onClick attachmentList PICK_IMAGE_MULTIPLE Image URI : $uri"
                    )

                    val attachment = Attachments()
                    attachment.path = position
                    attachment.extension = file.extension
                    Constant.showlog("send onClick attachmentList attachment.extension = " + attachment.extension)

                    attachment.attachmentType = FileHelper.getFileType(attachment.extension!!).toString()
                    if (attachment.attachmentType!!.toInt() == MessageType.Image.type) {
                        isCompresssion = true
                        break
                    } else {
                        if (attachment.attachmentType!!.toInt() == MessageType.Video.type) {
                            isCompresssion = true
                            break
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            Constant.showlog("send onClick attachmentList size askCopresssion 62 : $isCompresssion")
            if (isCompresssion) {
                val dialog = Dialog(activity, R.style.WideDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                val dialogSelectAttachmentBinding = DialogSelectAttachmentBinding.inflate(layoutInflater)
                dialog.setContentView(dialogSelectAttachmentBinding.root)
                dialogSelectAttachmentBinding.txtAttachment.text =
                    resources.getString(R.string.chat_message_original_quality)
                dialogSelectAttachmentBinding.txtExistingAttachment.text =
                    resources.getString(R.string.chat_message_storage_saver_fast)
                dialogSelectAttachmentBinding.txtExistingAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 0))
                dialogSelectAttachmentBinding.txtAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 1))
                dialogSelectAttachmentBinding.txtCancel.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } else {
                sendMessageToServer()
            }
        } else {
            sendMessageToServer()
        }
    }

    /**
     * Applies replaceMessageContent to every listed message and builds the adapter only once. Then
     * it resets the search text, posts a refresh, updates the splash-seen state and marks messages
     * read.
     */
    fun setAdapter() {
        if (arrayList.isEmpty()) {
            imgNewMessage(false)
        }
        for (position in arrayList.indices) {
            Constant.showlog("setAdapter setAdapter replaceMessageContent position $position value ${arrayList[position].message}")
            Constant.replaceMessageContent(arrayList[position])
        }
        if (chatMessageAdapter == null) {
            // init Chat Message Adapter
            chatMessageAdapter =
                ChatAdapterAdapter(this, arrayList, isTrashed, this, chat_type, "", channelRecentModel!!.channel!!.areaGroupId)
            chatMessageAdapter!!.regesterListener()
            binding.recycleViewChatMessage.adapter = chatMessageAdapter
            linearLayoutManager!!.reverseLayout = true
            binding.recycleViewChatMessage.scrollToPosition(0)
            chatMessageAdapter?.setUserGroupList(usersGroupList)
            initSwipe()
        }
        chatMessageAdapter?.setSearchText("", true)
        runOnUiThread(ChatMessageActionRunnable(this, 3))
        chatMessageController?.updateSplashSeenByChannelId(channel_id)
        socketMessageRead()
    }

    fun setAttachPreviewAdapter() {
        // Shows the preview strip and send button while files are queued. A single image opens in
        // the editor once, while autoOpenEditor is set; each pass clears the flag. The adapter is
        // created on first use.
        if (attachmentList.size > 0) {
            binding.appCompactImageViewSendChatMessage.visibility = View.VISIBLE
            binding.frameLayoutAttachment.visibility = View.VISIBLE
            if (attachmentList.size == 1 && autoOpenEditor) {
                for (position in attachmentList) {
                    val attachmentType = FileHelper.getFileType(
                        FileHelper.getMimeType(
                            this, Uri.fromFile(File(position))
                        )!!
                    )
                    if (attachmentType == MessageType.Image.type&&autoOpenEditor) {
                        Constant.editImageClick(this, position)
                        autoOpenEditor = false
                    } else {
                        autoOpenEditor = false
                    }
                }
            } else {
                autoOpenEditor = false
            }

        } else {
            binding.appCompactImageViewSendChatMessage.visibility = View.GONE
        }

        if (this::attachmentPreviewAdapter.isInitialized) {
            attachmentPreviewAdapter.notifyDataSetChanged()
        } else {
            val linearLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recycleViewAttachment.layoutManager = linearLayout
            attachmentPreviewAdapter = AttachmentPreviewAdapter(this, attachmentList, this)
            binding.recycleViewAttachment.adapter = attachmentPreviewAdapter
        }
    }

    fun setButtonTint(button: TextView, tint: ColorStateList) {
        button.setBackgroundTintList(tint)
    }

    /**
     * Sets call buttons by chat type and trashed state. Groups get group call and audio but no
     * video; personal chats get audio and video. A trashed group also hides the input and shows
     * the removed text.
     */
    fun setCallingButtons() {

        Constant.showlog("*********setCallingButtons******* ***********isTrashed***********$isTrashed")
        if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
            Constant.showlog("****chat_type*** *****iv_audio iv_video visibility GONE showNotPartOfChat 4876*****$isTrashed****chaType***$chat_type")
            if (isTrashed) {
                binding.includeChatToolbar.ivGroupCall.visibility = View.GONE
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.txtUserRemoveGroup.text = resources.getString(R.string.user_remove_group)
                binding.txtUserRemoveGroup.visibility = View.VISIBLE
            } else {
                binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivGroupCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
                binding.txtUserRemoveGroup.visibility = View.GONE
            }
        } else if (chat_type == ChannelType.PERSONAL.type) {
            if (isTrashed) {
                binding.includeChatToolbar.ivAudio.visibility = View.GONE
                binding.includeChatToolbar.ivVideo.visibility = View.GONE
            } else {
                binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                binding.includeChatToolbar.ivVideo.visibility = View.VISIBLE
                // Only once the call partner is known
                if (this::callUser.isInitialized && callUser != null) {
                    if (chat_type == ChannelType.PERSONAL.type) {
                        binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                    } else {
                        binding.includeChatToolbar.linearCall.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Derives screen fields from channelRecentModel.channel: channel_id, chat_type, isTrashed,
     * display names, the chat partner and userIdSinglechat. A channel without users is replaced by
     * the stored one; if it still has none, the method returns before names and buttons are set.
     * It finishes by applying periodic-clear settings and call buttons. Exceptions are swallowed.
     */
    fun setLocalData() {
        channel_id = channelRecentModel!!.channel!!.id.toString()
        try {
            chat_type = channelRecentModel!!.channel!!.channelType!!
            if (chat_type == ChannelType.PERSONAL.type || chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                isTrashed = channelRecentModel!!.channel!!.trashed ?: false
            } else {
                isTrashed = false
                binding.txtUserRemoveGroup.visibility = View.GONE
            }
            Constant.showlog("chatMessageActivity  " + chat_type + " **793****chat_type*****isTrashed**** " + isTrashed)
            if (channelRecentModel!!.channel!!.users == null) {

                // the channel lookup is static, but only done while a controller is present
                val tempChannel = if (chatMessageController != null) ChatMessageController.getChannel(channel_id) else null
                if (tempChannel != null) {
                    Constant.showlog("setLocalData setLocalData tempChannel tempChannel   tempChannel   " + tempChannel.users?.size)
                    channelRecentModel!!.channel = tempChannel
                }
                Constant.showlog("chatMessageActivity channel_id " + channel_id + "  setLocalData  channelRecentModel!!.getChannel()!!.getUsers() null null")
                if (channelRecentModel!!.channel!!.users == null) {
                    return
                }
            }
            if (chat_type == ChannelType.GROUP.type || chat_type == ChannelType.BROADCASTGROUP.type) {
                user_name_display = channelRecentModel!!.channel!!.channelName.toString()
                userProfileName = channelRecentModel!!.channel!!.channelName.toString()
                userProfileId = channelRecentModel!!.channel!!.id.toString()
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel userProfileId " + channelRecentModel!!.channel!!.id)
                for (i in 0 until channelRecentModel!!.channel!!.users!!.size) {
                    if (channelRecentModel!!.channel!!.users!![i].user_id != userId) {
                        callUser = channelRecentModel!!.channel!!.users!![i]
                        Constant.showlog("chatMessageActivity callUser " + callUser.user_name)
                        break
                    }
                }
                // A group whose user list lacks the login user is treated as trashed. The check
                // uses UserRecentModel equality.
                if (!channelRecentModel!!.channel!!.users!!.contains(Constant.getLoginUser(this))) {
                    isTrashed = true
                }
            } else if (chat_type == ChannelType.PERSONAL.type) {
                if (channelRecentModel!!.channel!!.channelType != null && channelRecentModel!!.channel!!.channelType ==(ChannelType.PERSONAL.type)) {
                    Constant.replaceLocalNameInMessage(channelRecentModel!!, channelRecentModel!!.searchUserId.toString())
                }
                userProfileName = channelRecentModel!!.searchUserName.toString()
                userProfileId = channelRecentModel!!.searchUserId.toString()
                user_name_display = channelRecentModel!!.searchUserName.toString()
                Constant.showlog("chatMessageActivity userProfileId " + userProfileId + " userProfileName " + userProfileName + " user_name_display " + user_name_display)
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel user_name_display " + user_name_display)

                for (i in 0 until channelRecentModel!!.channel!!.users!!.size) {
                    if (channelRecentModel!!.channel!!.users!![i].user_id != userId) {
                        userIdSinglechat = channelRecentModel!!.channel!!.users!![i].user_id.toString()
                        callUser = channelRecentModel!!.channel!!.users!![i]
                        Constant.showlog("chatMessageActivity callUser " + callUser.user_name)
                        break
                    }
                }
            } else if (chat_type == ChannelType.SELFCHANNEL.type) {
                userProfileName = Constant.getLoginUser(this).full_name
                userProfileId = channelRecentModel!!.channel!!.id.toString()
                user_name_display = userProfileName

                // In a self channel the user is the first member. The self-destruct toggle is
                // hidden there.
                if (channelRecentModel!!.channel!!.users!![0].user_id == userId) {
                    userIdSinglechat = channelRecentModel!!.channel!!.users!![0].user_id.toString()

                    callUser = channelRecentModel!!.channel!!.users!![0]
                    userProfileId = userIdSinglechat
                    Constant.showlog("chatMessageActivity callUser " + callUser.user_name + " userProfileId=" + userProfileId)
                }
                Constant.showlog("chatMessageActivity channel_id " + channel_id + " channel userProfileId " + channelRecentModel!!.channel!!.id)
                binding.appCompactImageViewSelfDestroy.visibility = View.GONE
            }

            Constant.showlog("chatMessageActivity chat_type " + chat_type)
            setChanelAutoClearFromSocket(channelRecentModel!!.channel!!)
            setCallingButtons()
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    /**
     * Status line: the online text, or the last-seen time formatted as today or yesterday, or
     * empty text when no last-seen value is known. It is hidden for trashed chats.
     */
    fun setUserStatus() {
        if (!isTrashed) {
            if (isOnline) {
                binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                binding.includeChatToolbar.txtUserStatus.text = resources.getString(R.string.online)
            } else {
                binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                if (isLastSeen.isNotEmpty()) {
                    binding.includeChatToolbar.txtUserStatus.text = Constant.formateDateTodayYesterDay(Constant.parseUTCDate(isLastSeen))
                } else {
                    binding.includeChatToolbar.txtUserStatus.text = isLastSeen
                }
            }
        } else {
            binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        }
    }

    /**
     * Asks whether to attach existing media or pick other attachments. The choices go through
     * ChatMessageClickListener with codes 2 and 3, and cancel through DialogClickListener with
     * code 5.
     */
    fun showExistingAttachment() {
        val dialog = Dialog(activity, R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val bindingDialog = DialogSelectAttachmentBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        bindingDialog.txtExistingAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 2))

        bindingDialog.txtAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 3))

        bindingDialog.txtCancel.setOnClickListener(DialogClickListener(dialog, 5))
        dialog.show()
    }

    /**
     * Time list for scheduling or snoozing. A preset sets scheduleTimeSet from now: "After 3 Hour"
     * gives now plus 3 hours. "Custom Date Time" opens the pickers and closes the list. The
     * positive button's listener is replaced after show, so pressing it no longer closes the
     * dialog by itself. Only schedule gets the advanced-options button, and outside touches do not
     * cancel.
     */
    fun showListDialog(context: Context, strAction: String) {
        var strActionButton: String
        var strDialogTitle: String
        var negActionButton = resources.getString(R.string.cancel)
        if (strAction == "snooze") {
            strDialogTitle = resources.getString(R.string.chat_message_set_snooze)
            strActionButton = resources.getString(R.string.chat_message_set_snooze)
        } else if (strAction == "reminder") {
            strDialogTitle = resources.getString(R.string.chat_message_set_snooze)
            strActionButton = resources.getString(R.string.chat_message_set_snooze)
        } else {
            strDialogTitle = resources.getString(R.string.schedule_title)
            strActionButton = resources.getString(R.string.menu_select_people_done)
        }
        val strOptionsButton = resources.getString(R.string.chat_message_advanced_options)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setTitle(strDialogTitle)
            .setNegativeButton(negActionButton, ChatDialogClickListener(this, strAction))
            .setPositiveButton(strActionButton, SwitchDialogClickListener(5))
            .setOnCancelListener { di -> di?.dismiss() }

        if (strAction == "schedule") {
            builder.setNeutralButton(
                strOptionsButton,
                ChatMessageDialogClickListener(this, 0)
            )
        }

        val linkedArrayList = ArrayList<String>()
        linkedArrayList.add("After 1 Hour")
        linkedArrayList.add("After 3 Hour")
        linkedArrayList.add("After 6 Hour")
        linkedArrayList.add("After 1 Day")
        linkedArrayList.add("After 1 Week")
        linkedArrayList.add("Custom Date Time")
        val cs = linkedArrayList.toTypedArray<CharSequence>()
        builder.setSingleChoiceItems(cs, -1,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    var dateAfter = Constant.addHourstoDate(Date(), 1)
                    when (which) {
                        0 -> {
                            dateAfter = Constant.addHourstoDate(Date(), 1)
                        }
                        1 -> {
                            dateAfter = Constant.addHourstoDate(Date(), 3)
                        }
                        2 -> {
                            dateAfter = Constant.addHourstoDate(Date(), 6)
                        }
                        3 -> {
                            dateAfter = Constant.addDaystoDate(Date(), 1)
                        }
                        4 -> {
                            dateAfter = Constant.addDaystoDate(Date(), 7)
                        }
                        5 -> {
                            scheduleTimeSet(strAction)
                            dialog?.dismiss()
                        }
                    }
                    Constant.showlog(" showListDialog showListDialog date date $dateAfter which $which")
                    Constant.showlog(
                        " *********which************** " + dateAfter + " which " + which
                    )
                    if (which != 5) {
                        scheduleTimeSet = Constant.formateDate(
                            dateAfter,
                            Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS
                        )!!
                    }
                }
            })

        val dialog_list = builder.create()
        dialog_list.setCanceledOnTouchOutside(false)
        dialog_list.show()
        dialog_list.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            DialogButtonClickListener(
                strAction,
                this,
                1,
                dialog_list
            )
        )
        if (strAction == "schedule") {
            dialog_list.getButton(DialogInterface.BUTTON_NEUTRAL).isAllCaps = false
        }
        val buttonPositive = dialog_list.getButton(DialogInterface.BUTTON_POSITIVE)
        val buttonNegative = dialog_list.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonPositive.isAllCaps = false
        buttonNegative.isAllCaps = false
    }

    /**
     * Shows the blocked or removed banner for personal and group chats when blockedBy is set. The
     * wording depends on whether the current user is the blocker. Input and call buttons are
     * hidden.
     */
    fun showNotPartOfChat() {
        try {
            Constant.showlog("****chat_type*** *****showNotPartOfChat*****$chat_type")

            if (!channelRecentModel!!.channel!!.blockedBy.isNullOrEmpty()) {
                if (chat_type == ChannelType.PERSONAL.type || chat_type == ChannelType.GROUP.type) {
                    Constant.showlog("****BlockedBy*** " + channelRecentModel!!.channel!!.blockedBy)
                    Constant.showlog("****userId*** $userId")
                    if (channelRecentModel!!.channel!!.blockedBy!!.equals(userId)) {
                        binding.txtUserRemoveGroup.text = resources.getString(
                            R.string.user_admin_blocked_message
                        )
                    } else {
                        binding.txtUserRemoveGroup.text = resources.getString(R.string.user_remove_group)
                    }
                    binding.linearChatView.setVisibility(View.GONE)
                    binding.includeChatToolbar.ivAudio.setVisibility(View.GONE)
                    binding.includeChatToolbar.ivVideo.setVisibility(View.GONE)
                    binding.txtUserRemoveGroup.setVisibility(View.VISIBLE)
                }
            }
        } catch (e: java.lang.Exception) {
            e.localizedMessage
        }
    }

    /**
     * Function to use message seen/delivered
     * When receive chat within running chat screen than seen/delivered it
     */
    fun socketMessageRead() {
        // Offline nothing is marked. Otherwise every unseen message from others becomes seen and
        // delivered locally, and each one with an id is reported through handleSocketMessageSeen
        // before a refresh is posted.
        if (!Constant.isConnectingToInternet(this)) return
        val filteredArray: ArrayList<Message> = ArrayList()
        for (`object` in arrayList) {
            if (`object`.seen == false) {
                if (!`object`.userId.equals(userId, false)) {
                    filteredArray.add(`object`)
                }
            }
        }
        Constant.showlog("ChatMessageActivity socketMessageRead filteredArray.size  " + filteredArray.size + "  arrayList.size " + arrayList!!.size)
        for (i in 0 until arrayList.size) {
            if (arrayList[i].seen == false) {
                if (!arrayList[i].userId.equals(userId, false)) {
                    arrayList[i].seen = true
                    arrayList[i].delivered = true
                    if (arrayList[i].messageId != null) {
                        if (chatMessageController != null) {
                            chatMessageController!!.handleSocketMessageSeen(
                                ApplicationClass.mSocket,
                                arrayList[i]
                            )
                        }
                    }
                }
            }
        }
        binding.recycleViewChatMessage.post(ChatMessageActionRunnable(this, 6))
    }

    /**
     * Orders arrayList by messageId text, descending: ids "a", "c", "b" become c, b, a. Text order
     * puts "10" before "9" ascending, so after the reverse "9" comes first.
     */
    fun sortIng() {
        // Builds a copy without duplicate message ids; the copy itself is not used further
        val unique = HashSet<String?>()
        val list: ArrayList<Message> = ArrayList()
        for (chat in arrayList) {
            if (unique.add(chat.messageId)) {
                list.add(chat)
            }
        }
        if (arrayList.size > 1) Collections.sort(
            arrayList
        ) { o1, o2 ->
            compareValues(o1.messageId, o2.messageId)
        }
        Collections.reverse(arrayList)
    }

    /**
     * Clears the selection. With sendStar, each selected message gets a star event while the
     * socket is connected, and the success note shows either way.
     */
    fun unselectAll(sendStar: Boolean) {
        ChatAdapterAdapter.selectCount = 0
        ChatAdapterAdapter.isSelectmessage = false
        for (i in arrayList.indices) {
            if (arrayList[i].getisselectchat() == true) {
                if (sendStar) {
                    val jsonObject = JSONObject()
                    jsonObject.put("message_id", arrayList[i].messageId)
                    if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) ApplicationClass.mSocket!!.emit(
                        Constant.EVENT_MESSAGE_STAR,
                        jsonObject
                    )
                }
                arrayList[i].setisselectchat(false)
                if (chatMessageAdapter != null) {
                    chatMessageAdapter!!.notifyItemChanged(i)
                }
            }
        }
        if (sendStar) Constant.showmessage(
            binding.linearChat,
            getString(R.string.starred_messages_success)
        )
    }

    /**
     * Merges a batch. Messages already listed get their status fields updated: splash, saved,
     * seen, delivered, savedBy, trashed and objects. New ones go to index 0 when afterApi (newer
     * server messages) or to the end (older local pages). Forwarded media without a fileName get
     * their file data from setFileData first.
     */
    fun updateChatMessageList(arrayListTemp: ArrayList<Message>, afterApi: Boolean) {
        Constant.showlog(TAG + " getMessages updateChatMessageList " + arrayListTemp.size + " afterApi " + afterApi)
        for (i in arrayListTemp.indices) {
            val adapterMessage = arrayListTemp[i]
            val index = arrayList.indexOf(adapterMessage)
            if (index >= 0) {
                val `object` = arrayList[index]
                `object`.setis_splash(adapterMessage.getis_splash())
                `object`.saved = adapterMessage.saved
                `object`.seen = adapterMessage.seen
                `object`.delivered = adapterMessage.delivered
                `object`.setSavedBy(adapterMessage.getSavedBy()!!)
                `object`.settrashed(adapterMessage.istrashed())
                `object`.objects = adapterMessage.objects
            } else {
                if (adapterMessage.getis_forwarded() == true) {
                    if (adapterMessage.fileName.isNullOrEmpty()) {
                        if (adapterMessage.messageType != null && ((adapterMessage.messageType == MessageType.Image.type || adapterMessage.messageType == MessageType.Video.type) || adapterMessage.messageType == MessageType.Audio.type || adapterMessage.messageType == MessageType.Document.type)) {
                            Constant.showlog("ApplicationClass message getis_forwarded = " + adapterMessage.getis_forwarded())
                            Constant.setFileData(adapterMessage)
                        }
                    }
                }
                if (afterApi) arrayList.add(
                    0,
                    adapterMessage
                ) else arrayList.add(adapterMessage)
            }
        }
    }

    fun userListShow(isShow: Boolean) {
        if (isShow)
            binding.frameLayoutUserList.visibility = View.VISIBLE
        else
            binding.frameLayoutUserList.visibility = View.GONE
    }

    /**
     * Switches between selection mode and normal mode. Selection mode hides the input, shows the
     * action bar with the counter, and tints the toolbar and status bar. Reply and reminder appear
     * only for one message, copy only for one text message. Any selected reminder, trashed or
     * splash message hides all actions, but a single reminder keeps reply. Normal mode restores
     * white colours, resets the counters and reapplies the call buttons.
     */
    @SuppressLint("ResourceType", "ResourceAsColor")
    fun viewToolbar(showOptions: Boolean, size: Int) {

        if (showOptions) {
            binding.llReplayChatMessageBottom.visibility = View.VISIBLE
            binding.llReminderChatMessageBottom.visibility = View.VISIBLE
            binding.llStarChatMessageBottom.visibility = View.VISIBLE
            binding.llForwardChatMessageBottom.visibility = View.VISIBLE
            binding.llCopyChatMessageBottom.visibility = View.GONE
            binding!!.llBottom.visibility = View.GONE
            binding!!.linearUserChatToolbarBottom.visibility = View.VISIBLE
            Constant.hideKeyboard(this, binding!!.linearUserChatToolbarBottom)

            binding.includeChatToolbar.linearUserToolbar.isEnabled = false
            binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
            binding.txtSelectCounterBottom.visibility = View.VISIBLE
            binding.txtSelectCounterBottom.setText(size.toString() + "")
            binding.includeChatToolbar.topLayoutMain.setBackgroundColor(
                resources.getColor(
                    R.color.background_color_selected_user_item
                )
            )
            window.statusBarColor = ContextCompat.getColor(this, R.color.background_color_selected_user_item)

            binding.toolbarChatMessage.setBackgroundColor(
                resources.getColor(
                    R.color.background_color_selected_user_item
                )
            )

            if (chat_type == ChannelType.GROUP.type && size == 1) {
                binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            } else {
                binding.imgMoreChatMessageBottom.visibility = View.GONE
            }
            var showMore = false

            // The admin check needs the channel's admins list; admins get the overflow for any
            // selection size in groups.
            if (channelRecentModel?.channel?.admins!!.contains(userId)) {
                showMore = true
            }
            if (chat_type == ChannelType.GROUP.type && (showMore && size >= 1 || size == 1)) {
                binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            }
            if (size == 1) {
                binding.llReplayChatMessageBottom.visibility = View.VISIBLE
                binding.llReminderChatMessageBottom.visibility = View.VISIBLE
                if (replyMessage.messageType != MessageType.Text.type) {

                    binding.llCopyChatMessageBottom.visibility = View.GONE
                } else {
                    binding.llCopyChatMessageBottom.visibility = View.VISIBLE
                }
            } else {

                binding.llReplayChatMessageBottom.visibility = View.GONE
                binding.llReminderChatMessageBottom.visibility = View.GONE
                binding.llCopyChatMessageBottom.visibility = View.GONE
            }

            var trashedFilterList: ArrayList<Message> = ArrayList()
            for (item in arrayList) {
                if (item.getisselectchat() == true && (item.getis_reminder() == true || item.istrashed() == true || item.getis_splash() == true)) {
                    trashedFilterList.add(item)
                }
            }
            var reminderMessageItemList: ArrayList<Message> = ArrayList()
            for (item in arrayList) {
                if (item.getisselectchat() == true && item.getis_reminder() == true) {
                    reminderMessageItemList.add(item)
                }
            }
            Constant.showlog("viewToolbar trashedFilterList " + trashedFilterList.size)
            if (trashedFilterList.size > 0) {
                binding.llReplayChatMessageBottom.visibility = View.GONE
                binding.llReminderChatMessageBottom.visibility = View.GONE
                binding.llStarChatMessageBottom.visibility = View.GONE
                binding.llForwardChatMessageBottom.visibility = View.GONE
                binding.llCopyChatMessageBottom.visibility = View.GONE
            }
            if (reminderMessageItemList.size > 0 && size == 1) {
                binding.llReplayChatMessageBottom.visibility = View.VISIBLE

            }

        } else {
            binding.linearUserChatToolbarBottom.visibility = View.GONE
            binding!!.llBottom.visibility = View.VISIBLE
            binding.includeChatToolbar.linearUserToolbar.visibility = View.VISIBLE
            binding.includeChatToolbar.linearUserToolbar.isEnabled = true
            binding.includeChatToolbar.imgUserChatMessage.visibility = View.VISIBLE
            binding.txtSelectCounterBottom.visibility = View.GONE
            binding.txtSelectCounterBottom.text = ""
            ChatAdapterAdapter.isSelectmessage = false
            ChatAdapterAdapter.selectCount = 0
            binding.includeChatToolbar.topLayoutMain.setBackgroundColor(resources.getColor(R.color.white))
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

            binding.toolbarChatMessage.setBackgroundColor(resources.getColor(R.color.white))
            binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            setCallingButtons()

        }
    }

    /**
     * ActionMode callbacks. The menu comes from delete_menu and its items do nothing. On exit,
     * dynamic-channel chats restore their header and toolbar, and mActionMode is cleared in every
     * case.
     */
    var actionmode = object : ActionMode.Callback {
        // Called when the action mode is created; startActionMode() was called
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            mActionMode = mode
            return true
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        // Called when the user exits the action mode
        override fun onDestroyActionMode(mode: ActionMode) {
            if (chat_type == ChannelType.DYNAMIC_CHANNEL.type && mActionMode != null) {
                binding.toolbarChatMessage.visibility = View.GONE
                binding.llDynamicChanelHeader.visibility = View.VISIBLE
                binding.toolbarChatMessage.visibility = View.VISIBLE

                setSupportActionBar(binding.toolbarChatMessage)
                mActionMode = null

            } else {
                mActionMode = null
            }

        }
    }
    /**
     * Deletes the chat through the controller; ChatRenameCallback handles the result.
     */
    fun callDeleteChat() {
        chatMessageController?.deleteChat(binding.linearChat, ChatRenameCallback(this), channel_id)
    }

    fun closeSearch() {}

    /**
     * Applies a channel's periodic-clear settings (join ack, channel update) to this screen.
     */
    private fun setChanelAutoClearFromSocket(channel: Channel) {
        clearChanelAutoFromSocket(channel, this)
    }

    /**
     * Required by the keyboard popup interface. It returns menuKeyboard, so setId must have run
     * before it is read.
     */
    override val popup: PopupWindow
        get() = menuKeyboard

    companion object {
        /**
         * Request code for LiveLocationActivity; an OK result reloads the chat through
         * callRefreshChat.
         */
        const val UPDATE_LIVE_LOCATION_STATUS = 1050
        /**
         * STARACTIVITY results need no handling.
         */
        private var STARACTIVITY = 1080

        /**
         * Handles the selection overflow. Message info opens for replyMessage. Add member sends
         * the selected message ids to the contact screen under 1005. Reply privately sets the flag
         * and opens the reply bar unless scheduling is on. It returns true so the menu treats the
         * click as handled.
         */
        @JvmStatic fun onSelectionMenuItem(activity: ChatMessageActivity, it: MenuItem) = with(activity) {
            when (it.itemId) {
                R.id.action_message_info -> {
                    val intent = Intent(this, ChatMessageInfoActivity::class.java)
                    intent.putExtra(Constant.chatMessageInfoActivity_intentData_key_messageId, replyMessage.messageId)
                    startActivity(intent)
                    viewToolbar(false,0)
                    unselectAll(false)
                }
                R.id.action_message_add_member -> {
                    var selectedMember : MutableList<String> = arrayListOf<String>()
                    var arrListTemp : ArrayList<Message> = arrayListOf<Message>()

                    for (i in arrayList) {
                        if (i.isselectchat == true) {
                            arrListTemp.add(i)
                        }
                    }
                    for (i in arrListTemp) {
                        selectedMember.add(i.messageId!!)
                    }
                    val intent = Intent(this, AllContactsActivity::class.java)
                    intent.putExtra(resources.getString(R.string.usermodelmessage), channelRecentModel)
                    intent.putExtra("messages", selectedMember as ArrayList<String>)
                    intent.putExtra("addMember", true)
                    startActivityForResult(intent, 1005)
                    viewToolbar(false,0)
                    unselectAll(false)
                }
                R.id.action_reply_privately -> {
                    if(!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                        replyPrivately = true
                        callMessageReply()
                    } else {
                        Toast.makeText(this,getString(R.string.selected_schedule_message),Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
            true
        }

        /**
         * Maps the two delete items to callDeleteMessage and returns true so the menu treats the
         * click as handled.
         */
        @JvmStatic fun onMenuDeleteMessage(activity: ChatMessageActivity, item: MenuItem?) = with(activity) {
            if (item!!.itemId == R.id.action_delete_for_everyone) {
                callDeleteMessage(true)
            } else if (item.itemId == R.id.action_delete_for_me) {
                callDeleteMessage(false)
            }
            true
        }

        /**
         * Opens the chat for channelRecentModel. Empty or null strings add no extra, so the
         * receiver sees that key as absent; isNewTask reuses an existing chat screen, clears the
         * activities above it and allows starting from a non-activity context.
         */
        @JvmStatic
        @JvmOverloads
        fun startChatMessage(
            context: Context,
            channelRecentModel: Message,
            isNewTask: Boolean = false,
            messageId: String? = null,
            type: String? = null,
            subject: String? = null
        ) {
            val intent = Intent(context, ChatMessageActivity::class.java)
            intent.putExtra(context.getString(R.string.usermodelmessage), channelRecentModel)
            if (!messageId.isNullOrEmpty()) {
                intent.putExtra(Constant.chatMessageActivity_intentData_key_messageId, messageId)
            }
            if (!type.isNullOrEmpty()) {
                intent.putExtra(Constant.chatMessageActivity_intentData_key_type, type)
            }
            if (!subject.isNullOrEmpty()) {
                intent.putExtra(Constant.chatMessageActivity_intentData_key_subject, subject)
            }
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // Static entry points of ChatMessageDispatcher: it runs on the UI thread and hands each
        // socket payload to the matching listener or action of the activity.
        @JvmStatic fun handleUserRemoved(data: JSONObject, activity: ChatMessageActivity) = userRemovedAction(data, activity)
        @JvmStatic fun handleUserAdded(data: JSONObject, activity: ChatMessageActivity) = userAddedAction(data, activity)
        @JvmStatic fun handleUnBlockChannel(data: JSONObject, activity: ChatMessageActivity) = unBlockChannelAction(data, activity)
        /**
         * These pass the payload as the single listener argument, so each listener's args[0] is
         * the JSONObject.
         */
        @JvmStatic fun handleMessageSeen(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageSeen.call(data)
        @JvmStatic fun handleGroupNameChanged(data: JSONObject, activity: ChatMessageActivity) = activity.onGroupNameChanged.call(data)
        @JvmStatic fun handleStopLocationStatus(data: JSONObject, activity: ChatMessageActivity) = activity.onStopLocationStatus.call(data)
        @JvmStatic fun handleChannelDeleted(data: JSONObject, activity: ChatMessageActivity) = activity.onChannelDeleted.call(data)
        @JvmStatic fun handleMessageDeleted(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageDeleted.call(data)
        @JvmStatic fun handleBlockChannel(data: JSONObject, activity: ChatMessageActivity) = activity.onBlockChannel.call(data)
        @JvmStatic fun handleMessageReceived(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageReceived.call(data)
        @JvmStatic fun handleMessageSaved(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageSaved.call(data)
        @JvmStatic fun handleMessageStarred(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageStarred.call(data)
        @JvmStatic fun handleMessageUnStarred(data: JSONObject, activity: ChatMessageActivity) = activity.onMessageUnStarred.call(data)

        // Static entry points of the shared helper listeners (ActivityTaskRunnable,
        // ActionRunnable, ViewActionRunnable, DialogClickListener, FocusChangeListener,
        // DateSetListener, TimePickerListener, MediaScanCompletedListener).
        @JvmStatic fun handleNewMessage(data: JSONObject, activity: ChatMessageActivity, message: Message) =
            activity.onNewMessageReceived.call(data)

        /** Offline history request: nothing is loaded, the progress dialog closes. */
        @JvmStatic fun fetchMessages() = dismissProgressDialog()

        /** End of disableClickForPerticularTime: the view takes clicks again. */
        @JvmStatic fun disableClickTemporarily(view: View) {
            // Runs when the click block ends and makes the view take clicks again.
            view.isClickable = true
        }

        @JvmStatic fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()
        @JvmStatic fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        /**
         * Focusing the message field closes an open attachment panel without reopening the
         * keyboard.
         */
        @JvmStatic fun onIdFocusChanged(activity: ChatMessageActivity, view: View, hasFocus: Boolean) {
            if (hasFocus && activity.binding.constraintLayoutAttachmentOptions.visibility == View.VISIBLE) {
                activity.handlePlusIconStatus(true)
            }
        }

        /** The picked date is kept as text; the time picker then completes it. */
        @JvmStatic fun onScheduleDateSet(calendar: Calendar, activity: ChatMessageActivity, type: String, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            activity.scheduleTimeSet = Constant.getFormatedDate(calendar.time, Constant.DATE_DD_MM_YY)
            val timeCalendar = Calendar.getInstance()
            // The time picker gets a fresh Calendar through TimePickerListener with code 0, in the
            // same way as the inline picker in scheduleTimeSet(type).
            TimePickerDialog(activity, TimePickerListener(timeCalendar, activity, type, 0),
                timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true).show()
        }

        @JvmStatic fun onScheduleTimeSet(calendar: Calendar, activity: ChatMessageActivity, type: String, timePicker: TimePicker, hourOfDay: Int, minute: Int) =
            activity.scheduleTimeSet(calendar, hourOfDay, minute, type)

        /** A captured photo has been added to the media store. */
        @JvmStatic fun onAttachmentPicked(path: String?, uri: Uri?) =
            Constant.showlog("ChatMessageActivity onScanCompleted $path $uri")

        // The shared dialog listeners (SwitchDialogClickListener, DialogButtonClickListener) call
        // these under the names of the list-dialog and ghost-mode lambdas they stand for.
        /** The list dialog's positive button; showListDialog replaces it once the dialog shows. */
        @JvmStatic @JvmName("openMultiplePickerDialog\$lambda\$15")
        fun onListDialogPositive(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic @JvmName("openMultiplePickerDialog\$lambda\$16")
        fun onListDialogConfirm(strAction: String, activity: ChatMessageActivity, dialog: AlertDialog, view: View) =
            activity.confirmListDialog(strAction, dialog)

        /** Ghost mode's No: nothing changes. */
        @JvmStatic @JvmName("showSelectedMessageMenu\$lambda\$38")
        fun onGhostModeNo(dialog: DialogInterface, which: Int) = dialog.dismiss()

        // Static entry points of ChatMessageActionRunnable, by action code: 0 user status, 1 typing
        // timeout, 2 typing shown, 3 refresh after load, 4 load failed, 6 refresh after seen
        // updates, 9 jump to the newest message. No caller posts the other codes.
        @JvmStatic fun runAction0(activity: ChatMessageActivity) = activity.changeUserStatusAction()
        @JvmStatic fun runAction1(activity: ChatMessageActivity) = activity.hideTypingIndicator()
        @JvmStatic fun runAction2(activity: ChatMessageActivity) = userTypingAction(activity)
        @JvmStatic fun runAction3(activity: ChatMessageActivity) = activity.refreshAdapterOnPost()
        @JvmStatic fun runAction4(activity: ChatMessageActivity) = activity.getMessagesAction()
        @JvmStatic fun runAction5(activity: ChatMessageActivity) = activity.refreshMessageList()
        @JvmStatic fun runAction6(activity: ChatMessageActivity) = activity.refreshMessageList()
        @JvmStatic fun runAction7(activity: ChatMessageActivity) = activity.refreshMessageList()
        @JvmStatic fun runAction8(activity: ChatMessageActivity) = activity.refreshMessageList()
        /**
         * Jumps to the newest row and hides the badge.
         */
        @JvmStatic fun runAction9(activity: ChatMessageActivity) {
            activity.binding.recycleViewChatMessage.scrollToPosition(0)
            activity.imgNewMessage(false)
        }
        @JvmStatic fun runAction10(activity: ChatMessageActivity) = activity.refreshMessageList()
        @JvmStatic fun runAction11(activity: ChatMessageActivity) = activity.refreshMessageList()

        /**
         * Shows "typing" in place of the status line; runAction1 reverses it after the timeout.
         */
        private fun userTypingAction(activity: ChatMessageActivity) {
            Constant.showlog("ChatMessageActivity data is typing ")
            activity.binding.includeChatToolbar.txtIsTypingChat.visibility = View.VISIBLE
            activity.binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        }

        /**
         * When the added user is the current user in this channel, they are appended to the
         * channel users. If the input was hidden, the chat reopens: trashed is cleared, and the
         * call buttons and display are refreshed.
         */
        private fun userAddedAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is userAdded $data")
            val user =
                Constant.jsonToPojo(
                    data.getJSONObject("user").toString(),
                    UserRecentModel::class.java
                )
            if (data.optString("channel_id") == activity.channel_id &&
                data.getJSONObject("user")
                    .optString("user_id") == activity.userId
            ) {
                activity.channelRecentModel!!.channel!!.users!!.add(user!!)
                Constant.showlog("*****onUserAdded showNotPartOfChat*****" + activity.chat_type)
                Constant.showlog("TAG1234567890     binding.linearChatView.visibility == View.GONE ${activity.binding.linearChatView.visibility == View.GONE}")
                Constant.showlog("TAG1234567890     binding.linearChatView.visibility =${activity.binding.linearChatView.visibility}")
                if (activity.binding.linearChatView.visibility == View.GONE ||
                    activity.binding.llBottom.visibility == View.GONE
                ) {
                    activity.binding.linearChatView.visibility = View.VISIBLE
                    activity.isTrashed = false
                    Constant.showlog("*****iv_audio iv_video visibility VISIBLE GONE onUserAdded 6674*****" + activity.chat_type)
                    activity.binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                    activity.binding.includeChatToolbar.ivVideo.visibility = View.VISIBLE
                    activity.binding.txtUserRemoveGroup.visibility = View.GONE
                    activity.setCallingButtons()
                    activity.setDisplayValue()
                }
            }
        }

        /**
         * When the current user is removed from this channel, the input hides, the chat is marked
         * trashed, the user leaves the local user list, the badge hides and the display is
         * refreshed.
         */
        private fun userRemovedAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is userRemoved $data")

            if (data.optString("channel_id") == activity.channel_id && data.optString("user_id") == activity.userId) {

                Constant.showlog("*****onUserRemoved showNotPartOfChat*****" + activity.chat_type)
                activity.binding.linearChatView.visibility = View.GONE
                activity.isTrashed = true
                activity.setCallingButtons()
                for (i in 0 until activity.channelRecentModel!!.channel!!.users!!.size) {
                    if (activity.channelRecentModel!!.channel!!.users!![i].user_id == activity.userId) {
                        activity.channelRecentModel!!.channel!!.users!!.removeAt(i)
                        break
                    }
                }
                activity.imgNewMessage(false)
                activity.setDisplayValue()
            }
        }

        /**
         * An unblock for this channel shows the input and call buttons, clears blockedBy and
         * reloads the chat from the local store.
         */
        private fun unBlockChannelAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is UnblockChannel $data")
            Constant.showlog("*****onUnBlockChannel showNotPartOfChat*****" + activity.chat_type)
            if (data.optString("channel_id") == activity.channel_id) {

                activity.binding.linearChatView.visibility = View.VISIBLE
                activity.channelRecentModel?.channel?.blockedBy = ""
                activity.isTrashed = false
                activity.binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                activity.binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                activity.binding.includeChatToolbar.ivVideo.visibility = View.VISIBLE
                activity.binding.txtUserRemoveGroup.visibility = View.GONE
                activity.binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                activity.callRefreshChat()
            }
        }

        /**
         * The switch shows the duration group, and the custom field when custom is already
         * checked; switching off hides both and records the state for save.
         */
        private fun onAutoClearSwitchChanged(
            dialogBinding: DialogAutoClearConfigBinding,
            isSwitchEnable: Ref.BooleanRef, buttonView: CompoundButton, isChecked: Boolean
        ) {
            if (isChecked) {
                dialogBinding.rgDays.visibility = View.VISIBLE
                dialogBinding.llCustomView.visibility =
                    if (dialogBinding.radioButtonCustom.isChecked) View.VISIBLE else View.GONE
                isSwitchEnable.element = true

            } else {
                dialogBinding.rgDays.visibility = View.GONE
                dialogBinding.llCustomView.visibility = View.GONE
                isSwitchEnable.element = false
            }
        }

        /**
         * Each radio button sets its day count. Custom sets -1 until save reads the typed number.
         */
        private fun onAutoClearDurationChanged(
            dialogBinding: DialogAutoClearConfigBinding,
            duration: Ref.IntRef,
            isCustom: Ref.BooleanRef,
            group: RadioGroup,
            checkedId: Int
        ) {
            when (checkedId) {
                R.id.radioButton1 -> {
                    dialogBinding.llCustomView.visibility = View.GONE
                    duration.element = 1
                    isCustom.element = false
                }
                R.id.radioButton3 -> {
                    dialogBinding.llCustomView.visibility = View.GONE
                    duration.element = 3
                    isCustom.element = false
                }
                R.id.radioButton5 -> {
                    dialogBinding.llCustomView.visibility = View.GONE
                    duration.element = 5
                    isCustom.element = false
                }
                R.id.radioButton10 -> {
                    dialogBinding.llCustomView.visibility = View.GONE
                    duration.element = 10
                    isCustom.element = false
                }
                R.id.radioButton15 -> {
                    dialogBinding.llCustomView.visibility = View.GONE
                    duration.element = 15
                    isCustom.element = false
                }
                R.id.radioButtonCustom -> {
                    dialogBinding.llCustomView.visibility = View.VISIBLE
                    isCustom.element = true
                    duration.element = -1
                }
            }
        }

        /**
         * Validation on save. Custom with an empty field, or no duration chosen (-1) while the
         * switch is on, shows a toast. Otherwise a custom "7" becomes 7, and periodicClearChat
         * sends it with the switch state. With the switch off and no duration, -1 is sent with
         * isEnabled false.
         */
        private fun onAutoClearSaveClick(
            isCustom: Ref.BooleanRef,
            dialogBinding: DialogAutoClearConfigBinding,
            activity: ChatMessageActivity,
            duration: Ref.IntRef,
            isSwitchEnable: Ref.BooleanRef,
            channelId: String,
            v: View
        ) {
            if (isCustom.element && dialogBinding.edtDays.text.isNullOrEmpty() ||
                !isCustom.element && duration.element == -1 && isSwitchEnable.element
            ) {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.chat_message_select_days),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (isCustom.element && dialogBinding.edtDays.text.toString().trim()
                        .isNotEmpty()
                ) {
                    duration.element =
                        dialogBinding.edtDays.text.toString().toInt()
                }
                activity.periodicClearChat(
                    duration.element,
                    isSwitchEnable.element, channelId, ""
                )
            }
        }

        /**
         * Closes the auto-clear dialog through the stored reference.
         */
        private fun autoClearCancel(activity: ChatMessageActivity, v: View) {
            activity.autoClearDialog!!.dismiss()
        }
    }
}
