/*
 * Typed access to the views of the fragment_all_contact layout, including two nested bindings for
 * included layouts. Every bind and inflate method ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_all_contact. The plain overloads supply
 * DataBindingUtil.getDefaultComponent(). Instances come only from those methods, since the class
 * is abstract.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

/**
 * Typed holder for the views of fragment_all_contact. Each field is set once in the constructor and
 * is annotated non-null.
 */
public abstract class FragmentAllContactBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarAllConstant;

  @NonNull
  public final ProgressBar contentLoadingProgressBar;

  /**
   * Binding of an included layout: its views are reached through this object's own fields, not
   * through fields of this class.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  /**
   * This is also a nested binding; toolbarAllConstant below is a separate Toolbar field of this
   * layout.
   */
  @NonNull
  public final ToolbarMainBinding includeToolBarMain;

  @NonNull
  public final CoordinatorLayout linearAllConstant;

  /**
   * A RecyclerView shows no rows until a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView recycleViewAllConstant;

  @NonNull
  public final Toolbar toolbarAllConstant;

  @NonNull
  public final AppCompatTextView txtNoContactFound;

  /**
   * Each argument, nested bindings included, is stored as given with no null check; the first
   * three go to the superclass.
   */
  public FragmentAllContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarAllConstant, ProgressBar contentLoadingProgressBar,
      EdittextLayoutBinding includeEditTextLayout, ToolbarMainBinding includeToolBarMain,
      CoordinatorLayout linearAllConstant, RecyclerView recycleViewAllConstant,
      Toolbar toolbarAllConstant, AppCompatTextView txtNoContactFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarAllConstant = appBarAllConstant;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.includeEditTextLayout = includeEditTextLayout;
    this.includeToolBarMain = includeToolBarMain;
    this.linearAllConstant = linearAllConstant;
    this.recycleViewAllConstant = recycleViewAllConstant;
    this.toolbarAllConstant = toolbarAllConstant;
    this.txtNoContactFound = txtNoContactFound;
  }

  /**
   * The view must be the root of an inflated fragment_all_contact.
   */
  public static FragmentAllContactBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the deprecated overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding comes back whether or not the root is attached to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllContactBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects this layout's binding; the cast narrows it to this type.
    return (FragmentAllContactBinding)bind(bindingComponent, view, R.layout.fragment_all_contact);
  }

  @Deprecated
  @NonNull
  public static FragmentAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAllContactBinding)inflateInternal(inflater, R.layout.fragment_all_contact, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAllContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's parent-dependent layout_ attributes are not applied at
    // inflate time.
    return (FragmentAllContactBinding)inflateInternal(inflater, R.layout.fragment_all_contact, null, false, bindingComponent);
  }
}
