/*
 * Robolectric tests drive MainActivity after sign-in against a local AaoServer that each test
 * starts fresh, covering the bottom navigation, the recent-chats list, contact sync, groups, group
 * creation and search. Setup starts the server, adds one other user, registers DeviceContacts as
 * the contacts provider and grants READ_CONTACTS before any activity opens. main() signs in and
 * builds the activity, and its callback can seed server data first; recent() and
 * mainWithContacts() build on it and wait for the asynchronous loads to settle. Network, socket
 * and database work finish off the test thread, so assertions poll with TestServer.waitFor before
 * checking. offline() and whileOffline are used to check the network-error snackbar.
 */
package com.app.aaochat

import com.app.aaochat.TestServer.offline
import com.app.aaochat.TestServer.row
import com.app.aaochat.TestServer.snackbar
import com.app.aaochat.TestServer.started
import com.app.aaochat.TestServer.texts
import aaochat.server.AaoServer
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessagePreviewActivity
import com.app.aaochat.activities.CreateGroupActivity
import com.app.aaochat.activities.CreateSubGroupActivity
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.fragment.AllContactsFragment
import com.app.aaochat.fragment.CallLogFragment
import com.app.aaochat.fragment.GroupContactFragment
import com.app.aaochat.fragment.GroupFragment
import com.app.aaochat.fragment.MeetingTodayFragment
import com.app.aaochat.fragment.RecentFragment
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R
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
import org.robolectric.shadows.ShadowContentResolver

/** The phone's address book: [rows] of number, name and id; by default Ravi, who uses the app, and Tara, who doesn't. */
class DeviceContacts(private val rows: List<Array<Any>> = listOf(arrayOf("+91 98765 22222", "Ravi Kumar", 1), arrayOf("+91 98765 33333", "Tara Iyer", 2))) : ContentProvider() {
    /**
     * Returning true reports the provider as loaded, so resolver queries reach it.
     */
    override fun onCreate() = true
    /**
     * The uri, projection, selection and order are all ignored: every query returns all rows in
     * list order, under columns data1 (the number), display_name and _id. Each row array must have
     * exactly three elements, or MatrixCursor.addRow throws IllegalArgumentException.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(arrayOf("data1", "display_name", "_id")).apply { rows.forEach { addRow(it) } }
    /**
     * The provider is read-only for these tests: getType and insert give null, while delete and
     * update report zero rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Jobs 9, 11-17, 25-28, 30, 31 and 80: the main screen after login, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A new server is started for each test and stopped in stopServer, so no test sees another
     * test's users, groups or pins.
     */
    private lateinit var server: AaoServer
    /**
     * This is a getter, so it reads RuntimeEnvironment again on each use instead of holding the
     * application from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the user id that addUser returns. It is used as a message sender and group member,
     * and its presence in the local user table shows that contact sync finished.
     */
    private lateinit var ravi: String

