/*
 * Wraps one of eleven static handlers on ChatMessagePreviewActivity in a Runnable so that a JSON
 * event can be handled when the runnable is later run. The index given at construction picks the
 * handler. The stored JSON object and activity are passed straight to it.
 */
package com.app.aaochat.activities;

import org.json.JSONObject;

public final class MessagePreviewRunnable implements Runnable {
    public final int caseIndex;
    public final JSONObject json;
    public final ChatMessagePreviewActivity previewActivity;
    public MessagePreviewRunnable(JSONObject json, ChatMessagePreviewActivity activity, int n) {
        this.caseIndex = n;
        this.json = json;
        this.previewActivity = activity;
    }

    @Override
    public void run() {
        // Indexes 0 to 9 each map to one handler; for example, 4 calls handleGroupNameChanged and
        // 7 calls handleChannelDeleted.
        switch (caseIndex) {
            case 0:
                ChatMessagePreviewActivity.handleMessageDeleted(json, previewActivity);
                break;
            case 1:
                ChatMessagePreviewActivity.handleMessageReceived(json, previewActivity);
                break;
            case 2:
                ChatMessagePreviewActivity.handleMessageSeen(json, previewActivity);
                break;
            case 3:
                ChatMessagePreviewActivity.handleBlockChannel(json, previewActivity);
                break;
            case 4:
                ChatMessagePreviewActivity.handleGroupNameChanged(json, previewActivity);
                break;
            case 5:
                ChatMessagePreviewActivity.handleUserRemoved(json, previewActivity);
                break;
            case 6:
                ChatMessagePreviewActivity.handleUserAdded(json, previewActivity);
                break;
            case 7:
                ChatMessagePreviewActivity.handleChannelDeleted(json, previewActivity);
                break;
            case 8:
                ChatMessagePreviewActivity.handleUnblockChannel(json, previewActivity);
                break;
            case 9:
                ChatMessagePreviewActivity.handleLocationStop(json, previewActivity);
                break;
            // Every index outside 0 to 9, such as 10 or -1, runs handleMessageSaved.
            default:
                ChatMessagePreviewActivity.handleMessageSaved(json, previewActivity);
                break;
        }
    }
}
