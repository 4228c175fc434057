/*
 * Runs the screen where a user enters a six-character one-time code sent to their phone,
 * auto-filling it from an incoming SMS when possible. Country code, number, code id and
 * registration flag arrive as intent extras in onCreate; the code is checked through
 * SignupPresenter, which is given this activity as its SignupInterface, so its answers come back
 * through signupResult. A successful check moves on to RegisterActivity or LoginActivity depending
 * on the registration flag. Resend requests restart a countdown that hides the resend link until
 * it expires, and bottom-sheet and dialog helpers let the code be requested again by SMS or email.
 */
package com.app.aaochat

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.aaochat.controller.SignupPresenter
import com.app.aaochat.databinding.ActivityVerifyOtpBinding
import com.app.aaochat.databinding.BottomSheetSmsEmailBinding
import com.app.aaochat.databinding.DialogEmailInputBinding
import com.app.aaochat.interFace.OTPReceiveListener
import com.app.aaochat.interFace.SignupInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.SMSReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sndkcorp.aaochat.R
import org.json.JSONObject

class VerifyOtpActivity : AppCompatActivity(), View.OnClickListener, SignupInterface {

    lateinit var binding: ActivityVerifyOtpBinding
    /**
     * Built in onCreate with this activity as the callback, so it is null before then and the safe
     * calls skip any request made earlier.
     */
    var signupController: SignupPresenter? = null

    var country_code: String = ""
    var mobile_no: String = ""
    /**
     * Identifies the code being checked; signupResult replaces it with the "data" value after each
     * resend, so later verifications use the newest id.
     */
    var otp_id: String = ""
    var registeration_required: Boolean = false
    /**
     * Holds the last code submitted, whether typed or auto-read, so signupResult can forward it to
     * RegisterActivity or LoginActivity.
     */
    var otp = ""

    /**
     * Only filled from the intent or the email dialog; the cancel handler clears it, and
     * RegisterActivity gets it only when non-empty.
     */
    var emaildID: String = ""
    var has_email: Boolean = false

