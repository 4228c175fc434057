/*
 * Stand-in for SmartMaterialSpinner (com.github.chivorn:smartmaterialspinner, not served): a Spinner
 * that takes its items as a list and colours the selected item's text. Nothing is chosen until the
 * user picks an item (the position is -1 and no name shows), and clearSelection() returns to that.
 */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class SmartMaterialSpinner<T> extends Spinner {
    private int mSelectedColor = 0;
    private boolean mChosen = false;

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<T> items) {
        setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_spinner_dropdown_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (mSelectedColor != 0 && view instanceof TextView) {
                    ((TextView) view).setTextColor(mSelectedColor);
                }
                if (!mChosen && view instanceof TextView) ((TextView) view).setText("");
                return view;
            }
        });
    }

    public void setSelectedItemListColor(int color) {
        mSelectedColor = color;
        requestLayout();
    }

    /** A pick from the list; the item chosen before a clear is chosen again by picking it. */
    @Override
    public void setSelection(int position) {
        boolean same = !mChosen && position == super.getSelectedItemPosition();
        mChosen = true;
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
    }

    @Override
    public int getSelectedItemPosition() {
        return mChosen ? super.getSelectedItemPosition() : INVALID_POSITION;
    }

    public void clearSelection() {
        mChosen = false;
        requestLayout();
    }
}
