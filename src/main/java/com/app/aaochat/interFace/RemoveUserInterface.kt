/*
 * Two callbacks: one takes a code and a number, the other a view, a position and a
 * UserRecentModel.
 */
package com.app.aaochat.interFace

import android.view.View

import com.app.aaochat.model.UserRecentModel

public interface RemoveUserInterface {
    public fun removeUser(code: Int, number: String)

    public fun showPopupDialog(v: View, position: Int, userRecentModel: UserRecentModel)
}
