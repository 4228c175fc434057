/*
 * Drives onboarding under Robolectric against a real AaoServer that is started before each test
 * and stopped after it: the intro slides, signup, code verification, registration and login into
 * Main. The helpers chain together. signup types a number and taps the button without waiting.
 * verifyScreen waits for the activity that signup starts and builds the verify screen from that
 * same intent. Tests read the server's current code with server.otp so they can type the right
 * one. Network replies arrive asynchronously, so each test polls with TestServer.waitFor before it
 * checks started intents, toasts, snackbars or preferences.
 */
package com.app.aaochat

import com.app.aaochat.TestServer.snackbar
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import aaochat.server.AaoServer
import com.app.aaochat.activities.AboutUsActivity
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.sndkcorp.aaochat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Jobs 2-8 from the intro to Main, through the real screens and the started server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: AaoServer

    @Before
    fun startServer() {
        server = TestServer.start()
    }

    @After
    fun stopServer() = TestServer.stop(server)

    /** Types a number on the signup screen and taps Sign up. */
    private fun signup(number: String): SignupActivity {
        // setup() runs create, start and resume, so the views exist before findViewById is called.
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<EditText>(R.id.phonenumber).setText(number)
        // The request is only sent here; any outcome has to be awaited by the caller.
        signup.findViewById<View>(R.id.btn_signup).performClick()
        return signup
    }

    /** The verify screen that signup opens for a number. */
    private fun verifyScreen(number: String): VerifyOtpActivity {
        val signup = signup(number)
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent from its queue, so the first
        // non-null one is captured through also; calling it again would return the next intent or
        // null.
        TestServer.waitFor { shadowOf(signup).nextStartedActivity?.also { next = it } != null }
        // Fails here if signup was refused instead of opening the verify screen.
        assertEquals(VerifyOtpActivity::class.java.name, next!!.component!!.className)
        // Building the activity from the captured intent hands the verify screen the extras that
        // signup put on it.
        return Robolectric.buildActivity(VerifyOtpActivity::class.java, next).setup().get()
    }

    @Test
    fun theIntroStepsThroughTheServersSlidesAndEndsOnSignup() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The clicks below assume exactly three slides, so the test waits until all three have
        // arrived from the server.
        TestServer.waitFor { about.arrayList.size == 3 }
        about.binding.tvNext.performClick()
        about.binding.tvPrevious.performClick()
        // Next followed by Previous must come back to the first slide, index 0.
        assertEquals(0, about.selectedposition)
        repeat(2) { about.binding.tvNext.performClick() }
        assertEquals(2, about.selectedposition)
        // Next on the last slide, index 2, ends the intro: it sets PREF_ABOUT and starts signup.
        about.binding.tvNext.performClick()
        assertTrue(Prefrence.getBooleanPreference(about, Constant.PREF_ABOUT, false))
        assertEquals(SignupActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNumberGetsACodeAndOpensVerify() {
        val verify = verifyScreen("9876543210")
        val code = server.otp("+91", "9876543210")
        // The server's code for +91 and this number must be exactly six digits.
        assertTrue(code.matches(Regex("\\d{6}")))
        // The number is not seeded as a user, so the verify screen expects registration.
        assertTrue(verify.registeration_required)
        assertEquals("9876543210", verify.mobile_no)
        assertTrue(verify.binding.tvOtpMessage.text.contains("9876543210"))
    }

    @Test
    fun aRefusedNumberShowsTheServerMessage() {
        // A two-digit number is refused by the server, whose message arrives as a toast, and no
        // screen is opened.
        val signup = signup("12")
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(signup).nextStartedActivity)
    }

    @Test
    fun thePrivacyLinkOpensTheTermsPage() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        // The link is handled on the device, so the next activity can be read without waiting.
        signup.findViewById<View>(R.id.tv_privacy_term).performClick()
        val next = shadowOf(signup).nextStartedActivity
        val page = Robolectric.buildActivity(TermConditionWebViewActivity::class.java, next).setup().get()
        // The page loads the server's base URL with "terms" appended.
        assertEquals(server.baseUrl() + "terms", shadowOf(page.binding.webview).lastLoadedUrl)
        assertEquals(signup.getString(R.string.signup_privacy_policy), page.supportActionBar!!.title)
    }

    @Test
    fun aCodeOfAnotherLengthIsRefusedAndTheRightOneOpensRegister() {
        val verify = verifyScreen("9876500001")
        // Five digits are refused on the device before any request, so a single looper idle is
        // enough to show the snackbar.
        verify.binding.loginOtpView.setText("12345")
        verify.binding.btnVerify.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(verify.getString(R.string.error_signup_otp), snackbar(verify))
        assertNull(shadowOf(verify).nextStartedActivity)

        val code = server.otp("+91", "9876500001")
        // A six-digit code guaranteed to be wrong: "111111" when the real code happens to be
        // "000000", otherwise "000000".
        verify.binding.loginOtpView.setText(if (code == "000000") "111111" else "000000")
        verify.binding.btnVerify.performClick()
        // The server refuses it with the toast "Invalid OTP", and verify stays put.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertNull(shadowOf(verify).nextStartedActivity)

        verify.binding.loginOtpView.setText(code)
        verify.binding.btnVerify.performClick()
        val register = TestServer.started(verify, RegisterActivity::class.java.name)
        // The verified code is passed on to the register screen as an extra.
        assertEquals(code, register.getStringExtra(Constant.registerActivity_intentData_key_otp))
    }

    @Test
    fun aKnownNumberGoesFromVerifyToLogin() {
        // Seeding the user before verify makes the server report the number as registered, so the
        // flow goes to login instead of register.
        server.addUser("+91", "9876500002", "Ravi Kumar", null)
        val verify = verifyScreen("9876500002")
        assertFalse(verify.registeration_required)
        verify.binding.loginOtpView.setText(server.otp("+91", "9876500002"))
        verify.binding.btnVerify.performClick()
        val login = TestServer.started(verify, LoginActivity::class.java.name)
        // The code is read from the server a second time, so a passing test shows that verifying
        // did not replace it.
        assertEquals(server.otp("+91", "9876500002"), login.getStringExtra(Constant.loginActivity_intentData_key_otp))
    }

    @Test
    fun resendIsOfferedAfterTheCountdownAndSendsANewCode() {
        val verify = verifyScreen("9876500003")
        val first = server.otp("+91", "9876500003")
        assertEquals(View.VISIBLE, verify.binding.tvResendCodeTimer.visibility)
        assertEquals(View.GONE, verify.binding.tvResendCode.visibility)
        // Advancing the main looper six seconds runs the resend countdown to its end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, verify.binding.tvResendCode.visibility)
        verify.binding.tvResendCode.performClick()
        // Waits for both effects of resend: a different code on the server and the resend link
        // hidden again.
        TestServer.waitFor { server.otp("+91", "9876500003") != first && verify.binding.tvResendCode.visibility == View.GONE }
        assertNotEquals(first, server.otp("+91", "9876500003"))
        assertEquals(verify.getString(R.string.signup_otp_sent_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registerNeedsBothNamesAndSendsThemWithThePicture() {
        val verify = verifyScreen("9876500004")
        verify.binding.loginOtpView.setText(server.otp("+91", "9876500004"))
        verify.binding.btnVerify.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, TestServer.started(verify, RegisterActivity::class.java.name)).setup().get()
        // With both names empty, the first-name error comes first.
        register.binding.btnSubmit.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(register.getString(R.string.error_signup_enter_fullname), snackbar(register))
        // With only the first name filled, the last-name error follows.
        register.binding.etUserName.setText("Meera")
        register.binding.btnSubmit.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(register.getString(R.string.error_signup_enter_lastname), snackbar(register))

        register.binding.ivProfileUpload.performClick()
        val pick = shadowOf(register).nextStartedActivityForResult
        // Clears the picker intent so that the later wait for the login screen only sees what
        // register starts.
        shadowOf(register).clearNextStartedActivities()
        // Writes a real 4x4 PNG into the cache so the screen has an image it can decode.
        val photo = File(register.cacheDir, "me.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        // a bare path: Robolectric's ImageDecoder can't open a file:// uri for setImageURI
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo.path)))
        register.binding.etUserNameLast.setText("Iyer")
        register.binding.etUserEmail.setText("meera@example.org")
        register.binding.btnSubmit.performClick()
        TestServer.started(register, LoginActivity::class.java.name)
        // Register finishes itself once it has started login.
        assertTrue(register.isFinishing)
        val user = server.user("+91", "9876500004")
        // The server stores first and last name joined by a single space.
        assertEquals("Meera Iyer", user.get("full_name").asString)
        assertEquals("meera@example.org", user.get("email").asString)
        assertTrue(user.get("has_picture").asBoolean)
    }

    @Test
    fun theCodeLogsInStoresTheKeyAndOpensMain() {
        // Runs the whole sign-in flow for a new user and returns the intent that opens Main.
        val main = TestServer.signIn(server, "9876500005", "Anil Das")
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra(Constant.mainActivity_intentData_key_firstLogin, false))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("Anil Das", Prefrence.getStringPreference(app, Constant.userFullname))
        // The auth key kept in secure preferences must be one the server recognises.
        assertTrue(server.isKey(SecurePrefrence.getStringPreference(app, Constant.userAuth)))
    }

    @Test
    fun aLoginScreenLeftOfflineLogsInWithTheNewCodeItIsBroughtForwardWith() {
        server.addUser("+91", "9876500007", "Tara Nair", null)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        /** The intent LoginActivity.startLogin sends for a verified code. */
        fun withCode(otp: Array<String>) = Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(Constant.loginActivity_intentData_key_otpId, otp[0]).putExtra(Constant.loginActivity_intentData_key_otp, otp[1])
        lateinit var login: org.robolectric.android.controller.ActivityController<LoginActivity>
        // Built while offline with a first code, so its login attempt cannot reach the server and
        // the screen stays open.
        TestServer.whileOffline { login = Robolectric.buildActivity(LoginActivity::class.java, withCode(server.newOtp("+91", "9876500007"))).setup() }
        assertFalse(login.get().isFinishing)
        // a new code (the first one is void now) brings the screen forward
        login.newIntent(withCode(server.newOtp("+91", "9876500007")))
        // The login made with the second code succeeds once its reply arrives.
        TestServer.waitFor { Constant.isLogin(app) }
        assertEquals("Tara Nair", Prefrence.getStringPreference(app, Constant.userFullname))
    }

    @Test
    fun aWrongCodeOrEmptyCredentialsDoNotLogIn() {
        server.addUser("+91", "9876500006", "Sara Paul", "secret")
        // A code ID of "none" is refused by the server, so the screen finishes without logging in.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(Constant.loginActivity_intentData_key_otpId, "none")
            .putExtra(Constant.loginActivity_intentData_key_otp, "123456")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        TestServer.waitFor { login.isFinishing }
        assertTrue(login.isFinishing)
        assertFalse(Constant.isLogin(login))

        // the user/password form of the team build (Constant.isTeam() is false in this one)
        val team = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // its first-run notice's OK, on a device without the overlay settings screen, shows the hint once
        shadowOf(team.application).checkActivities(true)
        // checkActivities(true) makes Robolectric throw for intents that no activity resolves,
        // which is what sends the OK handler to its toast.
        LoginDialogClickListener(team, 1).onClick(androidx.appcompat.app.AlertDialog.Builder(team).create(), android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals(team.getString(R.string.login_click_all_permission), ShadowToast.getTextOfLatestToast())
        // Turned off again so later activity starts in this test are not rejected.
        shadowOf(team.application).checkActivities(false)
        // The form checks the user name before the password, each with its own snackbar.
        team.binding.btnLogin.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(team.getString(R.string.error_enter_user_name), snackbar(team))
        team.binding.editUserName.setText("9876500006")
        team.binding.btnLogin.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(team.getString(R.string.error_enter_password), snackbar(team))
        team.binding.editPassword.setText("secret")
        team.binding.btnLogin.performClick()
        TestServer.waitFor { Constant.isLogin(team) }
        assertEquals("Sara Paul", Prefrence.getStringPreference(team, Constant.userFullname))
    }
}
