/*
 * Gives typed access to the four views of the row_chat_contact_preview layout: a shaped image, two
 * plain text views and an emoji-capable message text. The inflate overloads build a new view tree
 * from that layout, and the bind overloads wrap a tree that already exists. Each short overload
 * fills in DataBindingUtil's default component and delegates to its longer form.
 * RowChatContactPreviewBindingImpl finds the actual views and passes them through the constructor,
 * and the final fields never change after that.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowChatContactPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imgUserRecent;

    @NonNull
    public final AppCompatTextView txtAddContact;

    @NonNull
    public final EmojiconTextView txtUserMessageRecent;

    @NonNull
    public final AppCompatTextView txtUserNameRecent;

    /**
     * Stores views the subclass has already found. _localFieldCount goes to ViewDataBinding, and
     * RowChatContactPreviewBindingImpl passes 0 because it observes no fields.
     */
    public RowChatContactPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView imgUserRecent, AppCompatTextView txtAddContact,
        EmojiconTextView txtUserMessageRecent, AppCompatTextView txtUserNameRecent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUserRecent = imgUserRecent;
        this.txtAddContact = txtAddContact;
        this.txtUserMessageRecent = txtUserMessageRecent;
        this.txtUserNameRecent = txtUserNameRecent;
    }

    @NonNull
    public static RowChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the row comes back detached, and the layout_
        // attributes on its root are not turned into layout params.
        return ViewDataBinding.<RowChatContactPreviewBinding>inflateInternal(inflater, R.layout.row_chat_contact_preview, null, false, component);
    }

    @NonNull
    public static RowChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowChatContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the row is added to root at once; if false, root is only used
        // to build layout params for the row's root.
        return ViewDataBinding.<RowChatContactPreviewBinding>inflateInternal(inflater, R.layout.row_chat_contact_preview, root, attachToRoot, component);
    }

    public static RowChatContactPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowChatContactPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a row_chat_contact_preview tree, since the result is cast
        // to this type.
        return (RowChatContactPreviewBinding)bind(component, view, R.layout.row_chat_contact_preview);
    }
}
