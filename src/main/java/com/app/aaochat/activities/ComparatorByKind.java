package com.app.aaochat.activities;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator for several callers, where kind selects the element type. Kind 1 needs Double and
 * kinds 2 and above need File; anything else throws ClassCastException.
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
            case 1:
                // Double.compareTo orders NaN after every other value and -0.0 before 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            case 2:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            default:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
        }
    }
}
