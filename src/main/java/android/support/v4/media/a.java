package android.support.v4.media;

/** The app's string-joining helpers that the data-binding mappers and the controller call under this name. */
public final class a {
    private a() {
    }

    public static String n(String text, Object value) {
        return text + value;
    }

    public static StringBuilder y(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
