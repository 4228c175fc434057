/*
 * Handles the reply to an add-members request from AllContactsActivity. On a 200 reply with status
 * "success", the "data" object is mapped to a Channel. Its id and name are copied into the
 * activity's channel model, and ChatMessageActivity is started for that model. A failed call is
 * logged and dismisses the progress dialog. Checked IO and JSON errors are rethrown unchecked.
 */
package com.app.aaochat.activities;

import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AddMembersCallback<T> implements Callback<T> {
    public final AllContactsActivity activity;

    public AddMembersCallback(AllContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.showlog("AllContactsActivity addMembers onFailure = " + call.request().body());
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            // Only HTTP 200 goes on. Other codes return without parsing anything.
            int responseCode = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response);
            if (responseCode != 200) {
                return;
            }

            long startTime = response.raw().sentRequestAtMillis();
            long endTime = response.raw().receivedResponseAtMillis();
            Constant.Companion.showlog("AllContactsActivity addMembers response time : " + (endTime - startTime) + " ms");

            Object body = response.body();
            Intrinsics.checkNotNull(body);
            String result = ((ResponseBody) body).string();
            JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("AllContactsActivity addMembers response is ", result,
                    Constant.Companion, result);
            // No message key is read here, so a reply without one still parses.
            String status = jsonObject.getString("status");
            if (status.equals("success")) {
                // getJSONObject throws JSONException when data is missing or is not an object,
                // even with a success status.
                JSONObject object = jsonObject.getJSONObject("data");
                String json = object.toString();
                Intrinsics.checkNotNullExpressionValue(json, "jsonObject.getJSONObject(\"data\").toString()");
                // The data object is turned back into a string so the Constant helper can map it
                // to Channel.
                Channel channel = Constant.Companion.jsonToPojo(json, Channel.class);
                Constant.Companion.showlog("ApplicationClass addMembers 1 " + channel.getId());
                Constant.Companion.showlog("ApplicationClass addMembers 2 " + channel.getChannelName());
                androidx.recyclerview.widget.CallbackHelpers.log("ApplicationClass addMembers 3 ", channel.getChannelType(),
                        Constant.Companion);
                AllContactsActivity allContactsActivity = activity;
                // The model returned by the getter is updated field by field. The channel id is
                // used as both its id and its search user id.
                allContactsActivity.getChannelRecentModel().setChannel(channel);
                allContactsActivity.getChannelRecentModel().setId(channel.getId());
                allContactsActivity.getChannelRecentModel().setsearchUserName(channel.getChannelName());
                allContactsActivity.getChannelRecentModel().setsearchUserId(channel.getId());
                ChatMessageActivity.Companion start = ChatMessageActivity.Companion;
                // Mask 56 sets bits 8, 16 and 32, so the launcher passes null for the message id,
                // type and subject. Bit 4 is clear, so the true flag is kept.
                ChatMessageLauncher.startChatMessage(start, allContactsActivity, allContactsActivity.getChannelRecentModel(), true, null, null, null, 56);
            }
            // Logged for every 200 reply, with nothing after the label.
            Constant.Companion.showlog("AllContactsActivity addMembers response message = ");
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
