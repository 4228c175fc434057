/*
 * Exposes eight views of row_group_list as final fields: a shaped image, three LinearLayout
 * containers and four text views, one of them emoji-capable. The inflate overloads create the tree
 * from that layout, and the bind overloads wrap an existing one. Each short form adds
 * DataBindingUtil's default component before delegating. The constructor only stores the views it
 * is given, so each field is set once and never reassigned.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowGroupListBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imgUserRecent;

    @NonNull
    public final LinearLayout linearNameGroupList;

    @NonNull
    public final LinearLayout linearTimeCounter;

    @NonNull
    public final LinearLayout linearUserInfo;

    @NonNull
    public final AppCompatTextView txtCounterMessageRecent;

    @NonNull
    public final AppCompatTextView txtTimeRecent;

    @NonNull
    public final EmojiconTextView txtUserMessageRecent;

    @NonNull
    public final AppCompatTextView txtUserNameRecent;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields to track. The
     * views follow in alphabetical field order.
     */
    public RowGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView imgUserRecent, LinearLayout linearNameGroupList,
        LinearLayout linearTimeCounter, LinearLayout linearUserInfo,
        AppCompatTextView txtCounterMessageRecent, AppCompatTextView txtTimeRecent,
        EmojiconTextView txtUserMessageRecent, AppCompatTextView txtUserNameRecent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUserRecent = imgUserRecent;
        this.linearNameGroupList = linearNameGroupList;
        this.linearTimeCounter = linearTimeCounter;
        this.linearUserInfo = linearUserInfo;
        this.txtCounterMessageRecent = txtCounterMessageRecent;
        this.txtTimeRecent = txtTimeRecent;
        this.txtUserMessageRecent = txtUserMessageRecent;
        this.txtUserNameRecent = txtUserNameRecent;
    }

    @NonNull
    public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching: the row comes back detached, without layout params from the
        // layout_ attributes on its root.
        return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, null, false, component);
    }

    @NonNull
    public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Give the future parent as root with attachToRoot false to get the right layout params
        // without adding the row; true adds it at once.
        return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, root, attachToRoot, component);
    }

    public static RowGroupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGroupListBinding bind(@NonNull View view, @Nullable Object component) {
        // Only the root view of a row_group_list tree yields a binding that can be cast to this
        // type.
        return (RowGroupListBinding)bind(component, view, R.layout.row_group_list);
    }
}
