/*
 * Loads tag suggestions for StarTagMessageActivity from a Retrofit reply. It acts only on HTTP 200
 * with "status" "success" and a non-empty "data" array. Each entry then becomes a Person with its
 * text in both fields and is also added to the activity's divLikeContent list, which is cleared
 * first. The Person array is passed to setPeople. setTagValue runs after a network failure, a
 * non-200 code, a completed parse, and any exception caught below.
 */
package com.app.aaochat.activities;

import com.app.aaochat.customview.autocomplete.Person;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class StarTagResponseCallback<T> implements Callback<T> {

    public final StarTagMessageActivity activity;

    public StarTagResponseCallback(StarTagMessageActivity starTagMessageActivity) {
        this.activity = starTagMessageActivity;
    }



    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // The progress dialog is dismissed first, and setTagValue then runs even though no tags
        // arrived.
        Constant.Companion.dismissProgressDialog();
      this.activity.setTagValue();
    }


    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);

                String str = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("callStarMessage reponse is ", str, companion, str);

                companion.showlog("reponse is " + str);
                // getString throws JSONException when "status" or "data" is absent. That exception
                // is caught below, and setTagValue is still called there.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // For an empty array the clear below is skipped, so divLikeContent and the
                    // people list keep their earlier contents.
                    if (jsonArray.length() > 0) {
                        ArrayList arrayList = new ArrayList();
                        this.activity.getDivLikeContent().clear();
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            // Each element is turned into text with toString. Example: "work"
                            // becomes Person("work", "work") and is added to divLikeContent.
                            String obj = jsonArray.get(i).toString();
                            arrayList.add(new Person(obj, obj));

                            companion.showlog( "reponse tag "+obj);

                            this.activity.getDivLikeContent().add(obj);
                        }
                        // toArray(new Person[0]) returns a new array sized to the list.
                        this.activity.setPeople((Person[]) arrayList.toArray(new Person[0]));
                    }

                }
            }
          // Reached for non-200 responses too; when parsing throws, the catch below calls it.
          this.activity.setTagValue();
        } catch (Exception thrown) {
            // Caught exceptions are logged and not rethrown, and setTagValue is called here
            // instead.
            Constant.Companion.showlog("reponse error " + thrown);
            this.activity.setTagValue();
        }
    }
}
