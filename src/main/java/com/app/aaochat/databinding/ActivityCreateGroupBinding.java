/*
 * Exposes the create-group screen's views as typed final fields, with static methods to inflate or
 * bind that layout. The inflate overloads without a component argument add DataBindingUtil's
 * default component and delegate, ending in ViewDataBinding.inflateInternal with
 * R.layout.activity_create_group. Both bind overloads go through ViewDataBinding.bind with the
 * same layout id, so the concrete subclass for that layout fills these fields. The included search
 * list is held as its own SearchUserlistBinding rather than as a plain view.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editGroupMember;

  @NonNull
  public final AppCompatEditText editSearchMember;

  @NonNull
  public final AppCompatImageButton floatingNext;

  @NonNull
  public final SearchUserlistBinding includeSearchUserList;

  @NonNull
  public final LinearLayout linearCreateGroup;

  @NonNull
  public final ProgressBar progressCreateGroup;

  @NonNull
  public final RecyclerView recycleViewMemberList;

  @NonNull
  public final RecyclerView recycleViewSelectMember;

  @NonNull
  public final AppCompatTextView txtNoGroup;

  @NonNull
  public final View viewBackground;

  /**
   * Stores each view the subclass resolved. _localFieldCount goes straight to ViewDataBinding; the
   * create-group subclass passes 1, for its single include.
   */
  public ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editGroupMember, AppCompatEditText editSearchMember,
      AppCompatImageButton floatingNext, SearchUserlistBinding includeSearchUserList,
      LinearLayout linearCreateGroup, ProgressBar progressCreateGroup,
      RecyclerView recycleViewMemberList, RecyclerView recycleViewSelectMember,
      AppCompatTextView txtNoGroup, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGroupMember = editGroupMember;
    this.editSearchMember = editSearchMember;
    this.floatingNext = floatingNext;
    this.includeSearchUserList = includeSearchUserList;
    this.linearCreateGroup = linearCreateGroup;
    this.progressCreateGroup = progressCreateGroup;
    this.recycleViewMemberList = recycleViewMemberList;
    this.recycleViewSelectMember = recycleViewSelectMember;
    this.txtNoGroup = txtNoGroup;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the binding created for the inflated root is what gets
    // returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    // Expects a view that is already the root of activity_create_group.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, and the cast relies on that class
    // extending this one.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
