/*
 * Delivers a list of GroupModel whose entries may be null.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.GroupModel

import java.util.ArrayList

public interface MyGroupResponse {
    public fun groupResponse(recents: ArrayList<GroupModel?>)
}
