/*
 * Lets the user pick contacts, either to start a new group, to add members to an existing group,
 * or to pre-fill a copy of an existing group. The intent extras chosen in setView decide the mode.
 * Contacts come from the local database, or, when that is empty, from the server through
 * ContactsController, whose callbacks lead back into setAllConstant and setAdapter. Three lists
 * are shared by every handler: contactsarrayList holds all loaded contacts, contactsarrayListTemp
 * holds search matches, and selectedarrayList holds the chosen members. The is_select flag on the
 * shared model objects keeps the lists and both adapters in step. The Next button either calls the
 * addUsers API or opens CreateSubGroupActivity for result 1001, and onActivityResult brings that
 * screen's edited selection back.
 */
package com.app.aaochat.activities

import android.Manifest.permission.READ_CONTACTS
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.app.aaochat.EditorActionListener
import android.view.KeyEvent
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChannelCallListener
import com.app.aaochat.adapter.ContactsListAdapter
import com.app.aaochat.adapter.GroupMemberSelectListener
import com.app.aaochat.adapter.SelectGroupMember
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityCreateGroupBinding
import com.app.aaochat.interFace.AllConstantResponse
import com.app.aaochat.model.CreateGroupJsonModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R
import java.util.Locale

/**
 * Serves as its own listener for clicks, contact-controller callbacks, toggles in the contact list
 * and removals from the selected-member strip.
 */
