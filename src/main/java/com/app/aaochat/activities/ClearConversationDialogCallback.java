/*
 * Confirm-dialog callback that clears the open chat's conversation when the user says yes. It
 * deletes the messages held in the activity's list through its controller, then emits a clear
 * event over the shared socket. Next it clears this channel's stored messages by the current UTC
 * timestamp. Finally it resets the selection state and redraws the list. A no click does nothing.
 */
package com.app.aaochat.activities;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.adapter.ChatAdapterAdapter;
import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import org.json.JSONObject;

public final class ClearConversationDialogCallback implements ConfirmDialog.IDialogCallback {

    public final ChatMessageActivity activity;

    public ClearConversationDialogCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmDialogNoClick() {

    }

    @Override
    public void onConfirmDialogYesClick() {
        try {
            // Stops with a network error only when there is no internet and the socket exists but
            // is disconnected; if the socket is null or connected, the clear goes ahead.
            if (!Constant.Companion.isConnectingToInternet(activity)) {
                if (ApplicationClass.mSocket != null && !ApplicationClass.mSocket.connected()) {
                    Constant.Companion.showmessage(activity.getBinding().linearChat, activity.getResources().getString(R.string.error_network));
                    return;
                }
            }

            if (activity.getChatMessageController() != null)
                activity.getChatMessageController().deleteMessages(activity.getArrayList());

            // The clear event carries only the channel id.
            JSONObject object = new JSONObject();
            object.put("channel_id", activity.getChannel_id());
            if (ApplicationClass.mSocket != null) {
                ApplicationClass.mSocket.emit(Constant.Companion.getEVENT_USER_CLEAR_CONVERSATION(), object);
            }

            if (activity.getChatMessageController() != null)
                activity.getChatMessageController().clearMessagesByTimestamp(activity.getChannel_id(), String.valueOf(Constant.Companion.getCurrentUtcTime()));

            // UI state is reset after the stored data, so the redrawn adapter starts from an empty
            // list; the adapter's static selection flags are shared and are zeroed here together
            // with hiding the selection toolbar.
            activity.getArrayList().clear();
            ChatAdapterAdapter.isSelectmessage = false;
            ChatAdapterAdapter.selectCount = 0;
            activity.viewToolbar(false, 0);
            activity.setAdapter();
            activity.imgNewMessage(false);

        } catch (Exception e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
