/*
 * Callbacks for a RecentNewModel row: an icon tap with its icon type, a click and a long click.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.RecentNewModel;

public interface RecentNewListener {
    void iconClick(RecentNewModel channel, String iconType);

    void viewClickIntent(RecentNewModel recentNewModel);

    void viewLongClickIntent(RecentNewModel recentNewModel);
}
