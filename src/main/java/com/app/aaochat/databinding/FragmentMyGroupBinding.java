/*
 * Holds non-null, final references to the views of the fragment_my_group layout, two of which are
 * nested bindings, and offers static ways to get an instance. The inflate and bind overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). They then forward to the
 * deprecated overloads, which pass R.layout.fragment_my_group to inflateInternal or bind. The
 * subclass FragmentMyGroupBindingImpl locates the views and supplies them to this constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public abstract class FragmentMyGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarMyGroup;

  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final ToolbarMainBinding includeToolBarMain;

  @NonNull
  public final CoordinatorLayout linearMyGroup;

  @NonNull
  public final RecyclerView recycleViewMyGroup;

  @NonNull
  public final Toolbar toolbarMyGroup;

  @NonNull
  public final AppCompatTextView txtNoGroupFound;

  /**
   * Each field is set exactly once here. _localFieldCount is the number of observed fields handed
   * to ViewDataBinding; FragmentMyGroupBindingImpl passes 2.
   */
  public FragmentMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarMyGroup, EdittextLayoutBinding includeEditTextLayout,
      ToolbarMainBinding includeToolBarMain, CoordinatorLayout linearMyGroup,
      RecyclerView recycleViewMyGroup, Toolbar toolbarMyGroup,
      AppCompatTextView txtNoGroupFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMyGroup = appBarMyGroup;
    this.includeEditTextLayout = includeEditTextLayout;
    this.includeToolBarMain = includeToolBarMain;
    this.linearMyGroup = linearMyGroup;
    this.recycleViewMyGroup = recycleViewMyGroup;
    this.toolbarMyGroup = toolbarMyGroup;
    this.txtNoGroupFound = txtNoGroupFound;
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that has already been inflated instead of creating a new one.
   */
  public static FragmentMyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed to the inflater unchanged.
    return ViewDataBinding.<FragmentMyGroupBinding>inflateInternal(inflater, R.layout.fragment_my_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGroupBinding>inflateInternal(inflater, R.layout.fragment_my_group, null, false, component);
  }

  @Deprecated
  public static FragmentMyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind creates; the cast holds for a view inflated
    // from fragment_my_group.
    return (FragmentMyGroupBinding)bind(component, view, R.layout.fragment_my_group);
  }
}
