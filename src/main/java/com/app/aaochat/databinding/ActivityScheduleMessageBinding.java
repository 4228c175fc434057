/*
 * Declares the typed view handles for the schedule-message screen and the static entry points that
 * create them. Each public final field holds one view from the layout. A subclass that has already
 * located the views fills them once in the constructor, so the fields never change after
 * construction. All inflate overloads funnel into the base class's inflateInternal with
 * R.layout.activity_schedule_message, and the bind overloads attach to an already inflated view of
 * that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sndkcorp.aaochat.R;

public abstract class ActivityScheduleMessageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox chkEndLess;

  @NonNull
  public final CardView crdSave;

  @NonNull
  public final AppCompatEditText edtSubject;

  /**
   * A nested binding for the included toolbar layout rather than a view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final ChatToolbarBinding includeChatToolbar;

  @NonNull
  public final AppCompatImageView ivAttachmentClose;

  /**
   * ActivityScheduleMessageBindingImpl passes its root view here (bindings[0]).
   */
  @NonNull
  public final ConstraintLayout linearstarMessage;

  /**
   * Holds an AppCompatImageView, not a LinearLayout, so callers must treat it as an image view.
   */
  @NonNull
  public final AppCompatImageView llAttachment;

  @NonNull
  public final LinearLayout llAttachmentView;

  @NonNull
  public final LinearLayout llChecked;

  @NonNull
  public final LinearLayout llContactGroupSchedule;

  @NonNull
  public final LinearLayout llRepeatMonthly;

  @NonNull
  public final LinearLayout llRepeatView;

  @NonNull
  public final LinearLayout llRepeatWeekly;

  @NonNull
  public final LinearLayout llRepeatYear;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectEndDate;

  @NonNull
  public final LinearLayout llTotalContactGroup;

  @NonNull
  public final NestedScrollView nsvStar;

  @NonNull
  public final Spinner spRepeat;

  @NonNull
  public final Spinner spRepeatMonthly;

  @NonNull
  public final Spinner spRepeatWeekly;

  /**
   * Receives bindings[1] in the Impl, the view that hosts the included chat_toolbar layout.
   */
  @NonNull
  public final Toolbar toolbarStar;

  @NonNull
  public final AppBarLayout topbar;

  @NonNull
  public final AppCompatTextView txtAttachmentName;

  @NonNull
  public final AppCompatTextView txtContactsBadgeSchedule;

  @NonNull
  public final AppCompatTextView txtContactsSchedule;

  @NonNull
  public final AppCompatTextView txtGroupsBadgeSchedule;

  @NonNull
  public final AppCompatTextView txtGroupsSchedule;

  @NonNull
  public final AppCompatTextView txtNoAttachment;

  @NonNull
  public final AppCompatTextView txtRepeatYear;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtSelectDate;

  @NonNull
  public final AppCompatTextView txtSelectEndDate;

  @NonNull
  public final AppCompatTextView txtSelectTime;

  /**
   * Passes the binding component, root and local-field count to ViewDataBinding, then stores each
   * view. Argument order must match the subclass's call exactly, because same-typed neighbours
   * such as the many LinearLayouts would be silently swapped if reordered.
   */
  public ActivityScheduleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox chkEndLess, CardView crdSave, AppCompatEditText edtSubject,
      ChatToolbarBinding includeChatToolbar, AppCompatImageView ivAttachmentClose,
      ConstraintLayout linearstarMessage, AppCompatImageView llAttachment,
      LinearLayout llAttachmentView, LinearLayout llChecked, LinearLayout llContactGroupSchedule,
      LinearLayout llRepeatMonthly, LinearLayout llRepeatView, LinearLayout llRepeatWeekly,
      LinearLayout llRepeatYear, LinearLayout llSelectDate, LinearLayout llSelectEndDate,
      LinearLayout llTotalContactGroup, NestedScrollView nsvStar, Spinner spRepeat,
      Spinner spRepeatMonthly, Spinner spRepeatWeekly, Toolbar toolbarStar, AppBarLayout topbar,
      AppCompatTextView txtAttachmentName, AppCompatTextView txtContactsBadgeSchedule,
      AppCompatTextView txtContactsSchedule, AppCompatTextView txtGroupsBadgeSchedule,
      AppCompatTextView txtGroupsSchedule, AppCompatTextView txtNoAttachment,
      AppCompatTextView txtRepeatYear, AppCompatTextView txtSave, AppCompatTextView txtSelectDate,
      AppCompatTextView txtSelectEndDate, AppCompatTextView txtSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkEndLess = chkEndLess;
    this.crdSave = crdSave;
    this.edtSubject = edtSubject;
    this.includeChatToolbar = includeChatToolbar;
    this.ivAttachmentClose = ivAttachmentClose;
    this.linearstarMessage = linearstarMessage;
    this.llAttachment = llAttachment;
    this.llAttachmentView = llAttachmentView;
    this.llChecked = llChecked;
    this.llContactGroupSchedule = llContactGroupSchedule;
    this.llRepeatMonthly = llRepeatMonthly;
    this.llRepeatView = llRepeatView;
    this.llRepeatWeekly = llRepeatWeekly;
    this.llRepeatYear = llRepeatYear;
    this.llSelectDate = llSelectDate;
    this.llSelectEndDate = llSelectEndDate;
    this.llTotalContactGroup = llTotalContactGroup;
    this.nsvStar = nsvStar;
    this.spRepeat = spRepeat;
    this.spRepeatMonthly = spRepeatMonthly;
    this.spRepeatWeekly = spRepeatWeekly;
    this.toolbarStar = toolbarStar;
    this.topbar = topbar;
    this.txtAttachmentName = txtAttachmentName;
    this.txtContactsBadgeSchedule = txtContactsBadgeSchedule;
    this.txtContactsSchedule = txtContactsSchedule;
    this.txtGroupsBadgeSchedule = txtGroupsBadgeSchedule;
    this.txtGroupsSchedule = txtGroupsSchedule;
    this.txtNoAttachment = txtNoAttachment;
    this.txtRepeatYear = txtRepeatYear;
    this.txtSave = txtSave;
    this.txtSelectDate = txtSelectDate;
    this.txtSelectEndDate = txtSelectEndDate;
    this.txtSelectTime = txtSelectTime;
  }

  @NonNull
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the component overload below; equivalent to inflate(inflater,
    // null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach to it, using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated in favour of the component-free overloads; inflateInternal inflates the layout
    // and builds the matching binding subclass for it.
    return ViewDataBinding.<ActivityScheduleMessageBinding>inflateInternal(inflater, R.layout.activity_schedule_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and attachToRoot false, so the caller must add the returned
    // root to a view hierarchy, for example via setContentView.
    return ViewDataBinding.<ActivityScheduleMessageBinding>inflateInternal(inflater, R.layout.activity_schedule_message, null, false, component);
  }

  public static ActivityScheduleMessageBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_schedule_message, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this view and layout id; the cast is needed because
    // it returns the general ViewDataBinding type.
    return (ActivityScheduleMessageBinding)bind(component, view, R.layout.activity_schedule_message);
  }
}
