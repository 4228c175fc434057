package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;
import com.futuremind.recyclerviewfastscroll.c;
import com.sndkcorp.aaochat.R;

public final class ChatMessageLauncher {

    /**
     * Bits of i replace arguments with defaults: 4 forces z to false, and 8, 16 and 32 null the
     * message id, type and subject. Example: 56 = 8+16+32 drops all three strings.
     */
    public static void startChatMessage(ChatMessageLauncher start, Context context, Message channelRecentModel, boolean z, String str, String str2, String str3, int i) {
        if ((i & 4) != 0) {
            z = false;
        }

        String messageId = (i & 8) != 0 ? null : str;
        String type = (i & 16) != 0 ? null : str2;
        String subject = (i & 32) != 0 ? null : str3;
        c.k(context, "context");
        c.k(channelRecentModel, "channelRecentModel");
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra(context.getString(R.string.usermodelmessage), channelRecentModel);
        // A null or empty string adds no extra, so the receiver sees that key as absent.
        if (!(messageId == null || messageId.length() == 0)) {
            intent.putExtra(Constant.Companion.getChatMessageActivity_intentData_key_messageId(), messageId);
        }
        if (!(type == null || type.length() == 0)) {
            intent.putExtra(Constant.Companion.getChatMessageActivity_intentData_key_type(), type);
        }
        if (!(subject == null || subject.length() == 0)) {
            intent.putExtra(Constant.Companion.getChatMessageActivity_intentData_key_subject(), subject);
        }
        // Reuses an existing chat screen and clears the activities above it. NEW_TASK also allows
        // starting from a non-activity context.
        if (z) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
