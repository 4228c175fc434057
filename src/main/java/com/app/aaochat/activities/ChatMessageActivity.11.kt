package com.app.aaochat.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.GroupUserListAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.location.LiveLocationActivity
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import io.socket.client.Ack
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener,
    MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener,
    hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener,
    ItemClickListener {

    // [start] data members
    private lateinit var mCurrentPhotoPath: String
    private lateinit var isLastSeen: String
    private var replyMessage: Message = Message()
    private var channel_id: String = ""
    private var userProfileName = ""
    private var userProfileId = ""
    private var scrollToPostition = false
    private var type: String = ""
    private var chat_type: Int = 0
    private var usersGroupList = ArrayList<UserRecentModel>()
    private lateinit var ackJoinChannel: Ack
    private lateinit var userId: String
    private lateinit var  activity: Activity
    @SuppressLint("SimpleDateFormat")
    private val imageDateFormat: SimpleDateFormat = SimpleDateFormat()

    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null
    private val REQUEST_VIEW_IMAGE = 0
    private var forwardFlag = false
    private var mActionMode: ActionMode? = null
    private var isTrashed: Boolean = false
    private lateinit var selectedUserList: ArrayList<UserRecentModel>
    private var arrayListTemp: ArrayList<Message> = ArrayList()
    private var uri: Uri? = null
    private var photoFile: File? = null
    lateinit var searchUserListAdapter: GroupUserListAdapter

    private lateinit var timestamp: String

    var arrayList = ArrayList<Message>()

    // function to let's the user to take picture using camera and get uri
    fun getTakePhotoUri(context: Context?): Uri? {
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
                // Kept with a "file:" prefix so the path can be read back as a URI once the camera
                // returns.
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
                // This branch registers the file with MediaStore, with the DATA column pointing at
                // the pre-created file, so the camera writes into that path. A null insert result
                // throws here and the method returns null, but photoFile stays set to the new
                // file.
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
        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
        binding.includeChatToolbar.txtUserStatus.text =
            "" + this.usersGroupList.size + " " + this?.resources?.getString(R.string.members)
        userDPimageLoad(Constant.userUserThumbUrl, "", userProfileName, userProfileId)

        // Works on a copy so removing the current user from the search list leaves the caller's
        // list intact.
        val usersGroupList2: ArrayList<UserRecentModel> = ArrayList<UserRecentModel>()
        usersGroupList2.addAll(usersGroupList)
        for (i in 0 until usersGroupList2.size) {
            Constant.replaceLocalNameInUserList(usersGroupList2.get(i))
        }
        for (i in 0 until usersGroupList2.size) {
            val userRecentModel = usersGroupList2[i]
            if (userRecentModel.user_id.equals(userId)) {
                // Only the first matching entry is removed. The break is required because removeAt
                // shifts the remaining indices.
                usersGroupList2.removeAt(i)
                break
            }
        }
        if (chat_type == ChannelType.GROUP.type && usersGroupList2.size > 0) {

            // The chat adapter gets the full list, including the current user, while the mention
            // list gets the trimmed copy.
            chatMessageAdapter?.setUserGroupList(usersGroupList)
            chatMessageAdapter?.setSearchText("", true)

            val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
            binding.recycleViewGroupUserList.layoutManager = layoutManager
            searchUserListAdapter = GroupUserListAdapter(this, usersGroupList2, this)
            binding.recycleViewGroupUserList.adapter = searchUserListAdapter
            binding.recycleViewGroupUserList.hasFixedSize()
            // Beyond 7 members the mention list is capped at 400 pixels high so it scrolls instead
            // of covering the chat.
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
        Constant.showlog("chatMessageActivity joinChannel joinChannel ")

        var userId: String? = ""
        isLastSeen = ""

        if (message?.channel?.channelType == ChannelType.PERSONAL.type) {

            if (message != null &&
                message.channel?.users != null
            ) {
                for (i in 0 until message.channel!!.users!!.size) {
                    // The local userId shadows the field. This compares against the signed-in
                    // user, and the other participant of a personal chat becomes the join target.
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
        // Emits only on a connected socket. Otherwise no join is sent and nothing retries from
        // here. ackJoinChannel must be assigned before this call or the lateinit access throws.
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
        // No mention list exists until groupListAdapter has built the adapter, so selections
        // before then are ignored.
        if (!this::searchUserListAdapter.isInitialized) {
            return
        }
        // selectedUserList must already be initialized. Entries are appended without a duplicate
        // check.
        selectedUserList.add(userRecentModel)
        val str = userRecentModel.full_name
        var txtMessage = binding.emojiIconEditTextMessageChat.text.toString()
        // drop the typed "@search" text before appending the chosen name
        val lengthForRemove =
            ("@" + searchUserListAdapter.getStrSearchText()).length
        val newMessageLength = txtMessage.length - lengthForRemove
        // When the field is shorter than the typed mention, the whole text is cleared instead of
        // taking a negative length.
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
        Constant.showlog("ChatMessageActivity messageClick messageClick $position message action action $action")
        if (action.equals("permission", true)) {
            if (!permissionIfNeeded(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The directory is created only when permissionIfNeeded returns false for write
                // access.
                FileHelper.createDirectory(activity)

            }
        } else if (action.equals("tag", true)) {
            // tag clicks need no handling here
        } else if (action.equals("image", true)) {
            var intent = Intent(this, ProfilePictureActivity::class.java)
            intent.putExtra(Constant.ProfilePictureActivity_intentData_key_message, message)
            intent.putExtra(Constant.ProfilePictureActivity_intentData_key_profile, true)
            // Passes the channel's trashed state so the viewer can adapt its options.
            intent.putExtra(
                Constant.ProfilePictureActivity_intentData_key_isChannelStrashed,
                isTrashed
            )
            startActivityForResult(intent, REQUEST_VIEW_IMAGE)
        } else if (action.equals("reply", true)) {
            Constant.showlog("ChatMessageActivity messageClick messageClick $position message message getreply_of ${message.getreply_of()}")
            var scrollPosition = -1
            val messageIdToScroll = message.getreply_of()
            if (messageIdToScroll != null) {
                var index = 0
                // First try the messages already loaded, comparing ids without regard to case.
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
                    // A reply with no stored timestamp cannot be looked up locally, so the click
                    // is dropped.
                    timestamp = (message.reply?.timestamp ?: "").toString()
                    if (timestamp.isEmpty()) {
                        return
                    }
                    // Loads local messages starting 10000 below the replied message's timestamp,
                    // so the target and some context before it are included. For example, a
                    // timestamp of 50000 queries from 40000.
                    val timestampLast = timestamp.toLong() - 10000
                    val messageListTemp = chatMessageController!!.getMessageByChannelByTimestamp(
                        channel_id, userId, timestampLast
                    )

                    arrayListTemp = messageListTemp
                    updateChatMessageList(messageListTemp, false)
                    sortIng()
                    setAdapter()
                    // The list has just been rebuilt and re-sorted, so the index must be searched
                    // again rather than reused.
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
                        // The message is neither loaded nor stored locally, so it is fetched from
                        // the server. The flag asks for a scroll once that fetch completes.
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
        val count = position

        // A positive count switches to the selection toolbar. Zero or less ends any action mode
        // and resets the forward and reply state.
        if (count > 0) {
            Constant.showlog("messagelongClick messagelongClick   count.toString() $count")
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
        // The network check runs before the progress dialog, so an offline tap shows only the
        // error message.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
            return
        }
        Constant.showlog("*****showProgressDialog muteChat  4179*********")
        Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["channel_id"] = channel_id
        // The server expects an integer: 1 mutes and 0 unmutes.
        map["mute_status"] = if (isMute) 1 else 0
        ApiInterface.APIRest_2.create().muteChannel(Constant.getAuthHeader(this), map).enqueue(
            MuteChatCallback(
                this
            )
        )
    }

    override fun numberClick(text: String, action: String) {
        Constant.showlog("numberClick numberClick text = $text  action $action")
        Constant.openCallAndCopyDialog(this, text)
    }
}
