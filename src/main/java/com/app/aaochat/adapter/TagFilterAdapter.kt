/*
 * Shows tags as "#text" chips whose background marks selection, with an optional close icon.
 * Clicks on the row and on the icon go through TagFilterClickListener objects built with this
 * adapter and the row position. onTagRowClick toggles selection in mSelectedItems, and
 * onTagRemoveClick only reports a removal; both report through ChatActionListener.onChatAction.
 */
package com.app.aaochat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.ItemBinding
import com.sndkcorp.aaochat.R

class TagFilterAdapter(private val mItems: ArrayList<String>, val selectTagItem: ChatActionListener) :
        RecyclerView.Adapter<TagFilterAdapter.DivItemViewHolder>() {

    var showRemove = false
    var singleSelect = false
    var clickableSpan = true
    var mSelectedItems = ArrayList<String>()

    override fun onBindViewHolder(holder: TagFilterAdapter.DivItemViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagFilterAdapter.DivItemViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DivItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.mItems.size
    }

    fun onTagRemoveClick(position: Int, it: View?) {
        // Leaves mItems and the selection unchanged; the listener gets the tag, the "remove"
        // action and true.
        selectTagItem.onChatAction(position, mItems[position], "remove", true)
    }

    fun onTagRowClick(position: Int, it: View?) {

        if (clickableSpan) {
            if (!mSelectedItems.contains(mItems[position])) {
                // With singleSelect, a new pick replaces the whole selection, e.g. with ["a"]
                // selected, tapping "b" leaves ["b"] and reports "row" with true. Tapping an
                // already selected tag deselects it and reports false.
                if (singleSelect) {
                    mSelectedItems = arrayListOf<String>()
                }
                mSelectedItems.add(mItems[position])
                selectTagItem.onChatAction(position, mItems[position], "row", true)
            } else {
                mSelectedItems.remove(mItems[position])
                selectTagItem.onChatAction(position, mItems[position], "row", false)
            }
            notifyDataSetChanged()
        }

    }

    inner class DivItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            binding.text.text = "#" + mItems[position]

            if (!mSelectedItems.contains(mItems[position])) {
                binding.llTag.setBackgroundResource(R.drawable.item_background)
            } else {
                binding.llTag.setBackgroundResource(R.drawable.item_background_selected)

            }

            if (showRemove) {
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }

            // The icon listener gets 0 and the row listener gets 1 as the third argument, with the
            // same adapter and position.
            binding.ivClose.setOnClickListener(TagFilterClickListener(this@TagFilterAdapter, position, 0))

            if (!clickableSpan) {
                binding.text.textSize = 11f
            }

            itemView.setOnClickListener(TagFilterClickListener(this@TagFilterAdapter, position, 1))
        }
    }
}
