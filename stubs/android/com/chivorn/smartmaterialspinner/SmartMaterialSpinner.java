/*
 * Stand-in for SmartMaterialSpinner (com.github.chivorn:smartmaterialspinner, not served): a Spinner
 * that takes its items as a list and colours the selected item's text.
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
                return view;
            }
        });
    }

    public void setSelectedItemListColor(int color) {
        mSelectedColor = color;
        requestLayout();
    }

    public void clearSelection() {
        setSelection(0);
    }
}
