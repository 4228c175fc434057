/*
 * Declares the single image field of the layout_about_us_image_slider layout and the static
 * factories that create it. The non-deprecated overloads supply the library's default binding
 * component and delegate. The deprecated ones pass the layout id to inflateInternal or bind, which
 * build the concrete binding returned as this type.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class LayoutAboutUsImageSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageSlider;

  /**
   * Takes only the image view; no other view of the layout gets a field.
   */
  public LayoutAboutUsImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageSlider = ivImageSlider;
  }

  @NonNull
  public static LayoutAboutUsImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutUsImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, only root's layout
    // params are used.
    return ViewDataBinding.<LayoutAboutUsImageSliderBinding>inflateInternal(inflater, R.layout.layout_about_us_image_slider, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAboutUsImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutUsImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutUsImageSliderBinding>inflateInternal(inflater, R.layout.layout_about_us_image_slider, null, false, component);
  }

  public static LayoutAboutUsImageSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutUsImageSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding looked up; a binding of a different type makes the cast
    // throw ClassCastException.
    return (LayoutAboutUsImageSliderBinding)bind(component, view, R.layout.layout_about_us_image_slider);
  }
}
