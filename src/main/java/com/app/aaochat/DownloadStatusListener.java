/*
 * Turns Fetch download events into app state. Every handled event except a resume first writes a
 * status code for the download's tag through ApplicationClass.chatMessageController, if one is
 * set: "2" for progress, "4" for paused, "5" for completed, "8" for cancelled or failed, and "0"
 * for deleted or removed. Each handled event is then forwarded to every non-null DownloadListener
 * in ApplicationClass.downloadObserver. The ending events (cancelled, completed, deleted, failed
 * and removed) also drop the tag from ApplicationClass.strArray. Added, queued, started,
 * waiting-for-network and block updates only check their arguments.
 */
package com.app.aaochat;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.interFace.DownloadListener;
import com.app.aaochat.utils.Constant;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatusListener extends AbstractFetchListener {
    /**
     * A null download still throws here, even though nothing else happens.
     */
    @Override
    public final void onAdded(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public final void onCancelled(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        // With no controller set, the status write is skipped, but the log, the observer notices
        // and the tag removal below still run.
        if (chatMessageController != null) {
            String tag = download.getTag();
            // When a controller is set, the tag must be non-null; a null tag throws here and
            // nothing after it runs.
            Intrinsics.checkNotNull(tag);
            chatMessageController.updateFileStatus(tag, "8");
        }
        Constant.Companion.showlog(download.getUrl() + "ApplicationClass FetchListener download onCancelled: " + download.getId());
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        // Iterates the shared list directly, so a listener that adds or removes observers during
        // its callback makes the ArrayList iterator throw ConcurrentModificationException on the
        // next step.
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onCancelled(download);
            } else {
                // Null entries are skipped, and the log line reads "downloadObserver null".
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
        // Removes the first occurrence of the tag from the shared list; a null or absent tag
        // leaves the list unchanged, since ArrayList.remove then just returns false.
        Collection pendingTags = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(ApplicationClass.strArray);
        String tag2 = download.getTag();
        pendingTags.remove(tag2);
    }

    @Override
    public final void onCompleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        Constant.Companion companion = Constant.Companion;
        String tag = download.getTag();
        // Unlike the other ending events, completion needs a non-null tag even with no controller
        // set, because the log line uses it first.
        Intrinsics.checkNotNull(tag);
        companion.showlog("ApplicationClass FetchListener download Completed   ".concat(tag));
        ApplicationClass.Companion appCompanion = ApplicationClass.Companion;
        appCompanion.getClass();
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag2 = download.getTag();
            Intrinsics.checkNotNull(tag2);
            // The "5" write happens before any observer is notified.
            chatMessageController.updateFileStatus(tag2, "5");
        }
        appCompanion.getClass();
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onCompleted(download);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
        ApplicationClass.Companion appCompanion2 = ApplicationClass.Companion;
        appCompanion2.getClass();
        // The tag is removed only after every observer has run, so observers still find it in
        // strArray during their callbacks.
        ArrayList<String> pendingTags = ApplicationClass.strArray;
        String tag3 = download.getTag();
        Intrinsics.checkNotNull(tag3);
        pendingTags.remove(tag3);
        Constant.Companion companion2 = Constant.Companion;
        appCompanion2.getClass();
        // Logs the size after removal; a list of 2 holding the tag once logs 1.
        androidx.recyclerview.widget.CallbackHelpers.log("onCompleted onCompleted strArray ", ApplicationClass.strArray.size(), companion2);
    }

    @Override
    public final void onDeleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            // Deleted and removed both reset the status to "0" rather than to an error code.
            chatMessageController.updateFileStatus(tag, "0");
        }
        Constant.Companion.showlog(download.getUrl() + "ApplicationClass FetchListener download onDeleted: " + download.getId());
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onDeleted(download);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
        Collection pendingTags = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(ApplicationClass.strArray);
        String tag2 = download.getTag();
        pendingTags.remove(tag2);
    }

    @Override
    public final void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
    }

    @Override
    public final void onError(Download download, com.tonyodev.fetch2.Error error, Throwable th) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(error, "error");
        // The throwable th is never checked, so it may be null and is forwarded to observers as it
        // is.
        Constant.Companion.showlog("FetchListener ApplicationClass FetchListener Error: " + download.getError());
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            // A failure gets the same "8" code as a cancel, so the stored status cannot tell the
            // two apart.
            chatMessageController.updateFileStatus(tag, "8");
        }
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onError(download, error, th);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
        Collection pendingTags = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(ApplicationClass.strArray);
        String tag2 = download.getTag();
        pendingTags.remove(tag2);
    }

    /**
     * Pausing keeps the tag in strArray, so a paused download still counts in its size.
     */
    @Override
    public final void onPaused(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        ApplicationClass.Companion appCompanion = ApplicationClass.Companion;
        appCompanion.getClass();
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            chatMessageController.updateFileStatus(tag, "4");
        }
        Constant.Companion.showlog(download.getUrl() + "ApplicationClass FetchListener download onPaused: " + download.getId());
        appCompanion.getClass();
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onPaused(download);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
    }

    /**
     * Runs on every progress event and writes "2" again each time. It passes both long values
     * unchanged to observers; the log shows the download's progress value and the second long.
     */
    @Override
    public final void onProgress(Download download, long j, long j2) {
        Intrinsics.checkNotNullParameter(download, "download");
        int progress = download.getProgress();
        Constant.Companion.showlog("ApplicationClass FetchListener download Progress: " + progress + " - " + j2);
        ApplicationClass.Companion appCompanion = ApplicationClass.Companion;
        appCompanion.getClass();
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            chatMessageController.updateFileStatus(tag, "2");
        }
        appCompanion.getClass();
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onProgress(download, j, j2);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
    }

    @Override
    public final void onQueued(Download download, boolean z) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public final void onRemoved(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        if (chatMessageController != null) {
            String tag = download.getTag();
            Intrinsics.checkNotNull(tag);
            chatMessageController.updateFileStatus(tag, "0");
        }
        Constant.Companion.showlog(download.getUrl() + "ApplicationClass FetchListener download onRemoved: " + download.getId());
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onRemoved(download);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
        Collection pendingTags = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(ApplicationClass.strArray);
        String tag2 = download.getTag();
        pendingTags.remove(tag2);
    }

    /**
     * Resuming writes no status, so a paused tag keeps "4" until a later progress event writes
     * "2". The tag also stays in strArray.
     */
    @Override
    public final void onResumed(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        Constant.Companion.showlog(download.getUrl() + "ApplicationClass FetchListener onResumed  : " + download.getId());
        ArrayList<DownloadListener> observers = ApplicationClass.downloadObserver;
        Iterator<DownloadListener> it = observers.iterator();
        while (it.hasNext()) {
            DownloadListener next = it.next();
            if (next != null) {
                next.onResumed(download);
            } else {
                Constant.Companion.showlog("downloadObserver " + next);
            }
        }
    }

    /**
     * Start and queue events leave the status untouched, so the first code this listener writes
     * for a tag comes with its first progress, failure or ending event.
     */
    @Override
    public final void onStarted(Download download, List list, int i) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(list, "downloadBlocks");
    }

    @Override
    public final void onWaitingNetwork(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }
}
