/*
 * Shows the user's group channels in a searchable list, with the channels they pinned kept on top.
 * On resume it reads channels from the local channel database, or, when online and the stored
 * group date differs from today's, asks GroupListLoader to fetch them; fetched results come back
 * through groupResponse. Every load ends in arrayListGroup, and setAdapter derives the displayed
 * arrayListGroupTemp from it, then posts GroupFragmentRunnable to the UI thread. Membership and
 * naming events reload from the database, while channel updates and pin changes patch the
 * in-memory lists and run setAdapter again. setIdView must run before any load because it sets
 * idUser, the loader and the adapter.
 */
package com.app.aaochat.fragment

import com.app.aaochat.DialogClickListener2
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.aaochat.ApplicationClass
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.CreateGroupActivity
import com.app.aaochat.adapter.GroupAdapter
import com.app.aaochat.adapter.GroupListener
import com.app.aaochat.controller.GroupListLoader
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.databinding.FragmentMyGroupBinding
import com.app.aaochat.interFace.MyGroupResponse
import com.app.aaochat.model.Channel
import com.app.aaochat.model.GroupModel
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.cocosw.bottomsheet.BottomSheet
import com.sndkcorp.aaochat.R

import java.util.Collections
import java.util.Date

import org.json.JSONObject

/**
 * Acts as the loader's MyGroupResponse callback, the adapter's GroupListener for row and icon
 * taps, and the click handler for the clear-search icon.
 */
class GroupFragment : BaseFragment(), MyGroupResponse, View.OnClickListener, GroupListener {
    lateinit var binding: FragmentMyGroupBinding
    /**
     * Full set of channels from the latest load, before the team filter, pinning or ordering are
     * applied.
     */
    var arrayListGroup: ArrayList<Channel> = ArrayList()
    /**
     * The filtered and ordered list that the adapter finally displays; it is rebuilt in place by
     * setAdapter, so the adapter keeps the same list reference.
     */
    var arrayListGroupTemp: ArrayList<Channel> = ArrayList()
    lateinit var groupCrontroller: GroupListLoader
    lateinit var groupAdapter: GroupAdapter
    lateinit var linearManager: LinearLayoutManager
    /**
     * When true, setAdapter keeps only channels whose team id is null or empty; when false, only
     * channels that have one.
     */
    var isGroup: Boolean = true

