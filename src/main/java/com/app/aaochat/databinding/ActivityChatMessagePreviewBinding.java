/*
 * Holds typed references to the six views of the chat message preview layout and offers static
 * ways to get a binding. inflate builds the layout together with its binding, while bind wraps a
 * view that was already inflated from that layout. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, and those do the actual work.
 */
package com.app.aaochat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sndkcorp.aaochat.R;

public abstract class ActivityChatMessagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgNewMessageFound;
    @NonNull
    public final LinearLayout linearChat;
    @NonNull
    public final RecyclerView recycleViewChatMessage;
    /**
     * Despite its name, this field is a RecyclerView.
     */
    @NonNull
    public final RecyclerView relAction;
    @NonNull
    public final RelativeLayout relNewFeed;
    @NonNull
    public final AppCompatTextView userName;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track; the views are
     * stored exactly as passed, so callers must keep this parameter order.
     */
    public ActivityChatMessagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgNewMessageFound,
                                                LinearLayout linearChat, RecyclerView recycleViewChatMessage, RecyclerView relAction,
                                                RelativeLayout relNewFeed, AppCompatTextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNewMessageFound = imgNewMessageFound;
        this.linearChat = linearChat;
        this.recycleViewChatMessage = recycleViewChatMessage;
        this.relAction = relAction;
        this.relNewFeed = relNewFeed;
        this.userName = userName;
    }

    /**
     * view must be the root of activity_chat_message_preview; the default component is fetched
     * anew on each call.
     */
    public static ActivityChatMessagePreviewBinding bind(@NonNull 
android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatMessagePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    public static ActivityChatMessagePreviewBinding bind(@NonNull 
android.view.View view, @Nullable 
java.lang.Object bindingComponent) {
        // ViewDataBinding.bind creates the binding the library registers for this layout ID, and
        // the cast assumes that binding is of this type.
        return (ActivityChatMessagePreviewBinding)bind(bindingComponent, view, R.layout.activity_chat_message_preview);
    }
    @Deprecated
    @NonNull
    public static ActivityChatMessagePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
            // With attachToRoot false, root only supplies layout parameters and the new view is
            // not added to it.
            return (ActivityChatMessagePreviewBinding)inflateInternal(inflater, R.layout.activity_chat_message_preview, root, attachToRoot, bindingComponent);
    }    @NonNull
    public static ActivityChatMessagePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Inflates with no parent and without attaching, through the overload below.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    @NonNull
    public static ActivityChatMessagePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
            return (ActivityChatMessagePreviewBinding)inflateInternal(inflater, R.layout.activity_chat_message_preview, null, false, bindingComponent);
    }}
