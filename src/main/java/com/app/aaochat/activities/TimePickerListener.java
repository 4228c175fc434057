/*
 * One OnTimeSetListener shared by two screens and chosen by kind. Kind 0 forwards the picked time
 * to ChatMessageActivity.onScheduleTimeSet with the data as a String. Any other kind forwards it
 * to StarMessageActivity.onTimeSetForSchedule with the data as a Message. The calendar, activity
 * and data are captured at construction and passed through unchanged.
 */
package com.app.aaochat.activities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.model.Message;

import java.io.Serializable;
import java.util.Calendar;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The kind must match the activity and data types given; 0 needs a ChatMessageActivity with a
     * String, any other value a StarMessageActivity with a Message, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Calendar calendar;
    public final BaseActivity activity;
    public final Serializable data;

    public TimePickerListener(Calendar calendar, BaseActivity baseActivity, Serializable serializable, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.activity = baseActivity;
        this.data = serializable;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                // The hour arrives in 24-hour form, 0 to 23, as TimePicker delivers it, together
                // with the minute.
                ChatMessageActivity.onScheduleTimeSet(this.calendar, (ChatMessageActivity) this.activity, (String) this.data, timePicker, hourOfDay, minute);
                return;
            default:
                StarMessageActivity.onTimeSetForSchedule(this.calendar, (StarMessageActivity) this.activity, (Message) this.data, timePicker, hourOfDay, minute);
                return;
        }
    }
}
