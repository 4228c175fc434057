/*
 * Declares the typed handle for the activity_media layout: one final field per view the code
 * reaches by id, plus a nested binding for the included edit-text layout. Callers get an instance
 * either by inflating the layout through one of the inflate overloads or by wrapping an already
 * inflated root with bind. Every overload funnels into ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_media, and the data binding runtime uses that layout id to pick the
 * concrete subclass.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.customview.MentionEditText;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityMediaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionMessageCancel;

  @NonNull
  public final AppCompatImageView actionMessageDelete;

  @NonNull
  public final AppCompatTextView actionMessageDone;

  @NonNull
  public final AppCompatImageView actionMessageForward;

  @NonNull
  public final AppCompatImageView actionMessageShare;

  @NonNull
  public final MentionEditText edtMessageChat;

  /**
   * Not a view: this is the binding object of the included edit-text layout, so that layout's own
   * views are reached through it rather than directly on this class.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final LinearLayout linearMedia;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recycleViewRecent;

  @NonNull
  public final RecyclerView recycleViewRecentLink;

  @NonNull
  public final TabItem tabAudio;

  @NonNull
  public final TabItem tabDocuments;

  @NonNull
  public final TabItem tabLinks;

  @NonNull
  public final TabItem tabMedia;

  @NonNull
  public final TabItem tabVideo;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtNodata;

  /**
   * Only stores the views it is handed, because the subclass resolves them from the inflated tree;
   * _localFieldCount sizes the superclass's table of observed fields, and the subclass passes 1
   * for the included binding.
   */
  public ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionMessageCancel, AppCompatImageView actionMessageDelete,
      AppCompatTextView actionMessageDone, AppCompatImageView actionMessageForward,
      AppCompatImageView actionMessageShare, MentionEditText edtMessageChat,
      EdittextLayoutBinding includeEditTextLayout, LinearLayout linearMedia, LinearLayout llBottom,
      RecyclerView recycleViewRecent, RecyclerView recycleViewRecentLink, TabItem tabAudio,
      TabItem tabDocuments, TabItem tabLinks, TabItem tabMedia, TabItem tabVideo, TabLayout tabs,
      Toolbar toolbar, AppCompatTextView txtNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMessageCancel = actionMessageCancel;
    this.actionMessageDelete = actionMessageDelete;
    this.actionMessageDone = actionMessageDone;
    this.actionMessageForward = actionMessageForward;
    this.actionMessageShare = actionMessageShare;
    this.edtMessageChat = edtMessageChat;
    this.includeEditTextLayout = includeEditTextLayout;
    this.linearMedia = linearMedia;
    this.llBottom = llBottom;
    this.recycleViewRecent = recycleViewRecent;
    this.recycleViewRecentLink = recycleViewRecentLink;
    this.tabAudio = tabAudio;
    this.tabDocuments = tabDocuments;
    this.tabLinks = tabLinks;
    this.tabMedia = tabMedia;
    this.tabVideo = tabVideo;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtNodata = txtNodata;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and ends in the two-argument overload, so the layout
    // is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is detached and LayoutInflater
    // ignores the root element's layout parameters, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, null, false, component);
  }

  public static ActivityMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root view already inflated from activity_media instead of inflating a new one; the
    // layout id tells the runtime which binding class to build for it.
    return (ActivityMediaBinding)bind(component, view, R.layout.activity_media);
  }
}
