/*
 * Declares the typed view fields for the groupcontact_fragment layout and the static factories
 * that produce them. Every inflate or bind overload either supplies the default binding component
 * and delegates, or passes the layout id to the library's inflateInternal or bind. Those library
 * calls create the concrete binding, which is returned as this abstract type.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

public abstract class GroupcontactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container1;

  /**
   * Holds the binding of an included layout rather than a view, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarMainBinding includeToolBarMain;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtNoRecords;

  /**
   * Views arrive positionally; a subclass passing them in another order fails at its casts or
   * stores the wrong view in a field.
   */
  public GroupcontactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container1, ToolbarMainBinding includeToolBarMain, TabLayout tabs,
      TextView txtNoRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.includeToolBarMain = includeToolBarMain;
    this.tabs = tabs;
    this.txtNoRecords = txtNoRecords;
  }

  @NonNull
  public static GroupcontactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupcontactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to it.
    return ViewDataBinding.<GroupcontactFragmentBinding>inflateInternal(inflater, R.layout.groupcontact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupcontactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupcontactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<GroupcontactFragmentBinding>inflateInternal(inflater, R.layout.groupcontact_fragment, null, false, component);
  }

  public static GroupcontactFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupcontactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is looked up; the cast throws ClassCastException if the
    // view's binding is of another type.
    return (GroupcontactFragmentBinding)bind(component, view, R.layout.groupcontact_fragment);
  }
}
