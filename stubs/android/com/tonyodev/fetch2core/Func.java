/*
 * Stand-in for Fetch2's fetch2core.Func (Fetch2 is not served): a one-argument callback.
 */
package com.tonyodev.fetch2core;

public interface Func<T> {
    void call(T result);
}
