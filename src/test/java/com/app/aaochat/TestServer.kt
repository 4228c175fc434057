package com.app.aaochat

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.CreateGroupJsonModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.google.gson.Gson
import org.json.JSONObject
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import aaochat.server.AaoServer
import com.app.aaochat.utils.Prefrence
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in on a free port and points the app's settings at it. */
object TestServer {
    fun start(): AaoServer {
        val server = AaoServer.start(0)
        // a new process has no socket, screens or open database yet: those of an earlier test are statics
        ApplicationClass.mSocket?.disconnect()
        ApplicationClass.mSocket = null
        ApplicationClass.observers.clear()
        com.app.aaochat.database.DatabaseManager2.instance = null
        Constant.baseUrl = server.baseUrl()
        Constant.uploadUrl = server.baseUrl()
        ApiInterface.BASE_URL = server.baseUrl()
        // Retrofit hands its callbacks to the main thread only on Android's VM, as on a device
        // (set after the server's netty has read the VM's name)
        System.setProperty("java.vm.name", "Dalvik")
        return server
    }

    /** Runs the main looper until [done] holds or [seconds] pass (no wait of a passing run comes near 30 s; a busy machine may need them). */
    fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Signs a new user in as VerifyOtpActivity hands a known number on to LoginActivity (OTP
     * auto-login); returns the intent of the MainActivity that LoginActivity starts.
     */
    fun signIn(server: AaoServer, phone: String, name: String): Intent {
        val userId = server.addUser("+91", phone, name, null)
        val (otpId, code) = server.newOtp("+91", phone)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LoginActivity::class.java)
            .putExtra(Constant.loginActivity_intentData_key_otpId, otpId)
            .putExtra(Constant.loginActivity_intentData_key_otp, code)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { Prefrence.getStringPreference(app, "userId") == userId }
        return shadowOf(login).nextStartedActivity
    }

    /** Another user on a socket of their own (closed at [stop]); returns the [events] it hears. */
    fun peer(server: AaoServer, id: String, vararg events: String): CopyOnWriteArrayList<Pair<String, JSONObject>> {
        val heard = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        val socket = IO.socket(server.baseUrl(), IO.Options().apply { forceNew = true; query = "user_id=$id" })
        for (e in events) socket.on(e) { heard.add(e to it[0] as JSONObject) }
        socket.connect()
        waitFor { socket.connected() }
        peers.add(socket)
        return heard
    }

    private val peers = ArrayList<Socket>()

    /** A test's end: the peers' and the app's sockets close and the server stops. */
    fun stop(server: AaoServer) {
        peers.forEach { it.close() }
        peers.clear()
        ApplicationClass.mSocket?.close()
        ApplicationClass.mSocket = null
        server.stop()
    }

    /** Signs a user in as [signIn] does, with the socket up as the main screen leaves it; returns the user id. */
    fun signInLive(server: AaoServer, phone: String = "9876500001", name: String = "Asha Rao"): String {
        signIn(server, phone, name)
        ApplicationClass.connectSocket()
        waitFor { ApplicationClass.mSocket!!.connected() }
        return Prefrence.getStringPreference(RuntimeEnvironment.getApplication(), "userId")!!
    }

    /** The 1:1 chat with a user, as the contact list opens it (api/channel/find). */
    fun personalChat(otherId: String, otherName: String): Message {
        val app = RuntimeEnvironment.getApplication()
        val user = UserRecentModel().apply { user_id = otherId; full_name = otherName; user_name = "" }
        val found = ApiInterface.APIRest.create().find(Constant.getAuthHeader(app), ChannelByUser().apply { setUser(user) }).execute().body()!!
        return Message().apply {
            setId(found.getId()!!); setUserId(otherId); setsearchUserId(otherId); channelId = found.getId()
            setChannel(Channel().apply {
                setId(found.getId()!!); channelType = found.getChannelType(); setUsers(found.users!!)
                trashed = found.gettrashed(); channelName = otherName
            })
            setsearchUserName(otherName)
        }
    }

    /** A new group of the signed-in user and the given users, as the group list opens it. */
    fun groupChat(name: String, vararg ids: String): Message {
        val app = RuntimeEnvironment.getApplication()
        val body = CreateGroupJsonModel().apply { setChannelName(name); setUsers(ids.map { id -> UserRecentModel().apply { user_id = id } }) }
        val created = JSONObject(ApiInterface.APIRest.create().createGroup(Constant.getAuthHeader(app), body).execute().body()!!.string())
        val channel = Gson().fromJson(created.getJSONObject("data").toString(), Channel::class.java)
        return Message().apply { setId(channel.id!!); setUserId(channel.id!!); setChannel(channel); settrashed(false); setsearchUserName(name) }
    }

    /** Starts the chat screen with the intent ChatMessageLauncher builds. */
    fun launchChat(message: Message): ChatMessageActivity {
        val app = RuntimeEnvironment.getApplication()
        ChatMessageLauncher.startChatMessage(ChatMessageActivity.Companion, app, message, true, null, null, null, 56)
        return Robolectric.buildActivity(ChatMessageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The texts a view tree shows. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown row of a list that shows [text]. */
    fun row(list: ViewGroup, text: String): View {
        shadowOf(Looper.getMainLooper()).idle()   // a list that was just changed lays out its rows anew
        waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            ?: throw AssertionError("no row shows $text: " + texts(list))
    }

    /**
     * Lets the snackbar shown now run its time (LENGTH_LONG) before the next step, as a person would: a newer one
     * would wait for it, held only weakly by the SnackbarManager, and a GC meanwhile dropped it.
     */
    fun snackbarRunsItsTime() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }

    /** The text of the newest snackbar in [activity]'s window, or null. */
    fun snackbar(activity: Activity): String? = snackbars(activity).lastOrNull()

    /** The texts of the snackbars in [activity]'s window (one that gives way to a newer one is still there a while). */
    fun snackbars(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        fun all(v: View): List<TextView> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        return all(activity.window.decorView).filter { it.id == com.google.android.material.R.id.snackbar_text }.map { it.text.toString() }
    }

    /** The next activity [from] started whose class name (or action) is [what]; earlier ones are skipped. */
    fun started(from: ContextWrapper, what: String): Intent {
        var found: Intent? = null
        waitFor {
            found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == what || it.action == what }
            found != null
        }
        return found ?: throw AssertionError("$what was not started")
    }

    /** [intent] as a started activity gets it on a device: a copy, not the very extras of its starter. */
    fun copy(intent: Intent): Intent = android.os.Parcel.obtain().run {
        intent.writeToParcel(this, 0)
        setDataPosition(0)
        Intent.CREATOR.createFromParcel(this).also { recycle() }
    }

    /** The device loses its network. */
    fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /** The device loses its network for [block], then has it back. */
    fun whileOffline(block: () -> Unit) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        offline()
        block()
        shadowOf(manager).setActiveNetworkInfo(network)
    }
}
