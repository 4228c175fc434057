/*
 * Only logs when a bottom menu dialog is dismissed, and keeps or changes no state.
 */
package com.app.aaochat.utils

import android.content.DialogInterface
import com.app.aaochat.utils.Constant.Companion.showlog

class BottomMenuDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        showlog("RecentFragment showBottomMenu onDismiss onDismiss")
    }
}
