/*
 * Static helpers that the app's callbacks and listeners call instead of repeating the same inline
 * code. They close the progress dialog and read the HTTP code, fetch the application context, and
 * log through Constant.Companion.showlog by joining strings. They also sort a list with
 * SortComparator and fill a tag-to-id map. The class keeps no state of its own: each method works
 * only on its arguments and on the static context held by ApplicationClass.
 */
package androidx.recyclerview.widget;

import android.content.Context;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The app's shared one-line helpers that the callbacks and listeners call: response codes, the app
 * context, logging through Constant, sorting and the layout-tag map.
 */
public final class CallbackHelpers {
    /**
     * The private constructor blocks instances; every member is static.
     */
    private CallbackHelpers() {
    }

    /** The start of the callbacks' onResponse: the progress dialog closes, then the response code. */
    public static int dismissDialogAndGetCode(Constant.Companion companion, Response<?> response) {
        // The null check throws before the dialog is touched, so a null response leaves the dialog
        // open.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        companion.dismissProgressDialog();
        return response.code();
    }

    /**
     * The companion argument is never read. The context comes from the static
     * ApplicationClass.context, which onCreate sets, and checkNotNull throws if it is still null.
     */
    public static Context appContext(ApplicationClass.Companion companion) {
        Context context = ApplicationClass.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * body is only logged, after prefix; body2 is the text that gets parsed, and malformed text
     * throws JSONException to the caller.
     */
    public static JSONObject logAndParseJson(String prefix, String body, Constant.Companion companion, String body2)
            throws JSONException {
        companion.showlog(prefix + body);
        return new JSONObject(body2);
    }

    @SuppressWarnings("unchecked")
    public static void sort(int mode, List list) {
        // Collections.sort reorders the list in place and is stable, so elements the comparator
        // ranks equal keep their order; mode is passed straight to SortComparator.
        Collections.sort(list, new com.app.aaochat.SortComparator(mode));
    }

    @SuppressWarnings("unchecked")
    public static void putLayoutTags(int id1, HashMap map, String key1, int id2, String key2, int id3, String key3, int id4,
            String key4) {
        // Each key maps to the id given just before it in the argument list. A repeated key keeps
        // the later id because HashMap.put replaces the value: with key1 and key3 both "a", the
        // map ends with "a" mapped to id3.
        map.put(key1, id1);
        map.put(key2, id2);
        map.put(key3, id3);
        map.put(key4, id4);
    }

    public static void log(String text, int value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    /**
     * getMessage() can be null, which the concatenation prints as "null" instead of throwing.
     */
    public static void logError(String text, Exception e, Constant.Companion companion) {
        companion.showlog(text + e.getMessage());
    }

    /**
     * A null Integer is appended as "null" rather than unboxed, so this overload does not throw.
     */
    public static void log(String text, Integer value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void log(String text, String value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void log(String a, String b, String c, String d, Constant.Companion companion) {
        companion.showlog(a + b + c + d);
    }

    public static void log(String text, JSONObject value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void log(String text, boolean value, Constant.Companion companion) {
        companion.showlog(text + value);
    }
}
