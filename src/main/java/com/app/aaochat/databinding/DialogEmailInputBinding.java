/*
 * Exposes the views of the dialog_email_input layout as typed fields: an email EditText and cancel
 * and send text views. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_email_input, which creates the concrete binding and passes the views found in
 * the tree to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class DialogEmailInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSend;

  /**
   * Stores the three views in final fields, so a binding never switches to another view tree.
   */
  public DialogEmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtEmail, TextView txtCancel, TextView txtSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmail = edtEmail;
    this.txtCancel = txtCancel;
    this.txtSend = txtSend;
  }

  @NonNull
  public static DialogEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates dialog_email_input with the given component. When root is given, it supplies layout
   * parameters, and it receives the tree only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DialogEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmailInputBinding>inflateInternal(inflater, R.layout.dialog_email_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEmailInputBinding>inflateInternal(inflater, R.layout.dialog_email_input, null, false, component);
  }

  public static DialogEmailInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind; the layout id dialog_email_input determines which
   * binding that call returns.
   */
  @Deprecated
  public static DialogEmailInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEmailInputBinding)bind(component, view, R.layout.dialog_email_input);
  }
}
