/*
 * Holds eleven typed view references for the activity_profile_picture layout and builds them
 * through inflate or bind factories. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding with this layout id. The root
 * container is not exposed here; only the eleven id'd views below are. A concrete subclass looks
 * the views up and passes them to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ActivityProfilePictureBinding extends ViewDataBinding {
  /**
   * Like every field here it is set once in the constructor, and the non-null mark holds only if
   * the layout contains a view with the matching id.
   */
  @NonNull
  public final ImageView imgBackChatMessage;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivActivityProfilePicture;

  @NonNull
  public final ImageView ivImageEdit;

  @NonNull
  public final ImageView ivImageForward;

  @NonNull
  public final ImageView ivImageSend;

  @NonNull
  public final ImageView ivImageShare;

  @NonNull
  public final LinearLayout llProfileBottom;

  @NonNull
  public final ProgressBar pbActivityProfilePicture;

  @NonNull
  public final RelativeLayout relativeLayoutSend;

  /**
   * A VideoView field; it is typed, so callers can use its playback methods without a cast.
   */
  @NonNull
  public final VideoView vvActivityProfilePlayer;

  /**
   * Eleven views in field-name order. A subclass passes them by position, so two swapped views of
   * the same type would compile and silently change which field points where.
   */
  public ActivityProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackChatMessage, ImageView imgShare, ImageView ivActivityProfilePicture,
      ImageView ivImageEdit, ImageView ivImageForward, ImageView ivImageSend,
      ImageView ivImageShare, LinearLayout llProfileBottom, ProgressBar pbActivityProfilePicture,
      RelativeLayout relativeLayoutSend, VideoView vvActivityProfilePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackChatMessage = imgBackChatMessage;
    this.imgShare = imgShare;
    this.ivActivityProfilePicture = ivActivityProfilePicture;
    this.ivImageEdit = ivImageEdit;
    this.ivImageForward = ivImageForward;
    this.ivImageSend = ivImageSend;
    this.ivImageShare = ivImageShare;
    this.llProfileBottom = llProfileBottom;
    this.pbActivityProfilePicture = pbActivityProfilePicture;
    this.relativeLayoutSend = relativeLayoutSend;
    this.vvActivityProfilePlayer = vvActivityProfilePlayer;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the tree to root, false only
   * borrows root's layout params.
   */
  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The type argument sets the result type; the layout id decides what is inflated.
   */
  @NonNull
  @Deprecated
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfilePictureBinding>inflateInternal(inflater, R.layout.activity_profile_picture, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached.
   */
  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfilePictureBinding>inflateInternal(inflater, R.layout.activity_profile_picture, null, false, component);
  }

  /**
   * Reuses a tree already inflated from activity_profile_picture rather than inflating a new one.
   */
  public static ActivityProfilePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  @Deprecated
  public static ActivityProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfilePictureBinding)bind(component, view, R.layout.activity_profile_picture);
  }
}
