/*
 * Collects a meeting's subject, participants, start and end times, time zone and repeat rule,
 * checks them, and then launches CreateMeetingCoroutine with this activity. onCreate reads the
 * channel id and a JSON user list from the intent. It shows the contact picker row only when that
 * list has more than two users, fills the time zone, repeat, weekly and monthly spinners, and
 * wires the click handlers. Picked contacts come back through onActivityResult with request code
 * 1111 and fill selectedContactList. The save button runs isvalid before addMeeting, so the
 * participant ids and times that isvalid writes are in place before the coroutine starts.
 */
package com.app.aaochat.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.BaseActivity
import com.app.aaochat.databinding.ActivityAudioVideoMeetingBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sndkcorp.aaochat.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.TimeZone

class ActivityCreateMeeting : BaseActivity() {
    lateinit var binding: ActivityAudioVideoMeetingBinding

    var user: String = ""
    var channel_id: String = ""
    var userListRecycle: RecyclerView? = null
    lateinit var linearManager_recent: LinearLayoutManager
    var mTimeZoneValue: String = ""
    lateinit var idAdapter: ArrayAdapter<String>
    /**
     * Users parsed from the intent's JSON. This list decides whether the picker row is shown, is
     * handed to the picker, and carries the is_select flags that mirror the last picker result.
     */
    var userList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Replaced as a whole on each non-empty picker result and cleared on an empty one.
     */
    var selectedContactList: ArrayList<UserRecentModel> = ArrayList()
    var userListForAdapter: ArrayList<UserRecentModel> = ArrayList()
    var mButtonSave: Button? = null
    var isSelectAll: Boolean = false
    /**
     * Participant user ids. In the one-to-one case onCreate fills this list once. In the group
     * case isvalid rebuilds it from selectedContactList on every save attempt.
     */
    var meetingUsers: ArrayList<String> = ArrayList()
    var currentuserId: String = ""
    /**
     * Both times are in milliseconds and are written only by isvalid, just before addMeeting runs.
     */
    var stratTimeMilli: Long = 0
    var endTimeMilli: Long = 0
    var mRepeatList: ArrayList<String> = ArrayList()
    var selectedItem: String = ""
    /**
     * A 1-based position string from the weekly or monthly spinner. Choosing Yearly, Daily or No
     * Repeat does not reset it, so it keeps the last value that was written.
     */
    var repeatDuration: String = ""

