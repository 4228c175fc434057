/*
 * Gives typed access to the toolbar_main layout. Its twelve views are eight ImageViews, three
 * TextViews and a FrameLayout, stored once as final fields. Static inflate and bind methods build
 * the binding through ViewDataBinding by R.layout.toolbar_main. The overloads without a component
 * argument only add DataBindingUtil's default component and forward to the deprecated forms.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class ToolbarMainBinding extends ViewDataBinding {
  /**
   * A TextView, although its neighbours actionAddContact and actionAddGroup are ImageViews.
   */
  @NonNull
  public final TextView actionAddAll;

  @NonNull
  public final ImageView actionAddContact;

  @NonNull
  public final ImageView actionAddGroup;

  @NonNull
  public final FrameLayout framlayoutDown;

  @NonNull
  public final ImageView imgAudioCall;

  @NonNull
  public final ImageView imgBackChatMessage;

  @NonNull
  public final ImageView imgGroupCall;

  @NonNull
  public final ImageView imgMoreToolbar;

  @NonNull
  public final ImageView imgRefreshToolbar;

  /**
   * Typed as TextView, not ImageView.
   */
  @NonNull
  public final TextView ivCounter;

  /**
   * Typed as ImageView, so it takes no text.
   */
  @NonNull
  public final ImageView txtDraft;

  @NonNull
  public final TextView txtTabNameToolbar;

  /**
   * Parameters follow the alphabetical field order; ToolbarMainBindingImpl casts its id slots in
   * this same order.
   */
  public ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionAddAll, ImageView actionAddContact, ImageView actionAddGroup,
      FrameLayout framlayoutDown, ImageView imgAudioCall, ImageView imgBackChatMessage,
      ImageView imgGroupCall, ImageView imgMoreToolbar, ImageView imgRefreshToolbar,
      TextView ivCounter, ImageView txtDraft, TextView txtTabNameToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddAll = actionAddAll;
    this.actionAddContact = actionAddContact;
    this.actionAddGroup = actionAddGroup;
    this.framlayoutDown = framlayoutDown;
    this.imgAudioCall = imgAudioCall;
    this.imgBackChatMessage = imgBackChatMessage;
    this.imgGroupCall = imgGroupCall;
    this.imgMoreToolbar = imgMoreToolbar;
    this.imgRefreshToolbar = imgRefreshToolbar;
    this.ivCounter = ivCounter;
    this.txtDraft = txtDraft;
    this.txtTabNameToolbar = txtTabNameToolbar;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Selects the implementation registered for R.layout.toolbar_main and returns it bound to the
    // new views.
    return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the toolbar root to its container, and layout_
    // attributes on that root are not applied at inflation.
    return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, null, false, component);
  }

  public static ToolbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root view of a toolbar_main inflation; the cast depends on that.
    return (ToolbarMainBinding)bind(component, view, R.layout.toolbar_main);
  }
}
