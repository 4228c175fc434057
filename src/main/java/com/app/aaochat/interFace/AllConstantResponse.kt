/*
 * Hands an implementer UserRecentModel lists: a full set through one callback, added contacts
 * through the other.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.UserRecentModel

import java.util.ArrayList

public interface AllConstantResponse {
    public fun setAllConstant(allConstantModels: ArrayList<UserRecentModel>)

    public fun onContactAdded(addContactModels: ArrayList<UserRecentModel>)
}