class CreateGroupActivity : BaseActivity(), View.OnClickListener, AllConstantResponse,
    ChannelCallListener, GroupMemberSelectListener {
    /**
     * Built in setAdapter only when countPage is 1; later pages only notify it.
     */
    var contactsAdapter: ContactsListAdapter? = null
    lateinit var userId: String
    /**
     * Created lazily by setSelectedAdapter over the selectedarrayList instance itself, so changes
     * to that list show after a notify.
     */
    var selectGroupMember: SelectGroupMember? = null
    lateinit var allConstantController: ContactsController
    /**
     * Read from the intent in setView; when true, callNextIntent posts the selection to the
     * addUsers API instead of opening the next screen.
     */
    var isTypeOfGroup: Boolean = false
    /**
     * When true, setView pre-selects every member of the passed group, and the flag is forwarded
     * to CreateSubGroupActivity.
     */
    var copyGroup: Boolean = false
    lateinit var binding: ActivityCreateGroupBinding
    var userProfileName: String = ""
    var uri: Uri? = null
    /**
     * Comes from the intent in add or copy mode and is sent with addUsers.
     */
    var channel_id: String = ""
    /**
     * Set to true by setAllConstant when a batch has more than 14 entries, and set back to false
     * whenever a search restarts paging.
     */
    var loading = false

    /**
     * Built when the field is initialised with the activity as context, and attached to the
     * recycler views in setView.
     */
    var linearLayoutManager = LinearLayoutManager(this)
    var horizontalLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

    var contactsarrayList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Search matches, rebuilt on every non-empty query; setAllConstant also reads them to flag
     * matching items.
     */
    var contactsarrayListTemp: ArrayList<UserRecentModel> = ArrayList()
    var selectedarrayList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Members already in the group, used in add mode to refuse selecting them again.
     */
    var memberArrayList: ArrayList<UserRecentModel> = ArrayList()
    /**
     * Page 1 means a fresh load: setAllConstant clears the list and setAdapter builds a new
     * adapter; other values append to the list and only notify.
     */
    var countPage = 1
    companion object {
        /** Opens the create-group screen; the body is in CreateGroupLauncher. */
        @JvmStatic
        fun startCreateGroup(activity: FragmentActivity) = CreateGroupLauncher.startCreateGroup(activity)

        /**
         * Runs inside the activity's scope, so countPage and loading are the activity's fields; an
         * IME search action resets paging, and the function returns false in every case.
         */
        @JvmStatic fun performSearch(activity: CreateGroupActivity, v: TextView, actionId: Int, event: KeyEvent?) = with(activity) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                countPage = 1
                loading = false
            }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_group
        )
        // Assigning this replaces all system UI flags with the light-status-bar flag alone, which
        // gives dark status icons on the coloured bar set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.background_color_selected_user_item
        )
        // Every mode, listener and the first contact load depend on the binding being set just
        // above.
        setView()
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Takes either the full list or the search results and shows it in the contact list.
     */
    private fun setAdapter(contactsarrayList: ArrayList<UserRecentModel>) {
        Constant.showlog("callSearchRecent ContactsAdapter  contactsarrayList==> " + contactsarrayList.size)

        // Sets is_select on each shown contact whose user_id is in selectedarrayList, so
        // selections survive searches and reloads; contacts not in the selection keep whatever
        // flag they already have.
        for (j in 0 until selectedarrayList.size) {
            for (i in 0 until contactsarrayList.size) {
                if (selectedarrayList.get(j).user_id.equals(
                        contactsarrayList.get(i).user_id)) {
                    contactsarrayList.get(i).is_select = true
                }
            }
        }
        // On later pages the existing adapter is only notified, so the list passed in must be the
        // one that adapter already holds.
        if (countPage == 1) {
            contactsAdapter = ContactsListAdapter(
                this@CreateGroupActivity, contactsarrayList, this@CreateGroupActivity)
            binding.recycleViewMemberList.adapter = contactsAdapter
            contactsAdapter?.notifyDataSetChanged()
        } else {
            contactsAdapter?.notifyDataSetChanged()
        }


        // Same rule as setSelectedCount: the strip background shows only while at least one member
        // is selected.
        if (selectedarrayList.size > 0) {
            binding.viewBackground.visibility = View.VISIBLE
        } else {
            binding.viewBackground.visibility = View.GONE
        }

        // An empty list, for example a search with no match, shows the no-group text.
        if (contactsarrayList.size > 0) {
            binding.txtNoGroup.visibility = View.GONE
        } else {
            binding.txtNoGroup.visibility = View.VISIBLE
        }
    }

    private fun setView() {
        isTypeOfGroup = intent.getBooleanExtra(resources.getString(R.string.create_group), false)
        copyGroup = intent.getBooleanExtra(Constant.createGroupActivity_intentData_key_copyGroup, false)

        //isTypeOfGroup  :- true when add new member in group
        if (isTypeOfGroup == true) {
            binding.includeSearchUserList.txtNewGroupName.text =
                resources.getString(R.string.update_group)
            // getStringExtra returns null when the extra is absent, and toString then turns it
            // into the text "null".
            channel_id = intent.getStringExtra(getString(R.string.channel_id)).toString()
            userProfileName = intent.getStringExtra(getString(R.string.userProfileName)).toString()
            // The group member list extra must be present: a null value fails this cast and
            // crashes the screen.
            memberArrayList =
                intent.getSerializableExtra(getString(R.string.group_user_list)) as ArrayList<UserRecentModel>
        }
        // If both flags are set, this header text replaces the update header and the selection is
        // pre-filled as well.
        if (copyGroup == true)
        {
            binding.includeSearchUserList.txtNewGroupName.text = getString(R.string.create_duplicate_group)
            channel_id = intent.getStringExtra(getString(R.string.channel_id)).toString()
            userProfileName = intent.getStringExtra(getString(R.string.userProfileName)).toString()
            val groupUserList = intent.getSerializableExtra(getString(R.string.group_user_list)) as ArrayList<UserRecentModel>
            // Every existing member starts selected and is shown in the strip before any contacts
            // load; setAdapter later marks the matching rows.
            selectedarrayList.addAll(groupUserList)
            for (j in 0 until selectedarrayList.size) {
                selectedarrayList.get(j).is_select=true
            }
            setSelectedAdapter()
            setSelectedCount()
        }

        binding.recycleViewMemberList.layoutManager = linearLayoutManager
        binding.recycleViewSelectMember.layoutManager = horizontalLayoutManager
        binding.includeSearchUserList.searchView.setOnClickListener(this)
        binding.includeSearchUserList.imgBackSearch.setOnClickListener(this)
        binding.floatingNext.setOnClickListener(this)
        binding.includeSearchUserList.imgSearchView.setOnClickListener(this)
        binding.includeSearchUserList.ivClear.setOnClickListener(this)

        // Must be read before getContacts runs below, because it filters the logged-in user out by
        // this id.
        userId = Prefrence.getStringPreference(this, "userId").toString()
        binding.includeSearchUserList.searchView.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constant.showlog("onTextChanged ContactsAdapter onTextChanged  " + s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit, clearing included, goes back to page 1 and filters again, and the clear
            // icon shows only while there is text.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.length > 0) {
                    binding.includeSearchUserList.ivClear.visibility = View.VISIBLE
                } else {
                    binding.includeSearchUserList.ivClear.visibility = View.GONE
                }
                Constant.showlog("onTextChanged ContactsAdapter onTextChanged  " + editable.toString())
                countPage = 1
                loading = false
                callSearchRecent()
            }
        })

        binding.includeSearchUserList.searchView.setOnEditorActionListener(EditorActionListener(this, 1))

        // Created before getContacts, which may call callAllContacts on it when the local database
        // is empty.
        allConstantController = ContactsController(this, binding.linearCreateGroup, this)

        getContacts()

        // The permission result is handled in onRequestPermissionsResult under request code 1.
        permissionIfNeeded(READ_CONTACTS)
    }

    /**
     * Sends every selected user together with channel_id in a single request; CreateGroupCallback
     * handles the reply. With no connection it only shows a network error.
     */
    fun addUsersToGroup() {
        if (Constant.isConnectingToInternet(this)) {
            Constant.showProgressDialog(this, resources.getString(R.string.dialog_text), false)
            var addUsersToGroup: CreateGroupJsonModel = CreateGroupJsonModel()
            addUsersToGroup.setUsers(selectedarrayList)
            addUsersToGroup.setchannel_id(channel_id)
            val apiCall =
                ApiInterface.APIRest.create()
                    .addUsers(Constant.getAuthHeader(this), addUsersToGroup)
            apiCall.enqueue(CreateGroupCallback(this))
        } else {
            Constant.showmessage(binding.linearCreateGroup, getString(R.string.error_network))
        }
    }

    /**
     * Called by the contact adapter when a row is toggled; position is the row index in that
     * adapter.
     */
    override fun callByChanalList(
        userRecentModel: UserRecentModel,
        position: Int,
        isSelected: Boolean) {
        Constant.showlog(
            "CreateGroupActivity ContactsAdapter callByChanalList boolean  " + isSelected
        )
        Constant.showlog("CreateGroupActivity ContactsAdapter callByChanalList position  " + position)
        // Checks membership with contains, which relies on UserRecentModel equality rather than on
        // user_id as the other lookups do.
        if (isTypeOfGroup == true && memberArrayList.contains(userRecentModel)) {
            Constant.showmessage(
                binding.linearCreateGroup, resources.getString(R.string.already_exist_in_group))
            return
        }
        if (isSelected == false) {
            userRecentModel.is_select = false
            // Removes the first entry with the same user_id; the break stops the loop right after
            // removeAt, so no index is reused.
            for (i in 0 until selectedarrayList.size) {
                if (selectedarrayList.get(i).user_id.equals(userRecentModel.user_id)) {
                    selectedarrayList.removeAt(i)
                    break
                }
            }
        } else {
            userRecentModel.is_select = true
            selectedarrayList.add(userRecentModel)
        }
        // The row is refreshed first, then the strip and the counter.
        contactsAdapter!!.notifyItemChanged(position)
        setSelectedAdapter()
        setSelectedCount()
    }

    override fun customOnBackPressed() {
        // A hidden header group means search mode is open, so back closes the search and restores
        // the header instead of leaving the screen.
        if (binding.includeSearchUserList.linearGroup.visibility == View.GONE) {
            Constant.hideKeyboard(this, binding.includeSearchUserList.searchView)
            binding.includeSearchUserList.linearGroup.visibility = View.VISIBLE
            binding.includeSearchUserList.searchView.visibility = View.GONE
            binding.includeSearchUserList.rlvSearch.visibility = View.GONE
            binding.includeSearchUserList.imgSearchView.visibility = View.VISIBLE
        }else{
            super.customOnBackPressed()
        }
    }

    //Loads the contact list, other than the logged-in user, from the local database
    fun getContacts() {
        //When the local database has no contacts, the full contact list is requested from the server instead.
        val userDataSource = UserDataSource(this)
        userDataSource.open()
        var s: String = ""
        val userData: ArrayList<UserRecentModel> =
            userDataSource.getUserList() as ArrayList<UserRecentModel>
        var tempdata = userData

        // Leaves out the logged-in user, so a database holding only that user counts as empty.
        tempdata = userData.filter { !it.user_id.equals(userId) } as ArrayList<UserRecentModel>
        // The database is closed before the result is used, on both branches.
        DatabaseManager.close()

        if (tempdata.size > 0) {
            binding.progressCreateGroup.visibility = View.GONE
            setAllConstant(tempdata)
        } else {
            // The server request is sent with the current page number as text; its results come
            // back through the controller's callbacks.
            s = countPage.toString()

            val progressBar: ProgressBar = binding.progressCreateGroup
            allConstantController.callAllContacts(s)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used by callNextIntent when it opens CreateSubGroupActivity.
        if (requestCode == 1001) {
            // Only a cancelled return (code 0) syncs the selection back; any other result code
            // means the group flow finished, so this screen closes as well.
            if (resultCode == 0) {
                Constant.showlog(
                    "onActivityResult   RESULT_CANCELED  " + data?.getSerializableExtra(
                        getString(R.string.group_user_list)).toString()
                )
                // With no member list in the result, the selection stays as it was.
                if (data?.getSerializableExtra(getString(R.string.group_user_list)) != null) {
                    val groupeditArrayList =
                        data?.getSerializableExtra(getString(R.string.group_user_list)) as ArrayList<UserRecentModel>
                    selectedarrayList.clear()
                    // An empty returned list means every member was removed, so each selected
                    // contact in the full list gets its flag cleared.
                    if (groupeditArrayList.isEmpty()) {
                        val temparrayList = arrayListOf<UserRecentModel>()
                        for (contact in contactsarrayList) {
                            if (contact.is_select == true) {
                                temparrayList.add(contact)
                            }
                        }
                        for (contact in temparrayList) {
                            contact.is_select = false
                        }
                    } else {
                        selectedarrayList.addAll(groupeditArrayList)
                        val temparrayList = arrayListOf<UserRecentModel>()
                        for (contact in contactsarrayList) {
                            if (contact.is_select == true) {
                                temparrayList.add(contact)
                            }
                        }
                        for (contact in temparrayList) {
                            // Contacts no longer in the returned selection are deselected, matched
                            // with contains on the model's equality.
                            if (!selectedarrayList.contains(contact))
                            {
                                contact.is_select = false
                            }
                        }
                    }
                    contactsAdapter?.notifyDataSetChanged()
                    setSelectedAdapter()
                    setSelectedCount()
                }
            } else {
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.includeSearchUserList.ivClear) {
            // Clearing the text fires afterTextChanged, which resets to page 1 and shows the full
            // list again.
            binding.includeSearchUserList.searchView.text?.clear()
        } else if (view == binding.includeSearchUserList.imgBackSearch) {
            customOnBackPressed()
        } else if (view == binding.floatingNext) {
            callNextIntent()
        } else if (view == binding.includeSearchUserList.imgSearchView) {
            // Enters search mode: the header group hides, the search field takes focus and the
            // keyboard opens.
            binding.includeSearchUserList.imgSearchView.visibility = View.GONE
            binding.includeSearchUserList.ivClear.visibility = View.GONE
            binding.includeSearchUserList.linearGroup.visibility = View.GONE
            binding.includeSearchUserList.searchView.visibility = View.VISIBLE
            binding.includeSearchUserList.rlvSearch.visibility = View.VISIBLE
            binding.includeSearchUserList.searchView.requestFocus()
            Constant.showKeyboard(this)
        }
    }

    //Filters the contacts by user name or full name using the search text
    private fun callSearchRecent() {
        // The query is lower-cased and trimmed, so "  AB " becomes "ab" and matches a user_name of
        // "cab".
        val query: String = binding.includeSearchUserList.searchView.text.toString().toLowerCase()
        val query1: String = query.trim()
        Constant.showlog("callSearchRecent ContactsAdapter  query==> " + query1)
        if (query1.isNotEmpty()) {
            contactsarrayListTemp.clear()
            for (item in 0 until contactsarrayList.size) {
                // A contact matches when either name contains the query; user_name must not be
                // null, while a null full_name becomes the text "null".
                if (contactsarrayList.get(item).user_name!!.lowercase(Locale.getDefault()).contains(
                        query1, true) ||
                    contactsarrayList.get(item).full_name.toString().lowercase(Locale.getDefault()).contains(
                        query1, true)
                ) {
                    contactsarrayListTemp.add(contactsarrayList.get(item))
                }
            }
            setAdapter(contactsarrayListTemp)
        } else {
            // A blank query hides the keyboard and shows the full list.
            Constant.hideKeyboard(this, binding.includeSearchUserList.searchView)
            setAdapter(contactsarrayList)
        }
    }

    /**
     * Ignores the list it is given and reloads from the local database, which is expected to hold
     * the newly added contacts.
     */
    override fun onContactAdded(arrayList: ArrayList<UserRecentModel>) {
        arrayList.size
        getContacts()
    }


    /**
     * This method use to listen the result of permission
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        // Request code 1 is the contacts permission; other codes go to the superclass.
        if (requestCode == 1) {
            Constant.showlog(" checkDatabaseUserList setAllConstant   loadConotacts   localCount     == ${grantResults.getOrNull(0)}")
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Read all the contacts from the user's contact book.
                val contactModelArrayList =
                    allConstantController.getContacts(true)
                Constant.showlog(" checkDatabaseUserList setAllConstant   loadConotacts   localCount     == ${contactModelArrayList.size}")
                ApplicationClass.localContactList = contactModelArrayList
                allConstantController.uploadContacts(contactModelArrayList)
                Constant.addLoginUserInLocalContacts()
            } else {
                // Without the contacts permission this screen cannot continue, so it shows a
                // message and closes.
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Called when a member is removed from the selected strip; both adapters must already exist,
     * because each is dereferenced with !!.
     */
    override fun selectGroupMemober(userRecentModel: UserRecentModel) {
        // Clears the flag on the first contact with that user_id, then removes the first matching
        // selected entry; each loop stops at its first match.
        for (item in 0 until contactsarrayList.size) {
            if (contactsarrayList.get(item).user_id.equals(userRecentModel.user_id)) {
                contactsarrayList[item].is_select = false
                contactsAdapter!!.notifyDataSetChanged()
                break
            }
        }
        for (item in 0 until selectedarrayList.size) {
            if (selectedarrayList.get(item).user_id.equals(userRecentModel.user_id)) {
                selectedarrayList.removeAt(item)
                selectGroupMember!!.notifyDataSetChanged()
                break
            }
        }
        setSelectedCount()
    }

    override fun setAllConstant(tempdata: ArrayList<UserRecentModel>) {
        var tempdata: ArrayList<UserRecentModel> = tempdata
        // More than 14 entries sets loading to true: a batch of 15 gives true, and 14 gives false.
        if (tempdata.size > 14) {
            loading = true
        } else {
            loading = false
        }
        // Page 1 replaces the list; any later page appends to it.
        if (countPage == 1) {
            contactsarrayList.clear()
        }
        // Contacts that also appear in the current search results get is_clickbleView set.
        for (j in 0 until contactsarrayListTemp.size) {
            for (i in 0 until tempdata.size) {
                if (tempdata.get(i).user_id.equals(
                        contactsarrayListTemp.get(j).user_id)) {
                    tempdata.get(i).is_clickbleView = true
                }
            }
        }
        contactsarrayList.addAll(tempdata)
        binding.progressCreateGroup.visibility = View.GONE
        setAdapter(contactsarrayList)
    }

    /**
     * Creates the strip adapter once and then only notifies it.
     */
    fun setSelectedAdapter() {
        if (selectGroupMember == null) {
            selectGroupMember = SelectGroupMember(this, selectedarrayList, this)
            binding.recycleViewSelectMember.adapter = selectGroupMember
        }
        // Posted so that scrolling runs after the list is laid out; with 3 selected it scrolls to
        // position 2, and with 0 or 1 it scrolls to position 0.
        binding.recycleViewSelectMember.post({

            if (selectedarrayList.size > 1) {
                binding.recycleViewSelectMember.smoothScrollToPosition(
                    selectedarrayList.size - 1
                )
            } else {
                binding.recycleViewSelectMember.smoothScrollToPosition(
                    0
                )
            }
        })
        selectGroupMember!!.notifyDataSetChanged()
    }

    fun setSelectedCount() {
        // For example, 3 chosen members give "3 selected".
        binding.includeSearchUserList.txtTotalMember.text =
            selectedarrayList.size.toString() + " selected"
        if (selectedarrayList.size > 0) {
            binding.viewBackground.visibility = View.VISIBLE
        } else {
            binding.viewBackground.visibility = View.GONE
        }
    }

    /**
     * An empty selection only shows a message in both modes.
     */
    private fun callNextIntent() {
        if (isTypeOfGroup == true) {
            if (selectedarrayList.size > 0) {
                addUsersToGroup()
            } else {
                Constant.showmessage(
                    binding.linearCreateGroup,
                    resources.getString(R.string.plese_select_one_contact)
                )
            }
        } else {
            if (selectedarrayList.size > 0) {
                val intent = Intent(this, CreateSubGroupActivity::class.java)
                intent.putExtra(
                    resources.getString(R.string.group_user_list),
                    selectedarrayList
                )
                intent.putExtra(
                    Constant.createSubGroupActivity_intentData_key_copyGroup,
                    copyGroup
                )
                // The next screen's result returns to onActivityResult under request code 1001.
                startActivityForResult(intent, 1001)
            } else {
                Constant.showmessage(
                    binding.linearCreateGroup,
                    resources.getString(R.string.plese_select_one_contact)
                )
            }
        }
    }
}
