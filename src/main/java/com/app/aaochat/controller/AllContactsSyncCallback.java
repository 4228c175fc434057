/*
 * Handles the server reply to the controller's full contact sync, like AllContactsAddCallback but
 * with different notifications. On an HTTP 200 with a non-empty user list, it keeps the reply as
 * the controller's only contacts entry and passes the users to the listener's setAllConstant. It
 * then replaces the stored users and saves today's date under pref_contact. Any other result,
 * including a failed call, ends in notifyEmptyAllConstant.
 */
package com.app.aaochat.controller;

import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.UserDataSource;
import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.model.AllConstantModel;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.sndkcorp.aaochat.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

final public class AllContactsSyncCallback implements Callback<AllConstantModel> {
    /**
     * Controller that shares its contacts list, context and listener with this callback.
     */
    public final ContactsController callback;

    public AllContactsSyncCallback(ContactsController callback) {
        this.callback = callback;
    }

    public void onResponse(@NotNull Call<AllConstantModel> call, @NotNull Response<AllConstantModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");

        Constant.Companion companion = Constant.Companion;
        // A non-200 response dismisses the progress dialog and takes the empty path without the clear.
        if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            androidx.recyclerview.widget.CallbackHelpers.log("AllContactsController reponse is callAllConstant AllConstantModel ", ((AllConstantModel) response.body()).getStatus(), companion);
            // Emptied first, so a 200 that carries no users leaves the list empty.
            this.callback.contacts.clear();
            if (((AllConstantModel) response.body()).getResponse() != null) {
                if (((AllConstantModel) response.body()).getResponse().getUsers() != null) {
                    ArrayList contacts = this.callback.contacts;
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // The reply itself is stored, and the users are read back from
                    // contacts.get(0).
                    contacts.add((AllConstantModel) body);
                    // A zero-size list is treated like a missing one and skips the listener, the
                    // database and the date.
                    if (((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers().size() > 0) {
                        if (((AllConstantModel) this.callback.contacts.get(0)).getResponse() != null) {
                            AllConstantModel tempUser = (AllConstantModel) this.callback.contacts.get(0);
                            ArrayList<UserRecentModel> userArrayList = tempUser.getResponse().getUsers();
                            // The listener is told before the table is rewritten, which is the
                            // opposite order from AllContactsAddCallback. It is called only when
                            // one is set.
                            if (userArrayList != null && this.callback.listener != null) {
                                AllConstantResponse listener = this.callback.listener;
                                if (listener != null) {
                                    listener.setAllConstant(userArrayList);
                                }
                            }
                        }

                        UserDataSource userDataSource = new UserDataSource(this.callback.context);
                        userDataSource.open();
                        // All stored users are removed and the returned list is inserted, so the
                        // table matches this reply.
                        userDataSource.cleanUsers();
                        userDataSource.insertUserList(((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers());
                        DatabaseManager.closeDatabase();
                        // The date is saved only on the non-empty path, in DATE_DD_MMM_YY format.
                        Prefrence.Companion.setStringPreference(this.callback.context, this.callback.context.getResources().getString(R.string.pref_contact), companion.getFormatedDate(new Date(), companion.getDATE_DD_MMM_YY()));
                    } else {
                        this.callback.notifyEmptyAllConstant();
                    }
                } else {
                    this.callback.notifyEmptyAllConstant();
                }
            } else {
                this.callback.notifyEmptyAllConstant();
            }
        } else {
            Constant.Companion.dismissProgressDialog();
            this.callback.notifyEmptyAllConstant();
        }

    }

    /**
     * Unlike the add callback, a failure is not logged. It only dismisses the dialog and reports
     * an empty result, leaving contacts untouched.
     */
    public void onFailure(@NotNull Call<AllConstantModel> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        Constant.Companion.dismissProgressDialog();
        this.callback.notifyEmptyAllConstant();
    }

}
