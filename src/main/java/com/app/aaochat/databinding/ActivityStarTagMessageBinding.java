/*
 * Declares non-null fields for each id-bearing view of the star-tag screen and for the binding of
 * its nested toolbar layout. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call into the base class,
 * where the concrete subclass is built and its constructor fills these fields.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.customview.autocomplete.ContactsCompletionView;
import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

/**
 * Abstract because slot mapping and rebinding live in the subclass; this type only holds the
 * references.
 */
public abstract class ActivityStarTagMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStar;

  /**
   * This is a binding for the nested toolbar layout, not a view; that layout's widgets are reached
   * through it.
   */
  @NonNull
  public final ChatToolbarBinding includeChatToolbar;

  @NonNull
  public final RelativeLayout linearstarMessage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nsvStar;

  @NonNull
  public final RecyclerView recycleViewStarMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContactsCompletionView searchView;

  @NonNull
  public final Toolbar toolbarStar;

  /**
   * _localFieldCount is how many fields the subclass observes; each reference is assigned here
   * once and never changes.
   */
  public ActivityStarTagMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnCancel, Button btnStar, ChatToolbarBinding includeChatToolbar,
      RelativeLayout linearstarMessage, LinearLayout llBottom, NestedScrollView nsvStar,
      RecyclerView recycleViewStarMessage, RecyclerView recyclerView, ContactsCompletionView searchView,
      Toolbar toolbarStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnStar = btnStar;
    this.includeChatToolbar = includeChatToolbar;
    this.linearstarMessage = linearstarMessage;
    this.llBottom = llBottom;
    this.nsvStar = nsvStar;
    this.recycleViewStarMessage = recycleViewStarMessage;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarStar = toolbarStar;
  }

  @NonNull
  public static ActivityStarTagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStarTagMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached, with no layout params taken from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStarTagMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStarTagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_star_tag_message and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityStarTagMessageBinding>inflateInternal(inflater, R.layout.activity_star_tag_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStarTagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStarTagMessageBinding>inflateInternal(inflater, R.layout.activity_star_tag_message, null, false, component);
  }

  @Deprecated
  public static ActivityStarTagMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this fixed layout id on an existing view and casts it to this type.
    return (ActivityStarTagMessageBinding)bind(component, view, R.layout.activity_star_tag_message);
  }
}
