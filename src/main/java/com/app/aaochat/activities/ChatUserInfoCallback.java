/*
 * Handles the reply to a Retrofit request made from ChatUserInforActivity and, on HTTP 200,
 * applies the profile name given at construction. The response body is read as text and parsed to
 * JSON through CallbackHelpers. The server's "message" is then shown on the activity's coordinator
 * layout. After that, the name is stored on the activity, used to reload the profile picture and
 * set as the toolbar title. A network failure only dismisses the progress dialog held by
 * Constant.Companion.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ChatUserInfoCallback<T> implements Callback<T> {

    public final ChatUserInforActivity activity;
    /**
     * The name to apply once the server answers with 200; nothing in this class sends it.
     */
    public final String profileName;

    public ChatUserInfoCallback(ChatUserInforActivity chatUserInforActivity, String str) {
        this.activity = chatUserInforActivity;
        this.profileName = str;
    }



    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Only the dialog is closed: no message is shown and the activity keeps its previous name.
        Constant.Companion.dismissProgressDialog();
    }


    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Any code other than 200 skips every update below, including the name change.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);

                // OkHttp's ResponseBody.string() consumes the body, so it is read once here and
                // the same text is passed on for logging and parsing.
                String str = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", str, companion, str);

                ChatUserInforActivity chatUserInforActivity = this.activity;
                CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cordinatorLayout");
                    // optString returns "" when "message" is missing, so such a reply shows an
                    // empty message instead of throwing.
                    String optString = jsonObject.optString("message");
                    Intrinsics.checkNotNullExpressionValue(optString, "message.optString(\"message\")");
                    companion.showmessage(coordinatorLayout, optString);

                // The name is stored before userDPimageLoad and setTitle because both read it back
                // through getUserProfileName.
                chatUserInforActivity.setUserProfileName(this.profileName);
                chatUserInforActivity.userDPimageLoad(companion.getUserGroupProfileLoadUrl(), "", chatUserInforActivity.getUserProfileName(), chatUserInforActivity.getUserProfileId());
                chatUserInforActivity.getBinding().toolbarChat.setTitle(chatUserInforActivity.getUserProfileName());
                chatUserInforActivity.getUserProfileName();

            }
        } catch (Throwable thrown) {
            // Checked exceptions such as the IOException from reading the body are rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
