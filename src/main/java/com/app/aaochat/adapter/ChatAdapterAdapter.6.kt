package com.app.aaochat.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import java.util.ArrayList

class ChatAdapterAdapter(
    private val context: Context, var messageList: ArrayList<Message>,
    private val userId: String, private val listType: String,
    private val messageClickListener: MessageLongClick,
    private val room: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DownloadListener {

    class SenderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(list: ArrayList<Message>, messageList: Message) {
            val textView: TextView = itemView.findViewById<AppCompatTextView>(R.id.txtNotificationMessage)

            // message and timestamp must be non-null here, or !! throws.
            textView.text = messageList.message!!.trim()
            val currentDate =
                Constant.dateString(messageList.timestamp!!.toLong(), Constant.DATE_DD_MMM_YYYY)
            // The last item always shows its date header; any other item shows it only when the
            // next item falls on a different day. For example, with dates 3 Mar, 3 Mar, 4 Mar,
            // position 0 hides it, 1 shows 3 Mar and 2 shows 4 Mar. && binds before ||.
            if (adapterPosition == 0 && list.size == 0 || adapterPosition == list.size - 1) {
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtcenterdate).text = currentDate
            } else if (adapterPosition < list.size - 1) {
                // for general position
                val message = list[adapterPosition + 1]
                // Without a next timestamp, the header visibility is left unchanged.
                if (message.timestamp != null) {
                    val nextDate =
                        Constant.dateString(message.timestamp!!.toLong(), Constant.DATE_DD_MMM_YYYY)
                    if (currentDate == nextDate) {
                        itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.txtcenterdate).text = currentDate
                    }
                }
            } else {
                // Reached only when adapterPosition is past the end of list.
                itemView.findViewById<LinearLayout>(R.id.linearcenterdate).visibility = View.GONE
            }
        }
    }
}
