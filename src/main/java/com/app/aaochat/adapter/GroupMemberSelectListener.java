/*
 * Single-method callback that is handed one user model by its caller.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.UserRecentModel;

public interface GroupMemberSelectListener {
    void selectGroupMemober(UserRecentModel userRecentModel);
}
