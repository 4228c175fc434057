package com.app.aaochat.utils.customview

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import hani.momanii.supernova_emoji_library.helper.EmojiconEditText

/** The message composer's text field; content that the keyboard commits (a GIF) goes to its CommitListener. */
class MentionEditText(context: Context, attrs: AttributeSet?) : EmojiconEditText(context, attrs) {

    interface CommitListener {
        fun onCommitContent(uri: Uri?)
    }

    private var commitListener: CommitListener? = null

    fun setCommitListener(listener: CommitListener) {
        commitListener = listener
    }

    /** Tells the keyboard that GIF and PNG images may be committed; their link (else content) URI goes to the listener. */
    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif", "image/png"))
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo, flags, _ ->
            // From API 25 the keyboard's content URI is readable only after this permission request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
                flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
            ) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return@createWrapper false
                }
            }
            // the web address of the content, when the keyboard gives one, means something to the server
            commitListener?.onCommitContent(inputContentInfo.linkUri ?: inputContentInfo.contentUri)
            true
        }
    }
}
