package com.app.aaochat;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.activities.ChatMessageActivity;
import com.app.aaochat.activities.SearchUserActivity;
import com.app.aaochat.adapter.ChatAdapterAdapter;
import com.app.aaochat.interFace.MessageLongClick;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;

/**
 * Shared click listener for dialog buttons. Up to three captured objects are held as Object and
 * cast per case.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int caseId;
    public final Object firstField;
    public final Object secondField;
    public final Object thirdField;

    /**
     * caseId is the third parameter, between the second and third objects. The fields keep the
     * objects in the order passed.
     */
    public DialogButtonClickListener(Object obj, Object obj2, int caseId, Object obj3) {
        this.caseId = caseId;
        this.firstField = obj;
        this.secondField = obj2;
        this.thirdField = obj3;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts the fields to fixed types in fixed positions. Case 4 expects the
        // activity first, while case 1 expects it second. A mismatch throws ClassCastException
        // on click, not at construction.
        switch (this.caseId) {
            case 1:
                ChatMessageActivity.openMultiplePickerDialog$lambda$16((String) this.firstField, (ChatMessageActivity) this.secondField, (AlertDialog) this.thirdField, view);
                return;
            case 4:
                SearchUserActivity.onStartChatClick((SearchUserActivity) this.firstField, (UserRecentModel) this.secondField, (Dialog) this.thirdField, view);
                return;
            default:
                // Any id other than 1 and 4 ends here, as a click on a message row's schedule icon.
                ChatAdapterAdapter.SenderViewHolder.onMessageClick((MessageLongClick) this.firstField, (Message) this.secondField, (RecyclerView.ViewHolder) this.thirdField, view);
                return;
        }
    }
}
