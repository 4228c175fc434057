/*
 * Puts recent entries with higher priority before lower ones by comparing the second entry's
 * priority to the first's.
 */
package com.app.aaochat.utils

import com.app.aaochat.model.RecentNewModel

class SortRecentPinSecondComparator : Comparator<RecentNewModel> {
    override fun compare(contact1: RecentNewModel, contact2: RecentNewModel): Int {
        return compareValues(contact2.priority, contact1.priority)
    }
}
