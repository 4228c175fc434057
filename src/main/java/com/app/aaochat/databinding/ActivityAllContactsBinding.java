/*
 * Gives typed access to the all-contacts screen: a toolbar, a list, a no-result text, the parent
 * LinearLayout, and the binding of an included edit-text layout. The included layout is exposed as
 * its own EdittextLayoutBinding, not as a view. The inflate overloads without a component, and
 * bind, forward the default component. Every factory ends in the library's inflateInternal or bind
 * with the activity_all_contacts resource. Each field is fixed at construction by the concrete
 * subclass.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityAllContactsBinding extends ViewDataBinding {
  /**
   * The included layout's binding. Its inner views are reached through it, and
   * ActivityAllContactsBindingImpl keeps its dirty state, lifecycle owner and execution in step
   * with this binding.
   */
  @NonNull
  public final EdittextLayoutBinding includeEditTextLayout;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final RecyclerView recycleViewRecent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoContactFound;

  /**
   * ActivityAllContactsBindingImpl passes a local field count of 1, because it observes the
   * included binding as local field 0.
   */
  public ActivityAllContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdittextLayoutBinding includeEditTextLayout, LinearLayout linearParent,
      RecyclerView recycleViewRecent, Toolbar toolbar, TextView txtNoContactFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEditTextLayout = includeEditTextLayout;
    this.linearParent = linearParent;
    this.recycleViewRecent = recycleViewRecent;
    this.toolbar = toolbar;
    this.txtNoContactFound = txtNoContactFound;
  }

  @NonNull
  public static ActivityAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllContactsBinding>inflateInternal(inflater, R.layout.activity_all_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must attach it, for example as the activity content.
    return ViewDataBinding.<ActivityAllContactsBinding>inflateInternal(inflater, R.layout.activity_all_contacts, null, false, component);
  }

  /**
   * Wraps an existing tree that must have been inflated from activity_all_contacts, because the
   * result is cast to this type.
   */
  public static ActivityAllContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllContactsBinding)bind(component, view, R.layout.activity_all_contacts);
  }
}
