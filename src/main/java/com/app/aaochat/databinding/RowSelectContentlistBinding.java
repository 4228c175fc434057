/*
 * Gives typed access to the eight views with ids in the row_select_contentlist layout: a user
 * image, a close control, name, team, message, time and counter views, and the LinearLayout
 * holding time and counter. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.row_select_contentlist, and bind overloads end in ViewDataBinding.bind with the same
 * id, using DataBindingUtil's default component when none is given. A subclass finds the views and
 * passes them in, so callers read the final fields.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowSelectContentlistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeSelectItem;

  @NonNull
  public final ShapeableImageView imgUserRecent;

  @NonNull
  public final LinearLayout linearTimeCounter;

  @NonNull
  public final AppCompatTextView txtCounterMessageRecent;

  @NonNull
  public final AppCompatTextView txtTeam;

  @NonNull
  public final AppCompatTextView txtTimeRecent;

  /**
   * The message view is the project's EmojiconTextView, not an AppCompatTextView.
   */
  @NonNull
  public final EmojiconTextView txtUserMessageRecent;

  @NonNull
  public final AppCompatTextView txtUserNameRecent;

  public RowSelectContentlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeSelectItem, ShapeableImageView imgUserRecent,
      LinearLayout linearTimeCounter, AppCompatTextView txtCounterMessageRecent,
      AppCompatTextView txtTeam, AppCompatTextView txtTimeRecent,
      EmojiconTextView txtUserMessageRecent, AppCompatTextView txtUserNameRecent) {
    // The shown subclass passes 0 for _localFieldCount, so no observable fields are listened to.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSelectItem = closeSelectItem;
    this.imgUserRecent = imgUserRecent;
    this.linearTimeCounter = linearTimeCounter;
    this.txtCounterMessageRecent = txtCounterMessageRecent;
    this.txtTeam = txtTeam;
    this.txtTimeRecent = txtTimeRecent;
    this.txtUserMessageRecent = txtUserMessageRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowSelectContentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true the row is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSelectContentlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSelectContentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed; the layout id decides which binding class is built.
    return ViewDataBinding.<RowSelectContentlistBinding>inflateInternal(inflater, R.layout.row_select_contentlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSelectContentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectContentlistBinding>inflateInternal(inflater, R.layout.row_select_contentlist, null, false, component);
  }

  public static RowSelectContentlistBinding bind(@NonNull View view) {
    // For a view already inflated from row_select_contentlist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectContentlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the parent's general binding result to this layout's type.
    return (RowSelectContentlistBinding)bind(component, view, R.layout.row_select_contentlist);
  }
}
