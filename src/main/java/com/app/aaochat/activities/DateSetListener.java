/*
 * One date-picker callback shared by two screens. The type chooses the static handler, and extra
 * carries that screen's payload. The calendar and the picked date are passed through unchanged.
 */
package com.app.aaochat.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.model.Message;

import java.io.Serializable;
import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final Calendar calendar;
    public final BaseActivity activity;
    /**
     * Payload whose runtime type has to match the handler chosen by type: a String for type 0 and
     * a Message for any other value.
     */
    public final Serializable extra;

    public DateSetListener(
            final Calendar calendar,
            final BaseActivity activity,
            final Serializable extra,
            final int type
    ) {
        this.type = type;
        this.calendar = calendar;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onDateSet(
            DatePicker view,
            int year,
            int month,
            int dayOfMonth
    ) {
        // Type 0 casts the activity to ChatMessageActivity and extra to String. Every other type
        // casts them to StarMessageActivity and Message. A mismatched activity or extra throws
        // ClassCastException here.
        switch (type) {
            case 0:
                ChatMessageActivity.onScheduleDateSet(
                        calendar,
                        (ChatMessageActivity) activity,
                        (String) extra,
                        view,
                        year,
                        month,
                        dayOfMonth
                );
                break;
            default:
                StarMessageActivity.onDateSetForSchedule(
                        calendar,
                        (StarMessageActivity) activity,
                        (Message) extra,
                        view,
                        year,
                        month,
                        dayOfMonth
                );
                break;
        }
    }
}
