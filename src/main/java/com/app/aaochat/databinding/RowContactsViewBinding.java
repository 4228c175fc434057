/*
 * Exposes eighteen views of the row_contacts_view layout as final fields: eight image views, two
 * LinearLayout containers and eight text views, one of them emoji-capable. The inflate overloads
 * create a fresh tree from that layout, and the bind overloads wrap an existing one. Each short
 * overload supplies DataBindingUtil's default component and calls the longer one.
 * RowContactsViewBindingImpl finds the views and passes them to the constructor in alphabetical
 * field order, which differs from their slot numbers in that class.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.customview.EmojiconTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class RowContactsViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeSelectItem;

    @NonNull
    public final AppCompatImageView imgAutoClear;

    @NonNull
    public final ShapeableImageView imgUserRecent;

    @NonNull
    public final AppCompatImageView ivAudio;

    @NonNull
    public final AppCompatImageView ivFlag;

    /**
     * ivMute is typed as a plain ImageView, unlike the AppCompatImageView icons around it, so only
     * ImageView methods are available on it without a cast.
     */
    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final AppCompatImageView ivPin;

    @NonNull
    public final AppCompatImageView ivVideo;

    @NonNull
    public final LinearLayout linearCall;

    @NonNull
    public final LinearLayout linearTimeCounter;

    @NonNull
    public final AppCompatTextView txtAddContact;

    @NonNull
    public final AppCompatTextView txtCounterMessageRecent;

    @NonNull
    public final AppCompatTextView txtShareContact;

    @NonNull
    public final AppCompatTextView txtTeam;

    @NonNull
    public final AppCompatTextView txtTimeRecent;

    @NonNull
    public final AppCompatTextView txtUserDraft;

    @NonNull
    public final EmojiconTextView txtUserMessageRecent;

    @NonNull
    public final AppCompatTextView txtUserNameRecent;

    /**
     * The argument order must match the order the Impl passes; for example, the ninth argument is
     * linearCall, which the Impl reads from slot 14.
     */
    public RowContactsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeSelectItem, AppCompatImageView imgAutoClear,
        ShapeableImageView imgUserRecent, AppCompatImageView ivAudio, AppCompatImageView ivFlag,
        ImageView ivMute, AppCompatImageView ivPin, AppCompatImageView ivVideo,
        LinearLayout linearCall, LinearLayout linearTimeCounter, AppCompatTextView txtAddContact,
        AppCompatTextView txtCounterMessageRecent, AppCompatTextView txtShareContact,
        AppCompatTextView txtTeam, AppCompatTextView txtTimeRecent,
        AppCompatTextView txtUserDraft, EmojiconTextView txtUserMessageRecent,
        AppCompatTextView txtUserNameRecent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSelectItem = closeSelectItem;
        this.imgAutoClear = imgAutoClear;
        this.imgUserRecent = imgUserRecent;
        this.ivAudio = ivAudio;
        this.ivFlag = ivFlag;
        this.ivMute = ivMute;
        this.ivPin = ivPin;
        this.ivVideo = ivVideo;
        this.linearCall = linearCall;
        this.linearTimeCounter = linearTimeCounter;
        this.txtAddContact = txtAddContact;
        this.txtCounterMessageRecent = txtCounterMessageRecent;
        this.txtShareContact = txtShareContact;
        this.txtTeam = txtTeam;
        this.txtTimeRecent = txtTimeRecent;
        this.txtUserDraft = txtUserDraft;
        this.txtUserMessageRecent = txtUserMessageRecent;
        this.txtUserNameRecent = txtUserNameRecent;
    }

    @NonNull
    public static RowContactsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowContactsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Standalone inflation: with no parent, the layout_ attributes on the row's root are not
        // applied, and the row is returned unattached.
        return ViewDataBinding.<RowContactsViewBinding>inflateInternal(inflater, R.layout.row_contacts_view, null, false, component);
    }

    @NonNull
    public static RowContactsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowContactsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Pass the eventual parent as root with attachToRoot false to keep the root's layout
        // params without adding the row yet; true adds it immediately.
        return ViewDataBinding.<RowContactsViewBinding>inflateInternal(inflater, R.layout.row_contacts_view, root, attachToRoot, component);
    }

    public static RowContactsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowContactsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a row_contacts_view tree for the lookup and the cast to
        // this type to succeed.
        return (RowContactsViewBinding)bind(component, view, R.layout.row_contacts_view);
    }
}
