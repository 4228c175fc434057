/*
 * Binds a row layout's views to the fields of RowGroupListBinding without binding any data. The
 * public constructor has mapBindings gather nine views into an array. The private constructor
 * passes them to the superclass and marks the binding dirty. mDirtyFlags then records whether a
 * rebind is due: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it,
 * always under the instance lock.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowGroupListBindingImpl extends RowGroupListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view ID gets its slot in the bindings array. Slot 0 holds the root, so these eight
        // IDs fill slots 1 to 8 and the array needs nine entries.
        sViewsWithIds.put(R.id.linearUserInfo, 1);
        sViewsWithIds.put(R.id.imgUserRecent, 2);
        sViewsWithIds.put(R.id.linearNameGroupList, 3);
        sViewsWithIds.put(R.id.txtUserNameRecent, 4);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 5);
        sViewsWithIds.put(R.id.linearTimeCounter, 6);
        sViewsWithIds.put(R.id.txtTimeRecent, 7);
        sViewsWithIds.put(R.id.txtCounterMessageRecent, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding reads as pending before the first invalidateAll;
     * only zero means nothing is due.
     */
    private long mDirtyFlags = -1L;

    public RowGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast in the superclass's parameter order, not slot order, so slot 2
        // (imgUserRecent in the ID table) goes first. A local field count of 0 matches
        // onFieldChange, which reacts to nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Stores nothing and reports true for any id and any value, null included.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
