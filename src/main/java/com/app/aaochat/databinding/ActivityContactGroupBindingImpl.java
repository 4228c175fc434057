/*
 * Binds the contact-and-group screen's inflated view tree to the typed fields of
 * ActivityContactGroupBinding, and keeps its two included layouts, the toolbar and the edit-text
 * row, in step with it. The static tables tell mapBindings where each view lands in an 18-slot
 * array, and the private constructor casts those slots into the superclass fields. A bit mask in
 * mDirtyFlags, read and written under the instance lock, records what needs rebinding.
 * invalidateAll, setLifecycleOwner and executeBindings each forward their work to both included
 * bindings as well.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContactGroupBindingImpl extends ActivityContactGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, one per view listed here: 0 to 2 are the root, toolbar and inner
        // LinearLayout, 3 and 4 hold the included bindings, and 5 to 17 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar_main layout sits inside the view at index 1, and its binding object is
        // stored at index 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_main"},
            new int[] {3},
            new int[] {com.sndkcorp.aaochat.R.layout.toolbar_main});
        // edittext_layout sits inside the LinearLayout at index 2, and its binding is stored at
        // index 4.
        sIncludes.setIncludes(2, 
            new String[] {"edittext_layout"},
            new int[] {4},
            new int[] {com.sndkcorp.aaochat.R.layout.edittext_layout});
        // mapBindings looks up each resource id and stores the view at the paired index. The
        // constructor casts by the same indices, so a change on one side alone casts the wrong
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.appBarAllConstant, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.llTabView, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.rlvContactView, 7);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtContactsBadge, 8);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtContacs, 9);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.viewContacs, 10);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.rlvGroupView, 11);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtGroupsBadge, 12);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtGroups, 13);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.viewGroups, 14);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleContactPicker, 15);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.tv_search, 16);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.contentLoadingProgressBar, 17);
    }
    /**
     * Holds the container of the included edit-text layout, which the superclass has no field for.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * first narrows the mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 18-element array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityContactGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[17]
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[4]
            , (com.app.aaochat.databinding.ToolbarMainBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // Marks each include as contained in this binding, so a rebind the include requests is
        // routed through this parent.
        setContainedBinding(this.includeEditTextLayout);
        setContainedBinding(this.includeToolBarMain);
        // Clears the tags left on these views by mapping; setRootTag then stores this binding on
        // root so bind can find it later.
        this.linearAllConstant.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarAllConstant.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate-all bit 0x4, which covers
                // the two include bits.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty state, so they are invalidated explicitly
        // before the rebind is requested.
        includeToolBarMain.invalidateAll();
        includeEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own mask first and then each include, returning true at the
            // first one with pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so lifecycle-aware expressions in both includes observe the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolBarMain.setLifecycleOwner(lifecycleOwner);
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar include and 1 is the edit-text include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBarMain((com.app.aaochat.databinding.ToolbarMainBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBarMain(com.app.aaochat.databinding.ToolbarMainBinding IncludeToolBarMain, int fieldId) {
        // Only fieldId 0 sets bit 0x1. For example, a call with fieldId 3 returns false and leaves
        // the mask unchanged.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes are bound, so a change that arrives during
            // the pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, as part of this pass, rather than in a
        // separate frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolBarMain);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEditTextLayout);
    }
    /* flag mapping
        flag 0 (0x1L): includeToolBarMain
        flag 1 (0x2L): includeEditTextLayout
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
