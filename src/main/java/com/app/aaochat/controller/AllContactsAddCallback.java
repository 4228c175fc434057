/*
 * Handles the server reply to a ContactsController contacts request. On an HTTP 200 with a
 * non-empty user list, it stores the reply in the controller's contacts list and replaces every
 * locally stored user with the returned ones. It then hands the list to the controller's listener
 * through onContactAdded and saves today's date under the pref_contact key. Every other outcome
 * ends in notifyEmptyContactAdded instead: a non-200 code, a missing response or users field, an
 * empty list, or a failed call.
 */
package com.app.aaochat.controller;

import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.UserDataSource;
import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.model.AllConstantModel;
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

public final class AllContactsAddCallback implements Callback<AllConstantModel> {
    /**
     * Controller whose contacts list, context and optional listener this callback reads and
     * changes.
     */
    public final ContactsController callback;

    public AllContactsAddCallback(ContactsController callback) {
        this.callback = callback;
    }

    public void onResponse(@NotNull Call<AllConstantModel> call, @NotNull Response<AllConstantModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");

        Constant.Companion companion = Constant.Companion;
        // A non-200 response dismisses the progress dialog and takes the empty-contacts path.
        // contacts is not cleared.
        if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            androidx.recyclerview.widget.CallbackHelpers.log("AllContactsController addContacts reponse is   ", ((AllConstantModel) response.body()).getStatus(), companion);

            // Cleared before the checks, so after a 200 the list holds either this one reply or
            // nothing.
            this.callback.contacts.clear();
            if (((AllConstantModel) response.body()).getResponse() != null) {
                if (((AllConstantModel) response.body()).getResponse().getUsers() != null) {
                    ArrayList contacts = this.callback.contacts;
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // The whole reply object is stored, not just the users; later lines read the
                    // users back through contacts.get(0).
                    contacts.add((AllConstantModel) body);
                    // An empty list counts as no contacts: a size of 0 skips the database and date
                    // and calls notifyEmptyContactAdded.
                    if (((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers().size() > 0) {
                        companion.showlog("AllContactsController addContacts reponse is size =   " + ((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers().size());
                        UserDataSource userDataSource = new UserDataSource(this.callback.context);
                        userDataSource.open();
                        // The users table is wiped and refilled from the reply, then closed before
                        // the listener runs.
                        userDataSource.cleanUsers();
                        userDataSource.insertUserList(((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers());
                        DatabaseManager.closeDatabase();
                        // The listener is optional; without one, the database and date are still
                        // updated.
                        if (((AllConstantModel) this.callback.contacts.get(0)).getResponse() != null && ((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers() != null && this.callback.listener != null) {
                            AllConstantResponse listener = this.callback.listener;
                            if (listener != null) {
                                listener.onContactAdded(((AllConstantModel) this.callback.contacts.get(0)).getResponse().getUsers());
                            }
                        }

                        // The date is written only after a non-empty list was saved, and it is
                        // formatted with DATE_DD_MMM_YY.
                        Prefrence.Companion.setStringPreference(this.callback.context, this.callback.context.getResources().getString(R.string.pref_contact), companion.getFormatedDate(new Date(), companion.getDATE_DD_MMM_YY()));
                    } else {
                        this.callback.notifyEmptyContactAdded();
                    }
                } else {
                    this.callback.notifyEmptyContactAdded();
                }
            } else {
                this.callback.notifyEmptyContactAdded();
            }
        } else {
            companion.dismissProgressDialog();
            this.callback.notifyEmptyContactAdded();
        }

    }

    /**
     * On a failed call, the request body and error text are logged and the dialog is dismissed.
     * The contacts list and the stored users stay as they were.
     */
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        String logMessage = "AllContactsController addContact onFailure = " + call.request().body() + " error " + t.getMessage();
        companion.showlog(logMessage);
        companion.dismissProgressDialog();
        this.callback.notifyEmptyContactAdded();
    }
}
