/*
 * Exposes the views of the edittext_layout layout as typed fields: a search AppCompatEditText, a
 * clear ImageView and a RelativeLayout. The static inflate and bind overloads route to
 * ViewDataBinding with R.layout.edittext_layout, which builds the concrete binding and passes the
 * located views to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class EdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edSearchView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Saves the three views in final fields. Parameters follow alphabetical field order, not
   * necessarily the order in which the views appear in the layout.
   */
  public EdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edSearchView, ImageView ivClearSearch, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearchView = edSearchView;
    this.ivClearSearch = ivClearSearch;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static EdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EdittextLayoutBinding>inflateInternal(inflater, R.layout.edittext_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and the tree is not
   * attached.
   */
  @NonNull
  public static EdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the other overloads, but with an explicit component instead of the default from
   * DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static EdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EdittextLayoutBinding>inflateInternal(inflater, R.layout.edittext_layout, null, false, component);
  }

  public static EdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing edittext_layout root view. The layout id selects the binding class, and the
   * cast gives the narrower return type.
   */
  @Deprecated
  public static EdittextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EdittextLayoutBinding)bind(component, view, R.layout.edittext_layout);
  }
}
