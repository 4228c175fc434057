/*
 * Turns clicks in MuteConfigFragment into calls to that fragment's static handlers. Each instance
 * carries one fixed action code and the fragment it serves.
 */
package com.app.aaochat.dialog;

import android.view.View;

public final class MuteConfigClickListener implements View.OnClickListener {
    public final int action;
    public final MuteConfigFragment fragment;

    public MuteConfigClickListener(MuteConfigFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        // 0 selects close, 1 save and 2 add-row; any other code, for example 3, reaches the
        // time-field handler.
        switch (this.action) {
            case 0:
                MuteConfigFragment.onCloseClick(this.fragment, p0);
                return;
            case 1:
                MuteConfigFragment.onSaveClick(this.fragment, p0);
                return;
            case 2:
                MuteConfigFragment.onAddRowClick(this.fragment, p0);
                return;
            default:
                MuteConfigFragment.onTimeFieldClick(this.fragment, p0);
                return;
        }
    }
}
