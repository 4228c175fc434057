package com.app.aaochat.activities

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick, MentionEditText.CommitListener,
    UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    companion object


    private var userProfileName: String = ""
    private lateinit var userId: String
    private var channelRecentModel: Message? = null

    private var chat_type: Int = 0
    private var user_name_display: String = ""
    private var userProfileId: String = ""
    private var arrayList: ArrayList<Message> = ArrayList()
    private var usersGroupList: ArrayList<UserRecentModel> = ArrayList()
  private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var chatMessageController: ChatMessageController? = null
    private var savedByUserList: ArrayList<UserRecentModel> = ArrayList()
   private var type: String = ""
    private var isTrashed: Boolean = false
    private var timestamp: String ="";


    private fun clearChanelAutoFromSocket(channel: Channel, activity: ChatMessageActivity) {
        try {
            if (channel.periodicClear != null) {

                // The request banner shows only for an unapproved personal channel whose
                // auto-clear was configured by the other user. The comparison with userId is
                // case-sensitive. Every other state falls to the else branch.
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
                        if (channel.periodicClear!!.duration == 1) "day" else "days"

                    activity.binding.txtAutoClearMessage.text = activity.user_name_display + " has requested you to enable auto clear of messages after " + channel.periodicClear!!.duration + " " + s + "?"

                } else {
                    Constant.showlog("*******utoClearFromSocket******* *************else part call*************")

                    if (channel.periodicClear!!.approved == true && channel.periodicClear?.duration != null && channel.periodicClear?.approvedDate != null && channel.periodicClear?.approvedDate!!.isNotEmpty() && channel.periodicClear?.approved == true) {

                        val days = channel.periodicClear?.duration!!
                        // The approval date is turned into milliseconds so it can be compared with
                        // message timestamps, which are parsed as Long below.
                        val approvedDate = Constant.dateStringtoMillis(channel.periodicClear?.approvedDate!!)
                        val CurrentUtcTime = Constant.utcTime

                        Constant.showlog(
                            activity.TAG + " " + approvedDate + " approvedDate ChatMessageActivity " + "setChanelAutoClearFromSocket" + " getId " + "CurrentUtcTime--> " + CurrentUtcTime
                        )

                        // The cutoff is now minus the configured number of days, in milliseconds.
                        // For example, 7 days is 7 × 86,400,000 = 604,800,000 ms earlier. The
                        // 1000L keeps the product in Long, because in Int it would overflow past
                        // about 24 days.
                        val cDate = CurrentUtcTime - days * 1000L * 60 * 60 * 24

                        val id = channel.id
                        if (id != null) {
                            // Stored messages are deleted only when the channel has an id. The
                            // in-memory list below is filtered either way.
                            chatMessageController?.deletePeriodicMessageByTimestamp(days, Constant.utcTime, approvedDate, id)
                        }

                        // Messages sent after the approval that are older than the configured number of days
                        val removeList = arrayList.filter { it.timestamp!!.toLong() > approvedDate && it.timestamp!!.toLong() < cDate && approvedDate <= cDate }

                        Constant.showlog(activity.TAG + " MessageDataSource deletePeriodicMessageBy " + " removeList Size--> " + removeList.size)
                        // The adapter is refreshed only when something was actually removed. When
                        // the approval is newer than the cutoff, approvedDate <= cDate fails and
                        // nothing is removed.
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

            // Any exception, including a null timestamp or periodicClear field reached through !!,
            // is logged here and ends the update. Views changed before the failure keep their new
            // state.
            Constant.showlog("***Exception**** *****setPEriodicallly******" + e.localizedMessage)
        }
    }

    fun setDisplayValue() {
        Constant.showlog("****setDisplayValue****** ************chat_type*************" + chat_type)
        Constant.showlog("****setDisplayValue****** ************isTrashed*************" + isTrashed)

        // View changes must happen on the main thread. runOnUiThread runs the block at once when
        // already on it, otherwise it posts the block.
        runOnUiThread { applyDisplayValue(this) }
    }

    /**
     * This requires channelRecentModel and its channel to be non-null, because every branch
     * dereferences them with !!. Which views are shown depends on chat_type.
     */
    private fun applyDisplayValue(activity: ChatMessageActivity) {
        if (activity.chat_type == ChannelType.PERSONAL.type) {
            // A trashed personal chat hides the input area and the user status. Status is
            // refreshed only while the chat is not trashed.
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
                // The group list adapter is rebuilt only when the channel has a user list.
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
     * Every control in the auto-clear dialog is enabled or disabled together. The text view is
     * also hidden when the controls are disabled, rather than only greyed out.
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

}
