/*
 * Drives the chat screen's tools end to end under Robolectric against an in-process AaoServer that
 * is created before each test and stopped after it. Each test adds users, signs in (usually with
 * the socket live) and launches a ChatMessageActivity. It then works the overflow menu, composer
 * buttons and dialogs through the helpers pick, confirm, type and customTime. Results are checked
 * on the views, on the server's REST answers or on what peer sockets heard. After clicks the
 * helpers idle the main looper so posted work runs, and TestServer.waitFor polls for outcomes that
 * arrive asynchronously. The helpers expect a fixed order: pick needs an open chat, confirm needs
 * a framework AlertDialog as the latest dialog, and customTime needs the options list dialog on
 * top.
 */
package com.app.aaochat

import aaochat.server.AaoServer
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.aaochat.TestServer.groupChat
import com.app.aaochat.TestServer.launchChat
import com.app.aaochat.TestServer.personalChat
import com.app.aaochat.TestServer.signInLive
import com.app.aaochat.TestServer.texts
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.StarMessageActivity
import com.app.aaochat.activities.StarTagMessageActivity
import com.app.aaochat.customview.autocomplete.Person
import com.app.aaochat.dialog.MuteConfigBottomSheetFragment
import com.app.aaochat.model.Message
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.SecurePrefrence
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The chat's tools (jobs 45, 47-55, 68): blocking, clearing, stars with tags, private and self-destruct sends, ghost mode, periodic clearing, muting, search. */
@RunWith(RobolectricTestRunner::class)
class ChatToolsTest {
    /**
     * Read from Robolectric on each access. Used for string resources, preferences and the auth
     * header.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start before every test, so each test talks to a server with no users or
     * messages left over from another test.
     */
    private lateinit var server: AaoServer

    /**
     * JUnit runs this before each test method, so every test builds its own users and chats from
     * scratch.
     */
    @Before
    fun start() {
        server = TestServer.start()
    }

    /**
     * JUnit runs this after each test, including one that failed, so one test's server never
     * outlives it.
     */
    @After
    fun stop() = TestServer.stop(server)

    /** Asha signed in with her socket up, and her 1:1 chat with Ravi open. */
    private fun chatWithRavi(): ChatMessageActivity {
        // The user must exist on the server before the chat is built from the returned id. The
        // last argument is null here. The periodic-clearing test passes a password in that place
        // and later logs in with it.
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        // Its return value is ignored here. The search test passes that return value as the
        // recipient of a server-sent message.
        signInLive(server)
        return launchChat(personalChat(raviId, "Ravi Kumar"))
    }

    /** Types and sends a text, then waits for the server to save it. */
    private fun type(chat: ChatMessageActivity, text: String) {
        // Text is put straight into the composer, and the send button's click handler reads it
        // from there.
        chat.binding.emojiIconEditTextMessageChat.setText(text)
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        // A row counts as sent only once its saved flag turns true. Checks made earlier could see
        // a row the server has not stored yet.
        TestServer.waitFor { chat.arrayList.any { it.message == text && it.saved == true } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the saved row's change animation ends: one view a row
    }

    /** Opens the chat's overflow menu and picks [item]. */
    private fun pick(chat: ChatMessageActivity, item: Int): android.view.Menu {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the menu ignores clicks within a second
        chat.binding.includeChatToolbar.imgMoreChatMessage.performClick()
        // The popup is kept in a private field, so reflection reads it. performIdentifierAction
        // runs the item's handler without the popup ever being drawn. The menu is returned so
        // callers can read item titles, such as Block versus Unblock.
        val menu = (ChatMessageActivity::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(chat) as androidx.appcompat.widget.PopupMenu).menu
        menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    /**
     * The idle first lets the dialog opened by the last action become the latest one. The idle
     * after the click lets the positive handler's posted work finish. The cast throws if the
     * latest dialog is an androidx AlertDialog rather than the framework one.
     */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a snackbar with [text] shows within 30 s (an earlier one gives way first). */
    private fun snackbarShows(activity: android.app.Activity, text: String): Boolean {
        // short steps: a snackbar that another soon replaces is gone a second later
        TestServer.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); text in TestServer.snackbars(activity) }
        // The test for the text is repeated after polling, so the answer is a plain Boolean
        // whichever way the wait ended.
        return text in TestServer.snackbars(activity)
    }

