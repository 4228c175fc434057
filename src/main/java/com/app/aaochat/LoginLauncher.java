/*
 * Starts LoginActivity with an OTP id and OTP attached as extras, under the key names Constant
 * supplies. A null context, id or OTP fails the not-null checks before any intent is built.
 */
package com.app.aaochat;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class LoginLauncher {
   public static void startLogin(Context context, String otp_id, String otp) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(otp_id, "otp_id");
      Intrinsics.checkNotNullParameter(otp, "otp");
      Intent intent = new Intent(context, LoginActivity.class);
      // 603979776 is 0x24000000, which is FLAG_ACTIVITY_SINGLE_TOP combined with
      // FLAG_ACTIVITY_CLEAR_TOP. An existing LoginActivity in the task is therefore brought to the
      // top and reused instead of stacked.
      intent.addFlags(603979776);
      Constant.Companion companion = Constant.Companion;
      intent.putExtra(companion.getLoginActivity_intentData_key_otpId(), otp_id);
      intent.putExtra(companion.getLoginActivity_intentData_key_otp(), otp);
      context.startActivity(intent);
   }
}
