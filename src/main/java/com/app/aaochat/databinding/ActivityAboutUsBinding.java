/*
 * Gives typed, non-null access to the six views of the about-us screen layout: an image slider, an
 * image, a video, a close row and previous/next texts. It builds that access either by inflating
 * the layout or by wrapping a view tree that already exists. The inflate and bind overloads
 * without a component pass the default data binding component to the overloads that take one.
 * Those call the library's inflateInternal or bind with the fixed activity_about_us resource. Each
 * field is set once in the constructor, which a concrete subclass calls after it has located the
 * views.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sndkcorp.aaochat.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager imageSliderVp;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final VideoView vvAbout;

  /**
   * Callers hand over views already found in the inflated tree. _localFieldCount is the number of
   * observed local fields. ActivityAboutUsBindingImpl passes 0 because this layout observes
   * nothing.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager imageSliderVp, ImageView ivAbout, LinearLayout llClose, TextView tvNext,
      TextView tvPrevious, VideoView vvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSliderVp = imageSliderVp;
    this.ivAbout = ivAbout;
    this.llClose = llClose;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.vvAbout = vvAbout;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is not attached anywhere and its layout params
    // are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * For a view tree that already exists, for example one set as the activity's content, rather
   * than inflating a new one.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
