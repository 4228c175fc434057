/*
 * Holds typed references to the views of the contact and group layout, including nested bindings
 * for its included edit-text and toolbar layouts. It offers static factories that inflate that
 * layout or bind a view already inflated from it. The factories that take no component fetch
 * DataBindingUtil's default one and call the deprecated overloads, which do the work. A concrete
 * subclass supplies the view references through the constructor.
 */
package com.app.aaochat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public abstract class ActivityContactGroupBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarAllConstant;
    @NonNull
    public final ProgressBar contentLoadingProgressBar;
    /**
     * Nested binding of the included edit-text layout; the views of that layout are reached
     * through this object.
     */
    @NonNull
    public final EdittextLayoutBinding includeEditTextLayout;
    @NonNull
    public final ToolbarMainBinding includeToolBarMain;
    /**
     * Its type is RelativeLayout, not LinearLayout.
     */
    @NonNull
    public final RelativeLayout linearAllConstant;
    @NonNull
    public final LinearLayout llTabView;
    @NonNull
    public final RecyclerView recycleContactPicker;
    @NonNull
    public final RelativeLayout rlvContactView;
    @NonNull
    public final RelativeLayout rlvGroupView;
    @NonNull
    public final Toolbar toolbarAllConstant;
    @NonNull
    public final AppCompatTextView tvSearch;
    @NonNull
    public final AppCompatTextView txtContacs;
    @NonNull
    public final AppCompatTextView txtContactsBadge;
    @NonNull
    public final AppCompatTextView txtGroups;
    @NonNull
    public final AppCompatTextView txtGroupsBadge;
    /**
     * viewContacs and viewGroups are plain Views, so without a cast only View methods, such as
     * setVisibility, are available on them.
     */
    @NonNull
    public final View viewContacs;
    @NonNull
    public final View viewGroups;

    /**
     * Stores each argument unchanged in the field of the same name. Many arguments share a type,
     * so two swapped arguments still compile and end up in the wrong fields. _localFieldCount goes
     * to ViewDataBinding as the number of observed fields.
     */
    public ActivityContactGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarAllConstant,
                                          ProgressBar contentLoadingProgressBar, EdittextLayoutBinding includeEditTextLayout,
                                          ToolbarMainBinding includeToolBarMain, RelativeLayout linearAllConstant, LinearLayout llTabView,
                                          RecyclerView recycleContactPicker, RelativeLayout rlvContactView, RelativeLayout rlvGroupView,
                                          Toolbar toolbarAllConstant, AppCompatTextView tvSearch, AppCompatTextView txtContacs,
                                          AppCompatTextView txtContactsBadge, AppCompatTextView txtGroups, AppCompatTextView txtGroupsBadge,
                                          View viewContacs, View viewGroups) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarAllConstant = appBarAllConstant;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.includeEditTextLayout = includeEditTextLayout;
        this.includeToolBarMain = includeToolBarMain;
        this.linearAllConstant = linearAllConstant;
        this.llTabView = llTabView;
        this.recycleContactPicker = recycleContactPicker;
        this.rlvContactView = rlvContactView;
        this.rlvGroupView = rlvGroupView;
        this.toolbarAllConstant = toolbarAllConstant;
        this.tvSearch = tvSearch;
        this.txtContacs = txtContacs;
        this.txtContactsBadge = txtContactsBadge;
        this.txtGroups = txtGroups;
        this.txtGroupsBadge = txtGroupsBadge;
        this.viewContacs = viewContacs;
        this.viewGroups = viewGroups;
    }

    /**
     * view must have been inflated from activity_contact_group; the default component is looked up
     * on each call.
     */
    public static ActivityContactGroupBinding bind(@NonNull 
android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    public static ActivityContactGroupBinding bind(@NonNull 
android.view.View view, @Nullable 
java.lang.Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class by this layout ID, and the cast assumes the
        // class it picks is a subclass of this type.
        return (ActivityContactGroupBinding)bind(bindingComponent, view, R.layout.activity_contact_group);
    }
    @Deprecated
    @NonNull
    public static ActivityContactGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
            // attachToRoot true adds the new view to root; false uses root only for layout
            // parameters.
            return (ActivityContactGroupBinding)inflateInternal(inflater, R.layout.activity_contact_group, root, attachToRoot, bindingComponent);
    }    @NonNull
    public static ActivityContactGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Inflates with no parent and without attaching.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    @NonNull
    public static ActivityContactGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
            // A null root with false returns a detached view that the caller must add to a parent
            // or set as content itself.
            return (ActivityContactGroupBinding)inflateInternal(inflater, R.layout.activity_contact_group, null, false, bindingComponent);
    }}
