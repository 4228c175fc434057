/*
 * Builds a RowMediaBinding from a twelve-slot view array, which mapBindings fills by walking the
 * root. The root LinearLayout is kept in mboundView0 because the superclass has no field for it.
 * mDirtyFlags tracks pending rebinds: invalidateAll sets it and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it, each under the instance lock.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public class RowMediaBindingImpl extends RowMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven IDs fill slots 1 to 11 and the root takes slot 0, which gives the 12 passed to
        // mapBindings. Adding a view ID means giving it the next slot here and raising that count.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.iv_attachment_play, 2);
        sViewsWithIds.put(R.id.closeSelectItem, 3);
        sViewsWithIds.put(R.id.txtFileExtension, 4);
        sViewsWithIds.put(R.id.txtUserNameRecent, 5);
        sViewsWithIds.put(R.id.iv_media_download, 6);
        sViewsWithIds.put(R.id.iv_media_view, 7);
        sViewsWithIds.put(R.id.iv_goto_chat, 8);
        sViewsWithIds.put(R.id.progress_file, 9);
        sViewsWithIds.put(R.id.audio_seekbar, 10);
        sViewsWithIds.put(R.id.txtTimeRecent, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 has every bit set, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public RowMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order. For example, audioSeekbar comes from
        // slot 10, closeSelectItem from slot 3 and txtUserNameRecent from slot 5. If a slot holds
        // a view of another type, this cast fails as soon as the binding is built.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[10]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root.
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero is all a rebind does, which makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
