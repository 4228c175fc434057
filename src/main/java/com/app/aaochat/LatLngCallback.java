/*
 * Handles a Retrofit reply that carries a position. On failure it only calls
 * dismissProgressDialog. On a code of 200, as returned by CallbackHelpers.dismissDialogAndGetCode,
 * it reads the body, turns it into a JSON object through CallbackHelpers.logAndParseJson, and
 * stores the "latitude" and "longitude" values on Constant.Companion. Any other code stores
 * nothing.
 */
package com.app.aaochat;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class LatLngCallback implements Callback {
    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("getLatLng reponse is ", string, companion, string);
                // optString returns the value as text, so numeric and quoted values both work:
                // {"latitude":12.5,"longitude":"77.25"} stores 12.5 and 77.25.
                String optString = jsonObject.optString("latitude");
                Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"latitude\")");
                // Both fields are parsed before either is stored, so a missing or non-numeric one
                // leaves the stored coordinates unchanged.
                double latitude = Double.parseDouble(optString);
                String optString2 = jsonObject.optString("longitude");
                Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"longitude\")");
                companion.setCurrentLongitude(Double.parseDouble(optString2));
                companion.setCurrentLatitude(latitude);
            }
        } catch (NumberFormatException e) {
            // the stored coordinates stay as they were
        } catch (Throwable t) {
            // Anything else, such as an IOException from reading the body, propagates unchanged
            // through the helper below.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the body) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check and the same throwable is thrown.
        throw (T) thrown;
    }
}
