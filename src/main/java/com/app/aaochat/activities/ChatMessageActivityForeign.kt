/*
 * Runs the chat message screen's socket handlers, lifecycle overrides, toolbar menu builders and
 * attachment picker callbacks. Socket payloads are posted with runOnUiThread either to
 * chatMessageController, which updates stored messages, or to callActivity for call signalling.
 * getMessages emits a paged request, and the reply reaches onGetMessageCallback, which stores the
 * page and rebuilds the adapter. onResume registers the screen as the application's chat callback
 * listener and onDestroy removes it; onStart and onStop pair the logout receiver. onResume,
 * onPause and refreshRightMenu share the skipMemory flag that decides when Glide's memory cache is
 * cleared.
 */
package com.app.aaochat.activities

/*
 * Foreign blocks of ChatMessageActivity: members found in ChatMessageActivity.12.kt and .21.kt (and
 * one in .20.kt, marked below) that
 * name classes nothing else in this app has (ChatProvider, FMSPrivateDB, RoomAck, AdvanceDetailsActivity,
 * sharedPreferenceManager, ...) or override listener methods no supertype of the screen declares.
 * No job reaches them and they do not compile; they are kept here verbatim, out of the build.
 */

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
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
import com.facebook.drawee.view.SimpleDraweeView
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText.PopupListener
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.iceteck.silicompressorr.SiliCompressor
import com.nordaro.freakycoder.mediapicker.galleries.Gallery
import com.otaliastudios.autocomplete.Autocomplete
import com.shain.messenger.MessageSwipeController
import com.sndkcorp.aaochat.BuildConfig
import com.sndkcorp.aaochat.R
import com.sndkcorp.aaochat.databinding.ActivityChatMessageBinding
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
import org.json.JSONArray
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

/**
 * The bodies below refer to this@ChatMessageActivity and to that activity's fields and views, so
 * this, binding, channel_id and the rest are read in the sense of that screen.
 */
class ChatMessageActivityForeign {
    // from ChatMessageActivity.12.kt
    fun getMessages(messageId: String, isRefreshList: Boolean) {

        try {
            // Payload is channel_id, the anchor messageId and Constant.limit, and
            // getMessageCallBackListner(messageId, isRefreshList) receives the acknowledgement.
            // With no network, a null socket or a disconnected socket nothing is sent or queued,
            // and exceptions are swallowed, so callers get no signal that the request did not go
            // out.
            if (Constant.isNetworkAvailable(this@ChatMessageActivity)) {
                val jsonObject = JSONObject()
                jsonObject.put("channel_id", channel_id)
                jsonObject.put("message_id", messageId)
                jsonObject.put("limit", Constant.limit)
                Constant.showlog("getMessages messageId $channel_id $messageId $limit")
                if (ApplicationClass.mSocket != null) {
                    if (ApplicationClass.mSocket!!.connected()) {
                        ApplicationClass.mSocket!!.emit(
                            Constant.EVENT_GET_MESSAGES, jsonObject,
                            getMessageCallBackListner(messageId, isRefreshList)
                        )
                    }
                }
                return
            }
        } catch (e: Exception) {
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onResume() {
        super.onResume()
        try {
            findViewById<TextView>(R.id.textView3).clearFocus()
            // The screen is registered both locally and in ApplicationClass, so socket events
            // reach the overrides below while it is in front; onDestroy clears both registrations.
            mChatSocketCallBackListner = this
            ApplicationClass.setChatMessageActivityCallBackListner(this)

            // skipMemory acts as a one-shot flag: when set, the Glide clear and menu rebuild are
            // skipped once and the flag is reset; otherwise Glide's memory cache is cleared and
            // refreshRightMenu rebuilds the toolbar buttons.
            if (!skipMemory) {
                Glide.get(this).clearMemory()
                refreshRightMenu()
            } else {
                skipMemory = false
            }
            // The same viewToolbar(false, 2) call also follows a loaded page in
            // onGetMessageCallback.
            viewToolbar(false, 2)
        } catch (i: Exception) {
            Constant.showlog("Exception ChatMessageActivity onResume : " + i.message)
        }
    }

    // from ChatMessageActivity.12.kt

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means the next resume clears Glide memory and rebuilds the menu
        // unless skipMemory is set again before then.
        skipMemory = false
        binding.textView3.clearFocus()
        // soft must already be set when the screen first pauses, because this !! sits outside any
        // try, unlike the body of onResume.
        if (soft!!.isShowing) soft!!.dismiss()
    }

    // from ChatMessageActivity.12.kt
    override fun onDestroy() {
        Constant.showlog("ChatMessage Activity OnDestroyed channelId = $channel_id")
        // The listener is removed before the try, so no later socket event is routed here even if
        // a cleanup step throws.
        ApplicationClass.removeChatMessageActivityCallBackListner()
        mChatSocketCallBackListner = null
        try {
            chatMessageController?.onDestroy()
            binding.textView3.hideRealKeyboard()
            // All cleanup from the controller down shares one try, so a throw at any step skips
            // the steps after it, including onDestroyRecord.
            recyclerView.adapter = null
            recyclerView.clearOnScrollListeners()
            if (searchAdapter != null) searchAdapter!!.removeClickEvent()
            if (searchRecyclerView!!.adapter != null) searchRecyclerView!!.adapter = null
            onDestroyRecord()
        } catch (ignored: Exception) {
        }
        // super.onDestroy() runs last and outside the try, so it is reached whether or not the
        // cleanup threw.
        super.onDestroy()
    }

    // from ChatMessageActivity.12.kt
    override fun getMessageForPagination(messageId: String) {

        Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground getMessageForPagination*****")
        // Both pagination entry points request the page anchored at the given id with
        // isRefreshList true; only the logged label differs.
        getMessages(messageId, true)
    }

    // from ChatMessageActivity.12.kt
    override fun getMessageForAnchorPagination(anchorMessageId: String) {
        Constant.showlog("*********callGetMessage*********** *****getMessages call from onAppForeground getMessageForAnchorPagination*****")
        getMessages(anchorMessageId, true)
    }

    // from ChatMessageActivity.12.kt
    override fun onMessage(data: JSONObject) {
        Constant.showlog("$TAG  onMessage call from CHatMessage$data")
        // The payload is only logged; the chat is rebuilt by callRefreshChat on the UI thread, not
        // from data.
        runOnUiThread(Runnable { callRefreshChat() })
    }

    // from ChatMessageActivity.12.kt
    override fun onMessageDelete(data: JSONObject?) {

        // data is dereferenced with !!, and getString throws JSONException when channel_id is
        // absent; neither is caught here. Deletes for other channels are dropped, and a matching
        // one goes through updateMessage, the same controller path used for emoji updates, acks,
        // sends and edits.
        val chnl_id = data!!.getString("channel_id")
        if (chnl_id.isNotEmpty() && chnl_id.equals(channel_id)) {
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data, this@ChatMessageActivity)
            })
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onMessageUpdate(data: JSONObject?) {

    }

