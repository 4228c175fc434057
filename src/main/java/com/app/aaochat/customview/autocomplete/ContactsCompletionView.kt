package com.app.aaochat.customview.autocomplete

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** The field where contacts are picked by name, with suggestions from its adapter. */
class ContactsCompletionView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs)
