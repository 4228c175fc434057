/*
 * Declares typed fields for the close icon and text of the item_new layout and the static
 * factories that create them. The non-deprecated overloads supply the default binding component
 * and delegate. The deprecated ones pass R.layout.item_new to inflateInternal or bind and return
 * the result as this type.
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

public abstract class ItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow field order, and each field is set once here.
   */
  public ItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.text = text;
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the tree is also added
    // to it.
    return ViewDataBinding.<ItemNewBinding>inflateInternal(inflater, R.layout.item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewBinding>inflateInternal(inflater, R.layout.item_new, null, false, component);
  }

  public static ItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if a binding of another type is found for the view.
    return (ItemNewBinding)bind(component, view, R.layout.item_new);
  }
}
