/*
 * Singleton for a side with no value; f.c_2 uses it for both width and height.
 */
package coil.size;

public final class b extends com.facebook.imagepipeline.systrace.a {
    public static final b h = new b();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
