/*
 * Gives callers typed access to the SMS and email bottom sheet views, either by inflating the
 * layout or by binding a view that is already inflated. The overloads without a component fill in
 * the default from DataBindingUtil and forward to the deprecated overloads. Those pass
 * R.layout.bottom_sheet_sms_email to the base class helpers and cast the result. A concrete
 * subclass supplies the constructor arguments from the mapped view tree.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sndkcorp.aaochat.R;

public abstract class BottomSheetSmsEmailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView lblEmail;

  @NonNull
  public final AppCompatTextView lblSMS;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayout llEMAIL;

  @NonNull
  public final LinearLayout llSMS;

  /**
   * Keeps each view as a final field; _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  public BottomSheetSmsEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, AppCompatTextView lblEmail, AppCompatTextView lblSMS,
      AppCompatTextView lblTitle, LinearLayout llEMAIL, LinearLayout llSMS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.lblEmail = lblEmail;
    this.lblSMS = lblSMS;
    this.lblTitle = lblTitle;
    this.llEMAIL = llEMAIL;
    this.llSMS = llSMS;
  }

  /**
   * Expects a view whose tree came from this layout; the result of the base class bind is cast to
   * this type.
   */
  public static BottomSheetSmsEmailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSmsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so its layout parameters apply to the inflated root; attachToRoot decides
    // whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSmsEmailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetSmsEmailBinding)bind(bindingComponent, view, R.layout.bottom_sheet_sms_email);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root, but either way the binding
    // wraps the layout's own root view.
    return (BottomSheetSmsEmailBinding)inflateInternal(inflater, R.layout.bottom_sheet_sms_email, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no parent layout parameters.
    return (BottomSheetSmsEmailBinding)inflateInternal(inflater, R.layout.bottom_sheet_sms_email, null, false, bindingComponent);
  }
}
