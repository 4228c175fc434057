/*
 * Holds a count that can be changed and a fixed delta.
 */
package com.belvatix.audiorecorder.uikit;

public final class q {
    /**
     * The count is the only non-final field, so it can change after construction.
     */
    public long a;
    public final long b;

    public q(long count, long delta) {
        this.a = count;
        this.b = delta;
    }

    @Override
    public final String toString() {
        return "Entry{count=" + this.a + ", delta=" + this.b + '}';
    }
}
