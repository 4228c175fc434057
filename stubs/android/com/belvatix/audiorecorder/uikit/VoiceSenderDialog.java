/*
 * Stand-in for the vendored voice recorder's VoiceSenderDialog (a renamed VoiceRecorder library,
 * no artifact): a bottom sheet that records the microphone with MediaRecorder (AAC in MPEG-4, named
 * "<millis>.mp3" in the cache folder like the app's own recordings), after an optional beep, and
 * shows the elapsed time. Send stops and hands the file's path to onAudioReady; Cancel or closing
 * the sheet drops the file. Missing permission or a recorder error goes to onRecordFailed.
 * The posted steps run through DialogActionRunnable: 0 starts recording, 1 ticks the timer, any
 * other index stops and sends.
 */
package com.belvatix.audiorecorder.uikit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvatix.audiorecorder.worker.AudioRecordCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class VoiceSenderDialog extends BottomSheetDialogFragment {
    private final AudioRecordCallback listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean beepEnabled;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private boolean recording;
    private TextView timer;

    public VoiceSenderDialog(AudioRecordCallback listener) {
        this.listener = listener;
    }

    public void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        timer = new TextView(requireContext());
        timer.setGravity(Gravity.CENTER);
        timer.setTextSize(24);
        timer.setText("00:00");
        root.addView(timer);
        LinearLayout buttons = new LinearLayout(requireContext());
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button send = new Button(requireContext());
        send.setText("Send");
        send.setOnClickListener(v -> new DialogActionRunnable(this, 2).run());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(send, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            fail("RECORD_AUDIO permission not granted");
            return;
        }
        file = new File(requireContext().getCacheDir(), System.currentTimeMillis() + ".mp3");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e.getMessage()));
            return;
        }
        listener.onReadyForRecord();
        if (beepEnabled) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            handler.postDelayed(new DialogActionRunnable(this, 0), 200);
        } else {
            handler.post(new DialogActionRunnable(this, 0));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacksAndMessages(null);
        if (stopRecorder() && file != null) file.delete();
    }

    public static void runFirstAction(VoiceSenderDialog dialog) {
        if (dialog.recorder == null) return;
        try {
            dialog.recorder.start();
        } catch (RuntimeException e) {
            dialog.fail(String.valueOf(e.getMessage()));
            return;
        }
        dialog.recording = true;
        dialog.startedAt = System.currentTimeMillis();
        runSecondAction(dialog);
    }

    public static void runSecondAction(VoiceSenderDialog dialog) {
        if (!dialog.recording) return;
        long seconds = (System.currentTimeMillis() - dialog.startedAt) / 1000;
        dialog.timer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        dialog.handler.postDelayed(new DialogActionRunnable(dialog, 1), 1000);
    }

    public static void runOtherAction(VoiceSenderDialog dialog) {
        if (!dialog.recording) return;
        dialog.handler.removeCallbacksAndMessages(null);
        try {
            dialog.recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was written.
            dialog.releaseRecorder();
            dialog.file.delete();
            dialog.fail("Recording too short");
            return;
        }
        dialog.releaseRecorder();
        String path = dialog.file.getAbsolutePath();
        dialog.file = null;
        dialog.dismiss();
        dialog.listener.onAudioReady(path);
    }

    /** Stops a running recording; true if one was running. */
    private boolean stopRecorder() {
        if (recorder == null) return false;
        boolean wasRecording = recording;
        try {
            if (recording) recorder.stop();
        } catch (RuntimeException ignored) {
            // Nothing was recorded.
        }
        releaseRecorder();
        return wasRecording || file != null;
    }

    private void releaseRecorder() {
        recording = false;
        if (recorder != null) recorder.release();
        recorder = null;
    }

    private void fail(String message) {
        releaseRecorder();
        listener.onRecordFailed(message);
        dismissAllowingStateLoss();
    }
}
