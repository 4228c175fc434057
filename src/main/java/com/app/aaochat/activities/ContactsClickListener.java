/*
 * Reacts to taps in the contacts list of AllContactsActivity. An action tap whose action equals
 * the adapter's add action, ignoring case, adds that contact. A row tap toggles the contact's
 * selection when the activity is adding members or is not in add-contact mode. It then moves every
 * selected contact to the top of the activity's list and redraws the adapter.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.adapter.ContactCallListener;
import com.app.aaochat.adapter.ContactsAdapter;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ContactsClickListener implements ContactCallListener {
    public final AllContactsActivity allContactsActivity;
    public ContactsClickListener(AllContactsActivity activity) {
        this.allContactsActivity = activity;
    }
    @Override
    public void callToUser(UserRecentModel model, String str) {
        Constant.Companion instance = Constant.Companion;
        StringBuilder sb = new StringBuilder();
        sb.append("  AllConstantModel callByChanalList userRecentModel action ");
        sb.append(str);
        instance.showlog(sb.toString());
        if (kotlin.text.StringsKt.equals(str, instance.getContactsAdapter_click_action_add(), true)) {
            this.allContactsActivity.addContact(model);
        }
    }
    @Override
    public void callByChanalList(UserRecentModel model) {
        Constant.Companion instance = Constant.Companion;
        instance.showlog("  AllConstantModel callByChanalList   ");
        // getAddMember may be null, which Objects.equals treats as not TRUE. In add-contact mode
        // without addMember, a tap leaves the selection unchanged, but the list is still reordered
        // and redrawn.
        if (Objects.equals(this.allContactsActivity.getAddMember(), Boolean.TRUE)) {
            model.setIs_select(!model.getIs_select());
        } else {
            AllContactsActivity allContactsActivity2 = this.allContactsActivity;
            if (!allContactsActivity2.isAddContact()) {
                model.setIs_select(!model.getIs_select());
            }
        }
        ContactsAdapter contactAdapter = this.allContactsActivity.getContactAdapter();
        // A missing adapter makes iterable null and requireNonNull throws, so the adapter must be
        // set before any row tap arrives.
        Iterable<UserRecentModel> iterable = contactAdapter != null ? contactAdapter.getUserList() : null;
        Objects.requireNonNull(iterable);
        Collection<UserRecentModel> arrayList = new ArrayList<>();
        Iterator<UserRecentModel> it = iterable.iterator();
        while (it.hasNext()) {
            UserRecentModel next = it.next();
            if (Objects.equals(next.getIs_select(), Boolean.TRUE)) {
                arrayList.add(next);
            }
        }
        List<UserRecentModel> list = (List<UserRecentModel>) arrayList;
        // Move the selected contacts to the top of the list
        if (list.size() > 0) {
            arrayList = new ArrayList<>();
            for (UserRecentModel next2 : list) {
                if (Objects.equals(next2.getIs_select(), Boolean.TRUE)) {
                    arrayList.add(next2);
                }
            }
            list = (List<UserRecentModel>) arrayList;
            this.allContactsActivity.getContactsarrayList().removeAll(list);
            this.allContactsActivity.getContactsarrayList().addAll(0, list);
            ContactsAdapter contactAdapter2 = this.allContactsActivity.getContactAdapter();
            if (contactAdapter2 != null) {
                contactAdapter2.setUserList(this.allContactsActivity.getContactsarrayList());
            }
        }
        // The adapter is notified even when nothing was reordered, so a deselection still redraws
        // the rows.
        RecyclerView.Adapter contactAdapter3 = this.allContactsActivity.getContactAdapter();
        if (contactAdapter3 != null) {
            contactAdapter3.notifyDataSetChanged();
        }
    }
}
