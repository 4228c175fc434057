/*
 * Always returns the f given at construction, without suspending and without using the
 * continuation. Equality and hashing follow the wrapped size, so two instances over equal sizes
 * are interchangeable.
 */
package coil.size;

import coil.k;
import kotlin.jvm.internal.Intrinsics;

public final class d implements g {
    public final f a;

    public d(f size) {
        this.a = size;
    }

    @Override
    public final Object a(k continuation) {
        return this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d)) {
            return false;
        }
        return Intrinsics.areEqual(this.a, ((d) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
