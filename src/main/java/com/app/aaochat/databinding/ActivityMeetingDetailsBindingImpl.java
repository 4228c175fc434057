/*
 * Concrete binding for activity_meeting_details that maps the view tree into a 34-slot array once
 * and passes those slots to the parent's fields. Rebinding is forwarded to the included chat
 * toolbar binding. With no variables or expressions of its own, mDirtyFlags only tracks whether a
 * pass is due. invalidateAll and onFieldChange set bits, and executeBindings clears them under the
 * instance lock before running the include.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityMeetingDetailsBindingImpl extends ActivityMeetingDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (toolbarStar) contains an include of chat_toolbar whose binding goes into slot 2;
        // 34 is the slot count also passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar"},
            new int[] {2},
            new int[] {R.layout.chat_toolbar});
        // Ids map to slots 3 through 33; slot 0 is the ConstraintLayout root, which is kept
        // privately as mboundView0 rather than exposed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.edt_subject, 4);
        sViewsWithIds.put(R.id.llRepeatDisplayView, 5);
        sViewsWithIds.put(R.id.txtlblRepeat, 6);
        sViewsWithIds.put(R.id.llMeetingID, 7);
        sViewsWithIds.put(R.id.txtMeetingID, 8);
        sViewsWithIds.put(R.id.llRepeatView, 9);
        sViewsWithIds.put(R.id.edt_repeat, 10);
        sViewsWithIds.put(R.id.llRepeatDuration, 11);
        sViewsWithIds.put(R.id.lblRepeatDuration, 12);
        sViewsWithIds.put(R.id.spRepeatWeekly, 13);
        sViewsWithIds.put(R.id.spRepeatMonthly, 14);
        sViewsWithIds.put(R.id.txtRepeatYear, 15);
        sViewsWithIds.put(R.id.llTimeZone, 16);
        sViewsWithIds.put(R.id.rl_timezonespinner, 17);
        sViewsWithIds.put(R.id.dropdown_timezone, 18);
        sViewsWithIds.put(R.id.edt_meeting_id, 19);
        sViewsWithIds.put(R.id.edt_meeting_duration, 20);
        sViewsWithIds.put(R.id.edt_start_date, 21);
        sViewsWithIds.put(R.id.edt_start_time, 22);
        sViewsWithIds.put(R.id.edt_end_date, 23);
        sViewsWithIds.put(R.id.edt_end_time, 24);
        sViewsWithIds.put(R.id.llSearchView, 25);
        sViewsWithIds.put(R.id.llContactGroup, 26);
        sViewsWithIds.put(R.id.txtTotalUsers, 27);
        sViewsWithIds.put(R.id.llEmailPhone, 28);
        // These are two distinct ids, llEmailPhone and ll_email_phone: slot 28 feeds the
        // LinearLayout field llEmailPhone, and slot 29 feeds the RelativeLayout llEmailPhone1.
        sViewsWithIds.put(R.id.ll_email_phone, 29);
        sViewsWithIds.put(R.id.searchView, 30);
        sViewsWithIds.put(R.id.btn_Start, 31);
        sViewsWithIds.put(R.id.btn_copy, 32);
        sViewsWithIds.put(R.id.btn_Delete, 33);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so every slot index used above must
        // stay below the 34 given here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in the parent's parameter order, so btnCopy comes
        // from slot 32 and toolbarStar from slot 1; if the view at a slot has another type, the
        // cast fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.widget.Spinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.app.aaochat.databinding.ChatToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.app.aaochat.customview.autocomplete.ContactsCompletionView) bindings[30]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers the include so that its change notices arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.includeChatToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the include's parent have their tags cleared; they are the two slots
        // not filled from the id map.
        this.toolbarStar.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag without a variable in the mapping below; assigning it drops any
                // other pending bit and ensures the next executeBindings pass runs.
                mDirtyFlags = 0x2L;
        }
        // The include has its own flags, so it is invalidated separately before the rebind
        // request.
        includeChatToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here even when this binding's own flags are zero.
        if (includeChatToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included toolbar observes the same lifecycle.
        includeChatToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatToolbar((com.app.aaochat.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChatToolbar(com.app.aaochat.databinding.ChatToolbarBinding IncludeChatToolbar, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the include dirty; returning true lets the superclass request
                    // a rebind, and other fieldId values are ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change raised during that run
            // sets a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeChatToolbar);
    }

    /* flag mapping
        flag 0 (0x1L): includeChatToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
