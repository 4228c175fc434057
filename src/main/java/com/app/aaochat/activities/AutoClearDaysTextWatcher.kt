/*
 * Empties the auto-clear dialog's days field whenever its text starts with zero, so "0" or "07" is
 * wiped as it is typed.
 */
package com.app.aaochat.activities

import android.text.Editable
import android.text.TextWatcher
import com.app.aaochat.databinding.DialogAutoClearConfigBinding

class AutoClearDaysTextWatcher(private val dialogBinding: DialogAutoClearConfigBinding): TextWatcher
{
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        // Reads the field itself, not the s argument, so the whole current text is checked.
        val text = dialogBinding.edtDays.text.toString()
        if (text.startsWith("0"))
        {
            dialogBinding.edtDays.text!!.clear()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }
    override fun afterTextChanged(s: Editable?)
    {
    }
}
