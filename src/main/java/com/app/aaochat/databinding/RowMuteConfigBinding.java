/*
 * Exposes one image view and one text view from the row_mute_config layout as final fields and
 * supplies the static factories for an instance. inflate builds the tree from the layout, bind
 * wraps a tree built elsewhere, and the short overloads add the default component before
 * delegating.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class RowMuteConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeSelectItem;

  @NonNull
  public final TextView txtUserMessage;

  /**
   * closeSelectItem comes before txtUserMessage because arguments follow the fields' alphabetical
   * order.
   */
  public RowMuteConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSelectItem, TextView txtUserMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSelectItem = closeSelectItem;
    this.txtUserMessage = txtUserMessage;
  }

  @NonNull
  public static RowMuteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the row to root, false only
    // lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMuteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMuteConfigBinding>inflateInternal(inflater, R.layout.row_mute_config, root, attachToRoot, component);
  }

  @NonNull
  public static RowMuteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMuteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row for a container to add later.
    return ViewDataBinding.<RowMuteConfigBinding>inflateInternal(inflater, R.layout.row_mute_config, null, false, component);
  }

  public static RowMuteConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMuteConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds for the view.
    return (RowMuteConfigBinding)bind(component, view, R.layout.row_mute_config);
  }
}
