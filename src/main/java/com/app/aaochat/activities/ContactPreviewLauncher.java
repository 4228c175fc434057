/*
 * Opens ChatContactPreviewActivity for a chat message. It logs the message type and attaches the
 * whole Message as an extra keyed by the usermodelmessage string resource.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContactPreviewLauncher {
    public static void showContactPreview(Context context, Message messageList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messageList, "messageList");
        Constant.Companion.showlog("Chatadapteradapter view contact on button click" + messageList.getMessageType());
        Intent intent = new Intent(context, (Class<?>) ChatContactPreviewActivity.class);
        String string = context.getResources().getString(R.string.usermodelmessage);
        // The extra key is the resource text, so the receiving screen must read it with the same
        // resource string.
        intent.putExtra(string, messageList);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context, and this intent does not set it.
        context.startActivity(intent);
    }
}
