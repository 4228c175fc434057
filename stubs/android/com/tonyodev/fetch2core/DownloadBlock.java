/*
 * Stand-in for Fetch2's fetch2core.DownloadBlock (Fetch2 is not served): the byte range one
 * connection of a download has written.
 */
package com.tonyodev.fetch2core;

public final class DownloadBlock {
    private final int downloadId;
    private final long downloadedBytes;

    public DownloadBlock(int downloadId, long downloadedBytes) {
        this.downloadId = downloadId;
        this.downloadedBytes = downloadedBytes;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }
}
