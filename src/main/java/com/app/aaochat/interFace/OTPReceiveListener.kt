/*
 * Single callback that receives an OTP string, which may be null.
 */
package com.app.aaochat.interFace

interface OTPReceiveListener {
    fun onOTPReceived(otp: String?)
}
