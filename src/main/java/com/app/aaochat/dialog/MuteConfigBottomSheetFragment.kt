/*
 * A bottom sheet that loads a channel's mute settings from the server, lets the user pick
 * permanent mute, scheduled mute or unmute, edit per-day schedule rows, and post the result back.
 * onViewCreated wires the views in setId and then calls getMuteConfig, whose response goes to
 * GetMuteConfigBottomSheetCallback. Rows added by the user go into muteConfigData, the same list
 * the adapter shows. saveMuteConfig sends that whole list together with configuration_type.
 * Closing or cancelling reports to the caller through closeDialog before the sheet goes away.
 */
package com.app.aaochat.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.aaochat.activities.MessageCountListener
import com.app.aaochat.adapter.MuteConfigDataListAdapter
import com.app.aaochat.databinding.MuteConfigBottomSheetNewBinding
import com.app.aaochat.model.MuteConfig
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.DATE_HHMM
import com.app.aaochat.utils.Constant.Companion.DATE_HH_MM_AMPM
import com.app.aaochat.utils.Constant.Companion.DATE_YYYY_MM_DD_T_H_MM_SS_Z
import com.app.aaochat.utils.Constant.Companion.getAuthHeader
import com.app.aaochat.utils.Constant.Companion.isConnectingToInternet
import com.app.aaochat.utils.Constant.Companion.showProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sndkcorp.aaochat.R

import java.util.Calendar
import java.util.Date

/**
 * mContext is used for the network check, dialogs and toasts. muteConfigCallback must also
 * implement MessageCountListener, because closeDialog casts it.
 */
