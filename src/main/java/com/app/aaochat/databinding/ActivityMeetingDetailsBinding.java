/*
 * Declares the typed handle for the activity_meeting_details layout, exposing one final field per
 * view reached by id and a nested binding for the included chat toolbar. Instances come either
 * from the inflate overloads or from bind on an existing root. All of these paths reach
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_meeting_details. The
 * constructor only stores the views that a subclass resolves from that tree.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.autocomplete.ContactsCompletionView;
import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ActivityMeetingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnStart;

  /**
   * A searchable spinner from a third-party library rather than a plain Spinner, so its API
   * differs from that of edtRepeat and the repeat spinners.
   */
  @NonNull
  public final SearchableSpinner dropdownTimezone;

  /**
   * Despite the edt prefix, this field and the other date, time and duration fields are plain text
   * views, not editable inputs; only edtMeetingId and edtSubject are edit texts.
   */
  @NonNull
  public final AppCompatTextView edtEndDate;

  @NonNull
  public final AppCompatTextView edtEndTime;

  @NonNull
  public final AppCompatTextView edtMeetingDuration;

  @NonNull
  public final AppCompatEditText edtMeetingId;

  /**
   * Also a Spinner, not a text field, despite its prefix.
   */
  @NonNull
  public final Spinner edtRepeat;

  @NonNull
  public final AppCompatTextView edtStartDate;

  @NonNull
  public final AppCompatTextView edtStartTime;

  @NonNull
  public final AppCompatEditText edtSubject;

  /**
   * The binding of the included chat toolbar layout rather than a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ChatToolbarBinding includeChatToolbar;

  @NonNull
  public final AppCompatTextView lblRepeatDuration;

  @NonNull
  public final RelativeLayout llContactGroup;

  /**
   * Bound to the id llEmailPhone; llEmailPhone1 below is a separate RelativeLayout with the id
   * ll_email_phone, so the two must not be confused when editing the layout.
   */
  @NonNull
  public final LinearLayout llEmailPhone;

  @NonNull
  public final RelativeLayout llEmailPhone1;

  @NonNull
  public final LinearLayout llMeetingID;

  @NonNull
  public final LinearLayout llRepeatDisplayView;

  @NonNull
  public final LinearLayout llRepeatDuration;

  @NonNull
  public final LinearLayout llRepeatView;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llTimeZone;

  @NonNull
  public final RelativeLayout rlTimezonespinner;

  /**
   * A custom autocomplete view for picking contacts, typed to the app's own class, so the layout
   * must declare that exact class for the cast in the subclass to succeed.
   */
  @NonNull
  public final ContactsCompletionView searchView;

  @NonNull
  public final Spinner spRepeatMonthly;

  @NonNull
  public final Spinner spRepeatWeekly;

  /**
   * The Toolbar that contains the included chat toolbar layout.
   */
  @NonNull
  public final Toolbar toolbarStar;

  @NonNull
  public final AppBarLayout topbar;

  @NonNull
  public final AppCompatTextView txtMeetingID;

  @NonNull
  public final AppCompatTextView txtRepeatYear;

  @NonNull
  public final AppCompatTextView txtTotalUsers;

  @NonNull
  public final AppCompatTextView txtlblRepeat;

  /**
   * The parameters are only stored; _localFieldCount sizes the superclass's table of observed
   * fields, and the subclass passes 1 for the included toolbar.
   */
  public ActivityMeetingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCopy, AppCompatTextView btnDelete,
      AppCompatTextView btnStart, SearchableSpinner dropdownTimezone, AppCompatTextView edtEndDate,
      AppCompatTextView edtEndTime, AppCompatTextView edtMeetingDuration,
      AppCompatEditText edtMeetingId, Spinner edtRepeat, AppCompatTextView edtStartDate,
      AppCompatTextView edtStartTime, AppCompatEditText edtSubject,
      ChatToolbarBinding includeChatToolbar, AppCompatTextView lblRepeatDuration,
      RelativeLayout llContactGroup, LinearLayout llEmailPhone, RelativeLayout llEmailPhone1,
      LinearLayout llMeetingID, LinearLayout llRepeatDisplayView, LinearLayout llRepeatDuration,
      LinearLayout llRepeatView, LinearLayout llSearchView, LinearLayout llTimeZone,
      RelativeLayout rlTimezonespinner, ContactsCompletionView searchView, Spinner spRepeatMonthly,
      Spinner spRepeatWeekly, Toolbar toolbarStar, AppBarLayout topbar, AppCompatTextView txtMeetingID,
      AppCompatTextView txtRepeatYear, AppCompatTextView txtTotalUsers, AppCompatTextView txtlblRepeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnStart = btnStart;
    this.dropdownTimezone = dropdownTimezone;
    this.edtEndDate = edtEndDate;
    this.edtEndTime = edtEndTime;
    this.edtMeetingDuration = edtMeetingDuration;
    this.edtMeetingId = edtMeetingId;
    this.edtRepeat = edtRepeat;
    this.edtStartDate = edtStartDate;
    this.edtStartTime = edtStartTime;
    this.edtSubject = edtSubject;
    this.includeChatToolbar = includeChatToolbar;
    this.lblRepeatDuration = lblRepeatDuration;
    this.llContactGroup = llContactGroup;
    this.llEmailPhone = llEmailPhone;
    this.llEmailPhone1 = llEmailPhone1;
    this.llMeetingID = llMeetingID;
    this.llRepeatDisplayView = llRepeatDisplayView;
    this.llRepeatDuration = llRepeatDuration;
    this.llRepeatView = llRepeatView;
    this.llSearchView = llSearchView;
    this.llTimeZone = llTimeZone;
    this.rlTimezonespinner = rlTimezonespinner;
    this.searchView = searchView;
    this.spRepeatMonthly = spRepeatMonthly;
    this.spRepeatWeekly = spRepeatWeekly;
    this.toolbarStar = toolbarStar;
    this.topbar = topbar;
    this.txtMeetingID = txtMeetingID;
    this.txtRepeatYear = txtRepeatYear;
    this.txtTotalUsers = txtTotalUsers;
    this.txtlblRepeat = txtlblRepeat;
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then the two-argument overload, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, and LayoutInflater drops the
    // root element's layout parameters, so the caller must add the tree to a container.
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, null, false, component);
  }

  public static ActivityMeetingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root already inflated from activity_meeting_details; the layout id tells the runtime
    // which binding class to build.
    return (ActivityMeetingDetailsBinding)bind(component, view, R.layout.activity_meeting_details);
  }
}
