package com.app.aaochat.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowRecentViewBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.interFace.RecentIntentInterface
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.convertToLong
import com.app.aaochat.utils.Constant.Companion.getName
import com.app.aaochat.utils.Constant.Companion.getdrawable
import com.app.aaochat.utils.Constant.Companion.imageFormat
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.Constant.Companion.userGroupProfileLoadUrl
import com.app.aaochat.utils.Constant.Companion.userMessageCheck
import com.app.aaochat.utils.Constant.Companion.userProfileImage
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sndkcorp.aaochat.R
import java.util.Locale

/**
 * Lists recent chats from recentFilterList, which setFilter builds from recentList. A click hands
 * that row's Message to recentIntentInterface.
 */
class RecentAdapter(
    var context: Context,
    var recentList: List<Message>?,
    var recentIntentInterface: RecentIntentInterface,
) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {
    /**
     * Starts empty and is only filled by setFilter, so nothing is shown until setFilter has run at
     * least once.
     */
    var recentFilterList: ArrayList<Message> = ArrayList()

    /**
     * Filters the recent list by message text or user name; when [callingIntent] is set,
     * keeps only entries whose channel has a draft.
     */
    fun setFilter(searchText: String, callingIntent: Boolean) {
        // A non-empty search keeps entries whose message text or search user name contains it,
        // ignoring case. An empty search shows recentList unchanged.
        if (searchText.length != 0) {
            val filterdNames = ArrayList<Message>()
            for (s in recentList!!) {
                if (s.message?.lowercase(Locale.getDefault())
                        ?.contains(searchText.lowercase(Locale.getDefault()),
                            ignoreCase = true) == true || s.getsearchUserName().lowercase(
                        Locale.getDefault()
                    ).contains(searchText.lowercase(Locale.getDefault()), ignoreCase = true)
                ) {
                    filterdNames.add(s)
                }
            }
            recentFilterList = filterdNames
        } else {
            // recentList must be an ArrayList at runtime for this cast. The shown list is then the
            // same instance, not a copy.
            recentFilterList = recentList as ArrayList<Message>
        }
        // The draft filter runs after the text filter, so both narrow the result. With an empty
        // search it keeps only rows whose channel has a non-empty draft.
        if (callingIntent) {
            val filterdErrorNames = ArrayList<Message>()
            for (s in recentFilterList) {
                if (s.channel?.draft != null && s.channel!!.draft?.isNotEmpty() == true) {
                    filterdErrorNames.add(s)
                }
            }
            recentFilterList = filterdErrorNames
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val channelRecent = recentFilterList[i]

        holder.bindItems(channelRecent, context, recentIntentInterface)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowRecentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recentFilterList.size
    }

    class ViewHolder(binding: RowRecentViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: RowRecentViewBinding = binding


        fun bindItems(
            channelRecent: Message,
            context: Context,
            recentIntentInterface: RecentIntentInterface,
        ) {
            // INVISIBLE rather than GONE keeps the message line's space, so the row layout does
            // not shift when no preview is shown.
            if (userMessageCheck(context, channelRecent)) {
                binding.txtUserMessageRecent.visibility = View.VISIBLE

            } else {
                binding.txtUserMessageRecent.visibility = View.INVISIBLE
            }
            // Each visibility is set on both branches because rows are recycled. Leaving a branch
            // out would keep the state of whichever chat was bound there before.
            if (channelRecent.channel?.draft != null && channelRecent.channel!!.draft?.isNotEmpty() == true) {
                binding.txtUserDraft.visibility = View.VISIBLE
            } else {
                binding.txtUserDraft.visibility = View.GONE
            }
            // The badge shows for channels with a team_id and for every broadcast group. Group
            // channels and broadcast groups get different label strings.
            if (channelRecent.channel?.team_id.isNullOrEmpty() && channelRecent.channel?.channelType != ChannelType.BROADCASTGROUP.type) {
                binding.txtTeam.visibility = View.GONE
            } else {
                binding.txtTeam.visibility = View.VISIBLE
                if (channelRecent.channel?.channelType == ChannelType.GROUP.type) {
                    binding.txtTeam.text = context.getString(R.string.call_logs_adapter_t_cap)
                } else if (channelRecent.channel?.channelType == ChannelType.BROADCASTGROUP.type) {
                    binding.txtTeam.text = context.getString(R.string.forward_list_adapter_b_cap)
                }
            }
            var toPersonName = ""
            // In groups the preview is prefixed with the sender's full name in a colored font tag,
            // which Html.fromHtml renders below. Other channel types get no prefix.
            if (channelRecent.channel!!.channelType == ChannelType.GROUP.type) {
                toPersonName =
                    "<font color='#b8860b'  >" + TextUtils.htmlEncode("${channelRecent.user!!.full_name}") + "</font> "
            }
            val htmlMsg = swipedMsg(toPersonName, context, channelRecent)
            // The mute icon shows only when the current user's id, read from the userId
            // preference, is in the channel's mutedBy.
            if (channelRecent.channel?.mutedBy?.contains(
                    Prefrence.getStringPreference(context, "userId")!!
                ) == true
            ) {
                // muted
                binding.ivMute.visibility = View.VISIBLE
            } else {
                binding.ivMute.visibility = View.GONE
            }

            // The flags overload exists from API 24. Older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtUserMessageRecent.text =
                    Html.fromHtml(htmlMsg,
                        Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.txtUserMessageRecent.text =
                    Html.fromHtml(htmlMsg)
            }
            if (channelRecent.counter == 0) {
                binding.txtCounterMessageRecent.visibility = View.GONE
            } else {
                binding.txtCounterMessageRecent.visibility = View.VISIBLE
                // Building a String keeps setText from treating the Int as a string resource id.
                binding.txtCounterMessageRecent.text = "" + channelRecent.counter
            }

            binding.txtTimeRecent.text = "" + Constant.getFormattedDateonly(context,
                convertToLong(channelRecent.createdAt!!),
                "${channelRecent.createdAt}")

            // Personal and self channels load the user's avatar. A self channel with members uses
            // its first member's id, otherwise the search user id.
            if (channelRecent.channel!!.channelType == ChannelType.PERSONAL.type || channelRecent.channel!!.channelType == ChannelType.SELFCHANNEL.type) {
                var userId = channelRecent.getsearchUserId()
                if (channelRecent.channel!!.channelType == ChannelType.SELFCHANNEL.type) {
                    if ((channelRecent.channel?.users?.size ?: 0) > 0) {
                        userId = channelRecent.channel?.users?.get(0)?.user_id
                    }
                }
                binding.txtUserNameRecent.text = channelRecent.getsearchUserName()
                val curretuserName: String? = channelRecent.getsearchUserName()
                if (curretuserName != null) {
                    // Avatars are decoded at 100x100 and circle-cropped. The placeholder and error
                    // drawables are derived from the user's name.
                    Glide.with(context).load(userProfileImage + userId + imageFormat)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(100, 100)
                        .error(getdrawable(context, getName(curretuserName)))
                        .placeholder(getdrawable(context, getName(curretuserName)))
                        .into(binding.imgUserRecent)
                }
            } else {
                binding.txtUserNameRecent.text = channelRecent.getsearchUserName()
                // Stores the channel name as the search name that setFilter matches on.
                channelRecent.setsearchUserName("" + channelRecent.channel!!.channelName)

                showlog("bindItems   channelRecent getsearchUserId = > ${channelRecent.getsearchUserId()}")
                // Group avatars come from the group URL plus the search user id. Their placeholder
                // and error drawables are derived from the channel name.
                Glide.with(context)
                    .load(userGroupProfileLoadUrl + channelRecent.getsearchUserId()).override(100, 100)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(getdrawable(context, getName(channelRecent.channel!!.channelName)))
                    .error(getdrawable(context, getName(channelRecent.channel!!.channelName)))
                    .into(binding.imgUserRecent)
            }
            binding.root.setOnClickListener {
                bindItemsClick(recentIntentInterface, channelRecent, it)
            }
        }

        /**
         * Builds the HTML preview. Deleted messages show the delete text, and notifications never
         * get the sender prefix. Image, video and document messages show a fixed label instead of
         * the body, and any other type shows the message text.
         */
        private fun swipedMsg(
            toPersonName: String,
            context: Context,
            channelRecent: Message,
        ): String {
            val htmlMsg = if (channelRecent.istrashed() == false) {
                when (channelRecent.messageType) {
                    MessageType.Text.type -> {
                        "$toPersonName${TextUtils.htmlEncode("${channelRecent.message}")}"
                    }
                    MessageType.Notification.type -> {
                        TextUtils.htmlEncode("${channelRecent.message}")
                    }
                    MessageType.Image.type -> {
                        "$toPersonName${context.resources.getString(R.string.recent_adapter_sent_image)}"
                    }
                    MessageType.Video.type -> {
                        "$toPersonName${context.resources.getString(R.string.recent_adapter_sent_Video)}"
                    }
                    MessageType.Document.type -> {
                        "$toPersonName${context.resources.getString(R.string.recent_adapter_sent_an_attachment)}"
                    }
                    else -> {
                        "$toPersonName${TextUtils.htmlEncode("${channelRecent.message}")}"
                    }
                }
            } else {
                "$toPersonName${context.resources.getString(R.string.delete_message)}"
            }
            return htmlMsg
        }

        companion object {
            private fun bindItemsClick(
                recentIntentInterface: RecentIntentInterface,
                channelRecent: Message,
                view: View,
            ) {
                recentIntentInterface.viewClickIntent(channelRecent)
            }
        }
    }
}
