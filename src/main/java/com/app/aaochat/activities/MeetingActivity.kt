/*
 * Shows the signed-in user's meetings in two tabs, upcoming and all, loaded page by page from the
 * meeting list API and filtered by a search box. onResume resets to page one and calls
 * getMeetingData. Its response goes through groupResponse into the all-meetings list and an
 * upcoming subset. setAdapter then copies the current tab's list into the list the adapter
 * displays and reapplies the search text. The loading flag links scrolling to requests: each
 * finished request sets it true, and reaching the last row clears it and asks for the next page.
 */
package com.app.aaochat.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.BaseActivity
import com.app.aaochat.DialogClickHandler
import com.app.aaochat.adapter.MeetingClickListener
import com.app.aaochat.adapter.MeetingListAdapter
import com.app.aaochat.databinding.MeetingFragmentBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.dataObject
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sndkcorp.aaochat.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts both as click listener for its own toolbar and search views and as the adapter's listener
 * for row actions such as view, join and delete.
 */
class MeetingActivity : BaseActivity(), View.OnClickListener, MeetingClickListener {
    var idUser: String = ""
    /**
     * True while another page may be requested; each finished request sets it and the scroll
     * listener clears it when it fires one, so a fast scroll sends only one request at a time.
     */
    var loading: Boolean = false
    /**
     * Server UTC time taken from the first successful response; zero means none has been received
     * yet.
     */
    var meetingTime: Long = 0
    lateinit var linearManager: LinearLayoutManager
    lateinit var meetingAdapter: MeetingListAdapter
    /**
     * Every meeting loaded so far across pages; source for the second tab.
     */
    var arrayListGroup: ArrayList<JitsiMeeting> = ArrayList()
    /**
     * The list the adapter actually shows, refilled by setAdapter from one of the two source
     * lists.
     */
    var arrayListGroupTemp: ArrayList<JitsiMeeting> = ArrayList()
    /**
     * Meetings of arrayListGroup whose end time is still ahead of the device clock; source for the
     * first tab.
     */
    var arrayListGroupUpComing: ArrayList<JitsiMeeting> = ArrayList()
    var arrayListSort: ArrayList<JitsiMeeting> = ArrayList()
    /**
     * 0 for the upcoming tab, 1 for all meetings.
     */
    var selectedTab = 0
    lateinit var binding: MeetingFragmentBinding

    /**
     * Next page to request; it starts at 1 and only rises after a page that returned meetings, so
     * an empty page is asked for again.
     */
    var page_no = 1

    /**
     * Runs on every keystroke and tab change: reapplies the lowercased, trimmed query to the tab's
     * list and updates the empty-state text.
     */
    private fun callSearchRecent() {
        val text =
            binding.includeEditTextLayout.edSearchView.text.toString().toLowerCase()
        val val_search = text.trim().toString()
        // This count comes from the adapter's list before setAdapter swaps it.
        val count = meetingAdapter.setFilterValue(val_search)
        when (selectedTab) {
            0 -> {
                setAdapter(arrayListGroupUpComing)
            }

            1 -> {
                setAdapter(arrayListGroup)
            }
        }
        setNoRecordTextView(selectedTab, count)
    }

    /**
     * Copies the chosen source list into arrayListGroupTemp instead of handing it over, so later
     * appends to the source lists only show after the next call.
     */
    fun setAdapter(tempArray: ArrayList<JitsiMeeting>) {

        Constant.showlog("MeetingActivity  setAdapter setAdapter 324")

        // Guards against the lateinit adapter being used before setIdView builds it.
        if (::meetingAdapter.isInitialized.not()) {
            meetingAdapter = MeetingListAdapter(this@MeetingActivity, arrayListGroupTemp, this)
        }
        arrayListGroupTemp.clear()
        arrayListGroupTemp.addAll(tempArray)
        binding.includeEditTextLayout.relativeLayout.visibility = View.VISIBLE

        Constant.showlog(
            "GroupFragment  setAdapter arrayListGroupTemp " + arrayListGroupTemp.size
        )
        Constant.showlog(
            "GroupFragment  setAdapter arrayListGroup " + arrayListGroup.size
        )
        // When already on the main thread, as Retrofit callbacks are on Android, this block runs
        // at once; otherwise it is posted to the main thread.
        runOnUiThread {
            meetingAdapter.userList = arrayListGroupTemp
            val text = binding.includeEditTextLayout.edSearchView.text.toString()
                .toLowerCase()
            val count = meetingAdapter.setFilterValue(text)
            meetingAdapter.notifyDataSetChanged()
            searchNoResult(count)
        }
    }

