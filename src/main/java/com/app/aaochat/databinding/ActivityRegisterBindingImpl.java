/*
 * Binds the register screen's layout to typed view references for a binding that declares no
 * variables and no observed fields. A static table gives each view with an id a slot in a 20-entry
 * array. The public constructor fills that array by walking the root view, and the private
 * constructor casts each slot into the matching parent-class field. Binding work then reduces to
 * dirty-flag bookkeeping: invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings only clears the flag, since no expressions are bound.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so ids run from 1 to 19, which is why 20 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_profile_display, 2);
        sViewsWithIds.put(R.id.iv_profile_upload, 3);
        sViewsWithIds.put(R.id.ll_user_name, 4);
        sViewsWithIds.put(R.id.et_user_name, 5);
        sViewsWithIds.put(R.id.et_user_name_last, 6);
        sViewsWithIds.put(R.id.et_user_email, 7);
        sViewsWithIds.put(R.id.llUserInfo, 8);
        sViewsWithIds.put(R.id.llUserFullName, 9);
        sViewsWithIds.put(R.id.txtUserName, 10);
        sViewsWithIds.put(R.id.imgEditUSerName, 11);
        sViewsWithIds.put(R.id.llUserEmail, 12);
        sViewsWithIds.put(R.id.txtUserEmail, 13);
        sViewsWithIds.put(R.id.imgEditUserEmail, 14);
        sViewsWithIds.put(R.id.edtUserMobile, 15);
        sViewsWithIds.put(R.id.ll_privacy_setting, 16);
        sViewsWithIds.put(R.id.switch_last_seen, 17);
        sViewsWithIds.put(R.id.switch_read_receipts, 18);
        sViewsWithIds.put(R.id.btnSubmit, 19);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and returns an Object array of 20 views indexed by the slots above; for
        // example, the view with id btnSubmit lands in bindings[19] and becomes the first
        // constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        // The root arrives in bindings[0]; its tag is cleared before setRootTag ties this binding
        // to the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings; 0x1 is the only bit
                // this binding sets.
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
            // Reports true for every variable id and ignores the value, because the layout
            // declares no variables.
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
}
