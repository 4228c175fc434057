/*
 * A strictly positive pixel count used as one side of a size. Two instances are equal and hash
 * alike exactly when their counts match, and the string form is the bare number.
 */
package coil.size;

public final class a extends com.facebook.imagepipeline.systrace.a {
    public final int h;

    public a(int pixels) {
        this.h = pixels;
        // Zero and negative counts throw, so every instance holds at least 1.
        if (!(pixels > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a)) {
            return false;
        }
        return this.h == ((a) obj).h;
    }

    @Override
    public final int hashCode() {
        return this.h;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.h);
    }
}
