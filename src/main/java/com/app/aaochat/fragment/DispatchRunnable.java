package com.app.aaochat.fragment;


/** @brief Runnable that dispatches two int arguments to RecentFragment by action. */
public final class DispatchRunnable implements Runnable {

    /**
     * The target must be a RecentFragment for action 0, or the cast throws ClassCastException in
     * run. Other actions do nothing.
     */
    public final int action;
    public final Object target;
    public final int arg1;
    public final int arg2;

    public DispatchRunnable(int arg1, int arg2, int action, Object target) {
        this.action = action;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Argument order differs here: arg1, then the fragment, then arg2.
                RecentFragment.updateNewMessageButton(arg1, (RecentFragment) target, arg2);
                break;
        }
    }
}
