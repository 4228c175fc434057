/*
 * Creates, shows, edits and deletes scheduled messages. onCreate reads the intent. It takes either
 * a chat message, whose channel supplies one preselected recipient, or an existing scheduled
 * message, whose recipients and fields are loaded. It sets the recipient badges and then calls
 * setUIId, which builds the repeat spinners. setUIId fills a read-only view when isAddEdit is set
 * and appends the channel recipient last. Save validates the form, uploads a newly picked file
 * through FileUploader when needed, and then createScheduleMessage sends a field map to the create
 * or update endpoint. The recipient lists, attachmentList, repeatDuration and the isEdit/isAddEdit
 * flags are shared by all of these steps.
 */
package com.app.aaochat.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.databinding.ActivityScheduleMessageBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.retrofit.FileUploader
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.app.aaochat.utils.longToast
import com.app.aaochat.utils.shortToast
import com.sndkcorp.aaochat.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * This activity is for schedule message.
 */
class ScheduleActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other view access; every method here assumes setContentView
     * has already run.
     */
    lateinit var binding: ActivityScheduleMessageBinding

    /**
     * The scheduled message being shown or edited, taken from the scheduleMessage extra. View mode
     * reads it with !! in setUIId, onClick and createScheduleMessage, so isAddEdit requires this
     * extra.
     */
    var message: Message? = null
    /**
     * A chat message whose channel supplies the preselected recipient; it is also handed to the
     * contact/group picker. onCreate sets at most one of this and message, because the extras are
     * checked in an if/else-if chain.
     */
    var channelRecentModel: Message? = null

    var contactsarrayList = ArrayList<UserRecentModel>()
    /**
     * Chosen contacts, filled from the loaded message, the channel, or the picker result. Their
     * user_id values become repeat_users on save.
     */
    var selectedContactList = ArrayList<UserRecentModel>()
    /**
     * Chosen groups; their ids (which must be non-null at save) become repeat_groups.
     */
    var selectedGroupList: ArrayList<Channel> = ArrayList<Channel>()
    /**
     * Attachment sent on save whenever attachmentList is non-empty; setUIId sets it from the
     * loaded message's first attachment.
     */
    var attachment: Attachments? = null
    /**
     * Request code for the document chooser; the contact/group picker uses 1010 instead.
     */
    val PICK_DOCUMENT_MULTIPLE: Int = 111


    /**
     * Repeat labels in a fixed order (no repeat, daily, weekly, monthly, yearly). setUIId selects
     * entries by index 1 to 4, so the order must match.
     */
    var mRepeatList = ArrayList<String>()
    /**
     * Label last chosen in the repeat spinner. It is compared in lowercase against "daily",
     * "weekly", "monthly" and "yearly" to switch the detail rows.
     */
    var selectedItem = ""

    /**
     * For weekly and monthly, this is the 1-based position in the matching spinner, as text.
     * createScheduleMessage overwrites it with a "dd-MM-yyyy" date for no repeat and a "dd-MM"
     * date for yearly.
     */
    var repeatDuration = ""
    /**
     * Becomes true when the edit icon is tapped; it makes the save go to the update endpoint with
     * message_id.
     */
    var isEdit: Boolean ?= false
    /**
     * True when the activity opens on an existing schedule. The form then starts read-only, and
     * the Save card stays hidden until edit is tapped.
     */
    var isAddEdit : Boolean ?= false
    /**
     * True while the shown attachment came from the loaded message, so save does not upload it
     * again. Picking a new file or tapping the close icon clears it.
     */
    var isAlredyExistAttachment = false

    /**
     * Holds at most one entry: either the existing attachment's display name or the local path
     * from the chooser. Non-empty means an attachment is sent.
     */
    var attachmentList = ArrayList<String>()

    /**
     * Set to 0 for personal or self channels and 1 for group or broadcast channels; it keeps -1
     * otherwise.
     */
    var channelType = -1

    /**
     * Method to initialize the resource.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor", "InvalidFragmentVersionForActivityResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the intent branches below change view visibility and text.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_schedule_message
        )


        // The mere presence of this extra hides Save, whatever boolean it carries; the boolean
        // only decides view mode.
        if (intent.hasExtra(Constant.scheduleActivity_intentData_key_isAddEdit)) {
            isAddEdit = intent.extras!!.getBoolean(Constant.scheduleActivity_intentData_key_isAddEdit , false)
            binding.crdSave.visibility = View.GONE
        } else {
            isAddEdit = false
        }

        // Extras are checked in order: channel message first, then scheduled message, else an
        // empty form. If both are present, only the channel message is used.
        if (intent.hasExtra(Constant.scheduleActivity_intentData_key_channelRecentModel)) {
            channelRecentModel =
                intent.extras!!.getSerializable(Constant.scheduleActivity_intentData_key_channelRecentModel) as Message
            if (channelRecentModel?.channel != null) {
                val channel = channelRecentModel?.channel!!
                // Personal and self channels show a contact badge of "1". The contact itself is
                // added at the end of setUIId.
                if (channel.channelType == ChannelType.PERSONAL.type ||
                    channel.channelType == ChannelType.SELFCHANNEL.type
                ) {
                    channelType = 0

                    binding.txtContactsSchedule.visibility = View.VISIBLE
                    binding.txtContactsBadgeSchedule.visibility = View.VISIBLE
                    binding.txtContactsBadgeSchedule.setText("1")

                    binding.txtContactsSchedule.setText(resources.getString(R.string.schedule_contact_with_colon))

                    binding.txtGroupsBadgeSchedule.visibility = View.GONE
                    binding.txtGroupsSchedule.visibility = View.GONE

                } else if (channel.channelType == ChannelType.GROUP.type ||
                    channel.channelType == ChannelType.BROADCASTGROUP.type
                ) {
                    // Group-like channels show a group badge of "1"; the channel is added to
                    // selectedGroupList at the end of setUIId.
                    channelType = 1

                    binding.txtGroupsBadgeSchedule.visibility = View.VISIBLE
                    binding.txtGroupsSchedule.visibility = View.VISIBLE
                    binding.txtGroupsBadgeSchedule.setText("1")

                    binding.txtGroupsSchedule.setText(resources.getString(R.string.schedule_group_with_colon))

                    binding.txtContactsSchedule.visibility = View.GONE
                    binding.txtContactsBadgeSchedule.visibility = View.GONE
                }
            }
        }

        else if (intent.hasExtra(Constant.scheduleActivity_intentData_key_scheduleMessage)) {
            message =
                intent.extras!!.getSerializable(Constant.scheduleActivity_intentData_key_scheduleMessage) as Message
            // Recipients are copied from the loaded message so that the picker and the save start
            // from them.
            if (!message!!.getRUser().isNullOrEmpty()) {
                selectedContactList.addAll(message!!.getRUser())
            }
            if (message?.rGroups.isNullOrEmpty().not()) {
                selectedGroupList.addAll(message!!.rGroups!!)
            }

            // Badges show counts as text. For example, 3 contacts and no groups gives a contact
            // badge of "3" with the group views hidden. With no recipients at all, the contacts
            // label shows the selection prompt instead.
            if (selectedContactList.size > 0 || selectedGroupList.size > 0) {
                if (selectedContactList.size > 0) {

                    binding.txtContactsBadgeSchedule.visibility = View.VISIBLE
                    if (selectedContactList.size == 1) {
                        binding.txtContactsBadgeSchedule.setText("1")

                        binding.txtContactsSchedule.setText(resources.getString(R.string.schedule_contact_with_colon))
                    } else {
                        binding.txtContactsBadgeSchedule.setText("" + selectedContactList.size)

                        binding.txtContactsSchedule.setText(resources.getString(R.string.schedule_contact_with_colon))
                    }
                } else {
                    binding.txtContactsSchedule.visibility = View.GONE
                    binding.txtContactsBadgeSchedule.visibility = View.GONE
                }

                if (selectedGroupList.size > 0) {

                    binding.txtGroupsBadgeSchedule.visibility = View.VISIBLE
                    if (selectedGroupList.size == 1) {
                        binding.txtGroupsBadgeSchedule.setText("1")

                        binding.txtGroupsSchedule.setText(resources.getString(R.string.schedule_group_with_colon))
                    } else {
                        binding.txtGroupsBadgeSchedule.setText("" + selectedGroupList.size)

                        binding.txtGroupsSchedule.setText(resources.getString(R.string.schedule_group_with_colon))
                    }
                } else {
                    binding.txtGroupsSchedule.visibility = View.GONE
                    binding.txtGroupsBadgeSchedule.visibility = View.GONE
                }
            } else {
                binding.txtGroupsSchedule.visibility = View.GONE
                binding.txtGroupsBadgeSchedule.visibility = View.GONE
                binding.txtContactsBadgeSchedule.visibility = View.GONE
                binding.txtContactsSchedule.setText(resources.getString(R.string.select_groups_contacts))
            }
        }

        else {
            // New schedule with no preselection: only the prompt label is shown.
            binding.txtGroupsSchedule.visibility = View.GONE
            binding.txtGroupsBadgeSchedule.visibility = View.GONE
            binding.txtContactsBadgeSchedule.visibility = View.GONE
            binding.txtContactsSchedule.setText(resources.getString(R.string.select_groups_contacts))
        }

        // Runs after the recipients and isAddEdit are set, because it reads isAddEdit and message
        // and appends the channel recipient last.
        setUIId()

        // The end-less checkbox change goes through CheckedChangeDispatcher; onEndLessChecked
        // below shows or hides the end-date row.
        binding.chkEndLess.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
    }

    /**
     * Back always reports RESULT_CANCELED to the caller before the base handling runs.
     */
    override fun customOnBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.customOnBackPressed()
    }

    /**
     * Hides toolbar items that belong to chat and routes all taps to onClick. It builds the three
     * spinners with their listeners, then fills either the read-only view from message or the
     * editable new form. Last, it adds the recipient derived from channelRecentModel.
     */
    private fun setUIId() {
        binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
        binding.includeChatToolbar.imgSearchOutSide.visibility = View.GONE
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
        binding.includeChatToolbar.imgMoreChatMessage.visibility = View.GONE
        // The edit and delete icons are shown again only in view mode further below.
        binding.includeChatToolbar.imgDeleteSchedule.visibility = View.GONE
        binding.includeChatToolbar.imgEditSchedule.visibility = View.GONE
        binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE

        // region click
        binding.includeChatToolbar.imgBackChatMessage.setOnClickListener(this)
        binding.txtRepeatYear.setOnClickListener(this)
        binding.txtSelectDate.setOnClickListener(this)
        binding.txtSelectTime.setOnClickListener(this)
        binding.txtSelectEndDate.setOnClickListener(this)
        binding.llAttachment.setOnClickListener(this)
        binding.llContactGroupSchedule.setOnClickListener(this)
        binding.ivAttachmentClose.setOnClickListener(this)
        binding.crdSave.setOnClickListener(this)
        binding.includeChatToolbar.imgEditSchedule.setOnClickListener(this)
        binding.includeChatToolbar.imgDeleteSchedule.setOnClickListener(this)
        // endregion

        // Spinner Drop down elements
        mRepeatList = ArrayList()
        // The insertion order defines the indices used by setSelection in view mode.
        mRepeatList.add(resources.getString(R.string.schedule_no_repeat))
        mRepeatList.add(resources.getString(R.string.schedule_daily))
        mRepeatList.add(resources.getString(R.string.schedule_weekly))
        mRepeatList.add(resources.getString(R.string.schedule_monthly))
        mRepeatList.add(resources.getString(R.string.schedule_yearly))
        val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mRepeatList)
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // attaching data adapter to spinner
        binding.spRepeat.adapter = dataAdapter

        // The weekly and monthly entries come from string arrays. Position plus one becomes
        // repeatDuration; for example, the third weekly entry gives "3".
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.weekly, android.R.layout.simple_spinner_item
        )
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatWeekly.adapter = adapter


        val adapter_monthly = ArrayAdapter.createFromResource(
            this, R.array.monthly, android.R.layout.simple_spinner_item
        )
        adapter_monthly.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRepeatMonthly.adapter = adapter_monthly



        binding.spRepeat.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {

                    // Matching uses the lowercased label. "no repeat", and any label that matches
                    // none of the cases, falls to else, which hides every repeat detail row and
                    // the end-less row.
                    selectedItem = mRepeatList[position]
                    Constant.showlog("******spRepeat selectedItem******$selectedItem")
                    Constant.showlog("******spRepeat position******$position")

                    when (selectedItem.lowercase()) {
                        "daily" -> {
                            binding.llRepeatWeekly.visibility = View.GONE
                            binding.llRepeatMonthly.visibility = View.GONE
                            binding.llRepeatYear.visibility = View.GONE
                            binding.llChecked.visibility = View.VISIBLE
                        }
                        "weekly" -> {
                            binding.llRepeatWeekly.visibility = View.VISIBLE
                            binding.llRepeatMonthly.visibility = View.GONE
                            binding.llRepeatYear.visibility = View.GONE
                            binding.llChecked.visibility = View.VISIBLE
                            // Weekly and monthly re-read their own spinner, so switching between
                            // them does not keep the other's value. For example, monthly at
                            // position 4 gives "5". Daily and yearly leave repeatDuration
                            // unchanged.
                            repeatDuration = "" + (binding.spRepeatWeekly.selectedItemPosition + 1)
                        }
                        "monthly" -> {
                            binding.llRepeatWeekly.visibility = View.GONE
                            binding.llRepeatMonthly.visibility = View.VISIBLE
                            binding.llRepeatYear.visibility = View.GONE
                            binding.llChecked.visibility = View.VISIBLE
                            repeatDuration = "" + (binding.spRepeatMonthly.selectedItemPosition + 1)
                        }
                        "yearly" -> {
                            binding.llRepeatWeekly.visibility = View.GONE
                            binding.llRepeatMonthly.visibility = View.GONE
                            binding.llRepeatYear.visibility = View.VISIBLE
                            binding.llChecked.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.llRepeatWeekly.visibility = View.GONE
                            binding.llRepeatMonthly.visibility = View.GONE
                            binding.llRepeatYear.visibility = View.GONE
                            binding.llChecked.visibility = View.GONE
                        }
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }


        binding.spRepeatWeekly.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    // repeatDuration is the 1-based spinner position, so the first entry gives
                    // "1". The weekly and monthly spinners share it; the repeat choice above sets
                    // it again from the spinner it shows.
                    repeatDuration = "" + (position + 1)
                    Constant.showlog("******spRepeatMonthly 323 Weekly******" + repeatDuration)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        binding.spRepeatMonthly.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    repeatDuration = "" + (position + 1)
                    Constant.showlog("******spRepeatMonthly 339*****" + repeatDuration)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The attachment close icon starts disabled; viewOrEdit(true) or the edit action enables
        // it.
        binding.ivAttachmentClose.isEnabled = false
        binding.ivAttachmentClose.isClickable = false

        if(isAddEdit == true){
            binding.includeChatToolbar.txtUserNameChatMessage.text =
                resources.getString(R.string.schedule_details)

            // View mode: every editable input is disabled until the edit icon is tapped.
            viewOrEdit(false)

            binding.includeChatToolbar.imgEditSchedule.visibility = View.VISIBLE
            binding.includeChatToolbar.imgDeleteSchedule.visibility = View.VISIBLE

            // Requires message.repeat to be non-null. It maps daily to 1, weekly to 2, monthly to
            // 3 and yearly to 4. Any other value leaves the spinner on entry 0 and keeps the
            // repeat view visible.
            when (message!!.repeat!!.lowercase()) {
                "daily" -> {
                    binding.spRepeat.setSelection(1, false)
                    binding.llRepeatWeekly.visibility = View.GONE
                    binding.llRepeatMonthly.visibility = View.GONE
                    binding.llRepeatYear.visibility = View.GONE
                }
                "weekly" -> {
                    binding.spRepeat.setSelection(2, false)
                    binding.llRepeatWeekly.visibility = View.VISIBLE
                    binding.llRepeatMonthly.visibility = View.GONE
                    binding.llRepeatYear.visibility = View.GONE

                    // The stored duration is 1-based, so "2" selects weekly position 1.
                    if (message!!.repeatDuration != null) {
                        binding.spRepeatWeekly.setSelection(
                            message!!.repeatDuration!!.toInt() - 1
                        )
                    }

                }
                "monthly" -> {
                    binding.spRepeat.setSelection(3, false)
                    binding.llRepeatWeekly.visibility = View.GONE
                    binding.llRepeatMonthly.visibility = View.VISIBLE
                    binding.llSelectEndDate.visibility = View.VISIBLE
                    binding.llRepeatYear.visibility = View.GONE
                    if (message!!.repeatDuration != null) {
                        binding.spRepeatMonthly.setSelection(
                            message!!.repeatDuration!!.toInt() - 1
                        )
                    }
                }
                "yearly" -> {
                    binding.spRepeat.setSelection(4, false)
                    binding.llRepeatWeekly.visibility = View.GONE
                    binding.llRepeatMonthly.visibility = View.GONE
                    binding.llRepeatYear.visibility = View.VISIBLE

                    // A yearly repeat is stored as day and month ("dd-MM") and shown with a short
                    // month name ("dd-MMM"). For example, "05-03" is shown as "05-" plus the
                    // default locale's short name for month 3.
                    val inputFormat: DateFormat = SimpleDateFormat("dd-MM")
                    val outputFormat: DateFormat = SimpleDateFormat("dd-MMM")

                    val inputDate: Date = inputFormat.parse(message!!.repeatDuration!!)
                    val outPutDate: String = outputFormat.format(inputDate)
                    binding.txtRepeatYear.text = outPutDate

                }
                else -> {
                    binding.llRepeatView.visibility = View.VISIBLE
                    binding.llRepeatWeekly.visibility = View.GONE
                    binding.llRepeatYear.visibility = View.GONE
                }
            }
            binding.edtSubject.setText(message!!.message)

            // The start date is stored in UTC and shown as a date in the user's time zone. The
            // time field is filled separately from repeatTime below.
            binding.txtSelectDate.text = Constant.convertUTCToUserTimeZone(
                message?.repeatStartdate.toString(),
                Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                Constant.DATE_DD_MMM_YYYY
            )


            //region attachment
            if (!message!!.attachments.isNullOrEmpty()) {
                // Only the first attachment is used. Its display name goes into attachmentList so
                // that save includes it, and the flag makes save reuse it without uploading.
                attachment = message!!.attachments!![0]
                binding.txtNoAttachment.visibility = View.GONE
                binding.llAttachmentView.visibility = View.VISIBLE

                binding.txtAttachmentName.text = message!!.attachments!![0].displayName
                attachmentList.add(message!!.attachments!![0].displayName.toString())
                isAlredyExistAttachment = true

            } else {
                isAlredyExistAttachment = false
                binding.txtNoAttachment.visibility = View.VISIBLE
                binding.llAttachmentView.visibility = View.GONE
            }
            //endregion


            //region repeat end date
            if (message!!.getRepeatEndDate().isNullOrEmpty()) {
                binding.llSelectEndDate.visibility = View.GONE
            } else {
                binding.llSelectEndDate.visibility = View.VISIBLE
                binding.txtSelectEndDate.text = Constant.convertUTCToUserTimeZone(
                    message?.getRepeatEndDate().toString(),
                    Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z,
                    Constant.DATE_DD_MMM_YYYY
                )
                binding.llChecked.visibility = View.VISIBLE
            } //endregion

            // The end-less row is always shown in view mode; the checkbox state then hides the end
            // date when endless.
            binding.llChecked.visibility = View.VISIBLE
            if (message!!.isEndless) {
                binding.chkEndLess.isChecked = true
                binding.llSelectEndDate.visibility = View.GONE
            } else {
                binding.chkEndLess.isChecked = false
                binding.llSelectEndDate.visibility = View.VISIBLE
            }

            // The stored repeat time is converted by Constant into 24-hour text for display.
            binding.txtSelectTime.text =
                Constant.convertTo24Hour(message!!.repeatTime.toString())
        }else{
            binding.includeChatToolbar.txtUserNameChatMessage.text =
                resources.getString(R.string.schedule_title)

            // New schedule: every input starts enabled.
            viewOrEdit(true)
        }





        // Runs last, after any view-mode fill. Any channel that is neither personal nor self is
        // added as a group. A self channel adds the message's user. A personal channel adds the
        // first member whose user_id differs from the logged-in user.
        if (channelRecentModel != null) {
            when {
                (channelRecentModel!!.channel!!.channelType == ChannelType.PERSONAL.type || channelRecentModel!!.channel!!.channelType == ChannelType.SELFCHANNEL.type).not() -> {
                    selectedGroupList.add(channelRecentModel!!.channel!!)
                }
                channelRecentModel!!.channel!!.channelType == ChannelType.SELFCHANNEL.type -> {
                    selectedContactList.add(channelRecentModel!!.user!!)
                }
                else -> {
                    val loginuser = Constant.getLoginUser(ApplicationClass.context!!)
                    // The channel's users list must be non-null here, because its indices are
                    // taken with !!.
                    for (index in channelRecentModel?.channel?.users?.indices!!) {
                        // only the first member other than the logged-in user is preselected
                        if (!channelRecentModel?.channel?.users?.get(index)?.user_id.equals(loginuser.user_id, ignoreCase = false)) {
                            channelRecentModel?.channel?.users?.get(index)
                                ?.let { selectedContactList.add(it) }
                            // This return leaves setUIId as a whole; nothing follows the loop, so
                            // only the remaining iterations are skipped.
                            return
                        }
                    }
                }
            }
        }

    }

    /**
     * Enables or disables all form inputs together: false for the read-only view, true for a new
     * form or edit mode. The recipient row and the weekly, monthly and yearly pickers are not
     * toggled here.
     */
    private fun viewOrEdit(setFlag: Boolean) {
        binding.edtSubject.isEnabled = setFlag

        binding.llAttachment.isEnabled = setFlag
        binding.llAttachment.isClickable = setFlag

        binding.txtSelectDate.isEnabled = setFlag
        binding.txtSelectDate.isClickable = setFlag

        binding.txtSelectTime.isEnabled = setFlag
        binding.txtSelectTime.isClickable = setFlag

        binding.txtSelectTime.isClickable = setFlag
        binding.txtSelectEndDate.isEnabled = setFlag
        binding.txtSelectEndDate.isClickable = setFlag

        binding.ivAttachmentClose.isEnabled = setFlag
        binding.ivAttachmentClose.isClickable = setFlag

        binding.spRepeat.isEnabled = setFlag
        binding.chkEndLess.isEnabled = setFlag
    }

    /**
     * Create Schedule Message Api call
     */
    fun createScheduleMessage(selectedUserIdList: ArrayList<String>, selectedGroupIdList: ArrayList<String>) {
        // Request body keyed by the API field names; it is sent to the create or the update
        // endpoint below.
        val scheduledMessage = HashMap<String, Any>()

        // The picker texts are joined with a space and parsed by java.util.Date's string
        // constructor, so both display formats must be ones it accepts.
        val date = "" + binding.txtSelectDate.text + " " + binding.txtSelectTime.text
        // The start instant in UTC. It is sent as repeat_startdate and checked against the current
        // UTC time for one-off schedules.
        val repeat_startdate = Constant.getLocalToUTCDate(Date(date))


        //region date set to compare
        val selected_date_convert = Constant.getUTCDateOnly(Date(date), "dd")!!.toInt()
        // Sent as repeat_time, so the server receives the time of day in UTC as "HH:mm".
        val selected_time_convert = "${Constant.getUTCDateOnly(Date(date), "HH:mm")}"
        val current_date_convert =
            "${binding.txtSelectDate.text}".substring(0, 2).toString().toInt()
        //endregion

        val repeat: String
        // Labels are compared case-sensitively with the literal texts "No Repeat", "Daily" and
        // "Yearly". Weekly, monthly and any other label take the final branch.
        if (binding.spRepeat.selectedItem.toString().equals("No Repeat", ignoreCase = false)) {
            // A one-off schedule sends the UTC date as "dd-MM-yyyy" in repeat_duration and repeat
            // "never".
            repeatDuration = Constant.getUTCDateOnly(Date(date), "dd-MM-yyyy")!!
            scheduledMessage["repeat_duration"] = repeatDuration
            repeat = "never"
        } else if (binding.spRepeat.selectedItem.toString().equals("Daily", ignoreCase = false)) {
            repeat =
                binding.spRepeat.selectedItem.toString()
                    .lowercase()
        } else if (binding.spRepeat.selectedItem.toString().equals("Yearly", ignoreCase = false)) {

            // Yearly turns the picked "dd-MMM" text into "dd-MM", for example "05-" plus a short
            // month name becomes "05-03" for month 3. If the text cannot be parsed, for instance
            // while it still shows the placeholder, it dismisses the progress dialog, shows a
            // toast and sends nothing.
            val inputFormat: DateFormat = SimpleDateFormat("dd-MMM")
            val outputFormat: DateFormat = SimpleDateFormat("dd-MM")
            val inputDate: Date = try {
                inputFormat.parse(binding.txtRepeatYear.text.toString())
            } catch (e: ParseException) {
                Constant.dismissProgressDialog()
                longToast(resources.getString(R.string.lbl_select_date))
                return
            }
            val outPutDate: String = outputFormat.format(inputDate)

            repeatDuration = outPutDate
            scheduledMessage["repeat_duration"] = repeatDuration
            repeat =
                binding.spRepeat.selectedItem.toString()
                    .lowercase()
        } else {
            // Weekly and monthly send the spinner-derived value, for example "3".
            scheduledMessage["repeat_duration"] = repeatDuration
            repeat =
                binding.spRepeat.selectedItem.toString()
                    .lowercase()
        }


        //region schedule date time validation
        val repeat_flag : Int
        // repeat_flag encodes how the UTC conversion shifted the day: 1 one day later, 0 same day,
        // -1 otherwise. Repeat values other than yearly, weekly and monthly send 0.
        when(repeat.lowercase()){
            "yearly"->{
                // The same flag rule as weekly and monthly, applied to the UTC and local values.
                // Both are formatted with the "MMdd" pattern and compared as integers.
                val selected_month_date = Constant.getUTCDateOnly(Date(date), "MMdd")

                // Formatting as "MMdd" and converting to an integer drops the leading zero, so
                // month 3 day 10 compares as 310. The local side is read from the displayed date
                // text in the same pattern.
                val selected_month_date_int = selected_month_date!!.toInt()
                val current_month_date_int = Constant.dateFormatChange(binding.txtSelectDate.text.toString(), Constant.DATE_DD_MMM_YYYY,"MMdd").toInt()
                when {
                    selected_month_date_int-current_month_date_int > 1 -> {
                        repeat_flag = -1
                    }
                    selected_month_date_int >= current_month_date_int ->{
                        repeat_flag = if(selected_month_date_int > current_month_date_int) 1 else 0
                    }
                    else -> {
                        repeat_flag = -1
                    }
                }
            }

            "weekly","monthly"->{
                // Example: picked day 10 at 22:00 in a zone three hours behind UTC gives UTC day
                // 11, a difference of 1, so the flag is 1. The same day gives 0. A zone ahead of
                // UTC can give UTC day 9, so the flag is -1. Across a month end, local day 1
                // against UTC day 31 differs by 30, which exceeds 1, so the flag is also -1.
                when {
                    selected_date_convert - current_date_convert > 1 -> {
                        repeat_flag = -1
                    }
                    selected_date_convert >= current_date_convert ->{
                        repeat_flag = if(selected_date_convert > current_date_convert) 1 else 0
                    }
                    else -> {
                        repeat_flag = -1
                    }
                }
            }

            else -> repeat_flag = 0
        }

        Constant.getCurrentUtcTime()
        // Only one-off schedules are rejected when the start is earlier than now. The dialog is
        // dismissed and nothing is sent. Repeating schedules may start in the past.
        if(repeat.lowercase() == "never" && Constant.getCurrentUtcTime() > repeat_startdate){
            Constant.dismissProgressDialog()
            longToast("Schedule date & time should be greater than current date & time.")
            return
        }
        //endregion


        scheduledMessage["message"] = binding.edtSubject.text.toString()
        scheduledMessage["repeat"] = repeat.lowercase()


        scheduledMessage["is_endless"] = binding.chkEndLess.isChecked

        // The attachment must be non-null whenever attachmentList has an entry. Its extension
        // gives message_type through FileHelper; 0 is sent when there is no attachment.
        if (attachmentList.size > 0) {
            scheduledMessage["attachment"] = attachment!!
            scheduledMessage["message_type"] =
                FileHelper.getFileType(attachment!!.extension!!)
        } else {
            scheduledMessage["message_type"] = 0
        }

        scheduledMessage["repeat_startdate"] = "" + repeat_startdate

        // An end date is sent only for repeating, non-endless schedules. It is built from the
        // end-date text with the same time as the start.
        if (repeat != "never" && !binding.chkEndLess.isChecked) {
            val date_endlist = "" + binding.txtSelectEndDate.text + " " + binding.txtSelectTime.text
            scheduledMessage["repeat_enddate"] = "" + (Constant.getLocalToUTCDate(Date(date_endlist)))
        }
        scheduledMessage["repeat_users"] = selectedUserIdList
        scheduledMessage["repeat_time"] = selected_time_convert
        scheduledMessage["repeat_groups"] = selectedGroupIdList
        scheduledMessage["repeat_flag"] = repeat_flag

        // When offline, only a toast is shown. The progress dialog is opened only on the path that
        // sends a request.
        if (Constant.isConnectingToInternet(this)) {
            val message = getString(R.string.dialog_text)
            Constant.showProgressDialog(this, message, false)
            val apiInterface = ApiInterface.APIRest.create()


            val call: Call<ResponseBody>

            // Edit mode adds the loaded message's id and calls the update endpoint; otherwise the
            // create endpoint is called. Both responses go to ScheduleCreateCallback.
            if(isEdit == true){
                scheduledMessage["message_id"] = this.message?.messageId!!
                call = apiInterface.scheduledRepeatUpdate(Constant.getAuthHeader(this), scheduledMessage)
            }else{
                call = apiInterface.scheduledRepeat(Constant.getAuthHeader(this), scheduledMessage)
            }
            call.enqueue(ScheduleCreateCallback(this))
        } else {
            shortToast(resources.getString(R.string.error_network))
        }
    }

    @SuppressLint("InlinedApi")
    override fun onClick(v: View?) {
        // Dispatches on the tapped view's id; v must be non-null.
        when (v!!.id) {

            // Delete needs a connection and the loaded message. The confirm dialog then calls
            // onConfirmRemoveClicked.
            R.id.imgDeleteSchedule -> {
                if (Constant.isConnectingToInternet(this)) {
                    confirmRemove(message!!)
                } else {
                    val msg = getString(R.string.error_network)
                    Constant.showmessage(binding.linearstarMessage, msg)
                }
            }

            // Switches from the read-only view to edit mode. It changes the title, hides the edit
            // icon and sets isEdit so save calls the update endpoint. It shows Save labeled for
            // update and re-enables the inputs. The delete icon stays visible.
            R.id.imgEditSchedule -> {
                binding.includeChatToolbar.txtUserNameChatMessage.text =
                    resources.getString(R.string.reschedule_title)
                binding.includeChatToolbar.imgEditSchedule.visibility = View.GONE
                isEdit = true

                binding.txtSave.text = resources.getString(R.string.main_update)
                binding.crdSave.visibility = View.VISIBLE

                binding.ivAttachmentClose.isEnabled = true
                binding.ivAttachmentClose.isClickable = true

                viewOrEdit(true)
            }

            R.id.llContactGroupSchedule -> {

                // The picker is editable for a new form or after edit is tapped; it is read-only
                // only in view mode before editing.
                val navigateFlag = isAddEdit == false || isEdit == true

                val intent_schedule = ContactGroupPickerActivity.buildIntent(
                    this,
                    fromMeeting = false,
                    isSchedule = true,
                    isEdit = navigateFlag,
                    isCreate = false,
                    userList = null,
                    selectedUsers = selectedContactList,
                    selectedGroups = selectedGroupList,
                    message = channelRecentModel
                )
                // The picker result arrives in onActivityResult under request code 1010.
                startActivityForResult(intent_schedule, 1010)
            }

            R.id.txtSelectDate -> {
                // Each picker helper writes the chosen value into the given TextView; save and
                // createScheduleMessage later read these texts back.
                Constant.setDateSet(this, binding.txtSelectDate)
            }

            R.id.txtRepeatYear -> {
                Constant.setMonthYearSet(this, binding.txtRepeatYear)
            }

            R.id.txtSelectEndDate -> {
                Constant.setDateSet(this, binding.txtSelectEndDate)
            }

            R.id.txtSelectTime -> {
                Constant.setTimeOnly(this, binding.txtSelectTime)
            }

            R.id.llAttachment -> {
                openDocumentPicker()
            }

            R.id.ivAttachmentClose -> {
                // When an attachment is shown, this hides it and empties the list so save sends
                // none. Otherwise it only shows the attachment view again. The existing-attachment
                // flag is cleared in both cases.
                if (attachmentList.size > 0 && binding.llAttachmentView.visibility == View.VISIBLE) {
                    binding.llAttachmentView.visibility = View.GONE
                    binding.txtNoAttachment.visibility = View.VISIBLE
                    attachmentList.clear()
                } else {
                    binding.llAttachmentView.visibility = View.VISIBLE
                    binding.txtNoAttachment.visibility = View.GONE
                }
                isAlredyExistAttachment = false
            }

            R.id.crdSave -> {
                // Recipient ids are collected first so that the validation and the request use the
                // same lists.
                val selectedUserIdList = ArrayList<String>()
                val selectedGroupIdList = ArrayList<String>()


                if (selectedContactList.size > 0) {
                    selectedContactList.forEach {
                        selectedUserIdList.add(it.user_id)
                    }

                }
                if (selectedGroupList.size > 0) {
                    selectedGroupList.forEach {
                        selectedGroupIdList.add(it.id!!)
                    }
                }

                // Checks run in order: message text, at least one recipient, start date, start
                // time, then an end date for repeating schedules that are not endless. The first
                // failure shows a toast and stops.
                if (binding.edtSubject.text.isNullOrEmpty()) {
                    longToast("Please enter schedule message.")
                    return
                } else if (selectedUserIdList.size == 0 && selectedGroupIdList.size == 0) {
                    longToast("Please select contact or group.")
                    return
                } else if (binding.txtSelectDate.text.isNullOrEmpty() || binding.txtSelectDate.text.toString() == resources.getString(
                        R.string.lbl_select_date
                    )
                ) {
                    longToast("Please select schedule date.")
                    return
                } else if (binding.txtSelectTime.text.isNullOrEmpty() || binding.txtSelectTime.text.toString() == resources.getString(
                        R.string.lbl_select_time
                    )
                ) {
                    longToast("Please select schedule time.")
                    return
                } else if (!(binding.spRepeat.selectedItem.toString()
                        .lowercase() == "no repeat")
                ) {
                    if (!binding.chkEndLess.isChecked && binding.txtSelectEndDate.text == resources.getString(
                            R.string.lbl_select_date
                        )
                    ) {
                        longToast("Please select end date.")
                        return
                    }
                }

                // A newly picked local file is uploaded first, and the id lists are passed to the
                // upload callback. An existing attachment, or none, goes straight to
                // createScheduleMessage.
                if (attachmentList.size > 0 && !isAlredyExistAttachment) {
                    val fileName = "" + attachmentList[0]
                    callUploadFileSendMessages(fileName, selectedUserIdList, selectedGroupIdList)
                } else {
                    createScheduleMessage(selectedUserIdList, selectedGroupIdList)
                }
            }

            R.id.imgBackChatMessage -> customOnBackPressed()

        }
    }



    /**
     * On activity result call back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Document chooser result. A cancelled pick or a missing URI changes nothing. Only the
        // single data URI is read.
        if (requestCode == PICK_DOCUMENT_MULTIPLE) {
            if (resultCode != RESULT_OK || data == null || data.data == null) {
                return
            }
            val selectedFileUri = data.data
            // The URI is resolved to a file path through FileHelper, and the file's name is shown.
            val docPath = FileHelper.getPath(this, selectedFileUri!!)
            val file = File(docPath)

            binding.txtNoAttachment.visibility = View.GONE
            binding.llAttachmentView.visibility = View.VISIBLE

            binding.txtAttachmentName.text = file.name.toString()


            // Picking the same path again keeps the list as it is. A new path replaces the old
            // entry, so the list never holds more than one.
            if (!attachmentList.contains(docPath)) {
                isAlredyExistAttachment = false
                attachmentList.clear()
                attachmentList.add("" + docPath)
            }


        } else if (requestCode == 1010 && data != null) {
            try {
                val selectedUserLst =
                    data.extras?.getSerializable("selectedUsers") as ArrayList<UserRecentModel>
                val selectedGroupLst =
                    data.extras?.getSerializable("selectedGroups") as ArrayList<Channel>

                // Both lists are replaced entirely by the picker's result, and the badges are
                // recomputed the same way as in onCreate.
                selectedGroupList.clear()
                selectedContactList.clear()
                if (selectedUserLst.size > 0 || selectedGroupLst.size > 0) {
                    if (selectedUserLst.size > 0) {
                        binding.txtContactsBadgeSchedule.visibility = View.VISIBLE
                        binding.txtContactsSchedule.visibility = View.VISIBLE
                        selectedContactList.clear()
                        selectedContactList.addAll(selectedUserLst)
                        if (selectedContactList.size == 1) {
                            binding.txtContactsBadgeSchedule.setText("1")
                            binding.txtContactsSchedule.setText(resources.getString(R.string.schedule_contact_with_colon))

                        } else {
                            binding.txtContactsBadgeSchedule.setText("" + (selectedContactList.size))
                            binding.txtContactsSchedule.setText(
                                resources.getString(
                                    R.string.schedule_contact_with_colon
                                )
                            )
                        }
                    } else {
                        binding.txtContactsSchedule.visibility = View.GONE
                        binding.txtContactsBadgeSchedule.visibility = View.GONE
                    }

                    if (selectedGroupLst.size > 0) {
                        binding.txtGroupsBadgeSchedule.visibility = View.VISIBLE
                        binding.txtGroupsSchedule.visibility = View.VISIBLE
                        selectedGroupList.addAll(selectedGroupLst)
                        if (selectedGroupList.size == 1) {
                            binding.txtGroupsBadgeSchedule.setText("1")
                            binding.txtGroupsSchedule.setText(
                                resources.getString(R.string.schedule_group_with_colon)
                            )
                        } else {
                            binding.txtGroupsBadgeSchedule.setText("" + (selectedGroupList.size))
                            binding.txtGroupsSchedule.setText(
                                resources.getString(
                                    R.string.schedule_group_with_colon
                                )
                            )
                        }
                    } else {
                        binding.txtGroupsSchedule.visibility = View.GONE
                        binding.txtGroupsBadgeSchedule.visibility = View.GONE
                    }
                } else {
                    // When the picker returns no recipients, only the prompt label is shown.
                    binding.txtGroupsSchedule.visibility = View.GONE
                    binding.txtGroupsBadgeSchedule.visibility = View.GONE
                    binding.txtContactsBadgeSchedule.visibility = View.GONE
                    binding.txtContactsSchedule.visibility = View.VISIBLE
                    binding.txtContactsSchedule.setText(resources.getString(R.string.select_groups_contacts))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * open document picker.
     */
    private fun openDocumentPicker() {
        // Without storage read permission, a ConfirmDialog explains why and hands the answer to
        // ScheduleDocumentDialogCallback. Otherwise the chooser opens at once.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val confirmDialog = ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                "Document Permission Required",
                "Please allow storage permission to share your document/s",
                ScheduleDocumentDialogCallback(this)
            )
            confirmDialog.show(supportFragmentManager, "dialog")
        } else {
            openDocumentList()
        }
    }

    /**
     * open document from local storage.
     */
    fun openDocumentList() {
        // Asks for any openable local content. The result arrives in onActivityResult under
        // PICK_DOCUMENT_MULTIPLE. If the chooser cannot start, the failure is only logged.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(
            Intent.CATEGORY_OPENABLE
        )
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"))
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            startActivityForResult(
                Intent.createChooser(intent, "Upload file from..."), PICK_DOCUMENT_MULTIPLE
            )
        } catch (e: Exception) {
            Constant.showlog("btn_outgoing_header_attach Exception Exception = " + e.message)
        }
    }

    /**
     * Uploads the selected attachment file.
     */
    private fun callUploadFileSendMessages(
        filePath: String,
        selectedUserIdList: ArrayList<String>,
        selectedGroupIdList: ArrayList<String>
    ) {
        // When offline, a toast is shown and no upload or progress dialog starts.
        if (!Constant.isConnectingToInternet(this)) {
            Toast.makeText(this, resources.getString(R.string.error_network), Toast.LENGTH_LONG)
                .show()
            return
        }
        val message = resources.getString(R.string.dialog_text)
        Constant.showProgressDialog(this, message, false)
        val files = arrayOf(File(filePath))
        val user_id = Prefrence.getStringPreference(this@ScheduleActivity, "userId").toString()
        // The upload name is the current UTC time, a dash, and the stored user id.
        val noteName = Constant.getCurrentUtcTime().toString() + "-" + user_id
        val fileUploadUtils = FileUploader()


        // Uploads one file with the auth value from SecurePrefrence. ScheduleFileUploadCallback
        // receives the id lists so that sending can continue after the upload.
        fileUploadUtils.uploadFiles(
            "image-upload",
            "file",
            files,
            ScheduleFileUploadCallback(this, selectedUserIdList, selectedGroupIdList),
            SecurePrefrence.getStringPreference(ApplicationClass.context!!, Constant.UserAuth).toString(),
            noteName,
            Prefrence.getStringPreference(ApplicationClass.context!!, "userId").toString()
        )
    }

    /**
     * create file request part from file uri and partName
     */
    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val docPath = FileHelper.getPath(this, fileUri)
        val file = File(docPath)


        Constant.showlog("callUploadFileSendMessages prepareFilePart filePath $docPath")
        Constant.showlog("callUploadFileSendMessages prepareFilePart fileUri $fileUri")
        Constant.showlog("callUploadFileSendMessages prepareFilePart " + file.absolutePath)

        // create RequestBody instance from file
        val requestFile: RequestBody =
            file.asRequestBody(contentResolver.getType(fileUri)?.toMediaType())
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * create string request part.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/plain".toMediaType())
    }

    /**
     * Shows a confirmation dialog before removing the schedule message.
     */
    private fun confirmRemove(message: Message) {
        // The dialog cannot be dismissed by tapping outside it. Yes removes the schedule through
        // onConfirmRemoveClicked; No only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.schedule_delete_confirmation_message))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.yes)) { dialog: DialogInterface, which: Int ->
                onConfirmRemoveClicked(this, message, dialog, which)
            }.setNegativeButton("No") { dialog, id -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Static helpers that take the activity explicitly instead of using the instance.
     */
    companion object {
        /**
         * Checked hides the end-date row and unchecked shows it. This matches
         * createScheduleMessage, which omits repeat_enddate when the box is checked.
         */
        @JvmStatic fun onEndLessChecked(activity: ScheduleActivity, button: CompoundButton, isChecked: Boolean) = with(activity) {
            if (isChecked) {
                binding.llSelectEndDate.visibility = View.GONE
            } else {
                binding.llSelectEndDate.visibility = View.VISIBLE
            }
        }

        /** Positive button of confirmRemove: removes the scheduled message on the server. */
        @JvmStatic
        fun onConfirmRemoveClicked(activity: ScheduleActivity, message: Message, dialog: DialogInterface, which: Int) {
            // Shows the progress dialog, then posts the message's id, which must be non-null, to
            // the remove endpoint. The dialog and the activity go to RemoveScheduledCallback.
            val progrssMessage = activity.getString(R.string.dialog_text)
            Constant.showProgressDialog(activity, progrssMessage, false)


            val scheduledocMessage = HashMap<String, String?>()
            scheduledocMessage["message_id"] = message.messageId!!
            val apiInterface = ApiInterface.APIRest.create()
            apiInterface.removeScheduleMessage(
                Constant.getAuthHeader(activity),
                scheduledocMessage
            ).enqueue(RemoveScheduledCallback(dialog, activity))
        }
    }
}
