/*
 * Handles the reply to a group profile photo upload for ChatUserInforActivity. A "success" status,
 * matched ignoring case, shows a snackbar and sets the activity's result flag. It then refreshes
 * the Glide timestamp around an asynchronous cache clear, stamps the channel, and reloads the
 * profile image. A failure is only logged, and a reply with any other status changes nothing.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.customview.ClearGlideCacheAsyncTask;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class UploadImageCallback2 implements CallBackJSONObject {
    public final ChatUserInforActivity activity;

    public UploadImageCallback2(final ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // No user-visible message on failure; only the log line.
        Constant.Companion.showlog("uploadImage onSuccess reponse message " + message);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Constant.Companion.showlog("uploadImage onSuccess reponse is " + jsonObject);
        // getString throws JSONException when "status" is missing, and onSuccess declares that
        // exception to its caller.
        if (kotlin.text.StringsKt.equals(jsonObject.getString("status"), "success", true)) {
            CoordinatorLayout cordinatorLayout = activity.getBinding().cordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(cordinatorLayout, "binding.cordinatorLayout");
            String create_sub_group_photo_uploaded = activity.getResources().getString(R.string.create_sub_group_photo_uploaded);
            Intrinsics.checkNotNullExpressionValue(create_sub_group_photo_uploaded, "resources.getString(R.st…sub_group_photo_uploaded)");
            Constant.Companion.showmessage(cordinatorLayout, create_sub_group_photo_uploaded);
            activity.setOnActivityResult(true);
            Constant.Companion.setGLIDE_TIMESTAMP(System.currentTimeMillis());

            try {
                // The cache clear runs asynchronously, so the reload below can start before it
                // finishes.
                new ClearGlideCacheAsyncTask(activity).execute(new Void[0]);
            } catch (Exception e) {
                // A failure to start the task is logged so the timestamp update and image reload
                // still run.
                androidx.recyclerview.widget.CallbackHelpers.log("onActivityResult message Exception  ", e.getMessage(), Constant.Companion);
            }

            // Set again after the task starts, so the timestamp is newer than the one set before
            // the clear.
            Constant.Companion.setGLIDE_TIMESTAMP(System.currentTimeMillis());
            Constant.Companion.setStamp(activity.getChannel_id());
            // Reloads from the URL held in Constant, with an empty second argument and the
            // activity's current profile name and id.
            activity.userDPimageLoad(Constant.Companion.getUserGroupProfileLoadUrl(), "", activity.getUserProfileName(), activity.getUserProfileId());
        }
    }
}
