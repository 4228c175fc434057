/*
 * Wraps a MainActivity so that invokeSuspend only forwards to its getAppUpdate call.
 */
package com.app.aaochat

internal class AppUpdateCoroutine(val activity: MainActivity) {
    fun invokeSuspend() {
        activity.getAppUpdate()
    }
}
