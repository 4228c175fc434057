/*
 * Wraps one of sixteen RecentFragment operations in a Runnable so it can be posted or run later.
 * The action code fixed at construction selects the operation every time run is called.
 */
package com.app.aaochat.fragment;

/** @brief Runnable that invokes a RecentFragment action selected by index. */
public final class RecentFragmentRunnable implements Runnable {

    public final int action;
    public final RecentFragment recentFragment;

    /**
     * The runnable holds the fragment strongly, so a posted instance keeps it reachable until the
     * runnable is released.
     */
    public RecentFragmentRunnable(int action, RecentFragment recentFragment) {
        this.action = action;
        this.recentFragment = recentFragment;
    }

    @Override
    public void run() {
        // run can execute any number of times and repeats the same operation each time.
        switch (action) {
            case 0:
                RecentFragment.requestContactsPermission(recentFragment);
                break;
            case 1:
                RecentFragment.updateGroupList(recentFragment);
                break;
            case 2:
                RecentFragment.refreshOnGroupNameChanged(recentFragment);
                break;
            case 3:
                RecentFragment.refreshOnConnected(recentFragment);
                break;
            case 4:
                RecentFragment.showSearchResults(recentFragment);
                break;
            case 5:
                RecentFragment.refreshSearchAdapter(recentFragment);
                break;
            case 6:
                RecentFragment.notifyRecentAndCheckEmpty(recentFragment);
                break;
            case 7:
                RecentFragment.notifyRecentAndCount(recentFragment);
                break;
            case 8:
                RecentFragment.refreshRecentMessages(recentFragment);
                break;
            case 9:
                RecentFragment.notifyRecentAdapterSet(recentFragment);
                break;
            case 10:
                RecentFragment.notifyRecentDataSetChanged(recentFragment);
                break;
            case 11:
                RecentFragment.notifySearchAdapter(recentFragment);
                break;
            case 12:
                RecentFragment.applyGroupAdapter(recentFragment);
                break;
            case 13:
                RecentFragment.refreshGroupFilter(recentFragment);
                break;
            case 14:
                RecentFragment.notifyRecentChanged(recentFragment);
                break;
            // Code 15 and any other unlisted value call loadRecentData, the only instance method
            // used here; every other case calls a static helper that receives the fragment.
            default:
                recentFragment.loadRecentData();
                break;
        }
    }
}
