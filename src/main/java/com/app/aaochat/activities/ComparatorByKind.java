package com.app.aaochat.activities;

import java.util.Comparator;

/**
 * One comparator for several callers, where kind selects the element type. Kinds other than 0
 * need Double; anything else throws ClassCastException.
 */
public final class ComparatorByKind implements Comparator {
    public final int kind;

    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GroupCallActivity.compareCallItems(obj, obj2);
            default:
                // Double.compareTo orders NaN after every other value and -0.0 before 0.0.
                return ((Double) obj).compareTo((Double) obj2);
        }
    }
}
