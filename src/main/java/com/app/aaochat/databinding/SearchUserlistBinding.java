/*
 * Gives typed access to the search_userlist layout, which has nine views: back, search, done and
 * clear images, a LinearLayout, a RelativeLayout, the EditText searchView and two texts. Instances
 * come from the static inflate and bind methods, which go through ViewDataBinding with
 * R.layout.search_userlist. The constructor assigns the nine views to final fields once. The
 * overloads without a component argument forward with DataBindingUtil's default component.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class SearchUserlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackSearch;

  @NonNull
  public final ImageView imgSearchView;

  @NonNull
  public final ImageView imgSearchViewDone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearGroup;

  @NonNull
  public final RelativeLayout rlvSearch;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView txtNewGroupName;

  @NonNull
  public final TextView txtTotalMember;

  /**
   * Parameters follow the field order, which is alphabetical rather than the layout's order;
   * SearchUserlistBindingImpl maps its slots to this order.
   */
  public SearchUserlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackSearch, ImageView imgSearchView, ImageView imgSearchViewDone,
      ImageView ivClear, LinearLayout linearGroup, RelativeLayout rlvSearch, EditText searchView,
      TextView txtNewGroupName, TextView txtTotalMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackSearch = imgBackSearch;
    this.imgSearchView = imgSearchView;
    this.imgSearchViewDone = imgSearchViewDone;
    this.ivClear = ivClear;
    this.linearGroup = linearGroup;
    this.rlvSearch = rlvSearch;
    this.searchView = searchView;
    this.txtNewGroupName = txtNewGroupName;
    this.txtTotalMember = txtTotalMember;
  }

  @NonNull
  public static SearchUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the implementation registered for R.layout.search_userlist and returns it already
    // bound to the inflated views.
    return ViewDataBinding.<SearchUserlistBinding>inflateInternal(inflater, R.layout.search_userlist, root, attachToRoot, component);
  }

  @NonNull
  public static SearchUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root to a
    // container.
    return ViewDataBinding.<SearchUserlistBinding>inflateInternal(inflater, R.layout.search_userlist, null, false, component);
  }

  public static SearchUserlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout; the cast assumes the layout id maps to this
    // type.
    return (SearchUserlistBinding)bind(component, view, R.layout.search_userlist);
  }
}
