/*
 * Drives the group and contact info screens under Robolectric against a local AaoServer that is
 * started fresh before each test and stopped after it. Each test signs a user in and builds a
 * group or 1:1 chat on the server. It then opens the chat and taps its header to get the intent
 * for the info screen, builds that activity, and checks both the screen and what the server
 * stored. Server work is asynchronous, so most assertions follow TestServer.waitFor polls. Dialogs
 * and started activities are read back through Robolectric shadows, and replies to the chat screen
 * are read from the finishing activity's result intent.
 */
package com.app.aaochat

import com.app.aaochat.TestServer.groupChat
import com.app.aaochat.TestServer.offline
import com.app.aaochat.TestServer.row
import com.app.aaochat.TestServer.snackbar
import com.app.aaochat.TestServer.texts
import aaochat.server.AaoServer
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.activities.ChatUserContactInfoActivity
import com.app.aaochat.activities.ChatUserInforActivity
import com.app.aaochat.activities.CreateGroupActivity
import com.app.aaochat.activities.SearchUserActivity
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.MessageDataSource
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Group and contact info from a chat's header (jobs 61-65). */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test rather
     * than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in start before each test; every helper reads it, so nothing may touch it before start
     * runs.
     */
    private lateinit var server: AaoServer

    @Before
    fun start() {
        server = TestServer.start()
    }

    /**
     * Stops this test's server so the next test begins against an empty one.
     */
    @After
    fun stop() = TestServer.stop(server)

    /** Opens the chat, taps its header and returns the intent the header starts. */
    private fun header(message: Message): Intent {
        // launchChat builds the chat activity for the message. The header click only records the
        // next started activity in the shadow and does not build the target screen, so callers
        // build it themselves from the returned intent.
        val chat = TestServer.launchChat(message)
        chat.binding.includeChatToolbar.linearUserToolbar.performClick()
        // nextStartedActivity consumes the recorded intent, so a second call would return a later
        // one or null.
        return shadowOf(chat).nextStartedActivity
    }

    /**
     * Runs queued main-looper work, such as text-change callbacks and posted UI updates, without
     * moving the clock.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Taps [name]'s row and returns the member dialog it opens. */
    private fun member(list: ViewGroup, name: String): android.app.Dialog {
        row(list, name).performClick()
        // getLatestDialog returns the most recently created dialog, so this relies on the row
        // click opening its dialog before returning.
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Null when the activity set no result or the result has no extra under the R.string.isTypeOf
     * key. Tests compare it to values such as R.string.refresh that tell the chat screen what to
     * do next.
     */
    private fun result(activity: Activity): String? = shadowOf(activity).resultIntent?.getStringExtra(app.getString(R.string.isTypeOf))

    @Test
    fun membersAreListedSearchedPromotedAndRemoved() {
        val ravi = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meena = server.addUser("+91", "9876500003", "Meena Iyer", null)
        TestServer.signIn(server, "9876500001", "Asha Rao")
        val message = groupChat("Trip", ravi, meena)
        val intent = header(message)
        assertEquals(ChatUserInforActivity::class.java.name, intent.component!!.className)

        // The intent from the group header is reused below to build several independent copies of
        // this screen, since some steps finish the copy they use.
        val info = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        // The count loads from the server: the signed-in user plus the two added members gives "3
        // " followed by the participants label.
        TestServer.waitFor { info.binding.txtParticipats.text.toString() == "3 " + app.getString(R.string.participants) }
        val list = info.binding.recycleViewUserMemberList
        // containsAll rather than equality, because rows hold other texts besides names.
        assertTrue(texts(list).containsAll(listOf("Asha Rao", "Ravi Kumar", "Meena Iyer")))

        // search: the member search screen filters as one types
        info.binding.searchViewInfo.performClick()
        // The search screen is built from the intent that the search tap recorded.
        val search = Robolectric.buildActivity(SearchUserActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        search.binding.edSearchView.setText("mee")
        idle()
        // Keeping only texts with a space leaves full names, and "mee" matches exactly one member.
        assertEquals(listOf("Meena Iyer"), texts(search.binding.recycleViewUserMemberList).filter { it.contains(" ") })
        search.binding.edSearchView.setText("zzz")
        // A query matching no one shows the no-result label.
        assertEquals(View.VISIBLE, search.binding.txtNoResultFound.visibility)
        // cleared, the whole list is back; Meena is made an admin from it
        search.binding.ivClearSearch.performClick()
        // Clearing restores the full list so the member's row can be found and the make-admin
        // option in its dialog tapped.
        member(search.binding.recycleViewUserMemberList, "Meena Iyer").findViewById<View>(R.id.txt_make_admin).performClick()
        // The server's group record holds an admins array, and its string form is searched for the
        // member's id.
        TestServer.waitFor { server.groups("Trip")[0].get("admins").toString().contains(meena) }
        assertTrue(server.groups("Trip")[0].get("admins").toString().contains(meena))

        // make Ravi an admin: the server keeps it and his row shows the admin mark
        member(list, "Ravi Kumar").findViewById<View>(R.id.txt_make_admin).performClick()
        TestServer.waitFor { server.groups("Trip")[0].get("admins").toString().contains(ravi) }
        assertTrue(server.groups("Trip")[0].get("admins").toString().contains(ravi))
        idle()
        // txtTimeRecent is the view the row uses for the admin mark. The looper is idled first so
        // the adapter rebinds after the server's reply.
        assertEquals(View.VISIBLE, row(list, "Ravi Kumar").findViewById<View>(R.id.txtTimeRecent).visibility)

        // offline nothing is sent
        TestServer.whileOffline {
            // With the network off, removing shows the network-error snackbar and nothing reaches
            // the server, so the member is still there for the removal below.
            member(list, "Meena Iyer").findViewById<View>(R.id.txt_removefrom_group).performClick()
            assertEquals(app.getString(R.string.error_network), snackbar(info))
        }

        // remove Meena: gone on the server, and the chat is told to refresh
        member(list, "Meena Iyer").findViewById<View>(R.id.txt_removefrom_group).performClick()
        // A successful removal finishes the info screen, so the wait is on isFinishing.
        TestServer.waitFor { info.isFinishing }
        assertFalse(server.groups("Trip")[0].get("users").toString().contains(meena))
        assertEquals(app.getString(R.string.refresh), result(info))

        // send a message from a member's entry: the 1:1 chat with him opens
        val again = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        // The first screen is finishing, so a fresh one is built from the same intent. In a
        // member's dialog, txt_existing_attachment starts a chat screen.
        member(again.binding.recycleViewUserMemberList, "Ravi Kumar").findViewById<View>(R.id.txt_existing_attachment).performClick()
        // The chat starts only after an asynchronous step, so the wait uses peek, which leaves the
        // intent for the next line to consume.
        TestServer.waitFor { shadowOf(again).peekNextStartedActivity() != null }
        val chat = shadowOf(again).nextStartedActivity
        assertEquals(ChatMessageActivity::class.java.name, chat.component!!.className)

        // removed by another admin (told over the socket): Asha's info screen closes
        ApplicationClass.connectSocket()
        // Socket events reach the app only once its shared socket is connected.
        TestServer.waitFor { ApplicationClass.mSocket!!.connected() }
        // The signed-in user's stored id; the server's removal events below are addressed to this
        // user.
        val me = Prefrence.getStringPreference(app, "userId")!!
        // another member removed the same way: only his row goes
        TestServer.whileOffline {
            // Built from a copy of the intent. The member's row must show before the event is
            // sent, or the check that it disappears would pass trivially.
            val members = Robolectric.buildActivity(ChatUserInforActivity::class.java, TestServer.copy(intent)).setup().get().binding.recycleViewUserMemberList
            TestServer.waitFor { texts(members).contains("Ravi Kumar") }
            // The SOCKET_USER_REMOVED payload names the channel and the removed user, here another
            // member, so only that row should go.
            server.emit(me, Constant.SOCKET_USER_REMOVED, com.google.gson.JsonObject().apply {
                addProperty("channel_id", message.channel!!.id); addProperty("user_id", ravi) })
            TestServer.waitFor { !texts(members).contains("Ravi Kumar") }
            assertTrue(texts(members).contains("Asha Rao"))
        }
        val last = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        // The same event naming the signed-in user makes the open info screen finish.
        server.emit(me, Constant.SOCKET_USER_REMOVED, com.google.gson.JsonObject().apply {
            addProperty("channel_id", message.channel!!.id); addProperty("user_id", me) })
        TestServer.waitFor { last.isFinishing }
        assertTrue(last.isFinishing)
    }

    /** The info screen of a new group "Trip" of Asha (signed in, its admin) and Ravi. */
    private fun tripInfo(): ChatUserInforActivity {
        // The second user is created before the sign-in. With two participants, the wait below is
        // on "2 " plus the label.
        val ravi = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        TestServer.signIn(server, "9876500001", "Asha Rao")
        val info = Robolectric.buildActivity(ChatUserInforActivity::class.java, header(groupChat("Trip", ravi))).setup().get()
        TestServer.waitFor { info.binding.txtParticipats.text.toString() == "2 " + app.getString(R.string.participants) }
        return info
    }

    @Test
    fun groupIsRenamedGivenAPhotoAndMadePrivate() {
        val info = tripInfo()
        // rename: a blank name is refused, a new one is kept by the server and shown
        shadowOf(info).clickMenuItem(R.id.action_info)
        val dialog = ShadowDialog.getLatestDialog()
        // Whitespace counts as blank, so saving shows group_not_empty and nothing is renamed.
        dialog.findViewById<TextView>(R.id.edtGroupName).text = "  "
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(app.getString(R.string.group_not_empty), snackbar(info))
        dialog.findViewById<TextView>(R.id.edtGroupName).text = "Goa Trip"
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // The toolbar title changes only after the server accepts the new name.
        TestServer.waitFor { info.binding.toolbarChat.title == "Goa Trip" }
        // Exactly one group on the server now carries the new name.
        assertEquals(1, server.groups("Goa Trip").size)
        assertEquals("Goa Trip", info.binding.toolbarChat.title)

        // photo: the picked image is uploaded as the group's picture
        shadowOf(info).clickMenuItem(R.id.image_change_profile)
        // The photo item starts a picker for a result; its intent is needed so receiveResult can
        // match the request.
        val pick = shadowOf(info).nextStartedActivityForResult
        // A 64-byte file in the cache directory gives the upload content, and the server records
        // its file name as the picture.
        val photo = java.io.File(app.cacheDir, "trip.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // The upload is done when the create_sub_group_photo_uploaded snackbar shows.
        TestServer.waitFor { snackbar(info) == app.getString(R.string.create_sub_group_photo_uploaded) }
        assertEquals("trip.png", server.groups("Goa Trip")[0].get("picture").asString)

        // private mode: the admin's switch turns it on at the server
        assertTrue(info.binding.switchEnableOnetoOne.isEnabled)
        info.binding.switchEnableOnetoOne.performClick()
        TestServer.waitFor { server.groups("Goa Trip")[0].get("private_mode").asBoolean }
        assertTrue(server.groups("Goa Trip")[0].get("private_mode").asBoolean)
    }

    @Test
    fun membersAreAddedFromContactsButNotTwice() {
        // Created before tripInfo signs in, so this user already exists when contacts are added.
        val kiran = server.addUser("+91", "9876500004", "Kiran Das", null)
        val info = tripInfo()
        // users[1] is the group's second member. Both that member and the new user are added as
        // contacts through the REST API, so the add screen lists exactly two rows.
        for (id in listOf(server.groups("Trip")[0].get("users").asJsonArray[1].asString, kiran))
            ApiInterface.APIRest.create().addUserToContact(Constant.getAuthHeader(app), hashMapOf("related_user_id" to id)).execute()
        info.binding.linearAddMembers.performClick()
        val start = shadowOf(info).nextStartedActivityForResult
        // Built visible so its rows lay out and childCount counts them.
        val add = Robolectric.buildActivity(CreateGroupActivity::class.java, start.intent).setup().visible().get()
        TestServer.waitFor { add.binding.recycleViewMemberList.childCount == 2 }
        // none selected, then an existing member
        add.binding.floatingNext.performClick()
        assertEquals(app.getString(R.string.plese_select_one_contact), snackbar(add))
        // Lets the first snackbar time out, so the next read returns the new one.
        TestServer.snackbarRunsItsTime()
        // Selecting someone already in the group is refused with already_exist_in_group.
        row(add.binding.recycleViewMemberList, "Ravi Kumar").performClick()
        TestServer.waitFor { snackbar(add) == app.getString(R.string.already_exist_in_group) }
        assertEquals(app.getString(R.string.already_exist_in_group), snackbar(add))
        // Kiran joins at the server; back on the info screen the group shows three members
        row(add.binding.recycleViewMemberList, "Kiran Das").performClick()
        add.binding.floatingNext.performClick()
        TestServer.waitFor { add.isFinishing }
        assertTrue(server.groups("Trip")[0].get("users").toString().contains(kiran))
        // Passes the add screen's result back to the info screen, which then reloads its members
        // from the server.
        shadowOf(info).receiveResult(start.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        TestServer.waitFor { info.binding.txtParticipats.text.toString() == "3 " + app.getString(R.string.participants) }
        assertTrue(texts(info.binding.recycleViewUserMemberList).contains("Kiran Das"))
    }

    /** Answers the confirm dialog the last tap opened; returns its question. */
    private fun confirm(yes: Boolean): String {
        // Idles before reading, so the dialog the tap posted exists, and again after the click, so
        // work queued by the button runs.
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val question = shadowOf(dialog).message.toString()
        dialog.getButton(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        return question
    }

    @Test
    fun groupIsClearedItsChatDeletedLeftAndDeletedEachAfterConfirming() {
        val info = tripInfo()
        val intent = info.intent
        // clear: the chat screen is told to clear the conversation
        info.binding.txtClearGroup.performClick()
        // Clearing only sends clear_con back to the chat screen; nothing is checked on the server.
        assertEquals(app.getString(R.string.delete_want_to_clear_con), confirm(true))
        assertEquals(app.getString(R.string.clear_con), result(info))

        // delete chat: the server drops it for Asha, and the chat screen is told
        var screen = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        // A fresh screen for each step, because each step finishes the screen it used.
        screen.binding.txtDeleteChat.performClick()
        assertEquals(app.getString(R.string.delete_want_to), confirm(true))
        TestServer.waitFor { screen.isFinishing }
        // clear_chat tells the chat screen its chat was deleted.
        assertEquals(app.getString(R.string.clear_chat), result(screen))

        // exit: "no" keeps Asha in, "yes" takes her out
        screen = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        // A second screen opened while still a member, kept for the last step.
        val opened = Robolectric.buildActivity(ChatUserInforActivity::class.java, intent).setup().get()
        screen.binding.txtExitGroup.performClick()
        // Answering no leaves the user in the group's users on the server.
        assertEquals(app.getString(R.string.exit_group_confirm), confirm(false))
        val me = Prefrence.getStringPreference(app, "userId")!!
        assertTrue(server.groups("Trip")[0].get("users").toString().contains(me))
        screen.binding.txtExitGroup.performClick()
        confirm(true)
        TestServer.waitFor { screen.isFinishing }
        assertFalse(server.groups("Trip")[0].get("users").toString().contains(me))
        // person_exit tells the chat screen the user has left.
        assertEquals(app.getString(R.string.person_exit), result(screen))

        // delete chat from a screen opened before she left: the server refuses, and the chat's messages stay here
        val trip = server.groups("Trip")[0].get("_id").asString
        // Stores one message for the group's channel in the local database so its survival can be
        // checked. The database is opened before each access and closed after it.
        MessageDataSource(app).run { open(); insertMessage(Message().apply { messageId = "kept"; channelId = trip; setUserId(me); message = "Kept"; timestamp = "" + System.currentTimeMillis() }); DatabaseManager.close() }
        // The user has left, so the server refuses this delete, and the local message must stay.
        opened.binding.txtDeleteChat.performClick()
        confirm(true)
        // The latest dialog is the progress dialog shown during the request, and its closing marks
        // the request's end.
        val progress = ShadowDialog.getLatestDialog()
        TestServer.waitFor { !progress.isShowing }
        val kept = MessageDataSource(app).run { open(); getMessageByMessageId("kept").also { DatabaseManager.close() } }
        assertEquals(1, kept.size)
    }

    @Test
    fun adminDeletesTheGroupAfterConfirming() {
        val info = tripInfo()
        info.binding.txtDeleteGroup.performClick()
        assertEquals(app.getString(R.string.delete_want_goup), confirm(true))
        TestServer.waitFor { info.isFinishing }
        // Deleting the group marks the server's record trashed rather than removing it.
        assertTrue(server.groups("Trip")[0].get("trashed").asBoolean)
        assertEquals(app.getString(R.string.delete), result(info))
    }

    @Test
    fun contactInfoShowsTheProfileCopiesTheNumberAndOpensCommonGroups() {
        val ravi = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meena = server.addUser("+91", "9876500003", "Meena Iyer", null)
        TestServer.signIn(server, "9876500001", "Asha Rao")
        // Two groups include the second user and one includes only the third, so two common groups
        // are expected.
        groupChat("Trip", ravi); groupChat("Trek", ravi); groupChat("Solo", meena)
        val user = UserRecentModel().apply { user_id = ravi; full_name = "Ravi Kumar"; user_name = "" }
        // The 1:1 channel is looked up with the REST find call, and its id and users fill the
        // message built below.
        val found = ApiInterface.APIRest.create().find(Constant.getAuthHeader(app), ChannelByUser().apply { setUser(user) }).execute().body()!!
        val intent = header(Message().apply {
            setId(found.getId()!!); setUserId(ravi); setsearchUserId(ravi); channelId = found.getId(); setsearchUserName("Ravi Kumar")
            setChannel(Channel().apply { setId(found.getId()!!); channelType = found.getChannelType(); setUsers(found.users!!); trashed = false; channelName = "Ravi Kumar" })
        })
        // The header of a 1:1 chat leads to ChatUserContactInfoActivity.
        val info = Robolectric.buildActivity(ChatUserContactInfoActivity::class.java, intent).setup().get()
        assertEquals("Ravi Kumar", info.binding.toolbarChatInfo.title)
        // The user-name field shows the number the user was created with.
        assertEquals("9876500002", info.binding.txtUserName.text.toString())
        // the groups Asha and Ravi share, each opening its chat
        TestServer.waitFor { info.binding.recycleView.childCount == 2 }
        // Keeping texts that start with "Tr" drops other row texts, and sorting ignores the
        // server's order.
        assertEquals(listOf("Trek", "Trip"), texts(info.binding.recycleView).filter { it.startsWith("Tr") }.sorted())
        // the request's progress dialog is gone once the groups show
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        row(info.binding.recycleView, "Trek").performClick()
        // The group row starts its chat through the application, so the intent is read from the
        // application's shadow.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals("Trek", (chat.getSerializableExtra(app.getString(R.string.usermodelmessage)) as Message).channel!!.channelName)
        // copy the user name
        info.binding.txtcopyNumber.performClick()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("9876500002", clip.getItemAt(0).text.toString())
        // The snackbar puts the copied text before " copied to Clipboard".
        assertEquals("9876500002 copied to Clipboard", snackbar(info))
        TestServer.snackbarRunsItsTime()
        // offline the common groups can't be had
        offline()
        val again = Robolectric.buildActivity(ChatUserContactInfoActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.error_network), snackbar(again))
    }
}
