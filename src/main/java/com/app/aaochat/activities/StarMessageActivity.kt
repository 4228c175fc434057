/*
 * Shows one of four message lists in a single screen, chosen by the "type" extra: starred
 * messages, scheduled messages, self reminders, or a paged server search inside one channel.
 * onCreate reads the extras and, for search, builds the search panel; setUIId then wires the
 * views, and getListData starts the Retrofit request that fits the type. The nested callbacks fill
 * arrayList (everything kept from the response), copy or filter it into arrayListTempSearch (what
 * is shown), and hand it to ChatAdapterAdapter through setAdapter. A long press opens a menu whose
 * remove, unstar or reschedule actions each send a request whose callback reloads the list. Paging
 * state (pageNO, loading, isToSkipCall) is shared between the scroll listener and
 * StarMessageSearchCallback.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.Context
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.StarTagFilterAdapter
import com.app.aaochat.adapter.TagFilterAdapter
import com.app.aaochat.customview.DatePickerFragment
import com.app.aaochat.databinding.ActivityStarMessageBinding
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.model.ScheduleMessageModel
import okhttp3.ResponseBody
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Parser
import com.app.aaochat.utils.Prefrence
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.sndkcorp.aaochat.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the adapter's click target (MessageLongClick) and as the single click handler for every
 * wired view; onClick tells views apart by identity in a when block.
 */
class StarMessageActivity : BaseActivity(), MessageLongClick, View.OnClickListener {

    /**
     * 0 is the current list and 1 the history list: getScheduledMessages picks the history
     * endpoints for 1, onResume and the tab listener derive viewOrientation from it, and openMenu
     * opens nothing unless it is 0.
     */
    var selectedTab = 0
    lateinit var binding: ActivityStarMessageBinding
    lateinit var chatMessageAdapter: ChatAdapterAdapter
    /**
     * Either "left" or "right"; it is passed to the adapter on every setAdapter call.
     */
    var viewOrientation = ""

    /**
     * Empty means all channels; a non-empty id selects the channel endpoints in
     * getScheduledMessages and callStarMessage and hides the tabs in getListData.
     */
    var channal_id: String =""
    /**
     * Layout manager of the star/schedule list; the next one belongs to the search list, whose
     * counts drive paging in the scroll listener.
     */
    var linearManager = LinearLayoutManager(this)
    var linearSearchManager = LinearLayoutManager(this)
    /**
     * Every message kept from the last response (those with the "all" delete scope are dropped);
     * menu positions and unselectAll index into this list.
     */
    var arrayList= arrayListOf<Message>()
    var isSearchViewOpen = false
    /**
     * The subset currently handed to the adapter, after text or tag filtering; the first
     * setAdapter call builds the adapter on this list.
     */
    var arrayListTempSearch=arrayListOf<Message>()
    var type: String="schedule"
    var chat_type: Int=5
    /**
     * Last scroll state reported by the search list; it is only recorded.
     */
    var scrollState: Int = -1
    /**
     * Tag labels from the star response; StarTagFilterAdapter is built over it, and filterTagData
     * treats "all of these selected" the same as "none selected".
     */
    val divLikeContent = ArrayList<String>()
    var adapter: TagFilterAdapter? = null
    var staradapter: StarTagFilterAdapter? = null
    var popupMenu: PopupMenu? = null
    /**
     * Set only when the launch intent carries a message extra; search mode and
     * getElasticSearchMessage read it directly, while messageClick checks isInitialized first.
     */
    lateinit var channelRecentModel: Message

