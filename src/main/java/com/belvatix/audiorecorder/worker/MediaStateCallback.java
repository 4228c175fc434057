/*
 * Callback with two hooks signalling that media has started or stopped.
 */
package com.belvatix.audiorecorder.worker;

public interface MediaStateCallback {
    void onStartMedia();

    void onStopMedia();
}
