package com.app.aaochat.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.app.aaochat.interFace.DialogCallback

/**
 * A yes/no dialog. The answer goes to whichever kind of listener the caller passed; the lambda form
 * runs only on yes, with (dialog, isYes, title, message).
 */
class ConfirmDialog private constructor(
    private val yes: String?,
    private val no: String?,
    private val title: String,
    private val message: String,
    private val listener: Any?
) : DialogFragment() {

    interface IDialogCallback {
        fun onConfirmDialogYesClick()
        fun onConfirmDialogNoClick()
    }

    interface ButtonClickListener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
    }

    interface ConfirmDialogCallback {
        fun onYesCick(username: String)
        fun onCancel(username: String)
    }

    constructor() : this(null, null, "", "", null)
    constructor(yes: String?, no: String?, title: String, message: String, cb: IDialogCallback) :
        this(yes, no, title, message, cb as Any)
    constructor(yes: String?, no: String?, title: String, message: String, cb: ButtonClickListener) :
        this(yes, no, title, message, cb as Any)
    constructor(yes: String?, no: String?, title: String, message: String, cb: ConfirmDialogCallback) :
        this(yes, no, title, message, cb as Any)
    constructor(yes: String?, no: String?, title: String, message: String, cb: DialogCallback) :
        this(yes, no, title, message, cb as Any)
    constructor(yes: String?, no: String?, title: String, message: String,
                onYes: (ConfirmDialog, Boolean, String, String) -> Unit) :
        this(yes, no, title, message, onYes as Any)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without a listener: nothing can receive the answer, so close.
        if (listener == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yes) { _, _ -> answer(true) }
            .setNegativeButton(no) { _, _ -> answer(false) }
            .create()
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(isYes: Boolean) {
        when (val cb = listener) {
            is IDialogCallback -> if (isYes) cb.onConfirmDialogYesClick() else cb.onConfirmDialogNoClick()
            is ButtonClickListener -> if (isYes) cb.onPositiveButtonClick() else cb.onNegativeButtonClick()
            is ConfirmDialogCallback -> if (isYes) cb.onYesCick(title) else cb.onCancel(title)
            is DialogCallback -> cb.onButtonClick(isYes)
            is Function4<*, *, *, *, *> ->
                if (isYes) (cb as (ConfirmDialog, Boolean, String, String) -> Unit)(this, true, title, message)
        }
        dismissAllowingStateLoss()
    }
}
