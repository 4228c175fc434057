/*
 * Orders RecentNewModel items by priority from highest to lowest, with equal priorities comparing
 * as 0.
 */
package com.app.aaochat.utils

import com.app.aaochat.model.RecentNewModel
import java.text.ParseException

class PriorityComparator : Comparator<RecentNewModel> {
    override fun compare(o1: RecentNewModel, o2: RecentNewModel): Int {
        var date1: Long = 0
        var date2: Long = 0


        try {
            // Operands are swapped: priorities 5 and 2 give date1 2 and date2 5, so -1 puts 5
            // first.
            date1 = o2.priority
            date2 = o1.priority
            return if (date1 < date2) {
                -1
            } else if (date1 == date2) {
                0
            } else {
                1
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }
}
