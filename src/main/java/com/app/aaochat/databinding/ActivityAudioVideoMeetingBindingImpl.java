/*
 * Concrete binding for the meeting layout. It finds each view by id in one pass over the view
 * tree, hands the views to the parent constructor and keeps a dirty flag that drives rebinding.
 * The static table maps each view id to a slot in the array that mapBindings fills, and the
 * private constructor casts each slot into the parent's field order. The layout has no variables
 * or expressions, so executeBindings only clears the flag.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityAudioVideoMeetingBindingImpl extends ActivityAudioVideoMeetingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 24. Slot 0 is reserved for the root view, which mapBindings places
        // there from its tag, so the array size passed below is 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBackChatMessage, 2);
        sViewsWithIds.put(R.id.txtMeetingTitle, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.edt_subject, 5);
        sViewsWithIds.put(R.id.llRepeatView, 6);
        sViewsWithIds.put(R.id.edt_repeat, 7);
        sViewsWithIds.put(R.id.llRepeatDuration, 8);
        sViewsWithIds.put(R.id.lblRepeatDuration, 9);
        sViewsWithIds.put(R.id.spRepeatWeekly, 10);
        sViewsWithIds.put(R.id.spRepeatMonthly, 11);
        sViewsWithIds.put(R.id.txtRepeatYear, 12);
        sViewsWithIds.put(R.id.dropdown_timezone_video, 13);
        sViewsWithIds.put(R.id.edt_starttime, 14);
        sViewsWithIds.put(R.id.edt_endtime, 15);
        sViewsWithIds.put(R.id.llContactMeetingView, 16);
        sViewsWithIds.put(R.id.rlvContactList, 17);
        sViewsWithIds.put(R.id.txtTotalUsers, 18);
        sViewsWithIds.put(R.id.ll_userselection, 19);
        sViewsWithIds.put(R.id.edt_search, 20);
        sViewsWithIds.put(R.id.ivClearSearch, 21);
        sViewsWithIds.put(R.id.selectall, 22);
        sViewsWithIds.put(R.id.userList, 23);
        sViewsWithIds.put(R.id.txtNoMeetingUserFound, 24);
    }

    public ActivityAudioVideoMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one slot per mapped id plus the root. Adding an id to the table needs this count
        // raised, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAudioVideoMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the table: btnSave takes bindings[4] because R.id.btn_save
        // maps to 4. A wrong index yields the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Spinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // Removes the layout marker tag from the root now that mapBindings has read it.
        this.linearChat.setTag(null);
        // Tags the root so the library can later find this binding from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since nothing in it is bound separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
