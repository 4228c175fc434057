/*
 * Wraps the row_message_info layout with typed fields for six views: two image views, three text
 * views and one LinearLayout that is exposed as a field in its own right, so callers can reach
 * that container directly. inflate creates the row from the layout resource, bind wraps an
 * existing tree, and the overloads without a component use DataBindingUtil's default component
 * before forwarding.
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

public abstract class RowMessageInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSeenMessage;

  @NonNull
  public final ImageView imgUserRecent;

  @NonNull
  public final LinearLayout linearTimeCounter;

  @NonNull
  public final TextView txtTimeRecent;

  @NonNull
  public final TextView txtUserMessageRecent;

  @NonNull
  public final TextView txtUserNameRecent;

  /**
   * Views are passed in the fields' alphabetical order; linearTimeCounter is the only container
   * among them and comes third.
   */
  public RowMessageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSeenMessage, ImageView imgUserRecent, LinearLayout linearTimeCounter,
      TextView txtTimeRecent, TextView txtUserMessageRecent, TextView txtUserNameRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSeenMessage = imgSeenMessage;
    this.imgUserRecent = imgUserRecent;
    this.linearTimeCounter = linearTimeCounter;
    this.txtTimeRecent = txtTimeRecent;
    this.txtUserMessageRecent = txtUserMessageRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_message_info and returns the matching binding subclass, typed
    // here as this abstract class.
    return ViewDataBinding.<RowMessageInfoBinding>inflateInternal(inflater, R.layout.row_message_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row whose root has no parent-derived
    // layout parameters.
    return ViewDataBinding.<RowMessageInfoBinding>inflateInternal(inflater, R.layout.row_message_info, null, false, component);
  }

  public static RowMessageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is how ViewDataBinding picks which binding class to build for the
    // view.
    return (RowMessageInfoBinding)bind(component, view, R.layout.row_message_info);
  }
}
