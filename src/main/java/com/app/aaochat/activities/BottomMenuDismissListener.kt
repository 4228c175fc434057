/*
 * Logs a fixed message when the dialog it is attached to is dismissed, and does nothing else.
 */
package com.app.aaochat.activities

import android.content.DialogInterface
import com.app.aaochat.utils.Constant

class BottomMenuDismissListener : DialogInterface.OnDismissListener
{
    override fun onDismiss(dialog: DialogInterface?)
    {
        Constant.showlog("GroupFragment showBottomMenu onDismiss onDismiss")
    }
}
