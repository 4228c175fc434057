/*
 * Holds typed references to the eight views of activity_verify_otp and provides static inflate and
 * bind entry points for that layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding. Inflation uses the generic inflateInternal, so no cast is written there,
 * while bind still casts. Because the class is abstract, its views come from a subclass
 * constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CoordinatorLayout linearLayout;

  @NonNull
  public final EditText loginOtpView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOtpMessage;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResendCodeTimer;

  public ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerify, ImageView imgBack, CoordinatorLayout linearLayout, EditText loginOtpView,
      Toolbar toolbar, TextView tvOtpMessage, TextView tvResendCode, TextView tvResendCodeTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.imgBack = imgBack;
    this.linearLayout = linearLayout;
    this.loginOtpView = loginOtpView;
    this.toolbar = toolbar;
    this.tvOtpMessage = tvOtpMessage;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeTimer = tvResendCodeTimer;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the inflater nothing to attach to, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the result be returned as this type without a written cast.
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false, so the tree
    // comes back detached.
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, null, false, component);
  }

  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflation, this path keeps an explicit cast because bind returns a general binding.
    // The view is treated as the root of an activity_verify_otp tree.
    return (ActivityVerifyOtpBinding)bind(component, view, R.layout.activity_verify_otp);
  }
}
