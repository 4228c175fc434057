/*
 * Gives typed access to the views of the activity_user_search layout: a search field, a clear
 * icon, a results list and a no-results text. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.activity_user_search, and the bind overloads wrap
 * a tree that already exists. Overloads without a component forward to those with one, supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

/**
 * Abstract holder; a subclass fills the final fields once in its constructor, and the static
 * factories return that object typed as this class.
 */
public abstract class ActivityUserSearchBinding extends ViewDataBinding {
    /**
     * Nothing in this binding reads its text or listens to it, so any filtering is attached by the
     * caller.
     */
    @NonNull
    public final AppCompatEditText edSearchView;
    @NonNull
    public final AppCompatImageView ivClearSearch;
    @NonNull
    public final LinearLayout linearUserList;
    @NonNull
    public final LinearLayout llMainView;
    @NonNull
    public final RecyclerView recycleViewUserMemberList;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final Toolbar toolbarChatInfo;
    @NonNull
    public final AppCompatTextView txtNoResultFound;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
     * by position; a mismatched argument order would swap views of the same type with no error.
     */
    public ActivityUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatEditText edSearchView, AppCompatImageView ivClearSearch,
                                        LinearLayout linearUserList, LinearLayout llMainView,
                                        RecyclerView recycleViewUserMemberList, RelativeLayout relativeLayout,
                                        Toolbar toolbarChatInfo, AppCompatTextView txtNoResultFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearchView = edSearchView;
        this.ivClearSearch = ivClearSearch;
        this.linearUserList = linearUserList;
        this.llMainView = llMainView;
        this.recycleViewUserMemberList = recycleViewUserMemberList;
        this.relativeLayout = relativeLayout;
        this.toolbarChatInfo = toolbarChatInfo;
        this.txtNoResultFound = txtNoResultFound;
    }

    /**
     * Uses the default component; attachToRoot decides whether the tree joins root, and a null
     * root leaves the layout root's parameters unresolved.
     */
    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout's resource through ViewDataBinding.inflateInternal, returning a binding
     * whose view fields are already set.
     */
    @Deprecated
    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityUserSearchBinding>inflateInternal(inflater, R.layout.activity_user_search, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, for a caller that places the root view itself.
     */
    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so nothing is attached on return.
     */
    @Deprecated
    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityUserSearchBinding>inflateInternal(inflater, R.layout.activity_user_search, null, false, component);
    }

    /**
     * Wraps a tree already inflated from this layout instead of inflating it again.
     */
    public static ActivityUserSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding through ViewDataBinding.bind with this layout's id and casts it to this
     * type.
     */
    @Deprecated
    public static ActivityUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserSearchBinding)bind(component, view, R.layout.activity_user_search);
    }
}
