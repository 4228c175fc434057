/*
 * Shows a bottom sheet that lists users as checkable rows, with a live name filter and a count of
 * checked users; its views are built in code, not inflated. checkedIds, seeded from selected, is
 * the shared state: rows toggle it, the title reads it, and Done maps it back to users before
 * calling cb and dismissing. shown is the filtered copy of users that the adapter reads, and it is
 * replaced on every change to the search text.
 */
package com.app.aaochat.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.model.MuteConfig
import com.app.aaochat.model.UserRecentModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sndkcorp.aaochat.R

/**
 * Member picker shown as a bottom sheet: custom receivers of a private message, or the
 * participants of a call. Users can be searched by name; Done hands the checked users to cb.
 */
class BottomSheetFragment(
    val activity: Activity,
    val selected: ArrayList<UserRecentModel>,
    val users: ArrayList<UserRecentModel>,
    val cb: MuteConfigsCallback
) : BottomSheetDialogFragment() {

    /**
     * A fragment needs a no-argument constructor for recreation; this one fills in an empty
     * Activity, no users and a callback that does nothing.
     */
    constructor() : this(Activity(), ArrayList(), ArrayList(), MuteConfigsCallback {})

    /**
     * Holds ids only, so a user appearing twice in selected counts once, and ids not present in
     * users still count toward the title's numerator.
     */
    private val checkedIds = HashSet<String>(selected.map { it.user_id })
    /**
     * Starts as all users. The adapter indexes into this list, so it must be replaced before
     * notifyDataSetChanged is called.
     */
    private var shown = ArrayList(users)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) through the empty constructor,
        // without what the caller handed over: the sheet closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the fragment shows the dialog, so it fires on the first show.
        dialog.setOnShowListener(DialogShowListener(0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        val title = AppCompatTextView(activity)
        val search = AppCompatEditText(activity)
        search.hint = getString(R.string.search)
        val clear = AppCompatImageView(activity)
        clear.setImageResource(R.drawable.ic_close_black_24dp)
        clear.visibility = View.GONE
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val done = AppCompatButton(activity)
        done.text = getString(R.string.done)
        // Children stack top to bottom in this order: counter, search field, clear icon, list,
        // Done. addView gives each child default LinearLayout params, which the following line
        // relies on to cast them and give the list weight 1 so it takes the spare height.
        for (v in arrayOf(title, search, clear, list, done)) root.addView(v)
        (list.layoutParams as LinearLayout.LayoutParams).weight = 1f

        // The title shows checked ids over all users, so 2 checked of 5 reads 2/5. The adapter
        // calls back after each toggle to refresh it.
        val adapter = UserAdapter { title.text = "${checkedIds.size}/${users.size}" }
        list.adapter = adapter
        title.text = "${checkedIds.size}/${users.size}"
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed and matched case-insensitively anywhere in full_name, so
                // typing "ann " shows Joanna; an empty query matches everyone.
                val query = s.toString().trim()
                clear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                // Filtering always starts from users, so deleting characters widens the list
                // again.
                shown = ArrayList(users.filter { it.full_name.contains(query, true) })
                adapter.notifyDataSetChanged()
            }
        })
        clear.setOnClickListener { onClearSearchClick(search, clear, title, list, it) }
        done.setOnClickListener {
            // Done takes the checked users from users, not from shown, so users hidden by the
            // current search are still returned, in their order in users.
            @Suppress("UNCHECKED_CAST")
            cb.onConfigsReceived(ArrayList(users.filter { checkedIds.contains(it.user_id) }) as ArrayList<MuteConfig>)
            dismiss()
        }
        return root
    }

    /**
     * Declared inner so rows read the fragment's shown and checkedIds directly; onChange lets the
     * fragment react to each toggle.
     */
    private inner class UserAdapter(val onChange: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = shown[position]
            val row = holder.itemView as CheckedTextView
            row.text = user.full_name
            row.isChecked = checkedIds.contains(user.user_id)
            // Set on every bind because holders are reused for other positions; the listener
            // captures this row's user.
            row.setOnClickListener {
                // remove returns false when the id was not checked, and in that case the id is
                // added, so a click on an unchecked row checks it and a click on a checked row
                // unchecks it.
                if (!checkedIds.remove(user.user_id)) checkedIds.add(user.user_id)
                row.isChecked = checkedIds.contains(user.user_id)
                onChange()
            }
        }

        override fun getItemCount() = shown.size
    }

    companion object {
        /** Opens the sheet fully so the whole list and the Done button are reachable. */
        @JvmStatic
        fun onDialogShow(dialogInterface: DialogInterface) {
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            // Without this, the sheet stops at its peek height.
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** Empties the search field, which shows the whole list again, and hides the clear icon. */
        @JvmStatic
        fun onClearSearchClick(search: AppCompatEditText, clear: AppCompatImageView, title: AppCompatTextView,
                               list: RecyclerView, view: View) {
            // Setting empty text fires afterTextChanged, which puts all users back into shown and
            // hides clear; the next line hides clear again anyway.
            search.setText("")
            clear.visibility = View.GONE
            // Returns to the top of the full list once the filter is removed.
            list.scrollToPosition(0)
        }
    }
}
