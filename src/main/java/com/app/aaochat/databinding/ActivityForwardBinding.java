/*
 * Exposes the forward screen's views as typed final fields, including its tab strip, its message
 * field and an included edit-text layout, with static helpers to inflate or bind
 * R.layout.activity_forward. Overloads without a component argument add DataBindingUtil's default
 * component and delegate. Inflation ends in ViewDataBinding.inflateInternal, and binding goes
 * through ViewDataBinding.bind with the same layout id. The subclass chosen for that layout
 * supplies every field through the constructor.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.customview.MentionEditText;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityForwardBinding extends ViewDataBinding {
  @NonNull
  public final MentionEditText edtMessageChat;

  /**
   * The included layout is held as its own binding, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final LinearLayout linearForward;

  @NonNull
  public final RecyclerView recycleViewRecent;

  @NonNull
  public final TabItem tabGroup;

  @NonNull
  public final TabItem tabRecent;

  @NonNull
  public final TabItem tabTeam;

  @NonNull
  public final TabItem tabUsers;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNoResultsearch;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; every
   * other argument is stored as given.
   */
  public ActivityForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText edtMessageChat, EdittextLayoutBinding includeEditTextLayout,
      LinearLayout linearForward, RecyclerView recycleViewRecent, TabItem tabGroup, TabItem tabRecent,
      TabItem tabTeam, TabItem tabUsers, TabLayout tabs, Toolbar toolbar,
      AppCompatTextView tvNoResultsearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMessageChat = edtMessageChat;
    this.includeEditTextLayout = includeEditTextLayout;
    this.linearForward = linearForward;
    this.recycleViewRecent = recycleViewRecent;
    this.tabGroup = tabGroup;
    this.tabRecent = tabRecent;
    this.tabTeam = tabTeam;
    this.tabUsers = tabUsers;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvNoResultsearch = tvNoResultsearch;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, and the binding attached to the inflated root is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root's layout parameters are not
    // resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward, null, false, component);
  }

  public static ActivityForwardBinding bind(@NonNull View view) {
    // Expects a view that is already the root of activity_forward.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast relies on that class extending this
    // one.
    return (ActivityForwardBinding)bind(component, view, R.layout.activity_forward);
  }
}
