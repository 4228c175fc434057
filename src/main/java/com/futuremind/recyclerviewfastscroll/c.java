package com.futuremind.recyclerviewfastscroll;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** The null and equality checks that the app's Java callbacks call under this name. */
public final class c {
    private c() {
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int s(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
