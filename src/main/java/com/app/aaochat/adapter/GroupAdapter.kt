/*
 * Shows chat channels in a RecyclerView, one row per channel with name, member count, pin state,
 * type badge and thumbnail. The adapter keeps the full list in userList and the shown list in
 * filterUserList. setFilterValue and updateAll replace the shown list and rebind every row. Each
 * bind passes the current search text, user id and pin setting into ViewHolder.bindItems, which
 * fills the row and sets click listeners that hand the channel to the GroupListener.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowRecentViewBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.model.Channel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R
import java.util.Locale

class GroupAdapter(
    var context: Context,
    var userList: ArrayList<Channel>?,
    var counter: Int,
    val groupInterface: GroupListener?
) :
    RecyclerView.Adapter<GroupAdapter.ViewHolder>() {
    /**
     * Starts as the same list object as userList, so the full list is shown until a filter or
     * updateAll replaces it.
     */
    var filterUserList: ArrayList<Channel>? = userList
    var strSearchText = ""
    var userId = ""
    var showPin = true

    init {
        // The stored user id is later matched against each channel's pinnedBy. The !! throws at
        // construction if the preference returns null.
        userId = Prefrence.getStringPreference(context, "userId")!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowRecentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (filterUserList != null) {
            val channel = filterUserList!![position]
            if (channel != null) {
                holder.bindItems(context, channel, userId, showPin, groupInterface, strSearchText)
            }
        }
    }

    override fun getItemCount(): Int {
        // When counter is positive the count is fixed at 5, whatever the lists hold. Otherwise it
        // is the size of the shown list.
        return if (counter > 0) 5 else filterUserList?.size!!
    }

    /**
     * Always filters from userList, so the result of an earlier updateAll is replaced here.
     */
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        filterUserList = if (strSearch.isEmpty()) {
            // An empty search shows the userList object itself again, not a copy.
            userList!!
        } else {
            val arrayListTemp = ArrayList<Channel>()
            for (user in userList!!) {
                // Case is ignored on both sides. For example, the name "Team Alpha" matches the
                // search "ALP".
                if (user.channelName.lowercase(Locale.ROOT).contains(strSearch, true)) {
                    arrayListTemp.add(user)
                }
            }
            arrayListTemp
        }
        notifyDataSetChanged()
        // The caller gets the number of matches, for example to react to an empty result.
        return filterUserList!!.size
    }

    /**
     * Replaces only the shown list. userList is unchanged, so a later setFilterValue filters the
     * old full list.
     */
    fun updateAll(arrayListGroupTemp: java.util.ArrayList<Channel>) {
        filterUserList = arrayListGroupTemp
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RowRecentViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            context: Context,
            channel: Channel,
            userId: String,
            showPin: Boolean,
            listener: GroupListener?,
            strSearchText: String
        ) {

            binding.txtUserMessageRecent.text =
                "${channel.users?.size} ${context.resources.getString(R.string.members)}"
            binding.txtUserNameRecent.text = channel.channelName
            // The name view is passed to Linker along with the search text and a link colour, with
            // underlining off.
            val linker = com.gainwise.linker.Linker(binding.txtUserNameRecent)
            linker.addStrings(strSearchText)
            linker.setAllLinkColors(context.getColor(R.color.button_cancel))
            linker.setAllLinkUnderline(false)
            linker.update()

            // Visibility is set on every bind because recycled rows keep the state of their
            // previous channel.
            if (showPin)
                binding.ivPin.visibility = View.VISIBLE
            else
                binding.ivPin.visibility = View.GONE

            //set pin
            if (channel.pinnedBy != null && channel.pinnedBy!!.contains(userId)) {
                binding.ivPin.setImageResource(R.drawable.ic_pin_selected)
            } else {
                binding.ivPin.setImageResource(R.drawable.ic_pin_unselected)
            }

            binding.closeSelectItem.visibility =
                if (channel.is_select) View.VISIBLE else View.GONE

            binding.txtTimeRecent.text = ""

            // The badge shows for channels with a team id or for broadcast groups. Its text is set
            // only for GROUP and BROADCASTGROUP types.
            if (channel.team_id.isNullOrEmpty().not() ||
                channel.channelType == ChannelType.BROADCASTGROUP.type
            ) {
                binding.txtTeam.visibility = View.VISIBLE
                if (channel.channelType == ChannelType.GROUP.type) {
                    binding.txtTeam.text = context.resources.getString(R.string.call_logs_adapter_t_cap)
                } else if (channel.channelType == ChannelType.BROADCASTGROUP.type) {
                    binding.txtTeam.text = context.resources.getString(R.string.forward_list_adapter_b_cap)
                }
            } else {
                binding.txtTeam.visibility = View.GONE
            }

            var getname = channel.channelName
            // Falls back to a fixed non-empty name so the placeholder drawable always gets a name
            // to work from.
            if (TextUtils.isEmpty(getname) || getname.equals(null)) getname = "tt"

            val drawable = Constant.getdrawable(context, Constant.getName(getname))

            // signature key so the cached thumbnail is refreshed when the channel's stamp changes
            var stamp = ""
            // With no channel type the stamp stays empty, so the image signature is the same for
            // all such channels.
            channel.channelType?.let {
                stamp = Constant.getStamp(it, channel.id ?: "") ?: ""
            }

            // Disk caching is off and memory caching is on. The signature ties the memory-cached
            // image to the stamp, so a new stamp loads the image again.
            Glide.with(context)
                .load(Constant.getUserChanelThumbUrl() + channel.id)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.getImageCornerSize())))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.signatureOf(ObjectKey(stamp)))
                .override(100, 100)
                .placeholder(drawable)
                .error(drawable)
                .into(binding.imgUserRecent)

            // The pin icon and the whole row get separate listener objects, told apart by the last
            // argument.
            binding.ivPin.setOnClickListener(GroupClickListener(channel, listener, 0))
            binding.root.setOnClickListener(GroupClickListener(channel, listener, 1))

        }

        companion object {
            @JvmStatic
            fun onPinClick(channel: Channel, listener: GroupListener?, view: View) {
                Constant.showLog("Group setOnClickListener iv_pin  " + channel.id)
                listener?.iconClick(channel, "pin")
            }

            @JvmStatic
            fun onRowClick(channel: Channel, listener: GroupListener?, view: View) {
                Constant.showLog("Group setOnClickListener channel!!.getId() " + channel.id)
                listener?.rowClick(channel, "row")
            }
        }

    }
}
