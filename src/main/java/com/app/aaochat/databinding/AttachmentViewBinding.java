/*
 * Typed access to the views of the attachment_view layout. The static bind and inflate methods all
 * reach ViewDataBinding's bind or inflateInternal with R.layout.attachment_view, and the plain
 * overloads use DataBindingUtil.getDefaultComponent(). Being abstract, it is obtained only through
 * those methods.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

/**
 * Typed holder for the views of attachment_view. Each field is set once in the constructor and is
 * annotated non-null.
 */
public abstract class AttachmentViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton audio;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final ImageButton contacts;

  @NonNull
  public final ImageButton imgGallery;

  @NonNull
  public final LinearLayout llAttachCamera;

  @NonNull
  public final LinearLayout llAttachFile;

  @NonNull
  public final LinearLayout llAttachGallery;

  @NonNull
  public final ImageButton location;

  @NonNull
  public final FrameLayout menuChatContainer;

  @NonNull
  public final LinearLayout revealItems;

  /**
   * Each argument is stored in the field of the same name with no null check; the first three go
   * to the superclass unchanged.
   */
  public AttachmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton audio, ImageButton camera, ImageButton contacts, ImageButton imgGallery,
      LinearLayout llAttachCamera, LinearLayout llAttachFile, LinearLayout llAttachGallery,
      ImageButton location, FrameLayout menuChatContainer, LinearLayout revealItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.camera = camera;
    this.contacts = contacts;
    this.imgGallery = imgGallery;
    this.llAttachCamera = llAttachCamera;
    this.llAttachFile = llAttachFile;
    this.llAttachGallery = llAttachGallery;
    this.location = location;
    this.menuChatContainer = menuChatContainer;
    this.revealItems = revealItems;
  }

  /**
   * Works only on a view that is the root of an inflated attachment_view.
   */
  public static AttachmentViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the deprecated overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is returned whether or not attachToRoot adds the root to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachmentViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the attachment_view binding; the cast narrows it to this type.
    return (AttachmentViewBinding)bind(bindingComponent, view, R.layout.attachment_view);
  }

  @Deprecated
  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed on unchanged; a null root leaves the root's
    // parent-dependent layout_ attributes unapplied.
    return (AttachmentViewBinding)inflateInternal(inflater, R.layout.attachment_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (AttachmentViewBinding)inflateInternal(inflater, R.layout.attachment_view, null, false, bindingComponent);
  }
}
