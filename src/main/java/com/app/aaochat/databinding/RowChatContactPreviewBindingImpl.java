/*
 * Finds the views of row_chat_contact_preview by ID, gives them to RowChatContactPreviewBinding,
 * and tracks a pending rebind with one dirty flag. No variables or observed fields drive any view,
 * so setVariable stores nothing, onFieldChange reports no change and executeBindings only clears
 * the flag. The methods touch dirtyFlags only while holding the instance lock.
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

public class RowChatContactPreviewBindingImpl extends RowChatContactPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so the four view IDs take slots 1 to 4 and
        // mapBindings is told to use 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.txtUserNameRecent, 2);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 3);
        sViewsWithIds.put(R.id.txtAddContact, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true until executeBindings first
     * clears it.
     */
    private long dirtyFlags = -1;

    public RowChatContactPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose ID appears in
        // sViewsWithIds into its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowChatContactPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // setRootTag records this binding on the root view, so a later bind call on the same view
        // can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses; any nonzero value means a rebind is
                // pending.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view takes a bound value.
            dirtyFlags = 0;
        }
    }
}
