/*
 * Robolectric tests of the account and settings entries reached from the main overflow menu. Each
 * test runs against a fresh AaoServer started before it and stopped after it. Every test signs a
 * user in through TestServer and opens MainActivity, then drives the menu sheet with menu() and
 * answers confirmation dialogs with confirm(). The checks cover both the screen (dialogs,
 * snackbars, toasts, started activities) and the server's stored state. The view helpers walk the
 * view tree to find snackbars and dialog texts. Results that idling the looper alone does not
 * deliver are awaited with TestServer.waitFor.
 */
package com.app.aaochat

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import aaochat.server.AaoServer
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.aaochat.activities.FeedbackActivity
import com.app.aaochat.activities.LinkDevicesActivity
import com.app.aaochat.fragment.RecentFragment
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.sndkcorp.aaochat.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Jobs 10 and 18-24: the account and app settings of the overflow menu and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Recreated for every test by startServer, so users, keys and settings do not carry over
     * between tests.
     */
    private lateinit var server: AaoServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun startServer() {
        server = TestServer.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds MainActivity from the intent TestServer.signIn returns for the new user. setup() runs
     * the activity through to resumed before the test touches it.
     */
    private fun signedIn(phone: String, name: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, TestServer.signIn(server, phone, name)).setup().get()

    /** Opens the recent list's overflow sheet and taps one of its entries. */
    private fun menu(main: MainActivity, item: Int) {
        // Advances the main looper two seconds before the toolbar's more button is tapped, so
        // posts delayed during startup have run.
        looper.idleFor(Duration.ofSeconds(2))
        main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().first()
            .binding.includeToolBarMain.imgMoreToolbar.performClick()
        val grid = ShadowDialog.getLatestDialog().findViewById<AdapterView<*>>(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview)
        // Picks the sheet position whose MenuItem carries the wanted id, so the tests do not
        // depend on the order of the menu entries.
        grid.performItemClick(null, (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuItem).itemId == item }, 0)
        looper.idle()
    }

    /**
     * Idles first so the dialog is shown, then taps its positive button. The latest dialog must be
     * an AlertDialog, or the cast fails.
     */
    private fun confirm() {
        looper.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
    }

    /**
     * Depth-first search that returns the first view passing test, the root included, or null when
     * none does.
     */
    private fun find(root: View, test: (View) -> Boolean): View? = when {
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }

    /**
     * Text of the first Material snackbar text view under root, or null while no snackbar is
     * shown.
     */
    private fun snackbar(root: View) =
        (find(root) { it.id == com.google.android.material.R.id.snackbar_text } as TextView?)?.text?.toString()

    /**
     * True when any TextView in the dialog's window has exactly this text; the dialog must have a
     * window.
     */
    private fun shows(dialog: Dialog, text: String) = find(dialog.window!!.decorView) { it is TextView && it.text.toString() == text } != null

    @Test
    fun theUpdateAndReviewPromptsFollowTheServersSettings() {
        // The flag lives on the shared application, so it is cleared here to let this launch
        // request the review prompt.
        ApplicationClass.isReviewApiCalled = false
        // A server version that differs from the installed one should bring the update dialog. The
        // review question set next should bring a second dialog, and the wait below needs both.
        server.setting("android_version", "9.9.9")
        server.setting("review_questions", mapOf("1" to mapOf("question" to "Enjoying the chats?", "question_type" to "review")))
        val main = signedIn("9876511010", "Uma Rao")
        val update = main.getString(R.string.main_update_dialog_message, main.getString(R.string.app_name), "9.9.9")
        TestServer.waitFor { ShadowDialog.getShownDialogs().any { shows(it, update) } && ShadowDialog.getShownDialogs().any { shows(it, "Enjoying the chats?") } }
        // After this launch the stored open count reads 2; the default 1 is what an unset value
        // would read.
        assertEquals(2, Prefrence.getIntegerPreference(app, "application_opened_count", 1))
        (ShadowDialog.getShownDialogs().first { shows(it, update) } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        // The update dialog's positive button starts a view intent for the app's store page and
        // stores today's date under PREF_CURRENT_UPDATE_DATE.
        assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(Constant.todayDate, Prefrence.getStringPreference(app, Constant.PREF_CURRENT_UPDATE_DATE))

        // the installed version named by the server brings no prompt
        Prefrence.setStringPreference(app, Constant.PREF_CURRENT_UPDATE_DATE, "")
        // The date was cleared just above so it cannot be what hides the prompt. Only the matching
        // version is left to keep the dialog away.
        server.setting("android_version", "2.3.1")
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the version the activity read from the server ensures the settings reply has
        // arrived before the dialog's absence is checked.
        TestServer.waitFor { again.android_tasktower_curversion == "2.3.1" }
        looper.idle()
        assertFalse(ShadowDialog.getShownDialogs().any { shows(it, main.getString(R.string.main_update_dialog_message, main.getString(R.string.app_name), "2.3.1")) })
    }

    @Test
    fun deletingTheAccountAfterConfirmingShowsTheServersMessage() {
        val main = signedIn("9876511018", "Dev Shah")
        menu(main, R.id.action_delete_account)
        confirm()
        // The snackbar carries the server's own message, and afterwards the server no longer has
        // the user under that country code and number.
        TestServer.waitFor { snackbar(main.window.decorView) != null }
        assertEquals("Your account has been deleted", snackbar(main.window.decorView))
        assertNull(server.user("+91", "9876511018"))
    }

    @Test
    fun loggingOutAfterConfirmingClearsTheSessionAndEndsOnSignup() {
        val main = signedIn("9876511019", "Ravi Kumar")
        // The session key kept in SecurePrefrence. The server must know it before logout and must
        // have forgotten it after.
        val key = SecurePrefrence.getStringPreference(app, Constant.userAuth, "")!!
        val userId = Prefrence.getStringPreference(app, "userId")!!
        assertTrue(server.isKey(key))
        menu(main, R.id.action_logout)
        confirm()
        TestServer.started(main, SignupActivity::class.java.name)
        assertFalse(server.isKey(key))
        // Logout removes the stored userId and the logged-in state and finishes MainActivity.
        assertNull(Prefrence.getStringPreference(app, "userId"))
        assertFalse(Constant.isLogin(app))
        assertTrue(main.isFinishing)
        // the client sends its disconnect before it marks itself unconnected: a busy machine shows the gap
        TestServer.waitFor { !server.isOnline(userId) && !ApplicationClass.mSocket!!.connected() }
        assertFalse(server.isOnline(userId) || ApplicationClass.mSocket!!.connected())
    }

    @Test
    fun theProfileLoadsAndSavesNameEmailPrivacyAndPhoto() {
        val main = signedIn("9876511020", "Lata Menon")
        menu(main, R.id.action_change_profile)
        // The profile screen is built from the intent MainActivity started. The read-receipts
        // switch turning on is used as the sign that the loaded profile has reached the screen.
        var profile = Robolectric.buildActivity(RegisterActivity::class.java, TestServer.started(main, RegisterActivity::class.java.name)).setup().get()
        TestServer.waitFor { profile.binding.switchReadReceipts.isChecked }
        assertEquals("Lata Menon", profile.binding.txtUserName.text.toString())

        // The name edit and the email edit both use the dialog field edtUserName. Blank input is
        // refused with the field's own snackbar message; then a real value is saved and a toast
        // marks the reply.
        for ((edit, value, error) in listOf(Triple(profile.binding.imgEditUSerName, "Lata M", R.string.username_not_empty),
                Triple(profile.binding.imgEditUserEmail, "lata@example.org", R.string.email_not_empty))) {
            // Reset so that the wait below sees only the toast of this save.
            ShadowToast.reset()
            edit.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edtUserName).setText("  ")
            dialog.findViewById<View>(R.id.btn_save).performClick()
            looper.idle()
            assertEquals(profile.getString(error), snackbar(dialog.window!!.decorView))
            dialog.findViewById<EditText>(R.id.edtUserName).setText(value)
            dialog.findViewById<View>(R.id.btn_save).performClick()
            TestServer.waitFor { ShadowToast.getLatestToast() != null }
        }
        // Both edits reached the server's stored user, not only the screen.
        assertEquals("Lata M", server.user("+91", "9876511020")!!.get("full_name").asString)
        assertEquals("lata@example.org", server.user("+91", "9876511020")!!.get("email").asString)
        // the space a keyboard adds after a word is not kept in the name shown
        ShadowToast.reset()
        profile.binding.imgEditUSerName.performClick()
        // A trailing space is entered, yet the name shown afterwards has none.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtUserName).setText("Lata M ")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
        TestServer.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Lata M", profile.binding.txtUserName.text.toString())

        // The switch is marked pressed before the click, so a listener that checks isPressed
        // treats the change as coming from the user.
        profile.binding.switchLastSeen.isPressed = true
        profile.binding.switchLastSeen.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Privacy settings updated" }

        // The upload button starts an activity for a result. The test answers it with a 4x4 PNG
        // written to the cache folder, and the server then reports has_picture.
        profile.binding.ivProfileUpload.performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        val photo = File(profile.cacheDir, "me.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        // a bare path: Robolectric's ImageDecoder can't open a file:// uri for setImageURI
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo.path)))
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.base_profile_picture_uploaded_successfully) }
        assertTrue(server.user("+91", "9876511020")!!.get("has_picture").asBoolean)

        // opened again, the screen shows what was saved
        profile = Robolectric.buildActivity(RegisterActivity::class.java, Intent(app, RegisterActivity::class.java)
            .putExtra(Constant.RegisterActivity_intentData_key_profilePicture, true)).setup().get()
        // A new profile screen opened with the profile-picture extra. Waiting for the saved email
        // shows the profile was loaded again from the server.
        TestServer.waitFor { profile.binding.txtUserEmail.text.toString() == "lata@example.org" }
        assertEquals("Lata M", profile.binding.txtUserName.text.toString())
        // Last seen stays off from the toggle above, while read receipts is still on.
        assertFalse(profile.binding.switchLastSeen.isChecked)
        assertTrue(profile.binding.switchReadReceipts.isChecked)
        // and so does the logout confirmation
        menu(main, R.id.action_logout)
        // The logout confirmation puts the saved name on its own line before the logout message.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Lata M\n" + app.getString(R.string.logout_message)))
    }

    @Test
    fun aLinkedDeviceIsListedAndLoggedOutAfterConfirming() {
        val main = signedIn("9876511021", "Kiran Bose")
        // Logs a second session in over the HTTP API with a fresh OTP and device_type Chrome, so
        // two devices are listed.
        val (otpId, code) = server.newOtp("+91", "9876511021")
        val login = JSONObject().put("otp_id", otpId).put("otp", code).put("login_type", "otp")
            .put("device_info", JSONObject().put("device_type", "Chrome")).toString()
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/login")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // Key of that web session, checked at the end to be unknown to the server.
        val webKey = JSONObject(reply).getJSONObject("data").getString("auth_key")

        menu(main, R.id.action_link_device)
        val devices = Robolectric.buildActivity(LinkDevicesActivity::class.java, TestServer.started(main, LinkDevicesActivity::class.java.name)).setup().get()
        // Two entries: this phone's session and the web login.
        TestServer.waitFor { devices.linkDeviceList.size == 2 }
        val list = devices.binding.recycleViewLinkDevice
        // Measuring and laying the list out by hand at 1000x2000 makes the RecyclerView bind its
        // rows, so the holder at position 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Position 1 is the web session, shown by the device_type it sent.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Chrome", row.findViewById<TextView>(R.id.txtBrowserName).text.toString())
        row.performClick()
        confirm()
        TestServer.waitFor { devices.linkDeviceList.size == 1 }
        assertEquals("Device logged out", ShadowToast.getTextOfLatestToast())
        assertFalse(server.isKey(webKey))
    }

    @Test
    fun webAccessGetsATokenShowsSuccessAndCountsDown() {
        val main = signedIn("9876511022", "Nisha Pai")
        menu(main, R.id.action_web_access)
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, TestServer.started(main, WebLoginActivity::class.java.name)).setup().get()
        // A SweetAlertDialog marks the token reply; it must carry the login-success text, and the
        // user name and scanner token are stored.
        TestServer.waitFor { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        assertTrue(shows(ShadowDialog.getLatestDialog(), web.getString(R.string.login_succesful)))
        assertEquals("Nisha Pai", Prefrence.getStringPreference(app, "WebLogin_userName"))
        assertTrue(!Prefrence.getStringPreference(app, "WebLogin_scannerToken").isNullOrEmpty())
        // After ten seconds the countdown shows remaining seconds. After seventy seconds in all it
        // shows the expired text.
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(web.binding.tvWebOtpCountTime.text.endsWith(" seconds"))
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals(web.getString(R.string.webLogin_token_expired), web.binding.tvWebOtpCountTime.text.toString())
    }

    @Test
    fun thePrivacyPolicyAndTermsOpenInTheWebView() {
        val main = signedIn("9876511023", "Arjun Nair")
        // Each entry opens WebViewActivity with its own action bar title and loads a page under
        // the same site.
        for ((item, title) in listOf(R.id.action_privacy_policy to "Privacy Policy", R.id.action_term_conditions to main.getString(R.string.term_and_conditions))) {
            menu(main, item)
            val page = Robolectric.buildActivity(WebViewActivity::class.java, TestServer.started(main, WebViewActivity::class.java.name)).setup().get()
            assertEquals(title, page.supportActionBar!!.title.toString())
            assertTrue(shadowOf(page.binding.webview).lastLoadedUrl.startsWith("https://messenger.example/"))
        }
    }

    @Test
    fun feedbackNeedsTextAndIsSent() {
        val main = signedIn("9876511024", "Zoya Khan")
        menu(main, R.id.action_feedback)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, TestServer.started(main, FeedbackActivity::class.java.name)).setup().get()
        // An empty feedback only shows the prompt toast. With text, the screen finishes and the
        // server's thank-you toast is the latest.
        feedback.binding.btnSendFeedback.performClick()
        assertEquals(feedback.getString(R.string.feedback_enter_feedback), ShadowToast.getTextOfLatestToast())
        feedback.binding.etFeedback.setText("The new menu works well")
        feedback.binding.btnSendFeedback.performClick()
        TestServer.waitFor { feedback.isFinishing }
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
    }
}
