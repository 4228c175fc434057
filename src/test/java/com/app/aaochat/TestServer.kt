package com.app.aaochat

import android.os.Looper
import aaochat.server.AaoServer
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in on a free port and points the app's settings at it. */
object TestServer {
    fun start(): AaoServer {
        val server = AaoServer.start(0)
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
}
