/*
 * Exposes the views of the live_location_item layout as typed final fields, and provides the
 * static entry points that turn that layout into a binding, either by inflating it or by attaching
 * to an already inflated view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * cast whatever ViewDataBinding the library builds for R.layout.live_location_item to this type.
 * The fields are set once in the constructor, which a concrete subclass calls after locating the
 * views.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class LiveLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final View imgType;

  @NonNull
  public final AppCompatTextView locationStatus;

  @NonNull
  public final AppCompatTextView locationStatusTime;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Called by the subclass with the views already looked up from the inflated tree;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LiveLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgType, AppCompatTextView locationStatus, AppCompatTextView locationStatusTime,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.locationStatus = locationStatus;
    this.locationStatusTime = locationStatusTime;
    this.mainLayout = mainLayout;
  }

  public static LiveLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveLocationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.live_location_item being mapped to a subclass of this type.
    return (LiveLocationItemBinding)bind(component, view, R.layout.live_location_item);
  }

  @Deprecated
  @NonNull
  public static LiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveLocationItemBinding)inflateInternal(inflater, R.layout.live_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached from
    // any ViewGroup.
    return (LiveLocationItemBinding)inflateInternal(inflater, R.layout.live_location_item, null, false, component);
  }
}
