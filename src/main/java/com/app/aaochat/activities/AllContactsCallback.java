/*
 * Rebuilds the AllContactsActivity contact list in place from the full user list that an
 * AllConstantResponse source delivers. The activity's addMember and isAddContact state decides
 * which users are kept. The current user's own rows are then removed, the progress dialog is
 * dismissed and the contact adapter is told to redraw, because it reads the same list.
 * onContactAdded only null-checks its argument.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.model.Channel;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AllContactsCallback implements AllConstantResponse {
    public final AllContactsActivity activity;

    public AllContactsCallback(AllContactsActivity allContactsActivity) {
        this.activity = allContactsActivity;
    }

    @Override // com.app.aaochat.interFace.AllConstantResponse
    public final void onContactAdded(ArrayList<UserRecentModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
    }

    @Override // com.app.aaochat.interFace.AllConstantResponse
    public final void setAllConstant(ArrayList<UserRecentModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        androidx.recyclerview.widget.CallbackHelpers.log("AllContactsActivity allConstantController  arrayList  ", arrayList.size(), Constant.Companion);
        AllContactsActivity allContactsActivity = this.activity;
        // The list is cleared in place rather than replaced, so the adapter that holds this same
        // list object sees only this response's users once it is notified at the end.
        allContactsActivity.getContactsarrayList().clear();
        // When addMember is TRUE, every received user is kept, unfiltered.
        if (Intrinsics.areEqual(allContactsActivity.getAddMember(), Boolean.TRUE)) {
            allContactsActivity.getContactsarrayList().addAll(arrayList);
        } else if (allContactsActivity.isAddContact() || Intrinsics.areEqual(allContactsActivity.getAddMember(), Boolean.TRUE)) {
            // In this branch addMember is not TRUE, so isAddContact alone leads here; only users
            // whose is_contact is 0 are kept.
            ArrayList<UserRecentModel> contactsarrayList = allContactsActivity.getContactsarrayList();
            Iterable<UserRecentModel> iterable = arrayList;
            ArrayList<UserRecentModel> nonContacts = new ArrayList<>();
            for (UserRecentModel user : iterable) {
                if (user.getIs_contact() == 0) {
                    nonContacts.add(user);
                }
            }
            contactsarrayList.addAll(nonContacts);
        } else {
            // Otherwise all users are added and then the channel's current members are removed
            // with removeAll, which matches through UserRecentModel equality; for example 5 users
            // of whom 2 are channel members leave 3.
            allContactsActivity.getContactsarrayList().addAll(arrayList);
            ArrayList<UserRecentModel> contactsarrayList = allContactsActivity.getContactsarrayList();
            Channel channel = allContactsActivity.getChannelRecentModel().getChannel();
            ArrayList<UserRecentModel> users;
            if (channel != null) {
                users = channel.getUsers();
            } else {
                users = null;
            }
            // A missing channel or a null users list stops here with a NullPointerException.
            Intrinsics.checkNotNull(users);
            contactsarrayList.removeAll(users);
        }
        // Drop the current user from the list
        ArrayList<UserRecentModel> contactsarrayList = allContactsActivity.getContactsarrayList();
        // Matching rows are gathered into a separate list and removed afterwards, because removing
        // from the list while iterating it would throw ConcurrentModificationException.
        Iterable<UserRecentModel> contactsToScan = allContactsActivity.getContactsarrayList();
        ArrayList<UserRecentModel> ownEntries = new ArrayList<>();
        for (UserRecentModel user : contactsToScan) {
            if (user.getUser_id().equals(allContactsActivity.getUserId())) {
                ownEntries.add(user);
            }
        }
        contactsarrayList.removeAll(ownEntries);
        // The adapter shares contactsarrayList: show the new rows, and close callAllContacts' progress dialog.
        Constant.Companion.dismissProgressDialog();
        allContactsActivity.getContactAdapter().notifyDataSetChanged();
    }
}
