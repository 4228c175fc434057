/*
 * Shows the contact-info screen for a chat. It reads the chat's Message from the launching intent
 * and picks the first channel member other than the signed-in user. From that member it fills the
 * header, name, avatar and call buttons. That member's id is posted to the shared-user endpoint,
 * and the returned channels become the common-groups list, which is capped until the user expands
 * it. Callbacks from BaseActivity for new messages, channel updates and presence either redraw the
 * header or rerun the whole setup. setId needs channelRecentModel to be set first, and
 * setUserDetails reads userDetails, which setId fills.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.GroupAdapter
import com.app.aaochat.adapter.GroupListener
import com.app.aaochat.databinding.ActivityUserContactInfoBinding
import com.app.aaochat.model.Channel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatUserContactInfoActivity : BaseActivity(), View.OnClickListener, GroupListener {

    lateinit var activity: Activity
    /**
     * Channel type copied from the channel in setUserDetails; the presence callbacks act only when
     * it is 0.
     */
    var chat_type: Int = 0
    lateinit var binding: ActivityUserContactInfoBinding
    var contactsarrayList = ArrayList<UserRecentModel>()
    var linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    var status: String = ""
    /**
     * Set by runOpenContactOnClick before the contacts app opens; once true it stays true, so
     * every later onResume repeats the contact lookup.
     */
    var addContact = false

    lateinit var groupAdapter: GroupAdapter
    /**
     * The chat passed in the intent; almost every method dereferences it with !!, so it must be
     * non-null before setId runs.
     */
    var channelRecentModel: Message? = null
    /**
     * Becomes true after the more link is tapped and is never reset, so later setAdapter calls
     * show the whole list.
     */
    var moreCounterFlag = false

    /**
     * Ids of the other member; setId appends to it on every call and nothing here clears it.
     */
    var usersArray = ArrayList<String>()

    lateinit var userId: String
    /**
     * First channel member whose user_id differs from the signed-in user; null when there is no
     * such member, and then no common-group request is made.
     */
    var userDetails: UserRecentModel? = null

    /**
     * Filled from the message's search user id and name in setUserDetails; onResume may replace
     * the name with a saved contact's full name.
     */
    var userProfileId: String = ""
    var userProfileName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_contact_info)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.txtMoreCommonGroup.setOnClickListener(this)
        activity = this
        if (intent == null) return
        // A missing or wrong-typed extra makes the !! throw, which is caught and only logged;
        // setId still runs afterwards.
        try {
            channelRecentModel =
                (intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage))
                        as? Message)!!
            status =
                intent.extras?.getString(Constant.getChatUserContactInfoActivity_intentData_key_status(), "")!!
            Constant.showlog(" ChatUserContactInfoActivity messageList channelRecentModel = ")
        } catch (e: Exception) {
            Constant.showlog(" ChatUserContactInfoActivity Exception e " + e.message)
        }

        setId()
    }


    /**
     * Resolves the other member and wires up the screen; it is also rerun when one of the common
     * groups changes, which repeats the group request and the header load.
     */
    private fun setId() {

        // The signed-in user's id, used to skip that user in the member scan below.
        userId = Prefrence.getStringPreference(activity, "userId").toString()
        binding.ivProfilePicture.setOnClickListener(this)
        binding.imgCall.setOnClickListener(this)
        binding.imgVideo.setOnClickListener(this)
        binding.imgPreview.setOnClickListener(this)

        // A channel without a member list gets one holding just the message's sender, so the loop
        // has something to scan; if that sender is the signed-in user, userDetails stays null.
        if (channelRecentModel!!.channel?.users == null) {
            channelRecentModel!!.channel!!.users = ArrayList()
            channelRecentModel!!.channel!!.users?.add(channelRecentModel!!.user!!)
        }


        Constant.showlog("ChatUserContactInfoActivity users size  " + channelRecentModel!!.channel!!.users?.size)
        // Only the first member that is not the signed-in user is taken: for users [me, A, B],
        // userDetails and callUser become A and the loop stops.
        for (i in channelRecentModel!!.channel!!.users!!.indices) {
            if (channelRecentModel!!.channel!!.users!![i].user_id == userId) {
                continue
            }
            userDetails = channelRecentModel!!.channel!!.users!![i]
            usersArray.add(channelRecentModel!!.channel!!.users!![i].user_id)

            callUser = channelRecentModel!!.channel!!.users!![i]
            Constant.showlog("ChatUserContactInfoActivity callUser " + userDetails?.user_name)

            break
        }

        Constant.showlog("ChatUserContactInfoActivity users size  " + channelRecentModel!!.channel!!.users?.size)

        // The request needs userDetails.user_id, so it is skipped when no other member was found.
        if (userDetails != null) getGroupByUserId()
        Constant.setSerchabledata(false)

        binding.recycleView.layoutManager = linearLayoutManager
        // The two listeners differ only in the integer passed: 0 for the create-contact row and 1
        // for the copy-number text.
        binding.llCreateNewContact.setOnClickListener(ChatUserContactClickListener(this, 0))

        binding.txtcopyNumber.setOnClickListener(ChatUserContactClickListener(this, 1))

        // Runs last because it reads userDetails, which the loop above sets.
        setUserDetails()

    }


    /**
     * Common groups from the last successful response; each response replaces the list rather than
     * merging into it, and the message and channel-update callbacks also scan it.
     */
    var arrayListGroup = ArrayList<Channel>()
    private fun getGroupByUserId() {
        Constant.showlog("reponse ChatUserContactInfoActivity getGroupByUserId ")
        // When offline, a message is shown and no dialog is opened, so there is nothing to
        // dismiss.
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearParent, getString(R.string.error_network))
            return
        }

        Constant.showProgressDialog(
            this,
            getString(R.string.dialog_text), false
        )

        val params = HashMap<String, Any>()
        // Keyed by the other member's id; userDetails is non-null here because setId checks it
        // before calling.
        params["user_id"] = userDetails?.user_id!!

        val call = ApiInterface.APIRest.create().getSharedUser(Constant.getAuthHeader(this), params)

        // Answered asynchronously in CommonGroupsCallback, which dismisses the dialog on both
        // success and failure.
        call.enqueue(CommonGroupsCallback(this))
    }

    /**
     * Holds the activity so it can write arrayListGroup and rebuild the adapter once the body is
     * parsed.
     */
    class CommonGroupsCallback(private val activity: ChatUserContactInfoActivity) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Constant.dismissProgressDialog()
            try {
                // Retrofit gives a null body for non-success HTTP codes, and that case lands in
                // the generic error branch below.
                val bodyResponse = response.body()
                Constant.showlog("bodyResponse ChatUserContactInfoActivity $bodyResponse")
                if (bodyResponse != null) {
                    // string() reads the whole body once; a malformed body, or a missing status,
                    // channels or message key, throws and is caught below.
                    val jsonObject = JSONObject(
                        bodyResponse.string()
                    )
                    Constant.showlog(" ChatUserContactInfoActivity jsonObject " + jsonObject.toString())
                    // Only status "1" counts as success; the channels array is decoded through
                    // ChannelListTypeToken so Gson keeps the Channel element type.
                    if (jsonObject.getString("status").equals("1")) {
                        activity.arrayListGroup = Gson().fromJson(
                            jsonObject.getString("channels"),
                            ChannelListTypeToken().type
                        )
                        activity.setAdapter(activity.arrayListGroup)
                    } else {
                        Constant.showmessage(
                            activity.binding.linearParent,
                            jsonObject.getString("message") ?: "Something went wrong!!!"
                        )
                    }
                } else {
                    Constant.showmessage(
                        activity.binding.linearParent,
                        activity.getString(R.string.something_went_wrong)
                    )
                }
            } catch (e: Exception) {
                Constant.showmessage(
                    activity.binding.linearParent,
                    activity.getString(R.string.something_went_wrong)
                )
                Constant.showlog("EXception" + e.message)
            }
        }

        /**
         * Reached when the request itself fails rather than returning a response; the dialog is
         * closed and a generic error is shown.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            val companion = Constant
            companion.dismissProgressDialog()
            companion.showmessage(
                activity.binding.linearParent,
                activity.getString(R.string.error_response)
            )
        }
    }

    /**
     * Rebuilds the adapter on each call and passes it a count of 5 when capped and 0 otherwise.
     * For example, 7 groups before expansion give 5 with the link visible; after the link is
     * tapped, or with only 3 groups, 0 is passed and the link is hidden.
     */
    fun setAdapter(arrayList: ArrayList<Channel>) {
        // show at most five groups until the user asks for more
        var value = 0
        if (arrayList.size > 5 && !moreCounterFlag) {
            value = 5
            binding.txtMoreCommonGroup.visibility = View.VISIBLE
        } else {
            binding.txtMoreCommonGroup.visibility = View.GONE
        }

        groupAdapter = GroupAdapter(activity, arrayList, value, this)
        // Pins are hidden in this list.
        groupAdapter.showPin = false
        binding.recycleView.adapter = groupAdapter

        groupAdapter.notifyDataSetChanged()
        binding.recycleView.setHasFixedSize(true)

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled Copied Text, replacing
     * the current primary clip.
     */
    fun copyText(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun iconClick(channel: Channel, action: String) {
        TODO("Not yet implemented")
    }

    /**
     * Opens a common group as a chat: a fresh Message carries the channel, uses the channel id as
     * both id and userId, and uses the channel name as the search name.
     */
    override fun rowClick(channel: Channel, action: String) {
        val chatDataModel = Message()

        chatDataModel.id = channel.id.toString()
        chatDataModel.userId = channel.id.toString()
        chatDataModel.channel = channel

        chatDataModel.settrashed(false)
        chatDataModel.setsearchUserName(channel.channelName)
        ChatMessageActivity.startChatMessage(
            this,
            chatDataModel
        )
    }

    override fun onClick(v: View?) {
        // Tapping the avatar swaps the scroll view for the full-size preview, and tapping the
        // preview swaps back.
        if (v == binding.ivProfilePicture) {
            binding.nestedScrollView.visibility = View.GONE
            binding.imgPreview.visibility = View.VISIBLE
        } else if (v == binding.imgPreview) {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.imgPreview.visibility = View.GONE
        } else if (v == binding.imgCall && ::callUser.isInitialized) {
            var users = arrayListOf<UserRecentModel>()
            users.add(callUser)
            startCall(false, users, false, callUser.full_name, "")
        } else if (v == binding.imgVideo && ::callUser.isInitialized) {
            var users = arrayListOf<UserRecentModel>()
            users.add(callUser)
            startCall(true, users, false, callUser.full_name, "")
        } else if (v == binding.txtMoreCommonGroup) {
            moreCounterFlag = true
            setAdapter(arrayListGroup)
            binding.txtMoreCommonGroup.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        runOnUiThread {
            // Only messages whose text contains this phrase, in any case, are handled, and they
            // are handled on the UI thread.
            if (message.message?.contains(
                    "changed the group profile picture",
                    true
                ) == true
            ) {
                // A change in this chat only redraws the header; a change in one of the common
                // groups reruns setId, which also refetches the groups.
                if ((data.optString("channel_id") == channelRecentModel?.channelId)) {
                    setUserDetails()
                } else {
                    for (item in arrayListGroup) {
                        if (item.id == message.channelId) {
                            setId()
                            break;
                        }

                    }
                }



            }
        }
    }

    /**
     * Compares ids case-sensitively. This chat posts ContactInfoRunnable with 0, a listed common
     * group posts it with 1, and any other channel is ignored.
     */
    override fun onChannelUpdate(channel: Channel) {

        if (channel.id.equals(
                this.channelRecentModel?.channelId,
                false
            )
        ) {
            runOnUiThread(ContactInfoRunnable(this, 0))
        } else {
            for (item in arrayListGroup) {
                if (item.id == channel.id) {
                    runOnUiThread(ContactInfoRunnable(this, 1))
                    break;
                }

            }
        }
    }

    /**
     * Redraws the header; it needs channelRecentModel and its channel to have a non-null
     * channelType.
     */
    fun setUserDetails() {
        chat_type = channelRecentModel!!.channel!!.channelType!!
        userProfileId = channelRecentModel!!.getsearchUserId().toString();
        userProfileName = channelRecentModel!!.getsearchUserName().toString();


        binding.toolbarChatInfo.title = userProfileName
        setSupportActionBar(binding.toolbarChatInfo)
        // The stamp for this chat becomes the Glide signature, so a new stamp forces a fresh
        // download; disk caching is off, and a drawable built from the name covers both loading
        // and failure.
        val timeStampDate = Constant.getStamp(chat_type, channelRecentModel?.channelId ?: "")


        // The picture URL is the base URL followed by the profile id, a slash and the profile
        // name.
        Glide.with(this).load(
            Constant.getUserUserPictureUrl() + userProfileId + "/" + userProfileName
        ).transition(
            DrawableTransitionOptions.withCrossFade()
        )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(RequestOptions.skipMemoryCacheOf(false))
            .apply(RequestOptions.signatureOf(ObjectKey(timeStampDate)))
            .placeholder(
                Constant.getdrawable(
                    this,
                    Constant.getName(userProfileName)
                )
            )
            .error(
                Constant.getdrawable(
                    this,
                    Constant.getName(userProfileName)
                )
            )
            .listener(UserProfileImageListener(this, timeStampDate))
            .into(binding.ivProfilePicture);

        binding.txtUserName.text = userDetails?.user_name.toString()


        // While the shown name still equals the raw user_name, the create-contact row is offered;
        // once onResume has put a saved contact's full name in, the row is hidden and contactInfo
        // is shown.
        if (userProfileName == userDetails?.user_name.toString()) {
            binding.llCreateNewContact.visibility = View.VISIBLE

        } else {
            binding.llCreateNewContact.visibility = View.GONE
            binding.contactInfo.visibility = View.VISIBLE

        }
    }

    /**
     * getString throws JSONException when user_id is absent, which the annotation declares.
     */
    @Throws(JSONException::class)
    override fun onUserDisConnected(data: JSONObject) {
        Constant.showlog(
            TAG + " ChatMessageActivity onUserDisConnected " + data
        )
        if (chat_type == 0) {
            if (data.getString("user_id")
                    .equals(userProfileId, ignoreCase = true)
            ) {
            }
        }
    }

    @Throws(JSONException::class)
    override fun onUserConnected(data: JSONObject) {
        Constant.showlog(
            TAG + " ChatMessageActivity onUserConnected " + data
        )
        if (chat_type == 0) {
            if (data.getString("user_id")
                    .equals(userProfileId, ignoreCase = true)
            ) {
            }
        }
    }

    /**
     * optString returns an empty string instead of throwing when user_id is absent.
     */
    override fun onUserLastSeen(data: JSONObject) {
        Constant.showlog(
            TAG + " ChatMessageActivity onUserLastSeen " + data
        )
        Constant.showlog(
            TAG + " ChatMessageActivity onUserLastSeen userProfileId " + userProfileId
        )

        if (chat_type == 0) {
            if (data.optString("user_id") == userProfileId) {
                Constant.showlog(
                    TAG + " ChatMessageActivity onUserLastSeen " + data
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from the contacts screen opened by runOpenContactOnClick; the list
        // is reloaded so that a contact saved there is included.
        if (addContact) {

            ApplicationClass.loadLocalContacts()

            // A contact matches when the other member's user_name contains the contact's
            // user_name, case-sensitively; the first match's full name replaces the search name,
            // and setUserDetails then hides the create-contact row.
            var contacts = ApplicationClass.localContactList
                .filter {
                    userDetails?.user_name.toString()
                        .contains(it.user_name, false)
                }

            if (contacts.isNotEmpty()) {
                channelRecentModel!!.setsearchUserName(contacts[0].getFull_name())
                setUserDetails()
            }
        }
    }

    /**
     * Set only in setId's member loop; onClick checks isInitialized before using it.
     */
    lateinit var callUser: UserRecentModel

    companion object {
        /**
         * Flags addContact before opening the contacts app so that onResume looks for the new
         * entry; the view argument is unused.
         */
        @JvmStatic fun runOpenContactOnClick(activity: ChatUserContactInfoActivity, view: View) = with(activity) {

            addContact = true
            Constant.openContact(this, "", userDetails?.user_name.toString())
        }

        /**
         * Copies the other member's user_name and confirms it with a message in the parent layout.
         */
        @JvmStatic fun runCopyNameOnClick(activity: ChatUserContactInfoActivity, view: View) = with(activity) {
            copyText(userDetails?.user_name.toString())
            Constant.showmessage(
                binding.linearParent,
                userDetails?.user_name.toString() + " copied to Clipboard"
            )
        }

        /**
         * Both channel-update helpers rerun the whole setup, including the group request, not just
         * the header.
         */
        @JvmStatic fun runSetIdOnChannelUpdate(activity: ChatUserContactInfoActivity) = with(activity) { setId() }

        @JvmStatic fun runNestedSetIdOnChannelUpdate(activity: ChatUserContactInfoActivity) = with(activity) {
                        setId()
        }
    }
}
