/*
 * Shows a list of users as selectable rows, each with a name, a username, a rounded thumbnail and
 * a close icon that appears when the user is selected. The adapter hands each position's model to
 * ViewHolder.bindItems, which fills the row, loads the image with Glide and attaches a click
 * listener. handleItemClick reports a tap to the ChannelCallListener, flagging the user as
 * clickable only when it is not yet selected.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowSelectContentlistBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class ContactsListAdapter(
    var context: Context, var userList: List<UserRecentModel>?,
    var callByChanalListfun: ChannelCallListener
) : RecyclerView.Adapter<ContactsListAdapter.ViewHolder>() {
    /**
     * Handed unchanged to bindItems on every bind.
     */
    var changeSelectedText = true

    /**
     * Looks up the model at this position and passes it to the holder with the adapter's context
     * and listener; a null list binds nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        userList?.let {
            val model = it[i]
            model?.let { model ->
                holder.bindItems(
                    model, context,
                    callByChanalListfun, i, changeSelectedText
                )
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowSelectContentlistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null userList counts as empty, as onBindViewHolder treats a null list as having
        // nothing to bind.
        return userList?.size ?: 0
    }

    class ViewHolder(val binding: RowSelectContentlistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            user: UserRecentModel, context: Context,
            callByChanalListfun: ChannelCallListener, position: Int, changeSelectedText: Boolean
        ) {
            // Hidden on every bind, so a recycled row never keeps it visible.
            binding.linearTimeCounter.visibility = View.GONE
            binding.txtUserMessageRecent.setText(user.user_name)
            binding.txtUserNameRecent.setText(user.full_name)

            // The !! throws a NullPointerException when full_name is null; the derived name builds
            // the drawable shown while the image loads and when it fails.
            val nameWithDot = Constant.getName(user.full_name!!)
            val placeholderDrawable = Constant.getdrawable(context, nameWithDot)

            val displayImg =
                (Constant.userProfileImage
                        + user.user_id + "." + Constant.imageFormat)

            // The image URL is the thumb base, then user_id, a slash and full_name without spaces,
            // so id 7 and "Ann Lee" give base + "7/AnnLee". The ObjectKey signature ties cached
            // entries to GLIDE_TIMESTAMP, so a new value makes Glide fetch the image again instead
            // of reusing its cache.
            Glide.with(context).load(
                Constant.userUserThumbUrl.toString() +
                        user.user_id + "/" + user.full_name.replace(" ", "")
            ).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        Constant.imageCornerSize
                    )
                )
            )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                .override(100, 100).skipMemoryCache(false)
                .placeholder(placeholderDrawable).error(placeholderDrawable)
                .into(binding.imgUserRecent)

            // Set in both cases so a recycled holder drops the icon of an earlier row; a null
            // is_select counts as not selected.
            binding.closeSelectItem.visibility = if (user.is_select == true)
                View.VISIBLE else View.GONE

            // Rebuilt on each bind so the listener holds this row's user and position.
            binding.root.setOnClickListener(AdapterClickListener(user, position, 0, callByChanalListfun))
        }

        companion object {
            // Reports the tapped item to the listener, selecting it if it is not selected yet
            @JvmStatic
            fun handleItemClick(
                user: UserRecentModel, callByChanalListfun: ChannelCallListener,
                position: Int, view: View
            ) {
                // Only an explicit false takes this branch; true or null go to else, so a tap
                // reports true only for an unselected user.
                if (user.is_select == false) {
                    user.is_clickbleView = true
                    callByChanalListfun.callByChanalList(user, position, true)
                } else {
                    user.is_clickbleView = false
                    callByChanalListfun.callByChanalList(user, position, false)
                }
            }
        }
    }
}
