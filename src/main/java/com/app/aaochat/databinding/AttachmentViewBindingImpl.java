/*
 * Binds the attachment menu layout to typed view references. A static table gives each child view
 * id a slot from 1 to 9. The public constructor has the data binding library walk the view tree
 * into a ten-slot array, with slot 0 holding the root container. The private constructor then
 * casts each slot into the superclass fields. The layout has no variables or observable fields, so
 * the dirty-flag methods only track whether a rebind was requested, and executeBindings clears
 * that flag without touching any view.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class AttachmentViewBindingImpl extends AttachmentViewBinding  {

    /**
     * Null, so mapBindings treats no child as an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills; for example R.id.camera maps to 7,
        // so bindings[7] becomes the camera ImageButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reveal_items, 1);
        sViewsWithIds.put(R.id.ll_attach_file, 2);
        sViewsWithIds.put(R.id.ll_attach_camera, 3);
        sViewsWithIds.put(R.id.audio, 4);
        sViewsWithIds.put(R.id.ll_attach_Gallery, 5);
        sViewsWithIds.put(R.id.imgGallery, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.contacts, 9);
    }

    public AttachmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one root slot plus the nine mapped ids, so it must stay above the
        // highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttachmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and each cast must
        // match the view type used in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag that mapping read from the root so setRootTag can store this binding on
        // the root view.
        this.menuChatContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the superclass was told there are zero local
        // fields.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
