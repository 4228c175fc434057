package com.app.aaochat

import android.content.Intent
import android.os.Looper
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

    /** Runs the main looper until [done] holds or ten seconds pass. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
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
}
