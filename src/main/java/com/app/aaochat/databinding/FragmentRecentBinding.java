/*
 * Holds non-null, final references to every view of the fragment_recent layout that
 * FragmentRecentBindingImpl locates: nested toolbar and edit-text bindings, labels, lists,
 * containers, a scroll view and two message texts. The no-component inflate and bind overloads
 * substitute DataBindingUtil.getDefaultComponent(). They then forward to the deprecated overloads,
 * which pass R.layout.fragment_recent to inflateInternal or bind. Nothing here finds views; the
 * subclass maps the view tree and supplies each reference to the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.sndkcorp.aaochat.R;

public abstract class FragmentRecentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarRecent;

  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final ToolbarMainBinding includeToolBarMain;

  /**
   * The three labels and the five lists below are distinct views, each located by its own id in
   * FragmentRecentBindingImpl.
   */
  @NonNull
  public final AppCompatTextView lblContact;

  @NonNull
  public final AppCompatTextView lblMessage;

  @NonNull
  public final AppCompatTextView lblRecent;

  @NonNull
  public final CoordinatorLayout linearRecent;

  @NonNull
  public final RecyclerView recycleViewContact;

  @NonNull
  public final RecyclerView recycleViewGroup;

  /**
   * Keeps the spelling recycleViewMesage as used by the subclass and callers.
   */
  @NonNull
  public final RecyclerView recycleViewMesage;

  @NonNull
  public final RecyclerView recycleViewRecent;

  @NonNull
  public final RecyclerView recycleViewRecentMessage;

  /**
   * The three RelativeLayout containers come from ids rel_contact_group, rel_messages and
   * rel_recent.
   */
  @NonNull
  public final RelativeLayout relContactGroup;

  @NonNull
  public final RelativeLayout relMessages;

  @NonNull
  public final RelativeLayout relRecent;

  /**
   * Located through R.id.search_scrollview.
   */
  @NonNull
  public final NestedScrollView searchScrollview;

  @NonNull
  public final Toolbar toolbarRecent;

  /**
   * txtNoData and txtNoResultRecent are separate text views; the subclass fills them from slots 18
   * and 17.
   */
  @NonNull
  public final AppCompatTextView txtNoData;

  @NonNull
  public final AppCompatTextView txtNoResultRecent;

  /**
   * Arguments follow the field declaration order rather than the slot order of the mapped array;
   * FragmentRecentBindingImpl performs that reordering. _localFieldCount is passed to
   * ViewDataBinding, and the subclass gives 2.
   */
  public FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarRecent, EdittextLayoutBinding includeEditTextLayout,
      ToolbarMainBinding includeToolBarMain, AppCompatTextView lblContact,
      AppCompatTextView lblMessage, AppCompatTextView lblRecent, CoordinatorLayout linearRecent,
      RecyclerView recycleViewContact, RecyclerView recycleViewGroup,
      RecyclerView recycleViewMesage, RecyclerView recycleViewRecent,
      RecyclerView recycleViewRecentMessage, RelativeLayout relContactGroup,
      RelativeLayout relMessages, RelativeLayout relRecent, NestedScrollView searchScrollview,
      Toolbar toolbarRecent, AppCompatTextView txtNoData, AppCompatTextView txtNoResultRecent) {
    // The superclass is set up before any field is assigned; each final field is then set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarRecent = appBarRecent;
    this.includeEditTextLayout = includeEditTextLayout;
    this.includeToolBarMain = includeToolBarMain;
    this.lblContact = lblContact;
    this.lblMessage = lblMessage;
    this.lblRecent = lblRecent;
    this.linearRecent = linearRecent;
    this.recycleViewContact = recycleViewContact;
    this.recycleViewGroup = recycleViewGroup;
    this.recycleViewMesage = recycleViewMesage;
    this.recycleViewRecent = recycleViewRecent;
    this.recycleViewRecentMessage = recycleViewRecentMessage;
    this.relContactGroup = relContactGroup;
    this.relMessages = relMessages;
    this.relRecent = relRecent;
    this.searchScrollview = searchScrollview;
    this.toolbarRecent = toolbarRecent;
    this.txtNoData = txtNoData;
    this.txtNoResultRecent = txtNoResultRecent;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecentBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, null, false, component);
  }

  @Deprecated
  public static FragmentRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build; the cast holds for a view inflated
    // from fragment_recent.
    return (FragmentRecentBinding)bind(component, view, R.layout.fragment_recent);
  }
}
