/*
 * Shows the locally stored users as a searchable list and lets the user pick people for one of
 * three flows: adding a contact, adding members to the channel carried in the launching intent, or
 * handing picks to the shared chat message controller when the addMember flag is set. onCreate
 * reads the intent extras into the mode flags first, then setId builds the toolbar, adapter and
 * controller from those flags and loads the list. The adapter and this activity share one
 * contactsarrayList instance, so every load or filter works on that list in place and ends with a
 * notify. The "Add" menu item gathers rows marked is_select and sends them on, and network replies
 * come back through the callback classes.
 */
package com.app.aaochat.activities

import android.app.Activity
import okhttp3.ResponseBody
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ContactsAdapter
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityAllContactsBinding
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant.Companion.getAuthHeader
import com.app.aaochat.utils.Constant.Companion.gsonToString
import com.app.aaochat.utils.Constant.Companion.isConnectingToInternet
import com.app.aaochat.utils.Constant.Companion.showProgressDialog
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.Constant.Companion.showmessage
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R

import retrofit2.Call

class AllContactsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds this same instance and is used as the context for the preference lookup.
     */
    lateinit var activity: Activity
    lateinit var binding: ActivityAllContactsBinding
    var contactAdapter: ContactsAdapter? = null
    /**
     * Handed to the adapter in setId before it is filled; checkDatabaseUserList clears and refills
     * this exact instance, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    var contactsarrayList = ArrayList<UserRecentModel>()
    var linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    lateinit var allConstantController: ContactsController
    lateinit var userId: String
    /**
     * Read from the extras and logged, but not used to pick a flow in this class.
     */
    var isForward: Boolean? = false
    var isAddContact = true
    /**
     * Only assigned when the intent carries the serialized Message, yet the member flows, the
     * members filter and addMembers all read it, so those paths need the extra to have been
     * passed.
     */
    lateinit var channelRecentModel: Message
    var addMember: Boolean? = false
    /**
     * Filled only in addMember mode and passed unchanged to addUsersToChannel.
     */
    var messages: ArrayList<String> = ArrayList()

    companion object {
        @JvmStatic
        fun onClearSearchClick(activity: AllContactsActivity, view: View) {
            // Clearing the text fires the search watcher, so the filter reruns with an empty query
            // and the clear icon is hidden again by afterTextChanged as well.
            activity.binding.includeEditTextLayout.edSearchView.text?.clear()
            activity.binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AllContactsActivity, R.layout.activity_all_contacts)
        activity = this@AllContactsActivity

        // With no intent the method returns before setId, so the screen gets no toolbar, adapter
        // or list.
        intent ?: return
        // Any failure while reading extras, such as a failed cast, is only logged; setId still
        // runs with whatever flags were set before the failure.
        try {
            isForward = intent.extras?.getBoolean("isForward", false)
            addMember = intent.extras?.getBoolean("addMember", false)

            if (addMember == true) {
                messages = intent.extras?.getSerializable("messages")as ArrayList<String>
            }

            // The presence of a Message under this key switches the screen from add-contact mode
            // to add-members mode, and isAddContact becomes false.
            if (intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage)) != null) {
                showlog(" AllContactsActivity messageList = $isForward")
                channelRecentModel = (intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage))
                    as Message)
                if (this::channelRecentModel.isInitialized && channelRecentModel != null) {
                    isAddContact = false
                } else {
                    isAddContact = true
                }
            }
            showlog(" AllContactsActivity messageList isAddContact = $isAddContact")
            showlog(" AllContactsActivity messageList addMember = $addMember")
        } catch (e: Exception) {
            showlog(" AllContactsActivity Exception e " + e.message)
        }
        // Must run after the flags are read, because the title, the adapter mode, the menu and the
        // list filter all depend on them.
        setId()
    }

    private fun setId() {
        userId = Prefrence.getStringPreference(activity, "userId").toString()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(false)
            this.setDisplayShowTitleEnabled(true)

            if (isAddContact) {
                title = "Add Contact"
            } else {
                title = "Add Members"
            }
         }

        contactAdapter = ContactsAdapter(this, contactsarrayList, ContactsClickListener(this))
        contactAdapter?.isAddContact = isAddContact
        contactAdapter?.showCallingButtons = false
        binding.recycleViewRecent.layoutManager = linearLayoutManager
        binding.recycleViewRecent.adapter = contactAdapter
        contactAdapter!!.notifyDataSetChanged()

        // Created before checkDatabaseUserList because an empty database falls back to this
        // controller.
        allConstantController = ContactsController(
            this,
            binding.linearParent,
            AllContactsCallback(this)
        )

         checkDatabaseUserList()
        showlog("AllContactsActivity contactList   contactsarrayList " + contactsarrayList.size)

        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                showlog("AllContactsActivity onTextChanged   $s")
                // setFilterValue returns the number of matching rows; for example a query matching
                // no one returns 0 and the "no contact found" label is shown.
                val c = contactAdapter?.setFilterValue(
                    binding.includeEditTextLayout.edSearchView.text.toString()
                )
                showlog("AllContactsActivity onTextChanged  count $c")
                if (c!! > 0) {
                    binding.txtNoContactFound.visibility = View.GONE
                } else {
                    binding.txtNoContactFound.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds at least one character.
                if (s?.length ?: 0 > 0) binding.includeEditTextLayout.ivClearSearch.visibility =
                    View.VISIBLE
                else binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
            }
        })
        binding.includeEditTextLayout.ivClearSearch.setOnClickListener {
            onClearSearchClick(
                this,
                it
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_forward, menu)
        val mArchiveMenuItem: MenuItem = menu.findItem(R.id.action_forward_send)
        // Add-contact mode hides the send item; members mode shows it as "Add". The addMember
        // check after this overrides both, so the item is always shown in that mode.
        if (isAddContact) {
            mArchiveMenuItem.isVisible = false
        } else {
            mArchiveMenuItem.title = "Add"
            mArchiveMenuItem.isVisible = true
        }

        if (addMember == true) {
            mArchiveMenuItem.title = "Add"
            mArchiveMenuItem.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_forward_send -> {
                // Selection state is read from the is_select flag on each row of the shared list.
                val selected = ArrayList<UserRecentModel>()
                for (p in contactsarrayList) {
                    if (p.is_select) {
                        selected.add(p)
                    }
                }
                showlog("AllContactsActivity  onOptionsItemSelected selected.size " + selected.size)
                showlog("AllContactsActivity  onOptionsItemSelected addMember >     " + addMember)
                showlog("AllContactsActivity  onOptionsItemSelected isAddContact >  $isAddContact")
                // With nothing selected no request is made and the call falls through to super.
                if (selected.size > 0) {
                    // Checking add member Value
                    if (addMember == true) {

                        var users = ArrayList<UserRecentModel>()
                        users.addAll(selected)
                        // Uses channelId, or the nested channel id when channelId is null; the !!
                        // throws if both are missing.
                        var channelID: String? = channelRecentModel.channelId
                        if (channelRecentModel.channelId == null) {
                            channelID = channelRecentModel.channel?.id
                        }
                        // If no controller is registered the selection is dropped without any
                        // message.
                        if (ApplicationClass.chatMessageController != null) {
                            ApplicationClass.chatMessageController?.addUsersToChannel(
                                this, channelID!!, userId, binding.linearParent, users, messages, AddUsersToGroupCallback(this)
                            )
                        }

                    } else if (!isAddContact) {
                        // marks is the same list object as selected, so the channel's current
                        // users are appended to the selection itself.
                        var marks = selected
                        marks.addAll(channelRecentModel?.channel?.users!!)  // add User list

                        // keep the first entry for every user id
                        var users = ArrayList<UserRecentModel>()
                        // Keeps the first row for each user_id; selected rows come before existing
                        // members, so they win. For example selected [A] plus members [A', B]
                        // gives [A, B].
                        val set = mutableSetOf<String>()
                        for (user in marks) {
                            if (set.add(user.user_id)) {
                                users.add(user)
                            }
                        }

                        addMembers(users)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
    }

    /**
     * Reads every stored user through UserDataSource and closes the database before filtering.
     */
    private fun checkDatabaseUserList() {
        var contactList: ArrayList<UserRecentModel>
        var userDataSource = UserDataSource(this)
        userDataSource.open()
        contactList = userDataSource.userList as ArrayList<UserRecentModel>
        DatabaseManager.closeDatabase()

        showlog("AllContactsActivity contactList   " + contactList.size)

        if (contactList.size > 0) {
            contactsarrayList.clear()

            // addMember mode keeps everyone; add-contact mode keeps only non-contacts (is_contact
            // 0) other than the logged-in user; members mode drops the logged-in user and anyone
            // already in the channel, matched by UserRecentModel equality.
            if (addMember == true) {
                contactsarrayList.addAll(contactList)
            } else if (isAddContact) {
                var contactList = contactList.filter { (it.is_contact == 0) && it.user_id != userId }
                contactsarrayList.addAll(contactList)
            } else {
                var contactList = contactList.filter { (it.user_id != userId) }
                contactsarrayList.addAll(contactList)
                contactsarrayList.removeAll(channelRecentModel.channel?.users!!)
            }

            // The logged-in user is removed again whatever the mode.
            var remove = contactsarrayList.filter { (it.user_id == userId) }
            contactsarrayList.removeAll(remove)
            // Sorting by !online puts online users (false) before offline ones (true).
            if (contactsarrayList.size > 1) contactsarrayList.sortWith(compareBy { !it.online })

            setAdapter(contactsarrayList)

        } else {
            // An empty database asks the controller to load contacts; the reply arrives through
            // AllContactsCallback.
            allConstantController.callAllContacts("1")
        }
    }

    /**
     * The adapter already holds contactsarrayList, so a refresh only needs the notify.
     */
    private fun setAdapter(list: ArrayList<UserRecentModel>) {
        contactAdapter!!.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun addContact(model: UserRecentModel) {
        // Without a connection only a message is shown and no request is made.
        if (!isConnectingToInternet(this@AllContactsActivity)) {
            showmessage(
                binding.linearParent,
                getString(R.string.error_network)
            )
        } else {
            showProgressDialog(this, getString(R.string.dialog_text), false)
            val data = HashMap<String, String>()
            // This local shadows the userId field: here it is the contact's id, not the logged-in
            // user's.
            val userId = model.user_id
            data["related_user_id"] = userId
            showlog("AllContactsActivity addContact related_user_id $userId")

            val responseCall: Call<ResponseBody> = ApiInterface.APIRest.create().addUserToContact(
                getAuthHeader(this),
                data
            )
            showlog("AllContactsActivity addContact call ")
            // The callback gets both the model and its id so the reply can be matched to the row
            // that was added.
            responseCall.enqueue(AddContactCallback(this, model, userId))
        }
    }

    private fun addMembers(users: ArrayList<UserRecentModel>) {
        if (!isConnectingToInternet(this@AllContactsActivity)) {
            showmessage(
                binding.linearParent,
                getString(R.string.error_network)
            )
        } else {
            showProgressDialog(this, getString(R.string.dialog_text), false)
            // The channel's current user list is serialized only for the log line; the request
            // body carries the merged users list under "users".
            var userId = channelRecentModel.channel?.users
            var uuids = gsonToString(userId!!)
            val data = HashMap<String, Any>()
            data["users"] = users
            showlog("AllContactsActivity addMembers users $uuids")
            val responseCall: Call<ResponseBody> = ApiInterface.APIRest.create().addMember(getAuthHeader(this), data)

            showlog("AllContactsActivity addMembers call ")
            responseCall.enqueue(AddMembersCallback(this))
        }
    }

    override fun finish() {
        // Every normal close reports RESULT_OK to the caller.
        setResult(RESULT_OK)  // Set result on close activity
        super.finish()
    }
    override fun customOnBackPressed() {
        // In addMember mode going back sends a refresh result before the base back handling runs.
        if (addMember == true) {
            var result = resources.getString(R.string.refresh)
            sendIntentResult(result)
        }
        super.customOnBackPressed()
    }

    private fun sendIntentResult( result: String?) {
        val returnIntent = Intent()
        // The result string is stored under the isTypeOf key for the caller to read.
        returnIntent.putExtra(resources.getString(R.string.isTypeOf),result)
        if (result == resources.getString( R.string.refresh_new_user)) {
        }
        setResult(1005, returnIntent)
        // Calls the base finish directly, skipping this class's override, so the result code stays
        // 1005 instead of being replaced by RESULT_OK.
        super.finish()
    }
}
