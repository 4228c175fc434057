/*
 * Two-outcome callback, with success and failure each carrying only a message string.
 */
package com.app.aaochat.interFace

interface CallBackActionListener {
    fun onSuccess(message: String)
    fun onFailure(message: String)
}
