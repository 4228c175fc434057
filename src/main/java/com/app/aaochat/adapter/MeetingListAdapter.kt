/*
 * A RecyclerView adapter lists meetings, narrows them by a subject search and draws each row with
 * its times, date and an action button. The caller's list feeds setFilterValue, which fills
 * filterUserList. getItemCount and onBindViewHolder read that filtered list and hand each meeting
 * to ViewHolder.bindItems, which calls showMeetingList. The button's label and visibility depend
 * on whether the meeting's end time has passed and whether the stored userId matches created_by.
 * Row and button clicks go to the MeetingClickListener.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.MeetingListItemBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.hbb20.R
import java.util.Date
import java.util.Locale

class MeetingListAdapter(
    var context: Context,
    var userList: List<JitsiMeeting>?,
    val meetingInterface: MeetingClickListener?
) : RecyclerView.Adapter<MeetingListAdapter.ViewHolder>() {

    /**
     * This starts as the very same list as userList, so every meeting shows until setFilterValue
     * is called; a null list makes getItemCount throw.
     */
    var filterUserList: List<JitsiMeeting>? = userList
    var strSearchText = ""
    var userId: String = ""

    init {
        val userList1: List<JitsiMeeting> = ArrayList()
        // This is read once at construction with a non-null assertion and later compared against
        // each meeting's created_by.
        userId = Prefrence.getStringPreference(context, "userId")!!
    }

    var loginUser: UserRecentModel = Constant.getLoginUser(context)

    /**
     * An empty search restores the full list; otherwise the match is a case-insensitive substring
     * test on subject, so "sync" keeps "Weekly Sync". The return value is the number of rows now
     * shown.
     */
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        filterUserList = if (strSearch.isEmpty()) {
            userList!!
        } else {
            userList!!.filter {
                it.subject.lowercase(Locale.getDefault())
                    .contains(strSearch, true)
            }
        }
        // The whole filtered list is replaced, so every row is rebound rather than tracking
        // individual changes.
        notifyDataSetChanged()
        return filterUserList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        // Positions refer to the filtered list, not userList, because only filtered rows are
        // counted in getItemCount.
        val group: JitsiMeeting? = filterUserList?.get(i)

        group?.let {
            holder.bindItems(context, group, userId, meetingInterface, strSearchText)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MeetingListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterUserList!!.size
    }

    class ViewHolder(val binding: MeetingListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The inflated background is captured once so showMeetingList can restore it when a
         * recycled row that showed a past meeting is reused.
         */
        private val defaultBackground = binding.root.background

        fun bindItems(context: Context, jitsiMeeting: JitsiMeeting, userId: String, k: MeetingClickListener?, strSearchText: String) {

            showMeetingList(context, binding, jitsiMeeting, userId)


            binding.btnStart.setOnClickListener {
                // The listener receives the button's current label, which showMeetingList sets to
                // Delete, Start or Join, so the same callback serves all three actions.
                k?.onClick(jitsiMeeting, binding.btnStart.text.toString())
            }

            binding.root.setOnClickListener {
                // Tapping anywhere else on the row reports the fixed action "View".
                k?.onClick(jitsiMeeting, "View")
            }


        }

        private fun showMeetingList(
            context: Context,
            binding: MeetingListItemBinding,
            meeting: JitsiMeeting,
            s: String
        ) {

            binding.meetingSubject.text = meeting.subject
            binding.meetingId.text = meeting.meeting_id
            binding.meetingTime.text = "${
                Constant.dateFormatChange(
                    meeting.start_time.toString(),
                    Constant.DATE_HH_MM_AMPM
                )
            } - ${
                Constant.dateFormatChange(
                    meeting.end_time.toString(),
                    Constant.DATE_HH_MM_AMPM
                )
            }"
            Constant.showlog("****MeetingListAdapter Line 111****" + meeting.end_time)
            // end_time is reformatted into the zoned pattern and then parsed to epoch
            // milliseconds. A result of 0 is treated as unknown and hides the button.
            val endTime = Constant.parseDateToTimeMilliTimeZone(
                Constant.dateFormatChange(
                        meeting.end_time.toString(),
                        Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z
                    ),
                Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z
            )
            val currentTimeMillis = System.currentTimeMillis()

            // View holders are reused, so without this reset a row that last showed a past meeting
            // would keep the light gray background.
            binding.root.background = defaultBackground
            // Past meetings can only be deleted by their creator; upcoming ones can be started or joined
            if (endTime != 0L) {
                if (currentTimeMillis > endTime) {
                    binding.btnStart.visibility = View.VISIBLE
                    binding.btnStart.setBackgroundResource(R.drawable.rounded_shape_gray_dark)
                    binding.root.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_gray_light)
                    // For example, if the meeting has ended and userId equals created_by, the
                    // button reads Delete; for any other user the button is hidden.
                    if (s == meeting.created_by) {
                        binding.btnStart.text = context.getString(com.sndkcorp.aaochat.R.string.delete)
                    }else{
                        binding.btnStart.visibility = View.GONE
                    }
                } else {
                    binding.btnStart.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_blue_dark)
                    if (s == meeting.created_by) {
                        binding.btnStart.visibility = View.VISIBLE
                        binding.btnStart.text = context.getString(com.sndkcorp.aaochat.R.string.meeting_details_start)
                    }else{
                        binding.btnStart.visibility = View.VISIBLE
                        binding.btnStart.text = context.getString(com.sndkcorp.aaochat.R.string.jitsi_join)
                    }
                }
            } else {
                binding.btnStart.visibility = View.GONE
            }

            // Meetings without a repeat value take their day number and weekday from end_time,
            // while repeating ones use selectedMeetingDate as epoch milliseconds.
            if (meeting.repeat.isNullOrEmpty()){
                binding.meetingSchedule.visibility = View.GONE
                binding.meetingDate.text = Constant.dateFormatChange(
                    meeting.end_time.toString(), "dd")
                binding.meetingDay.text = Constant.dateFormatChange(
                    meeting.end_time.toString(), "EEE")
            }else{
                binding.meetingSchedule.text = meeting.repeat
                binding.meetingSchedule.visibility = View.VISIBLE

                binding.meetingDate.text = Constant.formateDate(Date(meeting.selectedMeetingDate),
                    Constant.DATE_DD)
                binding.meetingDay.text = Constant.formateDate(Date(meeting.selectedMeetingDate),
                    Constant.DATE_EEE)

                // Each repeat kind gets its own chip colour while upcoming and dark gray once
                // past; an endTime of 0 counts as past here. "never" hides the chip, and any
                // unlisted value leaves whatever background the recycled view last had.
                when(meeting.repeat.toString().lowercase(Locale.getDefault())){
                    "weekly" -> {
                        if (endTime > currentTimeMillis) {
                            binding.meetingSchedule.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_pink)
                        } else {
                            binding.meetingSchedule.setBackgroundResource(R.drawable.rounded_shape_gray_dark)
                        }
                    }
                    "yearly" -> {
                        if (endTime > currentTimeMillis) {
                            binding.meetingSchedule.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_meeting_schedule)
                        } else {
                            binding.meetingSchedule.setBackgroundResource(R.drawable.rounded_shape_gray_dark)
                        }
                    }
                    "daily" -> {
                        // The comparison is reversed from the other branches, so a meeting ending
                        // exactly now stays purple, whereas weekly, yearly and monthly chips turn
                        // gray.
                        if (currentTimeMillis > endTime) {
                            binding.meetingSchedule.setBackgroundResource(R.drawable.rounded_shape_gray_dark)
                        } else {
                            binding.meetingSchedule.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_purple)
                        }
                    }
                    "never" -> {
                        binding.meetingSchedule.visibility = View.GONE
                    }
                    "monthly" -> {
                        if (endTime > currentTimeMillis) {
                            binding.meetingSchedule.setBackgroundResource(com.sndkcorp.aaochat.R.drawable.rounded_shape_green_dark)
                        } else {
                            binding.meetingSchedule.setBackgroundResource(R.drawable.rounded_shape_gray_dark)
                        }
                    }
                }
            }


        }


    }

}
