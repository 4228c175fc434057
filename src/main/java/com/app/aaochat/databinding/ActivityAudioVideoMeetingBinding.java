/*
 * Gives typed access to the views of the audio and video meeting layout. Each public final field
 * holds one view from that layout and is set once by the constructor. The static bind and inflate
 * methods create an instance. The overloads without a component argument pass DataBindingUtil's
 * default component and delegate to the component-taking overloads. Those hand this layout's
 * resource id to the library, which builds the concrete subclass and returns it cast to this type.
 * Callers then reach views through the fields instead of looking them up by id.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

/**
 * Abstract so the library can return the concrete binding for this layout. It declares no
 * variables or setters, so every field is a plain view reference and nothing here is filled from
 * data.
 */
public abstract class ActivityAudioVideoMeetingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final Spinner dropdownTimezoneVideo;

  @NonNull
  public final AppCompatTextView edtEndtime;

  @NonNull
  public final Spinner edtRepeat;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatTextView edtStarttime;

  @NonNull
  public final AppCompatEditText edtSubject;

  @NonNull
  public final AppCompatImageView imgBackChatMessage;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final AppCompatTextView lblRepeatDuration;

  /**
   * Root of the layout. The concrete subclass takes it from slot 0 of the mapped views, the only
   * field located by its tag rather than by an id.
   */
  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout llContactMeetingView;

  @NonNull
  public final LinearLayout llRepeatDuration;

  @NonNull
  public final LinearLayout llRepeatView;

  @NonNull
  public final LinearLayout llUserselection;

  @NonNull
  public final RelativeLayout rlvContactList;

  @NonNull
  public final AppCompatTextView selectall;

  @NonNull
  public final Spinner spRepeatMonthly;

  @NonNull
  public final Spinner spRepeatWeekly;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtMeetingTitle;

  @NonNull
  public final AppCompatTextView txtNoMeetingUserFound;

  @NonNull
  public final AppCompatTextView txtRepeatYear;

  @NonNull
  public final AppCompatTextView txtTotalUsers;

  @NonNull
  public final RecyclerView userList;

  /**
   * Argument order must match the order the concrete subclass passes views in. Swapping two
   * arguments of the same type, such as the two repeat Spinners, would still compile but point
   * each field at the wrong view.
   */
  public ActivityAudioVideoMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSave, Spinner dropdownTimezoneVideo,
      AppCompatTextView edtEndtime, Spinner edtRepeat, EditText edtSearch,
      AppCompatTextView edtStarttime, AppCompatEditText edtSubject,
      AppCompatImageView imgBackChatMessage, AppCompatImageView ivClearSearch,
      AppCompatTextView lblRepeatDuration, LinearLayout linearChat,
      LinearLayout llContactMeetingView, LinearLayout llRepeatDuration, LinearLayout llRepeatView,
      LinearLayout llUserselection, RelativeLayout rlvContactList, AppCompatTextView selectall,
      Spinner spRepeatMonthly, Spinner spRepeatWeekly, Toolbar toolbar,
      AppCompatTextView txtMeetingTitle, AppCompatTextView txtNoMeetingUserFound,
      AppCompatTextView txtRepeatYear, AppCompatTextView txtTotalUsers, RecyclerView userList) {
    // _localFieldCount is the number of observable fields the library tracks for this binding; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dropdownTimezoneVideo = dropdownTimezoneVideo;
    this.edtEndtime = edtEndtime;
    this.edtRepeat = edtRepeat;
    this.edtSearch = edtSearch;
    this.edtStarttime = edtStarttime;
    this.edtSubject = edtSubject;
    this.imgBackChatMessage = imgBackChatMessage;
    this.ivClearSearch = ivClearSearch;
    this.lblRepeatDuration = lblRepeatDuration;
    this.linearChat = linearChat;
    this.llContactMeetingView = llContactMeetingView;
    this.llRepeatDuration = llRepeatDuration;
    this.llRepeatView = llRepeatView;
    this.llUserselection = llUserselection;
    this.rlvContactList = rlvContactList;
    this.selectall = selectall;
    this.spRepeatMonthly = spRepeatMonthly;
    this.spRepeatWeekly = spRepeatWeekly;
    this.toolbar = toolbar;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtNoMeetingUserFound = txtNoMeetingUserFound;
    this.txtRepeatYear = txtRepeatYear;
    this.txtTotalUsers = txtTotalUsers;
    this.userList = userList;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ActivityAudioVideoMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioVideoMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioVideoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With root null, the top view's
    // layout params are not resolved against any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioVideoMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which concrete binding to build, so the cast holds for views
    // of this layout.
    return (ActivityAudioVideoMeetingBinding)bind(component, view, R.layout.activity_audio_video_meeting);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioVideoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated root detached; the caller must add it to a
    // container or set it as content.
    return (ActivityAudioVideoMeetingBinding)inflateInternal(inflater, R.layout.activity_audio_video_meeting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioVideoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as above but forwards the caller's parent and attach choice unchanged.
    return (ActivityAudioVideoMeetingBinding)inflateInternal(inflater, R.layout.activity_audio_video_meeting, root, attachToRoot, component);
  }
}
