/*
 * Stand-in for the media-picker library's generated binding of activity_open_gallery (the library isn't served):
 * the layout has no bound views, so the binding holds its root only.
 */
package com.nordaro.freakycoder.mediapicker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOpenGalleryBindingImpl extends ViewDataBinding {
    public ActivityOpenGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
