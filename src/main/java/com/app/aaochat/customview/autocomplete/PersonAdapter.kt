/*
 * Offers contact suggestions from a fixed people array kept apart from the adapter's own mutable
 * copy, so each filter pass searches every person and publishResults then replaces the shown items
 * with the matches.
 */
package com.app.aaochat.customview.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/** Suggestions for the contacts field: the people whose name or email contains the typed text. */
class PersonAdapter(context: Context, private val layoutId: Int, private val people: Array<Person>) :
    ArrayAdapter<Person>(context, layoutId, people.toMutableList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when given; the layout's root must be a TextView for the cast
        // below.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        val person = getItem(position)!!
        (view as TextView).text = if (person.name == person.email) person.name else "${person.name} <${person.email}>"
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes empty and matches everyone; " Ann " is searched as "ann"
            // in name or email.
            val typed = constraint?.toString()?.trim()?.lowercase() ?: ""
            val found = people.filter { typed.isEmpty() || it.name.lowercase().contains(typed) || it.email.lowercase().contains(typed) }
            return FilterResults().apply { values = found; count = found.size }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Clearing first leaves exactly the latest matches shown; people itself never changes.
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(results.values as List<Person>)
            notifyDataSetChanged()
        }
    }
}
