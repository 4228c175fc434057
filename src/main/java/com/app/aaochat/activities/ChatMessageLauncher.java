/*
 * Applies a bit mask of defaulted arguments, then opens the chat screen through
 * ChatMessageActivity.startChatMessage.
 */
package com.app.aaochat.activities;

import android.content.Context;

import com.app.aaochat.model.Message;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageLauncher {

    public static void startChatMessage(ChatMessageActivity.Companion start, Context context, Message channelRecentModel, boolean z, String str, String str2, String str3, int i) {
        // Bit 4 forces the flag to false, and bits 8, 16 and 32 force the message id, type and
        // subject to null. For example, mask 56 keeps the passed flag and nulls all three strings.
        if ((i & 4) != 0) {
            z = false;
        }

        String messageId = (i & 8) != 0 ? null : str;
        String type = (i & 16) != 0 ? null : str2;
        String subject = (i & 32) != 0 ? null : str3;
        // Both checks run after the mask, so a null context or model fails even when every default
        // is used.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelRecentModel, "channelRecentModel");
        // The body lives in the companion; this keeps the default-argument mask of the Java callers.
        ChatMessageActivity.startChatMessage(context, channelRecentModel, z, messageId, type, subject);
    }
}
