/*
 * Maps binding ids to field names; the only entry registered is id 0, named _all.
 */
package com.nordaro.freakycoder.mediapicker;

import android.util.SparseArray;

public abstract class DataBindingBr {

    public static final SparseArray BR_NAMES;

    static {
        BR_NAMES = new SparseArray(1);
        BR_NAMES.put(0, "_all");
    }
}
