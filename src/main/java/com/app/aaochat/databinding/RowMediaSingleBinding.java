/*
 * Holds typed references to eleven views of the row_media_single layout, including a SeekBar, a
 * ProgressBar and an AppCompatImageView alongside plain image and text views. Each reference is a
 * final field set once in the constructor. The static inflate methods create the row from the
 * layout resource and the bind methods wrap an existing tree; the variants without a component
 * pass DataBindingUtil's default component and forward to the variants that take one.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class RowMediaSingleBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final ImageView closeSelectItem;

  @NonNull
  public final ImageView imgUserRecent;

  /**
   * Typed as AppCompatImageView rather than ImageView, so code using it can call
   * AppCompat-specific methods without a cast.
   */
  @NonNull
  public final AppCompatImageView ivAttachmentPlay;

  @NonNull
  public final ImageView ivGotoChat;

  @NonNull
  public final ImageView ivMediaDownload;

  @NonNull
  public final ImageView ivMediaView;

  @NonNull
  public final ProgressBar progressFile;

  @NonNull
  public final TextView txtFileExtension;

  @NonNull
  public final TextView txtTimeRecent;

  @NonNull
  public final TextView txtUserNameRecent;

  /**
   * Views arrive in the same order as the fields are declared, alphabetical by field name, so
   * audioSeekbar comes first and txtUserNameRecent last.
   */
  public RowMediaSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar audioSeekbar, ImageView closeSelectItem, ImageView imgUserRecent,
      AppCompatImageView ivAttachmentPlay, ImageView ivGotoChat, ImageView ivMediaDownload,
      ImageView ivMediaView, ProgressBar progressFile, TextView txtFileExtension,
      TextView txtTimeRecent, TextView txtUserNameRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekbar = audioSeekbar;
    this.closeSelectItem = closeSelectItem;
    this.imgUserRecent = imgUserRecent;
    this.ivAttachmentPlay = ivAttachmentPlay;
    this.ivGotoChat = ivGotoChat;
    this.ivMediaDownload = ivMediaDownload;
    this.ivMediaView = ivMediaView;
    this.progressFile = progressFile;
    this.txtFileExtension = txtFileExtension;
    this.txtTimeRecent = txtTimeRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static RowMediaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this row's layout id; when attachToRoot is
    // true the row is added to root, otherwise root only shapes its layout parameters.
    return ViewDataBinding.<RowMediaSingleBinding>inflateInternal(inflater, R.layout.row_media_single, root, attachToRoot, component);
  }

  @NonNull
  public static RowMediaSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMediaSingleBinding>inflateInternal(inflater, R.layout.row_media_single, null, false, component);
  }

  public static RowMediaSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMediaSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from row_media_single elsewhere.
    return (RowMediaSingleBinding)bind(component, view, R.layout.row_media_single);
  }
}
