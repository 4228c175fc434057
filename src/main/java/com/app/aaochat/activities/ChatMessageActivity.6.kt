package com.app.aaochat.activities

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import java.util.ArrayList
import java.util.Calendar

class ChatMessageActivity : BaseActivity(), View.OnClickListener,
    MessageLongClick,
    MentionEditText.CommitListener,
    UserMergeListener,
    hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener,
    ItemClickListener {

    companion object
    {

    }

    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var channelRecentModel: Message? = null
    private lateinit var userId: String
    private var chat_type = 0
    private var scheduleTimeSet = ""
    private var arrayList: ArrayList<Message> = arrayListOf<Message>()
    private var popupMenu: PopupMenu? = null
    var messageId = ""
    private var scrollToPostition = false
    private var replyMessage : Message = Message()
    private var replyPrivately = false
    private var isTypingFlag = false
    private var storageSaving = false

    private fun openSelectionMenu() {
        popupMenu = PopupMenu(this, binding.imgMoreChatMessageBottom)
        popupMenu?.inflate(R.menu.menu_chat_message_options)
        val menu = popupMenu?.menu
        // This list is used only for its size.
        var itemsSelected : ArrayList<Message> = arrayListOf<Message>()
        for (i in arrayList)
        {
            if(i.isselectchat == true){
                itemsSelected.add(i)
            }
        }

        // Visibility is adjusted only for group chats. Other chat types keep the menu's inflated
        // defaults.
        if(chat_type == ChannelType.GROUP.type){
            // The add-member item is shown only to channel admins.
            if(channelRecentModel?.channel?.admins!!.contains(userId)){
                menu?.findItem(R.id.action_message_add_member)?.isVisible = true
            }
            // Info and reply-privately need exactly one selected message. The choice between them
            // rests on whether replyMessage was sent by this user.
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

        popupMenu!!.setOnMenuItemClickListener { it ->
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
                        // The extra carries the ids of the selected messages, not user ids. The
                        // cast holds because arrayListOf returns an ArrayList.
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
                    // The schedule icon's tag shows whether scheduling is active. Private reply is
                    // refused while it is.
                    if(!binding.appCompactImageViewSchedule.tag.equals(R.drawable.ic_schedule_round_active)) {
                        replyPrivately = true
                        callMessageReply()
                    } else {
                        Toast.makeText(this@ChatMessageActivity,getString(R.string.selected_schedule_message),Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
            // Returning true marks every click as handled, including ids with no branch.
            true
        }
        popupMenu!!.show()
    }

    private fun recevierMessageGetting(messageId: String, isReceived: Boolean) {
                for (i in 0 until arrayList.size) {
                    // Only the first row with a matching id is updated. A "seen" receipt also
                    // marks the message delivered, and a "received" one never sets seen.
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

    internal fun recordAudio()
    {
        binding.emojiIconEditTextMessageChat.clearFocus()
        openDialog()

    }

    private fun hideTypingIndicator() {
        isTypingFlag = false
        Constant.showlog("ChatMessageActivity txtIsTypingChat runable ")
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
        binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
    }
    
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
                // timeCalendar holds today's date, not the picked one. Only its hour and minute
                // reach the result, because the date part is already stored in scheduleTimeSet.
                val timePickerDialog = TimePickerDialog(this@ChatMessageActivity, { _, hourOfDay, minute ->
                    scheduleTimeSet(timeCalendar, hourOfDay, minute, type)
                }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true)
                timePickerDialog.show()
                // Both cancel buttons behave alike. They discard the pending message and, for
                // snooze, reset the toolbar and selection.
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
        // The one-second margin keeps today selectable while earlier days are blocked. A past time
        // on today is rejected later by timeCompare.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        datePickerDialog.show()
    }

    // Appends the picked time to the picked date and schedules the reminder when it lies ahead
    private fun scheduleTimeSet(calendar: Calendar, hrs:Int, min:Int, type:String) {
        calendar.set(Calendar.HOUR_OF_DAY, hrs)
        calendar.set(Calendar.MINUTE, min)
        // The time is appended to the date text from the date picker, giving one "date time"
        // string. Seconds keep the current clock value because only hour and minute are set.
        scheduleTimeSet = scheduleTimeSet + " " + Constant.getFormatedDate(calendar.time, Constant.DATE_HH_MM_SS)
        Constant.showlog("timepicker scheduleTimeSet $scheduleTimeSet")
        // A time that timeCompare does not accept drops the pending message. In snooze mode it
        // also leaves selection mode.
        if(Constant.timeCompare(scheduleTimeSet) == true) {
                Constant.showlog("scheduleTimeSet reminder getTimeFromDate type $type")
                if(type.equals("snooze")) {
                    Constant.showlog("scheduleTimeSet reminder getTimeFromDate 2 "+Constant.getUTCTimeFromDate(scheduleTimeSet, Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS).time);
                    clearSendMessage()
                    // The combined local text is parsed in the DATE_FORMATE_DD_MM_YYYY_HH_MM_SS
                    // pattern, and its epoch milliseconds are sent as the reminder time.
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
    private fun highlightMessageAt(position: Int) {
        binding.recycleViewChatMessage.scrollToPosition(position)
        // The adapter highlights the row whose id matches this shared value. The delayed block
        // clears it after 3000 ms and rebinds the same position, so position must still index the
        // same message.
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

    private fun toggleAutoClear() {
        // A missing channel or autoclear list counts as off, so the toggle then enables
        // auto-clear.
        val isAutoClear = channelRecentModel?.channel?.autoclear?.contains(userId) == true
        enableDisableAutoClear(userId, !isAutoClear)
    }

    private fun sendWithStorageSaving(dialog: Dialog) {
        // The flag is set before sending so sendMessageToServer sees the chosen mode.
        storageSaving = true
        sendMessageToServer()
        dialog.dismiss()
    }

    private fun sendWithoutStorageSaving(dialog: Dialog) {
        storageSaving = false
        sendMessageToServer()
        dialog.dismiss()
    }

    private fun dismissSendOption(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun refreshAdapterOnPost() {
        // Deferring the refresh to the view's queue keeps it out of a layout or scroll pass in
        // progress.
        binding.recycleViewChatMessage.post {
            chatMessageAdapter?.notifyDataSetChanged()
        }
    }
    
    }
