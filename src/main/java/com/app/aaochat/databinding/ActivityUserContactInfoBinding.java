/*
 * Gives typed access to the views of the activity_user_contact_info layout, plus static factories
 * that produce it. The inflate overloads create the tree through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a tree already inflated from this layout. Overloads without a
 * component forward to those with one, passing DataBindingUtil.getDefaultComponent(). The subclass
 * constructor assigns each final field exactly once, so the references never change afterwards.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

/**
 * Abstract: ActivityUserContactInfoBindingImpl maps the views and keeps the rebind state, while
 * this class holds the fields and factories.
 */
public abstract class ActivityUserContactInfoBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout inside the layout, not its root; the Impl takes it from slot 5, while the
     * root is linearParent.
     */
    @NonNull
    public final ConstraintLayout contactInfo;
    @NonNull
    public final AppCompatImageView imgCall;
    @NonNull
    public final ShapeableImageView imgPreview;
    @NonNull
    public final AppCompatImageView imgVideo;
    @NonNull
    public final ShapeableImageView ivProfilePicture;
    /**
     * The layout's root view, taken from slot 0 in ActivityUserContactInfoBindingImpl.
     */
    @NonNull
    public final LinearLayout linearParent;
    @NonNull
    public final LinearLayout llCreateNewContact;
    @NonNull
    public final LinearLayout llGroupLbl;
    @NonNull
    public final LinearLayout llMainView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final Toolbar toolbarChatInfo;
    @NonNull
    public final AppCompatTextView txtCommonGroups;
    @NonNull
    public final AppCompatTextView txtMoreCommonGroup;
    @NonNull
    public final AppCompatTextView txtUserName;
    /**
     * Typed as AppCompatImageView, so only image-view methods apply to it.
     */
    @NonNull
    public final AppCompatImageView txtcopyNumber;

    /**
     * The super call gets the component, the root and the count of observed local fields, which
     * the Impl sets to 0. Views are then stored by position, so a reordered argument would put the
     * wrong view in a field of the same type without any error.
     */
    public ActivityUserContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout contactInfo, AppCompatImageView imgCall,
                                             ShapeableImageView imgPreview, AppCompatImageView imgVideo,
                                             ShapeableImageView ivProfilePicture, LinearLayout linearParent,
                                             LinearLayout llCreateNewContact, LinearLayout llGroupLbl,
                                             LinearLayout llMainView, NestedScrollView nestedScrollView,
                                             RecyclerView recycleView, Toolbar toolbarChatInfo,
                                             AppCompatTextView txtCommonGroups, AppCompatTextView txtMoreCommonGroup,
                                             AppCompatTextView txtUserName, AppCompatImageView txtcopyNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInfo = contactInfo;
        this.imgCall = imgCall;
        this.imgPreview = imgPreview;
        this.imgVideo = imgVideo;
        this.ivProfilePicture = ivProfilePicture;
        this.linearParent = linearParent;
        this.llCreateNewContact = llCreateNewContact;
        this.llGroupLbl = llGroupLbl;
        this.llMainView = llMainView;
        this.nestedScrollView = nestedScrollView;
        this.recycleView = recycleView;
        this.toolbarChatInfo = toolbarChatInfo;
        this.txtCommonGroups = txtCommonGroups;
        this.txtMoreCommonGroup = txtMoreCommonGroup;
        this.txtUserName = txtUserName;
        this.txtcopyNumber = txtcopyNumber;
    }

    /**
     * Uses the default component; a null root leaves the inflated root's layout parameters
     * unresolved, and attachToRoot decides whether the tree is added to root.
     */
    @NonNull
    public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding.inflateInternal with R.layout.activity_user_contact_info, so
     * the returned binding already has its view fields set.
     */
    @Deprecated
    @NonNull
    public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityUserContactInfoBinding>inflateInternal(inflater, R.layout.activity_user_contact_info, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and detached; the caller must place the returned root view itself.
     */
    @NonNull
    public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so nothing is attached on return.
     */
    @Deprecated
    @NonNull
    public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityUserContactInfoBinding>inflateInternal(inflater, R.layout.activity_user_contact_info, null, false, component);
    }

    /**
     * Wraps a tree already inflated from this layout instead of inflating another copy.
     */
    public static ActivityUserContactInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding through ViewDataBinding.bind with this layout's id and casts it to this
     * type.
     */
    @Deprecated
    public static ActivityUserContactInfoBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (ActivityUserContactInfoBinding)bind(component, view, R.layout.activity_user_contact_info);
    }
}
