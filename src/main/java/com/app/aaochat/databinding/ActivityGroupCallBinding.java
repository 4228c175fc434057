/*
 * Gives typed access to the group call screen: a toolbar, voice-call and video-call texts, a
 * no-result text, a list, and the binding of an included edit-text layout. The included layout is
 * held as an EdittextLayoutBinding, so its inner views are reached through that object. The
 * inflate overloads without a component, and bind, forward the default component to overloads that
 * call the library's inflateInternal or bind with activity_group_call. The concrete subclass fills
 * each field once in the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityGroupCallBinding extends ViewDataBinding {
  /**
   * The included layout's binding. ActivityGroupCallBindingImpl forwards invalidation, pending
   * checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final RecyclerView recycleViewRecent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoResutGroupCall;

  @NonNull
  public final TextView txtVideoCall;

  @NonNull
  public final TextView txtVoiceCall;

  /**
   * ActivityGroupCallBindingImpl passes a local field count of 1, because the include is observed
   * as local field 0.
   */
  public ActivityGroupCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdittextLayoutBinding includeEditTextLayout, RecyclerView recycleViewRecent, Toolbar toolbar,
      TextView txtNoResutGroupCall, TextView txtVideoCall, TextView txtVoiceCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEditTextLayout = includeEditTextLayout;
    this.recycleViewRecent = recycleViewRecent;
    this.toolbar = toolbar;
    this.txtNoResutGroupCall = txtNoResutGroupCall;
    this.txtVideoCall = txtVideoCall;
    this.txtVoiceCall = txtVoiceCall;
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupCallBinding>inflateInternal(inflater, R.layout.activity_group_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root has no parent until the caller adds it.
    return ViewDataBinding.<ActivityGroupCallBinding>inflateInternal(inflater, R.layout.activity_group_call, null, false, component);
  }

  /**
   * Expects a tree inflated from activity_group_call, because the result is cast to this type.
   */
  public static ActivityGroupCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupCallBinding)bind(component, view, R.layout.activity_group_call);
  }
}
