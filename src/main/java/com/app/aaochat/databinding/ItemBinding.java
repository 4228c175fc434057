/*
 * Declares typed fields for the close icon, the tag container and the text of the item layout,
 * plus the static factories that build them. The non-deprecated overloads supply the library's
 * default binding component and delegate. The deprecated ones hand R.layout.item to
 * inflateInternal or bind, which create the concrete binding returned as this type.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow field order, and each view is stored once, so the fields do not change after
   * construction.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose,
      LinearLayout llTag, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTag = llTag;
    this.text = text;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, only root's layout
    // params are taken.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for R.layout.item is of another type.
    return (ItemBinding)bind(component, view, R.layout.item);
  }
}
