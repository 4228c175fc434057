/*
 * Stand-in for VideoSlimmer's progress listener (com.zolad.videoslimmer, not served), under the
 * name its callers use: onStart, a = onFinish(success), onProgress(percent).
 */
package com.zolad.videoslimmer;

public interface b {
    void onStart();

    void a(boolean result);

    void onProgress(float percent);
}
