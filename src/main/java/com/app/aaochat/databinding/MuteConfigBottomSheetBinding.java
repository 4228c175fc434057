/*
 * Holds typed, non-null references to the 27 views of the mute_config_bottom_sheet layout. These
 * are six LinearLayouts, three Buttons, an EditText, a NestedScrollView, two RecyclerViews, a
 * Spinner, two SwitchCompats, a TabLayout, seven TabItems and three AppCompatTextViews. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.mute_config_bottom_sheet, so the object returned is the binding the library associates
 * with that layout id. The constructor sets the fields once and exposes them directly. Adapters,
 * listeners, spinner contents and tab selection are left to whoever holds the binding.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

public abstract class MuteConfigBottomSheetBinding extends ViewDataBinding {
  /**
   * Root of the sheet layout; the Impl fills it from slot 0 of its bindings array and clears its
   * tag there.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMuteConfigAdd;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etMuteConfigTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llConfigData;

  @NonNull
  public final LinearLayout llMuteConfigBg;

  @NonNull
  public final LinearLayout llMuteConfigOnOff;

  @NonNull
  public final LinearLayout llTopHeader;

  @NonNull
  public final NestedScrollView nsvUsers;

  /**
   * rvConfig and rvUsers are separate lists with their own slots (23 and 5), so an adapter set on
   * one does not affect the other.
   */
  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final Spinner spMuteConfigOnOff;

  @NonNull
  public final SwitchCompat switchMute;

  @NonNull
  public final SwitchCompat switchSchedule;

  /**
   * The weekday TabItem fields are listed alphabetically, not in tab order. The Impl maps them
   * from tab_sun at slot 8 through tab_sat at slot 14.
   */
  @NonNull
  public final TabItem tabFri;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabMon;

  @NonNull
  public final TabItem tabSat;

  @NonNull
  public final TabItem tabSun;

  @NonNull
  public final TabItem tabThu;

  @NonNull
  public final TabItem tabTue;

  @NonNull
  public final TabItem tabWed;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtRule;

  @NonNull
  public final AppCompatTextView txtRuleDate;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must pass each view in
   * exactly that position. Because many parameters share a type, swapping two LinearLayouts or
   * TabItems would compile but wire the wrong view. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public MuteConfigBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, Button btnClose, Button btnMuteConfigAdd, Button btnSave,
      EditText etMuteConfigTime, LinearLayout llBottom, LinearLayout llConfigData,
      LinearLayout llMuteConfigBg, LinearLayout llMuteConfigOnOff, LinearLayout llTopHeader,
      NestedScrollView nsvUsers, RecyclerView rvConfig, RecyclerView rvUsers,
      Spinner spMuteConfigOnOff, SwitchCompat switchMute, SwitchCompat switchSchedule,
      TabItem tabFri, TabLayout tabLayout, TabItem tabMon, TabItem tabSat, TabItem tabSun,
      TabItem tabThu, TabItem tabTue, TabItem tabWed, AppCompatTextView txtDelete,
      AppCompatTextView txtRule, AppCompatTextView txtRuleDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.btnMuteConfigAdd = btnMuteConfigAdd;
    this.btnSave = btnSave;
    this.etMuteConfigTime = etMuteConfigTime;
    this.llBottom = llBottom;
    this.llConfigData = llConfigData;
    this.llMuteConfigBg = llMuteConfigBg;
    this.llMuteConfigOnOff = llMuteConfigOnOff;
    this.llTopHeader = llTopHeader;
    this.nsvUsers = nsvUsers;
    this.rvConfig = rvConfig;
    this.rvUsers = rvUsers;
    this.spMuteConfigOnOff = spMuteConfigOnOff;
    this.switchMute = switchMute;
    this.switchSchedule = switchSchedule;
    this.tabFri = tabFri;
    this.tabLayout = tabLayout;
    this.tabMon = tabMon;
    this.tabSat = tabSat;
    this.tabSun = tabSun;
    this.tabThu = tabThu;
    this.tabTue = tabTue;
    this.tabWed = tabWed;
    this.txtDelete = txtDelete;
    this.txtRule = txtRule;
    this.txtRuleDate = txtRuleDate;
  }

  @NonNull
  public static MuteConfigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MuteConfigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the sheet's LinearLayout, and the
    // caller adds the view later.
    return ViewDataBinding.<MuteConfigBottomSheetBinding>inflateInternal(inflater, R.layout.mute_config_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static MuteConfigBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MuteConfigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's XML layout_* attributes
    // are not applied against any container.
    return ViewDataBinding.<MuteConfigBottomSheetBinding>inflateInternal(inflater, R.layout.mute_config_bottom_sheet, null, false, component);
  }

  public static MuteConfigBottomSheetBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated mute_config_bottom_sheet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MuteConfigBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns the binding registered for this layout id.
    return (MuteConfigBottomSheetBinding)bind(component, view, R.layout.mute_config_bottom_sheet);
  }
}
