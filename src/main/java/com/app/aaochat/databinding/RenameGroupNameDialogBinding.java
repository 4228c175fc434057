/*
 * Gives typed access to the six views of the rename_group_name_dialog layout: two buttons, a text
 * field, a close image, a container and a title. The static inflate overloads create that layout,
 * with or without a parent, and bind attaches to a view already inflated from it. Each routes
 * through ViewDataBinding, which returns the concrete binding, and the constructor stores the
 * matched views in final fields.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class RenameGroupNameDialogBinding extends ViewDataBinding {

    /**
     * btnCancel and btnSave are both Button, so only their argument position keeps them apart in
     * the constructor.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final AppCompatEditText edtGroupName;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llGroupName;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments follow the field declaration order; the superclass gets the component, the root
     * and the observed field count before the six views are stored.
     */
    public RenameGroupNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCancel, Button btnSave, AppCompatEditText edtGroupName
            , AppCompatImageView ivClose, LinearLayout llGroupName, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtGroupName = edtGroupName;
        this.ivClose = ivClose;
        this.llGroupName = llGroupName;
        this.tvTitle = tvTitle;
    }




    @NonNull
    public static RenameGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the deprecated two-argument overload, so the tree is inflated without a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RenameGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // When root is null, LayoutInflater ignores attachToRoot and the tree stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RenameGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.rename_group_name_dialog without a parent and passes component
        // unchanged to inflateInternal.
        return (RenameGroupNameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rename_group_name_dialog, null, false, component);
    }

    @Deprecated
    @NonNull
    public static RenameGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return (RenameGroupNameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rename_group_name_dialog, root, attachToRoot, component);
    }

    public static RenameGroupNameDialogBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from rename_group_name_dialog for the
        // cast in the overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RenameGroupNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The ViewDataBinding.bind helper resolves the binding registered for this layout id.
        return (RenameGroupNameDialogBinding)bind(component, view, R.layout.rename_group_name_dialog);
    }


}
