/*
 * Opens StarMessageActivity for a channel. The channel id goes under a key read from string
 * resources, and the type, chat type and optional message go under keys supplied by
 * Constant.Companion.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class StarMessageLauncher {
    public static void launch(Context context, String channelId, String type, int chatType, Message message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intent intent = new Intent(context, StarMessageActivity.class);
        intent.putExtra(context.getString(R.string.channel_id), channelId);
        Constant.Companion companion = Constant.Companion;
        intent.putExtra(companion.getStarMessageActivity_intentData_key_type(), type);
        intent.putExtra(companion.getStarMessageActivity_intentData_key_chatType(), chatType);
        // A null message adds no extra at all, so the receiving screen can tell a missing message
        // from a present one.
        if (message != null) {
            intent.putExtra(companion.getStarMessageActivity_intentData_key_message(), message);
        }
        context.startActivity(intent);
    }
}
