/*
 * Gives typed access to the seventeen views with ids in the row_recent_view_recent layout, plus
 * static factories that create or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.row_recent_view_recent, and each bind overload
 * ends in ViewDataBinding.bind with the same layout id. When the caller passes no component,
 * DataBindingUtil's default component is used. Compared with the row_recent_view binding there is
 * no imgAutoClear, and closeSelectItem, ivFlag and ivPin are typed as plain ImageView.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowRecentViewRecentBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, not AppCompatImageView, so only ImageView methods are available through
   * this field.
   */
  @NonNull
  public final ImageView closeSelectItem;

  @NonNull
  public final ShapeableImageView imgUserRecent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout linearTimeCounter;

  @NonNull
  public final AppCompatTextView txtAddContact;

  @NonNull
  public final AppCompatTextView txtCounterMessageRecent;

  @NonNull
  public final AppCompatTextView txtShareContact;

  @NonNull
  public final AppCompatTextView txtTeam;

  @NonNull
  public final AppCompatTextView txtTimeRecent;

  @NonNull
  public final AppCompatTextView txtUserDraft;

  /**
   * This is the project's EmojiconTextView, not an AppCompatTextView.
   */
  @NonNull
  public final EmojiconTextView txtUserMessageRecent;

  @NonNull
  public final AppCompatTextView txtUserNameRecent;

  public RowRecentViewRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSelectItem, ShapeableImageView imgUserRecent, ImageView ivAudio,
      ImageView ivFlag, ImageView ivMute, ImageView ivPin, ImageView ivVideo,
      LinearLayout linearCall, LinearLayout linearTimeCounter, AppCompatTextView txtAddContact,
      AppCompatTextView txtCounterMessageRecent, AppCompatTextView txtShareContact,
      AppCompatTextView txtTeam, AppCompatTextView txtTimeRecent, AppCompatTextView txtUserDraft,
      EmojiconTextView txtUserMessageRecent, AppCompatTextView txtUserNameRecent) {
    // The parent keeps the root view and the component; _localFieldCount is how many observable
    // fields are listened to, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSelectItem = closeSelectItem;
    this.imgUserRecent = imgUserRecent;
    this.ivAudio = ivAudio;
    this.ivFlag = ivFlag;
    this.ivMute = ivMute;
    this.ivPin = ivPin;
    this.ivVideo = ivVideo;
    this.linearCall = linearCall;
    this.linearTimeCounter = linearTimeCounter;
    this.txtAddContact = txtAddContact;
    this.txtCounterMessageRecent = txtCounterMessageRecent;
    this.txtShareContact = txtShareContact;
    this.txtTeam = txtTeam;
    this.txtTimeRecent = txtTimeRecent;
    this.txtUserDraft = txtUserDraft;
    this.txtUserMessageRecent = txtUserMessageRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowRecentViewRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true the inflated row is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentViewRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRecentViewRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed; the layout id decides which binding class is built.
    return ViewDataBinding.<RowRecentViewRecentBinding>inflateInternal(inflater, R.layout.row_recent_view_recent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowRecentViewRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRecentViewRecentBinding>inflateInternal(inflater, R.layout.row_recent_view_recent, null, false, component);
  }

  public static RowRecentViewRecentBinding bind(@NonNull View view) {
    // Meant for a view already inflated from row_recent_view_recent, so the fields point into that
    // existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecentViewRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the parent to this layout's type.
    return (RowRecentViewRecentBinding)bind(component, view, R.layout.row_recent_view_recent);
  }
}
