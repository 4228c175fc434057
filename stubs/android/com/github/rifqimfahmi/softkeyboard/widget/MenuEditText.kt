/*
 * Stand-in for the soft-keyboard menu sample's MenuEditText (vendored, no artifact): an EditText
 * whose owner hands it the menu popup, which the Back key closes before it closes the keyboard.
 */
package com.github.rifqimfahmi.softkeyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatEditText

class MenuEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface PopupListener {
        val popup: PopupWindow
    }

    var popupListener: PopupListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val popup = popupListener?.popup
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && popup != null && popup.isShowing) {
            popup.dismiss()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
