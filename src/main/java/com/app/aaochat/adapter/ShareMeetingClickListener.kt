/*
 * On a click, it forwards meeting details to Constant.shareMeetingClick. These are the end
 * date-time, time zone, subject and share URL fixed at construction, plus the start and end dates
 * and times shown in the holder's row.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

internal class ShareMeetingClickListener(
    private val context: Context,
    private val endTimedate: String,
    private val timeZone: String,
    private val subject: String,
    private val holder: ChatAdapterAdapter.SenderViewHolder,
    private val shareMeetingUrl: String
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The four date and time strings are read from the row's text views at click time, so they
        // match whatever the row displays when tapped.
        Constant.shareMeetingClick(
            context,
            endTimedate,
            timeZone,
            subject,
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_start_date).text.toString(),
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_end_date).text.toString(),
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_start_time).text.toString(),
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_end_time).text.toString(),
            shareMeetingUrl
        )

    }
}