    @Test
    fun blockingAndUnblockingA1to1ChatTellsTheOtherUser() {
        // The peer is added before sign-in, and a message from him then gives the recent list a
        // row to open.
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val intent = TestServer.signIn(server, "9876500001", "Asha Rao")
        // The recipient is the signed-in user's id as stored in preferences by signIn. The message
        // arrives as coming from the peer.
        server.sendText(raviId, com.app.aaochat.utils.Prefrence.getStringPreference(app, "userId")!!, "Hello Asha")
        // A socket signed in as the peer records each event on the two channels. Entries pair the
        // channel name (first) with its payload.
        val heard = TestServer.peer(server, raviId, Constant.SOCKET_BLOCK_CHANNEL, Constant.SOCKET_UNBLOCK_CHANNEL)
        val mainScreen = Robolectric.buildActivity(com.app.aaochat.MainActivity::class.java, intent).setup().visible()
        val main = mainScreen.get()
        val recent = main.supportFragmentManager.findFragmentById(R.id.container) as com.app.aaochat.fragment.RecentFragment
        // Opening the chat before the socket connects would join without an ack, so the blocked-by
        // state could not arrive.
        TestServer.waitFor { ApplicationClass.mSocket?.connected() == true }
        // the chat opened from the recent list gets a copy of the row's message, and the main screen stops behind it, as on a device
        fun open(): ChatMessageActivity {
            // The row is looked up by the name the recent list shows. Its click starts the chat
            // intent that TestServer.started reads back from the main screen.
            TestServer.row(recent.binding.recycleViewRecent, "Ravi Kumar").performClick()
            mainScreen.pause()
            return Robolectric.buildActivity(ChatMessageActivity::class.java, TestServer.copy(TestServer.started(main, ChatMessageActivity::class.java.name))).setup().get()
                .also { mainScreen.stop() }
        }
        // First open: nobody has blocked the chat yet.
        val chat = open()

        val menu = pick(chat, R.id.action_block_user)
        // With no blocker recorded, the menu item is titled Block.
        assertEquals(app.getString(R.string.block), menu.findItem(R.id.action_block_user).title.toString())
        confirm()
        // The peer's socket must hear the block event before the snackbar and the trashed flag are
        // checked.
        TestServer.waitFor { heard.any { it.first == Constant.SOCKET_BLOCK_CHANNEL } }
        assertTrue(snackbarShows(chat, "User blocked"))
        // Blocking marks the open chat as trashed.
        assertTrue(chat.isTrashed)
        TestServer.snackbarRunsItsTime()   // as before anyone could reopen the chat

        // back, and the chat opened again knows who blocked it (the join's ack): the blocker is offered Unblock
        chat.onBackPressed()
        // The main screen was stopped when the chat opened, so it is restarted and resumed before
        // its list is clicked again.
        mainScreen.restart().resume()
        val again = open()
        // The menu title depends on blockedBy, and blockedBy is only filled in once the join ack
        // arrives. Picking earlier would still offer Block.
        TestServer.waitFor { !again.channelRecentModel?.channel?.blockedBy.isNullOrEmpty() }
        val menu2 = pick(again, R.id.action_block_user)
        // The chat now knows the signed-in user is the blocker, so the same item reads Unblock.
        assertEquals(app.getString(R.string.un_block), menu2.findItem(R.id.action_block_user).title.toString())
        confirm()
        TestServer.waitFor { heard.any { it.first == Constant.SOCKET_UNBLOCK_CHANNEL } }
        assertTrue(snackbarShows(again, "User unblocked"))
    }

    @Test
    fun clearingEmptiesTheConversationAndDeletingClosesTheChat() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        val chat = launchChat(message)
        type(chat, "Old news")

        // Clearing goes through the same menu-then-confirm path as blocking.
        pick(chat, R.id.action_clear_con)
        confirm()
        // Asserted at once with no waiting: the list is emptied by the time confirm's final idle
        // returns.
        assertTrue(chat.arrayList.isEmpty())
        // the server hides the cleared messages from later pages too
        val page = ApiInterface.APIRest.create().messages(Constant.getAuthHeader(app), hashMapOf("channel_id" to message.channelId!!, "message_id" to "")).execute().body()!!
        assertTrue(page.messages.isNullOrEmpty())

