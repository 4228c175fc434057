/*
 * Contact-list callbacks for GroupCallActivity. A tap toggles the contact's is_select flag, then
 * recounts the selected users in the adapter's list. Call buttons are dimmed when nothing is
 * selected, and a fifth selection is undone with a toast. callToUser only logs the action.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.adapter.ContactCallListener;
import com.app.aaochat.adapter.ContactsAdapter;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSelectionListener implements ContactCallListener {
    public final GroupCallActivity activity;

    public ContactSelectionListener(final GroupCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callByChanalList(UserRecentModel userRecentModel) {
        Intrinsics.checkNotNullParameter(userRecentModel, "userRecentModel");
        Constant.Companion.showlog("  AllConstantModel callByChanalList userRecentModel is_select " + userRecentModel.getIs_select());
        // The toggle comes before the count, so the count below includes this tap.
        userRecentModel.setIs_select(!userRecentModel.getIs_select());

        List selectedUsers = null;
        Integer selectedCount = null;
        ContactsAdapter contactAdapter = activity.getContactAdapter();
        if (contactAdapter != null) {
            List userList = contactAdapter.getUserList();
            if (userList != null) {
                // Keeps the users whose is_select is true; a null is_select throws at the check
                // inside the loop.
                Iterable source = userList;
                List destination = new ArrayList();
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Boolean shouldAdd = ((UserRecentModel)next).getIs_select();
                    Intrinsics.checkNotNullExpressionValue(shouldAdd, "user.is_select");
                    if (shouldAdd) {
                        destination.add(next);
                    }
                }
                selectedUsers = destination;
            }
        }

        List finalSelectedUsers = selectedUsers;
        // With no adapter or no list, selectedCount stays null and checkNotNull throws.
        selectedCount = finalSelectedUsers != null ? finalSelectedUsers.size() : null;
        Intrinsics.checkNotNull(selectedCount);
        // Full opacity on both call buttons once at least one user is selected, half opacity when
        // none is.
        if (selectedCount > 0) {
            activity.getBinding().txtVoiceCall.setAlpha(1.0f);
            activity.getBinding().txtVideoCall.setAlpha(1.0f);
        } else {
            activity.getBinding().txtVoiceCall.setAlpha(0.5f);
            activity.getBinding().txtVideoCall.setAlpha(0.5f);
        }

        // With four selected, a fifth tap makes the size 5; the toggle is undone so the user is
        // deselected again, but the button alpha set above used the count of 5.
        if (finalSelectedUsers.size() > 4) {
            Toast.makeText(activity, "You can select up to 4 participants", 0).show();
            userRecentModel.setIs_select(!userRecentModel.getIs_select());
        }

        RecyclerView.Adapter adapter = activity.getContactAdapter();
        if (adapter != null) {
            // Redraws every row so each checkbox matches the is_select flags.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void callToUser(UserRecentModel userRecentModel, String action) {
        Intrinsics.checkNotNullParameter(userRecentModel, "userRecentModel");
        Intrinsics.checkNotNullParameter(action, "action");
        Constant.Companion.showlog("  AllConstantModel callByChanalList userRecentModel action " + action);
    }
}
