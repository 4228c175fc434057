/*
 * Exposes the four image views and one text view of the row_attachment_preview layout as final
 * fields, and provides the static entry points that produce an instance. inflate builds a new tree
 * from the layout resource, and bind attaches to a tree inflated elsewhere. The short overloads
 * only add the default binding component before delegating to the longer ones.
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

public abstract class RowAttachmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeSelectItem;

  @NonNull
  public final ImageView imgUserRecent;

  @NonNull
  public final ImageView ivAttachmentPlay;

  @NonNull
  public final ImageView ivImageEdit;

  @NonNull
  public final TextView txtUserNameRecent;

  /**
   * Parameters follow the field names in alphabetical order, not their position in the layout, so
   * any subclass must pass the views in that order.
   */
  public RowAttachmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSelectItem, ImageView imgUserRecent, ImageView ivAttachmentPlay,
      ImageView ivImageEdit, TextView txtUserNameRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSelectItem = closeSelectItem;
    this.imgUserRecent = imgUserRecent;
    this.ivAttachmentPlay = ivAttachmentPlay;
    this.ivImageEdit = ivImageEdit;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding
    // subclass chosen for it; attachToRoot decides whether the new tree is added to root
    // immediately.
    return ViewDataBinding.<RowAttachmentPreviewBinding>inflateInternal(inflater, R.layout.row_attachment_preview, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttachmentPreviewBinding>inflateInternal(inflater, R.layout.row_attachment_preview, null, false, component);
  }

  public static RowAttachmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttachmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view, and the
    // result is cast to this type.
    return (RowAttachmentPreviewBinding)bind(component, view, R.layout.row_attachment_preview);
  }
}
