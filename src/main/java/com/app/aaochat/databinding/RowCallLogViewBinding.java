/*
 * Gives typed access to the ten child views of the row_call_log_view layout, six image views and
 * four text views, each held in a final field that does not change after construction. Callers get
 * an instance through inflate, which builds the layout, or through bind, which wraps an existing
 * tree. The overloads without a component fill in DataBindingUtil's default and delegate, so every
 * path reaches ViewDataBinding with the same layout id.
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

public abstract class RowCallLogViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUserRecent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivGroupInfo;

  @NonNull
  public final ImageView ivInOut;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView txtTeam;

  @NonNull
  public final TextView txtTimeRecent;

  @NonNull
  public final TextView txtUserMessageRecent;

  @NonNull
  public final TextView txtUserNameRecent;

  /**
   * The ten view arguments come in the fields' alphabetical order, image views before text views;
   * a subclass must match that order exactly or fields of the same type end up holding each
   * other's views.
   */
  public RowCallLogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUserRecent, ImageView ivAudio, ImageView ivGroupInfo, ImageView ivInOut,
      ImageView ivPin, ImageView ivVideo, TextView txtTeam, TextView txtTimeRecent,
      TextView txtUserMessageRecent, TextView txtUserNameRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserRecent = imgUserRecent;
    this.ivAudio = ivAudio;
    this.ivGroupInfo = ivGroupInfo;
    this.ivInOut = ivInOut;
    this.ivPin = ivPin;
    this.ivVideo = ivVideo;
    this.txtTeam = txtTeam;
    this.txtTimeRecent = txtTimeRecent;
    this.txtUserMessageRecent = txtUserMessageRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowCallLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCallLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCallLogViewBinding>inflateInternal(inflater, R.layout.row_call_log_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowCallLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCallLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false leaves the row detached, ready for a
    // container such as a list to add it later.
    return ViewDataBinding.<RowCallLogViewBinding>inflateInternal(inflater, R.layout.row_call_log_view, null, false, component);
  }

  public static RowCallLogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCallLogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated tree instead of inflating again; the layout id picks the binding
    // class.
    return (RowCallLogViewBinding)bind(component, view, R.layout.row_call_log_view);
  }
}
