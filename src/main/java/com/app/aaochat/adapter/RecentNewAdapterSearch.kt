/*
 * Shows a searchable list of recent chats in a RecyclerView, drawn from a copy of recentList
 * rather than the list itself. setFilter records the query and rebuilds recentFilterList: it keeps
 * messages whose text contains the query and, if asked, only rows with a draft. updateSearchList
 * replaces that list's contents directly. getItemCount and onBindViewHolder both read
 * recentFilterList, so one of these two methods must fill it before the view is refreshed. Each
 * ViewHolder fills a row through showRow, then wires pin and row clicks, and finally colours every
 * match of the query inside the message text.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.databinding.RowRecentViewRecentBinding
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.enums.MessageType
import com.app.aaochat.model.RecentNewModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

import java.util.ArrayList
import java.util.Locale

class RecentNewAdapterSearch(
    var context: Context,
    var recentList: List<RecentNewModel>?,
    var recentIntentInterface: RecentNewSearchListener
) : RecyclerView.Adapter<RecentNewAdapterSearch.ViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero items until setFilter or updateSearchList fills
     * it.
     */
    var recentFilterList = ArrayList<RecentNewModel>()
    /**
     * This holds the latest query, which is used for highlighting in bindItems. An empty query
     * clears it.
     */
    var strSearchText = ""
    /**
     * Neither branch notifies the RecyclerView, so the caller has to refresh it after calling
     * this.
     */
    fun setFilter(searchText: String, showDraftOnly: Boolean) {

        strSearchText = searchText
        if (searchText.isNotEmpty()) {
            recentFilterList = recentList?.filter {
                // Notification-type rows never match. A message with null text gives null, and `==
                // true` turns that into no match. Both sides are lowercased, so "Hi" matches "oh
                // hi there".
                it.message?.messageType != MessageType.Notification.type && it.message?.message?.lowercase(
                    Locale.ROOT
                )?.contains(searchText.lowercase(Locale.ROOT), ignoreCase = true) == true
            } as ArrayList<RecentNewModel>
        } else {
            // A copy of recentList, so the clear() and addAll() in updateSearchList leave
            // recentList as it was.
            recentFilterList = ArrayList(recentList!!)
        }

        // The draft check runs after the text filter, so the two conditions combine. With an empty
        // query and showDraftOnly set, the list holds every row of recentList that has a non-empty
        // draft.
        if (showDraftOnly) {
            recentFilterList = recentFilterList.filter { it.draft.isNullOrEmpty() == false } as ArrayList<RecentNewModel>
        }
    }

    /*
    * call when search the contact and update the search list
    * */
    fun updateSearchList(mRecentFilterList: ArrayList<RecentNewModel>) {
        // The list is changed in place rather than replaced, so the adapter keeps the same list
        // object.
        recentFilterList.clear()
        recentFilterList.addAll(mRecentFilterList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes recentFilterList, not recentList. The current query is passed along
        // so the row can highlight it.
        holder.bindItems(recentFilterList[position], context, recentIntentInterface, strSearchText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowRecentViewRecentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return recentFilterList!!.size
    }

    open class ViewHolder(val binding: RowRecentViewRecentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Callable from Java as static methods; neither method reads the view argument. Pin clicks
         * reach iconClick with the action "pin", and row clicks reach viewClickIntentRecent.
         */
        companion object {
            @JvmStatic
            fun onPinClick(listener: RecentNewSearchListener, model: RecentNewModel, view: View) {
                listener.iconClick(model, "pin")
            }

            @JvmStatic
            fun onViewClick(listener: RecentNewSearchListener, model: RecentNewModel, view: View) {
                listener.viewClickIntentRecent(model)
            }
        }

        fun bindItems(
            channelRecent: RecentNewModel,
            context: Context,
            recentIntentInterface: RecentNewSearchListener,
            strSearchText: String
        ) {
            // The row is filled before highlighting because the Linker below works on the message
            // text that showRow sets.
            showRow(channelRecent, context)

            // The pin icon and the whole row get separate listener objects, told apart by the
            // codes 0 and 1.
            binding.ivPin.setOnClickListener(RecentNewSearchClickListener(recentIntentInterface, channelRecent, 0))
            binding.root.setOnClickListener(RecentNewSearchClickListener(recentIntentInterface, channelRecent, 1))

            // Highlight
            val linker = com.gainwise.linker.Linker(binding.txtUserMessageRecent)
            linker.addStrings(strSearchText)
            linker.setAllLinkColors(context.getColor(R.color.button_cancel))
            linker.setAllLinkUnderline(false)
            linker.update()
        }

        /** The row's name, message, time, counter, pin and picture; RecentNewAdapter's rows show the same. */
        fun showRow(channelRecent: RecentNewModel, context: Context) {
            // The channel is copied onto the message because userMessageCheck and the later
            // Constant calls receive only the message. A null message or channel throws here.
            channelRecent.message!!.channel = channelRecent.channel!!
            var messageTxtAppend = ""
            // INVISIBLE keeps the message line's space in the layout, while the draft label below
            // uses GONE and collapses.
            if (Constant.userMessageCheck(context, channelRecent.message!!)) {
                binding.txtUserMessageRecent.visibility = View.VISIBLE
            } else {
                binding.txtUserMessageRecent.visibility = View.INVISIBLE
            }
            if (channelRecent.draft.isNullOrEmpty() == false) {
                binding.txtUserDraft.visibility = View.VISIBLE
            } else {
                binding.txtUserDraft.visibility = View.GONE
            }
            Constant.showlog("****iv_pin******RecentNewAdapterSearch 97*************" + Constant.isSerchabledata())
            // The pin's visibility depends on a value taken from Constant, not on this row, so
            // every row shows or hides it alike.
            if (Constant.isSerchabledata()) {
                binding.ivPin.visibility = View.GONE
            } else {
                binding.ivPin.visibility = View.VISIBLE
            }
            if (channelRecent.is_pinned) {
                binding.ivPin.setImageResource(R.drawable.ic_pin_selected)
            } else {
                binding.ivPin.setImageResource(R.drawable.ic_pin_unselected)
            }
            val channel = channelRecent.channel
            // The badge shows when the channel has a team_id or is a broadcast group. Its text is
            // set only for GROUP and BROADCASTGROUP types.
            if (!channel?.team_id.isNullOrEmpty() || channel?.channelType == ChannelType.BROADCASTGROUP.type) {
                binding.txtTeam.visibility = View.VISIBLE
                if (channel?.channelType == ChannelType.GROUP.type) {
                    binding.txtTeam.text = context.getString(R.string.call_logs_adapter_t_cap)
                } else if (channel?.channelType == ChannelType.BROADCASTGROUP.type) {
                    binding.txtTeam.text = context.getString(R.string.forward_list_adapter_b_cap)
                }
            } else {
                binding.txtTeam.visibility = View.GONE
            }

            Constant.replaceLocalNameInMessageContent(channelRecent.message!!, "")
            Constant.replaceLocalNameInUserList(channelRecent.message!!.user!!)
            // Only channel type 1 gets a prefix: the sender's full name, HTML-escaped and in a
            // coloured font tag. For example, "A&B" becomes "A&amp;B" inside the tag.
            when (channelRecent.channel!!.channelType) {
                1 -> messageTxtAppend =
                    "<font color='#b8860b'  >" + TextUtils.htmlEncode(channelRecent.message?.user!!.full_name.toString()) + "</font> "
            }
            var message = ""
            // A null message also lands in the else branch, since null is not equal to false.
            // Trashed messages show the delete_message string after the prefix. Notification text
            // never gets the prefix, and media types show a fixed "shared a …" string instead of
            // their text.
            message = if (channelRecent.message?.istrashed() == false) {
                when (channelRecent.message!!.messageType) {
                    MessageType.Text.type -> messageTxtAppend + TextUtils.htmlEncode(channelRecent.message!!.message.toString())
                    MessageType.Notification.type -> TextUtils.htmlEncode(channelRecent.message!!.message.toString())
                    MessageType.Image.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_a_photo)
                    MessageType.Video.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_a_video)
                    MessageType.Audio.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_an_audio)
                    MessageType.Document.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_a_document)
                    MessageType.Contact.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_a_contact)
                    MessageType.Location.type -> messageTxtAppend + context.resources.getString(R.string.recent_new_adapter_shared_a_location)
                    else -> messageTxtAppend + TextUtils.htmlEncode(channelRecent.message!!.message.toString())
                }
            } else {
                messageTxtAppend + context.resources.getString(R.string.delete_message)
            }

            // The row counts as muted when the id stored under the "userId" preference is in
            // mutedBy. A null mutedBy counts as not muted, but a missing preference throws on the
            // `!!`.
            val isMutedBy = channelRecent.channel?.mutedBy?.contains(
                Prefrence.getStringPreference(
                    context,
                    "userId"
                )!!
            ) ?: false
            if (isMutedBy) {
                binding.ivMute.visibility = View.VISIBLE
            } else {
                binding.ivMute.visibility = View.GONE
            }
            // API 24 and later take FROM_HTML_MODE_LEGACY; older devices use the single-argument
            // fromHtml. The result is the same styled text either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtUserMessageRecent.text =
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.txtUserMessageRecent.text = Html.fromHtml(message)
            }
            // A zero counter hides the badge. Any other value, including a negative one, is shown
            // as text, so 3 becomes "3".
            if (channelRecent.counter != 0) {
                binding.txtCounterMessageRecent.visibility = View.VISIBLE
                binding.txtCounterMessageRecent.text = "" + channelRecent.counter
            } else {
                binding.txtCounterMessageRecent.visibility = View.GONE
            }
            // The time is formatted as dd-MMM-yyyy from updatedAt. The else branch below sets the
            // same text again.
            binding.txtTimeRecent.text = "" + Constant.dateFormatChange(
                channelRecent.message!!.updatedAt.toString(),
                "dd-MMM-yyyy"
            )

            // Channel types other than 0 and 3 show the channel's name and build the avatar from
            // the message's getsearchUserId. Types 0 and 3 take the name from the message instead.
            if (channelRecent.channel!!.channelType != 0 && channelRecent.channel!!.channelType != 3) {
                var searchText = channelRecent.message?.getsearchUserId()
                val searchUserName = channel?.channelName
                binding.txtUserNameRecent.text = searchUserName
                Constant.showlog("bindItems   channelRecent getsearchUserId = > $searchText")
                // The URL is the thumb base, then the id, then "/", then the name. Disk caching is
                // off, and the signature is keyed to getGLIDE_TIMESTAMP, so a new timestamp makes
                // Glide fetch the image again. The drawable built from getName serves as the
                // placeholder, the error image and the fallback.
                Glide.with(context)
                    .load(Constant.getUserUserThumbUrl() + searchText + "/" + searchUserName)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                Constant.getImageCornerSize()
                            )
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.getGLIDE_TIMESTAMP()))
                    .skipMemoryCache(false)
                    .error(Constant.getdrawable(context, Constant.getName(searchUserName!!)))
                    .placeholder(
                        Constant.getdrawable(
                            context,
                            Constant.getName(searchUserName)
                        )
                    )
                    .fallback(
                        Constant.getdrawable(
                            context,
                            Constant.getName(searchUserName)
                        )
                    )
                    .into(binding.imgUserRecent)
            } else {
                var searchText = channelRecent.message?.getsearchUserId()
                // For type 3, the first entry in the channel's user list, when there is one,
                // replaces the message's id for the avatar URL.
                if (channelRecent.channel!!.channelType != null && channelRecent.channel!!.channelType == 3) {
                    if ((channelRecent.channel?.users?.size ?: 0) > 0) {
                        searchText = channelRecent.channel?.users?.get(0)?.user_id
                    }
                }
                val searchUserName = channelRecent.message!!.getsearchUserName()
                binding.txtUserNameRecent.text = searchUserName
                binding.txtTimeRecent.text = "" + Constant.dateFormatChange(
                    channelRecent.message!!.updatedAt.toString(),
                    "dd-MMM-yyyy"
                )
                // With a null name, no image is requested, so the ImageView keeps whatever it
                // showed before the row was recycled.
                if (searchUserName != null) {
                    Glide.with(context)
                        .load(Constant.getUserUserThumbUrl() + searchText + "/" + searchUserName)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    Constant.getImageCornerSize()
                                )
                            )
                        )
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(ObjectKey(Constant.getGLIDE_TIMESTAMP()))
                        .skipMemoryCache(false)
                        .error(
                            Constant.getdrawable(
                                context,
                                Constant.getName(searchUserName)
                            )
                        )
                        .placeholder(
                            Constant.getdrawable(
                                context,
                                Constant.getName(searchUserName)
                            )
                        )
                        .fallback(
                            Constant.getdrawable(
                                context,
                                Constant.getName(searchUserName)
                            )
                        )
                        .into(binding.imgUserRecent)
                }
            }
        }
    }
}
