package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowUnreadMessagePreviewActionBinding
import com.app.aaochat.model.UnReadMessageActionModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Shows the preview actions as rows with a name and an icon. Tapping a row sends the row index and
 * the action name to onClickListener.
 */
class PreviewActionAdapter(
    var context: Context,
    var actionlist: List<UnReadMessageActionModel>?,
    var onClickListener: PreviewActionListener,
) : RecyclerView.Adapter<PreviewActionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        if (actionlist != null) {
            val action = actionlist!![i]
            if (action != null) {
                holder.bindItems(action, context, i, onClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowUnreadMessagePreviewActionBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return actionlist!!.size
    }

    class ViewHolder(binding: RowUnreadMessagePreviewActionBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: RowUnreadMessagePreviewActionBinding = binding
        fun bindItems(
            action: UnReadMessageActionModel,
            context: Context,
            i: Int,
            onClickListener: PreviewActionListener,
        ) {
            binding.txtActioName.text = action.actionname
            // DiskCacheStrategy.ALL caches both the downloaded icon and the center-cropped result,
            // so a rebound row reuses the cropped bitmap.
            Glide.with(context).load(action.action_icon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgActionIcon)
            // The index is captured at bind time, so a click reports the position the row had when
            // it was last bound.
            binding.root.setOnClickListener(AdapterClickListener(onClickListener, i, action))
        }

        companion object {
            @JvmStatic
            fun bindItemsClick(
                listener: PreviewActionListener,
                i: Int,
                action: UnReadMessageActionModel, view: View,
            ) {
                listener.onActionItemClick(i, action.actionname)
            }
        }
    }


}
