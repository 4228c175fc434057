/*
 * Lists users by full name, with a search filter, and sends a tapped user to a UserMergeListener.
 * setFilterValue replaces userListFilterList with userList or with the users whose full_name
 * contains the search text in any letter case. It then redraws, and both getItemCount and binding
 * read only that filtered list.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowUserListBinding
import com.app.aaochat.model.UserRecentModel

class GroupUserListAdapter(var context: Context, var userList: ArrayList<UserRecentModel>?, var mergeValueOfEdit: UserMergeListener) :
    RecyclerView.Adapter<GroupUserListAdapter.ViewHolder>() {

    var userListFilterList: ArrayList<UserRecentModel> = ArrayList()
    var strSearchText = ""

    init {
        // Until the first search, the filtered list is the same list object as userList, so
        // changes made to one show in the other.
        userListFilterList = userList!!
    }


    /**
     * An empty search restores userList. Otherwise a new list is built, for example "jo" matching
     * both "John" and "Marjorie". The return value is the number of rows now shown.
     */
    fun setFilterValue(strSearch: String):Int {
        strSearchText = strSearch
        if (strSearch.isEmpty()) {
           userListFilterList = userList!!
        } else {
            val resultList = ArrayList<UserRecentModel>()
            for (row in userList!!.toTypedArray()) {
                if (row.full_name.contains((strSearch), ignoreCase = true)) {
                    resultList.add(row)
                }
            }
            userListFilterList = resultList
        }
        notifyDataSetChanged()
        return userListFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (userListFilterList != null) {
            val model = userListFilterList[position]
            if (model == null) {
            } else {
                holder.bindItems(model, context, mergeValueOfEdit)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return userListFilterList.size

    }

    class ViewHolder(val binding: RowUserListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(user: UserRecentModel, context: Context, mergeValueOfEdit: UserMergeListener) {
            binding.txtUserNameList.text = user.full_name

            binding.root.setOnClickListener {
                // The listener receives the user object itself rather than its index, so it does
                // not depend on the filter state.
                mergeValueOfEdit.mergeValueOnEdit(user)
            }
        }
    }

}
