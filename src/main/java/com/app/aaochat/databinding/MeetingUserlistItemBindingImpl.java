/*
 * Concrete binding for the meeting row layout: it finds the five id-bearing views plus the root
 * LinearLayout and passes them to the abstract parent. The layout declares no variables or
 * observable fields, so the dirty flag only records whether a rebind is pending. executeBindings
 * has no view updates to apply.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class MeetingUserlistItemBindingImpl extends MeetingUserlistItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its slot in the bindings array that mapBindings fills. Slot 0 belongs to
        // the root LinearLayout.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.txtUserNameRecent, 2);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 3);
        sViewsWithIds.put(R.id.txtAddContact, 4);
        sViewsWithIds.put(R.id.txtRemoveContact, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeetingUserlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root slot plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeetingUserlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers, not the parent's parameter order. For example,
        // txtAddContact comes from slot 4 and txtUserNameRecent from slot 2, so renumbering the
        // map means updating these indexes.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag first; setRootTag then stores this binding on the root so
        // later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending and schedules the first, empty, pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; any non-zero value means a rebind is pending.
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
        // Returns true for any variable id and stores nothing, because the layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag, since there are no bound expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
