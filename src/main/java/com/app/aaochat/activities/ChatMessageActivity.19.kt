package com.app.aaochat.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window

import androidx.appcompat.app.AlertDialog

import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.DialogButtonClickListener
import com.app.aaochat.DialogClickListener
import com.app.aaochat.SwitchDialogClickListener
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.databinding.DialogSelectAttachmentBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import org.json.JSONObject
import java.util.Collections
import java.util.Date

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {
    private var channelRecentModel: Message? = null
    private var chat_type = 0
    private var arrayList: ArrayList<Message> = ArrayList()
    private var arrayListTemp: ArrayList<Message> = ArrayList()
    var usersGroupList: ArrayList<UserRecentModel> = ArrayList()
    private var chatMessageController: ChatMessageController? = null
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private lateinit var userId: String
    private var type = ""
    var scheduleTimeSet = ""

    private lateinit var activity: Activity
    private lateinit var fileName: String
    fun showExistingAttachment() {
        val dialog = Dialog(activity, R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps cannot close the dialog. Only the three buttons below can.
        dialog.setCancelable(false)
        val bindingDialog = DialogSelectAttachmentBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        bindingDialog.txtExistingAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 2))

        bindingDialog.txtAttachment.setOnClickListener(ChatMessageClickListener(this, dialog, 3))

        bindingDialog.txtCancel.setOnClickListener(DialogClickListener(dialog, 5))
        dialog.show()
    }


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
        // -1 leaves no item checked until the user picks one.
        builder.setSingleChoiceItems(cs, -1,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Defaults to one hour ahead. Every preset below recomputes it from the
                    // current time.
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
                    // "Custom Date Time" leaves scheduleTimeSet untouched, because
                    // scheduleTimeSet(strAction) handles that choice. Each preset overwrites it,
                    // e.g. index 3 gives now plus one day.
                    if (which != 5) {
                        // Throws if formateDate returns null.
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
        // Replacing the listener after show() overrides the handler given to setPositiveButton.
        // That bypasses AlertDialog's automatic dismiss, so the listener decides when the dialog
        // closes. getButton only returns the button after show().
        dialog_list.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            DialogButtonClickListener(
                strAction,
                this,
                1,
                dialog_list
            )
        )
        // The neutral button exists only for "schedule". For other actions getButton would return
        // null here.
        if (strAction == "schedule") {
            dialog_list.getButton(DialogInterface.BUTTON_NEUTRAL).isAllCaps = false
        }
        val buttonPositive = dialog_list.getButton(DialogInterface.BUTTON_POSITIVE)
        val buttonNegative = dialog_list.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonPositive.isAllCaps = false
        buttonNegative.isAllCaps = false
    }

    fun showNotPartOfChat() {
        // A null channelRecentModel or channel throws here. The exception is caught and ignored,
        // leaving the chat view unchanged.
        try {
            Constant.showlog("****chat_type*** *****showNotPartOfChat*****$chat_type")

            if (!channelRecentModel!!.channel!!.blockedBy.isNullOrEmpty()) {
                // Only personal and group chats are switched to the blocked or removed notice.
                if (chat_type == ChannelType.PERSONAL.type || chat_type == ChannelType.GROUP.type) {
                    Constant.showlog("****BlockedBy*** " + channelRecentModel!!.channel!!.blockedBy)
                    Constant.showlog("****userId*** $userId")
                    // The wording depends on whether the current user did the blocking or someone
                    // else did.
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
        // When offline nothing is marked seen, so these messages are picked up again on a later
        // call.
        if (!Constant.isConnectingToInternet(this)) return
        val filteredArray: ArrayList<Message> = ArrayList()
        for (`object` in arrayList) {
            if (`object`.seen == false) {
                // Only unseen messages from other users count. The comparison is case-sensitive.
                if (!`object`.userId.equals(userId, false)) {
                    filteredArray.add(`object`)
                }
            }
        }
        Constant.showlog("ChatMessageActivity socketMessageRead filteredArray.size  " + filteredArray.size + "  arrayList.size " + arrayList!!.size)
        for (i in 0 until arrayList.size) {
            if (arrayList[i].seen == false) {
                if (!arrayList[i].userId.equals(userId, false)) {
                    // Flags are set locally even when messageId is null. Only messages with an id,
                    // and only with a controller present, are reported over the socket.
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
        // Posted so the list action runs on the UI thread after the flags above are updated.
        binding.recycleViewChatMessage.post(ChatMessageActionRunnable(this, 6))
    }

    fun sortIng() {
        // Builds a copy without duplicate message ids; the copy itself is not used further
        val unique = HashSet<String?>()
        val list: ArrayList<Message> = ArrayList()
        for (chat in arrayList) {
            if (unique.add(chat.messageId)) {
                list.add(chat)
            }
        }
        // Sorts by messageId as strings (nulls first), so the order is lexicographic, e.g. "10"
        // comes before "9". The reverse then gives descending order with null ids last.
        if (arrayList.size > 1) Collections.sort(
            arrayList
        ) { o1, o2 ->
            compareValues(o1.messageId, o2.messageId)
        }
        Collections.reverse(arrayList)
    }

    fun unselectAll(sendStar: Boolean) {
        // These are shared static adapter fields, so selection state is reset for every adapter
        // instance.
        ChatAdapterAdapter.selectCount = 0
        ChatAdapterAdapter.isSelectmessage = false
        for (i in arrayList.indices) {
            if (arrayList[i].getisselectchat() == true) {
                if (sendStar) {
                    val jsonObject = JSONObject()
                    jsonObject.put("message_id", arrayList[i].messageId)
                    // The star event is sent only while the socket is connected. The message is
                    // unselected either way.
                    if (ApplicationClass.mSocket != null && ApplicationClass.mSocket!!.connected()) ApplicationClass.mSocket!!.emit(
                        Constant.EVENT_MESSAGE_STAR,
                        jsonObject
                    )
                }
                arrayList[i].setisselectchat(false)
                if (chatMessageAdapter != null) {
                    // Only rows that were selected are redrawn.
                    chatMessageAdapter!!.notifyItemChanged(i)
                }
            }
        }
        if (sendStar) Constant.showmessage(
            binding.linearChat,
            getString(R.string.starred_messages_success)
        )
    }

    fun updateChatMessageList(arrayListTemp: ArrayList<Message>, afterApi: Boolean) {
        Constant.showlog(TAG + " getMessages updateChatMessageList " + arrayListTemp.size + " afterApi " + afterApi)
        for (i in arrayListTemp.indices) {
            val adapterMessage = arrayListTemp[i]
            // Matching uses Message.equals. A match updates the existing object's state in place
            // instead of adding a second copy.
            val index = arrayList.indexOf(adapterMessage)
            if (index >= 0) {
                val `object` = arrayList[index]
                `object`.setis_splash(adapterMessage.getis_splash())
                `object`.saved = adapterMessage.saved
                `object`.seen = adapterMessage.seen
                `object`.delivered = adapterMessage.delivered
                // The incoming message must carry a non-null savedBy, or this throws.
                `object`.savedBy = adapterMessage.savedBy!!
                `object`.settrashed(adapterMessage.istrashed())
                `object`.objects = adapterMessage.objects
            } else {
                // Forwarded image, video, audio or document messages that arrive without a
                // fileName get their file data filled in before being added.
                if (adapterMessage.getis_forwarded() == true) {
                    if (adapterMessage.fileName.isNullOrEmpty()) {
                        if (adapterMessage.messageType != null && ((adapterMessage.messageType == MessageType.Image.type || adapterMessage.messageType == MessageType.Video.type) || adapterMessage.messageType == MessageType.Audio.type || adapterMessage.messageType == MessageType.Document.type)) {
                            Constant.showlog("ApplicationClass message getis_forwarded = " + adapterMessage.getis_forwarded())
                            Constant.setFileData(adapterMessage)
                        }
                    }
                }
                // With afterApi each message is inserted at index 0 in turn, so a batch [a, b, c]
                // ends up as c, b, a ahead of the existing items. Otherwise the batch is appended
                // in its given order.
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
}
