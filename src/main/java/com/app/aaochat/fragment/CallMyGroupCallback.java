/*
 * Handles one page of the group-meeting list request for the call log. On HTTP 200 it maps the
 * "data" array to meetings, fixes each member's local name and the display name for the stored
 * user id, and adds the page to the fragment's group list. It then moves the page number on by one
 * and gives this page to the adapter. A non-200 code, a JSON error or a transport failure instead
 * passes the fallback list to groupResponse. Each path that returns normally ends with
 * setLoading(true).
 */
package com.app.aaochat.fragment;

import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CallMyGroupCallback implements Callback {
    public final CallLogFragment fragment;
    /**
     * When true, both the group list and its temp copy are emptied before this page is added.
     */
    public final boolean clearExisting;
    /**
     * Passed to groupResponse on every error path; onFailure requires it to be non-null.
     */
    public final ArrayList fallbackList;

    public CallMyGroupCallback(CallLogFragment fragment, boolean clearExisting, ArrayList fallbackList) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
        this.fallbackList = fallbackList;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion.dismissProgressDialog();
            Intrinsics.checkNotNull(response);
            Constant.Companion.showlog("reponse callMyGroup is " + response.body());
            // These are OkHttp's send and receive timestamps; for example, sent at 1000 and
            // received at 1250 logs 250 ms.
            long requestMillis = response.raw().sentRequestAtMillis();
            long responseMillis = response.raw().receivedResponseAtMillis();
            System.out.println("callMyGroup response time : " + (responseMillis - requestMillis) + " ms");

            if (response.code() == 200) {
                Intrinsics.checkNotNull(response.body());
                // string() uses up the body; an IOException from it is rethrown unchecked below
                // and skips setLoading.
                String reponse = ((ResponseBody) response.body()).string();
                Constant.Companion.showlog("reponse MyFirebase callMyGroup  is " + reponse);
                JSONObject obj = new JSONObject(reponse);
                // A missing "data" array throws here, so the fallback list is delivered instead.
                JSONArray data = obj.getJSONArray("data");
                Type type = new TypeToken<ArrayList<JitsiMeeting>>() {
                }.getType();
                // Gson turns the array text into JitsiMeeting objects; the TypeToken keeps the
                // element type that a raw list would lose.
                ArrayList<JitsiMeeting> jitsiArray = (ArrayList<JitsiMeeting>) Constant.Companion.jsonToPojo(data.toString(), type);
                Constant.Companion.showlog("reponse MyFirebase callMyGroup  jitsiArray size " + jitsiArray.size());

                // The first page replaces old contents. For example, page_no 1 clears the list, 10
                // meetings are added and page_no becomes 2; a later page 2 is added after them.
                if (fragment.getPage_no() == 1) {
                    fragment.getArrayListGroup().clear();
                }

                for (JitsiMeeting jtisis : jitsiArray) {
                    if (jtisis.getUserList() != null) {
                        for (UserRecentModel user : jtisis.getUserList()) {
                            Constant.Companion.replaceLocalNameInUserList(user);
                        }
                    }
                    Prefrence.Companion pref = Prefrence.Companion;
                    // The stored user id is read again for each meeting; requireContext throws if
                    // the fragment is no longer attached.
                    String userId = pref.getStringPreference(fragment.requireContext(), "userId");
                    Intrinsics.checkNotNull(userId);
                    jtisis.setNameToShowAccordingToType(userId);
                }

                if (clearExisting) {
                    fragment.getArrayListGroup().clear();
                    fragment.getArrayListGroupTemp().clear();
                }
                fragment.getArrayListGroup().addAll(jitsiArray);
                fragment.setPage_no(fragment.getPage_no() + 1);
                // The adapter receives only this page's meetings, not the whole list built up so
                // far.
                fragment.setAdapter(jitsiArray);
            } else {
                // On this non-200 path fallbackList is not null-checked before it is handed over.
                fragment.groupResponse(fallbackList);
            }
            fragment.setLoading(true);
        } catch (JSONException e) {
            fragment.groupResponse(fallbackList);
            fragment.setLoading(true);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.dismissProgressDialog();
        Intrinsics.checkNotNull(fallbackList);
        fragment.groupResponse(fallbackList);
        fragment.setLoading(true);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
