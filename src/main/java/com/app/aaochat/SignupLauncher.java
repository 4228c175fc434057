/*
 * Starts SignupActivity from the given Context, with a fixed set of flags added to the launch
 * intent.
 */
package com.app.aaochat;

import android.content.Context;
import android.content.Intent;

public final class SignupLauncher {
    public static void startSignup(Context context) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.addFlags(603979776);
        context.startActivity(intent);
    }
}
