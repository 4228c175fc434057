/*
 * Stand-in for otaliastudios Autocomplete (not served): the app only declares a field of this
 * type, so the class has no members.
 */
package com.otaliastudios.autocomplete;

public final class Autocomplete<T> {
    private Autocomplete() {
    }
}
