/*
 * Lists chat messages that carry links, showing sender, text, time and a preview built from the
 * message meta data. Each row gets two MediaLinkClickListener instances, tagged 0 for the row and
 * 1 for the message text. The companion functions handle a tap on the row or on the text
 * respectively. Each one blocks repeat taps on its view for 3000 ms and then asks the activity
 * behind the handler to open the message.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.activities.MediaLinkListener
import com.app.aaochat.databinding.RowMediaLinksBinding
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import java.util.ArrayList

class MediaLinksAdapter(
    var context: Context,
    var messageList: ArrayList<Message>,
    var gotoMesssageClick: LinkActionHandler
) :
    RecyclerView.Adapter<MediaLinksAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val message: Message = messageList[i]
        holder.bindItems(message, context, gotoMesssageClick)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowMediaLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    class ViewHolder(val binding: RowMediaLinksBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            @JvmStatic
            fun onRootClick(holder: ViewHolder, gotoMesssageClick: LinkActionHandler, message: Message, v: View?) {
                holder.disableClickForPerticularTime(holder.binding.root, 3000)
                val listener = gotoMesssageClick as MediaLinkListener
                if ("gotochat".equals("gotochat", true)) {
                    listener.activity.gotoLinkMessage(message)
                }
            }

            @JvmStatic
            fun onUserMessageClick(holder: ViewHolder, gotoMesssageClick: LinkActionHandler, message: Message, v: View?) {
                // Works like onRootClick except that only the message text view is blocked, so the
                // row itself stays clickable.
                holder.disableClickForPerticularTime(holder.binding.txtUserMessage, 3000)
                val listener = gotoMesssageClick as MediaLinkListener
                if ("gotochat".equals("gotochat", true)) {
                    listener.activity.gotoLinkMessage(message)
                }
            }
        }

        /**
         * Clears clickability and posts a re-enable to the main looper after mills milliseconds,
         * so taps in that window are not delivered as clicks.
         */
        private fun disableClickForPerticularTime(view: View, mills: Long) {
            view.isClickable = false
            Handler(Looper.getMainLooper()).postDelayed({ view.isClickable = true }, mills)
        }

        fun bindItems(
            message: Message,
            context: Context,
            gotoMesssageClick: LinkActionHandler

        ) {

            binding.txtUserNameMessage.text = message.getsearchUserName()
            // Overwrites the search name set just above with the user's full name, and getUser()
            // must be non-null.
            binding.txtUserNameMessage.text = message.getUser()!!.full_name
            binding.txtUserMessage.text = message.message
            binding.txtTimeMessage.text = Constant.dateFormatChange(
                message.updatedAt.toString(),
                "dd - MMM - yyyy hh:mm a"
            )
            val meta_data = message.meta_data
            // Constant.loadPrevieUrl fills the preview container, image, title and description
            // views from the meta data.
            Constant.loadPrevieUrl(
                context,
                meta_data,
                binding.linearLinkChatMessage,
                binding.imgLinkPreview,
                binding.txtPreviewLinkTitle,
                binding.txtPreviewLinkDesc
            )
            binding.root.setOnClickListener(MediaLinkClickListener(this, gotoMesssageClick, message, 0))
            binding.txtUserMessage.setOnClickListener(MediaLinkClickListener(this, gotoMesssageClick, message, 1))
        }
    }
}
