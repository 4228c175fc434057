/*
 * Shows a picker screen where the user chooses contacts and groups, then returns the chosen lists
 * to the caller as an activity result. onCreate calls setView, which reads the intent flags and
 * pre-selected lists. In edit mode, setView and onResume load data from the local database, the
 * device contacts or the server, and that data flows through setAllConstant into
 * setContactAdapter, or through getGroupData and groupResponse into setGroupAdapter. selectedTab
 * decides which of the two adapters the single RecyclerView shows and which empty-state text
 * appears. Tapping a row toggles is_select and moves selected entries to the top of the list.
 * customOnBackPressed packs the selected users and groups into the result intent.
 */
package com.app.aaochat.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ContactCallListener
import com.app.aaochat.adapter.ContactsAdapter
import com.app.aaochat.adapter.GroupAdapter
import com.app.aaochat.adapter.GroupListener
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.controller.GroupListLoader
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityContactGroupBinding
import com.app.aaochat.interFace.AllConstantResponse
import com.app.aaochat.interFace.MyGroupResponse
import com.app.aaochat.model.Channel
import com.app.aaochat.model.GroupModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.SortComparator
import com.sndkcorp.aaochat.R
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactGroupPickerActivity : BaseActivity(), View.OnClickListener, AllConstantResponse,
    ContactCallListener, MyGroupResponse,
    GroupListener {
    lateinit var binding: ActivityContactGroupBinding
    /**
     * Read from the intent in setView. When true, the groups tab is hidden, selected groups are
     * left out of the result and the result code is 1111 instead of 1010.
     */
    var isFromMeeting = false
    /**
     * When true, the contacts come from the userList extra through setMeetingContactAdapter, rows
     * stay toggleable in callByChanalList, and onResume skips the permission and database load.
     */
    var isMeetingCreate = false
    lateinit var linearManager: LinearLayoutManager
    /**
     * Picks between loading every contact and group with toggleable selection (true) and only
     * showing the lists passed in the intent (false). In the false case rowClick ignores taps, and
     * callByChanalList ignores taps unless isMeetingCreate is set.
     */
    var isEdit = false
    /**
     * Controls whether the add-all / remove-all toolbar action is shown, in setView,
     * setNoRecordMessage and the search watcher.
     */
    var isSchedule = false
    /**
     * Holds the last filtered group count from getGroupData or refreshGroupFilter. getLocalGroup
     * reuses it for its empty-state check.
     */
    var adapterCount = 0
    /**
     * Nullable because setView, setContactAdapter, setMeetingContactAdapter and
     * checkDatabaseUserList each create it under different conditions. Callers therefore reach it
     * through ?. or !!.
     */
    var allConstantAdapter: ContactsAdapter? = null
    lateinit var groupAdapter: GroupAdapter
    /**
     * Set in setAllConstant to whether the incoming list has more than 14 entries.
     */
    var loading = false
    var isAddAllClick = false
    /**
     * 0 means the contacts tab is active and 1 means the groups tab. It gates adapter attachment,
     * badge updates and the empty-state text.
     */
    var selectedTab = 0
    /**
     * Backs the contacts adapter in edit and meeting modes. Selected users are kept at the front
     * of this list.
     */
    var contactsarrayList = ArrayList<UserRecentModel>()
    /**
     * Starts as the users pre-selected by the caller. callByChanalList replaces it with the rows
     * currently marked is_select.
     */
    var contactsIntentList = ArrayList<UserRecentModel>()
    /**
     * Starts as the groups pre-selected by the caller. rowClick replaces it with the channels
     * currently marked is_select.
     */
    var groupsIntentList = ArrayList<Channel>()
    /**
     * Holds the raw user table in checkDatabaseUserList, then a copy of the filtered contacts once
     * setAllConstant has run.
     */
    var contactsarrayListTemp = ArrayList<UserRecentModel>()
    /**
     * Holds the channels that setGroupAdapter derives from arrayListGroup after filtering and
     * pinning. This is the list the group adapter ends up showing.
     */
    var arrayListGroupTemp = ArrayList<Channel>()
    /**
     * Holds the unfiltered groups, as received by groupResponse from the server or read by
     * getLocalGroup from the database.
     */
    var arrayListGroup = ArrayList<Channel>()
    var allConstantController: ContactsController? = null
    var groupCrontroller: GroupListLoader? = null
    /**
     * Read from the "userId" preference. The current user's own entry is kept even when its
     * is_contact flag is not 1.
     */
    var userId = ""
    /**
     * Stays at 1 until setContactAdapter first builds the adapter. Later calls reuse that adapter
     * and only swap its list.
     */
    var countPage = 1
    /**
     * Not reassigned in this class. As a result setGroupAdapter keeps only channels whose team_id
     * is null or empty.
     */
    var isGroup = true
    /**
     * Not assigned in this class. Value 0 makes setContactAdapter pre-select the user searched in
     * channelRecentModel, and value 1 makes setGroupAdapter pre-select that message's channel.
     */
    var channelType = -1
    var channelRecentModel: Message? = null
    /**
     * Filled by loadContacts from ContactsController.getContacts and mirrored into
     * ApplicationClass.localContactList.
     */
    var localContactList: ArrayList<UserRecentModel> = ArrayList()

    /**
     * Called from onResume. Without READ_CONTACTS permission it shows a disclosure dialog whose
     * outcome is handled by ContactPermissionCallback. With permission already granted it goes
     * straight to checkDatabaseUserList.
     */
    private fun askContactPermission() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            val confirmDialogFragment = ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.main_contact_disclosure),
                resources.getString(R.string.main_contact_permission_message),
                ContactPermissionCallback(this)
            )
            confirmDialogFragment.show(supportFragmentManager, "dialog")
        } else {
            checkDatabaseUserList()
        }
    }

    /**
     * In edit mode, when offline, groups come from the database. When online, the server is asked
     * only if the pref_group preference does not already hold today's date in DATE_DD_MMM_YY form.
     * The reply is handled in groupResponse. Outside edit mode, only the caller's groupsIntentList
     * is shown, with pins hidden.
     */
    private fun getGroupData() {
        if (isEdit) {
            if (!Constant.isConnectingToInternet(this)) {
                getLocalGroup()
                return
            }
            // Groups are fetched from the server at most once per day
            if (!Prefrence.getStringPreference(this, resources.getString(R.string.pref_group))
                    .equals(Constant.getFormatedDate(Date(), Constant.DATE_DD_MMM_YY), false)
            ) {
                // groupCrontroller is created in setView's edit branch before any call reaches
                // here, so the !! holds in edit mode.
                groupCrontroller!!.loadGroups(true)
            } else {
                getLocalGroup()
            }
        } else {
            groupAdapter = GroupAdapter(this, groupsIntentList, -1, this)
            groupAdapter.showPin = false
            if (binding.includeEditTextLayout.edSearchView.text.toString().trim()
                    .isNotEmpty()) {
                // With a non-empty search, the empty state follows the filtered count rather than
                // the full list size.
                adapterCount = groupAdapter.setFilterValue(
                    binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                        Locale.getDefault()
                    )
                )
                setNoRecordMessage(adapterCount, getString(R.string.no_group_found))
            } else {
                setNoRecordMessage(groupsIntentList.size, getString(R.string.no_group_found))
            }
            runOnUiThread { applyGroupAdapterView(this) }
        }
    }

    /**
     * Replaces arrayListGroup with the group channels stored in the database. The database is
     * closed right after reading, before any UI work.
     */
    private fun getLocalGroup() {
        Constant.showlog("GroupFragment  getLocalGroup getLocalGroup ")
        Constant.showlog("GroupFragment  getLocalGroup arrayListGroupTemp " + arrayListGroupTemp.size)
        Constant.showlog("GroupFragment  getLocalGroup arrayListGroup " + arrayListGroup.size)
        val channelDataSource = ChannelDataSource(this)
        channelDataSource.open()
        val array = channelDataSource.groupChannels as ArrayList<Channel>
        DatabaseManager.close()
        arrayListGroup.clear()
        arrayListGroup.addAll(array)
        if (arrayListGroup.size > 0) {
            setGroupAdapter()
        } else {
            // With no stored groups, adapterCount decides the empty state. It is still 0 unless an
            // earlier filter changed it.
            setNoRecordMessage(adapterCount, getString(R.string.no_group_found))
        }
    }


    /**
     * Rebuilds contactsarrayList from the user table rather than from any argument. Any exception
     * is logged and swallowed, so the screen keeps its previous state.
     */
    private fun setContactAdapter() {
        try {
            val userDataSource = UserDataSource(this)
            userDataSource.open()
            val userlist = userDataSource.userList as ArrayList<UserRecentModel>
            DatabaseManager.close()
            Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarray  contactsarray.size " + userlist.size)
            // Keeps rows with is_contact == 1 plus the current user's own row.
            contactsarrayList = userlist.filter {
                it.is_contact == 1 || it.user_id.equals(userId)
            } as ArrayList<UserRecentModel>
            // Outside meeting and schedule modes, the logged-in user is appended. The contains
            // check relies on UserRecentModel equality to avoid adding a second copy.
            if (!isFromMeeting && !isSchedule) {
                val user = Constant.getLoginUser(
                    ApplicationClass.context!!
                )
                if (!contactsarrayList.contains(user)) {
                    contactsarrayList.add(user)
                }
            }
            // When channelType is 0, the user whose user_id matches the message's searched user is
            // selected and moved to index 0. Nothing else is sorted in that case.
            if (channelRecentModel != null && channelType == 0) {
                val message = channelRecentModel
                var finded: UserRecentModel? = null
                for (i in contactsarrayList) if (i.user_id == message!!.getsearchUserId()) {
                    finded = i
                    break
                }
                if (finded != null) {
                    finded.is_select = true
                    contactsarrayList.remove(finded)
                    contactsarrayList.add(0, finded)
                }
            } else {
                // Every caller-supplied user is marked selected, so pinnedUser below ends up as a
                // copy of contactsIntentList.
                for (i in contactsIntentList) {
                    Constant.replaceLocalNameInUserList(i)
                    i.is_select = true
                }
                val pinnedUser = ArrayList<UserRecentModel>()
                for (i in contactsIntentList) if (i.is_select == true) pinnedUser.add(i)
                if (pinnedUser.size > 0) {
                    // The label becomes "remove all" only when the pinned count equals the list
                    // size. For example, 3 pinned out of 3 contacts gives "remove all", while 3
                    // out of 10 gives "add all".
                    if (pinnedUser.size == contactsarrayList.size) {
                        binding.includeToolBarMain.actionAddAll.text =
                            resources.getString(R.string.lbl_remove_all)
                    } else {
                        binding.includeToolBarMain.actionAddAll.text =
                            resources.getString(R.string.lbl_add_all)
                    }
                    // removeAll relies on UserRecentModel equality to drop the database copies of
                    // pinned users before they are re-added at the front.
                    contactsarrayList.removeAll(pinnedUser)
                }
                if (contactsarrayList.size > 1) {
                    Collections.sort(
                        contactsarrayList,
                        SortComparator(9)
                    )
                }
                if (pinnedUser.size > 1) {
                    Collections.sort(
                        pinnedUser,
                        SortComparator(10)
                    )
                }
                // The result is the sorted pinned users followed by the sorted rest. For example,
                // contacts [A, B, C, D] with C pre-selected become [C, A, B, D] when the
                // comparator orders by name.
                contactsarrayList.addAll(0, pinnedUser)
            }
            // Every entry passes through Constant.replaceLocalNameInUserList before display,
            // including entries added after the earlier name pass.
            for (i in 0 until contactsarrayList.size) {
                Constant.replaceLocalNameInUserList(
                    contactsarrayList[i]
                )
            }
            // On the first call a new adapter is built. On later calls the existing adapter gets
            // the new list and the current search text is re-applied, so an active filter survives
            // a reload.
            if (countPage == 1) {
                allConstantAdapter = ContactsAdapter(
                    this,
                    contactsarrayList,
                    this
                )
                countPage++
            } else {
                allConstantAdapter?.userList = contactsarrayList
                allConstantAdapter
                    ?.setFilterValue(
                        binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                            Locale.getDefault()
                        ).trim())
            }
            // The adapter is attached only while the contacts tab is active, and the attachment is
            // posted through runOnUiThread.
            if (selectedTab == 0) {
                runOnUiThread { applyContactAdapter(this) }
            }
            allConstantAdapter?.isPinVisible = false
            allConstantAdapter?.showCallingButtons = false
            if (binding.includeEditTextLayout.edSearchView.text.toString().trim()
                    .isNotEmpty()) {
                setNoRecordMessage(
                    allConstantAdapter?.setFilterValue(
                        binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                            Locale.getDefault()
                        ).trim()
                    )!!, getString(R.string.no_contact_message)
                )
            } else {
                setNoRecordMessage(
                    contactsarrayList.size,
                    getString(R.string.no_contact_message)
                )
            }
            allConstantAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            Constant.showlog("Exception Allcontactsarray ContactsAdapter setAdapter  e.message " + e.message)
        }
    }

    /**
     * Works on the meeting user list that setView copied into contactsarrayList. Already-selected
     * users are moved to the front and sorted with SortComparator(14), and the rest are sorted
     * with SortComparator(13).
     */
    private fun setMeetingContactAdapter() {
        val pinnedUser = contactsarrayList.filter { it.is_select == true } as ArrayList<UserRecentModel>
        try {
            if (pinnedUser.isNotEmpty() && pinnedUser.size > 0) {
                contactsarrayList.removeAll(pinnedUser)
                if (contactsarrayList.size > 1) {
                    Collections.sort(
                        contactsarrayList,
                        SortComparator(13)
                    )
                }
                if (pinnedUser.size > 1) {
                    Collections.sort(
                        pinnedUser,
                        SortComparator(14)
                    )
                }
                contactsarrayList.addAll(0, pinnedUser)
            }
            // In schedule mode on the contacts tab, the label shows "remove all" only when every
            // listed user is selected.
            if (isSchedule && selectedTab == 0) {
                if (pinnedUser.size > 0 && pinnedUser.size == contactsarrayList.size) {
                    binding.includeToolBarMain.actionAddAll.text =
                        resources.getString(R.string.lbl_remove_all)
                } else {
                    binding.includeToolBarMain.actionAddAll.text =
                        resources.getString(R.string.lbl_add_all)
                }
            }
            // A new adapter is built from contactsarrayList on every call, and the pin and
            // calling-button settings below are applied to that new instance.
            allConstantAdapter =
                ContactsAdapter(this, contactsarrayList, this)
            allConstantAdapter?.isPinVisible = false
            allConstantAdapter?.showCallingButtons = false
            runOnUiThread { applyMeetingContactAdapter(this) }
        } catch (e: java.lang.Exception) {
            // Any failure is dropped without logging, leaving the previous adapter in place.
            e.localizedMessage
        }
    }

    /**
     * A count above zero shows the list and hides the empty text. Otherwise the list is hidden and
     * the text shown is chosen by selectedTab, not by the message argument. The add-all action
     * follows the same visibility, but only in schedule mode.
     */
    private fun setNoRecordMessage(adapterCount: Int, message: String) {
        if (adapterCount > 0) {
            if (isSchedule) binding.includeToolBarMain.actionAddAll.visibility = View.VISIBLE
            binding.recycleContactPicker.visibility = View.VISIBLE
            binding.tvSearch.visibility = View.GONE
        } else {
            if (isSchedule) binding.includeToolBarMain.actionAddAll.visibility = View.GONE
            binding.recycleContactPicker.visibility = View.GONE
            binding.tvSearch.visibility = View.VISIBLE
            if (selectedTab == 0) binding.tvSearch.text =
                getString(R.string.no_contact_message) else binding.tvSearch.text =
                getString(R.string.no_group_found)
        }
    }

    /**
     * Click listeners and the layout manager are set up first. Intent extras are read next, then
     * the badges and toolbar are configured, and the mode-specific loading runs last, because it
     * depends on those flags.
     */
    private fun setView() {
        linearManager = LinearLayoutManager(this)

        binding.includeToolBarMain.imgBackChatMessage.setOnClickListener(this)
        binding.rlvContactView.setOnClickListener(this)
        binding.rlvGroupView.setOnClickListener(this)
        binding.includeToolBarMain.actionAddAll.setOnClickListener(this)
        binding.recycleContactPicker.layoutManager = linearManager
        binding.includeToolBarMain.imgBackChatMessage.visibility = View.VISIBLE
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)
        contactsarrayList.clear()
        isEdit = intent.getBooleanExtra(
            Constant.contactGroupPickerActivity_intentData_key_isEdit,
            false
        )
        // isMeetingCreate is only overwritten when the extra exists, so it keeps its default of
        // false otherwise.
        if (intent.hasExtra(Constant.contactGroupPickerActivity_intentData_key_isCreate)) isMeetingCreate =
            intent.getBooleanExtra(
                Constant.contactGroupPickerActivity_intentData_key_isCreate,
                false
            )
        isSchedule = intent.getBooleanExtra(
            Constant.contactGroupPickerActivity_intentData_key_isSchedule,
            false
        )
        isFromMeeting = intent.getBooleanExtra(
            Constant.contactGroupPickerActivity_intentData_key_fromMeeting,
            false
        )
        if (intent.hasExtra(Constant.contactGroupPickerActivity_intentData_key_selectedUsers)) {
            contactsIntentList.addAll(
                intent.getSerializableExtra(
                    Constant.contactGroupPickerActivity_intentData_key_selectedUsers
                ) as ArrayList<UserRecentModel>
            )
        }
        if (intent.hasExtra(Constant.contactGroupPickerActivity_intentData_key_selectedGroups)) {
            groupsIntentList.addAll(
                intent.getSerializableExtra(
                    Constant.contactGroupPickerActivity_intentData_key_selectedGroups
                ) as ArrayList<Channel>
            )
        }
        userId = Prefrence.getStringPreference(
            this,
            "userId"
        ).toString()
        // Both badges start hidden. Each one shows the count of pre-selected entries only when
        // that count is above zero.
        binding.txtGroupsBadge.visibility = View.GONE
        binding.txtContactsBadge.visibility = View.GONE
        if (contactsIntentList.size > 0) {
            binding.txtContactsBadge.visibility = View.VISIBLE
            binding.txtContactsBadge.text = "" + contactsIntentList.size
        }
        if (groupsIntentList.size > 0) {
            binding.txtGroupsBadge.visibility = View.VISIBLE
            binding.txtGroupsBadge.text = "" + groupsIntentList.size
        }
        if (isSchedule) {
            binding.includeToolBarMain.actionAddAll.visibility = View.VISIBLE
            binding.includeToolBarMain.txtTabNameToolbar.text = resources.getString(R.string.select_contacts)
        } else {
            binding.includeToolBarMain.actionAddAll.visibility = View.GONE
            binding.includeToolBarMain.txtTabNameToolbar.text =
                resources.getString(R.string.select_groups_contacts)
        }
        // Meeting mode hides the groups tab. For meeting creation the userList extra must be
        // present, because its content becomes both contactsIntentList and contactsarrayList.
        if (isFromMeeting) {
            if (isMeetingCreate) {
                contactsIntentList.clear()
                contactsIntentList.addAll(
                    intent.getSerializableExtra(
                        Constant.contactGroupPickerActivity_intentData_key_userList
                    ) as ArrayList<UserRecentModel>
                )
                binding.includeToolBarMain.txtTabNameToolbar.text =
                    resources.getString(R.string.select_contacts)
                binding.contentLoadingProgressBar.visibility = View.GONE
                contactsarrayList.clear()
                contactsarrayList.addAll(contactsIntentList)
                setMeetingContactAdapter()
            } else binding.includeToolBarMain.txtTabNameToolbar.text = resources.getString(R.string.select_meeting_contacts)
            binding.rlvGroupView.visibility = View.GONE
        } else {
            binding.includeToolBarMain.txtTabNameToolbar.text =
                resources.getString(R.string.select_groups_contacts)
            // Edit mode creates the contact and group loaders with this activity as their
            // listener, then starts loading groups. The contacts themselves are loaded from
            // onResume.
            if (isEdit) {
                allConstantController = ContactsController(this, binding.linearAllConstant, this)
                groupCrontroller = GroupListLoader(this, binding.linearAllConstant, this)
                groupAdapter = GroupAdapter(this, arrayListGroup, -1, this)
                getGroupData()
            } else {
                allConstantAdapter =
                    ContactsAdapter(this, contactsIntentList, this)
                groupAdapter = GroupAdapter(this, groupsIntentList, -1, this)
                groupAdapter.showPin = false
                runOnUiThread { applyInitialAdapter(this) }
            }
        }
        // Each keystroke re-filters the active tab's adapter with the lowercased, trimmed text.
        // The returned match count then drives the empty state.
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                Constant.showlog("onTextChanged ContactsPickerActivity   $sequence")
                Constant.showlog("onTextChanged ContactsPickerActivity selectedTab   $selectedTab")
                // The add-all action is hidden before filtering. setNoRecordMessage may show it
                // again, and afterTextChanged then makes the final choice.
                binding.includeToolBarMain.actionAddAll.visibility = View.GONE
                if (selectedTab == 0) {
                    // A missing allConstantAdapter counts as zero results when the contacts tab
                    // is active.
                    val size: Int? = allConstantAdapter
                        ?.setFilterValue(
                            binding.includeEditTextLayout.edSearchView.text.toString()
                                .lowercase(Locale.getDefault()).trim())
                    Constant.showlog("onTextChanged ContactsPickerActivity size  $size")
                    setNoRecordMessage(
                        size ?: 0,
                        getString(R.string.no_contact_message)
                    )
                } else {
                    val size: Int = groupAdapter.setFilterValue(
                        binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                            Locale.getDefault()
                        ).trim())
                    Constant.showlog("onTextChanged ContactsPickerActivity size  $size")
                    setNoRecordMessage(size, getString(R.string.no_group_found))
                }
            }

            // afterTextChanged runs after onTextChanged. Its add-all visibility therefore wins:
            // hidden while text is present, restored in schedule mode once the field is empty.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.length > 0) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                    binding.includeToolBarMain.actionAddAll.visibility = View.GONE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                    if (isSchedule) binding.includeToolBarMain.actionAddAll.visibility =
                        View.VISIBLE
                }
            }
        })
    }

    /**
     * Handles the back arrow, the search clear icon, the two tab headers and the add-all action.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.imgBackChatMessage -> customOnBackPressed()
            R.id.iv_clear_search -> {
                // Clearing the text fires the search watcher with an empty query, which restores
                // the full list.
                binding.includeEditTextLayout.edSearchView.text?.clear()
                binding.includeEditTextLayout
                    .ivClearSearch.visibility = View.GONE
                Constant.hideKeyboard(
                    this,
                    binding.includeEditTextLayout.edSearchView
                )
            }
            // Switching to the contacts tab reloads through checkDatabaseUserList. Tapping the tab
            // that is already active does nothing.
            R.id.rlvContactView -> if (selectedTab != 0) {
                selectedTab = 0
                binding.viewContacs.visibility = View.VISIBLE
                binding.viewGroups.visibility = View.INVISIBLE
                checkDatabaseUserList()
                binding.txtContacs.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
                binding.txtGroups
                    .setTextColor(ContextCompat.getColor(this, R.color.gray))
            }
            R.id.rlvGroupView -> if (selectedTab != 1) {
                selectedTab = 1
                binding.viewContacs.visibility = View.INVISIBLE
                binding.viewGroups.visibility = View.VISIBLE
                binding.txtContacs.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.txtGroups
                    .setTextColor(ContextCompat.getColor(this, R.color.color_orange))
                // The groups are loaded only when neither the derived list nor the caller's list
                // has entries. Otherwise setGroupAdapter rebuilds the view from data already held.
                if (arrayListGroupTemp.size <= 0 && groupsIntentList.size <= 0) getGroupData() else setGroupAdapter()
            }
            R.id.action_add_all -> {
                // The action is disabled while the selection flags are rewritten and re-enabled
                // afterwards.
                binding.includeToolBarMain.actionAddAll.isClickable = false
                binding.includeToolBarMain.actionAddAll.isEnabled = false
                // The current label decides the direction. "Add all" selects every user in both
                // lists and sets the badge to contactsarrayList.size, for example "12" for 12
                // contacts. "Remove all" clears the flags and hides the badge.
                if (binding.includeToolBarMain.actionAddAll.text.toString() ==
                        resources.getString(R.string.lbl_add_all)
                ) {
                    binding.includeToolBarMain.actionAddAll.text = resources.getString(R.string.lbl_remove_all)
                    for (user in contactsIntentList) {
                        user.is_select = true
                    }
                    for (user in contactsarrayList) {
                        user.is_select = true
                    }
                    binding.txtContactsBadge.visibility = View.VISIBLE
                    binding.txtContactsBadge.text = "" + contactsarrayList.size
                } else {
                    binding.includeToolBarMain.actionAddAll.text = resources.getString(R.string.lbl_add_all)
                    for (user in contactsIntentList) {
                        user.is_select = false
                    }
                    for (user in contactsarrayList) {
                        user.is_select = false
                    }
                    binding.txtContactsBadge.text = "0"
                    binding.txtContactsBadge.visibility = View.GONE
                }
                binding.includeToolBarMain.actionAddAll.isEnabled = true
                binding.includeToolBarMain.actionAddAll.isClickable = true
                allConstantAdapter?.updateData(contactsarrayList)
            }
            else -> {}
        }
    }

    /**
     * Only edit mode and meeting creation allow toggling. The tapped user's is_select must be
     * non-null, because the toggle uses !!.
     */
    override fun callByChanalList(userRecentModel: UserRecentModel) {
        if (isEdit || isMeetingCreate) {
            userRecentModel.is_select = !userRecentModel.is_select!!
            val newArray = allConstantAdapter?.userList!!
            // The selection is recomputed from the adapter's current list and moved to the front
            // without sorting. For example, [A, B, C] with A selected becomes [A, C, B] after
            // tapping C.
            contactsIntentList = newArray.filter { it.is_select == true } as ArrayList<UserRecentModel>
            val pinnedUser = contactsIntentList.filter { it.is_select == true } as ArrayList<UserRecentModel>
            contactsarrayList.removeAll(pinnedUser)
            contactsarrayList.addAll(0, pinnedUser)
            Constant.showlog("Contact ContactsAdapter contactsarrayList   " + contactsarrayList.size)
            Constant.showlog("Contact ContactsAdapter pinnedUser   " + pinnedUser.size)
            // In schedule mode on the contacts tab, "remove all" is shown only when every row is
            // selected.
            if (isSchedule && selectedTab == 0) {
                if (contactsarrayList.size == pinnedUser.size) {
                    binding.includeToolBarMain.actionAddAll.text =
                        resources.getString(R.string.lbl_remove_all)
                } else {
                    binding.includeToolBarMain.actionAddAll.text =
                        resources.getString(R.string.lbl_add_all)
                }
            }
            allConstantAdapter?.userList = contactsarrayList
            allConstantAdapter?.notifyDataSetChanged()
            // The contacts badge is updated only while the contacts tab is active, and is hidden
            // when nothing is selected.
            if (selectedTab == 0) {
                Constant.showlog("Contact ContactsAdapter   " + contactsIntentList.size)
                if (contactsIntentList.size > 0) {
                    binding.txtContactsBadge.visibility = View.VISIBLE
                    binding.txtContactsBadge.text = "" + contactsIntentList.size
                } else binding.txtContactsBadge.visibility = View.GONE
            }
        }
    }

    /**
     * The list is reloaded only when the contacts badge is hidden or its text differs from the
     * incoming size. For example, a badge reading "5" with 5 incoming rows skips the reload.
     */
    override fun onContactAdded(arrayList: ArrayList<UserRecentModel>) {
        if (binding.txtContactsBadge.visibility == View.GONE || binding.txtContactsBadge.text.toString() != arrayList.size
                .toString() + ""
        ) {
            Constant.showlog("Allcontactsarray onContactAdded setAdapter  List size " + arrayList.size)
            setAllConstant(arrayList)
        }
    }

    /**
     * In edit mode the stored users are shown at once. Device contacts are refreshed in the
     * background when needed. Outside edit mode, only the caller's users are shown, all marked
     * selected.
     */
    fun checkDatabaseUserList() {
        if (isEdit) {
            val userDataSource = UserDataSource(this)
            userDataSource.open()
            contactsarrayListTemp = userDataSource.userList as ArrayList<UserRecentModel>
            DatabaseManager.close()
            Constant.showlog(" checkDatabaseUserList getUserList  local Local Contact size contactsarrayListTemp " + contactsarrayListTemp.size)
            Constant.showlog(" checkDatabaseUserList getUserList localContactList size " + localContactList.size)
            if (contactsarrayListTemp.size > 0) {
                Constant.showlog("checkDatabaseUserList  if if if contactsarrayListTemp    " + contactsarrayListTemp.size)
                // Device contacts are re-read at most once per day
                if (!Prefrence.getStringPreference(this, resources.getString(R.string.pref_contact))
                        .equals(Constant.getFormatedDate(Date(), Constant.DATE_DD_MMM_YY), false)
                    || contactsarrayListTemp.size == 0
                ) {

                    // GlobalScope.launch runs loadContacts on a background dispatcher. That is why
                    // loadContacts posts its permission request back to the UI thread.
                    localContactList = ApplicationClass.localContactList
                    GlobalScope.launch {
                        loadContacts(
                            true
                        )
                    }
                }
                binding.contentLoadingProgressBar.visibility = View.GONE
                setAllConstant(contactsarrayListTemp)
                Constant.showlog(" checkDatabaseUserList getUserList  local setAllConstant localContactList 11 " + localContactList.size)
            } else {
                Constant.showlog(" checkDatabaseUserList setAllConstant  else else   localCount    Application localContactList == " + ApplicationClass.localContactList.size)
                // With an empty user table, the list is shown only if the app-wide contact cache
                // already has entries. Device contacts are then loaded in either case.
                if (ApplicationClass.localContactList.size > 0) {
                    binding.contentLoadingProgressBar.visibility = View.GONE
                    setAllConstant(contactsarrayListTemp)
                }
                GlobalScope.launch {
                    loadContacts(
                        true
                    )
                }
            }
        } else {
            for (i in 0 until contactsIntentList.size) {
                Constant.replaceLocalNameInUserList(contactsIntentList[i])
                contactsIntentList[i].is_select = true
            }
            allConstantAdapter =
                ContactsAdapter(this, contactsIntentList, this)
            if (binding.includeEditTextLayout.edSearchView.text.toString().trim()
                    .isNotEmpty()) setNoRecordMessage(
                allConstantAdapter?.setFilterValue(
                    binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                        Locale.getDefault()
                    ).trim())!!, getString(R.string.no_contact_message)
            ) else setNoRecordMessage(
                contactsIntentList.size,
                getString(R.string.no_contact_message)
            )
            if (selectedTab == 0) runOnUiThread { applyCheckedContactAdapter(this) }
        }
        Constant.showlog(" checkDatabaseUserList getUserList  local contacts localContactList 22 " + localContactList.size)
    }

    /**
     * Runs on a coroutine started by checkDatabaseUserList. Missing permission triggers a request,
     * but execution continues to the contact read.
     */
    fun loadContacts(showProgress: Boolean) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            runOnUiThread { requestContactPermission(this) }
        }
        val localCount = ApplicationClass.localContactList.size
        // The controller is created lazily, because this path can run before setView has created
        // it.
        if (allConstantController == null) {
            allConstantController = ContactsController(this, binding.linearAllConstant, this)
        }
        localContactList =
            allConstantController!!.getContacts(showProgress)
        Constant.showlog(" checkDatabaseUserList setAllConstant   loadConotacts   localCount  " + localCount + "   == " + localContactList.size)
        // The freshly read contacts replace the app-wide cache and are passed to uploadContacts.
        // After that the login user is added to the local contacts.
        ApplicationClass.localContactList = localContactList
        allConstantController!!.uploadContacts(localContactList)
        Constant.addLoginUserInLocalContacts()
    }

    /**
     * Builds the result intent and finishes. In edit mode with an adapter, "selectedUsers" holds
     * the rows marked is_select. Otherwise it holds contactsIntentList. Groups are attached only
     * outside meeting mode, and the result code is 1010 for the picker or 1111 for meetings.
     */
    override fun customOnBackPressed() {
        val intent = Intent()
        if (allConstantAdapter != null && isEdit) {
            intent.putExtra(
                "selectedUsers",
                allConstantAdapter!!.userList!!.filter {
                    it.is_select == true
                }.toCollection(ArrayList())
            )
        } else intent.putExtra(
            "selectedUsers",
            contactsIntentList
        )
        if (!isFromMeeting) {
            // isInitialized guards the lateinit groupAdapter. Outside edit mode, the caller's
            // groupsIntentList is returned unchanged.
            if (this::groupAdapter.isInitialized && isEdit) intent.putExtra(
                "selectedGroups",
                groupAdapter.userList!!.filter {
                    it.is_select
                }
                    .toCollection(
                            ArrayList()
                        )
            ) else intent.putExtra(
                "selectedGroups",
                groupsIntentList
            )
            setResult(1010, intent)
        } else setResult(1111, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setView, because setView reads and writes its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_group)
        setView()
    }

    companion object {
        /** Intent that opens the picker; the body is in ContactGroupPickerIntents. */
        @JvmStatic fun buildIntent(context: Context, fromMeeting: Boolean, isSchedule: Boolean, isEdit: Boolean, isCreate: Boolean,
                                   userList: ArrayList<*>?, selectedUsers: ArrayList<*>?, selectedGroups: ArrayList<*>?, message: Message?): Intent =
            ContactGroupPickerIntents.buildIntent(context, fromMeeting, isSchedule, isEdit, isCreate, userList, selectedUsers, selectedGroups, message)
        /**
         * This and the other apply helpers point the shared RecyclerView at one adapter. Callers
         * post them through runOnUiThread.
         */
        @JvmStatic fun applyGroupAdapter(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.groupAdapter
        }
        @JvmStatic fun applyContactAdapter(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.allConstantAdapter
        }
        @JvmStatic fun requestContactPermission(activity: ContactGroupPickerActivity) {
            activity.permissionIfNeeded(Manifest.permission.READ_CONTACTS)
        }
        @JvmStatic fun reloadLocalGroups(activity: ContactGroupPickerActivity) {
            activity.getLocalGroup()
        }
        @JvmStatic fun applyInitialAdapter(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.allConstantAdapter
        }
        @JvmStatic fun applyGroupAdapterView(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.groupAdapter
        }
        @JvmStatic fun applyCheckedContactAdapter(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.allConstantAdapter
        }
        @JvmStatic fun applyMeetingContactAdapter(activity: ContactGroupPickerActivity) {
            activity.binding.recycleContactPicker.adapter = activity.allConstantAdapter
        }
        /**
         * Points the group adapter at the derived list and re-applies any search text. The empty
         * state follows the filtered count, or the full size when the search is blank.
         */
        @JvmStatic fun refreshGroupFilter(activity: ContactGroupPickerActivity) {
            activity.groupAdapter.userList = activity.arrayListGroupTemp
            if (activity.binding.includeEditTextLayout.edSearchView.text.toString().trim().isNotEmpty()) {
                activity.adapterCount = activity.groupAdapter.setFilterValue(
                    activity.binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                        Locale.getDefault()
                    )
                )
                activity.setNoRecordMessage(activity.adapterCount, activity.getString(R.string.no_group_found))
            } else {
                activity.setNoRecordMessage(
                    activity.arrayListGroupTemp.size,
                    activity.getString(R.string.no_group_found)
                )
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the foreground. The permission check and load
     * happen only while contactsarrayList is empty, and never during meeting creation.
     */
    override fun onResume() {
        super.onResume()
        Constant.showlog("AllContactsFragment onResume onResume onResume ")
        if (!isMeetingCreate && contactsarrayList.size == 0) askContactPermission()

    }

    /**
     * Only the first GroupModel's channels are used. An empty reply, or one with no channels,
     * falls back to the groups stored in the database.
     */
    override fun groupResponse(arrayList: ArrayList<GroupModel?>) {
        Constant.showlog("GroupFragment  groupResponse groupResponse ")
        if (arrayList.size > 0 && arrayList[0]!!.channels!!.size > 0) {
            arrayListGroup.clear()
            arrayListGroup.addAll(arrayList[0]!!.channels!!)
            setGroupAdapter()
        } else {
            runOnUiThread { reloadLocalGroups(this) }
        }
    }

    /**
     * Edit mode only. Toggles the channel and recomputes the selected groups from the adapter's
     * list. Selected groups are pinned to the front with SortComparator(8), and the rest are
     * sorted with SortComparator(7).
     */
    override fun rowClick(channel: Channel, action: String) {
        if (isEdit) {
            channel.is_select = !channel.is_select
            val newArray = groupAdapter.userList!!
            groupsIntentList = newArray.filter {
                it.is_select } as ArrayList<Channel>
            val pinnedUser = groupsIntentList.filter {
                it.is_select } as ArrayList<Channel>
            arrayListGroupTemp.removeAll(pinnedUser)
            if (arrayListGroupTemp.size > 1) Collections.sort(
                arrayListGroupTemp,
                SortComparator(7)
            )
            if (pinnedUser.size > 1) Collections.sort(
                pinnedUser,
                SortComparator(8)
            )
            arrayListGroupTemp.addAll(0, pinnedUser)
            // The adapter gets the reordered list, and the current search text is then re-applied
            // so a filtered view stays filtered.
            groupAdapter.updateAll(arrayListGroupTemp)
            groupAdapter.setFilterValue(
                binding.includeEditTextLayout.edSearchView.text.toString().lowercase(
                    Locale.getDefault()
                )
            )
            // The groups badge is updated only while the groups tab is active, and is hidden when
            // no group is selected.
            if (selectedTab == 1) {
                Constant.showlog("Group ContactsAdapter   " + groupsIntentList.size)
                if (groupsIntentList.size > 0) {
                    binding.txtGroupsBadge.visibility = View.VISIBLE
                    if (groupsIntentList.size == 1) {
                        binding.txtGroupsBadge.text = "1"
                    } else binding.txtGroupsBadge.text = groupsIntentList.size.toString()
                } else binding.txtGroupsBadge.visibility = View.GONE
            }
        }
    }

    override fun callToUser(userRecentModel: UserRecentModel, action: String) {
    }

    override fun iconClick(channel: Channel, action: String) {
    }

    /**
     * Keeps only contacts and the current user, and stores a copy in contactsarrayListTemp.
     * setContactAdapter then rebuilds contactsarrayList from the user table.
     */
    override fun setAllConstant(arrayList: ArrayList<UserRecentModel>) {
        loading = arrayList.size > 14
        contactsarrayList.clear()
        contactsarrayList.addAll(arrayList.filter {
            it.is_contact == 1 || it.user_id.equals(userId)
            })
        contactsarrayListTemp.clear()
        contactsarrayListTemp.addAll(contactsarrayList)
        binding.contentLoadingProgressBar.visibility = View.GONE
        setContactAdapter()
    }

    /**
     * Rebuilds arrayListGroupTemp from arrayListGroup on every call, so earlier reordering is
     * discarded. For example, 4 stored channels with 3 having an empty team_id leave 3 rows, and
     * one pre-selected group among them moves to the top.
     */
    private fun setGroupAdapter() {
        // Edit mode creates the adapter in setView. This branch covers paths that reach here
        // before that happens.
        if (!this::groupAdapter.isInitialized) {
            Constant.showlog("GroupFragment  called not initialize-> " + arrayListGroupTemp.size)
            groupAdapter = GroupAdapter(this, arrayListGroupTemp, -1, this)
        }
        if (selectedTab == 1) runOnUiThread { applyGroupAdapter(this) }
        arrayListGroupTemp.clear()
        // Keep only the channels whose team kind matches isGroup
        arrayListGroupTemp.addAll(arrayListGroup.filter {
            it.team_id.isNullOrEmpty() == isGroup })

        groupAdapter.showPin = false
        // When channelType is 1, the message's channel must be non-null. The matching group is
        // selected and moved to index 0.
        if (channelRecentModel != null && channelType == 1) {
            val message = channelRecentModel
            var finded: Channel? = null
            for (i in arrayListGroupTemp) if (i.id == message!!.channel!!.id) {
                finded = i
                break
            }
            if (finded != null) {
                finded.is_select = true
                arrayListGroupTemp.remove(finded)
                arrayListGroupTemp.add(0, finded)
            }
        } else {
            for (i in groupsIntentList) {
                i.is_select = true
            }
            val pinnedUser = groupsIntentList.filter {
               it.is_select
            } as ArrayList<Channel>
            // removeAll relies on Channel equality to drop the derived copies before the pinned
            // groups are re-added at the front.
            arrayListGroupTemp.removeAll(pinnedUser)
            if (arrayListGroupTemp.size > 1) Collections.sort(
                arrayListGroupTemp,
                SortComparator(11)
            )
            if (pinnedUser.size > 1) Collections.sort(
                pinnedUser,
                SortComparator(12)
            )
            arrayListGroupTemp.addAll(0, pinnedUser)
        }

        // updateAll pushes the new order, and refreshGroupFilter then re-applies the search and
        // the empty state on the UI thread.
        groupAdapter.updateAll(arrayListGroupTemp)
        runOnUiThread { refreshGroupFilter(this) }
    }

}
