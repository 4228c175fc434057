/*
 * Shows a fixed grid of four attachment choices: document, camera, gallery and location, in that
 * order. Each row is inflated through the view holder and gets the item's title and icon on bind.
 * A tap hands the item to the listener's dismissPopup. The listener is read when a row is bound,
 * so it must be set before rows are bound for their taps to reach it.
 */
package com.app.aaochat.customview.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.databinding.ItemMenuBinding
import com.sndkcorp.aaochat.R

/**
 * Grid menu of attachment options
 */
class GridMenuAdapter : RecyclerView.Adapter<GridMenuAdapter.MenuViewHolder>() {
    /**
     * Only document, camera, gallery and location are placed in the grid; the other names are not
     * listed in menus.
     */
    companion object {
        private val contact = "Contact"
        const val location = "Location"
        const val document = "Document"
        const val camera = "Camera"
        const val gallery = "Gallery"
        const val audio = "Audio"
    }

    /**
     * The order here is the order shown in the grid; location takes a mipmap icon, the others
     * drawables.
     */
    private val menus = arrayListOf(
        MenuItemData(document, R.drawable.attach_document),
        MenuItemData(camera, R.drawable.attach_camera),
        MenuItemData(gallery, R.drawable.attach_photo),
        MenuItemData(location, R.mipmap.marker_pin))
    /**
     * The adapter reads this copy of menus, so getItemCount returns its size, four.
     */
    private val data = arrayListOf<MenuItemData>().apply { addAll(menus) }
    var listener: MenuItemHolder? = null

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = data[position]
        // The row's click handler captures this value, so a listener set later reaches only rows
        // bound after that.
        val menuListener = listener
        holder.bind(item, menuListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MenuViewHolder(val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): MenuViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated without attaching, since RecyclerView adds the row to the parent
                // itself.
                val binding = ItemMenuBinding.inflate(layoutInflater, parent, false)
                return MenuViewHolder(binding)
            }

            @JvmStatic
            fun dismissOnItemClick(listener: MenuItemHolder?, menu: MenuItemData, view: View) {
                listener?.dismissPopup(menu)
            }
        }

        fun bind(menu: MenuItemData, listener: MenuItemHolder?) {
            val itemView = binding.root
            binding.tvTitle.text = menu.title
            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, menu.iconRes))
            // When the listener is null, a tap does nothing.
            binding.root.setOnClickListener { dismissOnItemClick(listener, menu, it) }
        }
    }
}
