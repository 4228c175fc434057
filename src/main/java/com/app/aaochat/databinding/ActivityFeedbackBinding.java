/*
 * Gives typed access to the feedback screen's views, with static factories that inflate or bind
 * R.layout.activity_feedback. Overloads without a component argument add DataBindingUtil's default
 * component and delegate to the ones that call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields are set once, in the constructor, by the concrete subclass for
 * this layout.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSendFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the feedback subclass passes 0 because it
   * observes nothing.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnClose, Button btnSendFeedback, EditText etFeedback,
      RelativeLayout linearLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnClose = btnClose;
    this.btnSendFeedback = btnSendFeedback;
    this.etFeedback = etFeedback;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the feedback layout and returns the binding attached to its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the result is not attached anywhere, and its root's layout parameters
    // are not resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Expects a view that is already the root of activity_feedback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast relies on that class extending this one.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
