/*
 * Search-list version of RecentNewListener, with an icon tap and a click but no long click.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.RecentNewModel;

public interface RecentNewSearchListener {
    void iconClick(RecentNewModel channel, String iconType);

    void viewClickIntentRecent(RecentNewModel recentNewModel);
}