class MuteConfigBottomSheetFragment(
    val mContext: Context,

    val channelId: String,
    val muteConfigCallback: ConfigMarker
) : BottomSheetDialogFragment() {

    /**
     * Supplies a ContextWrapper with no base context and an empty channel id. onCreate closes an
     * instance recreated from saved state before it loads anything.
     */
    constructor() : this(ContextWrapper(null), "", object : ConfigMarker {})

    lateinit var binding: MuteConfigBottomSheetNewBinding

    /**
     * Hold the last picked time. They are reset to the current time each time the picker opens.
     */
    var mHour: Int = 0
    var mMinute: Int = 0

    var muteConfigDataListAdapter: MuteConfigDataListAdapter? = null
    /**
     * This same list instance is handed to the adapter, so rows added or sent here are the ones
     * the adapter holds.
     */
    var muteConfigData: ArrayList<MuteConfig> = ArrayList()

    /**
     * One of "unmute", "permanent" or "schedule", set by the two switches and sent unchanged on
     * save.
     */
    var configuration_type = "unmute"
    /**
     * lateinit, so progressDialog checks isInitialized before touching a previous instance.
     */
    lateinit var pDialog: ProgressDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) through the empty constructor,
        // without what the caller handed over: the sheet closes.
        if (savedInstanceState != null) {
            // dismissAllowingStateLoss is used because this runs while the host is restoring
            // state, where a plain dismiss could throw.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(1))
        return dialog
    }

    companion object {
        /**
         * closeDialog notifies the caller first, then dismiss removes the sheet.
         */
        @JvmStatic fun onCloseClick(fragment: MuteConfigBottomSheetFragment, view: View) = with(fragment) {
            Constant.showlog("setId BottomSheetDialogFragment btn_close")
            closeDialog()
            dismiss()
        }

        /**
         * The sheet stays open here; the request result is left to the save callback.
         */
        @JvmStatic fun onSaveClick(fragment: MuteConfigBottomSheetFragment, view: View) = with(fragment) {
            Constant.showlog("setId BottomSheetDialogFragment btn_save")


            saveMuteConfig()
        }

        @JvmStatic fun onAddRowClick(fragment: MuteConfigBottomSheetFragment, view: View) = with(fragment) {
            Constant.showlog("setId BottomSheetDialogFragment btn_mute_config_add")

            addRowToCurrentDay()
        }

        /**
         * Opens a 12-hour picker, since the last argument is false, preset to the current time. A
         * pick of 9:05 is padded to "09:05", parsed with DATE_HH_MM and rewritten in
         * DATE_HH_MM_AMPM into the time field, which addRowToCurrentDay later parses back.
         */
        @JvmStatic fun onTimeFieldClick(fragment: MuteConfigBottomSheetFragment, view: View) = with(fragment) {
            Constant.showlog("setId BottomSheetDialogFragment et_mute_config_time")


            val c = Calendar.getInstance()
            mHour = c.get(Calendar.HOUR_OF_DAY)
            mMinute = c.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(
                mContext,
                object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

                        Constant.showlog("setId BottomSheetDialogFragment hourOfDay " + hourOfDay)
                        Constant.showlog("setId BottomSheetDialogFragment minute " + minute)

                        mHour = hourOfDay
                        mMinute = minute


                        val strTime = String.format("%02d:%02d", mHour, mMinute);

                        Constant.showlog("setId BottomSheetDialogFragment strTime " + strTime)

                        val strFormtedTime = Constant.formateDate(
                            Constant.parseDateSimple(strTime, Constant.DATE_HH_MM),
                            Constant.DATE_HH_MM_AMPM
                        )
                        Constant.showlog("setId BottomSheetDialogFragment strFormtedTime $strFormtedTime")
                        binding.etMuteConfigTime.setText(strFormtedTime)
                    }
                },
                mHour,
                mMinute,
                false
            )
            timePickerDialog.show()


        }

        /**
         * Finds the Material sheet container and fully expands it so the whole form shows without
         * dragging. If the container is not found, nothing changes.
         */
        @JvmStatic
        fun onBottomSheetShow(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mute_config_bottom_sheet_new,
            container,
            false
        )
        // A VmPolicy built with no detections replaces the process-wide policy, so VM StrictMode
        // checks are off for the whole app from here on.
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Constant.showlog("setId BottomSheetDialogFragment onViewCreated ")

        setId(view)
        // Back press and outside touches no longer close the sheet. getMuteConfig runs after setId
        // so the adapter and switches already exist.
        isCancelable = false
        getMuteConfig()

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        Constant.showlog("setId BottomSheetDialogFragment onCancel onCancel")
        closeDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Constant.showlog("setId BottomSheetDialogFragment onDismiss onDismiss")
    }

    /**
     * Dismisses any progress dialog still showing so only one is on screen, then shows a fresh
     * non-cancelable one. saveMuteConfig uses Constant.showProgressDialog instead.
     */
    fun progressDialog(mContext: Context) {
        if (::pDialog.isInitialized && pDialog.isShowing) {
            pDialog.dismiss()
        }
        pDialog = ProgressDialog(mContext)
        pDialog.setCancelable(false)
        pDialog.setCanceledOnTouchOutside(false)
        pDialog.setMessage(getString(R.string.dialog_text))
        pDialog.show()
    }


    fun setId(root: View) {

        // Lets the list scroll inside the sheet: on down the parent stops intercepting touches,
        // and on up it may intercept again. Every event is passed to the RecyclerView and then
        // consumed by returning true.
        binding.rvConfig.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    // Disallow the parent to intercept touch events.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP ->
                    // Allow the parent to intercept touch events.
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Handle RecyclerView touch events.
            v.onTouchEvent(event)
            true
        }
        // The four views share one listener class, told apart by the index 0 to 3.
        binding.btnClose.setOnClickListener(BottomSheetClickListener(this, 0))

        binding.btnSave.setOnClickListener(BottomSheetClickListener(this, 1))

        binding.btnMuteConfigAdd.setOnClickListener(BottomSheetClickListener(this, 2))

        binding.etMuteConfigTime.setOnClickListener(BottomSheetClickListener(this, 3))


        // The default time is five minutes ahead (5*60*1000 = 300000 ms), so at 10:58 the field
        // reads 11:03 in DATE_HH_MM_AMPM.
        val tempTime = (System.currentTimeMillis() + 5 * 60 * 1000)
        binding.etMuteConfigTime.setText(
            Constant.formateDate(
                Date(tempTime),
                Constant.DATE_HH_MM_AMPM
            )
        )

        binding.tabLayout.addOnTabSelectedListener(BottomSheetTabSelectedListener(this))


        // The schedule area stays hidden until the schedule switch is turned on.
        binding.constraintLayoutConfigData.visibility = View.GONE




        // The switches exclude each other. Unchecking the other switch first fires its listener,
        // which sets "unmute", and the assignment after it then wins. Turning either switch off by
        // itself leaves "unmute".
        binding.switchMute.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.switchScheduleMute.isChecked = false
                configuration_type = "permanent"

                binding.constraintLayoutConfigData.visibility = View.GONE
            } else {
                configuration_type = "unmute"

            }

        }

        binding.switchScheduleMute.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.switchMute.isChecked = false
                configuration_type = "schedule"
                binding.constraintLayoutConfigData.visibility = View.VISIBLE
            } else {
                configuration_type = "unmute"
                binding.constraintLayoutConfigData.visibility = View.GONE
            }

        }


        // The adapter shares muteConfigData, and the delete listener is given this fragment.
        muteConfigDataListAdapter = MuteConfigDataListAdapter(
            requireContext(),
            muteConfigData,
            MuteConfigItemDeleteListener(this)
        )
        binding.rvConfig.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConfig.adapter = muteConfigDataListAdapter


        val calendar: Calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so tab index day-1 makes tab 0 Sunday. On
        // Wednesday, 4 gives tab 3. If no tab exists at that index, getTabAt gives null and
        // nothing is selected.
        val day: Int = calendar.get(Calendar.DAY_OF_WEEK)

        val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(day - 1)

        tab?.select()

    }

    /**
     * Builds a rule from the time field and the selected tab, whatever today is. "11:03 PM" parses
     * to HH 23 and mm 03. DAY_OF_WEEK is set to tab position + 1, so tab 3 gives Wednesday of the
     * current week. Seconds and milliseconds stay those of now.
     */
    fun addRowToCurrentDay() {


        val cal = Calendar.getInstance()

        val date = Constant.parseDateSimple(binding.etMuteConfigTime.text.toString(), DATE_HH_MM_AMPM)
        cal.set(java.util.Calendar.HOUR_OF_DAY, Constant.formateDate(date, "HH")!!.toInt());
        cal.set(java.util.Calendar.MINUTE, Constant.formateDate(date, "mm")!!.toInt());
        cal.set(java.util.Calendar.DAY_OF_WEEK, binding.tabLayout?.getSelectedTabPosition()!!.plus(
            1))

        // The local time is turned into UTC strings: a full timestamp here and an hour-minute
        // string in timeFormated.
        val strDate1 = Constant.formateDateUTC(
            cal.time,
            DATE_YYYY_MM_DD_T_H_MM_SS_Z
        )

        Constant.showlog("add BottomSheetDialogFragment   firstDayOfWeek  ${cal[java.util.Calendar.DAY_OF_WEEK]}")
        Constant.showlog("add BottomSheetDialogFragment   strDate1 " + strDate1)
        Constant.showlog("add BottomSheetDialogFragment   strDate1 " + cal.time.toLocaleString())


        val dayPosition = binding.tabLayout.selectedTabPosition
        val dayName = binding.tabLayout.getTabAt(dayPosition)!!.text


        Constant.showlog("add BottomSheetDialogFragment   dayName $dayName")


        val timeFormated = ("" + Constant.formateDateUTC(cal.time, DATE_HHMM))




        Constant.showlog("add BottomSheetDialogFragment   timeFormated $timeFormated")
        // Rule type is the spinner text with "MUTE " removed, so an item "MUTE X" becomes "X". The
        // day is the tab's label, and the current epoch milliseconds are stored as a string.
        val config = MuteConfig(
            "",
            "" + binding.spMuteConfigOnOff.selectedItem.toString().replace("MUTE ",""),
            strDate1!!,


            timeFormated,
            "" + dayName,
            "" + Date().time.toString()


        )

        muteConfigData.add(config)
        // Refreshes the adapter with the selected tab position after the new row is appended.
        muteConfigDataListAdapter?.setFilter(binding.tabLayout.selectedTabPosition)

    }


    /**
     * Throws ClassCastException if the callback does not also implement MessageCountListener.
     */
    fun closeDialog() {
        (muteConfigCallback as MessageCountListener).logArrayListSize()

    }

    /**
     * When offline, a toast is shown and no request or progress dialog is made. Otherwise the
     * progress dialog is shown and {"channel_id": channelId} is posted with the auth header. The
     * callback receives this fragment to handle the result.
     */
    fun getMuteConfig() {


        if (!isConnectingToInternet(mContext)) {
            setEmptySelection()
            Toast.makeText(mContext, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            return
        }
        progressDialog(mContext)

        val request = HashMap<String, Any>()

        request["channel_id"] = channelId


        ApiInterface.APIRest.create()
            .muteConfig(getAuthHeader(mContext), request)
            .enqueue(GetMuteConfigBottomSheetCallback(this))
    }

    fun setEmptySelection() {

    }

    /**
     * Sends every row in muteConfigData, for all days, as {channel_id, configuration_type,
     * schedule_rules:[...]}. An empty list sends an empty array. When offline, nothing is sent and
     * only a toast shows.
     */
    fun saveMuteConfig() {


        if (!isConnectingToInternet(mContext)) {
            Toast.makeText(mContext, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            return
        }
        val strDesc = mContext.getString(R.string.dialog_text)

        showProgressDialog(mContext, strDesc, false)

        val jsonArray: JsonArray = JsonArray()
        for (config in muteConfigData) {

            val jsonObject: JsonObject = JsonObject()
            jsonObject.addProperty("rule_type", config.rule_type)
            jsonObject.addProperty("start_time", config.start_time)
            jsonObject.addProperty("rule_time", config.rule_time)
            jsonObject.addProperty("rule_day", config.rule_day)
            jsonObject.addProperty("id", config.id)

            // Rows without an _id, such as ones added in this sheet, are sent without that key.
            if (!config._id.isNullOrEmpty())
                jsonObject.addProperty("_id", config._id)

            jsonArray.add(jsonObject)


        }



        val jsonObject1: JsonObject = JsonObject()
        jsonObject1.addProperty("channel_id", channelId)
        jsonObject1.addProperty("configuration_type", configuration_type)
        jsonObject1.add("schedule_rules", jsonArray);

        // json1 is only used for the log line below; the JsonObject itself is what gets posted.
        val gson1 = Gson()
        val json1 = gson1.toJson(jsonObject1)

        showlog("response saveMuteConfig schedule_rules  " + jsonObject1)
        showlog("response saveMuteConfig is $json1")


        // The save callback gets this fragment to handle the response.
        ApiInterface.APIRest.create()
            .saveMuteConfig(getAuthHeader(mContext), jsonObject1)
            .enqueue(SaveMuteConfigBottomSheetCallback(this))
    }


}
