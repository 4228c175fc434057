/*
 * Handles the Retrofit reply to saving mute settings from MuteConfigFragment, and both callbacks
 * dismiss the shared progress dialog. On HTTP 200 with status "success", a fixed confirmation is
 * toasted and the fragment is closed with closeDialog and then dismiss. Any other status toasts
 * the server's message and the fragment stays open.
 */
package com.app.aaochat.dialog;

import android.widget.Toast;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SaveMuteConfigFragmentCallback implements Callback <ResponseBody>{
    public final MuteConfigFragment fragment;

    public SaveMuteConfigFragmentCallback(MuteConfigFragment muteConfigFragment) {
        this.fragment = muteConfigFragment;
    }

    /**
     * On a transport failure the fragment stays open while the error is logged and toasted; the
     * progress dialog is dismissed last.
     */
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.showlog("response saveMuteConfig is " + t.getMessage());
        Toast.makeText(this.fragment.getMContext(), t.getMessage(), 1).show();
        Constant.Companion.dismissProgressDialog();
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            // Any status other than 200 produces no toast and no state change.
            if (response.code() == 200) {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String string = body.string();
                companion.showlog("response saveMuteConfig is " + string);
                JSONObject optJSONObject = new JSONObject(string);
                if (optJSONObject.optString("status").equals("success")) {
                    optJSONObject.optString("message");
                    Toast.makeText(this.fragment.getMContext(), "Mute settings are updated successfully", 1).show();
                    // No other path in this class closes the fragment.
                    this.fragment.closeDialog();
                    this.fragment.dismiss();

                    return;
                }
                String optString = optJSONObject.optString("message");
                // A missing message becomes "" through optString, which gives an empty toast.
                Toast.makeText(this.fragment.getMContext(), "" +  optString, 1).show();

            }
        } catch (Throwable thrown) {
            // Body-read or JSON errors leave unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception type reaches the caller.
        throw (T) thrown;
    }
}
