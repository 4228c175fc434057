/*
 * Shows a list of recent user entries as rows, each with a full name, a user name, a rounded
 * avatar loaded through Glide and an add-contact button. The init block reads the stored "userId"
 * preference and points filterUserList at the given userList. onBindViewHolder passes each entry,
 * that userId, the showAdd flag and the selection marker to ViewHolder.bindItems. Clicks on the
 * add button go through a DispatchingClickListener. The companion onAddContactClick logs the entry
 * and passes its full and user names to Constant.openContact.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.DispatchingClickListener
import com.app.aaochat.databinding.RowChatContactPreviewBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

class ChatContactPreviewAdapter(
    var context: Context,
    var userList: List<UserRecentModel>?,
    contactInterface: SelectionMarker?
) :
    RecyclerView.Adapter<ChatContactPreviewAdapter.ViewHolder>() {
    private val contactInterface: SelectionMarker? = contactInterface
    /**
     * getItemCount and onBindViewHolder both read this list, not userList. The init block replaces
     * this empty ArrayList with userList, so both names refer to the same list until one of them
     * is reassigned.
     */
    var filterUserList: List<UserRecentModel>? = ArrayList()
    var userId: String = ""
    /**
     * This flag is read only when a row is bound. After setShowAddButton, rows already on screen
     * keep their old button state until the adapter is notified.
     */
    var showAdd = true
    fun getContactInterface(): SelectionMarker? {
        return contactInterface
    }

    fun setShowAddButton(showAdd: Boolean) {
        this.showAdd = showAdd
    }

    init {
        val stringPreference = Prefrence.getStringPreference(
            context,
            "userId"
        )
        // If the preference lookup returns null, the !! throws, so the adapter cannot be
        // constructed without a stored user id.
        userId = stringPreference!!
        filterUserList = userList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (filterUserList != null) {
            // The position is always below getItemCount, which is this list's size, so the index
            // stays in range.
            val userRecentModel: UserRecentModel? = filterUserList!![position]
            if (userRecentModel != null) {
                holder.bindItems(context, userRecentModel, userId, showAdd, contactInterface)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowChatContactPreviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Unlike onBindViewHolder, this throws if filterUserList has been set to null.
        return filterUserList!!.size
    }

    class ViewHolder(val binding: RowChatContactPreviewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindItems(
            context: Context,
            userRecentModel: UserRecentModel,
            userId: String,
            showAdd: Boolean,
            selectionMarker: SelectionMarker?
        ) {
            binding.txtUserNameRecent.setText(userRecentModel.full_name)
            binding.txtUserMessageRecent.setText(userRecentModel.user_name)
            // A null or empty user_id loads the bundled profile_filled drawable. Any other id
            // loads userUserThumbUrl + user_id + "/" + full_name with spaces removed; for example,
            // id "42" and name "Ann Lee" end in "42/AnnLee". Both branches use full_name!!, so a
            // null full_name throws.
            if (userRecentModel.user_id == null || userRecentModel.user_id!!.isEmpty()) {
                // Disk caching is off, and the signature keys any cached result to
                // Constant.GLIDE_TIMESTAMP. The image is sized to 100x100, and a drawable derived
                // from the name shows while it loads.
                Glide.with(context)
                    .load(R.drawable.profile_filled).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            Constant.imageCornerSize
                        )
                    )
                )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .override(100, 100)
                    .skipMemoryCache(false)
                    .placeholder(Constant.getdrawable(context, Constant.getName(userRecentModel.full_name!!)))
                    .error(R.drawable.profile_filled)
                    .into(binding.imgUserRecent)
            } else {
                Constant.userGroupProfileLoadUrl + userRecentModel.user_id + Constant.imageFormat
                Glide.with(context)
                    .load(
                        Constant.userUserThumbUrl + userRecentModel.user_id + "/" + userRecentModel.full_name!!
                            .replace(" ", "")
                    )
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                Constant.imageCornerSize
                            )
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .override(100, 100)
                    .skipMemoryCache(false)
                    .placeholder(Constant.getdrawable(context, Constant.getName(userRecentModel.full_name!!)))
                    .error(R.drawable.profile_filled)
                    .into(binding.imgUserRecent)
            }
            // Visibility is set in both branches because recycled row views keep whatever state
            // the previous item left.
            if (showAdd) {
                binding.txtAddContact.setVisibility(View.VISIBLE)
            } else {
                binding.txtAddContact.setVisibility(View.GONE)
            }
            // A new listener is attached on every bind so that it carries the model for the row's
            // current item.
            binding.txtAddContact.setOnClickListener(
                DispatchingClickListener(
                    userRecentModel,
                    context,
                    2
                )
            )
        }

        companion object {
            fun onAddContactClick(userRecentModel: UserRecentModel, context: Context, v: View?) {
                Constant.showlog("Group setOnClickListener  txtAddContact txtAddContact " + userRecentModel.user_name)
                Constant.openContact(
                    context,
                    userRecentModel.full_name,
                    userRecentModel.user_name
                )
            }
        }
    }
}
