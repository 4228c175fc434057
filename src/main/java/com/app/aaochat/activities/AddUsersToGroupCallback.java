/*
 * Handles the JSON result of adding users to a group for AllContactsActivity. On success it logs
 * the response and, when the status equals success ignoring case, leaves the screen through
 * customOnBackPressed. On failure it shows the message in a long toast and logs it.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddUsersToGroupCallback implements CallBackJSONObject {
    public final AllContactsActivity allContactsActivity;
    public AddUsersToGroupCallback(AllContactsActivity activity) {
        this.allContactsActivity = activity;
    }
    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        Constant.Companion instance = Constant.Companion;
        StringBuilder sb = new StringBuilder();
        sb.append("AllContactsActivity  addUsersToGroupMessage onSuccess ");
        sb.append(jsonObject);
        instance.showlog(sb.toString());
        // getString throws JSONException when the status key is absent, and onSuccess passes it
        // on; any other status leaves the screen open.
        if (kotlin.text.StringsKt.equals(jsonObject.getString("status"), "success", true)) {
            this.allContactsActivity.customOnBackPressed();
        }
    }
    @Override
    public void onFailure(String str) {
        Toast.makeText(this.allContactsActivity, (CharSequence) str, 1).show();
        Constant.Companion instance = Constant.Companion;
        instance.showlog("AllContactsActivity  addUsersToGroupMessage onFailure ".concat(str));
    }
}
