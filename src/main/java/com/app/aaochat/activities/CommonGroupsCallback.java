/*
 * Handles the Retrofit reply that lists the groups shared with a contact and feeds it into
 * ChatUserContactInfoActivity. On HTTP 200 the raw body is read, logged and parsed. A "success"
 * status replaces the activity's group list with the "channels" array and shows or hides the group
 * section; any other status shows the reply's "message" over the parent layout. A network failure
 * only logs and dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;

import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CommonGroupsCallback<T> implements Callback<T> {
    public final ChatUserContactInfoActivity activity;

    public CommonGroupsCallback(ChatUserContactInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("reponse getGroupByUserId is ");
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Only a 200 code reaches the parsing; any other code does nothing more in this
            // method.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse getGroupByUserId is ", string, companion, string);
                // getString throws JSONException when "status" is absent, and the catch below
                // rethrows it unchanged.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("channels");
                    Type type = new ChannelListTypeToken().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ArrayList<Channel>>() {}.type");
                    // Clearing first makes the list hold exactly this reply's channels, so a
                    // repeated call does not duplicate groups.
                    this.activity.getArrayListGroup().clear();
                    ArrayList<Channel> arrayListGroup = this.activity.getArrayListGroup();
                    String jsonArrayString = jsonArray.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonArrayString, "jsonArray.toString()");
                    arrayListGroup.addAll((Collection) companion.jsonToPojo(jsonArrayString, type));
                    if (this.activity.getArrayListGroup().size() > 0) {
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the label and the
                        // list are always shown together or hidden together.
                        this.activity.getBinding().llGroupLbl.setVisibility(0);
                        this.activity.getBinding().recycleView.setVisibility(0);
                        int size = this.activity.getArrayListGroup().size();
                        // With three channels the label reads "3 Common Groups".
                        this.activity.getBinding().txtCommonGroups.setText(size + " Common Groups");
                        this.activity.setAdapter(this.activity.getArrayListGroup());
                    } else {
                        this.activity.getBinding().llGroupLbl.setVisibility(8);
                        this.activity.getBinding().recycleView.setVisibility(8);
                    }
                } else {
                    ChatUserContactInfoActivity chatUserContactInfoActivity = this.activity;
                    LinearLayout linearLayout = chatUserContactInfoActivity.getBinding().linearParent;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.linearParent");
                    String optString = jsonObject.optString("message");
                    Intrinsics.checkNotNullExpressionValue(optString, "message.optString(\"message\")");
                    companion.showmessage(linearLayout, optString);
                }
            }
        } catch (Throwable thrown) {
            // Passes any exception up without wrapping it, including the IOException from string()
            // and JSONException from parsing.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
