/*
 * Lists the user's contacts in a searchable RecyclerView by merging registered users from the
 * local UserDataSource with phone-book entries loaded through ContactsController. On resume it
 * either asks for READ_CONTACTS through a ConfirmDialog or runs checkDatabaseUserList. That method
 * passes database rows to setAllConstant and then to setAdapter, and may load device contacts on a
 * background coroutine or, on refresh, directly. Device contacts are shared with
 * ApplicationClass.localContactList, and the merged users with ApplicationClass.userContactsList.
 * Taps on rows open or create a one-to-one chat, start audio or video group calls with every
 * registered contact, pin users, or share an invite text.
 */
package com.app.aaochat.fragment

import com.app.aaochat.DialogClickListener2
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.aaochat.ApplicationClass
import com.app.aaochat.activities.AllContactsActivity
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.GroupCallActivity
import com.app.aaochat.adapter.ContactCallListener
import com.app.aaochat.adapter.ContactsAdapter
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.RecentDataSource
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.FragmentAllContactBinding
import com.app.aaochat.interFace.AllConstantResponse
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.FrontendChatConfiguration
import com.app.aaochat.model.Message
import com.app.aaochat.model.RecentNewModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.cocosw.bottomsheet.BottomSheet
import com.sndkcorp.aaochat.R
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment is its own callback for ContactsController (AllConstantResponse), for
 * ContactsAdapter (ContactCallListener) and for its toolbar clicks, so controller, adapter and
 * buttons all report back into the methods below.
 */
