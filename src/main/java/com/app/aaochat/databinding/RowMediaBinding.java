/*
 * Defines the holder for the row_media layout. It has eleven final view references, set once by
 * the constructor, and static factories that inflate row_media or attach to a root that already
 * exists. The overloads that take no component fetch DataBindingUtil's default component. They
 * pass it to the deprecated overloads, which call the superclass with R.layout.row_media and cast
 * the result to RowMediaBinding.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

@SuppressWarnings("unchecked")
public abstract class RowMediaBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar audioSeekbar;

    @NonNull
    public final ImageView closeSelectItem;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgUserRecent;

    @NonNull
    public final ImageView ivAttachmentPlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGotoChat;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMediaDownload;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMediaView;

    @NonNull
    public final ProgressBar progressFile;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtFileExtension;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTimeRecent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtUserNameRecent;

    /**
     * Parameters follow alphabetical field order, and the concrete subclass must pull views out of
     * its bindings array in this same order. Swapping two parameters of the same type, such as the
     * three AppCompatImageView ones, would still compile but would wire the wrong views into
     * ivGotoChat, ivMediaDownload or ivMediaView.
     */
    public RowMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar audioSeekbar
        , ImageView closeSelectItem
        , com.google.android.material.imageview.ShapeableImageView imgUserRecent
        , ImageView ivAttachmentPlay
        , androidx.appcompat.widget.AppCompatImageView ivGotoChat
        , androidx.appcompat.widget.AppCompatImageView ivMediaDownload
        , androidx.appcompat.widget.AppCompatImageView ivMediaView
        , ProgressBar progressFile
        , androidx.appcompat.widget.AppCompatTextView txtFileExtension
        , androidx.appcompat.widget.AppCompatTextView txtTimeRecent
        , androidx.appcompat.widget.AppCompatTextView txtUserNameRecent
    ) {
        // The superclass keeps the root and the count of watched fields before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioSeekbar = audioSeekbar;
        this.closeSelectItem = closeSelectItem;
        this.imgUserRecent = imgUserRecent;
        this.ivAttachmentPlay = ivAttachmentPlay;
        this.ivGotoChat = ivGotoChat;
        this.ivMediaDownload = ivMediaDownload;
        this.ivMediaView = ivMediaView;
        this.progressFile = progressFile;
        this.txtFileExtension = txtFileExtension;
        this.txtTimeRecent = txtTimeRecent;
        this.txtUserNameRecent = txtUserNameRecent;
    }
    @NonNull
    public static RowMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the two-argument form below with the default component. The row is created
        // detached and gets no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RowMediaBinding)inflateInternal(inflater, R.layout.row_media, null, false, bindingComponent);
    }
    @NonNull
    public static RowMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflater build the row's layout params from root even when
        // attachToRoot is false, so the row keeps its sizes once it is added later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This overload is where inflation happens; the one-argument, three-argument and
        // deprecated two-argument forms all end up calling inflateInternal with
        // R.layout.row_media.
        return (RowMediaBinding)inflateInternal(inflater, R.layout.row_media, root, attachToRoot, bindingComponent);
    }
    public static RowMediaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowMediaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of a row_media layout.
        return (RowMediaBinding)bind(bindingComponent, view, R.layout.row_media);
    }
}
