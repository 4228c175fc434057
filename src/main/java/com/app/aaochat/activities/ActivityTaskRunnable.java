package com.app.aaochat.activities;

import android.graphics.Bitmap;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.adapter.ChatAdapterAdapter;
import com.app.aaochat.jitsi.JitsiCallActivity;
import com.app.aaochat.jitsi.MyJitsiMeetActivity;
import com.app.aaochat.location.LiveLocationActivity;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.model.Message;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/* Runs one of several deferred tasks, selected by kind, with up to three arguments. */
public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Fields are filled in the order first = object, second = activity, third = message, which is
     * the slot order cases 0, 1, 3 and 4 expect when they cast.
     */
    public ActivityTaskRunnable(Message message, JSONObject object, BaseActivity activity, int kind) {
        this.kind = kind;
        this.third = message;
        this.first = object;
        this.second = activity;
    }

    /**
     * The argument order differs from the field order: third comes last, after kind.
     */
    public ActivityTaskRunnable(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each kind casts its slots to fixed types, so a kind built with the wrong argument types
        // throws ClassCastException only here, when the task runs.
        switch (kind) {
            case 0:
                ChatMessageActivity.handleNewMessage((JSONObject) first, (ChatMessageActivity) second, (Message) third);
                return;
            case 1:
                ChatMessagePreviewActivity.handleNewMessage((JSONObject) first, (ChatMessagePreviewActivity) second, (Message) third);
                return;
            case 2:
                ChatMessagePreviewActivity.updateToDoObjects((ChatMessagePreviewActivity) first, (ArrayList) second, (String) third);
                return;
            case 3:
                ChatUserContactInfoActivity.runHandleNewMessage((Message) third, (JSONObject) first, (ChatUserContactInfoActivity) second);
                return;
            case 4:
                ChatUserInforActivity.handleGroupPictureMessage((Message) third, (JSONObject) first, (ChatUserInforActivity) second);
                return;
            case 5:
                ChatAdapterAdapter.runUpdateRecord((ChatAdapterAdapter) first, (String) second, (Message) third);
                return;
            case 6:
                JitsiCallActivity.runRejectMeeting((JitsiMeeting) first, (JitsiCallActivity) second, (String) third);
                return;
            case 7:
                MyJitsiMeetActivity.runRejectMeeting((JitsiMeeting) first, (MyJitsiMeetActivity) second, (String) third);
                return;
            case 8:
                LiveLocationActivity.runUserLastLocation((LiveLocationActivity) first, (LatLng) second, (Bitmap) third);
                return;
            case 9:
                Utils.e((Callable) first, (Executor) second, (TaskCompletionSource) third);
                return;
            case 10:
                EglRenderer.c((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                return;
            case 11:
                EglRenderer.f((EglRenderer) first, (EglBase.Context) second, (int[]) third);
                return;
            // Every kind outside 0 to 11, including negative values, lands in this branch.
            default:
                VideoFileRenderer.d((VideoFileRenderer) first, (VideoFrame.I420Buffer) second, (VideoFrame) third);
                return;
        }
    }
}
