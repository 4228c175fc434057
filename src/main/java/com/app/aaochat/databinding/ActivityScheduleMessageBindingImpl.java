/*
 * Builds the schedule-message binding by locating 34 slots under the root, one of which is a
 * nested binding for an included toolbar layout, and keeps that nested binding in step with its
 * own. After this binding handles its own dirty bits, it passes invalidation, pending checks, the
 * lifecycle owner and binding execution on to the nested toolbar binding. A single long,
 * mDirtyFlags, guarded by this object's lock, records what needs rebinding: bit 0x1 when the
 * toolbar binding reports a change and bit 0x2 for a full invalidation.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class ActivityScheduleMessageBindingImpl extends ActivityScheduleMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots: slot 0 is the root, slot 1 holds the view that contains the include, slot 2
        // receives the included chat_toolbar binding, and slots 3 to 33 come from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Registers the chat_toolbar layout as included inside the view at slot 1, with its
        // binding stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar"},
            new int[] {2},
            new int[] {com.sndkcorp.aaochat.R.layout.chat_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.nsv_star, 4);
        sViewsWithIds.put(R.id.edtSubject, 5);
        sViewsWithIds.put(R.id.llAttachmentView, 6);
        sViewsWithIds.put(R.id.txtAttachmentName, 7);
        sViewsWithIds.put(R.id.ivAttachmentClose, 8);
        sViewsWithIds.put(R.id.txtNoAttachment, 9);
        sViewsWithIds.put(R.id.llAttachment, 10);
        sViewsWithIds.put(R.id.llContactGroupSchedule, 11);
        sViewsWithIds.put(R.id.llTotalContactGroup, 12);
        sViewsWithIds.put(R.id.txtContactsSchedule, 13);
        sViewsWithIds.put(R.id.txtContactsBadgeSchedule, 14);
        sViewsWithIds.put(R.id.txtGroupsSchedule, 15);
        sViewsWithIds.put(R.id.txtGroupsBadgeSchedule, 16);
        sViewsWithIds.put(R.id.llSelectDate, 17);
        sViewsWithIds.put(R.id.txtSelectDate, 18);
        sViewsWithIds.put(R.id.txtSelectTime, 19);
        sViewsWithIds.put(R.id.llRepeatView, 20);
        sViewsWithIds.put(R.id.spRepeat, 21);
        sViewsWithIds.put(R.id.llRepeatWeekly, 22);
        sViewsWithIds.put(R.id.spRepeatWeekly, 23);
        sViewsWithIds.put(R.id.llRepeatMonthly, 24);
        sViewsWithIds.put(R.id.spRepeatMonthly, 25);
        sViewsWithIds.put(R.id.llRepeatYear, 26);
        sViewsWithIds.put(R.id.txtRepeatYear, 27);
        sViewsWithIds.put(R.id.llChecked, 28);
        sViewsWithIds.put(R.id.chkEndLess, 29);
        sViewsWithIds.put(R.id.llSelectEndDate, 30);
        sViewsWithIds.put(R.id.txtSelectEndDate, 31);
        sViewsWithIds.put(R.id.crdSave, 32);
        sViewsWithIds.put(R.id.txtSave, 33);
    }

    public ActivityScheduleMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 34-entry array; included layouts come back as binding
        // objects, so bindings[2] is a ChatToolbarBinding rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count: the toolbar binding is the single observed field,
        // numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.app.aaochat.databinding.ChatToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.Spinner) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Attaches the toolbar binding to this one as its container.
        setContainedBinding(this.includeChatToolbar);
        // Clears the tags on the root (slot 0) and the include's host (slot 1) before setRootTag
        // ties this binding to root.
        this.linearstarMessage.setTag(null);
        this.toolbarStar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidation bit, then invalidates the toolbar
                // binding too so both rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar binding counts as pending here even when this binding's own
        // flags are clear.
        if (includeChatToolbar.hasPendingBindings()) {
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
        // Forwarded so the included toolbar binding observes the same lifecycle as this one.
        includeChatToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding; any other id is not observed and yields
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatToolbar((com.app.aaochat.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChatToolbar(com.app.aaochat.databinding.ChatToolbarBinding IncludeChatToolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the toolbar change in bit 0x1 and returns true so a rebind is
                    // requested; a fieldId other than 0 leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits first, then runs any pending bindings on the toolbar binding; this
            // layout has no expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeChatToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
