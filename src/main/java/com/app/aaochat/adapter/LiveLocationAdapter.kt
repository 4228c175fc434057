/*
 * Lists live-location share messages, each row showing when the share last updated and an action
 * label that depends on userType. mMessageList and messageList are set by init and UpdateList to
 * the same list, and binding and counting read messageList. Tapping the label reports the message
 * and a timestamp to the LocationSelectListener, but only while the label shows the stop-share
 * text.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.LiveLocationItemBinding
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import java.util.ArrayList
import java.util.Calendar

class LiveLocationAdapter(
    var context: Context,
    var mMessageList: ArrayList<Message>?,
    var userType: Int,
    val liveLocationInterface: LocationSelectListener?
) : RecyclerView.Adapter<LiveLocationAdapter.ViewHolder>() {

    var messageList: ArrayList<Message>? = ArrayList()

    init {
        messageList = mMessageList

    }

    /**
     * Points both fields at the caller's list itself rather than a copy, then redraws every row
     * with notifyDataSetChanged.
     */
    fun UpdateList(messageList: ArrayList<Message>) {
        mMessageList = ArrayList()
        mMessageList = messageList
        this.messageList = messageList
        notifyDataSetChanged()


    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        messageList?.get(i)?.let { holder.bindItems(context, it, userType, liveLocationInterface) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LiveLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // messageList must be non-null whenever the RecyclerView asks for the count.
        return messageList!!.size
    }

    class ViewHolder(val binding: LiveLocationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            context: Context,
            message: Message,
            userType: Int,
            liveLocationInterface: LocationSelectListener?

        ) {

            // The end_time meta value is converted to a Long and formatted by Constant.dateString
            // with the DATE_DD_MMM_YYYY_H_MM_AMPM pattern.
            binding.locationStatusTime.text = "Last update on " + Constant.dateString(message.meta_data.getValue("end_time").toLong(), Constant.DATE_DD_MMM_YYYY_H_MM_AMPM)
            val placeId = message.meta_data.getValue("place_id")
            // userType 0 gets the stop-share label and any other value gets the
            // last-location-details label. The check below then colors the label red or dark gray.
            binding.locationStatus.text = context.resources.getString(if (userType == 0) R.string.stop_share else R.string.live_location_adapter_last_location_details)

            val condition: CharSequence = context.resources.getString(R.string.stop_share)
            if (binding.locationStatus.text.contains(condition, false)) {
                binding.locationStatus.typeface = Typeface.DEFAULT_BOLD
                binding.locationStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                binding.locationStatus.typeface = Typeface.DEFAULT_BOLD
                binding.locationStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
            }

            // Taken once at bind time, so the value passed on a tap is when the row was bound, not
            // when it was tapped.
            val currentTime = Calendar.getInstance().getTimeInMillis()

            binding.locationStatus.setOnClickListener {
                if (binding.locationStatus.text.toString().contains(context.resources.getString(R.string.stop_share), false)) {
                    liveLocationInterface!!.selectLocationClick(message, currentTime!!)
                }
            }
        }
    }
}