    // from ChatMessageActivity.12.kt
    override fun onMessageStarred(data: JSONObject?) {
        // nothing
    }

    // from ChatMessageActivity.12.kt
    override fun onMessageCopied(data: JSONObject?) {
        // nothing
    }

    // from ChatMessageActivity.12.kt
    override fun onEmojiUpdate(data: JSONObject?) {
        try {
            // Activity.runOnUiThread runs the Runnable at once on the UI thread and otherwise
            // queues it, so when called from another thread the try covers only the posting, not
            // updateMessage itself.
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data, this@ChatMessageActivity)
            })
        } catch (e: Exception) {

        }
    }

    // from ChatMessageActivity.12.kt
    override fun onSocketAck(data: JSONObject?, socketClientId: String) {
        // For Remove Single Tick

        try {
            if (data != null) {
                // The id is read with a cast and !!, so an absent or non-string id goes to the
                // outer catch, which logs it and still falls through to the final post.
                val original_msg_id = (data["message_id"] as String?)!!
                // Linear scan for the local message with the acknowledged id; the break after the
                // first match leaves any later message with the same id unchanged.
                if ((arrayList != null) && arrayList.size > 0) {
                    for (message in arrayList) {
                        if (message.messageId.equals(original_msg_id)) {
                            // Both receipt lists are replaced with empty lists when null, so the
                            // message always leaves this step with non-null delivered_to and
                            // seen_by.
                            if (message.delivered_to == null) {
                                message.delivered_to = ArrayList<String>()
                            }
                            if (message.seen_by == null)
                                message.seen_by = ArrayList<String>()
                            try {
                                // Reply messages keep their fields. For other types the backend id
                                // from the ack is stored and is_delivered is set; if
                                // message_id_backend is absent, only this inner try fails and the
                                // controller update below still runs.
                                if (message.type != MessageType.Reply.type) {

                                    message.message_id_backend = data.getString("message_id_backend")
                                    message.is_delivered = true
                                }
                            } catch (eAck: Exception) {
                                Constant.showlog("Exception e socket chats ack: $eAck")
                            }

                        if (message != null) {
                            // Besides the in-memory field writes above, the controller receives
                            // the whole ack payload on the UI thread.
                            runOnUiThread(kotlinx.coroutines.Runnable {
                                chatMessageController!!.updateMessage(data,this@ChatMessageActivity)
                            })

                        }

                        break
                        }
                    }
                }
            }
        } catch (eAck: Exception) {
            Constant.showlog("Exception socket chats ack: $eAck")
        }
        // Runs after every ack, matched or not and even when data is null, posting
        // ChatMessageSocketRunnable with mode 0, the same mode setAttachment uses.
        runOnUiThread(ChatMessageSocketRunnable(eventName, data, this, 0))
    }

    // from ChatMessageActivity.12.kt
    override fun read_by(read_by: JSONObject?) {
        // Read receipts use mode 6 with no event name, whereas acks, member events and location
        // updates pass eventName.
        runOnUiThread(ChatMessageSocketRunnable(null, read_by, this, 6))
    }

    // from ChatMessageActivity.12.kt
    override fun delivered_to(delivered_to: JSONObject?) {

    }

    // from ChatMessageActivity.12.kt
    override fun onMember(member: JSONObject?, type: Int) {
        // The socket's type value is passed straight through as the runnable mode.
        runOnUiThread(
            ChatMessageSocketRunnable(
                eventName,
                member,
                this,
                type
            )
        )
    }

    // from ChatMessageActivity.12.kt
    override fun onLocationUpdate(data: JSONObject?, type: Int) {
        // The type argument is not used here; location updates always post with mode 9.
        runOnUiThread(ChatMessageSocketRunnable(eventName, data, this, 9))
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallAvailabilityCallback(data: JSONObject?) {
        // The web-call and signalling callbacks from here to onMessageChangeCallback forward their
        // payload to callActivity on the UI thread. callActivity is dereferenced with !! inside
        // the Runnable, so an event that arrives while it is null throws there. The Boolean and
        // socket-id overloads further down check for null instead.
        runOnUiThread(Runnable { callActivity!!.onWebCallAvailabilityCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequestInitiatedResponseCallback(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequestInitiatedResponseCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequestCanceledResponseCallback(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequestCanceledResponseCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequest(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallRequest(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallResponse(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallResponse(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallCallCut(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.onWebCallCallCut(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onCallRequest(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCallRequest(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onSuccessCallback(data: JSONObject) {
        // This is the only signalling callback that does not pass its payload on: data is ignored
        // and callActivity.sendCallOfferToPeer runs.
        runOnUiThread(Runnable { callActivity!!.sendCallOfferToPeer() })
    }

    // from ChatMessageActivity.12.kt
    override fun onResponseCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCallResponse(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onCutCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.receiveIncomingCutCallResponse(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onCallOfferCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.setRemoteReceiveOffer(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onCallAnsCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.setRemoteReceiveAnswer(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onCandidateCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.addRemoteIceCandidate(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onMeetingInfoCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onMeetingInfoCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onGroupCallCutCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onGroupCallCutCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onJoin(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.joinGroupCallSuccess(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onLeave(data: JSONObject) {
        // onLeave and onAddUser share addOrRemoveUserInList; the flag is true for a leave and
        // false for an added user.
        runOnUiThread(Runnable { callActivity!!.addOrRemoveUserInList(data, true) })
    }

    // from ChatMessageActivity.12.kt
    override fun onAddUser(data: JSONObject?) {
        runOnUiThread(Runnable { callActivity!!.addOrRemoveUserInList(data, false) })
    }

    // from ChatMessageActivity.12.kt
    override fun onMessageChangeCallback(data: JSONObject) {
        runOnUiThread(Runnable { callActivity!!.onMessageChangeRemoteCallback(data) })
    }

    // from ChatMessageActivity.12.kt
    override fun onThumbnailUpdate(data: JSONObject) {
        // Inside a Kotlin lambda this is not rebound, so the controller receives the activity as
        // its context.
        runOnUiThread(Runnable {
            chatMessageController!!.updateThumbnail(
                data,
                this
            )
        })
    }

    // from ChatMessageActivity.12.kt
    override fun onRegisterLiveShareLocation()
    {
        // The reply returns through the activity result under UPDATE_LIVE_LOCATION_STATUS.
        Intent(this, LiveLocationActivity::class.java).run {
            startActivityForResult(this, UPDATE_LIVE_LOCATION_STATUS)
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onRegisterStopLiveLocation() {

    }

    // from ChatMessageActivity.12.kt
    override fun onGetMessageCallback(data: JSONObject) {
        try {
            if (data != null) {

                // The typing indicator is removed before the channel check, so a page for another
                // channel also clears it.
                removeTyping()
                var channel_id = data.getString("channel_id")
                Constant.showlog("Cursor_string offset getMessageCallback after entering the same chat channel id= " + channel_id)
                // Pages for any channel other than the open one are ignored after that.
                if (channel_id != null && channel_id == this.channel_id) {

                    // Checking chat id exists or not for validation

                    val jsonArray = data.getJSONArray("data")

                    val myType = object : TypeToken<ArrayList<Message>>() {}.type

                    // systemMessage is reset before the size check, so an empty page for this
                    // channel also clears it.
                    systemMessage = ""
                    Constant.showlog("Cursor_string offset getMessageCallback size " + jsonArray.length())
                    // An empty page leaves the list, the empty-state view and the pagination state
                    // as they were.
                    if (jsonArray != null && jsonArray.length() > 0) {
                            findViewById<FrameLayout>(R.id.frLayoutEmpty).visibility = View.GONE
                            findViewById<TextView>(R.id.textView).text = getString(R.string.no_messages_found)
                            pagination.isLoading = false
                            // totalItems holds the size of this page only, not a running total.
                            pagination.totalItems = jsonArray.length()




                            if (last.get() != null && jsonArray.length() > 0) {
                            // last records whether the page was full: with a limit of 20, a
                            // 20-item page sets true and a 12-item page sets false.
                            last.set(jsonArray.length() >= limit)
                            if (chatMessageController == null)
                                // The controller is created here when no earlier path built it,
                                // because insertAllMessages needs one.
                                chatMessageController = ChatMessageController(this)
                           // Gson reads the raw array with the TypeToken built above. A malformed
                           // element throws to the outer catch, which logs the stack trace after
                           // the empty view is already hidden but before the adapter is rebuilt.
                           var messagesList = Gson().fromJson<ArrayList<Message>>(jsonArray.toString(), myType)

                            messagesList?.let { chatMessageController!!.insertAllMessages(channel_id, it) }

                            // setAdapter runs only after the page has been inserted through the
                            // controller, so the rebuilt list includes the new messages.
                            setAdapter()
                            viewToolbar(false, 2)
                            imgOpenMessage(false)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Constant.showlog("Cursor_string offset getMessageCallback Exception = " + e.message+" "+e.stackTraceToString())
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onSentMessageCallback(data: JSONObject) {

        try {

            // Two separate posts: the controller update and the reply-preview clear run first,
            // then callAfterSend. Each post runs at once on the UI thread or is queued in order,
            // so this sequence holds either way.
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data,this)
                cancelReplyPreview()
            })

            runOnUiThread(Runnable {
                callAfterSend()
            })

        } catch (e: Exception) {
        }

    }

    // from ChatMessageActivity.12.kt
    override fun onEditMessageCallback(data: JSONObject) {

        try {

            // Edit confirmations take exactly the same two steps as send confirmations.
            runOnUiThread(Runnable {
                chatMessageController!!.updateMessage(data,this)
                cancelReplyPreview()
            })

            runOnUiThread(Runnable {
                callAfterSend()
            })

        } catch (e: Exception) {
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onChatRedirectionCallback(data: JSONObject) {
        // Redirection ignores data and refreshes the whole chat.
        callRefreshChat()
    }

    // from ChatMessageActivity.12.kt
    override fun onAddMemberResponseCallback(data: JSONObject) {
        // Each ChatProvider list is passed to callRefreshView only when non-null, then the message
        // list is refreshed in every case.
        if (ChatProvider.getUserList() != null) callRefreshView(ChatProvider.getUserList()!!)
        if (ChatProvider.getUserAddDeleteInfo() != null) callRefreshView(ChatProvider.getUserAddDeleteInfo()!!)
        callRefreshChat()
    }

    // from ChatMessageActivity.12.kt
    override fun onJoinSuccessEmit(data: JSONObject) {
        try {
            runOnUiThread(Runnable {
                // A successful join merges the payload into the message list for the open
                // channel_id through updateMessageList.
                chatMessageController!!.updateMessageList(data, channel_id)
            })

        } catch (e: Exception) {
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onJoinErrorEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onLeaveSuccessEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onLeaveErrorEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onCallRequestErrorEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onTypingEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onSeenSuccessEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onSeenErrorEmit(data: JSONObject) {}

    // from ChatMessageActivity.12.kt
    override fun onWebCallAvailabilityCallback(error: Boolean) {
        // Unlike the JSON overloads above, these skip the call when no callActivity is attached
        // and run on the calling thread without runOnUiThread.
        if (callActivity != null) callActivity!!.onWebCallAvailabilityCallback(error)
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequestInitiatedResponseCallback(error: Boolean) {
        if (callActivity != null) callActivity!!.onWebCallRequestInitiatedResponseCallback(error)
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequestResponseCallback(caller_socket_id: String) {
        if (callActivity != null) callActivity!!.onWebCallRequestResponseCallback(caller_socket_id)
    }

    // from ChatMessageActivity.12.kt
    override fun onWebCallRequestCanceledResponseCallback(error: Boolean) {
        if (callActivity != null) callActivity!!.onWebCallRequestCanceledResponseCallback(error)
    }

    // from ChatMessageActivity.12.kt
    override fun onQueryPaginatedResponseCallback(data: JSONObject) {}
    // from ChatMessageActivity.12.kt
    override fun onProfilePicUpdate(data: JSONObject) {
        Constant.showlog("ChatMessage onProfilePicUpdate ${data}")
        // Runs on the calling thread, not through runOnUiThread, and needs chatMessageController
        // to exist because of the !!.
        chatMessageController!!.updateUserProfilePic(data)
    }

    // from ChatMessageActivity.12.kt
    override fun onDoubleTap(text: String, position: Int) {
        // The reaction shortcut popup opens only when soft exists and is not showing, so a double
        // tap while it is open does nothing.
        if (soft != null && !soft!!.isShowing) {
            // With no configured reactions, a single thumbs-up is added to the shared Constant
            // list, so the popup shows at least one shortcut and the default remains for later
            // taps.
            if (Constant.reactive_emojilist.size <= 0) {
                if (Constant.reactive_emojilist == null)
                    Constant.reactive_emojilist = ArrayList<String>()
                Constant.reactive_emojilist.add("👍")
            }
            // Indices 0 through 6 are read for these shortcut lines; a missing entry shows as
            // blank.
            txtShortCutLineOne.text =
                Constant.reactive_emojilist.getOrElse(0) { "" } + " " + Constant.reactive_emojilist.getOrElse(1) { "" } + " " + Constant.reactive_emojilist.getOrElse(2) { "" } + "  "
            // Example: with five reactions, line one shows items 0 to 2, line two shows items 3
            // and 4 and a blank for 5, and line three is empty.
            txtShortCutLineTwo.text =
                Constant.reactive_emojilist.getOrElse(3) { "" } + " " + Constant.reactive_emojilist.getOrElse(4) { "" } + " " + Constant.reactive_emojilist.getOrElse(5) { "" } + "  "
            txtShortCutLineThree.text = Constant.reactive_emojilist.getOrElse(6) { "" } + ""
            soft!!.show(binding.constraintLayoutChatContainer)
        }
    }

    // from ChatMessageActivity.12.kt
    override fun onLongEmojiiClick(text: String, position: Int) {
        // Stores the pressed position in message_Position for use after this call, and shows the
        // text in tvEmoji only when that view is set.
        message_Position = position
        tvEmoji?.text = text


    }

    // from ChatMessageActivity.12.kt
    // right swipe - reply
    override fun onSwipeRight(position: Int) {
        // position must be inside arrayList or the lookup throws. When checkIsEmoji accepts the
        // message text, the input gets focus before onReplyMessage runs.
        if (checkIsEmoji(arrayList[position].message)) editText_message_chat_message.requestFocus()
        onReplyMessage(position)
    }

    // from ChatMessageActivity.12.kt
    // for hyperlink text handle with webview
    override fun onHyperLinkOpen(uri: String) {
        try {
            val webViewIntent = Intent(this@ChatMessageActivity, WebViewActivity::class.java)
            // trim { it <= ' ' } strips leading and trailing spaces and control characters, as
            // String.trim does, before the link goes to WebViewActivity under the Text extra.
            webViewIntent.putExtra("Text", uri.trim { it <= ' ' })
            startActivity(webViewIntent)
        } catch (e: Exception) {
            Constant.showlog("Exception ChatDetailActivity hyperLink = ${e.message}")
        }
    }


    // from ChatMessageActivity.12.kt
    // For updateting delivered and seen by
    override fun onSeenDeliveredClick(position: Int) {

        // The receipt lists of the tapped message go to ChatProvider rather than into fragment
        // arguments, then ChatInfoDialogFragment is shown.
        ChatProvider.setSeenList(
            arrayList[position].seen_by, arrayList[position].delivered_to
        )
        ChatInfoDialogFragment()
            .show(supportFragmentManager, "DIALOG_FRAGMENT_TAG")
    }

    // from ChatMessageActivity.12.kt
    // for view aop
    override fun onProfileClick(position: Int) {
        // Out-of-range positions are ignored. Only a message whose event_info user id is non-null
        // and differs from the stored Constant.user_id preference opens AdvanceDetailsActivity;
        // the user's own id or a message without event_info does nothing.
        if (position < arrayList.size) {
            val message = arrayList[position]

            if (message.event_info != null && message.event_info!!.user!=null && message.event_info!!.user!!.user_id!=null
                && !message.event_info!!.user!!.user_id.equals(Constant.getSF(this)!!.getString(Constant.user_id, ""))
            ) {
                val intent = Intent(this, AdvanceDetailsActivity::class.java)
                intent.putExtra("profileType", Constant.User)
                intent.putExtra(
                    "receiverId",
                    message.event_info!!.user!!.user_id
                )
                ContextCompat.startActivity(this, intent, null)
            }
        }
    }

    // from ChatMessageActivity.12.kt
    // click for original image view
    override fun onImageClick(message: Message ,imageView:SimpleDraweeView) {
        gotoImageViewerNew(message, REQUEST_VIEW_IMAGE ,imageView)
    }


    // from ChatMessageActivity.12.kt
    override fun onRecoredUserClick(uri: String) {
    }

    // from ChatMessageActivity.12.kt
    override fun onReRecordClick() {
        // Re-recording only empties the chat box text; no recorder state is touched here.
        edittext_chatbox.setText("")

    }

    // from ChatMessageActivity.12.kt
    override fun onReSendRecordClick() {

    }

    // from ChatMessageActivity.12.kt
    override fun isRecordVisible(isVisible: Boolean) {
        // nothing
    }

    // from ChatMessageActivity.12.kt
    override fun timerCallBack(time: Long) {

    }

    // from ChatMessageActivity.12.kt
    override fun onImageSet(imageView: SimpleDraweeView, ImageUrl: String, height: Int, width: Int) {
    }

    // from ChatMessageActivity.12.kt
    override fun location_Shortener_onImageSet(
        clicked: Boolean,
        imageView: SimpleDraweeView,
        ImageUrl: String,
        height: Int,
        width: Int
    ) {
        Constant.showlog("location_Shortener_onImageSet getMapCallback onImageSet ${ImageUrl}")
        // Both branches call imgFullMap with the same view, URL and REQUEST_VIEW_IMAGE, so empty,
        // relative and http URLs are handled alike.
        if (ImageUrl.isEmpty() || !ImageUrl.startsWith("http")) {
            imgFullMap(imageView,ImageUrl ,REQUEST_VIEW_IMAGE )
        }
        else
        {
            imgFullMap(imageView,ImageUrl ,REQUEST_VIEW_IMAGE )
        }
    }

    // from ChatMessageActivity.12.kt
    override fun location_ShortenerOnImageClick(imageUrl: String, messageItem: Message) {
        // The click uses the Message overload of imgFullMap; imageUrl is not passed on.
        imgFullMap(messageItem,REQUEST_VIEW_IMAGE)
    }

    // from ChatMessageActivity.12.kt
    override fun isTextLink(isLink:Boolean)
    {

        // isInitialized guards the lateinit binding, so the call does nothing before binding is
        // assigned; a non-link never hides the send button here, it only shows it.
        if (isLink && ::binding.isInitialized)
        {
            binding.appCompactImageViewSendChatMessage.visibility=View.VISIBLE
        }
    }

    // from ChatMessageActivity.12.kt
    private fun refreshRightMenu() {
        // Rebuilds the right-hand toolbar buttons on the UI thread from an emptied layoutMenu, so
        // repeated calls do not stack buttons. Any exception, including a null layoutMenu,
        // abandons the rebuild silently.
        runOnUiThread(Runnable {
            try {

                layoutMenu!!.removeAllViews()
                if (!skipMemory) Glide.get(this).clearMemory()
                // The library-add button (type 0) needs a group, a soft popup that is not showing,
                // a non-trashed channel, a stored user, a channelRecentModel and the
                // group_info_edit permission from Constant.currentMessageEnabled.
                if (isGroup && soft?.isShowing == false && !isTrashed &&
                        sharedPreferenceManager.getString(Constant.user) != null
                        && channelRecentModel != null && Constant.currentMessageEnabled(
                        sharedPreferenceManager.getString(Constant.user),
                        getString(R.string.group_info_edit),
                        this
                )
                ) {
                    layoutMenu!!.addView(callMenuButton(R.drawable.baseline_library_add_24, 0))
                }

                // The call buttons follow three cases. With calls enabled, isAdminOnly set and
                // audio not admin-only, only audio (type 1) is added. With the same conditions
                // except audio admin-only and video not, only video (type 2) is added. Otherwise
                // both are tried, so disabled calls or isAdminOnly false also reach the last
                // branch, each button still gated by its own permission check.
                if (isGroup && soft?.isShowing == false) {

                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)
                            && Constant.isAdminOnly && !Constant.getSF(this)!!.getBoolean(Constant.audio_call_admin_only, false)
                    ) {
                        // Audio
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_audio_call),
                                this@ChatMessageActivity
                        )
                        )
                            layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))

                    } else if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)
                            && Constant.isAdminOnly && !Constant.getSF(this)!!.getBoolean(Constant.video_call_admin_only, false)
                    ) {
                        // Video
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_video_call),
                                this@ChatMessageActivity
                        )
                        ) layoutMenu!!.addView(
                                callMenuButton(
                                        R.drawable.ic_video_call,
                                        2
                                )
                        )

                    } else {
                        //  Both

                        // Audio
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_audio_call),
                                this@ChatMessageActivity
                        )
                        )
                            layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))

                        // Video
                        if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null
                                && channelRecentModel != null && Constant.currentMessageEnabled(
                                Constant.getSF(this@ChatMessageActivity)?.getString(
                                        Constant.user
                                ),
                                getString(R.string.group_video_call),
                                this@ChatMessageActivity
                        )
                        ) layoutMenu!!.addView(
                                callMenuButton(
                                        R.drawable.ic_video_call,
                                        2
                                )
                        )
                    }
                } else if (isGroup) {
                    // This branch runs when soft is showing or null, which the first check
                    // rejects, so the type-0 button is never added twice in one rebuild.
                    if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null
                            && Constant.currentMessageEnabled(
                            Constant.getSF(this@ChatMessageActivity)?.getString(
                                    Constant.user
                            ),
                            getString(R.string.group_info_edit),
                            this@ChatMessageActivity
                    )
                    ) {
                        layoutMenu!!.addView(callMenuButton(R.drawable.baseline_library_add_24, 0))
                    }
                }
            } catch (ignored: Exception) {

            }
        })
    }

    // from ChatMessageActivity.12.kt
    private fun setCallingButton() {
        try {
            // A group returns early unless search mode is on, so outside search this method only
            // builds one-to-one menus.
            if (isGroup && !isSearch) {
                return
            }
            if (layoutMenu != null)
                layoutMenu!!.removeAllViews()
            // The disconnect warning shows for a non-trashed group with calls and audio enabled
            // while Constant.relay_id is empty; in every other case the local relay_id is cleared
            // and the warning hidden.
            if (!isTrashed && isGroup && sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false) &&
                    enableAudio && Constant.relay_id == ""
            ) {
                binding.warmingDisconnected.visibility = View.VISIBLE
            }
            else
            {
                relay_id = ""
                binding.warmingDisconnected.visibility = View.GONE
            }

            // A trashed channel, or a group whose audio or video admin-only flag is set while
            // isAdminOnly holds, gets no call buttons; for a one-to-one chat only isTrashed can
            // lead here.
            if (isTrashed || isGroup && isAdminOnly && sharedPreferenceManager.getBoolean(Constant.audio_call_admin_only, false)) {

            } else if (isTrashed || isGroup && isAdminOnly && sharedPreferenceManager.getBoolean(Constant.video_call_admin_only, false)) {

            } else {
                if (isGroup) {
                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)) {
                        // For a group, each call type needs its preference key equal to 1, the
                        // outRightGroupAudio or outRightGroupVideo permission and the matching
                        // enableAudio or enableVideo flag.
                        if (sharedPreferenceManager.getInt(Constant.audio_call_key, 0) == 1) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                            Constant.user
                                    ), getString(R.string.outRightGroupAudio), this)
                            ) {
                                if (enableAudio) layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))
                            }
                        }
                        if (sharedPreferenceManager.getInt(Constant.video_call_key, 0) == 1) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupVideo), this)
                            ) {
                                if (enableVideo) layoutMenu!!.addView(callMenuButton(R.drawable.ic_video_call, 2))
                            }
                        }
                    }
                } else {
                    if (sharedPreferenceManager.getBoolean(Constant.enable_chat_call, false)) {
                        // One-to-one chats use the same keys and the same outRightGroup
                        // permissions, with the enable flag also tested in the outer condition.
                        if (sharedPreferenceManager.getInt(Constant.audio_call_key, 0) == 1 && enableAudio) {
                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupAudio), this)
                            ) {
                                if (enableAudio) layoutMenu!!.addView(callMenuButton(R.drawable.ic_audio_call, 1))
                            }
                        }
                        if (sharedPreferenceManager.getInt(Constant.video_call_key, 0) == 1 && enableVideo) {


                            if (!isTrashed && sharedPreferenceManager.getString(Constant.user) != null && channelRecentModel != null && Constant.currentMessageEnabled(Constant.getSF(this)?.getString(
                                    Constant.user
                                ), getString(R.string.outRightGroupVideo), this)
                            ) {
                                if (enableVideo) layoutMenu!!.addView(callMenuButton(R.drawable.ic_video_call, 2))
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // from ChatMessageActivity.12.kt
    private val diffInMin: Boolean
    // from ChatMessageActivity.12.kt
        private get() {
            // A fresh ChatMessageController looks up the channel and the milliseconds since its
            // updated_at are measured. Only diffHour decides: true under 60 hours, false at 60 or
            // more or when the channel or its updated_at is null. For example, 90,000,000 ms is 25
            // hours and gives true; 216,000,000 ms is exactly 60 and gives false.
            val time = ChatMessageController(this).getChannel(channel_id)
            if (time != null && time.updated_at != null) {
                val diff = Constant.currentUtcTime - time.updated_at!!
                val diffMin = diff / (60 * 1000) % 60
                val diffHour =
                    diff / (60 * 60 * 1000).toDouble()
                val diffDays = diff / (24 * 60 * 60 * 1000).toDouble()
                if (diffHour < 60) {
                    return true
                } else {

                }
            }
            return false
        }

    // from ChatMessageActivity.12.kt
    override fun onOpen(toggle: Boolean) {
        // nothing
    }

    // from ChatMessageActivity.12.kt
    override fun onStop() {
        // The message box is cleared and the controller released on every stop. The finally block
        // makes super.onStop() and the receiver unregistration run even if that cleanup throws,
        // pairing the registration in onStart.
        try {

            binding.textView3.setText("")
            chatMessageController?.onDestroy()
        } catch (e: Exception) {
        } finally {
            super.onStop()
            if (receiver != null) unregisterReceiver(receiver)
        }
    }



    // from ChatMessageActivity.12.kt
    private var emoji = false
    // from ChatMessageActivity.12.kt
    private var open = false
    // from ChatMessageActivity.12.kt
    private var isGroup = false
    // from ChatMessageActivity.12.kt
    private val hasEditAccess by lazy { Constant.hasEditAccess(
            Constant.Companion.getSF(this)!!.getString(Constant.user)
    ) }
    // from ChatMessageActivity.12.kt
    private var isFloatingLink = true
    // from ChatMessageActivity.12.kt
    private var isShowingOptionPopUp = false
    // from ChatMessageActivity.12.kt
    private var menuReply: LinearLayout? = null
    // from ChatMessageActivity.12.kt
    private var tvEmoji: BubbleTextView1? = null
    // from ChatMessageActivity.12.kt
    private var relay_id = ""
    // from ChatMessageActivity.12.kt
    private var userinfoClick = false
    // from ChatMessageActivity.12.kt
    private var receiverProfileImg: String? = ""

    // from ChatMessageActivity.12.kt
    private var isSearch = false
    // from ChatMessageActivity.12.kt
    private var searchedText = ""
    // from ChatMessageActivity.12.kt
    private var isRecord: Boolean = false
    // from ChatMessageActivity.12.kt
    override fun receivedBroadcast() {
        // The screen closes when the broadcast arrives.
        finish()
    }

    // from ChatMessageActivity.12.kt
    private fun handlingOneToOneConverstationNotification(data: JSONObject
    ) {
        // The conversation ack is sent only with a network and a socket, but the messages below
        // are processed either way.
        if (Constant.isNetworkAvailable(this)) mSocket?.emit(
            Constant.EVENT_USER_CONVERSATION_ACK, data
        )
        Constant.showlog(
            "Successfully handlingOneToOneConverstationNotification " + data.toString()
        )
        var messageArray = JSONArray()
        // data must hold a JSONArray under data or the cast throws. Each element goes to
        // handlingOneToOnemessageList with isLoop true, and an empty array does nothing.
        messageArray = data.get("data") as JSONArray
        if (messageArray.length() > 0) {
            for (j in 0 until messageArray.length()) {
                var messageJson = messageArray.get(j) as JSONObject
                Constant.showlog("step 1 : messageJson ${messageJson}")
                handlingOneToOnemessageList(messageJson,true)

            }
        }
    }


    // from ChatMessageActivity.12.kt
    private fun handlingOneToOnemessageList(
        jsonObject: JSONObject,
        isLoop: Boolean = false
    ) {
       Constant.showlog("step 2 : jsonObject ${jsonObject }")
        // Only messages for a channel already stored locally are handled; an unknown channel_id
        // emits nothing and inserts nothing.
        var channel = ChatMessageController(this).getChannel(jsonObject.getString("channel_id"))
        if (channel != null) {
            // The message ack carries the room name ROOM_ plus the channel id, e.g. ROOM_abc for
            // channel abc, and the room event then sends the same id under room_id.
            mSocket?.emit(Constant.EVENT_MESSAGE_ACK, "ROOM_" + channel.channel_id)
            val eventData = JSONObject()
            eventData.put("room_id", channel.channel_id)
            mSocket?.emit(
                Constant.EVENT_ROOM, eventData, false, RoomAck {
                    // Inside the room acknowledgement the message is looked up by
                    // message_id_backend. It is inserted only when no stored message has that
                    // backend id, so a repeated notification does not store it twice.
                    if (FMSPrivateDB.getInstance(this)!!.getMessages(
                            ChatMessageListner {
                                FMSPrivateDB.getInstance(this)!!.messageDao.getMessageByMessageId(
                                    jsonObject.getString(
                                        "message_id_backend"
                                    )
                                )

                            }, jsonObject.getString("message_id_backend")
                        ) == null
                    ) {

                        // The local time in milliseconds is added to the JSON before conversion,
                        // so it is part of the text converted into the Message.
                        jsonObject.put("currentTime", System.currentTimeMillis())
                        channel!!.created_by =
                            sharedPreferenceManager.getString(getString(R.string.user_id))
                        var cmessageList = mutableListOf<Message>()

                        var cmessage = Message().convert(jsonObject.toString())

                        // The channel's messageList is replaced by a one-item list holding only
                        // this message before insertChannelData stores the channel.
                        channel!!.messageList =  cmessageList.apply {
                            add(cmessage)

                        }
                        ChatMessageController(this).insertChannelData(channel)

                        Constant.showlog("length inn rrr 4 : ")


                    }
                    Constant.showlog(
                        "Applog>>> scheduleApiCall called"
                    )


                }
            )
        }
    }


    // from ChatMessageActivity.12.kt
    public fun checklayoutMenuValue(): LinearLayout? {
        return layoutMenu
    }

    // from ChatMessageActivity.12.kt
    fun starScrom() {
        try {

            // A failure in openForEdit is swallowed so the scroll below still runs.
            openForEdit(channelRecentModel)
        } catch (e: Exception) {
        }
        // The scroll target is starOffset together with the string stored under the Constant.star
        // preference.
        startScrollToPosition(
                starOffset, sharedPreferenceManager.getString(Constant.star)
        )
    }

    // from ChatMessageActivity.12.kt
    private fun starScromSocketSuccess() {
        try {

            openForEdit(channelRecentModel)
        } catch (e: Exception) {
        }
        // Same pattern, but it ends by starting the socket fetch for page_No instead of scrolling.
        startSocket(page_No)
    }


    // from ChatMessageActivity.12.kt
    public fun softKeyBoardUP(up: Boolean) {
        // Rising keyboard dismisses the popup first; in both cases the message field and the emoji
        // button are raised, leaving the emoji button on top.
        if (up) {
            if (soft != null) soft!!.dismiss()
            binding.ivEmoji.bringToFront()
            binding.chatInputLayout.editTextMessageCC.bringToFront()
            binding.ivEmoji.bringToFront()
        } else {
            binding.chatInputLayout.editTextMessageCC.bringToFront()
            binding.ivEmoji.bringToFront()
        }
    }

    // from ChatMessageActivity.12.kt
    fun setSearchCount(total: Int, position1: Int) {
        selectCount = total
        // A total of zero shows the fixed no-result text instead of a counter.
        if (total == 0) {
            findViewById<TextView>(R.id.tvSearchCount).text = resources.getString(R.string.searchCount_new)
        } else {
            try {
                // The counter adds the results beyond the loaded list: with total 50, 30 loaded
                // messages and position1 2, position is 20 and the label reads 23/50.
                val position = total - arrayList.size
                findViewById<TextView>(R.id.tvSearchCount).text = (position + position1 + 1).toString() + "/" + total.toString()
                // Only for the first result (position1 0) the list scrolls to position + 1, after
                // 100 ms on the main looper.
                if (position1 == 0) Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.recyclerViewChat.smoothScrollToPosition(position + 1)
                    }, 100
                )
            } catch (ignored: Exception) {
            }
        }
    }

    // from ChatMessageActivity.12.kt
    fun setCopy(message: Message) {
        // The clipboard text is the message passed through Constant.transFormLink for its
        // message_type and labelled with the app name; myClickLevel grows by one for each copy.
        val cp = ClipData.newPlainText(
                getString(R.string.app_name),
            Constant.transFormLink(message.message_type, message.message)
        )
        Constant.myClickLevel = Constant.myClickLevel + 1
        clipboard!!.setPrimaryClip(cp)
    }

    // from ChatMessageActivity.12.kt
    // for copying toaster text
    override fun setCopyToast(status: Boolean) {
        if (::mContext.isInitialized) // to check mContext is initialized or not
            mContext.runOnUiThread {
                if (status) {
                    return@runOnUiThread
                }
            }
    }

    // from ChatMessageActivity.12.kt
    // For Updating Attachment Files
    override fun setAttachment(messageList: ArrayList<Message>?) {
        // A null list is ignored and null entries are skipped; other messages are posted one by
        // one as mode-0 runnables, the same mode as socket acks.
        if (messageList != null) {
            for (message in messageList) {
                if (message == null) continue
                runOnUiThread(ChatMessageSocketRunnable(eventName, message, this, 0))
            }
        }
    }

    // from ChatMessageActivity.12.kt
    fun onMessageEvents(data: JSONObject) {
        ApplicationClass().onMessageEvents(data, this)
    }

    // from ChatMessageActivity.12.kt
    private var receiver: BroadcastReceiver? = null

    // from ChatMessageActivity.12.kt
    @SuppressLint("WrongConstant")
    public override fun onStart() {
        super.onStart()
        // The logout filter is registered here and unregistered in onStop, so each start and stop
        // pair registers it once.
        var intentFilter = IntentFilter("logout") // for filter wat we need just giv the filter name
        //Map the intent filter to the receiver
        setBroadcaster(this)
        registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
    }

    // from ChatMessageActivity.21.kt
    val popupListener = object : SoftKeyBoardPopup.PopUpClickListener {
        override fun onEmojiClicked() {

        }

        override fun onGalleryClicked() {
            // Below API 19 the picker uses ACTION_GET_CONTENT, otherwise ACTION_OPEN_DOCUMENT. It
            // accepts any MIME type and only openable items, allows multiple selection, and
            // returns under PICK_DOCUMENT_MULTIPLE.
            val intent = if (Build.VERSION.SDK_INT < 19) {
                Intent(Intent.ACTION_GET_CONTENT)
            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            }
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_DOCUMENT_MULTIPLE)
        }

        override fun onCameraClicked() {
            // HKCameraActivity opens for REQUEST_IMAGE_CAPTURE only while camera permission is
            // held; without it, this tap only requests the permission.
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.CAMERA)) {
                val intent = Intent(applicationContext, HKCameraActivity::class.java)
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)

            } else {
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
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val intent = Intent(applicationContext, AlbumSelectActivity::class.java)
                // Album selection is capped at 20 items through INTENT_EXTRA_LIMIT.
                intent.putExtra(AlbumSelectActivity.INTENT_EXTRA_LIMIT, 20)
                startActivityForResult(intent, PICK_IMAGE_MULTIPLE)

            } else {
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        }

        override fun onVideoFileClicked() {
            if (EasyPermissions.hasPermissions(this@ChatMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Videos come from ACTION_PICK on external media and return under
                // PICK_IMAGE_MULTIPLE, the same code as images, so the request code alone does not
                // tell the two apart.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, PICK_IMAGE_MULTIPLE)

            } else {
                EasyPermissions.requestPermissions(this@ChatMessageActivity, "", AppConst.RequestCode.STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        override fun onRequestEmoji() {

        }
    }

    // from ChatMessageActivity.20.kt: this version reads Channel fields (channelId, can_message,
    // is_auto_clear_active, auto_clear_duration, muted_messages) this app's Channel does not have;
    // the class keeps setChanelAutoClearFromSocket delegating to clearChanelAutoFromSocket.
    private fun setChanelAutoClearFromSocket(channel: Channel) {
        // The messaging, auto-clear and mute fields are copied onto channelRecentModel only when
        // the socket channel is the open one. Public, dynamic and group chats get the same four
        // fields, and any other chat type is left unchanged. channel_id and the model are
        // dereferenced with !!.
        runOnUiThread {
            if (channel.channelId == channel_id!!) {
                if (chat_type == ChannelType.PUBLIC.type || chat_type == ChannelType.DYNAMIC_CHANNEL.type) {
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
}
