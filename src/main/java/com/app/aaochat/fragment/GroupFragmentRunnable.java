/*
 * Defers one of four static GroupFragment actions so it can be posted or run later. The action
 * code fixed at construction selects which action runs.
 */
package com.app.aaochat.fragment;

/** @brief Runnable that invokes a GroupFragment action selected by index. */
public final class GroupFragmentRunnable implements Runnable {

    public final int action;
    public final GroupFragment groupFragment;

    public GroupFragmentRunnable(GroupFragment groupFragment, int action) {
        this.action = action;
        this.groupFragment = groupFragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                GroupFragment.runOnChannelDeleted(groupFragment);
                break;
            case 1:
                GroupFragment.runGroupResponse(groupFragment);
                break;
            case 2:
                GroupFragment.runSetAdapterPinUpdate(groupFragment);
                break;
            // Any code other than 0, 1 or 2, including negative values, runs the refresh action.
            default:
                GroupFragment.runSetAdapterRefresh(groupFragment);
                break;
        }
    }
}