    /**
     * Runs its checks in a fixed order: subject, then participants (only while the picker row is
     * visible), then times. The first check that fails shows a toast and returns false. Even a
     * failed call can leave meetingUsers rebuilt.
     */
    fun isvalid(): Boolean {
        // A subject of only spaces trims to an empty string and is rejected.
        if ((binding.edtSubject.text?.trim() ?: "").length == 0) {
            Toast.makeText(
                this,
                resources.getString(R.string.create_meeting_please_enter_meeting_subject),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (binding.llContactMeetingView.visibility == View.VISIBLE) {
            //region Create Meeting User List
            meetingUsers.clear()
            for (item in selectedContactList) {
                meetingUsers.add(item.user_id)
            }
            // The current user is always added here, so a size of 1 means no one else was picked.
            // For example, picking two other users gives three ids and passes, while picking no
            // one gives only the current user and fails.
            if (!meetingUsers.contains(currentuserId)) {
                meetingUsers.add(currentuserId)
            }
            if (meetingUsers.size == 1) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.create_meeting_atleast_one_user),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            //endregion
        }
        // Both fields are parsed with the same format and the zone chosen in the dropdown, so the
        // comparison below uses the same basis for both times.
        stratTimeMilli = Constant.formateDateTTTZZFormat(
            binding.edtStarttime.text.toString(),
            Constant.DATE_D_MMM_YYYY_H_MM_AMPM,
            binding.dropdownTimezoneVideo.selectedItem.toString()
        )
        endTimeMilli = Constant.formateDateTTTZZFormat(
            binding.edtEndtime.text.toString(),
            Constant.DATE_D_MMM_YYYY_H_MM_AMPM,
            binding.dropdownTimezoneVideo.selectedItem.toString()
        )
        // Equal times are rejected as well, so the end must be strictly later than the start.
        if (stratTimeMilli >= endTimeMilli) {
            Toast.makeText(
                this,
                resources.getString(R.string.create_meeting_end_time_grater_than_start_time),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }


        return true
    }

    /**
     * Assumes isvalid has just passed. It captures the chosen zone, hides the keyboard and shows a
     * progress dialog. It then hands the activity to CreateMeetingCoroutine, which is invoked with
     * the launched coroutine's scope.
     */
    fun addMeeting() {
        meetingUsers.toString()
        mTimeZoneValue = binding.dropdownTimezoneVideo.selectedItem.toString()
        Constant.hideKeyboard(this, binding.edtSubject)
        Constant.showProgressDialog(this, "Please wait...", false)


        GlobalScope.launch {
            CreateMeetingCoroutine(this@ActivityCreateMeeting).invoke(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 matches the request code passed to startActivityForResult in onSelectContactsClick.
        if (requestCode == 1111) {
            if (data != null) {
                try {
                    // If the extra is missing or has another type, the cast throws and the catch
                    // below leaves the previous selection and label unchanged.
                    val selectedUsers =
                        data.extras?.getSerializable("selectedUsers") as ArrayList<UserRecentModel>
                    if (selectedUsers.size > 0) {
                        //region  Set Selected Value on it's ids
                        for (item in userList) {
                            // Each user's flag becomes true only when its id appears in the
                            // result. For example, with users A, B and C and a result of B, only B
                            // is flagged and A and C are cleared.
                            item.is_select =
                                selectedUsers.firstOrNull { it.user_id == item.user_id } != null
                        }
                        //endregion
                        selectedContactList.clear()
                        selectedContactList.addAll(selectedUsers)
                        val selectedCountStr: String = if (selectedContactList.size == 1) {
                            resources.getString(R.string.schedule_contact_with_colon) + selectedContactList.size
                        } else {
                            resources.getString(R.string.schedule_contact_with_colon) + selectedContactList.size
                        }
                        binding.txtTotalUsers.text = "Selected $selectedCountStr"
                    } else {
                        // An empty result clears both the selection and every flag, and puts the
                        // placeholder hint back in place of the count text.
                        selectedContactList.clear()
                        for (i in 0 until userList.size) {
                            userList[i].is_select = false
                        }
                        binding.txtTotalUsers.text = ""
                        binding.txtTotalUsers.hint =
                            resources.getString(R.string.select_meeting_contacts)
                    }


                } catch (e: Exception) {
                    e.message
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_video_meeting)
        // toString turns a missing preference into the text "null", so currentuserId is never a
        // Kotlin null.
        currentuserId = Prefrence.getStringPreference(this@ActivityCreateMeeting, "userId").toString()



        if (intent.extras != null) {
            //region Get Intent Data
            if (intent.hasExtra(Constant.activityCreateMeeting_intentData_key_from)) {
                // The comparison is case-sensitive because ignoreCase is false. Only this exact
                // caller string switches the title.
                if (intent.extras!!.getString(Constant.activityCreateMeeting_intentData_key_from)
                        .equals("ChatMessagActivity", false)
                ) {
                    binding.txtMeetingTitle.text = resources.getString(R.string.schedule_meeting)
                }
            }
            // A missing channel id extra becomes the text "null" through toString.
            channel_id = intent.extras!!.getString(Constant.activityCreateMeeting_intentData_key_channelId).toString()
            val type2 = object : TypeToken<List<UserRecentModel>>() {
            }.type
            // Gson builds the list from the JSON extra using the List<UserRecentModel> type token,
            // and the result is cast to ArrayList.
            userList = Gson().fromJson<Any>(
                intent.getStringExtra(Constant.activityCreateMeeting_intentData_key_meetinguser_list),
                type2
            ) as ArrayList<UserRecentModel>

            //endregion
        }



        //region Check User List Group Or Single Chat
        if (userList.size > 2) {
            // More than two users is treated as a group. The picker row is shown and meetingUsers
            // stays empty until isvalid fills it. Otherwise every id is added now, and isvalid
            // skips the participant check because the row is GONE.
            binding.llContactMeetingView.visibility = View.VISIBLE
            meetingUsers = ArrayList()
        } else {
            binding.llContactMeetingView.visibility = View.GONE
            for (item in userList) {
                meetingUsers.add(item.user_id)
            }

        }
        //endregion

        //region Click Listener
        binding.rlvContactList.setOnClickListener(CreateMeetingClickListener(this, 0))
        binding.imgBackChatMessage.setOnClickListener(CreateMeetingClickListener(this, 1))

        // Every zone id known to the JVM is listed. The loop below selects the entry whose id
        // equals the device's default zone.
        val timezones = TimeZone.getAvailableIDs()
        idAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, timezones)
        idAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dropdownTimezoneVideo.adapter = idAdapter
        val count: Int = idAdapter.getCount()
        for (i in 0 until count) {
            if (idAdapter.getItem(i).equals(TimeZone.getDefault().id, false)) {
                binding.dropdownTimezoneVideo.setSelection(i)
            }
        }

        //Set Current time
        Constant.setCurrentTime(this, binding.edtStarttime,0)
        binding.edtStarttime.setOnClickListener(CreateMeetingClickListener(this, 2))

        Constant.setCurrentTime(this, binding.edtEndtime,30)
        binding.edtEndtime.setOnClickListener(CreateMeetingClickListener(this, 3))

        binding.btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Validation must pass before addMeeting, because addMeeting relies on the times
                // and ids that isvalid writes.
                if (isvalid())
                    addMeeting()
                else return
            }
        })
        //endregion

        binding.edtSubject.setCursorVisible(true)

        //region Repeat Spinner set data
        mRepeatList = ArrayList()
        // The when below matches these labels after lowercasing them. Renaming a label without
        // changing its branch would send that choice to the else branch.
        mRepeatList.add("No Repeat")
        mRepeatList.add("Daily")
        mRepeatList.add("Weekly")
        mRepeatList.add("Monthly")
        mRepeatList.add("Yearly")

        binding.txtRepeatYear.setOnClickListener(CreateMeetingClickListener(this, 4))

        val adapter: ArrayAdapter<String> =
            ArrayAdapter(this,
                android.R.layout.simple_spinner_item, mRepeatList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.edtRepeat.adapter = adapter
        //endregion

//region Weekly Spinner Data
        val adapterWeekly = ArrayAdapter.createFromResource(this,
            R.array.weekly, android.R.layout.simple_spinner_item)
        adapterWeekly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatWeekly.adapter = adapterWeekly
//endregion

//region Monthly Spinner Data
        val adapterMonthly = ArrayAdapter.createFromResource(this,
            R.array.monthly, android.R.layout.simple_spinner_item)
        adapterMonthly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatMonthly.adapter = adapterMonthly
//endregion

//region Repeat Spinner Section

        binding.edtRepeat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?, position: Int, id: Long,
            ) {
                selectedItem = mRepeatList[position]
                Constant.showlog("******meetingRepeatSpinner selectedItem******$selectedItem")
                Constant.showlog("******meetingRepeatSpinner position******$position")

                Constant.showlog("******Create Meeting******$selectedItem")


                // For example, "Weekly" becomes "weekly" and shows the weekday spinner. "No
                // Repeat" and "Daily" fall to the else branch, which only hides the duration row.
                when (selectedItem.toLowerCase()) {
                    "monthly" -> {
                        binding.llRepeatDuration.visibility = View.VISIBLE

                        binding.spRepeatWeekly.visibility = View.GONE
                        binding.spRepeatMonthly.visibility = View.VISIBLE
                        // Reads whatever the monthly spinner shows now, because its own listener
                        // may not fire again. For example, position 0 stores "1".
                        repeatDuration = (binding.spRepeatMonthly.selectedItemPosition + 1).toString()
                        binding.txtRepeatYear.visibility = View.GONE

                        binding.lblRepeatDuration.text = resources.getString(R.string.lbl_select_date)
                    }
                    "yearly" -> {
                        binding.llRepeatDuration.visibility = View.VISIBLE

                        binding.spRepeatWeekly.visibility = View.GONE
                        binding.spRepeatMonthly.visibility = View.GONE
                        // The yearly choice uses the text field set through onRepeatYearClick and
                        // does not touch repeatDuration.
                        binding.txtRepeatYear.visibility = View.VISIBLE

                        binding.lblRepeatDuration.text = resources.getString(R.string.lbl_select_date)
                    }
                    "weekly" -> {
                        binding.llRepeatDuration.visibility = View.VISIBLE

                        binding.spRepeatWeekly.visibility = View.VISIBLE
                        binding.spRepeatMonthly.visibility = View.GONE
                        binding.txtRepeatYear.visibility = View.GONE

                        binding.lblRepeatDuration.text = resources.getString(R.string.lbl_day_of_week)
                        repeatDuration = (binding.spRepeatWeekly.selectedItemPosition + 1).toString()
                    }
                    else -> { //Daily, No Repeat

                        binding.llRepeatDuration.visibility = View.GONE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spRepeatWeekly.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?, position: Int, id: Long,
            ) {
                // The stored value is 1-based. For example, the third weekday entry stores "3".
                // The weekly and monthly spinners write the same field; the repeat choice above
                // sets it again from the spinner it shows.
                repeatDuration = (position + 1).toString()
                Constant.showlog("******spRepeatMonthly 323 Weekly******$repeatDuration")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spRepeatMonthly.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long,
            ) {
                // The same 1-based rule applies here. For example, position 14 stores "15".
                repeatDuration = (position + 1).toString()
                Constant.showlog("******spRepeatMonthly 339*****$repeatDuration")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
//endregion

    }

    companion object {
        /**
         * Each handler runs inside the given activity through with(activity). None of them reads
         * the view argument.
         */
        @JvmStatic fun onSelectContactsClick(activity: ActivityCreateMeeting, view: View) = with(activity) {
            // The current user is not offered in the picker
            val currentUser = userList.firstOrNull { it.user_id == currentuserId }
            if (currentUser != null) {
                // This removes the current user from userList itself, not from a copy, and the
                // removal lasts for the rest of the activity. Later flag updates in
                // onActivityResult therefore never see that user, and isvalid adds the current
                // user's id back.
                userList.remove(currentUser)
            }
            // The picker's answer returns to onActivityResult under request code 1111.
            startActivityForResult(
                ContactGroupPickerActivity.buildIntent(
                    this, true, true, true, true, userList, null, null, null
                ), 1111
            )
        }

        @JvmStatic fun onCancelClick(activity: ActivityCreateMeeting, view: View) = with(activity) {
            finish()
        }

        @JvmStatic fun onStartTimeClick(activity: ActivityCreateMeeting, view: View) = with(activity) {
            // Whatever text is written here is parsed later by isvalid with
            // DATE_D_MMM_YYYY_H_MM_AMPM, so it has to keep that format.
            Constant.scheduleTimeSet(this, binding.edtStarttime)
        }

        @JvmStatic fun onEndTimeClick(activity: ActivityCreateMeeting, view: View) = with(activity) {
            Constant.scheduleTimeSet(this, binding.edtEndtime)
        }

        @JvmStatic fun onRepeatYearClick(activity: ActivityCreateMeeting, view: View) = with(activity) {
            // The value picked here is shown only in txtRepeatYear, which is visible only while
            // Yearly is chosen.
            Constant.setMonthYearSet(this, binding.txtRepeatYear)
        }
    }
}
