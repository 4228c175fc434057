/*
 * Runs the phone-number signup step. A country code picker bound to the phone field supplies the
 * country code and the local number, which go to SignupPresenter to request an OTP. The presenter
 * reports back through signupResult, which stores the country code, the country name code and any
 * returned email in preferences. It then opens VerifyOtpActivity with the OTP id, the response
 * flags, the message and the number. onResume closes the screen once a login exists, and
 * onNewIntent clears the phone field when the activity is brought back.
 */
package com.app.aaochat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.app.aaochat.controller.SignupPresenter
import com.app.aaochat.databinding.ActivitySignupBinding
import com.app.aaochat.interFace.SignupInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R

import org.json.JSONObject

/**
 * Collects a phone number, asks SignupPresenter to send an OTP and, on its callback, opens
 * VerifyOtpActivity with the details it needs.
 */
class SignupActivity : AppCompatActivity(), View.OnClickListener, SignupInterface {

    /**
     * Set in onCreate; callbacks that can run outside onCreate check isInitialized before using
     * it.
     */
    lateinit var binding: ActivitySignupBinding
    /**
     * Created in onCreate; ButtonClickPerform sends nothing while it is still null.
     */
    var signupController: SignupPresenter? = null
    /**
     * country_code and mobile_no are filled by ButtonClickPerform and read later in signupResult,
     * so they hold the number the last OTP request was made for.
     */
    var country_code = ""
    var mobile_no = ""
    /**
     * Updated from each OTP response and false when the response lacks the has_email key.
     */
    var has_email = false

    companion object {
        // Opens the signup screen.
        fun startSignup(context: Context) {
            context.startActivity(Intent(context, SignupActivity::class.java))
        }

        /**
         * Runs callback only for the Done IME action and returns false in every case, whether or
         * not callback ran.
         */
        @JvmStatic fun invokeEditorAction(callback: () -> Unit, textView: TextView, actionId: Int, keyEvent: KeyEvent?) = run {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                callback()
            false
        }
    }

    /**
     * Only the signup button is handled; the keyboard is hidden before the request starts.
     */
    override fun onClick(v: View?) {
        Constant.showlog(" SignupActivity onClick  ")
        if (v == binding.includeContentSignup.btnSignup) {
            Constant.hideKeyboard(this, binding.includeContentSignup.btnSignup)
            ButtonClickPerform()
        }
    }

    /**
     * Splits the picker's full number into code and local part. With +91 selected and a full
     * number of +911234567890, country_code is +91 and mobile_no becomes 1234567890, because every
     * case-sensitive occurrence of the code text is removed.
     */
    fun ButtonClickPerform() {
        country_code = binding.includeContentSignup.ccp.selectedCountryCodeWithPlus
        mobile_no = binding.includeContentSignup.ccp
            .fullNumberWithPlus
            .replace(
                binding.includeContentSignup.ccp.selectedCountryCodeWithPlus, "",
                false
            )
        if (signupController != null) {
            val ccp=binding.includeContentSignup.ccp
            // The picker is passed along with the stripped local number.
            signupController!!.sendOtp2(ccp, mobile_no)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        // Must follow setContentView, since a view from the inflated binding is passed in; this
        // activity receives the result through signupResult.
        signupController = SignupPresenter(this, binding.linearLogin,this)
        binding.includeContentSignup.ccp.setNumberAutoFormattingEnabled(true)
        // Registering the phone field lets the picker read and auto-format the number typed there,
        // which ButtonClickPerform later reads as fullNumberWithPlus.
        binding.includeContentSignup.ccp.registerCarrierNumberEditText(binding.includeContentSignup.phonenumber)
        // The fromHtml overload that takes a mode flag exists only from API 24 (N), so older
        // devices use the single-argument form.
        binding.includeContentSignup.tvPrivacyTerm.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    getString(R.string.login_privacy),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(
                    getString(R.string.login_privacy)
                )
            }

        // Opens TermConditionWebViewActivity with the privacy policy title and the terms URL as
        // extras.
        binding.includeContentSignup.tvPrivacyTerm.setOnClickListener { v: View? ->
            Constant.showlog(" SignupActivity tv_privacy_term ")
            val intent = Intent(this, TermConditionWebViewActivity::class.java)
            intent.putExtra(
                Constant.termConditionWebViewActivity_intentData_key_title,
                resources.getString(R.string.signup_privacy_policy)
            )
            intent.putExtra(
                Constant.termConditionWebViewActivity_intentData_key_url,
                Constant.TERMS_AND_CONDITION_URL
            )
            startActivity(intent)
        }

        // Validity changes are not acted on.
        binding.includeContentSignup.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The guard keeps a call that arrives before onCreate has set the binding from touching
        // the lateinit property.
        if (this::binding.isInitialized) {
            binding.includeContentSignup.phonenumber.setText("")
        }
    }


