package com.app.aaochat.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.AttachmentPreviewAdapter
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.ActivityChatMessageBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText.CommitListener
import com.cocosw.bottomsheet.BottomSheet
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText.PopupListener
import com.sndkcorp.aaochat.R
import java.util.ArrayList

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, PopupListener, ItemClickListener {
    var mActionMode: ActionMode? = null
    var chatMessageAdapter: ChatAdapterAdapter? = null
    var autoClearDialog: Dialog? = null

    lateinit var binding: ActivityChatMessageBinding
    var channel_id: String = ""
    var type: String = ""
    var arrayList: ArrayList<Message> = ArrayList()
    var arrayListTemp: ArrayList<Message> = ArrayList()
    var customReceiverList: ArrayList<UserRecentModel> = ArrayList()
    lateinit var callUser: UserRecentModel
    lateinit var bottomMenuOptions: BottomSheet
    var channelRecentModel: Message? = null
    var chat_type: Int = 0
    var replyMessage: Message = Message()
    var imagesPathList: ArrayList<String?> = ArrayList()
    var ACTION_REQUEST_EDITIMAGE: Int = 0
    var autoOpenEditor: Boolean = true
    var mCurrentPhotoPath: String = ""
    var forwardFlag: Boolean = false
    private lateinit var userId: String
    var activity: Activity = this
    var forwardEditedImage: String = ""
    var ATTACH_EXISTING_REQUEST: Int = 9009
    var isReplyMessage: Boolean = false
    var compressedCount: Int = 0
    var loading: Boolean = false
    var imgCount: Int = 0
    var initialRootLayoutHeight: Int? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var chatMessageController: ChatMessageController? = null

    lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter
    var liveMessageId: String = ""
    var attachmentList: ArrayList<String> = ArrayList()
    var lastUrl: String? = null
    var lastGetUrlApiCallURL: String? = null
    var firstLoad = false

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
            // size is the number of selected messages shown in the counter.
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

            // First pass shows more only for a single selection in a group; the admin check below
            // can widen this.
            if (chat_type == ChannelType.GROUP.type && size == 1) {
                binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            } else {
                binding.imgMoreChatMessageBottom.visibility = View.GONE
            }
            var showMore = false

            // Requires channelRecentModel, its channel and admins to be non-null; a null anywhere
            // in that chain throws here. Admin status only widens when the more button shows.
            if (channelRecentModel?.channel?.admins!!.contains(userId)) {
                showMore = true
            }
            // Overrides the hide above. In a group, an admin sees the more button for any
            // selection, e.g. 3 messages, while a non-admin sees it only when exactly 1 is
            // selected.
            if (chat_type == ChannelType.GROUP.type && (showMore && size >= 1 || size == 1)) {
                binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            }
            if (size == 1) {
                binding.llReplayChatMessageBottom.visibility = View.VISIBLE
                binding.llReminderChatMessageBottom.visibility = View.VISIBLE
                // Copy is offered only when replyMessage is text, so it must already hold the
                // single selected message.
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

            // If any selected message is a reminder, trashed or splash, every action is hidden
            // below, whatever the count.
            var trashedFilterList: ArrayList<Message> = ArrayList()
            for (item in arrayList) {
                // Comparing with true means a null flag counts as unset.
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
            // Runs after the size checks, so it wins over any action they made visible.
            if (trashedFilterList.size > 0) {
                binding.llReplayChatMessageBottom.visibility = View.GONE
                binding.llReminderChatMessageBottom.visibility = View.GONE
                binding.llStarChatMessageBottom.visibility = View.GONE
                binding.llForwardChatMessageBottom.visibility = View.GONE
                binding.llCopyChatMessageBottom.visibility = View.GONE
            }
            // Must run after the trashed block: a lone selected reminder gets reply back even
            // though that block hid it.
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
            // These adapter flags live in its companion, so they must be reset here or the next
            // screen would start in selection mode.
            ChatAdapterAdapter.isSelectmessage = false
            ChatAdapterAdapter.selectCount = 0
            binding.includeChatToolbar.topLayoutMain.setBackgroundColor(resources.getColor(R.color.white))
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

            binding.toolbarChatMessage.setBackgroundColor(resources.getColor(R.color.white))
            // Leaving selection always shows the more button, undoing the group rules above.
            binding.imgMoreChatMessageBottom.visibility = View.VISIBLE
            setCallingButtons()

        }
    }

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
            // The dynamic channel header and toolbar are restored only while mActionMode is still
            // set. Both branches clear it, so a second call does nothing.
            if (chat_type == ChannelType.DYNAMIC_CHANNEL.type && mActionMode != null) {
                binding.toolbarChatMessage.visibility = View.GONE
                binding.llDynamicChanelHeader.visibility = View.VISIBLE
                binding.toolbarChatMessage.visibility = View.VISIBLE

                // Reattaches the toolbar as the action bar once the contextual mode has gone.
                setSupportActionBar(binding.toolbarChatMessage)
                mActionMode = null

            } else {
                mActionMode = null
            }

        }
    }
    /**
     * Bound to the main looper, so anything posted runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())


    var forwardMessage: Message = Message()

    fun callDeleteChat() {
        // binding.linearChat is passed along with the callback so the controller has a view for
        // the delete request.
        chatMessageController?.deleteChat(binding.linearChat, DeleteChatCallback(this), channel_id)
    }

    fun closeSearch() {}

    /**
     * Applies channel settings pushed over the socket. Updates for another channel id are ignored,
     * and so are channel types other than public, dynamic and group.
     */
    private fun setChanelAutoClearFromSocket(channel: Channel) {
        // The settings change fields the UI reads, so the update is moved to the UI thread.
        // runOnUiThread runs it at once if already there.
        runOnUiThread {
            if (channel.channelId == channel_id!!) {
                if (chat_type == ChannelType.PUBLIC.type || chat_type == ChannelType.DYNAMIC_CHANNEL.type) {
                    // channelRecentModel and its channel must be set before socket updates arrive,
                    // or these assignments throw.
                    channelRecentModel!!.channel!!.can_message = channel.can_message
                    channelRecentModel!!.channel!!.is_auto_clear_active =
                        channel.is_auto_clear_active
                    channelRecentModel!!.channel!!.auto_clear_duration =
                        channel.auto_clear_duration
                    channelRecentModel!!.channel!!.muted_messages = channel.muted_messages

                } else if (chat_type == ChannelType.GROUP.type) {
                    channelRecentModel!!.channel!!.can_message = channel.can_message
                    channelRecentModel!!.channel!!.is_auto_clear_active =
                        channel.is_auto_clear_active
                    channelRecentModel!!.channel!!.auto_clear_duration =
                        channel.auto_clear_duration
                    channelRecentModel!!.channel!!.muted_messages = channel.muted_messages
                }

            }

        }
    }

    companion object {
        var STARACTIVITY: Int = 1080
    }
}
