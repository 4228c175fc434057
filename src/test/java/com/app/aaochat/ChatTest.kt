/*
 * Drives the chat screen under Robolectric, with the signed-in user working through the app and
 * the other users attached as plain socket.io clients (Peer). Each test can thus act through the
 * UI and also see exactly what the server relays to the other side. Peers send messages with
 * EVENT_MESSAGE_SEND and record the message, seen and deleted events they receive, and tests poll
 * those records with TestServer.waitFor. The helpers select, type, menu and pickContact reproduce
 * a user's gestures on the screen. A new server is started for each test, and in @After every
 * peer's socket is closed before the server stops.
 */
package com.app.aaochat

import aaochat.server.AaoServer
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.aaochat.TestServer.groupChat
import com.app.aaochat.TestServer.launchChat
import com.app.aaochat.TestServer.personalChat
import com.app.aaochat.TestServer.signInLive
import com.app.aaochat.TestServer.snackbar
import com.app.aaochat.TestServer.texts
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessageInfoActivity
import com.app.aaochat.activities.ForwardActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.CreateGroupJsonModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The chat screen (jobs 32, 33, 41-44, 46, 66, 67) with a second user on a socket of its own. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AaoServer
    /**
     * Each Peer adds itself here once connected, so stop() can close every socket before stopping
     * the server.
     */
    private val peers = ArrayList<Peer>()

    /** Another user of the server: a socket.io client that records what it is sent. */
    inner class Peer(val id: String) {
        // socket.io calls the listeners on its own threads while the test thread reads the list,
        // hence a copy-on-write list.
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        // forceNew gives each peer a connection of its own instead of a shared manager. The
        // user_id query tells the server which user this socket is.
        val socket: Socket = IO.socket(server.baseUrl(), IO.Options().apply { forceNew = true; query = "user_id=$id" })

        init {
            for (e in listOf(Constant.SOCKET_MESSAGE, Constant.SOCKET_MESSAGE_SEEN, Constant.SOCKET_MESSAGE_DELETED))
                // Every event's first argument is cast to JSONObject, so each recorded payload
                // must be a JSON object.
                socket.on(e) { events.add(e to it[0] as JSONObject) }
            socket.connect()
            // Blocks until the socket is connected, so nothing the test sends next is emitted
            // before the connection exists.
            TestServer.waitFor { socket.connected() }
            peers.add(this)
        }

        // True once any recorded event has this name and a string field key equal to value;
        // optString yields "" for a missing key.
        fun got(event: String, key: String, value: String) = events.any { it.first == event && it.second.optString(key) == value }

        // Waits for the server's acknowledgement, so whatever the emit changed is in place before
        // the test goes on.
        fun emit(event: String, vararg pairs: Pair<String, Any>) {
            var acked = false
            socket.emit(event, JSONObject(mapOf(*pairs)), io.socket.client.Ack { acked = true })
            TestServer.waitFor { acked }
        }
    }

    @Before
    fun start() {
        server = TestServer.start()
    }

    @After
    fun stop() {
        peers.forEach { it.socket.close() }
        TestServer.stop(server)
    }

    private fun send(peer: Peer, channelId: String, text: String): String {
        // The id is made from the current time, the peer id and the channel id. It is returned so
        // that receipts, replies and deletions can be matched to this message.
        val id = "${System.currentTimeMillis()}-${peer.id}-$channelId"
        peer.emit(Constant.EVENT_MESSAGE_SEND, "message_id" to id, "channel_id" to channelId, "message" to text, "message_type" to 0,
            "timestamp" to "${System.currentTimeMillis()}", "user" to JSONObject(mapOf("user_id" to peer.id, "full_name" to "Peer")))
        return id
    }

    /** Long-presses the row that shows [text], as a user selects a message. */
    private fun select(chat: ChatMessageActivity, text: String) {
        // Only rows currently attached to the RecyclerView are searched, and first() throws if
        // none shows the text. The message must therefore be on screen.
        val list = chat.binding.recycleViewChatMessage
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtUserMessage_emoji).text.toString() == text }.performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Makes the user a contact of the signed-in user, so the forward screen's contacts tab lists
     * them.
     */
    private fun addContact(id: String) =
        ApiInterface.APIRest.create().addUserToContact(Constant.getAuthHeader(app), hashMapOf("related_user_id" to id)).execute()

    /** Picks [name] on the contacts tab (the last one) of the forward screen. */
    private fun pickContact(forward: ForwardActivity, name: String) {
        // The tab is switched only once contacts have loaded. Selecting it and idling makes its
        // rows attach, and only then can a row be found by name.
        TestServer.waitFor { forward.contactsarrayList.isNotEmpty() }
        forward.binding.tabs.getTabAt(forward.binding.tabs.tabCount - 1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = forward.binding.recycleViewRecent
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
    }

    /** The menu of the screen's popup held in [field] (a popup window of its own). */
    private fun menu(chat: ChatMessageActivity, field: String): android.view.Menu =
        (ChatMessageActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(chat) as androidx.appcompat.widget.PopupMenu).menu

    private fun shows(chat: ChatMessageActivity, text: String) = texts(chat.binding.recycleViewChatMessage).contains(text)

    private fun type(chat: ChatMessageActivity, text: String) {
        // Sets the text and taps send, then idles so the screen's handling of the send has run
        // before the test checks.
        chat.binding.emojiIconEditTextMessageChat.setText(text)
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun openingAChatShowsItsMessagesReceiptsOnlineAndTyping() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        // signInLive returns the signed-in user's id, which messageInfoShowsWhoReadMyGroupMessage
        // uses as the reader's user_id.
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        val channelId = message.channelId!!
        val ravi = Peer(raviId)
        // The message is sent before the chat opens, so it must reach the screen through the
        // history load, not a live event.
        val sent = send(ravi, channelId, "Namaste Asha")

        val chat = launchChat(message)
        TestServer.waitFor { shows(chat, "Namaste Asha") }
        assertTrue(shows(chat, "Namaste Asha"))
        // read receipt: Ravi hears that Asha has seen it
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE_SEEN, "message_id", sent) }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE_SEEN, "message_id", sent))
        // Ravi opens the chat too: Asha sees him online, then typing
        ravi.emit(Constant.EVENT_USER_JOIN_CHANNEL, "channel_id" to channelId, "user_id" to raviId)
        val status = chat.binding.includeChatToolbar.txtUserStatus
        TestServer.waitFor { status.text == app.getString(R.string.online) }
        assertEquals(app.getString(R.string.online), status.text.toString())
        // Typing is sent with the signed-in user as receiver and with no acknowledgement, so only
        // the toolbar's typing label shows that it arrived.
        ravi.socket.emit(Constant.EVENT_USER_TYPING, JSONObject(mapOf("channel_id" to channelId, "receiver" to Prefrence.getStringPreference(app, "userId"))))
        TestServer.waitFor { chat.binding.includeChatToolbar.txtIsTypingChat.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, chat.binding.includeChatToolbar.txtIsTypingChat.visibility)

        // the messages are cached: a later visit shows them before the server answers
        ChatMessageLauncher.startChatMessage(ChatMessageActivity.Companion, app, message, true, null, null, null, 56)
        // Only create() runs, with no start or resume. Whatever arrayList holds therefore comes
        // from the cache, not from a server reply.
        val again = Robolectric.buildActivity(ChatMessageActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        assertTrue(again.arrayList.any { it.message == "Namaste Asha" })
    }

    @Test
    fun aTextReachesTheOtherUserBlankIsIgnoredOfflineIsQueued() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val ravi = Peer(raviId)
        val chat = launchChat(personalChat(raviId, "Ravi Kumar"))

        type(chat, "Hello Ravi")
        // The list keeps the newest message first. The wait covers both delivery to the peer and
        // the saved flag on that newest item.
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Hello Ravi") && chat.arrayList.firstOrNull()?.saved == true }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE, "message", "Hello Ravi"))
        assertTrue(shows(chat, "Hello Ravi"))
        assertEquals(true, chat.arrayList.first().saved)   // shown with the sent tick

        val count = chat.arrayList.size
        // Whitespace-only text adds nothing to the list.
        type(chat, "   ")
        assertEquals(count, chat.arrayList.size)

        // offline: kept with is_sent 1, sent once the socket is back
        ApplicationClass.mSocket!!.disconnect()
        TestServer.waitFor { !ApplicationClass.mSocket!!.connected() }
        type(chat, "Are you there?")
        assertTrue(shows(chat, "Are you there?"))
        val queued = chat.arrayList.first().messageId!!
        // The queued message is stored in the local database with is_sent "1" and has not reached
        // the peer.
        assertEquals("1", ChatMessageController.getMessageByMessageId(queued, Prefrence.getStringPreference(app, "userId")!!)[0].getis_sent())
        assertFalse(ravi.got(Constant.SOCKET_MESSAGE, "message", "Are you there?"))
        // Reconnecting the app's socket sends the queued message on.
        ApplicationClass.connectSocket()
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Are you there?") }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE, "message", "Are you there?"))
    }

    @Test
    fun aReplyQuotesTheMessageAndAPrivateReplyGoesToItsAuthorOnly() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meenaId = server.addUser("+91", "9876500003", "Meena Iyer", null)
        signInLive(server)
        val group = groupChat("Trip", raviId, meenaId)
        val ravi = Peer(raviId)
        val meena = Peer(meenaId)
        val tea = send(ravi, group.getChannel()!!.id!!, "Bring tea")
        val chat = launchChat(group)
        TestServer.waitFor { shows(chat, "Bring tea") }

        select(chat, "Bring tea")
        // The reply action shows the quoted message above the input.
        chat.binding.llReplayChatMessageBottom.performClick()
        assertEquals(View.VISIBLE, chat.binding.linearReplyMessage.visibility)
        assertEquals("Bring tea", chat.binding.txtReplyMessage.text.toString())
        type(chat, "Sure")
        TestServer.waitFor { meena.events.any { it.second.optString("message") == "Sure" } }
        // The reply reaches the other member with reply_of set to the quoted message's id.
        assertEquals(tea, meena.events.first { it.second.optString("message") == "Sure" }.second.optString("reply_of"))

        // reply privately: offered for someone else's message in a group, seen by its author only
        select(chat, "Bring tea")
        chat.binding.imgMoreChatMessageBottom.performClick()
        val options = menu(chat, "popupMenu")
        assertTrue(options.findItem(R.id.action_reply_privately).isVisible)
        // Message info is hidden for a message from someone else.
        assertFalse(options.findItem(R.id.action_message_info).isVisible)
        options.performIdentifierAction(R.id.action_reply_privately, 0)
        type(chat, "Just for you")
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Just for you") }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE, "message", "Just for you"))
        // The private reply goes only to the author, so the other group member never receives it.
        assertFalse(meena.got(Constant.SOCKET_MESSAGE, "message", "Just for you"))
    }

    @Test
    fun copyPutsTheMessageTextOnTheClipboard() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        send(Peer(raviId), message.channelId!!, "Code 4411")
        val chat = launchChat(message)
        TestServer.waitFor { shows(chat, "Code 4411") }

        select(chat, "Code 4411")
        // Selecting a message shows the copy action.
        assertEquals(View.VISIBLE, chat.binding.llCopyChatMessageBottom.visibility)
        chat.binding.llCopyChatMessageBottom.performClick()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Code 4411", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteForEveryoneIsOfferedForMyMessagesAndForMeForOthers() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        val ravi = Peer(raviId)
        send(ravi, message.channelId!!, "See you at 5")
        val chat = launchChat(message)
        TestServer.waitFor { shows(chat, "See you at 5") }
        type(chat, "Oops wrong chat")
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Oops wrong chat") }
        // The id of the signed-in user's own message, which the peer should later see deleted.
        val mine = chat.arrayList.first { it.message == "Oops wrong chat" }.messageId!!

        select(chat, "Oops wrong chat")
        chat.binding.llDeleteChatMessageBottom.performClick()
        val forMine = menu(chat, "popupMenuDelete")
        assertTrue(forMine.findItem(R.id.action_delete_for_everyone).isVisible)
        // Deleting for everyone notifies the peer with a deleted event carrying the message's id.
        forMine.performIdentifierAction(R.id.action_delete_for_everyone, 0)
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE_DELETED, "message_id", mine) }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE_DELETED, "message_id", mine))

        select(chat, "See you at 5")
        chat.binding.llDeleteChatMessageBottom.performClick()
        val forHis = menu(chat, "popupMenuDelete")
        // For a message from the other user, only delete-for-me is offered.
        assertFalse(forHis.findItem(R.id.action_delete_for_everyone).isVisible)
        forHis.performIdentifierAction(R.id.action_delete_for_me, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(shows(chat, "See you at 5"))
        // Deleting for me replaces the message with the delete_message placeholder text in place.
        assertTrue(shows(chat, app.getString(R.string.delete_message)))
    }

    @Test
    fun forwardSendsTheSelectedMessageToAContactAndAsksForATarget() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meenaId = server.addUser("+91", "9876500003", "Meena Iyer", null)
        signInLive(server)
        addContact(meenaId)
        val message = personalChat(raviId, "Ravi Kumar")
        send(Peer(raviId), message.channelId!!, "Meet at the gate")
        val meena = Peer(meenaId)
        val chat = launchChat(message)
        TestServer.waitFor { shows(chat, "Meet at the gate") }

        select(chat, "Meet at the gate")
        chat.binding.llForwardChatMessageBottom.performClick()
        // The forward screen is built from the intent that the chat started, so it carries the
        // selected message.
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        shadowOf(forward).clickMenuItem(R.id.action_forward_send)
        // Sending with no group or user chosen shows this snackbar and sends nothing.
        assertEquals("Select any group or user", snackbar(forward))

        pickContact(forward, "Meena Iyer")
        shadowOf(forward).clickMenuItem(R.id.action_forward_send)
        TestServer.waitFor { meena.got(Constant.SOCKET_MESSAGE, "message", "Meet at the gate") }
        // The forwarded copy arrives flagged is_forwarded.
        assertTrue(meena.events.first { it.second.optString("message") == "Meet at the gate" }.second.optBoolean("is_forwarded"))
        // A successful forward closes the forward screen.
        TestServer.waitFor { forward.isFinishing }
        assertTrue(forward.isFinishing)
    }

    @Test
    fun textSharedFromAnotherAppGoesToTheChosenContact() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        addContact(raviId)
        val ravi = Peer(raviId)
        // The share path opens the forward screen without a chat, and the permission is granted so
        // the screen can handle the shared data.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // An ACTION_SEND text/plain intent aimed straight at ForwardActivity, as another app's
        // share would deliver it.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
            .setClass(app, ForwardActivity::class.java)
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, share).setup().get()

        pickContact(forward, "Ravi Kumar")
        shadowOf(forward).clickMenuItem(R.id.action_forward_send)
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Look at this") }
        assertTrue(ravi.got(Constant.SOCKET_MESSAGE, "message", "Look at this"))
    }

    @Test
    fun messageInfoShowsWhoReadMyGroupMessage() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meenaId = server.addUser("+91", "9876500003", "Meena Iyer", null)
        val ashaId = signInLive(server)
        val group = groupChat("Trip", raviId, meenaId)
        val ravi = Peer(raviId)
        // The second member connects but never reports a read, so the info screen must show them
        // as unread.
        Peer(meenaId)
        val chat = launchChat(group)
        type(chat, "Dinner at 8")
        TestServer.waitFor { ravi.got(Constant.SOCKET_MESSAGE, "message", "Dinner at 8") }
        val sent = chat.arrayList.first { it.message == "Dinner at 8" }.messageId!!
        // The peer reports the signed-in user's group message as seen, and the wait below confirms
        // the sender's copy turns seen.
        ravi.socket.emit(Constant.EVENT_MESSAGE_SEEN, JSONObject(mapOf("user_id" to ashaId, "channel_id" to group.getChannel()!!.id, "message_id" to sent)))
        TestServer.waitFor { chat.arrayList.first { it.message == "Dinner at 8" }.seen == true }

        select(chat, "Dinner at 8")
        chat.binding.imgMoreChatMessageBottom.performClick()
        val options = menu(chat, "popupMenu")
        assertTrue(options.findItem(R.id.action_message_info).isVisible)
        assertFalse(options.findItem(R.id.action_reply_privately).isVisible)
        options.performIdentifierAction(R.id.action_message_info, 0)
        val info = Robolectric.buildActivity(ChatMessageInfoActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The info list holds one entry per other member, two here.
        TestServer.waitFor { info.forwardList.size == 2 }
        // A reader is marked with is_contact 2, and a member who has not read with 0.
        assertEquals(2, info.forwardList.first { it.user_id == raviId }.is_contact)   // seen
        assertEquals(0, info.forwardList.first { it.user_id == meenaId }.is_contact)
        assertTrue(texts(info.binding.recycleViewRecent).contains("Ravi Kumar"))
        // the read time shown is now, not days ahead
        val read = TestServer.row(info.binding.recycleViewRecent, "Ravi Kumar").findViewById<TextView>(R.id.txtTimeRecent).text.toString()
        // The shown read time is parsed back and must lie within 120,000 ms (two minutes) of now.
        assertTrue(read, Math.abs(Constant.parseDateSimple(read, Constant.DATE_DD_MMM_YYYY_H_MM_AMPM)!!.time - System.currentTimeMillis()) < 120_000)
    }
}
