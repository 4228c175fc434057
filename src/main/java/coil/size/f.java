/*
 * Pairs a width, held in field a, with a height, held in b_2; the constructor takes the width
 * first. Equality compares both sides, and the hash is the height's hash plus 31 times the
 * width's. A width of a(100) with an undefined height prints as "Size(width=100,
 * height=Dimension.Undefined)".
 */
package coil.size;

import kotlin.jvm.internal.Intrinsics;

public final class f {
    /**
     * Shared size with both sides undefined.
     */
    public static final f c_2 = new f(b.h, b.h);
    public final com.facebook.imagepipeline.systrace.a b_2;
    public final com.facebook.imagepipeline.systrace.a a;

    public f(com.facebook.imagepipeline.systrace.a width, com.facebook.imagepipeline.systrace.a height) {
        this.a = width;
        this.b_2 = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof f)) {
            return false;
        }
        f other = (f) obj;
        if (!Intrinsics.areEqual(this.a, other.a)) {
            return false;
        }
        return Intrinsics.areEqual(this.b_2, other.b_2);
    }

    @Override
    public final int hashCode() {
        return this.b_2.hashCode() + (this.a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.a + ", height=" + this.b_2 + ")";
    }
}
