/*
 * Holds four corner radii, all set from one value, rejects negatives, and builds a text key e from
 * the class name and the four radii. Equality compares all four floats with ==, and the hash folds
 * their bit patterns with a factor of 31.
 */
package coil.transform;

public final class a {
    public final String e;
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public a(float radius) {
        this.a = radius;
        this.b = radius;
        this.c = radius;
        this.d = radius;
        boolean invalid = true;
        // A NaN radius fails every >= comparison, so it throws as well.
        if (radius >= 0.0f && radius >= 0.0f && radius >= 0.0f && radius >= 0.0f) {
            invalid = false;
        }
        if (invalid) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(a.class.getName());
        sb.append('-');
        sb.append(radius);
        sb.append(',');
        sb.append(radius);
        sb.append(',');
        sb.append(radius);
        sb.append(',');
        sb.append(radius);
        // For a radius of 8 the key is "coil.transform.a-8.0,8.0,8.0,8.0".
        this.e = sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a)) {
            return false;
        }
        a other = (a) obj;
        return this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.d) + ((Float.floatToIntBits(this.c) + ((Float.floatToIntBits(this.b) + (Float.floatToIntBits(this.a) * 31)) * 31)) * 31);
    }
}
