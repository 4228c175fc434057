/*
 * Stand-in for the soft-keyboard menu sample's SoftKeyBoardPopup (vendored, no artifact): a popup
 * with the attachment menu grid (the app's GridMenuAdapter), shown at the bottom of the root view
 * just above the anchor once the keyboard of the edit text is hidden. A tapped item closes the
 * popup and goes to the PopUpClickListener.
 */
package com.github.rifqimfahmi.softkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.customview.widget.GridMenuAdapter;
import com.app.aaochat.customview.widget.MenuItemData;
import com.app.aaochat.customview.widget.MenuItemHolder;

public class SoftKeyBoardPopup extends PopupWindow implements MenuItemHolder {
    public interface PopUpClickListener {
        void onPopUpClicked(MenuItemData menu);
    }

    private final ViewGroup rootView;
    private final EditText editText;
    private final View anchor;
    private final GridMenuAdapter adapter = new GridMenuAdapter();
    private PopUpClickListener listener;

    public SoftKeyBoardPopup(Context context, ViewGroup rootView, EditText editText, View anchor) {
        super(context);
        this.rootView = rootView;
        this.editText = editText;
        this.anchor = anchor;
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.setListener(this);
        grid.setAdapter(adapter);
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setPopUpClickListener(PopUpClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        int[] root = new int[2];
        int[] at = new int[2];
        rootView.getLocationOnScreen(root);
        anchor.getLocationOnScreen(at);
        int aboveAnchor = Math.max(0, root[1] + rootView.getHeight() - at[1]);
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.START, 0, aboveAnchor);
    }

    @Override
    public void dismissPopup(MenuItemData menu) {
        dismiss();
        if (listener != null) listener.onPopUpClicked(menu);
    }

    /** Closes the popup and lets go of the listener (the owner is going away). */
    public void clear() {
        dismiss();
        listener = null;
        adapter.setListener(null);
    }
}
