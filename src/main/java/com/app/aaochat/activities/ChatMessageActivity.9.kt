package com.app.aaochat.activities

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.customview.MentionEditText
import com.cocosw.bottomsheet.BottomSheet
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.google.gson.internal.LinkedTreeMap
import com.sndkcorp.aaochat.R

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick,
    MentionEditText.CommitListener, UserMergeListener, hani.momanii.supernova_emoji_library.helper.b,
    MenuEditText.PopupListener, ItemClickListener {
    private var chatMessageAdapter: ChatAdapterAdapter? = null
    private var autoOpenEditor = false
    private var fileName: String = ""
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var chat_type: Int = 0
    private var attachmentList = ArrayList<String>()
    private var channelRecentModel: Message? = null
    private var ATTACH_EXISTING_REQUEST = 205
    private lateinit var activity: Activity
    private var userId: String = ""
    private var scheduleTimeSet = ""
    private var isTrashed = false
    private var arrayList: ArrayList<Message> = ArrayList()

    private fun showBottomMenu() {
        var showBlockUser = false

        bottomMenuOptions = BottomSheet.Builder(this).apply {
            sheet(R.menu.menu_chat_message)
            // showBlockUser is captured as a variable, not copied. The listener reads the value
            // assigned further down at the moment an item is clicked, so selectedMenu learns
            // whether the choice was block or unblock.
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


        // Personal chats show add-member, and every other type hides both add-member and block.
        // Later branches refine this per type.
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

        // The config switch overrides the unconditional visibility set just above.
        if (ApplicationClass.frontendChatConfiguration?.showAutoClear == true) {
            bottomMenu.findItem(R.id.action_self_destruct_all_message).isVisible = true
            // Being listed in autoclear means auto-clear is on for this user, so the item offers
            // to turn it off.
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

            // The block item shows when nobody has blocked the channel, or when the current user
            // is the one recorded in blockedBy. That way only the blocker is offered Unblock.
            bottomMenu.findItem(R.id.action_block_user)?.isVisible =
                if (channelRecentModel?.channel?.blockedBy.isNullOrEmpty()) {
                    true
                } else {
                    !channelRecentModel?.channel?.blockedBy.isNullOrEmpty() && channelRecentModel?.channel?.blockedBy.equals(
                        userId
                    )
                }
            // Same test as the visibility rule above: an empty blockedBy means the action blocks,
            // anything else means it unblocks.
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
                // Group channels are expected to carry a channel with a non-null admin list here;
                // a null one throws.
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

        // Only a still-visible mute item is relabelled, so broadcast groups, which hid it earlier,
        // are left untouched. Muted state is checked against the userId stored in preferences, not
        // the userId field.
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
        // Items were changed after build(), so the sheet is refreshed to show the new titles and
        // visibility.
        bottomMenuOptions.invalidate()
    }

    /**
     * The result returns to onActivityResult under ATTACH_EXISTING_REQUEST (205); autoOpenEditor
     * is cleared before leaving.
     */
    private fun openExistingMediaAttachment(dialog: Dialog) {
        autoOpenEditor = false
        startActivityForResult(
            Intent(activity, MediaActivity::class.java)
                .putExtra(Constant.mediaActivity_intentData_key_existingAttachment, true),
            ATTACH_EXISTING_REQUEST
        )
        dialog.dismiss()
    }

    private fun openExistingDocumentAttachment(dialog: Dialog) {
        autoOpenEditor = false
        openDocumentPicker()
        dialog.dismiss()
    }

    private fun dismissExistingAttachmentDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Snooze and reminder keep the composed message, while other actions discard it. The chosen
     * time, label colour, toolbar and selection are reset in every case.
     */
    private fun cancelListDialog(strAction: String, dialog: DialogInterface) {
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
     * The dialog is dismissed before ScheduleActivity starts, and its result comes back under
     * request code 2221. The draft is cleared right after launch.
     */
    private fun openScheduleScreen(dialog: DialogInterface) {
        dialog.dismiss()
        val intent = Intent(this, ScheduleActivity::class.java)
        intent.putExtra(Constant.scheduleActivity_intentData_key_channelRecentModel, channelRecentModel)
        startActivityForResult(intent, 2221)
        clearSendMessage()
    }

    /**
     * A draft survives dismissal only when a schedule time was picked or the action is snooze.
     */
    private fun onListDialogDismissed(strAction: String) {
        if (scheduleTimeSet.isNullOrEmpty() && strAction != "snooze") {
            clearSendMessage()
        }
    }

    private fun confirmListDialog(strAction: String, dialog: AlertDialog) {
        // A snooze with a chosen time sends the reminder as UTC milliseconds parsed with the
        // dd-MM-yyyy HH:mm:ss format. Without a time, the user only gets a toast.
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
     * Plays the last recorded fileName. If loading fails, player stays assigned but unstarted, and
     * stopPlaying still releases it.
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
     * The file is named from the current epoch milliseconds in cacheDir, e.g. "<millis>.mp3".
     * MediaRecorder needs the source set before the output format, and the format before the
     * output file and encoder.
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
     * Looks up the first message whose messageId matches. If none matches, only the list refresh
     * and the service stop below happen.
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
            timber.log.c.a("arpan==> value of metadata" + arrayList[value].meta_data)
            // meta_data must be the Gson LinkedTreeMap; any other type throws ClassCastException.
            // The map is changed in place, so the list entry itself now carries the string
            // "false".
            var map = arrayList[value].meta_data as LinkedTreeMap<String, Any>

            if (map.containsKey("enabled")) {
                map.remove("enabled")
            }
            map.put("enabled", "false")
        }
        chatMessageAdapter?.notifyDataSetChanged()
        timber.log.c.a("Stop service call from chat message activity")
        // The background service is stopped whether or not a matching message was found.
        Constant.stopBackgroundService(activity)
    }

    /**
     * Safe to call with no player; it just leaves player null.
     */
    private fun stopPlaying() {
        player?.run {
            release()
        }
        player = null
    }

    /**
     * Only a successful stop attaches the file and sends it by clicking the send button. If stop
     * throws, nothing is sent. The recorder reference is cleared either way.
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

    private fun toggle() {
        if (menuKeyboard.isShowing) {
            menuKeyboard.dismiss()
        } else {
            menuKeyboard.show()
        }
    }

    companion object
}
