/*
 * Concrete binding for the attachment viewer layout. It has no includes and no variables. The
 * constructor maps the root and thirteen id-bearing views into fourteen slots and passes them to
 * the parent in the parent's parameter order. The only dirty flag records a pending full rebind,
 * which executeBindings clears without changing any view, so all state on these views comes from
 * callers.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityAttachmentViewBindingImpl extends ActivityAttachmentViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 13, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_share, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.imageview, 5);
        sViewsWithIds.put(R.id.ll_audio_view, 6);
        sViewsWithIds.put(R.id.animation_videoview, 7);
        sViewsWithIds.put(R.id.img_play, 8);
        sViewsWithIds.put(R.id.audio_seekbar, 9);
        sViewsWithIds.put(R.id.tv_audio_timer, 10);
        sViewsWithIds.put(R.id.txt_total_elapsed_time, 11);
        sViewsWithIds.put(R.id.txt_total_time, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAttachmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order. For example, animationVideoview
        // comes from slot 7, audioSeekbar from slot 9 and webview from slot 3, so adding an id
        // means updating both the map and this list.
        super(bindingComponent, root, 0
            , (android.widget.VideoView) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.VideoView) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once captured. setRootTag then records this binding on the root
        // for later lookups through bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, overwriting the all-ones start value, so
                // hasPendingBindings is true until executeBindings runs.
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
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
