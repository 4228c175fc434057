/*
 * Delivers a list of RecentModel whose entries may be null.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.RecentModel

import java.util.ArrayList

public interface RecentResponeInterface {
    public fun recentRespone(recents: ArrayList<RecentModel?>)
}
