/*
 * Exercises the reminder and scheduled-message lists that open from Main's recent-list overflow
 * sheet, the schedule screen's create, edit and delete paths, the contact and group picker, and
 * the server's delivery of due schedules over the socket. list opens a list screen through the
 * bottom sheet. pickDate and pickTime answer the platform dialogs. rowMenu long-presses the first
 * row. open taps a row's info icon and stores the intent it starts in the field asked. The tests
 * later return results to the list with that intent, so open has to run before those receiveResult
 * calls.
 */
package com.app.aaochat

import aaochat.server.AaoServer
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.app.aaochat.TestServer.launchChat
import com.app.aaochat.TestServer.personalChat
import com.app.aaochat.TestServer.row
import com.app.aaochat.TestServer.signInLive
import com.app.aaochat.TestServer.texts
import com.app.aaochat.activities.ContactGroupPickerActivity
import com.app.aaochat.activities.ScheduleActivity
import com.app.aaochat.activities.StarMessageActivity
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.fragment.RecentFragment
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Calendar

/** Jobs 69-71: the reminder and scheduled lists, a repeating schedule with a document, the contact picker. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var server: AaoServer

    @Before
    fun start() {
        server = TestServer.start()
    }

    @After
    fun stop() = TestServer.stop(server)

    /** The main screen's recent-list overflow entry [item]: the list it opens, loaded. */
    private fun list(item: Int): StarMessageActivity {
        // Idling two seconds lets Main's recent fragment finish loading before its toolbar is
        // used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(2))
        main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().first().binding.includeToolBarMain.imgMoreToolbar.performClick()
        // The overflow opens a bottom-sheet dialog whose entries sit in this grid view.
        val grid = ShadowDialog.getLatestDialog().findViewById<AdapterView<*>>(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview)
        // The entry is found by its menu item ID, not by position; first throws if no entry has
        // that ID.
        grid.performItemClick(null, (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuItem).itemId == item }, 0)
        looper.idle()
        // visible() attaches the window so the list's RecyclerView lays out rows that tests can
        // click.
        return Robolectric.buildActivity(StarMessageActivity::class.java, TestServer.started(main, StarMessageActivity::class.java.name)).setup().visible().get()
    }

    /**
     * Today moved by days, at hour:minute with seconds and milliseconds zeroed; for example,
     * day(1, 9, 15) is tomorrow at 09:15:00.000 local time.
     */
    private fun day(days: Int, hour: Int = 0, minute: Int = 0) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** Answers the date dialog [field] opens with [c]'s day (or the open date dialog when [field] is null). */
    private fun pickDate(field: View?, c: Calendar) {
        // With a null field, the dialog that a previous step opened is the one answered.
        field?.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Calendar.MONTH is zero-based, as updateDate expects.
            updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Idling runs whatever the date listener posted, such as the time dialog that follows it.
        looper.idle()
    }

    /**
     * The same as pickDate, for the time dialog that [field] opens or that is already open.
     */
    private fun pickTime(field: View?, c: Calendar) {
        field?.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        looper.idle()
    }

    /** Long-presses the list's first row and picks [item] of the menu it opens. */
    private fun rowMenu(list: StarMessageActivity, item: Int) {
        val rows = list.binding.recycleViewStarMessage
        TestServer.waitFor { looper.idleFor(Duration.ofMillis(50)); rows.childCount > 0 }   // a frame lays the rows out
        rows.getChildAt(0).performLongClick()
        // The long press creates popupMenu; the item is run by ID rather than by its position in
        // the menu.
        list.popupMenu!!.menu.performIdentifierAction(item, 0)
        looper.idle()
    }

    @Test
    fun aReminderIsListedRescheduledOnlyToALaterTimeAndRemoved() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val chat = launchChat(personalChat(raviId, "Ravi Kumar"))
        chat.binding.emojiIconEditTextMessageChat.setText("Pay rent")
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        // A reminder needs the message saved on the server, so the test waits for saved to be
        // true.
        TestServer.waitFor { chat.arrayList.any { it.message == "Pay rent" && it.saved == true } }
        row(chat.binding.recycleViewChatMessage, "Pay rent").performLongClick()
        looper.idle()
        chat.binding.llReminderChatMessageBottom.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).apply {
            listView.performItemClick(null, 0, 0)   // after 1 hour
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Once the reminder is set, the message in the chat list is flagged as a reminder.
        TestServer.waitFor { chat.arrayList.any { it.getis_reminder() == true } }

        val reminders = list(R.id.action_self_reminders)
        TestServer.waitFor { reminders.arrayList.size == 1 }
        // The list screen's title shows which overflow entry opened it.
        assertEquals(app.getString(R.string.self_reminders), reminders.binding.includeChatToolbar.txtUserNameChatMessage.text.toString())
        // its time has not come: the history tab does not hold it
        reminders.binding.tabs.getTabAt(1)!!.select()
        TestServer.waitFor { reminders.arrayList.isEmpty() }
        assertEquals(View.VISIBLE, reminders.binding.txtNodata.visibility)
        reminders.binding.tabs.getTabAt(0)!!.select()
        TestServer.waitFor { reminders.arrayList.size == 1 }

        // a time already past is refused
        rowMenu(reminders, R.id.action_reschedule)
        val past = Calendar.getInstance().apply { add(Calendar.MINUTE, -2) }   // its own day, also just after midnight
        pickDate(null, past)
        pickTime(null, past)
        // A past time is refused with a snackbar, and the reminder keeps its time.
        assertEquals(app.getString(R.string.please_select_valid_time), TestServer.snackbar(reminders))
        TestServer.snackbarRunsItsTime()

        val tomorrow = day(1, 10, 30)
        rowMenu(reminders, R.id.action_reschedule)
        pickDate(null, tomorrow)
        pickTime(null, tomorrow)
        // Waits until the reminder's timestamp has moved to tomorrow at 10:30 or later.
        TestServer.waitFor { reminders.arrayList.firstOrNull()?.timestamp?.toLong()?.let { it >= tomorrow.timeInMillis } == true }
        // Allows up to one minute past the chosen time: anything from 10:30:00.000 to 10:30:59.999
        // passes.
        assertTrue(reminders.arrayList[0].timestamp!!.toLong() - tomorrow.timeInMillis in 0 until 60_000)

        rowMenu(reminders, R.id.action_remove)
        TestServer.waitFor { reminders.arrayList.isEmpty() }
        assertTrue(reminders.arrayList.isEmpty())

        TestServer.offline()
        reminders.binding.tabs.getTabAt(1)!!.select()
        // Switching tabs while offline reports the network error instead of loading.
        assertEquals(app.getString(R.string.error_network), TestServer.snackbar(reminders))
        TestServer.snackbarRunsItsTime()
        // opened with no network: the empty list and the network message
        val offline = Robolectric.buildActivity(StarMessageActivity::class.java, reminders.intent).setup().visible().get()
        assertEquals(View.VISIBLE, offline.binding.txtNodata.visibility)
        assertEquals(app.getString(R.string.error_network), TestServer.snackbar(offline))
    }

    @Test
    fun aRepeatingScheduleNeedsAnEndDateCarriesADocumentAndIsEditedAndRemovedFromTheList() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signInLive(server)
        val chat = launchChat(personalChat(raviId, "Ravi Kumar"))
        // The schedule button opens a dialog whose neutral button starts the schedule screen.
        chat.binding.constraintLayoutSchedule.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, TestServer.started(chat, ScheduleActivity::class.java.name)).setup().visible().get()

        schedule.binding.edtSubject.setText("Daily stand-up")
        pickDate(schedule.binding.txtSelectDate, day(1))
        pickTime(schedule.binding.txtSelectTime, day(1, 9, 15))
        // Setting the selection without animation, then idling, lets the spinner's listener run
        // and reveal the end-date controls.
        schedule.binding.spRepeat.setSelection(1, false)   // Daily
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, schedule.binding.llChecked.visibility)
        schedule.binding.crdSave.performClick()
        // A repeating schedule cannot be saved without an end date, and the check happens on the
        // device with a toast.
        assertEquals("Please select end date.", ShadowToast.getTextOfLatestToast())
        // The end date is a week after the start: day(8) against day(1).
        pickDate(schedule.binding.txtSelectEndDate, day(8))

        // one document from the device
        val doc = File(app.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4 agenda") }
        // Granted first, so tapping the attachment goes straight to the picker that the next line
        // reads.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        schedule.binding.llAttachment.performClick()
        val picker = shadowOf(schedule).nextStartedActivityForResult
        shadowOf(schedule).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        // The screen shows the picked file's name.
        assertEquals("agenda.pdf", schedule.binding.txtAttachmentName.text.toString())
        schedule.binding.crdSave.performClick()
        TestServer.waitFor { schedule.isFinishing }
        assertEquals("Message scheduled", ShadowToast.getTextOfLatestToast())

        // the scheduled list (all chats) opens it as it was saved
        val scheduled = list(R.id.action_schedule_messages)
        TestServer.waitFor { scheduled.arrayList.isNotEmpty() }
        assertEquals(listOf("Daily stand-up"), scheduled.arrayList.map { it.message })
        // Opening from the list stores the request intent in asked, which the result calls below
        // reuse.
        val view = open(scheduled)
        assertEquals("Daily stand-up", view.binding.edtSubject.text.toString())
        assertEquals(1, view.binding.spRepeat.selectedItemPosition)
        assertEquals("agenda.pdf", view.binding.txtAttachmentName.text.toString())
        assertFalse(view.binding.chkEndLess.isChecked)
        // Opened from the list, the screen is in view mode, so the save button is hidden.
        assertEquals(View.GONE, view.binding.crdSave.visibility)

        // edited: endless now, under a new text
        view.binding.includeChatToolbar.imgEditSchedule.performClick()
        view.binding.edtSubject.setText("Daily sync")
        // The endless box was unchecked when the schedule was saved, so this click turns it on.
        view.binding.chkEndLess.performClick()
        view.binding.crdSave.performClick()
        TestServer.waitFor { view.isFinishing }
        assertEquals("Scheduled message updated", ShadowToast.getTextOfLatestToast())
        // The finished screen's result is not delivered automatically, so the test hands RESULT_OK
        // to the list with the intent open recorded, and the list then reloads.
        shadowOf(scheduled).receiveResult(asked, Activity.RESULT_OK, null)
        TestServer.waitFor { scheduled.arrayList.map { it.message } == listOf("Daily sync") }
        assertTrue(scheduled.arrayList[0].isEndless)

        // removed from its screen
        val again = open(scheduled)
        again.binding.includeChatToolbar.imgDeleteSchedule.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { again.isFinishing }
        // Delivers code 2222, the request code open checks, with an empty intent; the list then
        // reloads without the deleted schedule.
        shadowOf(scheduled).receiveResult(asked, 2222, Intent())
        TestServer.waitFor { scheduled.arrayList.isEmpty() }
        assertTrue(scheduled.arrayList.isEmpty())
    }

    /**
     * Set by open and read by receiveResult calls; lateinit throws if it is read before open has
     * run.
     */
    private lateinit var asked: Intent

    /** Taps the first scheduled row's info icon: the schedule screen it opens, in view mode ([asked] its intent). */
    private fun open(list: StarMessageActivity): ScheduleActivity {
        val rows = list.binding.recycleViewStarMessage
        TestServer.waitFor { looper.idleFor(Duration.ofMillis(50)); rows.childCount > 0 }   // a frame lays the rows out
        rows.getChildAt(0).findViewById<View>(R.id.imgScheduleInfo).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        // The list starts the schedule screen with request code 2222.
        assertEquals(2222, request.requestCode)
        asked = request.intent
        return Robolectric.buildActivity(ScheduleActivity::class.java, asked).setup().visible().get()
    }

    @Test
    fun aNewScheduleChecksItsFieldsInOrderTakesContactsAndAGroupFromThePickerAndIsListedThenSent() {
        val ravi = server.addUser("+91", "9876522222", "Ravi Kumar", null)
        val tara = server.addUser("+91", "9876533333", "Tara Iyer", null)
        // Registers DeviceContacts as the provider for the contacts authority so that the app's
        // contact reading queries it.
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        signInLive(server)
        // A group that one of the two users belongs to.
        TestServer.groupChat("Trip", ravi)
        val scheduled = list(R.id.action_schedule_messages)
        // Opens the local user table on each poll, closes the database again, and waits until both
        // users are flagged as contacts.
        TestServer.waitFor { UserDataSource(app).run { open(); getUserList().also { DatabaseManager.close() } }.count { it.is_contact == 1 } == 2 }

        // a new schedule from the list's add button: its checks in order (job 70)
        scheduled.binding.includeChatToolbar.imgMoreChatMessage.performClick()
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, shadowOf(scheduled).nextStartedActivity).setup().get()
        // The save checks run in this order: message, then contact or group, then date, then time.
        schedule.binding.crdSave.performClick()
        assertEquals("Please enter schedule message.", ShadowToast.getTextOfLatestToast())
        schedule.binding.edtSubject.setText("Weekly report")
        schedule.binding.crdSave.performClick()
        assertEquals("Please select contact or group.", ShadowToast.getTextOfLatestToast())

        // the picker (job 71): contacts searched and all added, then the group Trip
        schedule.binding.llContactGroupSchedule.performClick()
        // This local asked shadows the field, which only open sets.
        val asked = shadowOf(schedule).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContactGroupPickerActivity::class.java, asked.intent).setup().get()
        val rows = picker.binding.recycleContactPicker
        TestServer.waitFor { texts(rows).containsAll(listOf("Ravi Kumar", "Tara Iyer")) }
        // "tara" in lowercase still matches the contact, so the search ignores case.
        picker.binding.includeEditTextLayout.edSearchView.setText("tara")
        looper.idle()
        assertTrue(texts(rows).contains("Tara Iyer"))
        assertFalse(texts(rows).contains("Ravi Kumar"))
        // Clearing the search restores the full list before Add All.
        picker.binding.includeEditTextLayout.ivClearSearch.performClick()
        looper.idle()
        // Add All selects every contact, flips its label to the remove-all text and puts the
        // count, 2, in the badge.
        picker.binding.includeToolBarMain.actionAddAll.performClick()
        assertEquals(app.getString(R.string.lbl_remove_all), picker.binding.includeToolBarMain.actionAddAll.text.toString())
        assertEquals("2", picker.binding.txtContactsBadge.text.toString())
        picker.binding.rlvGroupView.performClick()
        row(picker.binding.recycleContactPicker, "Trip").performClick()
        picker.binding.includeToolBarMain.imgBackChatMessage.performClick()
        // Going back finishes the picker with result code 1010 and the selection in its result
        // intent.
        assertEquals(1010, shadowOf(picker).resultCode)
        shadowOf(schedule).receiveResult(asked.intent, 1010, shadowOf(picker).resultIntent)
        // Only the contacts are listed here; the picked group is not among them.
        assertEquals(listOf("Ravi Kumar", "Tara Iyer"), schedule.selectedContactList.map { it.full_name }.sorted())
        assertEquals("2", schedule.binding.txtContactsBadgeSchedule.text.toString())

        schedule.binding.crdSave.performClick()
        assertEquals("Please select schedule date.", ShadowToast.getTextOfLatestToast())
        pickDate(schedule.binding.txtSelectDate, day(1))
        schedule.binding.crdSave.performClick()
        assertEquals("Please select schedule time.", ShadowToast.getTextOfLatestToast())
        pickTime(schedule.binding.txtSelectTime, day(1, 10, 30))
        schedule.binding.crdSave.performClick()
        TestServer.waitFor { schedule.isFinishing }
        assertEquals("Message scheduled", ShadowToast.getTextOfLatestToast())
        // Opens a fresh list on each poll until the server lists the new schedule.
        TestServer.waitFor { list(R.id.action_schedule_messages).arrayList.any { it.message == "Weekly report" } }
        val id = list(R.id.action_schedule_messages).arrayList.single { it.message == "Weekly report" }.messageId!!

        // moved to now, it reaches each contact's 1:1 chat and the group once
        val toRavi = TestServer.peer(server, ravi, Constant.SOCKET_MESSAGE)
        val toTara = TestServer.peer(server, tara, Constant.SOCKET_MESSAGE)
        // Calls the repeat-update endpoint synchronously with the signed-in user's auth header and
        // the schedule's message ID.
        fun move(vararg change: Pair<String, Any>) = ApiInterface.APIRest.create().scheduledRepeatUpdate(Constant.getAuthHeader(app), hashMapOf("message_id" to id, *change)).execute()
        // Reduces each heard message to its text and its channel ID.
        fun chats(heard: List<Pair<String, JSONObject>>) = heard.map { it.second.getString("message") to it.second.getString("channel_id") }
        // Moving the start to now makes the schedule due at once.
        move("repeat_startdate" to System.currentTimeMillis())
        // The user in the group hears it twice, in the 1:1 chat and in the group, and the other
        // user hears it once.
        TestServer.waitFor { toRavi.size == 2 && toTara.size == 1 }
        val trip = server.groups("Trip").single()["_id"].asString
        assertEquals(listOf("Weekly report"), chats(toTara).map { it.first })
        assertEquals(setOf("Weekly report"), chats(toRavi).map { it.first }.toSet())
        // Exactly one of the first user's copies was sent in the group's channel.
        assertEquals(listOf(trip), chats(toRavi).map { it.second }.filter { it == trip })
        // made weekly from a week ago: what went isn't sent again, and the time a week on is
        move("repeat" to "weekly", "is_endless" to true, "repeat_startdate" to System.currentTimeMillis() - Duration.ofDays(7).minusSeconds(2).toMillis())
        TestServer.waitFor { toTara.size == 2 }
        // Waits one more second for any extra sends: the second user must hold exactly two
        // messages and the first user four, two per round.
        Thread.sleep(1000)
        assertEquals(2, toTara.size)
        assertEquals(4, toRavi.size)
    }
}
