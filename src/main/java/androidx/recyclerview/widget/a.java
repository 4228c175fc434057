package androidx.recyclerview.widget;

import android.content.Context;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.adapter.SimpleCallback;
import com.app.aaochat.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The app's shared one-line helpers that the callbacks and listeners call under this name: response
 * codes, the app context, logging through Constant, sorting and the layout-tag map.
 */
public final class a {
    private a() {
    }

    /** The start of the callbacks' onResponse: the progress dialog closes, then the response code. */
    public static int b(Constant.Companion companion, Response<?> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        companion.dismissProgressDialog();
        return response.code();
    }

    public static Context d(ApplicationClass.Companion companion) {
        Context context = ApplicationClass.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return context;
    }

    public static JSONObject i(String prefix, String body, Constant.Companion companion, String body2)
            throws JSONException {
        companion.showlog(prefix + body);
        return new JSONObject(body2);
    }

    @SuppressWarnings("unchecked")
    public static void j(int mode, List list) {
        Collections.sort(list, new com.app.aaochat.SortComparator(mode));
    }

    @SuppressWarnings("unchecked")
    public static void k(int id1, HashMap map, String key1, int id2, String key2, int id3, String key3, int id4,
            String key4) {
        map.put(key1, id1);
        map.put(key2, id2);
        map.put(key3, id3);
        map.put(key4, id4);
    }

    public static void m(Object target) {
        ((SimpleCallback) target).onCallback();
    }

    public static void n(String text, int value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void p(String text, Exception e, Constant.Companion companion) {
        companion.showlog(text + e.getMessage());
    }

    public static void q(String text, Integer value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void r(String text, String value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void t(String a, String b, String c, String d, Constant.Companion companion) {
        companion.showlog(a + b + c + d);
    }

    public static void v(String text, JSONObject value, Constant.Companion companion) {
        companion.showlog(text + value);
    }

    public static void w(String text, boolean value, Constant.Companion companion) {
        companion.showlog(text + value);
    }
}
