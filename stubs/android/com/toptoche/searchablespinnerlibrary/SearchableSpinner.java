/*
 * Stand-in for SearchableSpinner (com.toptoche.searchablespinner, not served): a Spinner that keeps the
 * dialog title and button text the app sets.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    private String mTitle;
    private String mPositiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        mTitle = title;
        setPrompt(title);
    }

    public void setPositiveButton(String text) {
        mPositiveButton = text;
    }
}
