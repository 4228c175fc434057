package com.app.aaochat.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.customview.EmojiconTextView
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.DATE_DD_MMM_YYYY
import com.app.aaochat.utils.Constant.Companion.dateString
import com.app.aaochat.utils.Constant.Companion.lastPrintDate
import com.app.aaochat.utils.Constant.Companion.showlog
import com.sndkcorp.aaochat.R
import java.util.ArrayList

class ChatAdapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DownloadListener {

    companion object {
        /**
         * Shared by every adapter instance, so selection state persists across screens until
         * reset.
         */
        @JvmField
        var isSelectmessage = true
        @JvmField
        var selectCount = 0
    }

    class SenderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {


            // Starts a call when the clicked link holds only a phone number.
            private fun onSecondNumberLinkClick(messageLongClick: MessageLongClick, listener: String) {
                showlog(" ChatAdapter linker listener setListener ===== " + listener)
                // The test strips "@+" but the call keeps the "+": "@+12345" is tested as "12345"
                // and dialled as "+12345". A bare "@12345" fails the digit test and is ignored.
                val realStringtest = listener.replace("@+", "")
                if (TextUtils.isDigitsOnly(realStringtest)) {
                    showlog(" ChatAdapter linker listener setListener isDigitsOnly str " + realStringtest)
                    messageLongClick.numberClick(listener.replace("@", ""), "call")
                }
            }

