/*
 * Robolectric tests of AllContactsActivity in three uses: adding an app user to the contacts,
 * adding people to a one-to-one chat, and adding members to a group from selected messages. Before
 * each test the server gets two users besides the one each test signs in, and their ids are kept
 * for later checks. Each case first tries the action while offline, through whileOffline, and,
 * where it applies, with nothing selected, and checks that nothing changed. It then does the
 * action for real and checks the screen, the server and, in the first case, the local database.
 */
package com.app.aaochat

import com.app.aaochat.TestServer.whileOffline
import com.app.aaochat.TestServer.row
import com.app.aaochat.TestServer.snackbar
import com.app.aaochat.TestServer.started
import com.app.aaochat.TestServer.texts
import aaochat.server.AaoServer
import android.content.Intent
import android.os.Looper
import android.view.View
import com.app.aaochat.activities.AllContactsActivity
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 28 and 60: adding an app user to my contacts, and people to a chat, in AllContactsActivity. */
@RunWith(RobolectricTestRunner::class)
class AllContactsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AaoServer
    /**
     * User ids the server returned for the two extra users.
     */
    private lateinit var ravi: String
    private lateinit var meena: String

    @Before
    fun start() {
        server = TestServer.start()
        ravi = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        meena = server.addUser("+91", "9876500003", "Meena Iyer", null)
    }

    @After
    fun stop() = TestServer.stop(server)

    /**
     * visible() attaches the activity's window, so the list's rows are laid out and row() can find
     * them.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(AllContactsActivity::class.java, intent).setup().visible().get()

    /**
     * Asks the server directly, with the signed-in auth header, whether the id is a contact
     * (is_contact 1). first throws if the id is not listed at all.
     */
    private fun isContact(id: String) = ApiInterface.APIRest.create().allcontant(Constant.getAuthHeader(app), hashMapOf())
        .execute().body()!!.getResponse()!!.getUsers()!!.first { it.user_id == id }.is_contact == 1

    @Test
    fun anAppUserIsAddedToMyContacts() {
        TestServer.signIn(server, "9876500001", "Asha Rao")
        // Made a contact beforehand, so the list must leave out existing contacts as well as the
        // signed-in user.
        ApiInterface.APIRest.create().addUserToContact(Constant.getAuthHeader(app), hashMapOf("related_user_id" to ravi)).execute()
        // the intent the contacts tab's "add contact" builds: app users who are not yet contacts
        val add = open(Intent(app, AllContactsActivity::class.java))
        assertEquals("Add Contact", add.supportActionBar!!.title)
        val list = add.binding.recycleViewRecent
        val meenaRow = row(list, "Meena Iyer")
        assertFalse(texts(list).contains("Ravi Kumar"))
        assertFalse(texts(list).contains("Asha Rao"))
        // offline nothing is sent
        whileOffline { meenaRow.findViewById<View>(R.id.txtAddContact).performClick() }
        assertEquals(app.getString(R.string.error_network), snackbar(add))
        assertFalse(isContact(meena))
        // added: the server keeps her, the row goes and the stored user is a contact
        meenaRow.findViewById<View>(R.id.txtAddContact).performClick()
        TestServer.waitFor { !texts(list).contains("Meena Iyer") }
        assertFalse(texts(list).contains("Meena Iyer"))
        assertTrue(isContact(meena))
        // Reads the local user table, then closes the database again, to see the stored row marked
        // is_contact 1.
        val stored = UserDataSource(app).run { open(); getUserList().also { DatabaseManager.close() } }
        assertEquals(1, stored.first { it.user_id == meena }.is_contact)
    }

    @Test
    fun peopleAddedToAOneToOneChatMakeAGroup() {
        // signInLive returns the signed-in user's id, which is needed for the member check below.
        val asha = TestServer.signInLive(server)
        val chat = TestServer.launchChat(TestServer.personalChat(ravi, "Ravi Kumar"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the menu ignores clicks within a second
        chat.binding.includeChatToolbar.imgMoreChatMessage.performClick()
        // popupMenu is private, so it is read by reflection and its item is fired directly instead
        // of through a shown popup.
        val menu = (ChatMessageActivity::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(chat) as androidx.appcompat.widget.PopupMenu).menu
        menu.performIdentifierAction(R.id.action_add_member, 0)
        val add = open(started(chat, AllContactsActivity::class.java.name))
        assertEquals("Add Members", add.supportActionBar!!.title)
        val list = add.binding.recycleViewRecent
        row(list, "Meena Iyer")
        assertFalse(texts(list).contains("Ravi Kumar"))
        // nothing selected: nothing is sent
        shadowOf(add).clickMenuItem(R.id.action_forward_send)
        shadowOf(Looper.getMainLooper()).idle()
        // No started activity shows that nothing was sent.
        assertNull(shadowOf(add).peekNextStartedActivity())
        row(list, "Meena Iyer").performClick()
        whileOffline { shadowOf(add).clickMenuItem(R.id.action_forward_send) }
        assertEquals(app.getString(R.string.error_network), snackbar(add))
        assertNull(shadowOf(add).peekNextStartedActivity())
        // the group of the three opens
        shadowOf(add).clickMenuItem(R.id.action_forward_send)
        val opened = started(add, ChatMessageActivity::class.java.name)
        // The one-to-one chat becomes a new group whose name lists all three members. It holds
        // exactly the three ids and has channel_type 1.
        val group = server.groups("Asha Rao, Meena Iyer, Ravi Kumar").single()
        assertEquals(setOf(asha, ravi, meena), group.getAsJsonArray("users").map { it.asString }.toSet())
        assertEquals(1, group.get("channel_type").asInt)
        val message = opened.getSerializableExtra(app.getString(R.string.usermodelmessage)) as com.app.aaochat.model.Message
        // The Message extra of the opened chat points at that group's id.
        assertEquals(group.get("_id").asString, message.channel!!.id)
    }

    @Test
    fun peopleAreAddedToAGroupFromSelectedMessages() {
        TestServer.signInLive(server)
        val chat = TestServer.launchChat(TestServer.groupChat("Trip", ravi))
        chat.binding.emojiIconEditTextMessageChat.setText("Tickets booked")
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        // Waits until the sent message is saved, so that a long press can select it.
        TestServer.waitFor { chat.arrayList.any { it.message == "Tickets booked" && it.saved == true } }
        val messageList = chat.binding.recycleViewChatMessage
        row(messageList, "Tickets booked").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        chat.binding.imgMoreChatMessageBottom.performClick()
        val menu = (ChatMessageActivity::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(chat) as androidx.appcompat.widget.PopupMenu).menu
        assertTrue(menu.findItem(R.id.action_message_add_member).isVisible)
        menu.performIdentifierAction(R.id.action_message_add_member, 0)
        val asked = shadowOf(chat).nextStartedActivityForResult
        // The chat asks for a result with request code 1005. The back press at the end answers
        // with result code 1005.
        assertEquals(1005, asked.requestCode)
        val add = open(asked.intent)
        val list = add.binding.recycleViewRecent
        // nothing selected: nothing is sent
        row(list, "Meena Iyer")
        shadowOf(add).clickMenuItem(R.id.action_forward_send)
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing selected the screen stays open.
        assertFalse(add.isFinishing)
        row(list, "Meena Iyer").performClick()
        whileOffline { shadowOf(add).clickMenuItem(R.id.action_forward_send) }
        assertEquals(app.getString(R.string.error_network), snackbar(add))
        // Offline, the group's members on the server are unchanged.
        assertFalse(server.groups("Trip")[0].get("users").toString().contains(meena))
        // added on the server, and the screen closes
        shadowOf(add).clickMenuItem(R.id.action_forward_send)
        TestServer.waitFor { add.isFinishing }
        assertTrue(add.isFinishing)
        assertTrue(server.groups("Trip")[0].get("users").toString().contains(meena))
        // back from the screen hands the chat the refresh result it asked for
        val back = open(asked.intent)
        back.onBackPressedDispatcher.onBackPressed()
        assertEquals(1005, shadowOf(back).resultCode)
        assertEquals(app.getString(R.string.refresh), shadowOf(back).resultIntent.getStringExtra(app.getString(R.string.isTypeOf)))
    }
}
