/*
 * Binds the views of an inflated fragment layout to the typed fields of FragmentAllContactBinding
 * and keeps two nested bindings, one for the toolbar and one for the edit text, in step with it.
 * The public constructor walks the root view into an eight-slot array. The private constructor
 * casts those slots into the superclass fields and schedules a first binding pass. Pending work is
 * held in mDirtyFlags: 0x1 after a toolbar change, 0x2 after an edit-text change and 0x4 after a
 * full invalidation.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAllContactBindingImpl extends FragmentAllContactBinding {

    /**
     * Tells mapBindings which slots hold nested bindings; the size 8 matches the array the
     * constructor receives.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id instead; the constructor's casts make slot 5 a RecyclerView, slot 6 a
     * ProgressBar and slot 7 an AppCompatTextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the AppBarLayout, contains one included edittext_layout whose binding goes into
        // slot 4; slot 2, the Toolbar, contains toolbar_main, which is bound into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"edittext_layout"},
            new int[] {4},
            new int[] {com.sndkcorp.aaochat.R.layout.edittext_layout});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_main"},
            new int[] {3},
            new int[] {com.sndkcorp.aaochat.R.layout.toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewAllConstant, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.contentLoadingProgressBar, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtNoContactFound, 7);
    }

    public FragmentAllContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAllContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: field 0 is the toolbar binding and field 1 the
        // edit-text binding, matching onFieldChange. A slot holding any other type throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[4]
            , (com.app.aaochat.databinding.ToolbarMainBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.appBarAllConstant.setTag(null);
        // Makes each nested binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeEditTextLayout);
        setContainedBinding(this.includeToolBarMain);
        this.linearAllConstant.setTag(null);
        this.toolbarAllConstant.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x4 and schedules a pass, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Neither change handler sets bit 0x4. Both nested bindings are invalidated before the
        // rebind request, so one pass refreshes all three.
        includeToolBarMain.invalidateAll();
        includeEditTextLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked first; after that, pending work in either nested binding also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolBarMain.hasPendingBindings()) {
            return true;
        }
        if (includeEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is kept here: every id is accepted and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolBarMain.setLifecycleOwner(lifecycleOwner);
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any local field id other than 0 or 1 returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBarMain((com.app.aaochat.databinding.ToolbarMainBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; fieldId 5, for example, changes nothing and
     * returns false.
     */
    private boolean onChangeIncludeToolBarMain(com.app.aaochat.databinding.ToolbarMainBinding IncludeToolBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEditTextLayout(com.app.aaochat.databinding.EdittextLayoutBinding IncludeEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are cleared before the nested bindings run, so a change that arrives during the pass
     * leaves its bit set for the next one. No expressions are bound at this level.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar binding is refreshed before the edit-text binding.
        executeBindingsOn(includeToolBarMain);
        executeBindingsOn(includeEditTextLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
