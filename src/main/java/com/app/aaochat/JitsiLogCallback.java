/*
 * Handles a Retrofit reply. A failure is only logged, a non-200 code is ignored, and a 200 reply
 * whose JSON "status" equals "success" in any letter case clears ApplicationClass.dataLog.
 */
package com.app.aaochat;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class JitsiLogCallback implements Callback<ResponseBody> {
    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.showlog("close  jitsi  JitsiCallActivity logGeneral   onFailure  ");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                // string() consumes the body, so it can be read only once; a null body has already
                // thrown at the check above.
                String string = ((ResponseBody) body).string();
                Constant.Companion.showlog("jitsi logGeneral reponse is " + string);
                // A body that isn't JSON, or one with no "status" key, throws JSONException. That
                // exception is only logged, and dataLog keeps its contents.
                if (kotlin.text.StringsKt.equals(new JSONObject(string).getString("status"), "success", true)) {
                    ApplicationClass.dataLog = "";
                }
            }
        } catch (JSONException e) {
            Constant.Companion.showlog("jitsi logGeneral response is not valid JSON  " + e.getMessage());
        } catch (Throwable t) {
            // Anything else, such as an IOException from reading the body or a null response,
            // leaves onResponse unchanged.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the body) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased type T is not checked at run time, so the original throwable is
        // thrown; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
