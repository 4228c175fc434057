/*
 * Shows one meeting either read-only or as an editable form for scheduling or changing it, and
 * builds the request map that is passed to Constant's create, update and delete calls. onCreate
 * reads the isEdit flag and an optional JitsiMeeting from the intent, then setUI wires the
 * spinners, toolbar button and token field, fills the fields from the meeting and calls
 * setEditMode to switch between the view and edit layouts. The toolbar button's label doubles as
 * mode state: the "edit" label leads to a permission check or edit mode, and the "save" label runs
 * saveMeeting. The fields selectedItem, repeatDuration, selectedContactList and map carry choices
 * from the listeners into saveMeeting, and from there into the companion's confirm handlers.
 * Contacts picked in ContactGroupPickerActivity come back through onActivityResult under request
 * code 1111.
 */
package com.app.aaochat.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.DialogInterface
import android.view.View
import android.view.View.OnClickListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.aaochat.BaseActivity
import com.app.aaochat.customview.autocomplete.Person
import com.app.aaochat.customview.autocomplete.PersonAdapter
import com.app.aaochat.databinding.ActivityMeetingDetailsBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.longToast
import com.sndkcorp.aaochat.R
import com.tokenautocomplete.CharacterTokenizer
import com.tokenautocomplete.TokenCompleteTextView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ActivityMeetingDetails : BaseActivity(), OnClickListener {
    lateinit var binding: ActivityMeetingDetailsBinding
    /**
     * Set in setEmailAdapter to a PersonAdapter over the people array, and handed to the token
     * field there.
     */
    var adapter: ArrayAdapter<Person>? = null
    /**
     * Filled from the intent with a false default, so it is never null after onCreate; checks use
     * == true and == false because the type is nullable.
     */
    var isEdit: Boolean? = false
    /**
     * Set to true each time edit mode opens for an existing meeting.
     */
    var isMeetingIDUpdate = false
    /**
     * Labels of the repeat spinner. Their order is relied on elsewhere: setEditMode selects
     * positions 1 to 4 for daily, weekly, monthly and yearly.
     */
    var mRepeatList: ArrayList<String> = ArrayList()
    var jitsiMeeting: JitsiMeeting? = null
    /**
     * Label of the current repeat choice. Code that uses it lowercases it first, so "Weekly"
     * matches "weekly".
     */
    var selectedItem: String = ""
    /**
     * Value sent as repeat_duration. It holds a 1-based spinner position for weekly and monthly,
     * for example "3", and a "dd-MM" text such as "05-03" for yearly.
     */
    var repeatDuration = ""

    var contactsarrayList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Contacts currently chosen for the meeting. saveMeeting turns their user_id values into the
     * "users" array, and at least one is required.
     */
    var selectedContactList: ArrayList<UserRecentModel> = ArrayList()

    /**
     * Empty array given to PersonAdapter, so the adapter starts with no suggestions.
     */
    var people: Array<Person> = arrayOf()
    /**
     * Request body built by saveMeeting. confirmUpdateMeeting adds meeting_id to it, so it must
     * already be filled by saveMeeting when that handler runs.
     */
    var map = HashMap<String, Any>()

    companion object {
        /** Opens the meeting form, filled in when editing; the body is in MeetingDetailsLauncher. */
        @JvmStatic
        fun openMeetingDetails(context: Context, jitsiMeeting: JitsiMeeting?, isEdit: Boolean) =
            MeetingDetailsLauncher.openMeetingDetails(context, jitsiMeeting, isEdit)

        // Dismisses the dialog and asks Constant to delete the meeting by id; with(activity) lets
        // the body read the activity's jitsiMeeting. If the meeting or its id is null, toString()
        // sends the text "null".
        @JvmStatic fun confirmDeleteFromClick(activity: ActivityMeetingDetails, dialog: DialogInterface?, which: Int) = with(activity) {
                    dialog?.dismiss()
                    Constant.callDeleteMeeting(this, jitsiMeeting?.meeting_id.toString(), MeetingDetailsActionListener2(this))
        }

        // Runs the same delete call as confirmDeleteFromClick; the two differ only in the callback
        // object passed to Constant.callDeleteMeeting.
        @JvmStatic fun confirmDeleteFromSave(activity: ActivityMeetingDetails, dialog: DialogInterface?, which: Int) = with(activity) {
                // Create new: the old meeting is deleted first
                dialog?.dismiss()
                Constant.callDeleteMeeting(this, jitsiMeeting?.meeting_id.toString(), MeetingDetailsActionCallback(this))
        }

        // Sends the map filled by the last saveMeeting run, plus the current meeting_id, as an
        // update. saveMeeting clears map before refilling it, so no values from an earlier attempt
        // remain.
        @JvmStatic fun confirmUpdateMeeting(activity: ActivityMeetingDetails, dialog: DialogInterface, which: Int) = with(activity) {
                        map.put("meeting_id", jitsiMeeting?.meeting_id.toString())
                        dialog.dismiss()
                        Constant.callUpdateMeeting(this, map, MeetingDetailsActionListener(this))
        }
    }

    /**
     * Order matters here. setUI writes the date and time fields before the text watchers are
     * attached, so loading a saved meeting does not overwrite its end date and end time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A light status bar flag with a white bar colour draws dark status icons on a white
        // background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_details)

        // The intent must carry extras; the !! throws otherwise. A missing key reads as false,
        // which means "new meeting".
        isEdit = intent.extras!!.getBoolean(Constant.activityMeetingDetails_intentData_key_isEdit, false)

        // The meeting extra is optional. Without it jitsiMeeting stays null, and the screen acts
        // as a blank schedule form.
        if (intent.extras!!.containsKey(Constant.activityMeetingDetails_intentData_key_jitsiMeeting)) {
            jitsiMeeting = intent.extras!!.getSerializable(Constant.activityMeetingDetails_intentData_key_jitsiMeeting) as JitsiMeeting
        }
        setUI()
        binding.edtStartDate.setOnClickListener(this)
        binding.edtEndDate.setOnClickListener(this)
        binding.edtStartTime.setOnClickListener(this)
        binding.edtEndTime.setOnClickListener(this)
        binding.txtRepeatYear.setOnClickListener(this)

        binding.llContactGroup.setOnClickListener(this)

        // Each change of the start date, whether typed or picked, copies the same text into the
        // end date, so the end date is reset to the start day.
        binding.edtStartDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.edtEndDate.text = binding.edtStartDate.text
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtStartTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // End time follows the start time by 30 minutes
                val dateFormat: DateFormat = SimpleDateFormat("hh:mm aa")
                // The start time text must match "hh:mm aa", or parse throws. Only the time of day
                // is formatted back, so "09:45 PM" becomes "10:15 PM" and "11:45 PM" wraps to
                // "12:15 AM".
                val date: java.util.Date = dateFormat.parse(binding.edtStartTime.text.toString())
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.MINUTE, 30)
                val out = dateFormat.format(calendar.time)
                binding.edtEndTime.text = out
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // For a new meeting, start and end are filled with the offsets 0 and 30. The end fields
        // are written after the start fields, so their values are the ones that stay even if the
        // watchers fire on the start fields.
        if (jitsiMeeting == null) {
            Constant.setCurrentDateAndTimeSeparate(this, binding.edtStartDate, binding.edtStartTime, 0)
            Constant.setCurrentDateAndTimeSeparate(this, binding.edtEndDate, binding.edtEndTime, 30)
        }
    }


    /**
     * Builds the whole screen state from isEdit and jitsiMeeting: labels, spinner adapters and
     * listeners, the time zone list, toolbar actions, field values and tokens. It runs from
     * onCreate and again from the back button, where calling it restores the fields from the saved
     * meeting.
     */
    fun setUI() {
        binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
        binding.includeChatToolbar.btnEdit.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
        // View mode for an existing meeting: the editable repeat row and the time zone row are
        // hidden, and a text label describes the repeat instead.
        if (isEdit == true) {
            binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.meeting_details)
            binding.llRepeatView.visibility = View.GONE
            binding.llRepeatDisplayView.visibility = View.VISIBLE
            binding.llTimeZone.visibility = View.GONE
            Constant.showlog("******jitsiMeeting repeat******" + jitsiMeeting?.repeat)
            try {
                // Both repeat and repeat_duration must be present to build the detailed label. A
                // daily meeting with an empty duration is handled in the second branch below.
                if (!jitsiMeeting?.repeat.isNullOrEmpty() && !jitsiMeeting?.repeat_duration.isNullOrEmpty()) {
                    if (jitsiMeeting?.repeat?.toLowerCase() == "weekly") {

                        // repeat_duration is a 1-based index into R.array.weekly, so "3" shows the
                        // array's third entry. Text that is not a number, or is out of range,
                        // throws and is caught below.
                        binding.txtlblRepeat.text = "Weekly" + " (" + resources.getStringArray(R.array.weekly)[jitsiMeeting?.repeat_duration!!.toInt() - 1] + ")"
                    } else if (jitsiMeeting?.repeat?.toLowerCase() == "monthly") {

                        binding.txtlblRepeat.text = "Monthly" + " (" + resources.getStringArray(R.array.monthly)[jitsiMeeting?.repeat_duration!!.toInt() - 1] + ")"
                    } else if (jitsiMeeting?.repeat?.toLowerCase() == resources.getString(R.string.schedule_daily)) {
                        binding.txtlblRepeat.text = resources.getString(R.string.schedule_daily)
                    } else if (jitsiMeeting?.repeat?.toLowerCase() == "yearly") {
                        // Yearly repeat duration is stored as "dd-MM"
                        val day = jitsiMeeting?.repeat_duration!!.take(2)
                        // For "05-03", day is "05" and month becomes index 2, so the label reads
                        // "Yearly (Every 05-" followed by the third name in R.array.yearly.
                        val month = jitsiMeeting?.repeat_duration!!.takeLast(2).toInt() - 1
                        val monthName = resources.getStringArray(R.array.yearly)[month]
                        binding.txtlblRepeat.text = "Yearly (Every "+day+"-"+monthName+" of Year)"
                    }
                    else {
                        // Any other repeat value has no label, so the display row is hidden.
                        binding.llRepeatDisplayView.visibility = View.GONE
                    }
                } else if (jitsiMeeting?.repeat.orEmpty().equals("daily")) {
                    binding.txtlblRepeat.text = resources.getString(R.string.schedule_daily)
                } else {
                    binding.llRepeatDisplayView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A parse or index error is swallowed here. The display row stays visible, because
                // its visibility was set before the try block.
                e.localizedMessage
            }
            binding.includeChatToolbar.btnEdit.text = resources.getString(R.string.profile_picture_edit)
            // Switches to read-only mode once the repeat label is set. A new meeting goes straight
            // to edit mode instead.
            setEditMode(false)
        } else {
            binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.schedule_meeting)
            binding.llRepeatDisplayView.visibility = View.GONE
            setEditMode(true)
        }

        mRepeatList = ArrayList()
        mRepeatList.add(resources.getString(R.string.schedule_no_repeat))
        mRepeatList.add(resources.getString(R.string.schedule_daily))
        mRepeatList.add("Weekly")
        mRepeatList.add("Monthly")
        mRepeatList.add("Yearly")
        // The repeat spinner uses mRepeatList directly, so spinner positions and list indexes are
        // the same numbers.
        val adapter1 = ArrayAdapter(this, android.R.layout.simple_spinner_item, mRepeatList)
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.edtRepeat.adapter = adapter1

        // Weekly and monthly choices come from resource arrays, and their positions map to
        // repeatDuration as position + 1.
        val adapterWeekly = ArrayAdapter.createFromResource(this, R.array.weekly, android.R.layout.simple_spinner_item)
        adapterWeekly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatWeekly.adapter = adapterWeekly

        val adapterMonthly = ArrayAdapter.createFromResource(this, R.array.monthly, android.R.layout.simple_spinner_item)
        adapterMonthly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatMonthly.adapter = adapterMonthly

        // Fires when a repeat option is chosen, either by the user or through setSelection. It
        // records the label and shows the matching duration control.
        binding.edtRepeat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedItem = mRepeatList[position]
                Constant.showlog("******binding.edtRepeat selectedItem******" + selectedItem)
                Constant.showlog("******binding.edtRepeat isEdit******" + isEdit)
                Constant.showlog("******binding.edtRepeat position******" + position)
                // The toolbar title serves as the mode test here: while it reads meeting_details
                // (view mode of a saved meeting), the duration row stays hidden whatever is
                // selected.
                if (isEdit == true && binding.includeChatToolbar.txtUserNameChatMessage.text.equals(resources.getString(R.string.meeting_details))) {
                    binding.llRepeatDuration.visibility = View.GONE
                    Constant.showlog("******binding.edtRepeat IF call 271******")
                } else {
                    Constant.showlog("******binding.edtRepeat else call 273******" + selectedItem)

                    when (selectedItem.toLowerCase()) {
                        "weekly" -> binding.apply {
                            llRepeatDuration.visibility = View.VISIBLE
                            spRepeatWeekly.visibility = View.VISIBLE
                            spRepeatMonthly.visibility = View.GONE
                            txtRepeatYear.visibility = View.GONE
                            lblRepeatDuration.text = resources.getString(R.string.lbl_day_of_week)
                            // Reads the visible spinner's current position, so switching the
                            // repeat type resets repeatDuration. For example, the weekly spinner
                            // at position 0 gives "1".
                            repeatDuration = (spRepeatWeekly.selectedItemPosition + 1).toString()
                        }
                        "monthly" -> binding.apply {
                            llRepeatDuration.visibility = View.VISIBLE
                            spRepeatWeekly.visibility = View.GONE
                            spRepeatMonthly.visibility = View.VISIBLE
                            txtRepeatYear.visibility = View.GONE
                            lblRepeatDuration.text = resources.getString(R.string.lbl_select_date)
                            repeatDuration = (spRepeatMonthly.selectedItemPosition + 1).toString()
                        }
                        "yearly" -> binding.apply {
                            llRepeatDuration.visibility = View.VISIBLE
                            spRepeatWeekly.visibility = View.GONE
                            spRepeatMonthly.visibility = View.GONE
                            // The yearly date is shown in txtRepeatYear, which setEditMode fills
                            // from repeat_duration and the picker in onClick updates.
                            txtRepeatYear.visibility = View.VISIBLE
                            lblRepeatDuration.text = resources.getString(R.string.lbl_select_date)

                            if (!jitsiMeeting?.repeat_duration.isNullOrEmpty()) {
                                val day = jitsiMeeting?.repeat_duration!!.take(2)
                                val month = jitsiMeeting?.repeat_duration!!.takeLast(2).toInt()

                                txtlblRepeat.text = txtlblRepeat.text.toString()
                            }

                        }
                        else -> binding.apply { llRepeatDuration.visibility = View.GONE }
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
        binding.spRepeatWeekly.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Stored 1-based, so position 0 becomes "1". This matches the "- 1" applied when
                // the value is read back. The weekly and monthly spinners share this field; the
                // repeat choice above sets it again from the spinner it shows.
                repeatDuration = (position + 1).toString()
                Constant.showlog("******binding.spRepeatMonthly 323 Weekly******" + repeatDuration)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.spRepeatMonthly.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // For example, position 14 on the monthly spinner gives "15".
                repeatDuration = (position + 1).toString()
                Constant.showlog("******binding.spRepeatMonthly 339*****" + repeatDuration)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // A new meeting shows the duration row with gray edit backgrounds. An existing one hides
        // it until a repeat choice shows it again.
        if (isEdit == false) {
            Constant.showlog("******isEdit 348*****" + isEdit)
            binding.llRepeatDuration.visibility = View.VISIBLE
            binding.spRepeatWeekly.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.spRepeatMonthly.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.txtRepeatYear.setBackgroundResource(R.drawable.rounded_shape_gray)
        } else {
            binding.llRepeatDuration.visibility = View.GONE
            Constant.showlog("******isEdit 356*****" + binding.llRepeatDuration.visibility)
        }
        //Time zone
        val timeZoneList = TimeZone.getAvailableIDs().toMutableList() as ArrayList<String>
        binding.dropdownTimezone.setTitle("")
        binding.dropdownTimezone.setPositiveButton(resources.getString(R.string.ok))
        Constant.setSpinnerArray(this@ActivityMeetingDetails, binding.dropdownTimezone, timeZoneList, "")

        // Preselects the device's default zone, matched case-insensitively. When it is not in the
        // list, the index is -1 and the spinner keeps its first entry.
        var index = timeZoneList.indexOfFirst {
            it.equals(TimeZone.getDefault().id, ignoreCase = true)
        }
        if (index >= 0) {
            binding.dropdownTimezone.setSelection(index)
        }



        binding.includeChatToolbar.imgMoreChatMessage.visibility = View.GONE
        binding.includeChatToolbar.llSubtitle.visibility = View.GONE


        // The button's label decides its action, and setEditMode changes the label between edit
        // and save.
        binding.includeChatToolbar.btnEdit.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {

                if (binding.includeChatToolbar.btnEdit.text.equals(resources.getString(R.string.edit))) {
                    // Without contact permission, a disclosure dialog is shown first, and its
                    // callback decides what happens next. With the permission granted, edit mode
                    // opens at once.
                    if (this@ActivityMeetingDetails.checkSelfPermission(
                                    Manifest.permission.READ_CONTACTS
                            ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ConfirmDialog(
                                resources.getString(R.string.accept),
                                resources.getString(R.string.deny),
                                resources.getString(R.string.main_contact_disclosure),
                                resources.getString(R.string.main_contact_permission_message),
                                MeetingDetailsDialogCallback(this@ActivityMeetingDetails)
                        ).show(
                                supportFragmentManager, "dialog"
                        )
                    } else {
                        setEditMode(true)
                    }
                } else if (binding.includeChatToolbar.btnEdit.text.equals(resources.getString(R.string.save))) {
                    saveMeeting()
                }
            }

        })

        // Back while editing a meeting that was never saved (no _id) closes the screen. For a
        // saved meeting, the tokens are removed, setUI reloads every field from jitsiMeeting, and
        // view mode is restored. Back in view mode always closes the screen.
        binding.includeChatToolbar.imgBackChatMessage.setOnClickListener { view ->
            if (binding.includeChatToolbar.btnEdit.text.equals(resources.getString(R.string.save))) {
                if (jitsiMeeting?._id.isNullOrEmpty()) {
                    finish()
                } else {
                    // Loops over a copy made by toList() while removing each token from the field.
                    binding.searchView.getObjects()?.toList()?.forEach { binding.searchView.removeObjectSync(it) }
                    setUI()
                    setEditMode(false)
                }
            } else {
                finish()
            }
        }

        binding.edtSubject.setText(jitsiMeeting?.subject)
        binding.edtMeetingId.setText(jitsiMeeting?.meeting_id)
        // The date and the time fields are both derived from the same server start_time and
        // end_time strings, using two output formats.
        binding.edtStartDate.text = Constant.dateFormatChange(jitsiMeeting?.start_time.toString(), Constant.DATE_DD_MMM_YYYY)
        binding.edtEndDate.text = Constant.dateFormatChange(jitsiMeeting?.end_time.toString(), Constant.DATE_DD_MMM_YYYY)
        binding.edtStartTime.text = Constant.dateFormatChange(jitsiMeeting?.start_time.toString(), Constant.DATE_HH_MM_AMPM)
        binding.edtEndTime.text = Constant.dateFormatChange(jitsiMeeting?.end_time.toString(), Constant.DATE_HH_MM_AMPM)

        // A stored zone overrides the device default chosen above. Unlike that search, this match
        // is exact and case-sensitive.
        if (!jitsiMeeting?.timezone.isNullOrEmpty()) {
            for (i in 0 until timeZoneList.size) {
                if (timeZoneList.get(i) == jitsiMeeting?.timezone) {
                    binding.dropdownTimezone.setSelection(i)
                }
            }
        }

        // A meeting without repeat shows " - " as the prompt. Otherwise the label is matched in
        // lowercase, so server "monthly" selects index 3, "Monthly".
        if (jitsiMeeting?.repeat.isNullOrEmpty()) {
            binding.edtRepeat.prompt = " - "
        } else {

            for (i in 0 until mRepeatList.size) {
                if (mRepeatList[i].toLowerCase() == jitsiMeeting?.repeat.toString().toLowerCase()) {
                    // The repeat listener attached above then updates selectedItem for this
                    // selection.
                    binding.edtRepeat.setSelection(i, false)
                }
            }
        }

        binding.btnStart.setOnClickListener(this)
        binding.btnCopy.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        // The token field must be configured before the saved emails are added as tokens below.
        setEmailAdapter()

        var person: Person = Person("", "")
        if (jitsiMeeting?.emailOrPhone != null && jitsiMeeting?.emailOrPhone!!.size > 0) {
            Constant.showlog("reponse emailOrPhone--> " + jitsiMeeting?.emailOrPhone.toString())
            Constant.showlog("reponse emailOrPhone size--> " + jitsiMeeting?.emailOrPhone!!.size)
            jitsiMeeting?.emailOrPhone?.forEach {
                Constant.showlog("reponse email--> $it")
                var value: String = it.trim().toString()
                // Blank entries remove the last token built here, which is the empty Person the
                // first time. Other entries are split on commas and each part is added as a token.
                if (value.isEmpty()) {
                    binding.searchView.removeObjectAsync(person)
                } else {
                    var tagsList = value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
                    tagsList.forEach {
                        Constant.showlog("reponse tag $it")
                        person = Person(it, it)
                        binding.searchView.addObjectSync(person)
                    }
                }
            }
        } else {
            // No saved emails: only the composing text of the field is cleared.
            binding.searchView.clearComposingText()
        }
        getContactList()
    }

    /**
     * Sets up the email and phone token field. Suggestions appear after 3 typed characters, free
     * text is allowed, and comma, space or semicolon ends a token.
     */
    private fun setEmailAdapter() {

     adapter = PersonAdapter(
            this,
            R.layout.person_layout,
            people
    )

        binding.searchView.threshold = 3

        binding.searchView.performBestGuess(false)
        binding.searchView.preventFreeFormText(false)
        binding.searchView.setSingleLine(false)
        binding.searchView.allowCollapse(false)

        // The list holds the characters that end a token, and "," is the separator text placed
        // after each completed token.
        binding.searchView.setTokenizer(CharacterTokenizer(Arrays.asList(',', ' ', ';'), ","))
        binding.searchView.setTokenListener(PersonSelectionLogger())

        binding.searchView.setTokenClickStyle( TokenCompleteTextView.TokenClickStyle.Select);

        binding.searchView.setAdapter(adapter)


    }

    /**
     * In edit mode, marks each of the meeting's users as selected and shows them as the current
     * selection. A new meeting only gets the hint text.
     */
    fun getContactList() {

        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarrayList  size isEdit ->" + isEdit)
        if (isEdit == true) {
            if (jitsiMeeting != null) {
                if (jitsiMeeting!!.userList != null && jitsiMeeting?.userList!!.size > 0) {
                    jitsiMeeting!!.userList!!.forEach {
                        // This mutates the meeting's own user models, so later screens that
                        // receive them see is_select already true.
                        it.is_select = true
                    }
                    val reselect = ArrayList<UserRecentModel>();
                    // setSelectedList clears selectedContactList before adding, so it is handed a
                    // separate ArrayList holding the users.
                    reselect.addAll(jitsiMeeting!!.userList!!);
                    setSelectedList(reselect)
                }
            }
        } else {
            binding.txtTotalUsers.hint = resources.getString(R.string.select_meeting_contacts)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 is the request code used when onClick opens the contact picker; the chosen users
        // come back under "selectedUsers".
        if (requestCode == 1111 && data != null) {
            try {
                val extras = data.extras
                var arrayList = extras?.getSerializable("selectedUsers") as ArrayList<UserRecentModel>
                setSelectedList(arrayList)
            } catch (e: Exception) {
                e.message
            }

        }
    }

    /**
     * Replaces the current selection with the given list instead of adding to it. An empty list
     * clears the summary text and shows the hint again.
     */
    fun setSelectedList(list: ArrayList<UserRecentModel>) {
        selectedContactList.clear()
        if (!list.isNullOrEmpty() && list.size > 0) {
            selectedContactList.addAll(list)
            var total: String
            total = if (selectedContactList.size == 1) {
                // For three contacts, this gives the contact label followed by "3", and the result
                // is placed after the meeting_details_selected text.
                resources.getString(R.string.schedule_contact_with_colon) + selectedContactList.size
            } else {
                resources.getString(R.string.schedule_contact_with_colon) + selectedContactList.size
            }
            binding.txtTotalUsers.text = resources.getString(R.string.meeting_details_selected) + total
        } else {
            binding.txtTotalUsers.text = ""
            binding.txtTotalUsers.hint = resources.getString(R.string.select_meeting_contacts)
        }
    }

    /**
     * True shows the gray editable form with the time zone and repeat controls. False shows the
     * white read-only view with the meeting ID and the start, copy and delete buttons, and
     * disables every input.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            binding.llTimeZone.visibility = View.VISIBLE
            binding.llMeetingID.visibility = View.GONE
            if (jitsiMeeting == null) {
                binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.schedule_meeting)
                binding.includeChatToolbar.btnEdit.visibility = View.VISIBLE
                binding.includeChatToolbar.btnEdit.text = resources.getString(R.string.save)
            } else {
                binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.meeting_details_edit_meeting_details)
                // Requires a stored userId, because the !! throws if the preference is missing.
                // Only the meeting's creator gets a visible save button here.
                var userId = Prefrence.getStringPreference(this@ActivityMeetingDetails, "userId")!!
                if (userId.equals(jitsiMeeting?.created_by)) {
                    binding.includeChatToolbar.btnEdit.visibility = View.VISIBLE
                    binding.includeChatToolbar.btnEdit.text = resources.getString(R.string.save)
                }

                // When an existing meeting is edited, only the time fields are converted into the
                // zone selected in the dropdown; the date fields keep the values setUI wrote.
                binding.edtStartTime.text = Constant.convertServerDateToUserTimeZone(jitsiMeeting?.start_time.toString(), binding.dropdownTimezone.selectedItem.toString())
                binding.edtEndTime.text = Constant.convertServerDateToUserTimeZone(jitsiMeeting?.end_time.toString(), binding.dropdownTimezone.selectedItem.toString())
                isMeetingIDUpdate = true
            }

            Constant.showlog("******setEditMode isEdit******" + selectedItem)
            Constant.showlog("******setEditMode editMode******" + editMode)
            Constant.showlog("******selectedItemPosition editMode******" + binding.dropdownTimezone.selectedItemPosition)

            binding.edtSubject.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtMeetingId.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtStartDate.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtEndDate.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.llContactGroup.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtStartTime.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtEndTime.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.edtRepeat.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.spRepeatMonthly.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.spRepeatWeekly.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.txtRepeatYear.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.rlTimezonespinner.setBackgroundResource(R.drawable.rounded_shape_gray)

            binding.searchView.setBackgroundResource(R.drawable.rounded_shape_gray)
            binding.llRepeatView.visibility = View.VISIBLE
            binding.llRepeatDuration.visibility = View.VISIBLE
            binding.llRepeatDisplayView.visibility = View.GONE

            binding.llRepeatDuration.isEnabled = true
            binding.spRepeatMonthly.isEnabled = true
            binding.spRepeatMonthly.isActivated = true
            binding.spRepeatWeekly.isEnabled = true
            binding.spRepeatWeekly.isActivated = true

            binding.edtSubject.isEnabled = true
            binding.edtMeetingId.isEnabled = true
            binding.edtStartDate.isEnabled = true
            binding.edtEndDate.isEnabled = true
            binding.llContactGroup.isEnabled = true
            binding.edtStartTime.isEnabled = true
            binding.edtEndTime.isEnabled = true
            binding.edtRepeat.isEnabled = true
            binding.dropdownTimezone.isEnabled = true

            binding.searchView.isFocusableInTouchMode = true
            binding.searchView.isSelected = true
            binding.searchView.isEnabled = true

            binding.llSearchView.visibility = View.VISIBLE
            binding.llEmailPhone.visibility = View.VISIBLE
            binding.btnStart.visibility = View.GONE
            binding.btnCopy.visibility = View.GONE
            binding.btnDelete.visibility = View.GONE

            // Restores the repeat controls from the last selected label. The positions 2, 1, 3 and
            // 4 match the order of mRepeatList.
            when (selectedItem.toLowerCase()) {
                "weekly" -> binding.apply {
                    edtRepeat.setSelection(2, false)
                    llRepeatView.visibility = View.VISIBLE
                    llRepeatDuration.visibility = View.VISIBLE
                    spRepeatWeekly.visibility = View.VISIBLE
                    spRepeatMonthly.visibility = View.GONE
                    txtRepeatYear.visibility = View.GONE
                    lblRepeatDuration.text = getString(R.string.lbl_day_of_week)
                    // repeat_duration is stored 1-based, so "3" selects weekly position 2. Text
                    // that is not a number makes parseInt throw here.
                    if (jitsiMeeting?.repeat_duration?.let { Integer.parseInt(it) - 1 } != null) {
                        spRepeatWeekly.setSelection(jitsiMeeting?.repeat_duration?.let { Integer.parseInt(it) - 1 }!!)
                    }
                }
                "daily" -> binding.apply {
                    edtRepeat.setSelection(1, false)
                    llRepeatView.visibility = View.VISIBLE
                    llRepeatDuration.visibility = View.GONE
                    spRepeatWeekly.visibility = View.GONE
                    spRepeatMonthly.visibility = View.GONE
                }
                "monthly" -> binding.apply {
                    edtRepeat.setSelection(3, false)
                    llRepeatView.visibility = View.VISIBLE
                    llRepeatDuration.visibility = View.VISIBLE
                    spRepeatWeekly.visibility = View.GONE
                    spRepeatMonthly.visibility = View.VISIBLE
                    txtRepeatYear.visibility = View.GONE
                    lblRepeatDuration.text = getString(R.string.lbl_select_date)
                    if (jitsiMeeting?.repeat_duration?.let { Integer.parseInt(it) - 1 } != null) {
                        spRepeatMonthly.setSelection(jitsiMeeting?.repeat_duration?.let { Integer.parseInt(it) - 1 }!!)
                    }
                }
                "yearly" -> binding.apply {
                    edtRepeat.setSelection(4, false)
                    llRepeatView.visibility = View.VISIBLE
                    llRepeatDuration.visibility = View.VISIBLE
                    spRepeatWeekly.visibility = View.GONE
                    spRepeatMonthly.visibility = View.GONE
                    txtRepeatYear.visibility = View.VISIBLE
                    lblRepeatDuration.text = getString(R.string.lbl_select_date)
                    txtlblRepeat.text = txtlblRepeat.text.toString()

                    // repeat_duration must be in "dd-MM" form. "05-03" parses as 5 March and is
                    // shown as "05-Mar" in the device locale's month abbreviation.
                    val onlyDate = SimpleDateFormat("dd-MM")
                    val onlyMonth = SimpleDateFormat("dd-MMM")
                    val date: Date = onlyDate.parse(jitsiMeeting?.repeat_duration)
                    val monthName = onlyMonth.format(date)
                    txtRepeatYear.text = monthName
                }
                else -> binding.apply { llRepeatView.visibility = View.VISIBLE; llRepeatDuration.visibility = View.GONE }
            }
        } else {
            // Read-only view: the title is reset, which also makes the repeat listener keep the
            // duration row hidden.
            binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.meeting_details)
            binding.txtMeetingID.text = jitsiMeeting?.meeting_id

            binding.edtSubject.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtMeetingId.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtStartDate.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtEndDate.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtStartTime.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtEndTime.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.edtRepeat.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.spRepeatMonthly.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.spRepeatWeekly.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.rlTimezonespinner.setBackgroundResource(R.drawable.rounded_shape_white)
            binding.searchView.setBackgroundResource(R.drawable.rounded_shape_white)

            binding.llMeetingID.visibility = View.VISIBLE
            binding.llRepeatDuration.visibility = View.GONE

            binding.llRepeatDuration.isEnabled = false
            binding.spRepeatMonthly.isEnabled = false
            binding.spRepeatMonthly.isActivated = false
            binding.spRepeatWeekly.isEnabled = false
            binding.spRepeatWeekly.isActivated = false

            binding.edtSubject.isEnabled = false
            binding.edtMeetingId.isEnabled = false
            binding.edtStartDate.isEnabled = false
            binding.edtEndDate.isEnabled = false
            binding.llContactGroup.isEnabled = false
            binding.edtStartTime.isEnabled = false
            binding.edtEndTime.isEnabled = false
            binding.edtRepeat.isEnabled = false
            binding.dropdownTimezone.isEnabled = false

            binding.searchView.isFocusableInTouchMode = false
            binding.searchView.isSelected = false
            binding.searchView.isEnabled = false

            binding.llSearchView.visibility = View.GONE
            binding.llEmailPhone.visibility = View.GONE


            binding.btnStart.visibility = View.VISIBLE
            binding.btnCopy.visibility = View.VISIBLE
            binding.btnDelete.visibility = View.VISIBLE

            // The creator sees delete, the edit button and the start label. Anyone else sees only
            // the join label, without delete or edit.
            var userId = Prefrence.getStringPreference(this@ActivityMeetingDetails, "userId")!!
            if (userId.equals(jitsiMeeting?.created_by)) {
                binding.btnDelete.visibility = View.VISIBLE
                binding.includeChatToolbar.btnEdit.visibility = View.VISIBLE
                binding.btnStart.text = resources.getString(R.string.meeting_details_start)
            } else {
                binding.btnDelete.visibility = View.GONE
                binding.includeChatToolbar.btnEdit.visibility = View.GONE
                binding.btnStart.text = resources.getString(R.string.jitsi_join)
            }

            // With an end time of 10:00 and the clock at 10:05, nowTime is greater than
            // currentTime, so start and copy are hidden. A value of 0 is treated as unknown, and
            // the buttons stay visible.
            if (jitsiMeeting != null && jitsiMeeting!!.meeting_id != null) {
                val end_time = Constant.dateFormatChange(jitsiMeeting?.end_time.toString(), Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z)
                val currentTime = Constant.parseDateToTimeMilliTimeZone(end_time, Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z)

                // Hide start and copy once the meeting's end time has passed
                val nowTime = Date().time
                if (currentTime != 0L) {
                    if (nowTime > currentTime) {
                        binding.btnStart.visibility = View.GONE
                        binding.btnCopy.visibility = View.GONE
                    } else {
                        binding.btnStart.visibility = View.VISIBLE
                        binding.btnCopy.visibility = View.VISIBLE
                    }
                }
            } else {
                // Without a meeting id there is nothing to start, copy or edit, so those controls
                // are hidden.
                binding.btnStart.visibility = View.GONE
                binding.btnCopy.visibility = View.GONE

                binding.includeChatToolbar.btnEdit.visibility = View.GONE
            }
        }
    }

    /**
     * Checks the form, builds map and then either creates the meeting or asks how to save changes
     * to an existing one. The first failed check shows a toast and returns before any request is
     * sent.
     */
    fun saveMeeting() {
        var userIds: ArrayList<Any?> = ArrayList()
        // Clearing map first keeps values from an earlier attempt out of this request.
        map.clear()

        if (selectedContactList.size > 0) {
            selectedContactList.forEach {
                userIds.add(it.user_id)
            }
        }

        Constant.showlog("ActivityMeetingDetails  subject==>" + binding.edtSubject.text)
        Constant.showlog("ActivityMeetingDetails  end time date ==>" + binding.edtEndDate.text + " " + binding.edtEndTime.text)
        Constant.showlog("ActivityMeetingDetails timezone ==> " + binding.dropdownTimezone.selectedItem)
        Constant.showlog("ActivityMeetingDetails repeat ==> " + binding.edtRepeat.selectedItem)
        Constant.showlog("ActivityMeetingDetails contact ==> " + userIds)

        Constant.showlog("ActivityMeetingDetails email ==> " + binding.searchView.text)
        Constant.showlog("ActivityMeetingDetails email objects size ==> " + binding.searchView.getObjects()?.size)

        // The keyboard is hidden before any validation toast is shown.
        Constant.hideKeyboard(this@ActivityMeetingDetails, binding.includeChatToolbar.btnEdit)
        if (binding.edtSubject.text?.trim().isNullOrEmpty()) {
            longToast(resources.getString(R.string.meeting_details_enter_meeting_subject))
            return
        }
        if (binding.edtStartDate.text.isNullOrEmpty()) {
            longToast(resources.getString(R.string.meeting_details_enter_start_date))
            return
        }
        if (binding.edtStartTime.text.isNullOrEmpty()) {
            longToast(resources.getString(R.string.meeting_details_enter_start_time))
            return
        }
        if (binding.edtEndDate.text.isNullOrEmpty()) {
            longToast(resources.getString(R.string.meeting_details_enter_end_date))
            return
        }
        if (binding.edtEndTime.text.isNullOrEmpty()) {
            longToast(resources.getString(R.string.meeting_details_enter_end_time))
            return
        }
        // At least one picked contact is required; typed emails alone do not pass this check.
        if (userIds.size == 0) {
            longToast(resources.getString(R.string.meeting_details_select_contact))
            return
        }
        // Each date is joined to its time with a space and parsed with DATE_D_MMM_YYYY_H_MM_AMPM
        // in the selected zone.
        val start_time = Constant.formateDateTTTZZFormat(binding.edtStartDate.text.toString() + " " + binding.edtStartTime.text.toString(), Constant.DATE_D_MMM_YYYY_H_MM_AMPM, binding.dropdownTimezone.selectedItem.toString())
        val end_time = Constant.formateDateTTTZZFormat(binding.edtEndDate.text.toString() + " " + binding.edtEndTime.text.toString(), Constant.DATE_D_MMM_YYYY_H_MM_AMPM, binding.dropdownTimezone.selectedItem.toString())

        // "No repeat" is sent as "never". Any other label is sent lowercased, so "Weekly" becomes
        // "weekly". The equals calls here are case-sensitive.
        val getRepeat = if (binding.edtRepeat.selectedItem.toString().equals(resources.getString(R.string.schedule_no_repeat), false)) {
            "never"
        } else {
            if (binding.edtRepeat.selectedItem.toString().equals(resources.getString(R.string.schedule_daily), false)) {

            } else if (binding.edtRepeat.selectedItem.toString().equals(resources.getString(R.string.schedule_yearly), false)) {
                // The picked "dd-MMM" date is sent as "dd-MM"
                val onlyDate = SimpleDateFormat("dd-MMM")
                val onlyMonth = SimpleDateFormat("dd-MM")
                repeatDuration = try {
                    onlyMonth.format(onlyDate.parse(binding.txtRepeatYear?.text.toString()))
                } catch (e: ParseException) {
                    // If the yearly date text does not parse, the user is asked to pick a date,
                    // and nothing is sent.
                    longToast(resources.getString(R.string.lbl_select_date))
                    return
                }
                map.put("repeat_duration", repeatDuration)
            } else {
                // Weekly and monthly send the 1-based position held in repeatDuration. The daily
                // branch adds no repeat_duration.
                map.put("repeat_duration", repeatDuration)
            }
            binding.edtRepeat.selectedItem.toString().lowercase()
        }

        // Compares the two formatted strings. res is greater than 0 when the start string sorts
        // after the end string, and equal values pass.
        val res = start_time.compareTo(end_time)
        if (res > 0) {
            longToast(resources.getString(R.string.meeting_details_start_time_must_less_than_end_time))
            return
        }

        map.put("subject", binding.edtSubject.text.toString())
        map.put("timezone", binding.dropdownTimezone.selectedItem.toString())
        map.put("start_time", "" + start_time)
        map.put("end_time", "" + end_time)
        map.put("repeat", getRepeat)
        // Contact ids are sent as an array, not as the ArrayList.
        map.put("users", userIds.toTypedArray())
        if (binding.searchView.text.toString().isNotEmpty()) {
            val emails = ArrayList<String?>()
            // performCompletion turns any typed text that is still pending into a token, so the
            // loop below reads it as a Person.
            binding.searchView.performCompletion()
            for (i in 0 until binding.searchView.getObjects()?.size!!) {
                emails.add((binding.searchView.getObjects()?.get(i) as Person).email)
            }
            map.put("emails", emails)
        } else {
            // With an empty field, "emails" is sent as an empty string, not as an empty list.
            map.put("emails", "")
        }

        Constant.showlog("******Request******" + map)

        // A meeting without an id is created directly. An existing one gets a three-way dialog:
        // the create-new and keep-old-id choices go to MeetingDetailsClickListener with codes 1
        // and 2, and cancel only closes the dialog.
        if (jitsiMeeting?.meeting_id.isNullOrEmpty()) {
            Constant.callCreateUsingPhoneEmail(this, map, MeetingActionCallback(this, 0))
        } else {
            var builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.meeting_details_create_new_meeting_id)).setCancelable(false).setPositiveButton(resources.getString(R.string.meeting_details_create_new), MeetingDetailsClickListener(this, 1))
                    .setNegativeButton(resources.getString(R.string.meeting_details_continue_with_old_meeting_id), MeetingDetailsClickListener(this, 2)).setNeutralButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }

            var alert = builder.create()
            alert.show()
        }
    }

    /**
     * Routes clicks on the pickers, contact row and action buttons, all registered with this
     * activity as their listener.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.edt_end_date -> Constant.setDateSet(this, binding.edtEndDate)
            R.id.edt_start_date -> Constant.setDateSet(this, binding.edtStartDate)
            R.id.edt_end_time -> Constant.setTimeOnly(this, binding.edtEndTime)
            R.id.edt_start_time -> Constant.setTimeOnly(this, binding.edtStartTime)
            R.id.txtRepeatYear -> Constant.setMonthYearSet(this, binding.txtRepeatYear)
            R.id.llContactGroup -> {
                // The picker receives the current selection, and its result returns through
                // onActivityResult under the same 1111 code.
                startActivityForResult(
                        ContactGroupPickerActivity.buildIntent(
                                this, true, true, true, false, null, selectedContactList, null, null
                        ), 1111
                )
            }
            R.id.btn_Start -> {
                Constant.StartOrJoinMeeting(this, jitsiMeeting?.meeting_id.toString(), jitsiMeeting?.created_by.toString(), jitsiMeeting?.meta?.start_token.toString(), false)
            }
            // Copies the meeting link, which is Constant.baseUrl followed by "meeting/" and the
            // meeting id.
            R.id.btn_copy -> Constant.copyText(this, Constant.baseUrl + "meeting/" + jitsiMeeting?.meeting_id)
            R.id.btn_Delete -> {
                var builder = AlertDialog.Builder(this)
                // Delete first asks for confirmation. Yes goes to MeetingDetailsClickListener with
                // code 0, and cancel only closes the dialog.
                builder.setMessage(resources.getString(R.string.meeting_details_sure_want_to_delete_meeting)).setCancelable(false).setPositiveButton(resources.getString(R.string.yes), MeetingDetailsClickListener(this, 0))
                        .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }

                var alert = builder.create()
                alert.show()
            }
        }
    }
}
