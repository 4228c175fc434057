/*
 * Concrete binding for the group call layout. The layout includes edittext_layout and binds no
 * variables. Its root has no id, so the root is kept in the private mboundView0, while the include
 * and five id-bearing views go to the parent. After construction, this binding and its child share
 * dirty state. invalidateAll and executeBindings pass through to includeEditTextLayout, a pending
 * child counts as pending here, and the child's change notices arrive as local field 0 and set bit
 * 0x1.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityGroupCallBindingImpl extends ActivityGroupCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0 and its binding takes slot 1. The size 7 equals the slot
        // count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"edittext_layout"},
            new int[] {1},
            new int[] {R.layout.edittext_layout});
        // Plain views take slots 2 to 6, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txt_voice_call, 3);
        sViewsWithIds.put(R.id.txt_video_call, 4);
        sViewsWithIds.put(R.id.txt_no_resut_group_call, 5);
        sViewsWithIds.put(R.id.recycleViewRecent, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, include 1, toolbar 2, txt_voice_call 3, txt_video_call 4,
        // txt_no_resut_group_call 5, recycleViewRecent 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots arrive in the parent's parameter order. For example, txtVoiceCall is slot 3 but is
        // the last argument, after slot 4 (txtVideoCall).
        super(bindingComponent, root, 1
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the include's container, so the include's rebinds run through here.
        setContainedBinding(this.includeEditTextLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once captured. setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, and the child is invalidated too.
                mDirtyFlags = 0x2L;
        }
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
        // Work pending in the child counts as pending here.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the child, so both follow one lifecycle.
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEditTextLayout(com.app.aaochat.databinding.EdittextLayoutBinding IncludeEditTextLayout, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true. Other ids return false
        // with no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock, and then the child runs its own bindings.
        executeBindingsOn(includeEditTextLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEditTextLayout
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
