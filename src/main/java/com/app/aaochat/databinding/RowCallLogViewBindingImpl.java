/*
 * Concrete binding for the call log row. The public constructor walks the view tree once with
 * mapBindings into an eleven-slot array, the private constructor casts each slot into the matching
 * parent field, and the root LinearLayout is kept separately. After that the object only tracks
 * whether a rebind is pending: invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class RowCallLogViewBindingImpl extends RowCallLogViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is reserved for the root, so the
        // ten children take 1 through 10 and mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.txtUserNameRecent, 2);
        sViewsWithIds.put(R.id.iv_pin, 3);
        sViewsWithIds.put(R.id.txtTeam, 4);
        sViewsWithIds.put(R.id.iv_in_out, 5);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 6);
        sViewsWithIds.put(R.id.txtTimeRecent, 7);
        sViewsWithIds.put(R.id.iv_audio, 8);
        sViewsWithIds.put(R.id.iv_video, 9);
        sViewsWithIds.put(R.id.iv_group_info, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowCallLogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowCallLogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so slots are read out of order; for example
        // ivAudio takes bindings[8] and ivGroupInfo takes bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field exists whose
        // change could call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; no expressions are evaluated, so the views keep whatever
        // callers set on them through the fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
