/*
 * Exposes the single text input of the dailog_ask_meetingid layout as a typed field. Every inflate
 * and bind overload goes through ViewDataBinding with R.layout.dailog_ask_meetingid, which builds
 * the concrete binding and hands the found EditText to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class DailogAskMeetingidBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  /**
   * input is the view located by id in the inflated tree. It is stored once and never reassigned.
   */
  public DailogAskMeetingidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  @NonNull
  public static DailogAskMeetingidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogAskMeetingidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailogAskMeetingidBinding>inflateInternal(inflater, R.layout.dailog_ask_meetingid, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and the new root is not
   * attached anywhere.
   */
  @NonNull
  public static DailogAskMeetingidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogAskMeetingidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailogAskMeetingidBinding>inflateInternal(inflater, R.layout.dailog_ask_meetingid, null, false, component);
  }

  /**
   * The view must already be inflated from dailog_ask_meetingid. The layout id tells
   * ViewDataBinding which binding to create for it.
   */
  public static DailogAskMeetingidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogAskMeetingidBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailogAskMeetingidBinding)bind(component, view, R.layout.dailog_ask_meetingid);
  }
}
