/*
 * Serves as a DatePickerDialog listener with no logic of its own. It passes the calendar, value
 * holder and text view it was built with, plus the picked year, month and day, unchanged to a
 * handler in Constant.
 */
package com.app.aaochat.utils

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import kotlin.jvm.internal.Ref
import java.util.Calendar

// Forwards the picked date to one of two handlers in Constant, chosen by mode
class DateSetForwarder(
    val calendar: Calendar,
    val valueRef: Ref.ObjectRef<*>,
    val textView: TextView,
    val mode: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        when (mode) {
            // Only mode 0 selects onDateSet; every other value, negative ones included, falls
            // through to onMonthYearSet.
            0 -> Constant.onDateSet(
                calendar,
                valueRef,
                textView,
                view,
                year,
                monthOfYear,
                dayOfMonth
            )
            else -> Constant.onMonthYearSet(
                calendar,
                valueRef,
                textView,
                view,
                year,
                monthOfYear,
                dayOfMonth
            )
        }
    }

}