    /**
     * The Up button finishes the screen; other items go to the default handling and its result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.itemId
        var handled = true
        when (id) {
            android.R.id.home -> {
                finish()
            }

            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    @SuppressLint("ApplySharedPref")
    override fun onResume() {
        super.onResume()
        if (Constant.isLogin(this)) {
            finish()
        }
    }

    /**
     * Called with the presenter's OTP response. The success message is shown before any field is
     * read, so it appears even when the parsing below fails.
     */
    override fun signupResult(jsonObj: JSONObject, action:String) {
        Constant.showlog(" SignupActivity signupResult  jsonObj ${action}  " + jsonObj)
        if (this::binding.isInitialized) {
            Constant.showmessage(binding.linearLogin,
                    resources.getString(R.string.signup_otp_sent_success)
                )
        }
        // getString and getBoolean throw when a key is missing or has the wrong type. The catch
        // only logs, so nothing after the failing line is stored and VerifyOtpActivity is not
        // opened.
        try {
            Prefrence.setStringPreference(this, Constant.PREF_COUNTRY_CODE, country_code)
            Prefrence.setStringPreference(
                this,
                Constant.PREF_COUNTRY_NAME,
                binding.includeContentSignup.ccp.selectedCountryNameCode
            )
            val email: String = jsonObj.optString("email")
            Constant.showlog(" SignupActivity signupResult  jsonObj " + jsonObj.getString("data"))
            Constant.showlog(" SignupActivity signupResult  jsonObj " + jsonObj.getBoolean("registeration_required"))
            // optString and optBoolean fall back to an empty string and false, though the
            // getString and getBoolean logs above already require these keys.
            val id: String = jsonObj.optString("data")
            val registeration_required: Boolean = jsonObj.optBoolean("registeration_required")
            has_email = jsonObj.optBoolean("has_email")
            if (!email.isNullOrEmpty()) {
                Prefrence.setStringPreference(this, Constant.userEmail, email)
            }
            // CLEAR_TOP with SINGLE_TOP reuses a VerifyOtpActivity already on the stack and clears
            // the activities above it, instead of stacking a new copy.
            val intent = Intent(this, VerifyOtpActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.putExtra(Constant.verifyOtpActivity_intentData_key_otpId, id)
            intent.putExtra(
                Constant.verifyOtpActivity_intentData_key_registrationRequired,
                registeration_required
            )
            intent.putExtra(
                Constant.verifyOtpActivity_intentData_key_hasEmail,
                has_email
            )
            // The email extra is added only when the response says an email exists and a non-empty
            // one came back.
            if(has_email && !email.isNullOrEmpty())
            intent.putExtra(Constant.verifyOtpActivity_intentData_key_email, email)
            intent.putExtra(
                Constant.verifyOtpActivity_intentData_key_message,
                jsonObj.getString("message")
            )

            // These come from the last ButtonClickPerform call, not from the response.
            intent.putExtra(Constant.verifyOtpActivity_intentData_key_countryCode, country_code)
            intent.putExtra(Constant.verifyOtpActivity_intentData_key_mobileNo, mobile_no)
            startActivity(intent)

        } catch (e: Exception) {
            Constant.showlog(" SignupActivity signupResult ")
        }

    }


    /**
     * Makes the field a single-line input with a Done action and attaches an EditorActionListener
     * built from callback and 0.
     */
    fun onDone(text: MaskedEditText, callback: () -> Unit) {
        text.imeOptions = EditorInfo.IME_ACTION_DONE
        text.maxLines = 1
        text.setOnEditorActionListener(EditorActionListener(callback, 0))
    }

}
