/*
 * Shows meeting users in a RecyclerView, each row with an add or remove toggle that marks the user
 * as selected. The adapter keeps the full userList and a separate filterUserList, which
 * onBindViewHolder and getItemCount read. setFilterValue and updatelist replace filterUserList and
 * then call notifyDataSetChanged. On each bind the holder stores the refresh callback and gets new
 * click listeners holding the row's model and holder. The companion click methods set is_select on
 * that same model object, swap the two labels and call onRefresh, so a selection stays in place
 * through later filtering and rebinding.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.MeetingUserlistItemBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class MeetingUserListAdapter(
    var context: Context,
    var userList: ArrayList<UserRecentModel>?,
    contactInterface: RefreshCallback?
) : RecyclerView.Adapter<MeetingUserListAdapter.ViewHolder>() {

    /**
     * This starts as the same list reference as userList, so an empty search in setFilterValue
     * shows the full list again.
     */
    var filterUserList: ArrayList<UserRecentModel>? = userList
    var strSearchText: String = ""
    var userId: String = ""
    val contactInterface: RefreshCallback? = contactInterface

    init {
        // This is read once, when the adapter is built, and the !! throws if no "userId"
        // preference is stored.
        userId = Prefrence.getStringPreference(context, "userId")!!
    }

    // this class is for initializing
    // views of the list.
    class ViewHolder(val binding: MeetingUserlistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The refresh callback of the last bind, for the add/remove click handlers.
        private var l: RefreshCallback? = null

        fun bindItems(
            context: Context,
            userRecentModel: UserRecentModel,
            userId: String,
            l: RefreshCallback?
        ) {
            this.l = l
            // Holders are recycled, so both labels are set from is_select on every bind; without
            // this, a reused row would keep the previous user's add or remove state.
            if (userRecentModel.is_select) {
                binding.txtAddContact.visibility = View.GONE
                binding.txtRemoveContact.visibility = View.VISIBLE
            } else {
                binding.txtAddContact.visibility = View.VISIBLE
                binding.txtRemoveContact.visibility = View.GONE
            }

            binding.txtUserNameRecent.text = userRecentModel.full_name
            binding.txtUserMessageRecent.text = userRecentModel.user_name



            val CHAR_PLACEHOLDER = Constant.getdrawable(
                context, Constant.getName(
                    userRecentModel.full_name!!
                )
            )
            // A user with no user_id gets only the placeholder drawable and makes no network
            // request.
            if (userRecentModel.user_id.isNullOrEmpty()) {
                //there is no image here
                Glide.with(context).load(CHAR_PLACEHOLDER)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .into(binding.imgUserRecent)
            } else {
                val photoToLoad: Any =
                    Constant.userGroupProfileLoadUrl + userRecentModel.user_id + "/" + Constant.imageFormat

                // The URL is userUserThumbUrl + user_id + "/" + full_name with spaces removed, so
                // id "42" and name "Ann Lee" give ".../42/AnnLee". The disk cache is off, and the
                // GLIDE_TIMESTAMP signature ties cached images to that value.
                Glide.with(context).load(Constant.userUserThumbUrl + userRecentModel.user_id + "/" + userRecentModel.full_name.replace(" ", ""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                    .override(100, 100)
                    .skipMemoryCache(false)
                    .placeholder(Constant.getdrawable(context, Constant.getName(userRecentModel.full_name!!)))
                    .error(CHAR_PLACEHOLDER)
                    .into(binding.imgUserRecent)
            }
            // New listeners are made on every bind, so they always hold this bind's model rather
            // than one left from a recycled row.
            binding.txtAddContact.setOnClickListener(MeetingUserClickListener(userRecentModel, this, 0))
            binding.txtRemoveContact.setOnClickListener(MeetingUserClickListener(userRecentModel, this, 1))
        }

        companion object {
            @JvmStatic
            fun onAddContactClick(userRecentModel: UserRecentModel, holder: ViewHolder, view: View) {
                Constant.printLog("Group setOnClickListener  txtAddContact txtAddContact " + userRecentModel.user_name)
                holder.binding.txtAddContact.visibility = View.GONE
                holder.binding.txtRemoveContact.visibility = View.VISIBLE
                // The model object is changed in place, and it is the same object held in
                // userList, so the choice is still there after a filter or rebind.
                userRecentModel.is_select = true
                // The callback may be null; the safe call then skips the refresh.
                holder.l?.onRefresh()
            }

            @JvmStatic
            fun onRemoveContactClick(userRecentModel: UserRecentModel, holder: ViewHolder, view: View) {
                Constant.printLog("Group setOnClickListener  txtAddContact txtAddContact " + userRecentModel.user_name)
                holder.binding.txtAddContact.visibility = View.VISIBLE
                holder.binding.txtRemoveContact.visibility = View.GONE
                userRecentModel.is_select = false
                holder.l?.onRefresh()
            }
        }
    }

    // Below method is use to filter the data
    // and notify data set changed.
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        if (strSearch.isEmpty()) {
            filterUserList = userList!!
        } else {
            val list1 = ArrayList<UserRecentModel>()
            for (user in userList!!) {
                // The match is a case-insensitive substring test, so "an" matches both "Ann Lee"
                // and "Brian".
                if (user.full_name.contains(strSearch, true)) {
                    list1.add(user)
                }
            }
            // The filtered list holds the same model objects as userList, not copies.
            filterUserList = list1

        }

        notifyDataSetChanged()

        // Returns how many rows are shown after filtering.
        return filterUserList!!.size
    }

    // here we are updating the value and refreshing

    fun updatelist(list: ArrayList<UserRecentModel>) {
        // Only the shown list is replaced with a copy of the given list, and userList stays as it
        // was. A later setFilterValue therefore filters the old userList and drops these items.
        filterUserList = java.util.ArrayList()
        filterUserList!!.addAll(list)
        notifyDataSetChanged()

    }


    // This method creates a new View and returns
    // a ViewHolder object using the new View.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        return ViewHolder(

            MeetingUserlistItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    // This method binds the value of each entry to its view holder.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // get throws if position is outside the list; a null filterUserList skips the bind.
        val recentUserList: UserRecentModel? = filterUserList?.get(position)
        recentUserList?.let {
            holder.bindItems(
                context, recentUserList, userId, contactInterface)
        }
    }

    // This Method returns the size of the Recycler View.
    override fun getItemCount(): Int {
        // The !! throws if filterUserList is null.
        return filterUserList!!.size
    }
}
