/*
 * Lists Message objects in a RecyclerView. Each row shows the name from getsearchUserName, which
 * is read after Constant.setSearchUserInMessage runs on the message and its channel, and a
 * formatted timestamp. A row tap is passed to a MessageClickListener.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowAttachmentMessageViewBinding
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant

class AttachmentMessageListAdapter
    (
    var context: Context, var messageList: List<Message>?,
    var callByChanalListfun: MessageClickListener
) :
    RecyclerView.Adapter<AttachmentMessageListAdapter.ViewHolder>() {
    // A null list or null element binds nothing, so the recycled row keeps its old content.
    // getItemCount uses !!, so the list must be non-null whenever the adapter is counted.
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        messageList?.let {
            val data : Message? = messageList!![i]
            data?.let {
                holder.bindItems(
                    data,
                    callByChanalListfun
                )
            }
        }
    }

    class ViewHolder(val binding: RowAttachmentMessageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            channelItem: Message, callByChanalListfun: MessageClickListener
        ) {
            // channel and timestamp must both be non-null, or binding throws.
            Constant.setSearchUserInMessage(channelItem, channelItem.channel!!)
            binding.txtChannelName.setText(channelItem.getsearchUserName())
            binding.txtMessageDate.text = Constant.dateString(
                channelItem.timestamp!!.toLong(),
                Constant.DATE_D_MMM_YY_H_MM_AMPM
            )

            // The listener receives the bound Message itself, not a position.
            itemView.setOnClickListener {
                callByChanalListfun.onClick(channelItem)
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowAttachmentMessageViewBinding = RowAttachmentMessageViewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messageList!!.size
    }
}
