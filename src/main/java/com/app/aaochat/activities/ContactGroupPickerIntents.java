/*
 * Builds the Intent that starts ContactGroupPickerActivity, putting the four mode flags and any
 * given user and group lists as extras under keys from Constant. When both selection lists are
 * present but empty and a message is given, it also adds the message and its channel type.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ContactGroupPickerIntents {

    public static Intent buildIntent(Context context, boolean fromMeeting, boolean isSchedule, boolean isEdit, boolean isCreate, ArrayList userList, ArrayList selectedUsers, ArrayList selectedGroups, Message message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ContactGroupPickerActivity.class);
        Constant.Companion companion = Constant.Companion;
        intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_fromMeeting(), fromMeeting);
        intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_isSchedule(), isSchedule);
        intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_isEdit(), isEdit);
        intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_isCreate(), isCreate);
        // A null list is left out rather than put as a null extra, so the receiving side finds the
        // key absent.
        if (userList != null) {
            intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_userList(), userList);
        }
        if (selectedUsers != null) {
            intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_selectedUsers(), selectedUsers);
        }
        if (selectedGroups != null) {
            intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_selectedGroups(), selectedGroups);
        }
        // Example: empty selectedUsers and selectedGroups with a message adds both channel extras,
        // while one selected user, a null list or a null message skips them.
        if (selectedGroups != null && selectedUsers != null && selectedGroups.size() == 0 && selectedUsers.size() == 0 && message != null) {
            String key = companion.getContactGroupPickerActivity_intentData_key_channelType();
            Channel channel = message.getChannel();
            // A message without a channel throws NullPointerException here, after all the earlier
            // extras have been set.
            Intrinsics.checkNotNull(channel);
            intent.putExtra(key, channel.getChannelType());
            intent.putExtra(companion.getContactGroupPickerActivity_intentData_key_channelRecentModel(), message);
        }
        return intent;
    }
}
