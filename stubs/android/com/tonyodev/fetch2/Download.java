/*
 * Stand-in for Fetch2's Download (Fetch2 is not served): the live state of one enqueued Request.
 */
package com.tonyodev.fetch2;

public final class Download {
    private final Request request;
    volatile long downloaded;
    volatile long total = -1;
    volatile Error error = Error.NONE;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getTag() {
        return request.getTag();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public Request getRequest() {
        return request;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        if (total <= 0) return total == 0 ? 100 : -1;
        return (int) (downloaded * 100 / total);
    }

    public Error getError() {
        return error;
    }
}