    /**
     * Request code matched in onActivityResult; the result carries the chosen object ids under
     * "selectedToDoArray".
     */
    val REQUEST_TODO_SEARCH = 25
    /**
     * Set true by getElasticSearchMessage before each search request; StarMessageSearchCallback
     * sets it false only when a full page arrives, which is what lets the scroll listener ask for
     * the next page.
     */
    var loading = false
    var pageNO = 1
    /**
     * Matches the page_size of 20 sent with each search request; a page shorter than this ends
     * paging.
     */
    var PAGE_SIZE = 20
    /**
     * Blocks further page requests for 3 seconds after one is sent, so one fling cannot fire
     * several requests.
     */
    var isToSkipCall = false
    /**
     * Object ids picked in the screen started with REQUEST_TODO_SEARCH; sent as object_ids when
     * non-empty.
     */
    var selectedToDo = arrayListOf<String>()
    /**
     * Built in two steps: the date listener stores "dd-MM-yyyy", the time listener appends "
     * HH:mm:ss".
     */
    var scheduleTimeSet = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_star_message)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this@StarMessageActivity, R.color.white)
        // The scroll target is a companion field of the adapter, so it is reset here before any
        // list of this screen is built.
        ChatAdapterAdapter.scrollToMessageId = ""

        // The extras must be read before setUIId at the end of onCreate, because getListData picks
        // endpoints from type and channal_id.
        channal_id = intent.getStringExtra(resources.getString(R.string.channel_id)).toString()
        type = intent.getStringExtra(Constant.starMessageActivity_intentData_key_type).toString()
        // 5 is used when the launcher passes no chat type; the value goes straight to the adapter.
        chat_type = intent.getIntExtra(Constant.starMessageActivity_intentData_key_chatType, 5)
        Constant.showlog("****StarMessageActivity***** ***onCreate***Type***$type")
        Constant.showlog("****StarMessageActivity***** ***onCreate***chat_type***$chat_type")
        viewOrientation="left"
        // Both stay hidden until a response arrives or the label filter is opened.
        binding!!.txtNodata.visibility = View.GONE
        binding!!.relStartFilter.visibility = View.GONE

        binding!!.txtFilter.setOnClickListener(this)
        binding!!.txtClose.setOnClickListener(this)
        binding!!.ivClearSearchLable.setOnClickListener(this)

        // Filters the label list of the tag panel as the user types.
        binding!!.edtSearchTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Constant.showlog("StarMessageActivity onTextChanged   " + p0)

                if (staradapter != null) {
                    // Reads the field itself rather than p0; both hold the same text at this
                    // point.
                    staradapter!!.setFilterValue(
                        binding!!.edtSearchTag.text.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text to clear.
                if (s!!.isNotEmpty()) {
                    binding!!.ivClearSearchLable.visibility = View.VISIBLE
                } else
                    binding!!.ivClearSearchLable.visibility = View.GONE
            }

        })

        // In search mode the block below dereferences this field, so a search launch must carry
        // the message extra or the lateinit access throws.
        if (intent.hasExtra(Constant.starMessageActivity_intentData_key_message)) {
            channelRecentModel = intent.getSerializableExtra(Constant.starMessageActivity_intentData_key_message) as Message
        }


        // Case-sensitive match, the same text as the SEARCH constant; search mode swaps the nested
        // list for the search list and opens the filter panel expanded.
        if (type.equals("search", false)) {
            binding!!.nsvStar.visibility = View.GONE
            binding!!.recycleViewSearchMessage.visibility = View.VISIBLE
            isSearchViewOpen = true
            binding!!.frameLayoutSearchDetails.visibility = View.VISIBLE
            binding!!.frameLayoutSearchSmall.visibility = View.GONE
            binding!!.frameLayoutSearch.visibility = View.VISIBLE


            // The object picker shows only for a channel whose areaGroupId is non-empty and not
            // "0"; an id of "0" or a missing one hides it.
            if (!channelRecentModel.channel!!.areaGroupId.isNullOrEmpty()) {
                if (!channelRecentModel.channel?.areaGroupId.equals("0", false)) {
                    binding!!.tvChatSearchObject.visibility = View.VISIBLE
                } else {
                    binding!!.tvChatSearchObject.visibility = View.GONE
                }
            } else {
                binding!!.tvChatSearchObject.visibility = View.GONE
            }

            // The query field gets focus and the keyboard at once, since the screen opens for
            // typing.
            binding!!.etChatSearch.requestFocus()
            Constant.showKeyboard(this@StarMessageActivity)
            // Both date fields get a close icon on the right; the tap on that icon is handled by
            // the ScreenHelpers calls below.
            addRightCancelDrawable(binding!!.etChatSearchStartDate)
            addRightCancelDrawable(binding!!.etChatSearchEndDate)
            com.futuremind.recyclerviewfastscroll.ScreenHelpers.clearOnRightDrawableTap(binding!!.etChatSearchStartDate)
            com.futuremind.recyclerviewfastscroll.ScreenHelpers.clearOnRightDrawableTap(binding!!.etChatSearchEndDate)

            // This local list shadows the field. Names are added in the same order as channel
            // users, so the spinner position later indexes users directly in
            // getElasticSearchMessage; full_name!! throws on a user without a name.
            var arrayList = ArrayList<String>()
            for (i in 0..channelRecentModel.channel!!.users!!.size - 1) {
                Constant.replaceLocalNameInUserList(channelRecentModel.channel!!.users!![i])
                arrayList.add(channelRecentModel.channel!!.users!![i].full_name!!)
            }
            binding!!.sPchatSearchUser.setItem(arrayList)

            // Picking a user tints the choice and shows imgClear, whose click in onClick undoes
            // both.
            binding!!.sPchatSearchUser.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                        binding!!.sPchatSearchUser.setSelectedItemListColor(ContextCompat.getColor(this@StarMessageActivity, R.color.red_denied))
                        binding!!.imgClear.visibility = View.VISIBLE
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        binding!!.imgClear.visibility = View.GONE
                    }
                }


            // Endless paging for the search list; it only reacts to downward scrolls.
            binding!!.recycleViewSearchMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged (recyclerView: RecyclerView, newState: Int)
                {
                    super.onScrollStateChanged(recyclerView, newState);
                    Constant.showlog(TAG+ " Scrolling onScrollStateChanged Scrolling down loading " + loading)
                    scrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = linearSearchManager.childCount
                    val totalItemCount = linearSearchManager.itemCount
                    val firstVisibleItemPosition = linearSearchManager.findFirstVisibleItemPosition()
                    // dy > 0 means the content moved up, so the user is moving toward the end of
                    // the list.
                    if (dy > 0) {
                        Constant.showlog(TAG+ " Scrolling up Scrolling up ")
                        // Fires when the last item is on screen and a full first page exists; e.g.
                        // 20 items, 8 visible starting at position 12 gives 8 + 12 = 20 >= 20. It
                        // also needs isToSkipCall and loading to be false.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && this@StarMessageActivity.arrayList.size >= PAGE_SIZE && !isToSkipCall && !loading) {
                            loading = false
                            // The page number must be raised first, because
                            // getElasticSearchMessage reads pageNO into the request.
                            pageNO=pageNO+1
                            getElasticSearchMessage()
                            isToSkipCall = true
                            // allow the next page request again after 3 seconds
                            val timerHandler=Handler(Looper.getMainLooper())
                            var timerRunnable= Runnable(){
                                isToSkipCall=false
                            }
                            timerHandler.postDelayed(timerRunnable,3000)
                        }
                    }
                }
            })


        } else {
            // Star, schedule and reminder lists live in the nested scroll view; the search list
            // stays hidden.
            binding!!.nsvStar.visibility = View.VISIBLE
            binding!!.recycleViewSearchMessage.visibility = View.GONE
        }

        // Runs last so that the type, channel id and search panel are in place before listeners
        // are wired and the first request starts.
        setUIId()

    }


    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are set to its intrinsic
     * size first; if the drawable cannot be loaded, null is passed and the field has no right
     * icon.
     */
    private fun addRightCancelDrawable(editText: EditText) {
        val img =
            ContextCompat.getDrawable(this@StarMessageActivity, R.drawable.ic_close_black_24dp)
        img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
        editText.setCompoundDrawables(null, null, img, null)
    }

    /**
     * Opens the toolbar search field, which filters the list already loaded (callSearchMessage)
     * rather than asking the server.
     */
    private fun searchViewOpen() {
        isSearchViewOpen = true
        binding!!.includeChatToolbar.searchChatMessage.visibility = View.VISIBLE
        binding!!.includeChatToolbar.searchChatMessage.requestFocus()
        Constant.showKeyboard(this@StarMessageActivity)
    }

    /**
     * The panel's cancel buttons close the whole screen: the search state is reset and then
     * finish() is called.
     */
    private fun closeSearch() {
        binding!!.frameLayoutSearch.visibility = View.GONE
        isSearchViewOpen = false
        binding!!.etChatSearch.setText("")
        selectedToDo =  ArrayList()
        binding!!.tvChatSearchObject.text=resources.getString(R.string.star_message_selectObject)
        Constant.hideKeyboard(this@StarMessageActivity, binding!!.includeChatToolbar.searchChatMessage)
        pageNO=1
        finish()

    }


    /**
     * Called from setUIId and again on every tab selection. It resets the adapter's companion
     * selection state, attaches the layout managers and the click listeners, and returns the
     * toolbar to its normal state.
     */
    private fun setDefultView() {
        ChatAdapterAdapter.selectCount = 0
        ChatAdapterAdapter.isSelectmessage = false
        binding!!.recycleViewStarMessage.layoutManager = linearManager
        binding!!.recycleViewSearchMessage.layoutManager = linearSearchManager
        binding!!.includeChatToolbar.imgStarChatMessage.setImageResource(R.drawable.ic_unstar_black_24dp)
        binding!!.includeChatToolbar.imgMoreChatMessage.setOnClickListener(this)
        binding!!.includeChatToolbar.imgBackChatMessage.setOnClickListener(this)
        binding!!.includeChatToolbar.imgUserChatMessage.setOnClickListener(this)
        binding!!.includeChatToolbar.imgSearchOutSide.setOnClickListener(this)
        binding!!.includeChatToolbar.imgStarChatMessage.setOnClickListener(this)
        binding!!.includeChatToolbar.imgLableFilter.setOnClickListener(this)
        binding!!.imgClear.setOnClickListener(this)
        for (v in listOf(binding!!.etChatSearchStartDate, binding!!.etChatSearchEndDate, binding!!.btnChatSearch,
                binding!!.btnChatSearchCancel, binding!!.ivChatSearchCancelSmall, binding!!.ivChatSearchShow)) v.setOnClickListener(this)
        // Listeners are cleared first because the tab listener calls this method again, and a
        // second StarMessageTabListener would reload twice.
        binding!!.tabs.clearOnTabSelectedListeners()
        binding!!.tabs.addOnTabSelectedListener(StarMessageTabListener(this));


        // Each keystroke re-runs the local text filter.
        binding!!.includeChatToolbar.searchChatMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callSearchMessage()

            }

            override fun afterTextChanged(s: Editable?) {}
        })




        viewToolbar(false,0)
    }

    /**
     * getListData only enqueues the request; Retrofit delivers its callback on the main thread
     * after this method returns, so staradapter exists by the time the star response uses it.
     */
    private fun setUIId() {
        setDefultView()
        getListData()
        var mLayoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.layoutManager = mLayoutManager
        // Built over divLikeContent, which the star response refills before it calls resetData.
        staradapter = StarTagFilterAdapter(divLikeContent, StarRowActionListener(this))
        staradapter!!.resetData()
        // Several labels can be chosen at once, and each row offers a remove action.
        staradapter?.singleSelect = false
        staradapter?.showRemove = true
        // With no data yet this shows an empty list, but the call matters: setAdapter runs here
        // first and creates chatMessageAdapter, which the search callback uses without checking.
        filterTagData()
        binding!!.recyclerView.adapter = staradapter
    }

    /**
     * Filters arrayList by message text for the toolbar search. A blank or space-only query
     * restores the full list and hides the keyboard. setAdapter is called without isforce, so it
     * only refreshes the adapter; the list passed reaches the adapter only on its first creation.
     */
    private fun callSearchMessage() {
        val query = binding!!.includeChatToolbar.searchChatMessage.text.toString().lowercase(Locale.getDefault())
        val searchString = query.trim()
        if (searchString.isNotEmpty()) {
            arrayListTempSearch.clear()
            for (i in 0 until arrayList.size) {
                // Case-insensitive match; getMessage()!! throws for a message without text.
                if (arrayList[i].getMessage()!!.contains(searchString , true)) {
                    arrayListTempSearch.add(arrayList[i])
                }
            }
            setAdapter(arrayListTempSearch)
        } else {
            Constant.hideKeyboard(this@StarMessageActivity, binding!!.includeChatToolbar.searchChatMessage)
            arrayListTempSearch.addAll(arrayList)
            setAdapter(arrayList)
        }
    }

    /**
     * Restores the orientation that matches the tab: tab 1 (history) shows messages on the right,
     * tab 0 on the left.
     */
    override fun onResume() {
        Constant.showlog("**onResume*** *****onResume Start Message********$selectedTab")

        if (selectedTab==1)
        {
            viewOrientation="right"
        }else{
            viewOrientation="left"
        }
        super.onResume()
    }

    /**
     * Loads the scheduled or reminder list for the current tab and channel. Offline, it hides the
     * plus button, shows the empty text only if nothing is displayed yet, shows the network error
     * and stops. Online, a progress dialog stays up until StarMessageResponseCallback dismisses
     * it.
     */
    private fun getScheduledMessages() {
        var isInternetConnect = Constant.isConnectingToInternet(this)
        if (!isInternetConnect) {
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility = View.GONE
            if (!::chatMessageAdapter.isInitialized || chatMessageAdapter.messageList == null || chatMessageAdapter.messageList.isEmpty()) {
                noRecordTextView()
            }
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
            return
        }
        Constant.showProgressDialog(this@StarMessageActivity, getString(R.string.dialog_text), false)
        var call: Call<ScheduleMessageModel>? = null
        val apiInterface:ApiInterface = ApiInterface.APIRest.create()
        // Endpoint choice, for example: schedule, tab 0, no channel gives scheduledMessages;
        // schedule, tab 0, with channel gives scheduledChannelMessages; tab 1 gives the history
        // call. Only the schedule and reminder types set call, and the assertion below requires
        // one of them.
        if (type == SCHEDULE) {
            if (selectedTab == 0)
            {
                if (channal_id.isEmpty())
                {
                    call = apiInterface.scheduledMessages(1,Constant.getAuthHeader(this))
                }else{
                    call = apiInterface.scheduledChannelMessages(Constant.getAuthHeader(this),channal_id,1)
                }
            }else{
                call = apiInterface.scheduledMessagesHistory(1,Constant.getAuthHeader(this))
            }
        } else if (type == REMINDER) {
            if (selectedTab==0)
            {
                call = apiInterface.remindersMessages(Constant.getAuthHeader(this))
            }else{
                call = apiInterface.remindersMessagesHistory(Constant.getAuthHeader(this))
            }
        }
        // Every branch shares one callback; it reads the list from "messages" or, for these
        // responses, "data".
        call!!.enqueue(StarMessageResponseCallback(this))
    }

    /**
     * Shows the empty-state text that matches the type and hides the label filter button.
     */
    fun noRecordTextView() {
        binding!!.txtNodata.visibility = View.VISIBLE
        binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
        when (type) {
            SEARCH -> {
                binding!!.txtNodata.text = resources.getString(R.string.star_message_no_search_message_found)
            }
            SCHEDULE -> {
                binding!!.txtNodata.text = resources.getString(R.string.star_message_no_schedule_message_found)
            }
            REMINDER -> {
                binding!!.txtNodata.text = resources.getString(R.string.star_message_no_snooze_message_found)
            }
            STAR -> {
                binding!!.txtNodata.text = resources.getString(R.string.star_message_no_label_message_found)
            }
        }
    }

    /**
     * The image action opens the sender's picture whatever the type. Star, search and reminder
     * messages open the chat, and a scheduled message opens ScheduleActivity for editing under
     * request 2222, after which onActivityResult reloads the list.
     */
    override fun messageClick(message: Message, position: Int, action: String) {
        Constant.showlog("StarMessageActivity   " + "messageClick action " + action)
        if (action == Constant.starMessageActivity_messageClick_action_image) {
            var intentToProfile = Intent(this, ProfilePictureActivity::class.java)
            intentToProfile.putExtra(Constant.profilePictureActivity_intentData_key_message, message)
            intentToProfile.putExtra(Constant.profilePictureActivity_intentData_key_profile, false)
            startActivity(intentToProfile)
        } else if (type == STAR || type == SEARCH || type == REMINDER) {
            Constant.showlog("StarMessageActivity  " + "type search == " + type + "    " + "getChannelId => " + message.channelId)

            // With a launch message present, its channel (users included) is copied onto the
            // clicked message before the chat opens; the last flag of openChatScreenForSnooze is
            // false here and true in the other branch.
            if (::channelRecentModel.isInitialized) {
                message.channel = channelRecentModel.channel!!

                Constant.showlog("StarMessageActivity  " + "type search == " + type + "    " + "size=> " + message.channel?.users?.size)
                if (type == REMINDER) {
                    Constant.showlog("StarMessageActivity  " + "type search == " + type + "    " + "Trashed=> " + message.channel!!.trashed)
                    Constant.openChatScreenForSnooze(this@StarMessageActivity, message, type, false)
                } else {
                    Constant.openChatScreen(this@StarMessageActivity, message, true)
                }
            } else {
                if (type == REMINDER) {
                    Constant.openChatScreenForSnooze(this@StarMessageActivity, message, type, true)
                } else {
                    Constant.openChatScreen(this@StarMessageActivity, message, true)
                }
            }


        } else if (type == SCHEDULE) {
            // position is used as an index into arrayList.
            var intent = Intent(this, ScheduleActivity::class.java)
                .putExtra(Constant.scheduleActivity_intentData_key_scheduleMessage, arrayList[position])
                .putExtra(Constant.scheduleActivity_intentData_key_isAddEdit, true)

            startActivityForResult(intent, 2222)
        }
    }

    override fun messagelongClick(itemView: View, message: Message, position: Int) {
        // indexOf turns the clicked message into its index in arrayList, so menu actions hit the
        // right message even while the shown list is filtered.
        openMenu(itemView, arrayList.indexOf(message))
    }

    override fun numberClick(text: String, action: String) {
        Constant.showlog("numberClick numberClick text = " + text + "  action " + action)
        Constant.openCallAndCopyDialog(this@StarMessageActivity,text)
    }

    /**
     * 25 returns from the object picker and 2222 returns from ScheduleActivity (edit or new); both
     * are matched here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_TODO_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                Constant.showlog("uploadFiles onActivityResult REQUEST_TODO_SEARCH  ")
                if (data != null) {
                    // The picker's result replaces the earlier selection as a whole.
                    selectedToDo = data.getSerializableExtra("selectedToDoArray") as ArrayList<String>
                    Constant.showlog("uploadFiles onActivityResult REQUEST_TODO_SEARCH selectedToDo " + selectedToDo.size)
                    binding!!.tvChatSearchObject.text = resources.getString(R.string.star_message_select_object_x, selectedToDo.size)
                }
            }

            // The label is recomputed whatever the result code, so a cancelled picker still shows
            // the count of the earlier selection, e.g. 3 ids give the "select object x" text with
            // 3, and 0 gives the plain text.
            if (selectedToDo.size > 0) {
                binding!!.tvChatSearchObject.text = resources.getString(R.string.star_message_select_object_x, selectedToDo.size)
            } else {
                binding!!.tvChatSearchObject.text = resources.getString(R.string.star_message_selectObject)
            }

        }
        else if (requestCode == 2222 ) {
            // A schedule was added or edited, so the list is fetched again.
            getScheduledMessages()

        }
    }

    override fun onClick(item: View?) {
        when (item) {
            // Undoes the spinner selection: original color, clear icon hidden, selection cleared.
            binding!!.imgClear -> {
                binding!!.sPchatSearchUser.setSelectedItemListColor(
                    ContextCompat.getColor(this@StarMessageActivity, R.color.black)
                )
                binding!!.imgClear.visibility = View.GONE
                binding!!.sPchatSearchUser.clearSelection()
            }
            binding!!.includeChatToolbar.imgMoreChatMessage -> {
                Constant.showlog("******** ****imgMoreChatMessage click**********")

                // The plus button opens ScheduleActivity with no message, so it creates a new
                // schedule; the result reloads the list.
                val intent = Intent(this@StarMessageActivity, ScheduleActivity::class.java)
                startActivityForResult(intent, 2222)
            }
            binding!!.includeChatToolbar.imgBackChatMessage, binding!!.includeChatToolbar.imgUserChatMessage -> {
                customOnBackPressed()
            }
            binding!!.includeChatToolbar.imgSearchOutSide -> {
                searchViewOpen()
            }
            binding!!.includeChatToolbar.imgStarChatMessage -> {
                callUnStar()
            }
            // Opens the label panel in place of the list; the title shows the selected count, e.g.
            // "(2) Selected labels". staradapter is created in setUIId, and mSelectedItems!!
            // requires its list to exist.
            binding!!.includeChatToolbar.imgLableFilter -> {
                var countTag=  staradapter?.mSelectedItems!!.size
                binding!!.includeChatToolbar.txtUserNameChatMessage.text = "(" + countTag + ")" + " Selected labels"
                binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
                binding!!.edtSearchTag.text!!.clear()
                binding!!.relStartFilter.visibility = View.VISIBLE
                binding!!.recycleViewStarMessage.visibility = View.GONE
                binding!!.nsvStar.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
            }
            binding!!.etChatSearchStartDate -> {
                // Both date fields open the same picker fragment with the field's current text;
                // the listener gets 1 for the start field and 0 for the end field.
                DatePickerFragment(this@StarMessageActivity,binding!!.etChatSearchStartDate.text.toString(), StarMessageListener(this@StarMessageActivity,1)).show(supportFragmentManager, "datePicker")

            }
            binding!!.etChatSearchEndDate -> {
                DatePickerFragment(this@StarMessageActivity, binding!!.etChatSearchEndDate.text.toString(),StarMessageListener(this@StarMessageActivity,0)).show(supportFragmentManager, "datePicker")
            }
            binding!!.btnChatSearchCancel, binding!!.ivChatSearchCancelSmall -> {
                closeSearch()
            }
            // A new search drops earlier results and restarts at page 1, then collapses the panel
            // to its small bar.
            binding!!.btnChatSearch -> {
                arrayList.clear()
                arrayListTempSearch.clear()
                pageNO=1
                getElasticSearchMessage()
                binding!!.frameLayoutSearchDetails.visibility = View.GONE
                binding!!.frameLayoutSearchSmall.visibility = View.VISIBLE
            }

            // Expands the collapsed panel so the filters can be changed.
            binding!!.ivChatSearchShow -> {
                Constant.showlog("*****iv_chat_search_show***** ******click******")
                binding!!.frameLayoutSearchDetails.visibility = View.VISIBLE
                binding!!.frameLayoutSearchSmall.visibility = View.GONE
            }
            binding!!.includeChatToolbar.imgBackChatMessage, binding!!.includeChatToolbar.imgUserChatMessage -> {
                customOnBackPressed()
            }
            // Applies the chosen labels: closes the panel, restores the list and title, and
            // filters with the current selection.
            binding!!.txtFilter -> {
                binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.starred_messages)
                binding!!.edtSearchTag.setText("")
                binding!!.relStartFilter.visibility = View.GONE
                binding!!.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
                binding!!.recycleViewStarMessage.visibility = View.VISIBLE
                binding!!.nsvStar.visibility = View.VISIBLE
                filterTagData()
            }
            // Like txtFilter, but first calls resetData on the label adapter, then filters again.
            binding!!.txtClose -> {
                binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.starred_messages)
                binding!!.edtSearchTag.setText("")
                staradapter?.resetData()
                binding!!.relStartFilter.visibility = View.GONE
                binding!!.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
                binding!!.recycleViewStarMessage.visibility = View.VISIBLE
                binding!!.nsvStar.visibility = View.VISIBLE
                filterTagData()
            }
            binding!!.ivClearSearchLable -> {
                binding!!.edtSearchTag.text!!.clear()
            }
        }
    }


    override fun onDestroy() {
        // The adapter may not exist if the screen closes before setAdapter ran, so the listener is
        // removed only when it does.
        if (::chatMessageAdapter.isInitialized) {
            chatMessageAdapter.unRegesterListener()
        }
        super.onDestroy()
    }

    /**
     * In search mode back simply leaves. Otherwise each press undoes one layer, in this order:
     * message selection, toolbar search, label panel, and only then the screen itself.
     */
    override fun customOnBackPressed() {
        if(type.equals("search", false))
        {
            super.customOnBackPressed()
        }
        else
        {
            if (ChatAdapterAdapter.selectCount > 0) {
                unselectAll(false)
                viewToolbar(false,0)
            } else if (isSearchViewOpen) {
                isSearchViewOpen = false
                binding!!.includeChatToolbar.searchChatMessage.setText("")
                Constant.hideKeyboard(
                    this@StarMessageActivity,
                    binding!!.includeChatToolbar.searchChatMessage
                )
                binding!!.includeChatToolbar.searchChatMessage.visibility = View.GONE
            } else if (binding!!.relStartFilter.visibility == View.VISIBLE) {
                binding!!.relStartFilter.visibility = View.GONE
                binding!!.recycleViewStarMessage.visibility = View.VISIBLE
                binding!!.nsvStar.visibility = View.VISIBLE
                // Closing the label panel restores the title of the list type; the filter button
                // returns only for starred messages.
                if (type == STAR) {
                    binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.starred_messages)
                    binding!!.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
                } else {
                    binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.schedule_messages)
                }
            } else {
                super.customOnBackPressed()
            }
        }

    }
    /**
     * Asks before a label is removed; the dialog cannot be dismissed by tapping outside. Yes leads
     * to removeTag through DialogClickHandler; Cancel uses action 9, which dismisses.
     */
    fun confirmRemove (tag:String){
        val confirmRemove= AlertDialog.Builder(this@StarMessageActivity)
        val message:String = resources.getString(R.string.star_message_delete_tag_message)
        confirmRemove.setMessage(message).setCancelable(false).setTitle(resources.getString(R.string.confirm)).setPositiveButton(resources.getString(R.string.yes),DialogClickHandler(this@StarMessageActivity,tag,5)).setNegativeButton(
            resources.getString(R.string.cancel), SwitchDialogClickListener(9)
        )
        confirmRemove.show()
    }
    /**
     * Rebuilds arrayListTempSearch from arrayList by label and shows it. No labels selected, or
     * every label selected, shows the whole list. Otherwise a message stays if its tags hold any
     * selected label, e.g. selected ["a","b"] keeps a message tagged ["b","c"] once. Messages with
     * no tags drop out.
     */
    fun filterTagData() {
        Constant.showlog("filterTagData staradapter?.mSelectedItems " + staradapter?.mSelectedItems.toString())
        arrayListTempSearch.clear()
        if (staradapter?.mSelectedItems!!.size > 0) {
            if (staradapter?.mSelectedItems!!.size == divLikeContent.size) {
                arrayListTempSearch.addAll(arrayList)
            } else {
                for (i in 0 until arrayList.size) {
                    for (j in 0 until staradapter?.mSelectedItems!!.size) {
                        if (arrayList[i].tags != null && arrayList[i].tags!!.tags != null && arrayList[i].tags!!.tags!!.contains(
                                staradapter?.mSelectedItems!![j]
                            )
                        ) {
                            arrayListTempSearch.add(arrayList[i])
                            // Stops at the first matching label so a message tagged with two
                            // selected labels is added only once.
                            break
                        }
                    }
                }
            }
        } else {
            arrayListTempSearch.addAll(arrayList)
        }

        setAdapter(arrayListTempSearch)

    }

    /**
     * Sets the title and the plus button for the type and starts its request; search mode starts
     * nothing here and waits for the search button. Also reruns after a label is removed, through
     * RemoveTagCallback.
     */
    fun getListData() {

        Constant.showlog("****ListData**** *****TYPE******$type")
        if (type == SCHEDULE) {
            binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.schedule_messages)
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility=View.VISIBLE
            binding!!.includeChatToolbar.imgMoreChatMessage.setImageResource(R.drawable.ic_plus)
            getScheduledMessages()
        } else if (type == STAR) {
            binding!!.tabs.visibility = View.GONE
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility=View.GONE
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.starred_messages)
            callStarMessage()
        } else if (type == REMINDER) {
            binding!!.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.self_reminders)
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility=View.GONE
            getScheduledMessages()
        }else if(type== SEARCH){
            binding!!.tabs.visibility = View.GONE
            binding!!.includeChatToolbar.txtUserNameChatMessage.text=resources.getString(R.string.search)
            pageNO = 1
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility=View.GONE
        }
        // Lists opened for one channel never show tabs or the plus button, and only the star list
        // keeps its label list.
        if(channal_id.isNotEmpty())
        {
            binding!!.tabs.visibility = View.GONE
            binding!!.includeChatToolbar.imgMoreChatMessage.visibility=View.GONE
            if(type!= STAR)
                binding!!.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Loads starred messages, from one channel when channal_id is set and from all channels
     * otherwise; offline it shows only the network error.
     */
    private fun callStarMessage() {
        if (Constant.isConnectingToInternet(this@StarMessageActivity)) {
            Constant.showProgressDialog(this@StarMessageActivity, getString(R.string.dialog_text), false)
            val apiInterface:ApiInterface = ApiInterface.APIRest.create()
            var call = apiInterface.staredMessages(Constant.getAuthHeader(this))

            if(channal_id.isEmpty())
                call= apiInterface.staredMessages(Constant.getAuthHeader(this))
            else
                call= apiInterface.staredChannelMessages(Constant.getAuthHeader(this),channal_id)

            call.enqueue(StarMessageResponseCallback(this@StarMessageActivity))
        } else {
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))

        }

    }

    /**
     * Works on the local lists: arrayList is added to arrayListTempSearch, then every selected
     * message there loses its selected flag and is removed from arrayList, and the toolbar goes
     * back to normal.
     */
    private fun callUnStar() {

        arrayListTempSearch.addAll(arrayList)
        for (i in 0 until arrayListTempSearch.size) {
            if (arrayListTempSearch[i].getisselectchat() == true) {
                var obj = JSONObject()
                obj.put("message_id", arrayListTempSearch[i].getMessageId())
                arrayListTempSearch[i].setisselectchat(false)
                arrayList.remove(arrayListTempSearch[i])
            }
        }
        chatMessageAdapter.notifyDataSetChanged()
        viewToolbar(false,0)
    }

    /**
     * Before showing, replaces user names on each message and its reply (item.user!! requires a
     * sender). The first call creates the adapter on the given list and attaches it to the search
     * or star list; later calls only refresh orientation, filter and data, and replace the list
     * only when isforce is true.
     */
    fun setAdapter(list: ArrayList<Message>, isforce: Boolean=false) {
        Constant.setLocalFileStatus(list)
        for(item in list)
        {
            Constant.replaceLocalNameInUserList(item.user !!)
            if(item.reply!=null)
            {
                item.reply!!.user?.let { Constant.replaceLocalNameInUserList(it) }
            }
        }
        if (!::chatMessageAdapter.isInitialized) {
            Constant.showlog("****StarMessageActivity***** *setAdapter***Type***$type")
            Constant.showlog("****StarMessageActivity**** **setAdapter***chat_type***$chat_type")
            chatMessageAdapter =
                ChatAdapterAdapter(this@StarMessageActivity, list, false,this, chat_type,type,"")
            chatMessageAdapter.regesterListener()
            chatMessageAdapter.setViewMessageOrientation(viewOrientation)
            chatMessageAdapter.setFilter(binding!!.edtSearchTag.text.toString())
            // Search mode uses the search RecyclerView, whose layout manager the paging listener
            // reads.
            if(type.equals("search", false))
                binding!!.recycleViewSearchMessage.adapter=chatMessageAdapter
            else
                binding!!.recycleViewStarMessage.adapter=chatMessageAdapter
        } else {
            chatMessageAdapter.setViewMessageOrientation(viewOrientation)
            chatMessageAdapter.setFilter(binding!!.etChatSearch.text.toString())
            if (isforce) {
                chatMessageAdapter.updateList(list)
            }
            chatMessageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears the adapter's companion selection state and each selected message, notifying only the
     * rows that change; the index in arrayList is used as the adapter position.
     */
    fun unselectAll(status:Boolean) {
        ChatAdapterAdapter.selectCount = 0
        ChatAdapterAdapter.isSelectmessage = false
        for (i in 0 until arrayList.size) {
            if (arrayList[i].getisselectchat() == true) {
                arrayList[i].setisselectchat(false)
                chatMessageAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * true shows the selection toolbar with the count, false the normal one with the label filter
     * for starred messages only; the selection count is reset in the false case.
     */
    fun viewToolbar(status:Boolean,count:Int) {
        if (status) {
            binding!!.includeChatToolbar.imgSearchOutSide.visibility = View.GONE
            binding!!.includeChatToolbar.imgReplayChatMessage.visibility = View.GONE
            binding!!.includeChatToolbar.linearUserChatToolbar.visibility = View.VISIBLE
            binding!!.includeChatToolbar.linearUserToolbar.visibility = View.GONE
            binding!!.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
            binding!!.includeChatToolbar.txtSelectCounter.visibility=View.GONE
            binding!!.includeChatToolbar.txtSelectCounter.text = count.toString()
        } else {
            binding!!.includeChatToolbar.imgSearchOutSide.visibility = View.VISIBLE
            binding!!.includeChatToolbar.linearUserChatToolbar.visibility = View.GONE
            binding!!.includeChatToolbar.linearUserToolbar.visibility = View.VISIBLE
            binding!!.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
            binding!!.includeChatToolbar.txtSelectCounter.visibility=View.GONE
            binding!!.includeChatToolbar.txtSelectCounter.text = ""
            ChatAdapterAdapter.isSelectmessage=false
            ChatAdapterAdapter.selectCount=0
            if(type==STAR)
                binding!!.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
            else
                binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
        }
        // These lines run in both states, after the branch above.
        binding!!.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
        binding!!.includeChatToolbar.imgSearchOutSide.visibility = View.VISIBLE
        binding!!.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
        binding!!.includeChatToolbar.imgSearchOutSide.visibility = View.GONE
        binding!!.includeChatToolbar.txtUserStatus.visibility = View.GONE
        binding!!.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
    }

    fun hideFunction() {
        binding!!.includeChatToolbar.imgReplayChatMessage.visibility = View.GONE
    }

        /**
         * Sends one page of the channel search. The request holds channel, page number, page size
         * 20, the stored user id and the query, plus the chosen user, the picked object ids and a
         * date range when given. Any exception before the call is enqueued, such as a missing
         * launch message, only closes the progress dialog.
         */
        fun getElasticSearchMessage() {
            Constant.showlog("callSearchMessage getElasticSearchMessage ")
            try {
                // Set before the network check, so the scroll listener sends no new page while
                // this request runs.
                loading = true
                if (!Constant.isConnectingToInternet(this)) {
                    Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
                    return
                }
                Constant.showProgressDialog(this@StarMessageActivity, getString(R.string.dialog_text), false)

                val hashMap = HashMap<String, Any>()
                hashMap["channel_id"] = channelRecentModel.channelId!!
                hashMap["page_no"] = pageNO
                hashMap["page_size"] = 20
                hashMap["user_id"] = Prefrence.getStringPreference(this, "userId")!!
                hashMap["query"] = "" + binding!!.etChatSearch.text
                if (channelRecentModel.channel?.users != null) {
                    // The spinner position indexes the user list directly, which works because the
                    // spinner was filled in the same order in onCreate.
                    if (binding!!.sPchatSearchUser.selectedItemPosition != -1) {
                        hashMap["search_user_id"] = channelRecentModel.channel?.users?.get(binding!!.sPchatSearchUser.selectedItemPosition)?.user_id.toString()
                    }
                }
                if (selectedToDo.size > 0) {
                    hashMap["object_ids"] = selectedToDo
                }
                // The range is sent only when both dates are set; the start gets 00:00:01 and the
                // end 23:59:59 appended, so both whole days are covered. Each is parsed as UTC and
                // sent as epoch milliseconds; a date that does not parse is sent as "null".
                if (binding!!.etChatSearchStartDate.text.toString().isNotEmpty() && binding!!.etChatSearchEndDate.text.toString().isNotEmpty()) {
                    val startDate = Constant.parseUTCDateOnly(
                        binding!!.etChatSearchStartDate.text.toString() + " 00:00:01",
                        Constant.DATE_DD_MMM_YYYY + " " + Constant.DATE_HH_MM_SS
                    )?.time.toString()
                    val endDate = Constant.parseUTCDateOnly(
                        binding!!.etChatSearchEndDate.text.toString() + " 23:59:59",
                        Constant.DATE_DD_MMM_YYYY + " " + Constant.DATE_HH_MM_SS
                    )?.time.toString()
                    hashMap["start_timestamp"] = startDate
                    hashMap["end_timestamp"] = endDate
                }
                var call = ApiInterface.APIRest.create().elasticSearch(Constant.getAuthHeader(this), hashMap)
                Constant.showlog("callSearchMessage hashpmap $hashMap")
                call.enqueue(StarMessageSearchCallback(this))
            }catch (ex:Exception)
            {
                Constant.dismissProgressDialog()
                var msg=ex.localizedMessage
            }

        }


    /**
     * Sends {"tag": tag}; on success the list of the current type is loaded again.
     */
    private fun removeTag(tag: String) {
        var isInternetConnect = Constant.isConnectingToInternet(this)
        if (!isInternetConnect) {
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(this@StarMessageActivity,getString(R.string.dialog_text), false)

        val map = HashMap<String, Any>()
        map["tag"] = tag
        var call = ApiInterface.APIRest.create().removeTagFromMessage(Constant.getAuthHeader(this),map)
        call.enqueue(RemoveTagCallback(this))
    }

    /**
     * Used for both scheduled messages and reminders; sends the message id, and on success the
     * list is fetched again.
     */
    private fun removeScheduledMessage(scheduleMessage: Message) {
        var isInternetConnect = Constant.isConnectingToInternet(this)
        if (!isInternetConnect) {
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(this@StarMessageActivity,getString(R.string.dialog_text), false)

        val map = HashMap<String, String?>()
        map["message_id"] = scheduleMessage.messageId!!
        var call = ApiInterface.APIRest.create().removeScheduleMessage(Constant.getAuthHeader(this),map)

        call.enqueue(ScheduledMessagesCallback(this))
    }

    /**
     * Sends the message id of a starred message to the unstar endpoint.
     */
    private fun unstarMessage(scheduleMessage: Message) {
        var isInternetConnect = Constant.isConnectingToInternet(this)
        if (!isInternetConnect) {
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(this@StarMessageActivity,getString(R.string.dialog_text), false)

        val map = HashMap<String, String>()
        map["message_id"] = scheduleMessage.messageId!!
        var apiInterface:ApiInterface = ApiInterface.APIRest.create()
        var call :Call<ResponseBody>? = null
        call = apiInterface.unstarMessage(Constant.getAuthHeader(this),map)

        // the package's UnstarMessageCallback reloads the list by type (the nested one reloads schedules, which a star list has none of)
        call!!.enqueue(com.app.aaochat.activities.UnstarMessageCallback(this))
    }

    /**
     * timeStamp is epoch milliseconds as text, built by TimePickerListener; on success the
     * scheduled list is fetched again.
     */
    private fun updateScheduledMessage(scheduleMessage: Message,timeStamp:String) {
        var isInternetConnect = Constant.isConnectingToInternet(this)
        if (!isInternetConnect) {
            Constant.showmessage(binding!!.linearstarMessage,getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(this@StarMessageActivity,getString(R.string.dialog_text), false)

        val map = HashMap<String, String>()
        map["message_id"] = scheduleMessage.messageId!!
        map["timestamp"] = timeStamp
        var call = ApiInterface.APIRest.create().updateScheduleMessage(Constant.getAuthHeader(this),map)

        call.enqueue(StarMessageUpdateCallback(this))
    }


    /**
     * Closes the progress dialog and, on success, reloads the list only if the activity is still
     * alive.
     */
    class StarMessageUpdateCallback(val activity: StarMessageActivity) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Constant.dismissProgressDialog()
            Constant.showlog("StarMessageUpdateCallback onResponse  " + "starmessage onResponse  " + response.body())

            if (response.isSuccessful) {
                if(!activity.isFinishing && !activity.isDestroyed)
                    activity.getScheduledMessages()
            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Constant.dismissProgressDialog()
            Constant.showlog("   Failure Call " + call.request().toString() + "  " + t.localizedMessage)
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }

    /**
     * Shared by the star, schedule and reminder requests, hence the type parameter. It turns the
     * body into a map, rebuilds both lists, refills the labels for starred messages, and shows
     * either the list or the empty text.
     */
    class StarMessageResponseCallback<T>(val activity: StarMessageActivity) : retrofit2.Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Constant.dismissProgressDialog()
            Constant.showlog("starmessage onResponse ")
            Constant.showlog("starmessage onResponse  " + response.body() + "  " + call.request().url)

            if (response.isSuccessful) {
                activity.binding!!.relStartFilter.visibility = View.GONE

                // A missing body throws here; a missing or null "messages" entry counts as none.
                // The schedule and reminder lists (ScheduleMessageModel) hold them under "data".
                val body = Parser.parse<Map<String, Any>>(response.body()!!)
                val myObject = Parser.parse<List<Message>>(body["messages"] ?: body["data"] ?: emptyList<Message>())
                // Both lists are emptied before refilling, so a reload replaces the old content.
                activity.arrayList.clear()
                activity.arrayListTempSearch.clear()
                if (activity.type == STAR ) {
                    activity.divLikeContent.clear()
                    // The body is parsed a second time to read "tags"; a missing entry counts as
                    // no labels.
                    val myObjectTag = Parser.parse<List<String>>(Parser.parse<Map<String, Any>>(response.body()!!).get("tags") ?: emptyList<String>())

                    if (myObjectTag != null) {
                        for (i in myObjectTag.indices) {
                            val tag = myObjectTag[i] as String
                            activity.divLikeContent.add(tag)
                        }
                    }
                    // With labels present the label adapter is reset and filterTagData runs; with
                    // none the filter button is hidden and the plain list is shown.
                    if (activity.divLikeContent.size > 0) {
                        activity.staradapter!!.resetData()
                    Constant.showlog("oncreate call callStarMessage() filterTagData ")
                        activity.filterTagData()
                    } else {
                        activity.binding!!.relStartFilter.visibility = View.GONE
                        activity.binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
                        activity.binding!!.nsvStar.visibility = View.VISIBLE
                        activity.binding!!.recycleViewStarMessage.visibility = View.VISIBLE
                    }

                }
                // An empty list hides the scroll view and shows the empty text.
                if (myObject!!.size == 0) {
                    activity.binding!!.nsvStar.visibility = View.GONE
                    activity.binding!!.txtNodata.visibility = View.VISIBLE
                } else {
                    activity.binding!!.nsvStar.visibility = View.VISIBLE
                    for (i in 0 until myObject.size) {
                        // Messages whose delete scope equals the "all" scope, ignoring case, are
                        // left out.
                        if (!myObject[i].deleteScope.equals(Constant.DELTE_SCOPE_ALL,true)) {
                            Constant.setLocalPathMessage(myObject[i])
                            activity.arrayList.add(myObject[i])
                        }
                    }
                    // isforce true makes the adapter take arrayList itself.
                    activity.setAdapter(activity.arrayList, true)
                    // Every message may have been left out above, so emptiness is checked again
                    // after filtering.
                    if (activity.arrayList.size == 0) {
                        activity.binding!!.txtNodata.visibility = View.VISIBLE
                        activity.binding!!.nsvStar.visibility = View.GONE
                    } else {
                        activity.binding!!.txtNodata.visibility = View.GONE
                        activity.binding!!.nsvStar.visibility = View.VISIBLE
                        activity.binding!!.recycleViewStarMessage.visibility = View.VISIBLE
                        if (activity.type == STAR ) {
                            activity.binding!!.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
                        } else if (activity.type == SCHEDULE) {
                            activity.binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
                        } else if (activity.type == REMINDER) {
                            activity.binding!!.includeChatToolbar.imgLableFilter.visibility = View.GONE
                        }
                        activity.binding!!.relStartFilter.visibility = View.GONE

                    }
                }
            } else {
                // A failed status shows the empty text only; nothing is reloaded.
                activity.binding!!.txtNodata.visibility = View.VISIBLE
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Constant.dismissProgressDialog()
            Constant.showlog("   Failure Call " + call.request().toString()+"  "+t.localizedMessage)
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }
    /**
     * On success it reloads through getListData, so the star list and its labels come back from
     * the server.
     */
    class RemoveTagCallback(val activity: StarMessageActivity) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Constant.dismissProgressDialog()
            Constant.showlog("RemoveTagCallback onResponse  " + "starmessage onResponse  " + response.body())

            if (response.isSuccessful) {
                activity.getListData()
            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Constant.dismissProgressDialog()
            Constant.showlog("   Failure Call " + call.request().toString() + "  " + t.localizedMessage)
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }

    /**
     * Reloads the scheduled or reminder list after a removal, only while the activity is alive.
     */
    class ScheduledMessagesCallback(val activity: StarMessageActivity) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Constant.dismissProgressDialog()
            Constant.showlog("ScheduledMessagesCallback onResponse  " + "starmessage onResponse  " + response.body())

            if (response.isSuccessful) {
                if(!activity.isFinishing && !activity.isDestroyed)
                    activity.getScheduledMessages()
            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Constant.dismissProgressDialog()
            Constant.showlog("   Failure Call " + call.request().toString() + "  " + t.localizedMessage)
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }

    /**
     * On success reloads through getScheduledMessages while the activity is alive.
     */
    class UnstarMessageCallback(val activity: StarMessageActivity) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Constant.dismissProgressDialog()
            Constant.showlog("UnstarMessageCallback onResponse  " + "starmessage onResponse  " + response.body())

            if (response.isSuccessful) {
                if(!activity.isFinishing && !activity.isDestroyed)
                    activity.getScheduledMessages()
            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Constant.dismissProgressDialog()
            Constant.showlog("   Failure Call " + call.request().toString() + "  " + t.localizedMessage)
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }

    /**
     * Tab 0 is the current list and tab 1 the history; either choice sets the orientation, rewires
     * the views through setDefultView and reloads. Reselecting a tab does nothing.
     */
    private class StarMessageTabListener(val activity: StarMessageActivity) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {

                0 -> {
                    activity.selectedTab = 0
                    activity.viewOrientation = "left"
                    activity.setDefultView()
                    activity.getScheduledMessages()
                }
                1 -> {
                    activity.selectedTab = 1
                    activity.viewOrientation = "right"
                    activity.setDefultView()
                    activity.getScheduledMessages()
                }
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {

        }

        override fun onTabReselected(p0: TabLayout.Tab?) {

        }

    }

    /**
     * Handles one page of search results. A full page (20) sets loading to false so the next
     * scroll can fetch more; a shorter page leaves it true and paging stops. Results are appended
     * to arrayList, copied into arrayListTempSearch and given to the adapter, which onCreate made
     * sure exists.
     */
    class StarMessageSearchCallback<T>(val activity: StarMessageActivity) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Constant.showlog("   API  " + "  " + call.request().url.toString())
            Constant.dismissProgressDialog()
            Constant.showlog("   Search Response " + Gson().toJson(response.body() ?: ArrayList<Message>()))
            if(response.isSuccessful){
                // "messages" must be present: the !! throws on a body without it.
                val myObject = Parser.parse<List<Message>>(Parser.parse<Map<String, Any>>(response.body()!!).get("messages")!!)
                // An empty "messages" array ("[]" as text) goes to the no-results branch at the
                // end.
                if (!Parser.parse<Map<String, Any>>(response.body()!!)["messages"].toString().equals("[]")) {
                    if (myObject!!.size > 0) {
                        // The lists are emptied only when loading is false at this point; a new
                        // search from the button has already emptied them itself.
                        if(!activity.loading){
                            activity.arrayList.clear()
                            activity.arrayListTempSearch.clear()
                        }

                        activity.binding!!.txtNodata.visibility = View.GONE
                        // For example, 7 results end paging, while 20 keep it open.
                        if (myObject.size < activity.PAGE_SIZE) {
                            activity.loading = true
                            for (i in 0 until myObject.size) {
                                // This check compares case-sensitively, unlike the star list
                                // callback.
                                if (!myObject[i].deleteScope.equals(Constant.DELTE_SCOPE_ALL)) {
                                    Constant.setLocalPathMessage(myObject[i])
                                    activity.arrayList.add(myObject[i])
                                }
                            }
                        } else {
                            activity.loading = false
                            for (i in 0 until myObject.size) {
                                if (!myObject[i].deleteScope.equals(Constant.DELTE_SCOPE_ALL)) {
                                    Constant.setLocalPathMessage(myObject[i])
                                    activity.arrayList.add(myObject[i])
                                }
                            }
                        }
                        activity.arrayListTempSearch.clear()
                        activity.arrayListTempSearch.addAll(activity.arrayList)
                        activity.chatMessageAdapter.setViewMessageOrientation("left")
                        activity.chatMessageAdapter.updateList(activity.arrayListTempSearch)

                    // After a full page the list jumps to its last item, e.g. position 39 once two
                    // pages (40 messages) are loaded.
                    if (activity.arrayList.size > 0) {
                        if(!activity.loading){
                            activity.loading = false
                            activity.linearSearchManager.scrollToPositionWithOffset(activity.arrayList.size-1,0)
                        }
                    }

                    } else {
                        // A non-empty list with zero parsed messages clears the display only when
                        // no page load is in progress.
                        if(!activity.loading){
                            activity.binding!!.txtNodata.visibility = View.VISIBLE
                            activity.arrayList.clear()
                            activity.arrayListTempSearch.clear()
                            activity.chatMessageAdapter.setViewMessageOrientation("left")
                            activity.chatMessageAdapter.updateList(activity.arrayListTempSearch)
                        }
                    }
                } else {
                    if(!activity.loading){
                        activity.binding!!.txtNodata.visibility = View.VISIBLE
                        activity.arrayList.clear()
                        activity.arrayListTempSearch.clear()
                        activity.chatMessageAdapter.setViewMessageOrientation("left")
                        activity.chatMessageAdapter.updateList(activity.arrayListTempSearch)
                    }
                }

            }
            else if (response.code() == 500) {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.api_error))
            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Constant.showlog("   Failure Call " + call.request().toString()+"  "+t.localizedMessage)
            Constant.dismissProgressDialog()
            Constant.showmessage(activity.binding!!.linearstarMessage,activity.getString(R.string.somthing_went_wrong))
        }
    }

    /**
     * Only the current tab (0) gets a menu. Remove and reschedule both start visible, and starred
     * messages lose reschedule. The try covers only building the menu; the click handler runs
     * later.
     */
    private fun openMenu(v: View,pos:Int) {


        try {
            if(selectedTab!=0)
            {
                return
            }
            popupMenu = PopupMenu(this, v)

            popupMenu!!.inflate(R.menu.menu_schedule_message)

            val menuOpts: Menu = popupMenu!!.menu
            menuOpts.findItem(R.id.action_remove).isVisible = true
            menuOpts.findItem(R.id.action_reschedule).isVisible = true

            if (type == SCHEDULE) {
            } else if (type == STAR ) {
                menuOpts.findItem(R.id.action_reschedule).isVisible = false
            } else if (type == REMINDER) {
            }
            popupMenu!!.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {

                    // A schedule opens ScheduleActivity in edit mode with startActivity, so no
                    // result comes back here; a reminder goes through the date and time pickers
                    // instead.
                    R.id.action_reschedule -> {
                        if(type== SCHEDULE)
                        {
                            Constant.showlog("****action_reschedule click**********")
                            startActivity(
                                Intent(this, ScheduleActivity::class.java).putExtra(
                                    Constant.scheduleActivity_intentData_key_scheduleMessage,
                                    arrayList[pos]
                                ).putExtra(Constant.scheduleActivity_intentData_key_isEdit, true)
                                    .putExtra(Constant.scheduleActivity_intentData_key_isAddEdit, true)
                            )
                        }else if(type==STAR){

                        }
                        else if(type==REMINDER)
                        {
                            var scheduleMessage = arrayList[pos]

                            scheduleTimeSet(scheduleMessage)

                        }
                    }
                    // Scheduled messages and reminders are removed through the same call; a
                    // starred message is unstarred.
                    R.id.action_remove -> {
                        if(type== SCHEDULE)
                        {
                            var scheduleMessage = arrayList[pos]
                            removeScheduledMessage(scheduleMessage)
                        }else if(type==STAR){
                            var scheduleMessage = arrayList[pos]

                            unstarMessage(scheduleMessage)
                        }
                        else if(type==REMINDER)
                        {
                            var scheduleMessage = arrayList[pos]
                            removeScheduledMessage(scheduleMessage)
                        }
                    }

                }
                // Returning true marks every menu click as handled.
                true
            }
            popupMenu!!.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Starts the reminder reschedule: a date picker opened on today, then a time picker, then
     * updateScheduledMessage. The minimum date is one second before now, so today can be picked
     * but earlier days cannot.
     */
    private fun scheduleTimeSet(scheduleMessage: Message) {
        val onTimeSetForSchedule = Calendar.getInstance()
        val year = onTimeSetForSchedule[Calendar.YEAR]
        val month = onTimeSetForSchedule[Calendar.MONTH]
        val day = onTimeSetForSchedule[Calendar.DAY_OF_MONTH]
        val pickerDialog = DatePickerDialog(this@StarMessageActivity, DateSetListener(onTimeSetForSchedule, this, scheduleMessage, 1), year, month, day)
        // Action 10 does nothing further; the dialog closes on the button press, as AlertDialog
        // buttons do.
        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), SwitchDialogClickListener(10));
        pickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        pickerDialog.show()
    }

    /**
     * p1 is passed on to TimePickerListener unchanged.
     */
    class DateSetListener(private val onTimeSetForSchedule: Calendar, private val activity: StarMessageActivity, private val scheduleMessage: Message,private val p1: Int) : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            onTimeSetForSchedule.set(Calendar.YEAR, year);
            onTimeSetForSchedule.set(Calendar.MONTH, month);
            onTimeSetForSchedule.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            // Overwrites any earlier pick with the date part in "dd-MM-yyyy" form; the time
            // listener appends to it.
            activity.scheduleTimeSet = sdf.format(onTimeSetForSchedule.getTime())

            // This new Calendar shadows the field, so the time picker opens on the current time,
            // and only its hour, minute and second are later formatted; the date comes from
            // scheduleTimeSet.
            val onTimeSetForSchedule = Calendar.getInstance()
            val timePickerListener = TimePickerListener(onTimeSetForSchedule, activity, scheduleMessage, p1)
            val picker = TimePickerDialog(activity, timePickerListener, onTimeSetForSchedule[Calendar.HOUR_OF_DAY], onTimeSetForSchedule[Calendar.MINUTE], true);
            picker.show()
            // Action 11 falls into the else branch of SwitchDialogClickListener, which does
            // nothing further.
            picker.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), SwitchDialogClickListener(11));
        }
    }

    /**
     * Completes scheduleTimeSet and, when Constant.timeCompare accepts it, converts it with the
     * "dd-MM-yyyy HH:mm:ss" pattern to a UTC Date and sends its epoch milliseconds; otherwise it
     * asks for a valid time and sends nothing.
     */
    class TimePickerListener(private val onTimeSetForSchedule: Calendar, private val activity: StarMessageActivity, private val scheduleMessage: Message,private val p1: Int) : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
            onTimeSetForSchedule.set(Calendar.HOUR_OF_DAY, hourOfDay);
            onTimeSetForSchedule.set(Calendar.MINUTE, minute);
            // Yields "dd-MM-yyyy HH:mm:ss". Only hour and minute are set, so the seconds come from
            // the moment the time picker opened.
            activity.scheduleTimeSet = activity.scheduleTimeSet + " " + SimpleDateFormat("HH:mm:ss").format(onTimeSetForSchedule.getTime())
            Constant.showlog("timepicker scheduleTimeSet " + activity.scheduleTimeSet)
            if (Constant.timeCompare(activity.scheduleTimeSet)) {
                var utcTimestamp = Constant.getUTCTimeFromDate(activity.scheduleTimeSet, Constant.DATE_FORMATE_DD_MM_YYYY_HH_MM_SS)
                Constant.showlog("scheduleTimeSet is " + activity.scheduleTimeSet)

                Constant.showlog("scheduleTimeSet timeStamp " + utcTimestamp)
                activity.updateScheduledMessage(scheduleMessage, utcTimestamp!!.time.toString())

            } else {
                Constant.showmessage(activity.binding!!.linearstarMessage, activity.resources.getString(R.string.please_select_valid_time))

            }
        }
    }

    /**
     * Runs removeTag for the captured tag whichever button reached it; confirmRemove attaches it
     * only to Yes.
     */
    class DialogClickHandler(private val activity: StarMessageActivity, private val tag:String, private val i: Int) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
                activity.removeTag(tag)
        }
    }

    /**
     * 9 dismisses the dialog; 10 and every other value do nothing more.
     */
    class SwitchDialogClickListener(val action: Int) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            when (action) {
                9 -> {
                    dismissDialog(dialog)
                }
                10 -> {
                    ignoreScheduleDialogClick(dialog)
                }
                else -> {
                    ignoreTimeDialogClick(dialog)
                }
            }
        }

        private fun ignoreScheduleDialogClick(dialog: DialogInterface) {

        }

        private fun ignoreTimeDialogClick(dialog: DialogInterface) {

        }

        private fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    companion object {
        /** Opens the starred/reminder/scheduled list; the body is in StarMessageLauncher. */
        @JvmStatic
        fun launch(context: Context, channelId: String, type: String, chatType: Int, message: Message?) =
            StarMessageLauncher.launch(context, channelId, type, chatType, message)

        /** Java entry points of the date/time pickers and the tag-remove dialog (default kinds). */
        @JvmStatic
        fun onDateSetForSchedule(calendar: Calendar, activity: StarMessageActivity, message: Message, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) =
            DateSetListener(calendar, activity, message, 1).onDateSet(view, year, month, dayOfMonth)

        /**
         * Same as the date entry point; the time listener gets kind 1.
         */
        @JvmStatic
        fun onTimeSetForSchedule(calendar: Calendar, activity: StarMessageActivity, message: Message, view: TimePicker, hourOfDay: Int, minute: Int) =
            TimePickerListener(calendar, activity, message, 1).onTimeSet(view, hourOfDay, minute)

        @JvmStatic
        fun onTagRemoveConfirmed(activity: StarMessageActivity, tag: String, dialog: DialogInterface, which: Int) =
            DialogClickHandler(activity, tag, 5).onClick(dialog, which)

        /**
         * The type values compared with == across the class; onCreate also matches the search type
         * with the literal "search".
         */
        const val SCHEDULE = "schedule"
        const val REMINDER = "reminder"
        const val STAR = "star"
        const val SEARCH = "search"
    }
}
