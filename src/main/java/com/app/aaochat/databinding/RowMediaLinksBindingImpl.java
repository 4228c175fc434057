/*
 * Fills RowMediaLinksBinding's seven view fields from an eight-slot array built by mapBindings.
 * The root LinearLayout is kept in mboundView0. mDirtyFlags records whether a rebind is due:
 * invalidateAll sets it and requests one, executeBindings clears it and hasPendingBindings tests
 * it. No data is bound.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowMediaLinksBindingImpl extends RowMediaLinksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these seven IDs take slots 1 to 7, which is why mapBindings is
        // given a size of 8.
        sViewsWithIds.put(R.id.txtUserNameMessage, 1);
        sViewsWithIds.put(R.id.linearLinkChatMessage, 2);
        sViewsWithIds.put(R.id.imgLinkPreview, 3);
        sViewsWithIds.put(R.id.txtPreviewLinkTitle, 4);
        sViewsWithIds.put(R.id.txtPreviewLinkDesc, 5);
        sViewsWithIds.put(R.id.txtUserMessage, 6);
        sViewsWithIds.put(R.id.txtTimeMessage, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RowMediaLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMediaLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast in the superclass's order, not slot order: imgLinkPreview comes from slot
        // 3 and txtUserNameMessage, last in that order, from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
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
            // Stores nothing and reports true for any id and any value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
