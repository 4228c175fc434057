/*
 * Receives the full user list for ForwardActivity and replaces the activity's contacts with what
 * getMessageFrom returns for that list. It then calls getRecentContacts and changeSelectedList, in
 * that order. onContactAdded only null-checks its argument.
 */
package com.app.aaochat.activities;

import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.model.UserRecentModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardContactsCallback implements AllConstantResponse {
    public final ForwardActivity activity;

    public ForwardContactsCallback(ForwardActivity forwardActivity) {
        this.activity = forwardActivity;
    }

    @Override // com.app.aaochat.interFace.AllConstantResponse
    public final void onContactAdded(ArrayList<UserRecentModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
    }

    @Override // com.app.aaochat.interFace.AllConstantResponse
    public final void setAllConstant(ArrayList<UserRecentModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        ForwardActivity forwardActivity = this.activity;
        // Clearing and refilling keeps the same list object, so any holder of contactsarrayList
        // sees the new contents.
        forwardActivity.getContactsarrayList().clear();
        forwardActivity.getContactsarrayList().addAll(forwardActivity.getMessageFrom(arrayList));
        // Both calls follow the refill, so they run with the new contacts already in place.
        forwardActivity.getRecentContacts();
        forwardActivity.changeSelectedList();
    }
}
