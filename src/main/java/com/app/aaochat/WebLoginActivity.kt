/*
 * Screen that requests a web-login token as soon as it opens. onCreate sets up the toolbar and
 * calls registerToken, which shows a progress dialog and enqueues the API call with a
 * WebLoginCallback. On status "success", the callback saves the scanner result, deep link, user
 * name and scanner token to preferences, shows a success dialog and starts the 60-second countDown
 * timer. On a non-success status, a non-200 code or a network failure, it turns the layout
 * background red and shows a message. The timer is kept in a field so that onDestroy can cancel
 * it.
 */
package com.app.aaochat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.pedant.SweetAlert.SweetAlertDialog

import com.app.aaochat.databinding.ActivityWebLoginBinding
import com.app.aaochat.model.GetApiTokenResponse
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.Prefrence
import com.google.gson.Gson
import com.sndkcorp.aaochat.R

import java.util.HashMap
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebLoginActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityWebLoginBinding
    /**
     * This stays null until countDown runs, which is why onDestroy cancels it through a safe call.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_web_login
        )
        // Light status-bar icons are needed here because the bar is painted white.
        with(window) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = ContextCompat.getColor(this@WebLoginActivity, R.color.white)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(resources.getString(R.string.webLogin))

        // The activity passes itself as the context, so the callback's later cast of the context
        // to Activity holds for this call site.
        registerToken(this, binding.linearLayout)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow simply closes the screen.
            android.R.id.home -> {
                this.finish()
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }


    fun registerToken(
        context: Context,
        linearLayout: View
    ) {
        // When offline, no request is made and only the network error message is shown.
        if (Constant.isConnectingToInternet(context)) {
            Constant.showProgressDialog(
                context, context.getString(R.string.dialog_text), false
            )
            // params stays empty and is only logged; the request itself carries just the auth
            // header.
            val params: MutableMap<String?, String?> = HashMap()
            showlog("registerToken registerToken  ==  == " + params.toString())


            // enqueue runs the call asynchronously, so the result arrives later in
            // WebLoginCallback.
            ApiInterface.APIRest.create().registerToken(
                Constant.getAuthHeader(context)
            ).enqueue(
                WebLoginCallback(
                    this,
                    context, linearLayout

                )
            )


        } else {
            Constant.showmessage(
                linearLayout, context.getString(R.string.error_network)
            )
        }
    }




    /**
     * This is a nested class rather than an inner one, so it holds the activity explicitly in
     * order to start the timer through countDown.
     */
    class WebLoginCallback(private val activity: WebLoginActivity, private val context: Context,
                           private val linearLayout: View) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The progress dialog is closed first on every HTTP response, whatever the status
            // code.
            Constant.closeProgressDialog()
            showlog("reponse is registerToken  ==11 ")
            if (response.code() == 200) {
                linearLayout.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_curve
                )
                val dataResponse: GetApiTokenResponse =
                        Gson().fromJson(response.body()!!.string(), GetApiTokenResponse::class.java)
                showlog(
                    "WebLoginResponse  registerToken== "
                )

                // contains accepts any status text that includes "success"; a missing status
                // throws through !!.
                if (dataResponse.status!!.contains("success")) {

                    // Each value may be null and is stored in preferences exactly as it came back.
                    val scannerResult = dataResponse?.data?.scannerResult
                    val deepLink =  dataResponse?.data?.deepLink
                    val userName=  dataResponse?.data?.user?.name
                    val scannerToken=  dataResponse?.data?.scannerToken



                    Prefrence.setStringPreference(
                        context,
                        "WebLogin_scannerResult",
                        scannerResult

                    )
                    Prefrence.setStringPreference(
                        context,
                        "WebLogin_deepLink",
                        deepLink

                    )
                    Prefrence.setStringPreference(
                        context,
                        "WebLogin_userName",
                        userName

                    )
                    Prefrence.setStringPreference(
                        context,
                        "WebLogin_scannerToken",
                        scannerToken

                    )


                    val dialog = SweetAlertDialog(
                        context, SweetAlertDialog.SUCCESS_TYPE
                    )

                    dialog.titleText = context.resources.getString(R.string.login_succesful)
                    dialog.contentText =
                        context.resources.getString(R.string.login_welcome)

                    val dialog_button_text =
                        context.getString(R.string.dialog_ganrate_token)

                    dialog.confirmText = dialog_button_text.uppercase()
                    // Confirming switches the same dialog to a custom-image layout with new texts
                    // and a cancel button. Cancel then dismisses it, and confirm finishes the
                    // hosting activity.
                    dialog.setConfirmClickListener { sDialog ->
                        sDialog.setTitleText(context.resources.getString(R.string.webLoginTokenGenrate))
                            .setContentText("AABBCCDD")
                            .setConfirmText(context.resources.getString(R.string.done))
                            .showCancelButton(true)
                            .setCancelClickListener {
                                sDialog.dismiss()
                            }
                            .setConfirmClickListener {
                                (context as Activity).finish()
                            }
                            .changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE)


                    }
                    // Without this, a back press or an outside tap could dismiss the dialog before
                    // the user confirms.
                    dialog.setCancelable(false)

                    // The countdown starts just before the success dialog is shown.
                    activity.countDown()

                    dialog.show()


                } else {
                    linearLayout.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_curve_red
                    )
                    Constant.showmessage(linearLayout, dataResponse.message)
                }


            } else {
                linearLayout.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_curve_red
                )
                Constant.showmessage(
                    linearLayout, context.getString(R.string.error_network_connect)
                )


            }
        }

        /**
         * On a network failure, the layout turns red, the progress dialog is closed and the same
         * error as a non-200 reply is shown.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            showlog("reponse is registerToken  failure  $t")
            linearLayout.background = ContextCompat.getDrawable(
                context, R.drawable.bg_curve_red
            )
            Constant.closeProgressDialog()
            Constant.showmessage(
                linearLayout, context.getString(R.string.error_network_connect)
            )
        }
    }

    fun countDown() {
        // The timer runs for 60000 ms in 1000 ms steps, so the text updates about once a second
        // for one minute.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction; for example, 59500 ms shows as "59
                // seconds".
                binding.tvWebOtpCountTime.setText(java.lang.String.valueOf(millisUntilFinished / 1000) + " seconds")
                showlog("reponse is registerToken onTick millisUntilFinished $millisUntilFinished")


            }
            // Once the minute is up, the label switches to the expired message.
            override fun onFinish() {
                binding.tvWebOtpCountTime.setText(resources.getString(R.string.webLogin_token_expired))
                showlog("reponse is registerToken millisUntilFinished onFinish ")

            }
        }.start()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so that it makes no further updates to
        // this screen's views after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Clicks only write a log line.
     */
    override fun onClick(view: View?) {
        showlog(" VerifyOtpActivity onClick  ");

    }


}
