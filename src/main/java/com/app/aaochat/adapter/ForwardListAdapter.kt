/*
 * Shows Message entries as rows to pick as forward targets, each with a name, a subtitle, an
 * avatar and a selection marker. The adapter keeps the full userList and a filterUserList view of
 * it. setFilterValue replaces that view by a case-insensitive match on getsearchUserName and
 * redraws, and onBindViewHolder hands each filtered entry to ViewHolder.bindItems. Group and
 * broadcast channels load a channel thumbnail and a member count, while other entries load a user
 * thumbnail. onRowClick flips an entry's selection flag, copies it into the forward activity's
 * recent, contact and group lists by matching search id, then refreshes that row and the tab text.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.activities.ForwardActivityAdapterCallback
import com.app.aaochat.databinding.RowSelectContentlistBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

class ForwardListAdapter(
    var context: Context, var userList: List<Message>?,
    var callByChanalListfun: ForwardItemListener
) : RecyclerView.Adapter<ForwardListAdapter.ViewHolder>() {
    var changeSelectedText: Boolean
    /**
     * Starts as the same list as userList and is the only list read by getItemCount and
     * onBindViewHolder, so adapter positions index filtered entries, not userList.
     */
    var filterUserList: List<Message>?
    var strSearchText: String

    init {
        changeSelectedText = true
        changeSelectedText = true
        filterUserList = userList
        strSearchText = ""
    }

    /**
     * Returns the number of matches; with names "Ravi", "Sam" and "Tom", searching "A" keeps Ravi
     * and Sam, because matching ignores case, and returns 2.
     */
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        // An empty search restores the full list, and both branches need userList to be non-null
        // or the !! throws.
        if (strSearch.isEmpty()) filterUserList =
            userList!! else filterUserList = userList!!.filter {
            it.getsearchUserName().contains(
                strSearch,
                true
            )
        }
        // The whole data set is redrawn because filtering can add or remove rows at any position.
        notifyDataSetChanged()
        return filterUserList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        if (filterUserList != null) {
            val user = filterUserList!![i]
            if (user != null)
                holder.bindItems(
                    user,
                    context,
                    callByChanalListfun,
                    i,
                    changeSelectedText
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowSelectContentlistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return filterUserList!!.size
    }

    class ViewHolder(val binding: RowSelectContentlistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            user: Message,
            context: Context,
            callByChanalListfun: ForwardItemListener,
            i: Int,
            changeSelectedText: Boolean
        ) {
            // Rows are recycled, so each bind first resets the views it controls: txtTeam is
            // hidden and is only shown again below for team groups or broadcasts.
            binding.linearTimeCounter.visibility = View.GONE
            val isGroup =
                (user.channel != null) && (user.channel!!.channelType == ChannelType.GROUP.type)
            val isSelfChannel =
                (user.channel != null) && (user.channel!!.channelType == ChannelType.SELFCHANNEL.type)
            binding.txtTeam.visibility = View.GONE
            binding.txtUserNameRecent.text = user.getsearchUserName()
            // Broadcast groups share the group branch, and the subtitle counts channel users, so 5
            // users give "5 Group Members "; users must be non-null here.
            if (isGroup || (user.channel != null) && (user.channel!!.channelType == ChannelType.BROADCASTGROUP.type)) {
                var userName = user.getsearchUserName()
                binding.txtUserMessageRecent.text =
                    "${user.channel?.users!!.size}" + " Group Members "
                // When the search name is empty, "TL" is passed to Constant.getName, so the
                // placeholder and error drawables still get a name.
                if (TextUtils.isEmpty(userName)) {
                    userName = "TL"
                }
                // The channel thumbnail URL is the base URL plus the search id; disk caching is
                // off, and the ObjectKey signature makes a new GLIDE_TIMESTAMP value count as a
                // different image.
                Glide.with(context)
                    .load(Constant.getUserChanelThumbUrl() + user.getsearchUserId())
                    .override(100, 100)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE).signature(
                        ObjectKey(Constant.GLIDE_TIMESTAMP)
                    )
                    .override(100, 100)
                    .skipMemoryCache(false)
                    .placeholder(
                        Constant.getdrawable(context, Constant.getName(userName))
                    )
                    .error(Constant.getdrawable(context, Constant.getName(userName)))
                    .into(
                        binding.imgUserRecent
                    )
                // Groups without a team are hidden; broadcast groups always show their badge
                if (((user.channel!!.team_id == null) || (user.channel!!.team_id!!.isEmpty())) && !((user.channel != null) && (user.channel!!.channelType == ChannelType.BROADCASTGROUP.type))) {
                    binding.txtTeam.visibility = View.GONE
                } else {
                    binding.txtTeam.visibility = View.VISIBLE
                    // The badge text depends on the channel type: groups get
                    // call_logs_adapter_t_cap and broadcast groups get forward_list_adapter_b_cap.
                    if (user.channel!!.channelType == ChannelType.GROUP.type) {
                        binding.txtTeam.text = context.resources
                            .getString(R.string.call_logs_adapter_t_cap)
                    } else if (user.channel!!.channelType == ChannelType.BROADCASTGROUP.type) {
                        binding.txtTeam.text = context.resources
                            .getString(R.string.forward_list_adapter_b_cap)
                    }
                }
            } else {
                // In the individual or self-channel branch the subtitle is user_name and the
                // avatar URL is built from user_id and full_name; if anything here throws, for
                // example a null full_name hitting !!, the catch clears the image so the recycled
                // row keeps no earlier avatar.
                try {
                    binding.txtUserMessageRecent.text = user.user?.user_name
                    var searchUserId = user.getsearchUserId()
                    // For a self channel the id is replaced by the user's own id; here it is used
                    // only in the log line.
                    if (isSelfChannel) {
                        searchUserId = user.user?.user_id
                    }
                    Constant.showlog("ForwardAdapter site_name  searchUserId  = " + searchUserId)
                    Constant.showlog("ForwardAdapter site_name  userId  = " + user.user?.user_id)
                    Constant.showlog("ForwardAdapter site_name  full_name  = " + user.user?.full_name)
                    Glide.with(context)
                        .load(Constant.getUserUserThumbUrl() + user.user?.user_id + "/" + user.user?.full_name)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).signature(
                            ObjectKey(Constant.GLIDE_TIMESTAMP)
                        )
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .placeholder(
                            Constant.getdrawable(context, Constant.getName(user.user?.full_name!!))
                        )
                        .error(Constant.getdrawable(context, Constant.getName(user.user?.full_name!!)))
                        .into(
                            binding.imgUserRecent
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Glide.with(context).clear(binding.imgUserRecent)
                }
            }
            // The flag may be null, and only an explicit true shows the close marker.
            if (user.getisselectchat() == true) {
                binding.closeSelectItem.visibility = View.VISIBLE
            } else {
                binding.closeSelectItem.visibility = View.GONE
            }
            // A new listener is set on every bind, carrying the current position and entry, so a
            // recycled row never acts on the item it showed before.
            binding.root.setOnClickListener(AdapterClickListener(callByChanalListfun, i, 1, user))
        }

        companion object {
            // Toggles the row's selection and mirrors it into the activity's recent, contact and group lists
            @JvmStatic
            fun onRowClick(
                callByChanalListfun: ForwardItemListener,
                user: Message,
                i: Int,
                view: View?
            ) {
                // The !! needs the flag to be set, unlike the bind step, which treats null as not
                // selected.
                var isSelectChat = user.getisselectchat()!!
                // The listener must really be a ForwardActivityAdapterCallback; any other
                // ForwardItemListener throws ClassCastException here.
                val callByChanalList = callByChanalListfun as ForwardActivityAdapterCallback
                Constant.showlog(
                    "  AllConstantModel callByChanalList boolean " + isSelectChat + "  " + user.getsearchUserName() + user.getisselectchat()
                )
                isSelectChat = if (isSelectChat) {
                    false
                } else {
                    true
                }
                // The new state is written to the clicked entry first, so each loop below copies
                // the updated value.
                user.setisselectchat(isSelectChat)
                val forwardActivity = callByChanalList.activity
                // The id comparison ignores case, and each loop updates only the first matching
                // entry in its list before breaking.
                for (recent in forwardActivity!!.recentArrayList) {
                    if (recent.getsearchUserId().equals(user.getsearchUserId(), true)) {
                        recent.setisselectchat(user.getisselectchat())
                        break
                    }
                }
                for (contact in forwardActivity.contactsarrayList) {
                    if (contact.getsearchUserId().equals(user.getsearchUserId(), true)) {
                        contact.setisselectchat(user.getisselectchat())
                        break
                    }
                }
                for (group in forwardActivity.groupArrayList) {
                    if (group.getsearchUserId().equals(user.getsearchUserId(), true)) {
                        group.setisselectchat(user.getisselectchat())
                        break
                    }
                }
                // Only position i of the activity's forwardAdapter is redrawn. setTabText then
                // refreshes the tab labels from the updated lists, and the keyboard is hidden via
                // recycleViewRecent.
                forwardActivity.forwardAdapter!!.notifyItemChanged(i)
                forwardActivity.setTabText()
                Constant.hideKeyboard(forwardActivity, forwardActivity.binding.recycleViewRecent)
            }
        }
    }
}
