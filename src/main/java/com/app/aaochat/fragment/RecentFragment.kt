/*
 * Shows the chat home list of recent conversations, and searches across recent chats, contacts,
 * groups and server message results. getRecentMessages first rebuilds arrayListRecent from the
 * local database through reponseSetV4, then fetches the server list on a background coroutine,
 * stores it, and merges it again on the main thread. Socket-style callbacks find the affected row
 * by channel_id and post runnables to the UI thread. Typing in the search box restarts a 700 ms
 * timer on myHandler, so myRunnable runs once typing pauses. arrayListRecent is the one list that
 * recentAdapter, sorting, counting and the down-arrow button all read, and the companion helpers
 * act on a fragment instance passed to them.
 */
package com.app.aaochat.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.content.DialogInterface
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.app.aaochat.ApplicationClass
import com.app.aaochat.MainActivity
import com.app.aaochat.RegisterActivity
import com.app.aaochat.WebLoginActivity
import com.app.aaochat.WebViewActivity
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessagePreviewActivity
import com.app.aaochat.activities.CreateGroupActivity
import com.app.aaochat.activities.FeedbackActivity
import com.app.aaochat.activities.LinkDevicesActivity
import com.app.aaochat.activities.MediaActivity
import com.app.aaochat.activities.StarMessageActivity
import com.app.aaochat.adapter.ContactsAdapter
import com.app.aaochat.adapter.GroupAdapter
import com.app.aaochat.adapter.RecentNewAdapter
import com.app.aaochat.adapter.RecentNewAdapterSearch
import com.app.aaochat.adapter.RecentNewListener
import com.app.aaochat.adapter.RecentNewSearchListener
import com.app.aaochat.adapter.GroupListener
import com.app.aaochat.adapter.ContactCallListener
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.RecentDataSource
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.FragmentRecentBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.AllConstantResponse
import com.app.aaochat.interFace.CallBackJSONObject
import com.app.aaochat.interFace.DialogCallback
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.RecentNewModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.model.searchDataModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.PriorityComparator
import com.bumptech.glide.Glide
import com.cocosw.bottomsheet.BottomSheet
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sndkcorp.aaochat.R

import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapters, controllers and the socket layer call back into this fragment through the listener
 * interfaces it implements. Most callbacks find a row by channel_id, change it in place, and then
 * notify recentAdapter.
 */