            private fun onMessageLongClick(
                message: Message,
                listType: String,
                holder: SenderViewHolder,
                messageLongClick: MessageLongClick,
                context: Context,
                craftView: View
            ): Boolean {
                // Trashed messages are not consumed, so the long press falls through to other
                // handlers.
                if (message.istrashed() == false) {
                    // Location messages cannot be selected; they show a toast but still consume
                    // the press.
                    if (!(message.messageType != null && message.messageType == MessageType.Location.type)) {
                        // With an empty listType a long press toggles this message's selection and
                        // reports the new count. Otherwise nothing is toggled and the message is
                        // only reported when it has no repeat value.
                        if (listType.isEmpty()) {
                            isSelectmessage = true
                            if (message.getisselectchat() == true) {
                                selectCount--
                                message.setisselectchat(false)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.GONE
                            } else {
                                selectCount++
                                message.setisselectchat(true)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.VISIBLE
                            }
                            messageLongClick.messagelongClick(
                                holder.itemView,
                                message,
                                selectCount
                            )
                        } else {
                            if (message.repeat.isNullOrEmpty()) {
                                messageLongClick.messagelongClick(
                                    holder.itemView,
                                    message,
                                    selectCount
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.chat_adapter_location_related_message_not_supported),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Returning true marks the long press as handled.
                    return true
                }
                return false
            }

            private fun onMessageClick(
                messageLongClick: MessageLongClick,
                message: Message,
                holder: SenderViewHolder,
                craftView: View
            ) {
                messageLongClick.messageClick(
                    message,
                    holder.adapterPosition,
                    Constant.starMessageActivity_messageClick_action_click
                )
            }

            // Starts a call when the clicked link holds only a phone number.
            private fun onFirstNumberLinkClick(messageLongClick: MessageLongClick, listener: String) {
                showlog(" ChatAdapter linker listener setListener ===== " + listener)
                // The test strips "@+" but the call keeps the "+": "@+12345" is tested as "12345"
                // and dialled as "+12345".
                val realStringtest = listener.replace("@+", "")
                if (TextUtils.isDigitsOnly(realStringtest)) {
                    showlog(" ChatAdapter linker listener setListener isDigitsOnly str " + realStringtest)
                    messageLongClick.numberClick(listener.replace("@", ""), "call")
                }
            }

            private fun onReplyClick(
                holder: SenderViewHolder,
                messageLongClick: MessageLongClick,
                message: Message,
                listType: String,
                craftView: View
            ) {
                showlog(" ChatAdapter Reply Message messageClick ==== " + holder.adapterPosition)
                // A zero count means nothing is selected, so the tap opens the reply instead of
                // changing the selection.
                if (selectCount == 0) {
                    messageLongClick.messageClick(
                        message,
                        holder.adapterPosition,
                        Constant.starMessageActivity_messageClick_action_reply
                    )
                    // The reply views stay disabled for 3000 ms so repeated taps cannot send more
                    // reply actions.
                    holder.itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).isEnabled =
                        false
                    holder.itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).isEnabled =
                        false
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).isEnabled =
                        false
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            holder.itemView.findViewById<LinearLayout>(R.id.linearReplyChatMessage).isEnabled =
                                true
                            holder.itemView.findViewById<EmojiconTextView>(R.id.txtReplyChatMessage).isEnabled =
                                true
                            holder.itemView.findViewById<AppCompatImageView>(R.id.imgUserMessageReply).isEnabled =
                                true
                        }, 3000)
                } else {
                    // While messages are selected, a tap acts like a long press. With a non-empty
                    // listType it only hides the selection overlay and leaves the count unchanged.
                    if (isSelectmessage) {
                        if (listType.isNotEmpty()) {
                            holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                View.GONE
                        } else {
                            if (message.getisselectchat() == true) {
                                selectCount--
                                message.setisselectchat(false)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.GONE
                            } else {
                                selectCount++
                                message.setisselectchat(true)
                                holder.itemView.findViewById<LinearLayout>(R.id.linearSelectView).visibility =
                                    View.VISIBLE
                            }
                        }
                        messageLongClick.messagelongClick(
                            holder.itemView,
                            message,
                            selectCount
                        )
                    }
                }
            }


        }


        // Shows or hides the date header depending on the dates of the neighbouring messages.
        private fun checkAndShowDate(
            adapterPosition: Int,
            linearDateView: LinearLayout,
            txtDateView: TextView,
            listType: String,
            message: Message,
            messageArrayList: ArrayList<Message>
        ) {
            // Throws if this message has no timestamp. Only the day is compared, so two messages
            // on the same day give equal strings.
            val currentTimeStamp = dateString(
                message.timestamp!!.toLong(),
                DATE_DD_MMM_YYYY
            )
            showlog("Date Change Logic================================>")
            showlog("Date Change mLastTimeStamp==> " + "Constant.mLastTimeStamp")
            showlog("Date Change currentTimeStamp==> " + currentTimeStamp)
            showlog("Date adapterPosition ==> $adapterPosition")
            showlog("Date messageArrayList.size ==> " + messageArrayList.size)

            showlog("Date perform up ==> ")
            // With a non-empty listType the header always shows at position 0, and that date
            // becomes lastPrintDate.
            if (adapterPosition == 0 && listType.isNotEmpty()) {
                lastPrintDate = currentTimeStamp
                linearDateView.visibility = View.VISIBLE
                txtDateView.text = lastPrintDate
            } else if (adapterPosition < messageArrayList.size - 1 && listType.isNotEmpty()) {
                // Safe from -1 because position 0 is handled above. A header shows only when the
                // day differs from both the previous message and lastPrintDate. Otherwise the view
                // keeps whatever visibility it already had.
                val previousMessage = messageArrayList[adapterPosition - 1]
                if (previousMessage.timestamp != null) {
                    val previousMessagefltrDate = dateString(
                        previousMessage.timestamp!!.toLong(),
                        DATE_DD_MMM_YYYY
                    )
                    if (currentTimeStamp == previousMessagefltrDate) {
                        linearDateView.visibility = View.GONE
                    } else if (currentTimeStamp != lastPrintDate) {
                        linearDateView.visibility = View.VISIBLE
                        txtDateView.text = currentTimeStamp
                    }
                }
            } else if (adapterPosition < messageArrayList.size - 1) {
                val nextMessage = messageArrayList[adapterPosition + 1]
                if (nextMessage.timestamp != null) {

                    val nextMessagefltrDate = dateString(
                        nextMessage.timestamp!!.toLong(),
                        DATE_DD_MMM_YYYY
                    )
                    if (currentTimeStamp == nextMessagefltrDate) {
                        linearDateView.visibility = View.GONE
                    } else {
                        linearDateView.visibility = View.VISIBLE
                        txtDateView.text = currentTimeStamp
                    }
                }


            } else if (adapterPosition == messageArrayList.size - 1 && listType.isEmpty()) {
                linearDateView.visibility = View.VISIBLE
                txtDateView.text = currentTimeStamp
            } else {
                // Reached for the last item when listType is non-empty, which never gets a header.
                linearDateView.visibility = View.GONE
            }
        }
    }
}
