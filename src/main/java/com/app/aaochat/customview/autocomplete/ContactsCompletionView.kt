package com.app.aaochat.customview.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.sndkcorp.aaochat.R
import com.tokenautocomplete.TokenCompleteTextView

/** The field where contacts are picked by name, with suggestions from its adapter; each pick is a token. */
class ContactsCompletionView(context: Context, attrs: AttributeSet?) : TokenCompleteTextView<Person>(context, attrs) {

    override fun getViewForObject(person: Person): View = TextView(context).apply {
        text = person.name
        val padding = (6 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        setBackgroundResource(R.drawable.rounded_shape_gray)
    }

    /** Free text is taken as an email (or tag); the name is the part before '@'. */
    override fun defaultObject(completionText: String): Person =
        Person(completionText.substringBefore('@').ifEmpty { completionText }, completionText)
}
