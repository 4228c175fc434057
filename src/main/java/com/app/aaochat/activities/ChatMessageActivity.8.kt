package com.app.aaochat.activities

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_messageId
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_subject
import com.app.aaochat.utils.Constant.Companion.chatMessageActivity_intentData_key_type
import com.app.aaochat.utils.Constant.Companion.getCurrentUtcTime
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import com.sndkcorp.aaochat.R

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {

    private lateinit var userId: String

    private var chatMessageController: ChatMessageController? = null
    var linearLayoutManager: LinearLayoutManager? = null
    private var channel_id = ""
    private var messageId = ""
    private var type = ""

    private var typingHander: Handler? = null
    private var subject: String? = null

    private var channelRecentModel: Message? = null

    private lateinit var popupListener : SoftKeyBoardPopup.PopUpClickListener

    /**
     * Reads the channel, subject, type and scroll target from the intent, wires every listener,
     * loads messages and applies auto-clear.
     */
    private fun setId(intent: Intent) {
        chatMessageController = ChatMessageController(this)
        // Selection mode and count are static on the adapter, so they are reset here to stop a
        // selection from an earlier chat carrying over.
        ChatAdapterAdapter.isSelectmessage = false
        ChatAdapterAdapter.selectCount = 0
        // The extra must hold a Message with a non-null channel. `as?` turns a missing or mistyped
        // extra into null, and the `!!` calls below then throw.
        channelRecentModel = intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage)) as? Message
        val scrollMessageId = intent.extras?.getString(chatMessageActivity_intentData_key_messageId, "")
        subject = intent.extras?.getString(chatMessageActivity_intentData_key_subject, "")
        if (intent.hasExtra(chatMessageActivity_intentData_key_type)) {
            // `!!` cannot fail here: hasExtra implies extras exist, and getString with a default
            // never returns null.
            type = intent.extras?.getString(chatMessageActivity_intentData_key_type, "")!!
        }

        // The meeting option is shown only when a frontend chat configuration exists and enables
        // video meetings.
        if (ApplicationClass.frontendChatConfiguration != null && ApplicationClass.frontendChatConfiguration!!.showVideoMeeting) {
            binding.constraintLayoutMeeting.visibility = View.VISIBLE
        } else {
            binding.constraintLayoutMeeting.visibility = View.GONE
        }

        // This log runs before channel_id is assigned, so it always prints an empty channel_id
        // next to the model's id.
        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channel!!.id}"
        )

        channel_id = channelRecentModel!!.channel!!.id.toString()
        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channelId}"
        )

        showlog(
            "chatMessageActivity channel_id ${channel_id} channel id ${channelRecentModel!!.channel!!.id}"
        )

        showlog("chatMessageActivity channel_id  getAreaGroupId  " + channelRecentModel!!.channel!!.areaGroupId)

        setLocalData()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recycleViewChatMessage.layoutManager = linearLayoutManager
        // The no-argument Handler binds to the looper of the thread calling setId.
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

        // popupListener is lateinit and must be assigned before setId runs, or this line throws
        // UninitializedPropertyAccessException.
        menuKeyboard = SoftKeyBoardPopup(this,binding.linearChat,binding.emojiIconEditTextMessageChat,binding.frameAttachment)
        menuKeyboard.setPopUpClickListener(popupListener)

        binding.recordButton.setListenForRecord(false)
        binding.recordButton.setOnRecordClickListener(ChatMessageRecordListener(this))
        binding.emojiIconEditTextMessageChat.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every text change, so each keystroke triggers a typing emit.
                isTypingSocketEmit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.emojiIconEditTextMessageChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // handlePlusIconStatus(true) is called only when the attachment options are
                // visible at the moment the input gains focus.
                if (binding.constraintLayoutAttachmentOptions.visibility == View.VISIBLE) {
                    handlePlusIconStatus(true)
                }
            }
        }

        binding.recycleViewChatMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(-1) is false only when the list cannot move further up.
                if (!binding.recycleViewChatMessage.canScrollVertically(-1)) {

                    //top of list
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // A position above 0 means items exist before the visible window. The sum
                        // check below is the same end-of-list test used in onScrolled, for example
                        // 10 + 40 == 50.
                        if (linearLayoutManager!!.findFirstVisibleItemPosition() > 0) {
                            val visibleItemCount: Int = linearLayoutManager!!.getChildCount()
                            val totalItemCount: Int = linearLayoutManager!!.itemCount
                            val pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()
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

                // Every state change is stored, including non-idle ones, so scrollState always
                // reflects the latest gesture.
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

                // findFirstVisibleItemPosition returns 0 at the first item and -1 (NO_POSITION)
                // when nothing is laid out. The new-message icon is hidden in both cases and shown
                // otherwise.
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
                if (dy > 0) {
                    showlog("***dy***  IF dy " + dy)
                } else {
                    showlog(TAG + " Scrolling down Scrolling down loading " + loading)
                    showlog("***dy***  Else dy " + loading)
                    // `loading` is cleared before the fetch so that further onScrolled calls in
                    // the same gesture don't start duplicate loads. It applies only when dy <= 0
                    // and the last item is visible, for example 8 visible + 42 first visible == 50
                    // total.
                    if (loading) {
                        if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                            loading = false
                            // An empty id loads the next page without scrolling to a particular
                            // message.
                            getLocalMessages("")
                        }
                    }
                }
            }
        })
        messageId = ""
        // scrollMessageId is "" when the extra is absent. It is null only when the intent has no
        // extras at all, and the earlier `!!` calls fail first in that case.
        getLocalMessages(scrollMessageId!!)

        // userId is lateinit and must be set before this line. The channel is cleared only when
        // its autoclear list contains this user, and the current UTC time is passed as the
        // timestamp.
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


    companion object
}
