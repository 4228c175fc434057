/*
 * Gives typed access to the row_user_list layout, whose only exposed view is txtUserNameList. The
 * inflate and bind methods create the binding through ViewDataBinding, keyed by
 * R.layout.row_user_list. The overloads without a component argument add DataBindingUtil's default
 * component and forward to the deprecated ones that do the work.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class RowUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtUserNameList;

  public RowUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtUserNameList) {
    super(_bindingComponent, _root, _localFieldCount);
    // In this layout the text view is also the root, since the implementation takes it from slot
    // 0.
    this.txtUserNameList = txtUserNameList;
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets layout params from root but is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserListBinding>inflateInternal(inflater, R.layout.row_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserListBinding>inflateInternal(inflater, R.layout.row_user_list, null, false, component);
  }

  public static RowUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root TextView of a row_user_list inflation.
    return (RowUserListBinding)bind(component, view, R.layout.row_user_list);
  }
}
