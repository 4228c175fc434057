/*
 * Typed access to the views of the activity_register layout. Every static bind and inflate method
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_register. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so an
 * instance comes only from those methods, cast from what the data binding library builds for the
 * layout.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

/**
 * Typed holder for the views of activity_register. Each field is set once in the constructor and is
 * annotated non-null.
 */
public abstract class ActivityRegisterBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These references stay tied to the views they were built with; if the layout is inflated again,
   * a new binding is needed to reach the new views.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText edtUserMobile;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatEditText etUserNameLast;

  @NonNull
  public final AppCompatImageView imgEditUSerName;

  @NonNull
  public final AppCompatImageView imgEditUserEmail;

  @NonNull
  public final ShapeableImageView ivProfileDisplay;

  @NonNull
  public final AppCompatImageView ivProfileUpload;

  @NonNull
  public final CoordinatorLayout linearLayout;

  @NonNull
  public final LinearLayout llPrivacySetting;

  @NonNull
  public final RelativeLayout llUserEmail;

  @NonNull
  public final RelativeLayout llUserFullName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserName;

  /**
   * Calling setChecked on either switch from code also fires an attached OnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchLastSeen;

  @NonNull
  public final Switch switchReadReceipts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText txtUserEmail;

  @NonNull
  public final AppCompatEditText txtUserName;

  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, AppCompatEditText edtUserMobile, AppCompatEditText etUserEmail,
      AppCompatEditText etUserName, AppCompatEditText etUserNameLast,
      AppCompatImageView imgEditUSerName, AppCompatImageView imgEditUserEmail,
      ShapeableImageView ivProfileDisplay, AppCompatImageView ivProfileUpload,
      CoordinatorLayout linearLayout, LinearLayout llPrivacySetting, RelativeLayout llUserEmail,
      RelativeLayout llUserFullName, LinearLayout llUserInfo, LinearLayout llUserName,
      Switch switchLastSeen, Switch switchReadReceipts, Toolbar toolbar,
      AppCompatEditText txtUserEmail, AppCompatEditText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtUserMobile = edtUserMobile;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.etUserNameLast = etUserNameLast;
    this.imgEditUSerName = imgEditUSerName;
    this.imgEditUserEmail = imgEditUserEmail;
    this.ivProfileDisplay = ivProfileDisplay;
    this.ivProfileUpload = ivProfileUpload;
    this.linearLayout = linearLayout;
    this.llPrivacySetting = llPrivacySetting;
    this.llUserEmail = llUserEmail;
    this.llUserFullName = llUserFullName;
    this.llUserInfo = llUserInfo;
    this.llUserName = llUserName;
    this.switchLastSeen = switchLastSeen;
    this.switchReadReceipts = switchReadReceipts;
    this.toolbar = toolbar;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  /**
   * The view must be the root of an inflated activity_register; the default component is filled
   * in.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is also added to root; the binding is returned in both
    // cases.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id makes the binding the one for activity_register; the cast only narrows
    // ViewDataBinding to this type.
    return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflating overload ends in inflateInternal; root and attachToRoot pass through as
    // LayoutInflater would take them.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root's layout_ attributes that need a parent are not applied at
    // inflate time.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
  }
}