    private fun setIdView() {
        binding.llMainMeeting.visibility = View.GONE
        binding.includeToolBarMain.imgBackChatMessage.visibility = View.VISIBLE
        binding.includeToolBarMain.imgBackChatMessage.setOnClickListener(this)
        binding.includeToolBarMain.txtTabNameToolbar.text = getString(R.string.lbl_meetings)

        linearManager = LinearLayoutManager(this)
        binding.recycleViewMeeting.layoutManager = linearManager
        // The !! throws if no user id was saved in preferences.
        idUser = Prefrence.getStringPreference(this, "userId")!!
        editSearch()
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)
        // Built on arrayListGroup here, but the first setAdapter call points it at
        // arrayListGroupTemp.
        meetingAdapter =
            MeetingListAdapter(this@MeetingActivity, arrayListGroup, this)
        binding.recycleViewMeeting.adapter = meetingAdapter
        binding.recycleViewMeeting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearManager.childCount
                val totalItemCount = linearManager.itemCount
                val pastVisiblesItems = linearManager.findFirstVisibleItemPosition()
                // Only movement towards later rows can load more; scrolling the other way just
                // logs.
                if (dy > 0) {
                    Constant.showlog("$TAG Scrolling up Scrolling up pastVisiblesItems $pastVisiblesItems")
                    Constant.showlog("$TAG Scrolling up Scrolling up visibleItemCount $visibleItemCount")
                    //check for scroll down
                    if (loading) {
                        // Fires when the last row is on screen, e.g. 10 visible rows starting at
                        // position 40 of 50 give 50 == 50.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Cleared before the request so further scroll events do nothing until
                            // the response sets it true again.
                            loading = false
                            getMeetingData()
                        }
                    }
                } else {
                    Constant.showlog("$TAG" + "recycleViewChatMessage Scrolling down Scrolling down loading $loading")
                }
            }
        })
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position maps straight to the index used by setAdapter and
                // setNoRecordTextView.
                selectedTab = tab!!.position
                Constant.showlog("onTabSelected== tab pos $selectedTab")
                when (selectedTab) {
                    0 -> {
                        setAdapter(arrayListGroupUpComing)
                    }

                    1 -> {
                        setAdapter(arrayListGroup)
                    }
                }
                // Reapplies the current search text to the newly shown list, which also sets the
                // tab-specific no-result message.
                callSearchRecent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Picks the empty-state message for the tab; with a count above zero it only hides the
     * message.
     */
    private fun setNoRecordTextView(selectedTab: Int, itemCount: Int) {
        if (itemCount == 0) {
            binding.tvSearch.visibility = View.VISIBLE
            when (selectedTab) {
                0 -> {
                    binding.tvSearch.text = resources.getString(R.string.no_upcoming_meeting_found)
                }

                1 -> {
                    binding.tvSearch.text = resources.getString(R.string.no_meeting_found)
                }
            }
        } else {
            binding.tvSearch.visibility = View.GONE
        }
    }

    /**
     * Offline, or when the call fails, it passes an empty list to groupResponse, which then leaves
     * the shown lists as they are.
     */
    fun getMeetingData() {
        val arrayList: ArrayList<JitsiMeeting> = ArrayList()
        if (Constant.isConnectingToInternet(this)) {
            val message = getString(R.string.dialog_text)
            Constant.showProgressDialog(this, message, false)
            Constant.showlog("on getMeetingData before==> tab pos$selectedTab")

            val map = HashMap<String, Any>()
            map["page_no"] = page_no
            // With 50 per page, page 2 covers meetings 51 to 100.
            map["page_size"] = 50
            Constant.showlog("callMyGroup callMyGroup page_no $page_no")
            ApiInterface.APIRest.create().jitsiMeetingList(Constant.getAuthHeader(this), map)
                .enqueue(object : Callback<dataObject?> {
                    override fun onResponse(call: Call<dataObject?>, response: Response<dataObject?>) {
                        Constant.hideProgressDialog()
                        if (response.isSuccessful) {
                            // Serializing the body list back to JSON and parsing it with a
                            // TypeToken turns it into a typed ArrayList<JitsiMeeting>.
                            val responseObj = Gson().fromJson<ArrayList<JitsiMeeting>>(
                                Gson().toJson(response.body()?.list),
                                object : TypeToken<ArrayList<JitsiMeeting>>() {}.type
                            )
                            // The main layout, hidden in setIdView, is shown only when the server
                            // reports at least one meeting.
                            if (response.body()!!.total_records > 0) {
                                binding.llMainMeeting.visibility = View.VISIBLE
                            } else {
                                binding.llMainMeeting.visibility = View.GONE
                            }
                            if (meetingTime == 0L) {
                                Constant.showlog("response==> ${response.body()!!.current_UTC_time}")
                                meetingTime = response.body()!!.current_UTC_time
                            }
                            // Must run before page_no is increased, because groupResponse clears
                            // the lists only while page_no is 1; swapping the two steps would
                            // append page one onto the stale lists.
                            groupResponse(responseObj, true)
                            if (responseObj.isNotEmpty()) page_no++

                        } else {
                            Constant.showlogE("on getMeetingData==> $response")
                        }

                        // Set after success and error responses alike, so scrolling can retry.
                        loading = true
                    }

                    override fun onFailure(call: Call<dataObject?>, t: Throwable) {
                        Constant.hideProgressDialog()
                        Constant.showlogE("onFailure callMeetingList ==> ${t.message}")
                        groupResponse(arrayList)
                        loading = true
                    }
                })
        } else {
            Constant.showmessage(
                binding.linearMyGroup, getString(R.string.error_network)
            )
            groupResponse(arrayList)
        }

    }

    @JvmOverloads
    fun groupResponse(arrayListGroupTemp1: ArrayList<JitsiMeeting>, loaded: Boolean = false) {


        Constant.showlog(
            "GroupFragment  groupResponse groupResponse " + arrayListGroupTemp1.size
        )

        // An empty result of the offline and failure paths leaves the lists already shown
        // untouched; a loaded first page with no meetings empties them.
        if (arrayListGroupTemp1!= null && (arrayListGroupTemp1.size >0 || loaded)) {
            // Page 1 starts fresh, as after onResume; later pages append to what is already
            // loaded.
            if (page_no == 1) arrayListGroup.clear()
            if (page_no == 1) arrayListGroupUpComing.clear()
            arrayListGroup.addAll(arrayListGroupTemp1)
            // Upcoming are the meetings that have not ended yet.
            arrayListGroupUpComing.addAll(arrayListGroupTemp1.filter { Constant.dateTimeStringtoMillis(it.end_time.toString()) > System.currentTimeMillis() })
            if (selectedTab == 0) {
                setAdapter(arrayListGroupUpComing)
            } else {
                setAdapter(arrayListGroup)
            }
        }
    }

    /**
     * Handles the toolbar back button and the clear-search icon.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBackChatMessage -> finish()


            R.id.iv_clear_search -> {
                // Setting empty text fires the TextWatcher, which refilters the list and hides the
                // icon.
                binding.includeEditTextLayout.edSearchView.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag makes the status icons dark so they show on the white bar set
        // next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Must come before setIdView, which reads the lateinit binding.
        binding = DataBindingUtil.setContentView(this, R.layout.meeting_fragment)

        setIdView()

    }
    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the first page, which replaces both lists.
        page_no = 1
        getMeetingData()

        // If this tab is already selected, TabLayout only calls the empty onTabReselected, so the
        // list is not rebuilt here.
        val tab: TabLayout.Tab? = binding.tabs.getTabAt(selectedTab)
        tab?.select()
        Constant.showlog("on resume==> tab pos$selectedTab")
    }

    /**
     * Called from setAdapter; with zero matches it shows the tab's empty message.
     */
    fun searchNoResult(countNo: Int) {
        if (countNo == 0) {
            binding.tvSearch.visibility = View.VISIBLE
            setNoRecordTextView(selectedTab, 0)

        } else {
            binding.tvSearch.visibility = View.GONE
        }
    }

    /**
     * The action strings are the ones the adapter passes; any other value is ignored.
     */
    override fun onClick(jitsiMeeting: JitsiMeeting, action: String) {
        when (action) {
            "View" -> {
                MeetingDetailsLauncher.openMeetingDetails(this, jitsiMeeting, true)
            }

            "Join", "Start" -> {
                // Join and Start take the same path, with the start token from meta; a missing
                // meta gives the string "null".
                Constant.StartOrJoinMeeting(
                    this,
                    jitsiMeeting!!.meeting_id,
                    jitsiMeeting.created_by,
                    jitsiMeeting.meta?.start_token.toString(),
                    false
                )
            }

            "Delete" -> {
                // Not cancelable, so only the two buttons close it; Yes goes through
                // DialogClickHandler with id 3.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setMessage(resources.getString(R.string.meeting_sure_to_delete_meeting))
                    .setCancelable(false)
                    .setPositiveButton(
                        resources.getString(R.string.yes), DialogClickHandler(this, jitsiMeeting, 3)
                    )
                    .setNegativeButton(
                        resources.getString(R.string.cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                val alert: Dialog = builder.create()
                alert.show()
            }
        }
    }

    private fun editSearch() {
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the box has text.
                if (s!!.isNotEmpty()) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Every change to the text refilters the list immediately.
                callSearchRecent()
            }
        })
    }

    companion object {
        /** Yes of the delete dialog (DialogClickHandler id 3). */
        fun deleteMeeting(activity: MeetingActivity, jitsiMeeting: JitsiMeeting, dialog: DialogInterface, which: Int) {
            // Dismisses the dialog first, then sends the delete request with a
            // MeetingDeleteCallback for this activity.
            dialog.dismiss()
            Constant.callDeleteMeeting(activity, jitsiMeeting.meeting_id, MeetingDeleteCallback(activity))
        }
    }
}
