/*
 * Answers a confirm dialog: yes has MainActivity log out, passing linearRecent; no does nothing.
 */
package com.app.aaochat.fragment

import com.app.aaochat.MainActivity
import com.app.aaochat.utils.ConfirmDialog

class RecentLogoutCallback(private val fragment: RecentFragment) : ConfirmDialog.IDialogCallback {
    override fun onConfirmDialogYesClick() {
        (fragment.activity as MainActivity).logoutButtonClicked(fragment.binding.linearRecent)
    }

    override fun onConfirmDialogNoClick() {}
}
