package com.app.aaochat.fragment;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

/** @brief Runnable that dispatches two int arguments to RecentFragment or WebRTC helpers by action. */
public final class DispatchRunnable implements Runnable {

    /**
     * The type of target must match the action: RecentFragment for 0, SurfaceTextureHelper for 1,
     * SurfaceViewRenderer otherwise. A mismatch throws ClassCastException in run.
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
            case 1:
                SurfaceTextureHelper.c((SurfaceTextureHelper) target, arg1, arg2);
                break;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) target, arg1, arg2);
                break;
        }
    }
}
