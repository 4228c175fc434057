/*
 * Holds typed references to three views of activity_web_login and the static inflate and bind
 * entry points for that layout. Overloads without a component argument forward with
 * DataBindingUtil's default component to deprecated overloads, and only those hand the layout id
 * to ViewDataBinding. A subclass supplies the views to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityWebLoginBinding extends ViewDataBinding {
  /**
   * This is the child LinearLayout with id linear_layout, not the layout's root.
   * ActivityWebLoginBindingImpl keeps the root in a private field of its own.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWebOtpCountTime;

  public ActivityWebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Toolbar toolbar, TextView tvWebOtpCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.tvWebOtpCountTime = tvWebOtpCountTime;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLoginBinding>inflateInternal(inflater, R.layout.activity_web_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false, so the tree
    // comes back unattached.
    return ViewDataBinding.<ActivityWebLoginBinding>inflateInternal(inflater, R.layout.activity_web_login, null, false, component);
  }

  public static ActivityWebLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is treated as the root of an activity_web_login tree, and the result is
    // cast to this type.
    return (ActivityWebLoginBinding)bind(component, view, R.layout.activity_web_login);
  }
}
