/*
 * Holds the ChatMessageActivity so logArrayListSize can log the size of its array list through the
 * shared logger.
 */
package com.app.aaochat.activities;

import com.app.aaochat.dialog.ConfigMarker;
import com.app.aaochat.utils.Constant;

public final class MessageCountListener implements ConfigMarker {

    public final ChatMessageActivity activity;

    public MessageCountListener(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    /**
     * Reads the size at each call, so the log shows the list as it is then, not as it was at
     * construction.
     */
    public void logArrayListSize() {
        Constant.Companion companion = Constant.Companion;
        androidx.recyclerview.widget.CallbackHelpers.log("setId BottomSheetDialogFragment bottomSheetFragment ",
                activity.getArrayList().size(), companion);
    }

}
