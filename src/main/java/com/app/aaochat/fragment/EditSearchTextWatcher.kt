/*
 * Drives the recent-chat search box, storing each keystroke's text on the RecentFragment and then
 * choosing a path by connectivity. Offline, onTextChanged filters the adapter locally. Online,
 * afterTextChanged either restarts a server search or, when the box is cleared, stops it and
 * reloads recent messages.
 */
package com.app.aaochat.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.app.aaochat.utils.Constant
import java.util.Locale

class EditSearchTextWatcher(private val fragment: RecentFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.searchtext = s.toString()
        if (!Constant.isConnectingToInternet(fragment.requireActivity())) {
            Constant.showlog("recent fragment call****************==>")
            // Offline only: filters in memory using the box's text, lowercased with Locale.ROOT so
            // casing does not depend on the device locale, plus the draft flag.
            val filterResult = fragment.recentAdapter?.setFilter(
                fragment.binding.includeEditTextLayout.edSearchView.text.toString()
                    .toLowerCase(Locale.ROOT), fragment.isDraftFilter
            )
            Constant.showlog("******checkNoData***** *********onTextChanged********" + filterResult)
            // Posted to the UI thread so the list and the no-result view redraw after filtering.
            fragment.activity?.runOnUiThread {
                fragment.recentAdapter?.notifyDataSetChanged()
                fragment.searchNoResult(fragment.recentAdapter?.recentFilterList!!)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.searchtext = s.toString()
        val isConnected = Constant.isConnectingToInternet(fragment.requireActivity())
        if (isConnected) {
            // Non-empty text starts a fresh search: the counter goes back to 0, the shared
            // serchabledata flag is set and loading is marked before restart().
            if (s!!.length > 0) {
                fragment.searchCount = 0
                Constant.serchabledata = true
                fragment.loading = true
                fragment.binding.includeEditTextLayout.ivClearSearch.visibility = View.VISIBLE
                Constant.showlog("RecentFragment editSearch s.length " + s.length + "  s " + s)
                fragment.restart()
            } else {
                // Cleared box: hide the clear icon and no-result text and drop the global search
                // flag, then stop() runs before getRecentMessages() reloads the unfiltered list.
                fragment.binding.includeEditTextLayout.ivClearSearch.visibility = View.GONE
                fragment.binding.txtNoResultRecent.visibility = View.GONE
                Constant.serchabledata = false
                Constant.showlog("RecentFragment editSearch s.length " + s.length + "  searchtext " + fragment.searchtext)

                fragment.stop()
                fragment.getRecentMessages()
            }
        }
    }
}
