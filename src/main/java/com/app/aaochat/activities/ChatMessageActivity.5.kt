package com.app.aaochat.activities

import android.app.Dialog
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.app.aaochat.BaseActivity
import com.app.aaochat.databinding.DialogAutoClearConfigBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {

    private var channel_id: String = ""
    private var channelRecentModel: Message? = null
    private var chat_type: Int = 0
    private lateinit var userId: String
    private var popupMenu: PopupMenu? = null
    private var autoClearDialog: Dialog? = null
    private var isTrashed: Boolean = false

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
        // The toggle title depends on whether the current user's id is in the channel's autoclear
        // list: present means "disable", absent or null means "enable".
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
            // The block item shows when no one has blocked the channel, or when the current user
            // is in blockedBy, so only the blocking side is offered Unblock.
            if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                menuBuilder.findItem(R.id.action_block_user).isVisible = true
            } else {
                if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                    menuBuilder.findItem(R.id.action_block_user).isVisible = false
                } else {
                    if (channelRecentModel?.channel?.blockedBy!!.contains(userId)) {
                        menuBuilder.findItem(R.id.action_block_user).isVisible =
                            true // for self user menu item visibility
                    } else {
                        menuBuilder.findItem(R.id.action_block_user).isVisible = false
                    }
                }
            }

            // isBlock is true when blockedBy is null or empty; it tells selectedMenu whether the
            // item blocks or unblocks. It is fixed when the menu is built, not when the item is
            // tapped.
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
            // admins is read only when the chat is not trashed and team_id is null or empty; team
            // channels never get the auto-clear item here.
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

        // Returning true marks the click as handled by this listener.
        popupMenu!!.setOnMenuItemClickListener { item ->
            selectedMenu(item.itemId, isBlock)
            return@setOnMenuItemClickListener true
        }
        showBottomMenu()
    }

    /**
     * These handlers take the activity as a parameter because companion members have no activity
     * instance of their own.
     */
    companion object {
        private fun userTypingAction(activity: ChatMessageActivity) {
            Constant.showlog("ChatMessageActivity data is typing ")
            activity.binding.includeChatToolbar.txtIsTypingChat.visibility = View.VISIBLE
            activity.binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        }

        private fun userAddedAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is userAdded $data")
            val user =
                Constant.jsonToPojo(
                    data.getJSONObject("user").toString(),
                    UserRecentModel::class.java
                )
            // Only an event for this channel that adds the current user changes anything;
            // additions of other members are ignored.
            if (data.optString("channel_id") == activity.channel_id &&
                data.getJSONObject("user")
                    .optString("user_id") == activity.userId
            ) {
                activity.channelRecentModel!!.channel!!.users!!.add(user!!)
                Constant.showlog("*****onUserAdded showNotPartOfChat*****" + activity.chat_type)
                Constant.showlog("TAG1234567890     binding.linearChatView.visibility == View.GONE ${activity.binding.linearChatView.visibility == View.GONE}")
                Constant.showlog("TAG1234567890     binding.linearChatView.visibility =${activity.binding.linearChatView.visibility}")
                // The chat view and call buttons come back only if the chat was hidden, which is
                // how a removed user gets the chat back after being re-added.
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

        private fun userRemovedAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is userRemoved $data")

            // Both ids must match, so removing another member never hides this user's chat.
            if (data.optString("channel_id") == activity.channel_id && data.optString("user_id") == activity.userId) {

                Constant.showlog("*****onUserRemoved showNotPartOfChat*****" + activity.chat_type)
                activity.binding.linearChatView.visibility = View.GONE
                activity.isTrashed = true
                activity.setCallingButtons()
                // The loop bound is computed once from the starting size; the break after removeAt
                // stops it from reading past the shrunken list. Only the first matching entry is
                // removed.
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

        private fun unBlockChannelAction(data: JSONObject, activity: ChatMessageActivity) {
            Constant.showlog("data is UnblockChannel $data")
            Constant.showlog("*****onUnBlockChannel showNotPartOfChat*****" + activity.chat_type)
            if (data.optString("channel_id") == activity.channel_id) {

                activity.binding.linearChatView.visibility = View.VISIBLE
                // An empty blockedBy makes openMenu show the item titled Block again, with isBlock
                // set to true.
                activity.channelRecentModel?.channel?.setBlockedBy("")
                activity.isTrashed = false
                activity.binding.includeChatToolbar.linearCall.visibility = View.VISIBLE
                activity.binding.includeChatToolbar.ivAudio.visibility = View.VISIBLE
                activity.binding.includeChatToolbar.ivVideo.visibility = View.VISIBLE
                activity.binding.txtUserRemoveGroup.visibility = View.GONE
                activity.binding.includeChatToolbar.txtUserStatus.visibility = View.VISIBLE
                activity.callRefreshChat()
            }
        }

        private fun autoClearSwitchChanged(
            dialogBinding: DialogAutoClearConfigBinding,
            isSwitchEnable: Ref.BooleanRef, buttonView: CompoundButton, isChecked: Boolean
        ) {
            if (isChecked) {
                dialogBinding.rgDays.visibility = View.VISIBLE
                // With the switch on, the custom day field shows only if the custom option was
                // already selected.
                dialogBinding.llCustomView.visibility =
                    if (dialogBinding.radioButtonCustom.isChecked) View.VISIBLE else View.GONE
                isSwitchEnable.element = true

            } else {
                dialogBinding.rgDays.visibility = View.GONE
                dialogBinding.llCustomView.visibility = View.GONE
                isSwitchEnable.element = false
            }
        }

        private fun autoClearDurationChanged(
            dialogBinding: DialogAutoClearConfigBinding,
            duration: Ref.IntRef,
            isCustom: Ref.BooleanRef,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Each preset sets a day count, for example radioButton10 gives 10. An id not listed
            // here leaves duration and isCustom unchanged.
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
                    // -1 marks "no preset"; the real value is read from edtDays in
                    // autoClearConfirm.
                    duration.element = -1
                }
            }
        }

        private fun autoClearConfirm(
            isCustom: Ref.BooleanRef,
            dialogBinding: DialogAutoClearConfigBinding,
            activity: ChatMessageActivity,
            duration: Ref.IntRef,
            isSwitchEnable: Ref.BooleanRef,
            channelId: String,
            v: View
        ) {
            // && binds tighter than ||. The toast shows when custom is chosen and the day field is
            // empty, or when no preset was chosen (-1) while the switch is on. With the switch
            // off, -1 goes through to periodicClearChat.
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
                    // The typed text replaces the -1 marker, so a custom "7" gives
                    // periodicClearChat(7, true, channelId, "") when the switch is on.
                    duration.element =
                        dialogBinding.edtDays.text.toString().toInt()
                }
                // A preset such as radioButton5 with the switch on gives periodicClearChat(5,
                // true, channelId, "").
                activity.periodicClearChat(
                    duration.element,
                    isSwitchEnable.element, channelId, ""
                )
            }
        }

        private fun autoClearCancel(activity: ChatMessageActivity, v: View) {
            activity.autoClearDialog!!.dismiss()
        }
    }

}
