/*
 * Gives typed, non-null access to the views of the meeting_userlist_item layout: one
 * ShapeableImageView, one EmojiconTextView and three AppCompatTextViews. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.meeting_userlist_item, so
 * callers get back the concrete binding the data binding library maps to that layout id. Callers
 * either inflate a fresh row or wrap a row view that is already inflated. The constructor sets
 * each field once and nothing reassigns it.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class MeetingUserlistItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgUserRecent;

  @NonNull
  public final AppCompatTextView txtAddContact;

  @NonNull
  public final AppCompatTextView txtRemoveContact;

  @NonNull
  public final EmojiconTextView txtUserMessageRecent;

  @NonNull
  public final AppCompatTextView txtUserNameRecent;

  /**
   * A subclass supplies each view in parameter order after super registers the root view.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  public MeetingUserlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgUserRecent, AppCompatTextView txtAddContact,
      AppCompatTextView txtRemoveContact, EmojiconTextView txtUserMessageRecent,
      AppCompatTextView txtUserNameRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserRecent = imgUserRecent;
    this.txtAddContact = txtAddContact;
    this.txtRemoveContact = txtRemoveContact;
    this.txtUserMessageRecent = txtUserMessageRecent;
    this.txtUserNameRecent = txtUserNameRecent;
  }

  @NonNull
  public static MeetingUserlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingUserlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated row is added to root. If root is non-null but not
    // attached, it still supplies layout params for the row's root view.
    return ViewDataBinding.<MeetingUserlistItemBinding>inflateInternal(inflater, R.layout.meeting_userlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingUserlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingUserlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's XML layout_* attributes are not resolved against a
    // container until the caller adds the view somewhere.
    return ViewDataBinding.<MeetingUserlistItemBinding>inflateInternal(inflater, R.layout.meeting_userlist_item, null, false, component);
  }

  public static MeetingUserlistItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated meeting_userlist_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingUserlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for this layout id.
    return (MeetingUserlistItemBinding)bind(component, view, R.layout.meeting_userlist_item);
  }
}
