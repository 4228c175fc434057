/*
 * Acts as a TimePickerDialog listener with no logic of its own. It hands its stored calendar,
 * value holder and text view, plus the picked 24-hour hour and minute, straight to a handler in
 * Constant.
 */
package com.app.aaochat.utils

import android.app.TimePickerDialog
import android.widget.TextView
import android.widget.TimePicker
import kotlin.jvm.internal.Ref
import java.util.Calendar

// Forwards the picked time to one of two handlers in Constant, chosen by mode
class TimeSetForwarder(
    val calendar: Calendar,
    val valueRef: Ref.ObjectRef<*>,
    val textView: TextView,
    val mode: Int
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Mode 0 alone reaches onScheduleTimeSet; any other value goes to onTimeOnlySet.
        when (mode) {
            0 -> Constant.onScheduleTimeSet(
                calendar,
                valueRef,
                textView,
                view,
                hourOfDay,
                minute
            )
            else -> Constant.onTimeOnlySet(
                calendar,
                valueRef,
                textView,
                view,
                hourOfDay,
                minute
            )
        }
    }

}
