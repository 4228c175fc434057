/*
 * Ranks recent entries by priority in descending order, the same ordering as the pin comparators.
 */
package com.app.aaochat.utils

import com.app.aaochat.model.RecentNewModel

class SortUnReadMessageFirstComparator : Comparator<RecentNewModel> {
    override fun compare(contact1: RecentNewModel, contact2: RecentNewModel): Int {
        return compareValues(contact2.priority, contact1.priority)
    }
}
