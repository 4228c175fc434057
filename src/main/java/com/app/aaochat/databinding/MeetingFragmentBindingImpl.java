/*
 * Concrete binding for meeting_fragment: mapBindings fills a 16-slot array from resource ids and
 * include declarations. The private constructor hands the slots to the parent's fields and keeps
 * the plain LinearLayout in slot 1 for itself. The two included layouts become child bindings,
 * which this class registers, invalidates, checks for pending work and executes in step with
 * itself. A change reported by a child arrives through onFieldChange keyed by local field id and
 * sets one bit in mDirtyFlags. With no variables bound, executeBindings only clears the flags and
 * runs the children.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class MeetingFragmentBindingImpl extends MeetingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen entries, one per binding slot. The view in slot 1 holds the edittext_layout
        // include, bound into slot 4; the view in slot 2 holds the toolbar_main include, bound
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"edittext_layout"},
            new int[] {4},
            new int[] {R.layout.edittext_layout});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_main"},
            new int[] {3},
            new int[] {R.layout.toolbar_main});
        // Slots 5 to 15 are found by resource id; slots 0 to 4 come from the root, the two tagged
        // containers and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarMyGroup, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.ll_main_meeting, 7);
        sViewsWithIds.put(R.id.ll_new_meeting, 8);
        sViewsWithIds.put(R.id.ll_join, 9);
        sViewsWithIds.put(R.id.ll_meetings, 10);
        sViewsWithIds.put(R.id.ll_meeting_schedule, 11);
        sViewsWithIds.put(R.id.meeting_day, 12);
        sViewsWithIds.put(R.id.nsv_meeting, 13);
        sViewsWithIds.put(R.id.recycleViewMeeting, 14);
        sViewsWithIds.put(R.id.tv_search, 15);
    }
    /**
     * The slot 1 container of the edittext include, kept here because the parent class has no
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MeetingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MeetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 tracks includeToolBarMain and id 1 tracks
        // includeEditTextLayout, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[4]
            , (com.app.aaochat.databinding.ToolbarMainBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Links each child binding to this one so that its changes come back here as local field
        // events.
        setContainedBinding(this.includeEditTextLayout);
        setContainedBinding(this.includeToolBarMain);
        // Clears the tags used to find these three views during mapping.
        this.linearMyGroup.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarMyGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 and 0x2 are kept for the two children's change
                // events.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts.
        includeToolBarMain.invalidateAll();
        includeEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole fragment, even when this
        // binding's own flags are clear.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index registered through the constructor: 0 for the toolbar include
        // and 1 for the edittext include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBarMain((com.app.aaochat.databinding.ToolbarMainBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBarMain(com.app.aaochat.databinding.ToolbarMainBinding IncludeToolBarMain, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty, with bit 0x1; any other field id returns
            // false and leaves the flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeEditTextLayout(com.app.aaochat.databinding.EdittextLayoutBinding IncludeEditTextLayout, int fieldId) {
        switch (fieldId) {
            // Same rule as the toolbar handler, but it sets bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so that observers inside the included layouts follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolBarMain.setLifecycleOwner(lifecycleOwner);
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a bit set during
            // execution survives and hasPendingBindings still reports it.
            mDirtyFlags = 0;
        }
        // Drives both children from this pass, the toolbar first and then the edittext.
        executeBindingsOn(includeToolBarMain);
        executeBindingsOn(includeEditTextLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
