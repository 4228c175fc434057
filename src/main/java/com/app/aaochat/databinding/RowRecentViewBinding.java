/*
 * Gives typed access to the eighteen views with ids in the row_recent_view layout, plus static
 * factories that create or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.row_recent_view, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. When the caller passes no component,
 * DataBindingUtil's default component is used. A concrete subclass such as
 * RowRecentViewBindingImpl finds the views and passes them to the constructor, so callers read the
 * public final fields instead of calling findViewById.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class RowRecentViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so which view ends up here depends
   * only on the argument order the subclass uses.
   */
  @NonNull
  public final AppCompatImageView closeSelectItem;

  @NonNull
  public final AppCompatImageView imgAutoClear;

  @NonNull
  public final ShapeableImageView imgUserRecent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final AppCompatImageView ivPin;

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
   * This is the project's EmojiconTextView, not an AppCompatTextView, so code that sets its text
   * can rely on that subclass.
   */
  @NonNull
  public final EmojiconTextView txtUserMessageRecent;

  @NonNull
  public final AppCompatTextView txtUserNameRecent;

  public RowRecentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeSelectItem, AppCompatImageView imgAutoClear,
      ShapeableImageView imgUserRecent, ImageView ivAudio, AppCompatImageView ivFlag,
      ImageView ivMute, AppCompatImageView ivPin, ImageView ivVideo, LinearLayout linearCall,
      LinearLayout linearTimeCounter, AppCompatTextView txtAddContact,
      AppCompatTextView txtCounterMessageRecent, AppCompatTextView txtShareContact,
      AppCompatTextView txtTeam, AppCompatTextView txtTimeRecent, AppCompatTextView txtUserDraft,
      EmojiconTextView txtUserMessageRecent, AppCompatTextView txtUserNameRecent) {
    // The parent keeps the root view and the component; _localFieldCount is how many observable
    // fields the binding listens to, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSelectItem = closeSelectItem;
    this.imgAutoClear = imgAutoClear;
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
  public static RowRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row; with true the row is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed; the layout id decides which binding class the library builds
    // for the inflated view.
    return ViewDataBinding.<RowRecentViewBinding>inflateInternal(inflater, R.layout.row_recent_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRecentViewBinding>inflateInternal(inflater, R.layout.row_recent_view, null, false, component);
  }

  public static RowRecentViewBinding bind(@NonNull View view) {
    // Meant for a view already inflated from row_recent_view by other means, so the fields point
    // into that existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a general ViewDataBinding, and the cast narrows it to this
    // layout's type.
    return (RowRecentViewBinding)bind(component, view, R.layout.row_recent_view);
  }
}
