/*
 * Lets the user attach star tags to one message, or to a batch of messages, and unstar them. The
 * messages come from the launching intent and are shown in a chat list. On start the screen
 * fetches every known star tag. When exactly one message is shown it also fetches that message's
 * current tags. Tags are typed into a token field that suggests Person entries. The star button
 * sends the tokens to a single-message or multi-message endpoint. The toolbar's filter icon is
 * turned into a delete icon that sends one unstar request per message.
 */
package com.app.aaochat.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.adapter.TagFilterAdapter
import com.app.aaochat.customview.autocomplete.Person
import com.app.aaochat.customview.autocomplete.PersonAdapter
import com.app.aaochat.databinding.ActivityStarTagMessageBinding
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sndkcorp.aaochat.R
import com.tokenautocomplete.CharacterTokenizer
import com.tokenautocomplete.TokenCompleteTextView
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the chat adapter's click listener as well as the click listener for the toolbar and
 * buttons, routing each view in onClick.
 */
class StarTagMessageActivity : BaseActivity(), MessageLongClick, View.OnClickListener {
    lateinit var binding: ActivityStarTagMessageBinding
    lateinit var chatMessageAdapter: ChatAdapterAdapter
    /**
     * Messages shown and acted on; it is filled once in onCreate, before setAdapter, and read
     * again by starMessage and unstarMessage.
     */
    var arrayList: ArrayList<Message> = ArrayList()
    var arrayListTempSearch: ArrayList<Message> = ArrayList()
    lateinit var tagFilterAdapter: TagFilterAdapter
    var adapter: ArrayAdapter<Person>? = null
    var popupMenu: PopupMenu? = null
    var type = "schedule"
    var isSearchViewOpen = false
    /**
     * Created at field initialisation with the activity as context, and attached to the message
     * list in setDefultView.
     */
    var linearManager: LinearLayoutManager = LinearLayoutManager(this)

