/*
 * Gives typed access to the row_unread_message_preview_action layout, which holds an icon and a
 * text. The static inflate and bind methods create the binding through ViewDataBinding by layout
 * id, and the constructor stores the two views as final fields. The overloads without a component
 * argument forward with DataBindingUtil's default component, so every path ends in inflateInternal
 * or in the bind that takes a component.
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

public abstract class RowUnreadMessagePreviewActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgActionIcon;

  @NonNull
  public final TextView txtActioName;

  public RowUnreadMessagePreviewActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgActionIcon, TextView txtActioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgActionIcon = imgActionIcon;
    this.txtActioName = txtActioName;
  }

  @NonNull
  public static RowUnreadMessagePreviewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root. A non-null root also
    // supplies the row's layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnreadMessagePreviewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUnreadMessagePreviewActionBinding>inflateInternal(inflater, R.layout.row_unread_message_preview_action, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnreadMessagePreviewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnreadMessagePreviewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is never attached and the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<RowUnreadMessagePreviewActionBinding>inflateInternal(inflater, R.layout.row_unread_message_preview_action, null, false, component);
  }

  public static RowUnreadMessagePreviewActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnreadMessagePreviewActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the layout id picks the implementation that is
    // cast here.
    return (RowUnreadMessagePreviewActionBinding)bind(component, view, R.layout.row_unread_message_preview_action);
  }
}
