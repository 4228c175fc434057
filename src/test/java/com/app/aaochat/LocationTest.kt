/*
 * Tests sharing a location from a chat and following another user's live location. It uses
 * Robolectric, a local AaoServer, and extra socket.io clients that play other users' apps. A peer
 * socket sends messages through EVENT_MESSAGE_SEND and records each message and live-location
 * event it receives into got, which heard searches. Device position comes from the shadow
 * LocationManager, and LocationService is run directly through Robolectric's service controller.
 * Screens started from the chat are built from intents its shadow recorded, and their results are
 * handed back by hand. Peer sockets are closed after each test before the server stops.
 */
package com.app.aaochat

import aaochat.server.AaoServer
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.location.LiveLocationActivity
import com.app.aaochat.location.ShareLocationActivity
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.service.Location.LocationService
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import com.sndkcorp.aaochat.R
import io.socket.client.Ack
import io.socket.client.IO
import org.json.JSONObject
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
import java.util.concurrent.CopyOnWriteArrayList

/** Sharing a place or my live location from a chat (job 39) and following a live location (job 40). */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AaoServer
    /**
     * Every socket peer opens; stop closes them all.
     */
    private val sockets = ArrayList<io.socket.client.Socket>()
    /** What the other user's socket got: event name and data. */
    private val got = CopyOnWriteArrayList<Pair<String, JSONObject>>()

    @Before
    fun start() {
        server = TestServer.start()
        // Location and network-state permissions are granted up front. Tests deny them only around
        // the steps that check the denied case, then grant them back.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_NETWORK_STATE)
    }

    @After
    fun stop() {
        // Peer sockets are closed before the server they connect to is stopped.
        sockets.forEach { it.close() }
        TestServer.stop(server)
    }

    /** Another user's app on a socket of its own; returns a send that waits for the server's ack. */
    private fun peer(id: String): (JSONObject) -> Unit {
        // forceNew gives this peer its own connection instead of reusing one. The user_id query
        // tells the server which user the socket belongs to.
        val socket = IO.socket(server.baseUrl(), IO.Options().apply { forceNew = true; query = "user_id=$id" })
        for (e in listOf(Constant.SOCKET_MESSAGE, Constant.SOCKET_LIVE_LOCATION_UPDATE, Constant.SOCKET_LIVE_LOCATION_STOPPED))
            // Each listener casts the event's first argument to JSONObject and records it together
            // with the event name.
            socket.on(e) { got.add(e to it[0] as JSONObject) }
        socket.connect()
        TestServer.waitFor { socket.connected() }
        sockets.add(socket)
        // The returned send waits until the server acks, so the message is stored before the
        // caller goes on. acked is set on the socket's thread and polled by waitFor.
        return { m -> var acked = false; socket.emit(Constant.EVENT_MESSAGE_SEND, m, Ack { acked = true }); TestServer.waitFor { acked } }
    }

    /**
     * Matches against the JSON's string form, so text must be given as serialized, for example
     * "\"place_id\":\"p-gate\"" with its quotes and colon.
     */
    private fun heard(event: String, text: String) = got.any { it.first == event && it.second.toString().contains(text) }

    private fun signIn(phone: String, name: String): String {
        TestServer.signIn(server, phone, name)
        // Returns the id the app stored for the signed-in user.
        return Prefrence.getStringPreference(app, "userId")!!
    }

    /** Logs a known user in again, as TestServer.signIn does (OTP auto-login). */
    private fun logIn(phone: String, userId: String) {
        // newOtp returns an OTP id and code. Passing both to LoginActivity logs in without typing,
        // and the wait ends once the stored userId is the expected one.
        val (otpId, code) = server.newOtp("+91", phone)
        Robolectric.buildActivity(LoginActivity::class.java, android.content.Intent(app, LoginActivity::class.java)
            .putExtra(Constant.loginActivity_intentData_key_otpId, otpId).putExtra(Constant.loginActivity_intentData_key_otp, code)).setup()
        TestServer.waitFor { Prefrence.getStringPreference(app, "userId") == userId }
    }

    /** Where the device's location providers say it is. */
    private fun placeDevice(lat: Double, lng: Double) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Enables the network provider and gives it a last known fix. Its accuracy of 12 is what
        // the share screen's title shows.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 12f; time = System.currentTimeMillis() })
    }

    /** Opens the 1:1 chat with a user as the contact list does (api/channel/find, ChatMessageLauncher). */
    private fun openChat(otherId: String, otherName: String): ChatMessageActivity {
        // The app's socket must be connected so live-location events reach the chat.
        ApplicationClass.connectSocket()
        TestServer.waitFor { ApplicationClass.mSocket!!.connected() }
        val chat = TestServer.launchChat(TestServer.personalChat(otherId, otherName))
        // Drains intents started for a result before the chat, so later
        // nextStartedActivityForResult calls return only what the chat starts.
        while (shadowOf(app).nextStartedActivityForResult != null) continue   // what was started before this chat
        return chat
    }

    /** Taps [name] in the chat's attachment menu, the popup over the keyboard. */
    private fun pick(chat: ChatMessageActivity, name: String) {
        // The popup's content is a RecyclerView with no window size here, so it is measured 1080
        // wide and at most 1000 tall and laid out by hand so its children exist.
        chat.menuKeyboard.show()
        val grid = chat.menuKeyboard.contentView as RecyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it, false).contains(name) }.performClick()
    }

    /** Opens the share screen from the chat's menu, once its map is ready. */
    private fun openShare(chat: ChatMessageActivity): ShareLocationActivity {
        pick(chat, "Location")
        // peek leaves the intent recorded, because back later consumes it with
        // nextStartedActivityForResult.
        val share = Robolectric.buildActivity(ShareLocationActivity::class.java, shadowOf(chat).peekNextStartedActivityForResult().intent).setup().get()
        // The current-location title becomes visible once the map is ready.
        TestServer.waitFor { share.binding.currentLocationTitle.visibility == View.VISIBLE }
        return share
    }

    /** Hands the share screen's result back to the chat, as its finish does. */
    private fun back(chat: ChatMessageActivity, share: Activity) {
        // The share screen must have finished, with its result set, before that result is passed
        // back.
        assertTrue(share.isFinishing)
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, shadowOf(share).resultCode, shadowOf(share).resultIntent)
    }

    /** My live location for an hour, with a comment; returns the start of LocationService. */
    private fun shareLive(chat: ChatMessageActivity, comment: String): android.content.Intent {
        val share = openShare(chat)
        // cardTitle switches to live mode, showing relLiveLocation; tvTimeTwo then picks a
        // duration.
        share.binding.cardTitle.performClick()
        assertEquals(View.VISIBLE, share.binding.relLiveLocation.visibility)
        share.binding.tvTimeTwo.performClick()
        share.binding.edtLocationComment.setText(comment)
        share.binding.imgSendChatMessage.performClick()
        back(chat, share)
        // After receiving the result, the chat starts LocationService; this returns that start
        // intent.
        return shadowOf(app).nextStartedService
    }

    /**
     * Collects TextView texts depth-first. pick passes false so that texts of views not reported
     * as shown still count.
     */
    private fun texts(v: View, shownOnly: Boolean = true): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), shownOnly) }
        else listOfNotNull((v as? TextView)?.takeIf { !shownOnly || it.isShown }?.text?.toString())

    /**
     * Searches only the laid-out children and returns null when none holds the text.
     */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }

    /** Runs the main looper, its clock going on, until [done] holds. */
    private fun waitTimed(done: () -> Boolean) = TestServer.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); done() }

    @Test
    fun aNearbyPlaceOrMyLiveLocationIsSentFromTheChat() {
        val raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        signIn("9876500001", "Asha Rao")
        // The chat is opened before the peer sends, so chat.channel_id names the 1:1 channel. Type
        // 3 with meta_type location makes the message a shared place.
        val chat = openChat(raviId, "Ravi Kumar")
        // Ravi shared a place near here before: the share screen lists it among the nearby places
        peer(raviId)(JSONObject(mapOf("message_id" to "gate-1", "channel_id" to chat.channel_id, "message" to "", "message_type" to 3,
            "timestamp" to "${System.currentTimeMillis()}", "user" to JSONObject(mapOf("user_id" to raviId, "full_name" to "Ravi Kumar")),
            "meta_data" to JSONObject(mapOf("lat" to "12.9507", "lng" to "77.5848", "description" to "Lal Bagh Gate", "place_id" to "p-gate", "meta_type" to "location")))))

        // without location permission the menu's Location opens nothing
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        // With fine location denied, the Location item starts nothing for a result.
        pick(chat, "Location")
        assertNull(shadowOf(chat).peekNextStartedActivityForResult())
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)

        // Each coordinate is 0.0002 away from the place shared above: 12.9505 against 12.9507, and
        // 77.5850 against 77.5848.
        placeDevice(12.9505, 77.5850)
        val share = openShare(chat)
        // The accuracy of 12 set by placeDevice fills the format string.
        assertEquals(app.getString(R.string.share_location_currentLocationAccuracy, 12), share.binding.currentLocationTitle.text.toString())
        TestServer.waitFor { row(share.binding.recycleNearbylocation, "Lal Bagh Gate") != null }
        // Sends the nearby place through the send icon on its row.
        row(share.binding.recycleNearbylocation, "Lal Bagh Gate")!!.findViewById<View>(R.id.imgSendChatMessage).performClick()
        back(chat, share)
        // Only message events are counted; the wait ends when the place reaches the peer.
        TestServer.waitFor { got.count { it.first == Constant.SOCKET_MESSAGE } == 1 }
        assertTrue(heard(Constant.SOCKET_MESSAGE, "\"place_id\":\"p-gate\""))

        // live: LocationService starts, and each position it sends reaches Ravi
        val service = shareLive(chat, "On my way")
        TestServer.waitFor { heard(Constant.SOCKET_MESSAGE, "On my way") }
        assertTrue(heard(Constant.SOCKET_MESSAGE, "\"meta_type\":\"live location\""))
        // isStart true in the start intent tells the service to begin tracking.
        assertTrue(service.getBooleanExtra("isStart", false))
        placeDevice(12.9600, 77.5900)
        // The service runs from that intent after the device has moved, so its update carries the
        // new position.
        Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        TestServer.waitFor { heard(Constant.SOCKET_LIVE_LOCATION_UPDATE, "12.96") }
        assertTrue(heard(Constant.SOCKET_LIVE_LOCATION_UPDATE, "\"longitude\":\"77.59\""))
    }

    @Test
    fun aLiveLocationIsFollowedUntilItStopsAndMineIsStopped() {
        // Ravi shares his live location with Asha; his LocationService sends where he is
        val ashaId = server.addUser("+91", "9876500001", "Asha Rao", null)
        // The other user is created without signing in, and signIn returns the sharer's id.
        val raviId = signIn("9876500002", "Ravi Kumar")
        // Kept for REST calls made as the sharer after the app logs in as the other user.
        val raviKey = Constant.getAuthHeader(app)
        // sendText creates the 1:1 channel between the two users and returns its id.
        val channelId = server.sendText(raviId, ashaId, "Hi")
        peer(raviId)(JSONObject(mapOf("message_id" to "live-1", "channel_id" to channelId, "message" to "", "message_type" to 3,
            "timestamp" to "${System.currentTimeMillis()}", "user" to JSONObject(mapOf("user_id" to raviId, "full_name" to "Ravi Kumar")),
            "meta_data" to JSONObject(mapOf("lat" to "12.9700", "lng" to "77.6000", "description" to "Coming", "place_id" to "2",
                "meta_type" to "live location", "end_time" to "${System.currentTimeMillis() + 3_600_000}", "enabled" to "true")))))
        // The live message above ends 3_600_000 ms, one hour, from now. LocationService, built
        // without an intent, then reports this new position.
        placeDevice(12.9800, 77.6100)
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        TestServer.waitFor { heard(Constant.SOCKET_LIVE_LOCATION_UPDATE, "12.98") }

        // Asha views it: the screen polls api/user/get-location and centres on where Ravi is now
        logIn("9876500001", ashaId)
        // Now logged in as the viewer, the chat with the sharer is opened.
        val chat = openChat(raviId, "Ravi Kumar")
        val rows = chat.binding.recycleViewChatMessage
        // The live message's row shows chat_adapter_view, and tapping its image starts
        // LiveLocationActivity for a result.
        TestServer.waitFor { row(rows, app.getString(R.string.chat_adapter_view)) != null }
        row(rows, app.getString(R.string.chat_adapter_view))!!.findViewById<View>(R.id.frameLayoutImage).performClick()
        val hisIntent = shadowOf(chat).nextStartedActivityForResult.intent
        val his = Robolectric.buildActivity(LiveLocationActivity::class.java, hisIntent).setup().get()
        // runCatching because googleMap is unset until the map is ready. The clock-advancing wait
        // lets the screen's polling run.
        waitTimed { runCatching { his.googleMap.cameraPosition.target }.getOrNull() == LatLng(12.98, 77.61) }
        assertEquals(LatLng(12.98, 77.61), his.googleMap.cameraPosition.target)
        // without location permission the map stays unset: the screen still opens and stands
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // With both location permissions denied, the screen is built and the looper is run ten
        // times between real sleeps. The screen must not finish, and it is destroyed so its work
        // stops.
        val noMap = Robolectric.buildActivity(LiveLocationActivity::class.java, hisIntent).setup()
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertFalse(noMap.get().isFinishing)
        noMap.destroy()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // offline the poll says so; back online it goes on, and finds where Ravi has moved meanwhile
        TestServer.whileOffline { TestServer.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_network) } }
        assertEquals(app.getString(R.string.error_network), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The sharer's position is updated through the API with the saved key, so the next poll
        // moves the camera there.
        ApiInterface.create().updateLiveLocation(raviKey, hashMapOf("latitude" to "12.99", "longitude" to "77.62")).execute()
        waitTimed { his.googleMap.cameraPosition.target == LatLng(12.99, 77.62) }
        assertEquals(LatLng(12.99, 77.62), his.googleMap.cameraPosition.target)

        // Ravi stops: the chat hears SOCKET_LIVE_LOCATION_STOPPED and shows his share as ended
        ApiInterface.APIRest.create().stopLiveLocation(raviKey, LinkedTreeMap<String, Any>().apply { put("message_id", "live-1") }).execute()
        // Stopping by message id makes the chat show msg_location_sharing_end on that row.
        TestServer.waitFor { row(rows, app.getString(R.string.msg_location_sharing_end)) != null }
        assertTrue(row(rows, app.getString(R.string.msg_location_sharing_end)) != null)

        // my own share: its screen offers Stop sharing, which ends it for Ravi and stops LocationService
        shareLive(chat, "Home soon")
        // The user's own live message shows stop_share, and tapping its image opens
        // LiveLocationActivity for that share.
        TestServer.waitFor { row(rows, app.getString(R.string.stop_share)) != null }
        row(rows, app.getString(R.string.stop_share))!!.findViewById<View>(R.id.frameLayoutImage).performClick()
        val mine = Robolectric.buildActivity(LiveLocationActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup().get()
        // The share's message id is found by its comment, stored as meta_data's description.
        val mineId = chat.arrayList.first { it.meta_data["description"] == "Home soon" }.messageId!!
        TestServer.waitFor { row(mine.binding.recycleLiveLocation, app.getString(R.string.stop_share)) != null }
        // location_status on the share's row stops the share.
        row(mine.binding.recycleLiveLocation, app.getString(R.string.stop_share))!!.findViewById<View>(R.id.location_status).performClick()
        var stopped: android.content.Intent? = null
        // nextStoppedService is consumed when read, so the first non-null result is kept across
        // polls while waiting for the peer to hear the stop.
        TestServer.waitFor { stopped = stopped ?: shadowOf(app).nextStoppedService; heard(Constant.SOCKET_LIVE_LOCATION_STOPPED, mineId) && stopped != null }
        assertTrue(heard(Constant.SOCKET_LIVE_LOCATION_STOPPED, mineId))
        assertEquals(LocationService::class.java.name, stopped!!.component!!.className)
        // Stopping the share also finishes the live-location screen.
        assertTrue(mine.isFinishing)
    }
}
