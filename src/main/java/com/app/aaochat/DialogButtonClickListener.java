package com.app.aaochat;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.aaochat.activities.ChatMessageActivity;
import com.app.aaochat.activities.ChatUserInforActivity;
import com.app.aaochat.activities.SearchUserActivity;
import com.app.aaochat.adapter.ChatAdapterAdapter;
import com.app.aaochat.databinding.DialogEmailInputBinding;
import com.app.aaochat.databinding.RenameGroupNameDialogBinding;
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
        // Each case casts the fields to fixed types in fixed positions. Cases 3 and 4 expect the
        // activity first, while cases 0-2 expect it second. A mismatch throws ClassCastException
        // on click, not at construction.
        switch (this.caseId) {
            case 0:
                VerifyOtpActivity.onCreate$lambda$8((DialogEmailInputBinding) this.firstField, (VerifyOtpActivity) this.secondField, (Dialog) this.thirdField, view);
                return;
            case 1:
                ChatMessageActivity.openMultiplePickerDialog$lambda$16((String) this.firstField, (ChatMessageActivity) this.secondField, (AlertDialog) this.thirdField, view);
                return;
            case 2:
                ChatUserInforActivity.RenameGroupNameDialog$lambda$27$lambda$26$lambda$25((RenameGroupNameDialogBinding) this.firstField, (ChatUserInforActivity) this.secondField, (Dialog) this.thirdField, view);
                return;
            case 3:
                ChatUserInforActivity.setupListener$lambda$8((ChatUserInforActivity) this.firstField, (UserRecentModel) this.secondField, (Dialog) this.thirdField, view);
                return;
            case 4:
                SearchUserActivity.showSearchUserDialog$lambda$23$lambda$22((SearchUserActivity) this.firstField, (UserRecentModel) this.secondField, (Dialog) this.thirdField, view);
                return;
            default:
                // Any id other than 0-4 ends here, as a long click on a sent message.
                ChatAdapterAdapter.SenderViewHolder.OnLongClick$lambda$5((MessageLongClick) this.firstField, (Message) this.secondField, (ChatAdapterAdapter.SenderViewHolder) this.thirdField, view);
                return;
        }
    }
}
