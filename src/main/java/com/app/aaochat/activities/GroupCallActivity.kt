/*
 * Shows a searchable list of users handed in through the launching intent, so the user can pick
 * participants for a group voice or video call. onCreate reads the users, an optional message and
 * the call type from the extras. setId then removes duplicates and the logged-in user, and sets up
 * the toolbar, adapter, search box and call buttons. The search watcher, the selection helpers and
 * the companion click handlers all work on the adapter's userList, using each entry's is_select
 * flag, and selections are reset after a call is started.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ContactsAdapter
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityGroupCallBinding
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R

class GroupCallActivity : BaseActivity(), View.OnClickListener {
    lateinit var activity: Activity
    lateinit var binding: ActivityGroupCallBinding
    /**
     * Filled only when the intent carries the message extra, and used only to take callerName from
     * it.
     */
    var channelRecentModel: Message? = null
    var contactAdapter: ContactsAdapter? = null
    lateinit var userId: String
    var contactsarrayList = ArrayList<UserRecentModel>()
    /**
     * Built at construction with this activity as its context and attached to the recycler in
     * setId.
     */
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    /**
     * Never changed here and only written to the log.
     */
    var isForward: Boolean? = false
    /**
     * Set to false once a user list arrives in the extras.
     */
    var isAddContact: Boolean? = true
    /**
     * Stays empty unless the message extra is present, and is passed to every call started from
     * this screen.
     */
    var callerName: String = ""
    /**
     * Stays empty when the extra is absent, and setId then shows both call buttons.
     */
    var callType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_call)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        activity = this
        // Without an intent, setup stops here, so setId never runs and neither the list nor any
        // listener is set.
        val intent: Intent = intent ?: return
        // A failing cast or a null caught by !! is only logged, and setId still runs with whatever
        // was read before the failure.
        try {
            if (intent.extras?.getSerializable(Constant.groupCallActivity_intentData_key_groupUsers) != null) {
                Constant.showlog(" AllContactsActivity messageList = $isForward")
                contactsarrayList =
                    intent.extras?.getSerializable(Constant.groupCallActivity_intentData_key_groupUsers) as ArrayList<UserRecentModel>
                isAddContact = false

                if (intent.hasExtra(resources.getString(R.string.usermodelmessage))) {
                    channelRecentModel =
                        intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage)) as Message
                    // Throws into the catch below if the message has no search user name, which
                    // leaves callerName empty.
                    callerName = channelRecentModel!!.getsearchUserName()!!

                }
                if (intent.hasExtra(Constant.groupCallActivity_intentData_key_callType)) {
                    callType = intent.extras?.getString(Constant.groupCallActivity_intentData_key_callType)!!
                }
            }
            Constant.showlog(" AllContactsActivity messageList isAddContact = " +  isAddContact)
        } catch (e: Exception) {
            Constant.showlog(
                " AllContactsActivity Exception e " + e.message
            )
        }



        binding.includeEditTextLayout.ivClearSearch.setOnClickListener(this)

        // Both call buttons start dimmed at half opacity.
        binding.txtVoiceCall.alpha = 0.5f
        binding.txtVideoCall.alpha = 0.5f

        setId()

    }


    private fun setId() {
        userId = Prefrence.getStringPreference(activity, "userId").toString()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = resources.getString(R.string.group_call)

        // Throws if the chat configuration is not loaded yet. With a value of 10 the subtitle
        // reads "Select Maximum 10 participants".
        val maxUsers = ApplicationClass.frontendChatConfiguration?.jitsiMeetingMaxUsers!!
        supportActionBar?.subtitle = "Select Maximum " + maxUsers + " participants"

        // Keep only the first entry for each user id
        val knownNames = HashSet<String>()
        // HashSet.add returns true only the first time an id is seen, so the first entry per id
        // survives. For example, ids a, b, a become a, b.
        contactsarrayList = contactsarrayList.filter { knownNames.add(it.user_id) } as ArrayList

        //Remove loginUser
        contactsarrayList.removeAll(contactsarrayList.filter { it.user_id == userId })


        // Each remaining entry goes through replaceLocalNameInUserList before the adapter is built
        // from the list.
        for(i in 0 until contactsarrayList.size){

            Constant.replaceLocalNameInUserList(contactsarrayList[i])
        }


        // "video" shows only the video button and "audio" shows only the voice button. Any other
        // value, including the empty default, shows both.
        if (callType == "video") {
            binding.txtVoiceCall.visibility = View.GONE
            binding.txtVideoCall.visibility = View.VISIBLE
        } else if (callType == "audio") {
            binding.txtVoiceCall.visibility = View.VISIBLE
            binding.txtVideoCall.visibility = View.GONE
        } else {
            binding.txtVoiceCall.visibility = View.VISIBLE
            binding.txtVideoCall.visibility = View.VISIBLE
        }

        // The adapter holds this same list object, so the later selection reads and resets work on
        // the entries shown here.
        contactAdapter = ContactsAdapter(this, contactsarrayList, ContactSelectionListener(this))
        contactAdapter!!.isQuickBloxList = true
        contactAdapter?.isAddContact = false
        contactAdapter?.showCallingButtons = false
        binding.recycleViewRecent.layoutManager = linearLayoutManager
        binding.recycleViewRecent.adapter = contactAdapter
        contactAdapter!!.notifyDataSetChanged()

        val contactList: ArrayList<UserRecentModel>
        val objectLocalDB = UserDataSource(this)
        // The database is opened before reading and closed right after. The returned list is only
        // used for the size written to the log.
        objectLocalDB.cleanUsers()
        objectLocalDB.open()
        contactList = objectLocalDB.getUserList()
        DatabaseManager.closeDatabase()
        Constant.showlog("AllContactsActivity contactList   " + contactList.size)



        setAdapter(contactsarrayList)

        // The second argument tells the shared listener type which button it serves: 0 for voice,
        // 1 for video.
        binding.txtVoiceCall.setOnClickListener(GroupCallClickListener(this, 0))
        binding.txtVideoCall.setOnClickListener(GroupCallClickListener(this, 1))



        Constant.showlog("AllContactsActivity contactList   contactsarrayList " + contactsarrayList.size)
        binding.includeEditTextLayout.edSearchView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constant.showlog("AllContactsActivity onTextChanged   $s")
                // setFilterValue returns how many rows match, and a result of 0 shows the
                // no-result label. The !! throws if the adapter was never created.
                val size=contactAdapter?.setFilterValue(binding.includeEditTextLayout.edSearchView.text.toString())!!
                if(size>0){
                    binding.txtNoResutGroupCall.visibility=View.GONE
                }else{
                    binding.txtNoResutGroupCall.visibility=View.VISIBLE
                }

            }

            override fun afterTextChanged(s: Editable?) {

                // The clear icon is visible only while the box holds text.
                if (s!!.isNotEmpty()) {

                    binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                } else {
                    binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                }
            }
        })

        // Both icons share one try, so a drawable that is not a BitmapDrawable raises a cast
        // failure that skips the rest. If the audio icon fails, the video icon is not set either.
        try {
            var drawable: Drawable? = null
            drawable = resources.getDrawable(R.drawable.audio_call)
            val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
            val newWidth = 60
            val newHeight = 60
            // Both icons are scaled to 60 by 60 pixels, tinted white and placed at the start side
            // of their button.
            val newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            drawable = BitmapDrawable(resources, newBitmap)
            drawable.setTint(resources.getColor(R.color.white))
            binding.txtVoiceCall.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            var drawableVideo: Drawable? = null
            drawableVideo = resources.getDrawable(R.drawable.video_call)
            val bitmapVideo: Bitmap = (drawableVideo as BitmapDrawable).bitmap
            val newWidthVideo = 60
            val newHeightVideo = 60
            val newBitmapVideo = Bitmap.createScaledBitmap(bitmapVideo, newWidthVideo, newHeightVideo, true)
            drawableVideo = BitmapDrawable(resources, newBitmapVideo)
            drawableVideo.setTint(resources.getColor(R.color.white))
            binding.txtVideoCall.setCompoundDrawablesWithIntrinsicBounds(drawableVideo, null, null, null)

        } catch (e: Exception) {
            Constant.showlog("Exception AllContactsActivity Exception    " + e.message)
        }

    }




    /**
     * Counts the selected entries in the adapter's list and shows a toast when there are none. The
     * !! throws if the adapter is missing.
     */
    private fun isUserSelected(): Boolean {
        val selectedCount = contactAdapter?.userList
            ?.filter { userRecentModel -> userRecentModel.is_select }?.size
        val isUserSelected = if (selectedCount!! > 0) true else {
            Toast.makeText(this, "Please select atleast one participant.", Toast.LENGTH_SHORT)
                .show()
            false
        }
        return isUserSelected
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow simply closes the screen.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startPermissionsActivity(checkOnlyAudio: Boolean) {
    }




    /**
     * filter makes a new list that holds the same entry objects, so clearing the flags here also
     * clears them in the adapter before the redraw.
     */
    fun clearSelectedUser() {

        val selectedUserList = contactAdapter?.userList
            ?.filter { user -> user.is_select } as ArrayList<UserRecentModel>

        for (i in 0 until selectedUserList.size) {
            selectedUserList[i].is_select = false
        }
        contactAdapter?.notifyDataSetChanged()

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // Clearing the text also fires the search watcher, which refilters with an empty
            // query.
            R.id.iv_clear_search -> {
                binding.includeEditTextLayout.edSearchView.text!!.clear()
                binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
            }
        }

    }


    /**
     * Redraws the adapter's current list.
     */
    private fun setAdapter(it: ArrayList<UserRecentModel>) {

        contactAdapter!!.notifyDataSetChanged()

    }

    fun <T> nullsFirstComparator(): Comparator<T> {
        @Suppress("UNCHECKED_CAST")
        return ComparatorByKind(0) as Comparator<T>
    }

    companion object {
        /** Opens the call picker with the given users; the body is in GroupCallLauncher. */
        @JvmStatic
        fun start(context: Context, callType: String, users: ArrayList<*>, message: Message?) =
            GroupCallLauncher.start(context, callType, users, message)

        /**
         * Starts a call with the selected users, passing false as the first argument where the
         * video handler passes true, then clears the selection. Nothing happens beyond the toast
         * when no user is selected.
         */
        @JvmStatic fun onVoiceCallClick(activity: GroupCallActivity, view: View) = with(activity) {
            if (isUserSelected()) {
                val QuickBloxUserList = contactAdapter?.userList
                    ?.filter { user -> user.is_select } as ArrayList<UserRecentModel>

                startCall(
                    false,
                    QuickBloxUserList,
                    true,
                    callerName,
                    ""
                )
                clearSelectedUser()
            }
        }

        @JvmStatic fun onVideoCallClick(activity: GroupCallActivity, view: View) = with(activity) {
            if (isUserSelected()) {
                // Emptying the search box fires the watcher, which refilters with an empty query
                // before the selected users are read.
                binding.includeEditTextLayout.edSearchView.setText("")
                val QuickBloxUserList = contactAdapter?.userList
                    ?.filter { user -> user.is_select } as ArrayList<UserRecentModel>

                startCall(
                    true,
                    QuickBloxUserList,
                    true,
                    callerName,
                    ""
                )
                clearSelectedUser()
            }
        }

        /**
         * Returns 0 when both values are null and 1 when only the first is null. Every other case
         * returns -1.
         */
        @JvmStatic fun compareCallItems(first: Any?, second: Any?) =
            if (first == null && second == null) 0 else if (first == null) 1 else -1
    }

}
