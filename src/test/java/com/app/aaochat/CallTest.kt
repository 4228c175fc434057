/*
 * Runs the call, meeting and call-notification flows end to end under Robolectric, against an
 * AaoServer that is started fresh in @Before and stopped in @After. The helpers act as a user
 * would: main signs in and opens MainActivity, tab switches the bottom navigation and waits for
 * the fragment, and TestServer's started, row and snackbar read back the intents and views that
 * result. Each test then checks both the screen and what the server recorded, through meeting and
 * server.meetings(), so every tap is tied to its effect on the server. Asynchronous results are
 * awaited with TestServer.waitFor, or by idling the main looper before a toast or dialog is read.
 */
package com.app.aaochat

import com.app.aaochat.TestServer.row
import com.app.aaochat.TestServer.snackbar
import com.app.aaochat.TestServer.started
import com.app.aaochat.TestServer.texts
import aaochat.server.AaoServer
import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.aaochat.activities.ActivityCreateMeeting
import com.app.aaochat.activities.ActivityMeetingDetails
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.activities.ContactGroupPickerActivity
import com.app.aaochat.activities.GroupCallActivity
import com.app.aaochat.activities.MeetingActivity
import com.app.aaochat.fragment.AllContactsFragment
import com.app.aaochat.fragment.CallLogFragment
import com.app.aaochat.fragment.MeetingTodayFragment
import com.app.aaochat.jitsi.JitsiCallActivity
import com.app.aaochat.jitsi.MyJitsiMeetActivity
import com.app.aaochat.jitsiMeeting.MyJitsiMeetActiviy
import com.app.aaochat.firebase.MyFirebaseMessagingService
import com.app.aaochat.service.AutoDismissReceiver
import com.google.firebase.messaging.RemoteMessage
import android.app.NotificationManager
import android.os.Bundle
import com.app.aaochat.model.Channel
import com.app.aaochat.model.CreateGroupJsonModel
import com.google.gson.Gson
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** Jobs 29, 57, 58 and 72-79: calls, meetings and their notifications, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    /**
     * A new server is made for each test in startServer, so users and meetings never carry over
     * from one test to the next.
     */
    private lateinit var server: AaoServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * User ids returned by addUser. They serve as call parties and as the ids searched for in a
     * meeting's "users", "joined_by" and "cancelled_by" JSON.
     */
    private lateinit var ravi: String
    private lateinit var tara: String

    @Before
    fun startServer() {
        // The server must exist before addUser is called on it.
        server = TestServer.start()
        ravi = server.addUser("+91", "9876522222", "Ravi Kumar", null)
        tara = server.addUser("+91", "9876533333", "Tara Iyer", null)
        // The app reads contacts through the "com.android.contacts" authority, so DeviceContacts
        // is registered under it and READ_CONTACTS is granted, and contact reads succeed.
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Every media source reports a 1000 ms duration and a 0 ms preparation delay, so players
        // such as the ringing sound prepare at once instead of failing on a missing source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stopServer() {
        // the call screens' statics: no call outlives a test
        MyJitsiMeetActivity.current_meeting_id = null
        JitsiCallActivity.currentActiveMeeting = ""
        // The statics are cleared before the server stops, so nothing left in them can point at a
        // server that is gone.
        TestServer.stop(server)
    }

    /** Signs Mira in; [before] runs with her user id before Main opens. */
    private fun main(before: (String) -> Unit = {}): MainActivity {
        // signIn returns the intent that opens MainActivity. Calling before between sign-in and
        // activity creation lets server state, such as a call already placed, exist when Main
        // first loads.
        val intent = TestServer.signIn(server, "9876511111", "Mira Sen")
        before(me())
        // setup() runs create, start and resume, and visible() attaches the window, so clicks,
        // dialogs and snackbars behave as they do on screen.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
    }

    /**
     * The user id that sign-in stored in preferences. The !! fails the test at once if sign-in
     * stored none.
     */
    private fun me() = Prefrence.getStringPreference(app, "userId")!!

    private fun <T> tab(main: MainActivity, id: Int, type: Class<T>): T {
        // Setting selectedItemId fires the navigation listener, which swaps the fragment in
        // R.id.container asynchronously. The wait lasts until that fragment is of the requested
        // class, so the cast that follows cannot fail unless the fragment changes again.
        main.binding.bottomNavigation.selectedItemId = id
        TestServer.waitFor { type.isInstance(main.supportFragmentManager.findFragmentById(R.id.container)) }
        return type.cast(main.supportFragmentManager.findFragmentById(R.id.container))!!
    }

    private fun toast(): String? {
        // Toasts posted from callbacks only appear once the main looper runs. Even after that, the
        // result is the latest toast ever shown, which may be one from an earlier step, or null if
        // no toast has appeared.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the newest meeting with this subject, so a reused subject yields the latest one. Null
     * means none is left, which the deletion checks rely on.
     */
    private fun meeting(subject: String): JsonObject? = server.meetings().lastOrNull { it["subject"].asString == subject }

    /**
     * Builds one entry of the "selectedUsers" list that ContactGroupPickerActivity returns; only
     * the id and the full name are filled in.
     */
    private fun user(id: String, name: String) = UserRecentModel().apply { user_id = id; full_name = name; user_name = "" }

    @Test
    fun theCallLogListsCallsFiltersThemAndCallsBack() {
        // The call is placed before Main opens, so the call log already holds an entry on its
        // first load.
        val main = main { me -> server.call(ravi, 1, me) }
        val log = tab(main, R.id.navigation_call_log, CallLogFragment::class.java)
        row(log.binding.recycleViewMyGroup, "Ravi Kumar")
        // "zz" matches no name, so the empty-list view must show.
        log.binding.includeEditTextLayout.edSearchView.setText("zz")
        assertEquals(View.VISIBLE, log.binding.txtNoGroupFound.visibility)
        // Lower-case "ravi" must still find the row, which checks that the filter ignores case.
        log.binding.includeEditTextLayout.edSearchView.setText("ravi")
        // call back by video: a new conference with Ravi, and the call screen opens on it
        row(log.binding.recycleViewMyGroup, "Ravi Kumar").findViewById<View>(R.id.iv_video).performClick()
        // started returns the next activity intent that main started for that class name, and so
        // shows that the call screen was opened.
        val call = started(main, MyJitsiMeetActivity::class.java.name)
        val made = server.meetings().last()
        assertEquals(made["meeting_id"].asString, call.getStringExtra("meeting_id"))
        // The video call-back is recorded with meeting_type 1. The audio call in
        // aOneToOneChatCallsUnlessBlocked is recorded with 0.
        assertEquals(1, made["meeting_type"].asInt)
        assertTrue(made["users"].toString().contains(ravi))
        // offline the log gives the network error
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tab(main, R.id.navigation_meetings, MeetingTodayFragment::class.java)
        TestServer.waitFor { snackbar(main) != null }   // the meetings tab's own error shows first, as a user sees it
        // The meetings error is let run its course before going back to the call log, so the
        // snackbar read next is the call log's own.
        TestServer.snackbarRunsItsTime()
        tab(main, R.id.navigation_call_log, CallLogFragment::class.java)
        // The call log reloads asynchronously. The looper is advanced one second at a time until
        // the snackbar text turns into the network error.
        TestServer.waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); snackbar(main) == main.getString(R.string.error_network) }
        assertEquals(main.getString(R.string.error_network), snackbar(main))
    }

    @Test
    fun todaysMeetingsAreStartedJoinedViewedAndDeleted() {
        val main = main()
        // a meeting of today that has just ended: its creator may delete it
        val now = System.currentTimeMillis()
        ApiInterface.APIRest.create().createScheduleMeeting(Constant.getAuthHeader(app), hashMapOf("subject" to "Standup",
            "start_time" to now - 60_000, "end_time" to now - 1000, "users" to "[]", "emails" to "[]", "timezone" to "UTC")).execute()
        val today = tab(main, R.id.navigation_meetings, MeetingTodayFragment::class.java)
        val list = today.binding.recycleViewMeeting
        row(list, "Standup")
        // job 74: a new meeting now, listed at once, started by its creator
        today.binding.llNewMeeting.performClick()
        row(list, "New Meeting")
        assertEquals("New Meeting has been created successfully.", toast())
        val created = meeting("New Meeting")!!
        row(list, "New Meeting").findViewById<TextView>(R.id.btn_start).apply { assertEquals("Start", text.toString()) }.performClick()
        val start = started(main, MyJitsiMeetActiviy::class.java.name)
        assertEquals(created["meeting_id"].asString, start.getStringExtra("meeting_id"))
        // The host flag is passed as the string "true", not as a boolean extra.
        assertEquals("true", start.getStringExtra("MeetingHost"))
        // the host's hang-up ends it for everyone
        val host = Robolectric.buildActivity(MyJitsiMeetActiviy::class.java, start).setup()
        button(host.get().jitsiView, "Hang up")!!.performClick()
        // The hang-up reaches the server asynchronously, so the wait lasts until the stored status
        // becomes "ended".
        TestServer.waitFor { meeting("New Meeting")!!["status"].asString == "ended" }
        // The host screen goes through its full teardown before the test continues, so no call
        // screen stays alive.
        host.pause().stop().destroy()
        assertEquals("ended", meeting("New Meeting")!!["status"].asString)
        // join by id
        today.binding.llJoin.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.input)!!.setText("room-424242")
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("room-424242", started(main, MyJitsiMeetActiviy::class.java.name).getStringExtra("meeting_id"))
        // view
        row(list, "Standup").performClick()
        // Tapping a row opens the details screen with the isEdit extra set to true.
        assertTrue(started(main, ActivityMeetingDetails::class.java.name).getBooleanExtra(Constant.activityMeetingDetails_intentData_key_isEdit, false))
        // delete after confirming, New Meeting being gone on another device: the list reloads with none
        ApiInterface.APIRest.create().deleteMeeting(Constant.getAuthHeader(app), hashMapOf("meeting_id" to created["meeting_id"].asString)).execute()
        row(list, "Standup").findViewById<TextView>(R.id.btn_start).apply { assertEquals("Delete", text.toString()) }.performClick()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        TestServer.waitFor { !texts(list).contains("Standup") }
        assertFalse(texts(list).contains("Standup"))
        // The server no longer holds Standup, not just the list.
        assertEquals(null, meeting("Standup"))
        assertEquals(main.getString(R.string.no_meeting_found), today.binding.tvSearch.text.toString())
    }

    @Test
    fun aMeetingIsScheduledWithItsChecksThenListedViewedEditedAndDeleted() {
        val main = main()
        val today = tab(main, R.id.navigation_meetings, MeetingTodayFragment::class.java)
        today.binding.llMeetingSchedule.performClick()
        // The form is built from the intent that the schedule button started, as the real screen
        // would be.
        val form = Robolectric.buildActivity(ActivityMeetingDetails::class.java, started(main, ActivityMeetingDetails::class.java.name)).setup().get()
        val b = form.binding
        // The toolbar edit button also saves this form. The toast it leaves is the first check
        // that failed, so each call below shows which rule stopped the save.
        fun save(): String? { b.includeChatToolbar.btnEdit.performClick(); return toast() }
        // The prefilled dates and times are saved here so that each one can be blanked and then
        // put back. This isolates one check at a time: subject, start date, end date, end time,
        // contacts, date order, repeat day.
        val startDate = b.edtStartDate.text.toString()
        // the form ends half an hour on, the next day after half past eleven
        val endDate = b.edtEndDate.text.toString()
        assertEquals(form.getString(R.string.meeting_details_enter_meeting_subject), save())
        b.edtSubject.setText("Design review")
        b.edtStartDate.text = ""
        assertEquals(form.getString(R.string.meeting_details_enter_start_date), save())
        b.edtStartDate.text = startDate
        b.edtEndDate.text = ""
        assertEquals(form.getString(R.string.meeting_details_enter_end_date), save())
        b.edtEndDate.text = endDate
        val endTime = b.edtEndTime.text
        b.edtEndTime.text = ""
        assertEquals(form.getString(R.string.meeting_details_enter_end_time), save())
        b.edtEndTime.text = endTime
        assertEquals(form.getString(R.string.meeting_details_select_contact), save())
        // Ravi from the contact picker
        b.llContactGroup.performClick()
        // receiveResult plays the picker answering RESULT_OK with one selected user, which
        // satisfies the contact check.
        shadowOf(form).receiveResult(started(form, ContactGroupPickerActivity::class.java.name), Activity.RESULT_OK,
            Intent().putExtra("selectedUsers", arrayListOf(user(ravi, "Ravi Kumar"))))
        // End date set to two days ago (2 × 86,400,000 ms before now), so the start falls after
        // the end and the order check fires.
        b.edtEndDate.text = SimpleDateFormat(Constant.DATE_DD_MMM_YYYY).format(Date(System.currentTimeMillis() - 86_400_000L * 2))
        assertEquals(form.getString(R.string.meeting_details_start_time_must_less_than_end_time), save())
        b.edtEndDate.text = endDate
        // Yearly without a day asks for one
        b.edtRepeat.setSelection(4)
        assertEquals(form.getString(R.string.lbl_select_date), save())
        b.edtRepeat.setSelection(0)
        save()
        // A successful save finishes the form, and that is what the test waits for.
        TestServer.waitFor { form.isFinishing }
        val made = meeting("Design review")!!
        // The creator is added to the meeting's users along with the picked contact.
        assertTrue(made["users"].toString().contains(ravi) && made["users"].toString().contains(me()))

        // job 75: all meetings, searched, and the meeting viewed from there
        today.binding.llMeetings.performClick()
        // The controller is kept so that the screen can be paused and resumed later to make it
        // reload.
        val allScreen = Robolectric.buildActivity(MeetingActivity::class.java, started(main, MeetingActivity::class.java.name)).setup()
        val all = allScreen.get()
        // the first tab lists the meetings still to come
        row(all.binding.recycleViewMeeting, "Design review")
        all.binding.tabs.getTabAt(1)!!.select()
        // After switching to the second tab, the lower-case search "design" must still match
        // "Design review".
        all.binding.includeEditTextLayout.edSearchView.setText("design")
        row(all.binding.recycleViewMeeting, "Design review").performClick()
        val viewIntent = started(all, ActivityMeetingDetails::class.java.name)
        val view = Robolectric.buildActivity(ActivityMeetingDetails::class.java, viewIntent).setup().get()
        assertEquals("Design review", view.binding.edtSubject.text.toString())
        view.binding.btnCopy.performClick()
        val link = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copied link is Constant.baseUrl + "meeting/" + the meeting id.
        assertEquals(Constant.baseUrl + "meeting/" + made["meeting_id"].asString, link)
        // edit, keeping the meeting id
        view.binding.includeChatToolbar.btnEdit.performClick()
        view.binding.edtSubject.setText("Design review 2")
        view.binding.includeChatToolbar.btnEdit.performClick()
        dialogButton(AlertDialog.BUTTON_NEGATIVE)
        TestServer.waitFor { meeting("Design review 2") != null }
        assertEquals(made["meeting_id"], meeting("Design review 2")!!["meeting_id"])
        // delete after confirming
        val again = Robolectric.buildActivity(ActivityMeetingDetails::class.java, viewIntent).setup().get()
        again.binding.btnDelete.performClick()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        TestServer.waitFor { server.meetings().none { it["meeting_id"] == made["meeting_id"] } }
        assertTrue(server.meetings().none { it["meeting_id"] == made["meeting_id"] })
        // back on all meetings, the list reloads without it
        allScreen.pause().resume()
        TestServer.waitFor { !texts(all.binding.recycleViewMeeting).contains("Design review") }
        assertFalse(texts(all.binding.recycleViewMeeting).contains("Design review"))
    }

    @Test
    fun aCallStartsWithChosenContactsWithinTheLimit() {
        // The limit of one participant is set on the server before sign-in. The wait below
        // confirms the app has fetched it into ApplicationClass before the picker is used.
        server.chatConfig("jitsiMeetingMaxUsers", 1)
        val main = main()
        TestServer.waitFor { ApplicationClass.frontendChatConfiguration?.jitsiMeetingMaxUsers == 1 }
        val contacts = tab(main, R.id.navigation_allConstact, AllContactsFragment::class.java)
        // The picker lists contacts, so the test waits until both other users are in the contacts
        // list.
        TestServer.waitFor { contacts.contactsarrayList.count { it.user_id == ravi || it.user_id == tara } == 2 }
        contacts.binding.includeToolBarMain.imgGroupCall.performClick()
        val pick = Robolectric.buildActivity(GroupCallActivity::class.java, started(main, GroupCallActivity::class.java.name)).setup().get()
        pick.binding.txtVideoCall.performClick()
        assertEquals("Please select atleast one participant.", toast())
        row(pick.binding.recycleViewRecent, "Ravi Kumar").performClick()
        row(pick.binding.recycleViewRecent, "Tara Iyer").performClick()
        pick.binding.txtVideoCall.performClick()
        // Two picks exceed the limit of 1, so the error is shown formatted with 1 and no meeting
        // is created on the server.
        assertEquals(String.format(pick.getString(R.string.error_max_opponents_count), 1), toast())
        assertTrue(server.meetings().isEmpty())
        // each attempt clears the choice: Tara alone now
        row(pick.binding.recycleViewRecent, "Tara Iyer").performClick()
        pick.binding.txtVideoCall.performClick()
        val call = started(pick, MyJitsiMeetActivity::class.java.name)
        // single() also asserts that exactly one meeting was created, namely the one for the last
        // attempt.
        val made = server.meetings().single()
        assertEquals(made["meeting_id"].asString, call.getStringExtra("meeting_id"))
        assertTrue(made["users"].toString().contains(tara) && !made["users"].toString().contains(ravi))
    }

    /** Starts the chat screen on [message] as the lists open it. */
    @Test
    fun aOneToOneChatCallsUnlessBlocked() {
        main()
        val message = TestServer.personalChat(ravi, "Ravi Kumar")
        val chat = TestServer.launchChat(message)
        // The audio icon starts a call recorded with meeting_type 0.
        chat.binding.includeChatToolbar.ivAudio.performClick()
        val call = started(chat, MyJitsiMeetActivity::class.java.name)
        assertEquals(server.meetings().single()["meeting_id"].asString, call.getStringExtra("meeting_id"))
        assertEquals(0, server.meetings().single()["meeting_type"].asInt)
        // Ravi blocks Mira: calling shows "You are blocked."
        server.emit(me(), Constant.SOCKET_BLOCK_CHANNEL, com.google.gson.JsonParser.parseString(
            JSONObject(mapOf("channel_id" to message.channelId, "user_id" to ravi)).toString()))
        TestServer.waitFor { chat.isTrashed }
        chat.binding.includeChatToolbar.ivVideo.performClick()
        assertEquals("You are blocked.", snackbar(chat))
        // The blocked attempt creates no meeting; only the earlier call remains.
        assertEquals(1, server.meetings().size)
    }

    @Test
    fun aMeetingIsCreatedFromAGroupChat() {
        main()
        // four members: the picker leaves out the user, and the others stay more than two
        val neel = server.addUser("+91", "9876544444", "Neel Shah", null)
        val trip = TestServer.groupChat("Trip", ravi, tara, neel)
        val chat = TestServer.launchChat(trip)
        chat.binding.constraintLayoutMeeting.performClick()
        // The meeting form is opened from the group chat's meeting bar, so the meeting is tied to
        // that chat.
        val form = Robolectric.buildActivity(ActivityCreateMeeting::class.java, started(chat, ActivityCreateMeeting::class.java.name)).setup().get()
        form.binding.btnSave.performClick()
        // Subject is checked before participants, so an empty form reports the subject first.
        assertEquals(form.getString(R.string.create_meeting_please_enter_meeting_subject), toast())
        form.binding.edtSubject.setText("Trip plan")
        form.binding.btnSave.performClick()
        assertEquals(form.getString(R.string.create_meeting_atleast_one_user), toast())
        form.binding.rlvContactList.performClick()
        shadowOf(form).receiveResult(started(form, ContactGroupPickerActivity::class.java.name), Activity.RESULT_OK,
            Intent().putExtra("selectedUsers", arrayListOf(user(tara, "Tara Iyer"))))
        form.binding.btnSave.performClick()
        TestServer.waitFor { form.isFinishing }
        val made = meeting("Trip plan")!!
        // The meeting carries the group's channel id.
        assertEquals(trip.channel!!.id, made["channel_id"].asString)
        // Only the picked contact is put in users; the group's other members are not added.
        assertTrue(made.toString(), made["users"].toString().contains(tara) && !made["users"].toString().contains(ravi))
        // three members: without the user, two are left, and the picked contact still joins
        val pair = TestServer.launchChat(TestServer.groupChat("Pair", ravi, tara))
        pair.binding.constraintLayoutMeeting.performClick()
        val form2 = Robolectric.buildActivity(ActivityCreateMeeting::class.java, started(pair, ActivityCreateMeeting::class.java.name)).setup().get()
        form2.binding.edtSubject.setText("Pair plan")
        form2.binding.rlvContactList.performClick()
        shadowOf(form2).receiveResult(started(form2, ContactGroupPickerActivity::class.java.name), Activity.RESULT_OK,
            Intent().putExtra("selectedUsers", arrayListOf(user(ravi, "Ravi Kumar"))))
        form2.binding.btnSave.performClick()
        TestServer.waitFor { form2.isFinishing }
        assertTrue(meeting("Pair plan").toString(), meeting("Pair plan")!!["users"].toString().contains(ravi))
    }

    /** The ringing screen Main opened for an incoming call. */
    private fun ringing(main: MainActivity, meetingId: String): ActivityController<JitsiCallActivity> {
        // Checks that Main started the ringing screen for this very meeting, then builds that
        // screen from the same intent.
        val intent = started(main, JitsiCallActivity::class.java.name)
        assertEquals(meetingId, intent.getStringExtra(Constant.jitsiCallActivity_intentData_key_meetingId))
        return Robolectric.buildActivity(JitsiCallActivity::class.java, intent).setup()
    }

    /**
     * Depth-first search of the view tree for an android.widget.Button (or subclass) whose text
     * matches exactly. It returns the first match in child order, or null if none matches.
     */
    private fun button(v: View, text: String): View? = when {
        v is android.widget.Button && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anIncomingCallRingsAndIsAnsweredRejectedOrCancelled() {
        // The device is locked, so the call must ring and be answered over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val main = main()
        // The test waits until the server sees the user online, so the call is pushed over the
        // live socket rather than missed.
        TestServer.waitFor { server.isOnline(me()) }
        // job 77: Ravi calls; the call rings over the lock screen and is answered
        val first = server.call(ravi, 1, me())
        val ring = ringing(main, first)
        assertTrue(ring.get().binding.tvCallTitle.text.contains("Incoming call"))
        ring.get().binding.ivCallReceive.performClick()
        // The ringing screen is destroyed once answered; the call screen it started is taken from
        // it just below.
        ring.destroy()
        val inCall = Robolectric.buildActivity(MyJitsiMeetActivity::class.java, started(ring.get(), MyJitsiMeetActivity::class.java.name)).setup()
        // Answering registers the user in the meeting's joined_by on the server.
        TestServer.waitFor { server.meetings()[0]["joined_by"].toString().contains(me()) }
        assertTrue(server.meetings()[0]["joined_by"].toString().contains(me()))
        // job 78: Ravi comes and goes; hanging up ends the call, and the closed screen sends its log
        inCall.get().jitsiView.participantJoined("p1", "Ravi Kumar")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, inCall.get().participantCount)
        inCall.get().jitsiView.participantLeft("p1")
        button(inCall.get().jitsiView, "Hang up")!!.performClick()
        TestServer.waitFor { inCall.get().isFinishing }
        // Tearing down the closed call screen is what sends the call log, so the wait for "logs"
        // comes after destroy.
        inCall.pause().stop().destroy()
        TestServer.waitFor { server.meetings()[0].has("logs") }
        assertEquals("ended", server.meetings()[0]["status"].asString)
        assertTrue(server.meetings()[0].has("logs"))
        // the next call is rejected
        val second = server.call(ravi, 0, me())
        val reject = ringing(main, second)
        // The Cancel button is found by its text anywhere in the ringing window. Pressing it
        // records the user in cancelled_by on the second meeting.
        button(reject.get().window.decorView, reject.get().getString(R.string.cancel))!!.performClick()
        TestServer.waitFor { server.meetings()[1]["cancelled_by"].toString().contains(me()) }
        assertTrue(server.meetings()[1]["cancelled_by"].toString().contains(me()))
        reject.destroy()
        // and the last is cancelled by the caller
        val third = server.call(ravi, 0, me())
        val cancelled = ringing(main, third).get()
        // The caller ends the call from the server side, and the ringing screen must then finish
        // by itself.
        server.endCall(ravi, third)
        TestServer.waitFor { cancelled.isFinishing }
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun aPushedMessageIsRepliedToFromItsNotificationAndDismissed() {
        main()
        // Looks up, through the API, the id of the channel between the user and ravi. That id goes
        // into the push's channelData and into the dismiss id.
        val channelId = ApiInterface.APIRest.create().find(Constant.getAuthHeader(app),
            com.app.aaochat.model.ChannelByUser().apply { setUser(user(ravi, "Ravi Kumar")) }).execute().body()!!.getId()!!
        // The messaging service is created through Robolectric, and pushes are fed straight into
        // onMessageReceived.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Ravi Kumar"); putString("body", "Lunch?"); putString("channelData", JSONObject(mapOf("_id" to channelId)).toString())
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The text of the only notification. It is null when there are no notifications, or more
        // than one.
        fun text() = notifications.allNotifications.singleOrNull()?.extras?.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString()
        fun reply(text: String) {
            // The first action is taken to be the reply. Its remote input is filled under
            // "KEY_REPLY_HISTORY", and the PendingIntent is sent with that fill-in intent, as the
            // system does on a reply.
            val action = notifications.allNotifications.single().actions[0]
            val fill = Intent()
            android.app.RemoteInput.addResultsToIntent(action.remoteInputs, fill, Bundle().apply { putCharSequence("KEY_REPLY_HISTORY", text) })
            action.actionIntent.send(app, 0, fill)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Lunch?", text())
        // offline nothing is sent
        TestServer.whileOffline {
            reply("Not now")
            // While offline, the reply is not sent and the notification keeps the pushed text.
            assertEquals("Lunch?", text())
        }
        // online the reply is sent, and the notification shows it on top of the thread
        reply("On my way")
        TestServer.waitFor { text() == "On my way" }
        assertEquals("On my way", text())
        // a blank reply, which the server refuses, is not shown as sent
        reply("   ")
        // waitFor(3) gives a wrong update time to appear, before the assertion confirms that the
        // text did not change.
        TestServer.waitFor(3) { text() != "On my way" }
        assertEquals("On my way", text())
        // nor is one answered with 200 by a page that is not JSON, and the app goes on
        val page = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { o -> o.write("OK".toByteArray()) } }
            start()
        }
        // The API base URL is pointed at that page. The finally block puts the real server back
        // and stops the page even if the reply throws, so later calls reach the AaoServer again.
        ApiInterface.BASE_URL = "http://127.0.0.1:${page.address.port}/"
        try {
            reply("Back soon")
            TestServer.waitFor(3) { text() != "On my way" }
        } finally {
            ApiInterface.BASE_URL = server.baseUrl()
            page.stop(0)
        }
        assertEquals("On my way", text())
        // dismissed
        app.sendBroadcast(Intent(app, AutoDismissReceiver::class.java).setAction(AutoDismissReceiver.DISMISS_ACTION)
            .putExtra("notificationId", JSONObject(mapOf("_id" to channelId)).toString().hashCode()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
        // a pushed call rings with Accept, which opens the call screen
        val call = server.call(ravi, 1, me())
        // A push that carries a "meeting" JSON instead of channelData is shown as an incoming
        // call.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Ravi Kumar"); putString("body", "Incoming call"); putString("meeting", server.meetings().last().toString())
        }))
        // The first action of the call notification is Accept. Sending it opens JitsiCallActivity
        // with the meeting id of the call placed above.
        notifications.allNotifications.single().actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(call, started(service, JitsiCallActivity::class.java.name).getStringExtra(Constant.jitsiCallActivity_intentData_key_meetingId))
    }
}
