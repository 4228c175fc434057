/*
 * Shows selected attachments as preview tiles. Each list entry is a file path, and its MIME type,
 * found through FileHelper, sets the tile's content. Images and videos show a Glide thumbnail,
 * while other files show their name. The type also picks the overlay icon. Taps on the close
 * button and on the tile are passed to an ItemClickListener with the tile's position. The
 * companion helpers report these as "close" and "rowclick".
 */
package com.app.aaochat.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowAttachmentPreviewBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class AttachmentPreviewAdapter
    (
    var context: Context, var userList: List<String>?,
                               var onClickListener : ItemClickListener
) :
    RecyclerView.Adapter<AttachmentPreviewAdapter.ViewHolder>() {
    // A null list or null entry skips binding. getItemCount uses !!, so the list must be non-null.
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        userList?.let {
            val data : String? = userList!![i]
            data?.let {
                holder.bindItems(
                    data,
                    context,
                    i,
                    onClickListener
                )
            }
        }
    }

    class ViewHolder(val binding: RowAttachmentPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            data: String, context: Context, pos:Int,
            onClickListener : ItemClickListener
        ) {
            val file = File(data)
            val uri = Uri.fromFile(file)
            // mimeType is unwrapped with !!, so a path whose type FileHelper returns as null
            // throws during binding.
            val mimeType = FileHelper.getMimeType(context, uri)
            if (FileHelper.getFileType(mimeType!!) == MessageType.Video.type ||
                FileHelper.getFileType(mimeType) == MessageType.Image.type) {
                binding.txtUserNameRecent.visibility = View.GONE
                binding.imgUserRecent.visibility = View.VISIBLE
            }else{
                binding.txtUserNameRecent.visibility = View.VISIBLE
                binding.txtUserNameRecent.setText(file.name)
                binding.imgUserRecent.visibility = View.GONE
            }

            Constant.showlog("****Glide***** ******AttactmentPreview 80********${data}")
            // Glide loads the path for every entry, including files whose image view was just
            // hidden. Both source and transformed results go to the disk cache.
            Glide.with(context)
                .load(data)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgUserRecent)
            // Both overlays are set on every bind because rows are recycled: a video shows play,
            // an image shows edit, anything else shows neither.
            if (FileHelper.getFileType(mimeType) == MessageType.Video.type){
                binding.ivAttachmentPlay.visibility = View.VISIBLE
                binding.ivImageEdit.visibility = View.GONE
            }else if (FileHelper.getFileType(mimeType) == MessageType.Image.type){
                binding.ivImageEdit.visibility = View.VISIBLE
                binding.ivAttachmentPlay.visibility = View.GONE
            }else{
                binding.ivImageEdit.visibility = View.GONE
                binding.ivAttachmentPlay.visibility = View.GONE
            }

            // Each listener captures pos from this bind, so the index reported is the one from
            // this row's latest bind.
            binding.closeSelectItem.setOnClickListener(AttachmentPreviewClickListener(onClickListener, pos, 0))
            binding.root.setOnClickListener(AttachmentPreviewClickListener(onClickListener, pos, 1))

        }

        /**
         * Both helpers ignore view and differ only in the label passed to onItemClick with pos.
         */
        companion object {
            @JvmStatic
            fun onCloseClick(onClickListener: ItemClickListener, pos: Int, view: View) {
                onClickListener.onItemClick(pos, "close")
            }

            @JvmStatic
            fun onRowClick(onClickListener: ItemClickListener, pos: Int, view: View) {
                onClickListener.onItemClick(pos, "rowclick")
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowAttachmentPreviewBinding = RowAttachmentPreviewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userList!!.size
    }
}