class AllContactsFragment : BaseFragment(), AllConstantResponse,
    ContactCallListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    lateinit var linearManager: LinearLayoutManager
    var allConstantAdapter: ContactsAdapter? = null
    /**
     * Set by onRefresh and cleared by setAllConstant. While it is true, checkDatabaseUserList
     * loads device contacts on the calling thread instead of in a coroutine.
     */
    var isRefreshCall: Boolean = false
    /**
     * The list the adapter shows once setAdapter has run: pinned users, then other contacts, then
     * phone-book-only entries. The calls and onUserPin read it.
     */
    var contactsarrayList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Holds the raw database rows in checkDatabaseUserList, and setAllConstant then overwrites it
     * with the filtered copy.
     */
    var contactsarrayListTemp: ArrayList<UserRecentModel> = ArrayList()
    /**
     * 1 means the next setAdapter call creates a new ContactsAdapter. Any other value makes it
     * update the existing one. setIdView and onRefresh reset it to 1.
     */
    var countPage: Int = 1
    lateinit var allConstantController: ContactsController
    /**
     * Phone-book entries from ContactsController. setAdapter matches them against registered
     * users, and each entry's user_name holds the number.
     */
    var localContactList = ArrayList<UserRecentModel>()
    lateinit var userId: String
    lateinit var binding: FragmentAllContactBinding
    var popupMenu: PopupMenu? = null
    /**
     * Written only by setAllConstant: true when more than 14 rows arrive.
     */
    var loading: Boolean = false

    /**
     * Gates permissionIfNeeded. onRequestPermissionsResult clears it so the request is not
     * repeated, and setIdView and onRefresh set it again.
     */
    var askPermission = true


    /**
     * Returns true only when a request was just made, that is when asking is allowed and the
     * permission is missing. It returns false when asking is switched off or the permission is
     * already held.
     */
    fun permissionIfNeeded(permission: String): Boolean {
        if (askPermission) {
            if (activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                shouldShowRequestPermissionRationale(permission)
                // Request code 1 is the one onRequestPermissionsResult handles; other codes go to
                // the superclass there.
                requestPermissions(arrayOf(permission), 1)
                return true
            }
        }
        return false
    }

    /**
     * setIdView must run here, before onResume, because onResume and checkDatabaseUserList use
     * binding, userId and allConstantController, which it initialises.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setIdView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Runs on every return to the screen. Without READ_CONTACTS it only shows the disclosure
     * dialog, and AllContactsPermissionCallback handles the answer. With the permission it reloads
     * the list from the database each time.
     */
    override fun onResume() {
        super.onResume()
        Constant.showlog("AllContactsFragment onResume onResume onResume ")
        if (context?.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            val accept = context?.resources?.getString(R.string.accept)
            val deny = context?.resources?.getString(R.string.deny)
            val disclosure = resources.getString(R.string.main_contact_disclosure)
            val permissionMessage = resources.getString(R.string.main_contact_permission_message)
            val confirmDialog = ConfirmDialog(
                accept,
                deny,
                disclosure,
                permissionMessage,
                AllContactsPermissionCallback(this)
            )
            // The dialog is shown only while a fragment manager is available; otherwise nothing is
            // shown and the list stays unloaded.
            fragmentManager?.let {
                confirmDialog.show(it, "dialog")
            }
        } else {
            val searchText = binding.includeEditTextLayout.edSearchView.text
            Constant.showlog("onTextChanged onResume call   " + searchText?.isEmpty())
            checkDatabaseUserList()
        }
    }

    /**
     * The more item is hidden here and the add-contact item in onPrepareOptionsMenu, so only
     * refresh remains in the options menu.
     */
    override fun onCreateOptionsMenu(menuOption: Menu, inflater: MenuInflater) {
        Constant.showlog("TAG MainActivity AllContact onCreateOptionsMenu ")
        inflater.inflate(R.menu.menu_all_contacts, menuOption)
        val menuItem: MenuItem = menuOption.findItem(R.id.action_more)
        menuItem.isVisible = false
        super.onCreateOptionsMenu(menuOption, inflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentAllContactBinding>(
            inflater, R.layout.fragment_all_contact, container, false
        )
        TAG = AllContactsFragment::class.java.simpleName
        return binding.root
    }

    /**
     * Both known items are consumed but do nothing here. Refresh and add-contact act through the
     * toolbar button and the bottom sheet instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Constant.showlog("TAG MainActivity AllContact onOptionsItemSelected ")
        return when (item.itemId) {
            R.id.action_add_contact ->
                true
            R.id.action_refresh -> {
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        Constant.showlog("TAG MainActivity AllContact onPrepareOptionsMenu ")
        super.onPrepareOptionsMenu(menu)
        val itemAddContact = menu.findItem(R.id.action_add_contact)
        itemAddContact.isVisible = false
    }

    /**
     * Passes the controller's list through the same path as database rows, so filtering, sorting
     * and the adapter update stay in one place.
     */
    override fun onContactAdded(arrayList: ArrayList<UserRecentModel>) {
        Constant.showlog("Allcontactsarray onContactAdded setAdapter  List size " + arrayList.size)
        setAllConstant(arrayList)
    }

    // init id view listener and data
    private fun setIdView() {

        // Order matters: the layout manager, controller and userId must exist before the text
        // watcher or any load can call setAdapter.
        Constant.showlog("onTextChanged setIdView call   ")
        binding.includeToolBarMain.txtTabNameToolbar.text = resources.getString(R.string.tab_text_3)
        // setting with layout manager
        binding.recycleViewAllConstant.layoutManager = LinearLayoutManager(activity).also {
            linearManager = it
        }
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this)
        binding.includeToolBarMain.imgGroupCall.setOnClickListener(this)
        binding.includeToolBarMain.imgGroupCall.visibility = View.VISIBLE
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)
        binding.includeToolBarMain.imgAudioCall.setOnClickListener(this)
        binding.includeToolBarMain.imgAudioCall.visibility = View.VISIBLE
        // Resetting countPage to 1 makes the next setAdapter create a fresh adapter for the
        // freshly created view.
        countPage = 1
        contactsarrayList.clear()

        allConstantController =
            ContactsController(
                requireActivity(),
                binding.linearAllConstant,
                this
            )
        // userId is compared with each row's user_id to keep the logged-in user in the list and to
        // leave them out of calls.
        userId = Prefrence.getStringPreference(requireActivity(), "userId").toString()

        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The clear icon is visible only while the search box has text.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
            }

            // setFilterValue returns the number of matches, or null while no adapter exists. Only
            // a real 0 shows the no-contact text, so typing before the first load keeps it hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constant.showlog("onTextChanged ContactsAdapter   " + s)
                val ln: Int? = allConstantAdapter?.setFilterValue(
                    binding.includeEditTextLayout.edSearchView.text.toString().lowercase(Locale.getDefault())
                        .trim())
                Constant.showlog("onTextChanged ContactsAdapter size  " + ln)
                if (ln != null && ln == 0) {
                    binding.txtNoContactFound.visibility = View.VISIBLE
                    Constant.showlog("onTextChanged ContactsAdapter size IF " + binding.txtNoContactFound.visibility)
                } else {
                    binding.txtNoContactFound.visibility = View.GONE
                    Constant.showlog("onTextChanged ContactsAdapter size Else " + binding.txtNoContactFound.visibility)
                }

                Constant.showlog("onTextChanged ContactsAdapter size  " + ln)

            }
        })

        // The toolbar's more button shows a refresh icon, and onClick maps it to onRefresh.
        binding.includeToolBarMain.imgMoreToolbar.setImageResource(R.drawable.ic_refresh_black)
        binding.includeToolBarMain.imgGroupCall.visibility = View.VISIBLE
        binding.includeToolBarMain.imgAudioCall.visibility = View.VISIBLE
        askPermission = true


    }

    lateinit var bottomMenu: BottomSheet
    /**
     * Builds a bottom sheet from the same menu resource. Its listener receives the menu item id as
     * which, so the ids compare directly.
     */
    private fun showBottomMenu() {

        val cBottomSheet =
            BottomSheet.Builder(requireActivity())

        cBottomSheet.sheet(R.menu.menu_all_contacts)
        cBottomSheet.listener(DialogInterface.OnClickListener { dialog, which ->
            Constant.showlog("GroupFragment showBottomMenu onDismiss dialog which $which");
            when (which) {
                R.id.action_add_contact -> {
                    val intent = Intent(activity, AllContactsActivity::class.java)
                    // Request code 1000 is matched in onActivityResult, which refreshes after
                    // RESULT_OK.
                    startActivityForResult(intent, 1000)
                }
                R.id.action_refresh -> onRefresh()
            }
        })
        cBottomSheet.setOnDismissListener(DialogInterface.OnDismissListener {
            Constant.showlog("GroupFragment showBottomMenu onDismiss onDismiss")
        })
        bottomMenu = cBottomSheet.build()

        val frontendChatConfiguration: FrontendChatConfiguration? =
            ApplicationClass.frontendChatConfiguration
        var showCreateGroup = false
        // With no configuration loaded the add-contact entry stays hidden; otherwise
        // showAddContacts decides.
        if (frontendChatConfiguration != null) {
            showCreateGroup = frontendChatConfiguration.showAddContacts
        }

        val menuItem2: MenuItem? = bottomMenu.menu?.findItem(R.id.action_add_contact)
        menuItem2?.isVisible = showCreateGroup
        // The visibility change is made after build, so the sheet is invalidated before it is
        // shown.
        bottomMenu.invalidate()
        bottomMenu.show()

    }


    /**
     * Keeps only rows with is_contact == 1 plus the logged-in user. For example, a row for userId
     * with is_contact 0 stays, and another user with is_contact 0 is dropped.
     */
    override fun setAllConstant(arrayList: ArrayList<UserRecentModel>) {
        loading = arrayList.size > 14
        contactsarrayList.clear()
        contactsarrayList.addAll(arrayList.filter { it.is_contact == 1 || it.user_id.equals(userId) })
        contactsarrayListTemp.clear()
        contactsarrayListTemp.addAll(contactsarrayList)

        Constant.showlog("Allcontactsarray ContactsAdapter equals contactsarrayList size " + contactsarrayList.size)
        // Clearing the refresh flag here means later loads go back to the background path until
        // the next onRefresh.
        isRefreshCall = false
        binding.contentLoadingProgressBar.visibility = View.GONE
        setAdapter(contactsarrayListTemp)

    }

    /**
     * Each toolbar view is matched by identity. The more button refreshes, and the two call
     * buttons start video and audio group calls.
     */
    override fun onClick(view: View?) {
        if (view == binding.includeToolBarMain.imgMoreToolbar) {
            onRefresh()
        } else if (view == binding.includeToolBarMain.imgGroupCall) {
            groupCall()
        } else if (view == binding.includeToolBarMain.imgAudioCall) {
            // Audio Call
            audioCall()
        } else if (view == binding.includeEditTextLayout.ivClearSearch) {
            // Clearing the text fires the watcher, which refilters with an empty query over the
            // list that was just reloaded.
            checkDatabaseUserList()
            binding.includeEditTextLayout.edSearchView.text?.clear()
        }
    }

    /**
     * Only registered contacts can be called: the logged-in user and entries without a user_id,
     * such as phone-book-only rows, are skipped.
     */
    fun audioCall() {
        val contactsarrayListNew: java.util.ArrayList<UserRecentModel> = java.util.ArrayList()
        for (item in contactsarrayList) {
            if (!item.user_id.equals(userId)) {
                if (!item.user_id.isNullOrEmpty()) {
                    contactsarrayListNew.add(item)
                }
            }
        }
        Constant.showlog(" UserDataSource getUserList imgGroupCall contactsarrayListNew " + contactsarrayListNew.size)
        GroupCallActivity.start(requireActivity(), "audio", contactsarrayListNew, null)
    }

    /**
     * Phone-book entries with no user_id have nothing to chat with, so the tap is ignored.
     */
    override fun callByChanalList(userRecentModel: UserRecentModel) {
        val channelId = userRecentModel.user_id
        if (channelId.isNullOrEmpty()) {
            return
        }
        Constant.startNewChatFromUserID(
            requireContext(),
            userRecentModel
        )
    }

    fun openChatScreen(userRecentModel: Message) {
        Constant.showlog("TAG MainActivity AllContact openChatScreen 1 " + userRecentModel.getChannelId())
        Constant.showlog("TAG MainActivity AllContact openChatScreen 2 " + userRecentModel.getChannel()?.getId())
        // Emptying the search box resets the adapter filter through the text watcher before the
        // chat opens.
        binding.includeEditTextLayout.edSearchView.setText("")
        activity?.let {
            ChatMessageActivity.startChatMessage(it, userRecentModel)
        }

    }

    /**
     * Rebuilds the shown list from the database on each call. The argument only appears in the
     * log, so callers cannot pass a different list to display. It returns early when the fragment
     * is detached, because requireActivity would throw.
     */
    private fun setAdapter(contactsarrayList: ArrayList<UserRecentModel>) {

        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  List size " + contactsarrayList.size)
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  time start " + Date())
        if (activity == null) {
            return
        }
        val userDataSource =
            UserDataSource(requireActivity())
        userDataSource.open()
        // Every stored user is read, not only contacts. The is_contact filter comes after the
        // phone-book merge below.
        val contactsarray: ArrayList<UserRecentModel> = userDataSource.getUserList()
        DatabaseManager.close()

        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarray  contactsarray.size " + contactsarray.size)
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarray  userContactsList.size " + ApplicationClass.userContactsList.size)

        // local contacts that are not registered users
        val userContactsListlocal = ArrayList<UserRecentModel>()

        val localContactList = this.localContactList
        for (i in 0 until localContactList.size) {
            // The match key is the phone book's national number ("9876543210"): a registered user
            // matches when its stored user_name (kept without the country code) contains it.
            val currentLocalUserNumber = localContactList[i].user_name
            val userContactIndex =
                contactsarray.indexOfFirst { it.user_name.contains(currentLocalUserNumber) }
            // A phone-book entry that no registered user matches is kept as an invite-only row.
            if (userContactIndex == -1) {
                userContactsListlocal.add(localContactList[i])
            } else {
                // A matched registered user takes the name from the phone book, so the list shows
                // the user's own naming. This also changes the object later stored in
                // ApplicationClass.userContactsList.
                contactsarray[userContactIndex].full_name = localContactList[i].full_name

            }
        }

        val arrayList = ArrayList<UserRecentModel>()

        // Same filter as setAllConstant: contacts plus the logged-in user.
        for (i in contactsarray) {
            if (i.is_contact == 1 || i.user_id.equals(userId)) {
                arrayList.add(i)
            }
        }

        this.contactsarrayList = arrayList
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarrayList  size " + arrayList.size)
        Constant.showlog("Allcontactsarray ContactsAdapter setAdapter  time end " + Date())

        // pinned users are shown first
        val contactsarrayListSorted1 = ArrayList<UserRecentModel>()

        for (i in arrayList) {
            if (i.isPinned) {
                contactsarrayListSorted1.add(i)
            }
        }

        // Pinned rows are removed, the rest are sorted by lowercase name, and the sorted pinned
        // rows are inserted at the front. For example, pinned Zed with unpinned bob and Amy gives
        // Zed, Amy, bob. Phone-book-only rows, sorted the same way, follow at the end.
        this.contactsarrayList.removeAll(contactsarrayListSorted1)
        this.contactsarrayList.sortBy { it.full_name.lowercase() }
        contactsarrayListSorted1.sortBy { it.full_name.lowercase() }
        this.contactsarrayList.addAll(0, contactsarrayListSorted1)

        userContactsListlocal.sortBy { it.full_name.lowercase() }
        this.contactsarrayList.addAll(userContactsListlocal)
        // Shares every stored user, contact or not, after the name replacement above.
        ApplicationClass.userContactsList = contactsarray

        // After the first adapter is created countPage becomes 2, so later rebuilds reuse it
        // through updateData until something resets countPage to 1.
        if (countPage == 1) {
            allConstantAdapter =
                ContactsAdapter(
                    requireActivity(),
                    this.contactsarrayList,
                    this
                )
            binding.recycleViewAllConstant.adapter = allConstantAdapter
            countPage++
        } else {
            allConstantAdapter?.updateData(this.contactsarrayList)
        }
        // Reapplies whatever is typed in the search box, so a reload does not lose the current
        // filter.
        allConstantAdapter?.let {
            it.setFilterValue(
                binding.includeEditTextLayout.edSearchView.text.toString().lowercase()
                    .trim())
        }
        allConstantAdapter?.isPinVisible = true
        allConstantAdapter?.showCallingButtons = true
        allConstantAdapter?.notifyDataSetChanged()

        // The no-contact text follows the full list size here, while the text watcher sets it from
        // the filtered size.
        if (this.contactsarrayList.size == 0) {
            binding.txtNoContactFound.visibility = View.VISIBLE
        } else {
            binding.txtNoContactFound.visibility = View.GONE
        }
    }

    /**
     * Forces a full reload: device contacts are read again on this thread, a new adapter is
     * created, and the search box is emptied. Any exception, such as requireActivity failing while
     * detached, ends the refresh silently.
     */
    override fun onRefresh() {
        try {
            askPermission = true
            isRefreshCall = true
            countPage = 1

            checkDatabaseUserList()

            binding.includeEditTextLayout.edSearchView.setText("")

        } catch (e: Exception) {
            return
        }

    }




    /**
     * Loads stored users first so the list appears at once. Device contacts are loaded only when
     * the stored day string under pref_contact differs from today's formatted date or a refresh is
     * pending. If the database is empty, device contacts are always loaded in a coroutine.
     */
    fun checkDatabaseUserList() {

        val userDataSource = UserDataSource(requireActivity())
        userDataSource.open()
        // The field is replaced by the database list, and setAllConstant later fills it with the
        // filtered copy.
        contactsarrayListTemp = userDataSource.getUserList()
        DatabaseManager.close()

        Constant.showlog(" checkDatabaseUserList getUserList  local Local Contact size contactsarrayListTemp " + contactsarrayListTemp.size)
        Constant.showlog(" checkDatabaseUserList getUserList localContactList size " + localContactList.size)
        Constant.showlog(" checkDatabaseUserList getUserList contactsarrayListTemp isRefreshCall " + isRefreshCall)

        // set contacts from DB and load the device contacts in the background
        if (contactsarrayListTemp.size > 0) {
            Constant.showlog("checkDatabaseUserList  if if if contactsarrayListTemp    " + contactsarrayListTemp.size)

            // For example, a value stored for an earlier day differs from today's DATE_DD_MMM_YY
            // string, so the phone book is read again. A value equal to today's skips the read
            // unless it is a refresh.
            if (
                Prefrence.getStringPreference(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.pref_contact)
                ) != Constant.getFormatedDate(
                    Date(), Constant.DATE_DD_MMM_YY
                ) ||
                isRefreshCall || contactsarrayListTemp.size == 0
            ) {
                localContactList = ApplicationClass.localContactList

                // A refresh loads on the calling thread so the device contacts are present before
                // setAllConstant merges them. Other loads run on GlobalScope and do not block the
                // screen.
                if (isRefreshCall) {
                    loadConotacts(isRefreshCall)
                } else {
                    GlobalScope.launch { loadConotacts(isRefreshCall) }
                }
            }
            binding.contentLoadingProgressBar.visibility = View.GONE
            // Runs after the load on refresh, but usually before the background load finishes
            // otherwise, so those new device contacts show only on a later rebuild.
            setAllConstant(contactsarrayListTemp)
            Constant.showlog(" checkDatabaseUserList getUserList  local setAllConstant localContactList 11 " + localContactList.size)
        } else {
            Constant.showlog(" checkDatabaseUserList setAllConstant  else else   localCount    Application localContactList == " + ApplicationClass.localContactList.size)
            // The flag is copied first because setAllConstant below clears isRefreshCall before
            // the coroutine reads it.
            val refresh = isRefreshCall
            if (ApplicationClass.localContactList.size > 0) {
                binding.contentLoadingProgressBar.visibility = View.GONE
                setAllConstant(contactsarrayListTemp)
            }
            // With an empty database the device contacts are always loaded, in the background.
            GlobalScope.launch { loadConotacts(refresh) }
        }
        Constant.showlog(" checkDatabaseUserList getUserList  local contacts localContactList 22 " + localContactList.size)

    }

    /**
     * Runs on the main thread for a refresh and on a GlobalScope worker otherwise. It returns at
     * once when the fragment has no activity.
     */
    fun loadConotacts(isRefreshCall: Boolean) {

        if (ContextCompat.checkSelfPermission(
                activity ?: return,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // Permission requests must come from the UI thread. The load below still runs without
            // waiting for the answer.
            activity?.runOnUiThread {
                permissionIfNeeded(Manifest.permission.READ_CONTACTS)
            }
        }
        val localCount = ApplicationClass.localContactList.size

        // The controller's result replaces the fragment's list, and isRefreshCall is passed
        // through so the controller can choose a fresh read.
        localContactList = allConstantController.getContacts(isRefreshCall) as ArrayList<UserRecentModel>

        Constant.showlog(" checkDatabaseUserList setAllConstant   loadConotacts   localCount  " + localCount + "   == " + localContactList.size)
        // Published so later checkDatabaseUserList calls can reuse it without reading the phone
        // book again.
        ApplicationClass.localContactList = localContactList
        allConstantController.uploadContacts(localContactList)

        Constant.addLoginUserInLocalContacts()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Constant.showlog("AllContactsActivity onActivityResult resultCode = $resultCode")

        // refresh after returning from AllContactsActivity
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    /**
     * Any result, granted or not, switches off further automatic requests until setIdView or
     * onRefresh sets askPermission again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Constant.showlog("AllContactsActivity AllContactsFragment onRequestPermissionsResult  ")
        askPermission = false
        if (requestCode == 1) {
            val perms = HashMap<String, Int>()
            // READ_CONTACTS is seeded as granted, so results that leave it out, such as empty
            // arrays, still count as granted and load contacts.
            perms[Manifest.permission.READ_CONTACTS] = PackageManager.PERMISSION_GRANTED
            for (i in permissions.indices) {
                perms[permissions[i]] = grantResults[i]
            }
            if (perms[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED) {
                Constant.showlog("AllContactsActivity AllContactsFragment onRequestPermissionsResult  PERMISSION_GRANTED ")
                loadConotacts(true)
            } else {
                // On denial the dialog offers a settings button through DialogClickListener2 with
                // code 1, and it cannot be dismissed by tapping outside.
                val builder = context?.let { AlertDialog.Builder(it) }
                builder?.setTitle(resources.getString(R.string.all_contacts_permission_required))
                    ?.setMessage(resources.getString(R.string.all_contacts_forcefully_denied_few_permission_open_settings_and_allow_them))
                    ?.setPositiveButton(resources.getString(R.string.actionbar_title_settings), DialogClickListener2(this, 1))
                    ?.setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
                    ?.setCancelable(false)
                    ?.create()
                    ?.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The index is looked up in the shown list. The flag is also stored in user_info, from which
     * setAdapter rebuilds the list, so the entry moves into or out of the pinned block at the top.
     */
    override fun onUserPin(userId: String, isPinned: Boolean) {
        Constant.showlog(TAG + "AllContactsActivity AllContactsFragment onUserPin ")
        // userId here is the parameter, which shadows the logged-in user's field. If the user is
        // not in the shown list, nothing is updated.
        val index = contactsarrayList.indexOfFirst { it.user_id.equals(userId) }
        Constant.showlog("AllContactsActivity AllContactsFragment onUserPin  userId = " + userId)
        if (index != -1) {
            Constant.showlog("AllContactsActivity AllContactsFragment onUserPin  index = " + index)
            contactsarrayList[index].setIsPinned(isPinned)
            // The database write and the rebuild run on the UI thread. The rebuild reads the
            // database again, so the new pin state decides the row's position.
            activity?.runOnUiThread {
                UserDataSource(requireActivity()).run { open(); getDatabase().update("user_info", ContentValues().apply { put("is_pinned", isPinned) }, "userId = ?", arrayOf(userId)) }
                DatabaseManager.close()
                allConstantAdapter?.notifyItemChanged(index)
                setAdapter(contactsarrayList)
            }
        }
    }

    /**
     * Same selection as audioCall, but the call starts as video.
     */
    fun groupCall() {
        val contactsarrayListNew: java.util.ArrayList<UserRecentModel> = java.util.ArrayList()
        for (item in contactsarrayList) {
            if (!item.user_id.equals(userId)) {
                if (!item.user_id.isNullOrEmpty()) {
                    contactsarrayListNew.add(item)
                }
            }
        }
        Constant.showlog(" UserDataSource getUserList imgGroupCall contactsarrayListNew " + contactsarrayListNew.size)
        GroupCallActivity.start(requireActivity(), "video", contactsarrayListNew, null)
    }

    /**
     * true shows the list and false removes it from layout.
     */
    fun hideRecyclerView(isVisible: Boolean) {
        if (isVisible) {
            binding.recycleViewAllConstant.visibility = View.VISIBLE
        } else {
            binding.recycleViewAllConstant.visibility = View.GONE
        }

    }

    /**
     * Builds a popup whose add-contact entry is hidden, then opens the bottom sheet, where the
     * configuration decides that entry.
     */
    fun openMenu(actionView: View) {

        popupMenu = PopupMenu(requireActivity(), actionView)
        popupMenu!!.inflate(R.menu.menu_all_contacts)
        popupMenu!!.menu.findItem(R.id.action_add_contact).isVisible = false
        popupMenu!!.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
            R.id.action_add_contact -> {
                val intent = Intent(activity, AllContactsActivity::class.java)
                startActivityForResult(intent, 1000)
            }
                R.id.action_refresh -> {
                    onRefresh()
                }
            }
            true
        }
        showBottomMenu()

    }

    /**
     * The pin action toggles the row's current state through the chat controller. Every other
     * action only does something for rows without a user_id.
     */
    override fun callToUser(userRecentModel: UserRecentModel, action: String) {
        Constant.showlog("Allcontactsarray callToUser action " + action)
        if (action == Constant.ContactsAdapter_click_action_pin) {
            Constant.showlog("iconClick iconClick action " + action)
            ApplicationClass.chatMessageController?.pinChat(
                requireActivity(),
                "user",
                "",
                userRecentModel.user_id,
                !userRecentModel.isPinned,
                binding.linearAllConstant,
                IconClickCallback()
            )
        } else {

            // {user_name} in the configured share message is replaced by the logged-in user's full
            // name. With no configured message the invite text is null.
            val form = Constant.getLoginUser(requireActivity()).full_name
            val inviteText =
                ApplicationClass.frontendChatConfiguration?.shareAppMessage?.replace("{user_name}", form)
            Constant.showlog("inviteText iconClick inviteText  $inviteText")

            // Only phone-book-only rows, which have no user_id, can be invited. For these the add
            // action opens the system share chooser with the text.
            if (userRecentModel.user_id.isNullOrEmpty()) {
                if (action.equals(Constant.ContactsAdapter_click_action_add, true)) {

                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, inviteText)

                    startActivity(Intent.createChooser(sendIntent, "Invite Friend Via"))

                } else if (action.equals(Constant.ContactsAdapter_click_action_share, true)) {

                }
            }
        }
    }


    /**
     * Asks the server for the one-to-one channel with this user and shows a progress dialog.
     * UserChatOpenCallback receives the original model and this fragment to handle the response.
     */
    fun getContactByUserId(userRecentModelTemp: UserRecentModel) {
        Constant.showProgressDialog(requireContext(), requireContext().getString(R.string.dialog_text), false)
        val userModel = UserRecentModel()
        // Only name, id and user name are copied. A null field becomes the string "null" through
        // toString.
        userModel.full_name = userRecentModelTemp.full_name.toString()
        userModel.user_id = userRecentModelTemp.user_id.toString()
        userModel.user_name = userRecentModelTemp.user_name.toString()

        val user = ChannelByUser()
        user.setUser(userModel)
        val call = ApiInterface.APIRest.create()
            .find(Constant.getAuthHeader(requireActivity()), user)
        call.enqueue(
            UserChatOpenCallback(
                userRecentModelTemp,
                this
            )
        )
    }

    /**
     * Opens a chat with a contact. It uses a stored channel when one exists, creates a local
     * channel when offline, and otherwise asks the server through getContactByUserId.
     */
    fun getLocalChannel(userRecentModelTemp: UserRecentModel) {
        Constant.showlog("Allcontactsarray ContactsAdapter getLocalChannel ")
        val channelDataSource = ChannelDataSource(requireContext())
        channelDataSource.open()
        // channel type 3 is a chat with oneself, 0 a chat with another user
        val type = if (userRecentModelTemp.user_id!! == userId) 3 else 0
        // The contact's user_id is given for both receiver arguments, and type picks self chat or
        // one-to-one.
        val channel = channelDataSource.getChannelByReceivers(
            type,
            userRecentModelTemp.user_id!!,
            userRecentModelTemp.user_id!!
        )
        DatabaseManager.close()

        val message = Message()
        // A stored channel opens directly, without network access.
        if (channel != null) {
            Constant.showlog("Allcontactsarray ContactsAdapter if channel 1  " + channel.id)
            Constant.showlog("Allcontactsarray ContactsAdapter if channel 2  " + channel.channelType + " --- " + type)
            Constant.showlog("Allcontactsarray ContactsAdapter if channel 3  " + channel.channelName)
            Constant.showlog("Allcontactsarray ContactsAdapter if channel 4  " + channel.users!!.size)

            message.setId(channel.id!!)
            message.setUserId(userRecentModelTemp.user_id.toString())
            // A self chat is searched by channel id and name, and any other chat by the contact's
            // id and name.
            if (type == 3) {
                message.setsearchUserId(channel.id!!)
                message.setsearchUserName(channel.channelName.toString())
            } else {
                message.setsearchUserId(userRecentModelTemp.user_id.toString())
                message.setsearchUserName(userRecentModelTemp.full_name!!)
                // The channel name is set to the contact's name on this object only. It is not
                // written back to the database here.
                channel.channelName = userRecentModelTemp.full_name.toString()
            }

            message.setChannel(channel)

            openChatScreen(message)
        } else {
            Constant.showlog("Allcontactsarray ContactsAdapter channel channel null ")
            if (!Constant.isConnectingToInternet(requireActivity())) {
                // offline: create a local channel
                val newChannel = Channel()
                // The id prefix "new-" plus the current UTC time marks a channel made offline.
                newChannel.setId("new-" + Constant.currentUtcTime)
                message.setId(newChannel.getId()!!)
                message.setUserId(userRecentModelTemp.user_id.toString())
                message.setsearchUserId(userRecentModelTemp.user_id.toString())
                newChannel.channelType = type

                val arUsers: ArrayList<UserRecentModel> = ArrayList()
                arUsers.add(userRecentModelTemp)
                // The channel holds both the contact and the logged-in user. For a self chat these
                // are the same person.
                arUsers.add(Constant.getLoginUser(requireContext()))
                newChannel.setUsers(arUsers)

                if (type == 3) {
                    // For a self chat the name gets a suffix, so a user named A sees "A (Me)".
                    newChannel.channelName = userRecentModelTemp.full_name + " (Me)"
                } else {
                    newChannel.channelName = userRecentModelTemp.full_name.toString()
                }

                message.setChannel(newChannel)

                message.setsearchUserName(userRecentModelTemp.full_name!!)

                val newChannelDataSource = ChannelDataSource(requireContext())
                newChannelDataSource.open()
                newChannelDataSource.insertChannel(newChannel)

                DatabaseManager.close()

                openChatScreen(message)

                // After the chat screen is started, a recent entry with an empty message and
                // priority -1 is stored for the new channel.
                val recentNewModel = RecentNewModel()
                recentNewModel.channel_id = newChannel.getId()
                recentNewModel.channel = newChannel
                recentNewModel.message = Message()
                recentNewModel.message_id = ""
                recentNewModel.priority = -1
                recentNewModel.user_id = userId

                val recentDataSource = RecentDataSource(requireContext())
                recentDataSource.open()
                recentDataSource.insertRecent(recentNewModel)

                DatabaseManager.close()
            } else {
                getContactByUserId(userRecentModelTemp)
            }
        }
    }


    companion object {
        /**
         * Opens this app's system settings page. NEW_TASK is added to the intent, and the package
         * comes from the fragment's context.
         */
        @JvmStatic fun openAppSettings(fragment: AllContactsFragment, dialog: DialogInterface, which: Int) = with(fragment) {
                        val intent = Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", context?.packageName, null)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
        }
    }
}
