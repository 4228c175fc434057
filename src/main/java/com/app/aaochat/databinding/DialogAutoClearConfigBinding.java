/*
 * Gives typed fields for the views of the dialog_auto_clear_config layout: a SwitchCompat, a
 * RadioGroup, six radio buttons, a LinearLayout, an EditText for days, and cancel and save text
 * views. The static inflate and bind methods all resolve to ViewDataBinding with
 * R.layout.dialog_auto_clear_config. ViewDataBinding creates the concrete binding and passes the
 * located views to the constructor in the order of its parameters.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class DialogAutoClearConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatEditText edtDays;

  @NonNull
  public final LinearLayout llCustomView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton15;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButtonCustom;

  @NonNull
  public final RadioGroup rgDays;

  @NonNull
  public final SwitchCompat switchAutoClear;

  /**
   * Parameters arrive in alphabetical order of field name, so radioButton10 and radioButton15 come
   * before radioButton3. A caller must match this order exactly: six parameters share the type
   * RadioButton, so a swap would still compile and attach the wrong views.
   */
  public DialogAutoClearConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatTextView btnSave, AppCompatEditText edtDays,
      LinearLayout llCustomView, RadioButton radioButton1, RadioButton radioButton10,
      RadioButton radioButton15, RadioButton radioButton3, RadioButton radioButton5,
      RadioButton radioButtonCustom, RadioGroup rgDays, SwitchCompat switchAutoClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtDays = edtDays;
    this.llCustomView = llCustomView;
    this.radioButton1 = radioButton1;
    this.radioButton10 = radioButton10;
    this.radioButton15 = radioButton15;
    this.radioButton3 = radioButton3;
    this.radioButton5 = radioButton5;
    this.radioButtonCustom = radioButtonCustom;
    this.rgDays = rgDays;
    this.switchAutoClear = switchAutoClear;
  }

  @NonNull
  public static DialogAutoClearConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and component to inflateInternal. With attachToRoot true the tree is
   * added to root; with false, root is used only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialogAutoClearConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAutoClearConfigBinding>inflateInternal(inflater, R.layout.dialog_auto_clear_config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoClearConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoClearConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAutoClearConfigBinding>inflateInternal(inflater, R.layout.dialog_auto_clear_config, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component from
   * DataBindingUtil.
   */
  public static DialogAutoClearConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoClearConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAutoClearConfigBinding)bind(component, view, R.layout.dialog_auto_clear_config);
  }
}