    private var intentFilter: IntentFilter? = null
    private var smsReceiver: SMSReceiver? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Must run before the first onResume, since registerReceiver there uses both the filter and
     * receiver built here.
     */
    private fun initBroadCast() {
        intentFilter = IntentFilter()
        intentFilter!!.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        smsReceiver = SMSReceiver()
        smsReceiver!!.setOTPListener(object : OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                Constant.showlog(" VerifyOtpActivity onOTPReceived " + otp)
                binding.loginOtpView.setText(otp)

                // The non-null assertion throws if the receiver ever reports a null code.
                this@VerifyOtpActivity.otp = otp!!
                // Fires the verify button's click handling as if tapped, so an auto-read code
                // still goes through the same length check before being sent.
                binding.btnVerify.performClick()

            }

        })
    }

    private fun initSmsListener() {

        // Starts the SMS Retriever so the OTP message can be read automatically
        SmsRetriever.getClient(this).startSmsRetriever()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true);

        // Listening starts before the extras are read, so the receiver can catch the message while
        // the screen is still loading.
        initSmsListener()
        initBroadCast()

        // The non-null assertions on extras throw if the activity is started without any extras; a
        // missing key alone only falls back to the default.
        country_code = intent.extras!!.getString(Constant.verifyOtpActivity_intentData_key_countryCode, "")
        mobile_no = intent.extras!!.getString(Constant.verifyOtpActivity_intentData_key_mobileNo, "")
        otp_id = intent.extras!!.getString(Constant.verifyOtpActivity_intentData_key_otpId, "")
        registeration_required = intent.extras!!.getBoolean(Constant.verifyOtpActivity_intentData_key_registrationRequired, false)


        val message = intent.extras!!.getString(Constant.verifyOtpActivity_intentData_key_message, "")


        // Email fields are optional and keep their defaults (false and empty) when the key is
        // absent.
        if(intent.hasExtra(Constant.verifyOtpActivity_intentData_key_hasEmail)){
            has_email = intent.extras!!.getBoolean(Constant.verifyOtpActivity_intentData_key_hasEmail, false)
        }
        if(intent.hasExtra(Constant.verifyOtpActivity_intentData_key_email)){
            emaildID = intent.extras!!.getString(Constant.verifyOtpActivity_intentData_key_email, "")
        }

        Constant.showlog("VerifyOtpActivity VerifyOtpActivity country_code ${country_code}")

        binding.tvOtpMessage.text = message
        signupController = SignupPresenter(this, binding.linearLayout, this)

        // The resend link stays hidden until this first countdown ends, so the user cannot request
        // a new code immediately.
        countDown()
        binding.imgBack.setOnClickListener {
            finish()
        }


    }

    /**
     * Also called from signupResult after each resend, so cancelling any running timer first keeps
     * two timers from fighting over the same views.
     */
    fun countDown() {
        binding.tvResendCodeTimer.visibility = View.VISIBLE
        binding.tvResendCode.visibility = View.GONE

        var millis = 60000L
        // The wait is 60 seconds only when the base URL contains "aaochat"; any other server gets
        // 5 seconds.
        if (!Constant.baseUrl.contains("aaochat")) {
            millis = 5000L
        }

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                // Integer division drops the remainder, so 42,500 ms left shows as "42".
                binding.tvResendCodeTimer.text = resources.getString(
                    R.string.verifyOtp_did_not_receive_otp_resend_in_x_sec,
                    "${millisUntilFinished / 1000}"
                )
                Constant.showlog("reponse is registerToken onTick millisUntilFinished " + millisUntilFinished)
            }

            override fun onFinish() {
                binding.tvResendCodeTimer.visibility = View.GONE
                binding.tvResendCode.visibility = View.VISIBLE
                Constant.showlog("reponse is registerToken millisUntilFinished onFinish ")
            }

        }.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        Constant.showlog(" VerifyOtpActivity onClick otp_id ${otp_id}")
        when (v) {
            binding.btnVerify -> {
                Constant.showlog(" VerifyOtpActivity onClick otp  ${binding.loginOtpView.text}")
                // Checks only length: any six characters pass, and anything else shows the error
                // and stops before a request is made.
                if (binding.loginOtpView.text.toString().length != 6) {
                    Constant.showmessage(binding.linearLayout, getString(R.string.error_signup_otp))
                    return
                }
                Constant.hideKeyboard(this, binding.btnVerify)
                otp = binding.loginOtpView.text.toString()
                signupController?.verifyOtp(otp_id, otp)
            }

            binding.tvResendCode -> {
                // Resending from the link always uses the phone channel with an empty email; the
                // result comes back through signupResult with the send action.
                signupController?.sendOtp2(country_code, mobile_no, "", Constant.verifyOtpActivity_sendOTP_type_phone)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pairs with registerReceiver in onResume so the receiver is only registered while the
        // screen is in the foreground.
        unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(smsReceiver, intentFilter)
        // Closes this screen on returning if the user is already logged in, for example after the
        // login flow has finished.
        if (Constant.isLogin(this)) {
            finish()

        }
    }

    override fun signupResult(jsonObj: JSONObject, action: String) {
        Constant.showlog(" VerifyOtpActivity signupResult  jsonObj ${action}  ${jsonObj}")
        val message = jsonObj.optString("message")
        Constant.showlog(" VerifyOtpActivity signupResult  signupResult called ${action}---message---> ${message}")
        // Any action other than the send action is treated as a verification result.
        if (action == Constant.verifyOtpActivity_action_sendOTP) {
            countDown()
            Toast.makeText(this, resources.getString(R.string.signup_otp_sent_success), Toast.LENGTH_LONG).show()

            // getString throws if the response has no "data" key, which stops the handler before
            // the message is shown.
            otp_id = jsonObj.getString("data")
            binding.tvOtpMessage.text = message

        } else {
            Constant.hideKeyboard(this, binding.loginOtpView)
            // The success text is compared ignoring case and not shown; any other message is shown
            // before moving on.
            if (!message.equals("OTP is valid", true)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
            if (registeration_required) {
                val intent = Intent(this, RegisterActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing RegisterActivity in the task
                    // and drops the screens above it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(Constant.registerActivity_intentData_key_otpId, otp_id)
                    putExtra(Constant.registerActivity_intentData_key_otp, otp)
                    putExtra(Constant.registerActivity_intentData_key_registerationRequired, registeration_required)
                    putExtra(Constant.registerActivity_intentData_key_message, message)

                    if(emaildID.isNotEmpty()){
                        putExtra(Constant.registerActivity_intentData_key_emailId, emaildID)
                    }

                    putExtra(Constant.registerActivity_intentData_key_countryCode, country_code)
                    putExtra(Constant.registerActivity_intentData_key_mobileNo, mobile_no)
                }
                startActivity(intent)


            } else {
                LoginActivity.startLogin(this, otp_id, otp)
            }
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through Send with a non-empty address or
     * through Cancel.
     */
    private fun inputEmailDailog() {
        val dialog = Dialog(this, R.style.FullWidthDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogBinding = DialogEmailInputBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.txtSend.setOnClickListener(){
            onEmailSendClick(dialogBinding,this,dialog)
        }
        dialogBinding.txtCancel.setOnClickListener(){
            onEmailDialogCancelClick(this,dialog)
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun showEmailSmsDialog() {

        val bottemSheetDialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        val emailSmsBinding = BottomSheetSmsEmailBinding.inflate(layoutInflater)


        // The email row is passed 1 and the SMS row 0; both receive the sheet so it can be
        // dismissed after the choice.
        emailSmsBinding.llEMAIL.setOnClickListener(VerifyOtpClickListener(this, bottemSheetDialog, 1))
        emailSmsBinding.llSMS.setOnClickListener(VerifyOtpClickListener(this, bottemSheetDialog, 0))

        bottemSheetDialog.setCancelable(true)
        bottemSheetDialog.setContentView(emailSmsBinding.root)
        bottemSheetDialog.show()


    }

    companion object{
        @JvmStatic fun onEmailOptionClick(activity: VerifyOtpActivity, bottemSheetDialog: BottomSheetDialog, view: View) {
            onEmailSmsOptionClick(activity,bottemSheetDialog)
        }

        @JvmStatic fun onSmsOptionClick(activity: VerifyOtpActivity, bottemSheetDialog: BottomSheetDialog, view: View) {
            onSmsOptionClick(activity,bottemSheetDialog)

        }

        /**
         * Four cases: with neither an email nor registration required, only a toast shows; with an
         * email flag but no address, the input dialog opens; with both, a code is sent by email
         * right away; with registration required and no email flag, the input dialog opens. The
         * sheet is dismissed in every case.
         */
        private fun onEmailSmsOptionClick(activity: VerifyOtpActivity,dialog: BottomSheetDialog,) {
            if(!activity.has_email && !activity.registeration_required){
                Toast.makeText(activity,activity.resources.getString(R.string.verifyOtp_email_address_not_set_toast_message),Toast.LENGTH_LONG).show()
            }else {
                if(activity.has_email) {
                    if (activity.emaildID.isEmpty()) {
                        activity.inputEmailDailog()
                    } else {
                        activity.signupController?.sendOtp2(
                            activity.country_code,
                            activity.mobile_no,
                            activity.emaildID,
                            Constant.verifyOtpActivity_sendOTP_type_email
                        )
                    }
                }else{
                    activity.inputEmailDailog()
                }
            }
            dialog.dismiss()
        }

        private fun onEmailDialogCancelClick(
            activity: VerifyOtpActivity, dialog: Dialog
        ) {
            // Clearing the address means the next email choice asks again and RegisterActivity
            // gets no email extra.
            activity.emaildID = ""
            dialog.dismiss()
        }

        private fun onSmsOptionClick(  activity: VerifyOtpActivity,dialog: BottomSheetDialog,) {
            activity.signupController?.sendOtp2(activity.country_code, activity.mobile_no, "", Constant.verifyOtpActivity_sendOTP_type_phone)
            dialog.dismiss()
        }

        /**
         * A blank field leaves the dialog open with a toast; otherwise the typed address is stored
         * on the activity before the email request, so a later registration step can forward it.
         */
        private fun onEmailSendClick(dialogBinding: DialogEmailInputBinding, activity: VerifyOtpActivity, dialog: Dialog) {
            if(dialogBinding.edtEmail.text.toString().isNotEmpty()) {
                activity.emaildID = dialogBinding.edtEmail.text.toString()
                activity.signupController?.sendOtp2(activity.country_code,activity.mobile_no,activity.emaildID,Constant.verifyOtpActivity_sendOTP_type_email)
                dialog.dismiss()
            }else{
                Toast.makeText(activity,activity.resources.getString(R.string.verifyOtp_email_not_entered_toast_message),Toast.LENGTH_SHORT).show()
            }

        }

    }


    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    override fun onDestroy() {
        // Stops the countdown so its callbacks do not keep updating views after the screen is
        // gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
