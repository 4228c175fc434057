/*
 * Single-method callback that receives one UserRecentModel.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.UserRecentModel;

public interface UserMergeListener {
    void mergeValueOnEdit(UserRecentModel user);
}
