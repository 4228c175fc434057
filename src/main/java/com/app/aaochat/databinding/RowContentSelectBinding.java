/*
 * Gives typed access to three views of row_content_select: two image views, one of them shaped,
 * and one text view. inflate builds a new tree from that layout, and bind wraps an existing one.
 * The shorter overloads pass DataBindingUtil's default component to the longer ones.
 * RowContentSelectBindingImpl locates the views and passes them to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowContentSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeSelectItem;

    @NonNull
    public final ShapeableImageView imgUserRecent;

    @NonNull
    public final AppCompatTextView txtUserNameRecent;

    /**
     * Parameters are in alphabetical field order, so the Impl passes slot 2 first and slot 1
     * second.
     */
    public RowContentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeSelectItem, ShapeableImageView imgUserRecent,
        AppCompatTextView txtUserNameRecent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSelectItem = closeSelectItem;
        this.imgUserRecent = imgUserRecent;
        this.txtUserNameRecent = txtUserNameRecent;
    }

    @NonNull
    public static RowContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowContentSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row, and the layout_ attributes
        // on its root are not applied.
        return ViewDataBinding.<RowContentSelectBinding>inflateInternal(inflater, R.layout.row_content_select, null, false, component);
    }

    @NonNull
    public static RowContentSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowContentSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout params; attachToRoot true also adds the row to it
        // immediately.
        return ViewDataBinding.<RowContentSelectBinding>inflateInternal(inflater, R.layout.row_content_select, root, attachToRoot, component);
    }

    public static RowContentSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowContentSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the root view of a row_content_select tree, because the result is cast to this
        // type.
        return (RowContentSelectBinding)bind(component, view, R.layout.row_content_select);
    }
}
