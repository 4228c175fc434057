/*
 * Concrete binding for the mute configuration sheet: mapBindings resolves the 26 id-bearing views
 * plus the root, and the constructor passes them to the abstract parent in that parent's parameter
 * order. The layout declares no variables or observable fields. As a result, the dirty flag only
 * marks whether a rebind is pending, and executeBindings just clears it.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class MuteConfigBottomSheetBindingImpl extends MuteConfigBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a slot from 1 to 26 in the bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.ll_top_header, 1);
        sViewsWithIds.put(R.id.nsv_users, 2);
        sViewsWithIds.put(R.id.switch_mute, 3);
        sViewsWithIds.put(R.id.switch_schedule, 4);
        sViewsWithIds.put(R.id.rv_users, 5);
        sViewsWithIds.put(R.id.ll_config_data, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.tab_sun, 8);
        sViewsWithIds.put(R.id.tab_mon, 9);
        sViewsWithIds.put(R.id.tab_tue, 10);
        sViewsWithIds.put(R.id.tab_wed, 11);
        sViewsWithIds.put(R.id.tab_thu, 12);
        sViewsWithIds.put(R.id.tab_fri, 13);
        sViewsWithIds.put(R.id.tab_sat, 14);
        sViewsWithIds.put(R.id.ll_mute_config_on_off, 15);
        sViewsWithIds.put(R.id.sp_mute_config_on_off, 16);
        sViewsWithIds.put(R.id.et_mute_config_time, 17);
        sViewsWithIds.put(R.id.btn_mute_config_add, 18);
        sViewsWithIds.put(R.id.ll_mute_config_bg, 19);
        sViewsWithIds.put(R.id.txt_rule, 20);
        sViewsWithIds.put(R.id.txt_rule_date, 21);
        sViewsWithIds.put(R.id.txt_delete, 22);
        sViewsWithIds.put(R.id.rv_config, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
        sViewsWithIds.put(R.id.btn_save, 25);
        sViewsWithIds.put(R.id.btn_close, 26);
    }

    public MuteConfigBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 is the root slot plus the 26 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MuteConfigBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of its matching id, for example btnClose from slot 26
        // (btn_close) and tabLayout from slot 7. If the map is renumbered without updating these
        // indexes, the parent receives the wrong view or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.google.android.material.tabs.TabItem) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // The root is reached through the parent's bottomSheet field. Its tag is cleared before
        // setRootTag stores this binding on it for later bind lookups.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending and schedules the first pass, which changes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in use; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so notifications never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
