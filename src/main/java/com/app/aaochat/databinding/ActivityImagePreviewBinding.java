/*
 * Gives typed access to the two image views of the image preview layout, a back button and the
 * preview image. The binding can be built by inflating activity_image_preview or by wrapping an
 * existing tree. The overloads without a component forward the default data binding component, and
 * each path ends in the library's inflateInternal or bind. Both fields are set once by the
 * constructor, which a concrete subclass calls.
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

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackChatMessage;

  @NonNull
  public final ImageView imgPreview;

  /**
   * The subclass passes the located views in this order: the back button first, then the preview
   * image. Both are ImageViews, so swapping them would go unnoticed.
   */
  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackChatMessage, ImageView imgPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackChatMessage = imgBackChatMessage;
    this.imgPreview = imgPreview;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from activity_image_preview.
   */
  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
