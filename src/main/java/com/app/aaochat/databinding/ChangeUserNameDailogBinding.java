/*
 * Exposes the change-user-name dialog layout as typed fields: two buttons, an editable name field,
 * a close image, the title text and the root LinearLayout. The static inflate and bind methods
 * resolve the layout through R.layout.change_user_name_dailog. The shorter overloads add the
 * default component from DataBindingUtil and forward to the deprecated overloads, which make the
 * base class call and the cast. All fields are final, so each view is set once in the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sndkcorp.aaochat.R;

public abstract class ChangeUserNameDailogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are sorted by field name, not by layout order, so a subclass must pass each view in
   * exactly this sequence.
   */
  public ChangeUserNameDailogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, AppCompatEditText edtUserName, AppCompatImageView ivClose,
      LinearLayout llGroupName, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtUserName = edtUserName;
    this.ivClose = ivClose;
    this.llGroupName = llGroupName;
    this.tvTitle = tvTitle;
  }

  /**
   * Use for a view already inflated from this layout; the inflate methods create the view tree
   * instead.
   */
  public static ChangeUserNameDailogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeUserNameDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because the chained overload inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeUserNameDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so its layout parameters apply to the root; set attachToRoot to add the tree
    // to it at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeUserNameDailogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base class bind resolves the layout id into a binding for view, and the cast narrows it
    // to this type.
    return (ChangeUserNameDailogBinding)bind(bindingComponent, view, R.layout.change_user_name_dailog);
  }

  @Deprecated
  @NonNull
  public static ChangeUserNameDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same layout id as the other factories, so every path yields the same binding class for this
    // dialog.
    return (ChangeUserNameDailogBinding)inflateInternal(inflater, R.layout.change_user_name_dailog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ChangeUserNameDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ChangeUserNameDailogBinding)inflateInternal(inflater, R.layout.change_user_name_dailog, null, false, bindingComponent);
  }
}
