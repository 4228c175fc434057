/*
 * Runs work against ContactGroupPickerActivity. Each instance holds the activity and a kind, and
 * run() passes the activity to one of the activity's static methods chosen by that kind. These
 * cover the contact, checked-contact, meeting-contact and group adapters, the local group reload
 * and group filtering.
 */
package com.app.aaochat.activities;

public final class ContactGroupPickerRunnable implements Runnable {
    public final int kind;
    public final ContactGroupPickerActivity activity;

    public ContactGroupPickerRunnable(ContactGroupPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ContactGroupPickerActivity contactGroupPickerActivity = this.activity;
        // The kind is read at each run, so running the same instance twice performs the same step
        // twice.
        switch (kind) {
            case 0:
                ContactGroupPickerActivity.applyCheckedContactAdapter(contactGroupPickerActivity);
                return;
            case 1:
                ContactGroupPickerActivity.applyContactAdapter(contactGroupPickerActivity);
                return;
            case 2:
                ContactGroupPickerActivity.reloadLocalGroups(contactGroupPickerActivity);
                return;
            case 3:
                ContactGroupPickerActivity.applyInitialAdapter(contactGroupPickerActivity);
                return;
            case 4:
                ContactGroupPickerActivity.applyGroupAdapter(contactGroupPickerActivity);
                return;
            case 5:
                ContactGroupPickerActivity.applyMeetingContactAdapter(contactGroupPickerActivity);
                return;
            case 6:
                ContactGroupPickerActivity.applyGroupAdapterView(contactGroupPickerActivity);
                return;
            case 7:
                ContactGroupPickerActivity.refreshGroupFilter(contactGroupPickerActivity);
                return;
            // Any kind outside 0 to 7, including negative values, requests contact permission, so
            // an out-of-range kind never fails but lands here.
            default:
                ContactGroupPickerActivity.requestContactPermission(contactGroupPickerActivity);
                return;
        }
    }
}