    //  bottom menu dialog
    lateinit var bottomMenu: BottomSheet
    var idUser: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setIdView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_group, container, false)
        return binding.root
    }

    private fun setIdView() {

        binding.includeToolBarMain.txtTabNameToolbar.text = resources.getString(R.string.tab_text_2)

        linearManager = LinearLayoutManager(activity)
        binding.recycleViewMyGroup.layoutManager = linearManager

        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)

        // The !! throws if no "userId" preference is stored; idUser is then used for every pinned
        // check.
        idUser = Prefrence.getStringPreference(requireActivity(), "userId")!!
        // The fragment is passed as the MyGroupResponse, so loadGroups results arrive in
        // groupResponse.
        groupCrontroller = GroupListLoader(requireActivity(), binding.linearMyGroup, this)

        editSearch()
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)

        // The adapter starts over arrayListGroup; runSetAdapterRefresh later points its userList
        // at arrayListGroupTemp.
        groupAdapter = GroupAdapter(requireActivity(), arrayListGroup, -1, this)
        binding.recycleViewMyGroup.adapter = groupAdapter
        groupAdapter.showPin = true

    }


    private fun editSearch() {
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            // Only toggles the clear icon; the filtering itself runs from onTextChanged on every
            // keystroke.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callSearchRecent()
            }
        })
    }



    /**
     * Lowercases and trims the query so the filter ignores case and surrounding spaces, then
     * rebuilds and re-sorts the whole list for each keystroke.
     */
    private fun callSearchRecent() {

        val edSearchViewValue: String =
            binding.includeEditTextLayout.edSearchView.text.toString().toLowerCase()
        val edSearchValue: String = edSearchViewValue.trim()

        if (groupAdapter != null) {
            groupAdapter.setFilterValue(edSearchValue)
        }

        setAdapter(arrayListGroup)
    }

    private fun showBottomMenu() {
        BottomSheet.Builder(requireActivity()).also { bottomMenuBuilder ->
            bottomMenuBuilder.apply {
                sheet(R.menu.menu_group)
                listener(DialogClickListener2(this@GroupFragment, 3))
                setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        Constant.showlog("GroupFragment showBottomMenu onDismiss onDismiss")

                    }
                })
            }

            bottomMenu = bottomMenuBuilder.build()
            bottomMenu.show()
            bottomMenuBuilder
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.includeEditTextLayout.ivClearSearch) {
            // Clearing the text fires the TextWatcher, which hides this icon and re-runs the
            // search with an empty query.
            binding.includeEditTextLayout.edSearchView.text?.clear()
        }
    }

    /**
     * Makes the search box visible before any data arrives.
     */
    private fun getGroupData() {
        binding.includeEditTextLayout.edSearchView.visibility = View.VISIBLE
        if (!Constant.isConnectingToInternet(requireActivity())) {
            getLocalGroup()
        } else {
            val currentCal = Date()
            val currentDate: String = Constant.getFormatedDate(currentCal, Constant.DATE_DD_MMM_YY)
            val lastSeenDate: String? = Prefrence.getStringPreference(
                requireActivity(),
                requireActivity().resources.getString(R.string.pref_group)
            )
            // A null stored value never equals today's date, so the first online resume always
            // triggers a network load; when the dates match, the local database is used instead.
            if (!lastSeenDate.equals(
                    currentDate,
                    false
                )
            ) {
                groupCrontroller.loadGroups(true)
            } else {
                getLocalGroup()
            }
        }

    }


    /**
     * Replaces arrayListGroup with the database's group channels and rebuilds the display; the
     * database is closed before the list is touched.
     */
    private fun getLocalGroup() {
        Constant.showlog("GroupFragment  getLocalGroup getLocalGroup ")
        Constant.showlog("GroupFragment  getLocalGroup arrayListGroupTemp " + arrayListGroupTemp.size)
        Constant.showlog("GroupFragment  getLocalGroup arrayListGroup " + arrayListGroup.size)
        var array = ArrayList<Channel>()
        val messageSource = ChannelDataSource(requireActivity())
        messageSource.open()
         array = messageSource.getGroupChannels()
        DatabaseManager.closeDatabase()
        arrayListGroup.clear()
        arrayListGroup.addAll(array)

        setAdapter(arrayListGroup)

    }

    /**
     * Filters by team id, pulls the user's pinned channels out, sorts each part newest first by
     * updatedAt, then puts the pinned part in front. Example: X pinned with updatedAt "2", Y
     * unpinned with "3" and Z pinned with "1" give the unpinned list [Y], the pinned list [X, Z],
     * and the final order [X, Z, Y].
     */
    private fun setAdapter(array: ArrayList<Channel>) {
        Constant.showlog("GroupFragment  setAdapter setAdapter ")

        // Covers a call that comes before setIdView has run: the adapter is then built directly
        // over arrayListGroupTemp.
        if (!this::groupAdapter.isInitialized) {
            groupAdapter = GroupAdapter(requireActivity(), arrayListGroupTemp, -1, this)
            activity?.runOnUiThread(GroupFragmentRunnable(this, 2))
        }

        // Cleared in place rather than replaced, because the adapter may already hold this list.
        arrayListGroupTemp.clear()

        //  filter and add all group
        arrayListGroupTemp.addAll(arrayListGroup.filter { it.getTeam_id().isNullOrEmpty() == this.isGroup })

        // Channels with a null pinnedBy count as unpinned.
        val indexesForPin = arrayListGroupTemp.filter { it.getPinnedBy()?.contains(idUser) ?: false }

        //  remove pinned conversations
        arrayListGroupTemp.removeAll(indexesForPin)
        //  sort normal conversation
        if (arrayListGroupTemp.size > 1) {
            // Newest first by updated_at. This is a case-insensitive string comparison, so
            // the order follows time only if the timestamp text sorts in time order.
            Collections.sort(arrayListGroupTemp) { o1, o2 ->
                (o2.updatedAt ?: "").compareTo(
                    o1.updatedAt ?: "", ignoreCase = true
                )
            }
        }
        //  sort pinned conversations
        if (indexesForPin.size > 1) {
            // Null updatedAt values are treated as empty strings, so those channels sort last in
            // each part.
            Collections.sort(indexesForPin) { o1, o2 ->
                (o2.updatedAt ?: "").compareTo(
                    o1.updatedAt ?: "", ignoreCase = true
                )
            }
        }
        //  add pin conversation on the top
        arrayListGroupTemp.addAll(0, indexesForPin)

        Constant.showlog("GroupFragment  setAdapter arrayListGroupTemp " + arrayListGroupTemp.size + " Array  " + array.size)
        Constant.showlog("GroupFragment  setAdapter arrayListGroup " + arrayListGroup.size)
        // The list work runs on the calling thread, which may be a loader callback; the view
        // update is posted to the UI thread.
        activity?.runOnUiThread(GroupFragmentRunnable(this, 3))
    }

    override fun rowClick(channel: Channel, action: String) {
        val msg = Message()
        // Both the id and the user id of the message are set to the channel id, and the channel
        // name is used as the search name for the chat screen.
        msg.setId(channel.getId().toString())
        msg.setUserId(channel.getId().toString())
        msg.setChannel(channel)
        msg.settrashed(false)
        msg.setsearchUserName(channel.channelName)
        ChatMessageActivity.startChatMessage(requireContext(), msg)
    }

    override fun iconClick(channel: Channel, action: String) {
        Constant.showlog("Group iconClick iconClick action $action")

        // Passing the negation makes the call a toggle: a pinned channel is unpinned and an
        // unpinned one is pinned; the callback receives the old state.
        val isConvPinned = channel.getPinnedBy()?.contains(idUser) ?: false
        val chatMessageController = ApplicationClass.chatMessageController

        //  pinChat or UnPin Chat
        chatMessageController?.pinChat(
            requireActivity(), "group",
            channel.getId()!!, "",
            !isConvPinned, binding.linearMyGroup,
            PinChannelCallback(isConvPinned, channel, this)
        )
    }

    private fun openMenu() {
        val popup = PopupMenu(requireActivity(), binding.includeToolBarMain.imgMoreToolbar)
        //inflating menu from xml resource
        popup.inflate(R.menu.menu_group)

        val menu = popup.menu

        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_add_group) {
                CreateGroupActivity.startCreateGroup(requireActivity())
            }
            true
        }
        // The menu that appears on screen is the bottom sheet, whose choices go to
        // onBottomMenuClick through DialogClickListener2.
        showBottomMenu()
    }


    /**
     * Uses only the first GroupModel's channels; the !! throws if that entry or its channel list
     * is null. An empty response leaves arrayListGroup unchanged.
     */
    override fun groupResponse(arrayList: ArrayList<GroupModel?>) {
        Constant.showlog("GroupFragment  groupResponse groupResponse ")
        if (arrayList.size > 0) {
            if (arrayList[0]!!.getChannels()!!.size > 0) {
                arrayListGroup.clear()
                arrayListGroup.addAll(arrayList[0]!!.getChannels()!!)
                setAdapter(arrayListGroup)
            } else {
                activity?.runOnUiThread(GroupFragmentRunnable(this, 1))
            }
        } else {
            activity?.runOnUiThread(GroupFragmentRunnable(this, 1))
        }
    }

    /**
     * Shows the no-group text in place of the list when the filtered count is zero.
     */
    fun searchNoResult(groupSize: Int) {
        Constant.showlog("onTextChanged groupAdapter searchNoResult " + binding.txtNoGroupFound.visibility)

        if (groupSize == 0) {
            binding.txtNoGroupFound.visibility = View.VISIBLE
            binding.recycleViewMyGroup.visibility = View.GONE
        } else {
            binding.txtNoGroupFound.visibility = View.GONE
            binding.recycleViewMyGroup.visibility = View.VISIBLE

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from chat or group creation refreshes the list.
        getGroupData()
    }

    fun setTitleName() {
        if (activity != null) {
            binding.includeToolBarMain.txtTabNameToolbar.text =
                resources.getString(R.string.tab_text_2)
        }
    }

    override fun onGroupCreated(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onGroupCreated " + data)
        getLocalGroup()
    }

    override fun onChannelUpdate(channel: Channel) {
        Constant.showlog(TAG + " GroupFragment onChannelUpdate ")
        val channelId = channel.getId()
        // Exact, case-sensitive id match; an update for a channel not already loaded is ignored.
        val index = arrayListGroup.indexOfFirst { it.getId().equals(channelId, ignoreCase = false) }
        Constant.showlog("GroupFragment onChannelUpdate  channelId = $channelId")
        if (index != -1) {
            arrayListGroup[index] = channel
            Constant.showlog("GroupFragment onChannelUpdate  index = $index")
            setAdapter(arrayListGroup)
        }
    }

    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onGroupNameChanged " + data)
        getLocalGroup()
    }

    override fun onChannelDeleted(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onChannelDeleted " + data)
        requireActivity().runOnUiThread(GroupFragmentRunnable(this, 0))
    }


    override fun onGroupPin(channelId: String, pin: Boolean) {
        Constant.showlog(TAG + " AllContactsFragment onGroupPin ")
        // Searches the displayed list, not arrayListGroup; both lists hold the same Channel
        // objects, so the change also shows in arrayListGroup when setAdapter rebuilds from it.
        val index =
            arrayListGroupTemp.indexOfFirst { it.getId().equals(channelId, ignoreCase = false) }
        Constant.showlog("AllContactsFragment onGroupPin  channelId = $channelId")
        if (index != -1) {
            Constant.showlog("AllContactsFragment onGroupPin  index = $index")
            val pinnedBy = arrayListGroupTemp[index].getPinnedBy() ?: ArrayList()
            // Removing every copy first, then adding at most one, keeps idUser in the list once
            // when pinning and absent when unpinning.
            pinnedBy.removeAll { it == idUser }
            if (pin) pinnedBy.add(idUser)
            arrayListGroupTemp[index].setPinnedBy(pinnedBy)
            setAdapter(arrayListGroup)
        }
    }


    override fun onUserAdded(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onUserAdded " + data)
        getLocalGroup()
    }

    override fun onUserRemoved(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onUserRemoved " + data)
        getLocalGroup()
    }


    /**
     * Like the other membership events, rebuilds the whole list from the database rather than
     * patching one entry.
     */
    override fun onTeamUpdated(data: JSONObject) {
        Constant.showlog(TAG + " GroupFragment onTeamUpdated " + data)
        getLocalGroup()
    }

    /**
     * Static entry points that take the fragment explicitly and work on its fields through with.
     */
    companion object {
        /**
         * Reattaches the adapter so the pin icons are drawn.
         */
        @JvmStatic fun runSetAdapterPinUpdate(groupFragment: GroupFragment) = with(groupFragment) {
                groupAdapter.showPin = true
                binding.recycleViewMyGroup?.adapter = groupAdapter
        }

        /**
         * Points the adapter at the ordered list and re-applies the current search text,
         * normalized the same way as in callSearchRecent. The count returned by the filter drives
         * the empty-state view before the list is redrawn.
         */
        @JvmStatic fun runSetAdapterRefresh(groupFragment: GroupFragment) = with(groupFragment) {
            groupAdapter.userList = arrayListGroupTemp
            val edSearchViewValue: String =
                binding.includeEditTextLayout.edSearchView.text.toString()
                    .toLowerCase().trim()
            val groupSize =
                groupAdapter.setFilterValue(edSearchViewValue)

            Constant.showlog(
                "GroupFragment  setAdapter arrayListGroupTemp " + arrayListGroupTemp.size + " groupSize " +
                        " " + groupSize
            )

            searchNoResult(groupSize)
            groupAdapter.notifyDataSetChanged()
            setTitleName()
        }

        @JvmStatic fun runGroupResponse(groupFragment: GroupFragment) = with(groupFragment) { getLocalGroup() }

        @JvmStatic fun runOnChannelDeleted(groupFragment: GroupFragment) = with(groupFragment) { getLocalGroup() }

        /**
         * which is compared with a menu item id, so only the add-group entry does anything; other
         * choices only write a log line.
         */
        @JvmStatic fun onBottomMenuClick(fragment: GroupFragment, dialog: DialogInterface, which: Int) = with(fragment) {
                    Constant.showlog("GroupFragment showBottomMenu onDismiss dialog which $which")
                    if (which == R.id.action_add_group) {
                        CreateGroupActivity.startCreateGroup(requireActivity())

                    }
        }
    }
}
