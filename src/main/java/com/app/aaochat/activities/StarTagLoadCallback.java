/*
 * Fills StarTagMessageActivity's tag search view and filter selection from a Retrofit reply. When
 * a 200 reply has status "success", each element of its data array is turned to text and added to
 * the search view as a Person and to the filter adapter's selected items. The adapter is then
 * refreshed once. A failed call only dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.customview.autocomplete.Person;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class StarTagLoadCallback<T> implements Callback<T> {
    public final StarTagMessageActivity starTagActivity;

    public StarTagLoadCallback(StarTagMessageActivity starTagMessageActivity) {
        this.starTagActivity = starTagMessageActivity;
    }

    public final void onFailure(Call call, Throwable th2) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th2, "t");
        Constant.Companion.dismissProgressDialog();
    }

    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Any code other than 200, a status other than "success" or an empty data array
            // changes nothing and skips the refresh.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("getAppUpdate reponse is ", string, companion, string);
                companion.showlog("reponse is " + string);
                // A reply without status or data throws JSONException, which is rethrown to the
                // caller of onResponse.
                if (jSONObject.getString("status").equals("success")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // Tags are added to whatever the view and selection already hold; nothing is
                    // cleared first.
                    if (jSONArray.length() > 0) {
                        int length = jSONArray.length();
                        for (int i11 = 0; i11 < length; i11++) {
                            // Each element becomes its string form, so a number such as 42 becomes
                            // the tag "42"; the same text is both Person arguments.
                            String obj = jSONArray.get(i11).toString();
                            Person person = new Person(obj, obj);
                            Constant.Companion companion4 = Constant.Companion;
                            companion4.showlog("reponse addObjectSync tag " + obj);
                            this.starTagActivity.getBinding().searchView.addObjectSync(person);
                            this.starTagActivity.getTagFilterAdapter().getMSelectedItems().add(obj);
                        }
                        // The adapter is notified once after the loop rather than once per tag.
                        RecyclerView.Adapter tagFilterAdapter = this.starTagActivity.getTagFilterAdapter();
                        if (tagFilterAdapter != null) {
                            tagFilterAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // IOException from reading the body and JSONException from parsing leave onResponse as
            // they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from body parsing without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable itself; the RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
