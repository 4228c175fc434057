/* Stand-in for SmartMaterialSpinner (com.github.chivorn:smartmaterialspinner, not served): a plain Spinner. */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SmartMaterialSpinner<T> extends Spinner {
    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
