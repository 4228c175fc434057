/*
 * Carries a list index and a RecentFragment so that one of seven index-based fragment updates can
 * run later. The update is chosen by the action code.
 */
package com.app.aaochat.fragment;

/** @brief Runnable that invokes a RecentFragment action with an int payload (index). */
public final class RecentFragmentIndexRunnable implements Runnable {

    public final int action;
    public final int index;
    public final RecentFragment recentFragment;

    public RecentFragmentIndexRunnable(int index, RecentFragment recentFragment, int action) {
        this.action = action;
        this.index = index;
        this.recentFragment = recentFragment;
    }

    /**
     * Takes the same values as the other constructor with the first two parameters swapped; both
     * store identical state, so call sites can use either order.
     */
    public RecentFragmentIndexRunnable(RecentFragment recentFragment, int index, int action) {
        this.action = action;
        this.recentFragment = recentFragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The index is passed on as it is; range handling is left to the called method.
                RecentFragment.removeRecentItem(index, recentFragment);
                break;
            case 1:
                RecentFragment.notifyMuteChanged(index, recentFragment);
                break;
            case 2:
                RecentFragment.notifyRecentPinChanged(index, recentFragment);
                break;
            case 3:
                RecentFragment.notifyRecentItemChanged(index, recentFragment);
                break;
            case 4:
                RecentFragment.updateDraftButton(index, recentFragment);
                break;
            case 5:
                RecentFragment.markMessageDeletedAndClear(index, recentFragment);
                break;
            // Codes above 5 and negative codes all mark the recent item deleted.
            default:
                RecentFragment.markRecentDeleted(index, recentFragment);
                break;
        }
    }
}
