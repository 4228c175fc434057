package com.app.aaochat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.databinding.RowRecentViewRecentBinding
import com.app.aaochat.model.RecentNewModel
import com.sndkcorp.aaochat.R

import java.util.Locale

/**
 * The recent-chats list of RecentFragment (sibling of RecentNewAdapterSearch). The rows show
 * recentFilterList; with no search text and no draft filter that is recentList itself, so the
 * indexes RecentFragment finds in its list are the adapter positions.
 */
class RecentNewAdapter(
    var context: FragmentActivity,
    var recentList: ArrayList<RecentNewModel>,
    var recentIntentInterface: RecentNewListener
) : RecyclerView.Adapter<RecentNewAdapter.ViewHolder>() {

    var recentFilterList = recentList
    var strSearchText = ""

    /**
     * Keeps the rows whose message text or chat name contains searchText (ignoring case), then,
     * with showDraftOnly, those with a draft. Returns the number of rows kept; nothing is notified.
     */
    fun setFilter(searchText: String, showDraftOnly: Boolean): Int? {
        strSearchText = searchText
        recentFilterList = if (searchText.isNotEmpty()) {
            val query = searchText.lowercase(Locale.ROOT)
            recentList.filter {
                it.message?.message?.lowercase(Locale.ROOT)?.contains(query) == true ||
                        it.message?.getsearchUserName()?.lowercase(Locale.ROOT)?.contains(query) == true
            } as ArrayList<RecentNewModel>
        } else {
            recentList
        }
        if (showDraftOnly) {
            recentFilterList = recentFilterList.filter { it.draft.isNullOrEmpty() == false } as ArrayList<RecentNewModel>
        }
        return recentFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(recentFilterList[position], context, recentIntentInterface, strSearchText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowRecentViewRecentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return recentFilterList.size
    }

    class ViewHolder(binding: RowRecentViewRecentBinding) : RecentNewAdapterSearch.ViewHolder(binding) {

        companion object {
            @JvmStatic
            fun onPinClick(listener: RecentNewListener, model: RecentNewModel, view: View) {
                listener.iconClick(model, "pin")
            }

            @JvmStatic
            fun onViewClick(listener: RecentNewListener, model: RecentNewModel, view: View) {
                listener.viewClickIntent(model)
            }

            // A long press opens the preview and is consumed.
            @JvmStatic
            fun onViewLongClick(listener: RecentNewListener, model: RecentNewModel, view: View): Boolean {
                listener.viewLongClickIntent(model)
                return true
            }
        }

        fun bindItems(
            channelRecent: RecentNewModel,
            context: FragmentActivity,
            recentIntentInterface: RecentNewListener,
            strSearchText: String
        ) {
            showRow(channelRecent, context)

            // A chat marked unread without a count shows an empty counter badge.
            if (channelRecent.counter == 0 && channelRecent.isMarkUnread == true) {
                binding.txtCounterMessageRecent.visibility = View.VISIBLE
                binding.txtCounterMessageRecent.text = ""
            }

            binding.ivPin.setOnClickListener(RecentNewClickListener(recentIntentInterface, channelRecent, 0))
            binding.root.setOnClickListener(RecentNewClickListener(recentIntentInterface, channelRecent, 1))
            binding.root.setOnLongClickListener(RecentLongClickListener(recentIntentInterface, channelRecent, 2))

            // Highlight
            if (strSearchText.isNotEmpty()) {
                val linker = com.gainwise.linker.Linker(binding.txtUserMessageRecent)
                linker.addStrings(strSearchText)
                linker.setAllLinkColors(context.getColor(R.color.button_cancel))
                linker.setAllLinkUnderline(false)
                linker.update()
            }
        }
    }
}
