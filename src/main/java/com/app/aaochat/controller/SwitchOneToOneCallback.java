/*
 * Handles the reply to the switchEnableOnetoOne call. The body of a 200 reply is read, logged and
 * checked to be JSON, then the RenameInterface is told "success", and no field of the body is
 * read. A transport failure only dismisses the progress dialog.
 */
package com.app.aaochat.controller;

import com.app.aaochat.activities.RenameGroupListener;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchOneToOneCallback implements Callback {
    public final RenameInterface renameInterface;

    /**
     * The RenameGroupListener is kept through its RenameInterface type, which is all this class
     * calls.
     */
    public SwitchOneToOneCallback(RenameGroupListener renameGroupListener) {
        this.renameInterface = renameGroupListener;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Only 200 counts; any other value ends with no callback.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                String str = body.string();
                companion.showlog("switchEnableOnetoOne reponse is " + str);
                // parsed only to reject a malformed response
                new JSONObject(str);
                // The argument is the literal "success", whatever the body contains.
                this.renameInterface.renameUser("success");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
