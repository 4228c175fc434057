/*
 * Opens CreateGroupActivity from the given activity through an explicit intent with no extras.
 */
package com.app.aaochat.activities;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class CreateGroupLauncher {
    public static void startCreateGroup(FragmentActivity appCompatActivity) {
        appCompatActivity.startActivity(new Intent(appCompatActivity, CreateGroupActivity.class));
    }
}
