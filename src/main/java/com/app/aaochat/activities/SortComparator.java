/*
 * A raw Comparator whose rule depends on type: 1 treats every pair as equal, 2 delegates to a
 * two-argument function returning a Number, and any other type compares the selector's results as
 * strings.
 */
package com.app.aaochat.activities;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final Object selector;
    public final int type;

    @Override
    public int compare(final Object o1, final Object o2) {
        switch (type) {
            case 1:
                // Every pair is equal, so a stable sort keeps the input order.
                return 0;
            case 2:
                return ((Number)((kotlin.jvm.functions.Function2) selector).invoke(o1, o2)).intValue();
            default:
                Intrinsics.checkNotNullExpressionValue(o1, "it");
                String t1 = ((Function1)selector).invoke(o1).toString();
                Intrinsics.checkNotNullExpressionValue(o2, "it");
                // String order, not numeric order: with selector results 10 and 9, "10" sorts
                // before "9".
                return ComparisonsKt.compareValues(t1, ((Function1)selector).invoke(o2).toString());
        }
    }

    public SortComparator(final Object selector, final int type) {
        this.type = type;
        this.selector = selector;
    }
}
