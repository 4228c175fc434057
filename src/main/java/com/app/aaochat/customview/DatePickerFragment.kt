package com.app.aaochat.customview

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.app.aaochat.utils.Constant
import java.util.Calendar

/**
 * Date picker of the starred-message search. It opens on currentDate (dd MMM yyyy; today when
 * empty or unreadable) and hands the picked day, in the same format, to the callback.
 */
class DatePickerFragment(val activity: Context, val currentDate: String, val callback: CustomViewCallback) :
    DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        Constant.parseDateSimple(currentDate, Constant.DATE_DD_MMM_YYYY)?.let { calendar.time = it }
        return DatePickerDialog(activity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        callback.onDateSelected(Constant.getFormatedDate(calendar.time, Constant.DATE_DD_MMM_YYYY))
    }
}
