/*
 * Callback for readiness to record, a finished audio path, or a failure message.
 */
package com.belvatix.audiorecorder.worker;

public interface AudioRecordCallback {
    void onAudioReady(String audioPath);

    void onReadyForRecord();

    void onRecordFailed(String errorMessage);
}
