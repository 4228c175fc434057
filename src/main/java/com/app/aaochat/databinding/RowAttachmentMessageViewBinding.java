/*
 * Holds direct references to the two text views of the row_attachment_message_view layout and
 * offers the static ways to get an instance. The inflate overloads build the view tree from that
 * layout, and the bind overloads wrap a tree that already exists. Every path ends in
 * ViewDataBinding, which picks the concrete subclass, so callers see only this abstract type and
 * read its fields after creation.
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

public abstract class RowAttachmentMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtMessageDate;

  /**
   * Receives the two text views already found in the tree and keeps them for the object's
   * lifetime; _localFieldCount goes to the base class unchanged.
   */
  public RowAttachmentMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtChannelName, TextView txtMessageDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtChannelName = txtChannelName;
    this.txtMessageDate = txtMessageDate;
  }

  /**
   * With attachToRoot true the new row is added to root at once; with false, root only supplies
   * layout parameters, which is the usual choice inside list adapters.
   */
  @NonNull
  public static RowAttachmentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAttachmentMessageViewBinding>inflateInternal(inflater, R.layout.row_attachment_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row's root view gets no parent layout parameters until
    // something adds it to a container.
    return ViewDataBinding.<RowAttachmentMessageViewBinding>inflateInternal(inflater, R.layout.row_attachment_message_view, null, false, component);
  }

  public static RowAttachmentMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttachmentMessageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowAttachmentMessageViewBinding)bind(component, view, R.layout.row_attachment_message_view);
  }
}