@Suppress("DEPRECATION")
@SuppressLint("NotifyDataSetChanged", "LogNotTimber")
class RecentFragment : BaseFragment(), RecentNewListener, View.OnClickListener, GroupListener,
    RecentNewSearchListener, AllConstantResponse, ContactCallListener {
    /**
     * Assigned in onCreateView. Any method that touches a view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecentBinding

    /**
     * Holds at most one row per channel_id, because reponseSetV4 replaces a matching row instead
     * of adding a second one. The same instance is handed to RecentNewAdapter, so changes made
     * here only show after a notify call.
     */
    var arrayListRecent = ArrayList<RecentNewModel>()
    var recentAdapter: RecentNewAdapter? = null
    lateinit var linearManager: LinearLayoutManager
    var idUser: String = ""
    lateinit var bottomMenu: BottomSheet
    /**
     * Toggled by the draft toolbar button and passed to both adapters' setFilter.
     * updateDraftButton forces it back to false when no row has a draft.
     */
    var isDraftFilter: Boolean = false
    /**
     * Position of the last row with unread messages, or -1 if there is none. checkNewMessageScroll
     * writes it, updateNewMessageButton reads it, and the down-arrow click scrolls to it. Several
     * methods declare a local index that hides this field.
     */
    var index: Int = 0

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * myRunnable runs on that thread.
     */
    var myHandler: Handler = Handler()
    /**
     * 1000 - 300 = 700 ms. This is the debounce delay for search typing and for the results-list
     * scroll trigger.
     */
    private val TIME_TO_WAIT = (1000 - 300).toLong()

    /**
     * Created lazily by setAdapter(list) and created again by loadLocalGroupNameData.
     * getSearchData calls loadLocalGroupNameData before it reads groupAdapter.itemCount, so the
     * field is set by then.
     */
    lateinit var groupAdapter: GroupAdapter
    /**
     * Compared with getTeam_id().isNullOrEmpty(), so true keeps only channels that have no team
     * id.
     */
    var isGroup = true
    /**
     * arrayListGroup holds every group channel read from the database. arrayListGroupTemp holds
     * the filtered, pin-first subset that the group adapter shows.
     */
    var arrayListGroup = ArrayList<Channel>()
    var arrayListGroupTemp = ArrayList<Channel>()

    /**
     * Phone-book contacts. setAdapterContact matches them against app users, and the ones with no
     * match are listed as people to invite.
     */
    var localContactList: ArrayList<UserRecentModel> = ArrayList()
    var contactsarrayList: ArrayList<UserRecentModel> = ArrayList()
    var contactsarrayListTemp: ArrayList<UserRecentModel> = ArrayList()


    /**
     * Stops getRecentMessages from starting a second load while one is still running. It is
     * cleared on the main thread when the coroutine ends, or straight away on the offline return.
     */
    var isExecuting = false
    /**
     * Both counts are the values returned by the adapters' setFilterValue. When both are 0 the
     * whole contacts-and-groups section is hidden.
     */
    var contactAdapterListSize = 0
    var GroupAdapterListSize = 0

    /**
     * elapsedRealtime of the last accepted menu tap, used for the one-second debounce in openMenu.
     */
    private var lastClickTime: Long = 0

    /**
     * permissionIfNeeded only checks or requests a permission while this is true.
     */
    var askPermission = true
    /**
     * A value of 1 means the ContactsAdapter has not been created yet. The first setAdapterContact
     * call creates it and increments this, and later calls only swap its userList.
     */
    var countPage = 1

    /**
     * Request code that onActivityResult compares to recognise the preview screen's result.
     */
    val CHAT_PREVIEW_ACTIVITY = 1001

    /**
     * Search-user name of the row last opened or long-pressed. onActivityResult copies it back
     * onto the returned message before emitting the read event.
     */
    var mChennalName = ""

    /**
     * Server search hits mapped to recent rows. recentAdapterSearch shows this list; it is cleared
     * for page 0 and appended to for later pages.
     */
    var mMessageList = ArrayList<RecentNewModel>()

    /**
     * showSearchResults only calls getSearchData while this is true.
     */
    var isLoadMore = true
    /**
     * An empty value means the normal list mode, and a non-empty value means search mode.
     * setAdapter stores the trimmed lowercase query here, and onResume uses it to choose between a
     * full reload and re-filtering.
     */
    var searchtext = ""
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    var loading = false
    lateinit var linearManager_group: LinearLayoutManager
    lateinit var linearManager_contact: LinearLayoutManager
    lateinit var linearManager_recent: LinearLayoutManager

    lateinit var linearManager_message: LinearLayoutManager
    /**
     * Logged-in user id. setAdapterContact uses it to keep the user's own entry among the contacts
     * even when is_contact is not 1.
     */
    lateinit var userId: String
    /**
     * Page number for the server search. getSearchData sends its current value and then increments
     * it. setAdapter resets it to 0 for a new query, so the first request sends page_no 0 and
     * clears earlier hits.
     */
    var searchCount = 0

    // Delayed search: switches the screen to the search results
    var myRunnable: Runnable = RecentFragmentRunnable(4, this)

    /**
     * Sent as the timestamp parameter of the recent-list request. It is reset to "0" when the
     * local list is empty, and replaced by the response's timestamp when that is not null.
     */
    var timestamp = "0"
    var chatMessageController: ChatMessageController? = null
    var allContactAdapter: ContactsAdapter? = null

    var recentAdapterSearch: RecentNewAdapterSearch? = null
    lateinit var allConstantController: ContactsController
    var mFilterLayout: RelativeLayout? = null
    var popupMenu: PopupMenu? = null


    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches it.
     * searchtext is cleared so that onResume on a recreated view takes the full-reload path.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recent, container, false)

        Constant.showlog("**********onCreateView Recent Fragment call*********")
        searchtext = ""
        return binding.root
    }


    /**
     * data.getString throws JSONException if channel_id is missing. The index is -1 when the
     * channel is not listed, so code that consumes it must check for that.
     */
    override fun onDeleteChat(data: JSONObject) {
        Constant.showlog("$TAG RecentFragment onDeleteChat $data")

        val channelId = data.getString("channel_id")
        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(channelId)
        }

        Constant.showlog("RecentDataSource onDeleteChat  channelId = $channelId")

        activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 0))

    }

    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog("$TAG RecentFragment onGroupNameChanged $data")
        // The payload is only logged. The posted runnable receives no data about which group
        // changed.
        activity?.runOnUiThread(RecentFragmentRunnable(2, this))
    }

    /**
     * A row matches only when both the channel and the row's current last message match. Deleting
     * an older message in that chat therefore gives -1. ApplicationClass.context!! throws if the
     * context is null.
     */
    override fun onMessageDeleted(data: JSONObject) {
        Constant.showlog("$TAG RecentFragment onMessageDeleted $data")
        val channelId = data.getString("channel_id")
        val messageId = data.getString("message_id")
        Constant.showlog("RecentFragment onMessageDeleted  channelId = $channelId")
        Constant.showlog("TAG1234567890     channel_id = $channelId <===> message_id = $messageId")
        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(channelId) && it.message?.getMessageId().equals(messageId)
        }
        Constant.showlog("TAG1234567890     onMessageDeleted  index = $index")

        Constant.showlog("RecentFragment onMessageDeleted  index = $index")
        Constant.showlog("RecentFragment onMessageDeleted  activity = ${activity != null}")
        if (data.has("user_id")) {
            val user_id = data.getString("user_id")
            if (user_id.equals(Prefrence.getStringPreference(ApplicationClass.context!!, "userId").toString())) {
                // Deleted by the logged-in user: also clear who saved it
                activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 5))
                return
            }
        }
        activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 6))
    }

    /**
     * The Channel object in the row is replaced outright, so the adapter rebinds the row with the
     * new mute state. Unlisted channels are ignored.
     */
    override fun onMuteChannel(channel: Channel) {
        Constant.showlog("$TAG RecentFragment onMuteChannel ${channel.getId()}")

        Constant.showlog("$TAG RecentFragment onMuteChannel ${channel.getId()}")

        val channelId = channel.getId()

        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(channelId)
        }

        Constant.showlog("RecentFragment onMuteChannel  channelId = $channelId")

        if (index != -1) {
            Constant.showlog("RecentFragment onMuteChannel  index = $index")

            arrayListRecent[index].channel = channel

            activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 1))

        }

    }

    /**
     * The whole body runs on the UI thread. checkNewMessageScroll runs before the counters change,
     * so it sees the old unread state.
     */
    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        activity?.runOnUiThread {
        Constant.showlog("$TAG RecentFragment onNewMessageReceived $data")
        Constant.showlog(
            "$TAG RecentFragment onNewMessageReceived  updageCahnnelList",
        )
        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(message.getChannelId())
        }

        checkNewMessageScroll()

        // Example: a row with counter 2 gets a message from another user, so its counter becomes 3
        // and is saved through updateChannelCount. The row's priority becomes the message
        // timestamp, so sortDataLocally can move it up. getTimestamp()!! and counter!! throw if
        // those values are null.
        if (index >= 0) {
            Constant.showlog("$TAG RecentFragment onNewMessageReceived getChannelId ${message.getChannelId()}")

            Constant.showlog("$TAG RecentFragment onNewMessageReceived getUserId ${message.getUserId()}")

            arrayListRecent[index].message = message


            Constant.setSearchUserInMessage(
                arrayListRecent[index].message!!,
                arrayListRecent[index].channel!!
            )

            // The counter and priority are left alone only for a broadcast sent by this user.
            // Every other message can update them.
            if (!((message.isBroadcast() == true) && (message.getUserId().equals(idUser)))) {
                // Own messages do not raise the unread counter, reminders do
                if ((message.getis_reminder() == true) ||
                    !message.getUserId().equals(Prefrence.getStringPreference(requireActivity(), "userId"))
                ) {
                    arrayListRecent[index].counter = arrayListRecent[index].counter!! + 1

                    message.getChannelId()?.let { channelId ->
                        chatMessageController?.updateChannelCount(
                            arrayListRecent[index].counter?.toInt() ?: 0,
                            channelId
                        )
                    }
                }

                arrayListRecent[index].priority = message.getTimestamp()!!.toLong()
                arrayListRecent[index].updated_at = message.getUpdatedAt()
            }

            // This block already runs on the UI thread, so Activity.runOnUiThread runs the
            // runnable at once. It therefore sees the row index from before sortDataLocally
            // reorders the list.
            activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 3))

            sortDataLocally()

            activity?.runOnUiThread(RecentFragmentRunnable(7, this))
        } else {
            activity?.runOnUiThread(RecentFragmentRunnable(8, this))
        }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)

        Constant.showlog("**********onCreate Recent Fragment call*********")
    }

    /**
     * Wires the toolbar, the search box, the recycler views and their adapters. idUser is read
     * first because later counting and pin checks compare rows against it. The cast to
     * MainActivity throws if the fragment is hosted by any other activity.
     */
    private fun setIdView(view: View) {

        idUser = Prefrence.getStringPreference(requireActivity(), "userId")!!

        binding.includeToolBarMain.txtTabNameToolbar.text =
            resources.getString(R.string.tab_text_1)
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)
        binding.includeToolBarMain.txtDraft.setOnClickListener(this)
        binding.includeToolBarMain.framlayoutDown.setOnClickListener(this)

        editSearch()
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)

        linearManager = LinearLayoutManager(activity)
        binding.recycleViewRecent.layoutManager = linearManager

        // recentAdapter wraps arrayListRecent and is also set on recycleViewRecentMessage, so both
        // lists show the same rows and filter state.
        recentAdapter = activity?.let {
            RecentNewAdapter(
                it,
                arrayListRecent, this
            )
        }
        binding.recycleViewRecent.adapter = recentAdapter

        (binding.recycleViewRecent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        val myMainActivity = activity as MainActivity
        myMainActivity.loadContactsFirstTime()
        myMainActivity.loadGroupsFirstTime()
        binding.recycleViewRecent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Constant.showlog("${TAG}Recent fragment Page Scrolled")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Checks again, whenever scrolling starts or stops, whether the last unread row is
                // off screen.
                checkNewMessageScroll()
            }
        })

        // Callbacks that arrive before this line see a null controller, and their ?. calls do
        // nothing.
        chatMessageController = ChatMessageController(requireActivity())

        linearManager_recent = LinearLayoutManager(activity)
        binding.recycleViewRecentMessage.layoutManager = linearManager_recent

        binding.recycleViewRecentMessage.adapter = recentAdapter

        linearManager_group = LinearLayoutManager(activity)
        binding.recycleViewGroup.layoutManager = linearManager_group

        allConstantController = ContactsController(requireActivity(), binding.linearRecent, this)
        linearManager_contact = LinearLayoutManager(activity)
        userId = Prefrence.getStringPreference(requireActivity(), "userId").toString()
        binding.recycleViewContact.layoutManager = linearManager_contact


        linearManager_message = LinearLayoutManager(activity)
        binding.recycleViewMesage.layoutManager = linearManager_message

        recentAdapterSearch =
            activity?.let { RecentNewAdapterSearch(it, mMessageList, this) }
        // Applies the current search text and draft filter before the adapter is attached.
        recentAdapterSearch?.setFilter(
            binding.includeEditTextLayout.edSearchView.text.toString().lowercase().trim(),
            isDraftFilter
        )

        activity?.runOnUiThread(RecentFragmentRunnable(5, this))

        binding.recycleViewMesage.adapter = recentAdapterSearch


        binding.recycleViewMesage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Constant.showlog("${TAG}Recent fragment  Page Scrolled ==> dx$dx" + "dy===$dy")

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the last search hit is fully visible, restart debounces myRunnable, which
                // can load the next page. Example: with 20 hits, seeing position 19 fully triggers
                // it.
                if (linearManager_message.findLastCompletelyVisibleItemPosition() == (mMessageList.size - 1)) {
                    restart()
                }
            }
        })
    }

    /**
     * Sends the opposite of the row's current is_pinned to pinChat. The row is not changed here,
     * and onRecentPin updates it when that method is called.
     */
    override fun iconClick(channelRecentModel: RecentNewModel, action: String) {
        Constant.showlog("iconClick iconClick action $action")
        ApplicationClass.chatMessageController?.pinChat(
            requireActivity(),
            "recent",
            channelRecentModel.channel_id!!,
            "",
            channelRecentModel.is_pinned.not(),
            binding.linearRecent,
            object : CallBackJSONObject {
                override fun onSuccess(jsonObject: JSONObject) {
                    Constant.showlog("iconClick onSuccess jsonObject $jsonObject")
                }

                override fun onFailure(type: String) {
                    Constant.showlog("iconClick onFailure type $type")
                }
            })
    }

    /**
     * Returns true only when it has just requested the permission. It returns false when the
     * permission is already granted or when askPermission is false. A null activity also leads to
     * the request branch, and Fragment.requestPermissions throws when the fragment is not
     * attached.
     */
    private fun permissionIfNeeded(permission: String): Boolean {
        if (askPermission) {
            val context = activity
            if (context != null && context.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED
            ) {

            } else {
                shouldShowRequestPermissionRationale(permission)
                requestPermissions(arrayOf(permission), 1)
                return true
            }
        }
        return false
    }



    @Synchronized
    fun reponseSetV4(arr_message: ArrayList<RecentNewModel>?) {

        Constant.showlog(
            "RecentDataSource reponseSetV4 " + arr_message?.size + " arrayListRecent " + arrayListRecent.size
        )
        Constant.showlog(
            "TAG1234567890     RecentDataSource reponseSetV4 " + arr_message?.size + " arrayListRecent " + arrayListRecent.size
        )

        try {
            // Removes rows whose priority is -1 from the caller's own list. getLocalRecentMessages
            // therefore returns the list without them.
            arr_message?.let {
                it.removeAll(it.filter { single_message ->
                    (single_message.priority == -1L)
                })
            }
            Constant.showlog("RecentDataSource reponseSetV4 after removing -1" + arr_message?.size)
            var i = 0
            // A null arr_message throws here inside the outer try, so the finally block still
            // refreshes the screen.
            while (i < arr_message!!.size) {

                var totalCount = arr_message.get(i).counter

                // A null counter throws here, outside the inner try. That ends the whole loop, the
                // outer catch logs it, and rows not yet reached are not merged.
                totalCount!!.toInt()

                var channelId = arr_message.get(i).channel_id

                var totalCount1 = arr_message.get(i).counter!!

                Constant.showlog("RecentDataSource reponseSetV4 getChannelId = $channelId totalCount $totalCount1")

                // A null message or channel throws inside this try, and only that one row is
                // skipped.
                try {

                    var message = arr_message.get(i).message!!
                    var channel = arr_message.get(i).channel!!

                    Constant.setSearchUserInMessage(message, channel)

                    // Two incoming rows for the same channel collapse into one, because the second
                    // finds the first and replaces it.
                    var index = arrayListRecent.indexOfFirst {
                        it.channel_id.equals(arr_message[i].channel_id)
                    }

                    Constant.showlog("RecentDataSource reponseSetV4 index = $index totalCount ${arr_message[i].counter}")

                    if (index != -1) {
                        var channelId = arrayListRecent[index].channel_id

                        val totalCount = arr_message[i].counter!!

                        val oldCounter = arrayListRecent[index].counter

                        Constant.showlog("RecentDataSource reponseSetV4 index!=-1 = $channelId totalCount $totalCount old counter$oldCounter")

                        // Example: the local row has draft "hi" and the server row has none. After
                        // the swap the row shows the server data and still has draft "hi".
                        val oldDraft = arrayListRecent[index].draft
                        val oldMessageReadUnread = arrayListRecent[index].isMarkUnread

                        Constant.showlog("RecentDataSource reponseSetV4 index!=-1 oldDraft =>>>>>>> $oldDraft")

                        // keep the local draft and read state of the replaced entry
                        arrayListRecent[index] = arr_message[i]

                        arrayListRecent[index].draft = oldDraft
                        arrayListRecent[index].isMarkUnread = oldMessageReadUnread

                        Constant.showlog("RecentDataSource reponseSetV4 index!=-1 oldMessageReadUnread =>>>>>>> $oldMessageReadUnread")

                        val CHECK = arrayListRecent[index].channel!!

                        Constant.showlog("RecentDataSource reponseSetV4 index!=-1 oldMessageReadUnread all value=>>>>>>> ${CHECK.channelName}")

                    } else {

                        // New channels go to the end, and setAdapter's sort in the finally block
                        // puts them in place.
                        arrayListRecent.add(arr_message[i])

                    }

                    val unreadCount1 = arrayListRecent.indexOfFirst {
                        it.channel_id.equals(arr_message[i].channel_id)
                    }

                    val channelType = arr_message[i].channel!!.channelType

                    val PERSONAL_CHANNEL = ChannelType.PERSONAL.type

                    if ((channelType != PERSONAL_CHANNEL)) {
                    }

                } catch (ex: Exception) {

                    Constant.showlog("Exception RecentDataSource storeLocal " + ex.message)
                }

                i++
            }

            // arrayRecent is the same list object as arrayListRecent, not a copy, so rows with
            // priority -1 are removed from the shared list.
            val arrayRecent = arrayListRecent

            arrayRecent.removeAll(arrayRecent.filter { recentMessage ->
                (recentMessage.priority == -1L)
            })

        } catch (ex: Exception) {

            Constant.showlog("Exception reponseSetV4 Exception = " + ex.message)

        } finally {

            // Runs on success and on any caught exception, so the adapter and the unread badge
            // always reflect the rows merged so far.
            setAdapter()

            Constant.showlog("TAG1234567890     setCount from 739 ")
            setCount()
        }

        setDraftFilter()
    }

    /**
     * list!! throws before the try when list is null. Inside the try, a list that is not an
     * ArrayList fails the cast and is only logged. It is called on the coroutine's background
     * thread.
     */
    fun storeLocal(list: List<RecentNewModel>?) {
        Constant.showlog("RecentDataSource storeLocal " + list!!.size)
        try {
            val db = RecentDataSource(requireActivity())
            db.open()
            db.insertRecentList(list as ArrayList<RecentNewModel>)
            DatabaseManager.close()
        } catch (ex: Exception) {
            Constant.showlog("Exception RecentDataSource storeLocal " + ex.message)
        }
    }


    /**
     * Builds a new bottom sheet on each call, from either menu_more_option or menu_logout. The
     * choice code passed to RecentDialogClickListener differs between the two menus.
     */
    private fun showBottomMenu(isMoreOption: Boolean) {
        if (isMoreOption) {
            bottomMenu = BottomSheet.Builder(requireActivity()).sheet(R.menu.menu_more_option).listener(RecentDialogClickListener(0, this)).setOnDismissListener(DialogDismissListener(1)).build()
        } else {
            bottomMenu = BottomSheet.Builder(requireActivity()).sheet(R.menu.menu_logout).listener(RecentDialogClickListener(1, this)).setOnDismissListener(DialogDismissListener(2)).build()
        }

        bottomMenu.show()
        bottomMenu.invalidate()
    }

    /**
     * Only the bottom sheet is shown. Taps closer than 1000 ms to the last accepted tap return
     * early. Example: taps at 5000 ms and 5600 ms show one sheet, and a tap at 6100 ms shows
     * another. elapsedRealtime is unaffected by changes to the wall clock.
     */
    private fun openMenu(v: View, isMoreOption: Boolean) {
        popupMenu = PopupMenu(requireActivity(), v)
        if (isMoreOption) {
            popupMenu!!.inflate(R.menu.menu_more_option)
        } else {
            popupMenu!!.inflate(R.menu.menu_logout)
        }

        popupMenu!!.setOnMenuItemClickListener { menuItem ->
            selectedOption(menuItem!!.getItemId())
            true
        }
        // ignore repeated taps within one second
        if ((SystemClock.elapsedRealtime() - lastClickTime < 1000)) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        showBottomMenu(isMoreOption)
    }

    /**
     * Called by the popup listener and by the companion bottom-sheet handlers. Ids not listed here
     * do nothing.
     */
    private fun selectedOption(which: Int) {
        when (which) {
            R.id.action_change_profile -> {
                val intent = Intent(activity, RegisterActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing RegisterActivity in the task
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra(
                    Constant.RegisterActivity_intentData_key_profilePicture,
                    true
                )
                startActivity(intent)
            }

            R.id.action_link_device -> {
                startActivity(Intent(activity, LinkDevicesActivity::class.java))
            }

            R.id.action_web_access -> {
                startActivity(Intent(activity, WebLoginActivity::class.java))
            }


            R.id.action_privacy_policy -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("title", "Privacy Policy")
                intent.putExtra("url", "https://messenger.example/privacy-policy?mobileView=1")
                startActivity(intent)

            }


            R.id.action_term_conditions -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("title", getString(R.string.term_and_conditions))
                intent.putExtra("url", "https://messenger.example/terms-and-conditions?mobileView=1")
                startActivity(intent)

            }

            R.id.action_logout -> {
                logout()
            }

            R.id.action_add_group -> {
                CreateGroupActivity.startCreateGroup(requireActivity())
            }
            R.id.action_feedback -> {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            }
            R.id.action_media -> {
                val mediaIntent = Intent(activity, MediaActivity::class.java)
                // An empty channel id is passed under the channel_id key, so MediaActivity
                // receives no specific channel.
                mediaIntent.putExtra(resources.getString(R.string.channel_id), "")
                startActivity(mediaIntent)
            }

            R.id.action_delete_account -> {
                deleteAccount()
            }

            R.id.action_starred_messages -> {
                StarMessageActivity.launch(requireActivity(), "", "star", 10, null)
            }
            R.id.action_self_reminders -> {
                StarMessageActivity.launch(requireActivity(), "", "reminder", 5, null)

            }
            R.id.action_schedule_messages -> {
                StarMessageActivity.launch(requireActivity(), "", "schedule", 5, null)
            }
        }
    }

    /**
     * Only asks for confirmation, naming the user and the app. The network request is made in
     * callDeleteAccount.
     */
    private fun deleteAccount() {
        val fullName = Constant.getLoginUser(requireActivity()).full_name
        val userName = Constant.getLoginUser(requireActivity()).user_name

        Constant.showlog("deleteAccount deleteAccount fullName  $fullName")

        val dialog =
            ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.confirm),
                resources.getString(
                    R.string.recent_delete_account_confirmation_message,
                    userName,
                    resources.getString(R.string.app_name),
                ),
                RecentConfirmDialogCallback(this))
        dialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * Checks the network before showing the progress dialog, so the offline path leaves no dialog
     * open. Both Retrofit callbacks hide the dialog. Only HTTP 200 and 201 count as success, and
     * on success the response's message field is shown.
     */
    fun callDeleteAccount() {
        if (!Constant.isConnectingToInternet(requireActivity())) {
            Constant.showmessage(binding.linearRecent, getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(
            requireActivity(),
            getString(R.string.dialog_text), false
        )
        val getData = ApiInterface.create()

        getData.userDeleteAccount(Constant.getAuthHeader(requireActivity()))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Constant.showlog("onResponse onResponse : $response")
                    Constant.hideProgressDialog()
                    if (response.code() == 200 || response.code() == 201) {
                        // A body that can't be read or isn't JSON is logged, and nothing is shown.
                        val jsonObject = try {
                            JSONObject(response.body()!!.string())
                        } catch (e: Exception) {
                            Constant.showlog("onResponse delete account response error $e")
                            return
                        }
                        Constant.showmessage(
                            binding.linearRecent,
                            jsonObject.optString(requireContext().getString(R.string.message))
                        )
                    } else {
                        Constant.showlog("onResponse failed  = ${response.code()}")
                        Constant.showmessage(
                            binding.linearRecent,
                            requireActivity().getString(R.string.error_network)
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Constant.showlog("onFailure onFailure : $t")
                    Constant.hideProgressDialog()
                    Constant.showmessage(
                        binding.linearRecent,
                        requireActivity().getString(R.string.error_network)
                    )
                }
            })
    }

    /**
     * Only shows a confirmation dialog with the user's full name above the logout text.
     * RecentLogoutCallback handles the answer.
     */
    private fun logout() {
        val fullName = Constant.getLoginUser(requireActivity()).full_name

        Constant.showlog("logout logout fullName  $fullName")

        val dialog =
            ConfirmDialog(
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                resources.getString(R.string.logout),
                "$fullName\n" + resources.getString(R.string.logout_message),
                RecentLogoutCallback(this))
        dialog.show(requireActivity().supportFragmentManager, "dialog")
    }


    /**
     * Reads the fully visible range of the recent list and sets index to the last row with unread
     * messages, or -1. It then posts DispatchRunnable with that range. A null counter throws
     * inside indexOfLast and is only logged, which leaves index at its previous value.
     */
    fun checkNewMessageScroll() {
        try {
            val firstVisiblesItems: Int = linearManager.findFirstCompletelyVisibleItemPosition()

            val pastVisiblesItems: Int = linearManager.findLastCompletelyVisibleItemPosition()

            val itemCount = linearManager.itemCount

            // last channel with unread messages
            index = arrayListRecent.indexOfLast {
                it.counter!! > 0
            }

            Constant.showlog("$TAG RecentFragment checkNewMessageScroll  index $index itemCount $itemCount")
            Constant.showlog("$TAG RecentFragment checkNewMessageScroll  firstVisiblesItems $firstVisiblesItems")
            Constant.showlog("$TAG RecentFragment checkNewMessageScroll  pastVisiblesItems $pastVisiblesItems")
            activity?.runOnUiThread(DispatchRunnable(firstVisiblesItems, pastVisiblesItems, 0, this))
        } catch (e: Exception) {
            Constant.showlog("${TAG}Exception RecentFragment checkNewMessageScroll  e.message ${e.message}")
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_view, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Both items are consumed by returning true, and no other action is taken.
            R.id.actionSearch -> return true
            R.id.actionSetting -> return true
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Constant.showlog("**********onViewCreated Recent Fragment call*********")

        // The views exist at this point, so setIdView can wire them.
        setIdView(view)
    }

    /**
     * Reads the database synchronously on the calling thread, which is the main thread when called
     * from getRecentMessages. arrayListRecent is cleared before the merge, so every row, including
     * its draft, comes from the database and no old local draft survives.
     */
    fun getLocalRecentMessages(): ArrayList<RecentNewModel> {
        Constant.showlog("RecentFragment getLocalRecentMessages ")

        val db = RecentDataSource(requireActivity())
        db.open()
        val localList = db.getRecentMessageWithDraftList() as ArrayList<RecentNewModel>
        DatabaseManager.close()
        Constant.showlog("RecentFragment getLocalRecentMessages " + localList.size + "   arrayListRecent " + arrayListRecent.size)

        // Removing duplicates by channel id
        val uniqueList = HashSet<String?>()
        val duplicatesRemovedList = ArrayList<RecentNewModel>()
        for (element in localList) {
            if (uniqueList.add(element.channel_id)) {
                duplicatesRemovedList.add(element)
            }
        }

        arrayListRecent.clear()
        Constant.showlog("TAG1234567890     ========================================================")
        Constant.showlog("TAG1234567890     reponseSetV4 called from getLocalRecentMessages()")
        reponseSetV4(localList)

        return localList
    }


    /**
     * Switches to list mode and shows local rows at once, then refreshes from the server. When
     * offline it stops after the local load. With an empty local list it also shows a blocking
     * progress dialog and asks from timestamp "0". The outer catch swallows errors such as a
     * detached fragment.
     */
    fun getRecentMessages() {
        try {
            binding.recycleViewRecent.visibility = View.VISIBLE
            binding.searchScrollview.visibility = View.GONE
            Constant.showlog("RecentFragment myRunnable getRecentMessages scrollView gone")
            searchtext = ""
            Constant.showlog("RecentFragment getRecentMessages isExecuting $isExecuting")
            if (isExecuting) {
                return
            }
            isExecuting = true
            var localRecentList = getLocalRecentMessages()
            Constant.showlog("getRecentMessages getLocalRecentMessages ${localRecentList.size}")

            if (!Constant.isConnectingToInternet(requireActivity())) {
                Constant.showmessage(
                    binding.linearRecent,
                    requireActivity().getString(R.string.error_network)
                )
                isExecuting = false
                return

            }
            if (localRecentList.size == 0) {
                timestamp = "0"
                Constant.showProgressDialog(requireContext(), resources.getString(R.string.dialog_text), false)
            }

            // loads the recent list from the server and stores it locally
            GlobalScope.launch {
                try {
                    // execute() is a blocking call. It runs on the default dispatcher thread that
                    // GlobalScope.launch uses, not on the main thread.
                    val response = ApiInterface.create()
                        .recentNew(Constant.getAuthHeader(requireActivity()), hashMapOf("timestamp" to timestamp)).execute()
                    val recentList = response.body()?.getChannels()
                    // A non-success response or a null channel list merges nothing and keeps the
                    // timestamp. The dialog is still hidden below.
                    if (response.isSuccessful && recentList != null) {
                        storeLocal(recentList)
                        withContext(Dispatchers.Main) { reponseSetV4(recentList) }
                        // The timestamp changes only after the merge on the main thread has
                        // finished. A null value keeps the previous timestamp for the next
                        // request.
                        timestamp = response.body()!!.getTimestamp() ?: timestamp
                    }
                } catch (e: Exception) {
                    Constant.showlog("getRecentMessages Exception ${e.message}")
                }
                // Runs on success and on any caught exception, so isExecuting cannot stay true
                // because of a failed request.
                withContext(Dispatchers.Main) {
                    Constant.hideProgressDialog()
                    isExecuting = false
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Handles four views. Toggling the draft filter clears the search text first, which also
     * restarts the search timer, and setAdapter then applies the new filter to the empty query.
     * The down arrow scrolls to the last unread row kept in index.
     */
    override fun onClick(view: View?) {
        if (view == binding.includeToolBarMain.imgMoreToolbar) {
            openMenu(binding.includeToolBarMain.imgMoreToolbar, false)
        } else if (view != null && (view.id == R.id.txtDraft)) {
            isDraftFilter = !isDraftFilter


            binding.includeEditTextLayout.edSearchView.setText("")
            Constant.showlog("onClick onClick txtDraft isDraftFilter  $isDraftFilter")
            setAdapter()
            checkNewMessageScroll()
        } else if (view != null && view.id == R.id.framlayout_down) {
            binding.recycleViewRecent.smoothScrollToPosition(index)
        } else if (view != null && view.id == R.id.iv_clear_search) {
            // Clearing the text fires the text watcher, which hides the clear button and restarts
            // the search timer.
            val text = binding.includeEditTextLayout.edSearchView.text
            text!!.clear()
            binding.txtNoResultRecent.visibility = View.GONE
        }


    }


    override fun onConnected(data: JSONObject) {
        super.onConnected(data)
        Constant.showlog("$TAG RecentFragment onConnected $data")


        // Reloads only when a network connection is present.
        if (Constant.isConnectingToInternet(requireActivity())) {
            activity?.runOnUiThread(RecentFragmentRunnable(3, this))
        }
    }

    override fun viewClickIntentRecent(channelRecentModel: RecentNewModel) {
        mChennalName = channelRecentModel.message!!.getsearchUserName().toString()
        // Passing true makes the chat open at this row's message id. viewClickIntent passes false
        // and opens the chat without a target message.
        openChatDetailActivity(channelRecentModel, true)
    }

    override fun viewClickIntent(message: RecentNewModel) {
        mChennalName = message.message!!.getsearchUserName().toString()
        openChatDetailActivity(message, false)
    }


    /**
     * Attaches the row's channel to its message before both are put into the intent.
     * Constant.noPreview is set to false here and to true in openChatDetailActivity.
     */
    override fun viewLongClickIntent(message: RecentNewModel) {
        mChennalName = message.message!!.getsearchUserName().toString()

        Constant.noPreview = false

        val intent = Intent(activity, ChatMessagePreviewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        message.message?.setChannel(message.channel!!)
        intent.putExtra(
            resources.getString(R.string.usermodelmessage),
            message.message!!
        )
        intent.putExtra(
            Constant.chatMessagePreviewActivity_intentData_key_recentModel,
            message
        )
        activity?.startActivityForResult(intent, CHAT_PREVIEW_ACTIVITY)
    }

    /**
     * Acts only on RESULT_OK for CHAT_PREVIEW_ACTIVITY with data. It always saves the returned
     * mark-unread state, emits a read event only when isMarkReadUnread is false, and then reloads
     * the list. A missing extras bundle or recentModel throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CHAT_PREVIEW_ACTIVITY && data != null) {
            val isMarkReadUnread = data.extras?.getBoolean("isMarkReadUnread", false)!!
            val recentModel = data.extras?.getSerializable("recentModel") as RecentNewModel
            chatMessageController!!.updateMarkUnread(recentModel.channel_id!!, recentModel.isMarkUnread!!)
            if (!isMarkReadUnread) {
                recentModel.message!!.setsearchUserName(mChennalName)
                chatMessageController?.emitMessageRead(ApplicationClass.mSocket, recentModel.message!!)
            }
            getRecentMessages()
        }
    }


    /**
     * Clears the unread state in three places before opening the chat: the database (mark-unread
     * flag and count 0), the passed model, and the matching list row. chatMessageController!!
     * throws if setIdView has not run.
     */
    fun openChatDetailActivity(message: RecentNewModel, isMessageFind: Boolean) {
        Constant.noPreview = true

        chatMessageController!!.updateMarkUnread(message.channel_id!!, false)

        message.channel_id?.let {
            chatMessageController?.updateChannelCount(0, it)
        }

        Constant.showlog("TAG1234567890     updateChannelCount message.channel_id = ${message.channel_id}")
        Constant.showlog("TAG1234567890     activity from openChatDetailActivity")

        message.message?.setChannel(message.channel!!)

        Constant.showlog("openChatDetailActivity viewClickIntent viewClickIntent 1  ${message.channel_id}")

        message.counter = 0
        message.isMarkUnread = false

        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(message.channel_id)
        }


        Constant.showlog("viewClickIntent viewClickIntent 4  index =  $index")
        if (index >= 0) {
            arrayListRecent[index].counter = 0
            arrayListRecent[index].isMarkUnread = false

            recentAdapter?.notifyItemChanged(index)
        }

        activity?.let {
            ChatMessageActivity.startChatMessage(
                it,
                message.message!!,
                true,
                if (isMessageFind) message.message!!.getMessageId() else null
            )
        }
    }

    /**
     * A group counts as pinned when its getPinnedBy value contains idUser. The request sends the
     * opposite state, and the snackbar describes the new state. Example: not pinned before gives
     * the pinned text.
     */
    override fun iconClick(channel: Channel, action: String) {

        Constant.showlog("Group iconClick iconClick action $action")

        val value = channel.getPinnedBy()
        val isPinned = value?.contains(idUser) ?: false

        ApplicationClass.chatMessageController?.pinChat(
            requireActivity(),
            "group",
            channel.getId()!!,
            "",
            isPinned.not(),
            binding.linearRecent,
            object : CallBackJSONObject {
                override fun onSuccess(jsonObject: JSONObject) {
                    Constant.showlog("iconClick onSuccess jsonObject $jsonObject channel ${channel.getId()}")
                    if (!isPinned) {
                        val snackbar = Snackbar.make(
                            binding.linearRecent,
                            getString(R.string.snackbar_pinned),
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    } else {
                        val snackbar = Snackbar.make(
                            binding.linearRecent,
                            getString(R.string.snackbar_not_pinned),
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    }
                }

                override fun onFailure(type: String) {
                    Constant.showlog("iconClick onFailure type $type")
                }
            })
    }

    /**
     * Builds a minimal Message for the group: id and userId are both the channel id, it is not
     * trashed, and the search name is the channel name. The chat then opens without a target
     * message.
     */
    override fun rowClick(channel: Channel, action: String) {

        val message = Message()

        message.apply {
            id = channel.getId().toString()
            userId = channel.getId().toString()
            setChannel(channel)
            settrashed(false)
            setsearchUserName(channel.channelName)
        }

        ChatMessageActivity.startChatMessage(requireContext(), message)
    }

    override fun callByChanalList(userRecentModel: UserRecentModel) {
        // Entries with no user_id are not app users, so no chat can be started with them.
        if (userRecentModel.user_id.isNullOrEmpty()) {
            return
        }
        Constant.startNewChatFromUserID(requireContext(), userRecentModel)
    }

    /**
     * Only the add action on a contact with no user_id does anything. It shares the configured
     * invite text, with {user_name} replaced by the user's full name. A null configuration leaves
     * the shared text null.
     */
    override fun callToUser(userRecentModel: UserRecentModel, action: String) {
        Constant.showlog("Allcontactsarray callToUser action $action")
        val fullName = Constant.getLoginUser(requireActivity()).full_name
        val inviteText = ApplicationClass.frontendChatConfiguration?.shareAppMessage
            ?.replace("{user_name}", fullName, false)
        Constant.showlog("inviteText iconClick inviteText  $inviteText")
        if (userRecentModel.user_id.isNullOrEmpty() &&
            action.equals(Constant.ContactsAdapter_click_action_add, true)
        ) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, inviteText)
            startActivity(Intent.createChooser(intent, "Invite Friend Via"))
        }
    }

    /**
     * Updates only the listed row. Unknown channels are ignored.
     */
    override fun onRecentPin(channelId: String, isPinned: Boolean) {
        Constant.showlog("$TAG BaseFragment onRecentPin $isPinned")

        var index = arrayListRecent.indexOfFirst {
            it.channel_id.equals(channelId)
        }

        Constant.showlog("RecentFragment onRecentPin  channelId = $channelId")

        if (index != -1) {
            Constant.showlog("RecentFragment onRecentPin  index = $index")
            arrayListRecent[index].is_pinned = isPinned
            activity?.runOnUiThread(RecentFragmentIndexRunnable(index, this, 2))
        }
    }

    /**
     * Clears Glide's memory cache, ignoring any error. With no search text it reloads the list,
     * and otherwise it only re-applies the filter, so the search screen stays as it was.
     */
    override fun onResume() {
        super.onResume()

        Constant.showlog("****Check****** **********onResume Recent Fragment call*********")

        Constant.showlog("$TAG RecentFragment RecentFragment onResume ")

        if (activity != null) {
            try {
                Glide.get(requireActivity()).clearMemory()
            } catch (err: Exception) {

            }

        }

        if (searchtext.length == 0) {
            getRecentMessages()
        } else {
            loadRecentData()
        }


    }


    /**
     * Removing the pending callback before posting keeps at most one myRunnable queued. Example:
     * calls at 0 ms and 500 ms lead to a single run at 1200 ms.
     */
    fun restart() {
        stop()    // In case it's already running
        start()
    }

    fun start() {

        myHandler.postDelayed(myRunnable, TIME_TO_WAIT)
    }

    fun stop() {
        myHandler.removeCallbacks(myRunnable)
    }


    override fun onContactAdded(arrayList: ArrayList<UserRecentModel>) {

        Constant.showlog("Allcontactsarray onContactAdded setAdapter  List size ${arrayList.size}")

        setAllConstant(arrayList)
    }

    /**
     * Sorts in up to three stable passes, each on the result of the one before: by priority, then
     * unread first, then pinned forward. The last two passes run only when the search box is
     * empty. An empty list returns at once.
     */
    fun sortDataLocally() {
        Constant.showlog(" StringDraftComparator sortDataLocally ")

        if (arrayListRecent.isEmpty()) {
            return
        }

        Collections.sort(arrayListRecent, PriorityComparator())

        val searchUnogory = binding.includeEditTextLayout.edSearchView.text.toString().length
        if (searchUnogory == 0) {
            Constant.sortUnReadMessageFirst(arrayListRecent)
        }
        val search = binding.includeEditTextLayout.edSearchView.text.toString().length
        if (search == 0) {
            Constant.sortRecentPinForward(arrayListRecent)

        }
    }

    /**
     * Sorts, then updates the filters only while the fragment is visible and attached. Offline,
     * the query is applied to the recent adapter. Online, an empty query restores list mode and
     * clears both adapters' filters. A non-empty query switches to search mode, resets searchCount
     * and stores searchtext, leaving the search itself to myRunnable. Example: "  Ali " becomes
     * "ali".
     */
    private fun setAdapter() {

        Constant.showlog("setAdapter setAdapter setAdapter arrayListRecent = ${arrayListRecent.size}")
        try {
            if (isDraftFilter) {
                requireActivity()
                binding.includeToolBarMain.txtDraft.setImageResource(R.drawable.ic_draft_icon_enabled)
            } else {
                requireActivity()
                binding.includeToolBarMain.txtDraft.setImageResource(R.drawable.ic_draft_icon_enabled)
            }
        } catch (e: Exception) {
            Constant.showlog("Exception setAdapter setAdapter message = ${e.message}")
        }
        sortDataLocally()
        Constant.showlog("setAdapter setAdapter  isDraftFilter = $isDraftFilter")

        if (isVisible && !isDetached) {
            if (!Constant.isConnectingToInternet(requireContext())) {
                val query: String = binding.includeEditTextLayout.edSearchView.text.toString()
                    .lowercase(Locale.getDefault()).trim()
                recentAdapter?.setFilter(query, isDraftFilter)
                activity?.runOnUiThread(RecentFragmentRunnable(9, this))
            } else {
                val query: String = binding.includeEditTextLayout.edSearchView.text.toString()
                    .lowercase(Locale.getDefault()).trim()
                if (query.length == 0) {
                    binding.includeToolBarMain.txtTabNameToolbar.text =
                        resources.getString(R.string.tab_text_1)

                    binding.recycleViewRecent.visibility = View.VISIBLE
                    binding.searchScrollview.visibility = View.GONE

                    Constant.showlog("RecentFragment myRunnable setadapter query empty scrollView gone")
                    recentAdapter?.setFilter("", isDraftFilter)
                    activity?.runOnUiThread(RecentFragmentRunnable(10, this))
                    recentAdapterSearch?.setFilter("", isDraftFilter)
                    activity?.runOnUiThread(RecentFragmentRunnable(11, this))
                } else {
                    binding.includeToolBarMain.txtTabNameToolbar.text =
                        resources.getString(R.string.search)

                    binding.recycleViewRecent.visibility = View.GONE
                    binding.searchScrollview.visibility = View.VISIBLE

                    Constant.showlog("RecentFragment myRunnable setadapter query with $query")

                    searchCount = 0
                    searchtext = query
                }
            }
        }

        setDraftFilter()
    }

    /**
     * Rebuilds the contact list from the user database. The final order is pinned contacts, then
     * other app contacts, then phone contacts not on the app, each group sorted by name without
     * regard to case. Returns at once when the fragment has no activity.
     */
    private fun setAdapterContact(arrayList: ArrayList<UserRecentModel>) {
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  List size ${arrayList.size}")

        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  time start ${Date()}")
        activity ?: return

        val userdb = UserDataSource(requireActivity())
        userdb.open()
        val contactsarray = userdb.getUserList()
        DatabaseManager.close()
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarray  contactsarray.size ${contactsarray.size}")

        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarray  userContactsList.size ${ApplicationClass.userContactsList.size}")

        // phone contacts that are not yet users of the app
        val contactList: ArrayList<UserRecentModel> =
            ArrayList<UserRecentModel>()
        // A phone contact matches a user whose user_name contains country_code followed by
        // user_name. Example: country_code "1" and user_name "5550100" give "15550100". A matched
        // user takes the phone-book name.
        for (i in localContactList.indices) {
            val number = localContactList[i].country_code + localContactList[i].user_name
            var index = contactsarray.indexOfFirst { userRecentModel ->
                userRecentModel.user_name.contains(number)
            }
            if (index == -1) {
                contactList.add(localContactList[i])
            } else {
                contactsarray[index].full_name = localContactList[i].full_name
            }
        }
        // Keeps users flagged as contacts, plus the logged-in user.
        contactsarrayList =
            contactsarray.filter { user -> (user.is_contact == 1 || user.user_id.equals(userId)) } as ArrayList<UserRecentModel>
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarrayList  size ${contactsarrayList.size}")
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  time end ${Date()}")

        val listOfPinned = contactsarray.filter { it.isPinned } as ArrayList<UserRecentModel>

        contactsarrayList.removeAll(listOfPinned)

        if (contactsarrayList.size > 1) {
            contactsarrayList.sortWith(compareBy { it.full_name?.lowercase() })
        }

        if (listOfPinned.size > 1) {
            listOfPinned.sortWith(compareBy { it.full_name?.lowercase() })
        }
        contactsarrayList.addAll(0, listOfPinned)

        if (contactList.size > 1) {
            contactList.sortWith(compareBy { it.full_name?.lowercase() })
        }

        contactsarrayList.addAll(contactList)


        // Shares the database list, with phone-book names already applied, through
        // ApplicationClass.
        ApplicationClass.userContactsList = contactsarray
        if (countPage == 1) {
            allContactAdapter =
                ContactsAdapter(requireActivity(), contactsarrayList, this)
            binding.recycleViewContact.adapter = allContactAdapter
            countPage += 1

        } else {
            allContactAdapter?.userList = contactsarrayList
            var query = binding.includeEditTextLayout.edSearchView.text.toString().lowercase(Locale.getDefault())
            allContactAdapter?.setFilterValue(query.trim())
        }
        allContactAdapter?.isPinVisible = false
        allContactAdapter?.showCallingButtons = false
        // setFilterValue returns the number of visible entries. That count decides, together with
        // the group count, whether the section is shown.
        contactAdapterListSize =
            allContactAdapter?.setFilterValue(binding.includeEditTextLayout.edSearchView.text.toString())!!
        allContactAdapter?.notifyDataSetChanged()

        Constant.showlog("RecentFragment size of contactlist $contactAdapterListSize")

        if (contactAdapterListSize == 0 && GroupAdapterListSize == 0) {
            binding.relContactGroup.visibility = View.GONE
        } else {
            binding.relContactGroup.visibility = View.VISIBLE
            binding.recycleViewContact.visibility = View.VISIBLE
        }
    }

    override fun setAllConstant(arrayList: ArrayList<UserRecentModel>) {

        // loading becomes true when more than 14 users arrive.
        loading = arrayList.size > 14

        contactsarrayList.clear()
        contactsarrayList.addAll(arrayList.filter { user -> (user.is_contact == 1 || user.user_id.equals(userId)) })

        contactsarrayListTemp.clear()
        contactsarrayListTemp.addAll(contactsarrayList)

        Constant.showlog("Allcontactsarray ContactsAdapter equals contactsarrayList size ${contactsarrayList.size}")

        setAdapterContact(contactsarrayListTemp)

    }


    /**
     * While the box has text, the tab title is hidden and the clear button is shown. When it is
     * empty, the clear button is hidden. Each change pushes myRunnable 700 ms later, so typing
     * "h", "he", "hel" quickly gives one run.
     */
    private fun editSearch() {

        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.includeToolBarMain.txtTabNameToolbar.visibility = View.VISIBLE
                binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                if (s.toString().isNotEmpty()) {
                    binding.includeToolBarMain.txtTabNameToolbar.visibility = View.GONE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }

                myHandler.removeCallbacks(myRunnable)
                myHandler.postDelayed(myRunnable, TIME_TO_WAIT)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Example: counters 2, 0 and 5 give 7, which goes to the MainActivity badge and the toolbar
     * counter. A null counter or a host that is not MainActivity throws, the error is swallowed,
     * and no badge is updated. checkNewMessageScroll runs in either case.
     */
    fun setCount() {
        try {
            var totalCount = 0
            for (i in 0 until arrayListRecent.size) {
                totalCount = totalCount + arrayListRecent[i].counter!!
            }
            (activity as MainActivity).setRecentCounter(totalCount)
            binding.includeToolBarMain.ivCounter.text = totalCount.toString()
        } catch (e: Exception) {

        }

        checkNewMessageScroll()
    }

    /**
     * Counts drafts across every row, filtered or not, and posts the count with code 4. The
     * empty-state check also uses the full list.
     */
    fun setDraftFilter() {
        val draftList = arrayListRecent.filter { !it.draft.isNullOrEmpty() }
        val draftCount = draftList.size
        activity?.runOnUiThread(RecentFragmentIndexRunnable(draftCount, this, 4))
        Constant.showlog("******checkNoData**** *********setDraftFilter********$draftCount")
        searchNoResult(arrayListRecent)
    }


    /**
     * Replaces the row's channel and recomputes the message's search name from it. A null message
     * throws and is only logged.
     */
    override fun onChannelUpdate(channel: Channel) {
        try {
            Constant.showlog("$TAG RecentFragment onChannelUpdate ${channel.getId()}")

            val channelId = channel.getId()

            var index = arrayListRecent.indexOfFirst {
                it.channel_id.equals(channelId)
            }


            if (index != -1) {
                arrayListRecent[index].channel = channel

                Constant.setSearchUserInMessage(
                    arrayListRecent[index].message!!,
                    arrayListRecent[index].channel!!
                )

                activity?.runOnUiThread(RecentFragmentRunnable(14, this))

            }
        } catch (e: Exception) {
            Constant.showlog("*****Exception**** ******onChannelUpdate****${e.localizedMessage}")
        }
    }

    /**
     * With an empty query it only clears Constant.serchabledata. Otherwise it filters contacts,
     * groups and recent rows locally first, so offline users still see local matches. It then
     * requests server hits for the current page.
     */
    private fun getSearchData() {
        Constant.showlog("getSearchData  contactAdapterListSize$contactAdapterListSize")
        Constant.showlog("getSearchData  GroupAdapterListSize$GroupAdapterListSize")
        if (binding.includeEditTextLayout.edSearchView.text.toString().trim().length == 0) {
            Constant.serchabledata = false
            return
        } else {
            Constant.serchabledata = true
        }
        loadContacts(false)
        loadLocalGroupNameData()
        loadRecentData()
        if (!Constant.isConnectingToInternet(requireActivity())) {
            Constant.showmessage(binding.linearRecent, getString(R.string.error_network))
            return

        }
        val map = HashMap<String, Any>()
        map["search"] = binding.includeEditTextLayout.edSearchView.text.toString().trim()
        // Post-increment: the request carries the current value, and searchCount moves on for the
        // next page.
        map["page_no"] = searchCount++

        val getData = ApiInterface.create()

        getData.getSearchData(Constant.getAuthHeader(requireActivity()), map).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.code() == 200 || response.code() == 201) {

                    val data2: ArrayList<searchDataModel.Search>? = Gson().fromJson(response.body()?.string(),
                        object : TypeToken<ArrayList<searchDataModel.Search>>() {}.type)
                    try {
                        // Entries whose team_id matches the excluded values are dropped before
                        // mapping.
                        data2?.removeAll(data2.filter {
                            (it.team_id.equals("1") || it.team_id.equals(""))
                        })

                        if (map["page_no"] == 0) {
                            mMessageList.clear()
                        }
                        // Keeps only recent rows whose channel appears in the hits, ordered by
                        // each channel's first hit. Example: hits for C then A, with rows A, B, C,
                        // add C then A. Hit channels that have no recent row are not shown.
                        mMessageList.addAll(arrayListRecent.filter { recent ->
                            data2?.any { search ->
                                recent.channel_id == search.channel_id
                            } == true
                        }.sortedBy { recent ->
                            data2?.indexOfFirst { search -> recent.channel_id == search.channel_id }
                        })
                        recentAdapterSearch?.setFilter("", isDraftFilter)
                        recentAdapterSearch?.notifyDataSetChanged()
                        // The section visibility below was set before this reply came in.
                        if ((recentAdapterSearch?.itemCount ?: 0) > 0) {
                            binding.relMessages.visibility = View.VISIBLE
                            binding.txtNoResultRecent.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Constant.showlog("getSearchData onResponse : getmessage nulll")

                    }
                } else {
                    Constant.showlog("getSearchData onResponse: " + response.code())
                    Constant.showmessage(
                        binding.linearRecent,
                        requireActivity().getString(R.string.error_network)
                    )

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Constant.showlog("getSearchData onFailure: " + t.message)
                Constant.showmessage(
                    binding.linearRecent,
                    requireActivity().getString(R.string.error_network)
                )
            }
        })

        // Runs right after enqueue, so these counts come from the local filters. A null adapter
        // makes !! throw, which is only logged.
        try {
            if (recentAdapter?.itemCount!! <= 0 && recentAdapterSearch?.itemCount!! <= 0 && allContactAdapter?.itemCount!! <= 0 && groupAdapter.itemCount <= 0) {
                binding.txtNoResultRecent.visibility = View.VISIBLE
                return
            }
            if (recentAdapter?.itemCount!! > 0) {
                binding.relRecent.visibility = View.VISIBLE
            } else {
                binding.relRecent.visibility = View.GONE
            }

            if (allContactAdapter?.itemCount!! <= 0 && groupAdapter.itemCount <= 0) {
                binding.relContactGroup.visibility = View.GONE
            } else {
                binding.lblContact.text =
                    resources.getString(R.string.lbl_conatct_and_groups)

                binding.relContactGroup.visibility = View.VISIBLE
            }
            if (recentAdapterSearch?.itemCount!! > 0) {
                binding.relMessages.visibility = View.VISIBLE
            } else {
                binding.relMessages.visibility = View.GONE
            }


            binding.txtNoResultRecent.visibility = View.GONE
        } catch (e: Exception) {
            Constant.showlog("****getSearchData*** *****Exception****" + e.localizedMessage)

        }
    }

    /**
     * Runs on the UI thread. An empty list hides the recent section, and the "no data" text
     * appears only when the search box is empty. A non-empty list shows the section and hides that
     * text.
     */
    fun searchNoResult(arrayList: ArrayList<RecentNewModel>) {

        activity?.runOnUiThread {
            if (arrayList.size == 0) {
                val searchValue = binding.includeEditTextLayout.edSearchView.text!!

                if (searchValue.length > 0) {
                    binding.txtNoData.visibility = View.GONE
                } else {
                    binding.txtNoData.visibility = View.VISIBLE
                }

                binding.relRecent.visibility = View.GONE

            } else {
                binding.relRecent.visibility = View.VISIBLE
                binding.txtNoData.visibility = View.GONE

            }
        }
    }

    /**
     * A result of -1 is PackageManager.PERMISSION_DENIED. The contacts are then loaded without
     * waiting for the permission answer.
     */
    fun loadContacts(fromActivityOnCreate: Boolean) {

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_CONTACTS
            ) == -1
        ) {
            activity?.runOnUiThread(RecentFragmentRunnable(0, this))
        }
        val localCount =
            ApplicationClass.localContactList.size
        Constant.showlog(
            " checkDatabaseUserList setAllConstant " +
                    "  loadConotacts " +
                    "  localCount  $localCount"
        )

        // Contacts are reloaded through the controller only when the shared local list is
        // non-empty. Otherwise the list already held in this fragment is used.
        if (localCount != 0) {
            localContactList = allConstantController.getContacts(fromActivityOnCreate) as ArrayList<UserRecentModel>
            Constant.showlog(
                " checkDatabaseUserList setAllConstant " +
                        "  loadConotacts " +
                        "  localCount  $localCount   == ${localContactList.size}"
            )
            ApplicationClass.localContactList = localContactList
            Constant.addLoginUserInLocalContacts()
        }

        setAdapterContact(localContactList)
    }

    /**
     * Replaces arrayListGroup with the group channels from the database and builds the filtered
     * pin-first list through setAdapter(list). It then attaches a new GroupAdapter created over
     * the raw database list.
     */
    fun loadLocalGroupNameData() {
        Constant.showlog("GroupFragment  getLocalGroup getLocalGroup ")

        Constant.showlog("GroupFragment  getLocalGroup arrayListGroupTemp ${arrayListGroupTemp.size}")
        var localList = ArrayList<Channel>()
        getActivity()
        val userdb = ChannelDataSource(requireActivity())
        userdb.open()
        localList = userdb.getGroupChannels()
        DatabaseManager.close()
        arrayListGroup.clear()
        arrayListGroup.addAll(localList)
        setAdapter(localList)

        groupAdapter = GroupAdapter(
            requireActivity(),
            localList,
            -1, this
        )
        groupAdapter.showPin = false
        binding.recycleViewGroup.adapter = groupAdapter

        activity?.runOnUiThread(RecentFragmentRunnable(1, this))
    }

    /**
     * Keeps channels whose team-id emptiness equals isGroup. Pinned ones (getPinnedBy contains
     * idUser) come first, and each part is sorted by name without regard to case. Example:
     * unpinned B and A with pinned C give C, A, B.
     */
    private fun setAdapter(list: ArrayList<Channel>) {
        Constant.showlog("GroupFragment  setAdapter setAdapter ")
        if (!::groupAdapter.isInitialized) {
            groupAdapter = GroupAdapter(requireActivity(), arrayListGroupTemp, -1, this)
            activity?.runOnUiThread(RecentFragmentRunnable(12, this))
        }
        arrayListGroupTemp.clear()
        arrayListGroupTemp.addAll(arrayListGroup.filter { it.getTeam_id().isNullOrEmpty() == isGroup })

        val listOfPinned = arrayListGroupTemp.filterTo(ArrayList()) { it.getPinnedBy()?.contains(idUser) == true }

        arrayListGroupTemp.removeAll(listOfPinned)
        if (arrayListGroupTemp.size > 1) {
            arrayListGroupTemp.sortWith(compareBy { it.channelName?.lowercase() })
        }
        if (listOfPinned.size > 1) {
            listOfPinned.sortWith(compareBy { it.channelName?.lowercase() })
        }
        arrayListGroupTemp.addAll(0, listOfPinned)
        Constant.showlog("GroupFragment  setAdapter arrayListGroupTemp ${arrayListGroupTemp.size}")
        Constant.showlog("GroupFragment  setAdapter arrayListGroup ${arrayListGroup.size}")
        activity?.runOnUiThread(RecentFragmentRunnable(13, this))
        if (contactAdapterListSize == 0 && GroupAdapterListSize == 0) {
            binding.relContactGroup.visibility = View.GONE
        } else {
            binding.relContactGroup.visibility = View.VISIBLE
            binding.recycleViewContact.visibility = View.VISIBLE
        }
    }

    /**
     * Filters with the lowercase but untrimmed search text. Nothing happens before recentAdapter
     * exists.
     */
    fun loadRecentData() {

        if (recentAdapter != null) {
            val checkNoData = recentAdapter?.setFilter(
                binding.includeEditTextLayout.edSearchView.text.toString().lowercase(),
                isDraftFilter
            )

            Constant.showlog("******checkNoData***** *********loadRecentData********$checkNoData")
            activity?.runOnUiThread(RecentFragmentRunnable(6, this))
        }
    }


    companion object {
        /**
         * Shows the search layout, and while isLoadMore is true requests the page numbered by
         * searchCount.
         */
        @JvmStatic fun showSearchResults(recentFragment: RecentFragment) = with(recentFragment) {
        binding.includeToolBarMain.txtTabNameToolbar.text = getString(R.string.title_search)
        binding.recycleViewRecent.visibility = View.GONE
        binding.searchScrollview.visibility = View.VISIBLE
        Constant.showlog("RecentFragment myRunnable scrollView visible")
        if (isLoadMore) {
            getSearchData()
        }
        }

        /**
         * The range check covers indexes that have become stale because the list changed after the
         * event was posted.
         */
        @JvmStatic fun removeRecentItem(index: Int, recentFragment: RecentFragment) = with(recentFragment) {
            if (index != -1) {
                Constant.showlog("RecentDataSource onDeleteChat  index = $index")
                if (index < arrayListRecent.size) {
                    arrayListRecent.removeAt(index)
                    recentAdapter?.notifyItemRemoved(index)
                    Constant.showlog("TAG1234567890     setCount from 1031 ")
                    setCount()
                }
            }
        }

        @JvmStatic fun refreshOnGroupNameChanged(recentFragment: RecentFragment) = with(recentFragment) { getRecentMessages() }

        /**
         * Marks the row's message as trashed and also empties its savedBy list. markRecentDeleted
         * does the same but keeps savedBy.
         */
        @JvmStatic fun markMessageDeletedAndClear(index: Int, recentFragment: RecentFragment) = with(recentFragment) {
                    if (index != -1) {
                        Constant.showlog("RecentFragment onMessageDeleted  index = $index")
                        arrayListRecent[index].message?.settrashed(true)
                        arrayListRecent[index].message?.setSavedBy(ArrayList())
                        recentAdapter?.notifyItemChanged(index)
                        Constant.showlog("TAG1234567890     setCount from 995 ")
                        setCount()
                    }
        }

        @JvmStatic fun markRecentDeleted(index: Int, recentFragment: RecentFragment) = with(recentFragment) {
            if (index != -1) {
                Constant.showlog("RecentFragment onMessageDeleted  index = $index")
                arrayListRecent[index].message?.settrashed(true)
                recentAdapter?.notifyItemChanged(index)
                Constant.showlog("TAG1234567890     setCount from 1009 ")
                setCount()
            }
        }

        /**
         * Rebinds only the given row. The mute state was already written into that row's channel.
         */
        @JvmStatic fun notifyMuteChanged(index: Int, recentFragment: RecentFragment) = with(recentFragment) { recentAdapter?.notifyItemChanged(index) }

        @JvmStatic fun notifyRecentItemChanged(index: Int, recentFragment: RecentFragment) = with(recentFragment) { recentAdapter?.notifyItemChanged(index) }

        /**
         * Rebinds every row and then recomputes the unread badge and the down-arrow button.
         */
        @JvmStatic fun notifyRecentAndCount(recentFragment: RecentFragment) = with(recentFragment) {
                recentAdapter?.notifyDataSetChanged()
                Constant.showlog("TAG1234567890     setCount from 1093 ")
                setCount()
        }

        @JvmStatic fun refreshRecentMessages(recentFragment: RecentFragment) = with(recentFragment) { getRecentMessages() }

        @JvmStatic fun refreshSearchAdapter(recentFragment: RecentFragment) = with(recentFragment) { recentAdapterSearch?.notifyDataSetChanged() }

        /**
         * Shows the down arrow when the last unread row is below or above the fully visible range.
         * Example: with rows 0–7 visible, index 12 shows it and index 3 hides it. With no unread
         * row, or a last visible position of 0 or less, it is hidden.
         */
        @JvmStatic fun updateNewMessageButton(firstVisiblesItems: Int, recentFragment: RecentFragment, pastVisiblesItems: Int) = with(recentFragment) {
                if (index >= 0 && pastVisiblesItems > 0) {
                    if (index > pastVisiblesItems) {
                        Constant.showlog("$TAG RecentFragment checkNewMessageScroll  display scroll 1158==========")
                        binding.includeToolBarMain.framlayoutDown.visibility = View.VISIBLE
                    } else if (index < firstVisiblesItems) {
                        Constant.showlog("$TAG RecentFragment checkNewMessageScroll  display scroll 1160==========")
                        binding.includeToolBarMain.framlayoutDown.visibility = View.VISIBLE
                    } else {
                        binding.includeToolBarMain.framlayoutDown.visibility = View.GONE
                    }
                } else {
                    binding.includeToolBarMain.framlayoutDown.visibility = View.GONE
                }
        }

        @JvmStatic fun refreshOnConnected(recentFragment: RecentFragment) = with(recentFragment) { getRecentMessages() }

        /**
         * Rebinds the row, then calls setAdapter, which re-sorts so a newly pinned row moves to
         * the top.
         */
        @JvmStatic fun notifyRecentPinChanged(index: Int, recentFragment: RecentFragment) = with(recentFragment) {
                recentAdapter?.notifyItemChanged(index)
                setAdapter()
        }

        @JvmStatic fun notifyRecentAdapterSet(recentFragment: RecentFragment) = with(recentFragment) { recentAdapter?.notifyDataSetChanged() }

        @JvmStatic fun notifyRecentDataSetChanged(recentFragment: RecentFragment) = with(recentFragment) { recentAdapter?.notifyDataSetChanged() }

        @JvmStatic fun notifySearchAdapter(recentFragment: RecentFragment) = with(recentFragment) { recentAdapterSearch?.notifyDataSetChanged() }

        /**
         * With no drafts the filter is also switched off, so the list cannot stay filtered to an
         * empty draft view.
         */
        @JvmStatic fun updateDraftButton(draftCount: Int, recentFragment: RecentFragment) = with(recentFragment) {
            if (draftCount > 0) {
                binding.includeToolBarMain.txtDraft.visibility = View.VISIBLE
            } else {
                isDraftFilter = false
                binding.includeToolBarMain.txtDraft.visibility = View.GONE
            }
        }

        @JvmStatic fun notifyRecentChanged(recentFragment: RecentFragment) = with(recentFragment) { recentAdapter?.notifyDataSetChanged() }

        @JvmStatic fun requestContactsPermission(recentFragment: RecentFragment) = with(recentFragment) { permissionIfNeeded(android.Manifest.permission.READ_CONTACTS) }

        /**
         * Swaps in the prepared group list and filters with the raw search text.
         * refreshGroupFilter lowercases the text and records the resulting count.
         */
        @JvmStatic fun updateGroupList(recentFragment: RecentFragment) = with(recentFragment) {
            groupAdapter.userList = arrayListGroupTemp
            groupAdapter.setFilterValue(binding.includeEditTextLayout.edSearchView.text.toString())
            groupAdapter.notifyDataSetChanged()
        }

        @JvmStatic fun applyGroupAdapter(recentFragment: RecentFragment) = with(recentFragment) {
                groupAdapter.showPin = false
                binding.recycleViewGroup.adapter = groupAdapter
        }

        @JvmStatic fun refreshGroupFilter(recentFragment: RecentFragment) = with(recentFragment) {
            groupAdapter.userList = arrayListGroupTemp
            GroupAdapterListSize = groupAdapter.setFilterValue(
                binding.includeEditTextLayout.edSearchView.text.toString().lowercase(Locale.getDefault())
            )
            groupAdapter.notifyDataSetChanged()
            Constant.showlog("RecentFragment size of GroupAdapterListSize $GroupAdapterListSize")
        }

        /**
         * Checks emptiness against the adapter's filtered list rather than the full list. A null
         * adapter throws.
         */
        @JvmStatic fun notifyRecentAndCheckEmpty(recentFragment: RecentFragment) = with(recentFragment) {
                recentAdapter?.notifyDataSetChanged()
                searchNoResult(recentAdapter?.recentFilterList!!)
        }

        /**
         * Both bottom-sheet handlers forward the chosen menu id to selectedOption. The dialog
         * argument is not used.
         */
        @JvmStatic fun onBottomMenuChoice(recentFragment: RecentFragment, dialog: DialogInterface, which: Int) = with(recentFragment) {
                Constant.showlog("RecentFragment showBottomMenu onDismiss dialog which $which")
                selectedOption(which)
        }

        @JvmStatic fun onBottomMenuSelect(recentFragment: RecentFragment, dialog: DialogInterface, which: Int) = with(recentFragment) {
                Constant.showlog("RecentFragment showBottomMenu onDismiss dialog which $which")
                selectedOption(which)
        }

        /**
         * Only logs that the sheet closed.
         */
        @JvmStatic fun onBottomMenuCancelled(dialog: DialogInterface) {
                Constant.showlog("RecentFragment showBottomMenu onDismiss onDismiss")
        }

        @JvmStatic fun onBottomMenuDismissed(dialog: DialogInterface) {
                Constant.showlog("RecentFragment showBottomMenu onDismiss onDismiss")
        }
    }
}
