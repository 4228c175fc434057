/*
 * Holds five final view references for the row_link_device layout, all set once by the
 * constructor. Static factories either inflate that layout or attach to a root that is already
 * inflated. Each overload without a bindingComponent argument fills in DataBindingUtil's default
 * component and hands off to the deprecated overload that takes one. That overload calls the
 * superclass with R.layout.row_link_device and casts the result.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

@SuppressWarnings("unchecked")
public abstract class RowLinkDeviceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgLogoutArrow;

    @NonNull
    public final AppCompatImageView imgloginDevice;

    @NonNull
    public final LinearLayout llLinkDeviceView;

    @NonNull
    public final AppCompatTextView txtBrowserName;

    @NonNull
    public final AppCompatTextView txtLastActiveTime;

    /**
     * Each view is stored once in a final field marked non-null, so a subclass must pass the views
     * it found in the layout, in this parameter order. _localFieldCount tells the superclass how
     * many observable fields it watches.
     */
    public RowLinkDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgLogoutArrow
        , AppCompatImageView imgloginDevice
        , LinearLayout llLinkDeviceView
        , AppCompatTextView txtBrowserName
        , AppCompatTextView txtLastActiveTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogoutArrow = imgLogoutArrow;
        this.imgloginDevice = imgloginDevice;
        this.llLinkDeviceView = llLinkDeviceView;
        this.txtBrowserName = txtBrowserName;
        this.txtLastActiveTime = txtLastActiveTime;
    }
    @NonNull
    public static RowLinkDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowLinkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the row's root gets no layout params
        // until it is added to a parent.
        return (RowLinkDeviceBinding)inflateInternal(inflater, R.layout.row_link_device, null, false, bindingComponent);
    }
    @NonNull
    public static RowLinkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowLinkDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root, the inflater builds layout params from it. With attachToRoot also
        // true, the row is added to root straight away.
        return (RowLinkDeviceBinding)inflateInternal(inflater, R.layout.row_link_device, root, attachToRoot, bindingComponent);
    }
    public static RowLinkDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowLinkDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the cast relies on view being the root of a
        // row_link_device layout.
        return (RowLinkDeviceBinding)bind(bindingComponent, view, R.layout.row_link_device);
    }
}
