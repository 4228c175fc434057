/*
 * Declares typed handles for the activity_login layout: a Button, two EditTexts, a LinearLayout
 * and a TextView. It also declares the static factories that produce the binding. The inflate
 * overloads differ only in whether the caller gives a parent, an attach choice and a component.
 * The ones without a component use DataBindingUtil's default, and all of them end in
 * inflateInternal with this layout id. bind works on a view tree that already exists. A subclass
 * supplies the views, and the constructor keeps them in fields.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final TextView tvRegister;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText editPassword, EditText editUserName, LinearLayout linearLogin,
      TextView tvRegister) {
    // Passes the observable local field count to the base class before storing the five views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editPassword = editPassword;
    // editUserName and editPassword are both EditText, so a subclass that swaps their arguments
    // compiles but crosses the fields.
    this.editUserName = editUserName;
    this.linearLogin = linearLogin;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers of the non-deprecated overload never deal with the
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give back a root that is not attached, with no layout
    // params taken from a container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for activity_login, obtained by the base class, to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
