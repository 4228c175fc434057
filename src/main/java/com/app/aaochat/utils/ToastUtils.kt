/*
 * Top-level helpers that show long or short toasts through the application context and write debug
 * log lines under one tag.
 */
package com.app.aaochat.utils

import android.util.Log
import android.widget.Toast
import com.app.aaochat.ApplicationClass

fun longToast(message: String) {
    Toast.makeText(ApplicationClass.context, message, Toast.LENGTH_LONG).show()
}

fun shortToast(message: String) {
    Toast.makeText(ApplicationClass.context, message, Toast.LENGTH_SHORT).show()
}

fun logDebug(message: String) {
    Log.d("AaoChat", message)
}
