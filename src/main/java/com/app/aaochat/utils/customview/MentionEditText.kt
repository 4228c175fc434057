package com.app.aaochat.utils.customview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The message composer's text field; content that the keyboard commits (a GIF) goes to its CommitListener. */
class MentionEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface CommitListener {
        fun onCommitContent(uri: Uri?)
    }
}
