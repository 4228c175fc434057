/*
 * Gives typed access to the row_mute_data layout. The inflate overloads and bind produce an
 * instance through ViewDataBinding, which looks up the implementation registered for the layout
 * id. The three text views are exposed as final fields that the constructor sets once. The
 * overloads without a component argument only add DataBindingUtil's default component and forward.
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

public abstract class RowMuteDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtRule;

  @NonNull
  public final TextView txtRuleDate;

  public RowMuteDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDelete, TextView txtRule, TextView txtRuleDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDelete = txtDelete;
    this.txtRule = txtRule;
    this.txtRuleDate = txtRuleDate;
  }

  @NonNull
  public static RowMuteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the row
    // is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMuteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMuteDataBinding>inflateInternal(inflater, R.layout.row_mute_data, root, attachToRoot, component);
  }

  @NonNull
  public static RowMuteDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMuteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<RowMuteDataBinding>inflateInternal(inflater, R.layout.row_mute_data, null, false, component);
  }

  public static RowMuteDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMuteDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a row_mute_data inflation; the cast relies on the layout id
    // selecting this binding type.
    return (RowMuteDataBinding)bind(component, view, R.layout.row_mute_data);
  }
}
