package com.app.aaochat

import androidx.appcompat.app.AppCompatActivity
import com.app.aaochat.activities.AboutUsActivity
import com.app.aaochat.utils.Prefrence
import org.robolectric.Shadows.shadowOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import aaochat.server.AaoServer
import com.app.aaochat.controller.SignupPresenter
import com.app.aaochat.interFace.SignupInterface
import com.app.aaochat.utils.Constant
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 3 and 5: the intro's slides come from api/sliders; the number goes encrypted to api/auth/send-otp, the code to api/register/verify-otp. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: AaoServer
    private var result: JSONObject? = null
    private var action: String? = null

    @Before
    fun startServer() {
        server = TestServer.start()
    }

    @After
    fun stopServer() = server.stop()

    private fun presenter(): SignupPresenter {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = CoordinatorLayout(activity)
        activity.setContentView(layout)
        return SignupPresenter(activity, layout, object : SignupInterface {
            override fun signupResult(jsonObject: JSONObject, password: String) {
                result = jsonObject
                action = password
            }
        })
    }

    @Test
    fun otpIsSentForANewNumber() {
        presenter().sendOtp2("+91", "9876543210", "", Constant.verifyOtpActivity_sendOTP_type_phone)
        TestServer.waitFor { result != null }
        val answer = result!!
        assertEquals(Constant.verifyOtpActivity_action_sendOTP, action)
        assertTrue(answer.getBoolean("registeration_required"))
        assertNotNull(answer.getString("data"))
        assertTrue(server.otp("+91", "9876543210").matches(Regex("\\d{6}")))
    }

    @Test
    fun aRefusedNumberShowsTheServerMessage() {
        presenter().sendOtp2("+91", "12", "", Constant.verifyOtpActivity_sendOTP_type_phone)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNull(result)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun theSentCodeIsVerifiedAndAWrongOneRefused() {
        val presenter = presenter()
        presenter.sendOtp2("+91", "9876500001", "", Constant.verifyOtpActivity_sendOTP_type_phone)
        TestServer.waitFor { result != null }
        val otpId = result!!.getString("data")
        result = null
        presenter.verifyOtp(otpId, "000000".takeIf { it != server.otp("+91", "9876500001") } ?: "111111")
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNull(result)
        presenter.verifyOtp(otpId, server.otp("+91", "9876500001"))
        TestServer.waitFor { result != null }
        assertEquals(Constant.verifyOtpActivity_action_verifyOTP, action)
    }

    @Test
    fun theIntroStepsThroughTheServersSlidesAndEndsOnSignup() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        TestServer.waitFor { about.arrayList.size == 3 }
        about.binding.tvNext.performClick()
        about.binding.tvPrevious.performClick()
        assertEquals(0, about.selectedposition)
        repeat(2) { about.binding.tvNext.performClick() }
        assertEquals(2, about.selectedposition)
        about.binding.tvNext.performClick()
        assertTrue(Prefrence.getBooleanPreference(about, Constant.PREF_ABOUT, false))
        assertEquals(SignupActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }
}