        // A new message goes in first, so deletion acts on a chat that has content again.
        type(chat, "Fresh start")
        pick(chat, R.id.action_delete)
        confirm()
        // Deleting the conversation ends the activity rather than just emptying it.
        TestServer.waitFor { chat.isFinishing }
        assertTrue(chat.isFinishing)
    }

    @Test
    fun starringWithTagsNeedsATagShowsInTheChatAndIsListed() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        val chat = launchChat(message)
        type(chat, "Invoice 42")
        type(chat, "Lunch?")

        val list = chat.binding.recycleViewChatMessage
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Invoice 42") }.performLongClick()
        chat.binding.llStarChatMessageBottom.performClick()
        // The star screen is built from the intent the chat just started, so it receives that
        // message.
        val tag = Robolectric.buildActivity(StarTagMessageActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The screen's adapter is ready only after its data loads. Checking visibility sooner
        // could read a default.
        TestServer.waitFor { tag.adapter != null }
        // nothing is starred yet, so the unstar control is hidden
        assertEquals(View.GONE, tag.binding.includeChatToolbar.imgLableFilter.visibility)
        tag.binding.btnStar.performClick()
        // Starring with no tag is refused with a toast, and the activity stays open.
        assertEquals(app.getString(R.string.star_tag_message_minimum_3_character_hastag_name), ShadowToast.getTextOfLatestToast())

        // Adds one tag token directly to the tag field, so the next Star click has a tag to send.
        tag.binding.searchView.addObjectSync(Person("billing", "billing"))
        tag.binding.btnStar.performClick()
        TestServer.waitFor { tag.isFinishing }
        assertTrue(tag.isFinishing)
        // the open chat shows the star (MESSAGE_STARRED)
        fun star() = TestServer.row(list, "Invoice 42").findViewById<View>(R.id.imgStartMessage).visibility
        TestServer.waitFor { star() == View.VISIBLE }
        assertEquals(View.VISIBLE, star())
        // its labels asked for with a key the server refuses (401): the progress dialog still closes
        val key = SecurePrefrence.getStringPreference(app, Constant.userAuth, "")!!
        SecurePrefrence.setStringPreference(app, Constant.userAuth, "expired")
        TestServer.row(list, "Invoice 42").findViewById<View>(R.id.imgStartMessage).performClick()
        val progress = ShadowDialog.getLatestDialog() as android.app.ProgressDialog
        // The progress dialog must close on the failed answer as well as on success.
        TestServer.waitFor { !progress.isShowing }
        // The key is restored before any further call, so later requests in the test authenticate
        // again.
        SecurePrefrence.setStringPreference(app, Constant.userAuth, key)
        assertFalse(progress.isShowing)
        // starred, it opens the star screen with the unstar control
        TestServer.row(list, "Invoice 42").performLongClick()
        chat.binding.llStarChatMessageBottom.performClick()
        val again = Robolectric.buildActivity(StarTagMessageActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The message is now starred, so the unstar control starts visible, unlike on the first
        // visit.
        assertEquals(View.VISIBLE, again.binding.includeChatToolbar.imgLableFilter.visibility)

        // the starred list of this chat shows it with its tag
        pick(chat, R.id.action_starred_message)
        val starred = Robolectric.buildActivity(StarMessageActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        TestServer.waitFor { starred.arrayList.isNotEmpty() }
        assertEquals(listOf("Invoice 42"), starred.arrayList.map { it.message })
        // divLikeContent holds the tags shown for the starred list. Here it is exactly the one tag
        // added earlier.
        assertEquals(listOf("billing"), starred.divLikeContent.toList())

        // unstarred on another device (MESSAGE_UNSTARRED): the open chat drops the star
        val id = chat.arrayList.first { it.message == "Invoice 42" }.messageId!!
        // Unstarring through the REST API, outside the chat screen, stands in for another device.
        // The open chat must learn of it from the server.
        ApiInterface.APIRest.create().unstarMessage(Constant.getAuthHeader(app), hashMapOf("message_id" to id)).execute()
        TestServer.waitFor { star() == View.GONE }
        assertEquals(View.GONE, star())
    }

    @Test
    fun ghostModeIsTurnedOnAfterConfirming() {
        val chat = chatWithRavi()

        pick(chat, R.id.action_self_destruct_all_message)
        confirm()
        // The chat background view turns visible once ghost mode is on, and the test waits for it
        // before checking the snackbar.
        TestServer.waitFor { chat.binding.imgBg.visibility == View.VISIBLE }
        assertTrue(snackbarShows(chat, "Ghost mode enabled"))
        assertEquals(View.VISIBLE, chat.binding.imgBg.visibility)
    }

    @Test
    fun periodicClearingNeedsDaysAndSavesTheChosenOnes() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        // A group chat with one other member. The periodic-clear dialog is reached here through
        // the owner's own menu.
        val chat = launchChat(groupChat("Trip", raviId))

        pick(chat, R.id.action_auto_clear)
        val dialog = ShadowDialog.getLatestDialog()
        // The switch enables auto clear and the radio picks a custom duration. Saving with the
        // days field still empty gives the select-days toast.
        dialog.findViewById<View>(R.id.switch_auto_clear).performClick()
        dialog.findViewById<View>(R.id.radioButtonCustom).performClick()
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(app.getString(R.string.chat_message_select_days), ShadowToast.getTextOfLatestToast())

        dialog.findViewById<android.widget.EditText>(R.id.edt_days).setText("7")
        // With seven days entered, saving succeeds: the server's reply gives the toast and the
        // dialog is dismissed.
        dialog.findViewById<View>(R.id.btn_save).performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Periodic clear saved" }
        assertEquals("Periodic clear saved", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aMuteScheduleIsSavedAndShownNextTime() {
        val chat = chatWithRavi()

        pick(chat, R.id.action_mute_chat)
        // The sheet is found by the tag it was shown with, so its binding and fields can be read
        // directly.
        val sheet = chat.supportFragmentManager.findFragmentByTag("BottomSheet_muteConfigBottomSheetFragment") as MuteConfigBottomSheetFragment
        // The progress dialog covers the load of the current settings. The switch is changed only
        // after that load is done.
        TestServer.waitFor { !sheet.pDialog.isShowing }
        sheet.binding.switchMute.isChecked = true
        sheet.binding.btnSave.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Mute settings are updated successfully" }
        assertEquals("Mute settings are updated successfully", ShadowToast.getTextOfLatestToast())

        pick(chat, R.id.action_mute_chat)
        val again = chat.supportFragmentManager.findFragmentByTag("BottomSheet_muteConfigBottomSheetFragment") as MuteConfigBottomSheetFragment
        TestServer.waitFor { !again.pDialog.isShowing }
        assertTrue(again.binding.switchMute.isChecked)
        // Turning the switch on with nothing else chosen is saved as the permanent type, and
        // reopening shows it.
        assertEquals("permanent", again.configuration_type)
        // a turn of the phone with the sheet open: the chat comes back, without the sheet
        chat.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchInAChatFindsTheMatchingMessages() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        // A message from the peer to the signed-in user, so the search sees one message from each
        // side.
        server.sendText(raviId, signInLive(server), "Train leaves at 9")
        val chat = launchChat(personalChat(raviId, "Ravi Kumar"))
        type(chat, "Train tickets booked")
        type(chat, "Lunch?")

        pick(chat, R.id.actionSearchChat)
        val search = Robolectric.buildActivity(StarMessageActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The query is lowercase "train" while both messages begin with "Train", so matching here
        // ignores case. "Lunch?" is never returned.
        fun find(): Set<String?> {
            search.binding!!.ivChatSearchShow.performClick()
            search.binding!!.etChatSearch.setText("train")
            search.binding!!.btnChatSearch.performClick()
            TestServer.waitFor { search.arrayList.isNotEmpty() }
            return search.arrayList.map { it.message }.toSet()
        }
        // no member picked: everyone's messages
        assertEquals(setOf("Train tickets booked", "Train leaves at 9"), find())
        // Ravi picked: his only; cleared: everyone's again
        search.binding!!.sPchatSearchUser.setSelection(search.channelRecentModel.channel!!.users!!.indexOfFirst { it.user_id == raviId })
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a member shows the clear control, which puts the search back to all members.
        assertEquals(View.VISIBLE, search.binding!!.imgClear.visibility)
        assertEquals(setOf("Train leaves at 9"), find())
        search.binding!!.imgClear.performClick()
        assertEquals(setOf("Train tickets booked", "Train leaves at 9"), find())
    }

    /** Picks "custom" in the open reminder or schedule options and answers the date and time dialogs with [c]; returns its millis. */
    private fun customTime(c: Calendar): Long {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 5, 0)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) }
            .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The date dialog's positive handler posts the time dialog, so the looper is idled before
        // the time dialog is read as the latest.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)) }
            .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the calendar's millis, not the time the app saved. Callers compare the saved
        // timestamp against it.
        return c.timeInMillis
    }

    /**
     * Seconds and millis are zeroed because the pickers only set hour and minute. The saved time
     * can then sit at or just after this value. For example, 08:45:00.000 two days from now on the
     * device clock.
     */
    private fun twoDaysAheadAt0845() = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 45); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }

    @Test
    fun aReminderNeedsAnOptionAndIsSentAsAMessage() {
        val chat = chatWithRavi()
        type(chat, "Pay rent")
        val list = chat.binding.recycleViewChatMessage
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Pay rent") }.performLongClick()
        // The bottom bar acts on the selected message, so the long press must take effect first.
        TestServer.waitFor { chat.getSelectedMessage() != null }

        chat.binding.llReminderChatMessageBottom.performClick()
        val options = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Pressing OK with no option chosen is refused with a toast, and the options dialog stays
        // for the next pick.
        options.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.chat_message_select_atleast_one_option), ShadowToast.getTextOfLatestToast())

        // a custom time already past is refused; two days ahead at 08:45 is set
        customTime(Calendar.getInstance().apply { add(Calendar.MINUTE, -2) })
        assertTrue(snackbarShows(chat, app.getString(R.string.please_select_valid_time)))
        // The refusal snackbar runs out first, so the success check cannot match an old snackbar.
        TestServer.snackbarRunsItsTime()
        // The message is selected again before the reminder bar is reopened.
        TestServer.row(list, "Pay rent").performLongClick()
        TestServer.waitFor { chat.getSelectedMessage() != null }
        chat.binding.llReminderChatMessageBottom.performClick()
        val at = customTime(twoDaysAheadAt0845())
        assertTrue(snackbarShows(chat, app.getString(R.string.chat_message_snooze_set_successfully)))
        TestServer.waitFor { chat.arrayList.any { it.getis_reminder() == true } }
        // The reminder's timestamp must fall within a minute at or after the chosen time. Chosen
        // 08:45:00.000 with a saved 08:45:30.000 gives 30000, which passes. Any value before the
        // chosen time fails.
        assertTrue(chat.arrayList.single { it.getis_reminder() == true }.timestamp!!.toLong() - at in 0 until 60_000)
    }

    @Test
    fun schedulingRefusesSelfDestructAndOffersPresets() {
        val chat = chatWithRavi()

        // Self-destruct is turned on first, so opening scheduling is refused with a toast.
        chat.binding.appCompactImageViewSelfDestroy.performClick()
        chat.binding.constraintLayoutSchedule.performClick()
        assertEquals(app.getString(R.string.selected_self_destruct_message), ShadowToast.getTextOfLatestToast())

        // A second click turns self-destruct off, and scheduling then opens its options list.
        chat.binding.appCompactImageViewSelfDestroy.performClick()
        chat.binding.constraintLayoutSchedule.performClick()
        val options = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Six presets in all. customTime clicks the sixth, at index 5, as custom.
        assertEquals(6, options.listView.adapter.count)
        // while scheduling is on, self-destruct is refused in turn
        chat.binding.appCompactImageViewSelfDestroy.performClick()
        assertEquals(app.getString(R.string.selected_schedule_message), ShadowToast.getTextOfLatestToast())
        // "advanced options" open the schedule screen for this chat, Ravi already chosen
        options.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick()
        val schedule = Robolectric.buildActivity(com.app.aaochat.activities.ScheduleActivity::class.java,
            TestServer.started(chat, com.app.aaochat.activities.ScheduleActivity::class.java.name)).setup().get()
        assertEquals(listOf("Ravi Kumar"), schedule.selectedContactList.map { it.full_name })

        // a custom time two days ahead at 08:45 is taken, and the message is sent for then
        chat.binding.constraintLayoutSchedule.performClick()
        val at = customTime(twoDaysAheadAt0845())
        type(chat, "Standup notes")
        // The next send carries the scheduled flag and the chosen time, within the same one-minute
        // window as the reminder.
        assertTrue(chat.arrayList.single { it.message == "Standup notes" }.let { it.getis_scheduled() == true && it.timestamp!!.toLong() - at in 0 until 60_000 })
        // "After 1 Day": the server holds the message, lists it (all chats and this chat) and sends it at its time
        val ravi = TestServer.peer(server, chat.channelRecentModel!!.channel!!.users!!.first { it.full_name == "Ravi Kumar" }.user_id!!, Constant.SOCKET_MESSAGE)
        chat.binding.constraintLayoutSchedule.performClick()
        val presets = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Index 3 is the After 1 Day preset, which must be confirmed with OK.
        presets.listView.performItemClick(null, 3, 0)
        presets.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        type(chat, "Board meeting at ten")
        val api = ApiInterface.APIRest.create()
        fun held() = api.scheduledMessages(1, Constant.getAuthHeader(app)).execute().body()!!.messages!!.filter { it.message == "Board meeting at ten" }
        TestServer.waitFor { held().isNotEmpty() }
        // Over 23 hours ahead rather than 24, which leaves a margin for the time between sending
        // and this check.
        assertTrue(held().single().timestamp!!.toLong() > System.currentTimeMillis() + Duration.ofHours(23).toMillis())
        pick(chat, R.id.action_scheduled_message)
        val list = Robolectric.buildActivity(StarMessageActivity::class.java, TestServer.started(chat, StarMessageActivity::class.java.name)).setup().get()
        // row serves as the check here: it finds the held message in the scheduled list.
        TestServer.row(list.binding!!.recycleViewStarMessage, "Board meeting at ten")
        // Still held: the peer has received nothing yet.
        assertTrue(ravi.none { it.first == Constant.SOCKET_MESSAGE })
        // moved to now (as the list's edit does), it reaches Ravi
        api.scheduledRepeatUpdate(Constant.getAuthHeader(app), hashMapOf("message_id" to held().single().messageId!!, "repeat_startdate" to System.currentTimeMillis().toString())).execute()
        TestServer.waitFor { ravi.any { it.first == Constant.SOCKET_MESSAGE } }
        assertEquals("Board meeting at ten", ravi.first { it.first == Constant.SOCKET_MESSAGE }.second.getString("message"))
    }

    @Test
    fun sendingPrivatelyReachesOnlyThePickedMemberAndSelfDestructGoesAlong() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val meenaId = server.addUser("+91", "9876500003", "Meena Iyer", null)
        signInLive(server)
        val ravi = TestServer.peer(server, raviId, Constant.SOCKET_MESSAGE)
        val meena = TestServer.peer(server, meenaId, Constant.SOCKET_MESSAGE)
        val chat = launchChat(groupChat("Trip", raviId, meenaId))

        // the composer's send-privately opens the member picker: Ravi, then Done
        chat.binding.constraintLayoutSendPrivately.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's root view is scanned directly. Its children include exactly one
        // RecyclerView of members and a Done text view.
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<com.app.aaochat.dialog.BottomSheetFragment>().single().requireView() as ViewGroup
        val views = (0 until sheet.childCount).map { sheet.getChildAt(it) }
        TestServer.row(views.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single(), "Ravi Kumar").performClick()
        views.first { it is TextView && it.text.toString() == app.getString(R.string.done) }.performClick()
        // The counter on the composer shows how many members are picked: one.
        assertEquals("1", chat.binding.appCompatTextViewSendPrivatelyCount.text.toString())
        // sending privately and scheduling exclude each other
        chat.binding.constraintLayoutSchedule.performClick()
        assertEquals(app.getString(R.string.selected_send_privately_message), ShadowToast.getTextOfLatestToast())

        // Self-destruct is turned on together with private sending. The delivered payload must
        // carry both flags.
        chat.binding.appCompactImageViewSelfDestroy.performClick()
        type(chat, "Gate code 4711")
        TestServer.waitFor { ravi.any { it.first == Constant.SOCKET_MESSAGE } }
        val got = ravi.first { it.first == Constant.SOCKET_MESSAGE }.second
        assertEquals("Gate code 4711", got.getString("message"))
        assertTrue(got.getBoolean("is_private") && got.getBoolean("is_splash"))
        // Checked once the peer has received it. The member not picked heard nothing on the
        // message channel.
        assertTrue(meena.none { it.first == Constant.SOCKET_MESSAGE })
        // a turn of the phone with the picker open: the chat comes back, without the picker
        chat.binding.constraintLayoutSendPrivately.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is confirmed open before recreating, so the recreate really happens with the
        // sheet showing.
        assertTrue(chat.supportFragmentManager.fragments.any { it is com.app.aaochat.dialog.BottomSheetFragment })
        chat.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStarredListFiltersByATagAndUnstarsFromARow() {
        val chat = chatWithRavi()
        type(chat, "Invoice 42")
        type(chat, "Flight AI 101")
        for ((text, tag) in listOf("Invoice 42" to "billing", "Flight AI 101" to "travel")) {
            val id = chat.arrayList.first { it.message == text }.messageId!!
            // Each message is starred over REST with one tag, so the list starts with two messages
            // and two labels.
            ApiInterface.APIRest.create().starMessage(Constant.getAuthHeader(app), hashMapOf("message_id" to id, "tags" to listOf(tag))).execute()
        }

        pick(chat, R.id.action_starred_message)
        val starred = Robolectric.buildActivity(StarMessageActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val rows = starred.binding!!.recycleViewStarMessage
        // Waits until the list shows the travel message, so filtering starts from a loaded list.
        TestServer.row(rows, "Flight AI 101")
        // the label panel: untick travel and apply
        starred.binding!!.includeChatToolbar.imgLableFilter.performClick()
        // Clicking the travel label unticks it, and the filter text applies the change.
        TestServer.row(starred.binding!!.recyclerView, "travel").performClick()
        starred.binding!!.txtFilter.performClick()
        TestServer.row(rows, "Invoice 42")
        assertFalse(texts(rows).contains("Flight AI 101"))

        // a row's long press offers Remove, which unstars it (…/unstar) and reloads the list
        TestServer.row(rows, "Invoice 42").performLongClick()
        // The row's long press sets popupMenu, and Remove is run on it directly.
        starred.popupMenu!!.menu.performIdentifierAction(R.id.action_remove, 0)
        TestServer.waitFor { starred.arrayList.map { it.message } == listOf("Flight AI 101") }
        assertEquals(listOf("Flight AI 101"), starred.arrayList.map { it.message })
    }

    @Test
    fun anotherMembersPeriodicClearingRequestIsDeniedOrAllowed() {
        // The peer gets a password so a separate login can act as him.
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", "ravi-pw")
        signInLive(server)
        val message = personalChat(raviId, "Ravi Kumar")
        // Ravi asks from his own device
        val api = ApiInterface.APIRest.create()
        val login = com.google.gson.JsonObject().apply { addProperty("username", "9876500002"); addProperty("password", "ravi-pw") }
        // The peer's own auth key comes from a JSON login and is used as his Authorization header.
        val ravi = hashMapOf("Authorization" to api.loginJson(login).execute().body()!!.data!!.authKey!!)
        fun request(days: Int) = api.periodicClear(ravi, hashMapOf("channel_id" to message.channelId!!, "isEnabled" to true, "duration" to days, "unit" to "days")).execute()

        // The request is made before the chat opens, so the chat shows the approval banner when it
        // loads.
        request(7)
        val chat = launchChat(message)
        TestServer.waitFor { chat.binding.llShowAutoClearView.visibility == View.VISIBLE }
        assertTrue(chat.binding.txtAutoClearMessage.text.endsWith("after 7 days?"))
        chat.binding.btnDenied.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Periodic clear request denied" }
        assertEquals(View.GONE, chat.binding.llShowAutoClearView.visibility)

        request(1)
        val again = launchChat(message)
        TestServer.waitFor { again.binding.llShowAutoClearView.visibility == View.VISIBLE }
        // One day is worded in the singular, unlike the seven-day request.
        assertTrue(again.binding.txtAutoClearMessage.text.endsWith("after 1 day?"))
        again.binding.btnAllow.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Periodic clear request allowed" }
        assertEquals(View.GONE, again.binding.llShowAutoClearView.visibility)
        // After Allow, the channel's periodic clear is recorded as approved, and the banner is
        // hidden.
        assertTrue(again.channelRecentModel!!.channel!!.periodicClear!!.approved)
    }

    /** The list row (a child of a RecyclerView) that shows [text]. */
}
