/*
 * Shows the signed-in user's call history in a searchable list, loads it from the call-log API in
 * pages of pageSize, and starts calls or opens participant sheets from row icons. onResume calls
 * callMyGroup(true), and the callback hands its list to groupResponse. groupResponse copies it
 * into arrayListGroup, rebuilds arrayListGroupTemp through setAdapter and posts a
 * CallLogActionRunnable on the UI thread. Paging uses the created_at of the last loaded call as a
 * cursor, and reaching the list end asks for another page at most once while isToSkipCall is set.
 * Search text is lowercased, trimmed and passed to the adapter's filter on every keystroke.
 */
package com.app.aaochat.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.MainActivity
import com.app.aaochat.adapter.CallLogAdapter
import com.app.aaochat.adapter.IconClickListener
import com.app.aaochat.databinding.FragmentMyGroupBinding
import com.app.aaochat.dialog.BottomSheetFragment
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.sndkcorp.aaochat.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CallLogFragment : BaseFragment(), View.OnClickListener, IconClickListener {
    lateinit var binding: FragmentMyGroupBinding
    /**
     * Holds the calls from the latest non-empty API response; its last item's created_at is the
     * cursor for the next page request.
     */
    var arrayListGroup = ArrayList<JitsiMeeting>()
    /**
     * groupResponse and callSearchRecent clear this list before setAdapter appends arrayListGroup
     * to it, so after either one it mirrors arrayListGroup; refreshListAndEmptyState hands it to
     * the adapter.
     */
    var arrayListGroupTemp = ArrayList<JitsiMeeting>()
    lateinit var callLogAdapter: CallLogAdapter
    lateinit var linearManager: LinearLayoutManager
    var idUser: String = ""
    /**
     * Set when a scroll-triggered page load starts and cleared by resetSkipCall, so repeated
     * onScrolled events at the list end do not each send a request.
     */
    var isToSkipCall : Boolean = false
    var loading = false
    var isGroup = true
    /**
     * Sent as page_size, and used with page_no in the scroll check (page_no - 1) * pageSize.
     */
    var pageSize : Int = 20
    /**
     * Set to 1 in onResume; with page_no 1 the scroll check's bound is 0 * 20 = 0, so any list
     * size passes it.
     */
    var page_no = 1

    /* To get created at data*/
    private fun getCreatedAtForApi(isForceFreshDate:Boolean): String {
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val sdf =  SimpleDateFormat(dateFormat)
        // A non-empty list and no forced refresh means paging, so the last item's created_at
        // becomes the cursor; a null or empty value falls through to the current time.
        if (arrayListGroup.isNotEmpty() && !isForceFreshDate){
            val date : String? = arrayListGroup[arrayListGroup.size-1].created_at
            if (!date.isNullOrEmpty()){
                return date
            }
        }
        // Only the fresh timestamp is formatted in UTC, matching the literal 'Z' in the pattern;
        // the cursor is returned exactly as stored on the item.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    fun setAdapter(arrayListGroupParam: ArrayList<JitsiMeeting>) {
        Constant.showlog("CallFragment  setAdapter setAdapter ")
        // setIdView normally builds the adapter first, so this branch only runs if setAdapter is
        // reached before the view is set up; it then binds an adapter over arrayListGroupTemp.
        if (!this::callLogAdapter.isInitialized) {
            callLogAdapter = CallLogAdapter(requireActivity(), arrayListGroupTemp, this)
            activity?.runOnUiThread(CallLogActionRunnable(this, 0))
        }
        // Appends rather than replaces, so callers clear arrayListGroupTemp first to avoid
        // duplicate rows.
        arrayListGroupTemp.addAll(arrayListGroupParam)
        binding.includeEditTextLayout.edSearchView.visibility = View.VISIBLE
        Constant.showlog(
            "CallFragment  setAdapter arrayListGroupTemp " + arrayListGroupTemp.size
        )
        Constant.showlog(
            "CallFragment  setAdapter arrayListGroup " + arrayListGroup.size
        )
        activity?.runOnUiThread(CallLogActionRunnable(this, 1))
    }

    private fun setIdView(view: View) {
        binding.toolbarMyGroup.visibility = View.VISIBLE
        binding.includeToolBarMain.txtTabNameToolbar.setText(
            "  " + resources.getString(R.string.tab_text_4)
        )
        linearManager = LinearLayoutManager(activity)
        binding.recycleViewMyGroup.layoutManager = linearManager
        binding.txtNoGroupFound.setText(resources.getString(R.string.call_logs_no_call_found))

        // The stored user id must exist; a missing preference throws here because of the non-null
        // assertion.
        idUser = Prefrence.getStringPreference(requireActivity(), "userId")!!

        editSearch()

        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)

        // The adapter starts over arrayListGroup; refreshListAndEmptyState later points its
        // userList at arrayListGroupTemp.
        callLogAdapter = CallLogAdapter(
            requireActivity(), arrayListGroup,
            this
        )
        binding.recycleViewMyGroup.adapter = callLogAdapter
        binding.recycleViewMyGroup.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearManager.childCount
                val totalItemCount = linearManager.itemCount
                val pastVisiblesItems: Int = linearManager.findFirstVisibleItemPosition()
                if (dy > 0) {
                    //check for scroll down
                    Constant.showlog(
                        "$TAG Scrolling up Scrolling up pastVisiblesItems $pastVisiblesItems"
                    )
                    Constant.showlog("$TAG Scrolling up Scrolling up visibleItemCount $visibleItemCount")
                    Constant.showlog("$TAG Scrolling up Scrolling up totalItemCount $totalItemCount")
                    // True once the last row is on screen, for example 8 visible rows starting at
                    // position 12 of 20 gives 8 + 12 = 20.
                    if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                        loading = false
                        // The load runs with isFirst false, so the request is cursored by the last
                        // item's created_at and shows no progress dialog.
                        if (arrayListGroup.size >= (page_no - 1) * pageSize && !isToSkipCall) {
                            callMyGroup(false)
                            // Skip further page loads for 3 seconds
                            isToSkipCall = true
                            // Posted on the main looper, so the delayed runnable touches fragment
                            // state on the UI thread.
                            Handler(Looper.getMainLooper()).postDelayed(CallLogActionRunnable(this@CallLogFragment, 2), 3000L )
                        }
                    }
                } else {
                    Constant.showlog(
                        "${TAG}recycleViewChatMessage Scrolling down Scrolling down loading $loading"
                    )
                }
            }
        })
    }

    //API CALL
    fun callMyGroup(isFirst:Boolean) {
        val arrayList: ArrayList<JitsiMeeting> = ArrayList()
        // Offline handling applies only to the first load: the user sees the network message and
        // groupResponse gets an empty list, which shows the no-result text if nothing is loaded
        // yet; later page loads are still sent.
        if (!Constant.isConnectingToInternet(requireActivity()) && isFirst) {
            Constant.showmessage(
                binding.linearMyGroup,
                getString(R.string.error_network)
            )
            groupResponse(arrayList)
            return
        }
        // Only the first load shows a progress dialog; scroll-triggered loads run without one.
        if (isFirst) Constant.showProgressDialog(
            requireActivity(),
            requireContext().getString(R.string.dialog_text),
            false
        )
        // isFirst forces the current UTC time, so a first load asks for the newest calls; a page
        // load passes the last loaded item's created_at.
        val createdAt = getCreatedAtForApi(isFirst)
        val hashMap = HashMap<String, Any>()
        hashMap["page_size"] = pageSize
        hashMap["created_at"] = createdAt

        Constant.showlog("callMyGroup callMyGroup page_no " + page_no)
        val callApi = ApiInterface.APIRest.create().jitsiCallLog(
            Constant.getAuthHeader(requireContext()),
            hashMap
        )
        // CallMyGroupCallback reads the "data" page, names each call and appends it
        callApi.enqueue(CallMyGroupCallback(this, isFirst, arrayList) as Callback<ResponseBody>)
    }

    /* Logs the completely visible item range of the list */
    fun checkNewDataScroll() {
        // Reading linearManager before setIdView has assigned it throws, and the catch turns that
        // into a log line.
        try {
            val firstVisiblesItems = linearManager.findFirstCompletelyVisibleItemPosition()
            val pastVisiblesItems = linearManager.findLastCompletelyVisibleItemPosition()
            linearManager.itemCount
            Constant.showlog(
                TAG + " RecentFragment checkNewMessageScroll  firstVisiblesItems " +
                    firstVisiblesItems
            )
            Constant.showlog(
                TAG + " RecentFragment checkNewMessageScroll  pastVisiblesItems " +
                    pastVisiblesItems
            )
        } catch (e: Exception) {
            Constant.showlog(
                TAG + "Exception RecentFragment checkNewMessageScroll  e.message " +
                    e.message
            )
        }
    }

    override fun onClick(v: View?) {
        // The more button is hidden in setIdView, and this branch does nothing.
        if (v == binding.includeToolBarMain.imgMoreToolbar) {

        } else if (v?.id == R.id.iv_clear_search) {
            // Clearing the text fires the search TextWatcher, which re-filters with an empty query
            // and hides the clear icon.
            binding.includeEditTextLayout.edSearchView.text!!.clear()
        }
    }

    override fun iconClick(
        jitsiMeeting: JitsiMeeting,
        action: String
    ) {
        Constant.showlog("Group iconClick iconClick action $action")
        Constant.showlog(
            "Group iconClick iconClick jitsiMeeting.userList.size ${jitsiMeeting.userList?.size}"
        )
        val loginUser = Constant.getLoginUser(requireActivity())
        // isVideoCall is true whenever the action differs from the call_logs_adapter_audio string
        // resource.
        if (action == "audio" || action == "video") {
            val isVideoCall = action != resources.getString(
                R.string.call_logs_adapter_audio
            )
            // The participants minus the signed-in user, matched by user_id; these are the people
            // the call goes to.
            val callUsers : ArrayList<UserRecentModel> = jitsiMeeting.userList!!.filter { it.user_id != loginUser.user_id } as ArrayList<UserRecentModel>
            val callerId : String
            val callerName : String
            val callType : Boolean
            // Exactly one other participant means a one-to-one call with an empty caller id and
            // the signed-in user's name. Any other count, including zero, is a group call that
            // uses the channel id and nameToShow when a channel id exists. For example [me, A]
            // gives size 1 and [me, A, B] gives size 2.
            if (callUsers.size == 1){
                callType = false
                callerId = ""
                callerName = loginUser.full_name
            } else {
                if (!jitsiMeeting.channel_id.isNullOrEmpty()) {
                    callType= true
                    callerId = jitsiMeeting.channel_id!!
                    callerName = jitsiMeeting.nameToShow?:""
                } else{
                    callType= true
                    callerId = ""
                    callerName =""
                }
            }
            Constant.showlog("Group iconClick iconClick jitsiMeeting.userList isGroup $callType")
            Constant.showlog("Group iconClick iconClick jitsiMeeting.userList callerName $callerName")
            Constant.showlog(
                "Group iconClick iconClick jitsiMeeting.userList callUsers.size " + callUsers.size
            )
            (activity as MainActivity).startCall(isVideoCall, callUsers, callType, callerName, callerId)
            return
        } else if (action == "row" || action == "info") {
            val callUsers : ArrayList<UserRecentModel> = jitsiMeeting.userList!!.filter { it.user_id != loginUser.user_id } as ArrayList<UserRecentModel>
            if (callUsers.size > 1 || !jitsiMeeting.channel_id.isNullOrEmpty()) {
                // sortBy is stable, so the final order is by full_name, and SortComparator(0)
                // decides the order only among equal names.
                callUsers.sortWith(SortComparator(0))
                callUsers.sortBy { it.full_name }
                val bottomSheetFragment =
                    BottomSheetFragment(
                        requireActivity(),
                        ArrayList(),
                        callUsers,
                        BottomSheetActionListener()
                    )
                // When the fragment is detached, activity is null and the sheet is not shown.
                activity?.supportFragmentManager?.let {
                    bottomSheetFragment.show(it, bottomSheetFragment.tag)
                }
                return
            }
        }
    }

    fun searchNoResult(arrayList: ArrayList<JitsiMeeting>) {
        if (arrayList.size == 0) {
            binding.txtNoGroupFound.visibility = View.VISIBLE
        } else {
            binding.txtNoGroupFound.visibility = View.GONE
        }
    }

    /* editText on text change */
    private fun editSearch() {
        // Every keystroke re-runs the search, and after each change the clear icon shows only
        // while there is text.
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callSearchRecent()
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }
        }
        )
    }

    //filter search
    private fun callSearchRecent() {
        // The query is lowercased with the default locale and trimmed, so leading and trailing
        // spaces do not change the filter.
        val query =
            binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                Locale.getDefault()
            ).trim()
        callLogAdapter?.setFilterValue(query)
        // Rebuilding arrayListGroupTemp from the full arrayListGroup means the list passed on
        // holds every loaded call, not an earlier filtered result.
        arrayListGroupTemp.clear()
        setAdapter(arrayListGroup)
    }

    fun groupResponse(arrayList: ArrayList<JitsiMeeting>) {
        Constant.showlog("CallFragment  groupResponse groupResponse arrayList---> " + arrayList.size)
        // A non-empty list replaces arrayListGroup's contents rather than adding to them.
        if (arrayList.isNotEmpty()) {
            arrayListGroup.clear()
            arrayListGroup.addAll(arrayList)
            arrayListGroupTemp.clear()
            setAdapter(arrayListGroup)
        } else {
            // An empty response keeps any loaded calls on screen and only shows the no-result text
            // when nothing has been loaded.
            if (arrayListGroup.size == 0) {
                binding.txtNoGroupFound.visibility = View.VISIBLE
                binding.txtNoGroupFound.text = resources.getString(com.hbb20.R.string.no_result_found)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil so binding exposes the included toolbar and search
        // views used throughout the fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_group, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setIdView must run before any load so that the adapter and layout manager exist.
        setIdView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        // Each return to the screen restarts from the newest calls, with a fresh timestamp as the
        // cursor.
        page_no = 1
        callMyGroup(true)
    }

    companion object {
        @JvmStatic fun bindRecyclerAdapter(fragment: CallLogFragment) = with(fragment) {
                binding.recycleViewMyGroup.adapter = callLogAdapter
        }

        @JvmStatic fun refreshListAndEmptyState(fragment: CallLogFragment) = with(fragment) {
            // The adapter gets arrayListGroupTemp and the current search text is re-applied. The
            // count the filter returns decides between the list and the empty text, so a query
            // matching 0 calls hides the RecyclerView.
            callLogAdapter.userList = arrayListGroupTemp
            val value: String =
                binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                    Locale.getDefault()
                ).trim()
            val filteredCount = callLogAdapter.setFilterValue(value)
            callLogAdapter.notifyDataSetChanged()
            if (filteredCount == 0){
                binding.txtNoGroupFound.visibility = View.VISIBLE
                binding.recycleViewMyGroup.visibility = View.GONE
            } else {
                binding.txtNoGroupFound.visibility = View.GONE
                binding.recycleViewMyGroup.visibility = View.VISIBLE
            }
        }

        @JvmStatic fun resetSkipCall(fragment: CallLogFragment) = with(fragment) {
                                // Re-enables scroll-triggered page loads.
                                isToSkipCall = false
        }
    }
}
