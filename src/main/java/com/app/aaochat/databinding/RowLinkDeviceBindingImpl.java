/*
 * Fills RowLinkDeviceBinding's view fields from a five-slot array built by mapBindings. Pending
 * rebinds are tracked in mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it. No data is bound, so a rebind only resets the flag.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowLinkDeviceBindingImpl extends RowLinkDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs take slots 1 to 4 and slot 0 is the root, which is why mapBindings is given a
        // size of 5.
        sViewsWithIds.put(R.id.imgloginDevice, 1);
        sViewsWithIds.put(R.id.txtBrowserName, 2);
        sViewsWithIds.put(R.id.txtLastActiveTime, 3);
        sViewsWithIds.put(R.id.imgLogoutArrow, 4);
    }

    private long mDirtyFlags = -1L;

    public RowLinkDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowLinkDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root arrives in slot 0 and becomes llLinkDeviceView, so no separate root field is
        // kept. imgLogoutArrow comes first in the superclass's order and is read from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tag is cleared through the root's own field. setRootTag then records this binding
        // there before invalidateAll queues the first rebind.
        this.llLinkDeviceView.setTag(null);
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
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there is nothing else to apply to the views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
