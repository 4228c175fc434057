/*
 * Applies the result of a profile update for either the full name or the email: name holds the
 * update type and value holds the new text. On HTTP 200 with status "success", the full-name type
 * updates the name field, its preference and the stored user record. Any other type updates the
 * email field and the email preference. Every 200 toasts the server's message.
 */
package com.app.aaochat;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.sndkcorp.aaochat.R;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserNameUpdateCallback implements Callback<ResponseBody> {
    public final String name;
    public final RegisterActivity activity;
    public final String value;

    public UserNameUpdateCallback(String str, RegisterActivity registerActivity, String str2) {
        this.name = str;
        this.activity = registerActivity;
        this.value = str2;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("RegisterActivity getMessageInfo onFailure = " + call.request().body());
        LinearLayout linearLayout = this.activity.getBinding().llUserName;
        // The text comes from the app's string resources and is shown on the name layout,
        // whichever field was being updated.
        String string = this.activity.getString(R.string.unable_connect);
        companion.showmessage(linearLayout, string);
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            Objects.requireNonNull(response);
            companion.dismissProgressDialog();
            if (response.code() == 200) {
                Object body = response.body();
                Objects.requireNonNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jsonObject = new JSONObject(string);
                String message = jsonObject.optString("message");
                if (jsonObject.optString("status").equals("success")) {
                    // Objects.equals tolerates a null name, which, like any type that doesn't
                    // match, takes the email branch.
                    if (Objects.equals(this.name, companion.getREgisterActivity_updateUserProfileName_type_fullName())) {
                        this.activity.getBinding().txtUserName.setText(this.value);
                        // The preference is written before the stored record is rewritten. If that
                        // stored text isn't a JSON object, new JSONObject throws, and the
                        // exception leaves onResponse after the field and preference have already
                        // changed and without the toast.
                        Prefrence.Companion.setStringPreference(this.activity, companion.getUserFullname(), this.value);
                        // the stored login record, which the screens read the user's name from, takes it too
                        Prefrence.Companion.setStringPreference(this.activity, companion.getUserArrayList(), new JSONObject(Prefrence.Companion.getStringPreference(this.activity, companion.getUserArrayList())).put("full_name", this.value).toString());
                    } else {
                        this.activity.getBinding().txtUserEmail.setText(this.value);
                        Prefrence.Companion.setStringPreference(this.activity, companion.getUserEmail(), this.value);
                    }
                }
                // The toast sits outside the status check, so a 200 with a failed status still
                // shows the server's message, or empty text if the response has none.
                Toast.makeText(this.activity, message, 0).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
