/*
 * Shows the mute rules for one weekday at a time. The full list stays in arrayList, and setFilter
 * copies into filterArray each rule whose start falls on the selected tab's weekday in local time.
 * Item count, binding and row positions all read filterArray. The constructor calls setFilter(0)
 * at once, so the list must be non-null at construction, and the first tab's rules are shown
 * first. Each row shows the rule type and its local start time. Its delete button reports the rule
 * and its filtered row index through MuteConfigListener.onMuteConfig.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.SortComparator
import com.app.aaochat.databinding.RowMuteDataBinding
import com.app.aaochat.model.MuteConfig
import com.app.aaochat.utils.Constant
import java.util.Calendar
import java.util.TimeZone

class MuteConfigDataListAdapter(
    context: Context,
    arrayList2: List<MuteConfig>?,
    callByChanalListfun: MuteConfigListener
) :
    RecyclerView.Adapter<MuteConfigDataListAdapter.ViewHolder>() {
    /**
     * Last tab index passed to setFilter; the loop compares against it to pick the weekday.
     */
    var selectedTabPosition = 0
    var context: Context

    var arrayList: List<MuteConfig>? = null
    var callByChanalListfun: MuteConfigListener
    var filterArray: ArrayList<MuteConfig> = ArrayList()

    init {
        this.context = context
        arrayList = arrayList2
        this.callByChanalListfun = callByChanalListfun
        setFilter(this.selectedTabPosition)
    }

    // Keeps only the configs whose local start day is the weekday of the selected tab (0 = Sunday), then sorts them
    fun setFilter(position: Int) {
        selectedTabPosition = position
        // The list is rebuilt from scratch on every call, so switching tabs never leaves rules
        // from the previous weekday.
        filterArray.clear()
        val calendar = Calendar.getInstance()
        var dayOfWeek: Int

        for (i in 0 until arrayList!!.size) {
            var mMuteConfig = Constant.parseUTCDate(
                arrayList?.get(i)?.start_time,
                Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z
            )

            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = mMuteConfig
            // The parsed Date is an absolute instant, and moving the calendar to the device zone
            // before reading fields makes DAY_OF_WEEK the local weekday. Example: a start of 23:30
            // UTC on a Saturday, read in a UTC+5:30 zone, is Sunday 05:00, which gives DAY_OF_WEEK
            // 1 and matches tab 0.
            calendar.timeZone = TimeZone.getDefault()
            dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

            if (dayOfWeek == selectedTabPosition + 1) {
                filterArray.add(arrayList!!.get(i))
            }

            Constant.showlog(
                "adapter  BottomSheetDialogFragment   setFilter  " + dayOfWeek + "  " + arrayList?.get(
                    i
                )?.start_time
            )
            Constant.showlog(
                "adapter  BottomSheetDialogFragment   setFilter  " + dayOfWeek + "  " + calendar.time.toLocaleString()
            )
        }

        // Sorting happens only after filtering, and notifyDataSetChanged redraws every row because
        // the whole filtered set may have changed.
        filterArray.sortWith(SortComparator(24))
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowMuteDataBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        filterArray.let {
            val data = it[position]
            holder.bindItems(data, context, callByChanalListfun, position)
        }
    }

    override fun getItemCount(): Int {
        return filterArray.size
    }

    class ViewHolder(val binding: RowMuteDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            user: MuteConfig,
            context: Context,
            callByChanalListfun: MuteConfigListener,
            position: Int
        ) {

            binding.txtRule.text="MUTE - ${user.rule_type}"

            try {
                val mMuteConfig = Constant.parseUTCDate(
                    user.start_time, Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z
                )

                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("UTC")
                calendar.time = mMuteConfig
                calendar.timeZone = TimeZone.getDefault()
                binding.txtRuleDate.text = Constant.formateDate(
                    calendar.time,Constant.DATE_HH_MM_AMPM
                )
                Constant.showlog("adapter BottomSheetDialogFragment   binding.txt_rule_date= ${binding.txtRuleDate.text}")
            }catch (e:Exception){}

            // position is the row index in filterArray, so it differs from the rule's index in
            // arrayList whenever rules for other weekdays were filtered out.
            binding.txtDelete.setOnClickListener(AdapterClickListener(callByChanalListfun, position, 3, user))
        }


        companion object {
            @JvmStatic
            fun deleteClick(
                callByChanalListfun: MuteConfigListener,
                user: MuteConfig,
                position: Int,
                view: View?
            ) {
             // Nothing here removes the rule from arrayList or filterArray. The rows change only
             // if the caller replaces arrayList and calls setFilter again.
             callByChanalListfun.onMuteConfig(user, position)
            }
        }
    }


}
