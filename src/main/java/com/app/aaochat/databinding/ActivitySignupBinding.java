/*
 * Exposes the activity_signup layout as a CoordinatorLayout root plus a nested binding for an
 * included layout, and offers factories to inflate it or wrap a view that exists already.
 * Overloads without a component fetch DataBindingUtil's default component and pass it to
 * deprecated siblings, which call ViewDataBinding with this layout id.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  /**
   * A binding of its own rather than a view; its views are reached through its fields.
   */
  @NonNull
  public final ContentSignupBinding includeContentSignup;

  @NonNull
  public final CoordinatorLayout linearLogin;

  /**
   * The subclass passes one local field count for the included binding, which it observes.
   */
  public ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentSignupBinding includeContentSignup, CoordinatorLayout linearLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContentSignup = includeContentSignup;
    this.linearLogin = linearLogin;
  }

  /**
   * attachToRoot true adds the tree to root; false only uses root for layout params.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the detached tree.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
