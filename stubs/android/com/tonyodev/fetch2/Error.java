/*
 * Stand-in for Fetch2's Error enum (Fetch2 is not served): why a download failed, with its code.
 */
package com.tonyodev.fetch2;

public enum Error {
    NONE(-1), UNKNOWN(0), HTTP_NOT_FOUND(1), CONNECTION_TIMED_OUT(2), FILE_NOT_CREATED(3),
    REQUEST_NOT_SUCCESSFUL(4), NO_NETWORK_CONNECTION(5), REQUEST_WITH_FILE_PATH_ALREADY_EXIST(6);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
