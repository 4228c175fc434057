/*
 * One listener type serving two roles: a PopupMenu item click on StarMessageActivity and an
 * accessibility command on SideSheetBehavior. owner must be the type that the called role casts
 * to, and value is passed through unchanged.
 */
package com.app.aaochat.activities;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StarMessageMenuListener implements PopupMenu.OnMenuItemClickListener, AccessibilityViewCommand {
    public final Object owner;
    public final int value;

    public StarMessageMenuListener(Object owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean returned tells PopupMenu whether the click was handled.
        return StarMessageActivity.onPopupMenuItemSelected((StarMessageActivity) this.owner, this.value, menuItem);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.b((SideSheetBehavior) this.owner, this.value, view, commandArguments);
    }
}
