/*
 * Lists the recipients of a message, one row each with name, username, a delivery-status icon
 * chosen from is_contact, a time formatted from site_name, and an avatar. filterUserList is the
 * list that onBindViewHolder and getItemCount read. setFilterValue narrows it by a name search, or
 * resets it to userList when the search is empty. Each bound row gets a click listener built from
 * the marker, the user and the row's position.
 */
package com.app.aaochat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowMessageInfoBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

class MessageInfoAdapter(
    var context: Context, var userList: List<UserRecentModel>?,
    var callByChanalListfun: ContactActionMarker
) :
    RecyclerView.Adapter<MessageInfoAdapter.ViewHolder>() {
    var changeSelectedText: Boolean = true
    var filterUserList: List<UserRecentModel>? = userList
    var strSearchText: String = ""
    init {
        changeSelectedText = true
    }
    class ViewHolder(val binding: RowMessageInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItems(
            user: UserRecentModel,
            context: Context,
            callByChanalListfun: ContactActionMarker,
            position: Int,
            changeSelectedText: Boolean
        ) {
            // The time block is made visible again on every bind because holders are recycled.
            binding.linearTimeCounter.visibility = View.VISIBLE
            binding.txtUserMessageRecent.text = user.user_name
            binding.txtUserNameRecent.text = user.full_name

            // An is_contact of 0, 1 or 2 selects the sent, notified or read icon; any other value
            // sets no image here.
            if (user.is_contact == 0) {
                binding.imgSeenMessage.setImageResource(R.drawable.sent)
            } else
                if (user.is_contact == 1) {
                    binding.imgSeenMessage.setImageResource(R.drawable.notified)
                } else
                    if (user.is_contact == 2) {

                        binding.imgSeenMessage.setImageResource(R.drawable.read)
                    }


            // A null or empty site_name shows a single space. Any other value is treated as a
            // timestamp and formatted with DATE_DD_MMM_YYYY_H_MM_AMPM.
            if (user.site_name.isNullOrEmpty()) {
                binding.txtTimeRecent.text = " "
            } else {
                binding.txtTimeRecent.text =
                    "" + Constant.dateFormatChange(
                        user.site_name.toString(),
                        Constant.DATE_DD_MMM_YYYY_H_MM_AMPM
                    )
            }

            // An exception thrown while building the Glide request is caught and ignored, so
            // binding still goes on to set the click listener. The URL has the same form as in the
            // meeting list, for example ".../42/AnnLee".
            try {
                Glide.with(context).load(Constant.userUserThumbUrl + user.user_id + "/" + user.full_name.replace(" ", "")).apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize))).diskCacheStrategy(
                    DiskCacheStrategy.NONE).signature(ObjectKey(Constant.GLIDE_TIMESTAMP)).override(100, 100).skipMemoryCache(false).placeholder(Constant.getdrawable(context,
                    Constant.getName(user.full_name!!)
                )
                ).error(Constant.getdrawable(context,
                    Constant.getName(user.full_name!!)
                )
                ).into(binding.imgUserRecent)
            } catch (e: Exception) {
                e.stackTrace
            }



            // The position saved here is the index in filterUserList at bind time, not in
            // userList.
            binding.root.setOnClickListener(AdapterClickListener(callByChanalListfun, user, position))
        }

        companion object {
            @JvmStatic
            fun onRowClick(marker: ContactActionMarker, user: UserRecentModel, position: Int, view: View) {
                Constant.printLog("  AllConstantModel callByChanalList boolean " + user.is_select)
            }
        }
    }


    // This method creates a new View and returns
    // a ViewHolder object using the new View.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        return ViewHolder(
            RowMessageInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )

    }

    // This method binds the value of each entry to its view holder.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // get throws if position is outside the list, and a null list skips the bind.
        val recentUserList: UserRecentModel? = filterUserList?.get(position)
        recentUserList?.let {
            holder.bindItems(
                recentUserList,
                context,
                callByChanalListfun,
                position,
                changeSelectedText
            )
        }
    }

    // This Method returns the size of the Recycler View.
    override fun getItemCount(): Int {
        return filterUserList!!.size
    }

    // Below method is use to filter the data
    // and notify data set changed.
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        if (strSearch.isEmpty()) {
            // An empty search makes the shown list the same reference as userList again.
            filterUserList = userList!!
        } else {
            val list = ArrayList<UserRecentModel>()
            for (user in userList!!) {
                // The match is a case-insensitive substring test on full_name, so "lee" matches
                // "Ann Lee".
                if (user.full_name.contains(strSearch, true)) {
                    list.add(user)
                }
            }
            filterUserList = list

        }
        notifyDataSetChanged()
        // Returns the number of rows left after filtering; the !! throws if userList was null.
        return filterUserList!!.size
    }
}
