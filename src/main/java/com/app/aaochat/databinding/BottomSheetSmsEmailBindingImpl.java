/*
 * Builds the bottom sheet binding from a view tree. Five child ids get slots 1 to 5, and
 * mapBindings fills a six-slot array with the root at slot 0. The private constructor hands each
 * slot to the matching superclass field in parameter order rather than slot order. With no
 * variables, the rebind cycle only sets and clears the dirty flag.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class BottomSheetSmsEmailBindingImpl extends BottomSheetSmsEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example lblTitle gets slot 1, so bindings[1] is passed fourth, into the lblTitle
        // parameter.
        sViewsWithIds.put(R.id.lblTitle, 1);
        sViewsWithIds.put(R.id.llSMS, 2);
        sViewsWithIds.put(R.id.lblSMS, 3);
        sViewsWithIds.put(R.id.llEMAIL, 4);
        sViewsWithIds.put(R.id.lblEmail, 5);
    }

    public BottomSheetSmsEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSmsEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root LinearLayout becomes bottomSheet; its mapping tag is cleared so setRootTag can
        // attach this binding to it.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, which is enough to make hasPendingBindings true before
                // requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binds nothing to views; clearing the flag only ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
