/*
 * Fills ChatMessageInfoActivity's forward list with per-receiver delivery state for one message.
 * On a 200 reply with status "success", data.receivers is mapped to UserRecentModel objects, and
 * every receiver except the current user is appended to the forward list. Each entry in data.logs
 * that has a user_id then sets the matching receiver's is_contact to a state code and its
 * site_name to the log's updated_at. Local names are then swapped in, the list is sorted when it
 * has more than one entry, and the adapter is refreshed.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageInfoCallback<T> implements Callback<T> {
    public final ChatMessageInfoActivity activity;

    public ChatMessageInfoCallback(ChatMessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.showlog("ChatMessageInfoActivity getMessageInfo onFailure = " + call.request().body());
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            Object body;
            // Non-200 codes return before anything is read, leaving the forward list as it was.
            int responseCode = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response);
            if (responseCode != 200) {
                return;
            }

            long startTime = response.raw().sentRequestAtMillis();
            long endTime = response.raw().receivedResponseAtMillis();
            Constant.Companion.showlog("ChatMessageInfoActivity getMessageInfo response time : " + (endTime - startTime) + " ms");

            body = response.body();
            Intrinsics.checkNotNull(body);
            String result = ((ResponseBody) body).string();
            JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("ChatMessageInfoActivity getMessageInfo response is ",
                    result, Constant.Companion, result);
            // data is read only when status is success.
            String status1 = jsonObject.getString("status");
            if (status1.equals("success")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Both arrays must exist in data, or getJSONArray throws JSONException, which is
                // rethrown unchecked.
                JSONArray receiversArray = dataObject.getJSONArray("receivers");
                JSONArray logsArray = dataObject.getJSONArray("logs");
                // The anonymous TypeToken subclass keeps the generic element type, so the JSON
                // helper builds UserRecentModel elements.
                Type type = new TypeToken<ArrayList<UserRecentModel>>() {

                }.getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Array…erRecentModel>>() {}.type");

                String receiversArrayStringjson = receiversArray.toString();
                Intrinsics.checkNotNullExpressionValue(receiversArrayStringjson, "receivers.toString()");
                ArrayList users = (ArrayList) Constant.Companion.jsonToPojo(receiversArrayStringjson, type);

                ChatMessageInfoActivity chatMessageInfoActivity = this.activity;
                // Keep every receiver except the current user
                Collection otherReceivers = new ArrayList<>();
                // The current user id is read from preferences on each pass. Every receiver needs
                // a non-null user id, because equals is called on it.
                for (Object user : users) {
                    if (!((UserRecentModel) user).getUser_id()
                            .equals(Prefrence.Companion.getStringPreference(chatMessageInfoActivity, "userId"))) {
                        otherReceivers.add(user);
                    }
                }
                // Receivers are appended to whatever the list already holds; nothing is cleared
                // first.
                chatMessageInfoActivity.getForwardList().addAll(otherReceivers);
                Constant.Companion.showlog("ChatMessageInfoActivity getMessageInfo response receivers = " + receiversArray.length());
                Constant.Companion.showlog("ChatMessageInfoActivity getMessageInfo response users  = " + users.size());
                int length = logsArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject objlog = logsArray.getJSONObject(i);
                    // Log entries without user_id are skipped. For the rest, updated_at, seen and
                    // delivered must also be present, or JSONException is thrown.
                    boolean contains = objlog.has("user_id");
                    if (contains) {
                        String user_id = objlog.getString("user_id");
                        String updated_at = objlog.getString("updated_at");
                        boolean seen = objlog.getBoolean("seen");
                        boolean delivered = objlog.getBoolean("delivered");
                        // First receiver with this user id; a missing one leaves model null
                        Iterator iterator = chatMessageInfoActivity.getForwardList().iterator();
                        UserRecentModel model;
                        // The loop stops at the first match, so only the earliest receiver with
                        // that id is updated.
                        do {
                            if (!iterator.hasNext()) {
                                model = null;
                                break;
                            }
                            model = (UserRecentModel) iterator.next();
                        } while (!model.getUser_id().equals(user_id));
                        if (model != null) {
                            // Later checks override earlier ones, so the code is 0 when neither
                            // flag is set, 1 for delivered only, and 2 whenever seen is true. For
                            // example, seen=true with delivered=false still gives 2.
                            model.setIs_contact(0);
                            if (delivered) {
                                model.setIs_contact(1);
                            }
                            if (seen) {
                                model.setIs_contact(2);
                            }
                            // site_name is overwritten with the log's updated_at text.
                            model.setSite_name(updated_at);
                        }
                    }
                }
                int i2 = 0;
                // The size is read once, so replaceLocalNameInUserList must not add or remove list
                // entries.
                for (int forwardList_size = chatMessageInfoActivity.getForwardList().size(); i2 < forwardList_size; forwardList_size = forwardList_size) {
                    Constant.Companion.replaceLocalNameInUserList((UserRecentModel) chatMessageInfoActivity.getForwardList().get(i2));
                    i2++;
                }
                ArrayList forwardList = chatMessageInfoActivity.getForwardList();
                // Lists with zero or one entry skip the sort.
                if (forwardList.size() > 1) {
                    androidx.recyclerview.widget.CallbackHelpers.sort(5, forwardList);
                }

                // With no adapter, the list is still updated but no refresh is requested.
                RecyclerView.Adapter adapter = chatMessageInfoActivity.getMessageInfoAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (IOException | JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
