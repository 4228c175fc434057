/*
 * Shows users as rows with a name, a rounded thumbnail and a close icon that appears only for
 * selected users. The adapter hands each non-null entry to its holder, which fills the row and
 * passes close taps to the GroupMemberSelectListener. The adapter never changes is_select itself,
 * so the caller must update the data and refresh.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowContentSelectBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class SelectGroupMember(
        var context: Context,
        var userList: List<UserRecentModel?>?,
        var selectGroupMemobers: GroupMemberSelectListener
) : RecyclerView.Adapter<SelectGroupMember.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry is still counted by getItemCount but gets no bindItems call.
        userList?.get(position)?.let { holder.bindItems(it, context, selectGroupMemobers) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowContentSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userList?.size!!
    }

    class ViewHolder(val binding: RowContentSelectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(user: UserRecentModel, context: Context, selectGroupMemobers: GroupMemberSelectListener) {

            binding.txtUserNameRecent.text = user.full_name
            // is_select is nullable, and null counts as not selected, which hides the close icon.
            if (user.is_select == true)
                binding.closeSelectItem.visibility = View.VISIBLE
            else
                binding.closeSelectItem.visibility = View.GONE


            // The URL is the thumb base plus the user id, a slash and the name with spaces
            // removed, e.g. id 42 and "Jane Doe" give base + "42/JaneDoe". Disk caching is off but
            // memory caching is on, and the GLIDE_TIMESTAMP signature makes a new timestamp value
            // miss earlier memory entries.
            Glide.with(context)
                    .load(Constant.userUserThumbUrl + user.user_id + "/" + user.full_name.replace(" ", ""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .override(100, 100)
                    .skipMemoryCache(false)
                    .placeholder(Constant.getdrawable(context, Constant.getName(user.full_name!!)))
                    .error(Constant.getdrawable(context, Constant.getName(user.full_name!!)))
                    .into(binding.imgUserRecent)


            binding.closeSelectItem.setOnClickListener {
                selectGroupMemobers.selectGroupMemober(user)
            }
        }
    }
}
