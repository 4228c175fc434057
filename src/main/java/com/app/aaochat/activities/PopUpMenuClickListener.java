/*
 * Turns a tap on a soft-keyboard popup menu item into a picker request on ChatMessageActivity. It
 * logs the item name and passes that same name to openPicker.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;
import com.app.aaochat.customview.widget.MenuItemData;
import com.github.rifqimfahmi.softkeyboard.widget.SoftKeyBoardPopup;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpMenuClickListener implements SoftKeyBoardPopup.PopUpClickListener {

    public final ChatMessageActivity activity;

    public PopUpMenuClickListener(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override
    public void onPopUpClicked(MenuItemData menu) {
        // A null menu throws here, before anything is logged or opened.
        Intrinsics.checkNotNullParameter(menu, "menu");

        Constant.Companion.showlog("chatMessageActivity onPopUpClicked menu.name => " + menu.name);

        activity.openPicker(menu.name);
    }

}
