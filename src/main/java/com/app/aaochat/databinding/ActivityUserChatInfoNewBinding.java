/*
 * Gives typed access to the views of the activity_user_chat_info_new layout, plus static ways to
 * obtain that access. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that already exists.
 * Either way, a concrete subclass constructor fills each final view field once. Overloads without
 * a component argument forward to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent(). From then on the fields point at the same views for the
 * binding's life, so callers read them directly instead of looking views up by id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

/**
 * Abstract: ActivityUserChatInfoNewBindingImpl supplies the view lookup and rebind state, while
 * this class holds the typed fields and the factories callers use.
 */
public abstract class ActivityUserChatInfoNewBinding extends ViewDataBinding {
    /**
     * Root view of the layout; in ActivityUserChatInfoNewBindingImpl it is slot 0, the one slot
     * with no entry in the id table.
     */
    @NonNull
    public final CoordinatorLayout cordinatorLayout;
    @NonNull
    public final ShapeableImageView imgPreview;
    @NonNull
    public final LinearLayout linearAddMembers;
    @NonNull
    public final LinearLayout linearEnableOnetoOne;
    @NonNull
    public final LinearLayout linearLeaveGroup;
    @NonNull
    public final LinearLayout linearParticipant;
    @NonNull
    public final LinearLayout linearUserList;
    @NonNull
    public final LinearLayout linearUserNotification;
    @NonNull
    public final LinearLayout llMainView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * Only the reference is held here; nothing in this binding sets an adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView recycleViewUserMemberList;
    @NonNull
    public final AppCompatImageView searchViewInfo;
    @NonNull
    public final SwitchCompat switchEnableOnetoOne;
    @NonNull
    public final Toolbar toolbarChat;
    /**
     * A second ShapeableImageView, separate from imgPreview: the Impl maps R.id.toolbar_image to
     * slot 4, while imgPreview is slot 22.
     */
    @NonNull
    public final ShapeableImageView toolbarImage;
    @NonNull
    public final AppCompatTextView txtClearGroup;
    @NonNull
    public final AppCompatTextView txtDeleteChat;
    @NonNull
    public final AppCompatTextView txtDeleteGroup;
    @NonNull
    public final AppCompatTextView txtEnableOnetoOne;
    @NonNull
    public final AppCompatTextView txtExitGroup;
    @NonNull
    public final AppCompatTextView txtMoreUser;
    @NonNull
    public final AppCompatTextView txtParticipats;
    @NonNull
    public final AppCompatTextView txtStarredMessage;

    /**
     * The super call receives the component, the root and the count of observed local fields,
     * which ViewDataBinding uses to size its field observers; the Impl passes 0 because this
     * layout observes nothing. Arguments are matched purely by position, so swapping two views of
     * the same type would silently put them in the wrong fields.
     */
    public ActivityUserChatInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             CoordinatorLayout cordinatorLayout, ShapeableImageView imgPreview, LinearLayout linearAddMembers,
                                             LinearLayout linearEnableOnetoOne, LinearLayout linearLeaveGroup,
                                             LinearLayout linearParticipant, LinearLayout linearUserList,
                                             LinearLayout linearUserNotification, LinearLayout llMainView,
                                             NestedScrollView nestedScrollView, RecyclerView recycleViewUserMemberList,
                                             AppCompatImageView searchViewInfo, SwitchCompat switchEnableOnetoOne,
                                             Toolbar toolbarChat, ShapeableImageView toolbarImage,
                                             AppCompatTextView txtClearGroup, AppCompatTextView txtDeleteChat,
                                             AppCompatTextView txtDeleteGroup, AppCompatTextView txtEnableOnetoOne,
                                             AppCompatTextView txtExitGroup, AppCompatTextView txtMoreUser,
                                             AppCompatTextView txtParticipats, AppCompatTextView txtStarredMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cordinatorLayout = cordinatorLayout;
        this.imgPreview = imgPreview;
        this.linearAddMembers = linearAddMembers;
        this.linearEnableOnetoOne = linearEnableOnetoOne;
        this.linearLeaveGroup = linearLeaveGroup;
        this.linearParticipant = linearParticipant;
        this.linearUserList = linearUserList;
        this.linearUserNotification = linearUserNotification;
        this.llMainView = llMainView;
        this.nestedScrollView = nestedScrollView;
        this.recycleViewUserMemberList = recycleViewUserMemberList;
        this.searchViewInfo = searchViewInfo;
        this.switchEnableOnetoOne = switchEnableOnetoOne;
        this.toolbarChat = toolbarChat;
        this.toolbarImage = toolbarImage;
        this.txtClearGroup = txtClearGroup;
        this.txtDeleteChat = txtDeleteChat;
        this.txtDeleteGroup = txtDeleteGroup;
        this.txtEnableOnetoOne = txtEnableOnetoOne;
        this.txtExitGroup = txtExitGroup;
        this.txtMoreUser = txtMoreUser;
        this.txtParticipats = txtParticipats;
        this.txtStarredMessage = txtStarredMessage;
    }

    /**
     * Uses the default component; when attachToRoot is true the inflated tree is added to root,
     * and a null root leaves the layout root's layout parameters unresolved against any parent.
     */
    @NonNull
    public static ActivityUserChatInfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_user_chat_info_new through ViewDataBinding.inflateInternal, so
     * the object returned already has every view field filled.
     */
    @Deprecated
    @NonNull
    public static ActivityUserChatInfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityUserChatInfoNewBinding>inflateInternal(inflater, R.layout.activity_user_chat_info_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root view,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityUserChatInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is detached and its own layout
     * parameters are not resolved.
     */
    @Deprecated
    @NonNull
    public static ActivityUserChatInfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityUserChatInfoNewBinding>inflateInternal(inflater, R.layout.activity_user_chat_info_new, null, false, component);
    }

    /**
     * For a tree already inflated from this layout; wraps its root instead of inflating a second
     * copy.
     */
    public static ActivityUserChatInfoNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by this layout's id through ViewDataBinding.bind and casts the result
     * to this type.
     */
    @Deprecated
    public static ActivityUserChatInfoNewBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (ActivityUserChatInfoNewBinding)bind(component, view, R.layout.activity_user_chat_info_new);
    }
}
