/*
 * Routes a dialog button click to one of five handlers chosen by an integer id fixed at
 * construction. The stored target, the dialog and the pressed button's which value are passed on
 * unchanged. The target is held as Object, so its type is checked only by the cast in the case
 * that runs.
 */
package com.app.aaochat;

import android.content.DialogInterface;

import com.app.aaochat.fragment.AllContactsFragment;
import com.app.aaochat.fragment.GroupContactFragment;
import com.app.aaochat.fragment.GroupFragment;
import com.app.aaochat.utils.Constant;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int caseId;
    /**
     * Must have the type that caseId's case casts to: BaseActivity for 0, AllContactsFragment for
     * 1, GroupContactFragment for 2, GroupFragment for 3 and Constant.Companion.OnOkClick for 4.
     */
    public final Object target;

    public DialogClickListener2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseId = this.caseId;
        Object obj = this.target;
        // Ids 0-4 have their own cases; any other value does nothing. A wrong
        // pairing of id and target throws ClassCastException only when clicked.
        switch (caseId) {
            case 0:
                BaseActivity.openAppSettings((BaseActivity) obj, dialogInterface, which);
                return;
            case 1:
                AllContactsFragment.openAppSettings((AllContactsFragment) obj, dialogInterface, which);
                return;
            case 2:
                GroupContactFragment.onBottomMenuDialogClick((GroupContactFragment) obj, dialogInterface, which);
                return;
            case 3:
                GroupFragment.onBottomMenuClick((GroupFragment) obj, dialogInterface, which);
                return;
            case 4:
                Constant.Companion.finishAfterOkClick((Constant.Companion.OnOkClick) obj, dialogInterface, which);
                return;
            default:
                return;
        }
    }
}
