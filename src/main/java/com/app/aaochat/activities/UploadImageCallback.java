/*
 * Finishes the create-sub-group flow after the group picture uploads. When status equals "success"
 * in any letter case, it shows an uploaded message, updates the Glide timestamp and clears Glide's
 * cache in a background task. It then closes the activity and opens the new group's chat from the
 * channelRecentModel set by CreateGroupCallback2. Any other status or a failure is only logged,
 * and the activity stays open.
 */
package com.app.aaochat.activities;

import com.app.aaochat.customview.ClearGlideCacheAsyncTask;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadImageCallback implements CallBackJSONObject {
    public final CreateSubGroupActivity activity;

    public UploadImageCallback(CreateSubGroupActivity createSubGroupActivity) {
        this.activity = createSubGroupActivity;
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) throws JSONException {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("uploadImage onSuccess reponse is " + jsonObject);
        // getString throws JSONException when status is absent, and that exception propagates out
        // of onSuccess.
        if (kotlin.text.StringsKt.equals(jsonObject.getString("status"), "success", true)) {
            CreateSubGroupActivity createSubGroupActivity = this.activity;
            ShapeableImageView shapeableImageView = createSubGroupActivity.getBinding().imgGroupCreate;
            String string = createSubGroupActivity.getResources().getString(R.string.create_sub_group_photo_uploaded);
            companion.showmessage(shapeableImageView, string);
            companion.setGLIDE_TIMESTAMP(System.currentTimeMillis());
            try {
                // An exception from starting the cache task is only logged, so the chat still
                // opens.
                new ClearGlideCacheAsyncTask(createSubGroupActivity).execute(new Void[0]);
            } catch (Exception e) {
                Constant.Companion companion2 = Constant.Companion;
                androidx.recyclerview.widget.CallbackHelpers.log("onActivityResult message Exception  ", e.getMessage(), companion2);
            }
            Constant.Companion.setGLIDE_TIMESTAMP(System.currentTimeMillis());
            createSubGroupActivity.finish();
            ChatMessageLauncher.startChatMessage(ChatMessageActivity.Companion, createSubGroupActivity, createSubGroupActivity.getChannelRecentModel(), true, null, null, null, 56);
        }
    }

    @Override
    public final void onFailure(String str) {
        // The activity is not finished here, so the user stays on the create screen.
        Constant.Companion.showlog("uploadImage onSuccess reponse message ".concat(str));
    }
}
