/*
 * Gives typed access to the attachment viewer screen. The screen holds several views for showing
 * one attachment: a web view, two video views, an image view, and an audio row with a play button,
 * seek bar and timer texts. It also has a share button, a toolbar and a progress bar. This class
 * only holds the references; choosing which view to show is done by its users. Each field is
 * assigned once in the constructor, which the concrete subclass calls with views it has located.
 * The static inflate and bind methods create or attach the binding for activity_attachment_view,
 * forwarding the default component when none is given.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityAttachmentViewBinding extends ViewDataBinding {
  @NonNull
  public final VideoView animationVideoview;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llAudioView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAudioTimer;

  @NonNull
  public final TextView txtTotalElapsedTime;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webview;

  /**
   * Thirteen views arrive in exactly this parameter order. Several share a type (two VideoViews,
   * three ImageViews, three TextViews), so a swapped argument would go unnoticed until the wrong
   * view is driven at run time.
   */
  public ActivityAttachmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView animationVideoview, SeekBar audioSeekbar, ImageView imageview, ImageView imgPlay,
      ImageView imgShare, LinearLayout llAudioView, ProgressBar progressBar, Toolbar toolbar,
      TextView tvAudioTimer, TextView txtTotalElapsedTime, TextView txtTotalTime,
      VideoView videoView, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationVideoview = animationVideoview;
    this.audioSeekbar = audioSeekbar;
    this.imageview = imageview;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.llAudioView = llAudioView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvAudioTimer = tvAudioTimer;
    this.txtTotalElapsedTime = txtTotalElapsedTime;
    this.txtTotalTime = txtTotalTime;
    this.videoView = videoView;
    this.webview = webview;
  }

  @NonNull
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. The returned binding's
    // root is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentViewBinding>inflateInternal(inflater, R.layout.activity_attachment_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, which suits a layout used as the whole activity content.
    return ViewDataBinding.<ActivityAttachmentViewBinding>inflateInternal(inflater, R.layout.activity_attachment_view, null, false, component);
  }

  /**
   * Expects a view inflated from activity_attachment_view, because the result is cast to this
   * type.
   */
  public static ActivityAttachmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAttachmentViewBinding)bind(component, view, R.layout.activity_attachment_view);
  }
}
