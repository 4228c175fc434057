/*
 * Shows group members as rows with a name, user name, an admin marker and a rounded avatar, and
 * opens a per-member action menu. Rows are read from filterUserList, which setFilterValue rebuilds
 * from userList by a case-insensitive name match. getItemCount may cap the row count. Each row's
 * position is stored as its view id and passed through bindItems into the callbacks on
 * RemoveUserInterface, so that index refers to filterUserList, not to userList. The avatar request
 * is keyed by a stamp taken from the member's channel, which is looked up in the database on every
 * bind.
 */
package com.app.aaochat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.database.ChannelDataSource
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.databinding.RowGroupListBinding
import com.app.aaochat.interFace.RemoveUserInterface
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

/**
 * Rows come from filterUserList, which starts as the same list as userList and is replaced by
 * setFilterValue. A positive counter caps the row count at five.
 */
class GroupUserInfoAdapter(var context: Context, var userList: List<UserRecentModel>?, var counter: Int, var removeUserInterface: RemoveUserInterface, var admin: Boolean) :
    RecyclerView.Adapter<GroupUserInfoAdapter.ViewHolder>() {

    var filterUserList: List<UserRecentModel>? = userList
    var strSearchText = ""


    /**
     * A null filterUserList counts as zero rows only when counter is positive; otherwise the !!
     * throws. For example, 8 members with counter 1 give 5 rows.
     */
    override fun getItemCount(): Int {
        // a positive counter caps the list at five rows
        return if (counter > 0) {
            minOf(5, filterUserList?.size ?: 0)
        } else {
            filterUserList!!.size
        }
    }

    /**
     * Keeps a row when full_name contains strSearch in any letter case. For example, "an" keeps
     * "Anna" and "Brian" but not "Carl". An empty string restores userList itself. The return
     * value is the full match count, which can be larger than getItemCount when counter caps the
     * rows.
     */
    fun setFilterValue(strSearch: String):Int {
        strSearchText = strSearch
        if (strSearch.isEmpty()) {
            filterUserList = userList!!
        } else {
            val resultList = ArrayList<UserRecentModel>()
            for (row in userList!!.toTypedArray()) {
                if (row.full_name.contains((strSearch), ignoreCase = true)) {
                    resultList.add(row)
                }
            }
            filterUserList = resultList
        }
        notifyDataSetChanged()
        return filterUserList!!.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The view id carries the filtered-list position into bindItems and from there to the
        // click callbacks.
        holder.itemView.id = position
        if (filterUserList != null) {
            val model = filterUserList!![position]
            if (model == null) {
            } else {
                holder.bindItems(
                    model,
                    context,
                    holder.itemView.id,
                    removeUserInterface,
                    admin
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowGroupListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowGroupListBinding) : RecyclerView.ViewHolder(binding.root) {

        var popupMenu: PopupMenu? = null

        @SuppressLint("RestrictedApi")
        private fun showPopupDialog(model: UserRecentModel, context: Context, v: View, position: Int, rui: RemoveUserInterface, admin: Boolean) {
            if (popupMenu == null) {
                // The menu is built once per holder and reused on later calls, so it stays
                // anchored to the first view passed in.
                popupMenu = PopupMenu(context, v)


                popupMenu!!.inflate(R.menu.menu_user_info)
            }

            val menu = popupMenu!!.menu

            // Admins get the remove item and a toggle item, both titled for this member. Other
            // viewers see neither. actionMakeMember is hidden in both cases, and send message is
            // always shown.
            if (admin) {
                menu.findItem(R.id.actionRemoveUser)
                    .setVisible(true).title = context.resources.getString(R.string.remove) + " " + model.full_name


                menu.findItem(R.id.actionMakeAdmin).isVisible = true

                if (model.isIs_admin) {
                    menu.findItem(R.id.actionMakeAdmin)
                        .setVisible(true).title = context.getString(R.string.dismiss_admin)
                } else {
                    menu.findItem(R.id.actionMakeAdmin)
                        .setVisible(true).title = context.resources.getString(R.string.make_admin)
                }

            } else {
                menu.findItem(R.id.actionMakeAdmin).isVisible = false
                menu.findItem(R.id.actionMakeMember).isVisible = false
                menu.findItem(R.id.actionRemoveUser).isVisible = false
            }
            menu.findItem(R.id.actionMakeMember).isVisible = false
            menu.findItem(R.id.actionSendMessage)
                .setVisible(true).title = context.resources.getString(R.string.message) + " " + model.full_name


            // The listener is replaced on each call, so it acts on the latest model and position.
            // Each item is passed to removeUser as a string resource naming the action, and
            // returning true marks the click as handled.
            popupMenu!!.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionMakeAdmin -> {
                        if (model.isIs_admin) {                                                                  // check is user admin
                            rui.removeUser(position, context.getString(R.string.members))                       //make user  member
                        } else {
                            rui.removeUser(position, context.getString(R.string.make_admin))                    // make user  admin
                        }
                    }
                    R.id.actionMakeMember -> {
                        rui.removeUser(position, context.getString(R.string.members))                           //make user  member
                    }
                    R.id.actionRemoveUser -> {
                        rui.removeUser(position, context.getString(R.string.delete))                            //Remove user from group

                    }
                    R.id.actionSendMessage -> {
                        rui.removeUser(position, context.getString(R.string.sendmessage))
                    }
                }
                true
            }
            popupMenu!!.show()
        }

        @SuppressLint("RestrictedApi")
        fun bindItems(user: UserRecentModel, context: Context, position: Int, removeUserInterface: RemoveUserInterface, admin: Boolean) {

            binding.txtUserMessageRecent.text = user.user_name
            binding.txtUserNameRecent.text = user.full_name
            if (user.isIs_admin) {
                // txtTimeRecent is used here as an admin marker, shown only for admins.
                binding.txtTimeRecent.visibility = View.VISIBLE
            } else {
                binding.txtTimeRecent.visibility = View.GONE
            }

            val urlThumb: String = Constant.getUserGroupProfileLoadUrl() + user.user_id + Constant.imageFormat + ""
            val currentID = Prefrence.getStringPreference(context, "userId").toString()
            val mDbRoomDataSource = ChannelDataSource(context)

            mDbRoomDataSource.open()
            var type: Int = 0
            // Type 3 is used for the signed-in user's own row and 0 for everyone else. The
            // member's id is given as both receivers of the channel lookup.
            type = if (user.user_id == currentID) {
                3
            } else {
                0
            }
            val mChannel = mDbRoomDataSource.getChannelByReceivers(type, user.user_id!!, user.user_id!!)
            // The data source is opened above and closed here through DatabaseManager, so the
            // lookup sits between these two calls.
            DatabaseManager.close()
            Constant.printMsg("User List ----------  ${user.full_name}'s channel id = ${mChannel?.id} ")
            val channelId = mChannel?.id ?: ""

            // When no channel is found, an empty id is used. The resulting stamp becomes the Glide
            // signature below, so a new stamp makes Glide load the image again instead of reusing
            // its cached copy.
            val stamp = Constant.getStamp(type, channelId)

            // Spaces are removed from the name in the path, so "Jo Ann" with id 7 loads the thumb
            // URL plus "7/JoAnn". Disk caching is off but memory caching stays on, and the
            // placeholder is also used as the error image.
            Glide.with(context)
                .load(Constant.getUserUserThumbUrl() + user.user_id + "/" + user.full_name.replace(" ", ""))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.signatureOf(ObjectKey(stamp)))
                .override(100, 100)
                .placeholder(Constant.getdrawable(context, Constant.getName(user.full_name!!)))
                .error(Constant.getdrawable(context, Constant.getName(user.full_name!!)))
                .into(binding.imgUserRecent)
            Constant.printMsg("item height is " + binding.linearUserInfo.height)

            binding.root.setOnClickListener {
                // Tapping a member opens the menu, except on the signed-in user's own row, where
                // it opens only if that user is an admin.
                if (user.user_id != Prefrence.getStringPreference(context, "userId") || user.isIs_admin) {
                    removeUserInterface.showPopupDialog(binding.root, position, user)
                }
            }
        }


    }

}
