/*
 * Declares the typed view handles for the activity_jitsi_main layout, an ImageView and a TextView,
 * and the static ways to obtain them. Every inflate overload ends in inflateInternal with this
 * layout id; the overloads without a component fill in DataBindingUtil's default component. bind
 * wraps a view tree that was already inflated instead of inflating a new one.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityJitsiMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCallReceive;

  @NonNull
  public final TextView tvCallTitle;

  public ActivityJitsiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCallReceive, TextView tvCallTitle) {
    // The base class receives the count of observable local fields. The two views are stored
    // exactly as the subclass passes them, so the subclass decides which mapped view fills each
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallReceive = ivCallReceive;
    this.tvCallTitle = tvCallTitle;
  }

  @NonNull
  public static ActivityJitsiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJitsiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJitsiMainBinding>inflateInternal(inflater, R.layout.activity_jitsi_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJitsiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root is neither attached to a container
    // nor given layout params from one; the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJitsiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJitsiMainBinding>inflateInternal(inflater, R.layout.activity_jitsi_main, null, false, component);
  }

  public static ActivityJitsiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJitsiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind returns for activity_jitsi_main to this type,
    // so the view must come from that layout.
    return (ActivityJitsiMainBinding)bind(component, view, R.layout.activity_jitsi_main);
  }
}
