/*
 * Handles a tap in a contact dialog for the given title. One id opens the dialer with the title as
 * the number, and the other copies the title and shows a toast. Any other id only closes the
 * dialog.
 */
package com.app.aaochat.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.app.aaochat.utils.Constant.Companion.copyText
import com.app.aaochat.utils.Constant.Companion.showlog
import com.sndkcorp.aaochat.R

class BottomMenuClickListener(val title: String, val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        showlog("RecentFragment showBottomMenu openCallAndCopyDialog dialog which $i")
        when (i) {
            R.id.action_contact_call -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed.
                intent.data = Uri.parse("tel:" + title)
                activity.startActivity(intent)
            }
            R.id.action_contact_copy -> {
                copyText(activity, title)
                Toast.makeText(activity, title + " Copied to clipBoard", Toast.LENGTH_LONG).show()
            }
        }
        // The safe call skips the dismiss when no dialog is passed.
        di?.dismiss()

    }
}