    /**
     * Order matters here: the server and user must exist before main() signs in, and the provider
     * and permission must be in place before MainActivity reads the address book.
     */
    @Before
    fun startServer() {
        server = TestServer.start()
        ravi = server.addUser("+91", "9876522222", "Ravi Kumar", null)
        // The no-argument constructor is used here, so the default two rows back the
        // com.android.contacts authority unless a test registers its own provider.
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stopServer() = TestServer.stop(server)

    /** Signs Mira in; [before] runs with her user id before Main opens. */
    private fun main(before: (String) -> Unit = {}): MainActivity {
        // signIn returns the Intent that opens Main and leaves the user id in preferences, which
        // the next line reads.
        val intent = TestServer.signIn(server, "9876511111", "Mira Sen")
        // The !! throws if sign-in stored no userId. This lets a test fail early instead of
        // seeding data for a null user.
        before(Prefrence.getStringPreference(app, "userId")!!)
        // setup() runs create, start and resume, and visible() attaches the window. Without the
        // window, views are not laid out and performClick on rows would have nothing to hit.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
    }

    /**
     * This returns the fragment currently in the container, or null before one is attached.
     * Callers compare its type after switching tabs.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Main once the address book is uploaded and the contacts the server found are stored. */
    private fun mainWithContacts(): MainActivity {
        val main = main()
        // Each poll opens the database, reads the users and closes it again. The wait ends once
        // the server's answer to the address-book upload has stored `ravi`.
        TestServer.waitFor { UserDataSource(app).run { open(); getUserList().also { DatabaseManager.close() } }.any { it.user_id == ravi } }
        return main
    }

    /**
     * This is null when the recent item has no badge. Otherwise it is the unread count shown on
     * the tab.
     */
    private fun badge(main: MainActivity) = main.binding.bottomNavigation.getBadge(R.id.navigation_recent)?.number

    /** Main with Ravi's message to Mira on the recent tab. */
    private fun recent(): Pair<MainActivity, RecentFragment> {
        // The message is sent in the before callback, so it already exists when Main opens and the
        // first load of the list includes it.
        val main = main { me -> server.sendText(ravi, me, "Hello Mira") }
        val recent = shown(main) as RecentFragment
        TestServer.waitFor { texts(recent.binding.recycleViewRecent).contains("Hello Mira") }
        // the socket's connect reloads the list once more: let that load finish
        TestServer.waitFor { ApplicationClass.mSocket?.connected() == true }
        // The pause gives the reload that follows the socket connecting time to start, so the next
        // wait sees it finish. Without the pause, later assertions could race a reload that
        // replaces arrayListRecent.
        Thread.sleep(300)
        TestServer.waitFor { !recent.isExecuting }
        return main to recent
    }

    @Test
    fun theBottomNavigationSwitchesTheFiveTabs() {
        // the location service answers without a longitude: Main stays open and keeps the stored position
        val web = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/json") { val body = """{"latitude":"12.97"}""".toByteArray(); it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { o -> o.write(body) } }
            start()
        }
        // The URL and position are saved so that the finally block and the assertion can compare
        // against them.
        val (url, position) = Constant.latLngUrl to (Constant.currentLatitude to Constant.currentLongitude)
        Constant.latLngUrl = "http://127.0.0.1:${web.address.port}/"
        // try/finally stops the HTTP server and restores latLngUrl even if opening Main or waiting
        // for the log fails, so later tests use the usual URL.
        val main = try {
            // The wait ends when the app logs its location response; the prefix matches the logged
            // text exactly, spelling included.
            main().also { TestServer.waitFor { org.robolectric.shadows.ShadowLog.getLogs().any { it.msg.startsWith("getLatLng reponse is") } } }
        } finally {
            web.stop(0)
            Constant.latLngUrl = url
        }
        // The stored latitude and longitude stay unchanged, even though the response carried a
        // latitude.
        assertEquals(position, Constant.currentLatitude to Constant.currentLongitude)
        assertTrue(shown(main) is RecentFragment)
        val tabs = mapOf(
            R.id.navigation_allConstact to AllContactsFragment::class.java,
            R.id.navigation_myGroup to GroupContactFragment::class.java,
            R.id.navigation_call_log to CallLogFragment::class.java,
            R.id.navigation_meetings to MeetingTodayFragment::class.java,
            R.id.navigation_recent to RecentFragment::class.java
        )
        // mapOf keeps insertion order, so the first selection leaves the starting recent tab and
        // the loop ends back on it.
        for ((id, type) in tabs) {
            main.binding.bottomNavigation.selectedItemId = id
            TestServer.waitFor { type.isInstance(shown(main)) }
            assertTrue(type.isInstance(shown(main)))
        }
    }

    @Test
    fun recentChatsComeFromTheServerAndTheSocketPushesNewMessages() {
        val (main, recent) = recent()
        val me = Prefrence.getStringPreference(app, "userId")!!
        // "1" is the unread counter text shown on the chat's row.
        assertTrue(texts(recent.binding.recycleViewRecent).containsAll(listOf("Ravi Kumar", "1")))
        assertEquals(1, badge(main))
        // the row shows the day of its message
        val day = row(recent.binding.recycleViewRecent, "Ravi Kumar").findViewById<TextView>(R.id.txtTimeRecent).text.toString()
        // The row's day uses dd-MMM-yyyy through Constant.dateString, so a message sent today
        // shows today's date.
        assertEquals(Constant.dateString(System.currentTimeMillis(), "dd-MMM-yyyy"), day)
        // job 80: the socket is connected under the user's id and the server's push updates the row
        TestServer.waitFor { server.isOnline(me) }
        assertTrue(server.isOnline(me))
        // The second message is pushed over the socket. It raises the row counter to 2 and the
        // badge to 2 without a manual reload.
        server.sendText(ravi, me, "Are you there?")
        TestServer.waitFor { texts(recent.binding.recycleViewRecent).contains("Are you there?") }
        assertTrue(texts(recent.binding.recycleViewRecent).contains("2"))
        assertEquals(2, badge(main))
        // offline the cached list still shows, with the network error (a load still running skips the reload, and its error)
        TestServer.waitFor { !recent.isExecuting }
        offline()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_allConstact
        TestServer.waitFor { snackbar(main) != null }   // the contacts tab's own error first
        // The contacts tab's own error snackbar is let expire first. The snackbar checked next
        // then comes from the recent tab.
        TestServer.snackbarRunsItsTime()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_recent
        // Each poll advances the main looper clock by a second, so delayed work posted by the tab
        // switch actually runs.
        TestServer.waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); snackbar(main) != null }
        assertEquals(main.getString(R.string.error_network), snackbar(main))
        row(recent.binding.recycleViewRecent, "Ravi Kumar")
    }

    @Test
    fun tappingARowMarksItReadAndOpensTheChat() {
        val (main, recent) = recent()
        // The sole chat is the first child.
        recent.binding.recycleViewRecent.getChildAt(0).performClick()
        started(main, ChatMessageActivity::class.java.name)
        // The counter in the list item is already 0 when the chat opens, before the row is
        // redrawn.
        assertEquals(0, recent.arrayListRecent[0].counter)
        TestServer.waitFor { !texts(recent.binding.recycleViewRecent).contains("1") }
        // The first argument prints the row texts if the assertion fails.
        assertFalse(texts(recent.binding.recycleViewRecent).toString(), texts(recent.binding.recycleViewRecent).contains("1"))
    }

    @Test
    fun aLongPressPreviewsTheChatAndReturnsUnread() {
        val (main, recent) = recent()
        recent.binding.recycleViewRecent.getChildAt(0).performLongClick()
        // A long press starts the preview for a result, which this test delivers itself.
        val next = shadowOf(main).nextStartedActivityForResult
        assertEquals(ChatMessagePreviewActivity::class.java.name, next.intent.component!!.className)
        val preview = Robolectric.buildActivity(ChatMessagePreviewActivity::class.java, next.intent).setup().get()
        TestServer.waitFor { preview.arrayList.isNotEmpty() }
        assertEquals("Hello Mira", preview.arrayList[0].message)
        // Action 1 finishes the preview. Once its result reaches Main, the row's isMarkUnread
        // becomes true.
        preview.onActionItemClick(1, "")
        assertTrue(preview.isFinishing)
        // receiveResult hands the preview's result code and intent back to Main, as if the preview
        // had returned.
        shadowOf(main).receiveResult(next.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        TestServer.waitFor { recent.arrayListRecent[0].isMarkUnread == true }
        assertEquals(true, recent.arrayListRecent[0].isMarkUnread)
        // mark read: the read receipt goes out, so the server counts nothing unread
        recent.binding.recycleViewRecent.getChildAt(0).performLongClick()
        val again = shadowOf(main).nextStartedActivityForResult
        val read = Robolectric.buildActivity(ChatMessagePreviewActivity::class.java, again.intent).setup().get()
        // Action 0 is the mark-read path. Its result later clears isMarkUnread and sends the read
        // receipt.
        read.onActionItemClick(0, "")
        TestServer.waitFor { read.isFinishing }
        // the reload that follows the result is skipped while the first result's load still runs
        TestServer.waitFor { !recent.isExecuting }
        shadowOf(main).receiveResult(again.intent, shadowOf(read).resultCode, shadowOf(read).resultIntent)
        // This asks the server directly, with timestamp "0", for the first channel's unread
        // counter. The blocking execute runs on the test thread, and the !! calls throw if the
        // body or channels are missing.
        val unread = { ApiInterface.create().recentNew(Constant.getAuthHeader(app), hashMapOf("timestamp" to "0")).execute().body()!!.getChannels()!![0].counter }
        TestServer.waitFor { unread() == 0 }
        assertEquals(0, unread())
        assertEquals(false, recent.arrayListRecent[0].isMarkUnread)
    }

    @Test
    fun thePinIconPinsAndUnpinsTheChat() {
        val (main, recent) = recent()
        val me = Prefrence.getStringPreference(app, "userId")!!
        // This is the existing chat's channel id, used to find its item after the list is
        // re-sorted.
        val channel = recent.arrayListRecent[0].channel_id!!
        // a newer chat, with Kiran, goes on top
        server.sendText(server.addUser("+91", "9876544444", "Kiran Das", null), me, "Ride on Sunday?")
        // first() waits out any running load, then reads the texts of the top row.
        val first = { TestServer.waitFor { !recent.isExecuting }; texts(recent.binding.recycleViewRecent.getChildAt(0)) }
        TestServer.waitFor { first().contains("Kiran Das") }
        assertTrue(first().contains("Kiran Das"))
        // Ravi's pinned chat comes first once the list is shown again
        val pin = { row(recent.binding.recycleViewRecent, "Ravi Kumar").findViewById<View>(R.id.iv_pin).performClick() }
        // Leaving for the contacts tab and coming back shows the recent list again, which puts
        // pinned chats first.
        val again = {
            main.binding.bottomNavigation.selectedItemId = R.id.navigation_allConstact
            main.binding.bottomNavigation.selectedItemId = R.id.navigation_recent
        }
        pin()
        // The wait is on the local is_pinned flag, and then the server's record is asserted.
        TestServer.waitFor { recent.arrayListRecent.first { it.channel_id == channel }.is_pinned }
        assertTrue(server.isPinned(me, channel))
        again()
        TestServer.waitFor { first().contains("Ravi Kumar") }
        assertTrue(first().contains("Ravi Kumar"))
        pin()
        TestServer.waitFor { !recent.arrayListRecent.first { it.channel_id == channel }.is_pinned }
        assertFalse(server.isPinned(me, channel))
        again()
        TestServer.waitFor { first().contains("Kiran Das") }
        assertTrue(first().contains("Kiran Das"))
    }

    @Test
    fun contactsAreSyncedBrowsedSearchedInvitedAndChattedWith() {
        val main = mainWithContacts()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_allConstact
        TestServer.waitFor { shown(main) is AllContactsFragment }
        val contacts = shown(main) as AllContactsFragment
        val list = contacts.binding.recycleViewAllConstant
        row(list, "Ravi Kumar")
        // the phone's contacts without the app show after a refresh
        contacts.binding.includeToolBarMain.imgMoreToolbar.performClick()
        // job 25: search
        contacts.binding.includeEditTextLayout.edSearchView.setText("tara")
        // The lowercase query matches the capitalized name, so the filter is expected to ignore
        // case.
        row(list, "Tara Iyer")
        TestServer.waitFor { !texts(list).contains("Ravi Kumar") }
        assertFalse(texts(list).contains("Ravi Kumar"))
        // job 17: a contact without the app is invited with the configured text
        TestServer.waitFor { ApplicationClass.frontendChatConfiguration != null }
        row(list, "Tara Iyer").findViewById<View>(R.id.txtAddContact).performClick()
        // Invite opens a chooser that wraps an ACTION_SEND intent. The test unwraps it from
        // EXTRA_INTENT.
        val send = started(main, Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Let's chat on this app"))
        // Clearing the query restores the full list before the app user's row is tapped.
        contacts.binding.includeEditTextLayout.edSearchView.setText("")
        // job 26: a 1:1 chat with a user opens through api/channel/find
        row(list, "Ravi Kumar").performClick()
        started(main, ChatMessageActivity::class.java.name)
    }

    @Test
    fun anAppUserInThePhoneBookIsListedOnceAndEachPinTapTogglesItsOwnContact() {
        // the phone book: Asha and Bala use the app, stored with exactly their numbers; Chitra doesn't
        val asha = server.addUser("+91", "9000144444", "Asha Nair", null)
        val bala = server.addUser("+91", "9000155555", "Bala Rao", null)
        // This replaces the default provider with three rows. The numbers carry no country code
        // and match the number part the server stored.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", DeviceContacts(listOf(
            arrayOf("9000144444", "Asha Nair", 1), arrayOf("9000155555", "Bala Rao", 2), arrayOf("9000166666", "Chitra Das", 3))))
        val main = main()
        val me = Prefrence.getStringPreference(app, "userId")!!
        // This waits until the upload has stored `bala`, so the list built next includes the app
        // users.
        TestServer.waitFor { UserDataSource(app).run { open(); getUserList().also { DatabaseManager.close() } }.any { it.user_id == bala } }
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_allConstact
        TestServer.waitFor { shown(main) is AllContactsFragment }
        val contacts = shown(main) as AllContactsFragment
        val list = contacts.binding.recycleViewAllConstant
        contacts.binding.includeToolBarMain.imgMoreToolbar.performClick()
        // job 25: Asha is listed once, as the app user; only Chitra is invited
        TestServer.waitFor { contacts.contactsarrayList.any { it.full_name == "Chitra Das" } }
        row(list, "9000144444")
        // The matching phone-book entry and the app user collapse into one row, so the name
        // appears once.
        assertEquals(1, texts(list).count { it == "Asha Nair" })
        // Contacts with an empty user_id are the ones offered an invite.
        assertEquals(listOf("Chitra Das"), contacts.contactsarrayList.filter { it.user_id.isNullOrEmpty() }.map { it.full_name })
        // job 27: each tap pins or unpins its own contact, at the server and in the list
        for ((id, pinned) in listOf(asha to true, bala to true, asha to false)) {
            row(list, if (id == asha) "Asha Nair" else "Bala Rao").findViewById<View>(R.id.iv_pin).performClick()
            TestServer.waitFor { server.isPinned(me, id) == pinned && contacts.contactsarrayList.first { it.user_id == id }.isPinned == pinned }
            // Idling applies the socket's pin event to the list before the assertions read it.
            shadowOf(android.os.Looper.getMainLooper()).idle()   // the list as the socket's pin leaves it
            assertEquals(pinned, server.isPinned(me, id))
            assertEquals(pinned, contacts.contactsarrayList.first { it.user_id == id }.isPinned)
        }
        // The tap made while offline fails with the network error and leaves bala pinned at the
        // server.
        TestServer.whileOffline { row(list, "Bala Rao").findViewById<View>(R.id.iv_pin).performClick() }
        assertEquals(main.getString(R.string.error_network), snackbar(main))
        assertTrue(server.isPinned(me, bala))
    }

    @Test
    fun groupsAreListedSearchedAndPinned() {
        // Both groups are created before Main opens, so the first group load lists them.
        val main = main { me -> server.addGroup("Book club", ravi, me); server.addGroup("Cricket", me, ravi) }
        val me = Prefrence.getStringPreference(app, "userId")!!
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_myGroup
        TestServer.waitFor { shown(main) is GroupContactFragment }
        val tabs = shown(main) as GroupContactFragment
        // Tab index 1 holds the GroupFragment, which the next wait finds among the child
        // fragments.
        tabs.binding.tabs.getTabAt(1)!!.select()
        TestServer.waitFor { tabs.childFragmentManager.fragments.any { it is GroupFragment && it.isResumed } }
        val groups = tabs.childFragmentManager.fragments.first { it is GroupFragment } as GroupFragment
        val list = groups.binding.recycleViewMyGroup
        row(list, "Book club")
        row(list, "Cricket")
        groups.binding.includeEditTextLayout.edSearchView.setText("crick")
        TestServer.waitFor { !texts(list).contains("Book club") }
        assertFalse(texts(list).contains("Book club"))
        groups.binding.includeEditTextLayout.edSearchView.setText("")
        // The Cricket group's id is read from the loaded list to query the server's pin record.
        val cricket = groups.arrayListGroup.first { it.channelName == "Cricket" }.getId()!!
        row(list, "Cricket").findViewById<View>(R.id.iv_pin).performClick()
        TestServer.waitFor { server.isPinned(me, cricket) }
        assertTrue(server.isPinned(me, cricket))
        // Once pinned, the group moves to the top row.
        TestServer.waitFor { texts(list.getChildAt(0)).contains("Cricket") }
        assertTrue(texts(list.getChildAt(0)).contains("Cricket"))
        // job 80: a group someone makes with me is pushed over the socket and listed
        server.addGroup("Chess", ravi, me)
        TestServer.waitFor { groups.arrayListGroup.any { it.channelName == "Chess" } }
        groups.binding.includeEditTextLayout.edSearchView.setText("chess")
        row(list, "Chess")
    }

    @Test
    fun aNewGroupNeedsAMemberAndANameThenOpensItsChat() {
        val main = mainWithContacts()
        val me = Prefrence.getStringPreference(app, "userId")!!
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_myGroup
        TestServer.waitFor { shown(main) is GroupContactFragment }
        (shown(main) as GroupContactFragment).binding.includeToolBarMain.actionAddGroup.performClick()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java, started(main, CreateGroupActivity::class.java.name)).setup().visible().get()
        // Next with no member selected shows a snackbar and stays on this screen.
        create.binding.floatingNext.performClick()
        assertEquals(create.getString(R.string.plese_select_one_contact), snackbar(create))
        // The first snackbar is let expire, so it does not hide later ones.
        TestServer.snackbarRunsItsTime()
        row(create.binding.recycleViewMemberList, "Ravi Kumar").performClick()
        create.binding.floatingNext.performClick()
        // Next with one member starts the sub-group screen for a result, and the test builds that
        // screen from its intent.
        val sub = Robolectric.buildActivity(CreateSubGroupActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().visible().get()
        // Done with an empty group name shows the name error and creates nothing.
        sub.binding.includeSearchUserList.imgSearchViewDone.performClick()
        assertEquals(sub.getString(R.string.please_enter_group_name), snackbar(sub))
        // a picture from the picker is uploaded once the group exists, then its chat opens
        sub.binding.imgGroupCreate.performClick()
        val picker = shadowOf(sub).nextStartedActivityForResult.intent
        // A 64-byte file with bytes 0 to 63 serves as the chosen picture.
        val picture = java.io.File(app.cacheDir, "trip.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // RESULT_OK with the file's uri is returned as the picker's answer.
        shadowOf(sub).receiveResult(picker, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        sub.binding.editGroupName.setText("Weekend trip")
        sub.binding.includeSearchUserList.imgSearchViewDone.performClick()
        started(sub, ChatMessageActivity::class.java.name)
        val group = server.groups("Weekend trip").single()
        // The creator comes first in the group's users, then the selected member.
        assertEquals(listOf(me, ravi), group.getAsJsonArray("users").map { it.asString })
        // The server stores the picture under the uploaded file's name.
        assertEquals("trip.png", group.get("picture").asString)
    }

    @Test
    fun searchFindsChatsAndContactsButNotABlankQuery() {
        val (main, recent) = recent()
        TestServer.waitFor { UserDataSource(app).run { open(); getUserList().also { DatabaseManager.close() } }.any { it.user_id == ravi } }
        val search = recent.binding.includeEditTextLayout.edSearchView
        // The whitespace-only query is not sent: after a second of looper time, the server has
        // recorded no search.
        search.setText("   ")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(server.searches().isEmpty())
        // "ravi" reaches the server exactly once, as the next asserts check.
        search.setText("ravi")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        TestServer.waitFor { server.searches().isNotEmpty() }
        assertEquals(listOf("ravi"), server.searches())
        // The results appear in the search scroll view, which becomes visible.
        assertEquals(View.VISIBLE, recent.binding.searchScrollview.visibility)
        row(recent.binding.recycleViewContact, "Ravi Kumar")
        // the chat the server found is listed under messages and stays in the recent list
        row(recent.binding.recycleViewMesage, "Hello Mira")
        // The chat found by the search also stays in arrayListRecent.
        assertTrue(recent.arrayListRecent.any { it.message?.message == "Hello Mira" })
        // offline only the phone's lists are searched, with the network error
        offline()
        // The offline search shows the network error, and the server's list of searches stays at
        // the single earlier query.
        search.setText("hello")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(main.getString(R.string.error_network), snackbar(main))
        assertEquals(listOf("ravi"), server.searches())
    }
}
