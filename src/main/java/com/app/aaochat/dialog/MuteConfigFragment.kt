/*
 * Loads a channel's mute settings from the server into a bottom sheet, lets the user choose
 * permanent mute or a weekly schedule of timed rules per weekday tab, and posts the result back.
 * onViewCreated first wires the views and switches in setId and then requests the stored settings
 * through getMuteConfig. The response and save callbacks are handed this fragment instance.
 * muteConfigData is the one list the adapter displays and the save request sends, and
 * configuration_type is written only by the two switch listeners. Times are picked in local time
 * and turned into UTC strings when a rule is added.
 */
package com.app.aaochat.dialog

import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.activities.MessageCountListener
import com.app.aaochat.adapter.MuteConfigDataListAdapter
import com.app.aaochat.databinding.MuteConfigBottomSheetBinding
import com.app.aaochat.model.MuteConfig
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sndkcorp.aaochat.R
import java.util.Calendar
import java.util.Date

class MuteConfigFragment(
    val mContext: Context,
    val channelId: String,
    val muteConfigCallback: ConfigMarker
) :
    BottomSheetDialogFragment() {

    /**
     * No-argument constructor used when the system recreates the fragment; it fills placeholders,
     * and onCreate closes a sheet restored from saved state.
     */
    constructor() : this(ContextWrapper(null), "", object : ConfigMarker {})


    lateinit var binding: MuteConfigBottomSheetBinding
    /**
     * mHour and mMinute hold the picker's time; they are reset to the current time each time the
     * time field is clicked.
     */
    var mHour = 0

    var mMinute = 0

    lateinit var pDialog: ProgressDialog
    var muteConfigDataListAdapter: MuteConfigDataListAdapter? = null
    /**
     * The same list instance is given to the adapter, so rows added here appear after setFilter,
     * and saveMuteConfig sends every row for all day tabs.
     */
    var muteConfigData = ArrayList<MuteConfig>()

    /**
     * One of "unmute", "permanent" or "schedule", sent as is on save; it stays "unmute" until a
     * switch changes it.
     */
    var configuration_type="unmute"

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

    }








    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) through the empty constructor,
        // without what the caller handed over: the sheet closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Constant.showlog("setId BottomSheetDialogFragment onCreateView")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mute_config_bottom_sheet, container, false
        )

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Constant.showlog("setId BottomSheetDialogFragment onViewCreated ")
        setId(view)
        // Back press and outside taps do not dismiss, so the close button, which notifies the host
        // before dismissing, is the normal way out.
        setCancelable(false)
        getMuteConfig()

    }

    override fun onResume() {
        super.onResume()

    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Constant.showlog("setId BottomSheetDialogFragment onDismiss onDismiss")

    }

    /**
     * Any progress dialog still showing is dismissed before being replaced, so repeated calls do
     * not leave an earlier one on screen; reading resources requires the fragment to be attached.
     */
    fun progressDialog(context: Context) {
        if (::pDialog.isInitialized) {
            if (pDialog.isShowing) {
                pDialog.dismiss()
            }
        }
        pDialog = ProgressDialog(context)
        pDialog.setCancelable(false)
        pDialog.setCanceledOnTouchOutside(false)
        pDialog.setMessage(resources.getString(R.string.dialog_text))
        pDialog.show()
    }



    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Constant.showlog("setId BottomSheetDialogFragment onCancel onCancel")
        closeDialog()
    }

    fun getMuteConfig() {

        // When offline, no progress dialog is shown and no request is made, so the list keeps
        // whatever it holds.
        if (!Constant.isConnectingToInternet(mContext)) {
            setEmptySelection()
            Toast.makeText(mContext, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            return
        }
        progressDialog(mContext)


        val map = HashMap<String, Any>()
        // The request body carries only the channel id; the reply is handled by
        // GetMuteConfigFragmentCallback, which holds this fragment.
        map["channel_id"] = channelId

        val mApiInterface = ApiInterface.APIRest.create()
        val call = mApiInterface.muteConfig(Constant.getAuthHeader(mContext), map)
        call.enqueue(GetMuteConfigFragmentCallback(this))

    }

    fun saveMuteConfig() {

        if (!Constant.isConnectingToInternet(mContext)) {

            Toast.makeText(mContext, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            return
        }

        // Uses Constant's progress dialog, not pDialog.
        Constant.showProgressDialog(
            mContext,
            mContext.getString(R.string.dialog_text),
            false
        )


        // Each row becomes an object with five fields; rows made by addRowToCurrentDay have an
        // empty _id, so they are sent without one.
        val schedule_rules = JsonArray()
        for (row in muteConfigData) {
            val jsonObject = JsonObject().apply {
                addProperty("rule_type", row.rule_type)
                addProperty("start_time", row.start_time)
                addProperty("rule_time", row.rule_time)
                addProperty("rule_day", row.rule_day)
                addProperty("id", row.id)

                // Only rules already stored on the server carry an _id
                if (!row?._id.isNullOrEmpty()) {
                    addProperty("_id", row?._id)
                }
            }

            schedule_rules?.add(jsonObject)
        }
        // The body looks like {"channel_id": …, "configuration_type": "schedule",
        // "schedule_rules": […]}; rules are included even when the type is "permanent" or
        // "unmute".
        val params = JsonObject().apply {
            addProperty("channel_id", channelId)
            addProperty("configuration_type", configuration_type)
            add("schedule_rules", schedule_rules)
        }

        val gson = Gson()
        Constant.showlog("response saveMuteConfig schedule_rules  $params")
        Constant.showlog("response saveMuteConfig is ${gson.toJson(params)}")



        val mApiInterface = ApiInterface.APIRest.create()
        val call = mApiInterface.saveMuteConfig(Constant.getAuthHeader(mContext), params)
        call.enqueue(SaveMuteConfigFragmentCallback(this))

    }


    /**
     * Parses the time field, sets that hour and minute on a Calendar for now, moves it to the
     * selected tab's weekday, and appends a rule built from UTC strings of that instant.
     */
    fun addRowToCurrentDay() {

        val parsedDate = Constant.parseDateSimple(
            binding.etMuteConfigTime.text.toString(),
            Constant.DATE_HH_MM_AMPM
        )
        // The pattern "HH" gives a 24-hour hour, so a field showing a 7:30 evening time yields
        // "19" and then the int 19.
        val SelectedhourTime : String=  Constant.formateDate(parsedDate, "HH")!!
        var calendar = Calendar.getInstance()
        calendar?.set(Calendar.HOUR_OF_DAY, SelectedhourTime.toInt())
        val SelectedminuteTime : String=  Constant.formateDate(parsedDate, "mm")!!
        calendar?.set(Calendar.MINUTE, SelectedminuteTime.toInt())

        val selectedDay = binding.tabLayout?.selectedTabPosition
        // Tab index plus one maps tab 0 to Calendar.SUNDAY (1) and tab 6 to SATURDAY (7); tab 2
        // gives 3, TUESDAY. The date stays within the calendar's current week, so it can fall
        // before today.
        calendar?.set(Calendar.DAY_OF_WEEK, selectedDay?.plus(1)!!)

        // start_time is the full UTC date-time; rule_time below is the same instant's UTC hour and
        // minute, while rule_day keeps the local tab label.
        var strDate = Constant.formateDateUTC(calendar!!.time,Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z)

        Constant.showlog("add BottomSheetDialogFragment   firstDayOfWeek  "+calendar.get(Calendar.DAY_OF_WEEK))
        Constant.showlog("add BottomSheetDialogFragment   strDate1 "+strDate)
        Constant.showlog("add BottomSheetDialogFragment   strDate1 "+calendar.time.toLocaleString())




        val dayOfWeek = binding.tabLayout?.selectedTabPosition
        // The tab's displayed text is sent as rule_day verbatim.
        val dayName = binding.tabLayout?.getTabAt(dayOfWeek!!)!!.text.toString()
        Constant.showlog("add BottomSheetDialogFragment   dayName "+dayName)

        val timeFormated = Constant.formateDateUTC(calendar.time,Constant.DATE_HHMM).toString()
        Constant.showlog("add BottomSheetDialogFragment   timeFormated "+timeFormated)

        // Strips the "MUTE " prefix from the spinner item, so an item "MUTE X" would be sent as
        // "X"; the millisecond id tells new rows apart, and the empty _id marks them as not yet
        // stored.
        val rule_type = MuteConfig(
            _id = "",
            rule_type = binding.spMuteConfigOnOff.selectedItem.toString().replace("MUTE ",""),
            id = System.currentTimeMillis().toString(),
            start_time = strDate!!,
            rule_time = timeFormated,
            rule_day = dayName
        )

        muteConfigData.add(rule_type)
        // Asks the adapter to redisplay using the selected tab index.
        muteConfigDataListAdapter?.setFilter(binding.tabLayout.selectedTabPosition)


    }
    /**
     * Each button gets a MuteConfigClickListener with its own index, 0 to 3, to tell close, save,
     * add and the time field apart.
     */
    fun setId(root: View) {
        binding.btnClose.setOnClickListener(MuteConfigClickListener(this, 0))
        binding.btnSave.setOnClickListener(MuteConfigClickListener(this, 1))
        binding.btnMuteConfigAdd.setOnClickListener(MuteConfigClickListener(this, 2))
        binding.etMuteConfigTime.setOnClickListener(MuteConfigClickListener(this, 3))


        // Default time shown is five minutes from now
        val londonTimeMuteConfig = System.currentTimeMillis()+(5 *60 * 1000)
        binding.etMuteConfigTime.setText(Constant.formateDate(Date(londonTimeMuteConfig),Constant.DATE_HH_MM_AMPM))

        binding?.tabLayout?.addOnTabSelectedListener(
            FragmentTabSelectedListener(this)
        )


        // The schedule area is hidden until the schedule switch is turned on.
        binding.llConfigData.visibility =View.GONE

        binding.switchMute.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The Switch is enabled (switched on)
                binding.switchSchedule.setChecked(false)
                // Assigned after setChecked(false): unchecking the schedule switch runs its
                // listener, which writes "unmute"; this line then overwrites it with "permanent".
                configuration_type="permanent"
                binding.llConfigData.visibility =View.GONE
            } else {
                // The Switch is disabled (switched off)
                configuration_type="unmute"
            }

        }

        binding.switchSchedule.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The Switch is enabled (switched on)
                binding.switchMute.setChecked(false)
                // Same order as above: unchecking the mute switch first writes "unmute", then this
                // overwrites it.
                configuration_type="schedule"
                binding.llConfigData.visibility =View.VISIBLE
            } else {
                // The Switch is disabled (switched off)
                configuration_type="unmute"
                binding.llConfigData.visibility =View.GONE
            }

        }

        // The adapter gets muteConfigData itself, not a copy made here, and a delete listener
        // bound to this fragment.
        muteConfigDataListAdapter = MuteConfigDataListAdapter(
            requireContext(),
            muteConfigData
            , MuteConfigDeleteListener(this)
        )
        binding.rvConfig.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConfig.adapter = muteConfigDataListAdapter

        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the tab
        // index; a Wednesday (4) selects tab 3.
        val currentDayTab = binding.tabLayout.getTabAt(currentDay - 1)
        currentDayTab?.select()


    }

    fun setEmptySelection() {


    }

    /**
     * The host's callback must also implement MessageCountListener, or this cast throws
     * ClassCastException.
     */
    fun closeDialog() {
        (muteConfigCallback as MessageCountListener).logArrayListSize()
    }


    companion object {
        /**
         * Opens a 12-hour picker starting at the current time, not at the field's time. On
         * confirm, the picked hour and minute are written as "HH:mm", for example 19 and 5 as
         * "19:05", then reformatted into the field's format so addRowToCurrentDay can parse it
         * back.
         */
        @JvmStatic fun onTimeFieldClick(
            fragment: MuteConfigFragment,
            view: View,
        ) {
            Constant.showlog("setId BottomSheetDialogFragment et_mute_config_time")
            val calendar = Calendar.getInstance()
            fragment.mHour = calendar.get(Calendar.HOUR_OF_DAY)
            fragment.mMinute = calendar.get(Calendar.MINUTE)

            // time picker dialog
            val timePickerDialog = TimePickerDialog(
                fragment.mContext,
                { tp, hourOfDay, minutes ->
                    Constant.showlog("setId BottomSheetDialogFragment hourOfDay $hourOfDay")
                    Constant.showlog("setId BottomSheetDialogFragment minute $minutes")

                    fragment.mHour = hourOfDay;
                    fragment.mMinute = minutes;
                    val strTime = String.format(
                        "%02d:%02d",
                        fragment.mHour,
                        fragment.mMinute
                    );
                    Constant.showlog("setId BottomSheetDialogFragment strTime $strTime")

                    val createdAt = Constant.parseDateSimple(strTime, Constant.DATE_HH_MM)
                    val strFormtedTime = Constant.formateDate(createdAt, Constant.DATE_HH_MM_AMPM)

                    Constant.showlog("setId BottomSheetDialogFragment strFormtedTime $strFormtedTime")
                    fragment.binding.etMuteConfigTime.setText(strFormtedTime)

                }, fragment.mHour, fragment.mMinute, false
            )
            timePickerDialog.show()
        }
        @JvmStatic fun onAddRowClick(
            fragment: MuteConfigFragment,
            view: View,
        ) {


            Constant.showlog("setId BottomSheetDialogFragment btn_mute_config_add")
            // Adds a rule for the selected tab from the current field time and switch spinner.
            fragment.addRowToCurrentDay()

        }
        @JvmStatic fun onCloseClick(
            fragment: MuteConfigFragment,
            view: View,
        ) {

            Constant.showlog("setId BottomSheetDialogFragment btn_close")
            // The host is notified before the sheet is dismissed.
            fragment.closeDialog()
            fragment.dismiss()

        }
        @JvmStatic fun onSaveClick(
            fragment: MuteConfigFragment,
            view: View,
        ) {
            Constant.showlog("setId BottomSheetDialogFragment btn_save")
            // Saving does not dismiss the sheet here.
            fragment.saveMuteConfig()
        }
    }

}
