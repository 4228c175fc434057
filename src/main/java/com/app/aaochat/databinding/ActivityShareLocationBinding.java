/*
 * Declares typed view handles for the share-location screen and the static ways to obtain them. A
 * subclass that has already located the views stores each one once in the constructor, and the
 * fields stay fixed afterwards. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_share_location, and the bind overloads wrap an already inflated view of
 * that layout. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityShareLocationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final ConstraintLayout conslyt;

  @NonNull
  public final AppCompatTextView currentAddress;

  @NonNull
  public final AppCompatTextView currentLocationTitle;

  @NonNull
  public final AppCompatEditText edtLocationComment;

  @NonNull
  public final AppCompatImageView imgMarker;

  @NonNull
  public final AppCompatImageView imgMarkerBg;

  @NonNull
  public final AppCompatImageView imgSendChatMessage;

  /**
   * Exposed as a plain FrameLayout container, not a map view.
   */
  @NonNull
  public final FrameLayout mapLayout;

  /**
   * A RecyclerView whose adapter and layout manager the caller must set; this binding attaches
   * neither.
   */
  @NonNull
  public final RecyclerView recycleNearbylocation;

  @NonNull
  public final RelativeLayout relLiveLocation;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A ToggleButton, so its on/off state is read with isChecked.
   */
  @NonNull
  public final ToggleButton toggleMapType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topbar;

  @NonNull
  public final AppCompatTextView tvTimeOne;

  @NonNull
  public final AppCompatTextView tvTimeThree;

  @NonNull
  public final AppCompatTextView tvTimeTwo;

  /**
   * Forwards the component, root and local-field count to ViewDataBinding, then stores each view.
   * Positional arguments of the same type, such as the three image views or the time text views,
   * would be silently swapped if the subclass passed them in a different order.
   */
  public ActivityShareLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardTitle, ConstraintLayout conslyt,
      AppCompatTextView currentAddress, AppCompatTextView currentLocationTitle,
      AppCompatEditText edtLocationComment, AppCompatImageView imgMarker,
      AppCompatImageView imgMarkerBg, AppCompatImageView imgSendChatMessage,
      FrameLayout mapLayout, RecyclerView recycleNearbylocation, RelativeLayout relLiveLocation,
      AppCompatTextView title, ToggleButton toggleMapType, Toolbar toolbar, AppBarLayout topbar,
      AppCompatTextView tvTimeOne, AppCompatTextView tvTimeThree, AppCompatTextView tvTimeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.conslyt = conslyt;
    this.currentAddress = currentAddress;
    this.currentLocationTitle = currentLocationTitle;
    this.edtLocationComment = edtLocationComment;
    this.imgMarker = imgMarker;
    this.imgMarkerBg = imgMarkerBg;
    this.imgSendChatMessage = imgSendChatMessage;
    this.mapLayout = mapLayout;
    this.recycleNearbylocation = recycleNearbylocation;
    this.relLiveLocation = relLiveLocation;
    this.title = title;
    this.toggleMapType = toggleMapType;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThree = tvTimeThree;
    this.tvTimeTwo = tvTimeTwo;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach; the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding subclass.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, null, false, component);
  }

  public static ActivityShareLocationBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_share_location view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's general ViewDataBinding result to this type.
    return (ActivityShareLocationBinding)bind(component, view, R.layout.activity_share_location);
  }
}
