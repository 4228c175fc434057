/*
 * Handles SMS Retriever broadcasts: on a success status it cuts a six-character code from the
 * message text and passes it to the listener registered through setOTPListener, and it ignores
 * other statuses.
 */
package com.app.aaochat.utils.customview

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.aaochat.interFace.OTPReceiveListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Broadcast receiver for SMS Retriever messages; passes the one-time code to the listener
 */
class SMSReceiver : BroadcastReceiver(), OTPReceiveListener {
    @SuppressLint("NewApi")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            // Both the extras bundle and the status are forced non-null, so a matching broadcast
            // lacking either throws here or at the status check.
            val extras = intent.extras!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status?
            extras.toString()
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val otp = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                    if (otp != null) {
                        // Example: "482913. Do not share" yields "482913". A message without ". "
                        // stays whole, and a shorter first piece passes through unpadded.
                        val array = otp.split(". ")
                        array.toString()
                        val otpNew = array[0].take(6)
                        // The code is the first six characters of the message's first sentence
                        otpListener?.onOTPReceived(otpNew)
                    }
                }
            }
        }
    }

    /**
     * Stays null until set; with no listener, received codes are dropped.
     */
    var otpListener: OTPReceiveListener? = null

    fun setOTPListener(otpListener: OTPReceiveListener?) {
        this.otpListener = otpListener
    }

    override fun onOTPReceived(otp: String?) {
    }
}
