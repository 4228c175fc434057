/*
 * Handles the reply to an unstar request for StarTagMessageActivity; each callback carries the
 * list position it was created for. On 200 the body is parsed as JSON. Unless the status is error,
 * the callback whose position is the list's last index dismisses the progress dialog and closes
 * the screen. Other positions, error statuses and non-200 codes leave both untouched.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UnstarMessageCallback2<T> implements Callback<T> {
    public final int position;
    public final StarTagMessageActivity starTagActivity;
    public UnstarMessageCallback2(int n, StarTagMessageActivity activity) {
        this.position = n;
        this.starTagActivity = activity;
    }
    @Override
    public void onResponse(Call call, Response response) {
        try {
            Objects.requireNonNull(response);
            if (response.code() == 200) {
                Object body = response.body();
                Objects.requireNonNull(body);
                String str = ((ResponseBody) body).string();
                Constant.Companion instance = Constant.Companion;
                instance.showlog("reponse unstarMessage is " + str);
                JSONObject jsonObject = new JSONObject(str);
                if (!jsonObject.optString("status").equals("error")) {
                    // With 5 entries, size is 4, so only the callback built with position 4
                    // finishes the activity while positions 0 to 3 only log. An empty list gives
                    // -1, which no valid position matches.
                    int size = this.starTagActivity.getArrayList().size() - 1;
                    // Close the screen once the last message has been processed
                    if (this.position == size) {
                        instance.dismissProgressDialog();
                        this.starTagActivity.finish();
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure dismisses the dialog for any position but leaves the activity open.
        Constant.Companion.dismissProgressDialog();
    }

    // Rethrows checked exceptions (e.g. the IOException of ResponseBody.string()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
