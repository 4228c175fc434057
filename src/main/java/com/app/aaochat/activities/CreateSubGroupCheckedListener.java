/*
 * Switch listener for the create subgroup screen that forwards each toggle to one of two static
 * handlers on the activity. The handler is picked by a case index given at construction: 0 for the
 * one-way switch, any other value for the one-to-one switch.
 */
package com.app.aaochat.activities;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class CreateSubGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int caseIndex;
    public final CreateSubGroupActivity activity;

    public CreateSubGroupCheckedListener(CreateSubGroupActivity activity, int caseIndex) {

        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        switch (caseIndex) {
            case 0:
                CreateSubGroupActivity.onOneWaySwitchChanged(activity, buttonView, isChecked);
                break;
            default:
                CreateSubGroupActivity.onOneToOneSwitchChanged(activity, buttonView, isChecked);
                break;
        }
    }
}
