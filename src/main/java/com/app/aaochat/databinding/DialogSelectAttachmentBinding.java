/*
 * Gives typed fields for the nine views of the dialog_select_attachment layout. These are six text
 * views (attachment, existing attachment, make admin, dismiss admin, remove from group, cancel)
 * and three plain Views whose names pair them with three of those text views. The static inflate
 * and bind overloads all go through ViewDataBinding with R.layout.dialog_select_attachment, which
 * creates the concrete binding and feeds the found views into the constructor.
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

public abstract class DialogSelectAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAttachment;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDismissAdmin;

  @NonNull
  public final TextView txtExistingAttachment;

  @NonNull
  public final TextView txtMakeAdmin;

  @NonNull
  public final TextView txtRemovefromGroup;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewDismissAdmin;

  @NonNull
  public final View viewMakeAdmin;

  @NonNull
  public final View viewRemovefromGroup;

  /**
   * Parameters follow alphabetical field order. Six are TextView and three are View, so a
   * reordered call would still compile and silently swap views.
   */
  public DialogSelectAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAttachment, TextView txtCancel, TextView txtDismissAdmin,
      TextView txtExistingAttachment, TextView txtMakeAdmin, TextView txtRemovefromGroup,
      View viewDismissAdmin, View viewMakeAdmin, View viewRemovefromGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAttachment = txtAttachment;
    this.txtCancel = txtCancel;
    this.txtDismissAdmin = txtDismissAdmin;
    this.txtExistingAttachment = txtExistingAttachment;
    this.txtMakeAdmin = txtMakeAdmin;
    this.txtRemovefromGroup = txtRemovefromGroup;
    this.viewDismissAdmin = viewDismissAdmin;
    this.viewMakeAdmin = viewMakeAdmin;
    this.viewRemovefromGroup = viewRemovefromGroup;
  }

  /**
   * Inflates with the default component. root gives layout parameters and takes the tree as a
   * child only when attachToRoot is true.
   */
  @NonNull
  public static DialogSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAttachmentBinding>inflateInternal(inflater, R.layout.dialog_select_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAttachmentBinding>inflateInternal(inflater, R.layout.dialog_select_attachment, null, false, component);
  }

  /**
   * Wraps an existing dialog_select_attachment root instead of inflating a new tree.
   */
  public static DialogSelectAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectAttachmentBinding)bind(component, view, R.layout.dialog_select_attachment);
  }
}
