package com.app.aaochat.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Message text in the lists; emoji are shown as the plain text they are. */
class EmojiconTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
