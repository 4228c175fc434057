/*
 * Starts GroupCallActivity with the group users list and the call type as extras under keys taken
 * from Constant. The message is added under the usermodelmessage string key when one is given.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;

public final class GroupCallLauncher {
    public static void start(Context context, String str, ArrayList arrayList, Message message) {
        Intent intent = new Intent(context, GroupCallActivity.class);
        Constant.Companion companion = Constant.Companion;
        intent.putExtra(companion.getGroupCallActivity_intentData_key_groupUsers(), arrayList);
        intent.putExtra(companion.getGroupCallActivity_intentData_key_callType(), str);
        // A null message simply omits this extra, so the started activity has to cope without it.
        if (message != null) {
            intent.putExtra(context.getString(R.string.usermodelmessage), message);
        }
        context.startActivity(intent);
    }
}