    /**
     * Empty unless the intent supplies it; it is sent as message_id when starring a single message
     * and when loading that message's tags.
     */
    var messageId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_star_tag_message)

        // Any failure while reading extras is only logged, and onCreate still goes on to setUIId,
        // so the screen can come up with an empty list and no adapter.
        try {
            if (intent.hasExtra(Constant.starTagMessageActivity_intentData_key_messageId)) {
                messageId =
                    intent.getStringExtra(Constant.starTagMessageActivity_intentData_key_messageId)
                        .toString()
            }
            // A single passed message is deselected first so it does not show as selected in the
            // list.
            if (intent.hasExtra(Constant.starTagMessageActivity_intentData_key_message)) {
                val currentmessage =
                    intent.getSerializableExtra(Constant.starTagMessageActivity_intentData_key_message) as Message
                currentmessage.setisselectchat(false)
                arrayList.add(currentmessage)
            }
            // A list extra replaces the whole list, including any single message added just above.
            if (intent.hasExtra(Constant.starTagMessageActivity_intentData_key_blankTagFilterList)) {
                arrayList =
                    intent.getSerializableExtra(Constant.starTagMessageActivity_intentData_key_blankTagFilterList) as ArrayList<Message>
            }
            Constant.showlog("****StarMessageId******$messageId****message***$arrayList")


            // If no message has a star yet, the unstar control stays hidden. Otherwise the label
            // filter icon is reused as a delete icon, and onClick routes it to unstarMessage.
            val starredValue = arrayList.any { it.starredBy?.isNotEmpty() == true }

            if (!starredValue) {
                binding.includeChatToolbar.btnEdit.visibility = View.GONE
                binding.includeChatToolbar.imgLableFilter.visibility = View.GONE
            } else {
                binding.includeChatToolbar.btnEdit.visibility = View.GONE
                binding.includeChatToolbar.imgLableFilter.visibility = View.VISIBLE
                binding.includeChatToolbar.imgLableFilter.setImageResource(R.drawable.ic_delete_orange)
            }

            setAdapter(arrayList)
        } catch (e: Exception) {
            Constant.showlog("Exception onCreate message ${e.message}")
        }
        setUIId()
    }

    private fun setUIId() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnStar.setOnClickListener(this)
        setDefultView()
        this.getListData()
    }

    override fun onDestroy() {
        // The adapter is set only inside the try block of onCreate, so it may be uninitialised
        // here if reading the extras threw.
        if (::chatMessageAdapter.isInitialized) {
            chatMessageAdapter.unRegesterListener()
        }
        super.onDestroy()
    }

    /**
     * Read only when setTagValue builds the adapter, so it must hold the suggestions before that
     * call; assigning a new array afterwards does not reach the existing adapter.
     */
    var people: Array<Person> = arrayOf()
    /**
     * Handed to TagFilterAdapter as the list of tag chips it displays, with multi-select enabled.
     */
    val divLikeContent: ArrayList<String> = ArrayList()
    /**
     * Wires up the tag token field and the chip list, and for a single message also loads its
     * existing tags. It needs binding, so it can run only after onCreate has set the content view.
     */
    fun setTagValue() {
        adapter = PersonAdapter(this, R.layout.person_layout, people)
        // Typing '.', ',' or ';' closes the current token, and ',' is the separator placed between
        // tokens.
        binding.searchView.setTokenizer(CharacterTokenizer(listOf('.', ',', ';'), ","))
        // Suggestions appear only after three characters; free text is allowed and the first
        // suggestion is not auto-picked, so any typed word can become a tag.
        binding.searchView.threshold = 3
        binding.searchView.performBestGuess(false)
        binding.searchView.preventFreeFormText(false)
        binding.searchView.setSingleLine(false)
        binding.searchView.allowCollapse(false)
        binding.searchView.setTokenListener(StarTokenListener())
        binding.searchView.tokenClickStyle = TokenCompleteTextView.TokenClickStyle.Select
        binding.searchView.setAdapter(adapter)

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.COLUMN
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerView.layoutManager = layoutManager

        tagFilterAdapter = TagFilterAdapter(divLikeContent, StarTagListener(this))
        tagFilterAdapter.singleSelect = false
        binding.recyclerView.adapter = tagFilterAdapter
        Constant.showlog("StarMessageActivity   arrayList size ${arrayList.size}")

        // Existing tags are fetched only when exactly one message is shown; batches start with no
        // pre-filled tags.
        if (arrayList.size == 1) {
            this.getStarMessageTag()
        }
    }

    /**
     * Fetches the full set of star tags; StarTagResponseCallback receives the reply, and the
     * progress dialog is shown before the call is queued. Offline, it only shows a network error.
     */
    private fun callStarMessage() {
        if (Constant.isConnectingToInternet(this)) {
            Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
            ApiInterface.APIRest.create().getStarTags(Constant.getAuthHeader(this))
                .enqueue(StarTagResponseCallback(this))
        } else {
            Constant.showmessage(
                binding.linearstarMessage,
                getString(R.string.error_network)
            )
        }
    }

    /**
     * Loads the tags already on the message whose id is messageId, with the reply going to
     * StarTagLoadCallback.
     */
    private fun getStarMessageTag() {
        if (Constant.isConnectingToInternet(this)) {
            Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
            ApiInterface.APIRest.create().getStarMessageTags(Constant.getAuthHeader(this), messageId)
                .enqueue(StarTagLoadCallback(this))
        } else {
            Constant.showmessage(
                binding.linearstarMessage,
                getString(R.string.error_network)
            )
        }
    }

    private fun setDefultView() {
        // These flags are read through the class rather than an instance, so they are shared;
        // resetting them here keeps a selection left over elsewhere from affecting this list.
        ChatAdapterAdapter.selectCount = 0
        ChatAdapterAdapter.isSelectmessage = false
        binding.recycleViewStarMessage.layoutManager = linearManager
        binding.includeChatToolbar.imgStarChatMessage.setImageResource(R.drawable.ic_unstar_black_24dp)
        binding.includeChatToolbar.imgMoreChatMessage.setOnClickListener(this)
        binding.includeChatToolbar.imgBackChatMessage.setOnClickListener(this)
        binding.includeChatToolbar.imgUserChatMessage.setOnClickListener(this)
        binding.includeChatToolbar.imgSearchOutSide.setOnClickListener(this)
        binding.includeChatToolbar.imgStarChatMessage.setOnClickListener(this)
        binding.includeChatToolbar.imgLableFilter.setOnClickListener(this)
        viewToolbar(false, 0)

    }

    /**
     * The parameter and the field can differ, but the scroll target uses the field's size, which
     * moves toward the end of the list.
     */
    private fun setAdapter(arrayList: ArrayList<Message>) {
        chatMessageAdapter = ChatAdapterAdapter(this, arrayList, false, this, 5, "", "")
        // Paired with unRegesterListener in onDestroy.
        chatMessageAdapter.regesterListener()
        binding.recycleViewStarMessage.adapter = chatMessageAdapter
        binding.recycleViewStarMessage.scrollToPosition(this.arrayList.size)
        chatMessageAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.includeChatToolbar.imgMoreChatMessage -> {

            }
            // This icon shows the delete drawable only when onCreate found a starred message, so
            // here it means unstar.
            binding.includeChatToolbar.imgLableFilter -> {
                unstarMessage()
            }
            binding.includeChatToolbar.imgBackChatMessage, binding.includeChatToolbar.imgUserChatMessage -> {
                customOnBackPressed()
            }
            binding.btnStar -> {
                Constant.showlog("StartTagMessage onClick completionView " + binding.searchView.text)
                // Turns text still being typed into a token before the tokens are read, so a tag
                // entered without a delimiter is still sent.
                binding.searchView.performCompletion()
                Constant.hideKeyboard(this, binding.searchView)
                starMessage()
            }
            binding.btnCancel -> {
                finish()
            }
        }
    }

    /**
     * Builds the tag list from the token field and sends it. With no tokens it shows a toast and
     * makes no request.
     */
    private fun starMessage() {
        if (Constant.isConnectingToInternet(this)) {
            var starTaglist = ArrayList<String?>()
            if (binding.searchView.objects.size > 0) {
                for (i in 0 until binding.searchView.objects.size) {
                    // The tag string sent to the server is each token's email field.
                    starTaglist.add(binding.searchView.objects[i].email)
                }
                Constant.showlog("reponse starMessage strTag $starTaglist")
                Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
                val params = HashMap<String, Any>()
                val messageIds = ArrayList<String>()
                val call = ApiInterface.APIRest.create()

                // With a "BlankTagFilterList" extra, every message id is sent in one message_ids
                // request; otherwise only messageId is sent as message_id. Both carry the same
                // tags list.
                val call2 = if (intent.hasExtra("BlankTagFilterList")) {
                    // Messages with a null messageId are left out of the batch.
                    arrayList.forEach { it.messageId?.let { msgID -> messageIds.add(msgID) } }
                    params["message_ids"] = messageIds
                    params["tags"] = starTaglist
                    call.starMultipleMessage(Constant.getAuthHeader(this), params)
                } else {
                    params["message_id"] = messageId
                    params["tags"] = starTaglist
                    call.starMessage(Constant.getAuthHeader(this), params)
                }

                Constant.showlog("reponse starMessage gsonToString strTag ${Constant.gsonToString(params)}")
                call2.enqueue(StarMessageCallback2(this))
            } else {
                Toast.makeText(this,resources.getString(R.string.star_tag_message_minimum_3_character_hastag_name),Toast.LENGTH_SHORT).show()
            }
        } else {
            Constant.showmessage(
                binding.linearstarMessage,
                getString(R.string.error_network)
            )
        }
    }

    /**
     * Sends one unstar request per message in arrayList and passes the index to each callback so
     * the reply can be matched to its message. An empty list sends nothing, and the progress
     * dialog is shown again for every request.
     */
    private fun unstarMessage() {
        if (Constant.isConnectingToInternet(this)) {
            arrayList.mapIndexed { position, message ->
                Constant.showProgressDialog(this, getString(R.string.dialog_text), false)
                val call = ApiInterface.APIRest.create().unstarMessage(Constant.getAuthHeader(this), HashMap<String, String>().apply {
                        put("message_id", message.messageId!!)
                    })
                call.enqueue(UnstarMessageCallback2(position, this))
            }
        } else {
            Constant.showmessage(
                binding.linearstarMessage,
                getString(R.string.error_network)
            )
        }
    }

    /**
     * Switches the included toolbar between selection mode (true) and normal mode (false). Normal
     * mode also clears the shared selection flags of ChatAdapterAdapter.
     */
    fun viewToolbar(isToolbarChange: Boolean, status: Int) {
        if (isToolbarChange) {
            binding.includeChatToolbar.imgSearchOutSide.visibility = View.GONE
            binding.includeChatToolbar.imgReplayChatMessage.visibility = View.GONE
            binding.includeChatToolbar.linearUserChatToolbar.visibility = View.VISIBLE
            binding.includeChatToolbar.linearUserToolbar.visibility = View.GONE
            binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
            binding.includeChatToolbar.txtSelectCounter.visibility = View.GONE
            // The counter text is set but stays hidden in both modes.
            binding.includeChatToolbar.txtSelectCounter.text = status.toString()
        } else {
            binding.includeChatToolbar.imgSearchOutSide.visibility = View.VISIBLE
            binding.includeChatToolbar.linearUserChatToolbar.visibility = View.GONE
            binding.includeChatToolbar.linearUserToolbar.visibility = View.VISIBLE
            binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
            binding.includeChatToolbar.txtSelectCounter.visibility = View.GONE
            binding.includeChatToolbar.txtSelectCounter.text = ""
            ChatAdapterAdapter.isSelectmessage = false
            ChatAdapterAdapter.selectCount = 0
        }
        // These lines run after either branch, so the user icon, search icon, more icon, status
        // and typing texts end up hidden whatever the branch set.
        binding.includeChatToolbar.imgUserChatMessage.visibility = View.GONE
        binding.includeChatToolbar.imgSearchOutSide.visibility = View.VISIBLE
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
        binding.includeChatToolbar.imgSearchOutSide.visibility = View.GONE
        binding.includeChatToolbar.imgMoreChatMessage.visibility = View.GONE
        binding.includeChatToolbar.txtUserStatus.visibility = View.GONE
        binding.includeChatToolbar.txtIsTypingChat.visibility = View.GONE
    }


    /**
     * Back first clears a selection, then closes an open toolbar search; only when neither is
     * active does it fall through to the base behaviour.
     */
    override fun customOnBackPressed() {
        if (ChatAdapterAdapter.selectCount > 0) {
            viewToolbar(false, 0)
        } else if (isSearchViewOpen) {
            isSearchViewOpen = false
            binding.includeChatToolbar.searchChatMessage.setText("")
            Constant.hideKeyboard(this, binding.includeChatToolbar.searchChatMessage)
            binding.includeChatToolbar.searchChatMessage.visibility = View.GONE
        } else {
            super.customOnBackPressed()
        }
    }

    fun getListData() {
        // Sets the toolbar title, then starts the fetch of all star tags.
        binding.includeChatToolbar.txtUserNameChatMessage.text = resources.getString(R.string.enable_starred_message)
        callStarMessage()
    }

    override fun messageClick(message: Message, position: Int, type: String) {
        Constant.showlog("StarTagMessageActivity messageClick   messageClick ")
    }

    override fun messagelongClick(view: View, message: Message, position: Int) {}

    /**
     * Opens the call-or-copy dialog for a number tapped inside a message.
     */
    override fun numberClick(text: String, action: String) {
        Constant.showlog("numberClick numberClick text = $text  action $action")
        Constant.openCallAndCopyDialog(this, text)
    }
}
