/*
 * Declares the binding type for the activity_meeting_host layout. The layout exposes no id'd child
 * views, so no view fields exist and only the root is reachable. The static inflate overloads
 * reach inflateInternal with this layout id; those without a component use DataBindingUtil's
 * default. bind attaches the binding to an existing tree and narrows the result to this type.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityMeetingHostBinding extends ViewDataBinding {
  public ActivityMeetingHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the observable local field count goes to the base class, because no child views are
    // held.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the deprecated four-argument overload can inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingHostBinding>inflateInternal(inflater, R.layout.activity_meeting_host, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, with no layout params from a
    // container.
    return ViewDataBinding.<ActivityMeetingHostBinding>inflateInternal(inflater, R.layout.activity_meeting_host, null, false, component);
  }

  public static ActivityMeetingHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for activity_meeting_host to this type.
    return (ActivityMeetingHostBinding)bind(component, view, R.layout.activity_meeting_host);
  }
}
