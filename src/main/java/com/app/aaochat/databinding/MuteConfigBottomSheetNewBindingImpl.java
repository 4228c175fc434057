/*
 * Builds the concrete binding for mute_config_bottom_sheet_new. A static table maps each view id
 * to a slot in a 35-element array, the public constructor has mapBindings fill that array by
 * walking the inflated tree, and the private constructor passes the slots to the parent's fields.
 * Rebinding is tracked by mDirtyFlags under the object's lock: invalidateAll marks it dirty and
 * requests a rebind, hasPendingBindings reports whether it is dirty, and executeBindings clears
 * it. There are no variables or observed fields, so a rebind writes nothing to any view.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sndkcorp.aaochat.R;

public class MuteConfigBottomSheetNewBindingImpl extends MuteConfigBottomSheetNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so the include table passed to mapBindings is null.
        sIncludes = null;
        // Holds slots 1 to 34 for views found by id; slot 0 is kept for the root, which is why the
        // array size given to mapBindings is 35, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_root, 1);
        sViewsWithIds.put(R.id.constraintLayout_upper, 2);
        sViewsWithIds.put(R.id.constraintLayout_header, 3);
        sViewsWithIds.put(R.id.constraintLayout_view, 4);
        sViewsWithIds.put(R.id.constraintLayout_permanentMute, 5);
        sViewsWithIds.put(R.id.appCompatTextView, 6);
        sViewsWithIds.put(R.id.switch_mute, 7);
        sViewsWithIds.put(R.id.constraintLayout_scheduleMute, 8);
        sViewsWithIds.put(R.id.appCompatTextView_scheduleMute_label, 9);
        sViewsWithIds.put(R.id.switch_scheduleMute, 10);
        sViewsWithIds.put(R.id.rv_users, 11);
        sViewsWithIds.put(R.id.constraintLayout_configData, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.tab_sun, 14);
        sViewsWithIds.put(R.id.tab_mon, 15);
        sViewsWithIds.put(R.id.tab_tue, 16);
        sViewsWithIds.put(R.id.tab_wed, 17);
        sViewsWithIds.put(R.id.tab_thu, 18);
        sViewsWithIds.put(R.id.tab_fri, 19);
        sViewsWithIds.put(R.id.tab_sat, 20);
        sViewsWithIds.put(R.id.ll_mute_config_on_off, 21);
        sViewsWithIds.put(R.id.relativeLayout2, 22);
        sViewsWithIds.put(R.id.sp_mute_config_on_off, 23);
        sViewsWithIds.put(R.id.linearLayout4, 24);
        sViewsWithIds.put(R.id.et_mute_config_time, 25);
        sViewsWithIds.put(R.id.btn_mute_config_add, 26);
        sViewsWithIds.put(R.id.ll_mute_config_bg, 27);
        sViewsWithIds.put(R.id.txt_rule, 28);
        sViewsWithIds.put(R.id.txt_rule_date, 29);
        sViewsWithIds.put(R.id.txt_delete, 30);
        sViewsWithIds.put(R.id.rv_config, 31);
        sViewsWithIds.put(R.id.constraintLayout_buttons, 32);
        sViewsWithIds.put(R.id.btn_save, 33);
        sViewsWithIds.put(R.id.btn_close, 34);
    }

    public MuteConfigBottomSheetNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.btn_close maps to 34 in sViewsWithIds, so that Button lands in
        // bindings[34] and later becomes btnClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private MuteConfigBottomSheetNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order. bindings[0], the root,
        // goes to bottomSheetLayout, and the tab items come from slots 19, 15, 20, 14, 18, 16 and
        // 17 for Fri, Mon, Sat, Sun, Thu, Tue and Wed. The observed field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.google.android.material.tabs.TabItem) bindings[15]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            , (com.google.android.material.tabs.TabItem) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[16]
            , (com.google.android.material.tabs.TabItem) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        );
        // Clears the plain tag on the root view; the binding is attached through setRootTag on the
        // next line instead.
        this.bottomSheetLayout.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view, for
        // example with DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with the reads in hasPendingBindings and
        // the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // leaves 0x1 in the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so the value is discarded and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count is 0, so no observable field is registered and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0; no expression targets any view, so nothing else needs
            // writing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
