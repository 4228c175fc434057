/*
 * Holds seven final view references for the row_media_links layout, among them an EmojiconTextView
 * for the message text. Static factories inflate row_media_links or attach to a root that is
 * already inflated. The forms without a component use DataBindingUtil's default component and hand
 * off to the deprecated forms that take one. Those forms call the superclass with
 * R.layout.row_media_links and cast the result.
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
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.sndkcorp.aaochat.R;

@SuppressWarnings("unchecked")
public abstract class RowMediaLinksBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgLinkPreview;

    @NonNull
    public final LinearLayout linearLinkChatMessage;

    @NonNull
    public final AppCompatTextView txtPreviewLinkDesc;

    @NonNull
    public final AppCompatTextView txtPreviewLinkTitle;

    @NonNull
    public final AppCompatTextView txtTimeMessage;

    @NonNull
    public final EmojiconTextView txtUserMessage;

    @NonNull
    public final AppCompatTextView txtUserNameMessage;

    /**
     * Parameters follow alphabetical field order, and a subclass must supply views in that order.
     * There are four AppCompatTextView parameters in a row, so passing them out of order still
     * compiles but shows titles, descriptions or times in the wrong view.
     */
    public RowMediaLinksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgLinkPreview
        , LinearLayout linearLinkChatMessage
        , AppCompatTextView txtPreviewLinkDesc
        , AppCompatTextView txtPreviewLinkTitle
        , AppCompatTextView txtTimeMessage
        , EmojiconTextView txtUserMessage
        , AppCompatTextView txtUserNameMessage
    ) {
        // The superclass receives the root and the count of watched fields first; the views are
        // then stored once in their final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLinkPreview = imgLinkPreview;
        this.linearLinkChatMessage = linearLinkChatMessage;
        this.txtPreviewLinkDesc = txtPreviewLinkDesc;
        this.txtPreviewLinkTitle = txtPreviewLinkTitle;
        this.txtTimeMessage = txtTimeMessage;
        this.txtUserMessage = txtUserMessage;
        this.txtUserNameMessage = txtUserNameMessage;
    }
    @NonNull
    public static RowMediaLinksBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates the row with no parent, so it has no layout
        // params from a parent yet.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMediaLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the inflated row is returned detached.
        return (RowMediaLinksBinding)inflateInternal(inflater, R.layout.row_media_links, null, false, bindingComponent);
    }
    @NonNull
    public static RowMediaLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, the inflater builds layout params from root; with attachToRoot
        // true, it also adds the row to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMediaLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RowMediaLinksBinding)inflateInternal(inflater, R.layout.row_media_links, root, attachToRoot, bindingComponent);
    }
    public static RowMediaLinksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowMediaLinksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of a row_media_links layout.
        return (RowMediaLinksBinding)bind(bindingComponent, view, R.layout.row_media_links);
    }
}
