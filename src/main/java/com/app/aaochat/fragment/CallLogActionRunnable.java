/*
 * Runs one CallLogFragment step on the given fragment, chosen by action. 0 binds the recycler
 * adapter, 1 refreshes the list and empty state, and any other value resets skip call.
 */
package com.app.aaochat.fragment;

public final class CallLogActionRunnable implements Runnable {
    public final int action;
    public final CallLogFragment fragment;

    public CallLogActionRunnable(CallLogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                CallLogFragment.bindRecyclerAdapter(fragment);
                return;
            case 1:
                CallLogFragment.refreshListAndEmptyState(fragment);
                return;
            // Any action other than 0 or 1, such as 2 or -1, ends up here.
            default:
                CallLogFragment.resetSkipCall(fragment);
                return;
        }
    }
}
