/*
 * Gives typed access to the views of the content_signup layout: a sign-up button, a country code
 * picker, a phone number field and a privacy/terms text. The static inflate and bind methods pass
 * the work to ViewDataBinding with R.layout.content_signup. ViewDataBinding creates the concrete
 * subclass and hands the views it finds to the constructor. Callers then read the public final
 * fields instead of looking views up by id.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.sndkcorp.aaochat.R;

public abstract class ContentSignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final TextView tvPrivacyTerm;

  /**
   * Takes views already found in the layout. _localFieldCount is the number of observable fields
   * the binding tracks, and it goes straight to ViewDataBinding.
   */
  public ContentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, CountryCodePicker ccp, EditText phonenumber, TextView tvPrivacyTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.phonenumber = phonenumber;
    this.tvPrivacyTerm = tvPrivacyTerm;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. With attachToRoot true the inflated
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentSignupBinding>inflateInternal(inflater, R.layout.content_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSignupBinding>inflateInternal(inflater, R.layout.content_signup, null, false, component);
  }

  /**
   * Wraps a content_signup root view that is already inflated, rather than inflating a new one.
   */
  public static ContentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentSignupBinding)bind(component, view, R.layout.content_signup);
  }
}
