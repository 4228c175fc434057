/*
 * Shows today's meetings for the signed-in user in a searchable list, and lets the user create,
 * join, schedule, view or delete meetings. onCreateView inflates the binding, onViewCreated wires
 * the list, search box and buttons, and onResume loads the day's meetings once contacts permission
 * is granted, so the binding and adapter exist before any load. getMeetingData asks the server for
 * the span from the start to the end of the current day and hands the result to groupResponse.
 * groupResponse stores it in arrayListGroup and copies it through setAdapter into
 * arrayListGroupTemp for the adapter. The search text is reapplied as a filter on every refresh,
 * and creating or deleting a meeting reloads the list.
 */
package com.app.aaochat.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.DialogClickHandler
import com.app.aaochat.activities.ActivityMeetingDetails
import com.app.aaochat.activities.MeetingActivity
import com.app.aaochat.adapter.MeetingClickListener
import com.app.aaochat.adapter.MeetingListAdapter
import com.app.aaochat.databinding.DailogAskMeetingidBinding
import com.app.aaochat.databinding.MeetingFragmentBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.retrofit.ResponseHandler
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sndkcorp.aaochat.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class MeetingTodayFragment : BaseFragment(), View.OnClickListener, MeetingClickListener {

    /**
     * Set in onCreateView; every method that touches views assumes it is already inflated.
     */
    lateinit var binding: MeetingFragmentBinding
    /**
     * Built in setIdView; setAdapter builds it only if that has not happened yet.
     */
    lateinit var meetingAdapter: MeetingListAdapter
    /**
     * The last list loaded from the server; a failed load leaves it unchanged.
     */
    var arrayListGroup: ArrayList<JitsiMeeting> = ArrayList()
    /**
     * A copy of the list handed to the adapter through its userList on each refresh.
     */
    var arrayListGroupTemp: ArrayList<JitsiMeeting> = ArrayList()
    /**
     * Read from the "userId" preference in setIdView; the !! there throws if the preference is
     * missing.
     */
    var idUser: String = ""
    /**
     * Gates the scroll-to-end reload in setIdView's scroll listener, which fires only while this
     * is true.
     */
    var loading: Boolean = false
    lateinit var linearManager: LinearLayoutManager
    /**
     * Reset to 1 before each onResume load; getMeetingData only logs it.
     */
    var page_no = 1
    /**
     * Holds the last ID typed into the join dialog.
     */
    var mGeetingMeetingID: String = "";
    /**
     * When false, permissionIfNeeded never requests anything.
     */
    var askPermission: Boolean = true

    var meetingTime: Long = 0

    /**
     * Called on each text change. onTextChanged runs on the UI thread, so the runOnUiThread block
     * in setAdapter runs at once and its searchNoResult check comes first. The filterSize check
     * below then sets the final visibility, so here the no-meeting text follows the filtered
     * count.
     */
    private fun callSearchRecent() {
        val query: String =
            binding.includeEditTextLayout.edSearchView.text.toString().lowercase(Locale.getDefault()).trim()
        // Filters by the lowercased, trimmed query; the returned size, such as 0 for a query that
        // matches no meeting, drives the message below.
        val filterSize = meetingAdapter?.setFilterValue(query)
        setAdapter(arrayListGroup)
        if (filterSize == 0) {
            binding.tvSearch.visibility = View.VISIBLE
            binding.tvSearch.text = resources.getString(R.string.no_meeting_found)
        } else {
            binding.tvSearch.visibility = View.GONE
        }
    }

    /**
     * Returns false without asking when askPermission is false or the permission is already
     * granted. Otherwise it requests the permission with request code 1 and returns true, so true
     * means a request was started, not that access was given.
     */
    fun permissionIfNeeded(value: String): Boolean {
        if (askPermission) {
            if (activity?.checkSelfPermission(value) == PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else {
            return false
        }
        shouldShowRequestPermissionRationale(value)
        requestPermissions(
            arrayOf(value),
            1
        )
        return true
    }

    /**
     * Copies the given list into arrayListGroupTemp instead of keeping a reference, so a later
     * clear of arrayListGroup in groupResponse does not change what the adapter holds. The
     * argument must not be arrayListGroupTemp itself, since the clear would empty it before the
     * copy. The refresh is posted through the activity, so with no activity attached nothing is
     * redrawn.
     */
    fun setAdapter(arrayList: ArrayList<JitsiMeeting>) {

        Constant.showlog("GroupFragment  setAdapter setAdapter ")

        // Reached only if setIdView has not run yet; the adapter built here reads
        // arrayListGroupTemp, and this method does not attach it to the RecyclerView.
        if (!::meetingAdapter.isInitialized) {

            //Create adapter object and refresh data and send data along with adapter on item click
            meetingAdapter =
                MeetingListAdapter(requireActivity(), arrayListGroupTemp, this)
        }

        arrayListGroupTemp.clear()
        arrayListGroupTemp.addAll(arrayList)
        Constant.showlog("GroupFragment  setAdapter arrayListGroupTemp " + arrayListGroupTemp.size)
        Constant.showlog("GroupFragment  setAdapter arrayListGroup " + arrayListGroup.size)
        this.activity?.runOnUiThread {
            refreshMeetingList()
        }

    }

    /**
     * Reapplies the current search text so a reload keeps the user's filter. searchNoResult checks
     * the unfiltered list, so here the no-meeting text shows only when the day has no meetings at
     * all.
     */
    private fun refreshMeetingList() {
        meetingAdapter.userList = arrayListGroupTemp
        val query: String =
            binding.includeEditTextLayout.edSearchView.text.toString().lowercase(Locale.getDefault()).trim()
        meetingAdapter.setFilterValue(query)
        meetingAdapter.notifyDataSetChanged()
        searchNoResult(arrayListGroupTemp)
    }

    /**
     * Runs from onViewCreated, after the binding exists. The adapter is first built on
     * arrayListGroup; refreshMeetingList later points its userList at arrayListGroupTemp.
     */
    private fun setIdView() {
        binding.includeToolBarMain.txtTabNameToolbar.setText(getString(R.string.lbl_today_meetings))
        linearManager = LinearLayoutManager(activity)
        binding.recycleViewMeeting.layoutManager = linearManager
        idUser = Prefrence.getStringPreference(requireActivity(), "userId")!!
        editSearch()
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)
        binding.tabs.visibility = View.GONE
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)
        binding.llNewMeeting.setOnClickListener(this)
        binding.llJoin.setOnClickListener(this)
        binding.llMeetings.setOnClickListener(this)
        binding.llMeetingSchedule.setOnClickListener(this)
        //Create adapter object and refresh data and send data along with adapter on item click
        meetingAdapter =
            MeetingListAdapter(requireActivity(), arrayListGroup, this)
        binding.recycleViewMeeting.adapter = meetingAdapter

        // load more meetings once the list is scrolled down to its last item
        binding.recycleViewMeeting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int = linearManager.childCount
                val totalItemCount: Int = linearManager.itemCount
                val pastVisiblesItems: Int = linearManager.findFirstVisibleItemPosition()
                // Only scrolls with a positive dy can trigger a load.
                if (dy > 0) {
                    Constant.showlog(
                        "$TAG Scrolling up Scrolling up pastVisiblesItems " + pastVisiblesItems
                    )
                    Constant.showlog(
                        "$TAG Scrolling up Scrolling up visibleItemCount " + visibleItemCount
                    )
                    // Loads when the first visible position plus the number of visible rows
                    // reaches the item count: with 10 items, first visible 6 and 4 rows on screen,
                    // 6 + 4 = 10. Setting loading to false first stops later scroll events from
                    // starting another request.
                    if (loading && visibleItemCount + pastVisiblesItems == totalItemCount
                    ) {
                        loading = false
                        getMeetingData()
                    }
                } else {
                    Constant.showlog(
                        "${TAG}recycleViewChatMessage Scrolling down Scrolling down loading $loading"
                    )
                }
            }
        })

    }

    /**
     * Whatever is typed, including an empty string, is passed as the meeting ID to
     * Constant.StartOrJoinMeeting, with empty values for the next two strings.
     */
    fun askMeetingID() {

        val alert: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        alert.setTitle(resources.getString(R.string.meeting_today_join_meeting))

        val view: DailogAskMeetingidBinding =
            DailogAskMeetingidBinding.inflate(this.layoutInflater)

        alert.setView(view.getRoot())

        alert.setPositiveButton(
            android.R.string.ok,
            DialogInterface.OnClickListener { dialog, whichButton ->
                dialog?.dismiss()
                mGeetingMeetingID = view.input.getText().toString()

                Constant.StartOrJoinMeeting(requireContext(), mGeetingMeetingID, "", "", false)
            })

        alert.setNegativeButton(
            android.R.string.cancel,
            DialogInterface.OnClickListener { dialog, whichButton -> dialog?.cancel() })

        alert.show()
    }

    /**
     * Builds its own local list, which shadows the field of the same name. The callbacks fill and
     * pass only this local list, and groupResponse decides whether it replaces the field's
     * contents.
     */
    fun getMeetingData() {

        val arrayListGroup: ArrayList<JitsiMeeting> = ArrayList()

        // Without a connection no request is sent: the empty list makes groupResponse keep the
        // current meetings and show the unable-to-connect text.
        if (Constant.isConnectingToInternet(requireActivity())) {
        } else {

            Constant.showmessage(
                binding.linearMyGroup,
                getString(R.string.error_network)
            )
            groupResponse(arrayListGroup)
            return
        }
        Constant.showProgressDialog(requireActivity(), requireContext().getString(R.string.dialog_text), false)

        val date = Calendar.getInstance().time
        println("Current time => $date")

        // Both bounds come from the same date in dd-MM-yyyy form, with 00:00:00 and 23:59:59
        // appended, so the request spans the whole current day on the device's clock;
        // Constant.DateToMillis turns each bound into the value sent.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        var todayStartTime = df.format(date)
        var todayEndTime = df.format(date)

        todayStartTime += " 00:00:00"
        todayEndTime += " 23:59:59"
        println("Current start time => $todayStartTime")
        println("Current end time => $todayEndTime")

        var mapMeetingTodayData: HashMap<String, Any> = HashMap()
        mapMeetingTodayData["start_time"] = Constant.DateToMillis(todayStartTime)
        mapMeetingTodayData["end_time"] = Constant.DateToMillis(todayEndTime)

        Constant.showlog("callMyGroup callMyGroup page_no $page_no")

        ApiInterface.create().jitsiMeetingListToday(
            Constant.getAuthHeader(requireContext()), mapMeetingTodayData
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Constant.dismissProgressDialog()
                // The progress dialog is dismissed first so it does not stay open, but no view is
                // touched once the fragment is detached.
                if (!isAdded) return
                // A body whose top level is not a JSON object becomes null through the safe cast.
                val body = response.body()?.string()?.let { JsonParser.parseString(it) as? JsonObject }
                // An unsuccessful reply, a null body, or one without "data" all count as a
                // failure.
                val loaded = response.isSuccessful && body != null && body.has("data")
                if (loaded) {
                    // JitsiMeetingListType supplies the generic list type that Gson needs to build
                    // JitsiMeeting items from the "data" element.
                    val type = JitsiMeetingListType().type
                    val meetings: ArrayList<JitsiMeeting> = Gson().fromJson(body.get("data"), type)
                    arrayListGroup.addAll(meetings)
                }
                // Passing loaded lets an empty "data" array clear the list instead of being
                // treated like a failure.
                groupResponse(arrayListGroup, loaded)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Constant.dismissProgressDialog()
                if (!isAdded) return
                Constant.showlog("callMyGroup throwable throwable $t")
                // A failed request keeps the previous meetings.
                groupResponse(arrayListGroup)
            }
        })

    }

    /**
     * A loaded result replaces the list, so a day with no meetings empties it; an empty result of
     * a failure keeps the previous list on screen and shows the unable-to-connect text.
     */
    @JvmOverloads
    fun groupResponse(arrayList: ArrayList<JitsiMeeting>, loaded: Boolean = false) {
        Constant.showlog("GroupFragment  groupResponse groupResponse ")
                        // With three meetings shown, a failure passes an empty list with loaded
                        // false, so the three stay and only the text changes; a loaded empty reply
                        // passes loaded true and clears them.
                        if (arrayList.size > 0 || loaded) {

                            // Clearing first works only because the argument is a separate list;
                            // passing arrayListGroup itself would empty it before the copy.
                            arrayListGroup.clear()
                            arrayListGroup.addAll(arrayList)
                            setAdapter(arrayListGroup)
                        } else {
                            binding.tvSearch.text =
                                resources.getString(R.string.meeting_today_unable_to_connect_to_server)
                            binding.tvSearch.visibility = View.VISIBLE
                        }

    }
    /**
     * Dispatches clicks from the buttons wired in setIdView by view id.
     */
    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.iv_clear_search -> {
                // Clearing the text fires the search watcher, which re-filters with an empty
                // query.
                binding.includeEditTextLayout.edSearchView.setText("")
            }

            R.id.ll_new_meeting -> {
                Constant.showlog("******" + TimeZone.getDefault())
                Constant.showlog("******" + TimeZone.getDefault().getID())

                // Request body for an unscheduled meeting that starts now; users and emails are
                // sent as JSON array text, not as lists.
                var drawerBasic: HashMap<String, Any> = HashMap()

                val currentTimeMillis = System.currentTimeMillis()

                drawerBasic["subject"] = "New Meeting"
                drawerBasic["scheduled"] = false
                drawerBasic["users"] = "[]"
                drawerBasic["emails"] = "[]"
                drawerBasic["start_time"] = currentTimeMillis

                drawerBasic["timezone"] = TimeZone.getDefault().getID()
                // 1800000 ms is 30 minutes, so the new meeting ends half an hour after it starts.
                drawerBasic["end_time"] = currentTimeMillis + (1800000)

                Constant.showlog("***map***" + drawerBasic)
                Constant.callCreateUsingPhoneEmail(
                    requireActivity(),
                    drawerBasic,
                    object : ResponseHandler<JsonObject> {
                        override fun onSuccess(code: Int, data: JsonObject) {
                            Constant.dismissProgressDialog()
                            Toast.makeText(requireContext(),
                                                           "New Meeting has been created successfully.",
                                                           Toast.LENGTH_SHORT).show()

                            // reload today's meetings so the new one is listed
                            getMeetingData()
                        }

                        // Failures leave the list as it is and only show the server message or
                        // exception text on the fragment's root.
                        override fun onFailed(code: Int, message: String?, data: JsonObject?) {
                            Constant.dismissProgressDialog()
                            Constant.showmessage(binding.root, message.toString())
                        }

                        override fun onError(throwable: Throwable) {
                            Constant.dismissProgressDialog()
                            Constant.showmessage(binding.root, throwable.toString())
                        }

                    })

            }

            R.id.ll_join -> {

                   askMeetingID()
            }
            R.id.ll_meetings -> {

                val meetingContext = requireContext()
                meetingContext.startActivity(Intent(meetingContext, MeetingActivity::class.java))
            }
            R.id.ll_meeting_schedule -> {
                // A null meeting and false open the details screen with no existing meeting, while
                // the View action below passes a meeting and true.
                ActivityMeetingDetails.openMeetingDetails(requireContext(),null,false)
            }
        }

    }

    /**
     * Assigns binding, which must exist before onViewCreated calls setIdView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.meeting_fragment, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs each time the fragment returns to the foreground. Without contacts permission it only
     * shows the disclosure dialog, whose callback requests the permission, and loads nothing; with
     * no fragment manager, onResume returns early. With the permission it resets page_no and
     * reloads today's meetings.
     */
    override fun onResume() {
        super.onResume()
        Constant.showlog("AllContactsFragment onResume onResume onResume ")
        if (context?.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                context?.resources?.getString(R.string.accept),
                context?.resources?.getString(R.string.deny),
                getResources().getString(R.string.main_contact_disclosure),
                getResources().getString(R.string.main_contact_permission_message),

                ) { _, _, _, _ ->

                permissionIfNeeded(Manifest.permission.READ_CONTACTS)

            }.show(fragmentManager ?: return, "dialog")

        } else {
            page_no = 1
            getMeetingData()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setIdView()
    }

    /**
     * Shows the no-meeting text when the given list is empty and hides it otherwise.
     */
    fun searchNoResult(arrayList: ArrayList<JitsiMeeting>) {
        if (arrayList.size == 0) {
            binding.tvSearch.visibility = View.VISIBLE
            binding.tvSearch.text = resources.getString(R.string.no_meeting_found)
        } else {
            binding.tvSearch.visibility = View.GONE
        }
    }

    /**
     * Handles the action strings sent by the adapter; any other string does nothing. Start and
     * Join make the same call, and when meta is null the token passed is the text "null".
     */
    override fun onClick(jitsiMeeting: JitsiMeeting, action: String) {
        when (action) {
            "Start" -> {

                Constant.StartOrJoinMeeting(requireContext(), jitsiMeeting.meeting_id, jitsiMeeting.created_by, jitsiMeeting.meta?.start_token.toString(), false)
            }
            "Join" -> {

                Constant.StartOrJoinMeeting(requireContext(), jitsiMeeting.meeting_id, jitsiMeeting.created_by, jitsiMeeting.meta?.start_token.toString(), false)
            }
            "View" -> {

                ActivityMeetingDetails.openMeetingDetails(requireContext(),jitsiMeeting,true)
            }
            "Delete" -> {

                // setCancelable(false) makes the dialog close only through its buttons; Yes goes
                // to DialogClickHandler.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setMessage(resources.getString(R.string.meeting_details_sure_want_to_delete_meeting))
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.yes), DialogClickHandler(this, jitsiMeeting, 6))
                    .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        }
    }

    /**
     * Every keystroke re-filters through callSearchRecent, and afterTextChanged shows the clear
     * icon only while the box holds text.
     */
    private fun editSearch() {
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callSearchRecent()
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Holds the delete confirmation as a function with no instance, so the fragment is passed in
     * explicitly.
     */
    companion object {
        /** Yes of the delete dialog (DialogClickHandler id 6); the list reloads after the server reports success. */
        fun confirmDeleteMeeting(fragment: MeetingTodayFragment, jitsiMeeting: JitsiMeeting, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            Constant.callDeleteMeeting(
                fragment.requireActivity(),
                jitsiMeeting.meeting_id,
                object : ResponseHandler<JsonObject> {
                    override fun onSuccess(code: Int, data: JsonObject) {
                        Constant.dismissProgressDialog()
                        // reload today's meetings without the deleted one
                        fragment.getMeetingData()
                    }

                    // Failures keep the current list and only show the message or exception text.
                    override fun onFailed(code: Int, message: String?, data: JsonObject?) {
                        Constant.dismissProgressDialog()
                        Constant.showmessage(fragment.binding.root, message.toString())
                    }

                    override fun onError(throwable: Throwable) {
                        Constant.dismissProgressDialog()
                        Constant.showmessage(fragment.binding.root, throwable.toString())
                    }
                })
        }
    }
}
