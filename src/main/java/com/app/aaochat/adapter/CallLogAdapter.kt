/*
 * Shows a list of call-log entries in a RecyclerView and lets the list be narrowed by a search
 * string. The adapter keeps the full list and a filtered list; setFilterValue replaces the
 * filtered list and redraws, and getItemCount and onBindViewHolder read only the filtered list.
 * Each bind passes one meeting, the logged-in user's id and the click listener to
 * ViewHolder.bindItems. bindItems fills in the date, the audio or video icon, the avatar, the name
 * and the call-direction icon. It then attaches click handlers to four views.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.databinding.RowCallLogViewBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

import java.util.ArrayList

/**
 * userList may be null here, but setFilterValue uses it with !!, so it must be non-null before any
 * filtering.
 */
class CallLogAdapter(
    var context: Context,
    var userList: List<JitsiMeeting>?, val groupInterface: IconClickListener?
) : RecyclerView.Adapter<CallLogAdapter.ViewHolder>() {

    /**
     * Starts as the same list as userList, so every entry shows until the first filter.
     */
    var filterUserList: List<JitsiMeeting>? = userList
    var strSearchText: String = ""
    /**
     * Read once at construction; the !! throws if the "userId" preference is missing.
     */
    var userId: String =
        Prefrence.getStringPreference(context, "userId")!!
    var loginUser: UserRecentModel = Constant.getLoginUser(context)

    /**
     * Returns the number of matching entries. For example, with names "Ravi" and "Anu", the search
     * "ra" keeps only "Ravi" and returns 1. An empty string restores the whole userList.
     */
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        // Match on the display name, or on the status when there is no name
        filterUserList = if (strSearch.isEmpty()) userList!! else userList!!.filter {
            (it.nameToShow ?: it.status).lowercase().contains(strSearch, true)
        }

        // The whole filtered list may have been replaced, so every row is redrawn, not single
        // items.
        notifyDataSetChanged()
        return filterUserList!!.size
    }


    /**
     * If filterUserList is null, no row content is bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        filterUserList?.get(i)?.apply {
            filterUserList?.get(i)?.let {
                holder.bindItems(
                    context,
                    it,
                    userId, groupInterface,strSearchText
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = RowCallLogViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Counts only the filtered entries and throws if filterUserList is null.
     */
    override fun getItemCount(): Int {
        return filterUserList!!.size
    }

    class ViewHolder(val binding: RowCallLogViewBinding) :
        RecyclerView.ViewHolder(binding.root){

        /**
         * Holders are recycled, so each view's visibility and image is set again on every bind and
         * nothing carries over from the previous row.
         */
        fun bindItems(
            context: Context,
            jitsiMeeting: JitsiMeeting, userId: String, groupInterface: IconClickListener?,
            strSearchText: String
        ) {
            // The subject shows only if the date cannot be parsed or formatted. Otherwise the next
            // lines replace it with the creation time, and any exception is only printed.
            binding.txtUserMessageRecent.text = jitsiMeeting.subject
            try {
                var date = Constant.parseUTCDate(
                    jitsiMeeting.created_at,
                    Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z
                )
                binding.txtUserMessageRecent.text = "" + Constant.dateString(
                    date!!.time,
                    Constant.DATE_D_MMM_YY_H_MM_AMPM
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // All three start hidden; the channel and group branches below show ivGroupInfo again.
            binding.ivPin.visibility = View.GONE
            binding.txtTeam.visibility = View.GONE
            binding.ivGroupInfo.visibility = View.GONE
            // meeting_type 0 shows the audio icon; every other value shows the video icon.
            if (jitsiMeeting.meeting_type == 0){
                binding.ivAudio.visibility = View.VISIBLE
                binding.ivVideo.visibility = View.GONE
            }else{
                binding.ivAudio.visibility = View.GONE
                binding.ivVideo.visibility = View.VISIBLE
            }

            binding.txtTimeRecent.text = ""

            Constant.showlog(
                "setOnClickListener conference  jitsiMeeting.channel_id  = " +
                        jitsiMeeting.channel_id
            )
            // There are three avatar cases: a meeting with a channel id, a meeting with exactly
            // two users, and any other meeting.
            if (!jitsiMeeting.channel_id.isNullOrEmpty()) {
                binding.txtUserNameRecent.text = jitsiMeeting.nameToShow
                Constant.showlog("******Call LogAdaper********" + Constant.userGroupProfileLoadUrl + jitsiMeeting.channel_id)
                // With no disk cache and a signature key tied to GLIDE_TIMESTAMP, a new timestamp
                // makes Glide load the avatar again. The memory cache is still used for the same
                // key. Placeholder and error images are built from the display name, with "" when
                // it is null.
                Glide.with(context)
                    .load(Constant.userChanelThumbUrl + jitsiMeeting.channel_id)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .placeholder(
                        Constant.getdrawable(context, jitsiMeeting.nameToShow ?: "")
                    )
                    .error(
                        Constant.getdrawable(context, jitsiMeeting?.nameToShow ?: "")
                    ).override(100, 100)
                    .skipMemoryCache(false)
                    .into(binding.imgUserRecent)
                binding.ivGroupInfo.visibility = View.VISIBLE
            } else if (jitsiMeeting.userList?.size == 2) {
                // One-to-one call: show the other participant
                var user = jitsiMeeting.userList?.first {
                    it.user_id != userId
                }
                binding.txtUserNameRecent.text = jitsiMeeting.nameToShow
                Constant.showlog("******Call LogAdaper 148********" + Constant.userGroupProfileLoadUrl + user?.user_id)
                // The URL is the user id, then "/", then the full name with its spaces removed.
                // For example, "Xa Yb" becomes "XaYb".
                Glide.with(context)
                    .load(Constant.userUserThumbUrl + user?.user_id + "/"+user?.full_name?.replace(" ",""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .placeholder(
                        Constant.getdrawable(context,jitsiMeeting?.nameToShow ?: "")
                    )
                    .error(
                        Constant.getdrawable(context, jitsiMeeting?.nameToShow ?: "")
                    ).override(100, 100)
                    .skipMemoryCache(false)
                    .into(binding.imgUserRecent)
                binding.ivGroupInfo.visibility = View.GONE
            } else {
                binding.txtUserNameRecent.text = jitsiMeeting.nameToShow
                Constant.showlog("******Call LogAdaper 174********" + Constant.userGroupProfileLoadUrl + jitsiMeeting.channel_id)
                Glide.with(context)
                    .load(Constant.userChanelThumbUrl + jitsiMeeting.channel_id)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .placeholder(
                        Constant.getdrawable(context, jitsiMeeting.nameToShow ?: "")
                    )
                    .error(
                        Constant.getdrawable(context,jitsiMeeting?.nameToShow ?: "")
                    ).override(100, 100)
                    .skipMemoryCache(false)
                    .into(binding.imgUserRecent)
                binding.ivGroupInfo.visibility = View.VISIBLE
            }
// The meeting's user is the current user → ic_in_call. Otherwise, userId is in joined_by →
// ic_out_call. Otherwise, or when joined_by is null → ic_in_call_missed.
if (userId == jitsiMeeting.user?.user_id){
    binding.ivInOut.setImageResource(R.drawable.ic_in_call)
}else{
    if (jitsiMeeting.joined_by?.contains(userId) == true){
        binding.ivInOut.setImageResource(R.drawable.ic_out_call)
    }else{
        binding.ivInOut.setImageResource(R.drawable.ic_in_call_missed)
    }

}
            // New listeners are set on every bind and replace the ones from the row's previous
            // meeting. They use codes 0 audio, 1 video, 2 info and 3 row.
            binding.ivAudio.setOnClickListener(CallLogClickListener(jitsiMeeting, groupInterface, 0))
            binding.ivVideo.setOnClickListener(CallLogClickListener(jitsiMeeting, groupInterface, 1))
            binding.ivGroupInfo.setOnClickListener(CallLogClickListener(jitsiMeeting, groupInterface, 2))
            binding.root.setOnClickListener(CallLogClickListener(jitsiMeeting, groupInterface, 3))

        }

        companion object {
            /**
             * Logs the meeting's user id, then forwards the meeting and the action name; nothing
             * happens when the listener is null.
             */
            private fun onIconClick(jitsiMeeting: JitsiMeeting, groupInterface: IconClickListener?, action: String) {
                Constant.showlog("setOnClickListener jitsiMeeting.user?.user_id  " + jitsiMeeting.user?.user_id)

                groupInterface?.iconClick(jitsiMeeting, action)
            }

            /**
             * These four wrappers differ only in the action string they pass: "audio", "video",
             * "info" or "row". The view argument is ignored.
             */
            @JvmStatic
            fun onAudioClick(jitsiMeeting: JitsiMeeting, groupInterface: IconClickListener?, view: View) =
                onIconClick(jitsiMeeting, groupInterface, "audio")

            @JvmStatic
            fun onVideoClick(jitsiMeeting: JitsiMeeting, groupInterface: IconClickListener?, view: View) =
                onIconClick(jitsiMeeting, groupInterface, "video")

            @JvmStatic
            fun onInfoClick(jitsiMeeting: JitsiMeeting, groupInterface: IconClickListener?, view: View) =
                onIconClick(jitsiMeeting, groupInterface, "info")

            @JvmStatic
            fun onRowClick(jitsiMeeting: JitsiMeeting, groupInterface: IconClickListener?, view: View) =
                onIconClick(jitsiMeeting, groupInterface, "row")
        }

        /**
         * Joins the first word of each full name with ", ". For example, "Xa Yb" and "Zc Wd" give
         * ", Xa, Zc", and removing the leading ", " leaves "Xa, Zc". An empty list gives "".
         */
        fun getGroupName(userList : ArrayList<UserRecentModel>):String{
            var gpName: String = ""
            userList.forEach {
                gpName += ", " + it.full_name.split(" ").get(0)
            }
            return gpName.removePrefix(", ")
        }
    }


}
