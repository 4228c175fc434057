/*
 * Declares typed handles for the activity_live_location layout: a RecyclerView, a ToggleButton and
 * a Toolbar. It also declares the static ways to create or attach the binding. Each inflate
 * overload without a component argument forwards to one that has it, using DataBindingUtil's
 * default component. Those overloads call inflateInternal with this layout id. bind attaches a
 * binding to a view tree inflated elsewhere.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityLiveLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleLiveLocation;

  @NonNull
  public final ToggleButton toggleMapType;

  @NonNull
  public final Toolbar toolbar;

  public ActivityLiveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleLiveLocation, ToggleButton toggleMapType, Toolbar toolbar) {
    // The local field count passes to the base class. The three views are stored as given, so a
    // subclass that passes them in a different order swaps the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLiveLocation = recycleLiveLocation;
    this.toggleMapType = toggleMapType;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveLocationBinding>inflateInternal(inflater, R.layout.activity_live_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached, and its layout params are
    // not taken from a container.
    return ViewDataBinding.<ActivityLiveLocationBinding>inflateInternal(inflater, R.layout.activity_live_location, null, false, component);
  }

  public static ActivityLiveLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding tied to activity_live_location and narrows it to this
    // type.
    return (ActivityLiveLocationBinding)bind(component, view, R.layout.activity_live_location);
  }
}
