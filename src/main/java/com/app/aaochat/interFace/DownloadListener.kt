/*
 * Listener for file transfers that pairs Fetch download events, keyed by a Download, with upload
 * events keyed by a chat Message. Every method has a default body, so an implementer overrides
 * only the events it needs. Most defaults are empty. The pause, resume, cancel and three-argument
 * error defaults write a log line through Constant.showlog.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.DownloadBlock

interface DownloadListener {
    fun onS3Progress(message: Message, progress: Long, speed: Long) {}
    fun onS3FileUploadSuccess(message: Message) {}
    fun onS3FileUploadError(message: Message, error: String) {}
    fun onWaitingNetwork(download: Download) {}
    fun onAdded(download: Download) {}
    fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    fun onCompleted(download: Download) {}
    fun onProgress(
        download: Download,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long
    ) {
    }

    /**
     * Default logs the download's URL and id, in the same format that onResumed and onCancelled
     * use.
     */
    fun onPaused(download: Download) {
        Constant.showlog(download.url + " FetchListener download onPaused: " + download.id)
    }

    fun onResumed(download: Download) {
        Constant.showlog(download.url + " FetchListener download onResumed: " + download.id)
    }

    fun onCancelled(download: Download) {
        Constant.showlog(download.url + " FetchListener download onCancelled: " + download.id)
    }

    fun onRemoved(download: Download) {}
    fun onDeleted(download: Download) {}
    fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {
    }

    fun onError(download: Download) {
        download.error
    }

    fun onStarted(
        download: Download,
        downloadBlocks: List<DownloadBlock>,
        totalBlocks: Int
    ) {
    }

    fun onUploadSarted(message: Message) {}
    fun onUploadFailed(message: Message) {}
    /**
     * Progress arrives as raw sent and total counts plus a separate percentage, so implementers
     * need not derive it.
     */
    fun onUploadProgress(message: Message, sent: Int, total: Int, percentage: Int) {}
    fun onUploadCompleted(message: Message) {}
    /**
     * Default logs download.error and ignores the error and throwable arguments passed in.
     */
    fun onError(download: Download, error: Error, throwable: Throwable?) {
        Constant.showlog("FetchListener Error: " + download.error)
    }
}
