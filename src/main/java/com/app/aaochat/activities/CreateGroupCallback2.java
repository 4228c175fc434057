/*
 * Handles the server reply to a create-group request from CreateSubGroupActivity. On HTTP 200 it
 * parses the JSON body, wraps the new Channel in a Message and stores it as the activity's
 * channelRecentModel. It then either opens that chat after a short delay or, when an image uri is
 * set, starts the upload, whose callback opens the chat instead. Any exception thrown while
 * reading or parsing is rethrown unchanged from onResponse. A network failure only dismisses the
 * progress dialog.
 */
package com.app.aaochat.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupCallback2<T> implements Callback<T> {
    public final CreateSubGroupActivity activity;

    public CreateGroupCallback2(CreateSubGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // No message is shown on failure; the user only sees the progress dialog close.
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            // Any code other than 200 falls through, and nothing else is done.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                ResponseBody responseBody = (ResponseBody) body;
                // ResponseBody.string() consumes the body, so the string is kept and reused for
                // logging and parsing.
                String string = responseBody.string();
                JSONObject jsonObject = new JSONObject(string);
                CreateSubGroupActivity createSubGroupActivity = this.activity;
                companion.showlog("createGroup reponse is copyGroup " + createSubGroupActivity.getCopyGroup());
                companion.showlog("createGroup reponse is " + string);
                // When not copying a group, a message is shown, result 1001 is set and the
                // activity finishes. The code below still runs and builds the chat model either
                // way.
                if (!createSubGroupActivity.getCopyGroup()) {
                    LinearLayout linearLayout = createSubGroupActivity.getBinding().linearSubGroup;
                    companion.showmessage(linearLayout, "" + jsonObject.optString("message"));
                    createSubGroupActivity.setResult(1001, new Intent());
                    createSubGroupActivity.finish();
                }
                // getJSONObject throws JSONException when data is absent, and that exception
                // reaches the caller through sneakyThrow.
                String data = jsonObject.getJSONObject("data").toString();
                Channel channel = companion.jsonToPojo(data, Channel.class);
                companion.showlog("ApplicationClass addMembers 1 " + channel.getId());
                companion.showlog("ApplicationClass addMembers 2 " + channel.getChannelName());
                companion.showlog("ApplicationClass addMembers 3 " + channel.getChannelType());
                // The model id and searchUserId both take the channel id, and searchUserName takes
                // the channel name, so the chat screen can open the new group.
                createSubGroupActivity.setChannelRecentModel(new Message());
                createSubGroupActivity.getChannelRecentModel().setChannel(channel);
                Message channelRecentModel = createSubGroupActivity.getChannelRecentModel();
                String id = channel.getId();
                Intrinsics.checkNotNull(id);
                channelRecentModel.setId(id);
                createSubGroupActivity.getChannelRecentModel().setsearchUserName(channel.getChannelName());
                Message channelRecentModel2 = createSubGroupActivity.getChannelRecentModel();
                String id2 = channel.getId();
                Intrinsics.checkNotNull(id2);
                channelRecentModel2.setsearchUserId(id2);
                // With no image, the chat opens after 100 ms on the main looper. With one,
                // uploadImage runs and UploadImageCallback opens the chat on success.
                if (createSubGroupActivity.getUri() == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Same step as after an image upload: open the new group's chat.
                        createSubGroupActivity.finish();
                        ChatMessageLauncher.startChatMessage(ChatMessageActivity.Companion, createSubGroupActivity, createSubGroupActivity.getChannelRecentModel(), true, null, null, null, 56);
                    }, 100L);
                } else {
                    createSubGroupActivity.uploadImage();
                }
            }
        } catch (Throwable thrown) {
            // The original type is kept, so a JSONException reaches the caller as itself, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
