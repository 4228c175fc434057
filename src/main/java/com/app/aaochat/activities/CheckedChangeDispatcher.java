/*
 * Forwards a checked-state change to the handler picked by kind, casting target to the type that
 * handler needs. Kind 0 goes to ChatUserInforActivity.onPrivateModeToggled, and kind 1 goes to
 * ScheduleActivity.onEndLessChecked. Any other kind copies the new state onto a Chip.
 */
package com.app.aaochat.activities;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * KeyEvent.Callback is implemented by both activities and views, so one field can hold either.
     * A target of the wrong type for its kind throws ClassCastException at the cast.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ChatUserInforActivity.onPrivateModeToggled(
                        (ChatUserInforActivity) this.target,
                        compoundButton,
                        z
                );
                return;
            case 1:
                ScheduleActivity.onEndLessChecked(
                        (ScheduleActivity) this.target,
                        compoundButton,
                        z
                );
                return;
            default:
                ((Chip) this.target).setChecked(z);
                return;
        }
    }
}
