/*
 * Gives typed access to the views of the meeting_fragment layout, including two nested bindings
 * for its included edittext and toolbar layouts, plus static factories that inflate or bind that
 * layout. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * reach the deprecated overloads. Those overloads cast the binding the library builds for
 * R.layout.meeting_fragment to this type. Every field is final and assigned once in the
 * constructor, which a concrete subclass calls after mapping the view tree, so the fields never
 * change for the life of the binding.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

public abstract class MeetingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarMyGroup;

  /**
   * A nested binding rather than a View: its own views are reached through its fields, and the
   * enclosing binding invalidates, checks and executes it.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  /**
   * Nested binding for the included toolbar layout; separate from toolbarMyGroup, which is the
   * Toolbar view that contains this include.
   */
  @NonNull
  public final ToolbarMainBinding includeToolBarMain;

  /**
   * Root of the inflated tree; the subclass fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final CoordinatorLayout linearMyGroup;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llMainMeeting;

  @NonNull
  public final LinearLayout llMeetingSchedule;

  @NonNull
  public final LinearLayout llMeetings;

  @NonNull
  public final LinearLayout llNewMeeting;

  @NonNull
  public final AppCompatTextView meetingDay;

  @NonNull
  public final NestedScrollView nsvMeeting;

  @NonNull
  public final RecyclerView recycleViewMeeting;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarMyGroup;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * The subclass passes _localFieldCount as 2, one observed slot for each nested binding.
   */
  public MeetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarMyGroup, EdittextLayoutBinding includeEditTextLayout,
      ToolbarMainBinding includeToolBarMain, CoordinatorLayout linearMyGroup, LinearLayout llJoin,
      LinearLayout llMainMeeting, LinearLayout llMeetingSchedule, LinearLayout llMeetings,
      LinearLayout llNewMeeting, AppCompatTextView meetingDay, NestedScrollView nsvMeeting,
      RecyclerView recycleViewMeeting, TabLayout tabs, Toolbar toolbarMyGroup,
      AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMyGroup = appBarMyGroup;
    this.includeEditTextLayout = includeEditTextLayout;
    this.includeToolBarMain = includeToolBarMain;
    this.linearMyGroup = linearMyGroup;
    this.llJoin = llJoin;
    this.llMainMeeting = llMainMeeting;
    this.llMeetingSchedule = llMeetingSchedule;
    this.llMeetings = llMeetings;
    this.llNewMeeting = llNewMeeting;
    this.meetingDay = meetingDay;
    this.nsvMeeting = nsvMeeting;
    this.recycleViewMeeting = recycleViewMeeting;
    this.tabs = tabs;
    this.toolbarMyGroup = toolbarMyGroup;
    this.tvSearch = tvSearch;
  }

  public static MeetingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while R.layout.meeting_fragment maps to a subclass of this type.
    return (MeetingFragmentBinding)bind(component, view, R.layout.meeting_fragment);
  }

  @Deprecated
  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MeetingFragmentBinding)inflateInternal(inflater, R.layout.meeting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the returned root is not added to any ViewGroup.
    return (MeetingFragmentBinding)inflateInternal(inflater, R.layout.meeting_fragment, null, false, component);
  }
}
