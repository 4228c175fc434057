/*
 * When an OTP arrives, shows a toast with the received-OTP string formatted around it. If the
 * activity is bound, it also fills the OTP view and clicks verify, so the code is submitted
 * without user input.
 */
package com.app.aaochat;

import com.app.aaochat.interFace.OTPReceiveListener;
import com.sndkcorp.aaochat.R;

public final class OtpReceiveListener implements OTPReceiveListener {
   public final VerifyOtpActivity activity;

   public OtpReceiveListener(VerifyOtpActivity activity) {
      this.activity = activity;
   }

   public final void onOTPReceived(String otp) {
      this.activity.showToast(this.activity.getResources().getString(R.string.verifyOtp_otp_received, new Object[]{otp}));
      // The binding field is checked before getBinding is called. Without a binding, only the
      // toast appears.
      if (this.activity.binding != null) {
         this.activity.getBinding().loginOtpView.setText(otp);
         this.activity.getBinding().btnVerify.performClick();
      }

   }
}
