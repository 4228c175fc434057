/*
 * Holds non-null references to the sub-group screen's widgets: a name field, an image, two
 * switches each in its own row, a list and a nested search-list binding. It also exposes static
 * factories that inflate activity_sub_group or bind a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones.
 * Those reach the base class, where the concrete subclass is built and passes each view into the
 * constructor here.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

/**
 * Only stores references; slot mapping and rebinding are done in the subclass.
 */
public abstract class ActivitySubGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editGroupName;

  @NonNull
  public final ShapeableImageView imgGroupCreate;

  /**
   * This is the binding of the nested search-list layout, not a view; its widgets are reached
   * through it.
   */
  @NonNull
  public final SearchUserlistBinding includeSearchUserList;

  @NonNull
  public final LinearLayout linearSubGroup;

  @NonNull
  public final LinearLayout llSwitchBroadcast;

  @NonNull
  public final LinearLayout llSwitchOneWay;

  @NonNull
  public final RecyclerView recycleViewSelectList;

  @NonNull
  public final SwitchCompat switchBroadcast;

  @NonNull
  public final SwitchCompat switchOneWay;

  @NonNull
  public final Toolbar toolbarRecent;

  @NonNull
  public final AppCompatTextView tvOneWayMode;

  /**
   * Each parameter goes once into the field of the same name; _localFieldCount is the number of
   * fields the subclass observes.
   */
  public ActivitySubGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editGroupName, ShapeableImageView imgGroupCreate,
      SearchUserlistBinding includeSearchUserList, LinearLayout linearSubGroup,
      LinearLayout llSwitchBroadcast, LinearLayout llSwitchOneWay,
      RecyclerView recycleViewSelectList, SwitchCompat switchBroadcast, SwitchCompat switchOneWay,
      Toolbar toolbarRecent, AppCompatTextView tvOneWayMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGroupName = editGroupName;
    this.imgGroupCreate = imgGroupCreate;
    this.includeSearchUserList = includeSearchUserList;
    this.linearSubGroup = linearSubGroup;
    this.llSwitchBroadcast = llSwitchBroadcast;
    this.llSwitchOneWay = llSwitchOneWay;
    this.recycleViewSelectList = recycleViewSelectList;
    this.switchBroadcast = switchBroadcast;
    this.switchOneWay = switchOneWay;
    this.toolbarRecent = toolbarRecent;
    this.tvOneWayMode = tvOneWayMode;
  }

  @NonNull
  public static ActivitySubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that set none still get the app-wide
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, without layout params taken from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sub_group, attached to root only if attachToRoot is true, and returns its
    // binding typed by the explicit type argument.
    return ViewDataBinding.<ActivitySubGroupBinding>inflateInternal(inflater, R.layout.activity_sub_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubGroupBinding>inflateInternal(inflater, R.layout.activity_sub_group, null, false, component);
  }

  @Deprecated
  public static ActivitySubGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (ActivitySubGroupBinding)bind(component, view, R.layout.activity_sub_group);
  }
}
