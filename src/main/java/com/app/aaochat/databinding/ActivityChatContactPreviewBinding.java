/*
 * Gives typed access to the four views of the chat contact preview layout, each held in a final
 * field set once by the constructor. The bind and inflate methods without a component use
 * DataBindingUtil's default component. They delegate to the component overloads, which pass this
 * layout's id to the library so it builds the matching concrete binding and returns it cast to
 * this type.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityChatContactPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Root of the layout, taken from slot 0 by the subclass rather than by id.
   */
  @NonNull
  public final RelativeLayout linearParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewContact;

  /**
   * Argument order must match what the concrete subclass passes. appbar, linearParent, toolbar and
   * viewContact are read in that order.
   */
  public ActivityChatContactPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RelativeLayout linearParent, Toolbar toolbar,
      RecyclerView viewContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.linearParent = linearParent;
    this.toolbar = toolbar;
    this.viewContact = viewContact;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ActivityChatContactPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatContactPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatContactPreviewBinding)bind(component, view, R.layout.activity_chat_contact_preview);
  }

  @Deprecated
  @NonNull
  public static ActivityChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated root detached.
    return (ActivityChatContactPreviewBinding)inflateInternal(inflater, R.layout.activity_chat_contact_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach choice unchanged to the library.
    return (ActivityChatContactPreviewBinding)inflateInternal(inflater, R.layout.activity_chat_contact_preview, root, attachToRoot, component);
  }
}
