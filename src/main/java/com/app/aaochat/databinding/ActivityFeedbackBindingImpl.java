/*
 * Resolves the feedback screen's views into ActivityFeedbackBinding's fields and tracks a single
 * invalidate-all bit. There are no includes and no observed fields, so onFieldChange always
 * returns false and executeBindings only clears the mask. As a result, hasPendingBindings turns
 * false after the first pass and stays false until invalidateAll runs again.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is built.
        sIncludes = null;
        // The five non-root views are stored by id at indices 1 to 5; the root takes index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.app_bar, 1);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.toolbar, 2);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.et_feedback, 3);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btnClose, 4);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btn_send_feedback, 5);
    }

    /**
     * Set to -1 so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the mapping tag on the root layout; setRootTag then records this binding on root.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view here is bound to data.
            mDirtyFlags = 0;
        }
    }
}
