/*
 * Stand-in for Fetch2's Request (Fetch2 is not served): the URL to download, the file to write and
 * a caller's tag.
 */
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private String tag;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return (url + file).hashCode();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
