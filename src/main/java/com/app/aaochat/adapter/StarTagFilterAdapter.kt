/*
 * Lists text tags, optionally narrowed by a case-insensitive search, with a star icon that marks
 * each selected tag. filterItemList holds the tags the rows show and mSelectedItems holds the
 * selected tag texts. resetData and setFilterValue rebuild the visible list and refresh it. A row
 * tap toggles the tag's text in mSelectedItems and reports it to selectTagItem, which must also
 * implement StarRowActionListener.
 */
package com.app.aaochat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.activities.StarRowActionListener
import com.app.aaochat.databinding.ItemNewBinding
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

class StarTagFilterAdapter(private val mItems: ArrayList<String>, val selectTagItem: AdapterMarker) :
        RecyclerView.Adapter<StarTagFilterAdapter.DivItemViewHolder>() {

    var showRemove = false
    var singleSelect = false
    var filterItemList: ArrayList<String> = arrayListOf()
    var strSearchText: String = ""
    var clickableSpan = true
    var mSelectedItems = ArrayList<String>()

    /**
     * Shows every tag again, marks all of them selected and returns the visible count. Both lists
     * are fresh copies, so later changes to them leave mItems alone.
     */
    fun resetData(): Int {
        this.filterItemList = arrayListOf()
        mSelectedItems = arrayListOf()

        Constant.showlog("mItems init size" + mItems)
        filterItemList.addAll(mItems)
        mSelectedItems.addAll(mItems)

        Constant.showlog("mSelectedItems init size" + mSelectedItems)
        Constant.showlog("filterItemList init size" + filterItemList)

        notifyDataSetChanged()
        return this.filterItemList.size
    }

    /**
     * Keeps items whose text contains strSearch, ignoring case, e.g. ["Work","Home"] with "OR"
     * shows ["Work"] and returns 1. An empty search makes filterItemList the same list object as
     * mItems rather than a copy.
     */
    fun setFilterValue(strSearch: String): Int {
        this.strSearchText = strSearch

        if (strSearch.isEmpty()) {
            this.filterItemList = mItems
        } else {
            val tempList = ArrayList<String>()
            for (item in mItems) {
                if (item.contains(strSearch, true)) {
                    tempList.add(item)
                }
            }
            this.filterItemList = tempList
        }

        notifyDataSetChanged()

        return this.filterItemList.size

    }

    override fun onBindViewHolder(holder: StarTagFilterAdapter.DivItemViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarTagFilterAdapter.DivItemViewHolder {
        val binding = ItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DivItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.filterItemList.size
    }

    inner class DivItemViewHolder(val binding: ItemNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {


            binding.text.text = "" + filterItemList[position]


            Constant.showlog("mSelectedItems size" + mSelectedItems)
            Constant.showlog("filterItemList size" + filterItemList)

            // Selection is matched by text, so duplicate tags show and toggle together.
            if (mSelectedItems.contains(filterItemList[position])) {
                binding.ivClose.setImageResource(R.drawable.ic_star_filter_done)
            } else {
                binding.ivClose.setImageResource(R.drawable.ic_star_filter)
            }

            if (showRemove) {
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }

            // With clickableSpan off, the text shrinks to 11sp and onItemClick ignores taps.
            if (!clickableSpan) {
                binding.text.textSize = 11f
            }

            itemView.setOnClickListener {
                onItemClick(position, it)
            }
        }

        private fun onItemClick(position: Int, it: View?) {

            if (clickableSpan) {
                // The position and text reported come from the filtered list, not mItems. The flag
                // is true when the tag was just deselected and false when it was selected.
                if (mSelectedItems.contains(filterItemList[position])) {
                    mSelectedItems.remove(filterItemList[position])
                    (selectTagItem as StarRowActionListener).onRowAction(position, filterItemList[position], true)
                } else {
                    mSelectedItems.add(filterItemList[position])
                    (selectTagItem as StarRowActionListener).onRowAction(position, filterItemList[position], false)
                }
                notifyDataSetChanged()
            }


        }

    }
}
