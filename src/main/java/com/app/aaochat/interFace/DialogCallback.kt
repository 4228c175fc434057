package com.app.aaochat.interFace

interface DialogCallback {
    fun onButtonClick(isYes: Boolean)
}
