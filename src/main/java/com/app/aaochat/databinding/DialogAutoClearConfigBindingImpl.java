/*
 * Builds the dialog_auto_clear_config binding. sViewsWithIds gives each of 12 view ids a slot, and
 * mapBindings collects the views into a 13-slot array with the root LinearLayout in slot 0. The
 * private constructor then casts every slot to its field type. The layout binds no data, so the
 * lone dirty bit only records whether a rebind has been requested. invalidateAll sets it and
 * schedules the rebind, and executeBindings clears it, both under the instance lock.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class DialogAutoClearConfigBindingImpl extends DialogAutoClearConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 12 in this table's order, not in field order: switch_auto_clear is 1 and
        // btn_save is 12. The constructor therefore passes bindings[11] and bindings[12] first,
        // because btnCancel and btnSave lead its parameter list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_auto_clear, 1);
        sViewsWithIds.put(R.id.rg_days, 2);
        sViewsWithIds.put(R.id.radioButton1, 3);
        sViewsWithIds.put(R.id.radioButton3, 4);
        sViewsWithIds.put(R.id.radioButton5, 5);
        sViewsWithIds.put(R.id.radioButton10, 6);
        sViewsWithIds.put(R.id.radioButton15, 7);
        sViewsWithIds.put(R.id.radioButtonCustom, 8);
        sViewsWithIds.put(R.id.ll_custom_view, 9);
        sViewsWithIds.put(R.id.edt_days, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAutoClearConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found at that id, or it throws ClassCastException here.
     * For example, radioButton10 comes from slot 6, which the table gives to the radioButton10 id.
     */
    private DialogAutoClearConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty flags to exactly bit 0, dropping any other bits, then asks ViewDataBinding to
     * schedule executeBindings.
     */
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
        return false;
    }

    @Override
    public void executeBindings() {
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
