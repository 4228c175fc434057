/*
 * Handles the server reply to an add-contact request made from AllContactsActivity. On a 200 reply
 * whose JSON status is "success", the contact is taken out of the activity's list, the adapter is
 * refreshed and its filter re-applied with the current search text, and the server's message is
 * shown. The local user_info row for the related user is then marked as a contact. A failed call
 * is only logged. Checked IO and JSON errors are rethrown unchecked through sneakyThrow.
 */
package com.app.aaochat.activities;

import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.adapter.ContactsAdapter;
import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.UserDataSource;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * T plays no part in the body. The response body is cast to ResponseBody, so the call must be
 * declared to return ResponseBody or the cast throws ClassCastException.
 */
public final class AddContactCallback<T> implements Callback<T> {
    public final AllContactsActivity activity;
    public final UserRecentModel contactModel;
    /**
     * Used in the where clause of the database update. It must be non-null, because onResponse
     * checks it just before the update.
     */
    public final String relatedUserId;

    public AddContactCallback(AllContactsActivity activity, UserRecentModel contactModel, String relatedUserId) {
        this.activity = activity;
        this.contactModel = contactModel;
        this.relatedUserId = relatedUserId;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only the request body object is logged, not the throwable. The dialog has to be
        // dismissed here because onResponse is not reached for a failed call.
        Constant.Companion.showlog("AllContactsActivity addContact onFailure = " + call.request().body());
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            UserRecentModel user;
            // Any code other than 200 ends handling quietly: nothing is removed, shown or saved.
            int responseCode = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response);
            if (responseCode != 200) {
                return;
            }

            // Both times come from the raw OkHttp response, so the figure is the network round
            // trip. For example, sent at 1000 and received at 1250 logs 250 ms.
            long startTime = response.raw().sentRequestAtMillis();
            long endTime = response.raw().receivedResponseAtMillis();
            Constant.Companion.showlog("AllContactsActivity addContact response time : " + (endTime - startTime) + " ms");

            Object body2 = response.body();
            Intrinsics.checkNotNull(body2);
            // string() reads the whole body and can throw IOException, which the catch at the end
            // rethrows.
            String result = ((ResponseBody) body2).string();
            JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("AllContactsActivity addContact response is ", result,
                    Constant.Companion, result);
            // Both keys must be present even when status is not success, because getString throws
            // JSONException when a key is missing.
            String feedMessage = jsonObject.getString("message");
            String status = jsonObject.getString("status");
            if (status.equals("success")) {
                AllContactsActivity allContactsActivity = activity;

                // Remove contact from list
                user = contactModel;
                // remove relies on the list's equals, so the model given at construction must be,
                // or equal, an element of the list for the row to disappear.
                allContactsActivity.getContactsarrayList().remove(user);
                // Update list
                RecyclerView.Adapter adapter = allContactsActivity.getContactAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Re-applying the filter with the search box text keeps a filtered view in step
                // with the list after the removal.
                ContactsAdapter contactAdapter = allContactsActivity.getContactAdapter();
                if (contactAdapter != null) {
                    contactAdapter.setFilterValue(String.valueOf(allContactsActivity.getBinding().includeEditTextLayout.edSearchView.getText()));
                }
                Constant.Companion.showmessage(allContactsActivity.getBinding().linearParent, feedMessage);

                // Update contact in database
                DatabaseManager databaseManager = new UserDataSource(allContactsActivity);
                // open() must run before getDatabase() is used below.
                databaseManager.open();

                String related_user_id = relatedUserId;
                Intrinsics.checkNotNullExpressionValue(related_user_id, "related_user_id");

                Constant.Companion.showlog("UserDataSource updateMyContact userId " + related_user_id);
                try {
                    ContentValues contentValues = new ContentValues();
                    // Sets is_contact to 1 on every user_info row whose userId matches. The logged
                    // count is the number of rows changed, so 0 means no local row matched.
                    contentValues.put("is_contact", Integer.valueOf(1));

                    int value = databaseManager.getDatabase().update("user_info", contentValues, "userId= ?", new String[]{related_user_id});
                    Constant.Companion.showlog("UserDataSource updateMyContact value= " + value);
                } catch (Exception e) {
                    androidx.recyclerview.widget.CallbackHelpers.logError("UserDataSource updateMyContact  error ", e, Constant.Companion);
                }
                DatabaseManager.closeDatabase();
            }
            // Reached for every 200 reply, whether or not the status was success.
            androidx.recyclerview.widget.CallbackHelpers.log("AllContactsActivity addContact response message = ", feedMessage,
                    Constant.Companion);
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
