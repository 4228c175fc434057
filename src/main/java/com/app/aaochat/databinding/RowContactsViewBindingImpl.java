/*
 * Locates the eighteen named views of row_contacts_view plus its LinearLayout root, hands them to
 * RowContactsViewBinding, and tracks pending rebinds with a single dirty flag. Nothing in this
 * layout is bound from variables or observed fields. The bind cycle therefore sets the flag in
 * invalidateAll and clears it in executeBindings without touching any view. dirtyFlags is read and
 * written only inside blocks synchronized on the instance.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowContactsViewBindingImpl extends RowContactsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 18, with slot 0 kept for the root, which is why mapBindings
        // below asks for 19 slots. A new ID needs the next slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.closeSelectItem, 2);
        sViewsWithIds.put(R.id.imgAutoClear, 3);
        sViewsWithIds.put(R.id.txtTeam, 4);
        sViewsWithIds.put(R.id.txtUserNameRecent, 5);
        sViewsWithIds.put(R.id.iv_mute, 6);
        sViewsWithIds.put(R.id.txtCounterMessageRecent, 7);
        sViewsWithIds.put(R.id.iv_pin, 8);
        sViewsWithIds.put(R.id.txtAddContact, 9);
        sViewsWithIds.put(R.id.iv_flag, 10);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 11);
        sViewsWithIds.put(R.id.txtUserDraft, 12);
        sViewsWithIds.put(R.id.txtTimeRecent, 13);
        sViewsWithIds.put(R.id.linearCall, 14);
        sViewsWithIds.put(R.id.iv_audio, 15);
        sViewsWithIds.put(R.id.iv_video, 16);
        sViewsWithIds.put(R.id.linearTimeCounter, 17);
        sViewsWithIds.put(R.id.txtShareContact, 18);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Begins at -1 with all bits set, so a pending rebind is reported even before invalidateAll
     * has run.
     */
    private long dirtyFlags = -1;

    public RowContactsViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowContactsViewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The arguments follow the parent's alphabetical field order, not slot order:
        // closeSelectItem comes first from slot 2, and imgUserRecent comes third from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings, which then clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing, so setting a variable never requests a
            // rebind.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
