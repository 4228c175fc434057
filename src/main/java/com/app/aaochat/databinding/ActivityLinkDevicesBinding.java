/*
 * Declares typed handles for the five views of the activity_link_devices layout: a
 * ConstraintLayout, a LinearLayout, a RecyclerView, a Toolbar and a TextView. The four inflate
 * overloads all reach inflateInternal with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component along. The two bind methods do the same for a
 * view tree that already exists. The constructor only stores what a subclass hands it, so the
 * subclass fixes which view lands in which field.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityLinkDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llStatusView;

  @NonNull
  public final RecyclerView recycleViewLinkDevice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoLinkFound;

  public ActivityLinkDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout, LinearLayout llStatusView, RecyclerView recycleViewLinkDevice, Toolbar toolbar,
      TextView txtNoLinkFound) {
    // The local field count goes to the base class, which uses it when registering observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.llStatusView = llStatusView;
    this.recycleViewLinkDevice = recycleViewLinkDevice;
    this.toolbar = toolbar;
    this.txtNoLinkFound = txtNoLinkFound;
  }

  @NonNull
  public static ActivityLinkDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument component overload is deprecated, so this path supplies the default
    // component rather than making callers pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkDevicesBinding>inflateInternal(inflater, R.layout.activity_link_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root that has no layout params
    // from a container.
    return ViewDataBinding.<ActivityLinkDevicesBinding>inflateInternal(inflater, R.layout.activity_link_devices, null, false, component);
  }

  public static ActivityLinkDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for activity_link_devices being an instance of this type.
    return (ActivityLinkDevicesBinding)bind(component, view, R.layout.activity_link_devices);
  }
}
