/*
 * Gives typed access to the eleven identified views of the meeting_list_item layout, plus the
 * static factories that inflate or bind it. The root container has no field here; only the
 * subclass holds it. The no-component overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those overloads cast the library's binding for
 * R.layout.meeting_list_item to this type. The fields are final and set once from the constructor
 * after the subclass has mapped the views.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class MeetingListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final LinearLayout llMeetingDateDay;

  @NonNull
  public final LinearLayout llMeetingDateDaySchedule;

  @NonNull
  public final LinearLayout llMeetingTime;

  @NonNull
  public final AppCompatTextView meetingDate;

  @NonNull
  public final AppCompatTextView meetingDay;

  @NonNull
  public final AppCompatTextView meetingId;

  @NonNull
  public final AppCompatTextView meetingIdLable;

  @NonNull
  public final AppCompatTextView meetingSchedule;

  @NonNull
  public final AppCompatTextView meetingSubject;

  @NonNull
  public final AppCompatTextView meetingTime;

  /**
   * The parameters follow alphabetical field order, not slot order; the subclass passes each view
   * by its slot index, for example btnStart from slot 6.
   */
  public MeetingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStart, LinearLayout llMeetingDateDay,
      LinearLayout llMeetingDateDaySchedule, LinearLayout llMeetingTime,
      AppCompatTextView meetingDate, AppCompatTextView meetingDay, AppCompatTextView meetingId,
      AppCompatTextView meetingIdLable, AppCompatTextView meetingSchedule,
      AppCompatTextView meetingSubject, AppCompatTextView meetingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.llMeetingDateDay = llMeetingDateDay;
    this.llMeetingDateDaySchedule = llMeetingDateDaySchedule;
    this.llMeetingTime = llMeetingTime;
    this.meetingDate = meetingDate;
    this.meetingDay = meetingDay;
    this.meetingId = meetingId;
    this.meetingIdLable = meetingIdLable;
    this.meetingSchedule = meetingSchedule;
    this.meetingSubject = meetingSubject;
    this.meetingTime = meetingTime;
  }

  /**
   * Attaches to a view already inflated from meeting_list_item without inflating it again.
   */
  public static MeetingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view, and the
    // caller adds it to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.meeting_list_item being mapped to a subclass of this type.
    return (MeetingListItemBinding)bind(component, view, R.layout.meeting_list_item);
  }

  @Deprecated
  @NonNull
  public static MeetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MeetingListItemBinding)inflateInternal(inflater, R.layout.meeting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root's layout attributes have no parent to resolve against, and the view is
    // returned unattached.
    return (MeetingListItemBinding)inflateInternal(inflater, R.layout.meeting_list_item, null, false, component);
  }
}
